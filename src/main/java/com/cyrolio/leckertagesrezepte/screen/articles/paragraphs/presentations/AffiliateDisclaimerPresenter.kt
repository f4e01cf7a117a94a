/*
 * Renders an affiliate disclaimer that collapses behind a header with a chevron at its end. Each
 * bind resets the text to hidden with a down chevron. It then wires the header to switch between
 * hidden and visible, swapping the chevron, and lets the text collapse itself. The only toggle
 * state is the text view's visibility; no field holds it.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.databinding.PresentationAffiliateDisclaimerBinding
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presenter

import kotlin.Unit

class AffiliateDisclaimerPresenter private constructor(private val binding: PresentationAffiliateDisclaimerBinding) : Presenter.ViewHolder<Unit>(binding.root) {
    companion object : Presenter<Unit>() {
        override fun newViewHolder(container: ViewGroup): ViewHolderBase = AffiliateDisclaimerPresenter(PresentationAffiliateDisclaimerBinding.inflate(LayoutInflater.from(container.context), container, false))
    }

    override fun onBind(datum: Unit, environment: Presenter.RunTimeEnvironment) {
        val context = binding.root.context
        // Both drawables are loaded on each bind and captured by the listeners below. A null
        // result only leaves the end drawable blank.
        val drawableDown = AppCompatResources.getDrawable(context, R.drawable.ic_chevron_down)
        val drawableUp = AppCompatResources.getDrawable(context, R.drawable.ic_chevron_up)
        // The reset is needed because holders are recycled: without it, a reused holder could
        // appear expanded from an earlier bind.
        binding.text.visibility    = View.GONE
        binding.header.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)
        // The header toggles the disclaimer text, tapping the text collapses it again
        binding.header.setOnClickListener{
            // Only GONE counts as collapsed, so any other visibility, INVISIBLE included, is
            // treated as expanded and collapses on tap.
            if (binding.text.visibility == View.GONE) {
                binding.header.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null)
                binding.text.visibility = View.VISIBLE
            } else {
                binding.header.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)
                binding.text.visibility = View.GONE
            }
        }
        binding.text.setOnClickListener{
            binding.header.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null)
            binding.text.visibility = View.GONE
        }
    }
}
