/*
 * Drives the new home screen under Robolectric, starting from a logged-in session, and checks what
 * it shows and does: the tile grid against the stored schema settings, reordering tiles, the data
 * the screen refreshes into the app database, the drawer sub-menu's log out, change-key and sync
 * actions, the offline banner, and app links. The helpers read state from the views and from the
 * NavGridViewAdapter's model list. The database is reached through the app singleton. Connectivity
 * tests clear the shadow ConnectivityManager's active network, send the connectivity broadcast,
 * then idle the main looper so the receiver has run before anything is asserted.
 */
package com.rensabex.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NavGridViewAdapter
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.home.SimpleItemTouchHelperCallback
import com.rensabex.activity.login.LoginActivity
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.preferences.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Home jobs: the tile grid and its filter, tiles opening their screens, reorder, refresh, the sub-menu, offline banner, app link. */
class HomeTest : AppTestBase() {

    /**
     * A getter, so it is evaluated on each access and always returns the database the app
     * singleton holds at that moment.
     */
    private val db get() = SignifyApp.getInstance().appDatabase()

    /**
     * Reads the adapter's model list rather than the drawn views, so tiles scrolled out of sight
     * still count; the order is adapter order, and a null model throws on the `!!`.
     */
    private fun tiles(home: Activity): List<String> {
        val adapter = home.findViewById<RecyclerView>(R.id.rvMenu).adapter as NavGridViewAdapter
        return adapter.navGridModels.map { it!!.navName.toString() }
    }

    /**
     * Builds a second home screen with window focus, so it reads settings and tile order as they
     * are stored now; used after a test changes the database or preferences.
     */
    private fun openHome(): Activity =
        Robolectric.buildActivity(NewHomeActivity::class.java).setup().windowFocusChanged(true).get()

    /** Opens the drawer's sub-menu and taps its entry labelled [entry]; returns the texts the sub-menu showed. */
    private fun subMenu(home: Activity, entry: String): List<String> {
        // Opens the sub-menu only after my details are in the database, so it opens with them
        // already stored.
        waitFor(what = "my details") { db.myDetailsDao()!!.myDetails != null }
        tap(home.findViewById(R.id.ivSubMenu))
        // The sub-menu is added to the activity's own window.
        val menu = home.window.decorView.findViewById<View>(R.id.ll_logout).parent as View
        assertEquals(emptyList<String>(), idTexts(menu, "Sync now", "Change key"))
        // Collects only the texts visible now, before the tap below, because tapping an entry can
        // close the menu.
        val shown = allViews(menu).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        tap(label(menu, entry))
        return shown
    }

    /**
     * After tapping the latest dialog's button, advances main-looper time by 300 ms so work the
     * button posts with a short delay has run before the caller asserts.
     */
    private fun dialogButton(id: Int) {
        tap(ShadowDialog.getLatestDialog().findViewById(id))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun gridShowsTheTilesTheSettingsAllowAndATileOpensItsScreen() {
        val home = login()
        // Eight tiles in this exact order are expected for the logged-in user's default settings
        // and tile order.
        assertEquals(
            listOf("Learning Portal", "Leave", "Logbook", "My Achievements", "Tasks", "Surveys", "Assessments", "Performance Management"),
            tiles(home)
        )
        openTile(home, "Leave")
        val shown = (home as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.container)!!
        assertEquals("LeaveCRFragment", shown.javaClass.simpleName)

        // Stores the logbook setting as "0"; only the fresh home opened on the next line is
        // expected to drop the Logbook tile.
        db.schemaSettingsDao()!!.insertSchemaSettings(listOf(SchemaSettings().apply { name = "SETTING_MOBILEAPP_LOGBOOK_ACTIVE"; value = "0" }))
        assertFalse(tiles(openHome()).contains("Logbook"))
    }

    @Test
    fun draggingATileKeepsTheNewOrder() {
        val home = login()
        val grid = home.findViewById<RecyclerView>(R.id.rvMenu)
        val first = grid.findViewHolderForAdapterPosition(0)!!
        val second = grid.findViewHolderForAdapterPosition(1)!!
        // Calls the drag callback's onMove directly with the holders at positions 0 and 1, with no
        // touch gesture. "Learning Portal" and "Leave" swap places, the stored order starts with
        // "Leave", and a new home shows the swapped pair first.
        SimpleItemTouchHelperCallback(grid.adapter as NavGridViewAdapter).onMove(grid, first, second)
        assertEquals("Leave", PreferenceHelper.getOrderedItems(home)[0].navName)
        assertEquals(listOf("Leave", "Learning Portal"), tiles(openHome()).take(2))
    }

    @Test
    fun homeRefreshesDetailsSettingsAndNotificationCounts() {
        login()
        // Passes only when all three refreshes have landed: my details with first name "Emma", the
        // MyDetailsURL setting, and at least one notification count.
        waitFor(what = "the refreshed data") {
            db.myDetailsDao()!!.myDetails?.firstName == "Emma" &&
                db.schemaSettingsDao()!!.getSettings("MyDetailsURL") != null &&
                db.notificationCountDao()!!.getAllNotificationCount().isNotEmpty()
        }
    }

    @Test
    fun logOutWipesTheSessionAndOpensLogin() {
        val home = login()
        // Confirming log out must start LoginActivity, clear the login flag and delete the stored
        // details.
        subMenu(home, "Log out")
        dialogButton(R.id.btnLogout)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(PreferenceHelper.getInstance()!!.isLogin)
        assertEquals(null, db.myDetailsDao()!!.myDetails)
    }

    @Test
    fun changeCompanyKeyWipesEverythingAndOpensLogin() {
        val home = login()
        // Confirming a change of key must start LoginActivity and leave the company key null or
        // empty.
        subMenu(home, "Change key")
        dialogButton(R.id.btnChangeKey)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(PreferenceHelper.getInstance()!!.companyKey.isNullOrEmpty())
    }

    @Test
    fun syncAccountListsWhatItSendsAndSyncs() {
        val home = login()
        // Remembers the last-sync value so the check after the sync can require it to have
        // strictly increased.
        val before = PreferenceHelper.getInstance()!!.getLastSync()
        // The sub-menu lists a line beginning "Account synced ", captured before the menu is
        // tapped.
        assertTrue(subMenu(home, "Sync now").any { it.startsWith("Account synced ") })
        val shown = allViews(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.contains("My Details"))
        dialogButton(R.id.btn_SyncNow)
        assertTrue(PreferenceHelper.getInstance()!!.getLastSync() > before)
    }

    @Test
    fun syncNowAfterTheConnectionDropsLetsGoOfTheScreen() {
        val home = login()
        subMenu(home, "Sync now")
        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the device looks offline; after the sync button, the latest
        // dialog must be the progress loader, and it must already be dismissed.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        dialogButton(R.id.btn_SyncNow)
        // The sync can't reach the server, so its loader goes away again.
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader is CustomProgressDialog)
        assertFalse(loader.isShowing)
    }

    @Test
    fun connectionBackWhileTheShadeIsDownDoesNotCrash() {
        login()
        waitFor(what = "my details") { db.myDetailsDao()!!.myDetails != null }
        // Details edited offline are not synced yet, so the returning connection offers a sync.
        db.myDetailsDao()!!.insertMyDetails(db.myDetailsDao()!!.myDetails!!.apply { synced = false })
        val controller = Robolectric.buildActivity(NewHomeActivity::class.java).setup().windowFocusChanged(true)
        val home = controller.get()
        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeps the current network info so it can be restored after the connection is dropped.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        home.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        // The person pulls the notification shade down to turn the connection back on.
        controller.windowFocusChanged(false)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        home.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        // With focus lost, the activity must not be finishing and the offline banner must be
        // hidden again.
        assertFalse(home.isFinishing)
        assertEquals(View.GONE, home.findViewById<View>(R.id.llOfflineNav).visibility)
    }

    @Test
    fun offlineBannerShowsWhenTheConnectionDrops() {
        val home = login()
        assertEquals(View.GONE, home.findViewById<View>(R.id.llOfflineNav).visibility)
        assertEquals(emptyList<String>(), idTexts(home.window.decorView))
        val connectivity = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        home.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        // The banner says so in words; its close icon folds it to the short form.
        val banner = home.findViewById<View>(R.id.llOfflineNav)
        assertTrue(allViews(banner).any { it is TextView && it.isShown && it.text.startsWith("You are offline.") })
        // Tapping the close icon must hide the full banner. The `label` call after it is there to
        // look up the short "Offline" text; its result is unused.
        tap(home.findViewById(R.id.iv_close_offline_warring))
        assertFalse(banner.isShown)
        label(home.findViewById(R.id.ll_offlineText), "Offline")
    }

    @Test
    fun appLinkOpensTheWebPageWithTheSessionToken() {
        login()
        // A view link to a page on the test server; the home screen is expected to forward it to
        // SmartViewActivity with a `mobileAppToken` query appended to the page URL.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("rensabex.server") + "content/page"))
        val home = Robolectric.buildActivity(NewHomeActivity::class.java, link).setup().get()
        val opened = shadowOf(home).nextStartedActivity
        // Compares only the part of the class name after the last dot, so the package prefix does
        // not matter.
        assertEquals("SmartViewActivity", opened.component!!.shortClassName.substringAfterLast('.'))
        assertTrue(opened.getStringExtra("CONTENT_URL")!!.contains("content/page?mobileAppToken="))
    }
}
