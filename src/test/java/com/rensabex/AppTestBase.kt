package com.rensabex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rensabex.activity.login.LoginActivity
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.utils.NotificationCenter
import com.rensabex.webservice.WebService
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import stubs.server.Server

/**
 * Base of the app's tests: one replacement server per JVM (the app finds it through the system property
 * rensabex.server), app singletons cleared before each test, and helpers that drive the screens as a person does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTestBase {

    companion object {
        /** The seeded company key, user and password (stubs/server/resources/seed.json). */
        const val COMPANY_KEY = "DEMO"
        const val USERNAME = "emma"
        const val PASSWORD = "emma-pass1"

        /** The server this class loader started; null in a later Robolectric sandbox, which reuses the running one. */
        @JvmStatic
        var server: Server? = null
            private set

        /** Starts the server once per JVM and points the app at it. */
        @JvmStatic
        @Synchronized
        fun startServer() {
            if (System.getProperty("rensabex.server") != null) return
            server = Server.start(0)
            System.setProperty("rensabex.server", server!!.baseUrl())
        }

        /**
         * Runs [steps] against a replacement server of their own, seeded afresh from seed.json as changed by [seed], so
         * that the shared server's data stay as the other tests know them.
         */
        fun onOwnServer(seed: (JsonObject) -> Unit = {}, steps: () -> Unit) {
            val data = JsonParser.parseString(File("stubs/server/resources/seed.json").readText()).asJsonObject.also(seed)
            val seedFile = File.createTempFile("seed", ".json").apply { writeText(data.toString()); deleteOnExit() }
            val shared = System.getProperty("rensabex.server")
            // The app reads its server once per sandbox, into ConfigBuildType; it is pointed at this one as well.
            val production = ConfigBuildType.PRODUCTION
            System.setProperty("stubs.server.seed", seedFile.path)
            val own = try { Server.start(0) } finally { System.clearProperty("stubs.server.seed") }
            System.setProperty("rensabex.server", own.baseUrl())
            ConfigBuildType.PRODUCTION = own.baseUrl()
            ConfigBuildType.SYSTEM_ENVIROMENT = own.baseUrl()
            try {
                steps()
            } finally {
                System.setProperty("rensabex.server", shared)
                ConfigBuildType.PRODUCTION = production
                ConfigBuildType.SYSTEM_ENVIROMENT = production
                own.stop()
            }
        }

        /** Idles the main looper until [condition] holds, sleeping briefly between polls; fails after [timeoutMs]. */
        @JvmStatic
        @JvmOverloads
        fun waitFor(timeoutMs: Long = 10_000, what: String = "condition", condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                Thread.sleep(20)
            }
        }

        /** The activity that [from] started last, built and resumed the way the system would; null when none. */
        @JvmStatic
        fun followStartedActivity(from: Activity): Activity? {
            val intent = shadowOf(from).nextStartedActivity ?: return null
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get()
        }

        /**
         * Draws [screen] frame by frame, as a device does, until [condition] holds: Robolectric draws no frames, and a
         * drawer's or a pager's slide moves only as the window is drawn.
         */
        @JvmStatic
        fun drawn(screen: Activity, what: String, condition: () -> Boolean) {
            val decor = screen.window.decorView
            val frame = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
            waitFor(what = what) {
                decor.draw(frame)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                condition()
            }
            decor.draw(frame)
        }

        /** Every view under [root] (the root included). */
        @JvmStatic
        fun allViews(root: View): List<View> {
            val out = ArrayList<View>()
            fun walk(v: View) {
                out.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return out
        }

        /** The shown texts of the window of [activity], in layout order. */
        @JvmStatic
        fun texts(activity: Activity): List<String> = allViews(activity.window.decorView)
            .filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { (it as TextView).text.toString() }

        /** The shown text [text] under [root]; fails when none shows. */
        @JvmStatic
        fun label(root: View, text: String): View =
            allViews(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text } ?: throw AssertionError("'$text' is not shown")

        /**
         * Taps [view] as a person does: a touch at the middle of what shows of it, handed to its window's root, so the
         * tap reaches whichever view the person's finger lands on (a label's row, not the label). Fails when the view
         * does not show or has no size a finger can hit within 2 s: a reply that lands while the view is scrolled to can
         * move it again, and it is scrolled to once more, as a person does.
         */
        @JvmStatic
        fun tap(view: View) {
            val shown = android.graphics.Rect()
            val end = System.currentTimeMillis() + 2_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
                shadowOf(Looper.getMainLooper()).idle()
                if (view.isShown && view.getGlobalVisibleRect(shown) && !shown.isEmpty) break
                if (System.currentTimeMillis() > end) {
                    throw AssertionError("${view.resources.getResourceEntryName(view.id)} does not show, so it can't be tapped")
                }
                Thread.sleep(20)
            }
            val origin = IntArray(2).also { view.rootView.getLocationOnScreen(it) }
            val x = shown.exactCenterX() - origin[0]
            val y = shown.exactCenterY() - origin[1]
            val time = SystemClock.uptimeMillis()
            for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time + 50, action, x, y, 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /**
         * The shown texts under [root] that only repeat their view's id ("Msg two" on tv_msg_two), which no screen should
         * show; [words] are labels that name their view and are meant ("Next" on btn_next).
         */
        @JvmStatic
        fun idTexts(root: View, vararg words: String): List<String> = allViews(root).filter { v ->
            if (v !is TextView || !v.isShown || v.id == View.NO_ID || v.text.isBlank() || v.text in words) return@filter false
            val id = v.resources.getResourceEntryName(v.id).lowercase().replace("_", "")
            val text = v.text.toString().lowercase().replace(" ", "")
            text.length > 2 && id.endsWith(text) && !v.text.contains(Regex("[.!?:]"))
        }.map { "${(it as TextView).text} (${it.resources.getResourceEntryName(it.id)})" }

        /**
         * Fills the login form with the seeded company key, [user] and [password] (emma's unless given), taps Login on the
         * real LoginActivity and waits until it opens the home screen, which is then built and returned.
         */
        @JvmStatic
        @JvmOverloads
        fun login(login: Activity = Robolectric.buildActivity(
            LoginActivity::class.java,
            Intent().putExtra(Constant.getInstance()!!.DRAWER_OPEN, true)
        ).setup().get(), user: String = USERNAME, password: String = PASSWORD): Activity {
            login.findViewById<EditText>(R.id.edtCompanyKey).setText(COMPANY_KEY)
            login.findViewById<EditText>(R.id.edtUsername).setText(user)
            login.findViewById<EditText>(R.id.edtPasssword).setText(password)
            login.findViewById<View>(R.id.btnLogin).performClick()
            waitFor(what = "the home screen after login") { shadowOf(login).peekNextStartedActivity() != null }
            return followStartedActivity(login)!!
        }

        /** Taps the home-grid tile titled [name] as a person does, scrolling the grid to it. */
        @JvmStatic
        fun openTile(home: Activity, name: String) {
            val grid = home.findViewById<RecyclerView>(R.id.rvMenu)
            for (position in 0 until (grid.adapter?.itemCount ?: 0)) {
                grid.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                val tile = (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { item ->
                    item.findViewById<TextView>(R.id.tvNavMenuTitle)?.text?.toString().equals(name, true)
                }
                if (tile != null) {
                    tile.performClick()
                    // The menu slides shut and the tile's empty banner comes and goes; until then they take the taps.
                    val drawer = home.findViewById<DrawerLayout>(R.id.nwDrawer_layout)
                    drawn(home, "the menu to close") {
                        !drawer.isDrawerVisible(GravityCompat.START) && allViews(home.window.decorView).none {
                            it is Snackbar.SnackbarLayout && it.findViewById<TextView>(R.id.tv_message)?.text.isNullOrEmpty()
                        }
                    }
                    return
                }
            }
            throw AssertionError("no tile '$name' in the home grid")
        }
    }

    /**
     * Lets the replies still on their way land in this test: a reply that arrives later would be handed to the
     * next test's main looper, against its fresh application.
     */
    @After
    fun settle() {
        val end = System.currentTimeMillis() + 5_000
        var quiet = 0
        while (quiet < 8 && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) quiet++ else quiet = 0
            looper.idle()
            Thread.sleep(40)
        }
    }

    @Before
    fun resetApp() {
        startServer()
        // Robolectric makes a new application for each test; the app's singletons hold the old one's preferences.
        PreferenceHelper.INSTANCE = null
        WebService.INSTANCE = null
        SignifyApp.isAPIerrorDialogVisible = false
        // Pathway screens of earlier tests stay on the app-wide bus; a rating posted now must not send theirs again.
        NotificationCenter.getInstance()!!.removeObserverAll("RATING_DATA")
        // The environment choice is process-wide; a test that switched it must not steer the next one.
        ConfigBuildType.SYSTEM_ENVIROMENT = ConfigBuildType.PRODUCTION
        // FileProvider keeps the folders of the first test that used it for the whole JVM; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
