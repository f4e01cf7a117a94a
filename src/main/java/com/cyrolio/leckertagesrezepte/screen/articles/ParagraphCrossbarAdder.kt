/*
 * Adds each Crossbar it is given to the BlockCollector, rendered by CrossbarPresenter, so an
 * instance can be passed wherever a function from Crossbar to Unit is expected.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Crossbar
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.BlockCollector
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.CrossbarPresenter

internal class ParagraphCrossbarAdder(
    private val collector: BlockCollector
) : (Crossbar) -> Unit {
    override fun invoke(it: Crossbar) {
        collector.add(it, CrossbarPresenter)
    }
}
