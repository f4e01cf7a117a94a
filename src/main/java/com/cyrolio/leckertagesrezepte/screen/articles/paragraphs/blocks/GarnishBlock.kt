/*
 * Wraps a ready-made immutable list of presentations as a block, yielding them unchanged and in
 * list order on each call.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.google.common.collect.ImmutableList
import kotlin.sequences.Sequence

class GarnishBlock(private val mPresentations : ImmutableList<Presentation<*>>) : Block {

    override fun presentations(): Sequence<Presentation<*>> = mPresentations.asSequence()
}
