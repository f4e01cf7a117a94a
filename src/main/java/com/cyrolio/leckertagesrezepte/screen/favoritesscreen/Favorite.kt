/*
 * Pairs a favourite recipe summary with an optional ad slot key.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary

data class Favorite(
    val recipe: RecipeSummary,
    val adSlot: AdSlotKey?,
)
