/*
 * Shows a serving count with its unit and optional plus, minus and direct-entry controls, each
 * driven by a nullable callback on the datum. A null increment or decrement hides that button and
 * clears its listener. A null set leaves the number and unit without a tap action. When set is
 * present, tapping the number or the unit opens the environment's person-count dialog with the
 * current count, the unit and set as the callback.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationPersonCountBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.PersonCount
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

class PersonCountPresenter private constructor(val binding: PresentationPersonCountBinding) : Presenter.ViewHolder<PersonCount>(binding.root) {
    companion object : Presenter<PersonCount>() {
        override fun newViewHolder(container: ViewGroup) = PersonCountPresenter(PresentationPersonCountBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    override fun onBind(datum: PersonCount, environment: Presenter.RunTimeEnvironment) {
        binding.valueText.text = datum.count.toString()
        binding.unitText.setText(datum.unit)

        // Every branch sets both visibility and listener, so a reused holder keeps no callback
        // from a previous datum.
        if (datum.increment == null) {
            binding.plusButton.visibility = View.INVISIBLE
            binding.plusButton.setOnClickListener(null)
        } else {
            binding.plusButton.visibility = View.VISIBLE
            binding.plusButton.setOnClickListener { datum.increment.invoke() }
        }

        if (datum.decrement == null) {
            binding.minusButton.visibility = View.INVISIBLE
            binding.minusButton.setOnClickListener(null)
        } else {
            binding.minusButton.visibility = View.VISIBLE
            binding.minusButton.setOnClickListener { datum.decrement.invoke() }
        }

        if (datum.set == null) {
            binding.valueText.setOnClickListener(null)
            binding.unitText.setOnClickListener(null)
        } else {
            binding.valueText.setOnClickListener { environment.showPersonCountDialog(datum.count, datum.unit, datum.set) }
            binding.unitText.setOnClickListener { environment.showPersonCountDialog(datum.count, datum.unit, datum.set) }
        }
    }
}
