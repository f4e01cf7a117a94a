package com.cyrolio.leckertagesrezepte.screen.articles.paragraphs.presentations.views

import android.webkit.WebViewClient

/**
 * Keeps page loads of an HTML box inside its own view instead of handing them to a browser.
 */
class CustomWebViewClient : WebViewClient()
