/*
 * Tracks each poll's voting progress by poll id and sends votes through PollService. A poll with
 * no entry reads as OPEN. select moves OPEN or Selected to Selected, and vote moves Selected to
 * VOTING and starts a request. Success stores Closed with the returned counts, while failure
 * removes the entry so the poll reads as OPEN again. Pending requests are kept by poll id so
 * dispose can cancel them while clearing the cache.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.GeneralPoll
import com.cyrolio.next.client.PollService
import com.google.common.collect.ImmutableList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

internal class GeneralPollState(private val mEnvironment: Block.Environment) : Disposable {

    sealed class State

    object OPEN : State()
    data class Selected(val choice: Int) : State()
    object VOTING : State()
    data class Closed(val results: ImmutableList<Long>) : State()

    /**
     * Throws a NullPointerException at construction when the environment provides no PollService.
     */
    private val mService = mEnvironment.service(PollService::class)!!
    private val mDisposed = AtomicBoolean(false)
    private val mDisposables = mutableMapOf<String, Disposable>()
    private val mCache = mutableMapOf<String, State>()

    operator fun get(poll: GeneralPoll): State {
        return mCache[poll.id] ?: OPEN
    }

    fun select(poll: GeneralPoll, choice: Int): State {
        var state = mCache[poll.id]
        if (state == null || state == OPEN) {
            state = Selected(choice)
            mCache[poll.id] = state
        } else if (state is Selected) {
            if (state.choice != choice) {
                state = Selected(choice)
            }
            mCache[poll.id] = state
        }
        // polls that are voting or closed keep their state
        return state
    }

    fun vote(poll: GeneralPoll): State {
        var state = mCache[poll.id]
        // Voting with nothing selected changes nothing, and a vote already running or finished is
        // returned as is, so repeated calls start at most one request per poll.
        if (state == null || state == OPEN) {
            return OPEN
        } else if (state == VOTING || state is Closed) {
            return state
        }
        val choice = (state as Selected).choice
        mCache[poll.id] = VOTING
        // Results come back on the Android main thread, where the cache is updated and the display
        // refresh is requested.
        val disposable = mService.vote(poll.id, choice)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                mCache[poll.id] = Closed(ImmutableList.copyOf(it))
                mEnvironment.updateDisplay()
            }
            .doOnError {
                mCache.remove(poll.id)
                mEnvironment.updateDisplay()
            }
            .subscribe(
                {disposeOf(poll.id)},
                {disposeOf(poll.id)})
        mDisposables[poll.id] = disposable
        state = VOTING
        return state
    }

    private fun disposeOf(id: String) {
        mDisposables.remove(id)?.dispose()
    }

    override fun isDisposed(): Boolean {
        return mDisposed.get()
    }

    override fun dispose() {
        if (mDisposed.compareAndSet(false, true)) {
            mCache.clear()
            // The values are copied before the map is cleared, and each request is then disposed
            // from that copy.
            val disposables = ImmutableList.copyOf(mDisposables.values).asSequence()
            mDisposables.clear()
            for (disposable in disposables) {
                disposable.dispose()
            }
        }
    }
}
