/*
 * Stand-in for io.ixvalor.androidads.headerbidder.ottoorbidder.Bid (bundled ixvalor ad SDK, missing
 * from its partial sources): an entry of a bid response; the stand-in bidder never reads one.
 */
package io.ixvalor.androidads.headerbidder.ottoorbidder

class Bid
