/*
 * Shows a list of recipe packages read from a bundled JSON asset and opens the chosen package's
 * contents in the settings tab. The fragment builds a PackageListAdapter when its view is created,
 * fills it with the decoded IAP list each time it starts, and disposes that load in onStop. Ad
 * display follows the observed content permissions: an ad screen is created while ads are allowed
 * and disposed when they are not, and the screen is handed to the adapter together with the flag.
 * onDestroyView detaches the adapter from the ad screen and disposes the screen.
 */
package com.cyrolio.leckertagesrezepte.screen.settings.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrolio.advertising.ixvalor.AdManager
import com.cyrolio.advertising.pur.ContentPermissions
import com.cyrolio.leckertagesrezepte.AppComponent
import com.cyrolio.leckertagesrezepte.R
import com.cyrolio.leckertagesrezepte.advertising.AdUnits
import com.cyrolio.leckertagesrezepte.base.TrackedToolbarFragment
import com.cyrolio.leckertagesrezepte.databinding.FragmentRecipePackageBinding
import com.cyrolio.leckertagesrezepte.domain.repository.RecipeRepository
import com.cyrolio.leckertagesrezepte.screen.MainActivity
import com.cyrolio.leckertagesrezepte.screen.adManager
import com.cyrolio.leckertagesrezepte.screen.noteScreenResumed
import com.cyrolio.leckertagesrezepte.screen.requireMainActivity
import com.cyrolio.leckertagesrezepte.screen.settings.model.IAP
import com.cyrolio.leckertagesrezepte.screen.settings.model.StaticJsonResult
import com.cyrolio.leckertagesrezepte.tracking.IOLTracker
import com.cyrolio.leckertagesrezepte.util.JsonDecoder
import com.google.common.collect.ImmutableList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PackageListFragment : TrackedToolbarFragment() {

    @Inject
    lateinit var iolTracker: IOLTracker

    @Inject
    lateinit var repository: RecipeRepository

    @Inject
    lateinit var contentPermissionsProvider: ContentPermissions.Provider

    private lateinit var binding: FragmentRecipePackageBinding
    /**
     * Set only between onStart and onStop, so a stop before the asset read finishes cancels it.
     */
    private var loadOp: Disposable? = null
    private var adapter: PackageListAdapter? = null
    private val decoder = JsonDecoder(StaticJsonResult::class, JsonDecoder.defaultGson)
    /**
     * Non-null only while the permissions allow ads; it is shared with the adapter and disposed
     * both when ads stop being allowed and in onDestroyView.
     */
    private var adScreen: AdManager.Screen? = null

    override fun injectSelf(component: AppComponent?) {
        component?.inject(this)
    }

    override fun getTitle(): String? {
        return context?.getString(R.string.settings_recipe_package)
    }

    override fun getTrackingName(): String {
        return "Rezeptpakete"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentRecipePackageBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iolTracker.sendIOLEvent("LE_Rezeptpakete")

        adapter = PackageListAdapter().apply {
            onItemSelected = this@PackageListFragment::onItemSelected
            repository = this@PackageListFragment.repository
        }

        contentPermissionsProvider.contentPermissions.observe(viewLifecycleOwner) { permissions ->
            val canShowAds = permissions.showAdvertisements

            if (canShowAds) {
                // An existing screen is reused, so repeated emissions that allow ads never create
                // a second screen.
                if (adScreen == null) {
                    adScreen = adManager.newScreen()
                }
            } else {
                // The field is cleared before disposing, so the adapter below receives null rather
                // than a disposed screen.
                adScreen?.let {
                    adScreen = null
                    it.dispose()
                }
            }

            // Both values are pushed on every emission, so the adapter always matches the latest
            // permissions.
            adapter?.adScreen = adScreen
            adapter?.showAds = canShowAds
        }

        binding.recipePackageRecipesList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@PackageListFragment.adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // A decode failure is logged and replaced by an empty list, so a broken asset shows an
        // empty screen instead of an error. The file is read on the IO thread, and the result is
        // delivered on the main thread, where the adapter can be changed.
        val source = decoder.decode(
            with(JsonDecoder) { requireContext().assetFileReader("LeckerLegacyIAP.json") }
        ).map { it.iAP }.doOnError(JsonDecoder.logErrorsWithTag("packagelist"))
            .onErrorReturnItem(ImmutableList.of()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // No error handler is passed because errors were already turned into an empty list
        // upstream.
        loadOp = source.doOnSuccess { adapter?.items = it }.subscribe()
    }

    override fun onStop() {
        loadOp?.let {
            loadOp = null
            it.dispose()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // The adapter drops its ad screen reference before the screen itself is disposed below.
        adapter?.let {
            adapter = null
            it.adScreen = null
        }

        adScreen?.let {
            adScreen = null
            it.dispose()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        noteScreenResumed(AdUnits.PACKAGE_AD_UNIT, isIndex = true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The package's recipe ids and title are passed to a new content fragment, which is pushed
     * onto the settings tab's stack.
     */
    private fun onItemSelected(item: IAP) {
        requireMainActivity().pushFragments(
            MainActivity.Tab.SETTINGS, PackageContentFragment.create(
                recipes = item.recipeCapiIds, title = item.title
            )
        )
    }
}
