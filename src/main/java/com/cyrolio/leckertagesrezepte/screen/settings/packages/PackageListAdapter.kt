/*
 * Shows in-app purchase packages as RecyclerView rows, each with a title, a recipe count and a
 * preview image fetched through the repository. Ad slots are filled into rows 0, 5 and 10 when
 * showAds is on. Setting repository, adScreen, showAds or items rebinds the affected rows. Each
 * bind starts an image subscription kept on its holder, which onViewRecycled disposes while also
 * clearing the ad area.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.packages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.AdPlacement
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.ixvalor.standardFrameLayoutParams
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.databinding.ListItemFeedRecipePackageBinding
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository
import com.cyrolio.leckertagesrezepte.screen.settings.model.IAP
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn
import com.cyrolio.utils.Option
import com.google.common.collect.ImmutableList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PackageListAdapter : RecyclerView.Adapter<PackageListAdapter.ViewHolder>() {
    /**
     * Indexed by position / 5: the first key goes to row 0, the second to row 5 and the third to
     * row 10. No row after 10 gets an ad.
     */
    private val adChoices = ImmutableList.of(
        AdSlotKey.index(AdUnits.PACKAGE_AD_UNIT, 1, AdPlacement.TOP),
        AdSlotKey.index(AdUnits.PACKAGE_AD_UNIT, 10, AdPlacement.FIRST_MIDDLE),
        AdSlotKey.index(AdUnits.PACKAGE_AD_UNIT, 2, AdPlacement.MIDDLE)
    )
    /**
     * Keeps the image load error toast to at most one per adapter instance.
     */
    private var didShowLoadError: Boolean = false

    var repository: RecipeRepository? = null
        set(value) {
            if (value != field) {
                field = value
                // Rebinding restarts image fetches against the new repository. It is skipped when
                // there are no rows.
                if (items.isNotEmpty()) {
                    notifyDataSetChanged()
                }
            }
        }

    var adScreen: AdManager.Screen? = null
        set(value) {
            if (value != field) {
                field = value
                if (showAds) {
                    notifyItemsOnAdPositionsChanged()
                }
            }
        }

    var showAds: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                // Turning ads on without a screen skips the refresh, because the adScreen setter
                // refreshes the ad rows once a screen is set. Turning ads off always refreshes, so
                // bound ad areas get cleared.
                if (value && adScreen == null) {
                    return
                }
                notifyItemsOnAdPositionsChanged()
            }
        }

    var items: List<IAP> = ImmutableList.of()
        set(value) {
            // Copies the list so later changes to the caller's list cannot alter rows behind the
            // adapter.
            field = ImmutableList.copyOf(value)

            notifyDataSetChanged()
        }

    var onItemSelected: ((IAP) -> Unit)? = null

    private fun notifyItemsOnAdPositionsChanged() {
        if (items.isEmpty()) {
            return
        }
        // Ads sit on every fifth item, one per ad slot
        var lastIndex = 0
        // Example: with 12 items, i is 0, 5 and 10, giving three notifications. With 3 items only
        // row 0 is notified.
        for (i in (0 until items.size step 5)) {
            if (lastIndex >= adChoices.size) {
                break
            }
            notifyItemChanged(i)
            lastIndex++
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemFeedRecipePackageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Disposing the pending fetch keeps a late image from landing in a view that is now reused
        // for another package.
        holder.request?.run {
            holder.request = null
            dispose()
        }
        holder.adArea.clear()
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pack = items[position]

        val numberOfRecipes = with(holder.itemView.context) {
            when (val count = pack.recipeCapiIds.size) {
                0 -> getString(R.string.settings_recipe_package_number_of_recipes_0)
                1 -> getString(R.string.settings_recipe_package_number_of_recipes_1)
                else -> getString(R.string.settings_recipe_package_number_of_recipes_n, count)
            }
        }

        with(holder.binding) {
            root.setOnClickListener { onItemSelected?.invoke(pack) }
            feedRecipePackageRecipeTitle.text = pack.title
            feedRecipePackageNumberOfRecipes.text = numberOfRecipes

            holder.request = fetchRecipeImage(
                CapiId(pack.previewImageRecipeId),
                feedRecipePackageImage
            )
        }
        // Example: position 10 gives adOffset 2 and 10 % 5 == 0, so it takes the third key.
        // Position 15 gives adOffset 3, which is out of range, so the area is cleared.
        val adOffset = position / 5
        if (showAds && position % 5 == 0 && adOffset < adChoices.size) {
            holder.adArea.fill(adChoices[adOffset], adScreen)
        } else {
            // Holders are reused, so a row that showed an ad must be cleared when it is bound to a
            // non-ad position.
            holder.adArea.clear()
        }
    }

    internal fun showImageLoadErrorMessage(context: Context) {
        if (!didShowLoadError) {
            didShowLoadError = true
            Toast.makeText(context, R.string.settings_could_not_load_all_recipe_images, Toast.LENGTH_SHORT).show()
        }
    }

    private fun fetchRecipeImage(
        recipeId: Identifier,
        view: ImageView
    ): Disposable? {
        // The placeholder goes in first, so a reused view doesn't keep the previous package's
        // image while loading, or when the summary has an empty imageId.
        view.setImageResource(R.drawable.ic_placeholder)
        return repository
            ?.summary(recipeId)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnError { view.context?.let { showImageLoadErrorMessage(it) } }
            ?.doOnSuccess { summary ->
                Option(summary.imageId)
                    .filter(String::isNotEmpty)
                    .map { ImageReference(it).square(1080) }
                    .doIfNotEmpty { it.showIn(view) }
            }
            ?.onErrorComplete()
            ?.subscribe()
    }

    class ViewHolder(val binding: ListItemFeedRecipePackageBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Holds the row's current image subscription. It is null when no repository is set, since
         * the safe-call chain then yields null.
         */
        var request: Disposable? = null
        val adArea = AdArea(binding.recipeAdFrameLayout, AdArea.standardFrameLayoutParams())
    }
}
