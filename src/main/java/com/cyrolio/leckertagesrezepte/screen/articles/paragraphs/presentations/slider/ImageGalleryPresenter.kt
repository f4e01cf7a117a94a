/*
 * Builds a slider item for an image by binding it into an ImageComponent made for the container.
 * It returns the component's root after applying defaultSliderMargins.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider

import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Image
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.ImageComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.defaultSliderMargins

object ImageGalleryPresenter: GalleryPresenter<Image> {
    override fun makeView(
        datum: Image,
        environment: Presenter.RunTimeEnvironment,
        container: ViewGroup
    ): View {
        // Uses the same bind-then-margins chain as the other component-based slider presenters.
        return ImageComponent(container).bind(datum, environment)
            .defaultSliderMargins().root
    }
}
