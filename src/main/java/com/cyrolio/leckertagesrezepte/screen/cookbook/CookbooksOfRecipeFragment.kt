/*
 * Lets the user put one recipe into cookbooks. It shows the existing cookbooks as a horizontal,
 * searchable list, where tapping one adds the recipe to it or removes it, or it switches to a form
 * for naming a new cookbook that the recipe is then added to. The recipe id comes from the
 * fragment arguments and goes to the view model, whose LiveData streams fill the fields recipe,
 * selection and haveCookbooks that the click handlers read. Before any add, ensureGoodSummary
 * makes sure the summary carries dietary hints. Closing ends the host CookBookActivity and reports
 * whether any cookbook holds the recipe.
 */
package com.cyrolio.leckertagesrezepte.screen.cookbook

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentCookbookAddBinding
import com.cyrolio.leckertagesrezepte.domain.BinderId
import com.cyrolio.leckertagesrezepte.domain.ContentId
import com.cyrolio.leckertagesrezepte.domain.Cookbook
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository
import com.cyrolio.leckertagesrezepte.network.composer.toRecipeSummaryOrNull
import com.cyrolio.leckertagesrezepte.screen.views.MarginItemDecoration
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.CookbookOrder
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.convertDpToPx
import com.cyrolio.leckertagesrezepte.util.showErrorToast
import com.cyrolio.leckertagesrezepte.util.showIn
import com.cyrolio.leckertagesrezepte.util.ToastUtils
import com.cyrolio.utils.Option
import com.google.common.collect.ImmutableSet
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CookbooksOfRecipeFragment : BaseFragment() {

    companion object {
        const val ARG_RECIPE = "recipe"

        @JvmStatic
        fun createArguments(recipeId: String): Bundle {
            return Bundle().apply {
                putString(ARG_RECIPE, recipeId)
            }
        }
    }

    @Inject
    lateinit var tracker: LeckerTracker

    @Inject
    lateinit var viewModelFactory: CookbooksOfRecipeViewModel.Factory

    private val viewModel: CookbooksOfRecipeViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var repository: RecipeRepository

    @Inject
    lateinit var cookbookOrder: CookbookOrder

    /**
     * Latest recipe emitted by the view model; while it is empty, the Done button and cookbook
     * taps do nothing.
     */
    private var recipe: Option<RecipeSummary> = Option.empty
    /**
     * Ids of the cookbooks that hold the recipe, as last emitted; decides whether a tap removes or
     * adds, and what finishActivity reports.
     */
    private var selection: Set<BinderId> = ImmutableSet.of()
    /**
     * False while there are no cookbooks; then the naming form is the only mode and Close ends the
     * activity.
     */
    private var haveCookbooks = false


    private lateinit var binding: FragmentCookbookAddBinding
    private lateinit var adapter: CookbooksOfRecipeAdapter

    override fun injectSelf(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCookbookAddBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the stored cookbook order into the view model before the recipe is selected and
        // before any observer is attached.
        viewModel.order = cookbookOrder.value

        // A missing argument becomes an empty string, so parse always gets a non-null value; only
        // a successfully parsed id reaches the view model.
        val recipeArgument = requireArguments().getString(ARG_RECIPE) ?: ""
        val defaultRecipeId = Identifier.parse(recipeArgument)
        if (defaultRecipeId != null) {
            viewModel.select(defaultRecipeId)
        }

        // A cookbook tap toggles the recipe in that cookbook, and the separate new-item tap opens
        // the naming form.
        adapter = CookbooksOfRecipeAdapter().apply {
            onItemClickedListener = {
                onSelectedExisting(it)
            }
            // long clicks are ignored
            onItemLongClickedListener = {
            }
            onNewItemClickedListener = {
                onSelectedNew()
            }
        }
        // search edit text
        binding.searchText.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            // Every edit is pushed into the view model filter; the clear button shows only while
            // there is text, e.g. typing "pa" shows it and deleting back to "" hides it.
            override fun afterTextChanged(s: Editable) {
                val text = binding.searchText.text.toString()
                viewModel.filter = text
                binding.searchClear.visibility = when {
                    text.isEmpty() -> View.INVISIBLE
                    else -> View.VISIBLE
                }
            }
        })
        binding.searchClear.visibility = View.INVISIBLE
        // setText("") also fires the watcher above, which sets the same empty filter again.
        binding.searchClear.setOnClickListener {
            viewModel.filter = ""
            binding.searchText.setText("")
            binding.searchClear.visibility = View.INVISIBLE
        }



        binding.cookbookListRecycler.apply {
            // Horizontal list, with spacing between items taken from the margin_horizontal
            // dimension.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@CookbooksOfRecipeFragment.adapter
            addItemDecoration(
                MarginItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_horizontal)
                )
            )
        }

        // These observers are bound to the view lifecycle, so the cached fields stop updating once
        // the view is destroyed.
        viewModel
            .rawRecipe
            .observe(viewLifecycleOwner) { recipe = it }


        viewModel
            .selectedCookbooks
            .observe(viewLifecycleOwner) {
                // The same set drives both the toggle logic in onSelectedExisting and the adapter.
                selection = it
                adapter.selection = it
            }

        viewModel
            .haveCookbooks
            .observe(viewLifecycleOwner) {
                haveCookbooks = it

                // Each emission re-applies the whole layout mode, so a change between having no
                // cookbooks and having some swaps list and form.
                setViews(haveCookbooks)

            }

        viewModel
            .availableCookbooks
            .observe(viewLifecycleOwner) {
                // Each emission replaces the adapter's elements as a whole.
                adapter.elements = it
            }


        binding.cookbookTitle.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Done and Close swap places: an empty name shows only Close and any character shows
            // only Done, so Done is never offered for an empty name.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()){
                    binding.cookbookDone.visibility = View.GONE
                    binding.cookbookClose.visibility = View.VISIBLE
                }else{
                    binding.cookbookDone.visibility = View.VISIBLE
                    binding.cookbookClose.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.cookbookDone.setOnClickListener {
            // Without a loaded recipe the tap is ignored, because the new cookbook takes the
            // recipe's image id and then receives the recipe.
            val recipe = recipe.getOrNull()

            if (recipe != null) {
                val name = binding.cookbookTitle.text.toString()
                // Creates the cookbook from the typed name and the recipe's image id. The
                // name-exists toast is tied to the completion signal of this creation stream, and
                // the recipe is added on the main thread once a cookbook is emitted.
                viewModel.addNewCookbook(name, recipe.imageId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnComplete { ToastUtils.showCookBookNameExists(activity, name, this) }
                    .flatMapCompletable { cookbook ->
                        val imm: InputMethodManager? =
                            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                        // Clearing the name also fires the title watcher, which hides Done and
                        // shows Close again.
                        binding.cookbookTitle.setText("")
                        // Errors from fetching or adding are shown as a toast, then swallowed by
                        // onErrorComplete, so the outer subscribe() only sees creation errors.
                        ensureGoodSummary(recipe)
                            .flatMapCompletable { recipe -> cookbook.add(recipe) }
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnError { e ->
                                context?.let {
                                    it.showErrorToast(e)
                                }
                            }
                            .doOnComplete {
                                // The success toast names both the recipe and the newly created
                                // cookbook.
                                ToastUtils.showToast(
                                    activity,
                                    recipe.title,
                                    name,
                                    this
                                )
                            }
                            .onErrorComplete()
                    }
                    .subscribe(
                        {},
                        { e ->
                            context?.let {
                                it.showErrorToast(e)
                            }
                        }
                    )
            }
        }

        binding.cookbookTransparentFiller.setOnClickListener {
            // Tapping the filler view ends the activity straight away, whatever mode is shown.
            finishActivity()
        }

        binding.cookbookClose.setOnClickListener {
            val imm: InputMethodManager? =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            // With no cookbooks there is no list to return to, so Close ends the activity.
            if (!haveCookbooks) {
                finishActivity();
            }
            // While the naming form is open, Close acts as cancel: it restores the list mode, as
            // setViews(true) does, and resets its own label. Otherwise it ends the activity.
            if (binding.cookbookTitle.visibility == View.VISIBLE) {
                binding.cookbookHeader.text = getString(R.string.cookbook_choose_from_current)
                binding.cookbookPlaceholderImg.visibility = View.GONE
                binding.cookbookListRecycler.visibility = View.VISIBLE
                binding.cookbookTitle.visibility = View.GONE
                binding.cookbookDone.visibility = View.GONE
                binding.cookbookClose.text = getString(R.string.add_new_cookbook_close)
                binding.cookbookClose.visibility = View.VISIBLE
                binding.searchEnvelope.visibility = View.VISIBLE

            } else {
                finishActivity()
            }
        }
    }


    /**
     * Returns the summary unchanged when its field mask already includes dietary hints. Otherwise
     * it loads the article by external id, which must be a ContentId for the cast to succeed, and
     * converts it on the computation scheduler. If the conversion yields null, the filter leaves
     * the Maybe empty and toSingle signals NoSuchElementException, so callers get an error instead
     * of adding a summary without hints.
     */
    private fun ensureGoodSummary(recipe: RecipeSummary): Single<RecipeSummary>{
        return if ( RecipeSummary.Field.DIETARY_HINTS.isMemberOf(recipe.fieldMask)) {
            Single.just(recipe)
        } else {
            repository.article(recipe.externalId as ContentId)
                .observeOn(Schedulers.computation())
                .map{ Option(it.toRecipeSummaryOrNull())}
                .filter {  it.isNotEmpty() }
                .map { it.get() }
                .toSingle()
        }
    }

    /**
     * Picks the layout mode from haveAny. False shows the naming form, with the recipe image as a
     * 100dp square, and focuses the title; true shows the searchable cookbook list. In both modes
     * Done starts hidden until a name is typed.
     */
    private fun setViews(haveAny: Boolean) {

        if (!haveAny) {

            binding.cookbookPlaceholderImg.visibility = View.VISIBLE
            val recipe = recipe.getOrNull()
            ImageReference.maybe(recipe?.imageId)?.let {
                it.square(requireActivity().convertDpToPx(100))?.showIn(binding.cookbookImg)
            }

            binding.cookbookHeader.text = activity?.getString(R.string.cookbook_add_new)

            binding.cookbookListRecycler.visibility = View.GONE
            binding.cookbookTitle.visibility = View.VISIBLE
            binding.cookbookTitle.requestFocus()

            binding.cookbookDone.visibility = View.GONE
            binding.cookbookClose.visibility = View.VISIBLE
            binding.searchEnvelope.visibility = View.GONE

        } else {
            binding.cookbookHeader.text = activity?.getString(R.string.cookbook_choose_from_current)
            binding.cookbookPlaceholderImg.visibility = View.GONE
            binding.cookbookListRecycler.visibility = View.VISIBLE
            binding.cookbookTitle.visibility = View.GONE
            binding.cookbookDone.visibility = View.GONE
            binding.cookbookClose.visibility = View.VISIBLE
            binding.cookbookListRecycler.visibility = View.VISIBLE
            binding.searchEnvelope.visibility = View.VISIBLE
        }
    }

    /**
     * Runs on the adapter's new-item tap. It switches to the naming form with Close labelled as
     * cancel, and opens the keyboard only if the title field actually took focus.
     */
    fun onSelectedNew() {
        binding.cookbookHeader.text = this.getString(R.string.cookbook_add_new)
        binding.cookbookPlaceholderImg.visibility = View.VISIBLE
        binding.cookbookDone.visibility = View.GONE
        binding.cookbookClose.visibility = View.VISIBLE
        binding.searchEnvelope.visibility = View.GONE
        binding.cookbookClose.text = getString(R.string.add_new_cookbook_cancel)
        val recipe = recipe.getOrNull()
        ImageReference.maybe(recipe?.imageId)?.let {
            it.square(requireActivity().convertDpToPx(100))?.showIn(binding.cookbookImg)
        }

        binding.cookbookListRecycler.visibility = View.GONE
        binding.cookbookTitle.visibility = View.VISIBLE
        if (binding.cookbookTitle.requestFocus()) {
            val imm: InputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.cookbookTitle, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Toggles the recipe in the tapped cookbook according to selection. If the cookbook holds it,
     * the recipe is removed; otherwise the summary is completed by ensureGoodSummary and then
     * added. The removal toast passes false as its final argument, unlike the add toast. Errors on
     * either path are shown as an error toast.
     */
    fun onSelectedExisting(cookbook: Cookbook) {
        recipe.getOrNull()?.let { recipe ->

            if (selection.contains(cookbook.id)) {
                cookbook
                    .remove(recipe)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            activity?.let {
                                ToastUtils.showToast(
                                    it,
                                    recipe.title,
                                    cookbook.name,
                                    this,
                                    false
                                )
                            }
                        },
                        { e ->
                            context?.let {
                                it.showErrorToast(e)
                            }
                        }
                    )
            } else {
                ensureGoodSummary(recipe)
                    .flatMapCompletable { recipe -> cookbook.add(recipe)}
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            activity?.let {
                                ToastUtils.showToast(
                                    it,
                                    recipe.title,
                                    cookbook.name,
                                    this
                                )
                            }
                        },
                        { e ->
                            context?.let {
                                it.showErrorToast(e)
                            }
                        }
                    )
            }
        }
    }

    /**
     * Asks CookBookActivity to finish, passing true when at least one cookbook holds the recipe; a
     * fragment without an activity does nothing.
     */
    private fun finishActivity() {
        (activity as CookBookActivity?)?.finishActivity(!selection.isEmpty())
    }
}
