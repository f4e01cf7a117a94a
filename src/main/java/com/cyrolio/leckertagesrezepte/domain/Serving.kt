/*
 * Models a recipe's serving size as either free text (Other) or a counted amount in person,
 * portion or piece units that share the Scalable base. quantity gives the count for scalable
 * servings and 0 for free text. Unit.parse turns unit words into a Unit.
 */
package com.cyrolio.leckertagesrezepte.domain

import java.util.Locale

sealed class Serving {
    enum class Unit {
        PERSON,
        PORTION,
        PIECE;

        companion object {
            fun parse(value: String?): Unit? {
                // Trims and lowercases with the German locale before matching, so " Stück " gives
                // PIECE and null or unknown words give null.
                return when (value?.trim()?.lowercase(Locale.GERMANY)) {
                    "person", "persons",
                    "personen", "people" -> PERSON

                    "portion", "portionen", "portions" -> PORTION

                    "piece", "pieces",
                    "stück", "stücke" -> PIECE

                    else -> null
                }
            }
        }
    }

    abstract val quantity: Int

    data class Other(val text: String) : Serving() {
        override val quantity: Int
            get() = 0
    }

    sealed class Scalable : Serving() {
        abstract val count: Int
        abstract val unit: Unit

        /**
         * Final so that quantity always equals count in every scalable subtype.
         */
        final override val quantity: Int
            get() = count
    }

    data class Person(override val count: Int) : Scalable() {
        override val unit: Unit
            get() = Unit.PERSON
    }

    data class Portion(override val count: Int) : Scalable() {
        override val unit: Unit
            get() = Unit.PORTION
    }

    data class Piece(override val count: Int) : Scalable() {
        override val unit: Unit
            get() = Unit.PIECE
    }

    companion object {
        /**
         * Default serving: free text with no content, so its quantity is 0.
         */
        val empty: Serving = Other("")
    }
}
