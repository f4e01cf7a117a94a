/*
 * Pairs a datum with the presenter for its type, so mixed slider items can each build their view
 * later from just an environment and a container.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider

import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

data class GalleryPresentation<T: Any>(val datum: T, val presenter: GalleryPresenter<T>) {
    fun makeView(environment: Presenter.RunTimeEnvironment, container: ViewGroup) : View =
        presenter.makeView(datum, environment, container)
}
