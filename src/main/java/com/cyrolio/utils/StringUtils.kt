package com.cyrolio.utils

import java.util.Locale
import java.util.regex.Pattern

/**
 * Lets callers write StringUtils.x(s); each member delegates to the extension of the same name.
 */
object StringUtils {
    fun normalizeWhitespace(text: String): String = text.normalizeWhitespace()
    fun escapeSpecialHtmlCharacters(text: String): String = text.escapeSpecialHtmlCharacters()
    fun escapeSpecialHtmlCharacters(text: CharSequence): CharSequence = text.escapeSpecialHtmlCharacters()
    fun decomposeUmlauts(text: String): String = text.decomposeUmlauts()
    fun expandHtmlReferences(text: String): String = text.expandHtmlReferences()
}

/**
 * Decimal references take 1 to 7 digits with no leading zero and hex ones 1 to 6 digits, so
 * parseInt below always fits in an Int. Group 1 is decimal, group 2 is hex and group 3 is a named
 * reference.
 */
private val entityPattern =
    Pattern.compile("&(?:#(?:([1-9][0-9]{0,6})|[xX]([0-9a-fA-F]{1,6}))|([a-zA-Z]+));")

/**
 * Replaces named, decimal and hexadecimal HTML character references with the characters they stand for.
 * Unknown named references and unacceptable code points are dropped.
 */
fun String.expandHtmlReferences(): String {
    val sb = StringBuilder()
    val matcher = entityPattern.matcher(this)
    var oldPos = 0

    while (matcher.find()) {
        val matchStart = matcher.start()

        // Append text before this match
        if (matchStart > oldPos) {
            // Text between references is copied as is; the reference itself is never copied
            // because oldPos jumps to the match end.
            sb.append(this, oldPos, matchStart)
        }

        // Update position for next iteration
        oldPos = matcher.end()

        val namedEntity = matcher.group(3)

        if (namedEntity != null) {           // it's a named entity
            val replacement = resolveEntityReference(namedEntity)
            if (replacement != null) {
                sb.append(replacement)
            }
            // An unknown name yields null, so the whole reference disappears from the output.
            continue
        }


        val base10 = matcher.group(1)

        if (base10 != null) {    // it's a base-10 code point.
            val codePoint = Integer.parseInt(base10)
            if (isAcceptableCodePoint(codePoint)) {
                sb.appendCodePoint(codePoint)
            }
            continue
        }

        val base16 = matcher.group(2)

        if (base16 != null) {    // it's a base-16 code point.
            val codePoint = Integer.parseInt(base16, 16)
            if (isAcceptableCodePoint(codePoint)) {
                sb.appendCodePoint(codePoint)
            }
            continue
        }
    }

    // Append the rest of the string if there is one
    if (oldPos < length) {
        sb.append(this, oldPos, length)
    }

    return sb.toString()
}

private fun resolveEntityReference(name: String): String? = when (name) {
    "gt" -> ">"
    "lt" -> "<"
    "amp" -> "&"
    "Auml" -> "Ä" // &Auml; (capital A, diaeresis)
    "Ouml" -> "Ö" // &Ouml; (capital O, diaeresis)
    "Uuml" -> "Ü" // capital U, diaeresis
    "apos" -> "'"
    "auml" -> "ä" // lowercase a, diaeresis
    "ouml" -> "ö" // lowercase o, diaeresis
    "quot" -> "\""
    "uuml" -> "ü" // lowercase u, diaeresis
    "szlig" -> "ß" // lowercase ess-zed (German Eszett)
    else -> null
}

/**
 * Only tab, LF, CR and code points from 32 up to U+10FFFF are kept, and DEL (0x7F) is excluded. For
 * example, "&#0;" is rejected and "&#9;" becomes a tab.
 */
private fun isAcceptableCodePoint(value: Int): Boolean =
    (value >= 32 || (value == 9 || value == 0xA || value == 0xD)) && value != 0x7F &&
        Character.isValidCodePoint(value)


/**
 * Removes multiple successive white space characters from a given String.
 */
fun String.normalizeWhitespace(): String {
    val len = length
    val result = StringBuilder(len)
    var spaceFound = false
    for (i in 0 until len) {
        val char = this[i]
        if (Character.isWhitespace(char)) {
            // Whitespace seen before any output is ignored, so leading whitespace is dropped.
            if (result.isNotEmpty()) {
                spaceFound = true
            }
        } else {
            // A single space is emitted only in front of the next non-whitespace char, so trailing
            // whitespace never reaches the result. For example, "  a \t b  " becomes "a b".
            if (spaceFound) {
                result.append(' ')
                spaceFound = false
            }
            result.append(char)
        }
    }
    return result.toString()
}

/**
 * Decomposes german umlauts by replacing them with decomposed chars.
 *
 * 'ä' becomes 'ae', 'Ä' becomes 'Ae', and so on; 'ß' becomes 'ss', also in strings without umlauts.
 *
 * If the input does not contain umlauts, the input itself will be returned. If however umlauts are found,
 * then their replacements are added to a new string which is returned later.
 *
 * This algorithm tries to avoid to create a new string if not necessary.
 */
fun String.decomposeUmlauts(): String {
    // The basic idea here is that the given string is looped through char by char. If a char is
    // identified as an umlaut, then a new StringBuilder instance is created and all characters up to
    // this umlaut are added to this new instance. The start of the not yet copied part is remembered
    // as variable "lastStartIndex". At the end of the processing, the new instance is returned.
    val length = length
    var lastStartIndex = 0
    var i = 0

    fun replace(output: StringBuilder, replacement: String) {
        if (lastStartIndex < i) {
            output.append(this, lastStartIndex, i)
        }

        // add replacement itself ("ae", "oe", "ue", "ss", ...)
        output.append(replacement)

        // Skips the replaced char, so the next copy starts after it.
        lastStartIndex = ++i
    }


    while (i < length) {

        val c = this[i]

        if (c == 'ä' || c == 'ö' || c == 'ü' || c == 'ß' || c == 'Ä' || c == 'Ö' || c == 'Ü') {
            // The output buffer is lazily initialized because there are Strings, which are the vast
            // majority of Strings, where this point is never reached.
            val output = StringBuilder()

            // A umlaut was found! It must be replaced later on. All characters up to this point are
            // unchanged, thus are just copied.

            while (true) {
                // Every branch advances i by exactly one, so this loop ends once i reaches length.
                when (this[i]) {
                    'ä' -> replace(output, "ae")
                    'ö' -> replace(output, "oe")
                    'ü' -> replace(output, "ue")
                    'ß' -> replace(output, "ss")
                    'Ä' -> replace(output, "Ae")
                    'Ö' -> replace(output, "Oe")
                    'Ü' -> replace(output, "Ue")
                    else -> {
                        i++
                    }
                }

                if (i >= length) {
                    if (lastStartIndex < i) {
                        output.append(this, lastStartIndex, i)
                    }
                    return output.toString()
                }

            }
        }
        i++
    }
    // With no umlaut found, the same instance is returned and no new string is built.
    return this
}

/**
 * Encodes characters like '<' into their numeric HTML entity equivalent. This is normally only
 * necessary if something looks like a tag, but it actually is no real HTML tag but just a string
 * that looks like a tag.
 *
 * Do not intend to escape HTML completely with this function. It only escapes special characters
 * that really wouldn't make sense to the HTML parser in their verbose natural form ('&', '<',
 * '"' and '\'').
 */
fun String.escapeSpecialHtmlCharacters(): String = escapeSpecialHtmlCharacters0(this).toString()

/**
 * Encodes characters like '<' into their numeric HTML entity equivalent. This is normally only
 * necessary if something looks like a tag, but it actually is no real HTML tag but just a string
 * that looks like a tag.
 *
 * Do not intend to escape HTML completely with this function. It only escapes special characters
 * that really wouldn't make sense to the HTML parser in their verbose natural form ('&', '<',
 * '"' and '\'').
 */
fun CharSequence.escapeSpecialHtmlCharacters(): CharSequence = escapeSpecialHtmlCharacters0(this)

private fun escapeSpecialHtmlCharacters0(text: CharSequence): CharSequence {

    val len = text.length

    var lastI = 0

    for (i in 0 until len) {
        if (isPlainHtmlCharacter(text[i].toInt())) {
            continue
        }

        // a non-plain character was found, so clearly some escaping / replacing must be done
        val resultBuffer = StringBuilder((text.length - i) * 2 + i)

        // until now requires copying
        resultBuffer.append(text, 0, i)

        lastI = i

        // This starts at the first special char found above, so that char is escaped in this loop.
        for (j in lastI until len) {
            val char = text[j]

            if (isPlainHtmlCharacter(char.toInt())) {
                continue
            }

            // append substring since last "special" character was found. This is a substring to avoid
            // unnecessary copying:
            if (lastI < j) {
                resultBuffer.append(text, lastI, j)
            }

            // Replace a "special" character with its decimal number:
            val replacement = String.format(Locale.ROOT, "&#%d;", char.toInt())

            resultBuffer.append(replacement)
            lastI = j + 1
        }

        // all special characters were previously replaced. If there still is unprocessed
        // characters, then append them directly:
        if (lastI < len) {
            resultBuffer.append(text, lastI, len)
        }

        return resultBuffer.toString()
    }

    // If in this input all characters are plain then we can simply return it (it was not changed):
    return text
}

/**
 * Only these four chars are escaped; '>' and all others pass through unchanged.
 */
private fun isPlainHtmlCharacter(cp: Int): Boolean = when (cp) {
    '<'.toInt(), // less than (not allowed)
    '&'.toInt(), // and
    '"'.toInt(), // double quote
    '\''.toInt() -> false // single quote
    else -> true
}

/**
 * Returns the trimmed string, or null if the string is null or empty after trimming.
 */
fun String?.trimToNullIfEmpty(): String? = when {
    this == null -> {
        null
    }
    else -> {
        // A blank string such as "  " trims to empty and so yields null.
        val trim = this.trim()
        if (trim.isEmpty()) {
            null
        } else {
            trim
        }
    }
}
