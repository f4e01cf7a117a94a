/*
 * Binds an author line: the text, an optional square image loaded by its id, and an optional link
 * that makes the whole row tappable. Each bind sets or clears every part, so a recycled holder
 * keeps no earlier author's image or listener.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrolio.leckertagesrezepte.databinding.PresentationAuthorLineBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.AuthorLine
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn

class AuthorLinePresenter private constructor(private val binding: PresentationAuthorLineBinding) : Presenter.ViewHolder<AuthorLine>(binding.root) {
    companion object : Presenter<AuthorLine>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = AuthorLinePresenter(PresentationAuthorLineBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    override fun onBind(datum: AuthorLine, environment: Presenter.RunTimeEnvironment) {
        binding.text.text = datum.text
        if (datum.imageId.isEmpty())
            binding.image.visibility = View.GONE
        else {
            binding.image.visibility = View.VISIBLE
            // Builds a square variant of size 64 from the image id and shows it in the image view.
            ImageReference(datum.imageId).square(64).showIn(binding.image)
        }
        if (datum.link.isEmpty())
            // Clearing the listener stops a reused row from opening a previous author's link.
            binding.root.setOnClickListener(null)
        else
            binding.root.setOnClickListener { environment.showReferent(datum.link) }
    }
}
