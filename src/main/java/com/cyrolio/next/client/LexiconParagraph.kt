/*
 * Holds a lexicon paragraph whose alphabet maps String keys to Boolean flags, and every field may
 * be null.
 */
package com.cyrolio.next.client

data class LexiconParagraph (
  val headline: String?,
  val showTeaserImages: Boolean?,
  val activeChar: String?,
  val lexiconUrl: String?,
  val alphabet: Map<String, Boolean>?,
  val teasers: List<Teaser>?
)
