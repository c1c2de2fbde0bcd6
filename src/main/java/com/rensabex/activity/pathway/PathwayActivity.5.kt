package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment.OnButtonClickListener
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment.OnStepItemClickListener
import com.rensabex.customview.CustomTextView
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.webservice.WebService

class PathwayActivity : BaseActivity(), OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, OnButtonClickListener, OnStepItemClickListener {


    private var nodeId = 0

    private var selectedItem: Int = 0
    private var pathwayIndex: Int = 0
    private lateinit var tabLayout: TabLayout
    private lateinit var tabs: TabLayout
    private var isHome: Boolean = false
    private var isPatthwayReturn: Boolean = false
    private lateinit var toolbar: Toolbar
    private lateinit var tvToolbarTitle: CustomTextView
    private lateinit var tvSteps: CustomTextView
    private lateinit var tvType: CustomTextView
    private lateinit var llChooseStep: LinearLayout
    private lateinit var viewPager: ViewPager
    private lateinit var ivClose: ImageView
    private lateinit var fl_home: FrameLayout
    private lateinit var iv_current_home: ImageView
    private lateinit var iv_status_home: ImageView
    private lateinit var iv_home_new_dot: ImageView
    private lateinit var fl_home_inside: FrameLayout
    private lateinit var fl_tab: FrameLayout
    val pathwayArrayList = ArrayList<Pathway>()
    private lateinit var fabNext: FloatingActionButton
    private lateinit var fabNextTop: FloatingActionButton
    private lateinit var fabPrevious: FloatingActionButton
    private lateinit var fabPreviousTop: FloatingActionButton
    private var currentSelectedPosition = 0
    private var mCardAdapter:PathwayCardPagerAdapter? = null
    private var nodeDetail: NodeDetail? = null
    private var node_title: String = ""

    @SuppressLint("CheckResult")
    private fun initView() {

        toolbar = findViewById(R.id.toolbar)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        fl_home_inside = findViewById(R.id.fl_home_inside)
        fl_tab = findViewById(R.id.fl_tab)
        iv_status_home = findViewById(R.id.iv_status_home)
        tabs = findViewById(R.id.tabs)
        tvSteps = findViewById(R.id.tv_steps)
        llChooseStep = findViewById(R.id.ll_choose_step)
        viewPager = findViewById(R.id.viewpager)
        ivClose = findViewById(R.id.iv_close)
        iv_home_new_dot = findViewById(R.id.iv_home_new_dot)
        iv_current_home = findViewById(R.id.iv_current_home)
        fabPrevious = findViewById(R.id.fab_previous)
        fl_home = findViewById(R.id.fl_home)
        tvType = findViewById(R.id.tv_type)
        tabLayout = findViewById(R.id.tabs)
        fabNext = findViewById(R.id.fab_next)
        setSupportActionBar(toolbar)
        // The primary colour comes from preferences as a colour string; Color.parseColor throws if
        // it is not a valid colour, and the !! throws if the helper instance is null.
        toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()))
        iv_current_home.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor())))
        llChooseStep.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        fabNext.setOnClickListener(this)
        fabPrevious.setOnClickListener(this)


        fl_home.setOnClickListener(HomeClickListener(this))

        initIntroPager()
        // The pager adapter must be set by initIntroPager before setupWithViewPager, because tabs
        // are built from the adapter's pages; setupTabIcons then needs those tabs to exist.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setSmoothScrollingEnabled(true)
        setupTabIcons(currentSelectedPosition, false)
        tvToolbarTitle.text = node_title
        // setStepNo indexes the list, so it runs only when there is at least one step.
        if (pathwayArrayList.size > 0) setStepNo(currentSelectedPosition)

        // Up to three steps fit across the bar and fill it; with four or more the tabs scroll so
        // each keeps a readable width.
        if (pathwayArrayList.size > 3) tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE) else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED)
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }

        if (pathwayArrayList.size > 0) {

            // A comment step needs no user action, so reaching it counts as completing it; the
            // first page gets this here because onPageSelected does not fire for the page shown at
            // start.
            if (pathwayArrayList[0].type.equals(
                    "LINKITEM_COMMENT",
                    ignoreCase = true
                )
            ) setToCompalete(pathwayArrayList[0], 0)
        } else {
            Constant.showtoast(applicationContext, getString(R.string.no_pathway_content))
            // finish() only schedules the close, so the rest of initView still runs with an empty
            // list and must not index into it.
            finish()
        }

        // When returning to a pathway the home panel is shown over the step tabs, and the tab
        // indicator is hidden so no step looks selected.
        isPatthwayReturn = intent.getBooleanExtra("NODE_PATHWAY_RETURN", false)
        if (isPatthwayReturn) {
            // Returning to the pathway: show the home content instead of the step tabs
            iv_current_home.visibility = View.VISIBLE
            fl_home_inside.visibility = View.VISIBLE
            tvSteps.visibility = View.GONE
            llChooseStep.visibility = View.GONE
            fl_tab.visibility = View.GONE
            isHome = true
            // The !! makes a missing node row throw here, before any fragment is added; the outer
            // nodeDetail field is shadowed and stays unchanged.
            val nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getNodeDetail(nodeId)!!
            tabLayout.setSelectedTabIndicatorHeight(0)
            // getTabAt with !! throws if pathwayIndex is not below the tab count.
            val iv_current =
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current)
            val iv_current_point =
                tabLayout.getTabAt(pathwayIndex)!!.customView!!.findViewById<ImageView>(R.id.iv_current_point)
            if (pathwayIndex == currentSelectedPosition) {
                iv_current.visibility = View.INVISIBLE
                iv_current_point.visibility = View.INVISIBLE
            } else {
                iv_current.visibility = View.INVISIBLE
                iv_current_point.visibility = View.INVISIBLE
            }
            try {
                val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                // Reading the step row for the tab at pathwayIndex can throw on a bad index or a
                // missing row; the catch keeps the home dot at its layout default instead of
                // failing the screen.
                val stepDetail = allCoursesDao.getStepDetail(pathwayArrayList[pathwayIndex].id)!!
                // The flag is stored as text, so only the exact strings "true" and "false" change
                // the dot; any other value leaves its visibility as it is.
                if (stepDetail.newadditionalresources == "true") {
                    iv_home_new_dot.visibility = View.VISIBLE
                } else if (stepDetail.newadditionalresources == "false") {
                    iv_home_new_dot.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
                val msg = e.message
            }

            // The home content is added as a fresh fragment each time this branch runs; this
            // activity receives its button and step clicks through the two listeners.
            val startProgrammesNewTabFragment = StartProgrammesNewTabFragment()
            val bundle = Bundle()
            bundle.putInt("NODE_PATHWAY_ID", nodeId)
            bundle.putString("NODE_PATHWAY", nodeDetail.title)
            bundle.putBoolean("NODE_CONTINUE", false)
            startProgrammesNewTabFragment.arguments = bundle
            startProgrammesNewTabFragment.setOnButtonClickListener(this)
            startProgrammesNewTabFragment.setOnStepItemClickListener(this)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.fl_home_inside, startProgrammesNewTabFragment, null)
            fragmentTransaction.show(startProgrammesNewTabFragment)
            fragmentTransaction.commit()
        } else {
            isPatthwayReturn = false
        }


        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
            }

            // Leaving a tab logs the step being left, so tab.position still refers to that step;
            // each switch sends one log request.
            override fun onTabUnselected(tab: Tab) {
                WebService.getInstance()
                    .stepLog(
                        nodeId,
                        pathwayArrayList[tab.position].id,
                        StepLogCallback(this@PathwayActivity)
                    )
            }

            // Tapping the already-selected tab is how the user leaves the home panel and goes back
            // to that step's content.
            override fun onTabReselected(tab: Tab) {
                isHome = false
                fl_tab.visibility = View.VISIBLE
                fl_home_inside.visibility = View.GONE
                PreferenceHelper.getInstance()?.setStepTabSelect(true)
                iv_current_home.visibility = View.INVISIBLE
                val iv_current = tab.customView?.findViewById<ImageView>(R.id.iv_current)
                val iv_current_point = tab.customView?.findViewById<ImageView>(R.id.iv_current_point)
                iv_current?.visibility = View.VISIBLE
                iv_current_point?.visibility = View.VISIBLE
            }
        })

        viewPager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Every page change leaves the home panel and restores the step UI, then saves the
            // position so the chosen step can be restored later.
            override fun onPageSelected(position: Int) {
                isHome = false
                iv_current_home.visibility = View.INVISIBLE
                fl_home_inside.visibility = View.GONE
                llChooseStep.visibility = View.VISIBLE
                fl_tab.visibility = View.VISIBLE
                currentSelectedPosition = position
                setStepNo(currentSelectedPosition)
                selectedItem = position
                tvType.setText(pathwayArrayList[currentSelectedPosition].title)


                setupTabIcons(currentSelectedPosition, true)
                PreferenceHelper.getInstance()?.setStepPostion(currentSelectedPosition)


                // Comment and grouping steps are marked complete as soon as they are shown.
                if (pathwayArrayList[currentSelectedPosition].type.equals(
                        "LINKITEM_COMMENT",
                        ignoreCase = true
                    )
                ) setToCompalete(pathwayArrayList[currentSelectedPosition], position)

                if (pathwayArrayList[currentSelectedPosition].type.equals(
                        "LINKITEM_GROUPING",
                        ignoreCase = true
                    )
                ) setToCompalete(pathwayArrayList[currentSelectedPosition], position)
                // Reaching the last page completes that step in the adapter; the end-of-pathway
                // call is made only when online, so reaching the end offline does not send it.
                if (position == pathwayArrayList.size - 1) {
                    // mCardAdapter is expected to be set by initIntroPager; the !! throws if it is
                    // still null.
                    mCardAdapter!!.setToComplete(
                        position,
                        pathwayArrayList.get(currentSelectedPosition)
                    )
                    if (Constant.isConnected) {
                        setEndOfPathway()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        fabPreviousTop = findViewById(R.id.fab_previous_top)
        fabPreviousTop.setOnClickListener(this)

        fabNextTop = findViewById(R.id.fab_next_top)
        fabNextTop.setOnClickListener(this)

        // Swipe handling is set up after both pager listeners and the top buttons exist, so
        // gestures act on fully wired views.
        setupSwipeGesture()


        // A continue request is acted on only after every view and listener above is ready, since
        // it may change the page and fire onPageSelected.
        if(intent.getBooleanExtra("NODE_CONTINUE", false)){
            onContinueButtonClick()
        }

    }

    companion object

}
