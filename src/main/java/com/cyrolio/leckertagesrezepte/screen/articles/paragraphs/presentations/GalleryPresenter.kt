/*
 * Shows a gallery as a pager with left and right buttons. The page view comes from the gallery's
 * own presentation, and the buttons call moveLeft and moveRight on the Gallery datum.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationSliderBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Gallery
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class GalleryPresenter private constructor(private val binding: PresentationSliderBinding
) : Presenter.ViewHolder<Gallery>(binding.root) {
    override fun onBind(datum: Gallery, environment: Presenter.RunTimeEnvironment) {
        // The view is built with the pager as its parent, then replaces whatever the pager held
        // from an earlier bind.
        val result = datum.presentation.makeView(environment, binding.pager)
        binding.goLeft.setOnClickListener {
            datum.moveLeft()
        }
        binding.goRight.setOnClickListener {
            datum.moveRight()
        }
        binding.pager.removeAllViews()
        binding.pager.addView(result)
    }

    /**
     * Unbinding empties the pager and drops both listeners, so the holder no longer holds the old
     * Gallery through its click lambdas.
     */
    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        binding.pager.removeAllViews()
        binding.goLeft.setOnClickListener(null)
        binding.goRight.setOnClickListener(null)
        super.onUnbind(environment)
    }

    companion object : Presenter<Gallery>() {
        /**
         * The return type is narrowed to GalleryPresenter, which Kotlin allows for an override.
         */
        override fun newViewHolder(container: ViewGroup): GalleryPresenter =
                GalleryPresenter(PresentationSliderBinding.inflate(LayoutInflater.from(container.context), container, false))
    }
}
