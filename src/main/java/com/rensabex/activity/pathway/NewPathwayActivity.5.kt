package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.androidnetworking.error.ANError
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.webservice.WebService

import logging.AppLogger
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.ArrayList

class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {

    private lateinit var viewPager: ViewPager
    private lateinit var ivHome: ImageView
    private var selectHome: View? = null
    private lateinit var flHome: FrameLayout
    private lateinit var flSubItem: FrameLayout
    private lateinit var ivClose: ImageView
    private lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var tvToolbarTitle: CustomTextView
    private var nodeDetail: NodeDetail? = null
    private var nodeId = 0
    var mCardAdapter: PathwayCardPagerAdapter? = null
    val pathwayArrayList = ArrayList<Pathway>()
    private var nodeTitle: String? = ""
    private var iEditing = false
    private var selectedItem = 0
    private var isPathwayReturn = false
    private var currentSelectedPosition: Int = 0
    private var employeeNodeStatus: EmployeeNodeStatus? = null
    private lateinit var ivHomeNewDot: ImageView
    private var selectedPathwayIndex: Int = 0

    @SuppressLint("InflateParams")
    private fun initView() {
        this.flHome = findViewById(R.id.fl_home)
        this.flSubItem = findViewById(R.id.fl_subitem)
        this.selectHome = findViewById(R.id.select_home)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        viewPager = findViewById(R.id.viewpager)
        tabLayout = findViewById(R.id.tabs)

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

        ivHome = findViewById(R.id.iv_homeicon)
        ivHomeNewDot = findViewById(R.id.iv_home_dot)
        ivClose = findViewById(R.id.iv_close_new)
        ivClose.setColorFilter(
            Color.parseColor(PreferenceHelper.getInstance()!!.mainBackgroundColor!!), PorterDuff.Mode.SRC_IN
        )
        ivClose.setOnClickListener(this)

        initIntroPager()

        // The second argument to PathwayClickListener tells the home icon (0) apart from the tab
        // strip (1).
        this.ivHome.setOnClickListener(PathwayClickListener(this, 0))

        ivHome.backgroundTintList = this.getColorStateList(R.color.text_tab_unselect)

        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setSmoothScrollingEnabled(true)
        // set indicator height  starts
        val gradientDrawable = ShapeDrawable(RectShape())
        // The indicator height comes from the drawable's intrinsic height, so 5 gives a 5px bar;
        // the same drawable with height 0 is used to hide it while the home page is shown.
        gradientDrawable.intrinsicHeight = 5
        tabLayout.setSelectedTabIndicator(gradientDrawable)
        // set indicator height  end

        tabLayout.setOnClickListener(PathwayClickListener(this, 1))

        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)

        // Throws if nodeDetail is still null at this point, because it is only assigned further
        // down from the intent extras.
        tvToolbarTitle.text = nodeDetail!!.title


        // setStepNo is only called with a position when at least one pathway exists, so position 0
        // is valid here.
        if (!pathwayArrayList.isEmpty()) {
            setStepNo(currentSelectedPosition)
        }

        val tabCount = pathwayArrayList.size
        // More than three pathways switch the tabs to scrollable; three or fewer stay fixed and
        // fill the width, so each tab gets an equal share.
        if (tabCount > 3) {
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            tabLayout.tabMode = TabLayout.MODE_FIXED
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }

        // An empty pathway list shows a toast and calls finish(), but the rest of initView still
        // runs; later steps that index pathwayArrayList or read nodeDetail must tolerate this.
        if (pathwayArrayList.isEmpty()) {
            Constant.showtoast(applicationContext, getString(R.string.no_pathway_content))
            finish()
        } else {
            // A comment-type first item is marked complete immediately, because onPageSelected
            // does not fire for the page that is shown at start.
            if (pathwayArrayList[0].type != null && pathwayArrayList[0].type.equals(
                    "LINKITEM_COMMENT", true
                )
            ) {
                setToComplete(pathwayArrayList[0], 0)
            }
        }

        if (intent != null) {
            nodeId = intent.getIntExtra("NODE_PATHWAY_ID", 0)
            // Reloads nodeDetail from the database for the id in the intent, overwriting the value
            // already read at line 108; the title set on the toolbar there comes from whatever
            // nodeDetail held before this block.
            this.nodeDetail =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            this.employeeNodeStatus =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId)
            nodeTitle = intent.getStringExtra("NODE_PATHWAY")
            isPathwayReturn = intent.getBooleanExtra("NODE_PATHWAY_RETURN", false)

            // Returning to a pathway opens on the home frame instead of the step pager: home and
            // its selector are shown, the sub-item frame is hidden and the tab indicator is
            // collapsed.
            if (isPathwayReturn) {
                flHome.visibility = View.VISIBLE
                selectHome!!.visibility = View.VISIBLE
                flSubItem.visibility = View.GONE
                val nodeDetailNew = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)!!

                // hide the tab indicator while the home page is shown
                val gradientDrawableNew = ShapeDrawable(RectShape())
                gradientDrawableNew.intrinsicHeight = 0
                tabLayout.setSelectedTabIndicator(gradientDrawableNew)

                ivHome.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                // Any failure while looking up the step detail, including a missing row or an
                // index past the list, is swallowed; the new-resources dot then keeps its current
                // visibility.
                try {
                    val stepDetail: StepDetail =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getStepDetail(pathwayArrayList[selectedPathwayIndex].id)!!
                    // The flag is stored as text, so only the exact strings "true" and "false"
                    // change the dot; any other value leaves it as it is.
                    if (stepDetail.newadditionalresources == "true") {
                        ivHomeNewDot.visibility = View.VISIBLE
                    } else if (stepDetail.newadditionalresources == "false") {
                        ivHomeNewDot.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.message
                }

                val fragment = StartProgrammesNewTabFragment()
                val bundleNew = Bundle()
                bundleNew.putInt("NODE_PATHWAY_ID", nodeId)
                bundleNew.putString("NODE_PATHWAY", nodeDetailNew.title)
                bundleNew.putBoolean("NODE_CONTINUE", false)
                fragment.arguments = bundleNew
                fragment.setOnButtonClickListener(this)
                fragment.setOnStepItemClickListener(this)
                // The fragment is attached to fl_home and detached in the same transaction, so it
                // is registered but its view is not shown until it is attached again.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fl_home, fragment, null)
                transaction.detach(fragment)
                transaction.commit()
                // Marks the screen as being on the home page; every tab or page change below
                // resets this and the shared tabSelect flag to false.
                iEditing = true
                PreferenceHelper.getInstance()?.tabSelect = true
            } else {
                isPathwayReturn = false
            }
        }


        // start programmes default showed
        if (tabLayout.selectedTabPosition == 0) {
            val fragment = StartProgrammesNewTabFragment()
            val bundleNew = Bundle()
            bundleNew.putInt("NODE_PATHWAY_ID", nodeId)
            bundleNew.putString("NODE_PATHWAY", nodeDetail!!.title)
            bundleNew.putBoolean("NODE_CONTINUE", false)
            fragment.arguments = bundleNew
            fragment.setOnButtonClickListener(this)
            fragment.setOnStepItemClickListener(this)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fl_home, fragment, null)
            transaction.detach(fragment)
            transaction.commit()
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting a tab leaves the home page and goes back to the step content, restoring
            // the 5px indicator and the primary colour on that tab.
            override fun onTabReselected(tab: TabLayout.Tab) {
                flHome.visibility = View.GONE
                selectHome!!.visibility = View.GONE
                flSubItem.visibility = View.VISIBLE
                setIEditing(false)
                PreferenceHelper.getInstance()?.tabSelect = false
                val gradientDrawable = ShapeDrawable(RectShape())
                gradientDrawable.intrinsicHeight = 5
                tabLayout.setSelectedTabIndicator(gradientDrawable)
                val customView = tab.customView
                // Assumes every tab has a custom view with an icon; setupTabIcons runs after this
                // listener is added, so this only applies to taps made later.
                val icon = customView!!.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
                ivHomeNewDot.visibility = View.GONE
                val textView = customView.findViewById<TextView>(R.id.tv_tab)
                textView.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                icon.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                ivHome.backgroundTintList = getColorStateList(R.color.text_tab_unselect)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView
                setIEditing(false)
                setTabSelect(tab.position)
                PreferenceHelper.getInstance()?.tabSelect = false
                getCurrentSelectedPosition()
                ivHomeNewDot.visibility = View.GONE

                val icon = customView?.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
                val textView = customView?.findViewById<TextView>(R.id.tv_tab)
                ivHome.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                textView?.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                icon?.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                // The home icon tint set two lines earlier is replaced here, so it always ends up
                // with the unselected colour.
                ivHome.backgroundTintList = getColorStateList(R.color.text_tab_unselect)
                if (tab.position == 0) {
                    val fragment = StartProgrammesNewTabFragment()
                    val bundleNew = Bundle()
                    bundleNew.putInt("NODE_PATHWAY_ID", nodeId)
                    bundleNew.putString("NODE_PATHWAY", nodeDetail!!.title)
                    bundleNew.putBoolean("NODE_CONTINUE", false)
                    fragment.arguments = bundleNew
                    fragment.setOnButtonClickListener(this@NewPathwayActivity)
                    fragment.setOnStepItemClickListener(this@NewPathwayActivity)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.fl_home, fragment, null)
                    transaction.detach(fragment)
                    transaction.commit()
                }
            }

            // Logs the step being left with the server before its tab is greyed out. The result is
            // only written to the local log on success, and failures are ignored.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                WebService.getInstance().stepLog(
                    nodeId,
                    pathwayArrayList[tab.position].id,
                    object :
                        WebService.CallBackWithStatus {
                        override fun onDataFetched(
                            isSuccess: Boolean,
                            result: Response<ResponseBody>?,
                            error: ANError?
                        ) {
                            if (isSuccess) {
                                var mLogger: AppLogger = AppLogger.getInstance()
                                mLogger.addLog(
                                    "StepLog:" + "nodeId" + nodeId
                                )
                            }
                        }
                    })
                val customView = tab.customView
                val icon = customView?.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
                ivHomeNewDot.visibility = View.GONE
                val textView = customView?.findViewById<TextView>(R.id.tv_tab)
                textView?.setTextColor(
                    applicationContext.getColor(
                        R.color.text_tab_unselect
                    )
                )
                icon?.setTextColor(
                    applicationContext.getColor(
                        R.color.text_tab_unselect
                    )
                )
                ivHome.backgroundTintList = getColorStateList(R.color.text_tab_unselect)
                setIEditing(false)
                PreferenceHelper.getInstance()?.tabSelect = false

            }
        })


        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                flHome.visibility = View.GONE
                selectHome!!.visibility = View.GONE
                flSubItem.visibility = View.VISIBLE
                val gradientDrawable = ShapeDrawable(RectShape())
                gradientDrawable.intrinsicHeight = 5
                tabLayout.setSelectedTabIndicator(gradientDrawable)
                ivHome.backgroundTintList = getColorStateList(R.color.text_tab_unselect)

                setCurrentSelectedPosition(position)
                setIEditing(false)
                PreferenceHelper.getInstance()?.tabSelect = false
                setStepNo(position)
                this@NewPathwayActivity.selectedItem = position

                // Comment and grouping items count as complete as soon as their page is viewed.
                // The grouping check appears twice, so setToComplete runs twice for those items.
                if (pathwayArrayList[position].type != null && pathwayArrayList[position].type.equals(
                        "LINKITEM_COMMENT", true
                    )
                ) {
                    setToComplete(pathwayArrayList[position], position)
                }
                if (pathwayArrayList[position].type != null && pathwayArrayList[position].type.equals(
                        "LINKITEM_GROUPING", true
                    )
                ) {
                    setToComplete(pathwayArrayList[position], position)
                }
                if (pathwayArrayList[position].type != null && pathwayArrayList[position].type.equals(
                        "LINKITEM_GROUPING", true
                    )
                ) {
                    setToComplete(pathwayArrayList[position], position)
                }

                // Reaching the last page marks it complete in the adapter even when offline; the
                // end-of-pathway call is only made with a network connection.
                if (position == pathwayArrayList.size - 1) {
                    mCardAdapter!!.setToComplete(position, pathwayArrayList[position])
                    if (Constant.isConnected()) {
                        setEndOfPathway()
                    }
                }
            }

        })

        setupTabIcons(currentSelectedPosition)
        setupSwipeGesture()

        // Lets callers skip the start page by passing NODE_CONTINUE as true, which acts as if the
        // continue button had been pressed.
        val startContinue = intent.getBooleanExtra("NODE_CONTINUE", false)
        if (startContinue) {
            onContinueButtonClick()
        }
    }

}
