package com.rensabex.pathway

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.tabs.TabLayout
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.SubMyTrainingRequirementActivityNew
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The "Tabs" pathway screen (NewPathwayActivity) as emma reaches it: the "Company training" requirement
 * (opened by the portal with these extras) lists "Company Induction", whose steps are fetched and then shown as tabs.
 */
class TabsPathwayTest : AppTestBase() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(list: RecyclerView): List<View> {
        idle()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun shows(view: View, text: String) = allViews(view).any { (it as? TextView)?.text?.toString() == text }

    /**
     * Opens "Company training" from the portal as a person does (learning portal tile, category "training", the
     * requirement's row), taps "Company Induction" there, waits for its steps and the welcome-back dialog, taps [button].
     */
    private fun openInduction(button: Int = R.id.btnContinue): NewPathwayActivity {
        val home = login() as AppCompatActivity
        openTile(home, "Learning Portal")
        val portal = home.supportFragmentManager.findFragmentById(R.id.container) as LearningPortalFragmentNew
        val sections = portal.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor(what = "the portal's categories") { rows(sections).any { shows(it, "Onboarding") } }
        portal.requireView().findViewById<View>(R.id.ll_choose_category).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView().findViewById<RadioButton>(R.id.rb_training).performClick()
        waitFor(what = "the requirements") { rows(sections).any { shows(it, "Company training") } }
        val section = rows(sections).first { shows(it, "Company training") }
        allViews(section).first { it !== section && it.parent is RecyclerView && shows(it, "Company training") }
            .findViewById<View>(R.id.ll_item).performClick()
        val requirement = followStartedActivity(home) as SubMyTrainingRequirementActivityNew
        val list = requirement.findViewById<RecyclerView>(R.id.rv_elearning)
        waitFor(what = "the requirement's pathways") { rows(list).any { shows(it, "Company Induction") } }
        rows(list).first { shows(it, "Company Induction") }.performClick()
        waitFor(what = "the welcome-back dialog") {
            idle()
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { d ->
                d.isShowing && runCatching { d.getCustomView().findViewById<View>(button) }.getOrNull() != null
            } == true
        }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView().findViewById<View>(button).performClick()
        val pathway = followStartedActivity(requirement) as NewPathwayActivity
        // The screen lays out its steps once its loader has shown for three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()
        return pathway
    }

    private fun tabTitles(pathway: NewPathwayActivity): List<String> {
        val tabs = pathway.findViewById<TabLayout>(R.id.tabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
    }

    @Test
    fun openingAPathwayLoadsItsStepsAsTabs() {
        val pathway = openInduction()
        assertEquals(4, SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepDetails(101)!!.size)
        assertEquals("Company Induction", pathway.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertEquals(
            listOf("Welcome letter", "Our story", "Values walkthrough", "Induction certificate", pathway.getString(R.string.end_of_pathway)),
            tabTitles(pathway)
        )
        assertTrue(!pathway.isFinishing)
    }
}
