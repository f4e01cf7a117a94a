/*
 * Shows a single text screen under a toolbar title from a string resource. The body is another
 * string resource turned into styled text with clickable links. Turning on the options menu in
 * onCreate is what makes the toolbar's home button reach onOptionsItemSelected, which hands it to
 * MainActivity's back handling.
 */
package com.cyrolio.leckertagesrezepte.screen.consent

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentPurFaqBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity

/**
 * Answers the common questions about the ad-free subscription; opened from the consent message's
 * FAQ action.
 */
class PurFaqFragment : BaseToolbarFragment() {
    private lateinit var mBinding: FragmentPurFaqBinding

    override fun getTitle(): String = getString(R.string.pur_faq_screen_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The binding is stored in a lateinit field here so that onViewCreated, which runs after this
     * method, can read it. Reading the field before this method has run throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentPurFaqBinding.inflate(inflater, container, false)
                    .also { mBinding = it }
                    .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.purFaq.text = getString(R.string.pur_faq_text).toHtml()
        // Lets the links in the answers open.
        mBinding.purFaq.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The cast assumes the fragment is hosted by MainActivity; any other host throws
        // ClassCastException. Returning true marks the home press as handled.
        android.R.id.home -> (activity as MainActivity).let {
            it.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
