/*
 * Opens the Assessments and Surveys tiles from a signed-in home screen and checks the lists, the
 * search filter, completion dates and which screen a tapped row starts. Every test begins with
 * open, which signs in, taps the tile and waits for the expected row names. The row helpers look
 * for shown views with one id under the home screen's container, and the local tap picks the view
 * whose text matches exactly. Started activities are cleared once the list shows, so
 * nextStartedActivity in a test reports only what that test's own taps started.
 */
package com.rensabex.achievements

import android.view.View
import android.widget.TextView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.learningportal.WebContentActivity
import com.rensabex.smartwebview.SmartViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The Assessments and Surveys tiles against the replacement server: emma has "Product knowledge" and "Customer service
 * basics" to complete, the survey "Staff wellbeing survey" to complete and "Canteen feedback" completed; mark completed
 * "Product knowledge" 40 days ago.
 */
class AssessmentsSurveysTest : AppTestBase() {

    /** Logs in (emma, or mark when [mark]), taps [tile] and waits until the rows with [ids] show [expected] names. */
    private fun open(tile: String, id: Int, vararg expected: String, mark: Boolean = false): NewHomeActivity {
        val home = (if (mark) login(user = "mark", password = "mark-pass1") else login()) as NewHomeActivity
        openTile(home, tile)
        waitFor(what = "the $tile list") { names(home, id).containsAll(expected.toList()) }
        // Drops any activity started while signing in or opening the tile, so the later
        // nextStartedActivity checks, and the assertNull for a completed survey, see only
        // activities started after this point.
        shadowOf(home).clearNextStartedActivities()
        return home
    }

    /**
     * Only views that are currently shown count, so a row that is hidden, for example by the
     * search filter, is not matched.
     */
    private fun rows(home: NewHomeActivity, id: Int) = allViews(home.findViewById(R.id.container)).filter { it.id == id && it.isShown }

    private fun names(home: NewHomeActivity, id: Int) = rows(home, id).map { (it as TextView).text.toString() }

    /** Taps the name [name] as a person does (its row takes the tap). */
    private fun tap(home: NewHomeActivity, id: Int, name: String) {
        // first throws if no shown row has exactly this text, so a missing row fails the test here
        // rather than tapping the wrong row.
        tap(rows(home, id).first { (it as TextView).text.toString() == name })
    }

    @Test
    fun assessmentListFiltersBySearch() {
        val home = open("Assessments", R.id.tvAssessmentsName, "Product knowledge", "Customer service basics")
        assertTrue(texts(home).contains("Assessments to complete"))
        assertEquals(emptyList<String>(), idTexts(home.findViewById(R.id.container)))
        // Passing false only sets the query text without submitting it, so the list must narrow
        // from the text alone, which the wait below checks.
        home.searchView!!.setQuery("customer", false)
        waitFor(what = "the filtered list") { names(home, R.id.tvAssessmentsName) == listOf("Customer service basics") }
    }

    @Test
    fun openAssessmentStartsTheWebScreenWithItsAddress() {
        val home = open("Assessments", R.id.tvAssessmentsName, "Customer service basics")
        tap(home, R.id.tvAssessmentsName, "Customer service basics")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SmartViewActivity::class.java.name, started.component!!.className)
        // The expected address joins the test server's base from the rensabex.server system
        // property with the assessment's path and the signed-in user.
        assertEquals(System.getProperty("rensabex.server") + "assessments/2?user=emma", started.getStringExtra("CONTENT_URL"))
        assertEquals("Complete the assessment", started.getStringExtra("STEP_TITLE"))
    }

    @Test
    fun surveyListShowsBothSections() {
        val home = open("Surveys", R.id.tvSurveysName, "Staff wellbeing survey", "Canteen feedback")
        assertTrue(texts(home).containsAll(listOf("Surveys to complete", "Completed surveys")))
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvSurveysNoFound).visibility)
        assertEquals(emptyList<String>(), idTexts(home.findViewById(R.id.container), "Completion date"))
    }

    @Test
    fun completedAssessmentShowsItsDate() {
        val home = open("Assessments", R.id.tvAssessmentsName, "Product knowledge", mark = true)
        assertTrue(texts(home).containsAll(listOf("Completed assessments", "Completion date")))
        // The name view's parent is taken as the row, so the completion date is read from the same
        // row as "Product knowledge" and not from another completed item.
        val row = rows(home, R.id.tvAssessmentsName).first { (it as TextView).text.toString() == "Product knowledge" }.parent as View
        // The format gives a two-digit day, an English three-letter month and a four-digit year;
        // Locale.US keeps the month in English whatever the device locale is.
        val date = LocalDate.now().minusDays(40).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US))
        assertEquals(date, row.findViewById<TextView>(R.id.tvCompletionDate).text.toString())
        assertEquals(emptyList<String>(), idTexts(home.findViewById(R.id.container), "Completion date"))
    }

    @Test
    fun openSurveyStartsWebContentOnlyForAnOpenSurvey() {
        val home = open("Surveys", R.id.tvSurveysName, "Staff wellbeing survey", "Canteen feedback")
        tap(home, R.id.tvSurveysName, "Canteen feedback")
        // Tapping the completed survey must start nothing; only the open survey below starts
        // WebContentActivity.
        assertNull(shadowOf(home).nextStartedActivity)
        tap(home, R.id.tvSurveysName, "Staff wellbeing survey")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WebContentActivity::class.java.name, started.component!!.className)
        assertEquals(System.getProperty("rensabex.server") + "assessments/3?user=emma", started.getStringExtra("CONTENT_URL"))
        assertEquals("Complete the survey", started.getStringExtra("STEP_TITLE"))
    }
}
