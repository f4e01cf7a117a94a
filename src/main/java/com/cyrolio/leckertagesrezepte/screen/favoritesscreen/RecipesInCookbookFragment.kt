/*
 * Shows the recipes of one cookbook in a swipeable list, with search, sort and filter, rename and
 * delete actions. The cookbook id comes from the fragment arguments and is handed to the view
 * model. The screen then renders whatever the view model's cookbook and recipes LiveData emit,
 * keeping the latest cookbook in mCookbook for the menu actions and swipe removal. The ad screen
 * follows the content permissions: it is created while ads are allowed and disposed when they are
 * not or when the view is destroyed. Preferences are loaded when the view is created and saved on
 * every pause.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.content.DialogInterface
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.base.BaseToolbarFragment
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.noteScreenResumed
import com.cyrolio.leckertagesrezepte.screen.showArticle
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.FragmentOnBackPressedListener
import com.cyrolio.leckertagesrezepte.util.SwipeController
import com.cyrolio.leckertagesrezepte.util.SwipeControllerActions
import com.cyrolio.utils.Option
import com.cyrolio.utils.getOrDefault
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.miguelcatalan.materialsearchview.MaterialSearchView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class RecipesInCookbookFragment : BaseToolbarFragment(),
        FragmentOnBackPressedListener {

    companion object {
        /**
         * Key under which createArguments stores the cookbook id as a Long; onViewCreated reads
         * the same key.
         */
        const val ARG_COOKBOOK = "cookbook"

        const val TAG = "CookBookListOfRecipesFragment"

        @JvmStatic
        fun createArguments(cookbook: Cookbook) = Bundle().apply {
            // Only the id travels in the bundle, not the cookbook itself; the view model resolves
            // it in select.
            putLong(ARG_COOKBOOK, cookbook.id.value)
        }
    }

    @Inject
    lateinit var viewModelFactory: RecipesInCookbookViewModel.Factory

    /**
     * The delegate is lazy, so the first access must come after injection has filled
     * viewModelFactory.
     */
    private val viewModel: RecipesInCookbookViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var permissionsProvider: ContentPermissions.Provider

    @Inject
    lateinit var leckerTracker: LeckerTracker

    private lateinit var listView: RecyclerView

    private lateinit var listAdapter: RecipesInCookbookAdapter

    private lateinit var searchView: MaterialSearchView

    /**
     * Owned by this fragment; it is null while ads are off or the view is gone, and is disposed in
     * onDestroyView or when permissions turn ads off.
     */
    private var mAdScreen: AdManager.Screen? = null

    private var mShowAds = false

    /**
     * Empty until the view model's cookbook emits, so the rename, delete and swipe-remove actions
     * do nothing before then.
     */
    private var mCookbook: Option<Cookbook> = Option.empty

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the search, sort, rename and
        // delete items do not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cookbook_list, container, false)
    }

    override fun onDestroyView() {
        // The field is cleared before dispose so it never points at a disposed screen.
        mAdScreen?.let {
            mAdScreen = null
            it.dispose()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fire-and-forget: the result and any error of loading are ignored here.
        viewModel.loadPreferences().subscribe()

        // Falls back to -1 only when there are no arguments at all; a bundle that lacks the key
        // makes getLong return 0 instead.
        viewModel.select(arguments?.getLong(ARG_COOKBOOK) ?: -1L)

        listAdapter = RecipesInCookbookAdapter().apply {
            onRecipeClickListener = {
                onRecipeSelected(it)
            }
        }

        // Each emission updates both the view model and the adapter; an existing ad screen is
        // reused, so repeated emissions with ads on never create a second one.
        permissionsProvider.contentPermissions.observe(viewLifecycleOwner) {
            viewModel.showAds = it.showAdvertisements
            mShowAds = it.showAdvertisements
            if (mShowAds) {
                if (mAdScreen == null) {
                    mAdScreen = getAdManager().newScreen()
                }
                listAdapter.adScreen = mAdScreen
            } else {
                listAdapter.adScreen = null
                mAdScreen?.let {
                    mAdScreen = null
                    it.dispose()
                }
            }
        }

        // An empty cookbook gives an empty title, because getOrDefault falls back to "".
        viewModel.cookbook.observe(viewLifecycleOwner) { cookbook: Option<Cookbook> ->
            mCookbook = cookbook

            actionBarTitle(cookbook.map { it.name }.getOrDefault(""))
        }

        listView = view.findViewById(R.id.cookbook_list_show_recipes_recycler)
        searchView = view.findViewById(R.id.search_view_cookbook)

        // Only the right-side action is handled: it removes the recipe from the cookbook directly,
        // and the adapter's list changes only through the recipes observer below.
        val controller = SwipeController(object : SwipeControllerActions() {
            override fun onRightClicked(position: Int) {
                // A null element at the swiped position, or no cookbook loaded yet, means nothing
                // is removed.
                listAdapter.getElementAt(position)?.let { recipeInCookbook ->
                    mCookbook.getOrNull()?.let {
                        it.remove(recipeInCookbook.recipe).subscribe()
                    }
                }
            }
        }, activity)

        listView.layoutManager = LinearLayoutManager(activity)
        listView.adapter = listAdapter
        // Draws the swipe action buttons below the swiped item
        listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                controller.onDraw(c)
            }
        })
        // The same controller serves as the ItemTouchHelper callback and as the painter in the
        // decoration above, so both see the same swipe state.
        val swipeHelper = ItemTouchHelper(controller)
        swipeHelper.attachToRecyclerView(listView)

        // Must run after searchView is assigned above, because it registers the listener on it.
        initSearch()

        viewModel.recipes.observe(viewLifecycleOwner) {
            listAdapter.elements = it
        }
    }

    override fun onResume() {
        super.onResume()

        noteScreenResumed(AdUnits.FAVORITES_AD_UNIT, null, true)
    }

    private fun actionBarTitle(title: String) {
        (activity as AppCompatActivity?)?.also {
            it.supportActionBar?.title = title
        }
    }

    override fun onPause() {
        // The ad screen is invalidated before the view model saves preferences, so the current
        // sort and filter choices persist across pauses.
        mAdScreen?.invalidate()

        viewModel.savePreferences().subscribe()

        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cookbook_list_of_recipes_menu, menu)
        // Relies on searchView having been assigned in onViewCreated; the lateinit field throws if
        // the menu is created first.
        searchView.setMenuItem(menu.findItem(R.id.action_search_cookbook))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                (activity as MainActivity).onBackPressed()
                true
            }
            R.id.action_sort_cookbook -> {
                showDisplayOptionsDialog()
                true
            }
            R.id.action_rename_cookbook -> {
                showRenameDialog()
                true
            }
            R.id.action_delete_cookbook -> {
                showDeleteDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showDisplayOptionsDialog() {
        // A local working copy that the dialog controls edit; the view model only sees it when the
        // confirm button is pressed, so cancelling discards every change.
        var options = viewModel.displayOptions

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(R.layout.fragment_filter)
            .setNegativeButton(resources.getString(R.string.cancel), null)
            .setPositiveButton(resources.getString(R.string.confirm)) { _: DialogInterface?, _: Int ->
                viewModel.apply(orderBy = options.orderBy, vegetarianOnly = options.vegetarianOnly, veganOnly = options.veganOnly)
            }
            .show()

        with(dialog) {
            // The views are looked up after show() because the dialog inflates its layout then;
            // the null-safe lets skip any control the layout lacks.
            val radioNewFirst = findViewById<RadioButton>(R.id.radio_button_new_first)
            radioNewFirst?.let {
                if (options.orderBy == RecipesInCookbookViewModel.OrderBy.DATE_NEWEST_FIRST) {
                    // Toggling an unchecked radio button checks it; only the button matching the
                    // current orderBy is toggled, so exactly one starts selected.
                    it.toggle()
                }
                it.setOnClickListener { _ ->
                    if (it.isChecked) {
                        options = options.copy(orderBy = RecipesInCookbookViewModel.OrderBy.DATE_NEWEST_FIRST)
                    }
                }
            }

            val radioOldFirst = findViewById<RadioButton>(R.id.radio_button_old_first)
            radioOldFirst?.let {
                if (options.orderBy == RecipesInCookbookViewModel.OrderBy.DATE_OLDEST_FIRST) {
                    it.toggle()
                }
                it.setOnClickListener { _ ->
                    if (it.isChecked) {
                        options = options.copy(orderBy = RecipesInCookbookViewModel.OrderBy.DATE_OLDEST_FIRST)
                    }
                }
            }

            val radioAz = findViewById<RadioButton>(R.id.radio_button_az)
            radioAz?.let {
                if (options.orderBy == RecipesInCookbookViewModel.OrderBy.TITLE_ASCENDING) {
                    it.toggle()
                }
                it.setOnClickListener { _ ->
                    if (it.isChecked) {
                        options = options.copy(orderBy = RecipesInCookbookViewModel.OrderBy.TITLE_ASCENDING)
                    }
                }
            }

            val radioZa = findViewById<RadioButton>(R.id.radio_button_za)
            radioZa?.let {
                if (options.orderBy == RecipesInCookbookViewModel.OrderBy.TITLE_DESCENDING) {
                    it.toggle()
                }
                it.setOnClickListener { _ ->
                    if (it.isChecked) {
                        options = options.copy(orderBy = RecipesInCookbookViewModel.OrderBy.TITLE_DESCENDING)
                    }
                }
            }

            val vegetarian = findViewById<CheckBox>(R.id.checkbox_filter_vegetarian)
            vegetarian?.let {
                // The checkbox is set directly from the current options rather than toggled, so it
                // reflects both true and false states.
                it.isChecked = options.vegetarianOnly
                it.setOnClickListener { _ ->
                    options = options.copy(vegetarianOnly = it.isChecked)
                }
            }

            val vegan = findViewById<CheckBox>(R.id.checkbox_filter_vegan)
            vegan?.let {
                it.isChecked = options.veganOnly
                it.setOnClickListener { _ ->
                    options = options.copy(veganOnly = it.isChecked)
                }
            }
        }
    }

    private fun initSearch() {
        searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Every keystroke re-filters by title through the view model; returning false
                // leaves the search view's own handling in place, while submit returns true to
                // consume the event.
                viewModel.apply(titlePattern = newText)
                return false
            }
        })
    }

    private fun showDeleteDialog() {
        // forEach runs its block only when a cookbook is loaded; with an empty Option no dialog
        // appears.
        mCookbook.forEach { cookbook ->
            val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.myDialog))
                .setMessage(getString(R.string.favorites_confirmation_dialog_delete_title, cookbook.name))
                .setPositiveButton(getString(R.string.favorites_edit_delete), { _: DialogInterface?, _: Int -> onDelete(cookbook) })
                .setNegativeButton(context?.getString(R.string.favorites_edit_cancel), null)
                .create()
            builder.show()
        }
    }

    private fun onDelete(cookbook: Cookbook) {
        // Once the delete signals through the subscribe callback, which runs on the main thread,
        // the screen leaves itself via the activity's back handling.
        cookbook.delete().observeOn(AndroidSchedulers.mainThread()).subscribe {
            requireActivity().let { (it as MainActivity).onBackPressed() }
        }
    }

    private fun doRename(cookbook: Cookbook, name: String): Single<Boolean> {
        // The result is moved to the main thread because callers update views and dismiss the
        // dialog with it.
        return cookbook.rename(name)
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun showRenameDialog() {
        mCookbook.forEach { cookbook ->
            val view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_enter_new_cookbook_name, null)
            val tlNewCookbookName = view.findViewById<TextInputLayout>(R.id.til_et_new_cookbook_name)
            val etNewCookbookName = view.findViewById<EditText>(R.id.et_new_cookbook_name)
            val dialog = MaterialAlertDialogBuilder(requireContext())
                .setView(view)
                .setTitle(R.string.cookbook_rename)
                .setPositiveButton(R.string.add_new_cookbook_ok, null)
                .setNegativeButton(R.string.add_new_cookbook_cancel) { di, _ -> di.cancel() }.show()


            // The field is prefilled with the current name and focused, and the soft keyboard is
            // forced visible so the user can edit at once.
            etNewCookbookName.setText(cookbook.name)
            etNewCookbookName.requestFocus()
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            // Any edit clears a previous rename error shown on the input layout.
            etNewCookbookName.addTextChangedListener {
                tlNewCookbookName.isErrorEnabled = false
            }

            // The positive button is wired here so the dialog stays open when renaming fails
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = etNewCookbookName.text.toString()
                // A result of true updates the toolbar title and closes the dialog; false shows
                // the error and keeps the dialog open for another try.
                doRename(cookbook, name)
                    .doOnSuccess { renamed ->
                        if (renamed) {
                            actionBarTitle(name)
                            dialog.dismiss()
                        } else {
                            tlNewCookbookName.isErrorEnabled = true
                        }
                    }
                    .subscribe()
            }
        }
    }

    private fun onRecipeSelected(recipe: RecipeSummary) {
        // Opens the selected recipe under the favourites tab.
        showArticle(recipe, MainActivity.Tab.FAVORITE)
    }

    override fun onBackPressed(): Boolean {
        // Returns false after closing an open search, and true when no search was open.
        return if (searchView.isSearchOpen) {
            searchView.closeSearch()
            false
        } else {
            true
        }
    }

    /**
     * The toolbar title comes from actionBarTitle once the cookbook loads, not from this value.
     */
    override fun getTitle(): String = ""
}
