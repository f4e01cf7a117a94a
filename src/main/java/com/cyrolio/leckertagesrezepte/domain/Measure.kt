/*
 * Represents recipe amounts as a Long count of stored units plus a Dimension, and converts between
 * those units and readable scales. Scale.invoke resolves unit text in three steps: fixed aliases
 * first, then container syntax such as a package with an optional size, then a CustomScale. The
 * companion invoke multiplies a scalar by that scale's factor to get stored units. toDisplay goes
 * back through the value's natural scale, and NumberStyle formats the scalar with its suffix.
 * Arithmetic keeps the dimension, treats nil as identity and throws when dimensions differ.
 */
package com.cyrolio.leckertagesrezepte.domain

import com.cyrolio.leckertagesrezepte.util.StringUtils
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.sign

/** Derives the [Measure.Scale] from an ingredient's unit and unit suffix. */
operator fun Measure.Scale.Companion.invoke(ingredient: Ingredient): Measure.Scale {
    // Resolves the concatenated unit and unit suffix through Scale.invoke. Unknown text therefore
    // becomes a CustomScale rather than an error.
    return invoke(StringUtils.concatenate(ingredient.unit, ingredient.unitSuffix))
}

/** Derives the [Measure] of an ingredient from its quantity and scale. */
operator fun Measure.Companion.invoke(ingredient: Ingredient): Measure {
    // Unlike invoke(value, unit, suffix), this never returns nil for a zero quantity. The result's
    // dimension is whatever Scale(ingredient) resolves to.
    return invoke(ingredient.quantity.value, Measure.Scale(ingredient))
}

/**
 * Builds a Display rather than a Measure, so the scalar is kept as written. For example, 2 * GRAMS
 * gives Display(2, GRAMS), and its toMeasure() is Measure(2000, WEIGHT).
 */
operator fun Int.times(scale: Measure.Scale): Measure.Display {
    return Measure.Display(scalar = BigDecimal.valueOf(toLong()), scale)
}

operator fun Measure.Scale.times(value: Int): Measure.Display {
    return Measure.Display(scalar = BigDecimal.valueOf(value.toLong()), scale = this)
}

operator fun Long.times(scale: Measure.Scale): Measure.Display {
    return Measure.Display(scalar = BigDecimal.valueOf(this), scale)
}

operator fun Measure.Scale.times(value: Long): Measure.Display {
    return Measure.Display(scalar = BigDecimal.valueOf(value), scale = this)
}

/**
 * BigDecimal.valueOf(Double) goes through Double.toString, so 0.1 stays 0.1 instead of its binary
 * expansion. NaN or infinity throw NumberFormatException.
 */
operator fun Double.times(scale: Measure.Scale): Measure.Display {
    return Measure.Display(scalar = BigDecimal.valueOf(this), scale)
}

operator fun Measure.Scale.times(value: Double): Measure.Display {
    return Measure.Display(scalar = BigDecimal.valueOf(value), scale = this)
}

operator fun BigDecimal.times(scale: Measure.Scale): Measure.Display {
    return Measure.Display(scalar = this, scale = scale)
}

operator fun Measure.Scale.times(value: BigDecimal): Measure.Display {
    return Measure.Display(scalar = value, scale = this)
}

/**
 * Commutative form of Measure.times, so factor * measure and measure * factor share the same
 * rounding and nil handling.
 */
operator fun BigDecimal.times(measure: Measure): Measure {
    return measure.times(this)
}

operator fun Double.times(measure: Measure): Measure {
    return measure.times(this)
}

/**
 * Measures are represented as value-dimension tuples.
 * Both sides in equality comparison must have the same value-dimension assignment, because no conversions are ever performed.
 */
data class Measure(val value: Long, val dimension: Dimension) {

	/**
	 * With NIL, only the value 0 is allowed, so every nil measure equals Measure.nil. Other
	 * dimensions accept any Long, including negatives.
	 */
	init {
		require(dimension != NIL || value == 0L) { "measures of dimension 'nil' must have a numeric value of 0" }
	}

	/** how units of a specific [Scale] interact with scalars */
	interface Scale {

		/** display symbol of this scale */
		val symbol: String

		/**
		 * The dimension under which Measure(value, scale) stores its units. Two scales with the
		 * same dimension therefore produce measures that can be added.
		 */
		val dimension: Dimension

		/** get short string form of suffix for this value, e.g. "Stück" or "Stücke" */
		fun suffixForScalar(scalar: BigDecimal): String = symbol

		/** convert stored units to a scalar of this scale */
		fun convertValueToScalar(units: Long): BigDecimal

		/** convert a scalar of this scale to stored units */
		fun convertScalarToValue(value: BigDecimal): Long

		/**
		 * format value for dimension / scale using numeric style and suffix
		 * shortcut for
		 * <pre>
		 * style.format(scalar) + " " + suffixForScalar(scalar)
		 * </pre>
		 * the suffix is left out if it is empty
		 */
		fun format(scalar: BigDecimal, style: NumberStyle = NumberStyle.PARSEABLE): String {
			val numberText = style.format(scalar)
			val suffix = suffixForScalar(scalar)
			// COUNT's empty symbol makes this return only the number, for example "3".
			return if (suffix.isNotEmpty()) "$numberText $suffix" else numberText
		}

		/** true unless the scale is a free-text label or a container with a size */
		val isIntrinsic: Boolean

		/**
		 * factor is the number of stored units per scalar of one. GRAMS uses 1000 because weights
		 * are stored in milligrams; LITERS uses 1000 because volumes are stored in milliliters.
		 */
		sealed class Basic(override val symbol: String, factor: Long) : Scale {

			private val scaler = BigDecimal.valueOf(factor)

			/**
			 * Divides with three significant digits, then strips zeros and caps the decimals. For
			 * example, 250000 units in GRAMS give 250, and 1500 units in LITERS give 1.5.
			 */
			override fun convertValueToScalar(units: Long): BigDecimal =
				BigDecimal.valueOf(units).divide(scaler, threeDigitContext).atMost3DecimalPlaces()

			/**
			 * Multiplies with three significant digits, then rounds half up to whole units. For
			 * example, 2.5 in GRAMS gives 2500, while 0.5 in TEASPOONS gives 2.5, which rounds to
			 * 3.
			 */
			override fun convertScalarToValue(value: BigDecimal): Long =
				value.multiply(scaler, threeDigitContext).setScale(0, RoundingMode.HALF_UP).toLong()
		}

		sealed class OfWeight(symbol: String, factor: Long) : Basic(symbol, factor) {
			override val dimension: Dimension get() = WEIGHT
			override val isIntrinsic get() = true
		}

		/**
		 * TABLESPOONS and TEASPOONS also use this class, so 1 EL and 15 ml both produce
		 * Measure(15, VOLUME).
		 */
		sealed class OfVolume(symbol: String, factor: Long) : Basic(symbol, factor) {
			override val dimension: Dimension get() = VOLUME
			override val isIntrinsic get() = true
		}

		/**
		 * Each singleton is its own dimension and stores thousandths, so 2.5 pieces become 2500.
		 * Measures of two different singletons cannot be added.
		 */
		sealed class OfSingleton(symbol: String) : Basic(symbol, 1000), Dimension {
			override val dimension: Dimension get() = this
			override fun naturalScale(value: Long): Scale = this
		}

		companion object {

			/**
			 * Matches an optional lead word (a, à, zu, zu je, zu jeweils, je, jeweils) followed by
			 * a space, then a positive integer without a leading zero, an optional space and one
			 * of six units, ignoring case. Examples are "à 250 g" and "500ml".
			 */
			private val sizePattern = Pattern.compile("^(?:(?:a|à|zu(?: je(?:weils)?)?|je(?:weils)?) )?([1-9][0-9]*) ?(m[gl]|cl|l|g|kg)$", Pattern.CASE_INSENSITIVE)
			/**
			 * Group 1 is the container name, which must start with a letter. Group 2 is the
			 * optional text inside trailing parentheses, so "Packung (à 250 g)" splits into
			 * "Packung" and "à 250 g".
			 */
			private val containerPattern = Pattern.compile("^([a-zA-ZäöüÄÖÜß].*?)(?: \\((.+)\\))?$")

			/**
			 * The size regex ignores case, so lowercasing here lets "G" or "ML" resolve too. Only
			 * mass and volume units qualify, not spoons.
			 */
			private fun containerSizeScale(symbol: String): Scale? = when (com.cyrolio.utils.StringUtils.normalizeWhitespace(symbol).lowercase(Locale.GERMANY)) {
				"mg", "milligramm" -> Measure.MILLIGRAMS
				"g", "gramm" -> Measure.GRAMS
				"kg", "kilogramm" -> Measure.KILOGRAMS
				"ml", "milliliter" -> Measure.MILLILITERS
				"cl", "centiliter" -> Measure.CENTILITERS
				"l", "liter" -> Measure.LITERS
				else -> null
			}

			/**
			 * Lookups use the lowercased symbol, but a CustomScale keeps the normalized original
			 * case. For example, "Stück" gives STUECKE, "Dose (400 g)" gives Can(400 g), and
			 * "Becher" gives CustomScale("Becher").
			 */
			operator fun invoke(symbol: String): Scale {
				val normalSymbol = com.cyrolio.utils.StringUtils.normalizeWhitespace(symbol)
				return fixedScales[normalSymbol.lowercase(Locale.GERMANY)] ?: parseContainer(normalSymbol) ?: CustomScale(normalSymbol)
			}

			/**
			 * Returns null when the text doesn't match or the number overflows a Long. An oversize
			 * container then falls through to CustomScale.
			 */
			private fun parseSize(text: String): Measure? {
				val matcher = sizePattern.matcher(text)
				return if (!matcher.matches()) {
					null
				} else {
					val size = matcher.group(1)?.toLongOrNull()
					if (size == null) {
						null
					} else {
						// group(2) cannot be null after a match because the unit group is
						// mandatory. A size of 250 g is stored as 250000.
						containerSizeScale(matcher.group(2)!!)?.let { sizeScale -> Measure(BigDecimal.valueOf(size), sizeScale) }
					}
				}
			}

			/**
			 * Returns null unless the name is a known container alias. A size that is present but
			 * unparseable also gives null, so "Dose (groß)" becomes a CustomScale rather than a
			 * can without a size.
			 */
			private fun parseContainer(text: String): Scale? {
				val matcher = containerPattern.matcher(text)
				return if (!matcher.matches()) {
					null
				} else {
					val containerFactory = matcher.group(1)
						?.lowercase(Locale.GERMANY)
						?.let(aliasToFactory::get)
					if (containerFactory == null) {
						null
					} else {
						// Without parentheses the container has no size, so "Dose" gives Can(nil),
						// which equals CANS.
						val size = if (matcher.group(2) == null) nil else parseSize(matcher.group(2))
						if (size == null) null else containerFactory(size)
					}
				}
			}
		}
	}

	data object MILLIGRAMS : Scale.OfWeight("mg", 1)
	data object GRAMS : Scale.OfWeight("g", 1_000)
	data object KILOGRAMS : Scale.OfWeight("kg", 1_000_000)

	data object MILLILITERS : Scale.OfVolume("ml", 1)
	data object CENTILITERS : Scale.OfVolume("cl", 10)
	data object LITERS : Scale.OfVolume("l", 1_000)

	/**
	 * Spoons are volumes, but VOLUME.naturalScale never picks them. They appear only when parsed
	 * or passed to toDisplay(scale).
	 */
	data object TABLESPOONS : Scale.OfVolume("EL", 15)
	data object TEASPOONS : Scale.OfVolume("TL", 5)

	/** counts without a unit; its empty symbol suppresses the suffix */
	data object COUNT : Scale.OfSingleton("") {

		override val isIntrinsic get() = true
		/**
		 * Each code is the key under which Dimension.invoke finds the object again, so codes must
		 * stay unique and stable.
		 */
		override val code: String get() = "count"
	}

	/** absence of any quantity */
	data object NIL : Scale.OfSingleton("nil") {
		/**
		 * The symbol "nil" is never printed, because Display.format and Measure.format return ""
		 * for nil before any suffix is used.
		 */
		override val isIntrinsic get() = true
		override val code: String get() = "nil"
	}

	/**
	 * The arguments are code, symbol, singular and plural. KOEPFE, for example, formats as "1
	 * Kopf" and "2 Köpfe".
	 */
	data object STUECKE : Counter("stuecke", "Stück", "Stück", "Stück")
	data object ZWEIGE : Counter("zweige", "Zweig(e)", "Zweig", "Zweige")
	data object STIELE : Counter("stiele", "Stiel(e)", "Stiel", "Stiele")
	data object HALME : Counter("halme", "Halm(e)", "Halm", "Halme")
	data object SCHEIBEN : Counter("scheiben", "Scheibe(n)", "Scheibe", "Scheiben")
	data object STANGEN : Counter("stangen", "Stange(n)", "Stange", "Stangen")
	data object KOEPFE : Counter("koepfe", "Kopf", "Kopf", "Köpfe")
	data object BUENDE : Counter("buende", "Bund", "Bund", "Bünde")
	data object KRUEGE : Counter("kruege", "Krug", "Krug", "Krüge")
	data object PRISEN : Counter("prisen", "Prise(n)", "Prise", "Prisen")

	/**
	 * Because this is a data class, two CustomScales are the same dimension exactly when their
	 * labels are equal. The code "singleton:<label>" is read back by parseDynamic.
	 */
	data class CustomScale(val label: String) : Scale.OfSingleton(label) {
		override val isIntrinsic get() = false
		override val code: String get() = "singleton:$label"
	}


	/** Dimensions are groups of units that can be converted including [nil][NIL] */
	sealed interface Dimension {
		/** unique code representing a dimension */
		val code: String

		/** automatic selection of scales for ergonomic representation */
		fun naturalScale(value: Long): Scale

		companion object {

			/**
			 * Fixed codes resolve to the shared objects. Other codes go through parseDynamic,
			 * which throws IllegalArgumentException for unknown prefixes or codes without a colon.
			 */
			operator fun invoke(code: String): Dimension = fixedDimensions[code] ?: parseDynamic(code)

			/**
			 * Reads "<size>:<dimension code>" after the prefix and recurses for the dimension. For
			 * example, "package:250000:weight" gives Package(Measure(250000, WEIGHT)). A missing
			 * second colon or a non-numeric size makes substring or toLong throw.
			 */
			private fun <T : Container> parseContainer(code: String, start: Int, factory: (Measure) -> T): T {
				val sizePos = code.indexOf(':', start)
				val size = code.substring(start, sizePos).toLong()
				val unitsDimension = Dimension(code.substring(sizePos + 1))
				return factory(Measure(size, unitsDimension))
			}

			/**
			 * Splits only at the first colon, so labels may contain colons: "singleton:a:b" yields
			 * the label "a:b".
			 */
			private fun parseDynamic(code: String): Dimension {
				val markerPos = code.indexOf(':')
				require(markerPos >= 0) { "unsupported dimension code: $code" }
				return when (code.substring(0, markerPos)) {
					"singleton" -> CustomScale(code.substring(markerPos + 1))
					"package" -> parseContainer(code, markerPos + 1, ::Package)
					"bag" -> parseContainer(code, markerPos + 1, ::Bag)
					"can" -> parseContainer(code, markerPos + 1, ::Can)
					else -> throw IllegalArgumentException("unsupported dimension code: $code")
				}
			}
		}
	}

	data object WEIGHT : Dimension {
		override val code: String get() = "weight"
		/**
		 * Chooses by magnitude, so negatives scale like positives. For example, 999 gives mg,
		 * 250000 gives g (250), and 1500000 gives kg (1.5).
		 */
		override fun naturalScale(value: Long): Measure.Scale.OfWeight = when {
			value <= -1_000_000 || value >= 1_000_000 -> KILOGRAMS
			value <= -1_000 || value >= 1_000 -> GRAMS
			else -> MILLIGRAMS
		}
	}

	data object VOLUME : Dimension {
		override val code: String get() = "volume"
		/**
		 * Only ml and l are chosen, so 750 shows as 750 ml and 1500 as 1.5 l.
		 */
		override fun naturalScale(value: Long): Measure.Scale.OfVolume = when {
			value <= -1_000 || value >= 1_000 -> LITERS
			else -> MILLILITERS
		}
	}

	sealed class Counter(override val code: String, symbol: String, val singular: String, val plural: String) : Scale.OfSingleton(symbol) {
		/**
		 * compareTo ignores BigDecimal scale, so 1.0 gets the singular, while 0 and 0.5 get the
		 * plural.
		 */
		override fun suffixForScalar(scalar: BigDecimal): String = if (scalar.compareTo(BigDecimal.ONE) == 0) singular else plural
		override val isIntrinsic get() = true
	}

	/** container scale, optionally carrying the size of its content */
	sealed class Container : Dimension, Scale {
		/** content size stored in this container */
		abstract val size: Measure
		/** codePrefix without size or content dimension */
		protected abstract val codePrefix: String
		/** suffix for component of complex scale */
		protected abstract val symbolPrefix: String
		/** suffix used for a scalar of exactly one */
		protected open val singular: String get() = symbolPrefix
		/** suffix used for all other scalars */
		protected open val plural: String get() = symbolPrefix

		/**
		 * Each container is its own dimension, and the subclasses are data classes keyed by size.
		 * Package(250 g) and Package(500 g) therefore cannot be added.
		 */
		override val dimension: Dimension get() = this
		override fun naturalScale(value: Long): Scale = this

		/**
		 * Stores thousandths of a container, like singleton counts, so 2 Dosen become 2000.
		 */
		override fun convertValueToScalar(units: Long): BigDecimal = BigDecimal.valueOf(units).divide(thousand, threeDigitContext).atMost3DecimalPlaces()
		override fun convertScalarToValue(value: BigDecimal): Long = value.multiply(thousand, threeDigitContext).setScale(0, RoundingMode.HALF_UP).toLong()
		override val isIntrinsic get() = size.isNil
		override fun suffixForScalar(scalar: BigDecimal): String {
			val baseLabel = if (scalar.compareTo(BigDecimal.ONE) == 0) singular else plural
			// With a size, the suffix repeats it in PARSEABLE style, so 2 of Package(250 g)
			// formats as "2 Packungen (à 250 g)". Bag overrides neither singular nor plural, so it
			// always shows "Beutel".
			return if (size.isNil) baseLabel else "$baseLabel (à ${size.toDisplay().format(NumberStyle.PARSEABLE)})"
		}

		/**
		 * Formats the size with PLAIN, so the symbol does not depend on the default locale, unlike
		 * suffixForScalar. An example is "Packung(en) (à 250 g)".
		 */
		override val symbol: String
			get() = if (size.isNil) symbolPrefix else size.toDisplay().run { "$symbolPrefix (à ${scale.format(scalar, NumberStyle.PLAIN)})" }

		/**
		 * The size is written in stored units with its dimension code, for example
		 * "package:250000:weight", which is the form parseDynamic reads back.
		 */
		override val code: String get() = if (size.isNil) codePrefix else "$codePrefix:${size.value}:${size.dimension.code}"
	}

	data class Can(override val size: Measure) : Container() {
		override val singular: String get() = "Dose"
		override val plural: String get() = "Dosen"
		override val symbolPrefix: String get() = "Dose(n)"
		override val codePrefix: String get() = "can"
	}

	data class Package(override val size: Measure) : Container() {
		override val singular: String get() = "Packung"
		override val plural: String get() = "Packungen"
		override val symbolPrefix: String get() = "Packung(en)"
		override val codePrefix: String get() = "package"
	}

	data class Bag(override val size: Measure) : Container() {
		override val symbolPrefix: String get() = "Beutel"
		override val codePrefix: String get() = "bag"
	}


	/**
	 * Holds a scalar in a chosen scale before conversion to stored units. toMeasure rounds through
	 * convertScalarToValue, so Display(0.5, TEASPOONS) becomes Measure(3, VOLUME).
	 */
	data class Display(val scalar: BigDecimal, val scale: Scale) {
		val isNil get() = scale == NIL
		val isNotNil get() = scale != NIL
		fun format(style: NumberStyle = NumberStyle.PARSEABLE) = if (isNil) "" else scale.format(scalar, style)
		fun toMeasure() = if (isNil) nil else Measure(scalar, scale)
	}

	/**
	 * One row of the unit table: the scale, its display name, a group, and the lowercase strings
	 * that Scale.invoke accepts for it.
	 */
	data class Aliases(
		val scale: Scale,
		val name: String,
		val group: Group,
		val aliases: Set<String>
	) {
		enum class Group {
			SPECIAL, WEIGHT, VOLUME, OTHERS
		}

		companion object {
			/**
			 * The vararg form copies the aliases into an ImmutableSet, so repeated aliases within
			 * one row collapse.
			 */
			operator fun invoke(scale: Scale, name: String, group: Group, vararg aliases: String): Aliases =
				Aliases(scale, name, group, ImmutableSet.copyOf(aliases))
		}
	}

	enum class NumberStyle {
		PLAIN {
			override fun format(value: BigDecimal): String = value.toPlainString()
		},
		RATIOS {
			// Converts to Double before delegating, so any precision beyond Double is lost.
			override fun format(value: BigDecimal): String = StringUtils.displayQuantity(value.toDouble())
		},
		PARSEABLE {
			// Uses the default locale, so the decimal separator follows the JVM default. A new
			// NumberFormat is created on every call, so no state is shared between calls. For
			// example, 1.2345 prints as 1.235 and 2500 as 2500.
			override fun format(value: BigDecimal): String = NumberFormat.getNumberInstance().apply {
				minimumIntegerDigits = 1
				minimumFractionDigits = 0
				maximumFractionDigits = 3
				roundingMode = RoundingMode.HALF_UP
				isGroupingUsed = false
			}.format(value)
		},
		FRIENDLY {
			// Same as PARSEABLE except that grouping is on, so 2500 prints with the locale's
			// grouping separator.
			override fun format(value: BigDecimal): String = NumberFormat.getNumberInstance().apply {
				minimumIntegerDigits = 1
				minimumFractionDigits = 0
				maximumFractionDigits = 3
				roundingMode = RoundingMode.HALF_UP
				isGroupingUsed = true
			}.format(value)
		};

		abstract fun format(value: BigDecimal): String
	}

	companion object {

		/**
		 * Means three significant digits, not three decimals. It is used for every unit conversion
		 * and for times and div, and 250000 × 1.5 = 375000 stays exact.
		 */
		private val threeDigitContext = MathContext(3, RoundingMode.HALF_UP)
		private val thousand: BigDecimal = BigDecimal.valueOf(1000)

		/**
		 * Returned by invoke for a zero value with an empty symbol and by Display.toMeasure for
		 * NIL.
		 */
		val nil = Measure(0, NIL)

		val nilDisplay = Display(BigDecimal.ZERO, NIL)

		/**
		 * CANS, PACKAGES and BAGS must come after nil, because companion properties initialize top
		 * to bottom and nil is their size.
		 */
		val CANS = Can(nil)

		val PACKAGES = Package(nil)

		val BAGS = Bag(nil)

		/**
		 * ImmutableMap.Builder.build throws on a duplicate key, so every code listed must be
		 * distinct. Only containers without a size are listed; sized ones come from parseDynamic.
		 */
		private val fixedDimensions: Map<String, Dimension> = ImmutableMap.builder<String, Dimension>().run {
			for (dimension in sequenceOf<Dimension>(NIL, WEIGHT, VOLUME, COUNT, PACKAGES, BAGS, CANS, STUECKE, ZWEIGE, STIELE, HALME, SCHEIBEN, STANGEN, KOEPFE, BUENDE, PRISEN, KRUEGE)) {
				put(dimension.code, dimension)
			}
			build()
		}

		/**
		 * Scale.invoke looks up the lowercased input, so aliases must be lowercase to match.
		 * COUNT's empty alias makes an empty unit mean COUNT.
		 */
		val fixedScaleAliases: List<Aliases> = ImmutableList.of(
			Aliases(NIL, "(Ohne Menge)", Aliases.Group.SPECIAL, "nil"),
			Aliases(COUNT, "(Ohne Einheit)", Aliases.Group.SPECIAL, ""),
			Aliases(MILLIGRAMS, "Milligramm", Aliases.Group.WEIGHT, "mg", "milligramm"),
			Aliases(GRAMS, "Gramm", Aliases.Group.WEIGHT, "g", "gramm"),
			Aliases(KILOGRAMS, "Kilogramm", Aliases.Group.WEIGHT, "kg", "kilogramm"),
			Aliases(MILLILITERS, "Milliliter", Aliases.Group.VOLUME, "ml", "milliliter"),
			Aliases(CENTILITERS, "Centiliter", Aliases.Group.VOLUME, "cl", "centiliter"),
			Aliases(LITERS, "Liter", Aliases.Group.VOLUME, "l", "liter"),
			Aliases(TABLESPOONS, "Esslöffel", Aliases.Group.VOLUME, "el", "esslöffel"),
			Aliases(TEASPOONS, "Teelöffel", Aliases.Group.VOLUME, "tl", "teelöffel"),
			Aliases(STUECKE, "Stück(e)", Aliases.Group.OTHERS, "st", "stück", "st.", "stk."),
			Aliases(ZWEIGE, "Zweig(e)", Aliases.Group.OTHERS, "zweig", "zweige", "zweig(e)", "zweig/e"),
			Aliases(STIELE, "Stiel(e)", Aliases.Group.OTHERS, "stiel", "stiele", "stiel(e)", "stiel/e"),
			Aliases(HALME, "Halm(e)", Aliases.Group.OTHERS, "halm", "halme", "halm(e)", "halm/e"),
			Aliases(SCHEIBEN, "Scheibe(n)", Aliases.Group.OTHERS, "scheibe", "scheiben", "scheibe(n)", "scheibe/n"),
			Aliases(STANGEN, "Stange(n)", Aliases.Group.OTHERS, "stange", "stangen", "stange(n)", "stange/n"),
			Aliases(KOEPFE, "Köpf(e)", Aliases.Group.OTHERS, "kopf", "köpfe", "kopf(e)", "köpf(e)", "kopf/e", "köpf/e"),
			Aliases(BUENDE, "Bund(e)", Aliases.Group.OTHERS, "bund", "bunde", "bund(e)", "bünde"),
			Aliases(PRISEN, "Prise(n)", Aliases.Group.OTHERS, "prise", "prisen"),
			Aliases(KRUEGE, "Krüg(e)", Aliases.Group.OTHERS, "krug", "krüge", "krug(e)", "krüg(e)", "krug/e", "krüg/e"),
		)

		/**
		 * Must come after fixedScaleAliases. build() throws on an alias repeated across rows, so
		 * each alias may appear in only one row.
		 */
		private val fixedScales: Map<String, Scale> = ImmutableMap.builder<String, Scale>().run {
			for (record in fixedScaleAliases) {
				for (name in record.aliases) {
					put(name, record.scale)
				}
			}
			build()
		}

		/**
		 * Container names accepted before an optional "(size)". Each maps to the constructor that
		 * receives the parsed size or nil.
		 */
		private val aliasToFactory: Map<String, (Measure) -> Scale> = ImmutableMap.of<String, (Measure) -> Scale>(
			"dose", ::Can,
			"dosen", ::Can,
			"dose(n)", ::Can,
			"dose/n", ::Can,
			"beutel", ::Bag,
			"packung", ::Package,
			"packungen", ::Package,
			"packung(en)", ::Package,
			"packung/en", ::Package
		)

		/** invoke [Scale] factory */
		operator fun invoke(value: BigDecimal, scale: Scale) = Measure(scale.convertScalarToValue(value), scale.dimension)

		/** invoke [Scale] factory from unvalidated strings */
		operator fun invoke(value: BigDecimal, unit: String?, suffix: String? = null): Measure {
			val symbolString = StringUtils.concatenate(unit, suffix)
				.let(com.cyrolio.utils.StringUtils::normalizeWhitespace)
			// A zero value with an empty symbol gives nil. Any other input resolves its symbol
			// through Scale.invoke, where the empty alias maps to COUNT.
			return if (value.signum() == 0 && symbolString.isEmpty()) {
				nil
			} else {
				invoke(value, Scale(symbolString))
			}
		}

		/**
		 * stripTrailingZeros can give a negative scale, turning 3000 into 3E+3, and setScale(0)
		 * restores 3000 without rounding. Scales above 3 round half up, so 0.0005 becomes 0.001.
		 */
		private fun BigDecimal.atMost3DecimalPlaces(): BigDecimal = stripTrailingZeros().let {
			when {
				it.scale() < 0 -> it.setScale(0, RoundingMode.UNNECESSARY)
				it.scale() > 3 -> it.setScale(3, RoundingMode.HALF_UP)
				else -> it
			}
		}
	}

	val isNil get() = dimension == NIL
	val isNotNil get() = dimension != NIL
	val sign get() = value.sign
	/**
	 * Recomputed from the value on each access, so the scale can change after arithmetic. For
	 * example, 900 mg plus 200 mg gives 1100, which displays in grams.
	 */
	val scale get() = dimension.naturalScale(value)
	val isNegative get() = value < 0
	val isNotPositive get() = value <= 0
	val isZero get() = value == 0L
	val isNotNegative get() = value >= 0
	val isPositive get() = value > 0
	/**
	 * Nil is compatible with everything because plus and minus treat it as identity.
	 */
	fun isCompatibleWith(other: Measure): Boolean = isNil || other.isNil || dimension == other.dimension

	/**
	 * Nil on either side returns the other operand unchanged. Measures with differing non-nil
	 * dimensions throw from compatibleValue.
	 */
	operator fun plus(other: Measure): Measure = when {
		isNil -> other
		other.isNil -> this
		else -> Measure(value = value + other.compatibleValue(dimension), dimension = dimension)
	}

	operator fun minus(other: Measure): Measure = when {
		// Nil minus x is -x, so the result takes x's dimension.
		isNil -> -other
		other.isNil -> this
		else -> Measure(value = value - other.compatibleValue(dimension), dimension = dimension)
	}

	operator fun unaryMinus(): Measure = when {
		isNil -> this
		// The negation of Long.MIN_VALUE does not fit in a Long, so it is rejected instead of
		// wrapping.
		value == Long.MIN_VALUE -> throw ArithmeticException("cannot negate Long.MIN_VALUE")
		else -> Measure(value = -value, dimension = dimension)
	}

	/**
	 * The product keeps three significant digits, then toLong drops any fraction. For example,
	 * Measure(250000, WEIGHT) × 1.5 gives 375000.
	 */
	operator fun times(factor: BigDecimal): Measure = if (isNil) this else {
		Measure(value = BigDecimal.valueOf(value).multiply(factor, threeDigitContext).toLong(), dimension = dimension)
	}

	operator fun times(factor: Double): Measure = if (isNil) this else {
		Measure(
			value = BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(factor), threeDigitContext).toLong(),
			dimension = dimension
		)
	}

	/**
	 * Rounds the same way as times. A zero divisor makes BigDecimal.divide throw
	 * ArithmeticException.
	 */
	operator fun div(factor: BigDecimal): Measure = if (isNil) this else {
		Measure(value = BigDecimal.valueOf(value).divide(factor, threeDigitContext).toLong(), dimension = dimension)
	}

	operator fun div(factor: Double): Measure = if (isNil) this else {
		Measure(
			value = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(factor), threeDigitContext).toLong(),
			dimension = dimension
		)
	}

	/**
	 * Guards every operation that combines two measures. For example, adding a VOLUME measure to a
	 * WEIGHT measure throws ArithmeticException.
	 */
	private fun compatibleValue(dimension: Dimension): Long = if (dimension == this.dimension) value else {
		throw ArithmeticException("incompatible dimensions: ${this.dimension}, $dimension")
	}

	/** to display with the natural scale */
	fun toDisplay(): Display = if (isNil) nilDisplay else Display(scalar = scale.convertValueToScalar(value), scale = scale)

	/** to display with a special scale */
	fun toDisplay(scale: Scale): Display {
		// There is no nil shortcut here, so nil combined with any scale other than NIL throws.
		// Measure(1500, WEIGHT) with GRAMS gives Display(1.5, GRAMS).
		return Display(scalar = scale.convertValueToScalar(compatibleValue(scale.dimension)), scale = scale)
	}

	/** format value for dimension / scale using parseable numeric style and suffix */
	fun format(style: NumberStyle = NumberStyle.PARSEABLE): String = if (isNil) "" else toDisplay().format(style)

	/**
	 * format value for dimension / scale using parseable numeric style and suffix
	 * shortcut for
	 * <pre>
	 * style.format(scalar) + " " + scale.suffixForScalar(scalar)
	 * </pre>
	 */
	fun format(scale: Scale, style: NumberStyle = NumberStyle.PARSEABLE): String = toDisplay(scale).format(style)
}
