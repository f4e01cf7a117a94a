/*
 * Binds the series navigation paragraph. It shows a series heading from page two onward, previous
 * and next buttons that replace the current content with the neighbouring page, and a line built
 * from the page number and page count. The companion object is the presenter factory, and it
 * inflates the binding without attaching it to the container.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationSeriesSliderControlBinding
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.SeriesSliderControl

class SeriesSliderControlPresenter private constructor(private val binding: PresentationSeriesSliderControlBinding) : Presenter.ViewHolder<SeriesSliderControl>(binding.root) {
    override fun onBind(datum: SeriesSliderControl, environment: Presenter.RunTimeEnvironment) {
        val context = binding.root.context

        // The heading needs both a non-empty title and a page number above 1, so page 1 never
        // shows it, even when a title is present.
        if (datum.seriesTitle.isNotEmpty() && datum.pageNumber > 1) {
            binding.series.visibility = View.VISIBLE
            binding.series.text = context.getString(R.string.p_series_title, datum.seriesTitle)
        } else {
            // Both branches set visibility, so a state left by an earlier onBind call does not
            // carry over.
            binding.series.visibility = View.GONE
        }

        bindNavigationButton(datum.previousPage, binding.previous, environment)
        bindNavigationButton(datum.nextPage, binding.next, environment)

        binding.text.text = context.getString(R.string.p_series_page_number, datum.pageNumber, datum.pageCount)
    }

    private fun bindNavigationButton(cid: ContentId?, view: View, environment: Presenter.RunTimeEnvironment) {
        // A missing neighbour page hides the button with INVISIBLE rather than GONE, so its space
        // stays reserved and the layout does not shift.
        if (cid == null) {
            view.visibility = View.INVISIBLE
            // Clearing the listener stops a ContentId captured by an earlier bind from still
            // firing on a hidden button.
            view.setOnClickListener(null)
            return
        }

        view.visibility = View.VISIBLE
        // Each bind captures its own cid in a new listener, which replaces the previous one.
        view.setOnClickListener { environment.replaceContent(cid) }
    }

    companion object : Presenter<SeriesSliderControl>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = SeriesSliderControlPresenter(PresentationSeriesSliderControlBinding.inflate(LayoutInflater.from(container.context), container, false))
    }
}
