/*
 * Turns a throwable into a localized error message from string resources, which can also be shown
 * as a long toast.
 */
package com.cyrolio.leckertagesrezepte.util

import android.content.Context
import android.widget.Toast
import com.cyrolio.leckertagesrezepte.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

fun Context.errorDescription(error: Throwable): String {
    // briefly check cause-s for the exact kind of error

    var stringId = R.string.error_unknown_error

    var ex: Throwable? = error
    // Walks the whole cause chain and lets each match overwrite the last, so the innermost match
    // decides: an IOException caused by a SocketTimeoutException yields the time-out message.
    do {
        when  {
            (ex is TimeoutException || ex is SocketTimeoutException) -> {
                stringId = R.string.error_network_time_out
            }
            (ex is IOException) -> {
                stringId = R.string.error_io_exception
            }
        }
        ex = ex?.cause
    } while(ex != null)

    return resources.getString(stringId)
}

fun Context.showErrorToast(error: Throwable) {
    Toast.makeText(this, errorDescription(error), Toast.LENGTH_LONG).show()
}
