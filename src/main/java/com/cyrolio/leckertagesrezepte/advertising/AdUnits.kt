package com.cyrolio.leckertagesrezepte.advertising

import com.cyrolio.advertising.ixvalor.AdUnit

/**
 * Callers name the units as AdUnits.X, so they live in this object.
 */
object AdUnits {
    val ROOT_AD_UNIT: AdUnit = AdUnit("/6032,22656590915/lecker_and_phone")
    val DAILY_FEED_AD_UNIT: AdUnit = AdUnit("/6032,22656590915/lecker_and_phone/daily")
    val ARTICLE_AD_UNIT: AdUnit = AdUnit("/6032,22656590915/lecker_and_phone/detail")
    val FAVORITES_AD_UNIT: AdUnit = AdUnit("/6032,22656590915/lecker_and_phone/fav")
    val SEARCH_AD_UNIT: AdUnit = AdUnit("/6032,22656590915/lecker_and_phone/searchresult")
    val PACKAGE_AD_UNIT: AdUnit = AdUnit("/6032,22656590915/lecker_and_phone/store")
    val SHOPPINGLIST_AD_UNIT: AdUnit = AdUnit("/6032,22656590915/lecker_and_phone/cart")

    /**
     * The interstitial unit uses the root path itself, not a page-specific subpath like the other
     * units in this file.
     */
    val INTERSTITIAL_AD_UNIT: AdUnit = AdUnit("/6032,22656590915/lecker_and_phone")

    val INTERNET_CONTAINER_ID: Long = 118792L
}

/**
 * ArticleViewModel imports the article unit by its top-level name.
 */
val ARTICLE_AD_UNIT: AdUnit get() = AdUnits.ARTICLE_AD_UNIT
