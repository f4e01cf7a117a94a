/*
 * Holds an interline paragraph with optional heading, anchor and text, all nullable.
 */
package com.cyrolio.next.client

data class InterlineParagraph(
  val breakBefore: Boolean?,
  val heading: String?,
  val anchor: String?,
  val text: String?
)
