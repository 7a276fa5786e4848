package V1

import com.microsoft.appcenter.http.HttpClient
import java.net.URL

/**
 * App Center's HTTP call template under the names the log sender uses: [logRequest] runs before
 * the call, [buildLogsJson] gives the request body.
 */
interface RequestCallbacks : HttpClient.CallTemplate {
    fun logRequest(url: URL?, headers: Map<String, String>)

    fun buildLogsJson(): String

    override fun onBeforeCalling(url: URL?, headers: Map<String, String>) = logRequest(url, headers)

    override fun buildRequestBody(): String = buildLogsJson()
}
