/*
 * Drives the learning-portal screens under Robolectric against the server that AppTestBase
 * provides. Each test logs in, then opens the portal tab or starts a screen directly with the
 * extras it reads. It taps real views and waits until the app's asynchronous syncs show up in the
 * list or in the app database's DAOs. The helpers find rows by their visible text after forcing a
 * layout, pick an entry in the portal's type dialog and follow the welcome-back dialog into a
 * pathway. One helper puts a local relay between the app and that server to rewrite replies, and
 * restores the base URL and WebService afterwards.
 */
package com.rensabex.learning

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.learningportal.SubCategoryLearningActivity
import com.rensabex.activity.learningportal.SubMyTrainingRequirementActivityNew
import com.rensabex.activity.learningportal.WebContentActivity
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.activity.rating.RatingActivity
import com.rensabex.activity.startprogramme.StartProgrammesActivity
import com.rensabex.customview.CustomEditText
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew
import com.rensabex.model.rating.Rating
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.willy.ratingbar.ScaleRatingBar
import retrofit2.Call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration

/**
 * The learning-portal jobs from the launcher against the replacement server: emma's portal has the
 * "Onboarding" category (Company Induction, her favourite, and Health and Safety) and "Leadership".
 */
class LearningPortalTest : AppTestBase() {

    /**
     * Runs every task queued on the main looper, so posted callbacks have run before views or the
     * database are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openPortal(): Pair<AppCompatActivity, LearningPortalFragmentNew> {
        // The portal is reached the way a user does, through its tile on the home screen after
        // login.
        val home = login() as AppCompatActivity
        openTile(home, "Learning Portal")
        // The portal fragment sits in the home activity's container; the cast fails the test if
        // another fragment is shown there.
        val fragment = home.supportFragmentManager.findFragmentById(R.id.container) as LearningPortalFragmentNew
        return home to fragment
    }

    private fun rows(list: RecyclerView): List<View> {
        idle()
        // A RecyclerView creates its child rows only during layout, so a measure and a layout at
        // 1080 by 4000 pixels make the adapter bind enough rows for the lookups.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Finds a row in which any TextView has exactly the text title; returns null when no laid-out
     * row has it.
     */
    private fun row(list: RecyclerView, title: String): View? =
        rows(list).firstOrNull { r -> allViews(r).any { (it as? android.widget.TextView)?.text?.toString() == title } }

    /**
     * The !! fails the test at once if the app database gives no courses DAO.
     */
    private fun dao() = SignifyApp.instance.appDatabase().allCoursesDao()!!

    /**
     * The cast fails if the newest dialog is not a MaterialDialog, which the portal's pickers and
     * confirmations are expected to be.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** The portal's list once the courses are synced and the category [choice] is picked by its name, showing [course]. */
    private fun categoryList(fragment: LearningPortalFragmentNew, choice: Int, course: String): RecyclerView {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The type dialog is opened only after the first sync, which shows as the Onboarding row;
        // choice is a RadioButton id such as rb_new_courses or rb_favouritecourses.
        waitFor(what = "the courses to be synced") { row(list, "Onboarding") != null }
        // The category's name opens the categories to choose from.
        tap(fragment.requireView().findViewById(R.id.tv_type))
        tap(latestDialog().getCustomView().findViewById<RadioButton>(choice))
        // The wait ends once the picked category lists course.
        waitFor(what = "$course in the list") { row(list, course) != null }
        return list
    }

    /** The welcome-back dialog that ends the loading of a pathway's steps and the user's progress. */
    private fun welcomeBack(): View {
        // Polls until a showing MaterialDialog has btnContinue in its custom view; getCustomView
        // throws for a dialog without one, so runCatching turns that into null and the polling
        // goes on.
        waitFor(what = "the welcome-back dialog") {
            idle()
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { d ->
                d.isShowing && runCatching { d.getCustomView().findViewById<View>(R.id.btnContinue) }.getOrNull() != null
            } == true
        }
        // Returns the whole dialog window, so callers can look for labels outside the custom view
        // as well.
        return latestDialog().window!!.decorView
    }

    /** Taps Continue in the welcome-back dialog and returns the pathway screen [from] starts, once it shows its steps. */
    private fun continuePathway(from: Activity): Activity {
        // A fresh lookup of the dialog, because the pathway's loading ends with it.
        val dialog = welcomeBack()
        // The title and both buttons must be present before Continue is tapped.
        label(dialog, "Welcome back")
        label(dialog, "Return")
        tap(label(dialog, "Continue"))
        // The pathway is the activity that from started on Continue; the !! fails the test if none
        // was started.
        val pathway = followStartedActivity(from)!!
        // The screen lays out its steps three seconds after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // idleFor moves the clock past that delay, and the extra idle runs anything it posted.
        idle()
        return pathway
    }

    @Test
    fun portalHomeListsCategoriesAndOpensOne() {
        val (home, fragment) = openPortal()
        // The same list first shows the categories, before any category is picked in the type
        // dialog.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor(what = "the portal's categories") { row(list, "Onboarding") != null }
        assertTrue(row(list, "Leadership") != null)
        assertEquals(listOf<String>(), idTexts(fragment.requireView()))

        row(list, "Onboarding")!!.performClick()
        // The click starts SubCategoryLearningActivity with 100, the category id under which the
        // test server lists Onboarding.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SubCategoryLearningActivity::class.java.name, started.component!!.className)
        assertEquals(100, started.getIntExtra("NODE_CATEGORY_ID", 0))

        // The toolbar's search icon opens the search bar; a query filters the list by title.
        tap(home.findViewById(R.id.action_search_task))
        // The search field belongs to NewHomeActivity's searchView, not to the fragment; its first
        // EditText is the query box.
        val query = allViews((home as NewHomeActivity).searchView!!).first { it is EditText } as EditText
        assertTrue(query.isShown)
        query.setText("Lead")
        // "Lead" matches Leadership only, so the wait ends when Onboarding leaves the list.
        waitFor(what = "the filtered list") { row(list, "Onboarding") == null }
        assertTrue(row(list, "Leadership") != null)

        // The filter beside the category filters the list by the title it is given.
        tap(fragment.requireView().findViewById(R.id.linear_filter))
        // The filter dialog has its own search field and button, separate from the toolbar's
        // query.
        val filter = latestDialog().getCustomView()
        // "Onboard" keeps only Onboarding, so the wait ends when Leadership is gone.
        filter.findViewById<EditText>(R.id.et_search).setText("Onboard")
        tap(filter.findViewById(R.id.btn_search))
        waitFor(what = "the list filtered by the filter") { row(list, "Leadership") == null }
        assertTrue(row(list, "Onboarding") != null)
    }

    @Test
    fun sharedCourseLinkOpensItsPathwayWithItsSteps() {
        // Only a login here; the course's steps are not loaded beforehand, so opening the link has
        // to fetch them.
        val home = login()
        // The link a person shares from a course whose steps are not stored yet, opened with the app.
        Constant.shareCourse(home, "Health and Safety", 102, "")
        idle()
        // shareCourse starts a chooser whose EXTRA_INTENT wraps the share intent, and that
        // intent's EXTRA_TEXT is the link.
        val link = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        // A new NewHomeActivity opened with ACTION_VIEW on that link is how the app receives a
        // shared link.
        val opened = Robolectric.buildActivity(NewHomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val pathway = continuePathway(opened)
        // A shared link leads to PathwayActivity, while a tap in the portal leads to
        // NewPathwayActivity, as the next test checks.
        assertTrue(pathway is PathwayActivity)
        // The step counter must show the first of four steps, which only holds once the steps have
        // been fetched.
        label(pathway.window.decorView, "Step 1/4")
        label(pathway.window.decorView, "Safety guide")
    }

    @Test
    fun newCourseTappedInThePortalOpensWithItsSteps() {
        val (home, fragment) = openPortal()
        // Picking new courses in the type dialog must list Company Induction.
        val list = categoryList(fragment, R.id.rb_new_courses, "Company Induction")
        tap(row(list, "Company Induction")!!)
        val pathway = continuePathway(home)
        // A course tapped in the portal list opens NewPathwayActivity.
        assertTrue(pathway is NewPathwayActivity)
        label(pathway.window.decorView, "Welcome letter")
    }

    @Test
    fun favouriteIsRemovedAndSentToTheServer() {
        val (_, fragment) = openPortal()
        // Node 101, Company Induction, is listed among the favourites at the start.
        val list = categoryList(fragment, R.id.rb_favouritecourses, "Company Induction")
        // Tapping the heart unsets the favourite; the wait ends only once the stored status of
        // node 101 is both not favourite and marked synced.
        row(list, "Company Induction")!!.findViewById<View>(R.id.iv_fav).performClick()
        waitFor(what = "the favourite to be sent") {
            idle()
            dao().getEmployeeNodeStatus(101)!!.let { it.isFavourite == false && it.synced }
        }
    }

    @Test
    fun subCategoryListsItsCoursesAndDownloadsAndRemovesOne() {
        login()
        val activity = Robolectric.buildActivity(
            SubCategoryLearningActivity::class.java,
            Intent().putExtra("NODE_CATEGORY_ID", 100).putExtra("NODE_CATEGORY_TITLE", "Onboarding")
        ).setup().get()
        // The sub-category screen is started directly with the Onboarding category id and title,
        // without the portal.
        val list = activity.findViewById<RecyclerView>(R.id.rv_elearning)
        waitFor(what = "the category's courses") { row(list, "Health and Safety") != null }
        assertTrue(row(list, "Company Induction") != null)
        // Leading Teams is not in this category, so it must not appear under id 100.
        assertTrue(row(list, "Leading Teams") == null)

        // The same download button both downloads and removes: the first tap, confirmed in a
        // dialog, downloads node 102, and the second removes it.
        row(list, "Health and Safety")!!.findViewById<View>(R.id.fab_download).performClick()
        idle()
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        // The download counts as done once node 102 is flagged downloaded; its steps must then be
        // stored as well.
        waitFor(what = "the download") { idle(); dao().getNodeDetail(102)!!.isDownloaded }
        assertTrue(dao().getStepDetails(102)!!.isNotEmpty())

        // A second tap on the now downloaded course asks for confirmation again, this time to
        // remove it.
        row(list, "Health and Safety")!!.findViewById<View>(R.id.fab_download).performClick()
        idle()
        latestDialog().getActionButton(WhichButton.POSITIVE).performClick()
        idle()
        // Removal needs no polling: after one idle the flag is cleared and the stored steps are
        // gone.
        assertTrue(!dao().getNodeDetail(102)!!.isDownloaded)
        assertTrue(dao().getStepDetails(102)!!.isEmpty())
    }

    @Test
    fun trainingRequirementOpensItsDetails() {
        val (home, fragment) = openPortal()
        // The requirement list takes the place of the categories in the same RecyclerView.
        val list = requirements(fragment)
        assertEquals(listOf<String>(), idTexts(fragment.requireView()))

        // Company training is a row in a section's nested list, so its outer row holds a
        // RecyclerView of its own.
        val child = row(list, "Company training")!!
        // The requirement row inside its section's list opens the requirement's details (its ll_item takes the click).
        allViews(child).first { item ->
            item !== child && item.parent is RecyclerView &&
                allViews(item).any { (it as? android.widget.TextView)?.text?.toString() == "Company training" }
        }.findViewById<View>(R.id.ll_item).performClick()
        // peek leaves the intent queued, so followStartedActivity below can still take it.
        val started = shadowOf(home).peekNextStartedActivity()
        assertEquals(SubMyTrainingRequirementActivityNew::class.java.name, started.component!!.className)
        // The row passes its training type as the TRAINING_TYPE extra.
        assertEquals("TRAININGTYPE_COMPANY", started.getStringExtra("TRAINING_TYPE"))

        // The details list binds the courses the portal stores; its menu switches the list's layout once a tap.
        waitFor(what = "the portal's courses") { idle(); dao().numberOfRows > 0 }
        val details = followStartedActivity(home)!!
        // The switch acts on the list once the details have come (before, the screen ignores it; a slow reply lost the tap).
        waitFor(what = "the requirement's pathways") { (details.findViewById<RecyclerView>(R.id.rv_elearning).adapter?.itemCount ?: 0) > 0 }
        idle()
        assertEquals(listOf<String>(), idTexts(details.window.decorView))
        // The layout setting is read before the tap: the switch turns 2 into 1 and any other value
        // into 2, so a 1 becomes 2.
        val layout = PreferenceHelper.getInstance()!!.getlayout_manage()
        val toolbar = details.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's menu may be inflated after the screen opens, so the test waits for the
        // switch item.
        waitFor(what = "the list's menu") { toolbar.menu.findItem(R.id.action_switch) != null }
        toolbar.menu.performIdentifierAction(R.id.action_switch, 0)
        idle()
        assertEquals(if (layout == 2) 1 else 2, PreferenceHelper.getInstance()!!.getlayout_manage())
    }

    @Test
    fun leavingThePortalBeforeTheRefreshAnswersKeepsTheAppRunning() {
        val (home, fragment) = openPortal()
        val list = requirements(fragment)
        val grid = home.findViewById<RecyclerView>(R.id.rvMenu)
        // The Leave tile is found in the home grid by its title text.
        val leaveTile = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tvNavMenuTitle)?.text?.toString() == "Leave" }
        // Refresh, then the Leave tile at once, before the server's answer comes back.
        fragment.requireView().findViewById<View>(R.id.fab_refresh).performClick()
        // The tap comes straight after the refresh, with no idle in between, so the refresh reply
        // arrives after the portal has been left.
        leaveTile.performClick()
        // Passes once the container holds another fragment; an exception from the late reply would
        // fail the test.
        waitFor(what = "the Leave screen") { home.supportFragmentManager.findFragmentById(R.id.container) !== fragment }
    }

    /** Picks "Training requirements" in the portal's type dialog; returns the list, once it shows them. */
    private fun requirements(fragment: LearningPortalFragmentNew): RecyclerView {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        tap(fragment.requireView().findViewById(R.id.tv_type))
        // rb_training is the entry in the type dialog for training requirements.
        tap(latestDialog().getCustomView().findViewById<RadioButton>(R.id.rb_training))
        waitFor(what = "the requirements") { row(list, "Company training") != null }
        return list
    }

    /**
     * Runs [steps] with the app's calls going through a relay of the shared server that leaves out a step's empty
     * prerequisite list, as a server may for a step without prerequisites.
     */
    private fun withoutPrerequisiteLists(steps: () -> Unit) {
        val prefs = PreferenceHelper.getInstance()!!
        // The app's current base URL; the relay forwards each request to the same path on that
        // server.
        val shared = prefs.baseURL!!
        val relay = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        relay.createContext("/") { ex ->
            val call = URL(URL(shared), ex.requestURI.toString()).openConnection() as HttpURLConnection
            call.requestMethod = ex.requestMethod
            // Only these two headers are forwarded, and all others are dropped.
            for (header in listOf("Authorization", "Content-Type")) ex.requestHeaders.getFirst(header)?.let { call.setRequestProperty(header, it) }
            val sent = ex.requestBody.readBytes()
            // A body is written only when the request had one, so requests without a body do not
            // open an output stream.
            if (sent.isNotEmpty()) { call.doOutput = true; call.outputStream.use { it.write(sent) } }
            val code = call.responseCode
            // HttpURLConnection gives replies of 400 and up on errorStream and throws on
            // inputStream, so the stream is picked by code; a missing stream becomes an empty
            // reply.
            var reply = (if (code < 400) call.inputStream else call.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
            // Replies that are not JSON parse to null and pass through unchanged.
            val nodes = runCatching { JsonParser.parseString(String(reply)) }.getOrNull()
            // Only a JSON array in which some object has StepPrerequisites is rewritten: each
            // empty list is removed, so [{"StepPrerequisites":[]},{"StepPrerequisites":[5]}]
            // becomes [{},{"StepPrerequisites":[5]}].
            if (nodes is JsonArray && nodes.any { (it as? JsonObject)?.has("StepPrerequisites") == true }) {
                nodes.forEach { n -> (n as JsonObject).let { if (it.getAsJsonArray("StepPrerequisites").isEmpty) it.remove("StepPrerequisites") } }
                reply = nodes.toString().toByteArray()
            }
            // The Content-Type of the upstream reply is passed on, so the app parses the reply as
            // before.
            call.contentType?.let { ex.responseHeaders.add("Content-Type", it) }
            // For sendResponseHeaders, -1 means no body, while 0 would mean a chunked one.
            ex.sendResponseHeaders(code, if (reply.isEmpty()) -1 else reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        relay.start()
        // Only the host and port are swapped, so any path in the base URL is kept; nulling
        // WebService makes the next getInstance build against the relay.
        prefs.baseURL = shared.replaceFirst(Regex("//[^/]+/"), "//127.0.0.1:${relay.address.port}/")
        WebService.INSTANCE = null
        try {
            steps()
        } finally {
            prefs.baseURL = shared
            WebService.INSTANCE = null
            relay.stop(0)
        }
    }

    /** The details of the "Company training" requirement, opened once they list "First Aid" (one step, no prerequisites). */
    private fun companyTrainingShowingFirstAid(): RecyclerView {
        // Opens the requirement's details directly with the type, id and title extras the screen
        // reads.
        val screen = Robolectric.buildActivity(
            SubMyTrainingRequirementActivityNew::class.java,
            Intent().putExtra("TRAINING_TYPE", "TRAININGTYPE_COMPANY").putExtra("TRAINING_TYPE_ID", "1")
                .putExtra("TRAINING_TITLE", "Company training")
        ).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_elearning)
        // First Aid is node 103, a course with one step and no prerequisites.
        waitFor(what = "First Aid in the requirement") { row(list, "First Aid") != null }
        return list
    }

    @Test
    fun requirementCourseWhoseStepsHaveNoPrerequisiteListOpensTheWelcomeDialog() {
        login()
        // The details screen is opened inside the relay, so the step lists it fetches arrive
        // without empty StepPrerequisites arrays.
        withoutPrerequisiteLists {
            row(companyTrainingShowingFirstAid(), "First Aid")!!.performClick()
            // Reaching the welcome-back dialog means the steps were loaded despite the missing
            // key.
            label(welcomeBack(), "Welcome back")
        }
    }

    @Test
    fun requirementCourseWhoseStepsHaveNoPrerequisiteListDownloads() {
        login()
        withoutPrerequisiteLists {
            row(companyTrainingShowingFirstAid(), "First Aid")!!.findViewById<View>(R.id.fab_download).performClick()
            idle()
            // Here the download is confirmed with btnDownload in the dialog's custom view, not
            // with the positive action button used in the sub-category test.
            latestDialog().getCustomView().findViewById<View>(R.id.btnDownload).performClick()
            // The download counts as done once node 103, First Aid, is flagged downloaded.
            waitFor(what = "the download") { idle(); dao().getNodeDetail(103)!!.isDownloaded }
        }
    }

    @Test
    fun pathwayFromSubCategoryLoadsItsStepsAndOpens() {
        login()
        val activity = Robolectric.buildActivity(
            SubCategoryLearningActivity::class.java,
            Intent().putExtra("NODE_CATEGORY_ID", 100).putExtra("NODE_CATEGORY_TITLE", "Onboarding")
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_elearning)
        waitFor(what = "the category's courses") { row(list, "Company Induction") != null }

        row(list, "Company Induction")!!.performClick()
        // Steps last edited, system steps, then the user's progress; the welcome-back dialog closes the chain.
        welcomeBack()
        // By the time the dialog shows, the steps of node 101 are stored.
        assertTrue(dao().getStepDetails(101)!!.isNotEmpty())
        latestDialog().getCustomView().findViewById<View>(R.id.btnContinue).performClick()
        // Continue starts a pathway for 101 with NODE_CONTINUE true; endsWith accepts both
        // PathwayActivity and NewPathwayActivity.
        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started.component!!.className.endsWith("PathwayActivity"))
        assertEquals(101, started.getIntExtra("NODE_PATHWAY_ID", 0))
        assertTrue(started.getBooleanExtra("NODE_CONTINUE", false))
    }

    @Test
    fun startProgrammeScreenSummarisesTheStepsAndStarts() {
        login()
        val category = Robolectric.buildActivity(
            SubCategoryLearningActivity::class.java,
            Intent().putExtra("NODE_CATEGORY_ID", 100).putExtra("NODE_CATEGORY_TITLE", "Onboarding")
        ).setup().get()
        val list = category.findViewById<RecyclerView>(R.id.rv_elearning)
        waitFor(what = "the category's courses") { row(list, "Company Induction") != null }
        row(list, "Company Induction")!!.performClick()
        // Tapping the course stores its steps; the start screen is opened only once the
        // last-edited record for 101 exists.
        waitFor(what = "the pathway's steps") { idle(); SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(101) != null }

        val screen = Robolectric.buildActivity(
            StartProgrammesActivity::class.java, Intent().putExtra("NODE_PATHWAY_ID", 101)
        ).setup().get()
        val summary = screen.findViewById<RecyclerView>(R.id.rv_view_summary)
        val steps = dao().getStepDetails(101)!!
        // The summary has one row for each stored step of node 101.
        assertEquals(steps.size, summary.adapter!!.itemCount)
        // Rows are numbered in display order: "1. <title of the first step>".
        assertTrue(row(summary, "1. " + steps.minBy { it!!.displayOrder!!.toInt() }!!.title) != null)
        assertEquals(listOf<String>(), idTexts(screen.window.decorView, "View summary", "Start"))

        // Start opens PathwayActivity for the same node.
        screen.findViewById<View>(R.id.btn_start).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(PathwayActivity::class.java.name, started.component!!.className)
        assertEquals(101, started.getIntExtra("NODE_PATHWAY_ID", 0))
    }

    @Test
    fun webContentShowsTheGivenPage() {
        login()
        // The system property holds the test server's address; the page is a file that server
        // offers for download.
        val url = System.getProperty("rensabex.server") + "/files/Download?name=guide.html"
        val activity = Robolectric.buildActivity(
            WebContentActivity::class.java,
            Intent().putExtra("CONTENT_URL", url).putExtra("STEP_TITLE", "Guide")
        ).setup().get()
        assertEquals("Guide", activity.findViewById<android.widget.TextView>(R.id.tvToolbarTitle).text.toString())
        // The WebView must have been asked to load exactly the given URL.
        assertEquals(url, shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun ratingIsSentAndShownAgain() {
        login()
        val activity = Robolectric.buildActivity(
            RatingActivity::class.java,
            Intent().putExtra("NODE_CATEGORY_ID", 101).putExtra("NODE_CATEGORY_TITLE", "Company Induction")
        ).setup().get()
        // The rating screen stores node 101's rating on load, and the test waits for it before
        // editing.
        waitFor(what = "the node's rating") { idle(); SignifyApp.instance.appDatabase().ratingDao()!!.getRating(101) != null }
        assertEquals(listOf<String>(), idTexts(activity.window.decorView, "Comment", "Discard"))

        // A rating of 4 and a comment are set directly on the views before Comment is tapped.
        activity.findViewById<ScaleRatingBar>(R.id.rb_user_rating).rating = 4f
        activity.findViewById<CustomEditText>(R.id.edtComment).setText("Clear and short")
        activity.findViewById<View>(R.id.btnComment).performClick()
        // The server's answer for the node now carries emma's comment.
        var answer: Rating? = null
        // asking keeps at most one getRating call in flight, since each callback clears it, so the
        // loop asks again only after the previous answer, until the comment appears.
        var asking = false
        waitFor(what = "the comment on the server") {
            idle()
            if (!asking) {
                asking = true
                WebService.getInstance().getRating(101, object : RemoteCallback<Rating>() {
                    override fun onSuccess(body: Rating?) { answer = body; asking = false }
                    override fun onFailed(error: String?, code: Int) { asking = false }
                    override fun onUnauthorized(error: String?) { asking = false }
                    override fun onUnExpectedError(code: Int, message: String?) { asking = false }
                    override fun onFailure(call: Call<Rating>, t: Throwable) { asking = false }
                })
            }
            answer?.ownNodeRating?.comment == "Clear and short"
        }
        // The server returns the rating as the string "4".
        assertEquals("4", answer!!.ownNodeRating!!.rating)
    }
}
