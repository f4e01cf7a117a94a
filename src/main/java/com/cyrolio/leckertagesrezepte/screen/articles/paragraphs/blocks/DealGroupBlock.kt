/*
 * Turns a deal group into a framed run of presentations: a labelled light line, an affiliate
 * marker, the deals that are still valid, and a closing unlabelled line. Each element gets an id
 * made from the root id plus a fixed suffix. Expired deals are removed first, and if none are left
 * the block shows nothing at all, not even the lines.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.DealGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HorizontalLine
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.AffiliateMarkerPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.DealGroupPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.HorizontalLinePresenter
import java.time.Instant
import kotlin.sequences.Sequence

class DealGroupBlock(
        private val mRootId : String,
        private val mDeals : DealGroup
) : Block {

    override fun presentations() : Sequence<Presentation<*>> {

        // Only deals that are still valid a little while from now are shown.

        val threshold = Instant.now().plusSeconds(2L)
        // A deal expiring within two seconds of now, such as now plus 1s, is dropped; expiration
        // must be strictly after the threshold.
        val dealsToPresent = mDeals.products.filter { p -> p.expiration > threshold }

        if (dealsToPresent.isEmpty()) {
            return sequenceOf<Presentation<*>>()
        }
        else {

            // The order here is the display order; for example, root "p3" yields p3.line-above,
            // p3.marker, p3.deals and p3.line-below.
            return sequenceOf(

                    HorizontalLinePresenter.present(HorizontalLine(mDeals.label, HorizontalLine.Style.LIGHT), mRootId + ".line-above"),

                    AffiliateMarkerPresenter.present(Unit, mRootId + ".marker"),

                    DealGroupPresenter.present(dealsToPresent, mRootId + ".deals"),

                    HorizontalLinePresenter.present(HorizontalLine("", HorizontalLine.Style.LIGHT), mRootId + ".line-below")
            )
        }
    }
}
