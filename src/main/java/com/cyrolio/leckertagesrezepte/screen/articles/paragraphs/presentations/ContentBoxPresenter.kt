/*
 * Renders a ContentBox paragraph, made of HTML body text with tappable links, an optional header
 * and an optional click target. The body is built as datum.text.toHtml, then HtmlUtil.armLinks
 * with environment::showReferent, then restyleBullets, then trimCarefully. The header holds a
 * title and an image shown 100 square. The Style value picks the background and both text
 * appearances, and a non-null target opens that article when the box is clicked.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationContentBoxBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.ContentBox
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn

class ContentBoxPresenter private constructor(
    private val binding: PresentationContentBoxBinding
) : Presenter.ViewHolder<ContentBox>(binding.root) {
    override fun onBind(datum: ContentBox, environment: RunTimeEnvironment) {
        // TextView only reacts to taps on clickable link spans when a LinkMovementMethod is set.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
        binding.text.text = HtmlUtil
            .trimCarefully(
                HtmlUtil.restyleBullets(
                    HtmlUtil.armLinks(datum.text.toHtml(binding.text.context), environment::showReferent),
                    binding.root.context
                )
            )
        // The header is hidden only when the title is empty and the image is missing. An image
        // with an empty title still shows the header with an empty title.
        if (datum.title.isEmpty() && datum.image == null) {
            binding.header.visibility = View.GONE
        } else {
            binding.header.visibility = View.VISIBLE
            binding.title.text = datum.title
            if (datum.image == null) {
                binding.image.visibility = View.GONE
            } else {
                binding.image.visibility = View.VISIBLE
                ImageReference(datum.image.id).square(100).showIn(binding.image)
            }
        }

        // Both branches set the background and both text appearances, so a recycled holder never
        // keeps the previous box's style.
        when (datum.style) {
            ContentBox.Style.DISCRETE -> {
                binding.container.setBackgroundResource(R.drawable.bg_content_box_discrete)
                binding.title.setTextAppearance(R.style.Nxt_Article_TextAppearance_ContentBox_Title_Discrete)
                binding.text.setTextAppearance(R.style.Nxt_Article_TextAppearance_ContentBox_Text_Discrete)
            }
            ContentBox.Style.NOISY -> {
                binding.container.setBackgroundResource(R.drawable.bg_content_box_noisy)
                binding.title.setTextAppearance(R.style.Nxt_Article_TextAppearance_ContentBox_Title_Noisy)
                binding.text.setTextAppearance(R.style.Nxt_Article_TextAppearance_ContentBox_Text_Noisy)
            }
        }

        if (datum.target == null) {
            // The listener is cleared when there is no target, so a recycled holder does not open
            // an article from an earlier box.
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener { environment.showArticle(datum.target) }
        }
    }

    companion object: Presenter<ContentBox>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = ContentBoxPresenter(
            PresentationContentBoxBinding.inflate(LayoutInflater.from(container.context), container, false)
        )
    }
}
