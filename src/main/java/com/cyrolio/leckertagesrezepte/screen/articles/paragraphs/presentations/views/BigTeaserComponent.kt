/*
 * Inflates a large teaser layout and fills it from a Teaser. Roofline, title and the optional
 * overlay label are each hidden when their text is empty. The image is loaded as a square, and the
 * whole card takes the teaser's click handler or has none. bind returns the same instance, so it
 * can be chained with the margin helpers in ComponentKt.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.databinding.ComponentBigTeaserBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.cyrolio.leckertagesrezepte.util.showIn
import kotlin.math.min

class BigTeaserComponent(container: ViewGroup, inflater: LayoutInflater? = null) : Component() {
    /**
     * The view is inflated without attaching, so the caller must add root to a parent itself.
     * Passing container still gives root layout params, which the margin helpers rely on; with no
     * inflater given, one is taken from the container's context.
     */
    private val binding = ComponentBigTeaserBinding.inflate(inflater ?: LayoutInflater.from(container.context), container, false)
    override val root: View get() = binding.root

    fun bind(datum: Teaser, environment: Presenter.RunTimeEnvironment, overlay: String = ""): BigTeaserComponent {
        with(binding) {
            when (datum.roofline.length) {
                0 -> {
                    roofline.visibility = View.GONE
                }
                else -> {
                    roofline.visibility = View.VISIBLE
                    roofline.text = datum.roofline
                }
            }
            when (datum.title.length) {
                0 -> {
                    title.visibility = View.GONE
                }
                else -> {
                    title.visibility = View.VISIBLE
                    title.text = datum.title
                }
            }
            // The square edge is the screen width capped at 1080, e.g. 720 gives 720 and 1440
            // gives 1080.
            ImageReference(datum.imageId).square(min(UtilSystem.getScreenWidth(image.context), 1080)).showIn(image)

            datum.onClick?.let { handler ->
                root.setOnClickListener { handler(environment) }
            } ?: run {
                root.setOnClickListener(null)
            }
            // The overlay defaults to an empty string, so callers that omit it get the label
            // hidden.
            when (overlay.length) {
                0 -> {
                    infoButtonOverlay.visibility = View.GONE
                }
                else -> {
                    infoButtonOverlay.visibility = View.VISIBLE
                    infoButtonOverlay.text = overlay
                }
            }
        }
        return this
    }

}
