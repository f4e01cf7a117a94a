/*
 * Holds a titled list of source strings, and both title and list may be null.
 */
package com.cyrolio.next.client

data class ListOfSourcesParagraph (
  val title: String?,
  val items: List<String>?
)
