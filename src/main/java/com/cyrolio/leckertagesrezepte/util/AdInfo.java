/*
 * Pairs the top and bottom banner AdObject of one screen for AdUtils.
 */
package com.cyrolio.leckertagesrezepte.util;

final class AdInfo {
    AdObject bannerTop, bannerBottom;

    AdInfo(AdObject bannerTop, AdObject bannerBottom) {
        this.bannerTop = bannerTop;
        this.bannerBottom = bannerBottom;
    }
}
