/*
 * Stand-in for io.ixvalor.androidads.consent.Purpose (bundled ixvalor ad SDK, missing from its
 * partial sources): the IAB TCF v2 purposes in id order (ordinal + 1 is the purpose id).
 */
package io.ixvalor.androidads.consent

enum class Purpose {
    STORE_AND_ACCESS_INFORMATION,
    BASIC_ADS,
    CREATE_A_PERSONALISED_ADS_PROFILE,
    SELECT_PERSONALISED_ADS,
    CREATE_A_PERSONALISED_CONTENT_PROFILE,
    SELECT_PERSONALISED_CONTENT,
    MEASURE_AD_PERFORMANCE,
    MEASURE_CONTENT_PERFORMANCE,
    APPLY_MARKET_RESEARCH,
    DEVELOP_AND_IMPROVE_PRODUCTS
}
