/*
 * Stand-in for com.sourcepoint.cmplibrary.model.exposed.SPConsents, SPGDPRConsent and GDPRConsent
 * (Sourcepoint CMP library v6): only the GDPR consent string.
 */
package com.sourcepoint.cmplibrary.model.exposed

data class SPConsents(val gdpr: SPGDPRConsent? = null)

data class SPGDPRConsent(val consent: GDPRConsent)

data class GDPRConsent(val euconsent: String)
