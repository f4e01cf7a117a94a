/*
 * Stand-in for org.prebid.mobile.addendum.PbFindSizeError (Prebid Mobile SDK).
 */
package org.prebid.mobile.addendum;

public final class PbFindSizeError {
    private final int mCode;
    private final String mDescription;

    public PbFindSizeError(int code, String description) {
        mCode = code;
        mDescription = description;
    }

    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }
}
