/*
 * Stand-in for com.sourcepoint.cmplibrary.exception.CampaignType (Sourcepoint CMP library v6).
 */
package com.sourcepoint.cmplibrary.exception

enum class CampaignType { GDPR, CCPA }
