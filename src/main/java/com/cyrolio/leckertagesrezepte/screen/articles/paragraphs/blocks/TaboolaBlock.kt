/*
 * Emits one presentation, built by TaboolaPresenter from Unit and the root id, when the content
 * permissions allow advertisements, and an empty sequence otherwise.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.TaboolaPresenter

class TaboolaBlock(private val mEnvironment: Block.Environment, private val mRootId: String) : Block {
    override fun presentations(): Sequence<Presentation<*>> = if (mEnvironment.contentPermissions.showAdvertisements) sequenceOf(TaboolaPresenter.present(Unit, mRootId)) else sequenceOf()
}
