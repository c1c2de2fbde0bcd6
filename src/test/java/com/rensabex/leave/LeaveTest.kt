package com.rensabex.leave

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.custom_calendar.CalendarPicker
import com.rensabex.fragments.leave.AddRequestLeaveActivity
import com.rensabex.fragments.leave.CalendarViewLeaveActivity
import com.rensabex.fragments.leave.CalendarViewMonthlyActivity
import com.rensabex.fragments.leave.CurrentBalanceLeaveActivity
import com.rensabex.fragments.leave.EditManagerLeaveActivity
import com.rensabex.fragments.leave.EditUpcomingLeaveActivity
import com.rensabex.fragments.leave.LeaveCRFragment
import com.rensabex.fragments.leave.RequestLeaveListManagerActivity
import com.rensabex.fragments.leave.UpComingLeaveListActivity
import com.rensabex.fragments.leave.UpComingManagerLeaveListActivity
import com.rensabex.model.Leave.Repository.LeaveRepository
import com.rensabex.model.Leave.Request.AddLeaveRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The leave jobs from the launcher: log in, open the Leave tile, and work the leave screens against the
 * replacement server (emma has the approved "Family holiday" and the pending "Dentist"; mark is her manager).
 */
class LeaveTest : AppTestBase() {

    /** The home screen with the Leave tile opened, and its leave fragment. */
    private fun openLeave(home: Activity = login()): Pair<Activity, LeaveCRFragment> {
        // The home screen's settings, which offer a manager the dashboard switch, are in before the tile is tapped.
        waitFor(what = "the home screen's settings") { SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!.getSettings("LeaveManager") != null }
        openTile(home, "Leave")
        var leave: LeaveCRFragment? = null
        waitFor(what = "the leave screen") {
            leave = (home as AppCompatActivity).supportFragmentManager.fragments
                .filterIsInstance<LeaveCRFragment>().firstOrNull { it.isResumed }
            leave != null
        }
        return home to leave!!
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The texts of the views with [id] under [root], in layout order. */
    private fun rows(root: View, id: Int) = allViews(root).filter { it.id == id && it is TextView }
        .map { (it as TextView).text.toString() }

    private inline fun <reified T : Activity> next(from: Activity): T {
        val started = followStartedActivity(from)
        assertTrue("expected ${T::class.simpleName}, got $started", started is T)
        return started as T
    }

    /** Which of the leave screen's cards show. */
    private fun shownCards(view: View) = listOf(R.id.clCurrentBalance, R.id.clUpcomingLeave, R.id.btnRequestLeave,
        R.id.clRequestLeaveManager, R.id.clUpcomingLeaveManager).filter { view.findViewById<View>(it).isShown }

    /** Mark's leave screen, switched from his own cards to the manager cards. */
    private fun managerDashboard(): Pair<Activity, LeaveCRFragment> {
        val signedIn = login(user = "mark", password = "mark-pass1")
        // A case that signed emma in first holds her setting ("0") until his replaces it.
        waitFor(what = "his manager setting") { SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!.getSettings("LeaveManager") == "1" }
        val (home, leave) = openLeave(signedIn)
        val view = leave.requireView()
        waitFor(what = "his own balance card") { text(view, R.id.ctAnnualLeave) == "Annual Leave" }
        assertEquals(listOf(R.id.clCurrentBalance, R.id.clUpcomingLeave, R.id.btnRequestLeave), shownCards(view))
        val switch = view.findViewById<TextView>(R.id.btnMangerDashbroad)
        assertEquals("Manager dashboard", switch.text.toString())
        tap(switch)
        waitFor(what = "the manager cards") { text(view, R.id.ctNewLeaveManager).matches(Regex("\\d+ New")) }
        assertEquals(listOf(R.id.clRequestLeaveManager, R.id.clUpcomingLeaveManager), shownCards(view))
        assertEquals("My dashboard", switch.text.toString())
        assertEquals(emptyList<String>(), idTexts(view, "Annual Leave"))
        return home to leave
    }

    /** The row of [list] that shows [label] in its [id] view, tapped as a person does. */
    private fun tapRow(list: View, id: Int, label: String) =
        tap(allViews(list).first { it.id == id && (it as TextView).text.toString() == label })

    @Test
    fun overviewShowsMyCardsThenTheManagerCards() {
        val (_, leave) = managerDashboard()
        val manager = leave.requireView()
        assertTrue(text(manager, R.id.ctDaysLeave).matches(Regex("\\d+[.,]\\d\\d Days")))
        assertTrue(text(manager, R.id.ctUpcomingTotalEmployeeManager).matches(Regex("\\d+ Employee")))
        assertEquals(View.VISIBLE, manager.findViewById<View>(R.id.clRequestLeaveManager).visibility)
        assertEquals(View.GONE, manager.findViewById<View>(R.id.btnRequestLeave).visibility)
    }

    @Test
    fun requestLeaveWithADocument() {
        val (home, leave) = openLeave()
        tap(leave.requireView().findViewById(R.id.btnRequestLeave))
        val add = next<AddRequestLeaveActivity>(home)
        val summary = add.findViewById<TextView>(R.id.ctLeaveRequestingdata)
        waitFor(what = "the leave types") { summary.text.contains("Annual Leave") }
        assertEquals("Annual Leave", add.findViewById<Spinner>(R.id.etDropDownActiveLeave).selectedItem.toString())
        assertEquals(emptyList<String>(), idTexts(add.window.decorView, "New request", "Time away", "Full day", "Half day", "Short time", "Submit"))

        // without dates the server's own message shows
        tap(add.findViewById(R.id.btnSubmit))
        waitFor(what = "the error dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvAlert) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Choose the dates of your leave.", dialog.findViewById<TextView>(R.id.tvAlert).text.toString())
        dialog.findViewById<View>(R.id.tvOk).performClick()

        // the first Monday and Tuesday of next month, picked in the range picker: two full days
        tap(add.findViewById(R.id.etDate))
        val menu = add.droppyMenu.menuView
        val picker = menu.findViewById<CalendarPicker>(R.id.calendarPicker)
        allViews(picker).first { it is TextView && it.text.toString() == ">" }.performClick()
        val monday = LocalDate.now().plusMonths(1).withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
        for (day in listOf(monday, monday.plusDays(1))) {
            allViews(picker).first { it is TextView && it.text.toString() == day.dayOfMonth.toString() }.performClick()
        }
        assertEquals(emptyList<String>(), idTexts(menu))
        menu.findViewById<View>(R.id.getDateRangeButton).performClick()
        assertTrue(add.findViewById<TextView>(R.id.etDate).text.endsWith(monday.year.toString()))
        assertEquals("2 days Annual Leave", summary.text.toString())
        assertTrue(!add.findViewById<View>(R.id.cvStartTime).isShown)

        // a document chosen from the files
        val file = File(add.cacheDir, "note.pdf").apply { writeText("a doctor's note") }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        tap(add.findViewById(R.id.ivUploadDoc))
        val chooser = shadowOf(add).nextStartedActivityForResult
        val picked = FileProvider.getUriForFile(add, add.packageName + ".provider", file)
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.ctFileDocName).visibility)

        tap(add.findViewById(R.id.btnSubmit))
        waitFor(what = "the request and its upload") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals(add.getString(R.string.leave_request_success), shadowOf(add).resultIntent.getStringExtra("result_key"))
        val repository: LeaveRepository = SignifyApp.getInstance().di.direct.instance()
        val saved = runBlocking { repository.GetAllLeaveRecords(false, false) }
            .single { it.leaveType == "Annual Leave" && it.startDate!!.startsWith(monday.toString()) }
        assertTrue(saved.endDate!!.startsWith(monday.plusDays(1).toString()))
        assertEquals(1, runBlocking { repository.GetEditLeaveUpcoming(saved.leaveRecordID!!) }.documents!!.size)

        // opened again from my upcoming leave: two full days, no start and end times, the document by its name
        tap(leave.requireView().findViewById(R.id.ctUpcomingBalanceTitle))
        val upcoming = next<UpComingLeaveListActivity>(home)
        val list = upcoming.findViewById<View>(R.id.rvUpcomingList)
        waitFor(what = "the new request") { rows(list, R.id.tvDateLeave).contains(saved.description) }
        tapRow(list, R.id.tvDateLeave, saved.description!!)
        val edit = next<EditUpcomingLeaveActivity>(upcoming)
        waitFor(what = "the request's details") { text(edit.window.decorView, R.id.ctLeaveRequestdata).contains("day(s)") }
        assertTrue(text(edit.window.decorView, R.id.ctLeaveRequestdata).startsWith("2.0 day(s)"))
        assertTrue(!edit.findViewById<View>(R.id.cvStartTime).isShown)
        assertEquals("Document.pdf", text(edit.window.decorView, R.id.ctFileDocName))
        assertEquals(emptyList<String>(), idTexts(edit.window.decorView, "Time away", "Full day", "Half day", "Short time"))
    }

    @Test
    fun balanceListsEachLeaveType() {
        // emma, who has no team, sees only her own cards and no switch to a manager dashboard
        val (home, leave) = openLeave()
        val view = leave.requireView()
        waitFor(what = "her balance card") { text(view, R.id.ctAnnualLeave) == "Annual Leave" }
        assertEquals(listOf(R.id.clCurrentBalance, R.id.clUpcomingLeave, R.id.btnRequestLeave), shownCards(view))
        assertTrue(!view.findViewById<View>(R.id.btnMangerDashbroad).isShown)
        assertEquals(emptyList<String>(), idTexts(view, "Annual Leave"))

        tap(view.findViewById(R.id.ctCurrentBalanceTitle))
        val balance = next<CurrentBalanceLeaveActivity>(home)
        val list = balance.findViewById<View>(R.id.rvListCurrentBalance)
        waitFor(what = "the balance rows") { rows(list, R.id.tvLeavetype).size == 3 }
        assertEquals(listOf("Annual Leave", "Sick Leave", "Family Responsibility"), rows(list, R.id.tvLeavetype))
        assertEquals("3.00", rows(list, R.id.tvLeaveAvailablity)[2].replace(',', '.'))
        assertTrue(!balance.findViewById<View>(R.id.tvNoLogbookData).isShown)
        assertEquals(emptyList<String>(), idTexts(balance.window.decorView))

        // the balance heading explains each figure
        tap(balance.findViewById(R.id.tvHeaderCurrentBalance))
        val info = ShadowDialog.getLatestDialog().findViewById<View>(R.id.header1).rootView
        assertTrue(info.findViewById<TextView>(R.id.header5).let { it.isShown && it.text.toString() == "Awaiting approval" })
        assertEquals(emptyList<String>(), idTexts(info))
    }

    @Test
    fun myUpcomingLeaveListsMyRecords() {
        val (home, leave) = openLeave()
        tap(leave.requireView().findViewById(R.id.ctUpcomingBalanceTitle))
        val upcoming = next<UpComingLeaveListActivity>(home)
        val list = upcoming.findViewById<View>(R.id.rvUpcomingList)
        waitFor(what = "my leave rows") { rows(list, R.id.tvDateLeave).containsAll(listOf("Family holiday", "Dentist")) }
        assertTrue(rows(list, R.id.tvLeaveReason).contains("Annual Leave"))
        assertTrue(!upcoming.findViewById<View>(R.id.tvNoLogbookData).isShown)
        assertEquals(emptyList<String>(), idTexts(upcoming.window.decorView))
    }

    /** A full day of sick leave [daysAhead] from today, described as [description], asked for through [repository]; its id. */
    private fun sickDay(repository: LeaveRepository, daysAhead: Long, description: String): Int {
        val day = LocalDate.now().plusDays(daysAhead).toString()
        return runBlocking {
            repository.addLeaveRecord(AddLeaveRequest(leaveType = "Sick Leave", leaveBookingType = "full",
                startDate = day, endDate = day, description = description))
        }.leaveRecordID!!
    }

    @Test
    fun cancelMyLeave() {
        val (home, leave) = openLeave()
        val repository: LeaveRepository = SignifyApp.getInstance().di.direct.instance()
        val id = sickDay(repository, 40, "Course day")

        tap(leave.requireView().findViewById(R.id.ctUpcomingBalanceTitle))
        val upcoming = next<UpComingLeaveListActivity>(home)
        val list = upcoming.findViewById<View>(R.id.rvUpcomingList)
        waitFor(what = "the new leave") { rows(list, R.id.tvDateLeave).contains("Course day") }
        tapRow(list, R.id.tvDateLeave, "Course day")
        val edit = next<EditUpcomingLeaveActivity>(upcoming)
        waitFor(what = "the leave details") { text(edit.window.decorView, R.id.ctLeaveRequestdata).contains("day(s)") }
        tap(edit.findViewById(R.id.btnCancel))
        val dialog = ShadowDialog.getLatestDialog()
        val form = dialog.findViewById<View>(R.id.tvDeleteNote).rootView
        assertEquals(emptyList<String>(), idTexts(form, "Back", "Proceed"))
        dialog.findViewById<EditText>(R.id.etReasons).setText("Plans changed")
        tap(dialog.findViewById(R.id.btnProceed))
        assertTrue("the switch is required", dialog.isShowing)
        tap(dialog.findViewById(R.id.scAgree))
        assertTrue(dialog.findViewById<SwitchCompat>(R.id.scAgree).isChecked)
        tap(dialog.findViewById(R.id.btnProceed))

        // the edit screen hands the list its outcome as result 103 (it was opened through the list's resultLauncher)
        waitFor(what = "the list after cancelling") { edit.isFinishing }
        assertEquals(103, shadowOf(edit).resultCode)
        val back = shadowOf(edit).resultIntent
        assertEquals(UpComingLeaveListActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("LEAVE_UPCOMING_BALANCE_CANCEL", false))
        assertEquals("CANCELLED", runBlocking { repository.GetEditLeaveUpcoming(id) }.status)
    }

    @Test
    fun managerSeesPendingRequests() {
        val (home, leave) = managerDashboard()
        tap(leave.requireView().findViewById(R.id.ctRequestTodayTitleManager))
        val requests = next<RequestLeaveListManagerActivity>(home)
        val list = requests.findViewById<View>(R.id.rvRequestList)
        waitFor(what = "the team's requests") { rows(list, R.id.ctEmployeeLeaveDate).contains("( Dentist )") }
        assertTrue(rows(list, R.id.ctEmployeeName).contains("Emma Ndlovu"))
        assertTrue(!requests.findViewById<View>(R.id.tvNoLogbookData).isShown)
        assertEquals(emptyList<String>(), idTexts(requests.window.decorView))
    }

    /** The manager's home and the team's upcoming leave, opened from the dashboard once it lists the approved holiday. */
    private fun teamsUpcomingLeave(): Pair<Activity, UpComingManagerLeaveListActivity> {
        val (home, leave) = managerDashboard()
        tap(leave.requireView().findViewById(R.id.ctUpcomingBalanceTitleManager))
        val upcoming = next<UpComingManagerLeaveListActivity>(home)
        val list = upcoming.findViewById<View>(R.id.rvUpcomingManagerList)
        waitFor(what = "the team's approved leave") { rows(list, R.id.ctEmployeeLeaveDate).contains("( Family holiday )") }
        return home to upcoming
    }

    @Test
    fun managerSeesTheTeamsUpcomingLeave() {
        val (_, upcoming) = teamsUpcomingLeave()
        val list = upcoming.findViewById<View>(R.id.rvUpcomingManagerList)
        assertTrue(rows(list, R.id.ctEmployeeLeaveStatus).all { it.isNotEmpty() })
        assertTrue(!upcoming.findViewById<View>(R.id.tvNoLogbookData).isShown)
        assertEquals(emptyList<String>(), idTexts(upcoming.window.decorView))
    }

    /** The manager's screen for the team's pending request described as [description], opened from the dashboard. */
    private fun teamRequest(description: String): EditManagerLeaveActivity {
        val (home, leave) = managerDashboard()
        tap(leave.requireView().findViewById(R.id.ctRequestTodayTitleManager))
        val requests = next<RequestLeaveListManagerActivity>(home)
        val list = requests.findViewById<View>(R.id.rvRequestList)
        // The screen loads its list twice (onCreate and onResume): a row not there yet, or rebuilt by the second load
        // under the tap, opens nothing, as on a device, and a person taps again.
        waitFor(what = "the pending request to open") {
            runCatching { tapRow(list, R.id.ctEmployeeLeaveDate, "( $description )") }
            shadowOf(requests).peekNextStartedActivity() != null
        }
        return next(requests)
    }

    @Test
    fun managerApprovesARequest() {
        val edit = teamRequest("Dentist")
        waitFor(what = "the request details") { text(edit.window.decorView, R.id.ctEmployeeLeaveStatus).endsWith("Leave") }
        assertEquals(emptyList<String>(), idTexts(edit.window.decorView, "Submit"))
        tap(edit.findViewById(R.id.ctFullday))
        tap(edit.findViewById(R.id.btnSubmit))
        waitFor(what = "the team's upcoming leave after approving") { shadowOf(edit).peekNextStartedActivity() != null }
        // the team's upcoming leave opens with the approval banner
        val upcoming = next<UpComingManagerLeaveListActivity>(edit)
        waitFor(what = "the approval banner") { texts(upcoming).contains("LEAVE REQUEST APPROVED") }
    }

    @Test
    fun theManagerOpensAnAttachedDocumentWhileTheScreenStaysResponsive() {
        // emma asks for a day with a doctor's note
        login()
        val repository: LeaveRepository = SignifyApp.getInstance().di.direct.instance()
        val id = sickDay(repository, 50, "Clinic visit")
        runBlocking { repository.GetLeaveUploadDocument(id, arrayListOf(MultipartBody.Part.createFormData("file", "clinic.pdf",
            "a doctor's note".toRequestBody("application/pdf".toMediaType())))) }

        val edit = teamRequest("Clinic visit")
        waitFor(what = "the document's name") { text(edit.window.decorView, R.id.ctFileDocName) == "clinic" }

        // the server is slow to send the file: the tap returns at once, and the viewer opens once the file is in
        val busy = CountDownLatch(1)
        val sent = CountDownLatch(1)
        Thread { synchronized(server!!.store()) { busy.countDown(); sent.await(3, TimeUnit.SECONDS) } }.start()
        busy.await()
        tap(edit.findViewById(R.id.ctFileDocName))
        val openedDuringTheTap = shadowOf(edit).peekNextStartedActivity()
        sent.countDown()
        assertNull(openedDuringTheTap)
        waitFor(what = "the document's viewer") { shadowOf(edit).peekNextStartedActivity() != null }
        assertEquals("application/pdf", shadowOf(edit).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun leaveCalendarMonthThenYear() {
        val (home, leave) = openLeave()
        // a day of leave asked for next March
        val repository: LeaveRepository = SignifyApp.getInstance().di.direct.instance()
        val march = LocalDate.of(LocalDate.now().year + 1, 3, 10).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))
        runBlocking {
            repository.addLeaveRecord(AddLeaveRequest(leaveType = "Annual Leave", leaveBookingType = "full",
                startDate = march.toString(), endDate = march.toString(), description = "Spring break"))
        }

        tap(leave.requireView().findViewById(com.applandeo.materialcalendarview.R.id.currentDateLabel))
        val month = next<CalendarViewMonthlyActivity>(home)
        assertEquals(emptyList<String>(), idTexts(month.window.decorView))
        tap(month.findViewById(com.applandeo.materialcalendarview.R.id.currentDateLabel))
        val year = next<CalendarViewLeaveActivity>(month)
        assertEquals(emptyList<String>(), idTexts(year.window.decorView))

        // the approved "Family holiday" starts in 14 days: its day is drawn in the approved colour
        val holiday = LocalDate.now().plusDays(14)
        if (holiday.year != LocalDate.now().year) tap(year.findViewById(R.id.arrow_next))
        val green = year.getColor(R.color.green)
        waitFor(what = "the leave days in the year") {
            allViews(year.findViewById(R.id.calNew)).any { v ->
                v.id == R.id.calendarDayText && (v as TextView).text.toString() == holiday.dayOfMonth.toString() &&
                    (v.background as? ColorDrawable)?.color == green
            }
        }

        // next year shows the day asked for in March, in the colour of a request awaiting approval
        if (holiday.year == LocalDate.now().year) tap(year.findViewById(R.id.arrow_next))
        val awaiting = year.getColor(R.color.colorPrimary)
        waitFor(what = "next year's leave") {
            val cells = allViews(year.findViewById(R.id.calNew)).filterIsInstance<TextView>()
            val at = cells.indexOfFirst { it.text.toString() == "March" }
            val days = cells.drop(maxOf(at, 0)).filter { it.id == R.id.calendarDayText }
            at >= 0 && (days.firstOrNull { it.text.toString() == march.dayOfMonth.toString() }?.background as? ColorDrawable)?.color == awaiting
        }

        // the heading between the arrows reads the year shown, after each arrow
        val heading = year.findViewById<View>(R.id.text_switcher)
        label(heading, "${LocalDate.now().year + 1}")
        tap(year.findViewById(R.id.arrow_prev))
        label(heading, "${LocalDate.now().year}")
    }

    /** emma's new leave request, opened from the leave screen, once the leave types are in. */
    private fun newRequest(): AddRequestLeaveActivity {
        val (home, leave) = openLeave()
        tap(leave.requireView().findViewById(R.id.btnRequestLeave))
        val add = next<AddRequestLeaveActivity>(home)
        waitFor(what = "the leave types") { text(add.window.decorView, R.id.ctLeaveRequestingdata).contains("Annual Leave") }
        return add
    }

    @Test
    fun theChosenDocumentOpensFromItsName() {
        val add = newRequest()
        val file = File(add.cacheDir, "note.pdf").apply { writeText("a doctor's note") }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        tap(add.findViewById(R.id.ivUploadDoc))
        val chooser = shadowOf(add).nextStartedActivityForResult
        val picked = FileProvider.getUriForFile(add, add.packageName + ".provider", file)
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))

        // a PDF viewer on the phone opens the document named on the screen
        shadowOf(add.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setDataAndType(picked, "application/pdf"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "viewer"; name = "viewer.Pdf" } })
        tap(add.findViewById(R.id.ctFileDocName))
        assertEquals(picked, shadowOf(add).nextStartedActivity.data)
    }

    @Test
    fun aPhotoFromTheCameraIsSentWithTheRequest() {
        val add = newRequest()
        // the first Monday and Tuesday of the month after next, picked in the range picker
        tap(add.findViewById(R.id.etDate))
        val picker = add.droppyMenu.menuView.findViewById<CalendarPicker>(R.id.calendarPicker)
        repeat(2) { allViews(picker).first { it is TextView && it.text.toString() == ">" }.performClick() }
        val monday = LocalDate.now().plusMonths(2).withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
        for (day in listOf(monday, monday.plusDays(1))) {
            allViews(picker).first { it is TextView && it.text.toString() == day.dayOfMonth.toString() }.performClick()
        }
        add.droppyMenu.menuView.findViewById<View>(R.id.getDateRangeButton).performClick()

        // the camera writes the photo to the file behind the output it is given and, as cameras do then, returns no data URI
        tap(add.findViewById(R.id.ivcamero))
        val camera = shadowOf(add).nextStartedActivityForResult.intent
        camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { File(add.cacheDir, it.lastPathSegment!!).writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, Intent())
        assertEquals("Image.jpg", text(add.window.decorView, R.id.ctFileCameroName))

        tap(add.findViewById(R.id.btnSubmit))
        waitFor(what = "the request and its upload") { add.isFinishing }
        val repository: LeaveRepository = SignifyApp.getInstance().di.direct.instance()
        val saved = runBlocking { repository.GetAllLeaveRecords(false, false) }.single { it.startDate!!.startsWith(monday.toString()) }
        val documents = runBlocking { repository.GetEditLeaveUpcoming(saved.leaveRecordID!!) }.documents!!
        assertEquals(listOf("Image.jpg"), documents.map { it.documentName + "." + it.extension })
    }

    @Test
    fun theSwitchLeadsBackFromTheManagerCardsWhenLeaveOpensAgain() {
        val (home, first) = managerDashboard()
        // the Leave tile opened again shows the manager cards, and one tap on the switch shows his own again
        val (_, leave) = openLeave(home)
        assertTrue(leave !== first)
        val view = leave.requireView()
        waitFor(what = "the manager cards") { text(view, R.id.ctNewLeaveManager).matches(Regex("\\d+ New")) }
        assertEquals(listOf(R.id.clRequestLeaveManager, R.id.clUpcomingLeaveManager), shownCards(view))
        tap(view.findViewById(R.id.btnMangerDashbroad))
        assertEquals(listOf(R.id.clCurrentBalance, R.id.clUpcomingLeave, R.id.btnRequestLeave), shownCards(view))
        assertEquals("Manager dashboard", text(view, R.id.btnMangerDashbroad))
    }

    /**
     * Whether the offline banner shows on any of the open [screens] in the two seconds after the phone tells them its
     * connection changed while it stays online (one banner shows at a time, across screens, each after the last goes).
     */
    private fun offlineBannerAfterConnectionChange(vararg screens: Activity): Boolean {
        screens.last().sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        val offline = screens.last().getString(R.string.leave_offline)
        return (1..100).any {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            screens.any { texts(it).contains(offline) }
        }
    }

    @Test
    fun theTeamsUpcomingLeaveShowsNoOfflineBannerWhileOnline() {
        val (home, upcoming) = teamsUpcomingLeave()
        assertTrue(!offlineBannerAfterConnectionChange(home, upcoming))
    }

    @Test
    fun theLeaveYearShowsNoOfflineBannerWhileOnline() {
        val (home, leave) = openLeave()
        tap(leave.requireView().findViewById(com.applandeo.materialcalendarview.R.id.currentDateLabel))
        val month = next<CalendarViewMonthlyActivity>(home)
        tap(month.findViewById(com.applandeo.materialcalendarview.R.id.currentDateLabel))
        val year = next<CalendarViewLeaveActivity>(month)
        assertTrue(!offlineBannerAfterConnectionChange(home, month, year))
    }
}
