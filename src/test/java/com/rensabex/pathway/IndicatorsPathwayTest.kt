package com.rensabex.pathway

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import okhttp3.ResponseBody
import retrofit2.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The pathway jobs in the "Indicators" form (PathwayActivity): emma's company training lists "Health and Safety"
 * (pathway 102: the learning guide "Safety guide", the online assessment "Safety quiz", the comment "Your thoughts").
 */
class IndicatorsPathwayTest : PathwayTestBase() {

    /** Opens "Health and Safety" of "Company training" and continues into its PathwayActivity. */
    private fun openPathway() = startPathway(openRequirement("Company training"), "Health and Safety") as PathwayActivity

    /**
     * Throws if [id] is not a TextView.
     */
    private fun text(activity: PathwayActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun tap(activity: PathwayActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idles after the click so the work it posts has run before the caller checks the screen.
        idle()
    }

    /** Asks the server through the app's WebService, again after each answer, until [done] holds for one. */
    private fun <T> waitForServer(what: String, ask: (RemoteCallback<T>) -> Unit, done: (T) -> Boolean) {
        var answer: T? = null
        var asking = false
        // Unlike ask, the latest answer is kept while the next one is awaited, and a failed
        // request leaves it in place.
        waitFor(what = what) {
            // Idles on every poll so callbacks delivered on the main looper can run.
            idle()
            if (!asking) {
                asking = true
                ask(object : RemoteCallback<T>() {
                    override fun onSuccess(body: T) { answer = body; asking = false }
                    override fun onFailed(error: String?, code: Int) { asking = false }
                    override fun onUnauthorized(error: String?) { asking = false }
                    override fun onUnExpectedError(code: Int, message: String?) { asking = false }
                    override fun onFailure(call: Call<T>, t: Throwable) { asking = false }
                })
            }
            // No answer yet counts as not done.
            answer?.let(done) == true
        }
    }

    /** The server's record of a step of emma's. */
    private fun waitForStep(what: String, stepId: Int, done: (EmployeeProgress) -> Boolean) =
        waitForServer<List<DownloadedNode>>(what, { WebService.getInstance().stepUser(arrayOf(stepId), it) }) { done(it[0].employeeProgress!!) }

    /** When the server last saw emma in pathway 102 reach [since] or later. */
    private fun waitForVisit(what: String, since: String) =
        waitForServer<StepLastEdited?>(what, { WebService.getInstance().stepLastEdited(102, it) }) { it!!.lastAccessed!! >= since }

    /** Sets emma's steps back to not completed on the server, for the tests that read pathway 102 after this one. */
    private fun undoCompletion(vararg stepIds: Int) {
        for (id in stepIds) {
            val step = StepCompleted()
            step.stepId = id
            // The status is the step type's id times ten plus one: a type id of 2 gives 21.
            step.stepTypeStatus = SignifyApp.instance.appDatabase().stepTyepDao()!!.getStepTypeId(
                SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepDetail(id)!!.type) * 10 + 1
            // The outcome is ignored here; the wait below reads the server's state instead.
            WebService.getInstance().setCompleted(step, object : RemoteCallback<ResponseBody>() {
                override fun onSuccess(body: ResponseBody) {}
                override fun onFailed(error: String?, code: Int) {}
                override fun onUnauthorized(error: String?) {}
                override fun onUnExpectedError(code: Int, message: String?) {}
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
            })
            waitForStep("step $id undone", id) { it.isCompleted != true }
        }
    }

    /**
     * Seconds only, with zero-padded fixed-width fields, so comparing the strings follows time
     * order.
     */
    private fun now() = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

    @Test
    fun pathwayOpensWithItsSteps() {
        val activity = openPathway()
        assertEquals(3, SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepDetails(102)!!.size)
        // Three steps and the end card, each with its tab; the first step is shown.
        assertEquals(4, activity.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        assertEquals(4, activity.findViewById<TabLayout>(R.id.tabs).tabCount)
        assertEquals("Health and Safety", text(activity, R.id.tvToolbarTitle))
        assertEquals("Safety guide", text(activity, R.id.tv_type))
        assertEquals("Step 1/4", text(activity, R.id.tv_steps))
        assertEquals(listOf<String>(), idTexts(activity.window.decorView, "Next course"))
    }

    @Test
    fun movesBetweenStepsByArrowIndicatorAndSwipe() {
        val activity = openPathway()
        tap(activity, R.id.fab_next)
        assertEquals("Step 2/4", text(activity, R.id.tv_steps))
        assertEquals("Safety quiz", text(activity, R.id.tv_type))
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view.performClick()
        idle()
        assertEquals("Step 3/4", text(activity, R.id.tv_steps))
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewpager).currentItem)
        tap(activity, R.id.fab_previous)
        tap(activity, R.id.fab_previous)
        assertEquals(0, activity.findViewById<ViewPager>(R.id.viewpager).currentItem)
        // Back from the first step opens the pathway's home panel; a swipe to the left there returns to the first step.
        tap(activity, R.id.fab_previous)
        val home = activity.findViewById<View>(R.id.fl_home_inside)
        assertEquals(View.VISIBLE, home.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_tab).visibility)
        // The swipe runs across the middle of the home panel's height.
        val at = IntArray(2).also { home.getLocationOnScreen(it) }
        val y = at[1] + home.height / 2f
        val start = SystemClock.uptimeMillis()
        // Four events 20 ms apart move the finger from x 600 to 150: 450 pixels to the left in 60
        // ms.
        for ((i, x) in listOf(600f, 450f, 300f, 150f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 3) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            activity.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20L, action, x, y, 0))
        }
        idle()
        assertEquals(View.GONE, home.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fl_tab).visibility)
        assertEquals("Step 1/4", text(activity, R.id.tv_steps))
    }

    @Test
    fun commentStepIsCompletedLoggedAndTheEndRecorded() {
        val activity = openPathway()
        // Taken before leaving the guide, so the visit it logs is at or after this time.
        val opened = now()
        // Leaving the guide logs it on the server.
        tap(activity, R.id.fab_next)
        waitForVisit("the guide's step log", opened)
        // Showing the comment step completes it, here and on the server.
        tap(activity, R.id.fab_next)
        assertEquals("Your thoughts", text(activity, R.id.tv_type))
        assertEquals(true, SignifyApp.instance.appDatabase().allCoursesDao()!!.getEmployeeProgressSingle(1013)!!.isCompleted)
        waitForStep("the comment step completed on the server", 1013) { it.isCompleted == true }
        // The end card closes the pathway and tells the server.
        Thread.sleep(1_000)
        val beforeEnd = now()
        tap(activity, R.id.fab_next)
        assertEquals("Step 4/4", text(activity, R.id.tv_steps))
        waitForVisit("the end of the pathway on the server", beforeEnd)
        // Puts the step back so later tests see it not completed.
        undoCompletion(1013)
    }

    @Test
    fun learningGuideIsDownloadedAndOpened() {
        val activity = openPathway()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        // The page is found by its header, not by its index, because the pager's children need not
        // be in page order.
        fun guide() = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { page -> allViews(page).any { it.id == R.id.iv_ll_text_header && (it as TextView).text.toString() == "Safety guide" } }
        // The guide's card offers its download; once the PDF is stored the card opens it in a viewer.
        guide().findViewById<View>(R.id.card_download).performClick()
        val dao = SignifyApp.instance.appDatabase().allCoursesDao()!!
        waitFor(what = "the guide on the device") { idle(); !dao.getStepDetail(1011)!!.fileUrl.isNullOrEmpty() }
        val file = File(activity.getExternalFilesDir(null), dao.getStepDetail(1011)!!.fileUrl!!)
        // A stored PDF begins with "%PDF".
        assertTrue(file.readText().startsWith("%PDF"))
        waitFor(what = "the card's open button") { idle(); guide().findViewById<View>(R.id.linear_link).isShown }
        guide().findViewById<View>(R.id.card_link).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // Compared through canonical paths, since the viewer's Uri gives only the file's name.
        assertEquals(file.canonicalPath, File(activity.getExternalFilesDir(null), view.data!!.lastPathSegment!!).canonicalPath)
        waitForStep("the guide completed on the server", 1011) { it.isCompleted == true }
        undoCompletion(1011)
    }
}
