/*
 * Stand-in for com.sourcepoint.cmplibrary.model.MessageLanguage (Sourcepoint CMP library v6).
 */
package com.sourcepoint.cmplibrary.model

enum class MessageLanguage(val value: String) { ENGLISH("EN"), GERMAN("DE") }
