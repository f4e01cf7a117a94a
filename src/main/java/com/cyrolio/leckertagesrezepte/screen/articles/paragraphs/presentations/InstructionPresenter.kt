/*
 * Shows an instruction paragraph as plain text: the companion inflates the layout without
 * attaching it to the container, and onBind copies the datum's text into its single text view.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationInstructionBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Instruction
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class InstructionPresenter private constructor(
    val binding: PresentationInstructionBinding
) :
    Presenter.ViewHolder<Instruction>(binding.root) {

    override fun onBind(datum: Instruction, environment: Presenter.RunTimeEnvironment) {
        // Every bind overwrites the text, so nothing from a previously shown instruction remains.
        binding.text.setText(datum.text)
    }

    companion object : Presenter<Instruction>() {

        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase {
            val binding = PresentationInstructionBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            return InstructionPresenter(binding)
        }

    }

}
