/*
 * Shows previously searched terms as a RecyclerView list and reports taps and long presses on a
 * term to a SearchListener. setData replaces the whole list and redraws every row, and
 * onBindViewHolder wires each row's text to the listener with the term at that position.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.leckertagesrezepte.databinding.ListItemSearchBinding;
import com.google.common.collect.ImmutableList;

import java.util.List;

class PastSearchTermsAdapter extends RecyclerView.Adapter<PastSearchTermsAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemSearchBinding binding;

        ViewHolder(ListItemSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Starts empty so that getItemCount returns 0 and binding is safe before setData is first
     * called.
     */
    private List<String> mSearchedWords = ImmutableList.of();
    private final SearchListener mSearchListener;

    public PastSearchTermsAdapter(SearchListener listener){
        mSearchListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ListItemSearchBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TextView text = holder.binding.searchWord;
        // The term is captured in a local so the click lambdas keep the value for this binding
        // even after the holder is recycled for another row.
        final String searchTerm = mSearchedWords.get(position);
        text.setLongClickable(true);
        text.setText(searchTerm);
        text.setOnClickListener(v -> mSearchListener.onTermClick(searchTerm));
        text.setOnLongClickListener(v -> mSearchListener.onTermLongClick(searchTerm));
    }

    @Override
    public int getItemCount() {
        return mSearchedWords.size();
    }

    public void setData(List<String> data){
        // A null list is treated as empty, and the copy keeps later changes to the caller's list
        // from reaching the adapter without a notify.
        mSearchedWords = data == null ? ImmutableList.of() : ImmutableList.copyOf(data);
        notifyDataSetChanged();
    }

    public interface SearchListener {
        void onTermClick(String term);
        /**
         * Its return value is passed straight back as the long-click result, so true marks the
         * event as consumed.
         */
        boolean onTermLongClick(String term);
    }
}
