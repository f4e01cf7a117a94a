package com.cyrolio.leckertagesrezepte.network.composer

/**
 * Client identification value used for logging.
 */
object LoggingSupport {
    /**
     * Fixed client identification string included in log output.
     */
    val VALUE = "Android Lecker 4.1.1-cop-587"
}
