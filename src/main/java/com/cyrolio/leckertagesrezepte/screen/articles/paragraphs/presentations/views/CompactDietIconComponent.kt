/*
 * Shows one dietary-hint icon whose drawable is looked up by hint in one of two static maps,
 * chosen by isActive. Both setters redraw only when the value really changes. The init block draws
 * the starting state, vegetarian and inactive. The companion invoke lets callers write
 * CompactDietIconComponent(container) and derives the inflater from the container.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.ComponentDietIconCompactBinding
import com.cyrolio.leckertagesrezepte.domain.DietaryHint
import com.google.common.collect.ImmutableMap

class CompactDietIconComponent(inflater: LayoutInflater, container: ViewGroup) : Component() {
    private val binding = ComponentDietIconCompactBinding.inflate(inflater, container, false)
    override val root: View get() = binding.root

    /**
     * Setting the current value again is a no-op, so repeated binds do not reset the image.
     */
    var hint = DietaryHint.VEGETARIAN
        set(value) {
            if (value != field) {
                field = value
                update()
            }
        }

    var isActive = false
        set(value) {
            if (value != field) {
                field = value
                update()
            }
        }

    /**
     * This is needed because the setters skip unchanged values, so nothing else would draw the
     * default icon. It must stay after the hint and isActive declarations, or update would read
     * fields that are not yet initialized.
     */
    init {
        update()
    }

    /**
     * Passing null removes any earlier listener.
     */
    fun setOnClickListener(handler: (() -> Unit)?) {
        when (handler) {
            null -> binding.root.setOnClickListener(null)
            else -> binding.root.setOnClickListener { handler() }
        }
    }

    private fun update() {
        binding.icon.setImageResource(resource)
    }

    /**
     * The !! throws if a hint is missing from the chosen map; both maps list the same six hints.
     */
    private val resource: Int get() = (if (isActive) active else normal)[hint]!!

    companion object {
        operator fun invoke(container: ViewGroup): CompactDietIconComponent {
            val inflater = LayoutInflater.from(container.context)
            return CompactDietIconComponent(inflater, container)
        }

        /**
         * Built once on first access and shared by every instance; add any new hint to both maps.
         */
        private val normal by lazy {
            ImmutableMap.builder<DietaryHint, Int>().apply {
                put(DietaryHint.VEGAN, R.drawable.diet_vegan_normal)
                put(DietaryHint.VEGETARIAN, R.drawable.diet_veggie_normal)
                put(DietaryHint.LOW_CARB, R.drawable.diet_lowcarb_normal)
                put(DietaryHint.GLUTEN_FREE, R.drawable.diet_glutenfree_normal)
                put(DietaryHint.SUGAR_FREE, R.drawable.diet_sugarfree_normal)
                put(DietaryHint.LACTOSE_FREE, R.drawable.diet_lactosefree_normal)
            }.build()
        }

        private val active by lazy {
            ImmutableMap.builder<DietaryHint, Int>().apply {
                put(DietaryHint.VEGAN, R.drawable.diet_vegan_active)
                put(DietaryHint.VEGETARIAN, R.drawable.diet_veggie_active)
                put(DietaryHint.LOW_CARB, R.drawable.diet_lowcarb_active)
                put(DietaryHint.GLUTEN_FREE, R.drawable.diet_glutenfree_active)
                put(DietaryHint.SUGAR_FREE, R.drawable.diet_sugarfree_active)
                put(DietaryHint.LACTOSE_FREE, R.drawable.diet_lactosefree_active)
            }.build()
        }
    }

}
