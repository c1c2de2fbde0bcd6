package com.rensabex.pathway

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.tabs.TabLayout
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.SubMyTrainingRequirementActivityNew
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The pathway jobs in the "Indicators" form (PathwayActivity): emma's company training lists "Health and Safety"
 * (pathway 102: the learning guide "Safety guide", the online assessment "Safety quiz", the comment "Your thoughts").
 */
class IndicatorsPathwayTest : AppTestBase() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(list: RecyclerView): List<View> {
        idle()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(list: RecyclerView, title: String): View? =
        rows(list).firstOrNull { r -> allViews(r).any { (it as? TextView)?.text?.toString() == title } }

    /**
     * From the portal's "training" category opens "Company training" (SubMyTrainingRequirementActivityNew), taps
     * "Health and Safety" and continues into its PathwayActivity.
     */
    private fun openPathway(): PathwayActivity {
        val home = login() as AppCompatActivity
        openTile(home, "Learning Portal")
        val portal = home.supportFragmentManager.findFragmentById(R.id.container) as LearningPortalFragmentNew
        val requirements = portal.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor(what = "the portal's courses") { row(requirements, "Onboarding") != null }
        portal.requireView().findViewById<View>(R.id.ll_choose_category).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView().findViewById<RadioButton>(R.id.rb_training).performClick()
        waitFor(what = "the requirements") { row(requirements, "Company training") != null }
        val group = row(requirements, "Company training")!!
        allViews(group).first { item ->
            item !== group && item.parent is RecyclerView &&
                allViews(item).any { (it as? TextView)?.text?.toString() == "Company training" }
        }.findViewById<View>(R.id.ll_item).performClick()
        val training = followStartedActivity(home) as SubMyTrainingRequirementActivityNew
        val list = training.findViewById<RecyclerView>(R.id.rv_elearning)
        waitFor(what = "the pathway row") { row(list, "Health and Safety") != null }
        row(list, "Health and Safety")!!.performClick()
        // Steps last edited, system steps, then the user's progress; the welcome-back dialog closes the chain.
        waitFor(what = "the continue dialog") {
            idle()
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { d ->
                d.isShowing && runCatching { d.getCustomView().findViewById<View>(R.id.btnContinue) }.getOrNull() != null
            } == true
        }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView().findViewById<View>(R.id.btnContinue).performClick()
        val pathway = followStartedActivity(training) as PathwayActivity
        // The screen builds its cards from the stored steps three seconds after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return pathway
    }

    private fun text(activity: PathwayActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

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
    }
}
