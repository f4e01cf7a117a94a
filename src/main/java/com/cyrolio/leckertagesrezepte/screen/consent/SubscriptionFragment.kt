/*
 * Shows the subscription shop: a status line, links to information pages, and one button for each
 * purchasable product. The view binding is created in onCreateView and filled in onViewCreated.
 * There the subscription state and the product list from the injected SubscriptionControl are
 * combined and observed, and each emission rewrites the status text and rebuilds the product
 * buttons from scratch. A product button starts the billing flow through the same control, but
 * only while the user is not subscribed. While this screen is resumed the main activity's
 * purConductor is disabled, and pausing enables it again.
 */
package com.cyrolio.leckertagesrezepte.screen.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.ProductDetails
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.advertising.pur.Subscription
import com.cyrolio.advertising.pur.subscription.SubscriptionControl
import com.cyrolio.advertising.pur.subscription.getFormattedSubscriptionPrice
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.BaseToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentSubscriptionBinding
import com.cyrolio.leckertagesrezepte.databinding.SubscriptionItemBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.settings.InformationPageFragment
import com.cyrolio.utils.livedata.zipping
import javax.inject.Inject

class SubscriptionFragment : BaseToolbarFragment() {
    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated or later callbacks;
     * reading it earlier throws.
     */
    private lateinit var mBinding: FragmentSubscriptionBinding

    /**
     * Provides the subscription and product LiveData and launches purchases; it is filled in by
     * injectSelf.
     */
    @Inject
    lateinit var mSubscriptionControl: SubscriptionControl

    @Inject
    lateinit var mContentPermissionsProvider: ContentPermissions.Provider

    override fun injectSelf(component: AppComponent) = component.inject(this)

    override fun getTitle(): String = getString(R.string.subscription_shop_screen_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected is called, which handles the home button below.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentSubscriptionBinding.inflate(inflater, container, false)
                    .also { mBinding = it }
                    .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.purFaq.text = getString(R.string.subscription_shop_faq).toHtml()
        // Either source may emit null, so nulls become Subscription.UNKNOWN and an empty list and
        // the observer always gets non-null values. Observing with viewLifecycleOwner stops
        // updates once the view is destroyed.
        zipping(mSubscriptionControl.subscription, mSubscriptionControl.products) { subscription, products ->
            Pair(subscription ?: Subscription.UNKNOWN, products ?: emptyList())
        }
                .observe(viewLifecycleOwner) { (subscription: Subscription, products: List<ProductDetails>) ->
                    mBinding.subscriptionStatus.text = when (subscription) {
                        // Only the exact SUBSCRIBED value shows the paid text; UNKNOWN and every
                        // other state show the unpaid text.
                        Subscription.SUBSCRIBED -> getString(R.string.subscription_shop_paid_status_text)
                        else -> getString(R.string.subscription_shop_unpaid_status_text)
                    }

                    // Each link opens its page on the settings tab's stack, and the tap does
                    // nothing if getMainActivity() returns null. These listeners are set again on
                    // every emission, replacing the previous ones.
                    mBinding.showImpressum.setOnClickListener {
                        val fragment = InformationPageFragment.Preset.IMPRINT.newFragment()
                        getMainActivity()?.pushFragments(MainActivity.Tab.SETTINGS, fragment)
                    }

                    mBinding.showPrivacyPur.setOnClickListener {
                        val fragment = InformationPageFragment.Preset.PUR_DATA_PROTECTION_STATEMENT.newFragment()
                        getMainActivity()?.pushFragments(MainActivity.Tab.SETTINGS, fragment)
                    }

                    mBinding.showTermsPur.setOnClickListener {
                        val fragment = InformationPageFragment.Preset.PUR_TERMS_OF_USE.newFragment()
                        getMainActivity()?.pushFragments(MainActivity.Tab.SETTINGS, fragment)
                    }

                    // With no products the hint takes the list's place, and old buttons are
                    // removed so that a list that becomes empty shows no stale entries.
                    if (products.isEmpty()) {
                        mBinding.noProductsHint.visibility = View.VISIBLE
                        mBinding.productList.visibility = View.GONE
                        mBinding.productList.removeAllViews()
                    } else {
                        LayoutInflater.from(mBinding.root.context)
                                .also {
                                    mBinding.noProductsHint.visibility = View.GONE
                                    mBinding.productList.visibility = View.VISIBLE
                                    // Clearing first keeps each emission from appending a second
                                    // set of buttons; for example, two products emitted twice
                                    // still give two buttons.
                                    mBinding.productList.removeAllViews()
                                }
                                .let { inflater ->
                                    for (product in products) {
                                        val productButton = SubscriptionItemBinding.inflate(inflater, mBinding.productList, false)
                                                .apply {
                                                    // The summary uses the description, or the name when
                                                    // the description is null or empty, plus the
                                                    // formatted price. For example, an empty description
                                                    // with the name "Monthly" shows "Monthly".
                                                    caption.text = getString(R.string.subscription_shop_product_summary,
                                                            coalesce(product.description, product.name),
                                                            product.getFormattedSubscriptionPrice())
                                                    // When subscribed, the button is disabled, styled as
                                                    // disabled, and its caption loses its click
                                                    // listener, so no purchase can be started from here.
                                                    root.isEnabled = !subscription.subscribed
                                                    caption.setTextAppearance(if (subscription.subscribed)
                                                        R.style.TextAppearance_Subscription_ProductButton_Disabled
                                                    else R.style.TextAppearance_Subscription_ProductButton_Enabled)
                                                    if (subscription.subscribed) caption.setOnClickListener(null)
                                                    else caption.setOnClickListener {
                                                        // Passes the product from this loop iteration,
                                                        // together with the hosting activity, to the billing
                                                        // flow.
                                                        mSubscriptionControl.launchBillingFlow(requireActivity(), product)
                                                    }
                                                }
                                        mBinding.productList.addView(productButton.root)
                                    }
                                }
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        // The conductor is disabled only while this screen is in the foreground, and onPause
        // enables it again, so the two calls must stay paired.
        getMainActivity()?.purConductor?.disable()
    }

    override fun onPause() {
        getMainActivity()?.purConductor?.enable()
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The home item behaves like the back button and reports the event as handled; other items
        // go to the superclass.
        android.R.id.home -> (activity as MainActivity).let {
            it.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
