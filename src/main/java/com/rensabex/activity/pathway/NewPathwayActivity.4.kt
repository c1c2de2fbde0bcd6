package com.rensabex.activity.pathway

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.webservice.WebService

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
        MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnStepItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener {


    /**
     * Get user last edited final time for each step
     */
    private fun getUserStepSingle(pathWayId: Int, mStepListArray: ArrayList<StepsStructure>) {
        var stepId: ArrayList<Int?> =
                arrayListOf()

        val stepsDao =
            SignifyApp.instance.appDatabase().pathwayStepsDao()


        // Both !! throw if the DAO or the stored record is null, so the null check on
        // stepLastEdited further down never sees null.
        val stepLastEdited = stepsDao!!.getStepLastEdited(pathWayId)!!

        val stepModel =
            SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getNumberOfRows()


        // An empty local table means nothing was stored yet, so every step id is sent.
        if (stepModel == 0) {
            for (i in 0 until mStepListArray.size) {
                stepId.add(mStepListArray[i].stepId)
            }
        } else {
            for (i in 0 until mStepListArray.size) {
                if (stepLastEdited != null) {
                    var matched = false
                    for (j in 0 until stepLastEdited.stepsStructure!!.size) {

                        // Step ids are matched one to one; a step whose last-edited date differs
                        // (ignoring case) is sent, an equal one is skipped.
                        if (mStepListArray[i].stepId!!.compareTo(stepLastEdited.stepsStructure!![j].stepId!!) == 0) {
                            if (!mStepListArray[i].employeeProgressLastEditedDate.equals(
                                    stepLastEdited.stepsStructure!![j].employeeProgressLastEditedDate,
                                    true
                                )
                            ) {
                                stepId.add(mStepListArray[i].stepId)
                            }
                            matched = true
                            break
                        }
                    }

                    // A step with no stored record is always sent
                    if (!matched) {
                        stepId.add(mStepListArray[i].stepId)
                    }

                } else {
                    stepId.add(mStepListArray[i].stepId)
                }

            }

        }

        val stepSingleArray = stepId.toTypedArray()

        // Loading is shown before the request and is left for the listener to dismiss.
        showLoading()

        // The stored record is passed to the listener along with the ids, so the reply can be
        // compared against what was held locally.
        WebService.instance.stepLastEdited(
            pathWayId,
            UserStepSingleListener(stepSingleArray, this, pathWayId, stepLastEdited)
        )


    }

    val pathwayArrayList: ArrayList<Pathway> = ArrayList()


    private fun initIntroPager() {
        flHome.visibility = View.GONE
        selectHome!!.visibility = View.GONE
        flSubItem.visibility = View.VISIBLE

        mCardAdapter = PathwayCardPagerAdapter(this, this,false)

        for (i in pathwayArrayList.indices) {
            // The sort runs once per pass but is stable after the first, so cards are added in
            // ascending displayOrder; an empty list adds nothing.
            Collections.sort(pathwayArrayList, DisplayOrderComparator())
            mCardAdapter!!.addCardItem(pathwayArrayList[i])
        }

        val transformer = ShadowTransformer(viewPager, mCardAdapter!!)

        viewPager.adapter = mCardAdapter
        viewPager.setPageTransformer(false, transformer)
        // Two pages on each side stay built so the scaling transform has neighbours to shade.
        viewPager.offscreenPageLimit = 2
        transformer.enableScaling(true)
    }

    inner class DisplayOrderComparator : Comparator<Pathway> {
        override fun compare(o1: Pathway, o2: Pathway): Int {
            // Throws if either pathway has a null displayOrder.
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

    private lateinit var viewPager: ViewPager
    private lateinit var flSubItem: FrameLayout

    var mCardAdapter: PathwayCardPagerAdapter? = null
    private lateinit var flHome: FrameLayout
    private var selectHome: View? = null
}
