/*
 * Builds the settings screen. Most buttons push a child screen onto the host MainActivity's
 * settings-tab stack, while the rest open a dialog or system UI directly: notification topics,
 * rating and the share chooser. Dependencies arrive through injectSelf, and the view binding is
 * valid only between onCreateView and onDestroyView. In onViewCreated the tracking event is sent
 * first, then the version label is filled, and then the click listeners are wired.
 */
package com.cyrolio.leckertagesrezepte.screen.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.PackageInfoCompat
import com.cyrolio.leckertagesrezepte.LeckerApplication
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.base.TrackedFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentSettingsBinding
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.settings.packages.PackageListFragment
import com.cyrolio.leckertagesrezepte.settings.Settings
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.elronex.ElroNex
import javax.inject.Inject

class SettingsFragment : TrackedFragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws NullPointerException if read outside the view's lifetime, that is before onCreateView
     * or after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var iolTracker: IOLTracker

    override fun injectSelf() {
        // Populates settings and iolTracker from the application's component; both are lateinit
        // and throw if read before this runs.
        LeckerApplication.get(lifecycleActivity).component.injectSettingsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold on to the old views while it is on the back
        // stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the same event name as PrivacyFragment, and sends it again each time the view is
        // recreated.
        iolTracker.sendIOLEvent("LE_Einstellungen")
        initViews()
        setListeners()
    }

    override fun getTrackingName(): String = TRACKING_NAME

    private fun setListeners() {
        binding.btnRecipePackages.setOnClickListener {
            // The older RecipePackageFragment opens packages through the dropped recipe tables;
            // the newer list loads them from the content API.
            val fragment = PackageListFragment()
            val activity = lifecycleActivity as MainActivity
            activity.pushFragments("tab_settings", fragment, true)
        }
        binding.btnFaq.setOnClickListener {
            val fragment = FaqFragment()
            val activity = lifecycleActivity as MainActivity
            activity.pushFragments("tab_settings", fragment, true)
        }
        binding.btnNotifications.setOnClickListener {
            // Opens the topics dialog directly instead of pushing a screen; requireContext throws
            // if the fragment is no longer attached.
            ElroNex.getInstance(requireContext()).showTopicsDialog()
        }
        binding.btnRating.setOnClickListener {
            val builder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogStyle)
            builder.setTitle(requireActivity().getString(R.string.settings_rating_title))
            // A null listener on the neutral button just dismisses the dialog.
            builder.setNeutralButton(requireActivity().getString(R.string.settings_rating_cancel), null)
            builder.setPositiveButton(
                requireActivity().getString(R.string.settings_rating_yes)
            ) { _, _ ->
                val appUri = Uri.parse("market://details?id=${requireActivity().packageName}")
                val appIntent =
                    Intent(Intent.ACTION_VIEW, appUri).apply {
                        // Starts the store in a new, separate task each time, and NO_HISTORY keeps
                        // its activity out of the history stack once the user leaves it.
                        addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )
                    }
                try {
                    startActivity(appIntent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=${requireActivity().packageName}")
                        )
                    )
                }
            }
            // Answering no leads to the contact form, the same screen the contact button opens.
            builder.setNegativeButton(requireActivity().getString(R.string.settings_rating_no)) { _, _ ->
                val fragment = FormularFragment()
                val activity = lifecycleActivity as MainActivity
                activity.pushFragments("tab_settings", fragment, true)
            }
            builder.show()
        }
        binding.btnShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    requireActivity().getString(R.string.settings_share_email_subject)
                )
                putExtra(
                    Intent.EXTRA_TEXT,
                    "http://play.google.com/store/apps/details?id=${requireActivity().packageName}"
                )
            }
            // Wrapped in a chooser so the user picks the target app each time rather than a saved
            // default.
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    resources.getString(R.string.settings_share_select_app)
                )
            )
        }

        binding.btnImprint.setOnClickListener {
            val fragment = InformationPageFragment.Preset.IMPRINT.newFragment()
            val activity = lifecycleActivity as MainActivity
            activity.pushFragments("tab_settings", fragment, true)
        }
        binding.btnContact.setOnClickListener {
            val fragment = FormularFragment()
            val activity = lifecycleActivity as MainActivity
            activity.pushFragments("tab_settings", fragment, true)
        }
        binding.btnTermsOfUseAndPrivacy.setOnClickListener {
            val fragment = PrivacyFragment()
            val activity = lifecycleActivity as MainActivity
            activity.pushFragments("tab_settings", fragment, true)
        }
    }

    private fun initViews() {
        try {
            val packageInfo =
                requireActivity().packageManager.getPackageInfo(
                    requireActivity().packageName,
                    0
                )
            val version = packageInfo.versionName
            // getLongVersionCode returns the full 64-bit code, including the major part on newer
            // platforms. For example, versionName 2.4 and code 57 pass "2.4" and "57" as the
            // string resource's two arguments.
            val buildNumber = PackageInfoCompat.getLongVersionCode(packageInfo).toString()
            binding.tvVersionAndBuildNumber.text =
                requireActivity().getString(R.string.settings_version_build_number, version, buildNumber)
        } catch (e: PackageManager.NameNotFoundException) {
            // If the app's own package is not found, the label keeps its layout text and the
            // screen still opens.
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "SettingsFragment"
        const val TRACKING_NAME = "Einstellungen"
    }
}
