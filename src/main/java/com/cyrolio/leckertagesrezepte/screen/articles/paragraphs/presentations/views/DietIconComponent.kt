/*
 * Shows one dietary hint as a label with an icon above it, taking the icon from one of two
 * resource tables depending on whether the hint is active. Changing either hint or isActive
 * re-renders through update, which reads the localized name and the drawable getter. The getter
 * picks the active or normal table and resolves the resource against the root view's context.
 * Rendering happens once at construction and afterwards only when a setter receives a different
 * value.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.ComponentDietIconBinding
import com.cyrolio.leckertagesrezepte.domain.DietaryHint
import com.cyrolio.leckertagesrezepte.domain.DietaryHint.GLUTEN_FREE
import com.cyrolio.leckertagesrezepte.domain.DietaryHint.LACTOSE_FREE
import com.cyrolio.leckertagesrezepte.domain.DietaryHint.LOW_CARB
import com.cyrolio.leckertagesrezepte.domain.DietaryHint.SUGAR_FREE
import com.cyrolio.leckertagesrezepte.domain.DietaryHint.VEGAN
import com.cyrolio.leckertagesrezepte.domain.DietaryHint.VEGETARIAN
import com.google.common.collect.ImmutableMap

class DietIconComponent(container: ViewGroup) : Component() {

    companion object {

        /**
         * Resource ids for the unselected look, built on first access and shared by every
         * instance. A hint absent from this table makes the drawable getter throw.
         */
        private val normal: ImmutableMap<DietaryHint, Int> by lazy {
            val builder = ImmutableMap.builder<DietaryHint, Int>()
            builder.put(VEGAN, R.drawable.diet_vegan_normal)
            builder.put(VEGETARIAN, R.drawable.diet_veggie_normal)
            builder.put(LOW_CARB, R.drawable.diet_lowcarb_normal)
            builder.put(GLUTEN_FREE, R.drawable.diet_glutenfree_normal)
            builder.put(SUGAR_FREE, R.drawable.diet_sugarfree_normal)
            builder.put(LACTOSE_FREE, R.drawable.diet_lactosefree_normal)
            builder.build()
        }

        /**
         * Same keys as normal, pointing at the highlighted variants used while isActive is true.
         */
        private val active: ImmutableMap<DietaryHint, Int> by lazy {
            val builder = ImmutableMap.builder<DietaryHint, Int>()
            builder.put(VEGAN, R.drawable.diet_vegan_active)
            builder.put(VEGETARIAN, R.drawable.diet_veggie_active)
            builder.put(LOW_CARB, R.drawable.diet_lowcarb_active)
            builder.put(GLUTEN_FREE, R.drawable.diet_glutenfree_active)
            builder.put(SUGAR_FREE, R.drawable.diet_sugarfree_active)
            builder.put(LACTOSE_FREE, R.drawable.diet_lactosefree_active)
            builder.build()
        }
    }

    private val binding = ComponentDietIconBinding.inflate(LayoutInflater.from(container.context), container, false)

    override val root: View = binding.root

    var hint: DietaryHint = VEGETARIAN
        set(value) {
            // Skips re-rendering when the same hint is assigned again.
            if (value != field) {
                field = value
                update()
            }
        }

    var isActive: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                update()
            }
        }

    /**
     * Must stay below the hint and isActive declarations: initializers run in declaration order,
     * so placed earlier, update would read hint before it is set.
     */
    init {
        update()
    }

    /**
     * Passing null removes any listener; otherwise the lambda is wrapped so the clicked View is
     * not passed on.
     */
    fun setOnClickListener(handler: (() -> Unit)?) {
        if (handler == null) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener { handler.invoke() }
        }
    }

    private fun update() {
        binding.textView.text = hint.localizedName(root.context)
        // The icon sits above the text at its intrinsic size, and the start, end and bottom slots
        // are cleared.
        binding.textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    private val drawable: Drawable
        get() {
            val map = if (isActive) active else normal

            return AppCompatResources.getDrawable(root.context, map[hint]!!)!!
        }
}
