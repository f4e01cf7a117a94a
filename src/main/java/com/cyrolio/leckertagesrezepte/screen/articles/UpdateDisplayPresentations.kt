/*
 * Exposes a block's presentations as a function object, returning the Sequence from
 * Block.presentations unchanged; the star projection lets presentations of different types mix.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.Block

internal object UpdateDisplayPresentations: (Block) -> Sequence<Presentation<*>> {

    override fun invoke(block: Block): Sequence<Presentation<*>> {
        return block.presentations()
    }

}
