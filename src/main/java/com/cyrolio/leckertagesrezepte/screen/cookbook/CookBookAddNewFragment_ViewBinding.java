/*
 * Binds eight view fields of CookBookAddNewFragment to views inside a given root and nulls them
 * all in unbind. The constructor needs a source view that contains every id; each lookup throws if
 * an id is missing or its view has the wrong class. Clearing the target reference before the
 * fields makes a repeated unbind throw.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class CookBookAddNewFragment_ViewBinding implements Unbinder {
  private CookBookAddNewFragment target;

  public CookBookAddNewFragment_ViewBinding(CookBookAddNewFragment target, View source) {
    this.target = target;

    // Looked up as a plain View with no cast, so a view of any type with this id passes.
    target.mTransparentFiller = Utils.findRequiredView(source, R.id.cookbook_transparent_filler, "field 'mTransparentFiller'");
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.cookbook_header, "field 'mHeader'", TextView.class);
    // Shares its ids with the CookBookFragment binding, which also requires cookbook_img; this
    // binding never looks that id up.
    target.mPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.cookbook_placeholder_img, "field 'mPlaceholderImage'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.cookbook_title, "field 'mTitle'", EditText.class);
    target.mDone = Utils.findRequiredViewAsType(source, R.id.cookbook_done, "field 'mDone'", Button.class);
    target.mListOfCookBooksRecyclerRv = Utils.findRequiredViewAsType(source, R.id.cookbook_list_recycler, "field 'mListOfCookBooksRecyclerRv'", RecyclerView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.cookbook_close, "field 'mClose'", Button.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.cookbook_layout_parent, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CookBookAddNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above rejects any second call.
    this.target = null;

    target.mTransparentFiller = null;
    target.mHeader = null;
    target.mPlaceholderImage = null;
    target.mTitle = null;
    target.mDone = null;
    target.mListOfCookBooksRecyclerRv = null;
    target.mClose = null;
    target.mLinearLayout = null;
  }
}
