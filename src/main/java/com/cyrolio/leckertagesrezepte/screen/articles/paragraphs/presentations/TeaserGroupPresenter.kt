/*
 * Displays a TeaserGroup as an optional headline, its teasers as compact or large components, and
 * a background chosen by the group's style. Each bind first trims the container back to its first
 * child, then picks one child factory for the group's size and appends one view per teaser in list
 * order. onUnbind does the same trim, so views from one group never carry into the next. Styles
 * without their own drawable get back the background captured when the holder was made.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationTeaserGroupBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.TeaserGroup
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.BigTeaserComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.CompactTeaserComponent
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views.teaserGroupMemberMargins

class TeaserGroupPresenter
private constructor( private val binding: PresentationTeaserGroupBinding )
    : Presenter.ViewHolder<TeaserGroup>( binding.root ) {

    // This is captured once from the freshly inflated layout, before any bind changes it, so
    // unstyled groups can return to it after a FILLED or BORDERED group has used this holder.
    private val defaultBackground = binding.container.background

    override fun onUnbind( environment: RunTimeEnvironment ) {
        val container = binding.container
        // The child at index 0 is kept and the rest are removed: with four children excess is 3,
        // and removeViews(1, 3) leaves one. With zero or one child excess is at most 0, and
        // nothing is removed.
        val excess = container.childCount - 1
        if(excess > 0) container.removeViews( 1, excess )
        super.onUnbind( environment )
    }

    override fun onBind( datum: TeaserGroup, environment: RunTimeEnvironment ) {
        val container = binding.container
        val excess = container.childCount - 1
        if(excess > 0) container.removeViews( 1, excess )

        // Visibility is set both ways because a recycled holder may still be GONE from an earlier
        // group with an empty headline.
        if(datum.headline.isEmpty()) binding.headline.visibility = View.GONE
        else {
            binding.headline.visibility = View.VISIBLE
            binding.headline.text = datum.headline
        }

        // The factory is chosen once per bind, not once per teaser.
        val childMaker = childMaker(datum.size, environment)
        datum
                .teasers
                .map { teaser -> childMaker(teaser) }
                .forEach { child -> container.addView(child) }

        // Styles other than FILLED and BORDERED restore the container's original background.
        when(datum.style) {
            TeaserGroup.Style.FILLED          -> container.setBackgroundResource(R.drawable.bg_content_box_noisy     )
            TeaserGroup.Style.BORDERED        -> container.setBackgroundResource(R.drawable.bg_content_box_discrete  )
            else                              -> container.background = defaultBackground
        }
    }

    private fun childMaker(
        size: TeaserGroup.Size,
        env:  RunTimeEnvironment,
    ): (Teaser) -> View {
        val inflater = LayoutInflater.from( itemView.context            )
        // The when covers Size without an else branch, so a new Size value needs its own branch
        // here.
        return when( size ) {
            TeaserGroup.Size.COMPACT -> makeCompactTeaser( inflater, env )
            TeaserGroup.Size.LARGE   -> makeBigTeaser( inflater, env )
        }
    }

    // Each call builds a new component parented to the container for layout params, binds it,
    // applies group member margins and returns its root for addView.
    private fun makeCompactTeaser(
        inflater: LayoutInflater,
        environment: RunTimeEnvironment,
    ): (Teaser) -> View =
        { datum ->
            CompactTeaserComponent( binding.container, inflater )
                    .bind( datum, environment )
                    .teaserGroupMemberMargins()
                    .root
        }

    // This follows the same sequence as makeCompactTeaser but uses the large component.
    private fun makeBigTeaser(
        inflater: LayoutInflater,
        environment: RunTimeEnvironment,
    ): (Teaser) -> View =
        { datum ->
            BigTeaserComponent( binding.container, inflater )
                    .bind( datum, environment )
                    .teaserGroupMemberMargins()
                    .root
        }

    companion object: Presenter<TeaserGroup>() {
        override fun newViewHolder( container: ViewGroup ): ViewHolderBase {
            val binding =
                PresentationTeaserGroupBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                )
            return TeaserGroupPresenter(binding)
        }
    }
}
