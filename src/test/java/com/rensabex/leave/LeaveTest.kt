package com.rensabex.leave

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.login.LoginActivity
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
import com.rensabex.utils.Constant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The leave jobs from the launcher: log in, open the Leave tile, and work the leave screens against the
 * replacement server (emma has the approved "Family holiday" and the pending "Dentist"; mark is her manager).
 */
class LeaveTest : AppTestBase() {

    private fun loginAs(user: String, password: String): Activity {
        val login = Robolectric.buildActivity(
            LoginActivity::class.java, Intent().putExtra(Constant.getInstance()!!.DRAWER_OPEN, true)
        ).setup().get()
        login.findViewById<EditText>(R.id.edtCompanyKey).setText(COMPANY_KEY)
        login.findViewById<EditText>(R.id.edtUsername).setText(user)
        login.findViewById<EditText>(R.id.edtPasssword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitFor(what = "the home screen after login") { shadowOf(login).peekNextStartedActivity() != null }
        return followStartedActivity(login)!!
    }

    /** The home screen with the Leave tile opened, and its leave fragment. */
    private fun openLeave(home: Activity = login()): Pair<Activity, LeaveCRFragment> {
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

    /** Mark's leave screen, switched from his own cards to the manager cards. */
    private fun managerDashboard(): Pair<Activity, LeaveCRFragment> {
        val (home, leave) = openLeave(loginAs("mark", "mark-pass1"))
        val view = leave.requireView()
        waitFor(what = "his own balance card") { text(view, R.id.ctAnnualLeave) == "Annual Leave" }
        val switch = view.findViewById<TextView>(R.id.btnMangerDashbroad)
        assertEquals(View.VISIBLE, switch.visibility)
        switch.performClick()
        waitFor(what = "the manager cards") { text(view, R.id.ctNewLeaveManager).matches(Regex("\\d+ New")) }
        return home to leave
    }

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
        leave.requireView().findViewById<View>(R.id.btnRequestLeave).performClick()
        val add = next<AddRequestLeaveActivity>(home)
        val summary = add.findViewById<TextView>(R.id.ctLeaveRequestingdata)
        waitFor(what = "the leave types") { summary.text.contains("Annual Leave") }
        assertEquals("Annual Leave", add.findViewById<Spinner>(R.id.etDropDownActiveLeave).selectedItem.toString())

        // without dates the server's own message shows
        add.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor(what = "the error dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvAlert) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Choose the dates of your leave.", dialog.findViewById<TextView>(R.id.tvAlert).text.toString())
        dialog.findViewById<View>(R.id.tvOk).performClick()

        // the first Monday and Tuesday of next month, picked in the range picker
        add.findViewById<View>(R.id.etDate).performClick()
        val menu = add.droppyMenu.menuView
        val picker = menu.findViewById<CalendarPicker>(R.id.calendarPicker)
        allViews(picker).first { it is TextView && it.text.toString() == ">" }.performClick()
        val monday = LocalDate.now().plusMonths(1).withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
        for (day in listOf(monday, monday.plusDays(1))) {
            allViews(picker).first { it is TextView && it.text.toString() == day.dayOfMonth.toString() }.performClick()
        }
        menu.findViewById<View>(R.id.getDateRangeButton).performClick()
        assertTrue(add.findViewById<TextView>(R.id.etDate).text.endsWith(monday.year.toString()))

        // a document chosen from the files
        val file = File(add.cacheDir, "note.pdf").apply { writeText("a doctor's note") }
        add.findViewById<View>(R.id.ivUploadDoc).performClick()
        val chooser = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.ctFileDocName).visibility)

        add.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor(what = "the request and its upload") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertEquals(add.getString(R.string.leave_request_success), shadowOf(add).resultIntent.getStringExtra("result_key"))
        val repository: LeaveRepository = SignifyApp.getInstance().di.direct.instance()
        val saved = runBlocking { repository.GetAllLeaveRecords(false, false) }
            .single { it.leaveType == "Annual Leave" && it.startDate!!.startsWith(monday.toString()) }
        assertTrue(saved.endDate!!.startsWith(monday.plusDays(1).toString()))
        assertEquals(1, runBlocking { repository.GetEditLeaveUpcoming(saved.leaveRecordID!!) }.documents!!.size)
    }

    @Test
    fun balanceListsEachLeaveType() {
        val (home, leave) = openLeave()
        leave.requireView().findViewById<View>(R.id.clCurrentBalance).performClick()
        val balance = next<CurrentBalanceLeaveActivity>(home)
        val list = balance.findViewById<View>(R.id.rvListCurrentBalance)
        waitFor(what = "the balance rows") { rows(list, R.id.tvLeavetype).size == 3 }
        assertEquals(listOf("Annual Leave", "Sick Leave", "Family Responsibility"), rows(list, R.id.tvLeavetype))
        assertEquals("3.00", rows(list, R.id.tvLeaveAvailablity)[2].replace(',', '.'))
    }

    @Test
    fun myUpcomingLeaveListsMyRecords() {
        val (home, leave) = openLeave()
        leave.requireView().findViewById<View>(R.id.clUpcomingLeave).performClick()
        val upcoming = next<UpComingLeaveListActivity>(home)
        val list = upcoming.findViewById<View>(R.id.rvUpcomingList)
        waitFor(what = "my leave rows") { rows(list, R.id.tvDateLeave).containsAll(listOf("Family holiday", "Dentist")) }
        assertTrue(rows(list, R.id.tvLeaveReason).contains("Annual Leave"))
    }

    @Test
    fun cancelMyLeave() {
        val (home, leave) = openLeave()
        val repository: LeaveRepository = SignifyApp.getInstance().di.direct.instance()
        val day = LocalDate.now().plusDays(40).toString()
        val id = runBlocking {
            repository.addLeaveRecord(AddLeaveRequest(leaveType = "Sick Leave", leaveBookingType = "full",
                startDate = day, endDate = day, description = "Course day"))
        }.leaveRecordID!!

        leave.requireView().findViewById<View>(R.id.clUpcomingLeave).performClick()
        val upcoming = next<UpComingLeaveListActivity>(home)
        val list = upcoming.findViewById<View>(R.id.rvUpcomingList)
        waitFor(what = "the new leave") { rows(list, R.id.tvDateLeave).contains("Course day") }
        allViews(list).first { it.id == R.id.tvDateLeave && (it as TextView).text.toString() == "Course day" }.let { row ->
            generateSequence(row) { it.parent as? View }.first { it.id == R.id.clSubLeave }.performClick()
        }
        val edit = next<EditUpcomingLeaveActivity>(upcoming)
        waitFor(what = "the leave details") { text(edit.window.decorView, R.id.ctLeaveRequestdata).contains("day(s)") }
        edit.findViewById<View>(R.id.btnCancel).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etReasons).setText("Plans changed")
        dialog.findViewById<View>(R.id.btnProceed).performClick()
        assertTrue("the switch is required", dialog.isShowing)
        dialog.findViewById<SwitchCompat>(R.id.scAgree).isChecked = true
        dialog.findViewById<View>(R.id.btnProceed).performClick()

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
        leave.requireView().findViewById<View>(R.id.clRequestLeaveManager).performClick()
        val requests = next<RequestLeaveListManagerActivity>(home)
        val list = requests.findViewById<View>(R.id.rvRequestList)
        waitFor(what = "the team's requests") { rows(list, R.id.ctEmployeeLeaveDate).contains("( Dentist )") }
        assertTrue(rows(list, R.id.ctEmployeeName).contains("Emma Ndlovu"))
    }

    @Test
    fun managerSeesTheTeamsUpcomingLeave() {
        val (home, leave) = managerDashboard()
        leave.requireView().findViewById<View>(R.id.clUpcomingLeaveManager).performClick()
        val upcoming = next<UpComingManagerLeaveListActivity>(home)
        val list = upcoming.findViewById<View>(R.id.rvUpcomingManagerList)
        waitFor(what = "the team's approved leave") { rows(list, R.id.ctEmployeeLeaveDate).contains("( Family holiday )") }
        assertTrue(rows(list, R.id.ctEmployeeLeaveStatus).all { it.isNotEmpty() })
    }

    @Test
    fun managerApprovesARequest() {
        val (home, leave) = managerDashboard()
        leave.requireView().findViewById<View>(R.id.clRequestLeaveManager).performClick()
        val requests = next<RequestLeaveListManagerActivity>(home)
        val list = requests.findViewById<View>(R.id.rvRequestList)
        waitFor(what = "the pending request") { rows(list, R.id.ctEmployeeLeaveDate).contains("( Dentist )") }
        allViews(list).first { it.id == R.id.ctEmployeeLeaveDate && (it as TextView).text.toString() == "( Dentist )" }.let { row ->
            generateSequence(row) { it.parent as? View }.first { it.id == R.id.clSubLeave }.performClick()
        }
        val edit = next<EditManagerLeaveActivity>(requests)
        waitFor(what = "the request details") { text(edit.window.decorView, R.id.ctEmployeeLeaveStatus).endsWith("Leave") }
        edit.findViewById<View>(R.id.ctFullday).performClick()
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor(what = "the team's upcoming leave after approving") { shadowOf(edit).peekNextStartedActivity() != null }
        assertEquals(UpComingManagerLeaveListActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
    }

    @Test
    fun leaveCalendarMonthThenYear() {
        val (home, leave) = openLeave()
        leave.requireView().findViewById<View>(com.applandeo.materialcalendarview.R.id.currentDateLabel).performClick()
        val month = next<CalendarViewMonthlyActivity>(home)
        month.findViewById<View>(com.applandeo.materialcalendarview.R.id.currentDateLabel).performClick()
        val year = next<CalendarViewLeaveActivity>(month)

        // the approved "Family holiday" starts in 14 days: its day is drawn in the approved colour
        val holiday = LocalDate.now().plusDays(14)
        if (holiday.year != LocalDate.now().year) year.findViewById<View>(R.id.arrow_next).performClick()
        val green = year.getColor(R.color.green)
        waitFor(what = "the leave days in the year") {
            allViews(year.findViewById(R.id.calNew)).any { v ->
                v.id == R.id.calendarDayText && (v as TextView).text.toString() == holiday.dayOfMonth.toString() &&
                    (v.background as? ColorDrawable)?.color == green
            }
        }
    }
}
