/*
 * Shows a table of contents as a collapsible header followed by internal-link items. The ids of
 * expanded blocks are kept in a CollapsedStates object obtained from the environment cache.
 * onClick flips this block's id and asks for a redraw, after which presentations reads the new
 * state.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.CollapsibleHeader
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.InternalLink
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.CollapsibleHeaderPresenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.InternalLinkPresenter
import com.google.common.collect.ImmutableList
import kotlin.reflect.full.createInstance

class TableOfContentBlock(
        private val mEnvironment:Block.Environment,
        private val mRootId:String,
        private val mTitle:String,
        private val mElements:ImmutableList<InternalLink>
):Block {

    /**
     * Built once, on first expansion; ids carry the element position, e.g. root.item.0,
     * root.item.1.
     */
    private val mItems by lazy { ImmutableList.copyOf(mElements.mapIndexed { i, x -> InternalLinkPresenter.present(x,"$mRootId.item.$i") }) }


    /**
     * The lambda creates the instance by reflection, so CollapsedStates must be constructible
     * without arguments.
     */
    private val state:CollapsedStates
    get() = mEnvironment.cache(CollapsedStates::class) { CollapsedStates::class.createInstance() }

    
    
    internal fun onClick() {
        val s = state
        if (s.contains(mRootId)) s.remove(mRootId) else s.add(mRootId)
        mEnvironment.updateDisplay()
    }



    override fun presentations(): Sequence<Presentation<*>> {
        // The id being present means expanded, so a block starts collapsed until its first click.
        val collapsed = !state.contains(mRootId)
        val header = CollapsibleHeader(mTitle, R.style.Nxt_Article_TextAppearance_Headline, collapsed, this::onClick)

        val b = ImmutableList.builder<Presentation<*>>()
        b.add(CollapsibleHeaderPresenter.present(header, "${mRootId}.header"))
        // The header always comes first; items follow only when expanded.
        if (!collapsed) b.addAll(mItems)

        return b.build().asSequence()
    }

}
