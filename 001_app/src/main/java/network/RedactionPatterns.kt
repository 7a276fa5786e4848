package network

import java.util.regex.Pattern

/**
 * The secrets App Center masks in logged request headers (its HttpUtils keeps these patterns
 * private): each app-secret segment of the "apikey" header after its dash, and each ticket token
 * value after its colon in the "Tickets" header.
 */
object RedactionPatterns {
    @JvmField
    val apiKeyPattern: Pattern = Pattern.compile("-[^,]+(,|$)")

    @JvmField
    val ticketPattern: Pattern = Pattern.compile(":[^\"]+")
}
