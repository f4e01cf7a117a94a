/*
 * Presents a paragraph that carries no data: on every bind the holder asks its inflated widget to
 * fetch its content and ignores the Unit datum. The companion Presenter inflates the layout
 * without attaching it and builds the holder.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationTaboolaBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import kotlin.Unit

class TaboolaPresenter
private constructor(private val binding: PresentationTaboolaBinding)
    : Presenter.ViewHolder<Unit>(binding.root) {

    override fun onBind(datum: Unit, environment: RunTimeEnvironment) {
        // This runs again on each rebind of a recycled holder, and this class adds no onUnbind
        // step.
        binding.widget.fetchContent()
    }

    companion object: Presenter<Unit>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase {
            val binding =
                PresentationTaboolaBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false,
                )
            return TaboolaPresenter(binding)
        }
    }
}
