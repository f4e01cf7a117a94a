/*
 * Shows a titled list of recipe summaries whose IDs and screen title are passed in as fragment
 * arguments, with ad slots handed to the list adapter. onCreate reads the arguments. onViewCreated
 * wires the adapter, an ad screen that follows the content permissions, and a combined LiveData
 * that tags each loaded summary with its favourite state. onStart calls reload, which fetches the
 * summaries off the main thread and publishes them into the recipes LiveData. The load is kept in
 * mLoad and disposed in onStop, so every start fetches again. The ad screen is kept in mAdScope
 * and disposed when ads are switched off or the view is destroyed.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.packages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.AdPlacement
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment
import com.cyrolio.leckertagesrezepte.database.AppDatabase
import com.cyrolio.leckertagesrezepte.database.dao.CookbookDao
import com.cyrolio.leckertagesrezepte.databinding.FragmentRecipePackageBinding
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.noteScreenResumed
import com.cyrolio.leckertagesrezepte.screen.views.SpacingItemDecoration
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.utils.livedata.combine
import com.google.common.collect.ImmutableList
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PackageContentFragment : TrackedToolbarFragment() {
    private lateinit var binding: FragmentRecipePackageBinding
    private var mAdapter: PackageContentAdapter? = null

    @Inject
    lateinit var cookbooks: CookbookDao

    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var iolTracker: IOLTracker

    @Inject
    lateinit var repository: RecipeRepository

    @Inject
    lateinit var contentPermissions: ContentPermissions.Provider

    private var mAdScope: AdManager.Screen? = null
    /**
     * Holds the loaded summaries sorted by title; only reload writes it, on the main thread, and
     * the combine in onViewCreated reads it.
     */
    private val recipes = MutableLiveData<List<RecipeSummary>>()
    /**
     * Recipe ID strings from the arguments; their count is compared with the loaded count to
     * detect recipes that failed to load.
     */
    private var mRecipes = ImmutableList.of<String>()
    private var mTitle: String = ""
    private var mLoad: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty list, so loadRecipes then emits an empty list.
        mRecipes = ImmutableList.copyOf(arguments?.getStringArrayList("recipes") ?: emptyList())
        // The default applies only when the key is absent; the !! throws if the fragment has no
        // arguments at all, so it must be built with create.
        mTitle = arguments?.getString("title", "Paketinhalt")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecipePackageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached and its ad screen cleared before the screen is disposed, so the
        // adapter never holds a disposed screen.
        binding.recipePackageRecipesList.adapter = null
        mAdapter?.let { adapter ->
            mAdapter = null
            adapter.setAdScreen(null)
        }
        mAdScope?.let { screen ->
            mAdScope = null
            screen.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iolTracker.sendIOLEvent("LE_Rezeptpaket")

        val adapter = PackageContentAdapter()
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter.setOnBookmarkClick(this::onBookmarkClicked)
        adapter.setOnItemClick(this::onItemClicked)

        // Three slots for the package ad unit, each pairing an index with a placement.
        val adChoicesMapping = ImmutableList.of(
            AdSlotKey.index(AdUnits.PACKAGE_AD_UNIT, 1, AdPlacement.TOP),
            AdSlotKey.index(AdUnits.PACKAGE_AD_UNIT, 10, AdPlacement.FIRST_MIDDLE),
            AdSlotKey.index(AdUnits.PACKAGE_AD_UNIT, 2, AdPlacement.MIDDLE),
        )
        adapter.setAdChoices(adChoicesMapping)

        mAdapter = adapter

        contentPermissions.contentPermissions.observe(viewLifecycleOwner) { cp ->
            // abbrechen, wenn die Ads ausgeschaltet werden müssen
            if (cp.showAdvertisements) {
                // Reuses an existing screen, so repeated emissions with ads enabled do not create
                // a second one.
                mAdScope = mAdScope ?: getAdManager().newScreen()
            } else {
                mAdScope?.let { scope ->
                    mAdScope = null
                    scope.dispose()
                }
            }
            // Runs on every emission, so the adapter always gets the current screen, or null when
            // ads are off.
            mAdapter?.setAdScreen(mAdScope)
            mAdapter?.setShowAds(cp.showAdvertisements)
        }

        binding.recipePackageRecipesList.let { list ->
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = mAdapter
            list.addItemDecoration(
                SpacingItemDecoration(
                    0,
                    0,
                    0,
                    list.context.resources.getDimensionPixelSize(R.dimen.Feed_ListSpacing)
                )
            )
        }
        // Pairs each summary with whether its externalId is in the favourites set; for summaries A
        // and B with only B's ID favourited, the items are (A, false) and (B, true), in the loaded
        // title order.
        combine(recipes, database.favorites().liveFavorites()) { items: List<RecipeSummary>?, favs: Set<Identifier> ->
            val l2 = ImmutableList.builder<PackageContentItem>()
            for(item in items!!.asSequence()) {
                l2.add(PackageContentItem(item, favs.contains(item.externalId)))
            }
            return@combine l2.build()
        }.observe(viewLifecycleOwner) {
            mAdapter?.setItems(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The toolbar up button acts as back and consumes the event.
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        noteScreenResumed(AdUnits.PACKAGE_AD_UNIT, isIndex = true)
    }

    override fun onStart() {
        super.onStart()
        // Loading here, paired with disposal in onStop, makes a return to the screen fetch again.
        reload()
    }

    override fun onStop() {
        // Cancels an in-flight load, so no toast or LiveData write happens while stopped.
        mLoad?.dispose()
        mLoad = null
        super.onStop()
    }

    private fun onItemClicked(item: RecipeSummary) {
        // Does nothing when getMainActivity returns null.
        getMainActivity()?.showArticle(item, MainActivity.Tab.SETTINGS)
    }

    private fun onBookmarkClicked(item: RecipeSummary) {
        getMainActivity()?.let { act ->
            act.startCookbookActivity(item)
        }
    }

    private fun reload() {
        // Disposes any earlier load, so only one load at a time can write recipes.
        mLoad?.dispose()
        mLoad = loadRecipes()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Failed recipes are dropped in loadRecipes, so a shorter result means some
                // failed; with 5 IDs and 4 loaded the toast shows, but only while a context is
                // attached.
                if (it.size < mRecipes.size) {
                    context?.let { ctx ->
                        Toast.makeText(ctx, R.string.settings_could_not_load_all_package_recipes, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            .doOnSuccess { recipes.value = it }
            .subscribe()
    }

    private fun loadRecipes(): Single<List<RecipeSummary>> {
        // Each recipe error is logged and turned into completion, so one failure drops that recipe
        // instead of failing the whole Single. flatMap does not keep input order, so the collected
        // list is sorted by title at the end. The work is subscribed on the io scheduler, and
        // reload moves the result to the main thread.
        return Observable.fromIterable(mRecipes)
            .map { CapiId.invoke(it) }
            .flatMap { repository.summary(it).doOnError { _ -> Log.e("pkgcontent", "failed to load recipe $it") }.onErrorComplete().toObservable() }
            .collect({ ImmutableList.builder<RecipeSummary>() }, { list, rec -> list.add(rec) })
            .map { it.build() }
            .map { list -> ImmutableList.sortedCopyOf(Comparator.comparing(RecipeSummary::title), list) as List<RecipeSummary> }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * Builds the arguments that onCreate reads; the IDs are copied into an ArrayList because
         * putStringArrayList takes one.
         */
        fun create(recipes: List<String>, title: String): PackageContentFragment {
            return PackageContentFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putStringArrayList("recipes", ArrayList(recipes))
                }
            }
        }
    }

    /**
     * The title comes from the arguments, or the default set in onCreate.
     */
    override fun getTitle(): String {
        return mTitle
    }

    override fun getTrackingName(): String {
        return "Rezeptpaket"
    }

    override fun injectSelf(component: AppComponent?) {
        // Injection runs only for a non-null component; otherwise the lateinit fields stay unset
        // and throw on first access.
        component?.inject(this)
    }
}
