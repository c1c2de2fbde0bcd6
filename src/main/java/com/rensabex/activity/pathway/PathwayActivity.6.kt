package com.rensabex.activity.pathway

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomTextView
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call

/**
 * Pathway screen: a ViewPager with one page per pathway step, a matching TabLayout, and a home
 * overlay (fl_home_inside) that takes the place of the tabs when shown.
 */
class PathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick, MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {

    var pathwayWeb: Pathway? = null
    private var nodeDetail: NodeDetail? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private var nodeId: Int = 0
    private lateinit var tvSteps: CustomTextView
    private lateinit var llChooseStep: LinearLayout
    private lateinit var fl_home_inside: FrameLayout
    private lateinit var fl_tab: FrameLayout
    /**
     * True while the home overlay is shown. moveNext and movePrevious branch on it.
     */
    private var isHome = false
    private lateinit var iv_current_home: ImageView
    private lateinit var iv_home_new_dot: ImageView

    val pathwayArrayList: java.util.ArrayList<Pathway> = java.util.ArrayList<Pathway>()
    /**
     * pathwayIndex picks the pathway used for home-screen data, while currentSelectedPosition
     * follows the tab the pager last moved to by a step click.
     */
    private var pathwayIndex = 0
    private var currentSelectedPosition = 0

    /**
     * Fetches the node's last-edited step data. forSameNode chooses between downloading the node
     * again and building its system steps. Every callback hides the loader, so a failed call
     * leaves no spinner but shows no error.
     */
    private fun lastEdited(nodeId: Int, forSameNode: Boolean) {
        showLoading()
        WebService.getInstance()!!.stepLastEdited(nodeId, object : RemoteCallback<StepLastEdited> {
            override fun onSuccess(t: StepLastEdited?) {
                hideLoading()
                // The local file structure is created, and steps missing from the database are
                // removed, before either branch uses the response.
                ImageUploadDownloadConst.getInstance()!!.CreateFileStructure()
                this@PathwayActivity.deleteStepThatIsNotInDb(t, nodeId)

                if (forSameNode) {
                    this@PathwayActivity.downloadNode(t!!.nodeId!!, t)
                } else {
                    this@PathwayActivity.getSystemStep(
                        t!!.nodeId!!,
                        t.stepsStructure as ArrayList<StepsStructure>,
                        t,
                    )
                }
            }

            override fun onFailed(message: String?, errorCode: Int) {
                hideLoading()
            }

            override fun onUnauthorized(error: String?) {
                hideLoading()
            }

            override fun onFailure(call: Call<StepLastEdited>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                hideLoading()
            }
        })
    }


    /**
     * Refreshes a single step. A null pathway returns without a request or a loader.
     */
    fun lastEditedSingle(pathwayWeb: Pathway?) {
        pathwayWeb?.let { pathway ->
            showLoading()
            WebService.getInstance()!!
                .stepLastEditedSingle(
                    pathway.nodeId,
                    pathway.id,
                    object : RemoteCallback<StepsStructure> {
                        override fun onSuccess(t: StepsStructure?) {
                            hideLoading()
                            // The single result is wrapped in a one-item list, which may hold
                            // null, so getUserStepSingle can take the same list shape as the full
                            // refresh.
                            val lastEditedList = ArrayList<StepsStructure?>()
                            lastEditedList.add(t)
                            // Uses the activity's nodeId, not the pathway's own nodeId sent in the
                            // request.
                            this@PathwayActivity.getUserStepSingle(
                                this@PathwayActivity.nodeId,
                                lastEditedList,
                                t
                            )
                        }

                        override fun onFailed(message: String?, errorCode: Int) {
                            hideLoading()

                        }

                        override fun onUnauthorized(error: String?) {
                            hideLoading()
                        }

                        override fun onFailure(call: Call<StepsStructure>, t: Throwable) {
                            hideLoading()

                        }

                        override fun onUnExpectedError(errorCode: Int, message: String?) {
                            hideLoading()

                        }
                    })
        }

    }

    override fun onLastButtonClick() {
        moveNext()

    }

    /**
     * Advances one page. When the home overlay is showing, it instead returns to the first page
     * and restores the tab strip, so "next" from home always lands on page 0 rather than the page
     * after the current one.
     */
    private fun moveNext() {
        val selectedPosition = viewPager.currentItem
        if (isHome) {
            isHome = false
            PreferenceHelper.getInstance()?.setStepTabSelect(true)
            viewPager.setCurrentItem(0, true)
            iv_current_home.visibility = View.INVISIBLE
            fl_home_inside.visibility = View.GONE
            llChooseStep.visibility = View.VISIBLE
            fl_tab.visibility = View.VISIBLE
            isHome = false
            // The marker icons on the tab at pathwayIndex are shown only when it is also the
            // selected tab; otherwise both are hidden.
            if (pathwayIndex == currentSelectedPosition) {
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                    View.VISIBLE
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                    View.VISIBLE
            } else {
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                    View.INVISIBLE
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                    View.INVISIBLE
            }

        } else {
            // On the last page this does nothing, so the pager never moves past the final pathway.
            if (viewPager.currentItem + 1 != pathwayArrayList.size) {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                iv_current_home.visibility = View.INVISIBLE
                fl_home_inside.visibility = View.GONE
                llChooseStep.visibility = View.VISIBLE
                fl_tab.visibility = View.VISIBLE
            }

        }

    }

    override fun onFirstButtonClick() {
        movePrevious()
    }

    /**
     * Steps back one page. On page 0 the first press opens the home overlay and a second press,
     * while home is showing, opens the save/exit dialog.
     */
    private fun movePrevious() {
        if (viewPager.currentItem != 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            iv_current_home.visibility = View.INVISIBLE
            fl_home_inside.visibility = View.GONE
            llChooseStep.visibility = View.VISIBLE
            fl_tab.visibility = View.VISIBLE
        } else {

            if (isHome) {
                saveExitDialog(nodeDetail)
            } else {
                isHome = true
                fl_home_inside.visibility = View.VISIBLE
                iv_current_home.visibility = View.VISIBLE
                fl_tab.visibility = View.GONE
                tvSteps.visibility = View.GONE
                llChooseStep.visibility = View.GONE

                // The new-resources dot changes only when the stored flag is exactly "true" or
                // "false". A missing step row or any other value leaves the dot as it was.
                if (SignifyApp.getInstance().appDatabase()
                        .pathwayDao().getStepDetail(pathwayArrayList.get(pathwayIndex).id) != null
                ) {
                    val stepDetail = SignifyApp.getInstance().appDatabase().pathwayDao().getStepDetail(
                        pathwayArrayList.get(pathwayIndex).id
                    )!!
                    if (stepDetail.newadditionalresources.equals("true")) {
                        iv_home_new_dot.visibility = View.VISIBLE
                    } else if (stepDetail.newadditionalresources.equals("false")) {
                        iv_home_new_dot.visibility = View.GONE
                    }
                }

                if (pathwayIndex == currentSelectedPosition) {
                    tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                        View.INVISIBLE
                    tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                        View.INVISIBLE
                } else {
                    tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                        View.INVISIBLE
                    tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                        View.INVISIBLE
                }

                // Custom tab views are cleared before setupTabIcons rebuilds them in home mode, so
                // no stale marker views stay on the tabs.
                for (i in 0 until pathwayArrayList.size) {
                    tabLayout.getTabAt(i)?.setCustomView(null)
                }
                // The step-tab flag is set to false before the icons are rebuilt and set back to
                // true whenever a page is shown again, so it tracks whether the step tabs or home
                // is active.
                PreferenceHelper.getInstance()?.setStepTabSelect(false)
                setupTabIcons(currentSelectedPosition, false)
                lastEditedSingle(pathwayWeb)
                // Needs a node row for nodeId already in the database; a missing row throws here.
                val nodeData =
                    SignifyApp.getInstance().appDatabase().pathwayDao().getNodeDetail(nodeId)!!
                // Each entry to home replaces whatever fragment is in fl_home_inside, so only one
                // home fragment is attached at a time. This activity receives its first, last and
                // step-item clicks.
                val fragment = StartProgrammesNewTabFragment()
                val args = Bundle()
                args.putInt("NODE_PATHWAY_ID", nodeId)
                args.putString("NODE_PATHWAY", nodeData.title)
                args.putBoolean("NODE_CONTINUE", false)

                fragment.setArguments(args)
                fragment.setOnButtonClickListener(this)
                fragment.setOnStepItemClickListener(this)
                val fm = supportFragmentManager
                val transaction = fm.beginTransaction()
                transaction.replace(R.id.fl_home_inside, fragment)
                transaction.show(fragment)
                transaction.commit()

            }

        }


    }

    override fun onClick(view: View?) {

    }

    // Caches the node's system courses, then opens the node in a new pathway screen.
    fun moveToNode(nodeId: Int) {
        val integerFilterList = java.util.ArrayList<Int>()
        integerFilterList.add(nodeId)
        val nodes = arrayOfNulls<Int>(integerFilterList.size)
        integerFilterList.forEachIndexed { index, i -> nodes[index] = i }
        if (nodes.count() > 0) {
            WebService.getInstance()!!.allCoursesSystem(
                nodes,
                object :
                    RemoteCallback<List<NodeDetail>> {
                    override fun onSuccess(t: List<NodeDetail>?) {
                        t.toString()
                        hideLoading()
                        // Every returned node is stored before the new screen is opened, so the
                        // new activity can read its title and steps from the database.
                        t!!.forEach {
                            it?.let { it1 ->
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertSingleSystemNodes(
                                    it1
                                )

                            }
                        }
                        val nodeDetail = SignifyApp.getInstance().appDatabase().pathwayDao().getNodeDetail(nodeId)!!

                        // Opens a new instance of this activity for the target node.
                        // NODE_PATHWAY_RETURN marks that it was reached from another node, and
                        // NODE_CONTINUE is false so it does not resume a step.
                        startActivity(
                            Intent(this@PathwayActivity, PathwayActivity::class.java)
                                .putExtra("NODE_PATHWAY_ID", nodeId)
                                .putExtra("NODE_PATHWAY_RETURN", true)
                                .putExtra("NODE_PATHWAY", nodeDetail.title)
                                .putExtra("NODE_CONTINUE", false)
                        )

                    }

                    override fun onFailure(call: Call<List<NodeDetail>>?, t: Throwable) {
                        t.message!!
                        hideLoading()
                        showInternetError()

                    }

                    override fun onFailed(message: String?, errorCode: Int) {
                        // The non-null assertions on the error text throw when a null message
                        // arrives, and then neither hideLoading nor onError runs.
                        message!!.let { error ->
                            hideLoading()
                            onError(error)
                        }
                    }

                    override fun onUnauthorized(error: String?) {
                        error!!.let { error1 ->
                            hideLoading()
                            onError(error1)
                        }
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String?) {
                        message!!.let { error1 ->
                            hideLoading()
                            onError(error1)
                        }
                    }
                })
        }
    }

    /**
     * Finds the tab whose step id matches step_id, moves the pager there and leaves the home
     * overlay. The loop stops at the first match, and an id with no match changes nothing.
     */
    override fun onStepItemClick(
        step_id: String?,
        step_name: String?,
        isEdit: Boolean?,
        course_id: Int?
    ) {

        for (i in 0 until pathwayArrayList.size) {
            if (step_id == pathwayArrayList[i].id) {
                isHome = false
                // Tab markers are updated before currentSelectedPosition takes the new index, so
                // the old selected tab is the one whose markers get hidden.
                if (tabLayout.getTabAt(currentSelectedPosition) != null) {
                    if (currentSelectedPosition == i) {
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                            View.VISIBLE
                        tabLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                            View.VISIBLE
                    } else {
                        tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current).visibility =
                            View.INVISIBLE
                        tabLayout.getTabAt(currentSelectedPosition)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point).visibility =
                            View.INVISIBLE
                    }
                }


                PreferenceHelper.getInstance()?.setStepTabSelect(true)
                viewPager.setCurrentItem(i, true)
                // Kept in step with the pager so later marker updates and home entry target this
                // tab.
                currentSelectedPosition = i
                iv_current_home.visibility = View.INVISIBLE
                fl_home_inside.visibility = View.GONE
                llChooseStep.visibility = View.VISIBLE
                fl_tab.visibility = View.VISIBLE
                isHome = false
                break
            }
        }

    }

    companion object


}
