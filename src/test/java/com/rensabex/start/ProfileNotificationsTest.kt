package com.rensabex.start

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.login.LoginActivity
import com.rensabex.fragments.ChangeTheameFragment
import com.rensabex.fragments.mydetails.MyProfileFragment
import com.rensabex.fragments.notification.NotificationFragment
import com.rensabex.model.home.NotificationCount
import com.rensabex.model.home.Notifications
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.receiver.AlarmReceiver
import com.rensabex.receiver.AppUpgradeReceiver
import com.rensabex.utils.DateTimeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Profile, notifications, settings and the receivers. */
class ProfileNotificationsTest : AppTestBase() {

    private val db get() = SignifyApp.getInstance().appDatabase()

    private fun shown(home: AppCompatActivity) = home.supportFragmentManager.findFragmentById(R.id.container)

    private fun openProfile(): Pair<AppCompatActivity, MyProfileFragment> {
        val home = login() as AppCompatActivity
        waitFor(what = "my details") { db.myDetailsDao()!!.myDetails != null }
        home.findViewById<View>(R.id.ivProfile_picture).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home to shown(home) as MyProfileFragment
    }

    /** The profile's edit menu, its photo entry, then [choice] in the photo picker. */
    private fun openPhotoPicker(home: AppCompatActivity, profile: MyProfileFragment, choice: Int) {
        profile.requireView().findViewById<View>(R.id.iv_Profile_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.window.decorView.findViewById<View>(R.id.ll_update_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun profileShowsTheSyncedDetails() {
        val (_, profile) = openProfile()
        waitFor(what = "the name") { profile.requireView().findViewById<EditText>(R.id.edtfirstname).text.toString() == "Emma" }
        assertEquals("Ndlovu", profile.requireView().findViewById<EditText>(R.id.edtsurname).text.toString())
        assertEquals("emma@demo.example", profile.requireView().findViewById<EditText>(R.id.edtEmail).text.toString())
    }

    @Test
    fun editDetailsOpensTheCompanysPageForThem() {
        val (home, profile) = openProfile()
        waitFor(what = "the user settings") { db.schemaSettingsDao()!!.getSettings("MyDetailsURL") != null }
        profile.requireView().findViewById<View>(R.id.iv_Profile_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.window.decorView.findViewById<View>(R.id.ll_edit_profile).performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals("com.rensabex.smartwebview.SmartViewActivity", page.component!!.className)
        assertEquals(db.schemaSettingsDao()!!.getSettings("MyDetailsURL"), page.getStringExtra("CONTENT_URL"))
    }

    @Test
    fun removingThePhotoMarksItForTheServer() {
        val (home, profile) = openProfile()
        openPhotoPicker(home, profile, R.id.tv_remove)
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation's positive button.
        allViews(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is TextView && it.text.toString().equals(home.getString(R.string.delete), true) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = db.myDetailsDao()!!.myDetails!!
        assertTrue(details.isDeleted)
        assertFalse(details.syncedImage)
    }

    @Test
    fun pickedPhotoReachesTheProfile() {
        val (home, profile) = openProfile()
        openPhotoPicker(home, profile, R.id.tv_gallery)
        val pick = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = Intent().setData(android.net.Uri.parse("file:///sdcard/picked.png"))
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, picked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("file:///sdcard/picked.png", db.myDetailsDao()!!.myDetails!!.imageUrl)
        assertFalse(db.myDetailsDao()!!.myDetails!!.syncedImage)
        assertTrue(profile.isAdded)
    }

    @Test
    fun notificationsListSwipeAwayAndOpenALeaveRequest() {
        val home = login() as AppCompatActivity
        db.notificationDao()!!.insertNotification(Notifications().apply {
            id = 900; type = "Request"; requestType = "LeaveApproval"; message = "Emma asks for leave"; displayOrder = 0
        })
        home.findViewById<View>(R.id.ll_notification).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = shown(home) as NotificationFragment
        val info = fragment.requireView().findViewById<RecyclerView>(R.id.rv_information)
        waitFor(what = "the birthday notification") { (info.adapter?.itemCount ?: 0) == 2 }

        // A swipe as the list's ItemTouchHelper reports it.
        info.measure(0, 0); info.layout(0, 0, 720, 1000)
        val swipe = (0 until info.itemDecorationCount).map { info.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().last()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        callback.onSwiped(info.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertEquals(1, info.adapter!!.itemCount)

        fragment.requireView().findViewById<RecyclerView>(R.id.rv_request).let { requests ->
            requests.measure(0, 0); requests.layout(0, 0, 720, 1000)
            requests.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        assertEquals("com.rensabex.fragments.leave.RequestLeaveListManagerActivity",
            shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreadCountPutsADotOnItsTile() {
        login()
        db.notificationCountDao()!!.insertNotification(NotificationCount().apply { key = "Leave"; value = true })
        val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
        val grid = home.findViewById<RecyclerView>(R.id.rvMenu)
        val leave = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvNavMenuTitle).text.toString() == "Leave" }
        assertEquals(View.VISIBLE, leave.findViewById<View>(R.id.fl_notifymenu).visibility)
    }

    @Test
    fun changedThemeColoursAreSavedAndTheUserLoggedOut() {
        val home = login() as AppCompatActivity
        home.supportFragmentManager.beginTransaction().replace(R.id.container, ChangeTheameFragment()).commitNow()
        val view = shown(home)!!.requireView()
        view.findViewById<EditText>(R.id.edtPrimaryColor).setText("#AA3300")
        view.findViewById<View>(R.id.save).performClick()
        assertEquals("#AA3300", PreferenceHelper.getInstance()!!.getPrimaryColor())
        assertFalse(PreferenceHelper.getInstance()!!.isLogin)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun alarmRearmsItselfAndRefreshesTheThemeOncePerDay() {
        login()
        val app = SignifyApp.getInstance()
        val prefs = PreferenceHelper.getInstance()!!
        prefs._last_updated_system_api = "yesterday"
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("for", "24 HR -"))
        assertNotNull((app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock)
        val today = DateTimeUtil.getAppDateFormat(Calendar.getInstance().timeInMillis)
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 8) {
            waitFor(what = "the theme refresh") { prefs._last_updated_system_api == today }
        } else {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("yesterday", prefs._last_updated_system_api)
        }
    }

    @Test
    fun appUpgradeNotifiesAndArmsTheAlarm() {
        val app = SignifyApp.getInstance()
        AppUpgradeReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertNotNull((app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock)
    }
}
