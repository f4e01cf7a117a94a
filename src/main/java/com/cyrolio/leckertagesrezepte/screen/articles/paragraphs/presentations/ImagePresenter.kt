/*
 * Binds an Image paragraph into a view built by ImageComponent, then gives the bound view
 * full-width presentation margins. The private constructor leaves the companion, which is the
 * Presenter for Image, as the only way to create holders, each wrapping a fresh component for the
 * given container.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Image
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.ImageComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.fullWidthPresentationMargins

class ImagePresenter private constructor(private val component: ImageComponent) : Presenter.ViewHolder<Image>(component.root) {
    override fun onBind(datum: Image, environment: Presenter.RunTimeEnvironment) {
        component.bind(datum, environment).fullWidthPresentationMargins()
    }

    companion object : Presenter<Image>() {
        override fun newViewHolder(container: ViewGroup) = ImagePresenter(ImageComponent(container))
    }
}
