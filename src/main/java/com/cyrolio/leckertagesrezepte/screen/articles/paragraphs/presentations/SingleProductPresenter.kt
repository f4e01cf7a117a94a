/*
 * Fills a product card. It shows an optional label with its decoration, a roofline, a title, a
 * prime tag, a price block with strike price and savings badge, and an image taken either from a
 * URL or from an image id. Tapping the card records a shopping-widget click and then opens the
 * product URL through the environment. Every optional view has its visibility set in both
 * branches, so values from an earlier bind never remain.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationSingleProductBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Product
import com.cyrolio.leckertagesrezepte.util.ImageReference
import com.cyrolio.leckertagesrezepte.util.showIn
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.math.RoundingMode
import java.util.Locale

class SingleProductPresenter private constructor(private val binding: PresentationSingleProductBinding) : Presenter.ViewHolder<Product>(binding.root) {
    override fun onBind(datum: Product, environment: Presenter.RunTimeEnvironment) {
        // The label and its decoration are shown or hidden together.
        if (datum.label.isEmpty()) {
            binding.label.visibility = View.GONE
            binding.labelDecoration.visibility = View.GONE
        } else {
            binding.labelDecoration.visibility = View.VISIBLE
            binding.label.visibility = View.VISIBLE
            binding.label.text = datum.label
        }

        binding.root.setOnClickListener {
            // The click is tracked before showReferent is called, so it is recorded before the
            // referent opens.
            environment.tracker.shoppingWidgetClick(datum.url).track()
            environment.showReferent(datum.url)
        }

        if (datum.roofline.isEmpty()) {
            binding.roofline.visibility = View.GONE
        } else {
            binding.roofline.visibility = View.VISIBLE
            binding.roofline.text = datum.roofline
        }

        if (datum.title.isEmpty()) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = datum.title
            binding.title.visibility = View.VISIBLE
        }

        binding.primeTag.visibility = if (datum.primeTag) View.VISIBLE else View.GONE

        when {
            // A price that is not positive hides the whole price block, and strike price and
            // savings are then never evaluated.
            datum.price.isNotPositive -> {
                binding.price.visibility = View.GONE
                binding.savings.visibility = View.GONE
                binding.strikePrice.visibility = View.GONE
            }

            else -> {
                binding.price.visibility = View.VISIBLE
                binding.price.text = datum.price.format(Locale.getDefault())

                // The strike price is shown only when it is strictly above the price, so an equal
                // strike price hides both it and the savings badge.
                if (datum.strikePrice <= datum.price) {
                    binding.strikePrice.visibility = View.GONE
                    binding.savings.visibility = View.GONE
                } else {
                    binding.strikePrice.visibility = View.VISIBLE
                    binding.strikePrice.text = datum.strikePrice.format(Locale.getDefault())
                    // The strike-through bit is ORed into the existing paint flags, so other flags
                    // are kept.
                    binding.strikePrice.modifyPaintFlags { it or Paint.STRIKE_THRU_TEXT_FLAG }

                    if (datum.savings.isNotPositive) {
                        binding.savings.visibility = View.GONE
                    } else {
                        // Savings as a whole-number percentage of the strike price
                        val percent = (datum.savings / datum.strikePrice).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toLong()
                        // Example: savings 2.50 against a strike price of 10.00 gives 0.25, moved
                        // two places to 25, rounded to 25, and shown as "-25%". A very small
                        // saving such as 0.01 of 10.00 rounds to 0 and hides the badge.
                        if (percent <= 0) {
                            binding.savings.visibility = View.GONE
                        } else {
                            binding.savings.visibility = View.VISIBLE
                            binding.savings.text = "-$percent%"
                        }
                    }
                }
            }
        }

        when (val image = datum.image) {
            is Product.Image.Url -> {
                // A URL image goes through Glide, with the placeholder used both while loading and
                // on error, and a cross-fade when the image arrives.
                Glide.with(binding.image)
                        .load(image.value)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.image)
            }
            is Product.Image.Id -> {
                // An id image is resolved through ImageReference, requested at the current screen
                // width.
                ImageReference(image.id)
                        .width(environment.screenWidth)
                        .showIn(binding.image)
            }
            null -> {
                // With no image, any pending Glide request on this view is cancelled and the
                // drawable is removed, so an image from a previous bind cannot appear.
                Glide.with(binding.image).clear(binding.image)
                binding.image.setImageDrawable(null)
            }
        }
    }

    companion object : Presenter<Product>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase =
                SingleProductPresenter(PresentationSingleProductBinding.inflate(LayoutInflater.from(container.context), container, false))

    }
}
