/*
 * Shows an HtmlBox by letting HtmlUtil build its view inside the container and keeping the
 * returned Disposable in mTask. Unbinding disposes that task and removes the built views, so work
 * begun for one binding is stopped before the holder is bound again.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.databinding.PresentationHtmlBoxBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HtmlBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import io.reactivex.disposables.Disposable

class HtmlBoxPresenter private constructor(
    private val binding: PresentationHtmlBoxBinding,
): Presenter.ViewHolder<HtmlBox>(binding.root) {

    /**
     * Handle of the current binding's work; null while unbound.
     */
    private var mTask: Disposable? = null

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {

        // Disposed first so the task stops before its views are removed from the container.
        mTask?.dispose()
        mTask = null

        binding.container.removeAllViews()

        super.onUnbind(environment)
    }

    override fun onBind(datum: HtmlBox, environment: Presenter.RunTimeEnvironment) {

        // create the html view inside the container
        mTask = HtmlUtil.createViewAndAttachTo(binding.container, datum, environment)
    }

    companion object: Presenter<HtmlBox>() {

        override fun newViewHolder(container: ViewGroup): ViewHolderBase {

            val views = PresentationHtmlBoxBinding.inflate(LayoutInflater.from(container.context), container, false)

            return HtmlBoxPresenter(views)
        }
    }
}
