/*
 * Stand-in for com.sourcepoint.cmplibrary.NativeMessageController (Sourcepoint CMP library v6):
 * the stand-in never shows native messages.
 */
package com.sourcepoint.cmplibrary

interface NativeMessageController
