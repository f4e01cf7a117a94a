/*
 * Binds a search entry paragraph whose datum is a State callback: clicking the search-term
 * envelope calls State.submit with the environment given at bind time.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationSearchBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment

class SearchPresenter private constructor(private val binding: PresentationSearchBinding) :
    Presenter.ViewHolder<SearchPresenter.State>(binding.root) {

    interface State {
        fun submit(environment: RunTimeEnvironment)
    }

    override fun onBind(datum: State, environment: RunTimeEnvironment) {
        // The listener is replaced on each bind, so a recycled holder always submits to the State
        // it was bound to last.
        binding.searchTermEnvelope.setOnClickListener {
            datum.submit(environment)
        }
    }

    companion object : Presenter<State>() {
        override fun newViewHolder(container: ViewGroup) =
            SearchPresenter(PresentationSearchBinding.inflate(LayoutInflater.from(container.context), container, false))
    }
}
