/*
 * One banner slot for AdUtils: its ad unit id, the two targeting lists sent with each request, the
 * cell it is shown in and the last loaded view.
 */
package com.cyrolio.leckertagesrezepte.util;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.melsalix.adIntegration.MelsalixAdView;

import java.util.List;

final class AdObject  {
    List<String> targetingAf;
    List<String> targetingAs;
    String id;
    MelsalixAdView bannerCell;
    AdManagerAdView adView;

    AdObject(String id, List<String> targetingAf, List<String> targetingAs) {
        this.id = id;
        this.targetingAf = targetingAf;
        this.targetingAs = targetingAs;
    }
}
