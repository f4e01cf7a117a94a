/*
 * Displays an interline heading and picks its text appearance from the datum's style. Headline and
 * special styles map to their own appearances. A numbered level is clamped to one of six heading
 * appearances by the second textStyle overload.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationInterlineBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Interline
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class InterlinePresenter private constructor(
    private val binding: PresentationInterlineBinding
) :
    Presenter.ViewHolder<Interline>(binding.root) {

    override fun onBind(datum: Interline, environment: Presenter.RunTimeEnvironment) {
        binding.text.setText(datum.text)
        binding.text.setTextAppearance(textStyle(datum.style))
    }

    @StyleRes
    private fun textStyle(style: Interline.Style): Int = when (style) {
        Interline.HEADLINE -> R.style.Nxt_Article_TextAppearance_Headline
        Interline.SPECIAL -> R.style.Nxt_Article_TextAppearance_Interline_Special
        is Interline.Level -> textStyle(style.level)
    }

    @StyleRes
    private fun textStyle(level: Int): Int = if (level <= 1)
        R.style.Nxt_Article_TextAppearance_Interline_H1
    else if (level == 2)
        R.style.Nxt_Article_TextAppearance_Interline_H2
    else if (level == 3)
        R.style.Nxt_Article_TextAppearance_Interline_H3
    else if (level == 4)
        R.style.Nxt_Article_TextAppearance_Interline_H4
    else if (level == 5)
        R.style.Nxt_Article_TextAppearance_Interline_H5
    else
        R.style.Nxt_Article_TextAppearance_Interline_H6

    companion object : Presenter<Interline>() {

        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationInterlineBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            return InterlinePresenter(binding)
        }

    }

}
