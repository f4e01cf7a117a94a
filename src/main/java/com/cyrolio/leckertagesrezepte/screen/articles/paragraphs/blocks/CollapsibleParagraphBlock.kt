/*
 * Shows a titled text paragraph the reader can open and close: a header presentation always comes
 * first, and the body text follows only while the root id is stored in the CollapsedStates set
 * taken from the environment's cache. The header's callback adds or removes that id and asks the
 * environment to redraw, so the next presentations() call yields the other layout.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.CollapsibleHeader
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.CollapsibleHeaderPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TextPresenter
import com.cyrolio.leckertagesrezepte.util.Text
import kotlin.reflect.full.createInstance

class CollapsibleParagraphBlock(
    private val mEnvironment: Block.Environment,
    private val mRootId: String,
    private val mTitle: String,
    private val mBody: Text
) : Block {

    /**
     * For a root id of "p3" the presentations get the ids "p3.header" and "p3.body".
     */
    private val mHeaderId = "$mRootId.header"
    private val mBodyId = "$mRootId.body"

    private val state: CollapsedStates
        get() = mEnvironment.cache(CollapsedStates::class) { CollapsedStates::class.createInstance() }

    override fun presentations(): Sequence<Presentation<*>> {
        val isCollapsed = state.contains(mRootId)

        // The set records expanded ids (expand() adds, collapse() removes), so the header is
        // collapsed while the id is absent.
        val header = CollapsibleHeader(
            mTitle,
            R.style.Nxt_Article_TextAppearance_Interline_H6,
            !isCollapsed,
            if (isCollapsed) ::collapse else ::expand
        )

        // Id absent: header only, with expand as its callback; id present: header plus body, with
        // collapse.
        return if (!isCollapsed)
            sequenceOf(
                CollapsibleHeaderPresenter.present(header, mHeaderId)
            )
        else
            sequenceOf(
                CollapsibleHeaderPresenter.present(header, mHeaderId),
                TextPresenter.present(mBody, mBodyId)
            )

    }

    internal fun collapse() {
        // Redraws only when the set actually changed, so repeated calls trigger nothing.
        if (state.remove(mRootId))
            mEnvironment.updateDisplay()
    }

    internal fun expand() {
        if (state.add(mRootId))
            mEnvironment.updateDisplay()
    }

}
