/*
 * Shows one diet icon per dietary hint in an article paragraph. The companion object is the
 * Presenter for DietaryHints and builds the holder from an inflated binding. onBind rebuilds the
 * icon row on every bind, and onUnbind empties it, so a recycled holder never shows icons from an
 * earlier datum.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationDietaryHintsBinding
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.DietIconComponent
import kotlin.math.roundToInt

class DietaryHintsPresenter private constructor(private val binding: PresentationDietaryHintsBinding) : Presenter.ViewHolder<DietaryHints>(binding.root) {
    override fun onBind(datum: DietaryHints, environment: Presenter.RunTimeEnvironment) {
        // An empty hint list hides the whole container instead of showing an empty row.
        if (datum.isEmpty) binding.container.visibility = View.GONE
        else {
            binding.container.visibility = View.VISIBLE
            // The holder is reused across binds, so old icons are cleared first; without this,
            // icons would pile up with each bind.
            binding.container.removeAllViews()
            datum.forEach { dietaryHint ->
                DietIconComponent(binding.container).also { dietIconComponent ->
                    val margin = binding.root.context.resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_HalfStart).roundToInt()
                    dietIconComponent.hint = dietaryHint
                    // Icons here are for display only: inactive, with any click listener removed.
                    dietIconComponent.isActive = false
                    dietIconComponent.setOnClickListener(null)
                    binding.container.addView(dietIconComponent.root)
                    // The params are read only after addView, which gives the icon the container's
                    // default params if it had none. Margins apply only when those params support
                    // them, and reassigning the params makes the change take effect.
                    dietIconComponent.root.layoutParams.also {
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.marginStart = margin
                            it.marginEnd = margin
                            dietIconComponent.root.layoutParams = it
                        }
                    }
                }
            }
        }
    }

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        binding.container.removeAllViews()
        super.onUnbind(environment)
    }

    companion object : Presenter<DietaryHints>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = DietaryHintsPresenter(
                PresentationDietaryHintsBinding.inflate(LayoutInflater.from(container.context), container, false)
        )
    }
}
