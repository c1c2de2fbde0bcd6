/*
 * Robolectric tests that open the Tabs pathway screen through the training-requirement helpers of
 * PathwayTestBase, then act as a person would: toolbar menu taps, tab selection, raw touch events,
 * dialog buttons and web-view callbacks. Each action is followed by idle() or waitFor, so that
 * posted main-thread work and server replies land before anything is asserted. Results are checked
 * in three places: the local course DAO, files under the app's external files directory, and the
 * server itself, which ask polls through the app's own WebService.
 */
package com.rensabex.pathway

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.WebChromeClient
import androidx.viewpager.widget.ViewPager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.activity.rating.RatingActivity
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.rating.Rating
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import com.willy.ratingbar.ScaleRatingBar
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowPopupMenu
import retrofit2.Call
import java.io.File
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.R
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The "Tabs" pathway screen's jobs 5-9 of the pathway part and its programme tab, from the training requirement
 * list (as LearningPortalTest reaches it) against the replacement server: 101 "Company Induction" in "Company
 * training", 201 "Leading Teams" in "Leadership".
 */
class TabsPathwayExtrasTest : PathwayTestBase() {

    /** Opens the pathway [title] of the training requirement [requirement], by default starting it again. */
    private fun openPathway(title: String, returning: Boolean = true, requirement: String = "Company training") =
        startPathway(openRequirement(requirement), title, returning) as NewPathwayActivity

    /**
     * The DAO is fetched again on every call, and `!!` throws at once if the database gives none.
     */
    private fun dao() = SignifyApp.instance.appDatabase().allCoursesDao()!!

    /**
     * Throws a ClassCastException if the newest dialog is not a MaterialDialog, so call it
     * straight after the action that shows the dialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** Taps the toolbar's menu item [id], as a person taps an action or an overflow entry. */
    private fun menu(screen: NewPathwayActivity, id: Int) {
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar menu can be filled after setup. performIdentifierAction on an id that is not
        // there just returns false, and without this wait the test would go on without the tap.
        waitFor(what = "the pathway menu") { toolbar.menu.findItem(id) != null }
        toolbar.menu.performIdentifierAction(id, 0)
        // Runs the work the menu action posted to the main looper.
        idle()
    }

    /** Selects the tab of step [position] and returns its card once the pager has built it. */
    private fun tabTo(screen: NewPathwayActivity, position: Int): View {
        screen.findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
        idle()
        // The pager builds cards lazily, so the holder for position stays null until the selection
        // has been laid out.
        waitFor(what = "card $position") { screen.mCardAdapter!!.getViewHolder(position) != null }
        val card = screen.mCardAdapter!!.getViewHolder(position)!!
        // Measures at an exact width of 1080 and an unbounded height, then lays out. This gives
        // child views real left and right values, which the star tap in the rating test reads.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        card.layout(0, 0, 1080, card.measuredHeight)
        return card
    }

    /** A finger tap at [x] inside [v]. */
    private fun tap(v: View, x: Float) {
        // Both events share the down time t, and the up event is 50 ms later. x and y (5 px from
        // the top) are in v's own coordinates, because the events go straight to v.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5f, 0))
        idle()
    }

    /** Asks the server, through the app's own web service, until its answer satisfies [done]. */
    private fun <T> ask(what: String, call: (RemoteCallback<T>) -> Unit, done: (T?) -> Boolean) {
        // answer keeps the latest successful body. asking is true while a request is out, so a
        // poll never starts a second request.
        var answer: T? = null
        var asking = false
        waitFor(what = what) {
            // Returns true only when no request is pending and the latest body satisfies done. A
            // body that does not yet satisfy it, for example isFavourite false while true is
            // expected, makes the next poll ask again.
            if (!asking && answer != null && done(answer)) return@waitFor true
            if (!asking) {
                asking = true
                call(object : RemoteCallback<T>() {
                    // A null body leaves answer null, so the loop keeps asking.
                    override fun onSuccess(body: T?) { answer = body; asking = false }
                    // Every failure callback only clears asking, so the next poll retries instead
                    // of failing the test.
                    override fun onFailed(error: String?, code: Int) { asking = false }
                    override fun onUnauthorized(error: String?) { asking = false }
                    override fun onUnExpectedError(code: Int, message: String?) { asking = false }
                    override fun onFailure(call: Call<T>, t: Throwable) { asking = false }
                })
            }
            false
        }
    }

    /**
     * Asks about one node and checks only the first status in the reply. An empty list gives null,
     * which never equals expected, so the wait goes on.
     */
    private fun isFavouriteOnServer(node: Int, expected: Boolean) = ask<List<EmployeeNodeStatus>>(
        "node $node favourite $expected on the server", { WebService.getInstance().allCoursesUser(arrayOf(node), it) }
    ) { it?.firstOrNull()?.isFavourite == expected }

    @Test
    fun pathwayIsDownloadedForOfflineUseWithProgress() {
        val progress = ArrayList<Int>()
        val screen = openPathway("Company Induction")
        // The receiver is registered before the download starts, so it sees every progress
        // broadcast of this download.
        LocalBroadcastManager.getInstance(screen).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { progress.add(intent.getIntExtra("progress", 0)) }
        }, IntentFilter("DOWNLOAD_PROGRESS_UPDATE"))
        menu(screen, R.id.action_download)
        assertEquals("Company Induction", latestDialog().getCustomView().findViewById<TextView>(R.id.pathway_title).text.toString())
        latestDialog().getCustomView().findViewById<View>(R.id.btnDownload).performClick()
        // The document, the movie and the package each keep their own file, named after their step.
        val steps = listOf(1001, 1002, 1003)
        // idle() inside the condition lets the download's main-thread callbacks run. The wait ends
        // only when the node is flagged downloaded and every one of the three steps has a stored
        // file path.
        waitFor(what = "the offline copy") { idle(); dao().getNodeDetail(101)!!.isDownloaded && steps.all { !dao().getStepDetail(it)?.fileUrl.isNullOrEmpty() } }
        // The stored path is also the failure message, so a wrong name shows in the report.
        for (step in steps) assertTrue(dao().getStepDetail(step)!!.fileUrl!!, File(dao().getStepDetail(step)!!.fileUrl!!).name.startsWith("$step."))
        // The stored path is resolved under the external files directory, and the document's file
        // must hold bytes.
        assertTrue(File(screen.getExternalFilesDir(null), dao().getStepDetail(1001)!!.fileUrl!!).length() > 0)
        // The file's download reported its progress up to 100 and then its end (-1).
        assertTrue(progress.toString(), progress.contains(100) && progress.last() == -1)
    }

    /** Opens "Coaching Skills", loads its class's resources from the overflow's "Classes" and opens it again. */
    private fun coachingWithResources(): NewPathwayActivity {
        val first = openPathway("Coaching Skills", requirement = "Leadership")
        menu(first, R.id.action_classes)
        // The Classes action fetches the class's resources. The wait lasts until they are in the
        // DAO.
        waitFor(what = "the class's resources") { idle(); dao().allAddResourcesClassIdResponse.isNotEmpty() }
        // A second screen is built from the first one's intent, so its setup reads the resources
        // already stored.
        val screen = Robolectric.buildActivity(NewPathwayActivity::class.java, first.intent).setup().get()
        // Gives delayed main-looper work four seconds of looper time to run before the caller
        // reads the cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        return screen
    }

    /** The guide card's resources dialog of [screen], sorted by type; its list is the second value. */
    private fun resourcesByType(screen: NewPathwayActivity): Pair<View, RecyclerView> {
        // Card 1 is the guide card. The visibility check fails early if it offers no resources
        // button.
        val button = tabTo(screen, 1).findViewById<View>(R.id.ic_additionalResource)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val dialog = latestDialog().getCustomView()
        dialog.findViewById<View>(R.id.ic_sort_alphanumeric).performClick()
        // Sort by type is chosen from the popup menu that the sort icon opened.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.rb_sort_type, 0)
        idle()
        return dialog to dialog.findViewById(R.id.rv_additionaldate)
    }

    @Test
    fun additionalResourcesAreListedByTypeAndDownloaded() {
        val screen = coachingWithResources()
        val (dialog, list) = resourcesByType(screen)
        // Sorted by type, the resource shows under its type.
        assertTrue(row(list, "Document") != null)
        // The box is ticked directly, without a tap.
        row(list, "question-cards")!!.findViewById<CheckBox>(R.id.cb_add_res_file).isChecked = true
        dialog.findViewById<View>(R.id.ic_download).performClick()
        val file = File(screen.getExternalFilesDir(null), "question-cards.pdf")
        waitFor(what = "the resource file") { idle(); file.length() > 0 }
        // The server now counts the resource as actioned.
        menu(screen, R.id.action_classes)
        waitFor(what = "the resource actioned") { idle(); dao().allAddResourcesClassIdResponse.any { it.resourceId == 7002 && it.actioned } }
    }

    @Test
    fun resourcesTickedAllAndUntickedAgainDownloadNothing() {
        val screen = coachingWithResources()
        val (dialog, list) = resourcesByType(screen)
        waitFor(what = "the question cards") { row(list, "question-cards") != null }
        // "Select all" ticked and unticked again leaves nothing chosen: the download icon fetches nothing.
        val all = dialog.findViewById<CheckBox>(R.id.cb_all_resources)
        all.isChecked = true
        rows(list)
        all.isChecked = false
        rows(list)
        dialog.findViewById<View>(R.id.ic_download).performClick()
        // There is nothing positive to wait for, so the looper is idled for a fixed three seconds
        // of wall time before the file is checked for absence.
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue(!File(screen.getExternalFilesDir(null), "question-cards.pdf").exists())
    }

    @Test
    fun favouriteIsRecordedOnTheServerAndRemovedAgain() {
        val screen = openPathway("Leading Teams", requirement = "Leadership")
        // The first tap marks the pathway, and each state is waited for on the server before the
        // next tap.
        menu(screen, R.id.action_fav)
        isFavouriteOnServer(201, true)
        menu(screen, R.id.action_fav)
        isFavouriteOnServer(201, false)
    }

    @Test
    fun aStoredFavouriteIsRemovedByTheFirstTap() {
        // "Company Induction" is already one of the user's favourites.
        val screen = openPathway("Company Induction")
        // The pathway starts as a favourite, so the first tap must clear it and the second must
        // set it again.
        menu(screen, R.id.action_fav)
        isFavouriteOnServer(101, false)
        menu(screen, R.id.action_fav)
        isFavouriteOnServer(101, true)
    }

    @Test
    fun pathwayIsRatedOnItsEndCardAndANextCourseOpensTheRatingScreen() {
        val screen = openPathway("Company Induction")
        // Tab 4 comes after the four steps of Company Induction, so it is the end card.
        val end = tabTo(screen, 4)
        val bar = end.findViewById<ScaleRatingBar>(R.id.pathway_rating)
        // Taps the horizontal centre of the bar's third child, which gives three stars. The server
        // must then report the rating "3".
        tap(bar, bar.getChildAt(2).let { (it.left + it.right) / 2f })
        ask<Rating>("three stars on the server", { WebService.getInstance().getRating(101, it) }) { it?.ownNodeRating?.rating == "3" }

        end.findViewById<View>(R.id.cb_next_course).performClick()
        val next = latestDialog().getCustomView().findViewById<RecyclerView>(R.id.rv_next_course)
        tap(row(next, "Health and Safety")!!.findViewById<View>(R.id.ratingBar), 10f)
        // nextStartedActivity consumes the intent that the rating-bar tap started.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(RatingActivity::class.java.name, started.component!!.className)
        assertEquals(102, started.getIntExtra("NODE_CATEGORY_ID", 0))
    }

    @Test
    fun nextCourseFromTheEndCardOpensThatPathway() {
        val screen = openPathway("Company Induction")
        tabTo(screen, 4).findViewById<View>(R.id.cb_next_course).performClick()
        val next = latestDialog().getCustomView().findViewById<RecyclerView>(R.id.rv_next_course)
        row(next, "Health and Safety")!!.performClick()
        // Its steps are fetched and, not yet started, it opens in its own ("Indicators") screen.
        waitFor(what = "the next course's screen") { idle(); shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(dao().getStepDetails(102)!!.isNotEmpty())
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PathwayActivity::class.java.name, started.component!!.className)
        assertEquals(102, started.getIntExtra("NODE_PATHWAY_ID", 0))
    }

    @Test
    fun connectorStepLoadsTheConnectedPathway() {
        val screen = openPathway("Coaching Skills", requirement = "Leadership")
        tabTo(screen, 2).findViewById<View>(R.id.linear_connector).performClick()
        // Looked up again on each call, because the fragment in fl_home can change while the wait
        // runs.
        fun connected() = screen.supportFragmentManager.findFragmentById(R.id.fl_home) as? StartProgrammesNewTabFragment
        waitFor(what = "the connected pathway's programme") { idle(); connected()?.arguments?.getInt("NODE_PATHWAY_ID") == 102 }
        // Its steps were fetched and its programme lists them.
        assertEquals(3, dao().getStepDetails(102)!!.size)
        assertEquals(3, connected()!!.requireView().findViewById<RecyclerView>(R.id.rv_view_summary).adapter!!.itemCount)
    }

    @Test
    fun classPageGetsTheFileItsChooserReturns() {
        val screen = openPathway("Coaching Skills", requirement = "Leadership")
        // The class's page (its step's redirect URL) shows in the card's web view.
        screen.pathwayArrayList.first { it.id == 2101 }.userContent!!.redirectUrl = "https://classes.example/2101"
        screen.mCardAdapter!!.instantiateItem(screen.findViewById<ViewPager>(R.id.viewpager), 0)
        val page = screen.mCardAdapter!!.wvSmartView
        // The page asks for a file, the person picks one in the chooser, and the page gets it.
        var chosen: List<Uri>? = null
        // Calls the web view's chrome client directly, as a page asking for a file would. The
        // lambda stands for the ValueCallback and stores the Uris it gets.
        shadowOf(page).webChromeClient!!.onShowFileChooser(page, { chosen = it?.toList() }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        val file = Uri.parse("content://files/notes.pdf")
        // Answers the chooser intent the screen started with RESULT_OK and the picked Uri, which
        // delivers it to the screen's result handling.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(file))
        idle()
        assertEquals(listOf(file), chosen)
    }

    @Test
    fun endCardSummaryListsTheStepsAndTheirResources() {
        // Card 3 is read after coachingWithResources, so its summary can list the class's
        // resources.
        val summary = tabTo(coachingWithResources(), 3).findViewById<RecyclerView>(R.id.rv_end_view_summary)
        assertTrue(hasText(row(summary, "1. Coaching group")!!, "Not Started"))
        val guide = row(summary, "2. Coaching guide")!!
        // The guide step shows a count of 0/1 for its one resource.
        assertEquals("0/1", guide.findViewById<TextView>(R.id.tv_count_resourse).text.toString())
        val resources = guide.findViewById<RecyclerView>(R.id.rv_add_res_end_pathway)
        assertTrue(hasText(row(resources, "Question cards")!!, "Not Started"))
    }

    @Test
    fun programmeTabShowsTheStepsAndStartMovesToThem() {
        // "Return" opens the pathway on its home page, the programme tab.
        val screen = openPathway("Company Induction")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fl_home).visibility)
        val tab = screen.supportFragmentManager.findFragmentById(R.id.fl_home) as StartProgrammesNewTabFragment
        assertTrue(tab.view?.isShown == true)
        val summary = tab.requireView().findViewById<RecyclerView>(R.id.rv_view_summary)
        // The summary list holds four rows.
        assertEquals(4, summary.adapter!!.itemCount)
        assertTrue(rows(summary).any { r -> allViews(r).any { (it as? TextView)?.text?.contains("Welcome letter") == true } })
        assertEquals(listOf<String>(), idTexts(tab.requireView(), "View summary"))

        // Start hides the home frame and shows the step frame.
        tab.requireView().findViewById<View>(R.id.btn_start).performClick()
        idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fl_home).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fl_subitem).visibility)
    }
}

