/*
 * Shows a teaser as a standalone block. Binding is delegated to CompactTeaserComponent, and block
 * margins are then applied to whatever bind returns. The factory builds a new component from the
 * container for each holder.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.CompactTeaserComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.blockPresentationMargins

class StandAloneCompactTeaserPresenter private constructor(private val component: CompactTeaserComponent) : Presenter.ViewHolder<Teaser>(component.root) {
    override fun onBind(datum: Teaser, environment: Presenter.RunTimeEnvironment) {
        component.bind(datum, environment)
                .blockPresentationMargins()
    }

    companion object : Presenter<Teaser>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = StandAloneCompactTeaserPresenter(CompactTeaserComponent(container))
    }
}
