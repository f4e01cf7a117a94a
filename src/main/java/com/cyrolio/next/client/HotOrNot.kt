package com.cyrolio.next.client

/**
 * Body and reply of a hot-or-not vote: a vote posts (1, 0) or (0, 1), the reply holds the totals.
 */
data class HotOrNot(
    val yes: Int,
    val no: Int
)
