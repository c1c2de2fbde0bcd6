/*
 * Runs a manager's check-in walkthrough over one contract period. It reads the contract, period
 * and person from the launching intent, then loads contract details, the list of sections and, for
 * each section, a three-level tree of check-in items. Once every section has answered, setData
 * flattens the trees into allSectionData, which the page carousel, the colour indicator strip and
 * the side drawer all share, with currentIndex naming the page on view. Each page change fetches
 * that item's rating scales and past check-ins. Next saves a create or an update and advances, and
 * stepping past the last item shows a four-row summary of check-in counts.
 */
package com.rensabex.fragments.performance_management

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.makeramen.roundedimageview.RoundedImageView
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.fragments.performance_management.adapter.CheckInSummaryDataAdapter
import com.rensabex.fragments.performance_management.adapter.DrawerMainLayerCheckInAdapter
import com.rensabex.fragments.performance_management.adapter.ManagerCheckInRecyclerAdapter
import com.rensabex.fragments.performance_management.adapter.RatingIndicatorListAdapter
import com.rensabex.fragments.performance_management.model.CheckInSummaryDataModel
import com.rensabex.fragments.performance_management.model.ContractPeriodSections
import com.rensabex.fragments.performance_management.model.CustomRecyclerView
import com.rensabex.fragments.performance_management.model.DrawerMainModelCheckInData
import com.rensabex.fragments.performance_management.model.IndicatorDataModel
import com.rensabex.fragments.performance_management.model.LatestCheckIn
import com.rensabex.fragments.performance_management.model.ListContractPeriodSectionItemCheckIns
import com.rensabex.fragments.performance_management.model.ModelCreateContractCheckIn
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodCheckInCounts
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodDetails
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelThree
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLeveled
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionRatingScales
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSections
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebServicePerformanceManagement
import okhttp3.ResponseBody
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import retrofit2.Call

/**
 * Besides being the screen, the activity receives item taps from the drawer adapter through
 * drawerMainCheckInAdapterItemClick, which jumps the walkthrough to the tapped item.
 */
@Suppress("DEPRECATION")
class ManagerCheckInActivity : BaseActivity(),
    DrawerMainLayerCheckInAdapter.DrawerMainCheckInAdapterClickListener {
    private lateinit var customToolbar: Toolbar
    private lateinit var backButton: AppCompatImageView
    private lateinit var toolbarTitle: AppCompatTextView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerRecyclerView: RecyclerView
    private lateinit var ivDrawerIcon: AppCompatImageView
    private lateinit var tvCheckInTotalCount: AppCompatTextView
    private lateinit var tvCheckInStepCount: AppCompatTextView
    private lateinit var tvUsername: AppCompatTextView
    private lateinit var tvUserIdentity: AppCompatTextView
    private lateinit var tvUserPosition: AppCompatTextView
    private lateinit var ivUserIcon: RoundedImageView
    private lateinit var tvInitName: AppCompatTextView
    private lateinit var rvRatingIndicatorRecyclerView: RecyclerView
    private lateinit var rvManagerCheckInMainRecycler: CustomRecyclerView
    private lateinit var tvNextButton: AppCompatTextView
    private lateinit var tvPreviousButton: AppCompatTextView
    private lateinit var tvEditLastComment: AppCompatTextView
    private lateinit var tvCancelEditComment: AppCompatTextView
    private lateinit var drawerMainLayerAdapter: DrawerMainLayerCheckInAdapter
    private lateinit var managerCheckInRecyclerAdapter: ManagerCheckInRecyclerAdapter
    private lateinit var cvMyAgreementCheckInSummary: CardView
    private lateinit var tvCloseButton: AppCompatTextView
    private lateinit var rvCheckInSummary: RecyclerView
    private lateinit var ratingIndicatorListAdapter: RatingIndicatorListAdapter
    private lateinit var checkInSummaryDataAdapter: CheckInSummaryDataAdapter
    /**
     * Person details shown in the header, all taken from intent extras in onCreate; each defaults
     * to an empty string when its extra is missing.
     */
    private var checkInUsername = ""
    private var surname = ""
    private var username = ""
    private var positionTitle = ""
    private var initials = ""
    private var profileImage = ""
    private var avatarImage = ""
    /**
     * Index into allSectionData of the page on view. It runs from 0 up to allSectionData.size,
     * where the extra value equal to the size stands for the summary page after the last item.
     */
    private var currentIndex = 0
    /**
     * Count of section responses that arrived non-null; setData runs when it equals sectionCount.
     * A null response is not counted, so in that case the count never meets sectionCount and
     * setData does not run.
     */
    private var apiCall = 0
    /**
     * Number of sections the sections list reported. It is set before any per-section request is
     * sent, so the completion check in callListContractPeriodCheckInsItem has its target.
     */
    private var sectionCount = 0
    private var contractId = 0
    private var contractPeriodsId = 0
    /**
     * Section numbers in the order the sections list returned them. This order, not the order in
     * which responses arrive, decides the order of pages and drawer groups.
     */
    private val sectionIds = ArrayList<Int>()
    /**
     * Three-level check-in tree for each section, keyed by section number and filled as each
     * section response arrives.
     */
    private val sectionDataMap = mutableMapOf<Int, ModelListContractPeriodCheckInsLeveled>()
    /**
     * Flat list of every level-three item across all sections, in sectionIds order. The same list
     * object is handed to the carousel adapter, so changes to its items are what the pages read.
     */
    private val allSectionData = ArrayList<ModelListContractPeriodCheckInsLevelThree>()
    /**
     * Drawer groups, one per known section number, sharing their item trees with sectionDataMap;
     * the same list object backs the drawer adapter.
     */
    private var primaryGoalsList = ArrayList<DrawerMainModelCheckInData>()
    /**
     * One colour entry per item of allSectionData, in the same order: green for a check-in within
     * 12 weeks, orange for an older one, red for none. The indicator adapter holds this same list
     * object.
     */
    private var indicatorDataModel = ArrayList<IndicatorDataModel>()
    /**
     * Four summary rows, rebuilt on each visit to the summary page and shared with
     * checkInSummaryDataAdapter.
     */
    private val checkInSummaryDataModel = ArrayList<CheckInSummaryDataModel>()

    // region OnCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be inflated before initView looks up views. Missing int extras become 0
        // and missing string extras become an empty string, so later code never sees null in these
        // fields.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manager_check_in)
        contractId = intent.getIntExtra("contractId", 0)
        contractPeriodsId = intent.getIntExtra("contractPeriodsId", 0)
        checkInUsername = intent.getStringExtra("checkInUsername") ?: ""
        surname = intent.getStringExtra("surname") ?: ""
        username = intent.getStringExtra("username") ?: ""
        positionTitle = intent.getStringExtra("positionTitle") ?: ""
        initials = intent.getStringExtra("initials") ?: ""
        profileImage = intent.getStringExtra("profileImage") ?: ""
        avatarImage = intent.getStringExtra("avatarImage") ?: ""
        initView()
    }
    //endregion

    // region Check if the time difference is greater than 12 weeks
    private fun checkTimePeriodIsMoreThan12Week(date: String): Boolean {
        // Counts whole weeks with ChronoUnit.WEEKS, so a partial week is dropped: 12 weeks and 6
        // days gives 12 and returns false, while 13 weeks gives 13 and returns true. A date in the
        // future gives a negative count and returns false. Text that is not an ISO date-time makes
        // parse throw.
        val isoDateTimeString = date
        val specificTime = ZonedDateTime.parse(isoDateTimeString, DateTimeFormatter.ISO_DATE_TIME)
        val currentTime = ZonedDateTime.now()
        val weeksBetween = ChronoUnit.WEEKS.between(specificTime, currentTime)
        return weeksBetween > 12
    }
    // endregion

    // region InitView
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // region Initialize the views
        customToolbar = findViewById(R.id.custom_toolbar)
        // initView first looks up every view, with the back button and title found inside the
        // toolbar. It then builds the adapters around the shared lists, wires the click handlers,
        // fills the header and finally starts the chain of network calls. Every lateinit field
        // must be set before any handler or callback touches it.
        backButton = customToolbar.findViewById(R.id.back_button)
        toolbarTitle = customToolbar.findViewById(R.id.toolbar_title)
        drawerLayout = findViewById(R.id.drawer_layout)
        drawerRecyclerView = findViewById(R.id.drawer_recycler_view)
        ivDrawerIcon = findViewById(R.id.ivDrawerIcon)
        tvCheckInTotalCount = findViewById(R.id.tvCheckInTotalCount)
        tvCheckInStepCount = findViewById(R.id.tvCheckInStepCount)
        tvUsername = findViewById(R.id.tvUsername)
        tvUserIdentity = findViewById(R.id.tvUserIdentity)
        tvUserPosition = findViewById(R.id.tvUserPosition)
        ivUserIcon = findViewById(R.id.ivUserIcon)
        tvInitName = findViewById(R.id.tvInitName)
        rvRatingIndicatorRecyclerView = findViewById(R.id.rvRatingIndicatorRecyclerView)
        rvManagerCheckInMainRecycler = findViewById(R.id.rvManagerCheckInMainRecycler)
        cvMyAgreementCheckInSummary = findViewById(R.id.cvMyAgreementCheckInSummary)
        rvCheckInSummary = findViewById(R.id.rvCheckInSummary)
        tvNextButton = findViewById(R.id.tvNextButton)
        tvPreviousButton = findViewById(R.id.tvPreviousButton)
        tvCloseButton = findViewById(R.id.tvCloseButton)
        tvEditLastComment = findViewById(R.id.tvEditLastComment)
        tvCancelEditComment = findViewById(R.id.tvCancelEditComment)
        // The drawer lists vertically, while the indicator strip and the page carousel scroll
        // sideways, with one page per item.
        drawerRecyclerView.layoutManager = LinearLayoutManager(this)
        rvRatingIndicatorRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvManagerCheckInMainRecycler.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Each adapter gets the same list instance that this activity fills later, so the lists
        // are empty until setData fills them and reattaches the adapters. The indicator adapter
        // receives the value of currentIndex at this moment, which is 0, and is kept in step
        // afterwards through updatePosition.
        drawerMainLayerAdapter = DrawerMainLayerCheckInAdapter(this, primaryGoalsList, this)
        managerCheckInRecyclerAdapter = ManagerCheckInRecyclerAdapter(allSectionData, this)
        ratingIndicatorListAdapter =
            RatingIndicatorListAdapter(indicatorDataModel, currentIndex, this)
        rvCheckInSummary.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        checkInSummaryDataAdapter = CheckInSummaryDataAdapter(checkInSummaryDataModel, this)
        // endregion

        // region Click Listener
        backButton.setOnClickListener {
            finish()
        }
        // Toggles the drawer that holds drawerRecyclerView, closing it with animation when it is
        // open.
        ivDrawerIcon.setOnClickListener {
            if (drawerLayout.isDrawerOpen(drawerRecyclerView)) {
                drawerLayout.closeDrawer(drawerRecyclerView, true)
            } else {
                drawerLayout.openDrawer(drawerRecyclerView)
            }
        }
        tvEditLastComment.setOnClickListener {
            // When the current item has a saved check-in, its comment and private comment are
            // passed in to prefill the two fields, each as an empty string when blank. With no
            // saved check-in, both fields are focused empty.
            if (allSectionData[currentIndex].latestCheckIn != null && allSectionData[currentIndex].latestCheckIn!!.id != null) {
                if (allSectionData[currentIndex].latestCheckIn!!.comment!!.isNotEmpty()) {
                    managerCheckInRecyclerAdapter.requestFocusOnMyComment(
                        currentIndex,
                        rvManagerCheckInMainRecycler,
                        allSectionData[currentIndex].latestCheckIn!!.comment!!
                    )
                } else {
                    managerCheckInRecyclerAdapter.requestFocusOnMyComment(
                        currentIndex,
                        rvManagerCheckInMainRecycler,
                        ""
                    )
                }
                if (allSectionData[currentIndex].latestCheckIn!!.privateComment!!.isNotEmpty()) {
                    managerCheckInRecyclerAdapter.requestFocusOnPrivateComment(
                        currentIndex,
                        rvManagerCheckInMainRecycler,
                        allSectionData[currentIndex].latestCheckIn!!.privateComment!!
                    )
                } else {
                    managerCheckInRecyclerAdapter.requestFocusOnPrivateComment(
                        currentIndex,
                        rvManagerCheckInMainRecycler,
                        ""
                    )
                }
            } else {
                managerCheckInRecyclerAdapter.requestFocusOnMyComment(
                    currentIndex,
                    rvManagerCheckInMainRecycler,
                    ""
                )
                managerCheckInRecyclerAdapter.requestFocusOnPrivateComment(
                    currentIndex,
                    rvManagerCheckInMainRecycler,
                    ""
                )
            }
            // After the fields are prepared, the adapter's rating state is updated and the button
            // pair swaps, so Cancel becomes the way back to the edit button on this page.
            managerCheckInRecyclerAdapter.updateRatingDataWhenTapOnLastComment()
            tvCancelEditComment.visibility = View.VISIBLE
            tvEditLastComment.visibility = View.GONE
        }
        tvCancelEditComment.setOnClickListener {
            // Cancel reverses the edit: the button pair swaps back and the adapter restores the
            // rating, comment and private comment of the current page.
            tvCancelEditComment.visibility = View.GONE
            tvEditLastComment.visibility = View.VISIBLE
            managerCheckInRecyclerAdapter.resetRatingCommentPrivateCommentDataWhenCancelEditTap(
                currentIndex,
                rvManagerCheckInMainRecycler
            )
        }
        tvNextButton.setOnClickListener {
            // There are two paths. While the preference says the confirmation dialog is shown, a
            // page with entered data, or one with no rating change, opens the dialog, and saving
            // happens from its Continue button. Otherwise the data is saved at once. In both
            // paths, a changed rating with no data returned by the adapter stops with a toast
            // instead of advancing.
            if (PreferenceHelper.getInstance()?.isDialogShowForCheckIn!!) {
                if (managerCheckInRecyclerAdapter.getRatingIdCommentPrivateCommentData(currentIndex) == null) {
                    if (managerCheckInRecyclerAdapter.isRatingIdChange()) {
                        showToast("Please fill in a comment")
                    } else {
                        openNextDialog()
                    }
                } else {
                    openNextDialog()
                }
            } else {
                // getRatingIdCommentPrivateCommentData gives the entered data for the page as a
                // LatestCheckIn, or null when there is nothing to save. After a successful save,
                // that same object is stored as the item's latestCheckIn.
                val ratingIdCommentPrivateCommentData =
                    managerCheckInRecyclerAdapter.getRatingIdCommentPrivateCommentData(currentIndex)
                if (ratingIdCommentPrivateCommentData != null) {
                    // A saved check-in id means the existing check-in is updated instead of created
                    if (ratingIdCommentPrivateCommentData.id != null && ratingIdCommentPrivateCommentData.id != 0) {
                        callUpdateContractCheckIn(
                            allSectionData[currentIndex].section,
                            allSectionData[currentIndex].contractPeriodSectionItemId!!,
                            ratingIdCommentPrivateCommentData.id!!,
                            ratingIdCommentPrivateCommentData.comment!!,
                            ratingIdCommentPrivateCommentData.privateComment!!,
                            ratingIdCommentPrivateCommentData.ratingScaleId!!,
                            ratingIdCommentPrivateCommentData
                        )
                    } else {
                        // With no saved id the check-in is created. The create callback copies the
                        // server id into the passed object, so the item's latestCheckIn then
                        // carries an id.
                        callCreateContractCheckIn(
                            allSectionData[currentIndex].section,
                            allSectionData[currentIndex].contractPeriodSectionItemId!!,
                            ratingIdCommentPrivateCommentData.ratingScaleId!!,
                            ratingIdCommentPrivateCommentData.comment!!,
                            ratingIdCommentPrivateCommentData.privateComment!!,
                            ratingIdCommentPrivateCommentData
                        )
                    }
                } else {
                    // Nothing to save: the walkthrough advances only if the rating was left
                    // unchanged.
                    if (managerCheckInRecyclerAdapter.isRatingIdChange()) {
                        showToast("Please fill in a comment")
                    } else {
                        updatePage()
                    }
                }
            }
        }
        tvPreviousButton.setOnClickListener {
            // Stepping back from the summary page, where currentIndex equals the item count, lands
            // on the last item and restores the carousel and Next button while hiding the summary
            // card. Example: with 4 items, going back from index 4 gives index 3, and the counter
            // shows 4 of 4.
            if (currentIndex > 0) {
                currentIndex--
                callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section)
                callListContractPeriodSectionItemCheckIns(allSectionData[currentIndex].contractPeriodSectionItemId!!)
                cvMyAgreementCheckInSummary.visibility = View.GONE
                rvManagerCheckInMainRecycler.visibility = View.VISIBLE
                tvNextButton.visibility = View.VISIBLE
                tvCloseButton.visibility = View.GONE
                // The carousel scroll, the indicator highlight and the drawer selection all move
                // to the new index, so the three views stay on the same item.
                rvManagerCheckInMainRecycler.smoothScrollToPosition(currentIndex)
                ratingIndicatorListAdapter.updatePosition(currentIndex)
                updateSelectionInDrawer(
                    allSectionData[currentIndex].level3SectionItemId!!,
                    allSectionData[currentIndex].section
                )
                setPageCount()
            }
            // This is checked after the step, so reaching the first item also hides the button; at
            // index 0 a tap changes nothing.
            if (currentIndex == 0) {
                tvPreviousButton.visibility = View.GONE
            }
        }
        tvCloseButton.setOnClickListener {
            finish()
        }
        // endregion

        // region Handle Current User Info
        tvUsername.text = "$checkInUsername $surname"
        tvUserIdentity.text = "($username)"
        tvUserPosition.text = positionTitle
        // The avatar image is used before the profile image. With neither, the initials are shown
        // and the photo view is made INVISIBLE, which keeps its space in the layout.
        if (avatarImage.isNotEmpty()){
            safeGlide(this).load(avatarImage).into(ivUserIcon)
        }
        else if (profileImage.isNotEmpty()){
            safeGlide(this).load(profileImage).into(ivUserIcon)
        }
        else{
            tvInitName.visibility = View.VISIBLE
            ivUserIcon.visibility = View.INVISIBLE
            tvInitName.text = initials
        }
        // endregion

        // region On BackPressed
        onBackPressedDispatcher.addCallback(this) {
            // Back first closes an open drawer, and only finishes the activity when the drawer is
            // already closed.
            if (drawerLayout.isOpen) {
                drawerLayout.close()
            } else {
                finish()
            }
        }
        // endregion

        // region Api call
        callGetContractPeriodDetails()
        // endregion
    }
    // endregion

    // region Update Drawer
    private fun updateSelectionInDrawer(selectedItemId: Int, selectedSection: Int) {
        // Rebuilds the indicator colours and the drawer groups around one selected item. The
        // colour list is cleared and refilled in allSectionData order. Each flat item's isSelected
        // is set by comparing level3SectionItemId, so only items with the selected id stay marked.
        indicatorDataModel.clear()
        allSectionData.forEach {
            it.isSelected = it.level3SectionItemId == selectedItemId
            if (it.latestCheckIn != null && it.latestCheckIn!!.id != null) {
                if (checkTimePeriodIsMoreThan12Week(it.latestCheckIn!!.date!!)) {
                    indicatorDataModel.add(IndicatorDataModel(R.color.orange))
                } else indicatorDataModel.add(IndicatorDataModel(R.color.green))
            } else indicatorDataModel.add(IndicatorDataModel(R.color.content_red))
        }
        // The drawer groups are rebuilt only after setData has filled them once. The walk goes
        // through the same three-level trees that feed allSectionData. It marks the matching
        // level-three item, decides whether the edit button shows, and tells the drawer adapter
        // which group to highlight. A section id with no entry in sectionDataMap would stop the
        // walk at sectionData!!.
        if (primaryGoalsList.isNotEmpty()) {
            primaryGoalsList.clear()
            sectionIds.forEach { section ->
                val sectionData = sectionDataMap[section]
                sectionData!!.checkIns.forEach {
                    it.checkIns.forEach {
                        it.checkIns.forEach {
                            if (it.level3SectionItemId != null && it.level3SectionItemId == selectedItemId) {
                                it.isSelected = true
                                // A saved check-in on the selected item shows the edit button.
                                // Without one, neither edit nor cancel shows, so a page with
                                // nothing to edit offers no edit.
                                if (it.latestCheckIn != null && it.latestCheckIn!!.id != null) {
                                    tvEditLastComment.visibility = View.VISIBLE
                                    tvCancelEditComment.visibility = View.GONE
                                } else {
                                    tvEditLastComment.visibility = View.GONE
                                    tvCancelEditComment.visibility = View.GONE
                                }
                                // This local sectionCount is the position of selectedSection
                                // inside sectionIds, not the field with the same name. Example:
                                // sectionIds [1, 3, 6] with selectedSection 6 gives group index 2.
                                var sectionCount = 0
                                for (id in sectionIds) {
                                    if (id == selectedSection) {
                                        drawerMainLayerAdapter.setSelectionOfDrawer(sectionCount)
                                    }
                                    sectionCount++
                                }
                            } else it.isSelected = false
                        }
                    }
                }
                // Section numbers 1 to 6 map to fixed drawer headings. Any other number adds no
                // group, although its items remain pages in allSectionData. The mapping matches
                // the one in setData, so the group order stays the same after a rebuild.
                when (section) {
                    1 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Primary Goals",
                            sectionData.checkIns
                        )
                    )

                    2 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Stretch Goals",
                            sectionData.checkIns
                        )
                    )

                    3 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Values And Behaviours",
                            sectionData.checkIns
                        )
                    )

                    4 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Leadership Behaviours",
                            sectionData.checkIns
                        )
                    )

                    5 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Key Competencies",
                            sectionData.checkIns
                        )
                    )

                    6 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Action Plans",
                            sectionData.checkIns
                        )
                    )
                }
            }
            drawerRecyclerView.adapter = drawerMainLayerAdapter
        }
        // Reattaching the adapters makes the drawer and the indicator strip redraw from the
        // rebuilt lists.
        drawerRecyclerView.adapter = drawerMainLayerAdapter
        rvRatingIndicatorRecyclerView.adapter = ratingIndicatorListAdapter
    }
    // endregion

    // region Drawer Main Check In Adapter Click Listener
    override fun drawerMainCheckInAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodCheckInsLevelThree
    ) {
        // A drawer tap closes the drawer and refreshes the selection with the tapped item's
        // section. It then finds the tapped item in allSectionData by level3SectionItemId and
        // makes that position currentIndex, updating the counter, buttons, scroll and indicator
        // there. If no item has that id, currentIndex stays where it was, and the data for that
        // page is loaded again.
        if (drawerLayout.isDrawerOpen(drawerRecyclerView)) {
            drawerLayout.closeDrawer(drawerRecyclerView, true)
        }
        updateSelectionInDrawer(
            modelListContractPeriodSectionLevelThreeItems.level3SectionItemId!!,
            modelListContractPeriodSectionLevelThreeItems.section!!
        )
        // count follows the position in allSectionData during the scan, so it becomes currentIndex
        // when the ids match.
        var count = 0
        allSectionData.forEach {
            if (it.level3SectionItemId == modelListContractPeriodSectionLevelThreeItems.level3SectionItemId) {
                it.isSelected = true
                currentIndex = count
                if (currentIndex != 0) {
                    tvPreviousButton.visibility = View.VISIBLE
                } else {
                    tvPreviousButton.visibility = View.GONE
                }
                setPageCount()
                cvMyAgreementCheckInSummary.visibility = View.GONE
                rvManagerCheckInMainRecycler.visibility = View.VISIBLE
                tvNextButton.visibility = View.VISIBLE
                tvCloseButton.visibility = View.GONE
                rvManagerCheckInMainRecycler.smoothScrollToPosition(currentIndex)
                ratingIndicatorListAdapter.updatePosition(currentIndex)
            } else it.isSelected = false
            count++
        }
        // Rating scales are fetched per section and past check-ins per item, so both requests are
        // sent for the newly chosen page.
        callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
        callListContractPeriodSectionItemCheckIns(allSectionData[currentIndex].contractPeriodSectionItemId!!)
    }
    // endregion

    // region SetData

    private fun setData() {
        // region Populate allSectionData with ModelListContractPeriodCheckInsLevelThree data
        for (section in sectionIds) {
            // setData runs once, after the last section response arrives. It flattens each
            // section's tree into allSectionData in sectionIds order and stamps the section number
            // on every level-three item, because the page-change calls read section from these
            // items. Example: sections [1, 2] with 3 and 2 leaves give 5 pages, indexes 0 to 4,
            // the first three from section 1.
            val sectionData = sectionDataMap[section]
            val sectionList = sectionData?.checkIns
            sectionList!!.forEach {
                it.checkIns.forEach {
                    it.checkIns.forEach {
                        it.section=section
                        allSectionData.add(it)
                    }
                }
            }
        }
        //endregion

        //region Setting primary Goals Data
        if (primaryGoalsList.isEmpty()) {
            // The groups are built only while the list is still empty, in sectionIds order, with
            // the same headings that updateSelectionInDrawer uses.
            sectionIds.forEach { section ->
                val sectionData = sectionDataMap[section]
                when (section) {
                    1 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Primary Goals",
                            sectionData!!.checkIns
                        )
                    )

                    2 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Stretch Goals",
                            sectionData!!.checkIns
                        )
                    )

                    3 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Values And Behaviours",
                            sectionData!!.checkIns
                        )
                    )

                    4 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Leadership Behaviours",
                            sectionData!!.checkIns
                        )
                    )

                    5 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Key Competencies",
                            sectionData!!.checkIns
                        )
                    )

                    6 -> primaryGoalsList.add(
                        DrawerMainModelCheckInData(
                            "Action Plans",
                            sectionData!!.checkIns
                        )
                    )
                }
            }
        }
        // endregion

        // region Setting rating color
        allSectionData.forEach {
            // One colour per page, in allSectionData order, so entry i of the strip matches page
            // i. The test is the same 12-week test that updateSelectionInDrawer uses.
            if (it.latestCheckIn != null && it.latestCheckIn!!.id != null) {
                if (checkTimePeriodIsMoreThan12Week(it.latestCheckIn!!.date!!)) {
                    indicatorDataModel.add(IndicatorDataModel(R.color.orange))
                } else indicatorDataModel.add(IndicatorDataModel(R.color.green))
            } else indicatorDataModel.add(IndicatorDataModel(R.color.content_red))
        }
        // endregion

        // region Setting Adapter
        drawerRecyclerView.adapter = drawerMainLayerAdapter
        // Because the adapters are attached only now, the carousel, the strip and the drawer first
        // show data once all sections are in.
        rvRatingIndicatorRecyclerView.adapter = ratingIndicatorListAdapter
        rvManagerCheckInMainRecycler.adapter = managerCheckInRecyclerAdapter
        // endregion
        setPageCount()

        // region Selected 1st child on primary goals
        callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
        // currentIndex is still 0 here, so the first page's rating scales and past check-ins are
        // loaded, and drawer group 0 is highlighted. This needs at least one item in
        // allSectionData.
        callListContractPeriodSectionItemCheckIns(allSectionData[currentIndex].contractPeriodSectionItemId!!)
        drawerMainLayerAdapter.setSelectionOfDrawer(0)
        //endregion
    }

    /**
     * Shows the 1-based position of the current page beside the total item count. For example,
     * currentIndex 2 of 7 items shows 3 and 7. It runs after each page change that lands on an
     * item.
     */
    @SuppressLint("SetTextI18n")
    private fun setPageCount() {
        tvCheckInTotalCount.text = allSectionData.size.toString()
        tvCheckInStepCount.text = (currentIndex + 1).toString()
    }
    // endregion

    // region SetPersonSelfRatingData
    private fun setPersonSelfRatingData(listContractPeriodSectionRatingScales: ModelListContractPeriodSectionRatingScales) {
        // Passes only the ratingScales list of the response on to the carousel adapter.
        managerCheckInRecyclerAdapter.setPersonSelfRatingData(listContractPeriodSectionRatingScales.ratingScales)
    }
    // endregion

    // region SetHistoricalCheckInData
    private fun setHistoricalCheckInData(listContractPeriodSectionItemCheckIns: ListContractPeriodSectionItemCheckIns) {
        // Passes only the checkIns list of the response on to the carousel adapter.
        managerCheckInRecyclerAdapter.setHistoricalCheckInData(listContractPeriodSectionItemCheckIns.checkIns)
    }
    // endregion

    // region callCreateContractCheckIn
    private fun callCreateContractCheckIn(
        section: Int,
        contractPeriodSectionItemId: Int,
        ratingId: Int,
        comment: String,
        privateComment: String,
        latestCheckIn: LatestCheckIn
    ) {
        // Creates a new check-in for the current item. On success, the returned id is written into
        // the LatestCheckIn from the adapter, that object becomes the item's latestCheckIn, and
        // the walkthrough advances. A null response leaves the id null. The error callbacks hide
        // the loader and show the message, so the user stays on the page; onFailure only hides the
        // loader.
        showLoading()
        val webServicePerformanceManagement =
            WebServicePerformanceManagement.getInstance()
        webServicePerformanceManagement?.createContractCheckIn(
            contractId,
            contractPeriodsId,
            section,
            contractPeriodSectionItemId,
            ratingId,
            comment,
            privateComment,
            object : RemoteCallback<ModelCreateContractCheckIn?>() {
                override fun onSuccess(createContractCheckIn: ModelCreateContractCheckIn?) {
                    hideLoading()
                    latestCheckIn.id = createContractCheckIn?.id
                    // The item is chosen by currentIndex as it is when the response arrives. This
                    // lets the colour and edit checks in updateSelectionInDrawer, which updatePage
                    // runs, see the saved check-in.
                    allSectionData[currentIndex].latestCheckIn = latestCheckIn
                    updatePage()
                }

                override fun onFailed(failedMessage: String, code: Int) {
                    hideLoading()
                    onError(failedMessage)
                }

                override fun onUnExpectedError(code: Int, message: String) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(call: Call<ModelCreateContractCheckIn?>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    onError(message)
                }
            })
    }
    // endregion

    // region updatePage
    private fun updatePage() {
        // Advances after a save or a skip. While a next item exists, currentIndex moves to it, and
        // the page data, views, scroll, indicator, drawer and counter follow. From the last item
        // currentIndex still increments, so it equals the item count. The carousel and edit
        // buttons are then hidden, the summary card is shown with Close, and the counts are
        // fetched. Example: with 3 items, Next on index 2 gives index 3 and the summary.
        if (currentIndex < managerCheckInRecyclerAdapter.itemCount - 1) {
            currentIndex++
            callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
            callListContractPeriodSectionItemCheckIns(allSectionData[currentIndex].contractPeriodSectionItemId!!)
            cvMyAgreementCheckInSummary.visibility = View.GONE
            rvManagerCheckInMainRecycler.visibility = View.VISIBLE
            tvNextButton.visibility = View.VISIBLE
            tvCloseButton.visibility = View.GONE
            rvManagerCheckInMainRecycler.smoothScrollToPosition(currentIndex)
            ratingIndicatorListAdapter.updatePosition(currentIndex)
            updateSelectionInDrawer(
                allSectionData[currentIndex].level3SectionItemId!!,
                allSectionData[currentIndex].section!!
            )
            setPageCount()
        } else {
            currentIndex++
            rvManagerCheckInMainRecycler.visibility = View.GONE
            tvNextButton.visibility = View.GONE
            cvMyAgreementCheckInSummary.visibility = View.VISIBLE
            tvCloseButton.visibility = View.VISIBLE
            tvEditLastComment.visibility = View.GONE
            tvCancelEditComment.visibility = View.GONE
            // No page has index -1, so the indicator adapter is given a position outside the pages
            // while the summary shows.
            ratingIndicatorListAdapter.updatePosition(-1)
            callGetContractPeriodCheckInCounts()
        }
        // Previous shows on every page except the first, including the summary page.
        if (currentIndex != 0) {
            tvPreviousButton.visibility = View.VISIBLE
        } else {
            tvPreviousButton.visibility = View.GONE
        }
    }
    // endregion

// region Api Calls

    // region callGetContractPeriodDetails
    private fun callGetContractPeriodDetails() {
        // First link of the loading chain: details, then sections, then one check-in tree per
        // section, then setData. The details response itself is not read; success only moves on to
        // the sections list, and any error stops the chain with a message.
        showLoading()
        val webServicePerformanceManagement =
            WebServicePerformanceManagement.getInstance()
        webServicePerformanceManagement?.getContractPeriodDetails(
            contractId,
            contractPeriodsId,
            2,
            object : RemoteCallback<ModelGetContractPeriodDetails?>() {
                override fun onSuccess(getContractPeriodDetails: ModelGetContractPeriodDetails?) {
                    hideLoading()
                    callListContractPeriodSections()
                }

                override fun onFailed(failedMessage: String, code: Int) {
                    hideLoading()
                    onError(failedMessage)
                }

                override fun onUnExpectedError(code: Int, message: String) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(call: Call<ModelGetContractPeriodDetails?>, t: Throwable) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    onError(message)
                }
            })
    }
    // endregion

    // region callListContractPeriodSections
    private fun callListContractPeriodSections() {
        // Sets sectionCount to the number of sections, then for each section records its number in
        // sectionIds before sending its tree request, keeping the response order. A response with
        // no section list stops at the !! and sends nothing. An empty list sends no requests, so
        // setData never runs.
        showLoading()
        val webServicePerformanceManagement =
            WebServicePerformanceManagement.getInstance()
        webServicePerformanceManagement?.listContractPeriodSections(
            contractId,
            contractPeriodsId,
            object : RemoteCallback<ModelListContractPeriodSections?>() {
                override fun onSuccess(listContractPeriodSections: ModelListContractPeriodSections?) {
                    hideLoading()
                    sectionCount = listContractPeriodSections?.contractPeriodSections!!.size
                    listContractPeriodSections.contractPeriodSections?.forEach {
                        sectionIds.add(it.section!!)
                        callListContractPeriodCheckInsItem(it)
                    }
                }

                override fun onFailed(failedMessage: String, code: Int) {
                    hideLoading()
                    onError(failedMessage)
                }

                override fun onUnExpectedError(code: Int, message: String) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(
                    call: Call<ModelListContractPeriodSections?>,
                    t: Throwable
                ) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    onError(message)
                }
            })
    }
    //endregion

    // region callListContractPeriodCheckInsItem
    private fun callListContractPeriodCheckInsItem(item: ContractPeriodSections) {
        // Loads the three-level check-in tree for one section. Both branches store the tree under
        // its section number; only the first section's branch also pre-marks one item as selected.
        // Responses can finish in any order, so completion is judged by a count rather than by
        // which request was sent last.
        showLoading()
        val webServicePerformanceManagement =
            WebServicePerformanceManagement.getInstance()
        webServicePerformanceManagement?.listContractPeriodCheckInsLeveled(
            contractId,
            contractPeriodsId,
            item.section!!,
            object : RemoteCallback<ModelListContractPeriodCheckInsLeveled?>() {
                override fun onSuccess(listContractPeriodSectionItemItems: ModelListContractPeriodCheckInsLeveled?) {
                    hideLoading()
                    if (listContractPeriodSectionItemItems != null) {
                        if (item.section == sectionIds.firstOrNull()) {
                            // Only the first section in sectionIds order takes this branch, so its
                            // first level-three item is pre-marked selected, whichever response
                            // arrives first. If that response has no item at some level, nothing
                            // is pre-marked.
                            listContractPeriodSectionItemItems.checkIns.firstOrNull()?.checkIns
                                ?.firstOrNull()?.checkIns?.firstOrNull()?.isSelected = true
                            sectionDataMap[item.section!!] = listContractPeriodSectionItemItems
                        } else
                            sectionDataMap[item.section!!] = listContractPeriodSectionItemItems
                        apiCall++
                    }
                    // Build the screen once every section has been loaded
                    if (apiCall == sectionCount) {
                        setData()
                    }
                }

                override fun onFailed(failedMessage: String, code: Int) {
                    hideLoading()
                    onError(failedMessage)
                }

                override fun onUnExpectedError(code: Int, message: String) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(
                    call: Call<ModelListContractPeriodCheckInsLeveled?>,
                    t: Throwable
                ) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    onError(message)
                }
            })
    }
    //endregion

    // region  callListContractPeriodSectionRatingScales
    private fun callListContractPeriodSectionRatingScales(sectionId: Int) {
        // Fetches the rating scales for one section on every page change. The result goes to the
        // carousel adapter; a null body changes nothing.
        showLoading()
        val webServicePerformanceManagement =
            WebServicePerformanceManagement.getInstance()
        webServicePerformanceManagement?.listContractPeriodSectionRatingScales(
            contractId,
            contractPeriodsId,
            sectionId,
            2,
            object : RemoteCallback<ModelListContractPeriodSectionRatingScales?>() {
                override fun onSuccess(listContractPeriodSectionRatingScales: ModelListContractPeriodSectionRatingScales?) {
                    hideLoading()
                    listContractPeriodSectionRatingScales?.let { setPersonSelfRatingData(it) }
                }

                override fun onFailed(failedMessage: String, code: Int) {
                    hideLoading()
                    onError(failedMessage)
                }

                override fun onUnExpectedError(code: Int, message: String) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(
                    call: Call<ModelListContractPeriodSectionRatingScales?>,
                    t: Throwable
                ) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    onError(message)
                }
            })
    }
    // endregion

    // region callListContractPeriodSectionItemCheckIns
    private fun callListContractPeriodSectionItemCheckIns(contractPeriodSectionItemId: Int) {
        // Fetches the earlier check-ins of one item for the carousel adapter; a null body leaves
        // the adapter's data as it was.
        showLoading()
        val webServicePerformanceManagement =
            WebServicePerformanceManagement.getInstance()
        webServicePerformanceManagement?.listContractPeriodSectionItemCheckIns(
            contractId,
            contractPeriodsId,
            contractPeriodSectionItemId,
            object : RemoteCallback<ListContractPeriodSectionItemCheckIns?>() {
                override fun onSuccess(listContractPeriodSectionItemCheckIns: ListContractPeriodSectionItemCheckIns?) {
                    hideLoading()
                    listContractPeriodSectionItemCheckIns?.let { setHistoricalCheckInData(it) }
                }

                override fun onFailed(failedMessage: String, code: Int) {
                    hideLoading()
                    onError(failedMessage)
                }

                override fun onUnExpectedError(code: Int, message: String) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(
                    call: Call<ListContractPeriodSectionItemCheckIns?>,
                    t: Throwable
                ) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    onError(message)
                }
            })
    }
    // endregion

    // region callUpdateContractCheckIn
    private fun callUpdateContractCheckIn(
        section: Int,
        contractPeriodSectionItemId: Int,
        ratingId: Int,
        comment: String,
        privateComment: String,
        ratingScaleId: Int,
        latestCheckIn: LatestCheckIn
    ) {
        // Updates an existing check-in. The adapter's check-in id arrives in the ratingId
        // parameter, and the chosen scale arrives as ratingScaleId. The response body is not read.
        // On success the adapter's object replaces the item's latestCheckIn and the walkthrough
        // advances. Errors hide the loader and keep the page, and onFailure shows no message.
        showLoading()
        val webServicePerformanceManagement =
            WebServicePerformanceManagement.getInstance()
        webServicePerformanceManagement?.updateContractCheckIn(
            contractId,
            contractPeriodsId,
            section,
            contractPeriodSectionItemId,
            ratingId,
            ratingScaleId,
            comment,
            privateComment,
            object : RemoteCallback<ResponseBody?>() {
                override fun onSuccess(favouriteResponse: ResponseBody?) {
                    hideLoading()
                    allSectionData[currentIndex].latestCheckIn = latestCheckIn
                    updatePage()
                }

                override fun onFailed(failedMessage: String, code: Int) {
                    hideLoading()
                    onError(failedMessage)
                }

                override fun onUnExpectedError(code: Int, message: String) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    onError(message)
                }
            })
    }
    // endregion

    // region callGetContractPeriodCheckInCounts
    private fun callGetContractPeriodCheckInCounts() {
        // Fetches the period's check-in totals for the summary card. It is called only when
        // updatePage moves past the last item.
        showLoading()
        val webServicePerformanceManagement =
            WebServicePerformanceManagement.getInstance()
        webServicePerformanceManagement?.getContractPeriodCheckInCounts(
            contractId,
            contractPeriodsId,
            object : RemoteCallback<ModelGetContractPeriodCheckInCounts?>() {
                override fun onSuccess(getContractPeriodCheckInCounts: ModelGetContractPeriodCheckInCounts?) {
                    hideLoading()
                    setCheckInSummaryCount(getContractPeriodCheckInCounts)
                }

                override fun onFailed(failedMessage: String, code: Int) {
                    hideLoading()
                    onError(failedMessage)
                }

                override fun onUnExpectedError(code: Int, message: String) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(
                    call: Call<ModelGetContractPeriodCheckInCounts?>,
                    t: Throwable
                ) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                    onError(message)
                }
            })
    }
    //endregion

//endregion

    // region Set CheckInSummaryDataAdapter
    private fun setCheckInSummaryCount(getContractPeriodCheckInCounts: ModelGetContractPeriodCheckInCounts?) {
        // Rebuilds the four rows in a fixed order: total, recent, aging and outstanding. The list
        // is cleared first, so coming back to the summary again does not duplicate rows. A null
        // response leaves the earlier rows in place. The labels describe recent as within 12 weeks
        // and aging as older, the same split that the indicator colours use.
        getContractPeriodCheckInCounts?.let {
            checkInSummaryDataModel.clear()
            checkInSummaryDataModel.add(
                CheckInSummaryDataModel(
                    getContractPeriodCheckInCounts.total.toString(),
                    "Item to be checked in",
                    "Items that can have check-ins across all sections",
                    R.drawable.ic_check_in_summary_item_black
                )
            )
            checkInSummaryDataModel.add(
                CheckInSummaryDataModel(
                    getContractPeriodCheckInCounts.recent.toString(),
                    "Recent check-ins",
                    "Items checked in within the last 12 weeks",
                    R.drawable.ic_check_in_summary_item_green
                )
            )
            checkInSummaryDataModel.add(
                CheckInSummaryDataModel(
                    getContractPeriodCheckInCounts.aging.toString(),
                    "Aging check-ins",
                    "Items checked in more than 12 weeks ago",
                    R.drawable.ic_check_in_summary_item_orange
                )
            )
            checkInSummaryDataModel.add(
                CheckInSummaryDataModel(
                    getContractPeriodCheckInCounts.outstanding.toString(),
                    "Incomplete check-ins",
                    "Items not checked-in yet",
                    R.drawable.ic_check_in_summary_item_red
                )
            )
            // Attaching the adapter after the rows are filled makes the card show the new rows.
            rvCheckInSummary.adapter = checkInSummaryDataAdapter
        }
    }

    // endregion

    // region openNextDialog
    private fun openNextDialog() {
        // Asks for confirmation before saving and offers a switch to stop asking. isSwitchOn
        // mirrors the switch: tapping the label flips it, and setting isChecked there also fires
        // the change listener, which sets the same flag and colours again. Nothing is saved unless
        // Continue is pressed.
        val dialog = Dialog(this)
        var isSwitchOn = false
        dialog.setContentView(R.layout.ic_next_continue_check_in_dialog_layout)
        val attr = dialog.window
        // A transparent window background lets the layout's own shape show, and WRAP_CONTENT sizes
        // the window to the layout.
        attr?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        attr?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(true)
        val toggleSwitch = dialog.findViewById<SwitchMaterial>(R.id.idSwitch)
        val tvCancelButton = dialog.findViewById<AppCompatTextView>(R.id.tvCancelButton)
        val tvContinueButton = dialog.findViewById<AppCompatTextView>(R.id.tvContinueButton)
        val tvSwitchText = dialog.findViewById<AppCompatTextView>(R.id.tvSwitchText)
        tvSwitchText?.setOnClickListener {
            if (!isSwitchOn) {
                isSwitchOn = true
                toggleSwitch?.isChecked = true
                toggleSwitch?.trackTintList = getColorStateList(R.color.switch_on_track_color)
                toggleSwitch?.thumbTintList = getColorStateList(R.color.switch_on_thumb_color)
            } else {
                isSwitchOn = false
                toggleSwitch?.isChecked = false
                toggleSwitch?.trackTintList = getColorStateList(R.color.switch_off_track_color)
                toggleSwitch?.thumbTintList = getColorStateList(R.color.switch_off_thumb_color)
            }
        }
        // This listener handles taps on the switch itself, keeping the flag and the on and off
        // track and thumb colours in step.
        toggleSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                isSwitchOn = true
                toggleSwitch.trackTintList = getColorStateList(R.color.switch_on_track_color)
                toggleSwitch.thumbTintList = getColorStateList(R.color.switch_on_thumb_color)
            } else {
                isSwitchOn = false
                toggleSwitch.trackTintList = getColorStateList(R.color.switch_off_track_color)
                toggleSwitch.thumbTintList = getColorStateList(R.color.switch_off_thumb_color)
            }
        }
        tvCancelButton?.setOnClickListener {
            // Cancel closes the dialog without saving and leaves the preference unchanged.
            dialog.cancel()
        }
        tvContinueButton?.setOnClickListener {
            // The dialog keeps showing unless the switch was turned on
            PreferenceHelper.getInstance()?.isDialogShowForCheckIn = !isSwitchOn
            // Continue repeats the direct save path of the Next button. It updates when the
            // entered data carries a non-zero id and creates otherwise. With nothing to save, it
            // shows a toast for a changed rating or simply advances.
            val ratingIdCommentPrivateCommentData =
                managerCheckInRecyclerAdapter.getRatingIdCommentPrivateCommentData(currentIndex)
            if (ratingIdCommentPrivateCommentData != null) {
                if (ratingIdCommentPrivateCommentData.id != null && ratingIdCommentPrivateCommentData.id != 0) {
                    callUpdateContractCheckIn(
                        allSectionData[currentIndex].section,
                        allSectionData[currentIndex].contractPeriodSectionItemId!!,
                        ratingIdCommentPrivateCommentData.id!!,
                        ratingIdCommentPrivateCommentData.comment!!,
                        ratingIdCommentPrivateCommentData.privateComment!!,
                        ratingIdCommentPrivateCommentData.ratingScaleId!!,
                        ratingIdCommentPrivateCommentData
                    )
                } else {
                    callCreateContractCheckIn(
                        allSectionData[currentIndex].section,
                        allSectionData[currentIndex].contractPeriodSectionItemId!!,
                        ratingIdCommentPrivateCommentData.ratingScaleId!!,
                        ratingIdCommentPrivateCommentData.comment!!,
                        ratingIdCommentPrivateCommentData.privateComment!!,
                        ratingIdCommentPrivateCommentData
                    )
                }
            } else {
                if (managerCheckInRecyclerAdapter.isRatingIdChange()) {
                    showToast("Please fill in a comment")
                } else {
                    updatePage()
                }
            }
            // The dialog closes in every case, also when the toast is shown and nothing was saved.
            dialog.cancel()
        }
        dialog.show()
    }
    // endregion
}
