/*
 * Lists a recipe's ingredients with quantities scaled from the recipe's person count to the chosen
 * one, and lets the user tick rows for a shopping list. setData copies the records and both person
 * counts, and grows a parallel list of check states. onBindViewHolder formats each row from both
 * lists and attaches a click listener. That listener flips the row's state, restyles the row and
 * reports the record to the RecipeIngredientsListener given at construction.
 * resetCheckedIngredients unticks everything without calling the listener.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.database.IngredientModified;
import com.cyrolio.leckertagesrezepte.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecipeIngredientsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<IngredientModified> mIngredientRecords = new ArrayList<>();
    /**
     * Check state per row, indexed like mIngredientRecords; setData only appends to it, so after
     * setData it is never shorter than the records.
     */
    private List<IngredientState> mIngredientRecordsChecked = new ArrayList<>();
    private RecipeIngredientsListener mRecipeIngredientsListener;
    /**
     * Person count the stored quantities are written for; 0 shows quantities unscaled.
     */
    private int mNumberOfPersonsOriginal;
    private int mNumberOfPersonsUpdated;

    public RecipeIngredientsAdapter(Context context, RecipeIngredientsListener recipeIngredientsListener) {
        mContext = context;
        mRecipeIngredientsListener = recipeIngredientsListener;
    }

    @Override
    public int getItemCount() {
        return mIngredientRecords.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_recipe_detail_ingredient, viewGroup, false);
        return new ViewHolderIngredient(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolderIngredient viewHolderIngredient = (ViewHolderIngredient) viewHolder;
        final IngredientModified ingredientRecord = getItem(i);

        // scale the quantity to the number of persons; a too long quantity text is moved into the name text
        String ingredientQuantity;

        double parseQuantity = StringUtils.parseQuantity(ingredientRecord.getQuantity());
        // A quantity that parses to 0 shows no number, leaving only prefix, unit and name.
        if (parseQuantity == 0) {
            ingredientQuantity = "";
        } else {
            // Avoids dividing by zero: with an original count of 0 the raw quantity text is shown.
            if (mNumberOfPersonsOriginal == 0) {
                ingredientQuantity = ingredientRecord.getQuantity();
            } else {
                // E.g. 200 for 4 persons shown for 6 gives (200 / 4) * 6 = 300.0 before
                // displayQuantity formats it.
                ingredientQuantity = StringUtils.displayQuantity(( parseQuantity / mNumberOfPersonsOriginal) * mNumberOfPersonsUpdated);
            }
        }

        String quantity = formatText(Arrays.asList(ingredientRecord.getQuantityPrefix(), ingredientQuantity));
        String unit = ingredientRecord.getUnit();

        // More than four characters do not fit the quantity column, so everything moves into the
        // name view; e.g. "ca. 2" has five characters and moves, while "250" stays.
        if (quantity.length() > 4) {
            // Both short columns are emptied since a recycled holder may still show another row's
            // text.
            viewHolderIngredient.mIngredientQuantity.setText("");
            viewHolderIngredient.mIngredientUnit.setText("");
            viewHolderIngredient.mIngredientName.setText(formatText(Arrays.asList(quantity, unit, ingredientRecord.getUnitPostfix(), ingredientRecord.getIngredientPrefix(), ingredientRecord.getIngredientName(), ingredientRecord.getIngredientPostfix())));
        } else {
            viewHolderIngredient.mIngredientQuantity.setText(quantity);
            viewHolderIngredient.mIngredientUnit.setText("");

            // Units longer than two characters are also moved into the name, e.g. a three-letter
            // unit moves while "g" or "ml" stay in the unit column.
            if (unit.length() > 2) {
                viewHolderIngredient.mIngredientName.setText(formatText(Arrays.asList(unit, ingredientRecord.getUnitPostfix(), ingredientRecord.getIngredientPrefix(), ingredientRecord.getIngredientName(), ingredientRecord.getIngredientPostfix())));
            } else {
                viewHolderIngredient.mIngredientUnit.setText(ingredientRecord.getUnit());
                viewHolderIngredient.mIngredientName.setText(formatText(Arrays.asList(ingredientRecord.getUnitPostfix(), ingredientRecord.getIngredientPrefix(), ingredientRecord.getIngredientName(), ingredientRecord.getIngredientPostfix())));
            }
        }

        // Check if up-to-date ingredient records are available and update checkbox state if necessary (ensure that the data is up to date)
        if (mIngredientRecordsChecked.size() == mIngredientRecords.size()) {
            // If the sizes differ, this row's colors and checkbox image are left as they were.
            final IngredientState ingredientStateChecked = mIngredientRecordsChecked.get(i);
            if (ingredientStateChecked != null) {
                if (ingredientStateChecked.isChecked()) {
                    viewIngredientChecked(viewHolderIngredient);
                } else {
                    viewIngredientNotChecked(viewHolderIngredient);
                }
            }
        }

        // add listener for ingredient clicks
        viewHolderIngredient.mIngredientLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than using the bound i, so the state
                // at the row's current index is flipped; the record sent to the listener is the
                // one captured when the row was bound.
                if (mIngredientRecordsChecked.get(viewHolderIngredient.getAdapterPosition()).isChecked()) {
                    mIngredientRecordsChecked.set(viewHolderIngredient.getAdapterPosition(), new IngredientState(false));
                    viewIngredientNotChecked(viewHolderIngredient);
                    mRecipeIngredientsListener.onRemovedFromShoppingList(ingredientRecord);
                } else {
                    mIngredientRecordsChecked.set(viewHolderIngredient.getAdapterPosition(), new IngredientState(true));
                    viewIngredientChecked(viewHolderIngredient);
                    mRecipeIngredientsListener.onAddedToShoppingList(ingredientRecord);
                }
            }
        });
    }

    /**
     * Sets all four views, as viewIngredientChecked does, so a recycled row never keeps part of
     * the other look.
     */
    private void viewIngredientNotChecked(ViewHolderIngredient viewHolderIngredient) {
        int colorDefault = ContextCompat.getColor(mContext, R.color.text_color_default);
        viewHolderIngredient.mIngredientQuantity.setTextColor(colorDefault);
        viewHolderIngredient.mIngredientUnit.setTextColor(colorDefault);
        viewHolderIngredient.mIngredientName.setTextColor(colorDefault);
        viewHolderIngredient.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checkbox));
    }

    private void viewIngredientChecked(ViewHolderIngredient viewHolderIngredient) {
        int colorChecked = ContextCompat.getColor(mContext, R.color.navBar);
        viewHolderIngredient.mIngredientQuantity.setTextColor(colorChecked);
        viewHolderIngredient.mIngredientUnit.setTextColor(colorChecked);
        viewHolderIngredient.mIngredientName.setTextColor(colorChecked);
        viewHolderIngredient.mImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.checkbox_checked));
    }

    /**
     * Joins non-empty items with single spaces, adding no extra space for empty ones: ["", "2",
     * "", "flour"] gives "2 flour". Items must not be null, since isEmpty is called on each.
     */
    private String formatText(List<String> listItems) {
        StringBuilder stringBuilder = new StringBuilder();
        String delim = "";
        for (String item: listItems) {
            if (!item.isEmpty()) {
                stringBuilder.append(delim).append(item);
                delim = " ";
            }
        }
        return stringBuilder.toString();
    }

    private IngredientModified getItem(int position) {
        return mIngredientRecords.get(position);
    }

    /**
     * Ingredient records are copied. Checked states are created only for records that do not have
     * one yet, so calling setData again (for example with a new person count) keeps the existing
     * check marks.
     */
    public void setData(@Nullable List<IngredientModified> ingredientRecords, int numberOfPersonsOriginal, int numberOfPersonsUpdated) {
        mIngredientRecords.clear();
        if (ingredientRecords != null) {
            mIngredientRecords.addAll(ingredientRecords);
        }

        // Only missing states are appended, so existing ticks keep their index; e.g. 5 states and
        // 7 records add two unchecked ones.
        while (mIngredientRecordsChecked.size() < mIngredientRecords.size()) {
            mIngredientRecordsChecked.add(new IngredientState(false));
        }

        // Stored before the refresh so the rebinding scales with the new counts.
        mNumberOfPersonsOriginal = numberOfPersonsOriginal;
        mNumberOfPersonsUpdated = numberOfPersonsUpdated;
        notifyDataSetChanged();
    }

    /**
     * Makes the state list exactly as long as the records, every entry unchecked; the listener is
     * not told, so any shopping-list update is up to the caller.
     */
    public void resetCheckedIngredients() {
        mIngredientRecordsChecked.clear();
        for (IngredientModified ingredientRecord : mIngredientRecords) {
            mIngredientRecordsChecked.add(new IngredientState(false));
        }
        notifyDataSetChanged();
    }


    /**
     * Called on a row click after the row's state and look have already changed.
     */
    public interface RecipeIngredientsListener {
        void onAddedToShoppingList(IngredientModified ingredientRecord);
        void onRemovedFromShoppingList(IngredientModified ingredientRecord);
    }

    class ViewHolderIngredient extends RecyclerView.ViewHolder {
        @BindView(R.id.recipe_ingredient_layout)
        LinearLayout mIngredientLayout;
        @BindView(R.id.recipe_ingredient_quantity)
        TextView mIngredientQuantity;
        @BindView(R.id.recipe_ingredient_unit)
        TextView mIngredientUnit;
        @BindView(R.id.recipe_ingredient_name)
        TextView mIngredientName;
        @BindView(R.id.recipe_ingredient_checkbox)
        ImageView mImage;

        ViewHolderIngredient(@NonNull final View itemView) {
            super(itemView);
            // Fills the five annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
