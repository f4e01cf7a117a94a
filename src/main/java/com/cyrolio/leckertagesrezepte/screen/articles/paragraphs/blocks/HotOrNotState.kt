/*
 * Tracks the voting state of each hot-or-not poll by poll id and sends votes through the service.
 * A poll with no cache entry counts as OPEN. Voting moves it to Voting, and on the main thread the
 * result moves it to Closed with the yes/no counts, or back to OPEN on error. Each pending
 * request's Disposable is kept by poll id until it finishes or the whole object is disposed.
 */
package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.blocks

import com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.HotOrNotPoll
import com.cyrolio.next.client.HotOrNotService
import com.google.common.collect.ImmutableList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class HotOrNotState(val mEnvironment: Block.Environment) : Disposable {

  sealed class State
  data class Voting(val vote: Boolean) : State()
  object OPEN : State()
  data class Closed(val vote: Boolean, val yes: Int, val no: Int) : State()

  private val mService = mEnvironment.service(HotOrNotService::class)!!
  private val mDisposed = AtomicBoolean(false)
  private val mCache = LinkedHashMap<String, State>()
  private val mDisposables = LinkedHashMap<String, Disposable>()

  /**
   * A poll with no entry reports OPEN, so callers never get null.
   */
  operator fun get(poll: HotOrNotPoll): State {
    return mCache[poll.id] ?: OPEN
  }

  fun vote(poll: HotOrNotPoll, vote: Boolean): State {
    var state = mCache[poll.id]
    // An existing Voting or Closed state is returned unchanged, so a poll sends at most one
    // request until an error clears its entry.
    if (state is Voting) {
      return state
    }
    if (state is Closed) {
      return state
    }

    state = Voting(vote)
    mCache[poll.id] = state
    val disposable = mService.vote(poll.id, vote)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { stats ->
          mCache[poll.id] = Closed(vote, stats.yes, stats.no)
          mEnvironment.updateDisplay() // updating display after cache change
        }
        .doOnError {
          // Dropping the entry returns the poll to OPEN, so the user can vote again.
          mCache.remove(poll.id)
          mEnvironment.updateDisplay() // updating display after cache change
        }
        .subscribe(
            { disposeOf(poll.id) },
            { disposeOf(poll.id) })
    mDisposables[poll.id] = disposable
    return state
  }

  private fun disposeOf(key: String) {
    mDisposables.remove(key)?.dispose()
  }

  override fun dispose() {
    // compareAndSet lets only the first call clear state and cancel requests; later calls do
    // nothing.
    if (mDisposed.compareAndSet(false, true)) {
      mCache.clear()
      // The values are copied before the map is cleared, so disposal runs over a snapshot rather
      // than the live map.
      ImmutableList.copyOf(mDisposables.values).asSequence()
          .also {
            mDisposables.clear()
          }
          .forEach(Disposable::dispose)
    }
  }

  override fun isDisposed(): Boolean {
    return mDisposed.get()
  }
}
