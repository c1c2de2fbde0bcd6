/*
 * Robolectric tests that drive the logged-in new home through its side menu into the profile,
 * notification list and theme screen, and call the alarm and upgrade receivers directly. Most
 * tests start from login(), cast its activity to AppCompatActivity for its fragment manager, and
 * check results in the app database's DAOs and in PreferenceHelper. tapInMenu waits for the drawer
 * to close, so shown() afterwards reads the fragment the menu put in the container.
 * openPhotoPicker goes through editMenu first, and both pause the main looper 300 ms so dropdowns
 * and dialogs are laid out before labels are searched. Expected names such as Emma and Mark Peters
 * come from the test server, and one test adds a logbook entry there and removes it again.
 */
package com.rensabex.start

import android.app.AlarmManager
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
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
import com.rensabex.model.Logbook.Repository.LogBookRepository
import com.rensabex.model.Logbook.Request.AddLogBookRequest
import com.rensabex.model.home.Notifications
import com.rensabex.model.schemaSettings.SchemaSettings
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
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.instance
import java.time.Duration
import java.util.Calendar

/** Profile, notifications, settings and the receivers. */
class ProfileNotificationsTest : AppTestBase() {

    /**
     * A getter rather than a stored value, so each use asks SignifyApp.getInstance() at that
     * moment instead of keeping one database from when the class was built.
     */
    private val db get() = SignifyApp.getInstance().appDatabase()

    /**
     * Returns the fragment in R.id.container, or null; callers cast it, so landing on the wrong
     * screen fails with a ClassCastException.
     */
    private fun shown(home: AppCompatActivity) = home.supportFragmentManager.findFragmentById(R.id.container)

    /** Taps [view] of the home's menu, which then slides shut over the screen it opened. */
    private fun tapInMenu(home: Activity, view: View) {
        tap(view)
        val drawer = home.findViewById<DrawerLayout>(R.id.nwDrawer_layout)
        // isDrawerVisible stays true while any part of the drawer is on screen, so this waits for
        // the slide to finish, not just for the close to begin.
        drawn(home, "the menu to close") { !drawer.isDrawerVisible(GravityCompat.START) }
    }

    private fun openProfile(): Pair<AppCompatActivity, MyProfileFragment> {
        val home = login() as AppCompatActivity
        // The profile is opened only after login has stored my details, so its fields have data to
        // show.
        waitFor(what = "my details") { db.myDetailsDao()!!.myDetails != null }
        tapInMenu(home, home.findViewById(R.id.ivProfile_picture))
        return home to shown(home) as MyProfileFragment
    }

    /** The profile's edit menu, its photo entry, then [choice] in the photo picker. */
    private fun openPhotoPicker(home: AppCompatActivity, profile: MyProfileFragment, choice: String) {
        editMenu(profile)
        tap(label(home.window.decorView, "Update photo"))
        // Lets the photo picker dialog appear, so getLatestDialog below returns it and not an
        // earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        tap(label(ShadowDialog.getLatestDialog().window!!.decorView, choice))
    }

    /** Taps the profile's edit icon; its menu drops down over the screen. */
    private fun editMenu(profile: MyProfileFragment) {
        tap(profile.requireView().findViewById(R.id.iv_Profile_edit))
        // Gives the dropdown time to lay out its entries before label() searches the window for
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun profileShowsTheSyncedDetails() {
        val (_, profile) = openProfile()
        // The fields fill after the fragment opens, so the first name is polled; the other fields
        // are read once it has arrived.
        waitFor(what = "the name") { profile.requireView().findViewById<EditText>(R.id.edtfirstname).text.toString() == "Emma" }
        assertEquals(emptyList<String>(), idTexts(profile.requireView(), "Cancel"))
        assertEquals("Ndlovu", profile.requireView().findViewById<EditText>(R.id.edtsurname).text.toString())
        assertEquals("emma@demo.example", profile.requireView().findViewById<EditText>(R.id.edtEmail).text.toString())
    }

    @Test
    fun nameAndEmailThatMayBeSeenButNotEditedShowReadOnly() {
        val home = login() as AppCompatActivity
        waitFor(what = "my details") { db.myDetailsDao()!!.myDetails != null }
        settle()
        // A value of "0" on these three _EDIT settings turns off editing of given name, family
        // name and email; they are stored before the profile opens so it reads them as it builds.
        db.schemaSettingsDao()!!.insertSchemaSettings(listOf("SETTING_PRS_PERSONALDETAIL_GIVENNAME_EDIT",
            "SETTING_PRS_PERSONALDETAIL_FAMILYNAME_EDIT", "SETTING_PRS_CONTACTDETAIL_EMAILADDRESS_EDIT").map { SchemaSettings().apply { name = it; value = "0" } })
        tapInMenu(home, home.findViewById(R.id.ivProfile_picture))
        val profile = (shown(home) as MyProfileFragment).requireView()
        for (field in listOf(R.id.edtfirstname, R.id.edtsurname, R.id.edtEmail).map { profile.findViewById<EditText>(it) }) {
            assertTrue(field.isShown)
            // Each field must be visible yet disabled: shown read-only, not hidden.
            assertFalse(field.isEnabled)
        }
    }

    @Test
    fun editDetailsOpensTheCompanysPageForThem() {
        val (home, profile) = openProfile()
        // The setting arrives with the user settings after login; the started page's CONTENT_URL
        // must match it exactly.
        waitFor(what = "the user settings") { db.schemaSettingsDao()!!.getSettings("MyDetailsURL") != null }
        editMenu(profile)
        tap(label(home.window.decorView, "Edit full profile"))
        val page = shadowOf(home).nextStartedActivity
        // Compared by class name string, since the activity class is not imported here.
        assertEquals("com.rensabex.smartwebview.SmartViewActivity", page.component!!.className)
        assertEquals(db.schemaSettingsDao()!!.getSettings("MyDetailsURL"), page.getStringExtra("CONTENT_URL"))
    }

    @Test
    fun removingThePhotoMarksItForTheServer() {
        val (home, profile) = openProfile()
        openPhotoPicker(home, profile, "Remove photo")
        // The confirmation's positive button.
        tap(allViews(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is TextView && it.isShown && it.text.toString().equals(home.getString(R.string.delete), true) })
        val details = db.myDetailsDao()!!.myDetails!!
        // The photo is not dropped from the record: isDeleted is set and syncedImage cleared on
        // the stored details.
        assertTrue(details.isDeleted)
        assertFalse(details.syncedImage)
    }

    @Test
    fun pickedPhotoReachesTheProfile() {
        val (home, profile) = openProfile()
        openPhotoPicker(home, profile, "Gallery")
        val pick = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = Intent().setData(android.net.Uri.parse("file:///sdcard/picked.png"))
        // Hands the picked file URI back to the home activity as the result of the pick intent it
        // started.
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, picked)
        // Runs the work posted on the main thread, so the stored details hold the URI before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("file:///sdcard/picked.png", db.myDetailsDao()!!.myDetails!!.imageUrl)
        assertFalse(db.myDetailsDao()!!.myDetails!!.syncedImage)
        // The fragment must still be attached after the result comes back through the activity.
        assertTrue(profile.isAdded)
    }

    @Test
    fun notificationsListSwipeAwayAndOpenALeaveRequest() {
        val home = login() as AppCompatActivity
        // A leave request with a fixed id, inserted before the screen opens so the Service
        // requests section can list it.
        db.notificationDao()!!.insertNotification(Notifications().apply {
            id = 900; type = "Request"; requestType = "LeaveApproval"; message = "Emma asks for leave"; displayOrder = 0
        })
        // The bell at the menu's foot.
        tapInMenu(home, home.findViewById(R.id.iv_notification))
        val fragment = shown(home) as NotificationFragment
        val info = fragment.requireView().findViewById<RecyclerView>(R.id.rv_information)
        // Waits for exactly two rows in the information list before anything is tapped.
        waitFor(what = "the birthday notification") { (info.adapter?.itemCount ?: 0) == 2 }
        assertEquals(emptyList<String>(), idTexts(fragment.requireView()))

        // Each section opens from its heading.
        tap(label(fragment.requireView(), "Useful information"))
        // The opened list lays its rows out on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        label(fragment.requireView(), "Mark Peters celebrates a birthday today")
        // A swipe as the list's ItemTouchHelper reports it.
        val swipe = (0 until info.itemDecorationCount).map { info.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().last()
        // ItemTouchHelper keeps its callback in the private mCallback field, so it is read by
        // reflection; last() takes the most recently attached helper.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as ItemTouchHelper.Callback
        // Calling onSwiped with LEFT on row 0 acts as a finished swipe without any gesture, so the
        // count drops from 2 to 1.
        callback.onSwiped(info.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertEquals(1, info.adapter!!.itemCount)

        tap(label(fragment.requireView(), "Service requests"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        tap(label(fragment.requireView(), "Emma asks for leave"))
        // Tapping the leave request starts the manager's leave list activity rather than switching
        // fragments.
        assertEquals("com.rensabex.fragments.leave.RequestLeaveListManagerActivity",
            shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreadCountPutsADotOnItsTile() {
        login()
        // A logbook entry of today is news on the Logbook tile; no pathway changed today. The home asks for the
        // counts as it shows and puts the dots on the tiles it builds next.
        val logbooks = SignifyApp.getInstance().di.direct.instance<LogBookRepository>()
        // runBlocking because the repository call suspends; the returned entry supplies the id
        // removed in finally.
        val entry = runBlocking { logbooks.addNewLogbook(AddLogBookRequest(description = "Delivered the samples")) }
        try {
            // This first home only triggers the request for unread counts and is not used further.
            Robolectric.buildActivity(NewHomeActivity::class.java).setup()
            waitFor(what = "the unread counts") { db.notificationCountDao()!!.getAllNotificationCount().any { it.key == "Logbook" && it.value == true } }
            // A second home is built so its tiles are made with the stored counts and show the
            // dots.
            val home = Robolectric.buildActivity(NewHomeActivity::class.java).setup().get()
            val grid = home.findViewById<RecyclerView>(R.id.rvMenu)
            // Searches only the tiles laid out as children, so a tile scrolled off screen would
            // make first() throw.
            fun dot(tile: String) = (0 until grid.childCount).map { grid.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvNavMenuTitle).text.toString() == tile }.findViewById<View>(R.id.fl_notifymenu)
            // isShown and a nonzero height together mean the dot is both visible and laid out with
            // a size.
            assertTrue(dot("Logbook").isShown && dot("Logbook").height > 0)
            assertFalse(dot("Learning Portal").isShown)
        } finally {
            // The server serves the whole test run; the logbook's tests count its entries.
            runBlocking { logbooks.deleteLogbook(entry.logbookId) }
        }
    }

    @Test
    fun changedThemeColoursAreSavedAndTheUserLoggedOut() {
        val home = login() as AppCompatActivity
        // commitNow makes the fragment's view exist at once, so it can be read on the next line.
        home.supportFragmentManager.beginTransaction().replace(R.id.container, ChangeTheameFragment()).commitNow()
        val view = shown(home)!!.requireView()
        view.findViewById<EditText>(R.id.edtPrimaryColor).setText("#AA3300")
        view.findViewById<View>(R.id.save).performClick()
        assertEquals("#AA3300", PreferenceHelper.getInstance()!!.getPrimaryColor())
        assertFalse(PreferenceHelper.getInstance()!!.isLogin)
        // Saving a colour signs the user out and starts LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aThemeColourThatIsNotHexIsRefused() {
        val home = login() as AppCompatActivity
        val before = PreferenceHelper.getInstance()!!.getPrimaryColor()
        home.supportFragmentManager.beginTransaction().replace(R.id.container, ChangeTheameFragment()).commitNow()
        val view = shown(home)!!.requireView()
        // "GG" is not hex, so the colour must be refused and the user kept logged in.
        view.findViewById<EditText>(R.id.edtPrimaryColor).setText("#AA33GG")
        view.findViewById<View>(R.id.save).performClick()
        // Stored, it would make the next opening of the screen throw in Color.parseColor.
        assertEquals(before, PreferenceHelper.getInstance()!!.getPrimaryColor())
        assertTrue(PreferenceHelper.getInstance()!!.isLogin)
    }

    @Test
    fun alarmRearmsItselfAndRefreshesTheThemeOncePerDay() {
        login()
        val app = SignifyApp.getInstance()
        val prefs = PreferenceHelper.getInstance()!!
        // A non-date stamp, so it can never equal today's formatted date.
        prefs._last_updated_system_api = "yesterday"
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java).putExtra("for", "24 HR -"))
        // AlarmManager.nextAlarmClock only reports alarms set as alarm clocks, so a non-null value
        // shows the receiver set one again.
        assertNotNull((app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock)
        val today = DateTimeUtil.getAppDateFormat(Calendar.getInstance().timeInMillis)
        // The refresh depends on the hour: at 08:00 or later the stamp becomes today's app-format
        // date; at 07:59 it must still read "yesterday".
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 8) {
            waitFor(what = "the theme refresh") { prefs._last_updated_system_api == today }
        } else {
            // Runs any posted work first, so an unwanted refresh would show up before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("yesterday", prefs._last_updated_system_api)
        }
    }

    @Test
    fun appUpgradeNotifiesAndArmsTheAlarm() {
        val app = SignifyApp.getInstance()
        // Called without logging in; the package-replaced intent alone must post one notification
        // and arm the alarm.
        AppUpgradeReceiver().onReceive(app, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertNotNull((app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock)
    }
}
