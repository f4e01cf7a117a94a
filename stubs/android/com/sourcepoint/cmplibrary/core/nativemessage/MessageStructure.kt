/*
 * Stand-in for com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure (Sourcepoint CMP
 * library v6): the stand-in never shows native messages.
 */
package com.sourcepoint.cmplibrary.core.nativemessage

class MessageStructure
