package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.content.Context
import android.webkit.WebView

/**
 * WebView for HTML boxes in articles (embeds, web forms, quizzes). Their scripts need JavaScript
 * and DOM storage.
 */
class CustomWebView(context: Context) : WebView(context) {
    init {
        settings.defaultTextEncodingName = "utf-8"
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        isVerticalScrollBarEnabled = false
    }
}
