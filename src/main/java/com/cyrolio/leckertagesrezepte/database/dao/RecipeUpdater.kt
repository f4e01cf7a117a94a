/*
 * RecipeUpdater describes recipe database writes as Program values that do nothing until run, and
 * it interprets them against protected abstract storage operations that a concrete subclass
 * supplies. Companion builders wrap single storage calls in Action nodes, map/flatMap/andThen
 * chain them into FlatMap nodes, and run(program) executes the chain in a loop rather than by
 * recursion. The core write path is modifyRecipeSummary, which looks up records by capiId and
 * assetId and then inserts, updates or merges them.
 */
package com.cyrolio.leckertagesrezepte.database.dao

import com.cyrolio.leckertagesrezepte.domain.AssetId
import com.cyrolio.leckertagesrezepte.domain.BinderId
import com.cyrolio.leckertagesrezepte.domain.CapiId
import com.cyrolio.leckertagesrezepte.domain.CookbookEntry
import com.cyrolio.leckertagesrezepte.domain.Identifier
import com.cyrolio.leckertagesrezepte.domain.IngredientNameSuggestion
import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.leckertagesrezepte.domain.MeasureScaleSuggestion
import com.cyrolio.leckertagesrezepte.domain.RecipeSummary
import com.cyrolio.leckertagesrezepte.domain.RecordId
import com.cyrolio.utils.StringUtils
import java.time.Instant
import java.util.Locale

abstract class RecipeUpdater {

	sealed class Program<T> {

		private data class Action<T>(val action: (dao: RecipeUpdater) -> T) : Program<T>()

		private data class Pure<T>(val value: T) : Program<T>()

		private data class FlatMap<A, T>(val start: Program<A>, val transform: (A) -> Program<T>) : Program<T>() {

			/**
			 * Turns a left-nested chain into a right-nested one, e.g. FlatMap(FlatMap(a, f), g)
			 * becomes FlatMap(a, x -> FlatMap(f(x), g)), so that run1 can take a step without
			 * descending into nested starts.
			 */
			fun <U> shift(next: (T) -> Program<U>): Program<U> = start.flatMap { transform(it).flatMap(next) }

			/**
			 * Advances by exactly one step: a Pure or Action start yields its value, which is fed
			 * to transform to get the next program, while a FlatMap start is only reassociated.
			 */
			fun run1(dao: RecipeUpdater): Program<T> = when (start) {
				is Pure -> transform(start.value)
				is Action -> transform(start.action(dao))
				is FlatMap<*, A> -> start.shift(transform)
			}
		}

		companion object {

			/**
			 * One shared instance, returned by every unit() call.
			 */
			private val unit: Pure<Unit> = Pure(Unit)

			fun <T> pure(value: T): Program<T> = Pure(value)

			fun unit(): Program<Unit> = unit

			/**
			 * Both branches are built before the condition is known, but only the chosen one is
			 * executed.
			 */
			inline fun <T> Program<Boolean>.ifElse(onTrue: Program<T>, onFalse: Program<T>): Program<T> = flatMap { if (it) onTrue else onFalse }

			/* ******************************************************************************************************* *
			 *                                 P R O G R A M   B U I L D I N G   B L O C K S
			 * ******************************************************************************************************* */

			fun findRecipeSummary(id: Identifier): Program<RecipeSummary?> = Action { dao: RecipeUpdater ->
				dao.findRecipeSummary(id)
			}

			/**
			 * The modifier gets the existing record or null and returns the record to store (null
			 * means write nothing) plus a result of its own.
			 */
			fun <R> modifyRecipeSummary(capiId: CapiId?, assetId: AssetId?, modifier: (RecipeSummary?) -> Pair<RecipeSummary?, R>): Program<Pair<RecipeSummary?, R>> =
					Action { dao: RecipeUpdater ->
						dao.modifyRecipeSummary(capiId, assetId, modifier)
					}

			/**
			 * Merges the fields into an existing record via update, or stores the summary as given
			 * when none exists; s!! holds because modifyAndWrite returns null only when the
			 * modifier does.
			 */
			fun updateRecipeSummary(summary: RecipeSummary): Program<RecipeSummary> =
					modifyRecipeSummary(summary.capiId, summary.assetId) { before: RecipeSummary? ->
						(before?.update(summary) ?: summary) to Unit
					}.map { (s, _) -> s!! }

			// careful - at least one of these, capiId or assetId, must be present in the record
			fun saveRecipeSummary(summary: RecipeSummary): Program<RecipeSummary> =
					modifyRecipeSummary(summary.capiId, summary.assetId) { summary to Unit }.map { (s, _) -> s!! }

			/**
			 * Inserts the entry stamped with the current time, then either touches the cookbook's
			 * modification time or sets its image, never both.
			 */
			fun addToCookbook(cookbookNumber: BinderId, recipeNumber: RecordId, imageId: String? = null): Program<Unit> =
					Action { dao: RecipeUpdater ->
						dao.insertCookbookEntry(CookbookEntry(cookbookNumber.value, recipeNumber.value, Instant.now()))
						if (imageId == null)
							dao.setCookbookModificationTimestamp(cookbookNumber, Instant.now())
						else
							dao.setCookbookImage(cookbookNumber, imageId, Instant.now())
					}

			fun noteIngredientName(name: String): Program<Unit> =
					Action { dao: RecipeUpdater ->
						val normalizedName = StringUtils.normalizeWhitespace(name)
						// Names that are empty or only whitespace after normalization are dropped.
						if (normalizedName.isNotEmpty()) {
							// The key is lowercased with German rules, so "Zwiebel" and "zwiebel"
							// share a key, while the suggestion keeps the original casing for
							// display.
							val key = normalizedName.lowercase(Locale.GERMANY)
							dao.insertIngredientNameSuggestion(IngredientNameSuggestion(key, normalizedName))
						}
					}

			fun noteMeasureScale(scale: Measure.Scale): Program<Unit> =
					Action { dao: RecipeUpdater ->
						if (!scale.isIntrinsic)
							dao.insertMeasureScaleSuggestion(MeasureScaleSuggestion(scale.symbol, scale))
					}

			fun noteIngredientNames(names: Sequence<String>): Program<Unit> = forEachElement(names, RecipeUpdater.Program.Companion::noteIngredientName)

			/**
			 * Filtering first avoids adding steps that would do nothing.
			 */
			fun noteMeasureScales(scales: Sequence<Measure.Scale>): Program<Unit> = forEachElement(scales.filter { !it.isIntrinsic }, RecipeUpdater.Program.Companion::noteMeasureScale)

			/* ******************************************************************************************************* *
			 *                               P R O G R A M   B U I L D I N G   H E L P E R S
			 * ******************************************************************************************************* */

			private tailrec fun <S, T> advance(iterator: Iterator<S>, op: (S) -> Program<T>): Program<Unit> = when {
				// The next element is pulled only when the previous step's continuation runs, so
				// the iterator is consumed during execution, not while the program is built.
				iterator.hasNext() -> op(iterator.next()).flatMap { advance(iterator, op) }
				else               -> unit()
			}

			/**
			 * k is the position of the element, starting from 0.
			 */
			private tailrec fun <S, T> advanceIndexed(iterator: Iterator<S>, k: Int, op: (Int, S) -> Program<T>): Program<Unit> = when {
				iterator.hasNext() -> op(k, iterator.next()).flatMap { advanceIndexed(iterator, k + 1, op) }
				else               -> unit()
			}

			/**
			 * Wrapping the sequence in pure defers the iterator() call until the program runs.
			 */
			fun <S> forEachElement(sequence: Sequence<S>, op: (S) -> Program<Unit>): Program<Unit> = pure(sequence).flatMap { advance(it.iterator(), op) }

			fun <S> forEachElement(sequence: Iterable<S>, op: (S) -> Program<Unit>): Program<Unit> = pure(sequence).flatMap { advance(it.iterator(), op) }

			fun <S> forEachElementIndexed(sequence: Sequence<S>, op: (Int, S) -> Program<Unit>): Program<Unit> = pure(sequence).flatMap { advanceIndexed(it.iterator(), 0, op) }

			fun <S> forEachElementIndexed(sequence: Iterable<S>, op: (Int, S) -> Program<Unit>): Program<Unit> = pure(sequence).flatMap { advanceIndexed(it.iterator(), 0, op) }

		}

		/**
		 * A map is a flatMap whose continuation returns pure.
		 */
		fun <U> map(transform: (T) -> U): Program<U> = flatMap { pure(transform(it)) }

		/**
		 * Runs the action for its side effect and passes the original value on unchanged.
		 */
		fun flatTap(action: (T) -> Unit): Program<T> = flatMap {
			action(it)
			pure(it)
		}

		/**
		 * Only allocates a node; nothing executes until run.
		 */
		fun <U> flatMap(transform: (T) -> Program<U>): Program<U> = FlatMap(this, transform)

		fun <U> andThen(program: Program<U>): Program<U> = flatMap { program }

		/**
		 * Discards this program's result after it has run.
		 */
		fun unit(): Program<Unit> = andThen(unit)

		fun <U> returning(value: U): Program<U> = andThen(pure(value))

		// Trampolined interpreter: unwinds nested FlatMaps step by step instead of recursing.
		internal fun run(updater: RecipeUpdater): T {
			// lift holds the current step and is rewritten in place, so deep chains use constant
			// stack.
			var lift: Program<*> = this

			while (lift !is Pure<*>) {
				// An Action at the top is the last step; its result is the final value.
				if (lift is Action<*>) return lift.action(updater) as T
				// Each run1 call either executes one action or reassociates a nesting level, so
				// the loop ends once a Pure is reached.
				if (lift is FlatMap<*, *>) lift = lift.run1(updater)
			}

			return (lift as Pure<*>).value as T
		}

	}

	/**
	 * Public entry point for executing a program; subclasses may override it.
	 */
	open fun <T> run(program: Program<T>): T {
		return program.run(this)
	}

	/* *********************************************************************************************************** *
	 * @Insert Operations
	 * *********************************************************************************************************** */

	protected abstract fun insertRecipeSummary(summary: RecipeSummary): Long

	protected abstract fun insertCookbookEntry(entry: CookbookEntry)

	protected abstract fun insertIngredientNameSuggestion(suggestion: IngredientNameSuggestion)

	protected abstract fun insertMeasureScaleSuggestion(suggestion: MeasureScaleSuggestion)

	/* *********************************************************************************************************** *
	 * @Query Operations
	 * *********************************************************************************************************** */

	protected abstract fun findRecipeSummary(number: RecordId): RecipeSummary?

	protected abstract fun findRecipeSummary(id: CapiId): RecipeSummary?

	protected abstract fun findRecipeSummary(id: AssetId): RecipeSummary?

	protected fun findRecipeSummary(id: Identifier): RecipeSummary? {
		// The when has no else branch, so these three cases cover every Identifier; each one
		// dispatches to the matching abstract lookup.
		return when (id) {
			is RecordId -> findRecipeSummary(id)
			is CapiId   -> findRecipeSummary(id)
			is AssetId  -> findRecipeSummary(id)
		}
	}

	/* *********************************************************************************************************** *
	 * @Update Operations
	 * *********************************************************************************************************** */

	protected abstract fun updateRecipeSummary(summary: RecipeSummary)

	protected abstract fun setCookbookModificationTimestamp(cookbookNumber: BinderId, modificationTimestamp: Instant)

	protected abstract fun setCookbookImage(cookbookNumber: BinderId, imageId: String, imageTimestamp: Instant)

	protected abstract fun clearRecipeSummaryAssetId(number: RecordId)

	private fun <R> modifyAndWrite(modifier: (RecipeSummary?) -> Pair<RecipeSummary?, R>,
	                               capiId: CapiId?, assetId: AssetId?,
	                               updater: RecipeUpdater,
	                               summary: RecipeSummary?): Pair<RecipeSummary?, R> {
		// The modifier decides what to store, based on the record found (or null).
		val (after, result) = modifier(summary)
		// The stored record is stamped with the existing number (0 when new) and the requested
		// ids, so the modifier cannot change these key fields.
		val summary2 = after?.copy(summary?.number ?: 0, capiId, assetId)
		// If the modifier returns null, nothing is written and null is returned.
		val summary3 = if (summary2 == null) {
			null
		} else if (summary == null) {
			// With no prior record the summary is inserted, and the number the insert returns
			// becomes the record's number.
			val number = updater.insertRecipeSummary(summary2)
			summary2.copy(number = number)
		} else if (summary2 === summary) {
			summary
		} else {
			// Otherwise the existing record is overwritten with the modified copy.
			updater.updateRecipeSummary(summary2)
			summary2
		}
		return summary3 to result
	}

	protected fun <R> modifyRecipeSummary(capiId: CapiId?, assetId: AssetId?, modifier: (RecipeSummary?) -> Pair<RecipeSummary?, R>): Pair<RecipeSummary?, R> {

		// At least one id is needed to find or create a record.
		if (capiId == null && assetId == null)
			throw IllegalArgumentException()

		return when {
			capiId != null && assetId == null -> modifyAndWrite(modifier, capiId, assetId, this, findRecipeSummary(capiId))
			capiId == null && assetId != null -> modifyAndWrite(modifier, capiId, assetId, this, findRecipeSummary(assetId))
			capiId != null && assetId != null -> {
				val sum1 = findRecipeSummary(capiId)
				// If the capiId record already carries this assetId, it is reused and the second
				// lookup is skipped.
				val sum2 = if (sum1?.assetId == assetId) sum1 else findRecipeSummary(assetId)
				when {
					sum1 == null && sum2 == null -> modifyAndWrite(modifier, capiId, assetId, this, null)
					sum1 != null && sum2 == null -> modifyAndWrite(modifier, capiId, assetId, this, sum1)
					sum1 == null && sum2 != null -> modifyAndWrite(modifier, capiId, assetId, this, sum2)
					// Both lookups found the same record, so it is simply modified.
					sum1!!.recordId == sum2!!.recordId -> modifyAndWrite(modifier, capiId, assetId, this, sum1)
					else                         -> {
						// The capiId and assetId lookups found two different records. If the
						// asset's record has no capiId, that record absorbs both ids, and the
						// other record's ids are cleared.
						if (sum2.capiId == null) {
							// Merge case in which sum2 survives: it keeps its number and takes
							// both ids.
							val (after, result) = modifier(sum2)
							val sum3 = after?.copy(sum2.number, capiId, assetId)
							if (sum3 != null) {
								// The assetId is released from sum1 before sum3 claims it, and
								// sum1 is then stripped of both ids.
								clearRecipeSummaryAssetId(sum1.recordId!!)
								updateRecipeSummary(sum1.copy(capiId = null, assetId = null))
								updateRecipeSummary(sum3)
							}
							// If the modifier returns null, neither record is touched.
							sum3 to result
						} else {
							// sum2 already has a capiId, so sum1 survives and takes both ids, and
							// only sum2's assetId is cleared.
							val (after, result) = modifier(sum1)
							val sum3 = after?.copy(sum1.number, capiId, assetId)
							if (sum3 != null) {
								clearRecipeSummaryAssetId(sum2.recordId!!)
								updateRecipeSummary(sum3)
							}
							sum3 to result
						}
					}
				}
			}
			else                              -> throw AssertionError("thanks for nothing, Kotlin compiler")
		}
	}

}
