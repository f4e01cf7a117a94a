/*
 * Shows the settings FAQ as a list read from a bundled asset, under the activity toolbar with an
 * up arrow. Injection goes through the no-argument injectSelf when the fragment is attached. Once
 * the view exists it sends an IOL event, sets up the adapter and loads the data, while onResume in
 * the base classes shows the title and reports the screen view. The up arrow goes back through the
 * activity's back handling.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrolio.leckertagesrezepte.LeckerApplication;
import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment;
import com.cyrolio.leckertagesrezepte.databinding.FragmentBaseFaqBinding;
import com.cyrolio.leckertagesrezepte.screen.settings.model.StaticJsonFAQ;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.util.JsonUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Settings screen showing the FAQ read from a bundled JSON asset: questions, answers, bullet
 * points and a button to the Bring website, each rendered by {@link FaqAdapter}.
 */
public class FaqFragment extends TrackedToolbarFragment {

    public static final String TAG = FaqFragment.class.getSimpleName();

    static final String TRACKING_NAME = "FAQ";

    /**
     * The bundled asset holding the FAQ items.
     */
    static final String FAQ_ASSET = "faq.json";

    @Inject
    IOLTracker iolTracker;

    private FragmentBaseFaqBinding mBinding;
    private FaqAdapter mFaqAdapter;

    @Override
    protected void injectSelf() {
        // Runs from BaseFragment.onAttach, when getActivity already returns the host, so the
        // component is reachable here.
        LeckerApplication.get(getLifecycleActivity()).getComponent().injectFaqFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment never receives onOptionsItemSelected, so the home arrow would
        // do nothing here.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentBaseFaqBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent each time the view is created, so coming back from the back stack counts again,
        // unlike trackView, which fires on every resume.
        iolTracker.sendIOLEvent("LE_FAQ");

        mFaqAdapter = new FaqAdapter(getLifecycleActivity());
        mBinding.recipePackageRecipesList.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mBinding.recipePackageRecipesList.setAdapter(mFaqAdapter);
        setData();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected while the fragment sits on the
        // back stack.
        mBinding = null;
        super.onDestroyView();
    }

    private void setData() {
        // The FAQ comes from this asset file and no network call is made. A missing file gives an
        // empty list.
        String jsonResult = JsonUtils.loadJSONFromAsset(getLifecycleActivity(), FAQ_ASSET);
        StaticJsonFAQ faq = jsonResult == null ? null : new Gson().fromJson(jsonResult, StaticJsonFAQ.class);
        // Gson returns null for empty JSON text, so both an unreadable asset and an empty one
        // reach the adapter as null.
        mFaqAdapter.setData(faq == null ? null : faq.items);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                requireActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_faq);
    }

    @Override
    public String getTrackingName() {
        return TRACKING_NAME;
    }
}
