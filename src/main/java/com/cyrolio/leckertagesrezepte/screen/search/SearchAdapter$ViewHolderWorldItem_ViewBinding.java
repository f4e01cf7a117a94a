/*
 * Binds the single text view of a search-history row to ViewHolderWorldItem.mWord by resource id,
 * failing if the view is missing or is not a TextView. unbind clears the target and the field, and
 * a second call throws IllegalStateException.
 */
package com.cyrolio.leckertagesrezepte.screen.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class SearchAdapter$ViewHolderWorldItem_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolderWorldItem target;

  public SearchAdapter$ViewHolderWorldItem_ViewBinding(SearchAdapter.ViewHolderWorldItem target,
      View source) {
    this.target = target;

    target.mWord = Utils.findRequiredViewAsType(source, R.id.search_word, "field 'mWord'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAdapter.ViewHolderWorldItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWord = null;
  }
}
