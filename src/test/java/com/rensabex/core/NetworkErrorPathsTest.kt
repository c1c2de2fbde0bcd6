/*
 * Checks that network errors reach the caller as errors. Before each test a local HTTP server is
 * started that answers every path with status 500 and a JSON Message, the PreferenceHelper and
 * WebService instances are cleared, and the base URL is pointed at that server. The tests then
 * check three error paths: no connection gives NoInternetException, the suspend repository call
 * gives ApiException, and the callback WebService reaches onFailed with the message and the status
 * code.
 */
package com.rensabex.core

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.rensabex.fragments.task.DeleteTaskResponse
import com.rensabex.model.Tasks.Repository.TaskRepository
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.NetworkConnectionInterceptor
import com.rensabex.utils.NoInternetException
import com.rensabex.webservice.APIService
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import java.net.InetSocketAddress

/** The network layer's error paths: no connection and a failing server reach the caller as errors. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorPathsTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before
    fun start() {
        // Every request fails the way the company server reports an error: a status and a JSON Message.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"Message":"Schema store offline"}""".toByteArray()
            // The content length is sent before the body, and use closes the response stream after
            // writing, which ends the exchange.
            exchange.sendResponseHeaders(500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The instances are cleared before the base URL is set, so this test does not reuse
        // instances left from an earlier test.
        PreferenceHelper.INSTANCE = null
        WebService.INSTANCE = null
        PreferenceHelper.getInstance()!!.setBaseURL("http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun noConnectionFailsWithNoInternetException() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The connectivity shadow reports no active network, so the request is expected to fail on
        // the device side before any call reaches the local server.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        try {
            // taskDelete is a suspend function, so runBlocking runs it and rethrows its exception
            // on the test thread, where the catch below checks its type and message.
            runBlocking { TaskRepository(APIService(NetworkConnectionInterceptor(app))).taskDelete(DeleteTaskResponse()) }
            fail("a request without a connection succeeded")
        } catch (e: NoInternetException) {
            assertEquals(app.getString(com.rensabex.R.string.err_internet), e.message)
        }
    }

    @Test
    fun serverErrorThrowsApiExceptionWithTheServerMessage() {
        try {
            runBlocking { TaskRepository(APIService(NetworkConnectionInterceptor(app))).taskDelete(DeleteTaskResponse()) }
            fail("a failing request succeeded")
        } catch (e: ApiException) {
            assertEquals("Schema store offline", e.message)
        }
    }

    @Test
    fun serverErrorReachesOnFailedWithTheServerMessage() {
        // Stays null until onFailed stores the message and code, and the polling loop below ends
        // on that change.
        var failure: Pair<String?, Int>? = null
        WebService.instance.getSchemaSettings(object : RemoteCallback<List<SchemaSettings>>() {
            // Every callback except onFailed fails the test, so only a reply handled as an
            // ordinary failure can pass.
            override fun onSuccess(data: List<SchemaSettings>?) = fail("an error reply was taken as success")
            override fun onFailed(error: String?, errorCode: Int) { failure = error to errorCode }
            override fun onUnauthorized(error: String?) = fail("a 500 was taken as unauthorised")
            override fun onUnExpectedError(errorCode: Int, error: String?) = fail("a 500 was not handled as a failure")
            override fun onFailure(call: Call<List<SchemaSettings>>, t: Throwable) = fail("the call failed: $t")
        })
        // Retrofit hands the reply to the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Each round runs whatever the main looper has queued, including the posted callback, then
        // sleeps to give the network thread time. If 10 seconds pass with nothing delivered,
        // failure stays null and the assert below fails.
        while (failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Both the server's Message text and the HTTP status 500 must reach onFailed.
        assertEquals("Schema store offline" to 500, failure)
    }
}
