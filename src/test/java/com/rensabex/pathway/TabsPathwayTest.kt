package com.rensabex.pathway

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import java.io.File
import java.time.Duration
import java.time.LocalDate
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call

/**
 * The "Tabs" pathway screen (NewPathwayActivity) as emma reaches it from the portal's training requirements against the
 * replacement server: "Company training" lists 101 "Company Induction" (document, movie, package, certificate),
 * "Leadership" lists 201 "Leading Teams" (document, connector, acceptance, message). A test that completes a step on
 * the server puts it back.
 */
class TabsPathwayTest : PathwayTestBase() {

    private fun openPathway(requirement: String = "Company training", title: String = "Company Induction") =
        startPathway(openRequirement(requirement), title) as NewPathwayActivity

    private fun tabTitles(pathway: NewPathwayActivity): List<String> {
        val tabs = pathway.findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
    }

    /** Asks the server through the app's web service and waits for its answer. */
    private fun <T> ask(call: (RemoteCallback<T>) -> Unit): T {
        var answer: T? = null
        call(object : RemoteCallback<T>() {
            override fun onSuccess(body: T?) { answer = body }
            override fun onFailed(error: String?, code: Int) = throw AssertionError("server: $error")
            override fun onUnauthorized(error: String?) = throw AssertionError("server: $error")
            override fun onUnExpectedError(code: Int, message: String?) = throw AssertionError("server: $message")
            override fun onFailure(call: Call<T>, t: Throwable) = throw AssertionError(t)
        })
        waitFor(what = "the server's answer") { answer != null }
        return answer!!
    }

    /** emma's progress on the given steps, as the server holds it. */
    private fun progress(vararg steps: Int): Map<Int?, EmployeeProgress?> =
        ask<List<DownloadedNode>> { WebService.getInstance().stepUser(steps.toTypedArray(), it) }
            .associate { it.employeeProgress?.stepId to it.employeeProgress }

    /** Puts a step the test completed back to not completed, for the other tests in this JVM. */
    private fun uncomplete(step: Int) {
        ask<ResponseBody> { WebService.getInstance().setCompleted(StepCompleted().apply { stepId = step; isCompleted = false }, it) }
    }

    /** Ticks the acceptance in the card at [index] and confirms it. */
    private fun accept(pathway: NewPathwayActivity, index: Int) {
        pathway.mCardAdapter!!.getViewHolder(index)!!.findViewById<View>(R.id.frame_accept).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    private fun selectTab(pathway: NewPathwayActivity, index: Int) {
        pathway.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.view.performClick()
        idle()
    }

    /** A quick finger swipe from right to left across [on]. */
    private fun swipeLeft(pathway: NewPathwayActivity, on: View) {
        val at = IntArray(2).also { on.getLocationOnScreen(it) }
        val y = at[1] + on.height / 2f
        val start = SystemClock.uptimeMillis()
        val xs = listOf(0.8f, 0.6f, 0.4f, 0.2f)
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            pathway.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10L, action, at[0] + on.width * x, y, 0))
        }
        idle()
    }

    @Test
    fun openingAPathwayLoadsItsStepsAsTabs() {
        val pathway = openPathway()
        assertEquals(4, SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepDetails(101)!!.size)
        assertEquals("Company Induction", pathway.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertEquals(
            listOf("Welcome letter", "Our story", "Values walkthrough", "Induction certificate", pathway.getString(R.string.end_of_pathway)),
            tabTitles(pathway)
        )
        assertTrue(!pathway.isFinishing)
        assertEquals(listOf<String>(), idTexts(pathway.window.decorView, "Next course"))
    }

    @Test
    fun tabsTheHomePageAndASwipeMoveBetweenSteps() {
        val pathway = openPathway()
        val pager = pathway.findViewById<ViewPager>(R.id.viewpager)
        val home = pathway.findViewById<View>(R.id.fl_home)
        assertEquals(0, pager.currentItem)

        selectTab(pathway, 2)
        assertEquals(2, pager.currentItem)

        pathway.findViewById<View>(R.id.iv_homeicon).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.VISIBLE, home.visibility)
        assertEquals(View.GONE, pathway.findViewById<View>(R.id.fl_subitem).visibility)

        // Swiping the home page to the left goes to the first step.
        swipeLeft(pathway, home)
        assertEquals(View.GONE, home.visibility)
        assertEquals(View.VISIBLE, pathway.findViewById<View>(R.id.fl_subitem).visibility)
        assertEquals(0, pager.currentItem)
        assertEquals(0, pathway.findViewById<TabLayout>(R.id.tabs).selectedTabPosition)
    }

    @Test
    fun anAcceptedStepTheStepLogAndTheEndReachTheServer() {
        val pathway = openPathway("Leadership", "Leading Teams")
        assertEquals(listOf("Leadership principles", "Safety first", "Code of conduct", "Well done", pathway.getString(R.string.end_of_pathway)), tabTitles(pathway))
        // Leaving "Leadership principles" logs it; "Code of conduct" is accepted in its card.
        selectTab(pathway, 2)
        accept(pathway, 2)
        try {
            selectTab(pathway, 4)
            assertEquals(View.VISIBLE, pathway.mCardAdapter!!.getViewHolder(4)!!.findViewById<View>(R.id.linear_end).visibility)
            waitFor(what = "the step's completion on the server") { progress(2003)[2003]!!.isCompleted == true }
            assertTrue(progress(2001)[2001]!!.statusDate != "1900-01-01T00:00:00")
            // The end of the pathway records today's visit (the seed's was four days ago).
            val visit = ask<StepLastEdited?> { WebService.getInstance().stepLastEdited(201, it) }!!.lastAccessed
            assertTrue(visit, visit.startsWith(LocalDate.now().toString()))
        } finally {
            uncomplete(2003)
        }
    }

    @Test
    fun aDocumentStepIsDownloadedAndOpensInAPdfViewer() {
        val pathway = openPathway()
        // The first step, "Welcome letter", is a PDF on the server: its card offers the download first.
        val card = pathway.mCardAdapter!!.getViewHolder(0)!!
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.linear_download).visibility)
        card.findViewById<View>(R.id.card_download).performClick()
        // Once the file is stored the card is bound again with an "Open" link.
        val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
        waitFor(what = "the downloaded document") {
            idle()
            !dao.getStepDetail(1001)!!.fileUrl.isNullOrEmpty() && card.findViewById<View>(R.id.linear_link).hasOnClickListeners()
        }
        val file = File(pathway.getExternalFilesDir(null), dao.getStepDetail(1001)!!.fileUrl!!)
        assertTrue(String(file.readBytes(), Charsets.ISO_8859_1).startsWith("%PDF"))

        try {
            card.findViewById<View>(R.id.linear_link).performClick()
            val chooser = shadowOf(pathway).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("application/pdf", view.type)
            assertEquals("com.rensabex.provider", view.data!!.authority)
            // Opening the document completes its step.
            waitFor(what = "the step's completion on the server") { progress(1001)[1001]!!.isCompleted == true }
        } finally {
            uncomplete(1001)
        }
    }

    @Test
    fun aDownloadedDocumentIsStillThereWhenThePathwayIsOpenedAgain() {
        val requirement = openRequirement("Company training")
        val first = startPathway(requirement, "Company Induction") as NewPathwayActivity
        first.mCardAdapter!!.getViewHolder(0)!!.findViewById<View>(R.id.card_download).performClick()
        val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
        waitFor(what = "the downloaded document") { idle(); !dao.getStepDetail(1001)!!.fileUrl.isNullOrEmpty() }
        // Opening the unchanged pathway again keeps the stored step and its document.
        val again = startPathway(requirement, "Company Induction") as NewPathwayActivity
        assertTrue(!dao.getStepDetail(1001)!!.fileUrl.isNullOrEmpty())
        assertEquals(View.GONE, again.mCardAdapter!!.getViewHolder(0)!!.findViewById<View>(R.id.linear_download).visibility)
    }

    @Test
    fun continuingAPathwayResumesAtTheLastStepCompleted() {
        val requirement = openRequirement("Leadership")
        val first = startPathway(requirement, "Leading Teams") as NewPathwayActivity
        selectTab(first, 2)
        accept(first, 2)
        try {
            val again = startPathway(requirement, "Leading Teams") as NewPathwayActivity
            assertEquals(2, again.findViewById<ViewPager>(R.id.viewpager).currentItem)
        } finally {
            uncomplete(2003)
        }
    }
}
