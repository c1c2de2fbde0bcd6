/*
 * Tests the shared core against a local HttpServer that sends one fixed status and body for every
 * request. Each server test points the app's stored base URL at that server and clears the
 * PreferenceHelper and WebService singletons, so the next getInstance builds new ones. It then
 * fires a real call and pumps the main looper until the outcome shows. The checks cover the single
 * error dialog on a 503, the return to the login screen on a 412, byte-exact delivery of a binary
 * reply, TimeAgo's wording and HomeAdapter's text filter.
 */
package com.rensabex.core

import android.os.Looper
import com.rensabex.SignifyApp
import com.rensabex.activity.login.LoginActivity
import com.rensabex.fragments.home.HomeAdapter
import com.rensabex.model.home.Notifications
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.TimeAgo
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import com.sun.net.httpserver.HttpServer
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetSocketAddress

/** The shared core's rules: the server-status answers of every screen, relative times, list filtering. */
@RunWith(RobolectricTestRunner::class)
class CoreAppTest {
    /**
     * Set by serve and stopped after each test; it stays null in tests that never call serve,
     * which the safe call in stop allows for.
     */
    private var server: HttpServer? = null

    /** A server that answers every request with [status] and [body], a JSON Message unless given. */
    private fun serve(status: Int, body: ByteArray = """{"Message":"Down for maintenance"}""".toByteArray()) {
        // Port 0 lets the operating system pick a free port, read back through address.port below,
        // so repeated runs do not collide on a fixed port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.sendResponseHeaders(status, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // Nulling both singletons makes the following getInstance calls create fresh objects, and
        // the dialog flag starts false so the assertions on it reflect only this test's call.
        PreferenceHelper.INSTANCE = null
        WebService.INSTANCE = null
        SignifyApp.isAPIerrorDialogVisible = false
        PreferenceHelper.getInstance()!!.setBaseURL("http://127.0.0.1:${server!!.address.port}/")
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    /**
     * Fires getStepTypeLastEdited with callbacks that do nothing, so only the app's shared
     * handling of the status can react; the returned callback is not used by the tests.
     */
    private fun callServer(): RemoteCallback<List<StepTypeLastEdited>> {
        val callback = object : RemoteCallback<List<StepTypeLastEdited>>() {
            override fun onSuccess(response: List<StepTypeLastEdited>?) {}
            override fun onFailed(message: String?, code: Int) {}
            override fun onUnauthorized(message: String?) {}
            override fun onUnExpectedError(code: Int, message: String?) {}
            override fun onFailure(call: retrofit2.Call<List<StepTypeLastEdited>>, t: Throwable) {}
        }
        WebService.getInstance().getStepTypeLastEdited(callback)
        return callback
    }

    /**
     * Pumps the main looper every 20 ms until condition holds, and fails with "timed out" after 10
     * seconds; the reply arrives on another thread, so the test cannot simply idle once.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun serverUnavailableShowsOneDialogUntilItCloses() {
        // A 503 with the default JSON body, whose Message text the dialog is expected to show.
        serve(503)
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Cleared after setup, so a dialog shown while the screen starts is not mistaken for the
        // error dialog.
        ShadowAlertDialog.reset()
        callServer()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Down for maintenance", shadowOf(dialog).message.toString())
        assertTrue(SignifyApp.isAPIerrorDialogVisible)

        // Dismissing must clear the flag again, and unlike the 412 case the screen stays open.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SignifyApp.isAPIerrorDialogVisible)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun rejectedSessionReturnsToLogin() {
        // A 412 counts as a rejected session: the screen finishes, LoginActivity is started again
        // and the stored token is cut down to the bare "Basic " prefix.
        serve(412)
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A token is stored first so the test can see it replaced.
        PreferenceHelper.getInstance()!!.setToken("session-token")
        callServer()
        idleUntil { screen.isFinishing }
        val next = shadowOf(screen).nextStartedActivity
        assertNotNull(next)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("Basic ", PreferenceHelper.getInstance()!!.getToken())
    }

    @Test
    fun imageReplyReachesTheCallerByteForByte() {
        // The first bytes of a PNG, which are not text.
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0xFF.toByte(), 0x00)
        // Status 200 with raw bytes; the callback copies them through ResponseBody.bytes, and the
        // array comparison fails if any byte changed on the way, for example through decoding as
        // text.
        serve(200, png)
        var image: ByteArray? = null
        WebService.getInstance().getImage("DEMO", object : RemoteCallback<ResponseBody>() {
            override fun onSuccess(response: ResponseBody?) { image = response!!.bytes() }
            override fun onFailed(message: String?, code: Int) {}
            override fun onUnauthorized(message: String?) {}
            override fun onUnExpectedError(code: Int, message: String?) {}
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {}
        })
        idleUntil { image != null }
        assertArrayEquals(png, image)
    }

    @Test
    fun timeAgoWordsTheDistance() {
        // Each case falls in a different band: 20 seconds, 5 minutes, 3 hours and 4 days before
        // now.
        val timeAgo = TimeAgo(RuntimeEnvironment.getApplication())
        val now = System.currentTimeMillis()
        assertEquals("less than a minute ago", timeAgo.timeAgo(now - 20_000))
        assertEquals("5 minutes ago", timeAgo.timeAgo(now - 5 * 60_000))
        assertEquals("about 3 hours ago", timeAgo.timeAgo(now - 3 * 3_600_000))
        assertEquals("4 days ago", timeAgo.timeAgo(now - 4 * 86_400_000L))
    }

    @Test
    fun listFilterKeepsMatchingRowsAndEmptyQueryRestoresAll() {
        val adapter = HomeAdapter(object : com.rensabex.customview.recyclerview.BaseRecyclerListener<Notifications> {
            override fun onRecyclerItemClick(view: android.view.View?, position: Int, item: Notifications?) {}
            override fun showEmptyDataView(emptyDataView: Int) {}
        })
        // Three notifications, two of which contain "birthday" in different letter cases.
        adapter.addItems(listOf("Happy birthday Mark", "Leave approved", "Birthday of Anna").map { text ->
            Notifications().apply { message = text }
        })
        // An upper-case query matching lower-case and capitalised messages shows that the filter
        // ignores case; Filter publishes its result asynchronously, so the count is polled.
        adapter.filter.filter("BIRTHDAY")
        idleUntil { adapter.itemCount == 2 }
        // The kept rows stay in their original order.
        assertEquals(listOf("Happy birthday Mark", "Birthday of Anna"), adapter.allFilterItems.map { it.message })

        // An empty query brings back all three rows.
        adapter.filter.filter("")
        idleUntil { adapter.itemCount == 3 }
    }
}
