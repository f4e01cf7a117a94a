/*
 * Predicate that keeps strings of at least one character, so whitespace-only strings pass.
 */
package com.cyrolio.leckertagesrezepte.network.composer

private object NotEmptyString : (String) -> Boolean {

    override fun invoke(str: String) = str.isNotEmpty()

}
