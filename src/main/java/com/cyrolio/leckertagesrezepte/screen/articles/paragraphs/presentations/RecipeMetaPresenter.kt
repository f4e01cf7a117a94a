/*
 * Binds a recipe's meta paragraph as four independent sections: rating, cooking time, idle time
 * and difficulty. Each section pairs a value view with its label view, and both are hidden when
 * the value is zero or negative or, for difficulty, empty. Every section sets visibility in both
 * branches, so a recycled holder never keeps a section left over from its previous recipe.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationRecipemetaBinding
import com.cyrolio.leckertagesrezepte.domain.DietaryHint
import com.cyrolio.leckertagesrezepte.domain.DietaryHints
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.RecipeMeta

class RecipeMetaPresenter private constructor(private val binding: PresentationRecipemetaBinding) :
    Presenter.ViewHolder<RecipeMeta>(binding.root) {

    override fun onBind(datum: RecipeMeta, environment: RunTimeEnvironment) {
        val context = itemView.context

        // The rating shows only when at least one vote exists; the rating and the vote count are
        // both passed to the rating string.
        if (datum.voteCount <= 0) {
            binding.rating.isGone = true
            binding.ratingText.isGone = true
        } else {
            binding.rating.isVisible = true
            binding.ratingText.isVisible = true
            binding.rating.rating = datum.rating
            binding.ratingText.text = context.getString(R.string.p_recipemeta_rating_text, datum.rating, datum.voteCount)
        }

        if (datum.cookingTime <= 0) {
            binding.cookingTime.isGone = true
            binding.cookingTimeLabel.isGone = true
        } else {
            binding.cookingTime.isVisible = true
            binding.cookingTimeLabel.isVisible = true
            binding.cookingTime.text = context.getString(R.string.p_recipemeta_cooking_time_text, datum.cookingTime)
        }

        if (datum.idleTime <= 0) {
            binding.idleTime.isGone = true
            binding.idleTimeLabel.isGone = true
        } else {
            binding.idleTime.isVisible = true
            binding.idleTimeLabel.isVisible = true
            // Idle time is formatted with the same cooking-time string as cookingTime above.
            binding.idleTime.text = context.getString(R.string.p_recipemeta_cooking_time_text, datum.idleTime)
        }

        if (datum.difficulty.isEmpty()) {
            binding.difficulty.isGone = true
            binding.difficultyLabel.isGone = true
        } else {
            binding.difficulty.isVisible = true
            binding.difficultyLabel.isVisible = true
            binding.difficulty.text = datum.difficulty
        }
    }

    companion object : Presenter<RecipeMeta>() {
        /**
         * Returns VISIBLE when the hints contain the key, and GONE otherwise.
         */
        private fun DietaryHints.visibilityOf(key: DietaryHint) = when {
            contains(key) -> View.VISIBLE
            else -> View.GONE
        }

        /**
         * Inflates the binding against the container without attaching it.
         */
        override fun newViewHolder(container: ViewGroup) =
            RecipeMetaPresenter(PresentationRecipemetaBinding.inflate(LayoutInflater.from(container.context), container, false))
    }
}
