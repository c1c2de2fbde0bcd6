package com.rensabex.pm

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.fragments.performance_management.ManagerCheckInActivity
import com.rensabex.fragments.performance_management.ManagerRatingActivity
import com.rensabex.fragments.performance_management.MyAgreementCheckInActivity
import com.rensabex.fragments.performance_management.MyAgreementRatingActivity
import com.rensabex.fragments.performance_management.PerformanceManagementFragment
import com.rensabex.fragments.performance_management.model.ListContractPeriodSectionItemCheckIns
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodRatingDetails
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionItemCheckInUserComments
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionItems
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebServicePerformanceManagement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ActivityReflector
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.reflector.Reflector.reflector
import retrofit2.Call
import java.time.Duration

/**
 * Performance management from the launcher: log in, open the Performance Management tile and work the agreement
 * screens against the replacement server (emma's two agreements for the current review year, periods 11 and 12 of
 * contracts 1 and 2; mark is her manager). Check-ins go to period 11; emma rates period 12 and mark rates period 11,
 * so that no test finds a period another test has approved.
 */
class PerformanceManagementTest : AppTestBase() {

    @Before
    fun resetPm() {
        WebServicePerformanceManagement.INSTANCE = null
    }

    /** Opens the tile, lets the home drawer slide shut as the tile closes it, and waits for the list [listId] of the landing screen to fill. */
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
        val home = login()
        val agreements = openPm(home, R.id.rvMyAgreement)
        assertEquals(3, agreements.adapter!!.itemCount)
        val shown = texts(home)
        assertTrue(shown.toString(), shown.containsAll(listOf("First half", "Second half", "Summary", "Complete Self-Ratings")))
        assertEquals(null, home.findViewById<RecyclerView>(R.id.rvMyTeam).adapter)
        assertEquals(emptyList<String>(), idTexts(landing(home), "You", "Manager"))

        val manager = login(user = "mark", password = "mark-pass1")
        openPm(manager, R.id.rvMyTeam)
        assertTrue(texts(manager).contains("Emma Ndlovu"))
        assertEquals(emptyList<String>(), idTexts(landing(manager)))
    }

    /** The landing screen the tile shows on [home]. */
    private fun landing(home: Activity): View =
        (home as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

    /** The [nth] shown click target [id] in the rows of [list], laid out where a person can tap it. */
    private fun shownTarget(list: RecyclerView, id: Int, nth: Int = 0): View =
        allViews(list).filter { it.id == id && it.isShown && it.width > 0 && it.height > 0 }.getOrNull(nth)
            ?: throw AssertionError("no shown row target ${list.resources.getResourceEntryName(id)} #$nth")

    /**
     * Scrolls the landing so that [target] shows at its top, as a person brings a row into view, taps it and returns the
     * screen its row opens, built with the intent the app sent.
     */
    private fun open(home: Activity, target: View): Activity {
        val scroll = generateSequence(target.parent as? View) { it.parent as? View }.first { it is NestedScrollView }
        scroll.scrollTo(0, Rect().also { target.getDrawingRect(it); (scroll as ViewGroup).offsetDescendantRectToMyCoords(target, it) }.top)
        tap(target)
        return followStartedActivity(home) ?: throw AssertionError("the row opened no screen")
    }

    /** Lets the server's replies land and the screen animate until nothing has been left to do for a while. */
    private fun settleScreen() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 6 && System.currentTimeMillis() < end) {
            Thread.sleep(40)
            if (looper.isIdle) quiet++ else quiet = 0
            looper.idleFor(Duration.ofMillis(50))
        }
    }

    /** The item page [index] of a screen's horizontal pager, once the screen has settled on it. */
    private fun page(pager: RecyclerView, index: Int): View {
        settleScreen()
        return pager.findViewHolderForAdapterPosition(index)?.itemView ?: throw AssertionError("page $index is not shown")
    }

    /** Taps the row that shows [text] under [root], where the label shows. */
    private fun tapText(root: View, text: String) = tap(label(root, text))

    /** Taps Next and Continue in the dialog that asks before the page is saved. */
    private fun next(screen: Activity) {
        tap(screen.findViewById(R.id.tvNextButton))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvContinueButton))
    }

    /**
     * On the rating screen [rating], picks [choices] in the list [choiceList] of the item pages of [pager] in turn, going on
     * from each, then approves the ratings on the summary that follows; the screen closes.
     */
    private fun rateAndApprove(rating: Activity, pager: Int, choiceList: Int, choices: List<String>) {
        val pages = rating.findViewById<RecyclerView>(pager)
        for ((index, choice) in choices.withIndex()) {
            tapText(page(pages, index).findViewById(choiceList), choice)
            next(rating)
        }
        settleScreen()
        assertTrue(rating.findViewById<View>(R.id.tvApproveButton).isShown)
        tap(rating.findViewById(R.id.tvApproveButton))
        settleScreen()
        assertTrue(rating.isFinishing)
    }

    /** Asks the replacement server through the app's own PM web service and waits for the reply. */
    private fun <T> ask(call: (RemoteCallback<T?>) -> Unit): T {
        var reply: Any? = null
        call(object : RemoteCallback<T?>() {
            override fun onSuccess(data: T?) { reply = data }
            override fun onFailed(error: String?, errorCode: Int) { reply = AssertionError(error) }
            override fun onUnauthorized(error: String?) { reply = AssertionError(error) }
            override fun onUnExpectedError(errorCode: Int, error: String?) { reply = AssertionError(error) }
            override fun onFailure(call: Call<T?>, t: Throwable) { reply = t }
        })
        waitFor(what = "the server's reply") { reply != null }
        @Suppress("UNCHECKED_CAST")
        return (reply as? Throwable)?.let { throw it } ?: reply as T
    }

    /** Lets [drawer] slide to where it was sent: it moves in computeScroll, which a device's frames call and Robolectric's do not. */
    private fun slide(drawer: DrawerLayout) {
        repeat(40) {
            drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        settleScreen()
    }

    private fun step(screen: Activity) = screen.findViewById<TextView>(R.id.tvCheckInStepCount).text.toString()

    @Test
    fun myAgreementCheckInSavesTheCommentTypedOnAnItem() {
        val home = login()
        val checkIn = open(home, shownTarget(openPm(home, R.id.rvMyAgreement), R.id.rlCheckIn))
        assertTrue(checkIn is MyAgreementCheckInActivity)
        assertEquals(1, checkIn.intent.getIntExtra("contractId", 0))
        assertEquals(11, checkIn.intent.getIntExtra("contractPeriodsId", 0))

        // The first item shows emma's earlier comment and mark's check-in; she writes a new comment and goes on.
        val first = page(checkIn.findViewById(R.id.rvEmployeeCheckInMainRecycler), 0)
        assertTrue(first.findViewById<View>(R.id.rvHistoricalComments).isShown)
        assertTrue(first.findViewById<View>(R.id.rvManagerHistoricalCheckIn).isShown)
        assertEquals("Reach the quarterly target", first.findViewById<TextView>(R.id.tvKeyPerIndicatorDesc).text.toString())
        assertEquals(emptyList<String>(), idTexts(checkIn.window.decorView, "Edit last comment"))
        first.findViewById<EditText>(R.id.etComment).setText("The Acme order is signed")
        next(checkIn)
        settleScreen()
        assertEquals("2", step(checkIn))

        val saved = ask<ModelListContractPeriodSectionItemCheckInUserComments> {
            WebServicePerformanceManagement.getInstance().listContractPeriodSectionItemCheckInUserComments(1, 11, 111, it)
        }
        assertEquals("The Acme order is signed", saved.checkInUserComments.first().comment)
    }

    @Test
    fun checkInDrawerJumpsToTheItemTappedInIt() {
        val home = login()
        val checkIn = open(home, shownTarget(openPm(home, R.id.rvMyAgreement), R.id.rlCheckIn))
        val pager = checkIn.findViewById<RecyclerView>(R.id.rvEmployeeCheckInMainRecycler)
        page(pager, 0)
        val drawer = checkIn.findViewById<DrawerLayout>(R.id.drawer_layout)
        val items = checkIn.findViewById<RecyclerView>(R.id.drawer_recycler_view)
        tap(checkIn.findViewById(R.id.ivDrawerIcon))
        slide(drawer)
        assertTrue(drawer.isDrawerOpen(items))
        assertEquals(emptyList<String>(), idTexts(items))

        // The second section's group opens and its last item is the fifth page.
        tapText(items, "Stretch Goals")
        settleScreen()
        tapText(items, "Teamwork")
        slide(drawer)
        assertEquals("Teamwork", page(pager, 4).findViewById<TextView>(R.id.tvKeyPerIndicatorDesc).text.toString())
        assertEquals("5", step(checkIn))
        assertTrue(!drawer.isDrawerOpen(items))
    }

    @Test
    fun myAgreementSelfRatingRatesEachItemAndApprovesTheRatings() {
        val home = login()
        val rating = open(home, shownTarget(openPm(home, R.id.rvMyAgreement), R.id.rlRating, 1))
        assertTrue(rating is MyAgreementRatingActivity)
        assertEquals(2, rating.intent.getIntExtra("contractId", 0))
        assertEquals(12, rating.intent.getIntExtra("contractPeriodsId", 0))

        page(rating.findViewById(R.id.rvEmployeeRatingMainRecycler), 0)
        assertEquals(emptyList<String>(), idTexts(rating.window.decorView))
        rateAndApprove(rating, R.id.rvEmployeeRatingMainRecycler, R.id.rvSelfRating, listOf("Achieved", "Exceeded"))

        val saved = ask<ModelGetContractPeriodRatingDetails> {
            WebServicePerformanceManagement.getInstance().getContractPeriodRatingDetails(2, 12, 3, it)
        }
        assertEquals(true, saved.userScoreApproved)
        assertEquals("0.7", saved.userScoreAsString)
    }

    @Test
    fun managerCheckInRecordsTheRatingAndCommentsOnATeamMembersItem() {
        val home = login(user = "mark", password = "mark-pass1")
        val checkIn = open(home, shownTarget(openPm(home, R.id.rvMyTeam), R.id.rlCheckIn))
        assertTrue(checkIn is ManagerCheckInActivity)
        assertEquals(1, checkIn.intent.getIntExtra("contractId", 0))
        assertEquals(11, checkIn.intent.getIntExtra("contractPeriodsId", 0))
        assertEquals("Emma Ndlovu", checkIn.findViewById<TextView>(R.id.tvUsername).text.toString())

        val first = page(checkIn.findViewById(R.id.rvManagerCheckInMainRecycler), 0)
        assertTrue(first.findViewById<View>(R.id.rvManagerHistoricalCheckIn).isShown)
        assertEquals(emptyList<String>(), idTexts(checkIn.window.decorView, "Rating", "Edit last comment"))
        tapText(first.findViewById(R.id.rvRatingType), "Exceeded")
        first.findViewById<EditText>(R.id.etComment).setText("Ahead of the quarterly target")
        first.findViewById<EditText>(R.id.etPrivateComments).setText("Ready for key accounts")
        next(checkIn)
        settleScreen()
        assertEquals("2", step(checkIn))

        val latest = ask<ListContractPeriodSectionItemCheckIns> {
            WebServicePerformanceManagement.getInstance().listContractPeriodSectionItemCheckIns(1, 11, 111, it)
        }.checkIns.first()
        assertEquals("Ahead of the quarterly target", latest.comment)
        assertEquals("Ready for key accounts", latest.privateComment)
        assertEquals(4, latest.ratingScaleId)
    }

    @Test
    fun managerCheckInCommentsStayOnTheItemTheyAreTypedOn() {
        val home = login(user = "mark", password = "mark-pass1")
        val checkIn = open(home, shownTarget(openPm(home, R.id.rvMyTeam), R.id.rlCheckIn))
        val pager = checkIn.findViewById<RecyclerView>(R.id.rvManagerCheckInMainRecycler)
        val first = page(pager, 0)
        first.findViewById<EditText>(R.id.etComment).setText("Ahead of the quarterly target")
        first.findViewById<EditText>(R.id.etPrivateComments).setText("Ready for key accounts")
        // The next item slides into view before Mark goes on: its fields hold nothing typed on the first.
        pager.scrollBy(pager.width, 0)
        val second = page(pager, 1)
        assertEquals("", second.findViewById<EditText>(R.id.etComment).text.toString().trim())
        assertEquals("", second.findViewById<EditText>(R.id.etPrivateComments).text.toString().trim())
    }

    @Test
    fun myAgreementCheckInCommentStaysOnTheItemItIsTypedOn() {
        val home = login()
        val checkIn = open(home, shownTarget(openPm(home, R.id.rvMyAgreement), R.id.rlCheckIn))
        val pager = checkIn.findViewById<RecyclerView>(R.id.rvEmployeeCheckInMainRecycler)
        page(pager, 0).findViewById<EditText>(R.id.etComment).setText("Ahead of the quarterly target")
        pager.scrollBy(pager.width, 0)
        assertEquals("", page(pager, 1).findViewById<EditText>(R.id.etComment).text.toString().trim())
    }

    @Test
    fun managerRatingRatesEachItemAndApprovesTheRatings() {
        val home = login(user = "mark", password = "mark-pass1")
        val rating = open(home, shownTarget(openPm(home, R.id.rvMyTeam), R.id.rlRating))
        assertTrue(rating is ManagerRatingActivity)
        assertEquals(1, rating.intent.getIntExtra("contractId", 0))
        assertEquals(11, rating.intent.getIntExtra("contractPeriodsId", 0))

        page(rating.findViewById(R.id.rvManagerRatingMainRecycler), 0)
        assertEquals(emptyList<String>(), idTexts(rating.window.decorView, "Rating"))
        rateAndApprove(rating, R.id.rvManagerRatingMainRecycler, R.id.rvManagerRating, List(5) { "Achieved" })

        val saved = ask<ModelGetContractPeriodRatingDetails> {
            WebServicePerformanceManagement.getInstance().getContractPeriodRatingDetails(1, 11, 3, it)
        }
        assertEquals(true, saved.managerScoreApproved)
        assertEquals("0.6", saved.managerScoreAsString)
    }

    @Test
    fun managerRatingSavesTheCommentTypedOnAnItemAfterALookBackAtTheFirst() = onOwnServer {
        val mark = login(user = "mark", password = "mark-pass1")
        val rating = open(mark, shownTarget(openPm(mark, R.id.rvMyTeam), R.id.rlRating))
        val pages = rating.findViewById<RecyclerView>(R.id.rvManagerRatingMainRecycler)
        val given = listOf("Target met" to "Achieved", "Five new accounts" to "Achieved", "Induction done" to "Exceeded")
        for ((index, choice) in given.withIndex()) {
            val item = page(pages, index)
            tapText(item.findViewById(R.id.rvManagerRating), choice.second)
            item.findViewById<EditText>(R.id.etComment).setText(choice.first)
            // On the third item Mark swipes back to read the first one again, then returns to it.
            if (index == 2) {
                pages.scrollBy(-2 * pages.width, 0)
                settleScreen()
                pages.scrollBy(2 * pages.width, 0)
            }
            next(rating)
        }
        settleScreen()

        val saved = ask<ModelListContractPeriodSectionItems> {
            WebServicePerformanceManagement.getInstance().listContractPeriodSectionItems(1, 11, 1, true, it)
        }.items.flatMap { it.items }.flatMap { it.items }
        assertEquals(given, saved.map { it.managerCommentRating to it.managerRatingScale?.name })
    }

    @Test
    fun selfRatingHeaderShowsTheSavedScoreOnTheRatingScaleWhenTheScreenOpensAgain() = onOwnServer {
        val emma = login()
        val agreements = openPm(emma, R.id.rvMyAgreement)
        val rating = open(emma, shownTarget(agreements, R.id.rlRating, 1))
        tapText(page(rating.findViewById(R.id.rvEmployeeRatingMainRecycler), 0).findViewById(R.id.rvSelfRating), "Achieved")
        next(rating)
        settleScreen()
        // One item rated Achieved (3) on a scale up to 5: the header shows 3.00, and shows it again when she comes back.
        assertEquals(String.format("%.2f", 3.0), rating.findViewById<TextView>(R.id.tvRatingStepCount).text.toString())
        tap(rating.findViewById(R.id.back_button))
        back(emma, rating)
        val again = open(emma, shownTarget(agreements, R.id.rlRating, 1))
        page(again.findViewById(R.id.rvEmployeeRatingMainRecycler), 0)
        assertEquals(String.format("%.2f", 3.0), again.findViewById<TextView>(R.id.tvRatingStepCount).text.toString())
    }

    /** Back on [home] from [screen], which has closed: the landing, paused while the screen showed, resumes and settles. */
    private fun back(home: Activity, screen: Activity) {
        assertTrue(screen.isFinishing)
        reflector(ActivityReflector::class.java, home).performPause()
        reflector(ActivityReflector::class.java, home).performResume(false, "back")
        settleScreen()
    }

    /** On a server of its own: it needs a period that both emma and mark approve, while the other tests approve emma's side of period 12 and mark's side of period 11 on the shared one. */
    @Test
    fun managerGivesAndApprovesTheFinalRatingsOfAPeriodBothApproved() = onOwnServer {
        // Each rating screen that closes leaves the landing showing the stage it saved, without opening the tile again.
        val emma = login()
        val self = open(emma, shownTarget(openPm(emma, R.id.rvMyAgreement), R.id.rlRating, 1))
        rateAndApprove(self, R.id.rvEmployeeRatingMainRecycler, R.id.rvSelfRating, listOf("Achieved", "Exceeded"))
        back(emma, self)
        assertTrue(texts(emma).toString(), texts(emma).contains("Completed the Ratings"))

        // With both sides approved, period 12's row offers the final rating instead.
        val mark = login(user = "mark", password = "mark-pass1")
        val team = openPm(mark, R.id.rvMyTeam)
        val rating = open(mark, shownTarget(team, R.id.rlRating, 1))
        rateAndApprove(rating, R.id.rvManagerRatingMainRecycler, R.id.rvManagerRating, listOf("Achieved", "Achieved"))
        back(mark, rating)
        val final = open(mark, shownTarget(team, R.id.rlFinalRating))
        assertEquals(12, final.intent.getIntExtra("contractPeriodsId", 0))
        assertEquals("Approve Final Ratings", final.findViewById<TextView>(R.id.tvApproveButton).text.toString())
        assertTrue(page(final.findViewById(R.id.rvManagerRatingMainRecycler), 0).findViewById<View>(R.id.rvFinalRating).isShown)
        assertEquals(emptyList<String>(), idTexts(final.window.decorView, "Rating"))
        rateAndApprove(final, R.id.rvManagerRatingMainRecycler, R.id.rvFinalRating, listOf("Exceeded", "Outstanding"))

        // The summary row shows the final score of the period: 4 and 5 on two items of equal weight.
        back(mark, final)
        assertTrue(texts(mark).toString(), texts(mark).contains("4.5"))
    }
}
