/*
 * Fills the three view fields of MainActivity from a layout and later clears them. Each lookup
 * finds a view by resource id under a root view and casts it to the field's class. It throws if
 * the view is absent or is of another type. unbind works only once: it drops its own target
 * reference before nulling the fields, so a second call throws instead of touching the activity
 * again.
 */
package com.cyrolio.leckertagesrezepte.screen;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrolio.leckertagesrezepte.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navigationTab = Utils.findRequiredViewAsType(source, R.id.activity_main_navigation, "field 'navigationTab'", BottomNavigationViewEx.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_parent, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationTab = null;
    target.constraintLayout = null;
    target.coordinatorLayout = null;
  }
}
