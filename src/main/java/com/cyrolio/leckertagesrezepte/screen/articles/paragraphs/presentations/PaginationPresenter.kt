/*
 * Draws a page indicator from the p_page_n_of_m string, filled with pageNumber and pageCount. Left
 * and right arrows request the neighbouring page through datum.onClick. At each edge the matching
 * arrow is hidden and its listener removed, so onClick never receives a page below 1 or above
 * pageCount.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationPaginationBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Pagination
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class PaginationPresenter private constructor(private val binding: PresentationPaginationBinding) : Presenter.ViewHolder<Pagination>(binding.root) {
    companion object : Presenter<Pagination>() {
        override fun newViewHolder(container: ViewGroup) = PaginationPresenter(PresentationPaginationBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    override fun onBind(datum: Pagination, environment: Presenter.RunTimeEnvironment) {
        binding.pageNumber.text = itemView.context.getString(R.string.p_page_n_of_m, datum.pageNumber, datum.pageCount)

        // INVISIBLE rather than GONE keeps the arrow's space in the layout; for example, page 1 of
        // 5 hides only the left arrow.
        if (datum.pageNumber <= 1) {
            binding.goLeft.setOnClickListener(null)
            binding.goLeft.visibility = View.INVISIBLE
        } else {
            binding.goLeft.setOnClickListener { datum.onClick(datum.pageNumber - 1, environment) }
            binding.goLeft.visibility = View.VISIBLE
        }

        // For page 1 of 1, both checks hide their arrows. A pageNumber above pageCount also hides
        // the right arrow.
        if (datum.pageNumber >= datum.pageCount) {
            binding.goRight.setOnClickListener(null)
            binding.goRight.visibility = View.INVISIBLE
        } else {
            binding.goRight.setOnClickListener { datum.onClick(datum.pageNumber + 1, environment) }
            binding.goRight.visibility = View.VISIBLE
        }
    }
}
