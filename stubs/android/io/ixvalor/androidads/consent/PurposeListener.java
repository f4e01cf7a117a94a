/*
 * Stand-in for io.ixvalor.androidads.consent.PurposeListener (bundled ixvalor ad SDK, missing from
 * its partial sources). A Java interface, so implementers may take the consent string as String or
 * String?.
 */
package io.ixvalor.androidads.consent;

import java.util.List;

public interface PurposeListener {
    void onPurposeReceived(boolean allGranted);

    List<Purpose> getRequiredPurposes();

    Integer getRequiredVendor();

    void onConsentStringReceived(String consentString);
}
