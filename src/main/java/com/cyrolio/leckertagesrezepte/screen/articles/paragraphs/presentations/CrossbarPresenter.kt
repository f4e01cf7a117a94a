/*
 * Shows a Crossbar article paragraph as a horizontally scrolling row of item cards. The companion
 * object is the Presenter that inflates the row layout and wraps it in a CrossbarPresenter, whose
 * init sets up the row's layout manager and margin decoration. Each onBind installs a fresh
 * Adapter over the datum's items, and the datum's size picks the small or big card layout. Tapping
 * a card passes its url to the run-time environment.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.CrossbarItemBigBinding
import com.cyrolio.leckertagesrezepte.databinding.CrossbarItemSmallBinding
import com.cyrolio.leckertagesrezepte.databinding.PresentationCrossbarBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Crossbar
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.views.MarginItemDecoration
import com.cyrolio.leckertagesrezepte.screen.views.Margins
import com.cyrolio.leckertagesrezepte.screen.views.marginOverrides
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn

class CrossbarPresenter private constructor(
    private val binding: PresentationCrossbarBinding,
) : Presenter.ViewHolder<Crossbar>(
    binding.root,
) {
    /**
     * Holders can only be created through this companion, since the constructor is private.
     */
    companion object : Presenter<Crossbar>() {

        // The first item in the row starts flush, without a left margin.
        private val noLeftMargin = Margins.defaults
            .copy(Margins.Pixels(0))

        override fun newViewHolder(container: ViewGroup): ViewHolderBase {
            val binding = PresentationCrossbarBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )

            return CrossbarPresenter(binding)
        }
    }

    /**
     * This runs once per holder, so the decoration is added only once; adding it in onBind would
     * stack another decoration on each rebind.
     */
    init {
        binding.container.let { container ->
            binding.root.context.let { ctx ->
                container.layoutManager =
                    LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                container.addItemDecoration(
                    MarginItemDecoration(
                        ctx.resources.getDimensionPixelSize(R.dimen.Nxt_Article_Paragraph_Margin_Start),
                    )
                )
            }
        }
    }

    override fun onBind(datum: Crossbar, environment: Presenter.RunTimeEnvironment) {
        // A new adapter on each bind swaps in the new datum's items and size together.
        binding.container.adapter = Adapter(
            datum.items,
            datum.size,
            environment,
        )
    }

    private class Adapter(
        val items: List<Crossbar.Item>,
        val size: Crossbar.Size,
        val environment: Presenter.RunTimeEnvironment,
    ) : RecyclerView.Adapter<Holder>() {

        /**
         * viewType is ignored because one size applies to the whole adapter, so every card in a
         * row uses the same layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (size) {
            Crossbar.Size.SMALL -> CrossbarItemSmallBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .run { Holder(root, image, title) }
            Crossbar.Size.BIG -> CrossbarItemBigBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .run { Holder(root, image, title) }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]

            // The listener is replaced on each bind, so a recycled card opens its current item's
            // url.
            holder.root.setOnClickListener {
                environment.showReferent(item.url)
            }

            // This is set on every bind because cards are recycled: a card first shown at position
            // 0 and later reused at position 3 would otherwise keep the zero left margin.
            holder.root.marginOverrides =
                if (position == 0) noLeftMargin else Margins.defaults

            holder.text.text = item.title

            ImageReference(item.imageId).width(250).showIn(holder.image)
        }
    }

    /**
     * Both card bindings expose root, image and title, so one holder type serves SMALL and BIG.
     */
    private class Holder(
        val root: ViewGroup,
        val image: ImageView,
        val text: TextView,
    ) : RecyclerView.ViewHolder(root)
}
