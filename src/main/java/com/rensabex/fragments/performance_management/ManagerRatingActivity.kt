/*
 * Walks a manager through rating each lowest-level item of a contract period, then shows a score
 * summary where the ratings can be approved. Loading is chained: the period details request leads
 * to the section list request, which sends one item request per section. Only when every section
 * has answered does setData flatten the item tree into allSectionData and attach the adapters.
 * After that, currentIndex drives all navigation: Next, Previous and drawer taps move it, reload
 * that item's check-ins and rating scales, and refresh the indicator strip and drawer selection.
 * Whether the screen works on final ratings or manager ratings is fixed by the two score-approved
 * extras read in onCreate.
 */
package com.rensabex.fragments.performance_management

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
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
import com.rensabex.fragments.performance_management.adapter.DrawerMainLayerAdapter
import com.rensabex.fragments.performance_management.adapter.ManagerRatingRecyclerAdapter
import com.rensabex.fragments.performance_management.adapter.RatingIndicatorListAdapter
import com.rensabex.fragments.performance_management.adapter.RatingSummaryDataAdapter
import com.rensabex.fragments.performance_management.model.ContractPeriodSections
import com.rensabex.fragments.performance_management.model.DrawerMainModelData
import com.rensabex.fragments.performance_management.model.IndicatorDataModel
import com.rensabex.fragments.performance_management.model.ListContractPeriodSectionItemCheckIns
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodRatingDetails
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionItems
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionLevelThreeItems
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionRatingScales
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSections
import com.rensabex.fragments.performance_management.model.ModelUpdateContractPeriodSectionItemRating
import com.rensabex.fragments.performance_management.model.RatingSummaryDataModel
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebServicePerformanceManagement
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Acts as the drawer adapter's click listener, so tapping an entry in the side drawer jumps the
 * main list to that item through drawerMainAdapterItemClick.
 */
class ManagerRatingActivity : BaseActivity(),DrawerMainLayerAdapter.DrawerMainAdapterClickListener {

    private lateinit var backButton: AppCompatImageView
    private lateinit var customToolbar: Toolbar
    private lateinit var toolbarTitle: AppCompatTextView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerRecyclerView: RecyclerView
    private lateinit var ivDrawerIcon: AppCompatImageView
    private lateinit var frameLayout: FrameLayout
    private lateinit var rvRatingIndicatorRecyclerView: RecyclerView
    private lateinit var rvManagerRatingMainRecycler: RecyclerView
    private lateinit var cvUserRatingSummary: CardView
    private lateinit var rvUserRatingSummary: RecyclerView
    private lateinit var tvResetButton: AppCompatTextView
    private lateinit var tvPreviousButton: AppCompatTextView
    private lateinit var tvNextButton: AppCompatTextView
    private lateinit var tvApproveButton: AppCompatTextView
    private var tvRatingStepCount: AppCompatTextView? = null
    private var tvUsername: AppCompatTextView? = null
    private var tvUserIdentity: AppCompatTextView? = null
    private var tvUserPosition: AppCompatTextView? = null
    private var ivUserIcon: RoundedImageView? = null
    private var tvInitName: AppCompatTextView? = null

    private lateinit var ratingSummaryDataAdapter: RatingSummaryDataAdapter
    /**
     * Holds the rating input for the current page. The activity reads ratings and comments back
     * from it before each update request, and calls its store, reset and refresh methods according
     * to the mode.
     */
    private lateinit var managerRatingRecyclerAdapter: ManagerRatingRecyclerAdapter
    private lateinit var ratingIndicatorListAdapter: RatingIndicatorListAdapter
    private lateinit var drawerMainLayerAdapter: DrawerMainLayerAdapter

    /**
     * These two flags only gate approval. Both must be true for the approve button's red tint and
     * for the approval request; otherwise tapping the button shows a pop-up instead.
     */
    private var itemsApprovedByUser = false
    private var itemsApprovedByManager = false
    /**
     * sectionCount is the number of sections the server listed, and apiCall counts item responses
     * that carried a body; setData runs when the two become equal. With zero sections no item
     * request is sent, so setData never runs.
     */
    private var sectionCount: Int = 0
    private var apiCall: Int = 0
    private var contractId: Int = 0
    private var contractPeriodsId: Int = 0
    /**
     * Taken from the period details response, or 0 when it is absent, and sent back with every
     * rating update and with the approval request.
     */
    private var ratingParticipationType: Int = 0
    private var isFinalScoreApproved: Boolean = false
    /**
     * When managerScoreApproved and userScoreApproved are both true the screen works in
     * final-rating mode: a different button label, the adapter's final-rating store and reset
     * methods, and isFinalRating set to true on updates.
     */
    private var managerScoreApproved: Boolean = false
    private var userScoreApproved: Boolean = false
    /**
     * Latest overall manager score shown in tvRatingStepCount. It is replaced from the period
     * details response and from each rating update response.
     */
    private var finalManagerRatingScore: Double = 0.0
    /**
     * Position in allSectionData of the item on screen. It runs from 0 up to one past the
     * adapter's last position; that extra value means the summary card is showing, and Previous
     * from there returns to the last item.
     */
    private var currentIndex: Int = 0
    private var checkInUsername = ""; private var surname = ""; private var username = ""
    private var positionTitle = ""; private var initials = ""; private var profileImage = ""; private var avatarImage = ""

    /**
     * Section ids in the order the section list returned them, not the order in which their item
     * responses arrived. setData and the drawer both follow this order.
     */
    private val sectionIds = ArrayList<Int>()
    /**
     * Item tree of each section, keyed by section id and filled by each item response. Its
     * level-three objects are the same objects that setData adds to allSectionData, so selection
     * flags set through one are seen through the other.
     */
    private val sectionDataMap = mutableMapOf<Int, ModelListContractPeriodSectionItems>()
    /**
     * Every level-three item of every section in one flat list. An item's index here is also its
     * page in the main list and its dot in the indicator strip.
     */
    private val allSectionData = arrayListOf<ModelListContractPeriodSectionLevelThreeItems>()
    /**
     * Drawer groups, one per known section id, each holding that section's top-level items.
     */
    private var primaryGoalsList = ArrayList<DrawerMainModelData>()
    /**
     * One colour per entry of allSectionData: green when the item has a manager rating scale id,
     * orange otherwise.
     */
    private var indicatorDataModel = arrayListOf<IndicatorDataModel>()
    /**
     * The three summary rows (self, manager and final), rebuilt by setRatingSummaryData.
     */
    private var ratingSummaryDataModel = arrayListOf<RatingSummaryDataModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manager_rating)

        // Missing extras fall back to 0, an empty string or false. A contract id or period id of 0
        // is still sent unchanged in every request.
        contractId = intent.getIntExtra("contractId", 0)
        contractPeriodsId = intent.getIntExtra("contractPeriodsId", 0)
        checkInUsername = intent.getStringExtra("checkInUsername") ?: ""
        surname = intent.getStringExtra("surname") ?: ""
        username = intent.getStringExtra("username") ?: ""
        positionTitle = intent.getStringExtra("positionTitle") ?: ""
        initials = intent.getStringExtra("initials") ?: ""
        profileImage = intent.getStringExtra("profileImage") ?: ""
        avatarImage = intent.getStringExtra("avatarImage") ?: ""
        managerScoreApproved = intent.getBooleanExtra("managerScoreApproved", false)
        userScoreApproved = intent.getBooleanExtra("userScoreApproved", false)
        itemsApprovedByUser = intent.getBooleanExtra("itemsApprovedByUser", false)
        itemsApprovedByManager = intent.getBooleanExtra("itemsApprovedByManager", false)

        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        customToolbar = findViewById(R.id.custom_toolbar)
        backButton = customToolbar.findViewById(R.id.back_button)
        toolbarTitle = customToolbar.findViewById(R.id.toolbar_title)

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerRecyclerView = findViewById(R.id.drawer_recycler_view)
        ivDrawerIcon = findViewById(R.id.ivDrawerIcon)
        frameLayout = findViewById(R.id.frameLayout)
        tvUsername = findViewById(R.id.tvUsername)
        tvUserIdentity = findViewById(R.id.tvUserIdentity)
        tvUserPosition = findViewById(R.id.tvUserPosition)
        ivUserIcon = findViewById(R.id.ivUserIcon)
        tvInitName = findViewById(R.id.tvInitName)

        rvRatingIndicatorRecyclerView = findViewById(R.id.rvRatingIndicatorRecyclerView)
        rvManagerRatingMainRecycler = findViewById(R.id.rvManagerRatingMainRecycler)

        cvUserRatingSummary = findViewById(R.id.cvUserRatingSummary)
        rvUserRatingSummary = findViewById(R.id.rvUserRatingSummary)

        tvResetButton = findViewById(R.id.tvResetButton)
        tvPreviousButton = findViewById(R.id.tvPreviousButton)
        tvNextButton = findViewById(R.id.tvNextButton)
        tvApproveButton = findViewById(R.id.tvApproveButton)
        tvRatingStepCount = findViewById(R.id.tvRatingStepCount)

        // Final-rating mode is chosen once here from the launch extras, and later server responses
        // never switch it.
        if (managerScoreApproved && userScoreApproved) {
            tvApproveButton.text = "Approve Final Ratings"
        } else {
            tvApproveButton.text = "Approve Ratings"
        }
        //                              drawer recycler view VERTICAL
        drawerRecyclerView.layoutManager = LinearLayoutManager(this)
        //                              rating indicator recycler view HORIZONTAL
        val rvRatingIndicatorLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvRatingIndicatorRecyclerView.layoutManager = rvRatingIndicatorLayoutManager
        //                              manager rating recycler view HORIZONTAL
        val rvLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvManagerRatingMainRecycler.layoutManager = rvLayoutManager
        //                              rating summary recycler view VERTICAL
        val rvUserRatingLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvUserRatingSummary.layoutManager = rvUserRatingLayoutManager

        // The adapters are built now over the still-empty lists and are attached to their recycler
        // views only in setData, once loading has filled those lists.
        managerRatingRecyclerAdapter = ManagerRatingRecyclerAdapter(allSectionData, this@ManagerRatingActivity, managerScoreApproved, userScoreApproved)
        ratingIndicatorListAdapter = RatingIndicatorListAdapter(indicatorDataModel, currentIndex, this@ManagerRatingActivity)
        ratingSummaryDataAdapter = RatingSummaryDataAdapter(ratingSummaryDataModel, this@ManagerRatingActivity)

        backButton.setOnClickListener { finish() }
        /**
         * Opens/closes the drawer
         */
        ivDrawerIcon.setOnClickListener {
            // The drawer panel is the recycler view itself, so that view is what gets checked,
            // opened and closed.
            if (drawerLayout.isDrawerOpen(drawerRecyclerView)) {
                drawerLayout.closeDrawer(drawerRecyclerView, true)
            } else {
                drawerLayout.openDrawer(drawerRecyclerView)
            }
        }
        /**
         * Moves to next item
         */
        tvNextButton.setOnClickListener {
            // Reads the choice saved by the confirmation dialog. When it is true the dialog is
            // shown, and its Continue button makes the same store-and-update decision as the
            // branch below. The !! assumes a PreferenceHelper instance exists.
            val dialogShowForRating = PreferenceHelper.getInstance()?.isDialogShowForRating!!
            if (dialogShowForRating) {
                // The adapter's store method runs here before the dialog opens and runs again on
                // Continue. Cancelling only closes the dialog and leaves currentIndex where it
                // was.
                if (managerScoreApproved && userScoreApproved) {
                    managerRatingRecyclerAdapter.nextClickStoreFinalRatingData()
                } else {
                    managerRatingRecyclerAdapter.nextClickStoreData()
                }
                openNextDialog()
            } else {
                if (managerScoreApproved && userScoreApproved) {
                    managerRatingRecyclerAdapter.nextClickStoreFinalRatingData()
                    // A final rating value of 0 skips the server and just moves on. Any other
                    // value is sent as the update's ratingValue with isFinalRating true.
                    val finalRatingData = managerRatingRecyclerAdapter.getFinalRatingData()
                    if (finalRatingData == 0) {
                        updatePage()
                    } else {
                        // Only a successful update advances the page, through the callback's
                        // updatePage. A failed update shows an error and stays on the same item.
                        callUpdateContractPeriodSectionItemRating(
                            allSectionData[currentIndex].section,
                            allSectionData[currentIndex].contractPeriodSectionItemId!!,
                            true,
                            finalRatingData
                        )
                    }

                } else {
                    managerRatingRecyclerAdapter.nextClickStoreData()
                    // In manager mode this value only decides whether to send anything: 0 moves on
                    // without a request. Otherwise the update goes out with ratingValue 0, and
                    // callUpdateContractPeriodSectionItemRating reads the manager rating itself
                    // from the adapter.
                    val managerRatingData = managerRatingRecyclerAdapter.getManagerRatingData()
                    if (managerRatingData == 0) {
                        updatePage()
                    } else {
                        callUpdateContractPeriodSectionItemRating(
                            allSectionData[currentIndex].section,
                            allSectionData[currentIndex].contractPeriodSectionItemId!!,
                            false,
                            0
                        )
                    }
                }

            }
        }

        /**
         * Approve the contract period ratings
         */
        if (itemsApprovedByManager && itemsApprovedByUser) {
            // The tint is set once from the launch extras and uses the same condition as the click
            // handler below.
            tvApproveButton.backgroundTintList = ColorStateList.valueOf(getColor(R.color.rating_red))
        } else {
            tvApproveButton.backgroundTintList = ColorStateList.valueOf(getColor(R.color.gray_rating))
        }
        tvApproveButton.setOnClickListener {
            if (itemsApprovedByManager && itemsApprovedByUser) {
                callApproveContractPeriodRatings()
            } else {
                showObjectiveNotSubmitPopUp()
            }
        }

        /**
         * Reset all the ratings selected
         */
        tvResetButton.setOnClickListener {
            // Nothing is sent to the server from this handler; the reset happens only in the
            // adapter, using the method that matches the current mode.
            if (managerScoreApproved && userScoreApproved) {
                managerRatingRecyclerAdapter.resetFinalRatingData()
            } else {
                managerRatingRecyclerAdapter.resetData()
            }
        }
        /**
         * Moves to previous item
         */
        tvPreviousButton.setOnClickListener {
            // Stepping back also works from the summary page. There currentIndex is one past the
            // last item, so the decrement lands on the last item and the summary card is hidden
            // again.
            if (currentIndex > 0) {
                currentIndex -= 1
                // Check-ins are fetched by the item id and rating scales by the item's section;
                // each answer is pushed into the main adapter when it arrives.
                callListContractPeriodSectionItemCheckIns(allSectionData[currentIndex].contractPeriodSectionItemId!!)
                callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section)

                cvUserRatingSummary.visibility = View.GONE
                rvManagerRatingMainRecycler.visibility = View.VISIBLE
                tvResetButton.visibility = View.VISIBLE
                tvNextButton.visibility = View.VISIBLE
                tvApproveButton.visibility = View.GONE
                frameLayout.visibility = View.VISIBLE

                // The scroll position, the indicator strip and the drawer are all moved to the new
                // index so that the three views show the same item.
                rvManagerRatingMainRecycler.smoothScrollToPosition(currentIndex)
                ratingIndicatorListAdapter.updatePosition(currentIndex)
                updateSelectionInDrawer(allSectionData[currentIndex].contractPeriodSectionItemLevel3Id!!,allSectionData[currentIndex].section)
            }
            // Checked after the decrement, so arriving at the first item hides Previous.
            if (currentIndex == 0) {
                tvPreviousButton.visibility = View.GONE
            }
        }

        // Built over primaryGoalsList while that list is still empty; setData later fills the list
        // and attaches this adapter to the drawer.
        drawerMainLayerAdapter = DrawerMainLayerAdapter(this@ManagerRatingActivity, primaryGoalsList, this)

        tvUsername?.text = "$checkInUsername $surname"
        tvUserIdentity?.text = "($username)"
        tvUserPosition?.text = positionTitle
        // An avatar is preferred over a profile image. With neither, the initials are shown and
        // the icon is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (avatarImage.isNotEmpty()) {
            safeGlide().load(avatarImage).into(ivUserIcon!!)
        } else if (!profileImage.isNullOrEmpty()) {
            safeGlide().load(profileImage).into(ivUserIcon!!)
        } else {
            tvInitName?.visibility = View.VISIBLE
            ivUserIcon?.visibility = View.INVISIBLE
            tvInitName?.text = initials
        }

        // Before any response arrives this shows Double.toString of 0.0, which is "0.0", not the
        // two-decimal format that later updates use.
        tvRatingStepCount?.text = finalManagerRatingScore.toString()

        // Starts loading. The response handler chooses between loading the sections and filling
        // the summary, depending on whether the summary card is visible.
        callGetContractPeriodDetails()
        // With this callback, back first closes an open drawer and only leaves the screen when the
        // drawer is already closed.
        onBackPressedDispatcher.addCallback(this) { handleBackPress() }
    }

    /**
     * Closes the drawer if it is open, otherwise leaves the screen
     */
    private fun handleBackPress() {
        if (drawerLayout.isOpen) {
            drawerLayout.close()
        } else {
            finish()
        }
    }
    /**
     * Shows the dialog confirming the move to the next item
     */
    private fun openNextDialog() {
        val dialog = Dialog(this)
        // Starts false whatever the layout sets, and only the two listeners below change it.
        var switchState = false
        dialog.setContentView(R.layout.ic_next_continue_item_dialog_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)

        val switchMaterial: SwitchMaterial? = dialog.findViewById(R.id.idSwitch)
        val tvCancelButton: AppCompatTextView? = dialog.findViewById(R.id.tvCancelButton)
        val tvContinueButton: AppCompatTextView? = dialog.findViewById(R.id.tvContinueButton)
        val tvSwitchText: AppCompatTextView? = dialog.findViewById(R.id.tvSwitchText)

        // Tapping the label flips the switch by hand. Setting isChecked also fires the change
        // listener below, which applies the same state and tints again.
        tvSwitchText?.setOnClickListener {
            if (!switchState) {
                switchState = true
                switchMaterial?.isChecked = true
                switchMaterial?.trackTintList = getColorStateList(R.color.switch_on_track_color)
                switchMaterial?.thumbTintList = getColorStateList(R.color.switch_on_thumb_color)
            } else {
                switchState = false
                switchMaterial?.isChecked = false
                switchMaterial?.trackTintList = getColorStateList(R.color.switch_off_track_color)
                switchMaterial?.thumbTintList = getColorStateList(R.color.switch_off_thumb_color)
            }
        }
        switchMaterial?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchState = true
                switchMaterial.trackTintList = getColorStateList(R.color.switch_on_track_color)
                switchMaterial.thumbTintList = getColorStateList(R.color.switch_on_thumb_color)
            } else {
                switchState = false
                switchMaterial.trackTintList = getColorStateList(R.color.switch_off_track_color)
                switchMaterial.thumbTintList = getColorStateList(R.color.switch_off_thumb_color)
            }
        }
        tvCancelButton?.setOnClickListener { dialog.cancel() }
        tvContinueButton?.setOnClickListener {
            // Stores the inverse of the switch: a checked switch means the dialog is not shown
            // again, so later Next taps go straight to the update.
            PreferenceHelper.getInstance()?.isDialogShowForRating = !switchState

            // This is the same decision as the Next button's no-dialog branch, run after the
            // adapter's store method has been called once more.
            if (managerScoreApproved && userScoreApproved) {
                managerRatingRecyclerAdapter.nextClickStoreFinalRatingData()
                val finalRatingData = managerRatingRecyclerAdapter.getFinalRatingData()
                if (finalRatingData == 0) {
                    updatePage()
                } else {
                    callUpdateContractPeriodSectionItemRating(
                        allSectionData[currentIndex].section,
                        allSectionData[currentIndex].contractPeriodSectionItemId!!,
                        true,
                        finalRatingData
                    )
                }

            } else {
                managerRatingRecyclerAdapter.nextClickStoreData()
                val managerRatingData = managerRatingRecyclerAdapter.getManagerRatingData()
                if (managerRatingData == 0) {
                    updatePage()
                } else {
                    callUpdateContractPeriodSectionItemRating(
                        allSectionData[currentIndex].section,
                        allSectionData[currentIndex].contractPeriodSectionItemId!!,
                        false,
                        0
                    )
                }
            }
            dialog.cancel()
        }
        dialog.show()
    }
    /**
     * Sets the data of all recycler views once every section has been loaded.
     */
    private fun setData() {
        // Flattens section, level one, level two and level three in sectionIds order, and stamps
        // each level-three item with its section id for the later rating-scale requests and drawer
        // selection. Example: sectionIds [1, 3], where section 1 has two level-three items and
        // section 3 has one, gives indices 0 and 1 from section 1 and index 2 from section 3.
        sectionIds.forEach { secId ->
            val sectionData = sectionDataMap[secId]?.items!!
            sectionData.forEach { level1Item ->
                level1Item.items.forEach { level2Item ->
                    level2Item.items.forEach { level3Item ->
                        level3Item.section = secId
                        allSectionData.add(level3Item)
                    }
                }
            }
        }
        // Marks the first page as selected, to match the drawer selection of 0 set at the end of
        // this method.
        allSectionData.firstOrNull()?.isSelected = true
        // The groups are built only when the list is empty, so this happens once;
        // updateSelectionInDrawer later clears and rebuilds them.
        if (primaryGoalsList.isEmpty()) {
            sectionIds.forEach { secId ->
                val sectionData = sectionDataMap[secId]
                // Section ids 1 to 6 map to fixed drawer titles, and any other id gets no drawer
                // group.
                when (secId) {
                    1 -> {
                        primaryGoalsList.add(DrawerMainModelData("Primary Goals", sectionData?.items!!))
                    }
                    2 -> {
                        primaryGoalsList.add(DrawerMainModelData("Stretch Goals", sectionData?.items!!))
                    }
                    3 -> {
                        primaryGoalsList.add(DrawerMainModelData("Values And Behaviours", sectionData?.items!!))
                    }
                    4 -> {
                        primaryGoalsList.add(DrawerMainModelData("Leadership Behaviours", sectionData?.items!!))
                    }
                    5 -> {
                        primaryGoalsList.add(DrawerMainModelData("Key Competencies", sectionData?.items!!))
                    }
                    6 -> {
                        primaryGoalsList.add(DrawerMainModelData("Action Plans", sectionData?.items!!))
                    }
                }
            }
        }
        // Colours are appended without clearing the list first; updateSelectionInDrawer later
        // clears them and rebuilds them with the same rule.
        for (e in allSectionData) {
            if (e.managerRatingScale != null && e.managerRatingScale!!.ratingScaleId != null) {
                indicatorDataModel.add(IndicatorDataModel(R.color.green))
            } else {
                indicatorDataModel.add(IndicatorDataModel(R.color.orange))
            }
        }
        // The adapters are attached only now, after their lists are filled.
        drawerRecyclerView.adapter = drawerMainLayerAdapter
        rvRatingIndicatorRecyclerView.adapter = ratingIndicatorListAdapter
        rvManagerRatingMainRecycler.adapter = managerRatingRecyclerAdapter

        // currentIndex is still 0 here, so both requests are for the first item.
        callListContractPeriodSectionItemCheckIns(allSectionData[0].contractPeriodSectionItemId!!)
        callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section)
        // Drawer selection 0 matches the item preselected in the first section of sectionIds.
        drawerMainLayerAdapter.setSelectionOfDrawer(0)
    }

    /**
     * Shown when approval is tapped before both items-approved extras are true.
     */
    private fun showObjectiveNotSubmitPopUp() {
        val alertDialog = AlertDialog.Builder(this).apply {
            setMessage("You will only be able to submit your ratings once the employee has submitted the objective " + "setting")
            setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        }
        alertDialog.create().show()
    }
    /**
     * Sets the self and manager rating scales on the main list
     */
    private fun setPersonSelfRatingData(model: ModelListContractPeriodSectionRatingScales) {
        // The scales come from the request for the current item's section, and the adapter decides
        // how the self and manager ratings are shown.
        managerRatingRecyclerAdapter.setPersonSelfAndManagerRatingData(model.ratingScales)
    }
    /**
     * Set the History list using the api data
     */
    private fun setHistoricalCheckInData(model: ListContractPeriodSectionItemCheckIns) {
        // The check-ins come from the request for the current item's id.
        managerRatingRecyclerAdapter.setHistoricalCheckInData(model.checkIns)
    }

    private fun updatePage() {
        // Moves forward one page. Example with 5 items: from currentIndex 3 it moves to 4 and
        // loads that item. From 4, since 4 is not below 5 - 1, currentIndex becomes 5 and the
        // summary card and approve button replace the rating list.
        if (currentIndex < managerRatingRecyclerAdapter.itemCount - 1) {
            currentIndex += 1
            callListContractPeriodSectionItemCheckIns(allSectionData[currentIndex].contractPeriodSectionItemId!!)
            callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section)

            cvUserRatingSummary.visibility = View.GONE
            rvManagerRatingMainRecycler.visibility = View.VISIBLE
            tvResetButton.visibility = View.VISIBLE
            tvNextButton.visibility = View.VISIBLE
            tvApproveButton.visibility = View.GONE
            frameLayout.visibility = View.VISIBLE

            rvManagerRatingMainRecycler.smoothScrollToPosition(currentIndex)
            ratingIndicatorListAdapter.updatePosition(currentIndex)

            updateSelectionInDrawer(allSectionData[currentIndex].contractPeriodSectionItemLevel3Id!!,allSectionData[currentIndex].section)

        } else {
            currentIndex += 1
            // Passes -1 because the summary page matches no item position.
            ratingIndicatorListAdapter.updatePosition(-1)
            rvManagerRatingMainRecycler.visibility = View.GONE
            tvResetButton.visibility = View.GONE
            tvNextButton.visibility = View.GONE
            tvApproveButton.visibility = View.VISIBLE
            cvUserRatingSummary.visibility = View.VISIBLE
            frameLayout.visibility = View.VISIBLE
            // Reloads the period details. Because the summary card is now visible, the response
            // fills the summary rows instead of reloading the sections.
            callGetContractPeriodDetails()
        }
        // Previous is shown on every page except the first, including the summary page.
        if (currentIndex != 0) {
            tvPreviousButton.visibility = View.VISIBLE
        } else {
            tvPreviousButton.visibility = View.GONE
        }
    }

    private fun setRatingSummaryData(model: ModelGetContractPeriodRatingDetails?) {
        if (model != null) {
            ratingSummaryDataModel.clear()
            // Each score string is parsed, multiplied by performanceMaxRating and formatted to two
            // places in the default locale. Example: "0.75" with performanceMaxRating 5 gives
            // 3.75, shown as "3.75".
            val formattedFivePointScale: String = String.format("%.2f", model.userScoreAsString!!.toDouble() * model.performanceMaxRating!!)
            ratingSummaryDataModel.add(RatingSummaryDataModel(formattedFivePointScale, "Person Self-Rating", "1", model.userScoreApproved ?: false, model.managerScoreApproved ?: false))

            val formattedFivePointScale2: String = String.format("%.2f", model.managerScoreAsString!!.toDouble() * model.performanceMaxRating!!)
            ratingSummaryDataModel.add(RatingSummaryDataModel(formattedFivePointScale2, "Manager Rating", "2", model.userScoreApproved ?: false, model.managerScoreApproved ?: false))

            val formattedFivePointScale3: String = String.format("%.2f", model.finalScoreAsString!!.toDouble() * model.performanceMaxRating!!)
            ratingSummaryDataModel.add(RatingSummaryDataModel(formattedFivePointScale3, "Final Rating", "3", model.userScoreApproved ?: false, model.managerScoreApproved ?: false))
        }
        // The adapter is attached even when model is null, and it then shows whatever rows the
        // list already holds.
        rvUserRatingSummary.adapter = ratingSummaryDataAdapter
    }

    private fun callGetContractPeriodDetails() {
        showLoading()
        // The response handler branches on whether the summary card is visible at the moment the
        // answer arrives.
        WebServicePerformanceManagement.getInstance().getContractPeriodRatingDetails(
            contractId, contractPeriodsId, 3,
            object : RemoteCallback<ModelGetContractPeriodRatingDetails?>() {
                override fun onFailure(call: Call<ModelGetContractPeriodRatingDetails?>, t: Throwable) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onSuccess(model: ModelGetContractPeriodRatingDetails?) {
                    hideLoading()
                    // Kept for the later update and approval requests.
                    ratingParticipationType = model?.ratingParticipationType ?: 0

                    // Summary path, reached from updatePage after the last item. It also sets
                    // isFinalScoreApproved and the header score.
                    if (cvUserRatingSummary.visibility == View.VISIBLE) {
                        isFinalScoreApproved = model!!.finalScoreApproved!!

                        setRatingSummaryData(model)

                        finalManagerRatingScore = model.managerScoreAsString!!.toDouble() * model.performanceMaxRating!!
                        tvRatingStepCount?.text = String.format("%.2f", finalManagerRatingScore)
                    } else {
                        // Loading path: the header score is taken here only at the first item and
                        // only when the manager score string is present. The section list is then
                        // loaded, which in turn loads every section's items.
                        if (currentIndex == 0) {
                            if (model?.managerScoreAsString.isNullOrEmpty().not()) {
                                finalManagerRatingScore = model!!.managerScoreAsString!!.toDouble() * model.performanceMaxRating!!
                                tvRatingStepCount?.text = String.format("%.2f", finalManagerRatingScore)
                            }
                        }
                        callListContractPeriodSections()
                    }
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                    onError(message)
                }
            })
    }

    override fun drawerMainAdapterItemClick(position: Int, modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodSectionLevelThreeItems) {
        // The drawer closes first, then the selection is synced, and then currentIndex moves to
        // the tapped item's position.
        if (drawerLayout.isDrawerOpen(drawerRecyclerView)) {
            drawerLayout.closeDrawer(drawerRecyclerView, true)
        }

        updateSelectionInDrawer(modelListContractPeriodSectionLevelThreeItems.contractPeriodSectionItemLevel3Id!!,modelListContractPeriodSectionLevelThreeItems.section)

        // A linear search by level-three id. If no item matches, currentIndex, the buttons and the
        // scroll stay as they were, and the requests below reload the current item.
        var index = 0
        allSectionData.forEach { e ->
            if (e.contractPeriodSectionItemLevel3Id == modelListContractPeriodSectionLevelThreeItems.contractPeriodSectionItemLevel3Id) {
                e.isSelected = true
                if (index != 0) {
                    tvPreviousButton.visibility = View.VISIBLE
                } else {
                    tvPreviousButton.visibility = View.GONE
                }
                currentIndex = index
                rvManagerRatingMainRecycler.smoothScrollToPosition(index)
                ratingIndicatorListAdapter.updatePosition(currentIndex)

                cvUserRatingSummary.visibility = View.GONE
                rvManagerRatingMainRecycler.visibility = View.VISIBLE
                tvResetButton.visibility = View.VISIBLE
                tvNextButton.visibility = View.VISIBLE
                tvApproveButton.visibility = View.GONE
            } else e.isSelected = false
            index += 1
        }
        callListContractPeriodSectionItemCheckIns(allSectionData[currentIndex].contractPeriodSectionItemId!!)
        callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section)
    }

    private fun updateSelectionInDrawer(itemId: Int,id: Int) {
        // Recomputes every indicator colour, so an item that has gained a manager rating scale id
        // since the last pass turns green. The isSelected flags set here are on the same objects
        // that the drawer tree holds.
        indicatorDataModel.clear()
        for (e in allSectionData) {
            e.isSelected = (e.contractPeriodSectionItemLevel3Id != null && e.contractPeriodSectionItemLevel3Id == itemId)
            if (e.managerRatingScale != null && e.managerRatingScale!!.ratingScaleId != null) {
                indicatorDataModel.add(IndicatorDataModel(R.color.green))
            } else {
                indicatorDataModel.add(IndicatorDataModel(R.color.orange))
            }
        }
        // Skipped until setData has built the drawer list. The tree is walked again to set
        // selection and to find the owning section's position in sectionIds, which is passed to
        // the drawer adapter as the group to select.
        if (primaryGoalsList.isNotEmpty()) {
            primaryGoalsList.clear()
            sectionIds.forEach { secId ->
                val sectionData = sectionDataMap[secId]!!
                sectionData.items.forEach { level1Item ->
                    level1Item.items.forEach { level2Item ->
                        level2Item.items.forEach { level3Item ->
                            if (level3Item.contractPeriodSectionItemLevel3Id != null && level3Item.contractPeriodSectionItemLevel3Id == itemId) {
                                level3Item.isSelected = true
                                // Example: an item in section 3 with sectionIds [1, 3, 5] selects
                                // drawer group 1.
                                sectionIds.forEachIndexed { index, any ->
                                    if (any==id){
                                        drawerMainLayerAdapter.setSelectionOfDrawer(index)
                                    }
                                }
                            } else level3Item.isSelected = false
                        }
                    }
                }
                when (secId) {
                    1 -> {
                        primaryGoalsList.add(DrawerMainModelData("Primary Goals", sectionData.items))
                    }
                    2 -> {
                        primaryGoalsList.add(DrawerMainModelData("Stretch Goals", sectionData.items))
                    }
                    3 -> {
                        primaryGoalsList.add(DrawerMainModelData("Values And Behaviours", sectionData.items))
                    }
                    4 -> {
                        primaryGoalsList.add(DrawerMainModelData("Leadership Behaviours", sectionData.items))
                    }
                    5 -> {
                        primaryGoalsList.add(DrawerMainModelData("Key Competencies", sectionData.items))
                    }
                    6 -> {
                        primaryGoalsList.add(DrawerMainModelData("Action Plans", sectionData.items))
                    }
                }
            }
            // Re-attaching the adapter makes the drawer rebind from the rebuilt list.
            drawerRecyclerView.adapter = drawerMainLayerAdapter
        }
        // Re-attaching the adapter makes the strip rebind with the recomputed colours.
        rvRatingIndicatorRecyclerView.adapter = ratingIndicatorListAdapter
    }

    /*all APIs call functions*/
    private fun callApproveContractPeriodRatings() {
        showLoading()
        // True only in final-rating mode.
        val approveString: Boolean = (userScoreApproved && managerScoreApproved)
        WebServicePerformanceManagement.getInstance().approveContractPeriodRatings(
            contractId, contractPeriodsId, approveString, ratingParticipationType,
            object : RemoteCallback<ResponseBody?>() {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onSuccess(model: ResponseBody?) {
                    hideLoading()
                    // A successful approval closes the screen.
                    finish()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                    onError(message)
                }
            })
    }

    private fun callListContractPeriodSectionItemCheckIns(itemId: Int) {
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodSectionItemCheckIns(
            contractId, contractPeriodsId, itemId,
            object : RemoteCallback<ListContractPeriodSectionItemCheckIns?>() {
                override fun onFailure(call: Call<ListContractPeriodSectionItemCheckIns?>, t: Throwable) {
                    // A transport failure here only hides the loader, and nothing is pushed to the
                    // adapter.
                    hideLoading()
                }

                override fun onSuccess(model: ListContractPeriodSectionItemCheckIns?) {
                    hideLoading()
                    if (model != null) {
                        setHistoricalCheckInData(model)
                    }
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                    onError(message)
                }
            })
    }

    private fun callListContractPeriodSectionItems(item: ContractPeriodSections) {
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodSectionItems(
            contractId, contractPeriodsId, item.section!!, true,
            object : RemoteCallback<ModelListContractPeriodSectionItems?>() {
                override fun onFailure(call: Call<ModelListContractPeriodSectionItems?>, t: Throwable) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onSuccess(model: ModelListContractPeriodSectionItems?) {
                    hideLoading()
                    if (model != null) {
                        // The first section in sectionIds order preselects its first item
                        if (item.section == sectionIds.firstOrNull()) {
                            // A safe-call chain, so a section with no items just stores its model
                            // without a preselection.
                            val odt = model.items.firstOrNull()?.items?.firstOrNull()?.items?.firstOrNull()
                            odt?.isSelected = true
                            sectionDataMap[item.section!!] = model
                        } else {
                            sectionDataMap[item.section!!] = model
                        }
                        // Counted only when a body arrived.
                        apiCall++
                    }
                    // Build the screen once every section has answered
                    if (apiCall == sectionCount) {
                        setData()
                    }
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                    onError(message)
                }
            })
    }

    private fun callListContractPeriodSectionRatingScales(section: Int) {
        showLoading()
        // Rating scales are requested per section, not per item.
        WebServicePerformanceManagement.getInstance().listContractPeriodSectionRatingScales(
            contractId, contractPeriodsId, section, 1, object : RemoteCallback<ModelListContractPeriodSectionRatingScales?>() {
                override fun onFailure(call: Call<ModelListContractPeriodSectionRatingScales?>, t: Throwable) {
                    // A transport failure here only hides the loader, without showing an error.
                    hideLoading()
                }

                override fun onSuccess(model: ModelListContractPeriodSectionRatingScales?) {
                    hideLoading()
                    if (model != null) {
                        setPersonSelfRatingData(model)
                    }
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                    onError(message)
                }
            })
    }

    private fun callListContractPeriodSections() {
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodSections(
            contractId, contractPeriodsId, object : RemoteCallback<ModelListContractPeriodSections?>() {
                override fun onFailure(call: Call<ModelListContractPeriodSections?>, t: Throwable) {
                    hideLoading()
                }

                override fun onSuccess(model: ModelListContractPeriodSections?) {
                    hideLoading()
                    // Set before any item request is sent, so the count that setData waits for is
                    // known before the first item response can arrive.
                    sectionCount = model?.contractPeriodSections!!.size
                    model.contractPeriodSections.forEach {
                        // Ids are recorded in the order the sections were listed, as each item
                        // request is sent.
                        sectionIds.add(it.section!!)
                        callListContractPeriodSectionItems(it)
                    }
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                    onError(message)
                }
            })
    }

    private fun callUpdateContractPeriodSectionItemRating(section: Int, itemId: Int, isFinalRating: Boolean, ratingValue: Int) {
        // The manager rating and both comments are read from the adapter when the request is sent,
        // in either mode; ratingValue carries the final rating only in final mode.
        val managerRatingData = managerRatingRecyclerAdapter.getManagerRatingData()
        val comment = managerRatingRecyclerAdapter.getComment()
        val privateComment = managerRatingRecyclerAdapter.getPrivateComment()
        showLoading()
        WebServicePerformanceManagement.getInstance().updateContractPeriodSectionItemRating(
            contractId, contractPeriodsId, section,
            itemId, managerRatingData, comment, privateComment, isFinalRating, ratingValue, ratingParticipationType,
            object : RemoteCallback<ModelUpdateContractPeriodSectionItemRating?>() {
                override fun onFailure(call: Call<ModelUpdateContractPeriodSectionItemRating?>, t: Throwable) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onSuccess(model: ModelUpdateContractPeriodSectionItemRating?) {
                    hideLoading()
                    // The calculated score arrives as units plus nanos, and
                    // Constant.calculateScore combines them into the header score.
                    finalManagerRatingScore = Constant.calculateScore(model!!.calculatedScore!!.units!!, model.calculatedScore!!.nanos!!)
                    tvRatingStepCount?.text = String.format("%.2f", finalManagerRatingScore)
                    // The adapter refresh matches the mode the update was sent in, and it runs
                    // before updatePage moves on.
                    if (isFinalRating) {
                        managerRatingRecyclerAdapter.dataForFinalRatingRefresh()
                    } else {
                        managerRatingRecyclerAdapter.dataForRatingRefresh()
                    }
                    updatePage()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailed(message: String?, code: Int) {
                    hideLoading()
                    onError(message)
                }
            })
    }
}
