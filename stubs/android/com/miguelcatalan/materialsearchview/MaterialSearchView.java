/*
 * Stand-in for com.miguelcatalan.materialsearchview.MaterialSearchView (not served here): a small
 * working search bar. A FrameLayout holding an EditText and a close button, hidden until
 * showSearch() (or a click on the menu item given to setMenuItem) opens it. Text changes go to
 * OnQueryTextListener.onQueryTextChange, the keyboard's search action to onQueryTextSubmit; a
 * submit the listener does not consume closes the search, as in the library.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MaterialSearchView extends FrameLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final LinearLayout mSearchLayout;
    private final EditText mSearchSrcTextView;
    private OnQueryTextListener mOnQueryChangeListener;
    private CharSequence mOldQueryText;
    private boolean mIsSearchOpen = false;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSearchLayout = new LinearLayout(context);
        mSearchLayout.setOrientation(LinearLayout.HORIZONTAL);
        mSearchLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The background is fixed white and the style attributes in attrs go unread, while the
        // library inflates its own layout and applies attributes such as its search background and
        // hint.
        mSearchLayout.setBackgroundColor(0xFFFFFFFF);
        mSearchLayout.setVisibility(GONE);

        mSearchSrcTextView = new EditText(context);
        mSearchSrcTextView.setSingleLine(true);
        mSearchSrcTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchSrcTextView.setOnEditorActionListener((v, actionId, event) -> {
            onSubmitQuery();
            return true;
        });
        mSearchLayout.addView(mSearchSrcTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(0);
        close.setOnClickListener(v -> closeSearch());
        mSearchLayout.addView(close, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(mSearchLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    /** A click on the item opens the search. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public boolean isSearchOpen() {
        return mIsSearchOpen;
    }

    /**
     * Opens at once with no reveal animation, unlike the library, which animates by default and
     * tells its search view listener that the search was shown.
     */
    public void showSearch() {
        if (isSearchOpen()) return;
        mSearchSrcTextView.setText(null);
        mSearchLayout.setVisibility(VISIBLE);
        mSearchSrcTextView.requestFocus();
        mIsSearchOpen = true;
    }

    /**
     * There is no suggestion list to dismiss and no search view listener to tell of the close,
     * both of which the library's closeSearch handles.
     */
    public void closeSearch() {
        if (!isSearchOpen()) return;
        mSearchSrcTextView.setText(null);
        mSearchSrcTextView.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        mSearchLayout.setVisibility(GONE);
        mIsSearchOpen = false;
    }

    private void onQueryTextChanged(CharSequence newText) {
        if (mOnQueryChangeListener != null && !TextUtils.equals(newText, mOldQueryText)) {
            mOnQueryChangeListener.onQueryTextChange(newText.toString());
        }
        mOldQueryText = newText.toString();
    }

    private void onSubmitQuery() {
        CharSequence query = mSearchSrcTextView.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
                closeSearch();
            }
        }
    }
}
