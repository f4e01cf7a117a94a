/*
 * Adds one HTML text block that names the print issue, with the id "<rootId>.print-issue-hint".
 * For example, brand "B", issue "5" and year 7 give "Aus <b>B</b> 5/7". Brand and issue are
 * inserted into the markup unchanged, so callers escape them first.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks.BlockCollector
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TextPresenter
import com.cyrolio.leckertagesrezepte.util.Text

internal class PrintIssueHint(
    private val collector: BlockCollector,
    private val rootId: String
) : (Triple<String, String, Int>) -> Unit {
    override fun invoke(it: Triple<String, String, Int>) {
        collector.add(
            TextPresenter.present(Text.html("Aus <b>${it.first}</b> ${it.second}/${it.third}"), "$rootId.print-issue-hint")
        )
    }
}
