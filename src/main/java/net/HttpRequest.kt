package net

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One HTTP request: a GET, or a POST of [body] as JSON, sent with [userAgent] when given. The
 * system property toolapp.endpoint (scheme://host:port) replaces the URL's own server, so a test
 * or a try can point every request at this machine.
 */
class HttpRequest<T>(private val url: String, private val body: String? = null, private val userAgent: String? = null) {

    /** Sends the request off the main thread; [handler] gets the response body, or null on failure. */
    fun enqueue(handler: (String?) -> T) {
        GlobalScope.launch(Dispatchers.IO) { handler(execute()) }
    }

    /** Sends the request on this thread and returns the response body, or null on failure. */
    fun execute(): String? = try {
        val connection = URL(target()).openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        userAgent?.let { connection.setRequestProperty("User-Agent", it) }
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        if (connection.responseCode in 200..299) connection.inputStream.bufferedReader().use { it.readText() } else null
    } catch (e: Exception) {
        Timber.w(e, "Request to %s failed", url)
        null
    }

    private fun target(): String {
        val server = System.getProperty("toolapp.endpoint") ?: return url
        val parsed = URL(url)
        return server.trimEnd('/') + parsed.file
    }
}
