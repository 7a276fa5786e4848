package network

import com.microsoft.appcenter.http.HttpClient
import java.net.URL

/**
 * App Center's HttpClient.CallTemplate under the names its implementers use: onRequest before the
 * call is made (headers may be logged), buildLog for the request body.
 */
interface LogRequestListener : HttpClient.CallTemplate {
    fun onRequest(url: URL, headers: Map<*, *>)

    fun buildLog(): String

    override fun onBeforeCalling(url: URL, headers: Map<String, String>) = onRequest(url, headers)

    override fun buildRequestBody(): String = buildLog()
}
