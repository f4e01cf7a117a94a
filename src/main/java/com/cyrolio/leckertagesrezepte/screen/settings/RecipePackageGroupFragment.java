/*
 * Shows the recipes of one recipe package, taking each recipe from the local database or, when it
 * is absent there, from the web service. onViewCreated reads the id list and title from the
 * arguments made by createArguments and sets up the list. setData then sets the action bar title
 * and starts GetRecipeTask, which looks up each id in the background, shows the database hits and
 * queues a network request for every miss. Each response with a body runs a RecipeTask, which
 * stores the raw result, reloads it as a Recipe, appends it to the shared recipesList and
 * refreshes the adapter.
 */
package com.cyrolio.leckertagesrezepte.screen.settings;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrolio.leckertagesrezepte.LeckerApplication;
import com.cyrolio.leckertagesrezepte.R;
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment;
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper;
import com.cyrolio.leckertagesrezepte.database.Recipe;
import com.cyrolio.leckertagesrezepte.network.Webservice;
import com.cyrolio.leckertagesrezepte.screen.MainActivity;
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker;
import com.cyrolio.leckertagesrezepte.util.AdUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipePackageGroupFragment extends TrackedToolbarFragment implements RecipesPackageGroupAdapter.RecipeListener {
    public static final String TAG = RecipePackageGroupFragment.class.getSimpleName();
    // tag used for log output
    private static final String LOG_TAG = "RecipePackageGroupFragm";

    /**
     * Bundle keys written by createArguments and read back in onViewCreated.
     */
    public static final String ARG_RECIPE_IDS = "recipeIds";
    public static final String ARG_RECIPE_TITLE = "recipeTitle";
    // name used for tracking
    static final String TRACKING_NAME = "Rezeptpaket";

    @Inject
    Webservice mWebservice;
    @Inject
    DatabaseHelper mDatabaseHelper;
    @Inject
    Context mContext;

    @Inject
    IOLTracker iolTracker;

    @Inject
    AdUtils adUtils;

    @BindView(R.id.recipe_package_recipes_list)
    RecyclerView mPackageRecipes;

    /**
     * Package recipe ids from the arguments; its size is the count RecipeTask compares against.
     */
    private ArrayList<? extends String> recipeIds;
    private String title;
    /**
     * Shared by both tasks: GetRecipeTask clears it and adds database hits on its background
     * thread, RecipeTask appends fetched recipes in onPostExecute, and the list is passed to the
     * adapter after each change.
     */
    private List<Recipe> recipesList = new ArrayList<>();
    private RecipesPackageGroupAdapter mRecipesAdapter;

    public RecipePackageGroupFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected void injectSelf() {
        LeckerApplication.get(getLifecycleActivity()).getComponent().injectRecipePackageGroupFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recipe_package, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        iolTracker.sendIOLEvent("LE_Rezeptpaket");

        Bundle bundle = getArguments();
        // Reads back the ids and title stored by createArguments for this fragment.
        recipeIds = bundle.getParcelableArrayList(ARG_RECIPE_IDS);
        title = bundle.getString(ARG_RECIPE_TITLE);

        setViews();
        // setData follows setViews because both tasks it leads to write into mRecipesAdapter.
        setData();
    }

    @Override
    public void onResume() {
        super.onResume();
        adUtils.requestInterstitial();
        adUtils.setCurrentAdInfo(RecipePackageGroupFragment.this.getClass());
    }

    public void setData() {
        actionBarTitle();

        /** get the recipe list from the local DB or the web service and set the adapter */
        GetRecipeTask getRecipeTask = new GetRecipeTask();
        getRecipeTask.execute();
    }

    private void actionBarTitle() {
        // The package title from the arguments is set directly on the support action bar; getTitle
        // only returns an empty string.
        if ((AppCompatActivity) getLifecycleActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getLifecycleActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ((MainActivity) getLifecycleActivity()).onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setViews() {
        initListView();
    }

    private void initListView() {
        // The fragment itself is the listener, so taps and toggles come back to onRecipeSelected
        // and onRecipeToggled.
        mRecipesAdapter = new RecipesPackageGroupAdapter(getContext(), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        mPackageRecipes.setLayoutManager(layoutManager);
        mPackageRecipes.setAdapter(mRecipesAdapter);

    }

    @NonNull
    public static Bundle createArguments(List<String> relatedItemsList, String title) {
        Bundle args = new Bundle();
        // Copied into a new ArrayList because Bundle.putStringArrayList accepts only ArrayList;
        // later changes to the caller's list do not reach the arguments.
        args.putStringArrayList(ARG_RECIPE_IDS, new ArrayList<>(relatedItemsList));
        args.putString(ARG_RECIPE_TITLE, title);
        return args;
    }

    /**
     * Opens the recipe detail on the settings tab; the host must be MainActivity.
     */
    @Override
    public void onRecipeSelected(String recipeId, Recipe recipe) {
        ((MainActivity) getLifecycleActivity()).showRecipeDetailFragment(recipeId, recipe, "tab_settings");

    }

    /**
     * Hands the toggled id to MainActivity, which starts the cookbook activity for it.
     */
    @Override
    public void onRecipeToggled(String recipeId) {
        ((MainActivity) getLifecycleActivity()).startCookbookActivity(recipeId);
    }

    class GetRecipeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Cleared first, so a rerun of the task starts again from an empty list.
            recipesList.clear();
            for (String recipeId : recipeIds) {
                Log.d(LOG_TAG, "recipeId : " + recipeId);
                Recipe recipe = mDatabaseHelper.loadRecipeById(recipeId);

                // A database miss only enqueues a request and moves on, so that recipe is added
                // later by RecipeTask. Example: for ids A, B and C with only B stored, the adapter
                // first gets [B], then A and C in whatever order their responses arrive.
                if (recipe == null) {
                    Log.d(LOG_TAG, "recipe " + recipeId + " is NOT in DB");
                    getRecipeFromWebService(recipeId);
                } else {
                    Log.d(LOG_TAG, "recipe " + recipe.getId() + " is already in DB");
                    recipesList.add(recipe);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.d(LOG_TAG, "GetRecipeTask onPostExecute()");
            // At this point the list holds only database hits; fetched recipes arrive later
            // through RecipeTask.
            mRecipesAdapter.setData(recipesList);
        }

    }

    class RecipeTask extends AsyncTask<com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result, Void, Recipe> {

        @Override
        protected Recipe doInBackground(com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result... resultList) {
            // Only the first argument is read; onResponse passes exactly one result.
            com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result result = resultList[0];
            Log.d(LOG_TAG, "RecipeTask doInBackground " + result.id);
            // The raw web result is saved and then read back, so fetched entries have the same
            // Recipe form as database hits.
            mDatabaseHelper.addStaticJsonRecipe(result);
            return mDatabaseHelper.loadRecipeById(result.id);
        }

        @Override
        protected void onPostExecute(Recipe recipe) {
            Log.d(LOG_TAG, "RecipeTask onPostExecute " + recipe.getId());
            recipesList.add(recipe);
            // The adapter is refreshed after every fetched recipe, so fetched recipes show even
            // when another fetch fails.
            if (recipesList.size() == recipeIds.size()) {
                Log.d(LOG_TAG, "RecipeTask onPostExecute all loaded");
            }
            mRecipesAdapter.setData(recipesList);
        }
    }

    private void getRecipeFromWebService(String recipeId) {
        Call<com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result> mRecipeObjectCall = mWebservice.getResult("YOUR_CAPI_API_KEY", recipeId);
        mRecipeObjectCall.enqueue(new Callback<com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result>() {
            @Override
            public void onResponse(Call<com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result> call, Response<com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result> response) {
                Log.d(LOG_TAG, "onResponse");
                // An empty body ends here: no RecipeTask runs, and that recipe never joins the
                // list.
                if (response.body() == null) {
                    return;
                }
                // Storing and reloading happen in RecipeTask's background step, not in this
                // callback.
                RecipeTask recipeTask = new RecipeTask();
                recipeTask.execute(response.body());
            }

            @Override
            public void onFailure(Call<com.cyrolio.leckertagesrezepte.model.entities.rawRecipePOJOs.Result> call, Throwable t) {
                Log.d(LOG_TAG, "onFailure");
                // On failure the recipe is skipped, and a broadcast with this action is sent
                // through the injected Context.
                Intent intent = new Intent("com.cyrolio.leckertagesrezepte.common.CONTROLLER_CONTENT.BROADCAST");
                mContext.sendBroadcast(intent);
            }
        });
    }

    /**
     * The visible title comes from actionBarTitle instead.
     */
    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public String getTrackingName() {
        return TRACKING_NAME;
    }
}
