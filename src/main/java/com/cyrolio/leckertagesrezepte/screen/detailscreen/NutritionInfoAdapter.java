/*
 * Shows nutrition texts in a RecyclerView, one inflated row per entry. setData copies the given
 * list into the adapter's own list and redraws everything. onBindViewHolder then reads that copy
 * by position and hides the separator under the last row only.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolio.leckertagesrezepte.R;

import java.util.ArrayList;
import java.util.List;

public class NutritionInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null; a null passed to setData just leaves it empty, so getItemCount returns 0.
     */
    private List<NutritionInfo> mNutritionInfoList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mNutritionInfoList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_recipe_detail_nutrition_info, viewGroup, false);
        return new ViewHolderIngredient(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolderIngredient viewHolderIngredient = (ViewHolderIngredient) viewHolder;
        NutritionInfo nutritionInfo = getItem(i);

        viewHolderIngredient.mNutritionText.setText(nutritionInfo.getNutritionText());

        // hide the separator below the last item only; recycled holders get it back
        if (mNutritionInfoList.size() == i + 1) {
            // E.g. with 3 entries, i = 2 gives 3 == 2 + 1, so only the third row loses its
            // separator.
            viewHolderIngredient.mNutritionSeparator.setVisibility(View.GONE);
        } else {
            viewHolderIngredient.mNutritionSeparator.setVisibility(View.VISIBLE);
        }
    }

    private NutritionInfo getItem(int position) {
        return mNutritionInfoList.get(position);
    }


    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter until setData is called again.
     */
    public void setData(@Nullable List<NutritionInfo> nutritionInfoList) {
        mNutritionInfoList.clear();
        if (nutritionInfoList != null) {
            mNutritionInfoList.addAll(nutritionInfoList);
        }
        // A full refresh also rebinds the former last row, so its separator comes back when
        // entries are appended.
        notifyDataSetChanged();
    }


    class ViewHolderIngredient extends RecyclerView.ViewHolder {
        @BindView(R.id.detail_nutrition_info_data_item)
        TextView mNutritionText;
        @BindView(R.id.detail_nutrition_info_data_separator)
        View mNutritionSeparator;

        ViewHolderIngredient(@NonNull final View itemView) {
            super(itemView);
            // Fills both annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
