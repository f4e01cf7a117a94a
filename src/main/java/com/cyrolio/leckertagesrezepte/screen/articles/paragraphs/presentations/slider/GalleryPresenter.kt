/*
 * Contract for turning one typed datum into a slider view; present wraps a datum and this
 * presenter into a GalleryPresentation so the view can be created later.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider

import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

interface GalleryPresenter<T: Any> {
    fun makeView(
        datum: T,
        environment: Presenter.RunTimeEnvironment,
        container: ViewGroup
    ) : View

    fun present(datum: T) = GalleryPresentation(datum, this)
}
