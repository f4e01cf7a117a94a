/*
 * Models a yes/no poll with an id and text, plus the sealed State types for it: Open carries the
 * yes and no vote callbacks, Voting records the chosen vote, and Closed adds the yes and no
 * counts.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs

class HotOrNotPoll(val id: String, val text: String) {

    sealed class State {
        abstract val poll: HotOrNotPoll
    }

    data class Open(
        override val poll: HotOrNotPoll,
        val voteYes: () -> Unit,
        val voteNo: () -> Unit
    ) : State()

    data class Voting(
        override val poll: HotOrNotPoll,
        val vote: Boolean
    ) : State()

    data class Closed(
        override val poll: HotOrNotPoll,
        val vote: Boolean,
        val yesCount: Int,
        val noCount: Int
    ) : State()

    companion object {
        /**
         * Boolean constants that match the vote field of Voting and Closed.
         */
        val YES = true
        val NO = false
    }
}
