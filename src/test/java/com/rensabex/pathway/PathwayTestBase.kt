package com.rensabex.pathway

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.AppTestBase
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.SubMyTrainingRequirementActivityNew
import com.rensabex.fragments.learningportal.LearningPortalFragmentNew
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The way to a pathway screen that the pathway tests share: portal → training requirement → pathway. */
abstract class PathwayTestBase : AppTestBase() {

    /**
     * Runs main-looper work that is already due, without moving the clock forward.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The rows of [list], laid out on a tall screen so that every row is built. */
    protected fun rows(list: RecyclerView): List<View> {
        idle()
        // measure(0, 0) passes unspecified specs; the 4000 px layout is what makes the list build
        // a view for every row that fits.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Only rows the list has laid out are returned, so a row below 4000 px would be missed.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Matches the whole text of a TextView anywhere under [v], not a part of it.
     */
    protected fun hasText(v: View, text: String) = allViews(v).any { (it as? TextView)?.text?.toString() == text }

    /**
     * Gives null while the row is not yet bound, which is what the waits poll on.
     */
    protected fun row(list: RecyclerView, title: String): View? = rows(list).firstOrNull { hasText(it, title) }

    /**
     * Opens the training requirement [requirement] from the portal as a person does (learning portal tile, category
     * "training", the requirement's row) and returns the list of its pathways.
     */
    protected fun openRequirement(requirement: String): SubMyTrainingRequirementActivityNew {
        // The cast is needed for supportFragmentManager, which finds the portal fragment.
        val home = login() as AppCompatActivity
        openTile(home, "Learning Portal")
        val portal = home.supportFragmentManager.findFragmentById(R.id.container) as LearningPortalFragmentNew
        val sections = portal.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The portal has shown and stored the courses it opened with (the requirement lists bind them).
        waitFor(what = "the portal's courses") {
            row(sections, "Onboarding") != null && SignifyApp.instance.appDatabase().allCoursesDao()!!.numberOfRows > 0
        }
        // The type field opens a dialog; its training radio button switches the sections to
        // training requirements.
        tap(portal.requireView().findViewById(R.id.tv_type))
        tap((ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView().findViewById<RadioButton>(R.id.rb_training))
        // The requirement's row sits in its section's list (the course list before it may show a category of that name).
        fun requirementRow() = rows(sections).flatMap { s -> allViews(s).filter { it !== s && it.parent is RecyclerView && hasText(it, requirement) } }
        // Rows bind after the server answers, so the list is rebuilt on each poll until the
        // requirement appears.
        waitFor(what = "the requirements") { requirementRow().isNotEmpty() }
        // The click goes to ll_item inside the row, not to the row view itself.
        requirementRow().first().findViewById<View>(R.id.ll_item).performClick()
        // Builds the activity that [home] started; the cast fails if another screen opened.
        return followStartedActivity(home) as SubMyTrainingRequirementActivityNew
    }

    /**
     * Taps the pathway [title] in the requirement's list, waits for its steps and the welcome-back dialog, starts it
     * again ([returning]) or continues, and returns the pathway screen once it has laid out its steps.
     */
    protected fun startPathway(requirement: SubMyTrainingRequirementActivityNew, title: String, returning: Boolean = false): Activity {
        val list = requirement.findViewById<RecyclerView>(R.id.rv_elearning)
        waitFor(what = "the requirement's pathways") { row(list, title) != null }
        // Safe after the wait above; a later re-layout still finds the row by its title.
        row(list, title)!!.performClick()
        // Steps last edited, system steps, then the user's progress; the welcome-back dialog closes the chain.
        waitFor(what = "the welcome-back dialog") {
            // Each poll first runs pending main-thread work; a dialog without a custom view makes
            // getCustomView throw, so it counts as not yet shown.
            idle()
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.let { d ->
                d.isShowing && runCatching { d.getCustomView().findViewById<View>(R.id.btnContinue) }.getOrNull() != null
            } == true
        }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView()
            .findViewById<View>(if (returning) R.id.btnReturn else R.id.btnContinue).performClick()
        // Fails here if tapping the dialog button started no activity.
        val pathway = followStartedActivity(requirement)!!
        // The screen lays out its steps three seconds after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Runs whatever the three-second layout posted in its turn.
        idle()
        return pathway
    }
}
