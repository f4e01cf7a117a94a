/*
 * Shows a horizontal row of deal products, each with a live countdown to its expiration. The
 * companion object inflates the row, and onBind copies the products, installs a fresh Adapter and
 * builds countdown items. While the view is attached and an adapter exists, a one-second
 * main-thread clock re-runs updateItems. Each run recomputes the remaining seconds, drops expired
 * deals and diffs the list into the adapter. When nothing is left, the clock stops, the row is
 * hidden and the environment is asked to refresh its display; onUnbind clears the subscription,
 * adapter and products so a recycled holder starts empty.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationProductGroupBinding
import com.cyrolio.leckertagesrezepte.databinding.ProductDealBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn
import com.bumptech.glide.Glide
import com.google.common.collect.ImmutableList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.RoundingMode
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class DealGroupPresenter private constructor(
        private val binding: PresentationProductGroupBinding
) : Presenter.ViewHolder<Any>(binding.root) {

    /**
     * Acts as the presenter for a list of products; inflating with attachToRoot false leaves
     * attaching the view to the parent RecyclerView.
     */
    companion object : com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter<List<@JvmWildcard Product>>() {
        override fun newViewHolder(container: ViewGroup): Presenter.ViewHolderBase =
                DealGroupPresenter(
                        PresentationProductGroupBinding.inflate(
                                LayoutInflater.from(container.context), container, false
                        )
                )
    }

    /**
     * Cold stream: nothing ticks until updateSubscription subscribes, and each subscription starts
     * its own interval that emits the current time on the main thread, where the views are
     * changed.
     */
    private val mClock = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map { Instant.now() }
    private var mProducts: List<Product> = ImmutableList.of()
    private var mAdapter: Adapter? = null
    private var mEnvironment: Presenter.RunTimeEnvironment? = null
    private var mSubscription: Disposable? = null
    /**
     * One of the two conditions, with a non-null adapter, under which the clock runs.
     */
    private var mAttached: Boolean = false

    init {
        binding.root.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The start margin dimension is rounded to whole pixels for the spacer, e.g. 15.6
            // becomes 16.
            val margin = context.resources
                    .getDimension(R.dimen.Nxt_Article_Paragraph_Margin_Start)
            addItemDecoration(ProductGroupPresenter.Spacer(margin.roundToInt()))
        }
    }

    /**
     * Keeps at most one clock subscription: a repeat call while already subscribed does nothing,
     * and losing either condition disposes and forgets the subscription.
     */
    private fun updateSubscription() {
        if (mAttached && mAdapter != null) {
            if (mSubscription == null) {
                mSubscription = mClock
                        .subscribe(
                                this::onClockTick,
                                this::onClockError,
                                this::onClockComplete
                        )
            }
        } else {
            mSubscription?.dispose()
            mSubscription = null
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        mAttached = true
        updateSubscription()
    }

    override fun onViewDetachedFromWindow() {
        // The flag is cleared before updateSubscription so the clock is disposed before the base
        // class handles the detach.
        mAttached = false
        updateSubscription()
        super.onViewDetachedFromWindow()
    }

    override fun onUnbind(environment: Presenter.RunTimeEnvironment) {
        // Disposes the clock whatever the attach state, and drops the adapter so updateItems
        // returns early until the next bind.
        mSubscription?.dispose()
        mSubscription = null
        binding.root.adapter = null
        mProducts = ImmutableList.of()
        mAdapter = null
        super.onUnbind(environment)
    }
    /**
     * The cast is unchecked: a non-list fails here, but wrongly typed elements only fail when they
     * are first read as Product.
     */
    override fun onBind(o: Any, environment: Presenter.RunTimeEnvironment) {
        @Suppress("UNCHECKED_CAST")
        onBind(o as List<Product>, environment)
    }

    fun onBind(datum: List<Product>, environment: Presenter.RunTimeEnvironment) {
        // Copying keeps later changes to the caller's list from reaching the countdown.
        mProducts = ImmutableList.copyOf(datum)
        mEnvironment = environment
        mAdapter = Adapter(environment)
        mAdapter?.also {
            binding.root.adapter = it
        }
        // Reset because an earlier bind of this holder may have hidden the row when all its deals
        // expired.
        binding.root.visibility = View.VISIBLE
        val now = Instant.now()
        // The initial pass keeps expired deals, so the row shows "Deal beendet" rather than
        // disappearing at once; the clock starts only if the view is already attached.
        updateItems(true, now)
        updateSubscription()
    }

    private fun onClockComplete() {
        // Clearing the reference lets a later attach or bind subscribe again.
        mSubscription = null
    }
    internal fun onClockError(cause: Throwable) {
        mSubscription = null
    }
    internal fun onClockTick(instant: Instant) {
        updateItems(false, instant)
    }
    private fun updateItems(initial: Boolean, instant: Instant) {
        // Remaining time is whole epoch seconds clamped at zero, e.g. expiration 1000 at now 940
        // gives 60, and at now 1010 gives 0.
        val adapter = mAdapter ?: return
        mProducts
                .map {
                    Item(
                            it,
                            0L.coerceAtLeast(it.expiration.epochSecond - instant.epochSecond).toInt()
                    )
                }
                // expired deals are only shown on the initial bind
                .filter { initial || it.seconds > 0 }
                .also {
                    // On the initial pass nothing is filtered out, so the list is empty only when
                    // no products were given; in that case the row stays visible with an empty
                    // adapter.
                    if (it.isNotEmpty()) {
                        adapter.items = it
                    } else if (!initial) {
                        // On a tick, an empty list means every deal has expired: the clock stops,
                        // the row collapses and the surrounding display is refreshed.
                        mSubscription?.dispose()
                        mSubscription = null
                        binding.root.visibility = View.GONE
                        mEnvironment?.updateDisplay()
                    }
                }
    }

    internal class ViewHolder(val binding: ProductDealBinding) : RecyclerView.ViewHolder(binding.root)

    data class Item(
            val product: Product,
            val seconds: Int
    ) {
        /**
         * Identity of the Product object decides row identity; the same references come from
         * mProducts on every tick, so a row keeps its place while its seconds change.
         */
        fun sameItem(item: Item): Boolean {
            return product === item.product
        }
        /**
         * Also comparing seconds makes each tick rebind the rows whose countdown moved.
         */
        fun equalItem(item: Item): Boolean {
            return product === item.product && seconds == item.seconds
        }
    }

    internal class Adapter(val environment: Presenter.RunTimeEnvironment) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * The new list is stored before the diff is dispatched, so getItemCount already reports
         * the new size when the update callbacks run; move detection is off.
         */
        var items: List<Item> = ImmutableList.of()
            set(value) {
                val oldItems = field
                val newItems = ImmutableList.copyOf(value)
                field = newItems
                DiffUtil
                        .calculateDiff(object : DiffUtil.Callback() {
                            override fun getOldListSize() = oldItems.size
                            override fun getNewListSize() = newItems.size
                            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                                    oldItems[oldItemPosition].sameItem(newItems[newItemPosition])
                            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                                    oldItems[oldItemPosition].equalItem(newItems[newItemPosition])
                        }, false)
                        .dispatchUpdatesTo(this)
            }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                ViewHolder(
                        ProductDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
        override fun getItemCount() = items.size
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val binding = holder.binding
            val (product, seconds) = items[position]

            val layoutParams = binding.root.layoutParams
            // A single deal fills the row; otherwise each card is 7/12 of the screen width,
            // divided first, e.g. 1000 / 12 = 83, times 7 = 581.
            layoutParams.width =
                    when (items.size) {
                        1 -> ViewGroup.LayoutParams.MATCH_PARENT
                        else -> {
                            val width = environment.screenWidth
                            width / 12 * 7
                        }
                    }
            binding.root.layoutParams = layoutParams

            // Zero seconds can only reach here from the initial bind of an already expired deal.
            if (seconds <= 0) {
                binding.expiration.text = "Deal beendet"
            } else {
                // Hours are not wrapped into days, e.g. 3725 seconds shows "Endet in 1:02:05".
                val timeSeconds = seconds % 60
                val timeMinutes = (seconds / 60) % 60
                val timeHours   = seconds / 60 / 60
                binding.expiration.text = "Endet in %d:%02d:%02d".format(timeHours, timeMinutes, timeSeconds)
            }
            // The click is tracked before the product URL is opened.
            binding.root.setOnClickListener {
                environment.tracker.dealsWidgetClick(product.url).track()
                environment.showReferent(product.url)
            }
            // Empty strings hide the roofline and title, so a recycled card shows no stale text.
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
            binding.primeTag.visibility = when {
                product.primeTag -> View.VISIBLE
                else -> View.GONE
            }
            when {
                // A non-positive price hides every price view, including the strike price and the
                // savings badge.
                product.price.isNotPositive -> {
                    binding.price.visibility = View.GONE
                    binding.savings.visibility = View.GONE
                    binding.strikePrice.visibility = View.GONE
                }
                else -> {
                    binding.price.visibility = View.VISIBLE
                    binding.price.text = product.price.format(Locale.getDefault())
                    when {
                        // A strike price that is not above the price hides both the strike price
                        // and the savings badge.
                        product.strikePrice <= product.price -> {
                            binding.strikePrice.visibility = View.GONE
                            binding.savings.visibility = View.GONE
                        }
                        else -> {
                            binding.strikePrice.visibility = View.VISIBLE
                            binding.strikePrice.text = product.strikePrice.format(Locale.getDefault())
                            binding.strikePrice.modifyPaintFlags { it or Paint.STRIKE_THRU_TEXT_FLAG }
                            when {
                                product.savings.isNotPositive -> {
                                    binding.savings.visibility = View.GONE
                                }
                                else -> {
                                    // Savings as a whole percentage of the strike price, rounded
                                    // half up, e.g. a ratio of 0.25 gives "-25%".
                                    val savings = (product
                                            .savings / product.strikePrice)
                                            .movePointRight(2)
                                            .setScale(0, RoundingMode.HALF_UP)
                                            .toLong()
                                    when {
                                        // Rounding can give zero, e.g. a ratio of 0.004 becomes
                                        // 0.4 and then 0, so the badge is hidden.
                                        savings <= 0L -> {
                                            binding.savings.visibility = View.GONE
                                        }
                                        else -> {
                                            binding.savings.visibility = View.VISIBLE
                                            binding.savings.text = "-$savings%"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Id images are requested at screen width, URL images load through Glide with the
            // placeholder shown while loading and on failure, and a missing image clears any
            // pending request so a recycled card does not show the previous product's picture.
            when (val image = product.image) {
                is Product.Image.Id -> {
                    ImageReference(image.id)
                            .width(environment.screenWidth)
                            .showIn(binding.image)
                }
                is Product.Image.Url -> {
                    Glide.with(binding.image)
                            .load(image.value)
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder)
                            .dontAnimate()
                            .into(binding.image)
                }
                null -> {
                    Glide.with(binding.image).clear(binding.image)
                    binding.image.setImageDrawable(null)
                }
            }
        }
    }
}
