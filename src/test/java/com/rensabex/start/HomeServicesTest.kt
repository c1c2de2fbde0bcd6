package com.rensabex.start

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.HomeActivity
import com.rensabex.activity.learningportal.WebContentActivity
import com.rensabex.activity.login.LoginActivity
import com.rensabex.fragments.home.HomeFragment
import com.rensabex.model.mydetails.MyDetailsRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import okhttp3.ResponseBody
import retrofit2.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File

/** The old home screen with its dashboard, and the download-complete receiver the manifest registers. */
class HomeServicesTest : AppTestBase() {

    /** Logs in, then opens the old home, which reopens the page saved last (the learning portal, which the new home saves). */
    private fun openOldHome(): HomeActivity {
        login()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** Opens the drawer with the toolbar's menu button and taps its entry at [position], which must be titled [title]. */
    private fun tapEntry(home: HomeActivity, position: Int, title: String) {
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        tap(allViews(home.findViewById(R.id.toolbar)).first { it is ImageButton })
        drawn(home, "the menu to open") { drawer.isDrawerOpen(GravityCompat.START) }
        val menu = home.findViewById<RecyclerView>(R.id.rv_nav_item)
        menu.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val entry = menu.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(title, entry.findViewById<TextView>(R.id.tv_menu_name).text.toString())
        tap(entry.findViewById(R.id.tv_menu_name))
    }

    @Test
    fun oldHomeOpensItsDashboardWithTheNotifications() {
        val home = openOldHome()
        tapEntry(home, 0, "Home")
        waitFor(what = "the dashboard's notifications") { texts(home).contains("Mark Peters celebrates a birthday today") }
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
    }

    @Test
    fun dashboardStoresMyDetailsChangedElsewhere() = onOwnServer {
        val home = openOldHome()
        val dao = SignifyApp.getInstance().appDatabase().myDetailsDao()!!
        waitFor(what = "my details stored at login") { dao.myDetailsLastEdited != null }
        // Emma changes her known-as name on another device, which moves the server's last-edited stamp
        // (whole seconds, so the change comes a second after the stamp stored at login).
        Thread.sleep(1000)
        var saved = false
        WebService.getInstance().addMyDetails(MyDetailsRequest().apply { knownAs = "Emmy" }, object : RemoteCallback<ResponseBody>() {
            override fun onSuccess(data: ResponseBody?) { saved = true }
            override fun onFailed(message: String?, code: Int) = throw AssertionError(message)
            override fun onUnauthorized(message: String?) = throw AssertionError(message)
            override fun onUnExpectedError(code: Int, message: String?) = throw AssertionError(message)
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = throw AssertionError(t)
        })
        waitFor(what = "the change saved") { saved }
        tapEntry(home, 0, "Home")
        waitFor(what = "the changed details stored") { dao.myDetails?.knownAs == "Emmy" }
    }

    @Test
    fun oldHomesLastEntrySignsOutWithLeaveInTheMenu() {
        val home = openOldHome()
        // Leave is enabled, so the menu has six entries and the sixth signs out.
        tapEntry(home, 5, "Sign out")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout))
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(PreferenceHelper.getInstance()!!.isLogin)
    }

    @Test
    fun failedDownloadOfAWebPageLeavesNoTempFile() {
        login()
        // The survey page as SurveysAdapter opens it; the page offers a file, which goes to DownloadManager.
        val page = Robolectric.buildActivity(WebContentActivity::class.java, Intent()
            .putExtra("CONTENT_URL", System.getProperty("rensabex.server") + "assessments/3?user=emma")
            .putExtra("STEP_TITLE", "Complete the survey")).setup().get()
        val web = page.findViewById<WebView>(R.id.webView)
        shadowOf(web).downloadListener.onDownloadStart(
            System.getProperty("rensabex.server") + "files/guide.pdf", "agent", "attachment; filename=guide.pdf", "application/pdf", 2048)
        val app = SignifyApp.getInstance()
        val manager = app.getSystemService(DownloadManager::class.java)
        val cursor = manager.query(DownloadManager.Query())
        assertTrue(cursor.moveToFirst())
        val id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
        cursor.close()
        // The system fails the download, leaving its partial file in the cache, and announces the end.
        Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(manager).getRequest(id)).status = DownloadManager.STATUS_FAILED
        val partial = File(app.cacheDir, "download-$id.part").apply { writeText("partial") }
        val other = File(app.cacheDir, "keep.tmp").apply { writeText("other") }
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName)
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitFor(what = "the partial file removed") { !partial.exists() }
        assertTrue(other.exists())
    }
}
