/*
 * Lets the user put one recipe into an existing or a new cookbook, or take it out of one, and
 * keeps the recipe's favorite flag and each cookbook's cover image in step with those changes.
 * onViewCreated reads the recipe id and starts a chain of AsyncTasks: GetRecipeTask loads the
 * recipe into mRecipe, GetCookBookNamesTask fills mCookBookNames, and GetCookBooksForRecipeIdTask
 * finally calls setViews. setViews shows either the name entry (no cookbooks yet) or a horizontal
 * list driven by CookBooksAdapter. The adapter reports choices back through the CookbookListener
 * callbacks. Adding or removing writes through DatabaseHelper and then reruns the load chain, so
 * the screen is rebuilt from the database after every change.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.database.CookBook
import com.cyrolio.leckertagesrezepte.database.CookBookName
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.database.Recipe
import com.cyrolio.leckertagesrezepte.databinding.FragmentCookbookAddBinding
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.ToastUtils
import com.cyrolio.leckertagesrezepte.util.UtilImage
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.cyrolio.leckertagesrezepte.viewmodel.CookBooksViewModel
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Acts as the adapter's CookbookListener, so the list's taps land in the onSelected and
 * onUnselected callbacks below.
 */
class CookBookFragment : BaseFragment(), CookBooksAdapter.CookbookListener {

    lateinit var binding: FragmentCookbookAddBinding

    /**
     * Cleared and refilled on every pass of the load chain, so reloading never piles up duplicate
     * names.
     */
    private val mCookBookNames: MutableList<CookBookName> = mutableListOf()

    @JvmField
    @Inject
    var picasso: Picasso? = null

    @JvmField
    @Inject
    var databaseHelper: DatabaseHelper? = null

    @JvmField
    @Inject
    var mLeckerTracker: LeckerTracker? = null

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Obtained with the activity as owner, so this instance is shared with anything else scoped to
     * the same activity.
     */
    private var cookBooksViewModel: CookBooksViewModel? = null
    /**
     * Stays null until setViews finds at least one cookbook name; the close button uses that to
     * tell whether a list was ever shown.
     */
    private var mCookBooksAdapter: CookBooksAdapter? = null

    /**
     * Read from the fragment arguments in onViewCreated and passed unchanged to every database
     * task.
     */
    private var mRecipeId: String? = null
    /**
     * Set only when GetRecipeTask finishes; the click and listener handlers dereference it with
     * !!, so they rely on that first load having completed.
     */
    private var mRecipe: Recipe? = null

    override fun injectSelf() {
        // Fills the @Inject fields; they are all read later with !! or ?.
        LeckerApplication[lifecycleActivity].component.injectCookBookFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCookbookAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRecipeId = requireArguments().getString(ARG_RECIPE)
        cookBooksViewModel = ViewModelProvider(requireActivity(), viewModelFactory!!).get(
            CookBooksViewModel::class.java
        )
        // Only one of the done and close buttons is visible at a time: an empty title shows close,
        // any text shows done.
        binding.cookbookTitle.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    binding.cookbookDone.visibility = View.GONE
                    binding.cookbookClose.visibility = View.VISIBLE
                } else {
                    binding.cookbookDone.visibility = View.VISIBLE
                    binding.cookbookClose.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
        })
        // The name check is asynchronous through the view model callback; only a name that does
        // not exist yet is written.
        binding.cookbookDone.setOnClickListener {
            val newName = binding.cookbookTitle.text.toString()
            cookBooksViewModel?.checkIfCookBookExists(newName) { exists ->
                if (exists) {
                    ToastUtils.showCookBookNameExists(
                        lifecycleActivity,
                        newName,
                        this@CookBookFragment
                    )
                } else {
                    val imm =
                        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    // Clearing the field fires the watcher with empty text, which hides done and
                    // shows close again.
                    binding.cookbookTitle.setText("")
                    // The new cookbook name takes the recipe's image as its cover, then a second
                    // record links this recipe to it.
                    databaseHelper!!.addCookBookName(newName, mRecipe!!.imageId)
                    databaseHelper!!.addCookBook(newName, mRecipeId, mRecipe!!.imageId)

                    // This variant reruns GetRecipeTask when it finishes, so the list is rebuilt
                    // and shows the new cookbook.
                    UpdateRecipeFavoriteTaskWithRefresh(
                        mRecipeId,
                        true,
                        newName,
                        mRecipe!!.imageId
                    ).execute()
                    ToastUtils.showToast(
                        lifecycleActivity,
                        mRecipe!!.title,
                        newName,
                        this@CookBookFragment
                    )
                }
            }
        }
        // Tapping the transparent area outside the panel closes the screen.
        binding.cookbookTransparentFiller.setOnClickListener { finishActivity() }
        binding.cookbookClose.setOnClickListener {
            //hide keyboard
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)

            //finish
            if (mCookBooksAdapter != null) {
                // An adapter with no items, or no adapter at all, ends the screen before the mode
                // check below.
                if (mCookBooksAdapter!!.getItemCount() == 0) {
                    finishActivity()
                }
            } else {
                finishActivity()
            }
            // While the name entry is showing, close acts as cancel and returns to the list. For
            // example, after onSelectedNew the title is visible, so the list reappears instead of
            // the screen closing.
            if (binding.cookbookTitle.visibility == View.VISIBLE) {
                binding.cookbookHeader.text = requireActivity().getResources().getString(R.string.cookbook_choose_from_current)
                binding.cookbookPlaceholderImg.visibility = View.GONE
                binding.cookbookListRecycler.visibility =View.VISIBLE
                binding.cookbookTitle.visibility = View.GONE
                binding.cookbookDone.visibility = View.GONE
                binding.cookbookClose.text = requireActivity().getResources().getString(R.string.add_new_cookbook_close)
                binding.cookbookClose.visibility = View.VISIBLE
            } else {
                finishActivity()
            }
        }
        // Starts the load chain; the views are set up only when its last step finishes.
        GetRecipeTask().execute(mRecipeId)
    }

    /**
     * Chooses between two layouts. With no cookbook names, the recipe image and the name entry are
     * shown and focused; otherwise a fresh adapter lists all names together with the cookbooks
     * that already hold this recipe.
     */
    private fun setViews(cookBookNames: List<CookBookName>, cookBooksWithRecipeId: List<CookBook>) {
        if (cookBookNames.isEmpty()) {
            binding.cookbookPlaceholderImg.visibility = View.VISIBLE
            // The width and height are both 100 dp converted to pixels, so the image path asks for
            // a square image.
            val imagePath = UtilImage.getImageFilepath(mRecipe!!.imageId,
                    UtilSystem.dpToPixel(
                    lifecycleActivity, 100).toInt(),
                UtilSystem.dpToPixel(
                    lifecycleActivity, 100).toInt(), requireActivity().getString(R.string.brand_identifier))

            UtilImage.displayImage(imagePath, binding.cookbookImg, picasso)
            binding.cookbookHeader.text = requireActivity().getResources().getString(R.string.cookbook_add_new)
            binding.cookbookListRecycler.visibility = View.GONE
            binding.cookbookTitle.visibility = View.VISIBLE
            binding.cookbookTitle.requestFocus()
            binding.cookbookDone.visibility = View.GONE
            binding.cookbookClose.visibility = View.VISIBLE
        } else {
            binding.cookbookHeader.text = getString(R.string.cookbook_choose_from_current)
            binding.cookbookPlaceholderImg.visibility = View.GONE
            binding.cookbookListRecycler.visibility = View.VISIBLE
            binding.cookbookTitle.visibility = View.GONE
            binding.cookbookDone.visibility = View.GONE
            binding.cookbookClose.visibility = View.VISIBLE
            // A new adapter is built on each call, replacing any list from an earlier pass.
            mCookBooksAdapter =
                CookBooksAdapter(requireActivity() as Context, this)
            mCookBooksAdapter?.setData(cookBookNames, cookBooksWithRecipeId)
            // Despite the variable name, this is a horizontal LinearLayoutManager, so the
            // cookbooks scroll sideways.
            val gridLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
                lifecycleActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.cookbookListRecycler.layoutManager = gridLayoutManager
            binding.cookbookListRecycler.adapter = mCookBooksAdapter
        }
    }

    /**
     * Returns early when there is no activity. It hides the keyboard when some view has focus;
     * otherwise it triggers the activity's back action.
     */
    private fun closeKeyboard() {
        val activity =
            lifecycleActivity as CookBookActivity? ?: return
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Switches from the list to the name entry, and relabels close as cancel so that the close
     * handler brings the list back.
     */
    override fun onSelectedNew() {
        binding.cookbookHeader.text = requireActivity().getResources().getString(R.string.cookbook_add_new)
        binding.cookbookPlaceholderImg.visibility = View.VISIBLE
        binding.cookbookDone.visibility = View.GONE
        binding.cookbookClose.visibility = View.VISIBLE
        binding.cookbookClose.text = requireActivity().getResources().getString(R.string.add_new_cookbook_cancel)
        val imagePath = UtilImage.getImageFilepath(mRecipe!!.imageId,
            UtilSystem.dpToPixel(lifecycleActivity, 100).toInt(),
            UtilSystem.dpToPixel(lifecycleActivity, 100).toInt(), requireActivity().getString(R.string.brand_identifier))
        UtilImage.displayImage(imagePath, binding.cookbookImg, picasso)
        binding.cookbookListRecycler.visibility = View.GONE
        binding.cookbookTitle.visibility = View.VISIBLE
        // The keyboard is shown only when the title field actually took focus.
        if (binding.cookbookTitle.requestFocus()) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.cookbookTitle, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Links the recipe to the chosen cookbook, marks the recipe as a favorite with this recipe's
     * image as the cookbook cover, and then reloads to refresh the list.
     */
    override fun onSelectedExisting(cookBookName: String) {
        databaseHelper!!.addCookBook(cookBookName, mRecipeId, mRecipe!!.imageId)
        UpdateRecipeFavoriteTask(mRecipeId, true, cookBookName, mRecipe!!.imageId).execute()
        ToastUtils.showToast(
            lifecycleActivity,
            mRecipe!!.title,
            cookBookName,
            this@CookBookFragment
        )
        GetRecipeTask().execute(mRecipeId)
    }

    override fun onSelectedExistingLongClick(cookBookName: String) {}
    /**
     * Starts the removal chain: GetCookbooksByNameTask, then GetCookBooksForRecipeIdToRemoveTask,
     * which sets the favorite flag and reloads. The last argument to showToast is false here,
     * while the add paths omit it.
     */
    override fun onUnselectedExisting(cookBook: CookBook) {
        val cookBookName = cookBook.cookBookName
        GetCookbooksByNameTask(cookBookName).execute()
        ToastUtils.showToast(
            lifecycleActivity,
            mRecipe!!.title,
            cookBook.cookBookName,
            this@CookBookFragment,
            false
        )
    }


    /**
     * Hands back the recipe's favorite flag, which is null if the recipe never loaded.
     */
    private fun finishActivity() {
        val cookbookActivity =
            lifecycleActivity as CookBookActivity?
        cookbookActivity?.finishActivity(mRecipe?.isFavorite)
    }


    /**
     * First step of the load chain, and also the step that every add or remove path reruns to
     * refresh the screen.
     */
    inner class GetRecipeTask : AsyncTask<String?, Void?, Recipe>() {
        override fun doInBackground(vararg params: String?): Recipe? {
            val recipeId = params[0]
            return databaseHelper!!.loadRecipeById(recipeId)
        }

        /**
         * The next task starts only after mRecipe is set, because setViews reads
         * mRecipe!!.imageId.
         */
        override fun onPostExecute(data: Recipe) {
            mRecipe = data
            GetCookBookNamesTask().execute()
        }
    }

    inner class GetCookBookNamesTask : AsyncTask<Void?, Void?, List<CookBookName>>() {
        override fun doInBackground(vararg params: Void?): List<CookBookName>? {
            return databaseHelper!!.loadAllCookBookNamesOrderedByDate()
        }

        override fun onPostExecute(data: List<CookBookName>) {
            mCookBookNames.clear()
            mCookBookNames.addAll(data)
            // Runs after the names are stored, so setViews receives the full name list together
            // with this recipe's cookbooks.
            GetCookBooksForRecipeIdTask().execute(mRecipeId)
        }
    }

    inner class GetCookBooksForRecipeIdTask : AsyncTask<String?, Void?, List<CookBook>>() {
        override fun doInBackground(vararg params: String?): List<CookBook>? {
            val recipeId = params[0]
            return databaseHelper!!.loadCookbooksWithRecipeId(recipeId)
        }

        override fun onPostExecute(data: List<CookBook>) {
            // The fragment may have been detached while the queries ran; without this check,
            // setViews would touch views that no longer belong to a screen.
            if (isAdded) {
                setViews(mCookBookNames, data)
            }
        }
    }

    /**
     * After a removal, this decides whether the recipe is still a favorite. It stays one only if
     * at least one cookbook still holds it.
     */
    inner class GetCookBooksForRecipeIdToRemoveTask(
        private val mRecipeId: String?,
        private val mCookBookName: String,
        private val mImageId: String
    ) : AsyncTask<Void?, Void?, List<CookBook>>() {
        override fun doInBackground(vararg params: Void?): List<CookBook>? {
            return databaseHelper!!.loadCookbooksWithRecipeId(mRecipeId)
        }

        override fun onPostExecute(data: List<CookBook>) {
            // An empty result means the removed cookbook was the recipe's last one, so the
            // favorite flag is cleared.
            if (data.isEmpty()) {
                UpdateRecipeFavoriteTask(
                    mRecipeId,
                    false,
                    mCookBookName,
                    mImageId
                ).execute()
            } else {
                UpdateRecipeFavoriteTask(mRecipeId, true, mCookBookName, mImageId).execute()
            }
            GetRecipeTask().execute(mRecipeId)
        }
    }

    inner class GetCookbooksByNameTask(private val mCookBookName: String) :
        AsyncTask<Void?, Void?, List<CookBook>>() {

        override fun doInBackground(vararg params: Void?): List<CookBook>? {
            // Deletes the link first, so the load below returns only the recipes still left in
            // that cookbook.
            databaseHelper!!.deleteRecipeFromOneCookBook(mRecipeId, mCookBookName)
            return databaseHelper!!.loadCookbooksByName(mCookBookName)
        }

        override fun onPostExecute(data: List<CookBook>) {
            // The first remaining entry supplies the cover image. For example, if A and B remain
            // after the removal, A's imageId becomes the cover; an emptied cookbook gets the
            // literal "0".
            val imageId = if (data.isEmpty()) "0" else data[0].imageId
            GetCookBooksForRecipeIdToRemoveTask(mRecipeId, mCookBookName, imageId).execute()
        }

    }

    /**
     * Same database writes as the refreshing variant, but with no onPostExecute, so callers start
     * any reload themselves.
     */
    inner class UpdateRecipeFavoriteTask(
        private val recipeId: String?,
        private val isFavorite: Boolean,
        private val cookbookName: String,
        private val imageId: String
    ) : AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            databaseHelper!!.updateRecipe(recipeId, isFavorite)
            databaseHelper!!.updateCookBookNameCoverImage(cookbookName, imageId)
            return null
        }
    }

    /**
     * Reloads only while the fragment is still added, for the same reason as the check in
     * GetCookBooksForRecipeIdTask.
     */
    inner class UpdateRecipeFavoriteTaskWithRefresh(
        private val recipeId: String?,
        private val isFavorite: Boolean,
        private val cookbookName: String,
        private val imageId: String
    ) : AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            databaseHelper!!.updateRecipe(recipeId, isFavorite)
            databaseHelper!!.updateCookBookNameCoverImage(cookbookName, imageId)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            if (isAdded) {
                GetRecipeTask().execute(mRecipeId)
            }
        }
    }

    companion object {

        const val ARG_RECIPE = "recipe"
        @JvmStatic
        fun createArguments(recipeId: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_RECIPE, recipeId)
            return bundle
        }
    }
}
