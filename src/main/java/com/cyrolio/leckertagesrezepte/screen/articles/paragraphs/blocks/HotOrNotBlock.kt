/*
 * Renders a yes/no poll as one presentation by mapping the state that HotOrNotState keeps for the
 * poll to an Open, Voting or Closed poll variant. The two prebuilt callbacks cast a yes or no vote
 * into that state and then request a display update.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HotOrNotPoll
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.HotOrNotPresenter

class HotOrNotBlock(
    private val mEnvironment: Block.Environment,
    private val mRootId: String,
    private val mPoll: HotOrNotPoll
) : Block {

    private val mState = mEnvironment.cache(HotOrNotState::class) {
        // One instance is shared by every block using this environment.
        HotOrNotState(mEnvironment)
    }

    /**
     * Created once per block so every presentation gets the same callbacks; HotOrNotPoll.YES and
     * NO are passed on as the Boolean vote.
     */
    private val mVoteYes: () -> Unit = { vote(HotOrNotPoll.YES) }
    private val mVoteNo : () -> Unit = { vote(HotOrNotPoll.NO) }

    private fun vote(vote: Boolean) {
        mState.vote(mPoll, vote)
        mEnvironment.updateDisplay()
    }

    override fun presentations(): Sequence<Presentation<*>> {
        val newState = mState[mPoll]
        val state = when (newState) {
            HotOrNotState.OPEN -> HotOrNotPoll.Open(mPoll, mVoteYes, mVoteNo)
            is HotOrNotState.Voting -> HotOrNotPoll.Voting(mPoll, newState.vote)
            is HotOrNotState.Closed -> HotOrNotPoll.Closed(mPoll, newState.vote, newState.yes, newState.no)
        }
        return sequenceOf(HotOrNotPresenter.present(state, mRootId))
    }
}
