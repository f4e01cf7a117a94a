/*
 * Binds the subscription screen layout, a CoordinatorLayout root with a toolbar, a LinearLayout
 * named productList and six text views, to typed fields. inflate builds the view tree and hands
 * its root to bind. bind resolves the eight children by id and stops at the first absent one with
 * a NullPointerException naming it. Otherwise it wraps them in an instance whose fields are all
 * non-null.
 */
package com.cyrolio.leckertagesrezepte.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar baseFragmentToolbar;

  @NonNull
  public final TextView noProductsHint;

  /**
   * Typed as a plain LinearLayout, so it offers only ordinary child handling. This class adds no
   * children to it.
   */
  @NonNull
  public final LinearLayout productList;

  /**
   * purFaq and the three show text views are bound by id only. This class sets no text or click
   * behaviour on any of them.
   */
  @NonNull
  public final TextView purFaq;

  @NonNull
  public final TextView showImpressum;

  @NonNull
  public final TextView showPrivacyPur;

  @NonNull
  public final TextView showTermsPur;

  /**
   * The last child bind looks up, so its absence is reported only when all seven views before it
   * were found.
   */
  @NonNull
  public final TextView subscriptionStatus;

  /**
   * Six of the eight view parameters are TextView, so arguments given in the wrong order still
   * compile. Keep this list aligned with the call at the end of bind.
   */
  private FragmentSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar baseFragmentToolbar, @NonNull TextView noProductsHint,
      @NonNull LinearLayout productList, @NonNull TextView purFaq, @NonNull TextView showImpressum,
      @NonNull TextView showPrivacyPur, @NonNull TextView showTermsPur,
      @NonNull TextView subscriptionStatus) {
    this.rootView = rootView;
    this.baseFragmentToolbar = baseFragmentToolbar;
    this.noProductsHint = noProductsHint;
    this.productList = productList;
    this.purFaq = purFaq;
    this.showImpressum = showImpressum;
    this.showPrivacyPur = showPrivacyPur;
    this.showTermsPur = showTermsPur;
    this.subscriptionStatus = subscriptionStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind cast the root to, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout's own
    // root, which is the view bind then searches.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, toolbar first. A failed lookup leaves the block with id still
    // set to it and skips all later lookups.
    missingId: {
      id = R.id.base_fragment_toolbar;
      MaterialToolbar baseFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.no_products_hint;
      TextView noProductsHint = ViewBindings.findChildViewById(rootView, id);
      if (noProductsHint == null) {
        break missingId;
      }

      id = R.id.product_list;
      LinearLayout productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.pur_faq;
      TextView purFaq = ViewBindings.findChildViewById(rootView, id);
      if (purFaq == null) {
        break missingId;
      }

      id = R.id.show_impressum;
      TextView showImpressum = ViewBindings.findChildViewById(rootView, id);
      if (showImpressum == null) {
        break missingId;
      }

      id = R.id.show_privacy_pur;
      TextView showPrivacyPur = ViewBindings.findChildViewById(rootView, id);
      if (showPrivacyPur == null) {
        break missingId;
      }

      id = R.id.show_terms_pur;
      TextView showTermsPur = ViewBindings.findChildViewById(rootView, id);
      if (showTermsPur == null) {
        break missingId;
      }

      id = R.id.subscription_status;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all eight lookups succeed, so a wrong
      // root type shows up as a ClassCastException, not as a missing view.
      return new FragmentSubscriptionBinding((CoordinatorLayout) rootView, baseFragmentToolbar,
          noProductsHint, productList, purFaq, showImpressum, showPrivacyPur, showTermsPur,
          subscriptionStatus);
    }
    // getResourceName turns the int id into a readable name for the exception text, for example
    // one ending in id/product_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
