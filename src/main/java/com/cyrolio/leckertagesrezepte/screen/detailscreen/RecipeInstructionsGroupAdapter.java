package com.cyrolio.leckertagesrezepte.screen.detailscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.InstructionGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer list of a recipe's instruction groups. Each row shows an optional group title above a
 * nested list of that group's instructions.
 */
public class RecipeInstructionsGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<InstructionGroup> mInstructionRecords = new ArrayList<>();

    /**
     * Constructor
     *
     * @param context the context.
     */
    public RecipeInstructionsGroupAdapter(Context context) {

        super();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout params.
        View listItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_recipe_detail_instruction_group, parent, false);

        ViewHolderGroup vh = new ViewHolderGroup(listItem);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates ViewHolderGroup rows.
        ViewHolderGroup vh = (ViewHolderGroup) holder;

        // A null or empty name hides the title. The else branch must reset visibility because
        // recycled rows keep the state of their previous bind.
        if (mInstructionRecords.get(position).name != null && !mInstructionRecords.get(position).name.isEmpty()) {
            vh.mInstructionGroupTitle.setVisibility(View.VISIBLE);
            vh.mInstructionGroupTitle.setText(mInstructionRecords.get(position).name);
        } else {
            vh.mInstructionGroupTitle.setVisibility(View.GONE);
        }

        // Create an instruction adapter for the sub-list
        RecipeInstructionsAdapter adapter = new RecipeInstructionsAdapter(holder.itemView.getContext());
        // Every bind gives the nested list a fresh adapter and layout manager, so nothing from the
        // row's previous group carries over.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        vh.mInstructionsGroup.setLayoutManager(layoutManager);
        vh.mInstructionsGroup.setAdapter(adapter);
        adapter.setData(mInstructionRecords.get(position).instructions);
    }

    /**
     * Retrieves the instruction group at the given position
     *
     * @param position the list position.
     * @return the instruction group.
     */
    private InstructionGroup getItem(int position) {
        return mInstructionRecords.get(position);
    }

    /**
     * Replaces the data in the adapter and refreshes the whole list.
     *
     * @param instructionRecords the new data to display in the adapter
     */
    public void setData(List<InstructionGroup> instructionRecords) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list
        // are not shown until setData runs again. A null argument leaves the list empty.
        mInstructionRecords.clear();
        if (instructionRecords != null) {
            mInstructionRecords.addAll(instructionRecords);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mInstructionRecords.size();
    }

    /**
     * Holder class that stores references to the views of an instruction group item
     */
    class ViewHolderGroup extends RecyclerView.ViewHolder {

        @BindView(R.id.recipe_instruction_group_title)
        TextView mInstructionGroupTitle;
        @BindView(R.id.recipe_instructions_container)
        RecyclerView mInstructionsGroup;

        /**
         * Constructor
         *
         * @param itemView the list item
         */
        ViewHolderGroup(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
