/*
 * Renders one general poll as a single presentation whose variant is chosen from the per-poll
 * state in a GeneralPollState obtained through the environment's cache. Selecting an answer and
 * voting are forwarded to that state, and each is followed by a display update request so the next
 * presentations() call reflects the change.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.GeneralPoll
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.Presentation
import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.GeneralPollPresenter

class GeneralPollBlock(
    private val mEnvironment: Block.Environment,
    private val mRootId: String,
    private val mPoll: GeneralPoll
) : Block {

    /**
     * The lambda is the factory handed to the environment's cache under the class key; inside that
     * state, entries are kept apart by poll id.
     */
    private val mState = mEnvironment.cache(GeneralPollState::class) {
        GeneralPollState(mEnvironment)
    }

    /**
     * Bound once here, so every presentation built by this block receives the same callback
     * objects.
     */
    private val mSelectFn = this::selectNow
    private val mVoteFn = this::voteNow

    private fun selectNow(choice: Int) {
        mState.select(mPoll, choice)
        mEnvironment.updateDisplay()
    }

    private fun voteNow() {
        mState.vote(mPoll)
        mEnvironment.updateDisplay()
    }

    override fun presentations(): Sequence<Presentation<*>> {
        val state = mState[mPoll]
        val newState: GeneralPoll.State = when (state) {
            // -1: nothing selected yet, so no vote action is offered
            GeneralPollState.OPEN -> GeneralPoll.Open(mPoll, -1, mSelectFn, null)
            GeneralPollState.VOTING -> GeneralPoll.Voting(mPoll)
            is GeneralPollState.Selected -> GeneralPoll.Open(mPoll, state.choice, mSelectFn, mVoteFn)
            is GeneralPollState.Closed -> GeneralPoll.Closed(mPoll, state.results)
        }
        return sequenceOf(GeneralPollPresenter.present(newState, mRootId))
    }
}
