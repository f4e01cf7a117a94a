/*
 * Builds a slider item for a teaser with the big teaser component and returns its root after
 * applying defaultSliderMargins.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider

import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.BigTeaserComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.defaultSliderMargins

object TeaserGalleryPresenter: GalleryPresenter<Teaser> {
    override fun makeView(
        datum: Teaser,
        environment: Presenter.RunTimeEnvironment,
        container: ViewGroup
    ): View {
        // The fixed German label "Zum Rezept" is passed as the third bind argument, so every
        // teaser built here gets the same text.
        return BigTeaserComponent(container).bind(datum, environment, "Zum Rezept")
            .defaultSliderMargins().root
    }
}
