package io.ixvalor.androidads.events

import io.ixvalor.androidads.headerbidder.HeaderBidder

/**
 * Event indicating that the header bidder is ready to be used.
 * 
 * @property headerBidder The ready-to-use header bidder instance.
 */
data class HeaderBidderReadyEvent (var headerBidder: HeaderBidder)
