/*
 * Stand-in for com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent (Sourcepoint GDPR CMP library v5):
 * the vendor grants and the TCF data of a consent.
 */
package com.sourcepoint.gdpr_cmplibrary;

import java.util.HashMap;
import java.util.Map;

public class GDPRUserConsent {
    public String consentString = "";
    public VendorGrants vendorGrants = new VendorGrants();
    public Map<String, Object> TCData = new HashMap<>();

    public static class VendorGrants extends HashMap<String, VendorGrants.VendorGrant> {
        public static class VendorGrant {
            public boolean vendorGrant;
            public Map<String, Boolean> purposeGrants = new HashMap<>();
        }
    }
}
