/*
 * Records a verdict on whether two records are the same, built by comparing optional values one
 * pair at a time. combine merges two verdicts and thenCompare adds one more comparison to the
 * chain.
 */
package com.cyrolio.leckertagesrezepte.domain

enum class Sameness(val isSame: Boolean, val isDifferent: Boolean, val isCertain: Boolean) {

	UNDECIDED(false, false, false),
	SAME(true, false, true),
	DIFFERENT(false, true, true),
	AMBIGUOUS(false, false, true);

	/**
	 * Opposite certain verdicts conflict: SAME combined with DIFFERENT gives AMBIGUOUS, which then
	 * absorbs every later verdict.
	 */
	fun combine(o: Sameness) = when (this) {
		UNDECIDED -> o
		SAME -> when (o) {
			UNDECIDED, SAME -> this
			else -> AMBIGUOUS
		}
		DIFFERENT -> when (o) {
			UNDECIDED, DIFFERENT -> this
			else -> AMBIGUOUS
		}
		AMBIGUOUS -> AMBIGUOUS
	}

	fun <T> thenCompare(v1: T?, v2: T?): Sameness {
		return if (this == AMBIGUOUS) this else combine(compare(v1, v2))
	}

	companion object {

		/**
		 * A null on either side gives no evidence, so compare(null, 5) is UNDECIDED rather than
		 * DIFFERENT.
		 */
		fun <T> compare(v1: T?, v2: T?) = when {
			(v1 == null) -> UNDECIDED
			(v2 == null) -> UNDECIDED
			(v1 == v2) -> SAME
			else -> DIFFERENT
		}
	}
}
