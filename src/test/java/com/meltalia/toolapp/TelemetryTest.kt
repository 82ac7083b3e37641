/*
 * Checks the app's telemetry against a local HTTP server that records each request by its path.
 * The first test feeds InstallReferrerListener a fixed referrer and expects it to be stored only
 * for response code 0. The second test opens AppLaunchActivity and waits for three paths to
 * arrive. It then checks that the IP from the lookup is saved and sent in the report, that the
 * start log carries the settings' user agent, and that an analytics point reaches the log.
 */
package com.meltalia.toolapp

import ads.AnalyticsHelper
import ads.InstallReferrerListener
import ads.ServerSettings
import android.os.Bundle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.meltalia.toolapp.ui.AppLaunchActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class TelemetryTest : AppTest() {
    /**
     * Always ready, and answers every referrer query with the given value, so the listener runs
     * without a real referrer service.
     */
    private class Referrer(private val value: String) : InstallReferrerClient() {
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) = Unit
        override fun endConnection() = Unit
        override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", value) })
    }

    @Test
    fun theReferrerIsSavedOnlyWhenTheServiceAnswersOk() {
        // Response code 1 means the service is unavailable, so nothing is stored and the referrer
        // stays empty.
        InstallReferrerListener(Referrer("utm_source=facebook")).onInstallReferrerSetupFinished(1)
        assertEquals("", ServerSettings.instance.referrer)
        InstallReferrerListener(Referrer("utm_source=facebook")).onInstallReferrerSetupFinished(0)
        assertEquals("utm_source=facebook", ServerSettings.instance.referrer)
        // Reads the stored referrer time through its delegate; a positive value shows that a time
        // was saved along with the referrer.
        assertTrue(ServerSettings.`referrerTimePref$delegate`.getValue(ServerSettings.instance, ServerSettings.delegatedProperties[1]) as Long > 0)
    }

    @Test
    fun theIpLookupThenTheReportAndTheStartLogReachTheServer() {
        start(AppLaunchActivity::class.java)
        val deadline = System.currentTimeMillis() + 15_000
        // received is keyed by path, so size 3 means three distinct paths; the loop waits in
        // idle(100) steps for at most 15 seconds.
        while (received.size < 3 && System.currentTimeMillis() < deadline) idle(100)

        assertEquals("198.51.100.7", ServerSettings.instance.ip)
        val report = JSONObject(received.getValue("/v1/report").second)
        assertEquals("198.51.100.7", report.getJSONObject("boggy").getString("toyota"))
        val (agent, log) = received.getValue("/v1/start")
        assertEquals(ServerSettings.instance.userAgent, agent)
        assertEquals("start", JSONObject(log).getString("log"))

        AnalyticsHelper.setPoint("Test_point")
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("Test_point") })
    }

    companion object {
        /** Path → (user agent, body) of each request the local server got. */
        val received = ConcurrentHashMap<String, Pair<String?, String>>()
        private lateinit var server: HttpServer

        @BeforeClass
        @JvmStatic
        fun serve() {
            // Port 0 lets the system pick a free port, which is read back for the endpoint
            // property below.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                received[exchange.requestURI.path] = exchange.requestHeaders.getFirst("User-Agent") to
                    exchange.requestBody.readBytes().decodeToString()
                // Only /geoip/ gets a body with an IP; every other path gets an empty JSON object.
                val answer = if (exchange.requestURI.path == "/geoip/") """{"ip":"198.51.100.7","country_code":"DE"}""" else "{}"
                // answer.length equals the byte count only because both answers are ASCII.
                exchange.sendResponseHeaders(200, answer.length.toLong())
                exchange.responseBody.use { it.write(answer.toByteArray()) }
            }
            server.start()
            System.setProperty("toolapp.endpoint", "http://127.0.0.1:${server.address.port}")
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            System.setProperty("toolapp.endpoint", "http://127.0.0.1:9")
            server.stop(0)
        }
    }
}
