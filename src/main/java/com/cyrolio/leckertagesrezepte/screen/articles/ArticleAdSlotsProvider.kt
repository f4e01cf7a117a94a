/*
 * Maps an article URL to its ad slot keys, answering with the shared list held by
 * ArticleViewModel.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.google.common.collect.ImmutableList

internal object ArticleAdSlotsProvider: (String) -> ImmutableList<AdSlotKey> {

    override fun invoke(url: String): ImmutableList<AdSlotKey> {
        return ArticleViewModel.articleAdSlots
    }
}
