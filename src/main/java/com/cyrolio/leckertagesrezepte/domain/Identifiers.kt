package com.cyrolio.leckertagesrezepte.domain

/** Parsers for typed identifier strings. */
internal inline fun <T> String?.parseFullyPrefixedIdentifier(
    handler: (prefix: String, identifier: String) -> T,
): T? {
    if (this == null) return null
    // Only the first colon splits, so "a:b:c" gives prefix "a" and identifier "b:c".
    val colonIndex = indexOf(':')
    if (colonIndex < 0) return null

    val prefix = substring(0, colonIndex)
    val identifier = substring(colonIndex + 1)
    return handler(prefix, identifier)
}

internal inline fun <T> String?.parseOptionallyPrefixedIdentifierPayload(
    expectedPrefix: String,
    handler: (identifier: String) -> T,
): T? {
    if (this == null) return null
    val colonIndex = indexOf(':')
    // A string without a colon counts as an unprefixed payload and is passed whole to the handler.
    if (colonIndex < 0) return handler(this)

    val prefix = substring(0, colonIndex)
    // A prefix that differs from the expected one, ignoring case, yields null.
    if (!prefix.equals(expectedPrefix, ignoreCase = true)) return null
    val identifier = substring(colonIndex + 1)
    return handler(identifier)
}

internal inline fun <T> String?.parseAssetIdLikeIdentifierPayload(
    handler: (identifier: String) -> T,
): T? {
    if (this == null) return null
    if (!this.isAssetIdLike()) return null
    return handler(this)
}

/**
 * Uppercase hex digits are rejected.
 */
private fun String.isLowercaseHexDigitsOnly(): Boolean =
    all { ch -> ch in '0'..'9' || ch in 'a'..'f' }

/** True when the string is non-empty and consists only of lowercase hex digits. */
internal fun String.isAssetIdLike(): Boolean {
    if (isEmpty()) return false
    return isLowercaseHexDigitsOnly()
}

// Callers in the identifier classes pass the string as the first argument rather than as the
// receiver, so these forms forward to the extensions above. Their JVM names differ from the
// extensions', which have the same JVM signatures.
@JvmName("parseFullyPrefixedIdentifierOf")
internal inline fun <T> parseFullyPrefixedIdentifier(
    value: String?,
    handler: (prefix: String, identifier: String) -> T,
): T? = value.parseFullyPrefixedIdentifier(handler)

@JvmName("parseOptionallyPrefixedIdentifierPayloadOf")
internal inline fun <T> parseOptionallyPrefixedIdentifierPayload(
    value: String?,
    expectedPrefix: String,
    handler: (identifier: String) -> T,
): T? = value.parseOptionallyPrefixedIdentifierPayload(expectedPrefix, handler)

@JvmName("parseAssetIdLikeIdentifierPayloadOf")
internal inline fun <T> parseAssetIdLikeIdentifierPayload(
    value: String?,
    handler: (identifier: String) -> T,
): T? = value.parseAssetIdLikeIdentifierPayload(handler)

@JvmName("isAssetIdLikeValue")
internal fun isAssetIdLike(value: String): Boolean = value.isAssetIdLike()
