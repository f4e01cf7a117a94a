/*
 * Shows a strip of letter buttons, one for each entry of Letter.Set.all. The buttons are inflated
 * and added to the container once, when the holder is built. After that, onBind only restyles them
 * and sets or clears their click actions from the datum's active letter and available set, so
 * rebinding never adds or removes views.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationLexiconLetterBinding
import com.cyrolio.leckertagesrezepte.databinding.PresentationLexiconStripBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Letter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.LexiconStrip
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.google.common.collect.ImmutableList

class LexiconStripPresenter private constructor(
    private val binding: PresentationLexiconStripBinding
) :
    Presenter.ViewHolder<LexiconStrip>(binding.root) {

    /**
     * This runs as a property initializer after the base constructor, so itemView is already set.
     * Inside run, container refers to the binding's container.
     */
    private val buttons = binding.run {
        val layoutInflater = LayoutInflater.from(itemView.context)
        ImmutableList
            .builder<TextView>()
            .also {
                Letter.Set.all.forEach { letter ->
                    val letterBinding = PresentationLexiconLetterBinding.inflate(
                        layoutInflater,
                        container,
                        false
                    )
                    // Inside let, it still names the list builder from the outer also, because the
                    // inner also's it belongs only to its own block.
                    letterBinding.button
                        .also { it.text = letter.toString() }
                        .let { button ->
                            it.add(button)
                            container.addView(letterBinding.root)
                        }
                }
            }
            .build()
    }

    override fun onBind(datum: LexiconStrip, environment: Presenter.RunTimeEnvironment) {
        Letter.Set.all.forEach { letter ->
            buttons[letter.ordinal]
                .also {
                    if (letter in datum.available) {
                        it.setOnClickListener { datum.onClick.invoke(letter, environment) }
                    } else {
                        it.setOnClickListener(null)
                    }
                    it.setTextAppearance(
                        when (letter) {
                            // The active letter is tested first, so it gets the active appearance
                            // and accent background even when it is not in available. In that case
                            // it has no click action, and the button is highlighted but does
                            // nothing when tapped.
                            datum.active -> R.style.Nxt_Article_TextAppearance_LexiconStrip_Letter_Available_Active
                            in datum.available -> R.style.Nxt_Article_TextAppearance_LexiconStrip_Letter_Available
                            else -> R.style.Nxt_Article_TextAppearance_LexiconStrip_Letter
                        }
                    )
                    it.setBackgroundResource(
                        when (letter) {
                            datum.active -> R.color.colorAccent
                            in datum.available -> R.color.jungle_mist
                            else -> R.color.white
                        }
                    )
                }
        }
    }

    companion object : Presenter<LexiconStrip>() {

        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationLexiconStripBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            return LexiconStripPresenter(binding)
        }

    }

}
