/*
 * Shows the terms-of-use and privacy screen with three buttons. Two of them push information-page
 * fragments onto the settings-tab stack of the host MainActivity, and the third opens the consent
 * dialog in place. Dependencies are field-injected through injectSelf. The view binding is valid
 * only between onCreateView and onDestroyView. The toolbar's home item is handled here, which
 * needs the options menu switched on in onCreate.
 */
package com.cyrolio.leckertagesrezepte.screen.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentPrivacyBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.settings.Settings
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import javax.inject.Inject

class PrivacyFragment : TrackedToolbarFragment() {

    private var _binding: FragmentPrivacyBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var iolTracker: IOLTracker

    override fun getTitle(): String = getString(R.string.settings_use_of_terms_protection)

    override fun injectSelf() {
        // Fills the lateinit fields from the application's component; reading settings or
        // iolTracker before this runs throws UninitializedPropertyAccessException.
        LeckerApplication.get(lifecycleActivity).component.injectPrivacyFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for this fragment, so the toolbar home
        // item would not navigate back.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires on every view creation, including each time the view is rebuilt on return from the
        // back stack.
        iolTracker.sendIOLEvent("LE_Einstellungen")
        setListeners()
    }

    override fun getTrackingName(): String = TRACKING_NAME

    private fun setListeners() {
        binding.btnTermsOfUse.setOnClickListener {
            val fragment = InformationPageFragment.Preset.TERMS_OF_USE.newFragment()
            // Assumes the host is MainActivity; any other host throws ClassCastException here.
            val activity = lifecycleActivity as MainActivity
            activity.pushFragments("tab_settings", fragment, true)
        }

        binding.btnDataProtection.setOnClickListener {
            val fragment = InformationPageFragment.Preset.DATA_PROTECTION_STATEMENT.newFragment()
            val activity = lifecycleActivity as MainActivity
            activity.pushFragments("tab_settings", fragment, true)
        }

        binding.btnPrivacyManager.setOnClickListener {
            // Opens the consent dialog in place instead of pushing a fragment. The consent
            // platform is run by the activity's PurConductor; the older ConsentUtils is never set up.
            (lifecycleActivity as MainActivity).purConductor?.control?.value?.showPrivacyManager()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            val activity = lifecycleActivity as MainActivity
            // Home delegates to the activity's back handling, so it acts like the system back
            // button; returning true marks the item as consumed.
            activity.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val TAG = "PrivacyFragment"
        const val TRACKING_NAME = "Nutzungsbedingungen & Datenschutz"
    }
}
