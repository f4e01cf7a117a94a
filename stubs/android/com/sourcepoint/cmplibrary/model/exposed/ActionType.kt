/*
 * Stand-in for com.sourcepoint.cmplibrary.model.exposed.ActionType (Sourcepoint CMP library v6).
 */
package com.sourcepoint.cmplibrary.model.exposed

enum class ActionType { SHOW_OPTIONS, REJECT_ALL, ACCEPT_ALL, MSG_CANCEL, CUSTOM, SAVE_AND_EXIT, PM_DISMISS }
