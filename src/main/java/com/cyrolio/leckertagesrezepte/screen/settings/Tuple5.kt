package com.cyrolio.leckertagesrezepte.screen.settings

/**
 * Five values of any types, like [Pair] and [Triple] for two and three; the contact form's
 * five checked fields travel in one.
 */
data class Tuple5<out A, out B, out C, out D, out E>(
  val first: A,
  val second: B,
  val third: C,
  val fourth: D,
  val fifth: E
)
