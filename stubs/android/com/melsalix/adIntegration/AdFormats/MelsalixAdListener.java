/*
 * Stand-in for the Melsalix ad SDK's common ad listener (com.melsalix.adIntegration.AdFormats, not
 * served here): each load asks it for the request builder with the app's targeting.
 */
package com.melsalix.adIntegration.AdFormats;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public interface MelsalixAdListener {
    AdManagerAdRequest.Builder onAdRequestBuild();
}
