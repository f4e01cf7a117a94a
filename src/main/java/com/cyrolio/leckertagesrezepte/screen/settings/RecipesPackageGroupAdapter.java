/*
 * Shows a list of recipes as feed rows, each with an image, a title, an optional dish type, a
 * favorite toggle and an ad slot. setData replaces the backing list and redraws. onBindViewHolder
 * fills a row from the recipe at its position and passes taps on the row or the toggle to the
 * RecipeListener, which decides what happens next. Picasso and AdUtils are injected in the
 * constructor, so they are set before any bind. Every fifth row, starting at position 0, hosts an
 * ad, and a shared flag alternates the banner slot it gets.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolio.leckertagesrezepte.LeckerApplication;
import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.database.Recipe;
import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.cyrolio.leckertagesrezepte.util.UtilImage;
import com.cyrolio.leckertagesrezepte.util.UtilSystem;
import com.squareup.picasso.Picasso;
import com.melsalix.adIntegration.MelsalixAdView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecipesPackageGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject
    Picasso picasso;
    @Inject
    AdUtils adUtils;
    private Context mContext;
    private RecipeListener mRecipeListener;
    private List<Recipe> mRecipes = new ArrayList<>();
    /**
     * Flips each time an ad row is bound, so the slot a row gets depends on the order of binds,
     * not on its position.
     */
    private boolean lastAdBannerWasUpper = false;

    public RecipesPackageGroupAdapter(Context context, RecipeListener recipeListener) {

        this.mContext = context;
        mRecipeListener = recipeListener;

        // Injection has to happen here because onBindViewHolder reads picasso and adUtils on the
        // first bind.
        LeckerApplication.get(context).getComponent().injectRecipesPackageGroupAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // All rows use one layout and viewType is ignored, so every holder is a
        // ViewHolderFeedItem, which the cast in onBindViewHolder relies on.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed_recipe, parent, false);
        return new ViewHolderFeedItem(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Recipe recipe = getItem(position);
        final ViewHolderFeedItem viewHolder = ((ViewHolderFeedItem) holder);

        // Asks for a square image of the screen width capped at 1080. For example, a 1440 px
        // screen gives 1080x1080 and a 720 px screen gives 720x720.
        final String imageFilepath = UtilImage.getImageFilepath(recipe.getImageId(),
                Math.min(UtilSystem.getScreenWidth(mContext), 1080), Math.min(UtilSystem.getScreenWidth(mContext), 1080),
                mContext.getString(R.string.brand_identifier));

        final ImageView mImage = viewHolder.mImage;
        ViewGroup.LayoutParams params = mImage.getLayoutParams();
        // The view width is set to the full screen width, without the 1080 cap used for the
        // requested image size.
        params.width = UtilSystem.getScreenWidth(mContext);
        mImage.setLayoutParams(params);

        UtilImage.displayImage(imageFilepath, mImage, picasso);

        viewHolder.mTitle.setText(recipe.getTitle());
        // A null dish type hides the label, and GONE also frees its space. Both branches set the
        // visibility because a recycled holder may carry the state of the previous row.
        if (recipe.getDishType() == null) {
            viewHolder.mDishType.setVisibility(View.GONE);

        } else {
            viewHolder.mDishType.setVisibility(View.VISIBLE);
            viewHolder.mDishType.setText(recipe.getDishType());
        }

        // Both listeners capture this row's recipe and are set again on every bind, replacing the
        // listener left from the holder's earlier recipe.
        viewHolder.mFeedRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecipeListener.onRecipeSelected(recipe.getId(), recipe);
            }
        });

        // The icon shows the favorite state at bind time. The toggle's click handler does not
        // change it, so it changes only when the row is bound again.
        if (recipe.isFavorite()) {
            viewHolder.mFavoriteToggle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.navbar_favorit_active));
        } else {
            viewHolder.mFavoriteToggle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.nav_favoriten));
        }

        viewHolder.mFavoriteToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecipeListener.onRecipeToggled(recipe.getId());
            }
        });

        MelsalixAdView mAdFrameLayout = viewHolder.mAdFrameLayout;
        // Cleared on every bind, so a recycled holder that showed an ad does not keep it on a
        // non-ad row.
        mAdFrameLayout.removeAllViews();
        if (isPositionForAd(position)) {
            // Alternate between the top and bottom banner slots
            if (lastAdBannerWasUpper) {
                // With the flag starting false, ad rows bound in the order 0, 5, 10 get the top
                // cell, then the bottom cell, then the top cell again.
                adUtils.setAdCellBottom(mAdFrameLayout);
                adUtils.requestBannerTop();
                lastAdBannerWasUpper = false;
            } else {
                adUtils.setAdCellTop(mAdFrameLayout);
                adUtils.requestBannerBottom();
                lastAdBannerWasUpper = true;
            }
        }
    }

    private boolean isPositionForAd(int position) {
        // Positions 0, 5, 10 and so on return true. An empty list binds no rows, so it shows no
        // ad.
        return position % 5 == 0;
    }

    @Override
    public int getItemCount() {
        return mRecipes.size();
    }

    private Recipe getItem(final int position) {
        return mRecipes.get(position);
    }

    /**
     * A null list just empties the adapter. The items go into the adapter's own list, so later
     * changes to the caller's list are not seen until setData runs again.
     */
    public void setData(final List<Recipe> recipes) {
        Log.d("RecipesPackageGrpAdaptr", "setData()");
        mRecipes.clear();
        if (recipes != null) {
            mRecipes.addAll(recipes);
        }
        // Every visible row is rebound, which also runs the ad logic again and flips the banner
        // flag.
        notifyDataSetChanged();
    }

    class ViewHolderFeedItem extends RecyclerView.ViewHolder {
        @BindView(R.id.feed_recipe)
        LinearLayout mFeedRecipe;
        @BindView(R.id.recipe_image)
        ImageView mImage;
        @BindView(R.id.recipe_title)
        TextView mTitle;
        @BindView(R.id.recipe_dish_type)
        TextView mDishType;
        @BindView(R.id.feed_recipe_favorite)
        ImageView mFavoriteToggle;
        @BindView(R.id.recipe_ad_frame_layout)
        MelsalixAdView mAdFrameLayout;

        ViewHolderFeedItem(final View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. A missing id throws here instead of at
            // bind time.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks are called from click handlers set in onBindViewHolder and carry the id of
     * the bound recipe.
     */
    interface RecipeListener {
        void onRecipeSelected(String recipeId, Recipe recipe);

        void onRecipeToggled(String recipeId);
    }

}
