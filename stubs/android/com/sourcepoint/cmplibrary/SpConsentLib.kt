/*
 * Stand-in for com.sourcepoint.cmplibrary.SpConsentLib (Sourcepoint CMP library v6, not served
 * here), with StandInConsentLib, the stand-in's implementation. No network and no CMP server:
 * - loadMessage(): when a choice is stored (accept all or reject all), it reports that consent
 *   through onConsentReady and onSpFinished without UI, as the real library does for a returning
 *   user; otherwise it shows the consent message.
 * - loadPrivacyManager(): always shows the same message.
 * The message is a plain AlertDialog with the actions the app handles: "Alle akzeptieren"
 * (ACCEPT_ALL), "Ablehnen" (REJECT_ALL), "Abonnieren" (CUSTOM "abonnieren") and "FAQ" (CUSTOM
 * "FAQ"). The View handed to onUIReady/onUIFinished is a detached, empty token standing for the
 * message (the dialog shows the message itself), so the app's showView/hideView may add and
 * remove it freely. A choice is reported as onAction, then onUIFinished, then, half a second later
 * as if from the server, (for accept/reject, which are stored) onConsentReady, then onSpFinished. The stored consent string is a plain
 * marker, not a TCF string: "STANDIN.ACCEPT_ALL.<epoch ms>" or "STANDIN.REJECT_ALL.<epoch ms>".
 */
package com.sourcepoint.cmplibrary

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

interface SpConsentLib {
    fun loadMessage()
    fun loadPrivacyManager(pmId: String, campaignType: CampaignType)
}

internal class StandInConsentLib(
    private val activity: Activity,
    private val client: SpClient,
    private val config: SpConfig
) : SpConsentLib {
    private val handler = Handler(Looper.getMainLooper())

    override fun loadMessage() {
        handler.post {
            val stored = storedConsents()
            if (stored.gdpr != null) {
                client.onConsentReady(stored)
                client.onSpFinished(stored)
            } else {
                showMessage(null)
            }
        }
    }

    override fun loadPrivacyManager(pmId: String, campaignType: CampaignType) {
        handler.post { showMessage(pmId) }
    }

    private fun showMessage(pmId: String?) {
        if (activity.isFinishing || activity.isDestroyed) {
            client.onSpFinished(storedConsents())
            return
        }
        val token = View(activity)
        token.contentDescription = "consent message"
        var dialog: AlertDialog? = null
        fun choose(action: ConsentAction) {
            client.onAction(token, action)
            dialog?.dismiss()
            client.onUIFinished(token)
            // The library reports the outcome once its server has taken the choice; the short
            // delay keeps that order, so the app's own handling of the action comes first.
            handler.postDelayed({
                val consents = when (action.actionType) {
                    ActionType.ACCEPT_ALL, ActionType.REJECT_ALL -> store(action.actionType).also { client.onConsentReady(it) }
                    else -> storedConsents()
                }
                client.onSpFinished(consents)
            }, 500)
        }
        val faq = Button(activity)
        faq.text = "FAQ"
        faq.setOnClickListener { choose(ConsentAction(ActionType.CUSTOM, customActionId = "FAQ", privacyManagerId = pmId)) }
        dialog = AlertDialog.Builder(activity)
            .setTitle(config.propertyName)
            .setMessage("Wir und unsere Partner speichern und verarbeiten Daten für Werbung und Messung. "
                    + "Du kannst zustimmen, ablehnen oder werbefrei abonnieren.")
            .setView(faq)
            .setCancelable(false)
            .setPositiveButton("Alle akzeptieren") { _, _ -> choose(ConsentAction(ActionType.ACCEPT_ALL, privacyManagerId = pmId)) }
            .setNegativeButton("Ablehnen") { _, _ -> choose(ConsentAction(ActionType.REJECT_ALL, privacyManagerId = pmId)) }
            .setNeutralButton("Abonnieren") { _, _ -> choose(ConsentAction(ActionType.CUSTOM, customActionId = "abonnieren", privacyManagerId = pmId)) }
            .create()
        client.onUIReady(token)
        dialog.show()
    }

    private fun store(choice: ActionType): SPConsents {
        storage(activity).edit().putString(KEY_EUCONSENT, "STANDIN.${choice.name}.${System.currentTimeMillis()}").commit()
        return storedConsents()
    }

    private fun storedConsents(): SPConsents =
        storage(activity).getString(KEY_EUCONSENT, null)
            ?.let { SPConsents(SPGDPRConsent(GDPRConsent(it))) }
            ?: SPConsents()

    companion object {
        private const val KEY_EUCONSENT = "euconsent"

        fun storage(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences("standin_sourcepoint", Context.MODE_PRIVATE)
    }
}
