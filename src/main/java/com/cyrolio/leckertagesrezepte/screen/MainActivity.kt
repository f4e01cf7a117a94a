/*
 * Hosts the app's screens under a bottom navigation bar, with one list of fragments per tab held
 * in stacks. Navigation calls such as pushFragments, showArticle and popFragments change a tab's
 * list and then call show(), which swaps the frame's fragment in one synchronous transaction.
 * Selecting a nav item reaches showTab through its listener, and reselecting it pops that tab back
 * to its root. A consent conductor lays its views over the root.
 */
package com.cyrolio.leckertagesrezepte.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.cyrolio.advertising.ixvalor.AdDeviceClass
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.pur.subscription.SubscriptionControl
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseActivity
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.database.Recipe
import com.cyrolio.leckertagesrezepte.databinding.ActivityMainBinding
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.domain.ContentUrl
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.network.NetworkModule
import com.cyrolio.leckertagesrezepte.network.Webservice
import com.cyrolio.leckertagesrezepte.screen.articles.ArticleScreenFragment
import com.cyrolio.leckertagesrezepte.screen.consent.PurConductor
import com.cyrolio.leckertagesrezepte.screen.views.VideoWebView
import com.cyrolio.leckertagesrezepte.settings.Settings
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.AdUtils
import com.cyrolio.leckertagesrezepte.util.FragmentOnBackPressedListener
import io.ixvalor.androidads.AdaAds
import java.io.File
import javax.inject.Inject

/**
 * The launcher activity. Each bottom-navigation tab keeps its own stack of fragments; the top of
 * the selected tab's stack is attached to the frame layout, the others are detached.
 */
class MainActivity : BaseActivity() {
    /**
     * menuId links each tab to its bottom-navigation item; the listeners find a tab by comparing
     * menuId with the item's id.
     */
    enum class Tab(val menuId: Int) {
        FEED(R.id.tab_feed),
        SEARCH(R.id.tab_search),
        FAVORITE(R.id.tab_favorite),
        SHOPPING(R.id.tab_shopping),
        SETTINGS(R.id.tab_settings);

        /**
         * fromName strips the tab_ prefix and uppercases the rest, so tab_search becomes SEARCH; a
         * name with no matching constant makes valueOf throw IllegalArgumentException.
         */
        companion object {
            /** The older tab names: "tab_feed", "tab_search", "tab_favorite", "tab_settings". */
            fun fromName(name: String): Tab = valueOf(name.removePrefix("tab_").uppercase())
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var leckerApplication: LeckerApplication
    @Inject
    lateinit var adUtils: AdUtils
    @Inject
    lateinit var databaseHelper: DatabaseHelper
    @Inject
    lateinit var settings: Settings
    @Inject
    lateinit var leckerTracker: LeckerTracker
    @Inject
    lateinit var webservice: Webservice
    @Inject
    lateinit var purConductorFactory: PurConductor.Factory
    @Inject
    lateinit var subscriptionControl: SubscriptionControl

    private lateinit var binding: ActivityMainBinding
    /**
     * stack() creates each list on first use, starting with the tab's root fragment; the pop paths
     * stop at one entry, so the root is never taken off.
     */
    private val stacks = HashMap<Tab, ArrayList<Fragment>>()
    var currentTab: Tab = Tab.FEED
        private set

    val adManager: AdManager by lazy { AdManager(this, AdDeviceClass.PHONE) }
    var purConductor: PurConductor? = null
        private set
    var chromeClient: VideoWebView.ChromeClient? = null
    private var videoWebView: VideoWebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // savedInstanceState is not passed on, so no fragments are restored from an earlier
        // instance and every tab starts again from its root fragment.
        super.onCreate(null)
        // Injection has to come before anything below reads the injected fields, such as adUtils
        // and purConductorFactory.
        LeckerApplication.get(this).component.injectMainActivity(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        adUtils.onActivityStart(this)

        // The listener answers true only when the item maps to a tab, since let on a found tab
        // yields the non-null Unit; an unknown item returns false and is not selected.
        binding.bnv.setOnItemSelectedListener { item ->
            Tab.values().firstOrNull { it.menuId == item.itemId }?.let { showTab(it) } != null
        }
        binding.bnv.setOnItemReselectedListener { item ->
            Tab.values().firstOrNull { it.menuId == item.itemId }?.let { popToRoot(it) }
        }
        // The extra must be an exact constant name such as SEARCH; Tab.valueOf throws for any
        // other string, the older tab_ names included.
        val start = intent?.getStringExtra(EXTRA_TAB)?.let { Tab.valueOf(it) } ?: Tab.FEED
        selectTab(start)

        val root = binding.root
        // The conductor gets two callbacks, one that adds a view to the root at full width and
        // height and one that removes it. It is initialized before its control is observed, and
        // each control value delivered to this activity is asked to collect consent.
        purConductor = purConductorFactory(this,
            { view -> root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) },
            { view -> root.removeView(view) }
        ).also { conductor ->
            conductor.initialize()
            conductor.control.observe(this) { it.collectConsent() }
        }
    }

    override fun onResume() {
        super.onResume()
        subscriptionControl.refresh()
    }

    /**
     * Returns a new fragment on each call; stack() calls it only when a tab's list is first made.
     */
    private fun rootFragment(tab: Tab): Fragment = when (tab) {
        Tab.FEED -> com.cyrolio.leckertagesrezepte.screen.feedscreen.FeedFragment()
        Tab.SEARCH -> com.cyrolio.leckertagesrezepte.screen.search.SearchFragment()
        Tab.FAVORITE -> com.cyrolio.leckertagesrezepte.screen.favoritesscreen.FavoritesAndCookbooksFragment()
        Tab.SHOPPING -> com.cyrolio.leckertagesrezepte.screen.shopping.ShoppingListFragment()
        Tab.SETTINGS -> com.cyrolio.leckertagesrezepte.screen.settings.SettingsFragment()
    }

    private fun stack(tab: Tab): ArrayList<Fragment> = stacks.getOrPut(tab) { arrayListOf(rootFragment(tab)) }

    private fun currentFragment(): Fragment? = stacks[currentTab]?.lastOrNull()

    /**
     * If removed is set, that fragment is dropped from the manager; otherwise the fragment now in
     * the frame is only detached and kept for later. next is then reattached if it is detached,
     * added if it is new, or left alone if it is already showing.
     */
    private fun show(next: Fragment, removed: Fragment? = null) {
        val tx = supportFragmentManager.beginTransaction()
        val previous = supportFragmentManager.findFragmentById(R.id.activity_main_frame_layout)
        if (removed != null) {
            tx.remove(removed)
        } else if (previous != null && previous !== next) {
            tx.detach(previous)
        }
        if (next.isDetached) tx.attach(next) else if (!next.isAdded) tx.add(R.id.activity_main_frame_layout, next)
        // commitNow runs the transaction before returning, so the next show() sees the updated
        // frame content and the current isDetached and isAdded flags.
        tx.commitNow()
    }

    /** Selects the tab's item; the item's listener then shows the top of the tab's stack. */
    fun selectTab(tab: Tab) {
        // When the item is already selected, the tab is shown here directly instead of through the
        // item listener.
        if (binding.bnv.selectedItemId != tab.menuId) {
            binding.bnv.selectedItemId = tab.menuId
        } else {
            showTab(tab)
        }
    }

    private fun showTab(tab: Tab) {
        currentTab = tab
        show(stack(tab).last())
    }

    /**
     * Each fragment above the root is removed in a transaction of its own: a stack of [root, A, B]
     * loses B and then A, and show() brings the root back.
     */
    private fun popToRoot(tab: Tab) {
        val stack = stack(tab)
        while (stack.size > 1) {
            val top = stack.removeAt(stack.size - 1)
            supportFragmentManager.beginTransaction().remove(top).commitNow()
        }
        show(stack.last())
    }

    fun pushFragments(tab: Tab, fragment: Fragment) {
        // Switching tabs first puts the other tab's top on screen, so show() below detaches that
        // fragment rather than the old tab's.
        if (tab != currentTab) {
            selectTab(tab)
        }
        stack(tab).add(fragment)
        show(fragment)
    }

    /**
     * The older form: with shouldAdd the fragment goes on top of the tab's stack, otherwise it
     * replaces the tab's current screen.
     */
    fun pushFragments(tab: String, fragment: Fragment, shouldAdd: Boolean) {
        val t = Tab.fromName(tab)
        // A stack holding only its root is pushed onto instead of replaced, so the root survives.
        // For example, [root, A] with shouldAdd false becomes [root, B], and A is removed from the
        // manager.
        if (shouldAdd || stack(t).size == 1) {
            pushFragments(t, fragment)
        } else {
            if (t != currentTab) selectTab(t)
            val stack = stack(t)
            val replaced = stack.removeAt(stack.size - 1)
            stack.add(fragment)
            show(fragment, replaced)
        }
    }

    fun popFragments() {
        val stack = stack(currentTab)
        // At a tab's root nothing happens; otherwise the top fragment is removed for good and the
        // one beneath it is shown again.
        if (stack.size > 1) {
            val top = stack.removeAt(stack.size - 1)
            show(stack.last(), top)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val current = currentFragment()
        // A listener answers false when it used the back press itself (e.g. to close its search).
        if (current is FragmentOnBackPressedListener && !current.onBackPressed()) {
            return
        }
        when {
            // The checks run in order. A set video web view with a chrome client gets
            // onHideCustomView; otherwise the tab's stack is popped, any other tab falls back to
            // the feed, and only at the feed root does the default handler run.
            videoWebView != null && chromeClient != null -> chromeClient?.onHideCustomView()
            (stacks[currentTab]?.size ?: 0) > 1 -> popFragments()
            currentTab != Tab.FEED -> selectTab(Tab.FEED)
            else -> @Suppress("DEPRECATION") super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            @Suppress("DEPRECATION") onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showArticle(recipe: RecipeSummary, tab: Tab) = pushFragments(tab, ArticleScreenFragment().apply {
        arguments = ArticleScreenFragment.createArguments(recipe, tab)
    })

    fun showArticle(id: ContentId, tab: Tab) = pushFragments(tab, ArticleScreenFragment().apply {
        arguments = ArticleScreenFragment.createArguments(id, tab)
    })

    /** The older recipe screen; a recipe now opens on the article screen. */
    fun showRecipeDetailFragment(recipeId: String, recipe: Recipe?, tab: String) {
        // An id that does not parse as given is retried with the capi: prefix, so 12345 may become
        // capi:12345; if both attempts fail, nothing opens.
        val id = ContentId.parse(recipeId) ?: ContentId.parse("capi:$recipeId") ?: return
        showArticle(id, Tab.fromName(tab))
    }

    /** Pages of the content site open on the article screen, every other address in a browser. */
    fun openArticleByURL(url: String, tab: Tab) {
        val uri = Uri.parse(url)
        val host = uri.host
        // A null host means a relative address; the site host or any subdomain of it also matches.
        // With a site host of a.b, x.a.b matches through the dot suffix, while xa.b does not.
        if (host == null || host == NetworkModule.siteHost() || host.endsWith("." + NetworkModule.siteHost())) {
            // The content API names a page by its path on the site.
            ContentUrl.fromValue(if (host == null) url else uri.path)?.let { showArticle(it, tab) }
        } else {
            try {
                // Any other host goes to an external viewer; when none is installed, nothing
                // happens.
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // No browser to take it.
            }
        }
    }

    fun showSearchResults(request: SearchRequest, tab: Tab) =
        pushFragments(tab, com.cyrolio.leckertagesrezepte.screen.search.SearchResultFragment.create(request, tab))

    /**
     * The recipe's identifier travels as its string form in EXTRA_RECIPE_ID.
     */
    fun startCookbookActivity(recipe: RecipeSummary) =
        startActivity(Intent(this, com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookActivity::class.java).putExtra(com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookActivity.EXTRA_RECIPE_ID, recipe.identifier.toString()))

    fun startCookbookActivity(recipeId: String) {
        val id = ContentId.parse(recipeId) ?: ContentId.parse("capi:$recipeId") ?: return
        startActivity(Intent(this, com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookActivity::class.java).putExtra(com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookActivity.EXTRA_RECIPE_ID, id.toString()))
    }

    fun startAddNewCookbookActivity() =
        startActivity(Intent(this, com.cyrolio.leckertagesrezepte.screen.cookbook.CookBookAddNewActivity::class.java))

    fun showCookBookListFragment(cookbook: com.cyrolio.leckertagesrezepte.domain.Cookbook) =
        pushFragments(Tab.FAVORITE, com.cyrolio.leckertagesrezepte.screen.favoritesscreen.RecipesInCookbookFragment().apply { arguments = com.cyrolio.leckertagesrezepte.screen.favoritesscreen.RecipesInCookbookFragment.createArguments(cookbook) })

    /** Opens a file of the content API, by its asset URL, in a viewer, which downloads it. */
    fun downloadAsset(id: String, filename: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(NetworkModule.assetUrl(id, filename))))
    }

    fun showPdfFile(file: File) {
        // The authority must match a FileProvider declared for the package, and the file must lie
        // in a path that provider is configured for, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No PDF viewer installed.
        }
    }

    fun noteScreenResumed(unit: String, url: String?, isIndex: Boolean) {
        val ads = AdaAds.getAdsInterface()
        // A null url skips setContentUrl; the page impression is recorded either way, after the
        // URL is set.
        url?.let { ads.setContentUrl(it) }
        ads.setNewPageImpression(unit, this)
    }

    fun showPurFaqScreen() =
        pushFragments(Tab.SETTINGS, com.cyrolio.leckertagesrezepte.screen.consent.PurFaqFragment())

    fun showPurShoppingScreen() =
        pushFragments(Tab.SETTINGS, com.cyrolio.leckertagesrezepte.screen.consent.SubscriptionFragment())

    fun setFullScreen(fullscreen: Boolean) {
        binding.bnv.visibility = if (fullscreen) View.GONE else View.VISIBLE
        findViewById<View>(R.id.toolbar).visibility = if (fullscreen) View.GONE else View.VISIBLE
    }

    fun setVideoWebView(view: VideoWebView) {
        // onBackPressed reads this view together with chromeClient to decide whether back goes to
        // onHideCustomView.
        videoWebView = view
    }

    companion object {
        /** Optional extra naming the tab to start on. */
        const val EXTRA_TAB = "tab"
    }
}
