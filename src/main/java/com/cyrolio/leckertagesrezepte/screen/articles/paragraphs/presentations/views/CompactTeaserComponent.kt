/*
 * Inflates a compact teaser layout and fills it from a Teaser. Roofline and title are hidden when
 * empty. The image is loaded as a square no wider than the screen or 1080 pixels. The card's click
 * listener is set from the teaser or cleared. bind returns the instance for chaining with margin
 * helpers.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.databinding.ComponentCompactTeaserBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.cyrolio.leckertagesrezepte.util.showIn
import kotlin.math.min

class CompactTeaserComponent(container: ViewGroup, inflater: LayoutInflater? = null) : Component() {
    /**
     * The view is inflated detached, but with the container's layout params, so the caller adds
     * root to a parent.
     */
    private val binding = ComponentCompactTeaserBinding.inflate(inflater ?: LayoutInflater.from(container.context), container, false)
    override val root: View get() = binding.root

    fun bind(datum: Teaser, environment: Presenter.RunTimeEnvironment): CompactTeaserComponent {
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
            // With a 720-pixel screen the square is 720; with 1440 it is capped to 1080.
            ImageReference(datum.imageId).square(min(UtilSystem.getScreenWidth(image.context), 1080)).showIn(image)

            datum.onClick?.let { handler ->
                root.setOnClickListener { handler(environment) }
            } ?: run {
                // Clears a handler left by a previous bind of a reused component.
                root.setOnClickListener(null)
            }
        }
        return this
    }

}
