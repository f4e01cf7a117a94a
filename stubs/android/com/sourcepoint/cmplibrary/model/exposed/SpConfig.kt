/*
 * Stand-in for com.sourcepoint.cmplibrary.model.exposed.SpConfig (Sourcepoint CMP library v6).
 */
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage

data class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val messageLanguage: MessageLanguage,
    val campaigns: List<CampaignType>
)
