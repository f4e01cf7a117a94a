/*
 * Bottom sheet that hosts a SearchFilterFragment and lets the user apply a search request.
 * mRequest holds the latest request, which the child fragment reports through onChange. The apply
 * button dismisses the sheet and hands that request to onApplyClicked. Requests set before the
 * view exists are stored and passed to the fragment in onViewCreated.
 */
package com.cyrolio.leckertagesrezepte.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.FragmentSearchFilterSheetBinding
import com.cyrolio.leckertagesrezepte.domain.SearchRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SearchFilterSheet : BottomSheetDialogFragment(), SearchFilterFragment.Listener {

	companion object {
		const val TAG = "SearchFilterSheet"
	}

	private lateinit var binding: FragmentSearchFilterSheetBinding
	private var mFragment: SearchFilterFragment? = null

	var onApplyClicked: ((request: SearchRequest) -> Unit)? = null

	private var mRequest = SearchRequest.empty

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSearchFilterSheetBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The layout must contain the SearchFilterFragment under this id, otherwise the cast
		// throws.
		val fragment = childFragmentManager
			.findFragmentById(binding.searchFilterSettings.id) as SearchFilterFragment
		fragment.run {
			addListener(this@SearchFilterSheet)
			// Passes on any request assigned before the view existed.
			request = mRequest
		}
		mFragment = fragment
		binding.applyFilterButton.setOnClickListener {
			// The request is read before dismiss(), and the callback runs after the sheet is
			// dismissed.
			val request = mRequest
			dismiss()
			onApplyClicked?.invoke(request)
		}
	}

	/**
	 * Clearing the reference makes the request setter fall back to storing in mRequest.
	 */
	override fun onDestroyView() {
		mFragment = null
		super.onDestroyView()
	}

	var request: SearchRequest
		get() = mRequest
		set(value) {
			// Here mRequest is left alone; it changes only if the fragment reports back via
			// onChange.
			if (null != mFragment) mFragment!!.request = value
			else mRequest = value
		}

	override fun onChange(request: SearchRequest) {
		mRequest = request
	}
}
