/*
 * Runs a rating wizard for one contract period: the person rates each level-three item on its own
 * page, then reaches a score summary from which the ratings can be approved. Loading is a chain of
 * requests: the period details lead to the section list, which leads to one item request per
 * section, and setData runs once every section has answered. setData flattens the sections into
 * allSectionData, whose position is tracked by currentIndex. Next, Previous and drawer clicks move
 * currentIndex, and each move loads comments and rating scales for the new item. A currentIndex
 * equal to the item count means the summary card is showing.
 */
package com.rensabex.fragments.performance_management

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.makeramen.roundedimageview.RoundedImageView
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.fragments.performance_management.adapter.DrawerMainLayerAdapter
import com.rensabex.fragments.performance_management.adapter.EmployeeRatingRecyclerAdapter
import com.rensabex.fragments.performance_management.adapter.RatingIndicatorListAdapter
import com.rensabex.fragments.performance_management.adapter.RatingSummaryDataAdapter
import com.rensabex.fragments.performance_management.model.ContractPeriodSections
import com.rensabex.fragments.performance_management.model.DrawerMainModelData
import com.rensabex.fragments.performance_management.model.FinalRatingScale
import com.rensabex.fragments.performance_management.model.IndicatorDataModel
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodRatingDetails
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionItemCheckInUserComments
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
 * Also serves as the drawer adapter's click listener, so a tap on a level-three item in the drawer
 * jumps the wizard to that item through drawerMainAdapterClickListener.
 */
class MyAgreementRatingActivity : BaseActivity(),
    DrawerMainLayerAdapter.DrawerMainAdapterClickListener {
    /**
     * Set only from a details response that arrives while the summary card is visible, and sent
     * with the approval request, so it stays false unless the summary has been loaded.
     */
    private var isFinalScoreApproved = false
    private var tvUsername: AppCompatTextView? = null
    private var tvUserIdentity: AppCompatTextView? = null
    private var tvUserPosition: AppCompatTextView? = null
    private var ivUserIcon: RoundedImageView? = null
    private var tvInitName: AppCompatTextView? = null
    /**
     * Shows the running score with two decimals; it is set from the period details or from each
     * save response.
     */
    private var tvRatingStepCount: AppCompatTextView? = null
    private lateinit var tvNextButton: AppCompatTextView
    private lateinit var tvPreviousButton: AppCompatTextView
    private lateinit var tvApproveButton: AppCompatTextView
    private lateinit var backButton: AppCompatImageView
    private lateinit var toolbarTitle: AppCompatTextView
    private lateinit var customToolbar: Toolbar
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerRecyclerView: RecyclerView
    private lateinit var rvRatingIndicatorRecyclerView: RecyclerView
    private lateinit var rvEmployeeRatingMainRecycler: RecyclerView
    private lateinit var rvUserRatingSummary: RecyclerView
    private lateinit var ivDrawerIcon: AppCompatImageView
    private lateinit var tvResetButton: AppCompatTextView
    private lateinit var frameLayout: FrameLayout
    private lateinit var cvUserRatingSummary: CardView
    private lateinit var ratingIndicatorListAdapter: RatingIndicatorListAdapter
    private lateinit var ratingSummaryDataAdapter: RatingSummaryDataAdapter
    private lateinit var employeeRatingRecyclerAdapter: EmployeeRatingRecyclerAdapter
    private lateinit var drawerMainLayerAdapter: DrawerMainLayerAdapter
    /**
     * Score shown in tvRatingStepCount; it is overwritten by each details or save response and not
     * accumulated locally.
     */
    private var finalEmployeeRatingScore = 0.0
    /**
     * Position in allSectionData of the page on screen. Valid values run from 0 to the item count;
     * the item count itself stands for the summary page after the last item.
     */
    private var currentIndex = 0

    private var contractId = 0
    private var contractPeriodsId = 0
    private var checkInUsername: String = ""
    private var surname: String = ""
    private var username: String = ""
    private var positionTitle: String = ""
    private var initials: String = ""
    private var profileImage: String = ""
    private var avatarImage: String = ""
    private var managerScoreApproved: Boolean = false
    private var itemsApprovedByManager: Boolean = false
    private var itemsApprovedByUser: Boolean = false
    /**
     * Number of section item responses with a non-null body; setData runs when it equals
     * sectionCount.
     */
    private var apiCall = 0
    /**
     * Number of sections in the section list response; it must be set before any item response is
     * counted against it.
     */
    private var sectionCount = 0
    /**
     * Section ids in the order the server listed them. This order fixes the flattening order in
     * setData and the drawer group index chosen in updateSelectionInDrawer.
     */
    private val sectionIds = ArrayList<Int>()
    /**
     * Nested item tree per section id, kept so that setData can flatten it in sectionIds order
     * whatever order the responses come back in.
     */
    private val sectionDataMap = mutableMapOf<Int, ModelListContractPeriodSectionItems?>()
    /**
     * Flat list of every level-three item across all sections; currentIndex indexes into it and it
     * backs the main pager adapter.
     */
    private val allSectionData = ArrayList<ModelListContractPeriodSectionLevelThreeItems>()
    /**
     * Drawer groups, one per known section id, each titled and holding that section's level-one
     * items.
     */
    private var primaryGoalsList = ArrayList<DrawerMainModelData>()
    /**
     * One colour entry per item in allSectionData, green when the item already has a user rating
     * scale and orange when it does not.
     */
    private var indicatorDataModel: ArrayList<IndicatorDataModel> = ArrayList()
    /**
     * Three summary rows (self, manager, final), rebuilt by setRatingSummaryData.
     */
    private var ratingSummaryDataModel: ArrayList<RatingSummaryDataModel> = ArrayList()

    /**
     * Reads the launch extras before initView, because initView hands managerScoreApproved to the
     * pager adapter and picks the button modes from it. A missing int extra becomes 0 and a
     * missing string becomes empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_agreement_rating)
        contractId = intent.getIntExtra("contractId", 0)
        contractPeriodsId = intent.getIntExtra("contractPeriodsId", 0)
        checkInUsername = intent.getStringExtra("checkInUsername") ?: ""
        surname = intent.getStringExtra("surname") ?: ""
        username = intent.getStringExtra("username") ?: ""
        positionTitle = intent.getStringExtra("positionTitle") ?: ""
        initials = intent.getStringExtra("initials") ?: ""
        profileImage = intent.getStringExtra("profileImage") ?: ""
        avatarImage = intent.getStringExtra("avatarImage") ?: ""
        // When true the screen works read-only: Next moves through updatePage without saving,
        // Reset is hidden and the approve button closes the screen.
        managerScoreApproved = intent.getBooleanExtra("managerScoreApproved", false)
        managerScoreApproved = intent.getBooleanExtra("managerScoreApproved", false)
        itemsApprovedByUser = intent.getBooleanExtra("itemsApprovedByUser", false)
        itemsApprovedByManager = intent.getBooleanExtra("itemsApprovedByManager", false)
        initView()
    }

    /**
     * Binds views, builds the adapters around the still-empty lists, wires the buttons, fills the
     * header and starts the load chain with callGetContractPeriodDetails.
     */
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
        rvEmployeeRatingMainRecycler = findViewById(R.id.rvEmployeeRatingMainRecycler)
        cvUserRatingSummary = findViewById(R.id.cvUserRatingSummary)
        rvUserRatingSummary = findViewById(R.id.rvUserRatingSummary)
        tvResetButton = findViewById(R.id.tvResetButton)
        tvPreviousButton = findViewById(R.id.tvPreviousButton)
        tvNextButton = findViewById(R.id.tvNextButton)
        tvApproveButton = findViewById(R.id.tvApproveButton)
        tvRatingStepCount = findViewById(R.id.tvRatingStepCount)

        // The indicator strip and the item pager scroll horizontally, so item i in allSectionData
        // lines up with indicator i.
        drawerRecyclerView.layoutManager = LinearLayoutManager(this)
        rvRatingIndicatorRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvEmployeeRatingMainRecycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvUserRatingSummary.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The adapters get the empty lists here; setData later fills those same list objects in
        // place instead of creating new ones.
        employeeRatingRecyclerAdapter =
            EmployeeRatingRecyclerAdapter(allSectionData, this, managerScoreApproved)
        ratingIndicatorListAdapter =
            RatingIndicatorListAdapter(indicatorDataModel, currentIndex, this)
        ratingSummaryDataAdapter = RatingSummaryDataAdapter(ratingSummaryDataModel, this)

        backButton.setOnClickListener {
            finish()
        }
        // Toggles the drawer whose content is drawerRecyclerView.
        ivDrawerIcon.setOnClickListener {
            if (drawerLayout.isDrawerOpen(drawerRecyclerView)) {
                drawerLayout.closeDrawer(drawerRecyclerView, true)
            } else {
                drawerLayout.openDrawer(drawerRecyclerView)
            }
        }
        // Next has three paths. In read-only mode it only moves on. If the preference flag is set
        // it first shows the confirmation dialog. Otherwise it saves the current rating and
        // advances.
        tvNextButton.setOnClickListener {
            if (managerScoreApproved) {
                updatePage()
            } else {
                if (PreferenceHelper.getInstance()?.isDialogShowForRating!!) {
                    openNextDialog()
                } else {
                    // Lets the adapter record the current page's input before the rating is read;
                    // a rating of 0 is treated as no selection and keeps the user on the page.
                    employeeRatingRecyclerAdapter.nextClickStoreData()
                    if (employeeRatingRecyclerAdapter.getPersonSelfRatingData() == 0) {
                        showToast("Please select a rating")
                    } else {
                        // The save is issued for the item at currentIndex before the index moves.
                        // callUpdateContractPeriodSectionItemRating reads the rating and comment
                        // from the adapter at call time, so those values belong to this item.
                        callUpdateContractPeriodSectionItemRating(
                            allSectionData[currentIndex].section!!,
                            allSectionData[currentIndex].contractPeriodSectionItemId!!,
                            allSectionData[currentIndex].finalRatingScoreExcluded ?: false,
                            allSectionData[currentIndex].finalRatingScale
                        )
                        // With 5 items, indices 0 to 3 step forward to the next item. On index 4
                        // the else branch runs and currentIndex becomes 5, the summary page.
                        if (currentIndex < employeeRatingRecyclerAdapter.itemCount - 1) {
                            currentIndex++
                            callListContractPeriodSectionItemCheckInUserComments(allSectionData[currentIndex].contractPeriodSectionItemId!!)
                            callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
                            cvUserRatingSummary.visibility = View.GONE
                            rvEmployeeRatingMainRecycler.visibility = View.VISIBLE
                            tvResetButton.visibility = View.VISIBLE
                            tvNextButton.visibility = View.VISIBLE
                            tvApproveButton.visibility = View.GONE
                            frameLayout.visibility = View.VISIBLE
                            rvEmployeeRatingMainRecycler.smoothScrollToPosition(currentIndex)
                            ratingIndicatorListAdapter.updatePosition(currentIndex)
                            // Keeps the drawer selection, the indicator colours and the item flags
                            // in step with the new page.
                            updateSelectionInDrawer(
                                allSectionData[currentIndex].contractPeriodSectionItemLevel3Id!!,
                                allSectionData[currentIndex].section!!
                            )
                        } else {
                            // currentIndex now equals the item count, so a later Previous press
                            // decrements it straight onto the last item.
                            currentIndex++
                            ratingIndicatorListAdapter.updatePosition(-1)
                            rvEmployeeRatingMainRecycler.visibility = View.GONE
                            tvResetButton.visibility = View.GONE
                            tvNextButton.visibility = View.GONE
                            tvApproveButton.visibility = View.VISIBLE
                            // The summary card becomes visible here, before the save's response is
                            // handled. callUpdateContractPeriodSectionItemRating checks that
                            // visibility and then reloads the details, and the details response
                            // fills the summary rows.
                            cvUserRatingSummary.visibility = View.VISIBLE
                            frameLayout.visibility = View.INVISIBLE
                        }
                        // Previous is offered on every page except the first, the summary page
                        // included.
                        if (currentIndex != 0) {
                            tvPreviousButton.visibility = View.VISIBLE
                        } else {
                            tvPreviousButton.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Red marks the approve button as usable only when both the user and the manager have
        // approved the items; otherwise it is grey and a tap shows the explanation popup.
        if (itemsApprovedByUser && itemsApprovedByManager){
            tvApproveButton.backgroundTintList = ColorStateList.valueOf(getColor(R.color.rating_red))
        }else{
            tvApproveButton.backgroundTintList = ColorStateList.valueOf(getColor(R.color.gray_rating))
        }

        // In read-only mode the button reads "Close" and goes through the back dispatcher, so an
        // open drawer is closed first. Otherwise it sends the approval, which finishes the screen
        // on success.
        tvApproveButton.setOnClickListener {
            if (itemsApprovedByUser && itemsApprovedByManager){
                if (managerScoreApproved) {
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    callApproveContractPeriodRatings()
                }
            }else{
                showObjectiveNotSubmitPopUp()
            }

        }
        tvResetButton.setOnClickListener {
            // Clears the current page's input in the pager adapter; nothing is sent to the server.
            employeeRatingRecyclerAdapter.resetData()
        }
        // From the summary page (index equal to the item count) this steps back to the last item
        // and restores the item page controls. At index 0 nothing moves.
        tvPreviousButton.setOnClickListener {
            if (currentIndex > 0) {
                currentIndex -= 1
                callListContractPeriodSectionItemCheckInUserComments(allSectionData[currentIndex].contractPeriodSectionItemId!!)
                callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
                cvUserRatingSummary.visibility = View.GONE
                rvEmployeeRatingMainRecycler.visibility = View.VISIBLE
                tvResetButton.visibility = View.VISIBLE
                tvNextButton.visibility = View.VISIBLE
                tvApproveButton.visibility = View.GONE
                frameLayout.visibility = View.VISIBLE
                rvEmployeeRatingMainRecycler.smoothScrollToPosition(currentIndex)
                ratingIndicatorListAdapter.updatePosition(currentIndex)
                updateSelectionInDrawer(
                    allSectionData[currentIndex].contractPeriodSectionItemLevel3Id!!,
                    allSectionData[currentIndex].section!!
                )
            }
            // Checked after the decrement, so reaching the first item hides the button.
            if (currentIndex == 0) {
                tvPreviousButton.visibility = View.GONE
            }
        }
        // Built with primaryGoalsList still empty; setData fills the groups and attaches this
        // adapter.
        drawerMainLayerAdapter = DrawerMainLayerAdapter(this, primaryGoalsList, this)

        // Header shows "<checkInUsername> <surname>" with the username in brackets below.
        tvUsername?.text = "$checkInUsername $surname"
        tvUserIdentity?.text = "($username)"
        tvUserPosition?.text = positionTitle

        // The avatar URL is tried first and the profile image second; with neither, the initials
        // text takes the image's place.
        if (avatarImage.isNotEmpty()) {
            safeGlide(this).load(avatarImage).into(ivUserIcon!!)
        } else if (profileImage.isNotEmpty()) {
            safeGlide(this).load(profileImage).into(ivUserIcon!!)
        } else {
            tvInitName?.visibility = View.VISIBLE
            ivUserIcon?.visibility = View.INVISIBLE
            tvInitName?.text = initials
        }

        // Shows 0.0 until the first details response replaces it with a two-decimal score.
        tvRatingStepCount?.text = finalEmployeeRatingScore.toString()
        callGetContractPeriodDetails()
        // Back first closes an open drawer and only finishes the screen when the drawer is already
        // closed.
        onBackPressedDispatcher.addCallback(this) {
            if (drawerLayout.isOpen) {
                drawerLayout.close()
            } else {
                finish()
            }
        }

        // Sets the approve button's label and Reset's initial visibility from the read-only flag.
        if (managerScoreApproved) {
            tvResetButton.visibility = View.GONE
            tvApproveButton.text = "Close"
        } else {
            tvResetButton.visibility = View.VISIBLE
            tvApproveButton.text = "Approve Ratings"
        }
    }

    /**
     * Advance without saving, used in read-only mode. Past the last item it shows the summary and
     * requests the details itself, because no save response is there to trigger that refresh.
     */
    private fun updatePage() {
        if (currentIndex < employeeRatingRecyclerAdapter.itemCount - 1) {
            currentIndex++
            callListContractPeriodSectionItemCheckInUserComments(allSectionData[currentIndex].contractPeriodSectionItemId!!)
            callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
            cvUserRatingSummary.visibility = View.GONE
            rvEmployeeRatingMainRecycler.visibility = View.VISIBLE
            if (managerScoreApproved) {
                tvResetButton.visibility = View.GONE
            } else {
                tvResetButton.visibility = View.VISIBLE
            }
            tvNextButton.visibility = View.VISIBLE
            tvApproveButton.visibility = View.GONE
            frameLayout.visibility = View.VISIBLE
            rvEmployeeRatingMainRecycler.smoothScrollToPosition(currentIndex)
            ratingIndicatorListAdapter.updatePosition(currentIndex)
            updateSelectionInDrawer(
                allSectionData[currentIndex].contractPeriodSectionItemLevel3Id!!,
                allSectionData[currentIndex].section!!
            )
        } else {
            // As in the Next handler, this leaves currentIndex one past the last item so Previous
            // can return to it.
            currentIndex++
            ratingIndicatorListAdapter.updatePosition(-1)
            rvEmployeeRatingMainRecycler.visibility = View.GONE
            tvResetButton.visibility = View.GONE
            tvNextButton.visibility = View.GONE
            tvApproveButton.visibility = View.VISIBLE
            cvUserRatingSummary.visibility = View.VISIBLE
            frameLayout.visibility = View.VISIBLE
            // The summary card is already visible when this response arrives, so
            // callGetContractPeriodDetails takes its summary branch.
            callGetContractPeriodDetails()
        }
        if (currentIndex != 0) {
            tvPreviousButton.visibility = View.VISIBLE
        } else {
            tvPreviousButton.visibility = View.GONE
        }
    }

    /**
     * Confirms moving on and offers a switch to stop asking. Continue stores the choice and then
     * runs the same save-and-advance path as the Next button. Cancel leaves the page as it was.
     */
    private fun openNextDialog() {
        val switchDialog = Dialog(this)
        // Local mirror of the switch state, read when Continue is tapped.
        var isChecked = false
        switchDialog.setContentView(R.layout.ic_next_continue_item_dialog_layout)
        // A transparent window background lets only the dialog layout itself show.
        switchDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        switchDialog.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        switchDialog.setCancelable(true)

        val switchButtonIdSwitch = switchDialog.findViewById<SwitchMaterial>(R.id.idSwitch)
        val cancelButton = switchDialog.findViewById<AppCompatTextView>(R.id.tvCancelButton)
        val continueButton = switchDialog.findViewById<AppCompatTextView>(R.id.tvContinueButton)
        val tvSwitchText = switchDialog.findViewById<AppCompatTextView>(R.id.tvSwitchText)

        // Tapping the label toggles the switch as well. Setting isChecked on the switch also fires
        // the change listener below, which applies the same tints again.
        tvSwitchText?.setOnClickListener {
            if (!isChecked) {
                isChecked = true
                switchButtonIdSwitch?.isChecked = isChecked
                switchButtonIdSwitch?.trackTintList =
                    getColorStateList(R.color.switch_on_track_color)
                switchButtonIdSwitch?.thumbTintList =
                    getColorStateList(R.color.switch_on_thumb_color)
            } else {
                isChecked = false
                switchButtonIdSwitch?.isChecked = isChecked
                switchButtonIdSwitch?.trackTintList =
                    getColorStateList(R.color.switch_off_track_color)
                switchButtonIdSwitch?.thumbTintList =
                    getColorStateList(R.color.switch_off_thumb_color)
            }
        }
        // Keeps the track and thumb tints and the local flag in step when the switch itself is
        // toggled.
        switchButtonIdSwitch?.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                isChecked = true
                switchButtonIdSwitch.trackTintList =
                    getColorStateList(R.color.switch_on_track_color)
                switchButtonIdSwitch.thumbTintList =
                    getColorStateList(R.color.switch_on_thumb_color)
            } else {
                isChecked = false
                switchButtonIdSwitch.trackTintList =
                    getColorStateList(R.color.switch_off_track_color)
                switchButtonIdSwitch.thumbTintList =
                    getColorStateList(R.color.switch_off_thumb_color)
            }
        }

        cancelButton?.setOnClickListener {
            switchDialog.cancel()
        }

        continueButton?.setOnClickListener {
            // A checked switch means the dialog should not be shown again
            PreferenceHelper.getInstance()?.isDialogShowForRating = !isChecked
            // Same save-and-advance steps as the Next handler, including the block on a rating of
            // 0.
            employeeRatingRecyclerAdapter.nextClickStoreData()
            if (employeeRatingRecyclerAdapter.getPersonSelfRatingData() == 0) {
                showToast("Please select a rating")
            } else {
                callUpdateContractPeriodSectionItemRating(
                    allSectionData[currentIndex].section!!,
                    allSectionData[currentIndex].contractPeriodSectionItemId!!,
                    allSectionData[currentIndex].finalRatingScoreExcluded ?: false,
                    allSectionData[currentIndex].finalRatingScale
                )
                if (currentIndex < employeeRatingRecyclerAdapter.itemCount - 1) {
                    currentIndex++
                    callListContractPeriodSectionItemCheckInUserComments(allSectionData[currentIndex].contractPeriodSectionItemId!!)
                    callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
                    cvUserRatingSummary.visibility = View.GONE
                    rvEmployeeRatingMainRecycler.visibility = View.VISIBLE
                    tvResetButton.visibility = View.VISIBLE
                    tvNextButton.visibility = View.VISIBLE
                    tvApproveButton.visibility = View.GONE
                    frameLayout.visibility = View.VISIBLE
                    rvEmployeeRatingMainRecycler.smoothScrollToPosition(currentIndex)
                    ratingIndicatorListAdapter.updatePosition(currentIndex)
                    updateSelectionInDrawer(
                        allSectionData[currentIndex].contractPeriodSectionItemLevel3Id!!,
                        allSectionData[currentIndex].section!!
                    )
                } else {
                    currentIndex++
                    ratingIndicatorListAdapter.updatePosition(-1)
                    rvEmployeeRatingMainRecycler.visibility = View.GONE
                    tvResetButton.visibility = View.GONE
                    tvNextButton.visibility = View.GONE
                    tvApproveButton.visibility = View.VISIBLE
                    cvUserRatingSummary.visibility = View.VISIBLE
                    frameLayout.visibility = View.VISIBLE
                }

                if (currentIndex != 0) {
                    tvPreviousButton.visibility = View.VISIBLE
                } else {
                    tvPreviousButton.visibility = View.GONE
                }
            }
            // The dialog closes in both outcomes, including after the rating toast; by then the
            // preference has already been stored.
            switchDialog.cancel()
        }
        switchDialog.show()
    }

    /**
     * Loads the period's rating details and branches on screen state. While the summary is visible
     * it fills the summary rows and score. On the first page it sets the score and loads the
     * sections. Elsewhere it only loads the sections.
     */
    private fun callGetContractPeriodDetails() {
        showLoading()
        WebServicePerformanceManagement.getInstance()
            .getContractPeriodRatingDetails(
                contractId,
                contractPeriodsId,
                3,
                object : RemoteCallback<ModelGetContractPeriodRatingDetails?>() {
                    override fun onSuccess(t: ModelGetContractPeriodRatingDetails?) {
                        hideLoading()
                        if (cvUserRatingSummary.isVisible) {
                            // The approval flag is captured only here, so an approval sent before
                            // the summary has loaded carries false.
                            isFinalScoreApproved = t?.finalScoreApproved!!
                            setRatingSummaryData(t)
                            // On the summary view the server score is scaled by
                            // performanceMaxRating before display. For example, a
                            // userScoreAsString of "0.75" with a maximum of 4 shows as 3.00, as
                            // the first-page branch below does.
                            finalEmployeeRatingScore = t.userScoreAsString!!.toDouble() * t.performanceMaxRating!!
                            tvRatingStepCount?.text = String.format("%.2f", finalEmployeeRatingScore)
                        } else if (currentIndex == 0) {
                            // Same scaling as the summary branch, applied once when the wizard
                            // opens on the first item.
                            finalEmployeeRatingScore = t?.userScoreAsString!!.toDouble() * t.performanceMaxRating!!
                            tvRatingStepCount?.text = String.format("%.2f", finalEmployeeRatingScore)
                            callListContractPeriodSections()
                        } else {
                            callListContractPeriodSections()
                        }
                    }

                    override fun onFailed(message: String?, errorCode: Int) {
                        hideLoading()
                        onError(message)
                    }

                    override fun onFailure(call: Call<ModelGetContractPeriodRatingDetails?>, t: Throwable) {
                        hideLoading()
                        onError(t.message ?: t.localizedMessage)
                    }

                    override fun onUnauthorized(errorMessage: String?) {
                        hideLoading()
                        onError(errorMessage)
                    }

                    override fun onUnExpectedError(statusCode: Int, errorMessage: String) {
                        hideLoading()
                        onError(errorMessage)
                    }
                })
    }

    /**
     * Sends the approval with the flag from the last summary load; a successful reply closes the
     * screen.
     */
    private fun callApproveContractPeriodRatings() {
        showLoading()
        WebServicePerformanceManagement.getInstance()
            .approveContractPeriodRatings(
                contractId,
                contractPeriodsId,
                isFinalScoreApproved,
                0,
                object : RemoteCallback<ResponseBody?>() {
                    override fun onSuccess(t: ResponseBody?) {
                        hideLoading()
                        finish()
                    }

                    override fun onFailed(message: String?, errorCode: Int) {
                        hideLoading()
                        onError(message)
                    }

                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                        hideLoading()
                        onError(t.message ?: t.localizedMessage)
                    }

                    override fun onUnauthorized(errorMessage: String?) {
                        hideLoading()
                        onError(errorMessage)
                    }

                    override fun onUnExpectedError(statusCode: Int, errorMessage: String) {
                        hideLoading()
                        onError(errorMessage)
                    }
                })
    }

    /**
     * Fetches the section list and starts one item request per section. Their responses are
     * counted in apiCall, and setData runs when that count matches sectionCount.
     */
    private fun callListContractPeriodSections() {
        showLoading()
        WebServicePerformanceManagement.getInstance()
            .listContractPeriodSections(
                contractId, contractPeriodsId,
                object : RemoteCallback<ModelListContractPeriodSections?>() {
                    override fun onSuccess(t: ModelListContractPeriodSections?) {
                        hideLoading()
                        // sectionCount is set before any item request starts. An empty section
                        // list makes it 0 and starts no item requests, so setData does not run.
                        sectionCount = t?.contractPeriodSections?.size!!
                        for (sections in t.contractPeriodSections) {
                            // Each id is appended before its request is issued, so
                            // sectionIds.firstOrNull() is already set by the time any item
                            // response is compared with it.
                            sectionIds.add(sections.section!!)
                            callListContractPeriodSectionItems(sections)
                        }
                    }

                    override fun onFailed(message: String?, errorCode: Int) {
                        hideLoading()
                        onError(message)
                    }

                    override fun onFailure(
                        call: Call<ModelListContractPeriodSections?>,
                        t: Throwable
                    ) {
                        hideLoading()
                    }

                    override fun onUnauthorized(errorMessage: String?) {
                        hideLoading()
                        onError(errorMessage)
                    }

                    override fun onUnExpectedError(statusCode: Int, errorMessage: String) {
                        hideLoading()
                        onError(errorMessage)
                    }
                }
            )
    }

    /**
     * Stores one section's nested items under its section id and counts the response; the response
     * that brings the count up to sectionCount triggers setData.
     */
    private fun callListContractPeriodSectionItems(item: ContractPeriodSections) {
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodSectionItems(
            contractId,
            contractPeriodsId,
            item.section!!,
            true,
            object : RemoteCallback<ModelListContractPeriodSectionItems?>() {
                override fun onSuccess(t: ModelListContractPeriodSectionItems?) {
                    hideLoading()
                    if (t != null) {
                        // The first section in sectionIds order gets its first level-three item
                        // marked selected; an empty list at any of the three levels leaves nothing
                        // marked.
                        if (item.section == sectionIds.firstOrNull()) {
                            t.items.firstOrNull()?.items?.firstOrNull()?.items?.firstOrNull()?.isSelected = true
                            sectionDataMap[item.section!!] = t
                        } else {
                            sectionDataMap[item.section!!] = t
                        }
                        // Only responses with a body are counted, so a null body keeps apiCall
                        // below sectionCount and setData from running.
                        apiCall++
                    }
                    // Build the screen once every section has been loaded
                    if (apiCall == sectionCount) {
                        setData()
                    }
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(
                    call: Call<ModelListContractPeriodSectionItems?>,
                    t: Throwable
                ) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage)
                }

                override fun onUnExpectedError(statusCode: Int, errorMessage: String) {
                    hideLoading()
                    onError(errorMessage)
                }
            })
    }

    /**
     * Fetches the check-in comments for one section item and hands them to the pager adapter.
     */
    private fun callListContractPeriodSectionItemCheckInUserComments(contractPeriodSectionItemId: Int) {
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodSectionItemCheckInUserComments(
            contractId, contractPeriodsId, contractPeriodSectionItemId,
            object : RemoteCallback<ModelListContractPeriodSectionItemCheckInUserComments?>() {
                override fun onSuccess(t: ModelListContractPeriodSectionItemCheckInUserComments?) {
                    hideLoading()
                    if (t != null) {
                        setCommentData(t)
                    }
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

                override fun onFailure(
                    call: Call<ModelListContractPeriodSectionItemCheckInUserComments?>,
                    t: Throwable
                ) {
                    hideLoading()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage)
                }

                override fun onUnExpectedError(statusCode: Int, errorMessage: String) {
                    hideLoading()
                    onError(errorMessage)
                }
            })
    }

    /**
     * Fetches the rating scales for a whole section, so every item of that section uses the same
     * scale list in the pager.
     */
    private fun callListContractPeriodSectionRatingScales(section: Int) {
        showLoading()
        WebServicePerformanceManagement.getInstance()
            .listContractPeriodSectionRatingScales(
                contractId,
                contractPeriodsId,
                section,
                1,
                object : RemoteCallback<ModelListContractPeriodSectionRatingScales?>() {
                    override fun onSuccess(t: ModelListContractPeriodSectionRatingScales?) {
                        hideLoading()
                        if (t != null) {
                            setPersonSelfRatingData(t)
                        }
                    }

                    override fun onFailed(message: String?, errorCode: Int) {
                        hideLoading()
                        onError(message)
                    }

                    override fun onFailure(
                        call: Call<ModelListContractPeriodSectionRatingScales?>,
                        t: Throwable
                    ) {
                        hideLoading()
                    }

                    override fun onUnauthorized(errorMessage: String?) {
                        hideLoading()
                        onError(errorMessage)
                    }

                    override fun onUnExpectedError(statusCode: Int, errorMessage: String) {
                        hideLoading()
                        onError(errorMessage)
                    }
                })
    }

    /**
     * Saves the rating and comment of one item. The rating and comment are read from the adapter
     * when the call is made, not when the response comes back.
     */
    private fun callUpdateContractPeriodSectionItemRating(
        section: Int,
        contractPeriodSectionItemId: Int,
        finalRatingScoreExcluded: Boolean,
        finalRatingScale: FinalRatingScale?
    ) {
        val personSelfRating = employeeRatingRecyclerAdapter.getPersonSelfRatingData()
        val comment = employeeRatingRecyclerAdapter.getComment()
        showLoading()
        WebServicePerformanceManagement.getInstance()
            .updateContractPeriodSectionItemRating(
                contractId,
                contractPeriodsId,
                section,
                contractPeriodSectionItemId,
                personSelfRating,
                comment,
                finalRatingScoreExcluded,
                finalRatingScale,
                object : RemoteCallback<ModelUpdateContractPeriodSectionItemRating?>() {
                    override fun onSuccess(t: ModelUpdateContractPeriodSectionItemRating?) {
                        hideLoading()
                        // Once the last item's save returns the summary card is showing, so the
                        // details are reloaded to fill it and the per-item score update is
                        // skipped.
                        if (cvUserRatingSummary.isVisible) {
                            callGetContractPeriodDetails()
                            return
                        }
                        // The running score is built from the units and nanos parts of
                        // calculatedScore through Constant.calculateScore and shown with two
                        // decimals.
                        finalEmployeeRatingScore =
                            Constant.calculateScore(
                                t?.calculatedScore?.units!!,
                                t.calculatedScore!!.nanos!!
                            )
                        tvRatingStepCount?.text = String.format("%.2f", finalEmployeeRatingScore)
                    }

                    override fun onFailed(message: String?, errorCode: Int) {
                        hideLoading()
                        onError(message)
                    }

                    override fun onFailure(
                        call: Call<ModelUpdateContractPeriodSectionItemRating?>,
                        t: Throwable
                    ) {
                        hideLoading()
                        onError(t.message ?: t.localizedMessage)
                    }

                    override fun onUnauthorized(errorMessage: String?) {
                        hideLoading()
                        onError(errorMessage)
                    }

                    override fun onUnExpectedError(statusCode: Int, errorMessage: String) {
                        hideLoading()
                        onError(errorMessage)
                    }
                })
    }

    /**
     * Builds the wizard from the loaded sections: the flat item list, the drawer groups and the
     * indicator colours. It then attaches the adapters and loads the data for the first item.
     */
    private fun setData() {
        // Flatten all level-three items of every section into one list
        for (sectionId in sectionIds) {
            for (level1Items in sectionDataMap[sectionId]!!.items) {
                for (level2Items in level1Items.items) {
                    for (item in level2Items.items) {
                        // Each item is tagged with its section id, which the save, rating scale
                        // and drawer calls later read from allSectionData. Example: sectionIds [1,
                        // 3] with 2 and 3 items gives indices 0 to 1 tagged 1 and indices 2 to 4
                        // tagged 3.
                        item.section = sectionId
                        allSectionData.add(item)
                    }
                }
            }
        }
        // Marks the first flattened item selected, matching the first page shown.
        allSectionData.firstOrNull()?.isSelected = true
        // Drawer groups are built only on the first fill. Section ids 1 to 6 map to fixed titles,
        // and any other id adds no group.
        if (primaryGoalsList.isEmpty()) {
            for (id in sectionIds) {
                when (id) {
                    1 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Primary Goals",
                            sectionDataMap[id]!!.items
                        )
                    )

                    2 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Stretch Goals",
                            sectionDataMap[id]!!.items
                        )
                    )

                    3 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Values And Behaviours",
                            sectionDataMap[id]!!.items
                        )
                    )

                    4 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Leadership Behaviours",
                            sectionDataMap[id]!!.items
                        )
                    )

                    5 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Key Competencies",
                            sectionDataMap[id]!!.items
                        )
                    )

                    6 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Action Plans",
                            sectionDataMap[id]!!.items
                        )
                    )
                }
            }
        }
        // One indicator per item: green if the item already has a rating scale id, orange if it
        // does not.
        for (item in allSectionData) {
            if (item.userRatingScale != null && item.userRatingScale?.ratingScaleId != null) {
                indicatorDataModel.add(IndicatorDataModel(R.color.green))
            } else {
                indicatorDataModel.add(IndicatorDataModel(R.color.orange))
            }
        }
        // The adapters are attached only now that their lists are filled.
        drawerRecyclerView.adapter = drawerMainLayerAdapter
        rvRatingIndicatorRecyclerView.adapter = ratingIndicatorListAdapter
        rvEmployeeRatingMainRecycler.adapter = employeeRatingRecyclerAdapter
        // Requests the comments and rating scales of the first item so the first page has its
        // data.
        callListContractPeriodSectionItemCheckInUserComments(allSectionData[0].contractPeriodSectionItemId!!)
        callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
        // Highlights the first drawer group to match the first item.
        drawerMainLayerAdapter.setSelectionOfDrawer(0)
    }

    /**
     * Hands the loaded comments to the pager adapter for the current page.
     */
    private fun setCommentData(t: ModelListContractPeriodSectionItemCheckInUserComments) {
        employeeRatingRecyclerAdapter.updateCommentData(t.checkInUserComments)
    }

    /**
     * Hands the section's rating scales to the pager adapter; the selected value is read back
     * later through getPersonSelfRatingData.
     */
    private fun setPersonSelfRatingData(t: ModelListContractPeriodSectionRatingScales) {
        employeeRatingRecyclerAdapter.setPersonSelfRatingData(t.ratingScales)
    }

    /**
     * Rebuilds the three summary rows. Each server score string is multiplied by
     * performanceMaxRating and shown with two decimals, so "0.5" with a maximum of 5 shows "2.50".
     * Both approval flags are copied onto every row, with null read as false.
     */
    private fun setRatingSummaryData(t: ModelGetContractPeriodRatingDetails?) {
        if (t != null) {
            ratingSummaryDataModel.clear()
            ratingSummaryDataModel.add(
                RatingSummaryDataModel(
                    String.format(
                        "%.2f",
                        t.userScoreAsString!!.toDouble() * t.performanceMaxRating!!
                    ),
                    "Person Self-Rating",
                    "1",
                    userScoreApprove = t.userScoreApproved ?: false,
                    managerScoreApprove = t.managerScoreApproved ?: false,
                )
            )
            ratingSummaryDataModel.add(
                RatingSummaryDataModel(
                    String.format(
                        "%.2f",
                        t.managerScoreAsString!!.toDouble() * t.performanceMaxRating!!
                    ),
                    "Manager Rating",
                    "2",
                    userScoreApprove = t.userScoreApproved ?: false,
                    managerScoreApprove = t.managerScoreApproved ?: false,
                )
            )
            ratingSummaryDataModel.add(
                RatingSummaryDataModel(
                    String.format(
                        "%.2f",
                        t.finalScoreAsString!!.toDouble() * t.performanceMaxRating!!
                    ),
                    "Final Rating",
                    "3",
                    userScoreApprove = t.userScoreApproved ?: false,
                    managerScoreApprove = t.managerScoreApproved ?: false,
                )
            )
        }
        // The adapter is set even when the response is null, in which case it keeps the previous
        // rows.
        rvUserRatingSummary.adapter = ratingSummaryDataAdapter
    }

    /**
     * Reselects the item with the given level-three id everywhere: in the flat list, in the
     * indicator colours and, once the drawer has groups, in the nested section data and the drawer
     * group of the given section.
     */
    private fun updateSelectionInDrawer(level3Id: Int, section: Int) {
        // Cleared and refilled in the same loop so that its length stays equal to the size of
        // allSectionData.
        indicatorDataModel.clear()
        for (item in allSectionData) {
            // Items without a level-three id are never selected.
            item.isSelected =
                item.contractPeriodSectionItemLevel3Id != null && item.contractPeriodSectionItemLevel3Id == level3Id
            if (item.userRatingScale != null && item.userRatingScale?.ratingScaleId != null) {
                indicatorDataModel.add(IndicatorDataModel(R.color.green))
            } else {
                indicatorDataModel.add(IndicatorDataModel(R.color.orange))
            }
        }
        // Before setData has built the groups this block is skipped, and only the flat list and
        // indicators are updated.
        if (primaryGoalsList.isNotEmpty()) {
            primaryGoalsList.clear()
            for (id in sectionIds) {
                for (level1Items in sectionDataMap[id]!!.items) {
                    for (level2Items in level1Items.items) {
                        for (item in level2Items.items) {
                            if (item.contractPeriodSectionItemLevel3Id != null && item.contractPeriodSectionItemLevel3Id == level3Id) {
                                item.isSelected = true
                                // Select the drawer group of the given section
                                var index = 0
                                // The drawer group index is the section's position in sectionIds;
                                // for example sectionIds [1, 2, 3] with section 3 selects group 2.
                                for (ids in sectionIds) {
                                    if (ids == section) {
                                        drawerMainLayerAdapter.setSelectionOfDrawer(index)
                                    }
                                    index++
                                }
                            } else {
                                item.isSelected = false
                            }
                        }
                    }
                }
                // The groups are rebuilt with the same id-to-title mapping as setData, so they
                // hold the items just reselected.
                when (id) {
                    1 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Primary Goals",
                            sectionDataMap[id]!!.items
                        )
                    )

                    2 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Stretch Goals",
                            sectionDataMap[id]!!.items
                        )
                    )

                    3 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Values And Behaviours",
                            sectionDataMap[id]!!.items
                        )
                    )

                    4 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Leadership Behaviours",
                            sectionDataMap[id]!!.items
                        )
                    )

                    5 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Key Competencies",
                            sectionDataMap[id]!!.items
                        )
                    )

                    6 -> primaryGoalsList.add(
                        DrawerMainModelData(
                            "Action Plans",
                            sectionDataMap[id]!!.items
                        )
                    )
                }
            }
            // Assigning the adapter again makes the RecyclerView bind its rows again and show the
            // new selection.
            drawerRecyclerView.adapter = drawerMainLayerAdapter
        }
        rvRatingIndicatorRecyclerView.adapter = ratingIndicatorListAdapter
    }

    /**
     * Closes the drawer and moves the wizard to the tapped item. It finds the item's position in
     * allSectionData by its level-three id, restores the item page controls and loads that item's
     * comments and rating scales.
     */
    override fun drawerMainAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodSectionLevelThreeItems
    ) {
        if (drawerLayout.isDrawerOpen(drawerRecyclerView)) {
            drawerLayout.closeDrawer(drawerRecyclerView, true)
        }
        updateSelectionInDrawer(
            modelListContractPeriodSectionLevelThreeItems.contractPeriodSectionItemLevel3Id!!,
            modelListContractPeriodSectionLevelThreeItems.section!!
        )
        // count follows the loop position in allSectionData; when several items share the id, the
        // last match sets currentIndex.
        var count = 0
        for (item in allSectionData) {
            if (item.contractPeriodSectionItemLevel3Id == modelListContractPeriodSectionLevelThreeItems.contractPeriodSectionItemLevel3Id) {
                item.isSelected = true
                if (count != 0) {
                    tvPreviousButton.visibility = View.VISIBLE
                } else {
                    tvPreviousButton.visibility = View.GONE
                }
                currentIndex = count
                rvEmployeeRatingMainRecycler.smoothScrollToPosition(count)
                ratingIndicatorListAdapter.updatePosition(currentIndex)
                cvUserRatingSummary.visibility = View.GONE
                rvEmployeeRatingMainRecycler.visibility = View.VISIBLE
                if (managerScoreApproved) {
                    tvResetButton.visibility = View.GONE
                } else {
                    tvResetButton.visibility = View.VISIBLE
                }
                tvNextButton.visibility = View.VISIBLE
                tvApproveButton.visibility = View.GONE
            } else {
                item.isSelected = false
            }
            count++
        }
        // If no item matched, currentIndex is left unchanged and these requests are made for the
        // page already showing.
        callListContractPeriodSectionItemCheckInUserComments(allSectionData[currentIndex].contractPeriodSectionItemId!!)
        callListContractPeriodSectionRatingScales(allSectionData[currentIndex].section!!)
    }

    /**
     * Shown when the approve button is tapped before both the user and the manager have approved
     * the items.
     */
    private fun showObjectiveNotSubmitPopUp() {
        val builder = AlertDialog.Builder(this)
        val alertDialog: AlertDialog = builder.setMessage("You will only be able to submit your ratings once your manager has approved the objective setting")
            .setPositiveButton("OK") { dialog, which ->
                dialog.dismiss()
            }.create()
        alertDialog.show()
    }
}
