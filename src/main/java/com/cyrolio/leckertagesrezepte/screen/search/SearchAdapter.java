/*
 * Lists previously searched terms in a RecyclerView, one text row per SearchText, and reports a
 * tapped term to the SearchListener. setData clears the held list and copies the new entries in,
 * so the adapter keeps its own list and later changes to the caller's list are not seen. Every
 * setData call ends with a full refresh.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.database.SearchText;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Owned by the adapter and changed only in setData; it is never replaced, only cleared and
     * refilled.
     */
    private List<SearchText> mSearchedWords = new ArrayList<>();
    private SearchListener mSearchListener;

    public SearchAdapter(SearchListener listener) {
        mSearchListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search, parent, false);
        return new ViewHolderWorldItem(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SearchText searchedText = getItem(position);

        final ViewHolderWorldItem viewHolder = (ViewHolderWorldItem) holder;
        viewHolder.mWord.setText(searchedText.searchedText);
        // The listener captures this row's entry and is set again on every bind, so a reused row
        // never reports an earlier term.
        viewHolder.mWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchListener.onTermSelected(searchedText.searchedText);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSearchedWords.size();
    }

    private SearchText getItem(int position) {
        return mSearchedWords.get(position);
    }

    /**
     * Unlike the recipe adapter, a null or empty argument empties the rows here.
     */
    public void setData(List<SearchText> newData) {
        mSearchedWords.clear();

        if (newData != null) {
            mSearchedWords.addAll(newData);
        }
        notifyDataSetChanged();
    }

    /**
     * Inner class whose single TextView is filled by ButterKnife in the constructor.
     */
    class ViewHolderWorldItem extends RecyclerView.ViewHolder {
        @BindView(R.id.search_word)
        TextView mWord;

        ViewHolderWorldItem(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SearchListener {
        void onTermSelected(String searchText);
    }
}
