/*
 * Holds id and cur strings plus a seatbid array, null unless set internally.
 */
package io.ixvalor.androidads.headerbidder.ottoorbidder

@Suppress("PropertyName", "MemberVisibilityCanBePrivate", "CanBeParameter")
class OttoOrbidderResult {
    var seatbid: Array<Bid>? = null
        private set

    val id = ""
    val cur = ""
}
