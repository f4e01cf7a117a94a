/*
 * Membership test that treats null as absent, so a missing recipe id never matches a favorite.
 */
@file:JvmName("FeedPagingSourceKt")

package com.cyrolio.leckertagesrezepte.screen.feedscreen

internal fun <T> Set<T>.containsUnlessNull(value: T?) = (value != null) && contains(value)
