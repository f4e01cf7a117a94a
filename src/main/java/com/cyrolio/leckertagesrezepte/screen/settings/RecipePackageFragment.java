/*
 * Shows the list of recipe packages read from a bundled JSON asset, and opens a package's recipes
 * when one is tapped. onViewCreated binds the views and sends a tracking event. It then builds the
 * list, its adapter and the click callback in initListView, and fills that adapter from the asset
 * in setData. A tap goes through onRecipeSelected, which hands the package's recipe ids and title
 * to a new RecipePackageGroupFragment and pushes it onto the settings tab of the host
 * MainActivity. Ads are requested again on every resume.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolio.leckertagesrezepte.LeckerApplication;
import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.screen.settings.model.IAP;
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageListAdapter;
import com.cyrolio.leckertagesrezepte.screen.settings.model.StaticJsonResult;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;
import com.cyrolio.leckertagesrezepte.util.JsonUtils;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class RecipePackageFragment extends TrackedToolbarFragment {

    public static final String TAG = RecipePackageFragment.class.getSimpleName();

    static final String TRACKING_NAME = "Rezeptpakete";
    /**
     * Filled by ButterKnife.bind in onViewCreated through RecipePackageFragment_ViewBinding, and
     * set back to null when that binding is unbound.
     */
    @BindView(R.id.recipe_package_recipes_list)
    RecyclerView mPackageRecipes;
    /**
     * Created in initListView; setData writes the package list into it, so it must exist before
     * setData runs.
     */
    private PackageListAdapter mRecipesAdapter;

    @Inject
    IOLTracker iolTracker;

    @Inject
    AdUtils adUtils;

    @Override
    protected void injectSelf() {
        LeckerApplication.get(getLifecycleActivity()).getComponent().injectRecipePackageFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment receive onOptionsItemSelected, which handles the toolbar's home item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recipe_package, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before setViews, because initListView reads mPackageRecipes.
        ButterKnife.bind(this, view);

        iolTracker.sendIOLEvent("LE_Rezeptpakete");

        setViews();
        // setData must follow setViews, because it fills mRecipesAdapter, which initListView
        // creates.
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a package's recipes requests an interstitial
        // again and marks this class as the current ad screen.
        adUtils.requestInterstitial();
        adUtils.setCurrentAdInfo(RecipePackageFragment.this.getClass());
    }

    private void setData() {
        Gson gson = new Gson();
        // The asset text is parsed by Gson into StaticJsonResult, and its iAP list becomes the
        // adapter's items in one call.
        String jsonResult = JsonUtils.loadJSONFromAsset(getLifecycleActivity(), "LeckerLegacyIAP.json");

        StaticJsonResult result = gson.fromJson(jsonResult, StaticJsonResult.class);
        List<IAP> mIAPList = result.iAP;

        mRecipesAdapter.setItems(mIAPList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like the back key; the cast requires the host activity to be
            // MainActivity.
            case android.R.id.home:
                ((MainActivity) getLifecycleActivity()).onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected String getTitle() {
        return getLifecycleActivity().getString(R.string.settings_recipe_package);
    }


    private void setViews() {
        initListView();
    }

    private void initListView() {
        // RecipePackageFeedAdapter is PackageListAdapter under its older name.
        mRecipesAdapter = new PackageListAdapter();
        // The adapter's callback has a Kotlin function type returning Unit, so the Java lambda
        // must return Unit.INSTANCE.
        mRecipesAdapter.setOnItemSelected(iap -> {
            onRecipeSelected(iap);
            return Unit.INSTANCE;
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        mPackageRecipes.setLayoutManager(layoutManager);
        mPackageRecipes.setAdapter(mRecipesAdapter);

    }

    public void onRecipeSelected(IAP iap) {
        RecipePackageGroupFragment mRecipePackageGroupFragment = new RecipePackageGroupFragment();
        // The ids and title travel in the Bundle built by createArguments and are read back in the
        // group fragment's onViewCreated; the new fragment is pushed onto the "tab_settings"
        // stack.
        mRecipePackageGroupFragment.setArguments(RecipePackageGroupFragment.createArguments(iap.recipeCapiIds, iap.title));
        ((MainActivity) getLifecycleActivity()).pushFragments("tab_settings", mRecipePackageGroupFragment, true);
    }

    @Override
    public String getTrackingName() {
        return TRACKING_NAME;
    }

}
