/*
 * Stand-in for org.prebid.mobile.ResultCode (Prebid Mobile SDK, not served here).
 */
package org.prebid.mobile;

public enum ResultCode { SUCCESS, INVALID_ACCOUNT_ID, INVALID_CONFIG_ID, INVALID_SIZE, NETWORK_ERROR, PREBID_SERVER_ERROR, NO_BIDS, TIMEOUT, INVALID_CONTEXT }
