/*
 * Shows a list of Teaser items as a horizontally scrolling row inside one article paragraph. The
 * companion inflates the outer layout and wraps it in a holder, whose init sets up the horizontal
 * layout and the item spacing once. Each onBind installs a fresh SubAdapter holding the
 * environment and the list. That adapter binds each Teaser into a SubViewHolder, which fills the
 * roofline, title, square image and click handler and zeroes the margin of the first item.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationChildTagsBinding
import com.cyrolio.leckertagesrezepte.databinding.PresentationChildTagsElementBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Teaser
import com.cyrolio.leckertagesrezepte.screen.views.MarginItemDecoration
import com.cyrolio.leckertagesrezepte.screen.views.Margins
import com.cyrolio.leckertagesrezepte.screen.views.marginOverrides
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.UtilSystem
import com.cyrolio.leckertagesrezepte.util.showIn

class ChildTagsPresenter private constructor(
    private val binding: PresentationChildTagsBinding
) : Presenter.ViewHolder<List<Teaser>>(binding.root) {
    init {
        with(binding.container) {
            // Horizontal and not reversed, so the first Teaser sits at the start edge.
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            // Added in init rather than onBind because every addItemDecoration call appends
            // another decoration, so adding it on each rebind would stack the spacing.
            addItemDecoration(
                MarginItemDecoration(
                    itemView.context.resources.getDimensionPixelSize(
                        R.dimen.Nxt_Article_Paragraph_Margin_Start
                    )
                )
            )
        }
    }

    override fun onBind(datum: List<Teaser>, environment: RunTimeEnvironment) {
        // A new adapter replaces whatever list this recycled holder showed before; nothing is
        // diffed or reused between binds.
        binding.container.adapter = SubAdapter(environment, datum)
    }

    private class SubViewHolder(
        val binding: PresentationChildTagsElementBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every branch sets state explicitly because element holders are recycled. Otherwise an
         * item could keep the previous Teaser's visibility, text or listener.
         * bindingAdapterPosition is -1 (NO_POSITION) while detached, so the `<= 0` test also
         * treats that case as the first item.
         */
        fun bind(datum: Teaser, environment: RunTimeEnvironment) = with(binding) {
            // An empty roofline is GONE and frees its space.
            if (datum.roofline.isEmpty()) {
                roofline.visibility = View.GONE
            } else {
                roofline.visibility = View.VISIBLE
                roofline.text = datum.roofline
            }
            if (datum.title.isEmpty()) {
                // INVISIBLE rather than GONE, so an empty title still takes up its space in the
                // layout.
                title.visibility = View.INVISIBLE
            } else {
                title.visibility = View.VISIBLE
                title.text = datum.title
            }
            // The square side is the smaller of the screen width and 250: a width of 1080 gives
            // 250, a width of 200 gives 200.
            ImageReference(datum.imageId)
                .square(minOf(UtilSystem.getScreenWidth(image.context), 250))
                .showIn(image)
            if (datum.onClick != null) {
                root.setOnClickListener { datum.onClick.invoke(environment) }
            } else {
                // Clearing the listener stops a recycled item from running an earlier Teaser's
                // onClick.
                root.setOnClickListener(null)
            }

            // The first item starts flush with the list's own start margin
            itemView.marginOverrides = if (bindingAdapterPosition <= 0) noLeftMargin else null
        }
    }

    private class SubAdapter(
        private val mEnvironment: RunTimeEnvironment,
        private val mElements: List<Teaser>
    ) : RecyclerView.Adapter<SubViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubViewHolder(
            PresentationChildTagsElementBinding.inflate(LayoutInflater.from(parent.context))
        )

        override fun getItemCount() = mElements.size

        override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
            // position is always below getItemCount, so it indexes mElements directly.
            holder.bind(mElements[position], mEnvironment)
        }
    }

    companion object: Presenter<List<Teaser>>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = ChildTagsPresenter(
            PresentationChildTagsBinding.inflate(LayoutInflater.from(container.context), container, false)
        )

        /**
         * Built once from Margins.defaults, with Margins.Pixels.zero as the first copy argument,
         * and shared by every first item of every list.
         */
        private val noLeftMargin = Margins.defaults.copy(Margins.Pixels.zero)
    }
}
