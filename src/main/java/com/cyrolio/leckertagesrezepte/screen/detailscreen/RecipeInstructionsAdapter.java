/*
 * Shows a recipe's instruction steps in a RecyclerView, one inflated row per step. setData copies
 * the given list into the adapter's own list and redraws everything. onBindViewHolder reads that
 * copy by position and shows a step number derived from the position next to the step text.
 */
package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.content.Context;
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
import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Instruction;

import java.util.ArrayList;
import java.util.List;

public class RecipeInstructionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Never null; a null passed to setData leaves it empty.
     */
    private List<Instruction> mInstructionRecords = new ArrayList<>();

    /**
     * The context is used only to read the numbered step string resource.
     */
    public RecipeInstructionsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mInstructionRecords.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_recipe_detail_instruction, viewGroup, false);
        return new ViewHolderIngredient(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolderIngredient viewHolderIngredient = (ViewHolderIngredient) viewHolder;
        Instruction instructionRecord = getItem(i);

        // Numbers come from the position, not from the Instruction, so they count from 1: i = 0 is
        // shown as step 1, i = 4 as step 5.
        viewHolderIngredient.mInstructionNumber.setText(mContext.getString(R.string.recipe_detail_instruction_step, Integer.toString(i + 1)));
        viewHolderIngredient.mInstructionText.setText(instructionRecord.step);
    }

    private Instruction getItem(int position) {
        return mInstructionRecords.get(position);
    }

    /**
     * Replaces the whole list, so numbering always starts again at 1 for the new steps.
     */
    public void setData(@Nullable List<Instruction> instructionRecords) {
        mInstructionRecords.clear();
        if (instructionRecords != null) {
            mInstructionRecords.addAll(instructionRecords);
        }
        notifyDataSetChanged();
    }

    class ViewHolderIngredient extends RecyclerView.ViewHolder {
        @BindView(R.id.recipe_instruction_number)
        TextView mInstructionNumber;
        @BindView(R.id.recipe_instruction_text)
        TextView mInstructionText;

        ViewHolderIngredient(@NonNull final View itemView) {
            super(itemView);
            // Fills both annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
