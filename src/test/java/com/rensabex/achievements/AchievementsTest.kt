package com.rensabex.achievements

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.activity.login.LoginActivity
import com.rensabex.fragments.achievements.LeaderboardFragment
import com.rensabex.fragments.achievements.MyAchievementsFragment
import com.rensabex.fragments.achievements.badges.BadgesFragment
import com.rensabex.fragments.achievements.courses.CoursesFragment
import com.rensabex.fragments.achievements.programmes.ProgrammesFragment
import com.rensabex.fragments.achievements.qualifications.QualificationsFragment
import com.rensabex.fragments.achievements.units.UnitsFragment
import com.rensabex.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The My Achievements jobs from the launcher: log in, tap the tile, and work its tabs against the replacement server
 * (emma: 120 points, Bronze level, badge "First steps"; mark: 340 points and a completed assessment).
 */
class AchievementsTest : AppTestBase() {

    private val db get() = SignifyApp.getInstance().appDatabase()

    /** The home screen with My Achievements opened, once the tile's refresh has stored what the server answers. */
    private fun openAchievements(home: NewHomeActivity = login() as NewHomeActivity): Pair<NewHomeActivity, MyAchievementsFragment> {
        openTile(home, "My Achievements")
        var achievements: MyAchievementsFragment? = null
        waitFor(what = "the achievement tabs") {
            achievements = home.supportFragmentManager.fragments.filterIsInstance<MyAchievementsFragment>().firstOrNull { it.isResumed }
            achievements != null
        }
        return home to achievements!!
    }

    /** Turns the pager to tab [index] (without the swipe animation) and returns its page once it is resumed. */
    private inline fun <reified F : Fragment> tab(parent: MyAchievementsFragment, index: Int): F {
        parent.requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(index, false)
        var page: F? = null
        waitFor(what = "tab $index") {
            page = parent.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
            page != null
        }
        return page!!
    }

    private fun shown(root: View) = allViews(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    @Test
    fun tabsShowAndTheRefreshStoresTheAchievements() {
        // mark has a completed assessment, which the server lists among his achievements
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra(Constant.getInstance()!!.DRAWER_OPEN, true)).setup().get()
        login.findViewById<EditText>(R.id.edtCompanyKey).setText(COMPANY_KEY)
        login.findViewById<EditText>(R.id.edtUsername).setText("mark")
        login.findViewById<EditText>(R.id.edtPasssword).setText("mark-pass1")
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitFor(what = "the home screen") { shadowOf(login).peekNextStartedActivity() != null }
        val (_, achievements) = openAchievements(followStartedActivity(login) as NewHomeActivity)

        val tabs = achievements.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Leaderboards", "Badges", "Courses", "Qualifications", "Programmes", "Units"),
            (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        waitFor(what = "the stored achievements") { db.myAchievementsDao()!!.allMyAchievements.any { it.title == "Product knowledge" } }
    }

    @Test
    fun badgesTabShowsTheTrainingLevelGroupsAndBadges() {
        val (_, achievements) = openAchievements()
        val badges = tab<BadgesFragment>(achievements, 1)
        waitFor(what = "the training level, badges and groups") {
            badges.tvBadgeLevel!!.text.toString() == "Bronze" && shown(badges.requireView()).contains("First steps") &&
                db.groupsDao()!!.allGroups.map { it.title } == listOf("Company", "My team")
        }
        assertEquals(View.VISIBLE, badges.relMasterInfo.visibility)
    }

    @Test
    fun leaderboardTabRanksTheCompanyByPoints() {
        val (_, achievements) = openAchievements()
        val leaderboard = tab<LeaderboardFragment>(achievements, 0)
        val list = allViews(leaderboard.requireView()).filterIsInstance<RecyclerView>().single()
        waitFor(what = "the leaderboard rows") { list.adapter!!.itemCount == 2 }
        /** Name, rank and score of row [position], scrolled into view. */
        fun row(position: Int): List<String> {
            list.scrollToPosition(position)
            waitFor(what = "row $position") { list.findViewHolderForAdapterPosition(position) != null }
            val item = list.findViewHolderForAdapterPosition(position)!!.itemView
            return listOf(R.id.tv_name, R.id.tv_seq_count, R.id.tv_trophy_count).map { item.findViewById<TextView>(it).text.toString() }
        }
        assertEquals(listOf("Mark Peters", "1", "340"), row(0))
        assertEquals(listOf("You", "2", "120"), row(1))
    }

    /**
     * Opens My Achievements twice (the tabs read what the first visit's refresh stored), selects tab [index], checks
     * it lists every stored achievement of [type], and taps the first row, whose details dialog shows its title.
     */
    private inline fun <reified F : Fragment> tabListsAndOpens(index: Int, type: String) {
        val (home, first) = openAchievements()
        waitFor(what = "stored $type achievements") { db.myAchievementsDao()!!.getAchievements(type).isNotEmpty() }
        openTile(home, "My Achievements")
        var achievements: MyAchievementsFragment? = null
        waitFor(what = "the reopened tabs") {
            achievements = home.supportFragmentManager.fragments.filterIsInstance<MyAchievementsFragment>().firstOrNull { it !== first && it.isResumed }
            achievements != null
        }
        val stored = db.myAchievementsDao()!!.getAchievements(type)
        val page = tab<F>(achievements!!, index)
        val list = allViews(page.requireView()).filterIsInstance<RecyclerView>().first()
        waitFor(what = "the rows of tab $index") { list.adapter!!.itemCount == stored.size && list.childCount > 0 }
        list.getChildAt(0).performClick()
        // Looked for among all shown dialogs: a refresh's loading dialog may come and go after the details dialog.
        waitFor(what = "the details dialog") {
            ShadowDialog.getShownDialogs().any { it.isShowing && shown(it.window!!.decorView).contains(stored[0].title) }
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
