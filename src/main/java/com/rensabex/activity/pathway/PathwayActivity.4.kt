package com.rensabex.activity.pathway

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.webservice.WebService

class PathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick, MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener, StartProgrammesNewTabFragment.OnStepItemClickListener {

    var mCardAdapter: PathwayCardPagerAdapter? = null
    private lateinit var viewPager: ViewPager
    private var pathwayActivity: Boolean = false

    private lateinit var fl_home_inside : FrameLayout
    private lateinit var llChooseStep : LinearLayout
    private lateinit var iv_current_home : ImageView
    private lateinit var fl_tab : FrameLayout

    val pathwayArrayList = ArrayList<Pathway>()

    private fun getUserStepSingle(empId: Int, stepsStructureList: ArrayList<StepsStructure>,
                                  stepsStructure: StepsStructure) {

        val finalUSERStepId: MutableList<Int?> = ArrayList<Int?>()
        // The double-bang throws if the DAO or its result is null, so the null check below never
        // sees null from here.
        var stepLastEdited = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(empId)!!

        // An empty steps table means nothing is stored yet, so every incoming step id is sent.
        if (SignifyApp.instance.appDatabase().pathwayStepsDao()!!.numberOfRows == 0) {
            for (j in stepsStructureList.indices) {
                finalUSERStepId.add(stepsStructureList[j].stepId)
            }
        }
        else
        {
            for (j in stepsStructureList.indices) {
                // Without a stored record every step counts as changed.
                if (stepLastEdited != null)
                {
                    // A step that is not in the stored record counts as changed
                    var found = false
                    for (i in 0 until stepLastEdited.stepsStructure!!.size) {
                        if (stepsStructureList[j].stepId!! == stepLastEdited.stepsStructure!!.elementAt(i).stepId!!) {
                            // A step is sent only when its last-edited date differs from the
                            // stored one; the date strings are compared ignoring case.
                            if (!stepsStructureList[j].employeeProgressLastEditedDate.equals(
                                    stepLastEdited.stepsStructure!!.elementAt(i).employeeProgressLastEditedDate,
                                    ignoreCase = true
                                )
                            ) {
                                finalUSERStepId.add(stepsStructureList[j].stepId)
                            }
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        finalUSERStepId.add(stepsStructureList[j].stepId)
                    }
                }
                else
                    finalUSERStepId.add(stepsStructureList[j].stepId)
            }
        }

        // Copies the selected ids into an array of nullable Int for the callback, keeping their
        // order; it may be empty when no step changed.
        val arrSTR = arrayOfNulls<Int>(finalUSERStepId.size)
        for (i in finalUSERStepId.indices) {
            arrSTR[i] = finalUSERStepId[i]
        }

        // The loading indicator is shown before the request, which runs even when no ids were
        // selected.
        showLoading()
        WebService.instance.stepLastEdited(empId, CodeSnippet.UserStepSingleCallback(arrSTR, this, empId, stepLastEdited))
    }

    private fun initIntroPager() {
        iv_current_home.visibility = View.INVISIBLE
        fl_home_inside.visibility = View.GONE
        llChooseStep.visibility = View.VISIBLE

        fl_tab.visibility = View.VISIBLE
        pathwayActivity = true
        // Cards are added before the adapter is set on the pager, so the pager's first layout
        // already has every pathway.
        mCardAdapter = PathwayCardPagerAdapter(this@PathwayActivity, this@PathwayActivity, true)


        val size = pathwayArrayList.size
        for (i in 0 until size) {
            mCardAdapter!!.addCardItem(pathwayArrayList.get(i))
        }

        val mCardShadowTransformer = ShadowTransformer(viewPager, mCardAdapter!!)
        viewPager.adapter = mCardAdapter
        viewPager.setPageTransformer(false, mCardShadowTransformer)
        // Keeps three pages on each side of the current card built so the shadow transformer can
        // scale neighbouring cards.
        viewPager.offscreenPageLimit = 3
        mCardShadowTransformer.enableScaling(true)
    }

}
