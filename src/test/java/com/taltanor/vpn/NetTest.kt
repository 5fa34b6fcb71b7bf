/*
 * Checks the HTTP layer against a local MockWebServer. Each test queues canned responses and sends
 * Get requests through get, which may tag a request with an IoMode. It then compares the decoded
 * Int and the server's request count. startWeb installs a fresh default CacheStrategy and stopWeb
 * removes it, so each test starts with an empty cache, and the cache modes are told apart by
 * whether the server was asked again. The failure test maps each kind of network failure to the
 * library exception it arrives as, and the last test checks how HttpRequestBuilder forms URLs and
 * bodies.
 */
package com.taltanor.vpn

import android.content.Context
import android.net.ConnectivityManager
import app.net.HttpRequestBuilder
import app.vpn.mode.IoMode
import cache.CacheStrategy
import com.drake.net.Get
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.exception.NetworkingException
import com.drake.net.exception.NoCacheException
import kotlinx.coroutines.runBlocking
import netconfig.NetConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class NetTest : AppTest() {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server and port.
     */
    private val web = MockWebServer()

    @Before
    fun startWeb() {
        web.start()
        NetConfig.defaultCacheStrategy = CacheStrategy()
    }

    @After
    fun stopWeb() {
        // The strategy is cleared before shutdown so that it does not carry over through NetConfig
        // into later tests.
        NetConfig.defaultCacheStrategy = null
        web.shutdown()
    }

    /**
     * A path starting with http is used as given, so a URL taken earlier can be reused; any other
     * path resolves on the server. A null mode adds no tag, and await rethrows the library's
     * exceptions for assertThrows to catch.
     */
    private fun get(mode: IoMode?, path: String = "value"): Int = runBlocking {
        Get<Int>(if (path.startsWith("http")) path else web.url(path).toString()) { mode?.let { requestBuilder.tag(IoMode::class.java, it) } }.await()
    }

    private fun answer(body: String) = web.enqueue(MockResponse().setBody(body))

    @Test
    fun cacheOnlyReadsWhatTheNetworkWroteAndNothingElse() {
        // Nothing has been cached yet, so cache-only has nothing to return.
        assertThrows(NoCacheException::class.java) { get(IoMode.CACHE_ONLY) }
        answer("1")
        assertEquals(1, get(IoMode.NETWORK_ONLY))
        assertEquals(1, get(IoMode.CACHE_ONLY))
        // The cache-only read made no request, so the count stays at the single network call.
        assertEquals(1, web.requestCount)
    }

    @Test
    fun cacheThenNetworkAsksTheNetworkOnlyOnAMiss() {
        answer("2")
        assertEquals(2, get(IoMode.CACHE_THEN_NETWORK))
        answer("3")
        // The cached 2 wins over the queued 3, so on a hit the network is never asked.
        assertEquals(2, get(IoMode.CACHE_THEN_NETWORK))
        assertEquals(1, web.requestCount)
    }

    @Test
    fun networkThenCacheFallsBackToTheCacheWhenTheNetworkFails() {
        answer("4")
        assertEquals(4, get(IoMode.NETWORK_THEN_CACHE))
        val other = web.url("other").toString()
        // With the server down, the same URL falls back to its cached 4. A URL never fetched has
        // no entry to fall back on.
        web.shutdown()
        assertEquals(4, get(IoMode.NETWORK_THEN_CACHE))
        assertThrows(NoCacheException::class.java) { get(IoMode.NETWORK_THEN_CACHE, other) }
    }

    @Test
    fun withoutAModeEveryRequestGoesToTheNetwork() {
        answer("5")
        answer("6")
        // Untagged responses are not served from the cache, so the second call gets the second
        // queued body.
        assertEquals(5, get(null))
        assertEquals(6, get(null))
    }

    @Test
    fun failuresArriveAsTheLibrarysExceptions() {
        answer("not a number")
        // The body does not parse as an Int, so conversion fails.
        assertThrows(ConvertException::class.java) { get(null) }
        web.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        // A 500 status is raised as NetException.
        assertThrows(NetException::class.java) { get(null) }
        val client = NetConfig.okHttpClient
        // A 200 ms read timeout against a server that never answers fails fast. The original
        // client is kept so it can be restored.
        NetConfig.okHttpClient = client.newBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build()
        web.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        assertThrows(NetSocketTimeoutException::class.java) { get(null) }
        NetConfig.okHttpClient = client.newBuilder().dns(object : okhttp3.Dns { override fun lookup(hostname: String) = throw UnknownHostException(hostname) }).build()
        assertThrows(NetUnknownHostException::class.java) { get(null) }
        // With no active network the request fails as NetworkingException, even though the failing
        // DNS client is still installed.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertThrows(NetworkingException::class.java) { get(null) }
        NetConfig.okHttpClient = client
        web.shutdown()
        // With the client restored and the server shut down, the connection itself is refused.
        assertThrows(NetConnectException::class.java) { get(null) }
    }

    @Test
    fun requestBuilderSendsJsonOrFormAndAbsoluteUrlsAsGiven() {
        // Relative paths are joined to NetConfig.host, and with method set to 5, json pairs become
        // a JSON body.
        val json = HttpRequestBuilder().apply { setPath("a"); method = 5; json("k" to 1, "n" to null) }.buildRequest()
        assertEquals(NetConfig.host + "a", json.url.toString())
        assertEquals("application/json; charset=utf-8", json.body!!.contentType().toString())
        // An absolute URL is kept as given. With the default method, params go into the query
        // string, where the space becomes %20.
        val get = HttpRequestBuilder().apply { setPath("http://127.0.0.1:1/x"); setParams("q" to "v w") }.buildRequest()
        assertEquals("GET", get.method)
        assertEquals("http://127.0.0.1:1/x?q=v%20w", get.url.toString())
        // With method 5, plain params become a form-encoded body instead of a query.
        val form = HttpRequestBuilder().apply { setPath("b"); method = 5; setParams("ip" to "1.2.3.4") }.buildRequest()
        assertEquals("application/x-www-form-urlencoded", form.body!!.contentType().toString())
    }
}
