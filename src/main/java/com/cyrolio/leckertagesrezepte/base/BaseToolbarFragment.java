package com.cyrolio.leckertagesrezepte.base;

import androidx.appcompat.app.ActionBar;

import com.cyrolio.leckertagesrezepte.screen.MainActivity;

/**
 * A fragment shown under the activity's toolbar, which carries its title and an up arrow.
 */
public abstract class BaseToolbarFragment extends BaseFragment {

    protected String getTitle() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = getMainActivity();
        ActionBar bar = activity == null ? null : activity.getSupportActionBar();
        if (bar != null && getParentFragment() == null) {
            bar.show();
            bar.setTitle(getTitle());
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
