/*
 * Binds nine view fields of CookBookFragment under a given root view and nulls them in unbind. It
 * requires the same ids as the CookBookAddNewFragment binding plus cookbook_img. A layout lacking
 * that image view therefore makes this constructor throw, while the other binding still succeeds.
 * Each lookup casts to the field's class and throws on a missing or mismatched view.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;

public class CookBookFragment_ViewBinding implements Unbinder {
  private CookBookFragment target;

  public CookBookFragment_ViewBinding(CookBookFragment target, View source) {
    this.target = target;

    // Fetched without a type check, so the field only needs to accept a View.
    target.mTransparentFiller = Utils.findRequiredView(source, R.id.cookbook_transparent_filler, "field 'mTransparentFiller'");
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.cookbook_header, "field 'mHeader'", TextView.class);
    // The one id this binding requires beyond those of the CookBookAddNewFragment binding, and it
    // must resolve to an ImageView.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.cookbook_img, "field 'mImage'", ImageView.class);
    target.mPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.cookbook_placeholder_img, "field 'mPlaceholderImage'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.cookbook_title, "field 'mTitle'", EditText.class);
    target.mDone = Utils.findRequiredViewAsType(source, R.id.cookbook_done, "field 'mDone'", Button.class);
    target.mListOfCookBooksRecyclerRv = Utils.findRequiredViewAsType(source, R.id.cookbook_list_recycler, "field 'mListOfCookBooksRecyclerRv'", RecyclerView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.cookbook_close, "field 'mClose'", Button.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.cookbook_layout_parent, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CookBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind hits the check above and throws rather than
    // repeating the clear.
    this.target = null;

    target.mTransparentFiller = null;
    target.mHeader = null;
    target.mImage = null;
    target.mPlaceholderImage = null;
    target.mTitle = null;
    target.mDone = null;
    target.mListOfCookBooksRecyclerRv = null;
    target.mClose = null;
    target.mLinearLayout = null;
  }
}
