/*
 * Stand-in for com.sourcepoint.cmplibrary.model.ConsentAction (Sourcepoint CMP library v6): the
 * choice a user made in a consent message or the privacy manager.
 */
package com.sourcepoint.cmplibrary.model

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.ActionType

data class ConsentAction(
    val actionType: ActionType,
    val campaignType: CampaignType = CampaignType.GDPR,
    val customActionId: String? = null,
    val privacyManagerId: String? = null
)
