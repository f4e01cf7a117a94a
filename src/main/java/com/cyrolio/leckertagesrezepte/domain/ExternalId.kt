package com.cyrolio.leckertagesrezepte.domain

/**
 * Marks identifiers that also act as content ids; because it is sealed, its implementations must
 * be in this module and package.
 */
sealed interface ExternalId : Identifier, ContentId
