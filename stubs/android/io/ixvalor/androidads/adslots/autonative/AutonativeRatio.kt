/*
 * Stand-in for io.ixvalor.androidads.adslots.autonative.AutonativeRatio (bundled ixvalor ad SDK,
 * missing from its partial sources): the teaser image ratios.
 */
package io.ixvalor.androidads.adslots.autonative

enum class AutonativeRatio(val value: String) {
    ONE_TO_ONE("1:1"), TWO_TO_ONE("2:1"), THREE_TO_TWO("3:2")
}
