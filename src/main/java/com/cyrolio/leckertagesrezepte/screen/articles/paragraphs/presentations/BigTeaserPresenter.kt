/*
 * Presents a teaser in the large layout by handing the work to BigTeaserComponent. The component
 * builds its view from the container, and the holder uses that component's root.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.BigTeaserComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.defaultPresentationMargins

class BigTeaserPresenter private constructor(private val component: BigTeaserComponent) : Presenter.ViewHolder<Teaser>(component.root) {
    companion object : Presenter<Teaser>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = BigTeaserPresenter(BigTeaserComponent(container))
    }

    override fun onBind(datum: Teaser, environment: Presenter.RunTimeEnvironment) {
        // Whatever bind returns then receives the shared default presentation margins, and this
        // happens again on every bind.
        component.bind(datum, environment).defaultPresentationMargins()
    }
}
