/*
 * Carries a single nullable size string used as a layout hint.
 */
package com.cyrolio.next.client

data class LayoutHints(val size: String?)
