/*
 * Forwards screen-view events, tagged with one of the category constants below, to the SZM and
 * IOMB measurement sessions. The constructor starts observing content permissions, turns on the
 * library's debug mode and requests the IOMB session asynchronously. sendIOLEvent checks the
 * latest permissions on each call and logs to whichever sessions are available at that moment.
 */
package com.cyrolio.leckertagesrezepte.tracking

import com.cyrolio.advertising.pur.ContentPermissions
import de.daltalix.lib.IOLEvent
import de.daltalix.lib.IOLSession
import de.daltalix.lib.IOLSessionType
import de.daltalix.lib.IOLViewEvent
import de.daltalix.lib.iomb.IOLDebug
import de.daltalix.lib.iomb.IOMB
import de.daltalix.lib.iomb.measurements.Measurement
import de.daltalix.lib.iomb.measurements.iomb.IOMBSetup
import de.daltalix.lib.iomb.IOLViewEvent as IOMBViewEvent

/**
 * Each screen view is sent to two measurement sessions: the SZM session and the IOMB session,
 * while the content permissions allow IVW tracking.
 */
class IOLTracker(contentPermissionsProvider: ContentPermissions.Provider) {
    companion object {
        const val IOL_TRACKER_CATEGORY_RECIPE_FEED = "LE_Rezepte"
        const val IOL_TRACKER_CATEGORY_RECIPE_DETAIL = "LE_Rezepte_Einzel"
        const val IOL_TRACKER_CATEGORY_SEARCH = "LE_Suche"
        const val IOL_TRACKER_CATEGORY_SEARCH_RESULT = "LE_Suchergebnisse"
        const val IOL_TRACKER_CATEGORY_RECIPE_PACKAGES = "LE_Rezeptpakete"
        const val IOL_TRACKER_CATEGORY_RECIPE_PACKAGE = "LE_Rezeptpaket"
        const val IOL_TRACKER_CATEGORY_SETTINGS = "LE_Einstellungen"
        const val IOL_TRACKER_CATEGORY_COMMUNITY = "LE_Community"
        const val IOL_TRACKER_CATEGORY_SHOPPING_LIST = "LE_Einkaufszettel"
    }

    /**
     * Stays null until the subscribe callback in init delivers the session, so events sent before
     * then reach only the SZM session.
     */
    private var IOMB_SESSION: Measurement? = null

    /**
     * The observer registered in init overwrites this with each new value; until the first value
     * arrives, it holds ContentPermissions.empty.
     */
    private var mContentPermissions: ContentPermissions = ContentPermissions.empty

    init {
        contentPermissionsProvider.contentPermissions.observeForever { mContentPermissions = it }

        val iombSetup = IOMBSetup("https://data.iomb.example", "YOUR_IOMB_OFFER_ID")

        IOLDebug.setDebugMode(true)

        IOMB.create(iombSetup).subscribe { session ->
                IOMB_SESSION = session }
    }


    fun sendIOLEvent(category: String) {
        // The check runs on every call, so a permission change takes effect on the next event
        // without recreating the tracker.
        if (!mContentPermissions.allowIvwTracking) return
        val iolViewEvent: IOLEvent = IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared, category, "")
        IOLSession.getSessionForType(IOLSessionType.SZM).logEvent(iolViewEvent);
        val iomblViewEvent = IOMBViewEvent(IOMBViewEvent.IOLViewEventType.Appeared, category)
        // The safe call skips IOMB logging while the session has not arrived yet.
        IOMB_SESSION?.logEvent(iomblViewEvent)
    }
}
