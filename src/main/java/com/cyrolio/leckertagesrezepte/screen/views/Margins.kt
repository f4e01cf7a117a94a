/*
 * Describes margins side by side: each side either returns the size its caller offers (DEFAULT) or
 * fixes its own pixel count and ignores that size (Pixels). zero fixes every side at 0, while
 * defaults defers on every side.
 */
package com.cyrolio.leckertagesrezepte.screen.views

data class Margins(
    val left: Margin,
    val top: Margin,
    val right: Margin,
    val bottom: Margin
) {
    interface Margin {
        /**
         * Receives the fallback size and returns the margin to use for one side.
         */
        fun choose(size: Int): Int
    }

    object DEFAULT : Margin {
        override fun choose(size: Int): Int {
            return size
        }
    }

    data class Pixels(val value: Int): Margin {
        override fun choose(size: Int): Int {
            return value
        }

        companion object {
            val zero = Pixels(0)
        }
    }

    companion object {
        val zero = Margins(
            left = Pixels.zero,
            top = Pixels.zero,
            right = Pixels.zero,
            bottom = Pixels.zero
        )

        val defaults = Margins(
            left = DEFAULT,
            top = DEFAULT,
            right = DEFAULT,
            bottom = DEFAULT
        )
    }
}
