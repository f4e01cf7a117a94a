package io.ixvalor.androidads.adslots.customtargeting

import com.google.android.gms.ads.admanager.AdManagerAdRequest

import io.ixvalor.androidads.util.AdaUtil

/**
 * adds the app's package name and app name as targeting
 */
class AppTargeting : CustomTargeting {
    /**
     * Both values come from AdaUtil and are added to every request this targeting is applied to.
     */
    override fun addCustomTargeting(builder: AdManagerAdRequest.Builder) {
        builder.addCustomTargeting("bundle_id", AdaUtil.APP_PACKAGE_NAME)
        builder.addCustomTargeting("app_name", AdaUtil.APP_NAME)
    }
}
