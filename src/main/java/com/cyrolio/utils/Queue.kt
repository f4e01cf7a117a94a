/*
 * Immutable queue built from two Chains: push adds to mBack through Chain.push, and pop takes the
 * head of mFront, returning a new Queue and leaving the old one unchanged.
 */
package com.cyrolio.utils

class Queue<out T>(
    internal val mFront: Chain<T> = Chain.EMPTY,
    internal val mBack: Chain<T> = Chain.EMPTY
) {
    fun isEmpty() = mFront.isEmpty() && mBack.isEmpty()
    fun pop(): Pair<T, Queue<T>>? = when {
        mFront.isNotEmpty() -> Pair(mFront.head, Queue(mFront.tail, mBack) as Queue<T>)
        mBack.isEmpty() -> null
        else -> {
            // Once the front is used up, the reversed back becomes the new front and the back
            // starts empty.
            val chain = mBack.reverse()
            Pair(chain.head, Queue(chain.tail))
        }
    }

    companion object {
@JvmStatic
        val empty : Queue<Nothing> = Queue()

        fun <T> push(queue: Queue<T>, value: T): Queue<T> = Queue(queue.mFront, Chain.push(queue.mBack, value))
    }
}
