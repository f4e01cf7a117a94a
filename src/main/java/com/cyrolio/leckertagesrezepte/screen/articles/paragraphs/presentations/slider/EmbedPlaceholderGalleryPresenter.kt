/*
 * Builds a slider item for an embed placeholder. It binds the placeholder into an
 * EmbedPlaceholderComponent created for the container, applies defaultSliderMargins, and returns
 * the component's root view.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider

import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.EmbedPlaceholder
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.EmbedPlaceholderComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.defaultSliderMargins

object EmbedPlaceholderGalleryPresenter: GalleryPresenter<EmbedPlaceholder> {
    override fun makeView(
        datum: EmbedPlaceholder,
        environment: Presenter.RunTimeEnvironment,
        container: ViewGroup
    ): View {
        // The order of the chain matters: bind fills the component first, then the margins are
        // applied, and root is read last.
        return EmbedPlaceholderComponent(container).bind(datum, environment)
            .defaultSliderMargins().root
    }
}
