/*
 * Parses one shopping-list line into an amount (a whole number, decimal, fraction, mixed number or
 * '-') and a scale (a bare unit word, a bracketed symbol or '-'), and turns scales back into text
 * that parses the same way. An immutable Scanner walks an Input. Each read returns a Result that
 * is either a Miss or a Match carrying the value, the Region of text it covered and a continuation
 * Scanner for the next read, so callers chain nextAmount and then nextScale on the continuation.
 * The Input's focus offset, typically a cursor, makes nextScale report a Partial scale while the
 * cursor sits inside the symbol. Numbers are kept to at most three decimal places.
 */
package com.cyrolio.leckertagesrezepte.screen.shopping

import com.cyrolio.leckertagesrezepte.domain.Measure
import com.cyrolio.utils.AsciiCharSet
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode

/**
 * Maps a symbol's text to a known Measure.Scale, or null when it knows none; nextScale uses it to
 * resolve scale text.
 */
typealias ScaleMatcher = (String)->Measure.Scale?

object ShoppingItemParser {

    /**
     *  Amount   ::= '-'
     *             | Number
     *  Number   ::= NextInt ('/' | ',' | '.' | WhiteParts)?
     *  WhiteParts ::= ((?White)* ('/' NextInt)? )?
     *            | ((?White)* NextInt)?
     *  NextInt  ::= Seps DIGITS*
     *
     *  NextWord ::= (LETTER[äöüÄÖÜ])+
     *  Scale ::= '-'
     *          | '[' (?White)* DOT* ']'
     *          | NextWord (?White)*
     */


    sealed interface Amount {
        /**
         * Produced for an explicit '-' or when the text at the amount position does not start with
         * a digit.
         */
        data object EMPTY : Amount
        data class Value(val number: BigDecimal) : Amount
    }

    // EMPTY comes from '-'; Partial holds symbol text that is unresolved, unterminated or under
    // the focus; Value holds a resolved scale.
    sealed interface Scale {
        data object EMPTY : Scale
        data class Partial(val prefix: String) : Scale
        data class Value(val symbol: Measure.Scale) : Scale
    }

    // Half-open span [start, end) of character offsets into the Input text, used to report which
    // characters a Match covered.
    data class Region(val start: Int, val end: Int) {
        val size: Int get() = end - start
        /**
         * A region with start greater than end also counts as empty here, and its size would be
         * negative.
         */
        val isEmpty: Boolean get() = start >= end
        val isNotEmpty: Boolean get() = start < end

        operator fun contains(other: Region): Boolean =
            this.start <= other.start && other.end <= this.end

        /**
         * Returns the smallest region spanning both, gap included; for example Region(0,1)
         * combined with Region(2,5) gives Region(0,5).
         */
        fun combine(other: Region): Region = when {
            this.contains(other) -> this
            other.contains(this) -> other
            else -> Region(Math.min(this.start, other.start), Math.max(this.end, other.end))
        }
    }

    // The outcome of one read. A Miss still carries the Scanner to resume from, so a failed
    // optional part can fall back without losing the position.
    sealed interface Result<out T> {
        /**
         * Miss is a Result<Nothing>, so through the covariant T the casts in map and advance are
         * valid for it.
         */
        data class Miss(override val continuation: Scanner): Result<Nothing>
        data class Match<T>(val value: T, val region: Region, override val continuation: Scanner): Result<T>

        val continuation: Scanner

        val isEmpty get() = this is Miss
        val isNotEmpty get() = this is Match<*>

        /**
         * Transforms only a Match's value; region and continuation stay the same, and a Miss
         * passes through unchanged.
         */
        fun <U> map(fn: (T)->U): Result<U> = when (this) {
            is Match -> Match(fn(value), region, continuation)
            else -> this as Result<U>
        }

        /**
         * Sequencing step: runs the next read from a Match's value, region and continuation, while
         * a Miss short-circuits.
         */
        fun <U> advance(fn: (T, Region, Scanner) -> Result<U>): Result<U> = when (this) {
            is Match -> fn(value, region, continuation)
            else -> this as Result<U>
        }

        /**
         * Collapses either outcome to one value; onMiss gets the scanner the Miss was left at.
         */
        fun <U> fold(onMiss: (Scanner) -> U, onMatch: (T, Region, Scanner) -> U): U = when (this) {
            is Match -> onMatch(value, region, continuation)
            else -> onMiss(continuation)
        }
    }

    // Text plus the [start, end) window to scan and the focus offset. The focus is not
    // range-checked, so a value outside the window simply never matches the focus tests in
    // nextScale.
    data class Input(val text: CharSequence, val start: Int, val end: Int, val focus: Int) {
        init {
            // Rejects a window that does not fit inside the text, so every scan that stops at end
            // stays in bounds.
            if (start < 0 || end < start || text.length < end) throw IndexOutOfBoundsException()
        }

        fun scanFromStart(): Scanner = Scanner(this, start)

        companion object {
            // With no focus given, the focus is the text end, which still counts as touching a
            // word that runs to the end of the text.
            operator fun invoke(text: CharSequence): Input = Input(text, 0, text.length, text.length)
            operator fun invoke(text: CharSequence, focus: Int): Input = Input(text, 0, text.length, focus)
        }
    }

    // Immutable cursor; every move returns a new Scanner, so earlier scanners stay valid as
    // fallback points for the parsers below.
    data class Scanner(val input: Input, val position: Int) {
        val isEmpty: Boolean get() = position >= input.end
        val isNotEmpty: Boolean get() = position < input.end

        val isAtFocus: Boolean get() = position == input.focus
        val isNotAtFocus: Boolean get() = position != input.focus

        /**
         * head and the isLookingAt/isNotLookingAt checks do not test position against end; callers
         * check isEmpty or isNotEmpty first.
         */
        val head: Char get() = input.text[position]
        val tail: Scanner get() = copy(position = position + 1)

        val text: String get() = input.text.subSequence(position, input.end).toString()

        /**
         * Returns the same instance when the position does not move, so no needless copy is made.
         */
        private fun advanceTo(position: Int): Scanner =
            when (position) {
                this.position -> this
                else -> copy(position = position)
            }

        /**
         * The skipUntil variants negate the classifier, so for example skipUntil(whitespace) stops
         * at the first whitespace or at the input end.
         */
        fun skipWhile(classifier: (Char)->Boolean) = advanceTo(eatAll(classifier, position))
        fun skipWhile(classifier: AsciiCharSet) = advanceTo(eatAll(classifier, position))
        fun skipUntil(classifier: (Char)->Boolean) = skipWhile { !classifier(it) }
        fun skipUntil(classifier: AsciiCharSet) = skipWhile { !classifier.contains(it) }

        fun isLookingAt(classifier: (Char)->Boolean) = classifier(input.text[position])
        fun isLookingAt(classifier: AsciiCharSet) = classifier.contains(input.text[position])
        fun isNotLookingAt(classifier: (Char)->Boolean) = !classifier(input.text[position])
        fun isNotLookingAt(classifier: AsciiCharSet) = !classifier.contains(input.text[position])

        // --------------------------------------------------------------------------------------+
        // -- Base scanning primitives
        // -- eatAll - Scan over matching characters - matching an AST element rule
        // --------------------------------------------------------------------------------------+

        private fun eatAll(classifier: AsciiCharSet, position: Int = this.position): Int {
            // Scans forward from the given offset and returns the first offset that fails the
            // classifier, never going past input.end; the receiver is not moved.
            val buffer = input.text
            var index = position
            while (index < input.end && classifier.contains(buffer[index])) index++
            return index
        }

        private fun eatAll(classifier: (Char)->Boolean, position: Int = this.position): Int {
            val buffer = input.text
            var index = position
            while (index < input.end && classifier(buffer[index])) index++
            return index
        }
    }

    // Helpers for extracting text and regions between scanners and for creating results
    private fun Input.textBetween(s1: Scanner, s2: Scanner): String =
        text.subSequence(s1.position, s2.position).toString()

    // Takes the text from this scanner up to the other; the other scanner must not be behind this
    // one.
    private fun Scanner.textUntil(s2: Scanner): String = input.textBetween(this, s2)

    private fun Scanner.textUntil(s2: Int): String = input.text.subSequence(position, s2).toString()

    private fun Scanner.textUntilEnd(): String = input.text.subSequence(position, input.end).toString()

    private fun Scanner.regionUntilEnd(): Region = Region(position, input.end)

    private fun Scanner.regionUntil(s2: Scanner): Region = Region(position, s2.position)

    private fun Scanner.emptyRegion(): Region = Region(position, position)

    // The receiver becomes the Match continuation, so it must be the scanner positioned after the
    // matched text.
    private fun <T> Scanner.result(value: T, region: Region): Result<T>
            = Result.Match(value, region, this)

    // Region runs from start to the receiver, so the receiver is both the end of the match and the
    // continuation.
    private fun <T> Scanner.result(value: T, start: Scanner): Result<T>
            = Result.Match(value, start.regionUntil(this), this)

    // --------------------------------------------------------------------------------------+
    // -- Base scanning primitives
    // -- Whitespace skipping, scanning integers, advancing floating point numbers.
    // --------------------------------------------------------------------------------------+

    /** Whitespace categories we try to recognize. */
    private val whitespace = AsciiCharSet.whitespace

    /** Digit characters 0-9. */
    private val digits = AsciiCharSet.digit

    /** Decimal point characters: comma and period. */
    private val decimalPoint = AsciiCharSet(",.")

    // Only ASCII whitespace from AsciiCharSet.whitespace is skipped.
    fun Scanner.skipWhitespace(): Scanner = skipWhile(whitespace)

    // Requires at least one digit at the position; otherwise the BigInteger constructor gets an
    // empty string and throws NumberFormatException. The region starts at the receiver, so for
    // nextInteger it excludes any skipped whitespace.
    fun Scanner.unsafeReadInteger(): Result<BigInteger> = skipWhile(digits).let {
        it.result(BigInteger(textUntil(it), 10), this)
    }

    // Safe wrapper: a Miss leaves the scanner where it was, with nothing consumed.
    fun Scanner.readInteger(): Result<BigInteger>
            = if (isNotEmpty && isLookingAt(digits)) unsafeReadInteger() else Result.Miss(this)

    // Unlike readInteger, this allows leading whitespace, for example a denominator in "1/ 2".
    fun Scanner.nextInteger() = skipWhitespace().readInteger()


    // ---------------------------------------------------------------------------------------+
    // -- Reading numbers... well... not recipes....
    // ---------------------------------------------------------------------------------------+

    /** BigDecimal computations for floating point stuff get a MathContext */
    private val mc3 = MathContext(3, RoundingMode.HALF_UP)

    /** Reduce to 3 decimal places or less. */
    private fun BigDecimal.threeDecimalPlacesOrLess(): BigDecimal {
        // A negative scale means trailing zeros are held in the exponent, as with 1E+2, which is
        // rewritten exactly as 100.
        if (scale() < 0) return setScale(0, RoundingMode.UNNECESSARY)
        if (scale() == 0) return this

        // Trailing zeros go before the scale test, so 2.500 becomes 2.5 and 10.0 becomes 1E+1,
        // which the next line rewrites as 10.
        val normalized = this.stripTrailingZeros()
        if (normalized.scale() < 0) return setScale(0, RoundingMode.UNNECESSARY)
        if (normalized.scale() < 3) return normalized

        // Only four or more real decimals are rounded HALF_UP, for example 1.2345 becomes 1.235.
        return normalized.setScale(3, RoundingMode.HALF_UP)
    }

    // Called with the scanner just past a '/'. altRegion and altCont describe the number read so
    // far and the place to resume if no usable denominator follows. Division uses three
    // significant digits, so "1/3" gives 0.333, "2/3" gives 0.667 and "10/3" gives 3.33.
    internal fun Scanner.maybeDenominator(numerator: BigDecimal, altRegion: Region, altCont: Scanner): Result<BigDecimal> {
        return nextInteger().fold(
            onMiss =  { altCont.result(numerator, altRegion) },
            onMatch = { denominator, denRegion, denCont ->
                when (denominator.signum()) {
                    // A zero denominator is treated like a missing one: the numerator stands and
                    // the '/' is left unread at altCont.
                    0 -> altCont.result(numerator, altRegion)
                    else ->
                        denCont.result(
                                value = numerator.divide(BigDecimal(denominator), mc3)
                                        .threeDecimalPlacesOrLess(),
                                region = altRegion.combine(denRegion)
                        )
                }
            })
    }

    // Called just past a ',' or '.'. The digit count of the decimals becomes the BigDecimal scale,
    // so "2,05" builds 5 with scale 2, which is 0.05, and adds it for 2.05. With no digits after
    // the point the integer is returned and the point is left unread.
    internal fun Scanner.maybeDecimalFraction(integer: BigDecimal, altRegion: Region, altCont: Scanner): Result<BigDecimal> {
        return readInteger().fold(
            onMatch = { decimals, decRegion, decCont ->
                when (decimals.signum()) {
                    // All-zero decimals such as "2,00" give the plain integer 2, but they are
                    // still consumed and their span is counted in the region.
                    0 -> decCont.result(integer, altRegion.combine(decRegion))
                    else ->
                        decCont.result(
                            BigDecimal(decimals, decRegion.size)
                                .let { integer.add(it) }
                                .threeDecimalPlacesOrLess(),
                            altRegion.combine(decRegion)
                        )
                }
            },
            onMiss = { altCont.result(integer, altRegion) }
        )
    }

    /** Input matching [\s]+[0-9]+ go here - we'll only do best effort */
    internal fun Scanner.maybeFraction(whole: BigDecimal, altRegion: Region, altCont: Scanner): Result<BigDecimal> {
        // Reads the "n/d" tail of a mixed number such as "1 1/2", giving 1 + 0.5 = 1.5 over a
        // region covering all five characters. Any failure returns only the whole number with the
        // continuation before the whitespace, so for "2 3" the 3 is left for the next read.
        return readInteger().fold(
            onMatch = { numerator, numRegion, numCont ->
                numCont.skipWhitespace().let { skipped ->
                    when {
                        // A numerator with no '/' after it, as in "2 3", is not consumed.
                        skipped.isEmpty -> altCont.result(whole, altRegion)
                        skipped.head != '/' -> altCont.result(whole, altRegion)
                        else -> skipped.tail.nextInteger().fold(
                            onMatch = { denominator, denRegion, denCont ->
                                when (denominator.signum()) {
                                    // The fraction is divided with three significant digits before
                                    // it is added, so "10 1/3" gives 10 + 0.333 = 10.333.
                                    0 -> altCont.result(whole, altRegion)
                                    else -> denCont.result(
                                        whole.add(BigDecimal(numerator).divide(BigDecimal(denominator), mc3))
                                            .threeDecimalPlacesOrLess(),
                                        altRegion.combine(numRegion).combine(denRegion)
                                    )
                                }
                            },
                            onMiss = { altCont.result(whole, altRegion) }
                        )
                    }
                }
            },
            onMiss = { altCont.result(whole, altRegion) }
        )
    }

    /**
     * Number ::= NextInt ((?Decimal | WhiteParts) NextInt?)?
     * WhiteParts ::= ((?White)* ('/' NextInt)? ) | ((?White)* NextInt)?
     */

    fun Scanner.nextNumber(): Result<BigDecimal> {
        // Leading whitespace is skipped by nextInteger. With no leading integer the whole read is
        // a Miss, so forms such as ".5" are not recognised.
        return nextInteger().advance { whole, wholeRegion, wholeCont ->
            when {
                wholeCont.isEmpty ->
                    wholeCont.result(BigDecimal(whole), wholeRegion)

                // A slash right after the digits forms a simple fraction, for example "3/4" gives
                // 0.75.
                wholeCont.head == '/' ->
                    wholeCont.tail.maybeDenominator(BigDecimal(whole), wholeRegion, wholeCont)

                wholeCont.isLookingAt(decimalPoint) ->
                    wholeCont.tail.maybeDecimalFraction(BigDecimal(whole), wholeRegion, wholeCont)

                // After whitespace the number may go on with '/', as in "3 / 4", or with a mixed
                // fraction, as in "1 1/2". In other cases the whole number stands, and the
                // continuation is just after the whitespace.
                wholeCont.isLookingAt(whitespace) ->
                    wholeCont.skipWhitespace().let { skipped ->
                        when {
                            skipped.isEmpty ->
                                skipped.result(BigDecimal(whole), wholeRegion)

                            // Here altCont is the scanner at the '/', so the fallback continuation
                            // is at the '/' rather than before the whitespace.
                            skipped.head == '/' ->
                                skipped.tail.maybeDenominator(BigDecimal(whole), wholeRegion, skipped)

                            // maybeFraction gets wholeCont, not skipped, as its fallback, so a
                            // failed mixed fraction leaves the whitespace unread.
                            skipped.isLookingAt(digits) ->
                                skipped.maybeFraction(BigDecimal(whole), wholeRegion, wholeCont)

                            else ->
                                skipped.result(BigDecimal(whole), wholeRegion)
                        }
                    }

                else ->
                    wholeCont.result(BigDecimal(whole), wholeRegion)
            }
        }
    }

    /**
     * Amount ::= '-'
     *          | Number
     */
    fun Scanner.nextAmount(): Result<Amount> {
        // Whitespace is skipped here only to test the next character; the number branch calls
        // nextNumber on the original scanner, which skips it again itself.
        val skipped = skipWhitespace()
        return when {
            skipped.isEmpty -> Result.Miss(skipped)
            // An explicit '-' is consumed and reported with a region of one character.
            skipped.head == '-' -> skipped.tail.let { it.result(Amount.EMPTY, skipped.regionUntil(it)) }
            // Any non-digit gives EMPTY with an empty region, and the continuation consumes only
            // the whitespace, so a line such as "Salz" leaves the word for nextScale.
            skipped.isNotLookingAt(digits) -> skipped.result(Amount.EMPTY, skipped.emptyRegion())
            else -> nextNumber().map { Amount.Value(it) }
        }
    }

    /**
     * Scale ::= '-'
     *         | '[' (?White)* ( (?!']')* ) ']' (?White)*
     *         | NextWord (?White)*
     */

    private val terminator = AsciiCharSet("-")

    // Default matcher: it resolves nothing, so a bare word is never resolved into Scale.Value
    // unless a matcher is passed in.
    private fun noMatch(s: String): Measure.Scale? = null

    // Word starts are ASCII letters plus the German umlauts; ß is not among them.
    private fun isWordStart(c: Char): Boolean =
        AsciiCharSet.letter.contains(c) || c=='ä' || c=='ö' || c=='ü' || c=='Ä' || c=='Ö' || c=='Ü'

    // Reads a scale after the amount. Any character other than whitespace, '-', '[' or a word
    // start gives a Miss.
    fun Scanner.nextScale(matcher: ScaleMatcher = ::noMatch): Result<Scale> {
        val skipped = skipWhitespace()
        return when {
            skipped.isEmpty -> Result.Miss(skipped)
            skipped.isLookingAt(terminator) -> skipped.tail.let { it.result(Scale.EMPTY, skipped.regionUntil(it)) }

            // Only whitespace after '[' is skipped, so "[ g ]" yields the symbol "g " with its
            // trailing space kept.
            skipped.head == '[' -> skipped.tail.skipWhitespace().let { start ->
                val end = start.skipWhile { it != ']' }
                val focus = input.focus
                when {
                    // No closing ']' before the input end: the text is still open, so it stays
                    // Partial and nothing past the end is read.
                    end.isEmpty -> end.result(Scale.Partial(start.textUntil(end)), skipped.regionUntil(end))
                    // The cursor lies on the '[' or anywhere before the ']'. The symbol stays
                    // Partial, but the ']' is still consumed.
                    skipped.position <= focus && focus < end.position ->
                        end.tail.result(Scale.Partial(start.textUntil(end)), skipped.regionUntil(end.tail))
                    else -> start.textUntil(end).let { symbol ->
                        when (val matched = matcher(symbol)) {
                            // Bracketed text that the matcher does not know still becomes a Value,
                            // holding a new Measure.Scale of that text, unlike the word branch.
                            null -> Measure.Scale(symbol)
                            else -> matched
                        }.let { scale ->
                            end.tail.result(Scale.Value(scale), skipped.regionUntil(end.tail))
                        }
                    }
                }
            }

            // A word runs from its start letter up to the next whitespace, so digits and
            // punctuation inside it, as in "kg.", belong to the word.
            skipped.isLookingAt(::isWordStart) ->
                skipped.tail.skipUntil(whitespace)
                    .let {
                        val focus = input.focus
                        when {
                            // A word that reaches the input end is always Partial, since more
                            // letters may still follow; for example "2 kg" on its own gives
                            // Partial("kg").
                            it.isEmpty -> it.result(Scale.Partial(skipped.textUntil(it)), skipped.regionUntil(it))
                            // The focus test here includes the word end, so a cursor right after
                            // the last letter keeps it Partial. In "2 kg Mehl" with the default
                            // focus of 9, "kg" (offsets 2 to 4) goes to the matcher.
                            skipped.position <= focus && focus <= it.position ->
                                it.result(Scale.Partial(skipped.textUntil(it)), skipped.regionUntil(it))
                            else -> matcher(skipped.textUntil(it)).let { matched ->
                                when (matched) {
                                    // A word that is unknown to the matcher stays Partial with the
                                    // same region, so it is still consumed.
                                    null -> it.result(Scale.Partial(skipped.textUntil(it)), skipped.regionUntil(it))
                                    else -> it.result(Scale.Value(matched), skipped.regionUntil(it))
                                }
                            }
                        }
                    }
            else -> Result.Miss(skipped)
        }
    }

    // Renders a symbol so that nextScale reads it back. Empty becomes the '-' terminator; a single
    // word starting with a letter or umlaut stays bare; anything else is bracketed. For example
    // "g" stays g, "%" becomes [%] and "Prise Salz" becomes [Prise Salz].
    fun Measure.Scale.quotedSymbol(force: Boolean = false): String {
        return when {
            // An empty symbol is checked before force, so even a forced empty symbol renders as
            // "-".
            this.symbol.isEmpty() -> "-"
            force -> "[$symbol]"
            isWordStart(this.symbol[0]) -> when {
                this.symbol.any { whitespace.contains(it) } -> "[${this.symbol}]"
                else -> this.symbol
            }
            else -> "[${this.symbol}]"
        }
    }

    // Applies the same quoting rules to the symbol text that suffixForScalar gives for this
    // amount.
    fun Measure.Scale.quotedSymbol(amount: BigDecimal, force: Boolean = false): String {
        val symbol = this.suffixForScalar(amount)
        return when {
            symbol.isEmpty() -> "-"
            force -> "[$symbol]"
            isWordStart(symbol[0]) -> when {
                symbol.any { whitespace.contains(it) } -> "[${symbol}]"
                else -> symbol
            }
            else -> "[${symbol}]"
        }
    }
}
