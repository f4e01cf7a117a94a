/*
 * Stand-in for io.ixvalor.androidads.adslots.AdSizeGroup (bundled ixvalor ad SDK, missing from its
 * partial sources): the groups by which ad sizes are excluded from a slot.
 */
package io.ixvalor.androidads.adslots

enum class AdSizeGroup {
    NOT_AUTONATIVE, AUTONATIVE, ADDITIONAL, THREE_TO_ONE, TWO_TO_ONE, RECTANGLE, MOBILE_HALFPAGEAD,
    LEADERBOARD, BILLBOARD, DESKTOP_BILLBOARD, OUTSTREAM, ONE_TO_ONE, MOBILE_PREMIUM_RECTANGLE
}
