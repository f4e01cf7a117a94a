package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.AdvertisementPresenter
import com.google.common.collect.ImmutableList

class AdvertisementBlock(
    private val id: String,
    private val slot: AdSlotKey?,
    private val environment: Block.Environment
) : Block {

    /**
     * Yields nothing when advertisements are not permitted or no slot is found, otherwise exactly
     * one presentation.
     */
    override fun presentations(): Sequence<Presentation<*>> = if (environment.contentPermissions.showAdvertisements) {
        // A fixed slot wins; the provider is asked only when it is null.
        // The provider lives in the environment's cache, where the view model registers it.
        val adSlot = slot ?: environment
            .cached(AdSlotProvider::class)
            ?.next()

        adSlot
            ?.let {
                AdvertisementPresenter.present(
                    ImmutableList.of(it),
                    id
                )
            }
            ?.let { sequenceOf(it) } ?: sequenceOf()
    } else {
        sequenceOf()
    }
}
