/*
 * Presents a single Teaser with one CompactTeaserComponent, created per holder and reused across
 * binds. Each bind rebinds that component and then applies the default presentation margins.
 * Unlike the group presenter, it adds no views, so there is nothing to clear on unbind.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.CompactTeaserComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.defaultPresentationMargins

class TeaserPresenter private constructor(private val component: CompactTeaserComponent)
    : Presenter.ViewHolder<Teaser>(component.root) {

    override fun onBind( datum: Teaser, environment: RunTimeEnvironment ) {
        component
                .bind( datum, environment )
                .defaultPresentationMargins()
    }

    companion object : Presenter<Teaser>() {
        /**
         * The component is built against the container, and its root becomes the holder's
         * itemView.
         */
        override fun newViewHolder( container: ViewGroup ): ViewHolderBase =
            TeaserPresenter(CompactTeaserComponent(container))
    }
}
