package com.rensabex.logbook

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.fragments.logbook.AddLogBookActivity
import com.rensabex.fragments.logbook.EditLogBookActivity
import com.rensabex.fragments.logbook.LogBookFragment
import com.rensabex.fragments.logbook.MapsActivityCurrentPlace
import com.rensabex.SignifyApp
import com.rensabex.model.Logbook.Repository.LogBookRepository
import com.google.android.libraries.places.widget.AutocompleteActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The logbook jobs from the launcher: log in, open the Logbook tile and work the list, the add, edit and delete
 * screens and the map place picker against the replacement server (emma has "Client site" today and "Warehouse"
 * nine days ago). The phone's location is Robolectric's location manager.
 */
class LogbookTest : AppTestBase() {

    @Before
    fun phoneLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        gps(true)
    }

    private fun gps(on: Boolean) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    /** The home screen with the Logbook tile opened, once its list has loaded. */
    private fun openLogbook(): Pair<NewHomeActivity, LogBookFragment> {
        val home = login() as NewHomeActivity
        openTile(home, "Logbook")
        var logbook: LogBookFragment? = null
        waitFor(what = "the logbook list") {
            logbook = home.supportFragmentManager.fragments.filterIsInstance<LogBookFragment>().firstOrNull { it.isResumed }
            logbook != null && places(home).isNotEmpty()
        }
        return home to logbook!!
    }

    /** The places shown in the logbook list, in order, after a frame (the list lays out its rows on the next frame). */
    private fun places(home: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        return allViews(home.findViewById<RecyclerView>(R.id.rvLogBookList))
            .filter { it.id == R.id.tvPlace && it.isShown }.map { (it as TextView).text.toString() }
    }

    private fun dialogView(id: Int): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    /** Builds the activity [from] started for a result; returns it with the starting intent. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): Pair<T, Intent> {
        val started = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        return Robolectric.buildActivity(type, started.intent).setup().get() to started.intent
    }

    /** What the server holds, asked through the app's own repository. */
    private fun server(): LogBookRepository = SignifyApp.getInstance().di.direct.instance()

    @Test
    fun listShowsTheEntriesAndSearchFiltersThem() {
        val (home, _) = openLogbook()
        // Other tests in this JVM add and delete entries; the list shows what the server holds, newest first.
        val all = runBlocking { server().getLogbookList("") }.map { it.location }
        assertTrue(all.contains("Warehouse"))
        assertEquals(all, places(home))
        // The group headers name their columns; no text repeats a view's id.
        assertEquals(listOf<String>(), idTexts(home.window.decorView, "Place", "Time"))

        home.searchView!!.setQuery("ware", false)
        waitFor(what = "the search result") { places(home) == all.filter { it!!.contains("ware", ignoreCase = true) } }
        home.searchView!!.setQuery("", false)
        waitFor(what = "the full list again") { places(home) == all }
    }

    /** The add and edit screens' labels, each naming the field below it. */
    private val labels = arrayOf("Date", "Time", "Place", "Location", "Media", "Signature", "Cancel")

    /** Picks [hour]:[minute] in the time picker that tapping the time field opens, as a person turns its dials. */
    private fun pickTime(screen: Activity, hour: Int, minute: Int) {
        tap(screen.findViewById(R.id.etTime))
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun addAnEntryWithAFile() {
        val (home, _) = openLogbook()
        tap(home.findViewById(R.id.fabAddLog))
        val (add, started) = follow(home, AddLogBookActivity::class.java)
        waitFor(what = "the logbook places") { add.findViewById<android.widget.Spinner>(R.id.etDropDownPlace).adapter?.count == 3 }
        assertEquals(listOf<String>(), idTexts(add.window.decorView, *labels, "Submit"))

        // Without a description the screen says what is missing.
        tap(add.findViewById(R.id.btnSubmit))
        assertEquals(add.getString(R.string.please_enter_date), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        tap(add.findViewById(R.id.etDate))
        tap((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // An afternoon time: the picker writes "3:40 PM", which reaches the server as 15:40.
        pickTime(add, 15, 40)
        assertEquals("3:40 PM", add.findViewById<EditText>(R.id.etTime).text.toString())
        add.findViewById<EditText>(R.id.etDescription).setText("Delivered the training packs")

        val file = File(add.filesDir, "route.pdf").apply { writeText("route sheet") }
        tap(add.findViewById(R.id.ivLogBookFile))
        val pick = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor(what = "the attached file") { texts(add).contains("document.pdf") }

        tap(add.findViewById(R.id.btnSubmit))
        waitFor(what = "the confirm dialog") { dialogView(R.id.btnsubmit) != null }
        assertEquals(listOf<String>(), idTexts(dialogView(R.id.btnsubmit)!!.rootView, "Cancel", "Submit"))
        tap(dialogView(R.id.btnsubmit)!!)
        waitFor(what = "the screen to close after saving") { add.isFinishing }

        val saved = runBlocking { server().getLogbookList("training packs") }
        assertEquals(1, saved.size)
        val entry = runBlocking { server().editLogbookList(saved[0].logbookId!!) }
        assertEquals(listOf("document.pdf"), entry.mediaItems!!.map { it.mediaItemName })
        assertTrue(entry.logDateTime, entry.logDateTime.endsWith("T15:40:00"))

        // Back on the list, the new entry is there with the success snack bar.
        shadowOf(home).receiveResult(started, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        waitFor(what = "the success snack bar") { texts(home).contains(home.getString(R.string.create_logbook)) }
    }

    @Test
    fun addScreenStaysOpenWhileThePhoneHasNoLocationFix() {
        // The phone has no network fix yet: the add screen looks for one again a few seconds later and stays open.
        val (home, _) = openLogbook()
        tap(home.findViewById(R.id.fabAddLog))
        val (add, _) = follow(home, AddLogBookActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertTrue(!add.isFinishing)
        assertTrue(add.findViewById<View>(R.id.btnSubmit).isShown)
    }

    @Test
    fun closingTheAddScreenGoesHome() {
        val (home, _) = openLogbook()
        tap(home.findViewById(R.id.fabAddLog))
        val (add, _) = follow(home, AddLogBookActivity::class.java)
        tap(add.findViewById(R.id.iv_close))
        val next = shadowOf(add).nextStartedActivity
        assertEquals(NewHomeActivity::class.java.name, next.component!!.className)
        assertEquals(add.getString(R.string.create_logbook), next.getStringExtra("ADD_LOGBOOK"))
    }

    /** Taps the entry at [place] in the list (GPS off: the plain entry dialog) and opens its edit screen. */
    private fun openEntry(home: NewHomeActivity, place: String): Pair<EditLogBookActivity, Intent> {
        gps(false)
        tap(allViews(home.findViewById(R.id.rvLogBookList)).first { it.id == R.id.tvPlace && (it as TextView).text == place })
        waitFor(what = "the entry dialog") { dialogView(R.id.ivEditbook) != null }
        assertEquals(listOf<String>(), idTexts(dialogView(R.id.ivEditbook)!!.rootView))
        tap(dialogView(R.id.ivEditbook)!!)
        val (edit, started) = follow(home, EditLogBookActivity::class.java)
        waitFor(what = "the entry's details") { edit.findViewById<EditText>(R.id.etDescription).text.isNotEmpty() }
        return edit to started
    }

    @Test
    fun editAnEntry() {
        val (home, _) = openLogbook()
        val (edit, _) = openEntry(home, "Warehouse")
        assertEquals("Stock take at the warehouse", edit.findViewById<EditText>(R.id.etDescription).text.toString())

        assertEquals(listOf<String>(), idTexts(edit.window.decorView, *labels, "Delete"))

        edit.findViewById<EditText>(R.id.etDescription).setText("Stock take and returns at the warehouse")
        pickTime(edit, 15, 40)
        tap(edit.findViewById(R.id.btnSubmit))
        waitFor(what = "the confirm dialog") { dialogView(R.id.btnsubmit) != null }
        tap(dialogView(R.id.btnsubmit)!!)
        waitFor(what = "the screen to close after saving") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        val saved = runBlocking { server().editLogbookList(2) }
        assertEquals("Stock take and returns at the warehouse", saved.description)
        assertTrue(saved.logDateTime, saved.logDateTime.endsWith("T15:40:00"))
    }

    @Test
    fun anEditWhoseAttachedFileIsGoneIsNotSavedWithoutIt() {
        val (home, _) = openLogbook()
        val (edit, _) = openEntry(home, "Warehouse")
        val file = File(edit.filesDir, "receipt.pdf").apply { writeText("fuel receipt") }
        tap(edit.findViewById(R.id.ivLogBookFile))
        val pick = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor(what = "the attached file") { texts(edit).contains("receipt.pdf") }
        // The file goes away before the entry is saved: the screen says so and stays open.
        file.delete()
        tap(edit.findViewById(R.id.btnSubmit))
        waitFor(what = "the confirm dialog") { dialogView(R.id.btnsubmit) != null }
        tap(dialogView(R.id.btnsubmit)!!)
        val message = "An attached file could not be opened, please remove it and try again"
        waitFor(what = "the outcome") { edit.isFinishing || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == message }
        assertTrue(!edit.isFinishing)
    }

    @Test
    fun aSignatureDrawnOnAnEntryWithoutMediaIsSavedAsItsSignatureOnly() = onOwnServer {
        val (home, _) = openLogbook()
        val (edit, _) = openEntry(home, "Warehouse")
        tap(edit.findViewById(R.id.signatureView))
        tap(edit.findViewById(R.id.btnSubmit))
        waitFor(what = "the confirm dialog") { dialogView(R.id.btnsubmit) != null }
        tap(dialogView(R.id.btnsubmit)!!)
        waitFor(what = "the screen to close after saving") { edit.isFinishing }

        val saved = runBlocking { server().editLogbookList(2) }
        assertTrue(saved.signatureUrl, saved.signatureUrl.startsWith("http"))
        assertEquals(listOf<String>(), saved.mediaItems!!.map { it.contentUrl })
    }

    @Test
    fun deleteAnEntry() {
        val (home, _) = openLogbook()
        val (edit, _) = openEntry(home, "Client site")
        tap(edit.findViewById(R.id.btnDelete))
        waitFor(what = "the delete question") { dialogView(R.id.btnDelete) != null }
        assertEquals(listOf<String>(), idTexts(dialogView(R.id.btnDelete)!!.rootView, "Cancel", "Delete"))
        tap(dialogView(R.id.btnDelete)!!)
        waitFor(what = "the screen to close after deleting") { edit.isFinishing }

        assertEquals(listOf("Warehouse"), runBlocking { server().getLogbookList("") }.map { it.location })
    }

    @Test
    fun pickAPlaceOnTheMap() {
        val (home, _) = openLogbook()
        tap(home.findViewById(R.id.fabAddLog))
        val (add, _) = follow(home, AddLogBookActivity::class.java)

        // The phone took the maps key from remote config at the splash screen; the test logs in directly.
        com.rensabex.preferences.PreferenceHelper.getInstance()!!.mapKey = "test-maps-key"
        tap(add.findViewById(R.id.ivLocation))
        val (maps, mapsIntent) = follow(add, MapsActivityCurrentPlace::class.java)
        assertEquals(listOf<String>(), idTexts(maps.window.decorView, "Done"))
        tap(maps.findViewById(R.id.autocomplete_search))
        val (search, searchIntent) = follow(maps, AutocompleteActivity::class.java)
        // The place search wants "latitude, longitude"; anything else gets its own message.
        val query = allViews(search.window.decorView).filterIsInstance<EditText>().first()
        query.setText("near the office")
        allViews(search.window.decorView).first { it is TextView && it.text == "Search" }.performClick()
        assertEquals("Enter latitude, longitude", query.error.toString())
        query.setText("-26.1458, 28.0417")
        allViews(search.window.decorView).first { it is TextView && it.text == "Search" }.performClick()
        shadowOf(maps).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        tap(maps.findViewById(R.id.btDone))
        assertEquals(105, shadowOf(maps).resultCode)
        shadowOf(add).receiveResult(mapsIntent, 105, shadowOf(maps).resultIntent)
        assertEquals("-26.145800, 28.041700", add.findViewById<EditText>(R.id.etLocation).text.toString())
    }
}
