/*
 * Shows a product group as a horizontal list of product cards. The companion creates the holder,
 * and init gives the root list its horizontal layout manager and spacing decoration once. Each
 * onBind picks a card width from the group's layout and installs a new Adapter, which hands
 * product, width and environment to ItemHolder.bind. Each card fills its label, texts, price block
 * and image, and on click tracks the product url and then opens it.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationProductGroupBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductAmazonBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter.RunTimeEnvironment
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.ProductGroup
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.common.collect.ImmutableList
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt

class ProductGroupPresenter private constructor(private val binding: PresentationProductGroupBinding) :
    Presenter.ViewHolder<ProductGroup>(binding.root) {

    /**
     * Fixed list adapter: the products, card width and environment are set once at construction
     * and passed unchanged to every ItemHolder.bind call.
     */
    private class Adapter(
        val elements: ImmutableList<Product>,
        val width: Int,
        val environment: RunTimeEnvironment
    ) : RecyclerView.Adapter<ItemHolder>() {

        override fun getItemCount() = elements.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(ProductAmazonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(elements[position], width, environment)
        }
    }

    /**
     * Holders are recycled, so the label, roofline, title and price views are set to visible or
     * gone explicitly on each bind instead of relying on their inflated state.
     */
    class ItemHolder(val binding: ProductAmazonBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product, width: Int, environment: RunTimeEnvironment) {

            // Overrides the card width in the layout params inflated with the parent, e.g. 630 px
            // for a slider on a 1080 px screen, or MATCH_PARENT for other layouts.
            binding.root.layoutParams = binding.root.layoutParams.apply { this.width = width }

            when {
                // The label and its decoration are always shown or hidden together.
                item.label.isEmpty() -> {
                    binding.label.visibility = View.GONE
                    binding.labelDecoration.visibility = View.GONE
                }
                else -> {
                    binding.labelDecoration.visibility = View.VISIBLE
                    binding.label.visibility = View.VISIBLE
                    binding.label.text = item.label
                }
            }

            // Tracking fires before showReferent, and both use the same product url.
            binding.root.setOnClickListener {
                environment.tracker.shoppingWidgetClick(item.url).track()
                environment.showReferent(item.url)
            }

            when {
                item.roofline.isEmpty() -> {

                    binding.roofline.isGone = true
                }
                else -> {
                    binding.roofline.isVisible = true
                    binding.roofline.text = item.roofline
                }
            }

            when {
                item.title.isEmpty() -> binding.title.isGone = true
                else -> {
                    binding.title.text = item.title
                    binding.title.isVisible = true

                }
            }

            binding.primeTag.isVisible = item.primeTag

            when {
                // A non-positive price hides the whole price block and switches the button to the
                // check-availability text instead of the regular button text.
                item.price.isNotPositive -> {
                    binding.price.isGone = true
                    binding.savings.isGone = true
                    binding.strikePrice.isGone = true
                    binding.button.text =
                        binding.root.context.getString(R.string.p_product_group_button_check_availability)
                }
                else -> {
                    binding.button.text =
                        binding.root.context.getString(R.string.p_product_group_button_text)

                    binding.price.isVisible = true

                    binding.price.text = item.price.format(Locale.getDefault())

                    when {
                        // The strike price appears only when it is above the current price; an
                        // equal or lower value hides it.
                        item.strikePrice <= item.price -> binding.strikePrice.isGone = true
                        else -> {
                            binding.strikePrice.isVisible = true
                            binding.strikePrice.text = item.strikePrice.format(Locale.getDefault())
                            // ORs the strike-through bit into the existing paint flags, leaving
                            // the other flags set.
                            binding.strikePrice.modifyPaintFlags { flag -> flag or Paint.STRIKE_THRU_TEXT_FLAG }

                            when {
                                item.savings.isNotPositive -> {
                                    binding.savings.isGone = true
                                }
                                else -> {
                                    // Percent off relative to the strike price, rounded half up to
                                    // a whole number: savings 2.50 on a strike price of 10.00
                                    // gives 0.25, moved two places to 25, shown as -25%.
                                    val discount = (item.savings / item.strikePrice)
                                        .movePointRight(2)
                                        .setScale(0, RoundingMode.HALF_UP)
                                        .toLong()

                                    when {
                                        // A discount that rounds to 0, e.g. 0.004 becoming 0.4 and
                                        // then 0, is hidden rather than shown as -0%.
                                        discount <= 0L -> binding.savings.isGone = true
                                        else -> {
                                            binding.savings.isVisible = true
                                            binding.savings.text = "-$discount%"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Remote images load through Glide, with the placeholder shown both while loading and
            // on error; id-based images go through ImageReference sized to the full screen width.
            when (item.image) {
                is Product.Image.Url -> Glide.with(binding.image)
                    .load(item.image.value)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)
                is Product.Image.Id -> ImageReference(item.image.id)
                    .width(environment.screenWidth)
                    .showIn(binding.image)
            }
        }
    }

    /**
     * Puts margin pixels to the left of every item except the first, so space appears only between
     * cards.
     */
    class Spacer(val margin: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: androidx.recyclerview.widget.RecyclerView,
            state: androidx.recyclerview.widget.RecyclerView.State
        ) {
            // A view without an adapter position yields -1 (NO_POSITION) and falls into the
            // zero-offset branch.
            val position = parent.getChildAdapterPosition(view)
            outRect.set(when {
                position > 0 -> margin
                else -> 0
            }, 0, 0, 0)
        }
    }

    /**
     * Runs once per holder; setting the decoration here rather than in onBind keeps repeated binds
     * from stacking decorations.
     */
    init {

        with(binding.root) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(Spacer(resources.getDimension(R.dimen.Nxt_Article_Paragraph_Margin_Start).roundToInt()))
        }
    }

    override fun onBind(datum: ProductGroup, environment: RunTimeEnvironment) {
        // SLIDER and DOUBLE both use seven twelfths of the screen width, multiplied first so
        // integer division truncates once: 1080 * 7 / 12 = 630.
        val width = when (datum.layout) {
            ProductGroup.Layout.SLIDER -> environment.screenWidth * 7 / 12
            ProductGroup.Layout.DOUBLE -> environment.screenWidth * 7 / 12
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }

        // A new adapter on each bind replaces the previous group's items completely.
        binding.root.adapter = Adapter(datum.products, width, environment)
    }

    /**
     * The constructor is private, so holders come only from newViewHolder, which inflates without
     * attaching to the container.
     */
    companion object : Presenter<ProductGroup>() {
        override fun newViewHolder(container: ViewGroup) =
            ProductGroupPresenter(PresentationProductGroupBinding.inflate(LayoutInflater.from(container.context), container, false))
    }
}
