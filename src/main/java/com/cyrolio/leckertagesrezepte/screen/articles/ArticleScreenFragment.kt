/*
 * Shows one article or recipe as a scrolling list of paragraph presentations supplied by
 * ArticleViewModel, with toolbar actions for favorites, sharing, printing, the shopping list and
 * external sharing, plus an action mode for selected ingredients. onCreate reads the arguments and
 * starts loading only when the retained view model is still empty. onViewCreated wires LiveData
 * observers that copy view model state into plain fields and invalidate the options menu, and
 * onPrepareOptionsMenu reads those fields. The ad screen is rebuilt whenever content permissions
 * or the share URL change. The inner Environment gives paragraph presenters navigation, ad
 * filling, dialogs and scrolling.
 */
package com.cyrolio.leckertagesrezepte.screen.articles

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrolio.advertising.ixvalor.AdArea
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.ixvalor.AdSlotKey
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.advertising.pur.EmbedPermissions
import com.cyrolio.advertising.pur.base.EmbedPermissionsRepository
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.base.BaseToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentArticleScreenBinding
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecipeDesignator
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Adapter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.noteScreenResumed
import com.cyrolio.leckertagesrezepte.screen.requireMainActivity
import com.cyrolio.leckertagesrezepte.screen.search.SearchFragment
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.AdvertisingId
import com.cyrolio.leckertagesrezepte.util.BringSupport
import com.cyrolio.leckertagesrezepte.util.SharingSupport
import com.cyrolio.leckertagesrezepte.util.ToastUtils
import com.cyrolio.utils.getOrDefault
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.ceil

class ArticleScreenFragment : BaseToolbarFragment() {
    companion object {
        const val TAG = "ArticleScreenFragment"

        /**
         * Builds the Bundle that parseArguments reads back; include_search is stored as true only
         * together with is_root, so isRoot=false with includeSearch=true stores false.
         */
        private fun makeArgs(rid: String, tab: MainActivity.Tab, isRoot: Boolean, includeSearch: Boolean): Bundle {
            return Bundle().apply {
                putString("recipe_id", rid)
                putString("tab", tab.name)
                putBoolean("is_root", isRoot)
                putBoolean("include_search", isRoot && includeSearch)
            }
        }

        /**
         * Each overload reduces its reference to a string that onCreate passes unchanged to
         * viewModel.load, so that string must be in a form load accepts.
         */
        fun createArguments(recipe: RecipeDesignator, tab: MainActivity.Tab, isRoot: Boolean = false, includeSearch: Boolean = false): Bundle {
            return makeArgs(recipe.identifier.toString(), tab, isRoot, includeSearch)
        }

        fun createArguments(recipe: Identifier, tab: MainActivity.Tab, isRoot: Boolean = false, includeSearch: Boolean = false): Bundle {
            return makeArgs(recipe.toString(), tab, isRoot, includeSearch)
        }

        fun createArguments(recipe: ContentId, tab: MainActivity.Tab, isRoot: Boolean = false, includeSearch: Boolean = false): Bundle {
            return makeArgs(recipe.toString(), tab, isRoot, includeSearch)
        }
    }

    /**
     * Parsed view of the fragment arguments, with defaults already applied.
     */
    private data class Arguments(val recipeId: String, val isRoot: Boolean, val includeSearch: Boolean, val tab: MainActivity.Tab)

    /**
     * The root check wins over the recipe check; anyRecipes stays false until recipeCount first
     * emits, so a non-root screen starts with the content title and updateTitle switches it later.
     */
    override fun getTitle(): String {
        return getString(when {
            this.isRoot -> R.string.article_root_title
            anyRecipes -> R.string.article_recipe_title
            else -> R.string.article_content_title
        })
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window,
     * which is why every observer that touches it uses viewLifecycleOwner.
     */
    private var mBinding: FragmentArticleScreenBinding? = null
    private val binding get() = mBinding!!

    @Inject
    lateinit var viewModelFactory: ArticleViewModel.Factory
    /**
     * The factory is read lazily on first access, so injection must already be done when onCreate
     * first touches viewModel.
     */
    internal val viewModel: ArticleViewModel by viewModels { viewModelFactory }
    private lateinit var tab: MainActivity.Tab

    @Inject
    lateinit var contentPermissionsProvider: ContentPermissions.Provider

    @Inject
    lateinit var embedPermissionStore: EmbedPermissionsRepository

    /**
     * Read from the view model rather than the arguments, because the arguments are applied only
     * on the first load and the view model outlives recreation.
     */
    private val isRoot: Boolean get() = viewModel.isRoot

    /**
     * Fallback ad context, replaced by the share URL when one is known; here it only appears in
     * log output.
     */
    private var mAdUrl: String = "site:www.recipes.example"
    /**
     * Null whenever ads are not allowed; fillAdArea then clears areas instead of filling them.
     */
    private var adScreen: AdManager.Screen? = null

    @Inject
    lateinit var mTracker: LeckerTracker

    @Inject
    lateinit var mIvwTracker: IOLTracker

    @Inject
    lateinit var mAdvertisingId: AdvertisingId

    @Inject
    lateinit var sharingSupport: SharingSupport

    @Inject
    lateinit var mBringSupport: BringSupport

    /**
     * These fields cache the latest LiveData values because onPrepareOptionsMenu runs
     * synchronously and cannot observe anything itself.
     */
    private var favorite: Boolean = false
    private var summary: RecipeSummary? = null
    private var shareUrl: String? = null

    private var anyRecipes: Boolean = false
    private var singleRecipe: Boolean = false

    private lateinit var adapter: Adapter

    /**
     * Non-null while the ingredient action mode is shown; selectionSize is the last emitted
     * selection count, read by onPrepareActionMode.
     */
    private var actionMode: ActionMode? = null
    private var selectionSize: Int = 0

    /**
     * Missing recipe_id falls back to "url:/" and a missing tab to FEED; a tab name that is not a
     * Tab constant makes valueOf throw IllegalArgumentException.
     */
    private fun parseArguments(): Arguments {
        val isRoot: Boolean = arguments?.getBoolean("is_root") ?: false
        val recipeId: String = arguments?.getString("recipe_id") ?: "url:/"
        val includeSearch: Boolean = if (isRoot) arguments?.getBoolean("include_search") ?: false else false
        val tab: String? = arguments?.getString("tab")
        return Arguments(recipeId, isRoot, includeSearch, tab?.let { MainActivity.Tab.valueOf(it) } ?: MainActivity.Tab.FEED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = parseArguments()

        tab = arguments.tab

        // An empty initialId means nothing has been loaded yet; after recreation the retained view
        // model keeps whatever content replaceContent loaded, instead of resetting it to the
        // argument recipe.
        if (viewModel.initialId.isEmpty()) {
            viewModel.isRoot = arguments.isRoot
            viewModel.includeSearch = arguments.isRoot && arguments.includeSearch

            viewModel.load(arguments.recipeId)
        }

        // Root screens get no options menu at all.
        setHasOptionsMenu(!viewModel.isRoot)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentArticleScreenBinding.inflate(inflater, container, false)
        mBinding = b
        return b.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Root screens hide their own app bar; other screens use the activity action bar with up
        // navigation and no shadow.
        if (viewModel.isRoot) {
            binding.appBar.visibility = View.GONE
        } else {
            getMainActivity()?.supportActionBar.also {
                it?.setDisplayHomeAsUpEnabled(!isRoot)
                it?.elevation = 0.0F
            }
        }

        // Any previous ad screen is disposed before a new one is created, so at most one screen is
        // held and a screen is dropped as soon as ads are no longer allowed.
        contentPermissionsProvider.contentPermissions.observe(viewLifecycleOwner, { permissions ->
            viewModel.contentPermissions = permissions
            if (permissions.showAdvertisements) {
                adScreen?.dispose();
                adScreen = getAdManager().newScreen()

                Log.i("article", "creating ad-screen with URL: $mAdUrl")
            } else {
                adScreen?.dispose()
                adScreen = null
            }
        })

        // Forwards the advertising id to the view model whenever it becomes known or changes.
        mAdvertisingId.observe(viewLifecycleOwner) { rawId ->
            viewModel.advertisingId = rawId
        }

        // Initial presentations are set synchronously so content kept by the view model appears
        // before the presentations LiveData delivers.
        adapter = Adapter(Environment()).apply {
            setInitialElements(viewModel.initialPresentations)
        }

        with(binding.content) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ArticleScreenFragment.adapter
        }

        // Each emission replaces the adapter's whole element list.
        viewModel.presentations.observe(viewLifecycleOwner) { presentations ->
            adapter.elements = presentations
        }

        // LOADING leaves every visibility as it is; only Failed and READY hide the progress view.
        viewModel.loadState.observe(viewLifecycleOwner) { status ->
            when (status) {
                is LoadState.LOADING -> {
                }
                is LoadState.Failed -> {
                    binding.progress.visibility = View.GONE
                    binding.message.visibility = View.VISIBLE
                    binding.content.visibility = View.GONE

                    binding.message.text = "Es ist ein Fehler aufgetreten. Versuche es später noch einmal."
                }
                is LoadState.READY -> {
                    binding.progress.visibility = View.GONE
                    binding.message.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE
                }
            }
        }

        // This observer and the next three each update a cached field and then invalidate the menu
        // so onPrepareOptionsMenu shows the new state.
        viewModel.favorite.observe(viewLifecycleOwner) { b ->
            favorite = b
            updateToolbarActions()
        }

        viewModel.summary.observe(viewLifecycleOwner) { opt ->
            summary = opt.getOrNull()
            updateToolbarActions()
        }

        // A new share URL gives a new ad context, so the ad screen is always dropped and only
        // rebuilt when the current permissions allow ads; an empty Optional falls back to the
        // default context.
        viewModel.shareUrl.observe(viewLifecycleOwner) { opt ->
            shareUrl = opt.getOrNull()
            mAdUrl = opt.getOrDefault("site:www.recipes.example")
            adScreen?.dispose()
            adScreen = null
            if (viewModel.contentPermissions.showAdvertisements) {
                Log.i("article", "creating ad-screen with URL: $mAdUrl")
                adScreen = getAdManager().newScreen()
            }
            updateToolbarActions()
        }

        // For example, count 2 gives anyRecipes true and singleRecipe false: print and shopping
        // list show, while action_bring stays hidden.
        viewModel.recipeCount.observe(viewLifecycleOwner) { count ->
            singleRecipe = count == 1
            anyRecipes = count > 0
            updateToolbarActions()
            updateTitle()
        }

        // selectionSize is stored before invalidate so onPrepareActionMode sees the new count.
        // Going from 0 to 3 starts the mode, 3 to 2 invalidates it to refresh the title, and 2 to
        // 0 finishes it, which runs onDestroyActionMode.
        viewModel.selectionSize.observe(viewLifecycleOwner) { size ->
            actionMode.let { mode ->
                selectionSize = size
                if (mode == null) {
                    if (size > 0) {
                        actionMode = requireMainActivity().startSupportActionMode(actionModeCallback)
                    }
                } else {
                    if (size == 0) {
                        mode.finish()
                    } else {
                        mode.invalidate()
                    }
                }
            }
        }

        // Passes the ad unit together with the URL and index flag from the view model to
        // noteScreenResumed.
        viewModel.advertisementInfo.observe(viewLifecycleOwner) { info ->
            noteScreenResumed(AdUnits.ARTICLE_AD_UNIT, info.url,
                    info.isIndex)
        }

        // EMPTY sends nothing; Content sends one IOL event and one view event, with an empty page
        // path sent as "undefined".
        viewModel.trackingInfo.observe(viewLifecycleOwner) { info ->
            when (info) {
                ArticleViewModel.TrackingInfo.EMPTY -> {
                }
                is ArticleViewModel.TrackingInfo.Content -> {
                    mIvwTracker.sendIOLEvent(if (info.isArticle) "LE_Rezepte_Einzel" else "LE_Suche")

                    mTracker.newViewEvent(if (info.isArticle) "Rezept" else "Rezeptsuche")
                            .pagePath(info.pagePath.let { pagePath -> if (pagePath.isEmpty()) { "undefined" } else { pagePath} })
                            .articleId(info.nodeId)
                            .contentTitle(info.contentTitle)
                            .isCoCoContent(info.isCoCoContent)
                            .hasAffiliateLinks(info.hasAffiliateLinks)
                            .send()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.recipe_detail_menu, menu)
    }

    /**
     * Favorites needs both a summary and at least one recipe, and its icon shows the cached
     * favorite state; action_bring needs a summary and exactly one recipe.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_favorites)?.let {
            if (summary != null && anyRecipes) {
                with(it) {
                    setVisible(true)
                    setIcon(
                            if (favorite) R.drawable.ic_favorite_on_toolbar
                            else R.drawable.ic_favorite_off_toolbar)
                }
            } else {
                it.setVisible(false)
            }
        }
        menu.findItem(R.id.action_print)?.let {
            it.setVisible(anyRecipes)
        }
        menu.findItem(R.id.action_share)?.let {
            it.setVisible(shareUrl != null)
        }
        menu.findItem(R.id.action_bring)?.let {
            it.setVisible(summary != null && singleRecipe)
        }
        menu.findItem(R.id.action_shopping_list)?.let {
            it.setVisible(anyRecipes)
        }
    }

    /**
     * Returns true for every item handled here; unknown items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (activity as MainActivity).onBackPressed()
            }
            R.id.action_shopping_list -> {
                copyIngredientsToShoppingList {
                    viewModel.copyAllIngredientsToShoppingList()
                }
            }
            R.id.action_favorites -> {
                startCookbookWorkflow()
            }
            R.id.action_share -> {
                shareRecipeUrl()
            }
            R.id.action_print -> {
                generatePrintVersion()
            }
            R.id.action_bring -> {
                shareWithBring()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * onErrorComplete turns a failure into completion after it is logged, so the bare subscribe()
     * never gets an error to pass to the RxJava global handler.
     */
    private fun shareWithBring() {
        with(requireContext()) {
            viewModel.shareWithBring(context = this)
                    .doOnError { t ->
                        Log.e(TAG, "sharing with Bring failed", t)
                    }
                    .onErrorComplete()
                    .subscribe()
        }

    }

    /**
     * Does nothing when no view exists, because it goes through mBinding rather than binding.
     */
    fun jumpToTop() {
        mBinding?.let {
            it.content.layoutManager?.scrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Finishing the action mode here runs onDestroyActionMode, so leaving the screen also clears
     * the ingredient selection.
     */
    override fun onPause() {
        adScreen?.invalidate()
        actionMode?.finish()
        super.onPause()
    }

    /**
     * Drives the ingredient selection mode started by the selectionSize observer.
     */
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {

            mode.menuInflater.inflate(R.menu.article_ingredient_action_mode_menu, menu)

            return true
        }

        // The title is rebuilt on every call; the result is true only when the copy item's enabled
        // state actually changed, for example from disabled at 0 to enabled at 1.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.findItem(R.id.copy_to_shopping_list).let {menuItem ->
                val olde = menuItem.isEnabled
                val newe = selectionSize > 0;

                mode.title =  when (val count = selectionSize) {
                    0 -> getString(R.string.recipe_ingredient_mode_0_selected)
                    1 -> getString(R.string.recipe_ingredient_mode_1_selected)
                    else -> getString(R.string.recipe_ingredient_mode_n_selected, count)
                }


                return if (olde == newe) false else {
                    menuItem.isEnabled = newe
                    true
                }
            }
        }

        // The copy is started before finish(), and finish() then deselects all ingredients through
        // onDestroyActionMode.
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

            return if (item.itemId == R.id.copy_to_shopping_list) {

                copyIngredientsToShoppingList {
                    viewModel.copySelectedIngredientsToShoppingList()
                }

                mode.finish()

                true
            } else
                false
        }

        // Clearing actionMode lets the next nonzero selection start a fresh mode.
        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            viewModel.deselectAllIngredients()
        }
    }

    /**
     * Gives paragraph presenters access to this fragment's services; activity and binding are
     * resolved on each call, so calls need an attached fragment and, for the jump methods, a live
     * view.
     */
    private inner class Environment: Presenter.RunTimeEnvironment {

        /**
         * The permission change runs on the IO scheduler and its result is not observed here.
         */
        override fun enableEmbeds(vendor: EmbedPermissions.Vendor) {
            embedPermissionStore.allow(vendor).subscribeOn(Schedulers.io()).subscribe()
        }

        override fun disableEmbeds(vendor: EmbedPermissions.Vendor) {
            embedPermissionStore.deny(vendor).subscribeOn(Schedulers.io()).subscribe()
        }

        override val tracker: LeckerTracker
            get() = mTracker


        override val activity: MainActivity
            get() = requireMainActivity()

        /**
         * Screen width in dp, rounded up: 1080 px at density 2.625 gives 411.43, then 412. It is
         * computed once, on first use.
         */
        private val mScreenWidth: Int by lazy {
            val dm = activity.resources.displayMetrics
            ceil(dm.widthPixels / dm.density).toInt()
        }

        override val screenWidth: Int
            get() = mScreenWidth

        /**
         * Without an ad screen the area is cleared, so no old ad stays visible after ads are
         * turned off.
         */
        override fun fillAdArea(area: AdArea, slot: Iterable<AdSlotKey>) {
            adScreen.let { screen ->
                if (screen == null) {
                    area.clear()
                } else {
                    area.fill(slot, screen)
                }
            }
        }

        override fun showPersonCountDialog(currentValue: Int, unit: String, onSubmit: (Int) -> Unit) {
            this@ArticleScreenFragment.showPersonCountDialog(
                    currentValue = currentValue,
                    unit = unit,
                    onSubmit = onSubmit
            )
        }

        /**
         * Navigation keeps the current tab, so opened articles stack in the same tab.
         */
        override fun showArticle(reference: ContentId) {
            requireMainActivity().showArticle(reference, tab)
        }

        override fun showReferent(url: String) {
            requireMainActivity().openArticleByURL(url, tab)
        }

        override fun submitSearch(request: SearchRequest) {
            requireMainActivity().showSearchResults(request, tab)
        }

        /**
         * Reloads content in this fragment instead of opening a new screen; the "url:" prefix is
         * the same form as the default recipe id.
         */
        override fun replaceContent(url: String) {
            viewModel.load("url:$url")
        }

        override fun replaceContent(cid: ContentId) {
            viewModel.load(cid.toString())
        }

        override fun downloadAsset(id: String, filename: String) {
            requireMainActivity().downloadAsset(id, filename)
        }

        override fun showSearch() {
            requireMainActivity().pushFragments(MainActivity.Tab.SEARCH, SearchFragment())
        }

        override fun updateDisplay() {
            viewModel.updateDisplay()
        }

        /**
         * An unknown anchor yields null and nothing scrolls; offset 0 puts the target item at the
         * top of the list.
         */
        override fun jumpTo(anchor: String) {
            viewModel.getPresentationIndexByAnchor(anchor = anchor)?.let { index ->
                val manager = binding.content.layoutManager as LinearLayoutManager

                manager.scrollToPositionWithOffset(index, 0);
            }
        }

        /**
         * Scrolls to the position that findNthMatchingPresentation returns for n and the test;
         * when it returns null, nothing scrolls.
         */
        override fun jumpToNthMatch(n: Int, test: (Presentation<*>) -> Boolean) {
            viewModel.findNthMatchingPresentation(n, test)?.let { index ->
                val manager = binding.content.layoutManager as LinearLayoutManager

                manager.scrollToPositionWithOffset(index, 0);
            }
        }
    }

    /**
     * Does nothing until a summary has arrived.
     */
    private fun startCookbookWorkflow() {
        summary?.let { recipeSummary: RecipeSummary ->
            requireMainActivity().startCookbookActivity(recipeSummary)
        }
    }

    /**
     * A successful generation opens the PDF in the activity; failures are only logged, and both
     * subscribe handlers are empty.
     */
    private fun generatePrintVersion() {
        with(requireContext()) {
            viewModel.generatePrintVersion(context = this)
                    .doOnSuccess { pdfFile ->
                        requireMainActivity().showPdfFile(pdfFile)
                    }
                    .doOnError { t ->
                        Log.e(TAG, "generating print version failed", t)
                    }.subscribe({
                    }, {
                    })
        }

    }

    /**
     * Does nothing while no share URL is known; sharing errors are logged and turned into
     * completion.
     */
    private fun shareRecipeUrl() {
        shareUrl?.let { shareUrl: String ->
            with(requireContext()) {
                sharingSupport.shareText(text = shareUrl, context = this).doOnError { throwable ->
                    Log.e(TAG, "sharing recipe URL failed", throwable)
                }
                        .onErrorComplete()
                        .subscribe()
            }
        }
    }

    /**
     * trigger supplies the number of copied ingredients; filter drops 0 so nothing copied shows no
     * toast, 1 uses the singular text, and 5 uses the plural text with the formatted count.
     */
    private fun copyIngredientsToShoppingList(trigger: () -> Maybe<Int>) {
        trigger()
                .filter { count -> count > 0 }
                .doOnSuccess { count ->
                    with(requireContext()) {
                        ToastUtils.showWhiteToastOnBlackBackground(requireContext(), when (count) {
                            1 -> getString(R.string.recipe_detail_toast_ingredients_one)
                            else -> getString(R.string.recipe_detail_toast_ingredients_from_two_to_twelve,
                                    ToastUtils.formatItemCount(this, count))
                        }, this@ArticleScreenFragment)
                    }
                }
                .subscribe({
                }, { t ->
                    Log.e(TAG, "copying ingredients to shopping list failed", t)
                }, {
                })
    }

    /**
     * Invalidating the options menu makes onPrepareOptionsMenu run again and read the cached
     * fields.
     */
    private fun updateToolbarActions() {
        getMainActivity()?.invalidateOptionsMenu()
    }

    /**
     * Re-evaluates getTitle so the title follows anyRecipes and isRoot.
     */
    private fun updateTitle() {
        getMainActivity()?.supportActionBar?.title = getTitle()
    }

    /**
     * Accepts whole numbers from 1 to 255: "abc" shows the not-a-number error, "0" or "300" the
     * range error, and "4" closes the dialog and calls onSubmit(4).
     */
    @SuppressLint("InflateParams")
    private fun showPersonCountDialog(currentValue: Int, unit: String, onSubmit: (Int) -> Unit) {
        // Inflated without a parent because the dialog supplies one through setView.
        val layout = LayoutInflater.from(context).inflate(R.layout.alert_dialog_set_person_count, null)

        val textInputLayout = layout.findViewById<TextInputLayout>(R.id.til_et_new_cookbook_name)
        val editText = layout.findViewById<EditText>(R.id.count)


        // The positive button gets a null listener here and a real one after show(), because the
        // default listener would close the dialog even on invalid input.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(layout)
            .setTitle(unit)
            .setPositiveButton(R.string.add_new_cookbook_ok, null)
            .setNegativeButton(R.string.add_new_cookbook_cancel, DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            })
            .show()

        editText.setText(currentValue.toString())
        editText.requestFocus()

        // Keeps the keyboard open for the focused field.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // Clear any previous validation error once the input changes
        editText.addTextChangedListener(afterTextChanged = {
            textInputLayout.error = null
        })

        // getButton returns the button only after show(), so this must stay after the dialog is
        // shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            editText.text.toString().toIntOrNull().also { number ->

                if (number == null) {
                    textInputLayout.error = getString(R.string.recipe_person_count_error_not_a_number)
                } else {
                    if (number < 1 || number > 255) {
                        textInputLayout.error = getString(R.string.recipe_person_count_error_out_of_range)
                    } else {
                        dialog.dismiss()
                        onSubmit(number)
                    }
                }
            }
        }
    }

    /**
     * With a null component nothing is injected, and the lateinit fields stay unset.
     */
    override fun injectSelf(component: AppComponent?) {
        component?.inject(this)
    }
}
