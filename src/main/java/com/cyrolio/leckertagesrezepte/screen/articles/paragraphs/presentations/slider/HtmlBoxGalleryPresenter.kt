/*
 * Builds a slider item for an HTML box. It inflates the slider HTML box layout, lets HtmlUtil
 * create the content view and attach it to the layout's container, and returns the inflated root.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.SliderHtmlBoxBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HtmlBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.HtmlUtil

object HtmlBoxGalleryPresenter: GalleryPresenter<HtmlBox> {
    override fun makeView(
        datum: HtmlBox,
        environment: Presenter.RunTimeEnvironment,
        container: ViewGroup
    ): View {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // adds the returned root itself.
        return SliderHtmlBoxBinding.inflate(
            LayoutInflater.from(container.context), container, false
        ).also {
            HtmlUtil.createViewAndAttachTo(it.container, datum, environment)
        }.root
    }
}
