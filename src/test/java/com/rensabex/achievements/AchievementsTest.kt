package com.rensabex.achievements

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.fragments.achievements.LeaderboardFragment
import com.rensabex.fragments.achievements.MyAchievementsFragment
import com.rensabex.fragments.achievements.badges.BadgesFragment
import com.rensabex.fragments.achievements.courses.CoursesFragment
import com.rensabex.fragments.achievements.programmes.ProgrammesFragment
import com.rensabex.fragments.achievements.qualifications.QualificationsFragment
import com.rensabex.fragments.achievements.units.UnitsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * The My Achievements jobs from the launcher: log in, tap the tile, and work its tabs against the replacement server
 * (emma: 120 points, Bronze level, badge "First steps", the course "Leading Teams" in progress; mark: 340 points, a completed
 * assessment, and a certificate in each list tab).
 */
class AchievementsTest : AppTestBase() {

    /**
     * A getter, so each use reads the current test's application rather than one kept from when
     * the class was built.
     */
    private val db get() = SignifyApp.getInstance().appDatabase()

    /** The home screen with My Achievements opened, once the tile's refresh has stored what the server answers. */
    private fun openAchievements(home: NewHomeActivity = login() as NewHomeActivity): Pair<NewHomeActivity, MyAchievementsFragment> {
        openTile(home, "My Achievements")
        var achievements: MyAchievementsFragment? = null
        waitFor(what = "the achievement tabs") {
            // Only a resumed fragment counts, so one still listed while it is added or removed is
            // not taken.
            achievements = home.supportFragmentManager.fragments.filterIsInstance<MyAchievementsFragment>().firstOrNull { it.isResumed }
            achievements != null
        }
        return home to achievements!!
    }

    /** Turns the pager to tab [index] (without the swipe animation) and returns its page once it is resumed. */
    private inline fun <reified F : Fragment> tab(parent: MyAchievementsFragment, index: Int): F {
        // With false the page switches at once, with no smooth scroll waiting on frames that are
        // never drawn.
        parent.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
        var page: F? = null
        waitFor(what = "tab $index") {
            // Pages are children of the parent's fragment manager. Those off screen are kept below
            // resumed, so only the selected page matches.
            page = parent.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
            page != null
        }
        return page!!
    }

    /**
     * Unlike texts(), this keeps blank texts and looks only under root.
     */
    private fun shown(root: View) = allViews(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the toolbar's action icon [id] as a person does. */
    private fun tapAction(home: NewHomeActivity, id: Int) {
        var icon: View? = null
        waitFor(what = "the toolbar action") {
            // Only a shown ActionMenuItemView with the id counts, so a menu item that is hidden or
            // in the overflow is not tapped.
            icon = allViews(home.window.decorView).firstOrNull { it.id == id && it.javaClass.simpleName == "ActionMenuItemView" && it.isShown }
            icon != null
        }
        tap(icon!!)
    }

    /** The shown dialog whose window holds a view [id]. */
    private fun dialogWith(id: Int): View {
        var found: View? = null
        waitFor(what = "the dialog") {
            // The last matching dialog is taken: a loader or an earlier dialog may also be listed
            // as shown.
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findViewById<View>(id) != null }?.window?.decorView
            found != null
        }
        return found!!
    }

    @Test
    fun tabsShowAndTheRefreshStoresTheAchievements() {
        // mark has a completed assessment, which the server lists among his achievements
        val (_, achievements) = openAchievements(login(user = "mark", password = "mark-pass1") as NewHomeActivity)

        val tabs = achievements.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Leaderboards", "Badges", "Courses", "Qualifications", "Programmes", "Units"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        assertEquals(emptyList<String>(), idTexts(achievements.requireView()))
        // The refresh stores in the background, so this waits until mark's completed assessment
        // has reached the database.
        waitFor(what = "the stored achievements") { db.myAchievementsDao()!!.allMyAchievements.any { it.title == "Product knowledge" } }
    }

    @Test
    fun badgesTabShowsTheTrainingLevelGroupsAndBadges() {
        val (home, achievements) = openAchievements()
        val badges = tab<BadgesFragment>(achievements, 1)
        waitFor(what = "the training level, badges and groups") {
            // The level, the badge row and the stored group titles (in this order) may arrive at
            // different times, so all three are waited for together.
            badges.tvBadgeLevel!!.text.toString() == "Bronze" && shown(badges.requireView()).contains("First steps") &&
                db.groupsDao()!!.allGroups.map { it.title } == listOf("Company", "My team")
        }
        assertEquals(View.VISIBLE, badges.relMasterInfo.visibility)
        assertEquals(emptyList<String>(), idTexts(badges.requireView()))

        // the search icon opens the search bar, whose text filters the badges by title
        tapAction(home, R.id.action_search_badge)
        // single() fails when the search bar holds no EditText or more than one.
        val search = allViews(home.searchView!!).filterIsInstance<EditText>().single()
        assertTrue(search.isShown)
        // "gold" matches no badge title, so the empty text must show.
        search.setText("gold")
        waitFor(what = "no badge found") { !shown(badges.requireView()).contains("First steps") }
        assertTrue(shown(badges.requireView()).contains(badges.getString(R.string.no_badges)))
        search.setText("first")
        waitFor(what = "the badge found") { shown(badges.requireView()).contains("First steps") }
        assertEquals(View.GONE, badges.linearNoBadge!!.visibility)
    }

    @Test
    fun leaderboardTabRanksTheCompanyByPoints() {
        val (_, achievements) = openAchievements()
        val leaderboard = tab<LeaderboardFragment>(achievements, 0)
        val list = allViews(leaderboard.requireView()).filterIsInstance<RecyclerView>().single()
        // Two rows: mark and emma, the only seeded users with points.
        waitFor(what = "the leaderboard rows") { list.adapter!!.itemCount == 2 }
        /** Name, rank and score of row [position], scrolled into view. */
        fun row(position: Int): List<String> {
            list.scrollToPosition(position)
            waitFor(what = "row $position") { list.findViewHolderForAdapterPosition(position) != null }
            val item = list.findViewHolderForAdapterPosition(position)!!.itemView
            return listOf(R.id.tv_name, R.id.tv_seq_count, R.id.tv_trophy_count).map { item.findViewById<TextView>(it).text.toString() }
        }
        // Rows rank by points, 340 above 120, and the signed-in user's own row reads "You".
        assertEquals(listOf("Mark Peters", "1", "340"), row(0))
        assertEquals(listOf("You", "2", "120"), row(1))
        assertEquals(emptyList<String>(), idTexts(leaderboard.requireView()))
    }

    /** Opens My Achievements twice (the tabs read what the first visit's refresh stored, here of [type]). */
    private fun reopenedAchievements(home: NewHomeActivity, type: String): MyAchievementsFragment {
        val (_, first) = openAchievements(home)
        // The second visit reads what was stored, so the first visit's refresh must have stored
        // some of this type first.
        waitFor(what = "stored $type achievements") { db.myAchievementsDao()!!.getAchievements(type).isNotEmpty() }
        openTile(home, "My Achievements")
        var achievements: MyAchievementsFragment? = null
        waitFor(what = "the reopened tabs") {
            // The first visit's fragment may still be listed as resumed for a moment, so it is
            // left out by identity.
            achievements = home.supportFragmentManager.fragments.filterIsInstance<MyAchievementsFragment>().firstOrNull { it !== first && it.isResumed }
            achievements != null
        }
        return achievements!!
    }

    /** The list of the tab [page], once it shows the [stored] rows. */
    private fun rowsOf(page: Fragment, stored: Int): RecyclerView {
        val list = allViews(page.requireView()).filterIsInstance<RecyclerView>().first()
        // childCount > 0 makes sure rows are laid out, and not only counted, before a row is
        // tapped.
        waitFor(what = "the rows of the tab") { list.adapter!!.itemCount == stored && list.childCount > 0 }
        return list
    }

    /**
     * Selects tab [index] of the reopened tabs, checks it lists every stored achievement of [type], and taps the first
     * row, whose details dialog shows its title.
     */
    private inline fun <reified F : Fragment> tabListsAndOpens(index: Int, type: String) {
        val achievements = reopenedAchievements(login() as NewHomeActivity, type)
        val stored = db.myAchievementsDao()!!.getAchievements(type)
        val list = rowsOf(tab<F>(achievements, index), stored.size)
        assertEquals(emptyList<String>(), idTexts(list))
        tap(list.getChildAt(0))
        // Looked for among all shown dialogs: a refresh's loading dialog may come and go after the details dialog.
        var details: View? = null
        waitFor(what = "the details dialog") {
            details = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && shown(it.window!!.decorView).contains(stored[0].title) }?.window?.decorView
            details != null
        }
        assertEquals(emptyList<String>(), idTexts(details!!))
    }

    /** The course names the courses list shows. */
    private fun courseNames(list: RecyclerView): List<String> =
        allViews(list).filter { it.id == R.id.tv_courses_name && it.isShown }.map { (it as TextView).text.toString() }

    /** Taps the calendar icon [icon] of the filter dialog [filter] and picks the day [daysFromToday] away. */
    private fun pickDay(filter: View, icon: Int, daysFromToday: Int) {
        tap(filter.findViewById(icon))
        // a loader of the home screen's sync may show after it
        val picker = ShadowDialog.getShownDialogs().filterIsInstance<DatePickerDialog>().last()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        // Calendar.MONTH counts from 0, as updateDate does, so it passes unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun coursesFilterNarrowsByTextAndDatesAndClears() {
        val home = login() as NewHomeActivity
        val achievements = reopenedAchievements(home, "Course")
        val stored = db.myAchievementsDao()!!.getAchievements("Course")
        val page = tab<CoursesFragment>(achievements, 2)
        val list = rowsOf(page, stored.size)

        // "Leading Teams" (opened 4 days ago, edited 5 days ago) is within the last six days
        tapAction(home, R.id.action_sort_course)
        var filter = dialogWith(R.id.btn_search)
        assertEquals(emptyList<String>(), idTexts(filter, "Search"))
        filter.findViewById<EditText>(R.id.et_search).setText("lead")
        // Six days ago to today takes in the course opened 4 days ago and edited 5 days ago.
        pickDay(filter, R.id.iv_from_date_calendar, -6)
        pickDay(filter, R.id.iv_to_date_calendar, 0)
        tap(filter.findViewById(R.id.btn_search))
        waitFor(what = "the narrowed list") { courseNames(list) == listOf("Leading Teams") }

        // no course started after today
        tapAction(home, R.id.action_sort_course)
        filter = dialogWith(R.id.btn_search)
        // From tomorrow, no course qualifies and the list must empty.
        pickDay(filter, R.id.iv_from_date_calendar, 1)
        tap(filter.findViewById(R.id.btn_search))
        waitFor(what = "no course") { list.adapter!!.itemCount == 0 }
        assertTrue(shown(page.requireView()).contains(page.getString(R.string.no_courses_found)))

        // Clear brings every course back
        tapAction(home, R.id.action_sort_course)
        filter = dialogWith(R.id.btn_clear)
        tap(filter.findViewById(R.id.btn_clear))
        waitFor(what = "every course") { list.adapter!!.itemCount == stored.size && courseNames(list).isNotEmpty() }
        // The dialog stays open after Clear, so its emptied from date is read here before iv_close
        // shuts it.
        assertEquals("", filter.findViewById<EditText>(R.id.et_from_date).text.toString())
        tap(filter.findViewById(R.id.iv_close))
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.linear_no_course).visibility)
    }

    @Test
    fun onlyTheCoursesTabShowsSort() {
        val (home, achievements) = openAchievements()
        for (index in 1..5) {
            when (index) {
                1 -> tab<BadgesFragment>(achievements, index)
                2 -> tab<CoursesFragment>(achievements, index)
                3 -> tab<QualificationsFragment>(achievements, index)
                4 -> tab<ProgrammesFragment>(achievements, index)
                else -> tab<UnitsFragment>(achievements, index)
            }
            // the toolbar's shown action icons (the Courses tab's Sort opens its filter: coursesFilterNarrowsByTextAndDatesAndClears)
            val expected = if (index == 2) listOf("Search", "Sort") else listOf("Search")
            waitFor(what = "tab $index's toolbar actions") {
                allViews(home.window.decorView).filter { it is ActionMenuItemView && it.isShown }
                    .map { (it as ActionMenuItemView).itemData.title.toString() } == expected
            }
        }
    }

    @Test
    fun aCertificateOpensInAViewerFromEachListTab() {
        val home = login(user = "mark", password = "mark-pass1") as NewHomeActivity
        val achievements = reopenedAchievements(home, "Unit")
        // Activities started before now are dropped, so the first one the waits below see is a
        // certificate's chooser.
        shadowOf(home).clearNextStartedActivities()
        for ((index, type) in listOf(2 to "Course", 3 to "Qualification", 4 to "Programme", 5 to "Unit")) {
            val stored = db.myAchievementsDao()!!.getAchievements(type)
            val page = when (index) {
                2 -> tab<CoursesFragment>(achievements, index)
                3 -> tab<QualificationsFragment>(achievements, index)
                4 -> tab<ProgrammesFragment>(achievements, index)
                else -> tab<UnitsFragment>(achievements, index)
            }
            // The first stored row of the type with a certificate URL is used. first throws when
            // the type has none.
            val title = stored.first { !it.certificateUrl.isNullOrEmpty() }.title!!
            var name: View? = null
            waitFor(what = "the $type row") {
                name = allViews(page.requireView()).firstOrNull { it is TextView && it.isShown && it.text.toString() == title }
                name != null
            }
            tap(name!!)
            val details = dialogWith(R.id.linear_certificate)
            val label = details.findViewById<TextView>(R.id.ctCertificate)
            assertEquals(home.getString(R.string.download_certificate), label.text.toString())
            tap(label)
            // the certificate is downloaded, then offered to a PDF viewer
            var chooser: Intent? = null
            waitFor(what = "the $type certificate's viewer") {
                // nextStartedActivity takes the intent off the list, so the next tab waits for its
                // own chooser and not this one.
                chooser = shadowOf(home).nextStartedActivity
                chooser != null
            }
            assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
            @Suppress("DEPRECATION")
            assertEquals("application/pdf", chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        }
    }

    @Test
    fun coursesTabListsAndOpensTheStoredCourses() = tabListsAndOpens<CoursesFragment>(2, "Course")

    @Test
    fun qualificationsTabListsAndOpensTheStoredQualifications() = tabListsAndOpens<QualificationsFragment>(3, "Qualification")

    @Test
    fun programmesTabListsAndOpensTheStoredProgrammes() = tabListsAndOpens<ProgrammesFragment>(4, "Programme")

    @Test
    fun unitsTabListsAndOpensTheStoredUnits() = tabListsAndOpens<UnitsFragment>(5, "Unit")
}
