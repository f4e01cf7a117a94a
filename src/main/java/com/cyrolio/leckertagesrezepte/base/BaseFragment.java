package com.cyrolio.leckertagesrezepte.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrolio.advertising.ixvalor.AdManager;
import com.cyrolio.leckertagesrezepte.AppComponent;
import com.cyrolio.leckertagesrezepte.LeckerApplication;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import javax.inject.Inject;

/**
 * Base of the app's fragments. Both injection styles run when the fragment is attached: the older
 * {@link #injectSelf()}, where the fragment fetches the component itself, and the newer
 * {@link #injectSelf(AppComponent)}, which is handed the component.
 */
public abstract class BaseFragment extends Fragment {
    @Inject
    public AdUtils adUtils;

    protected void injectSelf() {
    }

    protected void injectSelf(AppComponent component) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectSelf();
        injectSelf(LeckerApplication.get(context).getComponent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen without a toolbar of its own hides the activity's bar; pages inside a pager
        // leave it to their parent.
        MainActivity activity = getMainActivity();
        if (getParentFragment() == null && activity != null) {
            ActionBar bar = activity.getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Nullable
    public MainActivity getMainActivity() {
        return getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null; // null in CookBookActivity
    }

    public AdManager getAdManager() {
        return ((MainActivity) requireActivity()).getAdManager();
    }
}
