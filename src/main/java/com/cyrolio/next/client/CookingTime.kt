package com.cyrolio.next.client

/**
 * Preparation plus cooking time in minutes; the idle time is not included. Missing parts count
 * as 0.
 */
fun RecipeParagraph.CookingTime.getTotal(): Int = (preparation ?: 0) + (cooking ?: 0)
