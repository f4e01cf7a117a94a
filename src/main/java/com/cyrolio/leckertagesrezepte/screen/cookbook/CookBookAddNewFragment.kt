/*
 * Lets the user type a new cookbook title and send it to the cookbook repository. The view binding
 * is created in onCreateView, and onViewCreated, its listeners and setViews all depend on that
 * step. setViews starts the screen with only the title field and the close button shown, and the
 * title watcher swaps close for done once text exists. Done submits, while close and the
 * transparent filler leave without storing anything.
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

import androidx.lifecycle.ViewModelProvider

import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseFragment
import com.cyrolio.leckertagesrezepte.database.DatabaseHelper
import com.cyrolio.leckertagesrezepte.databinding.FragmentCookbookAddBinding
import com.cyrolio.leckertagesrezepte.domain.repository.CookbookRepository
import com.cyrolio.leckertagesrezepte.tracking.LeckerTracker
import com.cyrolio.leckertagesrezepte.util.ToastUtils
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class CookBookAddNewFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws, since it is lateinit.
     */
    private lateinit var binding: FragmentCookbookAddBinding

    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var databaseHelper: DatabaseHelper
    @Inject
    lateinit var leckerTracker: LeckerTracker
    @Inject
    lateinit var cookbookRepository: CookbookRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun injectSelf() {
        // Fills the @Inject fields from the application component; cookbookRepository must be set
        // this way before a done click uses it.
        LeckerApplication.get(lifecycleActivity).component.injectCookBookAddNewFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentCookbookAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cookbookTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
                    Unit

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                // Done and close are never shown together: typing "a" shows done and hides close,
                // and deleting back to "" reverses this. Whitespace counts as text, so " " also
                // shows done.
                if (s.isEmpty()) {
                    binding.cookbookDone.visibility = View.GONE
                    binding.cookbookClose.visibility = View.VISIBLE
                } else {
                    binding.cookbookDone.visibility = View.VISIBLE
                    binding.cookbookClose.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) = Unit
        })

        binding.cookbookDone.setOnClickListener {
            // The text is read when done is clicked and passed as typed, without trimming.
            val cookBookTitle = binding.cookbookTitle.text.toString()
            // A duplicate title shows a toast and keeps the screen open. Only a new title is
            // added, and then the screen closes.
            // The cookbook grid lists the v17 binders, so the new cookbook is stored there; the
            // repository reports false for a title that is taken.
            cookbookRepository.add(cookBookTitle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (_, added) ->
                    if (!added) {
                        // The fragment is passed as the last argument, because this inside the
                        // lambda still refers to the fragment.
                        ToastUtils.showCookBookNameExists(lifecycleActivity, cookBookTitle, this)
                    } else {
                        requireActivity().onBackPressed()
                    }
                }, {})
        }
        binding.cookbookClose.setOnClickListener {
            // Hides the soft keyboard that the focused title field opened; with no context
            // attached, imm is null and only the back press runs.
            val imm = context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager?

            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            requireActivity().onBackPressed()
        }
        binding.cookbookTransparentFiller.setOnClickListener {
            // Backs out like close, but leaves the keyboard as it is.
            requireActivity().onBackPressed()
        }

        setViews()
    }

    private fun setViews() {
        binding.cookbookHeader.text = requireActivity().resources
                .getString(R.string.cookbook_add_new)
        binding.cookbookClose.text = requireActivity().resources
                .getString(R.string.add_new_cookbook_cancel)
        // The layout also holds a list and a shared header, so add mode hides the recycler and
        // relabels the header and close button.
        binding.cookbookListRecycler.visibility = View.GONE
        binding.cookbookTitle.visibility = View.VISIBLE
        // Done starts hidden because the title begins empty; the text watcher shows it later.
        binding.cookbookDone.visibility = View.GONE
        binding.cookbookPlaceholderImg.visibility = View.VISIBLE
        binding.cookbookClose.visibility = View.VISIBLE
        binding.cookbookTitle.requestFocus()
    }
}
