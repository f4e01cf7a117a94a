/*
 * Draws a divider line with an optional caption above or beside it. onBind hides the caption when
 * the title is empty and colours the line by its style. The companion's present overloads all end
 * in the inherited present(datum, identifier), filling in style NORMAL or an empty title where
 * omitted, so callers can create a line with only a label, only a style, or both.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationHorizontalLineBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HorizontalLine
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class HorizontalLinePresenter private constructor(
    private val binding: PresentationHorizontalLineBinding,
): Presenter.ViewHolder<HorizontalLine>(binding.root) {

    override fun onBind(datum: HorizontalLine, environment: Presenter.RunTimeEnvironment) {

        // adjust text (if any given)
        if (datum.title.isEmpty()) {

            // GONE rather than INVISIBLE, so an uncaptioned line takes no space for text.
            binding.text.visibility = GONE
        }
        else {

            // VISIBLE must be set again because a recycled holder may have been hidden by an
            // earlier bind.
            binding.text.visibility = VISIBLE
            binding.text.text = datum.title
        }

        // adjust line
        binding.line.setBackgroundColor(when (datum.style) {

            // Each style maps to one colour resource, read through the root view's context.
            HorizontalLine.Style.NORMAL -> binding.root.context.getColor(R.color.black)
            HorizontalLine.Style.LIGHT -> binding.root.context.getColor(R.color.grey_dark)
        })
    }

    companion object: Presenter<HorizontalLine>() {

        /**
         * Label only: style defaults to NORMAL.
         */
        fun present(label: String, identifier: Any): Presentation<HorizontalLine> =
            present(label, HorizontalLine.Style.NORMAL, identifier)

        fun present(label: String, style: HorizontalLine.Style, identifier: Any): Presentation<HorizontalLine> =
            present(HorizontalLine(label, style), identifier)

        /**
         * Style only: the empty title makes onBind hide the caption.
         */
        fun present(style: HorizontalLine.Style, identifier: Any): Presentation<HorizontalLine> =
            present("", style, identifier)

        override fun newViewHolder(container: ViewGroup): ViewHolderBase {

            val binding = PresentationHorizontalLineBinding.inflate(LayoutInflater.from(container.context), container, false)

            return HorizontalLinePresenter(binding)
        }

    }
}
