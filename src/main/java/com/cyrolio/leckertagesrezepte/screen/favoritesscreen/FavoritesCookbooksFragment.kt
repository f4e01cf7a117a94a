/*
 * Shows the user's cookbooks in a three-column grid and routes taps and long taps to the matching
 * actions. The data comes from a CookBooksViewModel taken from the activity's ViewModelProvider,
 * so it is shared with other fragments of the same activity. Its cookBooks LiveData feeds both
 * cookBookNames and the adapter. A tap looks the cookbook up through CookbookRepository and opens
 * it in MainActivity. A long tap opens a DialogHelper dialog whose delete, exists and rename
 * callbacks come back here and are passed to the view model. When viewModelFactory is null no view
 * model is created, and every view-model call here does nothing.
 */
package com.cyrolio.leckertagesrezepte.screen.favoritesscreen

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.database.CookBookName
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.databinding.FragmentFavoritesCookbooksBinding
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.cookbook.CookBooksFavoritesAdapter
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.DialogHelper
import com.cyrolio.leckertagesrezepte.viewmodel.CookBooksViewModel
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class FavoritesCookbooksFragment : BaseFragment(), CookBooksFavoritesAdapter.CookbookListener,
    DialogHelper.DialogListener {

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var leckerTracker: LeckerTracker

    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var cookbookRepository: CookbookRepository

    private lateinit var binding: FragmentFavoritesCookbooksBinding

    private var cookBooksViewModel: CookBooksViewModel? = null
    /**
     * Holds a copy of the latest list from the LiveData; it is cleared before each refill so
     * duplicates do not pile up.
     */
    private val cookBookNames = mutableListOf<CookBookName>()

    private var cookBooksAdapter: CookBooksFavoritesAdapter? = null

    /**
     * Set after the first load in initViewModel and cleared by the next onResume, so the first
     * resume does not reload the same data.
     */
    private var cookBooksUpdated = false

    override fun injectSelf() {
        LeckerApplication[getLifecycleActivity()].component.injectFavoritesCookbooksFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFavoritesCookbooksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (!cookBooksUpdated) {
            cookBooksViewModel?.updateCookBooks()
        } else {
            // Skip the reload once right after the view model has loaded the cookbooks
            cookBooksUpdated = false
        }
    }

    private fun initViews() {
        val lifecycleActivity = getLifecycleActivity()
        val cookbookLayoutManager = GridLayoutManager(lifecycleActivity, 3)
        cookbookLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // In three columns, positions 0 to 5 fill two rows, 6 stands alone on the third row,
            // and 7 starts the next row.
            override fun getSpanSize(position: Int): Int {
                // Items at positions 6 and 25 take the full row
                return if (position == 0 || position != 6 && position != 25) 1
                else 3
            }
        }
        cookBooksAdapter = CookBooksFavoritesAdapter(requireContext(), this)
        binding.rvFavoritesCookbooks.layoutManager = cookbookLayoutManager
        binding.rvFavoritesCookbooks.adapter = cookBooksAdapter
    }

    private fun initViewModel() {
        cookBooksViewModel =
            viewModelFactory?.let {
                // Scoped to requireActivity(), not to this fragment, so the same instance and its
                // data survive while the activity lives.
                ViewModelProvider(requireActivity(), it).get(
                    CookBooksViewModel::class.java
                )
            }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        cookBooksViewModel?.cookBooks?.observe(viewLifecycleOwner) { books ->
            cookBookNames.clear()
            cookBookNames.addAll(books)

            cookBooksAdapter?.setData(books, mutableListOf())
        }

        cookBooksViewModel?.updateCookBooks()
        cookBooksUpdated = true
    }

    override fun onSelectedNew() {
        (getLifecycleActivity() as MainActivity?)?.startAddNewCookbookActivity()
    }

    /**
     * The result is observed on the main thread because it drives fragment navigation; a failed
     * lookup is only logged under TAG and nothing opens.
     */
    override fun onSelectedExisting(cookBookName: String) {
        // MainActivity opens a cookbook as a Cookbook, so it is looked up by its name first.
        cookbookRepository.find(cookBookName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cookbook ->
                (getLifecycleActivity() as MainActivity?)?.showCookBookListFragment(
                    cookbook
                )
            }, { error ->
                Log.e(TAG, "Could not open cookbook $cookBookName", error)
            })
    }

    override fun onSelectedExistingLongClick(cookBookName: String) {
        // The dialog calls back into onDelete, isExisting and onRename on this fragment, which it
        // receives as its listener.
        DialogHelper(requireActivity(), this).showDialog(cookBookName)
    }

    override fun onDelete(cookBookName: String) {
        cookBooksViewModel?.deleteCookBookWithName(cookBookName)
    }

    /**
     * Answers asynchronously: ifExists is handed to the view model, which calls it with the
     * result; with no view model it is never called.
     */
    override fun isExisting(cookBookName: String, ifExists: (Boolean) -> Unit) {
        cookBooksViewModel?.checkIfCookBookExists(cookBookName, ifExists)
    }

    /**
     * The original name identifies the cookbook; the view model applies the new name, and updated
     * data reaches the grid through the observer.
     */
    override fun onRename(cookBookNameOriginal: String, cookBookNameNew: String) {
        cookBooksViewModel?.updateCookBookName(cookBookNameOriginal, cookBookNameNew)
    }

    companion object {
        const val TAG = "FavoritesCookbooksFragment"
    }
}
