/*
 * Renders a product comparison as a horizontally scrollable table with one column per product.
 * Rows for the top cell (image, texts, price), a shop button and a details link are always filled;
 * rating, pros/cons and other-partners rows appear only when at least one product has that data.
 * onBind clears every row, decides which optional rows to show, then inflates one cell per product
 * for each row with column-aware layout params, and onUnbind empties the rows again. Caption rows
 * span all columns and follow the scroll offset so they stay put while the cells scroll.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationProductComparisonBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellButtonBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellDetailsBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellOtherpartnersBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellOtherpartnersButtonBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellOtherpartnersLabelBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellProconsItemBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellProsconsBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellRatingBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductComparisonCellTopBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.ProductComparison
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.ProductGroup
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.math.RoundingMode
import java.util.Locale

@SuppressLint("SetTextI18n")
class ProductComparisonPresenter private constructor(
    private val binding: PresentationProductComparisonBinding
) : Presenter.ViewHolder<ProductComparison>(binding.root) {

    /**
     * translationX is set to scrollX, so a caption spanning the full table width moves right by
     * exactly as much as the content scrolled left, e.g. after scrolling 300 px each caption is
     * shifted 300 px and still starts at the visible left edge.
     */
    init {
        binding.scroller.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            binding.proconsCaption.translationX = scrollX.toFloat()
            binding.otherpartnersCaption.translationX = scrollX.toFloat()
            binding.ratingCaption.translationX = scrollX.toFloat()
            binding.detailsCaption.translationX = scrollX.toFloat()
        }
    }

    /**
     * Only the cell rows are emptied; caption rows keep their static children, and their
     * visibility and span are set again on the next bind.
     */
    override fun onUnbind(environment: RunTimeEnvironment) {
        binding.topRow.removeAllViews()
        binding.buttonRow.removeAllViews()
        binding.proconsRow.removeAllViews()
        binding.otherpartnersRow.removeAllViews()
        binding.ratingRow.removeAllViews()
        binding.detailsRow.removeAllViews()
        super.onUnbind(environment)
    }

    override fun onBind(datum: ProductComparison, environment: RunTimeEnvironment) {

        // A single product fills the width; otherwise each column is 7/12 of the screen in integer
        // pixels, e.g. 1080 * 7 / 12 = 630, so two or more columns are wider than the screen and
        // must be scrolled.
        val colWidth = if (datum.products.size == 1) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            environment.screenWidth * 7 / 12
        }
        val context = itemView.context
        val inflater = LayoutInflater.from(context)
        val size = datum.products.size
        val margin = context.resources.getDimensionPixelSize(R.dimen.Nxt_Article_Paragraph_Margin_Start)
        val showRanking = datum.showRanking
        // An optional row is shown if any product has its data; products without it still get a
        // cell in that row, so every row has exactly size cells and the columns line up.
        val showProcons = datum.products.any { it.procons.isNotEmpty() }
        val showOtherPartners = datum.products.any { it.otherPartners.isNotEmpty() }
        val showRating = datum.products.any { it.editorialRating != null }

        // The holder can be rebound to another comparison, so the table restarts at its left edge
        // instead of keeping the previous scroll position.
        binding.scroller.scrollTo(0, 0)

        // Clearing here as well as in onUnbind keeps a second bind without an unbind in between
        // from appending cells after the old ones.
        binding.topRow.removeAllViews()
        binding.buttonRow.removeAllViews()
        binding.proconsRow.removeAllViews()
        binding.otherpartnersRow.removeAllViews()
        binding.ratingRow.removeAllViews()
        binding.detailsRow.removeAllViews()

        // Visibility is toggled on both the caption row and the cell row, and the caption is
        // spanned across all size columns only when it is shown.
        if (showRating) {
            binding.ratingCaptionRow.visibility = View.VISIBLE
            binding.ratingRow.visibility = View.VISIBLE
            setColumnSpan(binding.ratingCaption, size)
        } else {
            binding.ratingCaptionRow.visibility = View.GONE
            binding.ratingRow.visibility = View.GONE
        }

        if (showProcons) {
            binding.proconsCaptionRow.visibility = View.VISIBLE
            binding.proconsRow.visibility = View.VISIBLE
            setColumnSpan(binding.proconsCaption, size)
        } else {
            binding.proconsCaptionRow.visibility = View.GONE
            binding.proconsRow.visibility = View.GONE
        }

        if (showOtherPartners) {
            binding.otherpartnersCaptionRow.visibility = View.VISIBLE
            binding.otherpartnersRow.visibility = View.VISIBLE
            setColumnSpan(binding.otherpartnersCaption, size)
        } else {
            binding.otherpartnersCaptionRow.visibility = View.GONE
            binding.otherpartnersRow.visibility = View.GONE
        }

        // The details row has no visibility switch, so its caption is always spanned.
        setColumnSpan(binding.detailsCaption, size)

        // Cells are inflated with attachToRoot false so the parent's layout params are read during
        // inflation, then added with explicit TableRow params built for this column index.
        datum.products.forEachIndexed { index, item ->

            ProductComparisonCellTopBinding.inflate(inflater, binding.topRow, false).also {
                bindTopCell(item, index, showRanking, it, environment)
                val layoutParams = makeCellLayoutParams(colWidth, index, size, margin)
                binding.topRow.addView(it.root, layoutParams)
            }

            ProductComparisonCellButtonBinding.inflate(inflater, binding.buttonRow, false).also {
                bindButtonCell(item, it, environment)
                val layoutParams = makeCellLayoutParams(colWidth, index, size, margin)
                binding.buttonRow.addView(it.root, layoutParams)
            }

            if (showRating) {
                ProductComparisonCellRatingBinding.inflate(inflater, binding.ratingRow, false).also {
                    bindRatingCell(inflater, item, it, environment)
                    val layoutParams = makeCellLayoutParams(colWidth, index, size, margin)
                    binding.ratingRow.addView(it.root, layoutParams)
                }
            }

            if (showProcons) {
                ProductComparisonCellProsconsBinding.inflate(inflater, binding.proconsRow, false).also {
                    bindProConsCell(inflater, item, it, environment)
                    val layoutParams = makeCellLayoutParams(colWidth, index, size, margin)
                    binding.proconsRow.addView(it.root, layoutParams)
                }
            }

            if (showOtherPartners) {
                ProductComparisonCellOtherpartnersBinding.inflate(inflater, binding.otherpartnersRow, false).also {
                    bindOtherPartnersCell(inflater, item, it, environment)
                    val layoutParams = makeCellLayoutParams(colWidth, index, size, margin)
                    binding.otherpartnersRow.addView(it.root, layoutParams)
                }
            }

            ProductComparisonCellDetailsBinding.inflate(inflater, binding.detailsRow, false).also {
                it.root.setOnClickListener(makeJumpToDetailsHandler(index, environment))
                val layoutParams = makeCellLayoutParams(colWidth, index, size, margin)
                binding.detailsRow.addView(it.root, layoutParams)
            }
        }
    }

    /**
     * Does nothing if the view's params are not TableRow.LayoutParams; otherwise it writes the
     * span and reassigns the params, because setting layoutParams again is what makes the view
     * request a new layout.
     */
    private fun setColumnSpan(row: View, span: Int) {
        (row.layoutParams as? TableRow.LayoutParams)?.let {
            it.span = span
            row.layoutParams = it
        }
    }

    /**
     * TableRow.LayoutParams(column) pins the cell to that column index. Margins go only between
     * neighbours: with 3 columns and spacing m, column 0 gets start 0 and end m, column 1 gets m
     * and m, column 2 gets m and 0, so adjacent cells are 2m apart and the outer edges have none.
     * A single column gets 0 on both sides.
     */
    private fun makeCellLayoutParams(colWidth: Int, column: Int, nColumns: Int, spacing: Int): TableRow.LayoutParams {
        return TableRow.LayoutParams(column).apply {
            width = colWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            span = 1
            marginStart = if (column > 0) spacing else 0
            marginEnd = if (column >= nColumns - 1) 0 else spacing
        }
    }

    /**
     * Each optional text view is hidden when its string is empty. The ranking shown is the 1-based
     * column, so the first product reads "1".
     */
    private fun bindTopCell(
        item: ProductComparison.Item,
        column: Int,
        showRanking: Boolean,
        binding: ProductComparisonCellTopBinding,
        environment: RunTimeEnvironment
    ) {
        val product = item.product

        if (product.label.isEmpty()) {
            binding.label.visibility = View.GONE
        } else {
            binding.label.visibility = View.VISIBLE
            binding.label.text = product.label
        }

        if (!showRanking) {
            binding.ranking.visibility = View.GONE
        } else {
            binding.ranking.visibility = View.VISIBLE
            binding.ranking.text = (column + 1).toString()
        }

        // The click is tracked before the product URL is opened; the button cell and the partner
        // buttons use the same two calls.
        binding.root.setOnClickListener {
            environment.tracker.shoppingWidgetClick(product.url).track()
            environment.showReferent(product.url)
        }

        if (product.roofline.isEmpty()) {
            binding.roofline.visibility = View.GONE
        } else {
            binding.roofline.visibility = View.VISIBLE
            binding.roofline.text = product.roofline
        }

        if (product.title.isEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = product.title
            binding.title.visibility = View.VISIBLE
        }

        binding.primeTag.visibility = if (product.primeTag) View.VISIBLE else View.GONE

        // A non-positive price hides price, strike price and savings together, so a savings badge
        // never shows without a price.
        if (product.price.isNotPositive) {
            binding.price.visibility = View.GONE
            binding.savings.visibility = View.GONE
            binding.strikePrice.visibility = View.GONE
        } else {
            binding.price.visibility = View.VISIBLE
            binding.price.text = product.price.format(Locale.getDefault())

            // The strike price is shown only when it is strictly above the price; an equal or
            // lower one is hidden along with the savings.
            if (product.strikePrice.compareTo(product.price) <= 0) {
                binding.strikePrice.visibility = View.GONE
            } else {
                binding.strikePrice.visibility = View.VISIBLE
                binding.strikePrice.text = product.strikePrice.format(Locale.getDefault())
                // The strike-through flag is ORed into the existing paint flags, so other flags on
                // the text view are kept.
                binding.strikePrice.modifyPaintFlags { paintFlags -> paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                if (product.savings.isNotPositive) {
                    binding.savings.visibility = View.GONE
                } else {
                    // savings as a whole-number percentage of the strike price
                    val value =
                        product.savings.div(product.strikePrice).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toLong()
                    if (value <= 0) {
                        binding.savings.visibility = View.GONE
                    } else {
                        binding.savings.visibility = View.VISIBLE
                        binding.savings.text = "-$value%"
                    }
                }
            }
        }

        // An image id is resolved through ImageReference at screen width; a URL is loaded with
        // Glide, showing the placeholder both while loading and on error, with a cross-fade when
        // the image arrives.
        when (val image = product.image) {
            is Product.Image.Id -> ImageReference(image.id).width(environment.screenWidth).showIn(binding.image)
            is Product.Image.Url -> Glide
                .with(binding.image)
                .load(image.value)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)
        }
    }

    private fun bindButtonCell(
        item: ProductComparison.Item,
        binding: ProductComparisonCellButtonBinding,
        environment: RunTimeEnvironment
    ) {
        binding.root.setOnClickListener {
            environment.tracker.shoppingWidgetClick(item.product.url).track()
            environment.showReferent(item.product.url)
        }
    }

    /**
     * A missing rating uses INVISIBLE rather than GONE, so the empty cell keeps its layout space
     * and the bar and text rows stay the same height as in columns with a rating.
     */
    private fun bindRatingCell(
        inflater: LayoutInflater,
        item: ProductComparison.Item,
        binding: ProductComparisonCellRatingBinding,
        environment: RunTimeEnvironment
    ) {
        val rating: Float? = item.editorialRating

        if (rating == null) {
            binding.bar.visibility = View.INVISIBLE
            binding.text.visibility = View.INVISIBLE
        } else {
            binding.bar.visibility = View.VISIBLE
            binding.text.visibility = View.VISIBLE
            binding.bar.rating = rating
            // One decimal place in the default locale, e.g. 3.75f shows as "3.8 / 5", with a comma
            // as separator in locales that use one.
            binding.text.text = String.format("%1.1f / 5", rating)
        }
    }

    /**
     * Each pro or con gets its own inflated row and presents itself into that row's text view;
     * with no entries the container stays empty, so the column still has a blank cell.
     */
    private fun bindProConsCell(
        inflater: LayoutInflater,
        item: ProductComparison.Item,
        binding: ProductComparisonCellProsconsBinding,
        environment: RunTimeEnvironment
    ) {
        item.procons.forEach {
            ProductComparisonCellProconsItemBinding.inflate(inflater, binding.container, false).also { row ->
                it.presentIn(row.text, environment)
                binding.container.addView(row.root)
            }
        }
    }

    /**
     * Each partner adds two views to the container, its name label followed by its button, so the
     * container alternates label and button in list order.
     */
    private fun bindOtherPartnersCell(
        inflater: LayoutInflater,
        item: ProductComparison.Item,
        binding: ProductComparisonCellOtherpartnersBinding,
        environment: RunTimeEnvironment
    ) {
        item.otherPartners.forEach {
            val labelBinding = ProductComparisonCellOtherpartnersLabelBinding.inflate(inflater, binding.container, false)
            val buttonBinding = ProductComparisonCellOtherpartnersButtonBinding.inflate(inflater, binding.container, false)

            labelBinding.text.text = it.name

            // The button's view parameter is ignored because it would shadow the partner, whose
            // url is used for both tracking and opening.
            buttonBinding.root.setOnClickListener { _ ->
                environment.tracker.shoppingWidgetClick(it.url).track()
                environment.showReferent(it.url)
            }

            binding.container.addView(labelBinding.root)
            binding.container.addView(buttonBinding.root)
        }
    }

    /**
     * The column index n is passed to jumpToNthMatch with a filter that counts Product paragraphs
     * and product groups holding exactly one product; groups with several products and every other
     * paragraph type are not counted.
     */
    private fun makeJumpToDetailsHandler(n: Int, environment: RunTimeEnvironment): View.OnClickListener {
        return View.OnClickListener {
            environment.jumpToNthMatch(n) { presentation ->
                when (val datum = presentation.datum) {
                    is ProductGroup -> datum.products.size == 1
                    is Product -> true
                    else -> false
                }
            }
        }
    }

    /**
     * The companion is the Presenter for ProductComparison, and because the constructor is
     * private, newViewHolder is the only way to create this holder; it inflates the table layout
     * without attaching it to the container.
     */
    companion object : Presenter<ProductComparison>() {

        override fun newViewHolder(container: ViewGroup): ViewHolderBase {
            val binding = PresentationProductComparisonBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )
            return ProductComparisonPresenter(binding)
        }
    }
}
