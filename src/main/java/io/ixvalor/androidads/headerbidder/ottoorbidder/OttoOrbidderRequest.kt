/*
 * Assembles a bid request as a tree of nested objects (impression, banner, app, device, user),
 * each filled with defaults by its own property initializers. The constructor arguments are
 * written into those defaults in init, which runs after the property initializers have created the
 * single impression, the app and the user. Device fields and the test-mode bid floor are read when
 * each object is built.
 */
package io.ixvalor.androidads.headerbidder.ottoorbidder

import android.os.Build
import io.ixvalor.androidads.adslots.AdSlotManager
import io.ixvalor.androidads.util.AdaUtil
import io.ixvalor.androidads.util.AndroidIdRetriever
import java.util.UUID

@Suppress("PropertyName", "MemberVisibilityCanBePrivate", "CanBeParameter")
class OttoOrbidderRequest(accountId: String, placementId: String, publisherId: String, consent: String) {
    /**
     * A fresh random UUID for every request instance.
     */
    val id = UUID.randomUUID().toString()

    var imp = arrayOf(Imp())
    var app = App()
    var device = Device()
    var user = User()

    /**
     * imp always holds exactly one Imp, so index 0 is the only slot to fill.
     */
    init {
        this.imp[0].ext.bidder.accountId = accountId
        this.imp[0].ext.bidder.placementId = placementId
        this.app.publisher.id = publisherId
        this.user.ext.consent = consent
    }

    data class Format(val w: Int, val h: Int)

    class Imp {
        val id = "PrebidMobile"
        val secure = 1
        var banner = Banner()
        var ext = ImpExt()

        class ImpExt {
            var bidder: Bidder = Bidder()

            class Bidder {
                var accountId = ""
                var placementId = ""
                var bidfloor = 0.4

                // Evaluated when each Bidder is built: in test mode the floor of 0.4 drops to
                // 0.00.
                init {
                    if (AdSlotManager.config.testMode)
                        this.bidfloor = 0.00
                }
            }
        }
    }

    class Banner {
        /**
         * Seven fixed sizes offered for every request, with no link to the slot's real size.
         */
        var format = arrayOf(
            Format(300, 250),
            Format(300, 150),
            Format(300, 100),
            Format(300, 50),
            Format(320, 50),
            Format(728, 90),
            Format(800, 250)
        )
    }

    class App {
        var name: String
        var publisher = Publisher()

        init {
            name = AdaUtil.APP_PACKAGE_NAME
        }

        class Publisher {
            var id = ""
        }
    }

    class Device {
        /**
         * The system property can be absent, so ua may be null.
         */
        var ua = System.getProperty("http.agent")
        var make = Build.MANUFACTURER
        var model = Build.MODEL
        var os = "android"
        /**
         * The SDK level as text, for example "33".
         */
        var osv = Build.VERSION.SDK_INT.toString()
        var ifa = AndroidIdRetriever.androidIdHashed
    }

    class User {
        var ext = UserExt()

        class UserExt {
            var consent = ""
        }
    }
}
