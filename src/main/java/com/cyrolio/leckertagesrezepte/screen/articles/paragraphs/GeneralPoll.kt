/*
 * Models a poll and its states, which each wrap the poll and forward its id, question and choices.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

import com.google.common.collect.ImmutableList

/**
 * Not a data class, so the states' generated equality compares polls by identity.
 */
class GeneralPoll(
    val id: String,
    val question: String,
    val choices: ImmutableList<String>
) {

    sealed class State {

        abstract val poll: GeneralPoll

        val id get() = poll.id
        val question get() = poll.question
        val choices get() = poll.choices
    }

    /**
     * vote is nullable, so check it before calling.
     */
    data class Open(
        override val poll: GeneralPoll,
        val choice: Int,
        val select: (Int) -> Unit,
        val vote: (() -> Unit)?
    ) : State()

    data class Voting(override val poll: GeneralPoll) : State()

    data class Closed(override val poll: GeneralPoll, val results: ImmutableList<Long>) :
        State()
}
