/*
 * Shows search-result recipes in a RecyclerView, one row layout per recipe, and places ad banners
 * in some rows. The constructor injects the ad helper and Picasso through the application
 * component, so both fields are usable only after it returns. onBindViewHolder fills a row from
 * the list, forwards taps and favorite toggles to the RecipesSearchResult listener, and reports
 * when the last row is bound so that more results can be requested. setData replaces the list and
 * chooses between a range insert and a full refresh.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class RecipesSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final static String TAG = "SearchResultAdapter";

    private Context mContext;
    private List<Recipe> mRecipes = new ArrayList<>();
    private RecipesSearchResult mRecipeListener;
    /**
     * Passed to every banner request made while binding ad rows.
     */
    private String contentUrl;
    /**
     * Flips each time an ad row is bound, so successive ad rows alternate between top and bottom
     * placement. It follows bind order, not position, so scrolling back can give a row the other
     * placement.
     */
    private boolean lastAdBannerWasUpper = false;


    @Inject AdUtils adUtils;
    @Inject Picasso picasso;

    public RecipesSearchResultAdapter(Context context, RecipesSearchResult listener, String contentUrl) {
        mContext = context;
        mRecipeListener = listener;
        this.contentUrl = contentUrl;
        // adUtils and picasso are still null until this call returns, and onBindViewHolder uses
        // both.
        LeckerApplication.get(context).getComponent().injectRecipesSearchResultAdapter(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed_recipe, parent, false);
        return new RecipesSearchResultAdapter.ViewHolderFeedItem(itemView);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((RecipesSearchResultAdapter.ViewHolderFeedItem)holder).mAdFrameLayout.removeAllViews();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final Recipe recipe = getItem(position);

        final ViewHolderFeedItem viewHolder = (ViewHolderFeedItem) holder;

        // Asks for an image no larger than 1080 pixels in either direction, using the screen width
        // when it is smaller: a 720-pixel screen asks for 720 by 720, a 1440-pixel screen for 1080
        // by 1080.
        UtilImage.displayImage(UtilImage.getImageFilepath(recipe.getImageId(),
                Math.min(UtilSystem.getScreenWidth(mContext), 1080),
                Math.min(UtilSystem.getScreenWidth(mContext), 1080),
                mContext.getString(R.string.brand_identifier)), viewHolder.mImage, picasso);

        viewHolder.mTitle.setText(recipe.getTitle());

        // Both branches set the visibility because holders are reused; without the VISIBLE call, a
        // row that once had no dish type would stay hidden.
        if (recipe.getDishType() == null) {
            viewHolder.mDishType.setVisibility(View.GONE);
        } else {
            viewHolder.mDishType.setVisibility(View.VISIBLE);
            viewHolder.mDishType.setText(recipe.getDishType());
        }

        // The listener captures this row's recipe and is set again on every bind, so a reused row
        // never reports an earlier recipe.
        viewHolder.mFeedRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecipeListener.onRecipeSelected(recipe.getId(), recipe);
            }
        });

        if (recipe.isFavorite()) {
            viewHolder.mFavoriteToggle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.navbar_favorit_active));
        } else {
            viewHolder.mFavoriteToggle.setImageDrawable(mContext.getResources().getDrawable(R.drawable.nav_favoriten));
        }

        viewHolder.mFavoriteToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecipeListener.onRecipeToggled(recipe.getId());
            }
        });

        // isLastPosition is false at position 0, so a list with one item never asks for more
        // results.
        if (isLastPosition(position)) {
            Log.d("RecipesSearchResult", "last position");
            mRecipeListener.onLastRecipeAppeared();
        }

        MelsalixAdView adView = viewHolder.mAdFrameLayout;

        // Cleared on every bind, so a row that is not an ad position ends up with an empty ad
        // container.
        adView.removeAllViews();

        if(isPositionForAd(position)) {
            Log.d(TAG, "position for adding ad " + Integer.toString(position));
            // Example: the first ad row bound gets the top cell with a bottom banner request, the
            // next gets the bottom cell with a top request, and so on.
            if (lastAdBannerWasUpper) {
                adUtils.setAdCellBottom(adView);
                adUtils.requestBannerTop(contentUrl);
                lastAdBannerWasUpper = false;
            } else {
                adUtils.setAdCellTop(adView);
                adUtils.requestBannerBottom(contentUrl);
                lastAdBannerWasUpper = true;
            }
        }
    }

    private boolean isPositionForAd(int position) {
        // Ad rows are positions 0, 5, 10, 15 and so on, since 0 % 5 is 0.
        return position % 5 == 0 || position == 0;
    }

    private boolean isLastPosition(int position) {
        // For five items only position 4 counts.
        return position != 0 && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return mRecipes.size();
    }

    private Recipe getItem(int position) {
        return mRecipes.get(position);
    }

    /**
     * Null or empty input is ignored, so this method can never clear the rows.
     */
    public void setData(List<Recipe> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }

        if (mRecipes.isEmpty()) {
            // Keeps the caller's list object itself, so later changes to that list reach the
            // adapter without any notification.
            mRecipes = newData;
            notifyDataSetChanged();
        } else {
            // A matching first id is taken as the same search, possibly with more results; if the
            // lists are equal, nothing is notified.
            if (mRecipes.get(0).getId().equals(newData.get(0).getId())) {
                if (!mRecipes.equals(newData)) {
                    // Inside this branch the first ids already match, so this flag is false and
                    // the choice rests on the two sizes.
                    boolean firstElementsAreDifferent = !mRecipes.get(0).getId().equals(newData.get(0).getId());
                    boolean listLengthsAreSame = mRecipes.size() == newData.size();

                    // Same list start but longer list: treat as appended page
                    if (!firstElementsAreDifferent && !listLengthsAreSame && newData.size() > mRecipes.size()) {
                        // Example: 20 held and 30 new gives from 20 and to 10, a count of 10 rows
                        // inserted starting at position 20.
                        int from = mRecipes.size();
                        int to = newData.size() - from;

                        mRecipes = newData;

                        notifyItemRangeInserted(from, to);
                    } else {
                        // Same length or shorter, with different contents: the whole list is
                        // refreshed.
                        mRecipes = newData;
                        notifyDataSetChanged();
                    }
                }
            } else {
                // A different first id counts as a new search and refreshes everything.
                mRecipes = newData;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter; all three calls happen on row binding or on
     * taps.
     */
    interface RecipesSearchResult {
        void onRecipeSelected(String id, Recipe recipe);
        void onRecipeToggled(String id);
        void onLastRecipeAppeared();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; ButterKnife fills the
     * annotated fields in the constructor.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }
}
