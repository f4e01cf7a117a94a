/*
 * Feeds a RecyclerView with a header cell at position 0 followed by one cell per recipe, so every
 * recipe index is the adapter position minus one. Binding fills each recipe cell's image, title,
 * dish type and favorite icon, and sends taps and the binding of the last cell to a
 * RecipeListener. Some recipe cells also get ads, requested at once if consent is known or later
 * when the consent data emits. The requests alternate between top and bottom through one flag that
 * all cells share. setData either appends to the list or replaces it, and chooses the matching
 * notify call.
 */
package com.cyrolio.leckertagesrezepte.screen.feedscreen

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.database.Recipe
import com.cyrolio.leckertagesrezepte.util.AdUtils
import com.cyrolio.leckertagesrezepte.util.ConsentUtils
import com.cyrolio.leckertagesrezepte.util.UtilImage
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.squareup.picasso.Picasso
import com.melsalix.adIntegration.MelsalixAdView
import javax.inject.Inject
import kotlin.math.min

class RecipesAdapter(
    private val mContext: Context,
    private val mLifecycleOwner: LifecycleOwner,
    private val mRecipeListener: RecipeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty and is first filled by copying. Later updates keep the caller's list object
     * itself.
     */
    private var mRecipes: MutableList<Recipe> = mutableListOf()
    private val contentUrl = "https://www.recipes.example/daily-recipe"
    /**
     * Shared by every ad cell and flipped on each requestAds call, so the order in which cells
     * bind decides which ad slot each one gets.
     */
    private var lastAdBannerWasUpper = false

    /**
     * Every use goes through a safe call, so if injection leaves this null, ad requests are
     * skipped without an error.
     */
    @JvmField
    @Inject
    var adUtils: AdUtils? = null

    /**
     * Must be injected before the first bind, or reading it throws.
     */
    @Inject
    lateinit var picasso: Picasso


    init {
        // Runs in the constructor, so both injected fields are set before RecyclerView can create
        // or bind any cell.
        LeckerApplication.get(mContext).component.injectRecipesAdapter(this)
    }


    /**
     * viewType comes from getItemViewType. Any value other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_feed_header, parent, false)
                ViewHolderHeader(view)
            }
            TYPE_ITEM -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_feed_recipe, parent, false)
                ViewHolderFeedItem(view)
            }
            else -> throw IllegalStateException("Undefined Feed item type in onCreateViewHolder")
        }
    }

    /**
     * Binding clears the ad frame only at ad positions, so clearing it here keeps a recycled cell
     * from showing an old ad at a position that has none.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder.itemViewType == TYPE_ITEM) {
            (holder as ViewHolderFeedItem).adFrameLayout.removeAllViews()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            TYPE_HEADER -> (holder as ViewHolderHeader).logo.setImageDrawable(
                ResourcesCompat.getDrawable(
                    mContext.resources,
                    R.drawable.le_logo,
                    mContext.theme
                )
            )
            TYPE_ITEM -> {
                // Position 0 is the header, so recipes are shifted by one
                val recipe = mRecipes[position - 1]
                val viewHolderFeedItem = holder as ViewHolderFeedItem
                // The screen width, capped at 1080, is used for both dimensions. A 1440 px screen
                // asks for 1080x1080, and a 720 px screen asks for 720x720.
                val image = UtilImage.getImageFilepath(
                    recipe.imageId,
                    min(UtilSystem.getScreenWidth(mContext), 1080),
                    min(UtilSystem.getScreenWidth(mContext), 1080),
                    mContext.getString(R.string.brand_identifier)
                )

                UtilImage.displayImage(image, viewHolderFeedItem.image, picasso)

                viewHolderFeedItem.title.text = recipe.title
                // GONE removes the view from the layout, so a missing dish type leaves no empty
                // gap.
                if (recipe.dishType == null) {
                    viewHolderFeedItem.dishType.visibility = View.GONE
                } else {
                    viewHolderFeedItem.dishType.visibility = View.VISIBLE
                    viewHolderFeedItem.dishType.text = recipe.dishType
                }
                viewHolderFeedItem.favoriteToggle.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        if (recipe.isFavorite) R.drawable.navbar_favorit_active else R.drawable.nav_favoriten,
                        mContext.theme
                    )
                )
                // The listeners are set again on every bind and capture this recipe, so a recycled
                // cell reports the recipe it shows now.
                viewHolderFeedItem.feedRecipe.setOnClickListener { mRecipeListener.onRecipeSelected(recipe.id, recipe) }

                viewHolderFeedItem.favoriteToggle.setOnClickListener {
                    mRecipeListener.onRecipeToggled(recipe.id)
                }

                // itemCount - 1 equals mRecipes.size, which is the last recipe. This runs on every
                // bind of that cell, so the listener can be called more than once.
                if (position == itemCount - 1) {
                    Log.d(TAG, "last position")
                    mRecipeListener.onLastFeedItemAppeared()
                }
                if (isPositionForAd(position)) {
                    val adView = viewHolderFeedItem.adFrameLayout
                    adView.removeAllViews()
                    // A null value, meaning not yet decided, and false both take the observer
                    // branch.
                    if (ConsentUtils.hasConsented().value == true) {
                        requestAds(adView)
                    } else {
                        // Wait for the consent decision before requesting ads
                        ConsentUtils.hasConsented().observe(mLifecycleOwner, object : Observer<Boolean> {
                            override fun onChanged(hasConsent: Boolean) {
                                requestAds(
                                    adView
                                )
                                // Removes only this cell's observer on the consent data, so each
                                // waiting cell requests at most once.
                                ConsentUtils.hasConsented().removeObserver(this)
                            }
                        })
                    }

                }
            }
            else -> throw IllegalStateException("Undefined Feed item in onBindViewHolder")
        }

    }

    // Alternates between the top and bottom ad cells on each request
    private fun requestAds(adView: MelsalixAdView) {


        // Trace: on the first call the flag is false, so the view becomes the top cell, the bottom
        // banner is requested and the flag turns true. The second call does the reverse.
        if (lastAdBannerWasUpper) {
            adUtils?.setAdCellBottom(adView)
            adUtils?.requestBannerTop(contentUrl)
            lastAdBannerWasUpper = false
        } else {
            adUtils?.setAdCellTop(adView)
            adUtils?.requestBannerBottom(contentUrl)
            lastAdBannerWasUpper = true
        }
    }


    /**
     * One extra slot for the header, so an empty list still shows the header.
     */
    override fun getItemCount(): Int {
        return mRecipes.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
        TYPE_ITEM
        }
    }

    /**
     * True for position 1 and every multiple of 5: 1, 5, 10, 15 and so on. Position 0 is the
     * header and never reaches this check.
     */
    private fun isPositionForAd(position: Int): Boolean {
        return position % 5 == 0 || position == AD_BANNER_POSITION
    }

    fun setData(recipes: MutableList<Recipe>?) {
        val oldSize: Int
        // Null or empty input is ignored, so this method never clears the feed.
        if (recipes == null || recipes.isEmpty()) {
            return
        }

        if (mRecipes.isEmpty()) {
            mRecipes.addAll(recipes)
            notifyItemRangeInserted(1, recipes.size)
        } else {
            // != compares the lists element by element, so an equal list causes no notify call.
            if (mRecipes != recipes) {
                val differentFirstElement = mRecipes[0].id != recipes[0].id
                val equalSizes = mRecipes.size == recipes.size
                // A new first id or an unchanged size forces a full refresh. Any other change is
                // treated as items appended at the end.
                if (differentFirstElement || equalSizes) {
                    mRecipes = recipes
                    notifyDataSetChanged()
                } else {
                    oldSize = mRecipes.size
                    val insertedItemCount = recipes.size - oldSize
                    mRecipes = recipes
                    // Old recipes 20 and new recipes 30 insert 10 rows starting at adapter
                    // position 21, one past the header.
                    notifyItemRangeInserted(oldSize + 1, insertedItemCount)
                }
            }
        }
    }

    /**
     * Looks up each child view once when the cell is created, not on every bind.
     */
    inner class ViewHolderFeedItem(view: View) : RecyclerView.ViewHolder(view) {
        val feedRecipe: LinearLayout = view.findViewById(R.id.feed_recipe)
        val image: ImageView = view.findViewById(R.id.recipe_image)
        val title: TextView = view.findViewById(R.id.recipe_title)
        val dishType: TextView = view.findViewById(R.id.recipe_dish_type)
        val adFrameLayout: MelsalixAdView = view.findViewById(R.id.recipe_ad_frame_layout)
        val favoriteToggle: ImageView = view.findViewById(R.id.feed_recipe_favorite)
    }

    inner class ViewHolderHeader(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView

        init {
            logo = view.findViewById(R.id.recipe_logo)
        }
    }

    /**
     * Implemented by the screen that owns the feed. The adapter only forwards events to it.
     */
    interface RecipeListener {
        fun onRecipeSelected(recipeId: String, recipe: Recipe?)
        fun onRecipeToggled(recipeId: String)
        fun onLastFeedItemAppeared()
    }

    companion object {
        private const val TAG = "RecipesAdapter"
        /**
         * Position 1 is the first recipe cell, which the multiple-of-5 rule alone would miss.
         */
        private const val AD_BANNER_POSITION = 1
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
