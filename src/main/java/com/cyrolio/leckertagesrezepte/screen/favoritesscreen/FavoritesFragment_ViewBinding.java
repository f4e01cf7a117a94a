/*
 * Wires three views of the favorites screen into its fragment: a ViewPager, a TabLayout and an ad
 * slot. The constructor resolves all three eagerly, so a missing or mistyped view fails at bind
 * time, and unbind releases them together with the fragment reference.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;
import com.google.android.material.tabs.TabLayout;
import com.melsalix.adIntegration.MelsalixAdView;

public class FavoritesFragment_ViewBinding implements Unbinder {
  private FavoritesFragment target;

  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.favorites_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.favorites_slide_tabs, "field 'mTabLayout'", TabLayout.class);
    // The layout must declare this slot as MelsalixAdView or a subclass; a plain container of
    // another type fails the type check.
    target.mAdLayoutBelowHeader = Utils.findRequiredViewAsType(source, R.id.favorites_frame_layout_ad_below_header, "field 'mAdLayoutBelowHeader'", MelsalixAdView.class);
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mAdLayoutBelowHeader = null;
  }
}
