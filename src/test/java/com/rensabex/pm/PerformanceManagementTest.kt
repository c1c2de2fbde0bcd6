package com.rensabex.pm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.activity.login.LoginActivity
import com.rensabex.fragments.performance_management.PerformanceManagementFragment
import com.rensabex.utils.Constant
import com.rensabex.webservice.WebServicePerformanceManagement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Performance management from the launcher: log in, open the Performance Management tile and work the agreement
 * screens against the replacement server (emma's agreement for the current review year; mark is her manager).
 */
class PerformanceManagementTest : AppTestBase() {

    @Before
    fun resetPm() {
        WebServicePerformanceManagement.INSTANCE = null
    }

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

    /** Opens the tile and waits for the list [listId] of the landing screen to fill. */
    private fun openPm(home: Activity, listId: Int): RecyclerView {
        openTile(home, "Performance Management")
        val shown = (home as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(shown is PerformanceManagementFragment)
        val list = home.findViewById<RecyclerView>(listId)
        waitFor(what = "the landing list") { (list.adapter?.itemCount ?: 0) > 0 }
        frames()
        return list
    }

    /** Lets the screen draw a few frames, so that lists lay out the rows they were given. */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun landingListsShowTheAgreementPeriodsAndTheTeam() {
        val home = loginAs("emma", "emma-pass1")
        val agreements = openPm(home, R.id.rvMyAgreement)
        assertEquals(3, agreements.adapter!!.itemCount)
        val shown = texts(home)
        assertTrue(shown.toString(), shown.containsAll(listOf("First half", "Second half", "Summary", "Complete Self-Ratings")))
        assertEquals(null, home.findViewById<RecyclerView>(R.id.rvMyTeam).adapter)

        val manager = loginAs("mark", "mark-pass1")
        openPm(manager, R.id.rvMyTeam)
        assertTrue(texts(manager).contains("Emma Ndlovu"))
    }
}
