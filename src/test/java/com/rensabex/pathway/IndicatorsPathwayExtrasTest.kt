package com.rensabex.pathway

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.activity.rating.RatingActivity
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.rating.Rating
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import java.io.File
import java.time.Duration

/**
 * Jobs 5-9 of the pathway screens in their "Indicators" form (PathwayActivity) and its programme tab, reached the
 * way a person does: the "Company training" requirement lists "Health and Safety" (102: a learning guide, an online
 * assessment, a comment), "First Aid" (103: a comment with a resource) and "Fire Safety" (104: a connector to
 * 103), whose welcome-back dialog opens them.
 */
class IndicatorsPathwayExtrasTest : PathwayTestBase() {

    /** Opens the pathway [title] of "Company training", from its start ([fromStart]) or where it was left. */
    private fun openPathway(title: String = "Health and Safety", fromStart: Boolean = false) =
        startPathway(openRequirement("Company training"), title, fromStart) as PathwayActivity

    private fun dao() = SignifyApp.instance.appDatabase().allCoursesDao()!!

    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** The view [id] of the custom view of the latest showing dialog that has it, once one shows. */
    private fun <T : View> dialogWith(id: Int): T {
        var view: T? = null
        waitFor(what = "a dialog with view $id") {
            idle()
            view = ShadowDialog.getShownDialogs().reversed().filterIsInstance<MaterialDialog>().filter { it.isShowing }
                .firstNotNullOfOrNull { d -> runCatching { d.getCustomView().findViewById<T>(id) }.getOrNull() }
            view != null
        }
        return view!!
    }

    /** Taps the toolbar's menu item [id] as a person taps an action or an overflow entry. */
    private fun menu(screen: PathwayActivity, id: Int) {
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        waitFor(what = "the pathway menu") { toolbar.menu.findItem(id) != null }
        toolbar.menu.performIdentifierAction(id, 0)
        idle()
    }

    /** Selects the tab of step [position] and returns the view of that step's card that [pick] finds. */
    private fun <T : View> onCard(screen: PathwayActivity, position: Int, pick: (View) -> Boolean): T {
        screen.findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
        idle()
        val pager = screen.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(position, pager.currentItem)
        val card = (pager.adapter as PathwayCardPagerAdapter).getViewHolder(position)!!
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        card.layout(0, 0, 1080, card.measuredHeight)
        @Suppress("UNCHECKED_CAST")
        return allViews(card).first { it.isShown && pick(it) } as T
    }

    /** A finger tap at [x] inside [v]. */
    private fun tap(v: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5f, 0))
        idle()
    }

    /** Asks the server, through the app's own web service, until [done] holds for its answer. */
    private fun <T> ask(what: String, call: (RemoteCallback<T>) -> Unit, done: (T?) -> Boolean) {
        var answer: T? = null
        var answered = false
        var asking = false
        waitFor(what = what) {
            val ok = answered && done(answer)
            if (!ok && !asking) {
                asking = true
                call(object : RemoteCallback<T>() {
                    override fun onSuccess(body: T?) { answer = body; answered = true; asking = false }
                    override fun onFailed(error: String?, code: Int) { asking = false }
                    override fun onUnauthorized(error: String?) { asking = false }
                    override fun onUnExpectedError(code: Int, message: String?) { asking = false }
                    override fun onFailure(call: Call<T>, t: Throwable) { asking = false }
                })
            }
            ok
        }
    }

    private fun favouriteOnServer(node: Int, expected: Boolean) = ask<List<EmployeeNodeStatus>>(
        "node $node favourite $expected on the server", { WebService.getInstance().allCoursesUser(arrayOf(node), it) }
    ) { it?.firstOrNull()?.isFavourite == expected }

    @Test
    fun pathwayIsDownloadedForOfflineUse() {
        val screen = openPathway()
        menu(screen, R.id.action_download)
        val dialog = latestDialog().getCustomView()
        assertEquals("Health and Safety", dialog.findViewById<TextView>(R.id.pathway_title).text.toString())
        dialog.findViewById<View>(R.id.btnDownload).performClick()
        waitFor(what = "the offline copy") { idle(); dao().getNodeDetail(102)!!.isDownloaded && !dao().getStepDetail(1011)?.fileUrl.isNullOrEmpty() }
        // The learning guide is on the device.
        assertTrue(File(screen.getExternalFilesDir(null), dao().getStepDetail(1011)!!.fileUrl!!).length() > 0)
    }

    @Test
    fun favouriteIsRecordedOnTheServerAndRemovedAgain() {
        val screen = openPathway()
        menu(screen, R.id.action_fav)
        favouriteOnServer(102, true)
        menu(screen, R.id.action_fav)
        favouriteOnServer(102, false)
    }

    @Test
    fun endCardRatingIsSentAndOpensTheRatingScreen() {
        // "First Aid" has one step, a comment, which counts as done once shown: enough to rate the pathway.
        val screen = openPathway("First Aid")
        val bar = onCard<ScaleRatingBar>(screen, 1) { it.id == R.id.pathway_rating }
        tap(bar, bar.getChildAt(3).let { (it.left + it.right) / 2f })
        ask<Rating>("four stars on the server", { WebService.getInstance().getRating(103, it) }) { it?.ownNodeRating?.rating == "4" }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, started.component!!.className)
        assertEquals(103, started.getIntExtra("NODE_CATEGORY_ID", 0))
    }

    @Test
    fun commentPostedOnTheRatingScreenJoinsTheListedComments() {
        val screen = openPathway("First Aid")
        val bar = onCard<ScaleRatingBar>(screen, 1) { it.id == R.id.pathway_rating }
        tap(bar, bar.getChildAt(3).let { (it.left + it.right) / 2f })
        ask<Rating>("four stars on the server", { WebService.getInstance().getRating(103, it) }) { it?.ownNodeRating?.rating == "4" }
        val rating = followStartedActivity(screen) as RatingActivity
        val comments = rating.findViewById<RecyclerView>(R.id.rv_comments)
        waitFor(what = "the pathway's comments") { idle(); (comments.adapter?.itemCount ?: 0) > 0 }
        rating.findViewById<EditText>(R.id.edtComment).setText("Clear steps, well paced")
        tap(rating.findViewById(R.id.btnComment))
        waitFor(what = "the posted comment in the list") { idle(); row(comments, "Clear steps, well paced") != null }
    }

    /**
     * Opens "Health and Safety", taps "next course" on its end card and the course [title] in the dialog ("start
     * again" when that course is already under way); returns the screen, which has started the course's screen.
     */
    private fun nextCourseFromTheEndCard(title: String): PathwayActivity {
        val screen = openPathway()
        onCard<View>(screen, 3) { it.id == R.id.cb_next_course }.performClick()
        row(dialogWith(R.id.rv_next_course), title)!!.performClick()
        var again: View? = null
        waitFor(what = "the next course") {
            idle()
            again = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().filter { it.isShowing }
                .firstNotNullOfOrNull { d -> runCatching { d.getCustomView().findViewById<View>(R.id.btnReturn) }.getOrNull() }
            shadowOf(screen).peekNextStartedActivity() != null || again != null
        }
        again?.performClick()
        return screen
    }

    @Test
    fun nextCourseFromTheEndCardOpensThatPathway() {
        val screen = nextCourseFromTheEndCard("Company Induction")
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(NewPathwayActivity::class.java.name, started.component!!.className)
        assertEquals(101, started.getIntExtra("NODE_PATHWAY_ID", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun nextCourseTappedOfflineClosesTheDialogAndSaysSo() {
        val screen = openPathway()
        onCard<View>(screen, 3) { it.id == R.id.cb_next_course }.performClick()
        val list = dialogWith<RecyclerView>(R.id.rv_next_course)
        val dialog = latestDialog()
        shadowOf(SignifyApp.instance.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        row(list, "Company Induction")!!.performClick()
        idle()
        assertTrue(!dialog.isShowing)
        assertEquals(screen.getString(R.string.err_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStepWithNewResourcesShowsTheNewTagOnItsTab() {
        // The server marks the step of "First Aid" as having new additional resources.
        val screen = openPathway("First Aid")
        val tab = screen.findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.customView!!
        assertTrue(tab.findViewById<View>(R.id.ct_new_tag_tab).isShown)
    }

    @Test
    fun connectorStepOpensTheConnectedPathway() {
        // "Fire Safety" has one step, a connector to "First Aid", whose steps are not stored yet.
        val screen = openPathway("Fire Safety")
        onCard<View>(screen, 0) { it.id == R.id.linear_connector }.performClick()
        waitFor(what = "the connected pathway's screen") { idle(); shadowOf(screen).peekNextStartedActivity() != null }
        val connected = followStartedActivity(screen) as PathwayActivity
        assertEquals(103, connected.intent.getIntExtra("NODE_PATHWAY_ID", 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
        // Its step was fetched and its programme tab lists it.
        assertEquals(1, dao().getStepDetails(103)!!.size)
        assertTrue(row(connected.findViewById(R.id.rv_view_summary), "What you would do") != null)
    }

    @Test
    fun connectorFollowedAfterAScormStepOpensTheConnectedPathway() = onOwnServer({ db ->
        // "Fire Safety" gets a SCORM step after its connector to "First Aid".
        db.getAsJsonArray("stepTypes").add(JsonParser.parseString("""{"Id": 12, "EventCode": "LINKITEM_SCORM", "Title": "SCORM package", "IsInteractive": false}"""))
        db.getAsJsonArray("nodes").first { it.asJsonObject["Id"].asInt == 104 }.asJsonObject.getAsJsonArray("Steps").add(JsonParser.parseString(
            """{"StepId": 1032, "Type": "LINKITEM_SCORM", "Title": "Fire drill", "Description": "Walk the way out", "Content": {"RedirectUrl": "scorm/fire-drill"}}"""))
    }) {
        val screen = openPathway("Fire Safety")
        fun followConnector(): Int {
            onCard<View>(screen, 0) { it.id == R.id.linear_connector }.performClick()
            waitFor(what = "the connected pathway's screen") { idle(); shadowOf(screen).peekNextStartedActivity() != null }
            return shadowOf(screen).nextStartedActivity.getIntExtra("NODE_PATHWAY_ID", 0)
        }
        // The connector is followed once, so First Aid's steps are stored and unchanged when it is followed again.
        assertEquals(103, followConnector())
        // The SCORM step opens, the server takes it as done, and the person comes back from it.
        onCard<View>(screen, 1) { it.id == R.id.card_link }.performClick()
        val scorm = shadowOf(screen).nextStartedActivity
        assertEquals(SmartViewActivity::class.java.name, scorm.component!!.className)
        waitFor(what = "the SCORM step done on the server") { idle(); dao().getEmployeeProgressSingle(1032)?.isSync == true }
        shadowOf(screen).receiveResult(scorm, Activity.RESULT_OK, Intent())
        // The refresh that follows the return uses up the screen's SCORM selection.
        waitFor(what = "the SCORM step refreshed") { idle(); !screen.isScormSelected && ShadowDialog.getShownDialogs().none { it is CustomProgressDialog && it.isShowing } }
        // The connector then opens First Aid again, not the SCORM step.
        assertEquals(103, followConnector())
    }

    @Test
    fun returnFromAWebStepWithoutAStoredRecordRefreshesTheStep() = onOwnServer {
        // The online assessment "Safety quiz" opens in the web view, and meanwhile the pathway's last-edited record is
        // gone from the device (as when its download is removed in the learning portal).
        val screen = openPathway()
        onCard<View>(screen, 1) { it.id == R.id.card_link }.performClick()
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(SmartViewActivity::class.java.name, web.component!!.className)
        SignifyApp.instance.appDatabase().pathwayStepsDao()!!.deleteStepLastEdited(102)
        shadowOf(screen).receiveResult(web, Activity.RESULT_OK, Intent())
        // Every step counts as changed: the refresh runs to its end and uses up the web step selection.
        waitFor(what = "the web step refreshed") { idle(); !screen.isWebStepSelected && ShadowDialog.getShownDialogs().none { it is CustomProgressDialog && it.isShowing } }
    }

    @Test
    fun additionalResourcesAreListedSortedByTypeAndDownloaded() {
        // "First Aid", opened as the next course, brings its step's resource and the resources' sync rows.
        val first = nextCourseFromTheEndCard("First Aid")
        waitFor(what = "the resources of First Aid") { idle(); dao().allAddResourcesClassIdResponse.any { it.resourceId == 7003 } }
        assertTrue(dao().idSyncAddResResponse(7003) != null)
        val screen = followStartedActivity(first) as PathwayActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        onCard<View>(screen, 0) { it.id == R.id.ic_additionalResource }.performClick()
        val dialog = latestDialog().getCustomView()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_additionaldate)
        dialog.findViewById<View>(R.id.ic_sort_alphanumeric).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.rb_sort_type, 0)
        idle()
        assertTrue(row(list, "Document") != null)
        row(list, "bandage-guide")!!.findViewById<CheckBox>(R.id.cb_add_res_file).isChecked = true
        dialog.findViewById<View>(R.id.ic_download).performClick()
        val file = File(screen.getExternalFilesDir(null), "bandage-guide.pdf")
        waitFor(what = "the resource file") { idle(); file.length() > 0 }
    }

    @Test
    fun programmeTabOpensTheChosenStep() {
        val screen = openPathway(fromStart = true)
        val home = screen.findViewById<View>(R.id.fl_home_inside)
        assertEquals(View.VISIBLE, home.visibility)
        val summary = home.findViewById<RecyclerView>(R.id.rv_view_summary)
        row(summary, "Safety quiz")!!.performClick()
        idle()
        assertEquals(View.GONE, home.visibility)
        assertEquals(1, screen.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertEquals("Step 2/4", screen.findViewById<TextView>(R.id.tv_steps).text.toString())
    }
}
