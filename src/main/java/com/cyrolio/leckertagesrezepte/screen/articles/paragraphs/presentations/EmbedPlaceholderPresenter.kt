/*
 * Presents an embed placeholder by handing all binding to EmbedPlaceholderComponent, whose root
 * view becomes the holder's item view.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EmbedPlaceholder
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.EmbedPlaceholderComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.defaultPresentationMargins

class EmbedPlaceholderPresenter private constructor(private val component: EmbedPlaceholderComponent) : Presenter.ViewHolder<EmbedPlaceholder>(component.root) {
    override fun onBind(datum: EmbedPlaceholder, environment: Presenter.RunTimeEnvironment) {
        // The standard presentation margins are applied to the result of bind again on every bind.
        component.bind(datum, environment).defaultPresentationMargins()
    }

    companion object : Presenter<EmbedPlaceholder>() {
        /**
         * The component is built against the parent container and wrapped directly, so this holder
         * inflates no binding of its own.
         */
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = EmbedPlaceholderPresenter(EmbedPlaceholderComponent(container))
    }
}
