/*
 * Stand-in for com.sourcepoint.cmplibrary.util.SpUtils (Sourcepoint CMP library v6): clearAllData
 * forgets the consent the stand-in stored.
 */
package com.sourcepoint.cmplibrary.util

import android.content.Context
import com.sourcepoint.cmplibrary.StandInConsentLib

object SpUtils {
    @JvmStatic
    fun clearAllData(context: Context) {
        StandInConsentLib.storage(context).edit().clear().commit()
    }
}
