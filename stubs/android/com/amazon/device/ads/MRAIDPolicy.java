/*
 * Stand-in for com.amazon.device.ads.MRAIDPolicy (Amazon Publisher Services SDK).
 */
package com.amazon.device.ads;

public enum MRAIDPolicy { AUTO_DETECT, MOPUB, DFP, CUSTOM, NONE }
