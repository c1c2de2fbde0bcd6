/*
 * Walks one user through the check-in items of a contract period one at a time, then ends on a
 * summary of check-in counts. Startup is a chain of web calls: period details, then the section
 * list, then one leveled check-in request per section. When the counted responses reach the
 * section count, setData flattens every level-three item into allSectionData, builds the drawer
 * groups and the colored indicator strip, and attaches the adapters. currentIndex is the shared
 * cursor into allSectionData that Next, Previous and drawer taps move, and each move reloads that
 * item's comments and its section's check-ins. Next saves the comment being edited, by create or
 * update, and advances only from that save's success callback.
 */
package com.rensabex.fragments.performance_management

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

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
import com.rensabex.fragments.performance_management.adapter.EmployeeCheckInRecyclerAdapter
import com.rensabex.fragments.performance_management.adapter.RatingIndicatorListAdapter
import com.rensabex.fragments.performance_management.model.CheckInSummaryDataModel
import com.rensabex.fragments.performance_management.model.CheckInsData
import com.rensabex.fragments.performance_management.model.ContractPeriodSections
import com.rensabex.fragments.performance_management.model.CustomRecyclerView
import com.rensabex.fragments.performance_management.model.DrawerMainModelCheckInData
import com.rensabex.fragments.performance_management.model.IndicatorDataModel
import com.rensabex.fragments.performance_management.model.LatestCheckInUserComment
import com.rensabex.fragments.performance_management.model.ModelCreateContractCheckInUserComment
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodCheckInCounts
import com.rensabex.fragments.performance_management.model.ModelGetContractPeriodDetails
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckIns
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelThree
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLeveled
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionItemCheckInUserComments
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSections
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebServicePerformanceManagement

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import retrofit2.Call

/**
 * Implements the drawer adapter's listener, so a tap on a level-three item in the drawer arrives
 * in drawerMainCheckInAdapterItemClick along with that item.
 */
class MyAgreementCheckInActivity : BaseActivity(), DrawerMainLayerCheckInAdapter.DrawerMainCheckInAdapterClickListener {
    private lateinit var customToolbar: Toolbar
    private lateinit var backButton: AppCompatImageView
    /**
     * Counts the leveled-section responses that came back with a body; setData runs when this
     * equals sectionCount.
     */
    private var apiCall = 0
    private lateinit var toolbarTitle: AppCompatTextView

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerRecyclerView: RecyclerView
    private lateinit var tvCheckInTotalCount: AppCompatTextView
    private lateinit var tvCheckInStepCount: AppCompatTextView
    private lateinit var tvUsername: AppCompatTextView
    private lateinit var tvUserIdentity: AppCompatTextView
    private lateinit var tvUserPosition: AppCompatTextView
    private lateinit var ivUserIcon: RoundedImageView
    private lateinit var tvInitName: AppCompatTextView
    private lateinit var rvRatingIndicatorRecyclerView: RecyclerView
    private lateinit var rvEmployeeCheckInMainRecycler: CustomRecyclerView
    private lateinit var rvCheckInSummary: RecyclerView
    private lateinit var cvMyAgreementCheckInSummary: CardView
    private lateinit var drawerMainLayerAdapter: DrawerMainLayerCheckInAdapter
    private lateinit var employeeCheckInRecyclerAdapter: EmployeeCheckInRecyclerAdapter
    private lateinit var ratingIndicatorListAdapter: RatingIndicatorListAdapter
    private lateinit var checkInSummaryDataAdapter: CheckInSummaryDataAdapter
    private lateinit var tvNextButton: AppCompatTextView
    private lateinit var tvPreviousButton: AppCompatTextView
    private lateinit var tvEditLastComment: AppCompatTextView
    private lateinit var tvCancelEditComment: AppCompatTextView
    private lateinit var tvCloseButton: AppCompatTextView
    private lateinit var ivDrawerIcon: AppCompatImageView
    /**
     * Both ids come from the launching intent, default to 0 when missing, and are sent with every
     * web call made here.
     */
    private var contractId = 0
    private var contractPeriodsId = 0
    /**
     * Index into allSectionData of the item on screen. updatePage can push it to
     * allSectionData.size while the summary card is showing, and Previous steps it back from
     * there.
     */
    private var currentIndex = 0
    private var checkInUsername = ""
    private var surname = ""
    private var username = ""
    private var positionTitle = ""
    private var initials = ""
    private var profileImage = ""
    private var avatarImage = ""
    /**
     * Number of sections in the section-list response, set before any per-section request is sent.
     */
    private var sectionCount = 0
    /**
     * Section ids in the order the server listed them. This order, not the order responses arrive
     * in, decides the order of allSectionData and of the drawer groups.
     */
    private val sectionIds = ArrayList<Int>()
    /**
     * Filled by the per-section responses as they arrive, keyed by section id, and read only
     * through sectionIds.
     */
    private val sectionDataMap = linkedMapOf<Int, ModelListContractPeriodCheckInsLeveled>()
    /**
     * Flat list of level-three items across all sections. Its index is the same index used by
     * currentIndex, the main pager adapter and indicatorDataModel. The items are the same objects
     * held inside sectionDataMap, so a flag set through one list is seen through the other.
     */
    private val allSectionData: ArrayList<ModelListContractPeriodCheckInsLevelThree> = arrayListOf()
    /**
     * Drawer groups, one per section id from 1 to 6 that is present. This list instance is the one
     * handed to the drawer adapter, so it is cleared and refilled in place.
     */
    private var primaryGoalsList = ArrayList<DrawerMainModelCheckInData>()
    /**
     * One indicator color per allSectionData entry at the same index, computed in setData and
     * rebuilt in updateSelectionInDrawer.
     */
    private var indicatorDataModel = ArrayList<IndicatorDataModel>()
    /**
     * The four summary rows; the same instance is held by checkInSummaryDataAdapter.
     */
    private val checkInSummaryDataModel = ArrayList<CheckInSummaryDataModel>()

    /**
     * Reads the contract ids and the user's display fields from the intent before initView runs,
     * because initView writes them into the header and starts the web calls that use the ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_agreement_check_in)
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

    /**
     * Binds views, creates the adapters over the still-empty field lists, wires the click
     * handlers, fills the user header and then starts the loading chain. The adapters are built
     * here but are only attached to their RecyclerViews in setData, after the lists are filled.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        //Initialize UI elements
        customToolbar = findViewById(R.id.custom_toolbar)
        backButton = customToolbar.findViewById(R.id.back_button)
        toolbarTitle = customToolbar.findViewById(R.id.toolbar_title)
        //drawer layout items initialize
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
        rvEmployeeCheckInMainRecycler = findViewById(R.id.rvEmployeeCheckInMainRecycler)
        cvMyAgreementCheckInSummary = findViewById(R.id.cvMyAgreementCheckInSummary)
        rvCheckInSummary = findViewById(R.id.rvCheckInSummary)
        tvNextButton = findViewById(R.id.tvNextButton)
        tvPreviousButton = findViewById(R.id.tvPreviousButton)
        tvEditLastComment = findViewById(R.id.tvEditLastComment)
        tvCancelEditComment = findViewById(R.id.tvCancelEditComment)
        tvCloseButton = findViewById(R.id.tvCloseButton)
        // Setup RecyclerView
        drawerRecyclerView.layoutManager = LinearLayoutManager(this)
        // The indicator strip and the item pager both scroll horizontally, so position N in each
        // lines up with allSectionData[N].
        rvRatingIndicatorRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvEmployeeCheckInMainRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Init Adapters
        drawerMainLayerAdapter = DrawerMainLayerCheckInAdapter(this, primaryGoalsList, this)
        employeeCheckInRecyclerAdapter = EmployeeCheckInRecyclerAdapter(allSectionData, this)
        // currentIndex is 0 at this point; later moves reach this adapter through updatePosition.
        ratingIndicatorListAdapter = RatingIndicatorListAdapter(indicatorDataModel, currentIndex, this)
        rvCheckInSummary.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        checkInSummaryDataAdapter = CheckInSummaryDataAdapter(checkInSummaryDataModel, this)

        backButton.setOnClickListener { onBackButtonClicked(this) }
        ivDrawerIcon.setOnClickListener { onDrawerIconClicked(this) }
        tvNextButton.setOnClickListener { onNextButtonClicked(this) }
        tvPreviousButton.setOnClickListener { onPreviousButtonClicked(this) }
        tvEditLastComment.setOnClickListener { onEditLastCommentClicked(this) }
        tvCancelEditComment.setOnClickListener { onCancelEditClicked(this) }
        tvCloseButton.setOnClickListener { onCloseButtonClicked(this) }
        tvUsername.text = "$checkInUsername $surname"
        tvUserIdentity.text = "($username)"
        tvUserPosition.text = positionTitle
        // Picture priority is the avatar URL first, then the profile image. Otherwise the initials
        // text is shown and the image view is made INVISIBLE, which keeps its layout space.
        if (avatarImage.isNotEmpty()) {
            safeGlide(this@MyAgreementCheckInActivity).load(avatarImage).into(ivUserIcon)
        } else if (profileImage.isNotEmpty()) {
            safeGlide(this@MyAgreementCheckInActivity).load(profileImage).into(ivUserIcon)
        } else {
            tvInitName.visibility = View.VISIBLE
            ivUserIcon.visibility = View.INVISIBLE
            tvInitName.text = initials
        }

        // A back press closes an open drawer first and finishes the activity only when the drawer
        // is already closed.
        onBackPressedDispatcher.addCallback(this) { onBackPressedCallback(this@MyAgreementCheckInActivity) } // handling back press
        // Starts the chain of details, then sections, then per-section check-ins, which ends in
        // setData.
        callGetContractPeriodDetails()
    }

    private fun onBackPressedCallback(activity: MyAgreementCheckInActivity) {
        if (activity.drawerLayout.isOpen) {
            activity.drawerLayout.close()
        } else {
            activity.finish()
        }
    }

    /**
     * Steps back one item unless already on the first. Coming from the summary, currentIndex
     * equals the item count, so the decrement lands on the last item, and the steps below swap the
     * summary card back for the pager and Close back for Next. Example: with 5 items and the
     * summary showing at index 5, Previous gives index 4 and step text "5".
     */
    private fun onPreviousButtonClicked(activity: MyAgreementCheckInActivity) {
        if (currentIndex > 0) {
            // The decrement comes first so the calls below read the new item's ids.
            activity.currentIndex--
            activity.callListContractPeriodSectionItemCheckInUserComments(
                allSectionData[currentIndex].contractPeriodSectionItemId!!
            )
            // Comments and check-ins load asynchronously; the visibility and scroll changes below
            // do not wait for them.
            activity.callListContractPeriodCheckIns(allSectionData[currentIndex].section)
            activity.cvMyAgreementCheckInSummary.visibility = View.GONE
            activity.rvEmployeeCheckInMainRecycler.visibility = View.VISIBLE
            activity.tvEditLastComment.visibility = View.VISIBLE
            activity.tvCancelEditComment.visibility = View.GONE
            activity.tvNextButton.visibility = View.VISIBLE
            activity.tvCloseButton.visibility = View.GONE
            // Scroll position, indicator highlight and drawer selection all move to the new index,
            // so the three views stay aligned.
            activity.rvEmployeeCheckInMainRecycler.smoothScrollToPosition(currentIndex)
            activity.ratingIndicatorListAdapter.updatePosition(currentIndex)
            activity.updateSelectionInDrawer(
                allSectionData[currentIndex].level3SectionItemId!!,
                allSectionData[currentIndex].section
            )
            activity.setPageCount()
        }
        // Checked even when the guard above skipped the step, so Previous stays hidden on the
        // first item.
        if (activity.currentIndex == 0) {
            activity.tvPreviousButton.visibility = View.GONE
        }
    }

    /**
     * Confirmation shown before saving when the stored preference asks for it. checked is a local
     * captured by the label, switch and Continue listeners, so it holds the switch state for this
     * dialog only and starts as false each time.
     */
    private fun openNextDialog() {
        val dialog = Dialog(this)
        var checked = false
        dialog.setContentView(R.layout.ic_next_continue_check_in_dialog_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Cancelable, so a back press closes it without saving or advancing, the same as the
        // Cancel button.
        dialog.setCancelable(true)
        val idSwitch = dialog.findViewById<SwitchMaterial>(R.id.idSwitch)
        val tvCancelButton = dialog.findViewById<AppCompatTextView>(R.id.tvCancelButton)
        val tvContinueButton = dialog.findViewById<AppCompatTextView>(R.id.tvContinueButton)
        val tvSwitchText = dialog.findViewById<AppCompatTextView>(R.id.tvSwitchText)
        // Clicking the label flips the switch in code. That change also fires the switch listener
        // below, which sets checked to the same new value and applies the tint again.
        tvSwitchText?.setOnClickListener { checked = onSwitchTextClicked(checked, idSwitch) }
        idSwitch?.setOnCheckedChangeListener { _, isChecked ->
            checked = onSwitchCheckedChanged(idSwitch, isChecked)
        }
        tvCancelButton?.setOnClickListener { onDialogCancelClicked(dialog) }
        tvContinueButton?.setOnClickListener { onDialogContinueClicked(checked, dialog) }
        dialog.show()
    }

    /**
     * Turning the switch on stores false, so onNextButtonClicked skips this dialog on later taps.
     * The save that follows is the same as the direct path in onNextButtonClicked.
     */
    private fun onDialogContinueClicked(checked: Boolean, dialog: Dialog) {
        PreferenceHelper.instance?.isDialogShowForCheckIn = (!checked)
        val latestCheckInUserComment =
            employeeCheckInRecyclerAdapter.getCommentData(currentIndex) //opened comment data
        //old comment data latestCheckInUserComment
        if (latestCheckInUserComment != null) {
            // A comment with a null or 0 id has not been saved yet and is created. Otherwise it is
            // updated, using the id stored in allSectionData for this item rather than the id on
            // the adapter's copy.
            if (latestCheckInUserComment.checkInUserCommentId == null || latestCheckInUserComment.checkInUserCommentId == 0) {
                //add
                callCreateContractCheckInUserComment(
                    allSectionData[currentIndex].section,
                    allSectionData[currentIndex].contractPeriodSectionItemId!!,
                    latestCheckInUserComment.userComment!!,
                    latestCheckInUserComment
                )
            } else {
                //edit
                callUpdateContractCheckInUserComment(
                    allSectionData[currentIndex].section,
                    allSectionData[currentIndex].contractPeriodSectionItemId!!,
                    allSectionData[currentIndex].latestCheckInUserComment!!.checkInUserCommentId!!,
                    latestCheckInUserComment.userComment!!, latestCheckInUserComment
                )
            }
        } else {
            // There is no edited comment for this item, so the page advances without a web call.
            updatePage()
        }
        // The dialog closes at once; for the save paths the page only advances later, from the web
        // call's success callback.
        dialog.cancel()
    }

    private fun onDialogCancelClicked(dialog: Dialog) {
        dialog.cancel()
    }

    // returns the new checked state of the "don't show again" switch
    private fun onSwitchCheckedChanged(
        idSwitch: SwitchMaterial,
        isChecked: Boolean
    ): Boolean {
        // Returns the state it was given and sets the on or off tints to match it.
        if (isChecked) {
            idSwitch.trackTintList = (getColorStateList(R.color.switch_on_track_color))
            idSwitch.thumbTintList = (getColorStateList(R.color.switch_on_thumb_color))
            return true
        } else {
            idSwitch.trackTintList = (getColorStateList(R.color.switch_off_track_color))
            idSwitch.thumbTintList = (getColorStateList(R.color.switch_off_thumb_color))
            return false
        }
    }

    // toggles the switch and returns the new checked state
    private fun onSwitchTextClicked(
        checked: Boolean,
        idSwitch: SwitchMaterial?
    ): Boolean {
        // Flips the switch to the opposite of the given state and returns that state, so the
        // caller keeps its own copy in sync.
        if (!checked) {
            idSwitch?.isChecked = true
            idSwitch?.trackTintList = (getColorStateList(R.color.switch_on_track_color))
            idSwitch?.thumbTintList = (getColorStateList(R.color.switch_on_thumb_color))
            return true
        } else {
            idSwitch?.isChecked = false
            idSwitch?.trackTintList = (getColorStateList(R.color.switch_off_track_color))
            idSwitch?.thumbTintList = (getColorStateList(R.color.switch_off_thumb_color))
            return false
        }
    }

    /**
     * Puts the pager item into edit mode and seeds the text box with the saved comment. It uses an
     * empty string when there is no saved comment, no saved comment id, or blank text, then swaps
     * Edit for Cancel.
     */
    private fun onEditLastCommentClicked(activity: MyAgreementCheckInActivity) {
        // notify adapter current position to focus.
        if (activity.allSectionData[currentIndex].latestCheckInUserComment == null || activity.allSectionData[currentIndex].latestCheckInUserComment?.checkInUserCommentId == null || activity.allSectionData[currentIndex].latestCheckInUserComment?.userComment.isNullOrEmpty()) {
            activity.employeeCheckInRecyclerAdapter.requestFocusOnEditText(
                currentIndex,
                activity.rvEmployeeCheckInMainRecycler,
                ""
            )
        } else {
            activity.employeeCheckInRecyclerAdapter.requestFocusOnEditText(
                currentIndex,
                activity.rvEmployeeCheckInMainRecycler,
                activity.allSectionData[currentIndex].latestCheckInUserComment!!.userComment!!
            )
        }
        activity.tvCancelEditComment.visibility = View.VISIBLE
        activity.tvEditLastComment.visibility = View.GONE
    }

    /**
     * Leaves edit mode and asks the adapter to reset the current item's comment.
     */
    private fun onCancelEditClicked(activity: MyAgreementCheckInActivity) {
        activity.tvCancelEditComment.visibility = View.GONE
        activity.tvEditLastComment.visibility = View.VISIBLE
        activity.employeeCheckInRecyclerAdapter.resetComment(currentIndex, activity.rvEmployeeCheckInMainRecycler)
    }

    /**
     * Toggles only the drawer that holds drawerRecyclerView.
     */
    private fun onDrawerIconClicked(activity: MyAgreementCheckInActivity) {
        if (activity.drawerLayout.isDrawerOpen(activity.drawerRecyclerView)) {
            activity.drawerLayout.closeDrawer(activity.drawerRecyclerView, true)
        } else {
            activity.drawerLayout.openDrawer(activity.drawerRecyclerView)
        }
    }

    /**
     * Back and Close both just finish the activity; nothing that is still being edited is written.
     */
    private fun onBackButtonClicked(activity: MyAgreementCheckInActivity) {
        activity.finish()
    }

    private fun onCloseButtonClicked(activity: MyAgreementCheckInActivity) {
        activity.finish()
    }

    /**
     * Shows the confirmation dialog when the stored preference asks for it; otherwise it saves
     * directly. The preference must be non-null here, since it is read with !!. When the adapter
     * has comment data for the item, the advance happens in the create or update success callback,
     * so a failed save leaves the user on the same item. With no comment data the page advances at
     * once.
     */
    private fun onNextButtonClicked(activity: MyAgreementCheckInActivity) {
        if (PreferenceHelper.instance?.isDialogShowForCheckIn!!) {
            openNextDialog()
        } else {
            val latestCheckInUserComment =
                employeeCheckInRecyclerAdapter.getCommentData(currentIndex) //opened comment data
            //old comment data latestCheckInUserComment
            if (latestCheckInUserComment != null) {
                // Same create-or-update choice as the dialog's Continue path: a missing or 0 id
                // means the comment is new.
                if (latestCheckInUserComment.checkInUserCommentId == null || latestCheckInUserComment.checkInUserCommentId == 0 //if data is null, create a new comment
                ) {
                    //add
                    callCreateContractCheckInUserComment(
                        allSectionData[currentIndex].section,
                        allSectionData[currentIndex].contractPeriodSectionItemId!!,
                        latestCheckInUserComment.userComment!!,
                        latestCheckInUserComment
                    )
                } else {
                    //edit
                    callUpdateContractCheckInUserComment(
                        allSectionData[currentIndex].section,
                        allSectionData[currentIndex].contractPeriodSectionItemId!!,
                        allSectionData[currentIndex].latestCheckInUserComment!!.checkInUserCommentId!!,
                        latestCheckInUserComment.userComment!!, latestCheckInUserComment
                    )
                }
            } else {
                updatePage()
            }
        }
    }

    /**
     * Runs once all section responses are stored. It flattens each section's three-level tree in
     * sectionIds order and tags every level-three item with its section id. Example: sectionIds
     * [1, 3] with two items in section 1 and three in section 3 gives indexes 0-1 for section 1
     * and 2-4 for section 3, and setPageCount then shows a total of 5.
     */
    private fun setData() {
        for (section in sectionIds) {
            val checkInSections = sectionDataMap[section]
            // Every id in sectionIds needs a stored response by now; the !! throws otherwise.
            val primaryGoals = checkInSections?.checkIns!!
            primaryGoals.forEach { checkInsLevelOne ->
                checkInsLevelOne.checkIns.forEach { checkInsLevelTwo ->
                    checkInsLevelTwo.checkIns.forEach { checkInsLevelThree ->
                        checkInsLevelThree.section = section
                        allSectionData.add(checkInsLevelThree)
                    }
                }
            }
        }
        // Groups are built only on the first run. Ids outside 1 to 6 get no drawer group, though
        // their items are still in allSectionData and the pager.
        if (primaryGoalsList.isEmpty()) {
            for (section in sectionIds) {
                val checkInSections = sectionDataMap[section]
                when (section) {
                    1 -> {
                        //1. Primary Goals
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData(
                                "Primary Goals", checkInSections!!.checkIns
                            )
                        )
                    }

                    2 -> {
                        //2. Stretch Goals
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData("Stretch Goals", checkInSections!!.checkIns)
                        )
                    }

                    3 -> {
                        //3. Values And Behaviours
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData(
                                "Values And Behaviours", checkInSections!!.checkIns
                            )
                        )
                    }

                    4 -> {
                        //4. Leadership Behaviours
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData(
                                "Leadership Behaviours", checkInSections!!.checkIns
                            )
                        )
                    }

                    5 -> {
                        //5. Key Competencies
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData(
                                "Key Competencies", checkInSections!!.checkIns
                            )
                        )
                    }

                    6 -> {
                        //6. Action Plans
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData("Action Plans", checkInSections!!.checkIns)
                        )
                    }
                }
            }
        }
        // Red when the item has no latest user comment or no latest check-in id. Orange when that
        // check-in is more than 12 whole weeks old, and green otherwise.
        allSectionData.forEach {
            if (it.latestCheckInUserComment != null && it.latestCheckIn?.id != null) {
                if (checkTimePeriodIsMoreThan12Week(it.latestCheckIn!!.date!!)) {
                    indicatorDataModel.add(
                        IndicatorDataModel(
                            R.color.orange
                        )
                    )
                } else {
                    indicatorDataModel.add(IndicatorDataModel(R.color.green))
                }
            } else {
                indicatorDataModel.add(IndicatorDataModel(R.color.content_red))
            }
        }
        // The adapters are attached only now, after their lists are filled, so the RecyclerViews
        // first bind complete data.
        drawerRecyclerView.adapter = drawerMainLayerAdapter
        rvRatingIndicatorRecyclerView.adapter = ratingIndicatorListAdapter
        rvEmployeeCheckInMainRecycler.adapter = employeeCheckInRecyclerAdapter
        setPageCount()
        // Loads comments and check-ins for index 0; the list must be non-empty at this point.
        callListContractPeriodSectionItemCheckInUserComments(allSectionData[0].contractPeriodSectionItemId!!)
        callListContractPeriodCheckIns(allSectionData[0].section)
        // Highlights the first drawer group, matching the first-section item that was marked
        // selected when the responses were stored.
        drawerMainLayerAdapter.setSelectionOfDrawer(0)

        // The Edit link shows only when the first item already has a saved, non-empty comment.
        if (allSectionData.isNotEmpty() && allSectionData[0].latestCheckInUserComment != null && !allSectionData[0].latestCheckInUserComment!!.userComment.isNullOrEmpty()) {
            tvEditLastComment.visibility = View.VISIBLE
            tvCancelEditComment.visibility = View.GONE
        } else {
            tvEditLastComment.visibility = View.GONE
            tvCancelEditComment.visibility = View.GONE
        }
    }

    /**
     * Handles a drawer tap. It closes the drawer, rebuilds selection and indicators, then finds
     * the tapped item in allSectionData by level3SectionItemId and moves currentIndex to it. If
     * two entries share that id, the later one wins, because each match overwrites currentIndex.
     */
    override fun drawerMainCheckInAdapterItemClick(
        position: Int, modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodCheckInsLevelThree
    ) {
        if (drawerLayout.isDrawerOpen(drawerRecyclerView)) {
            drawerLayout.closeDrawer(drawerRecyclerView, true)
        }
        // Selection and indicators are rebuilt before currentIndex moves; they depend only on the
        // tapped item's id and section.
        updateSelectionInDrawer(modelListContractPeriodSectionLevelThreeItems.level3SectionItemId!!, modelListContractPeriodSectionLevelThreeItems.section)
        //find the index of modelListContractPeriodSectionLevelThreeItems from all status
        allSectionData.forEachIndexed { index, checkInsLevelThree ->
            if (checkInsLevelThree.level3SectionItemId == modelListContractPeriodSectionLevelThreeItems.level3SectionItemId) {
                checkInsLevelThree.isSelected = true
                currentIndex = index
                if (currentIndex != 0) {
                    tvPreviousButton.visibility = View.VISIBLE
                } else {
                    tvPreviousButton.visibility = View.GONE
                }
                setPageCount()
                cvMyAgreementCheckInSummary.visibility = View.GONE
                rvEmployeeCheckInMainRecycler.visibility = View.VISIBLE
                // These settings run after updateSelectionInDrawer, so they override its choice
                // for Edit and Cancel. Edit shows here whether or not a comment is saved.
                tvEditLastComment.visibility = View.VISIBLE
                tvCancelEditComment.visibility = View.GONE
                tvNextButton.visibility = View.VISIBLE
                tvCloseButton.visibility = View.GONE
                rvEmployeeCheckInMainRecycler.smoothScrollToPosition(currentIndex)
                ratingIndicatorListAdapter.updatePosition(currentIndex)
            } else {
                checkInsLevelThree.isSelected = false
            }
        }
        // Loads data for currentIndex after the loop; if no entry matched, the previous index is
        // reloaded.
        callListContractPeriodSectionItemCheckInUserComments(allSectionData[currentIndex].contractPeriodSectionItemId!!)
        callListContractPeriodCheckIns(allSectionData[currentIndex].section)
    }

    /**
     * Recomputes indicators and selection for the item with the given level3SectionItemId. The
     * indicators are cleared and rebuilt one per item, and in this pass red depends on a missing
     * latest check-in rather than a missing latest comment. If drawer groups exist, it walks each
     * section's tree to set isSelected and sets Edit and Cancel from the selected item's saved
     * comment. It then highlights the drawer group for the given section and rebuilds the group
     * list with the same titles. Re-setting the adapters makes both RecyclerViews rebind from the
     * changed lists.
     */
    private fun updateSelectionInDrawer(level3SectionItemId: Int, section: Int) {
        indicatorDataModel.clear()
        allSectionData.forEach {
            it.isSelected = it.level3SectionItemId == level3SectionItemId
            if (it.latestCheckIn != null && it.latestCheckIn?.id != null) {
                if (checkTimePeriodIsMoreThan12Week(it.latestCheckIn?.date!!)) {
                    indicatorDataModel.add(IndicatorDataModel(R.color.orange))
                } else {
                    indicatorDataModel.add(IndicatorDataModel(R.color.green))
                }
            } else {
                indicatorDataModel.add(IndicatorDataModel(R.color.content_red))
            }
        }
        if (primaryGoalsList.isNotEmpty()) {
            primaryGoalsList.clear()
            for (sectionId in sectionIds) {
                val checkInSections = sectionDataMap[sectionId]
                checkInSections!!.checkIns.forEach { checkInsLevelOne ->
                    checkInsLevelOne.checkIns.forEach { checkInsLevelTwo ->
                        checkInsLevelTwo.checkIns.forEach { checkInsLevelThree ->
                            if (checkInsLevelThree.level3SectionItemId != level3SectionItemId) {
                                checkInsLevelThree.isSelected = false
                            } else {
                                checkInsLevelThree.isSelected = true
                                if (checkInsLevelThree.latestCheckInUserComment != null && !checkInsLevelThree.latestCheckInUserComment!!
                                        .userComment.isNullOrEmpty()
                                ) {
                                    tvEditLastComment.visibility = View.VISIBLE
                                    tvCancelEditComment.visibility = View.GONE
                                } else {
                                    tvEditLastComment.visibility = View.GONE
                                    tvCancelEditComment.visibility = View.GONE
                                }

                                // The drawer group index is the section's position in sectionIds,
                                // not its id. Example: with sectionIds [2, 5, 6], section 5
                                // highlights group 1.
                                sectionIds.forEachIndexed { indexOfSection, sectionWhenFound ->
                                    if (sectionWhenFound == section) {
                                        //update in drawer, check/highlighted status
                                        drawerMainLayerAdapter.setSelectionOfDrawer(indexOfSection)
                                    }
                                }
                            }
                        }
                    }
                }
                when (sectionId) {

                    1 -> {
                        //1. Primary Goals
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData(
                                "Primary Goals", checkInSections.checkIns
                            )
                        )
                    }

                    2 -> {
                        //2. Stretch Goals
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData("Stretch Goals", checkInSections.checkIns)
                        )
                    }

                    3 -> {
                        //3. Values And Behaviours
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData(
                                "Values And Behaviours", checkInSections.checkIns
                            )
                        )
                    }

                    4 -> {
                        //4. Leadership Behaviours
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData(
                                "Leadership Behaviours", checkInSections.checkIns
                            )
                        )
                    }

                    5 -> {
                        //5. Key Competencies
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData(
                                "Key Competencies", checkInSections.checkIns
                            )
                        )
                    }

                    6 -> {
                        //6. Action Plans
                        primaryGoalsList.add(
                            DrawerMainModelCheckInData("Action Plans", checkInSections.checkIns)
                        )
                    }
                }
            }
            drawerRecyclerView.adapter = drawerMainLayerAdapter
        }
        // Set on each call, with or without drawer groups, so the indicator strip rebinds with the
        // colors rebuilt above.
        drawerRecyclerView.adapter = drawerMainLayerAdapter
        rvRatingIndicatorRecyclerView.adapter = ratingIndicatorListAdapter
    }

    /**
     * Shows the position as a 1-based step next to the item count. Example: index 2 of 7 items
     * shows 3 and 7. The summary branch of updatePage does not call this, so the last step text
     * stays on screen there.
     */
    @SuppressLint("SetTextI18n")
    private fun setPageCount() {
        //set total count
        tvCheckInTotalCount.text = allSectionData.size.toString()
        tvCheckInStepCount.text = (currentIndex + 1).toString()

    }

    /**
     * Parses an ISO date-time, which must carry an offset or zone or parsing throws. WEEKS.between
     * counts whole weeks and truncates, so 12 weeks 6 days gives 12 and returns false, while 13
     * weeks returns true. A date in the future gives a negative count and returns false.
     */
    private fun checkTimePeriodIsMoreThan12Week(dateString: String): Boolean {
        val dateTime = ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME)
        val currentDateTime = ZonedDateTime.now()
        val duration = ChronoUnit.WEEKS.between(dateTime, currentDateTime)
        return duration > 12
    }

    /**
     * Advances one item, or past the last item to the summary. The bound is the pager adapter's
     * item count. Example with 5 items: index 3 moves to 4, while index 4 goes to the else branch,
     * becomes 5 and shows the summary.
     */
    private fun updatePage() {
        if (currentIndex < employeeCheckInRecyclerAdapter.itemCount - 1) {
            currentIndex++
            callListContractPeriodSectionItemCheckInUserComments(allSectionData[currentIndex].contractPeriodSectionItemId!!)
            callListContractPeriodCheckIns(allSectionData[currentIndex].section)
            cvMyAgreementCheckInSummary.visibility = View.GONE
            rvEmployeeCheckInMainRecycler.visibility = View.VISIBLE
            tvNextButton.visibility = View.VISIBLE
            tvCloseButton.visibility = View.GONE
            rvEmployeeCheckInMainRecycler.smoothScrollToPosition(currentIndex)
            // Keeps the indicator highlight on the same index as the pager.
            ratingIndicatorListAdapter.updatePosition(currentIndex)
            updateSelectionInDrawer(
                allSectionData[currentIndex].level3SectionItemId!!,
                allSectionData[currentIndex].section
            )
            setPageCount()
        } else {
            // The index becomes one past the last item, which is what lets Previous return to the
            // last item.
            currentIndex++
            rvEmployeeCheckInMainRecycler.visibility = View.GONE
            tvNextButton.visibility = View.GONE
            cvMyAgreementCheckInSummary.visibility = View.VISIBLE
            tvCloseButton.visibility = View.VISIBLE
            tvEditLastComment.visibility = View.GONE
            tvCancelEditComment.visibility = View.GONE
            // -1 matches no indicator index.
            ratingIndicatorListAdapter.updatePosition(-1)
            // The counts are fetched again on each arrival at the summary, so they are requested
            // after the latest save.
            callGetContractPeriodCheckInCounts()
        }
        if (currentIndex != 0) {
            tvPreviousButton.visibility = View.VISIBLE
        } else {
            tvPreviousButton.visibility = View.GONE
        }
    }

    /**
     * Replaces the four rows, total, recent, aging and outstanding, in that fixed order. Clearing
     * first keeps repeated visits from stacking rows, and a null response leaves the previous rows
     * as they were.
     */
    private fun setCheckInSummaryCount(modelGetContractPeriodCheckInCounts: ModelGetContractPeriodCheckInCounts?) {
        if (modelGetContractPeriodCheckInCounts != null) {
            checkInSummaryDataModel.clear()
            checkInSummaryDataModel.add(
                CheckInSummaryDataModel(
                    modelGetContractPeriodCheckInCounts.total.toString(),
                    "Item to be checked in",
                    "Items that can have check-ins across all sections",
                    R.drawable.ic_check_in_summary_item_black
                )
            )
            checkInSummaryDataModel.add(
                CheckInSummaryDataModel(
                    modelGetContractPeriodCheckInCounts.recent.toString(),
                    "Recent check-ins",
                    "Items checked in within the last 12 weeks",
                    R.drawable.ic_check_in_summary_item_green
                )
            )
            checkInSummaryDataModel.add(
                CheckInSummaryDataModel(
                    modelGetContractPeriodCheckInCounts.aging.toString(),
                    "Aging check-ins",
                    "Items checked in more than 12 weeks ago",
                    R.drawable.ic_check_in_summary_item_orange
                )
            )
            checkInSummaryDataModel.add(
                CheckInSummaryDataModel(
                    modelGetContractPeriodCheckInCounts.outstanding.toString(),
                    "Incomplete check-ins",
                    "Items not checked-in yet",
                    R.drawable.ic_check_in_summary_item_red
                )
            )
            // Setting the adapter makes the list rebind from the refilled rows.
            rvCheckInSummary.adapter = checkInSummaryDataAdapter
        }
    }

    /**
     * Fetches the counts for the whole contract period shown on the summary card.
     */
    private fun callGetContractPeriodCheckInCounts() {
        showLoading()
        WebServicePerformanceManagement.getInstance().getContractPeriodCheckInCounts(
            contractId, contractPeriodsId, object : RemoteCallback<ModelGetContractPeriodCheckInCounts?>() {
                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onSuccess(modelGetContractPeriodCheckInCounts: ModelGetContractPeriodCheckInCounts?) {
                    hideLoading()
                    setCheckInSummaryCount(modelGetContractPeriodCheckInCounts)
                }

                // A transport failure only hides the loader; no message is shown and the summary
                // stays as it was.
                override fun onFailure(call: Call<ModelGetContractPeriodCheckInCounts?>, t: Throwable) {
                    hideLoading()
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

            })
    }

    /**
     * First link of the startup chain. The response body is not read; only success moves on to the
     * section list, and the failure callbacks stop the chain.
     */
    private fun callGetContractPeriodDetails() {
        showLoading()
        WebServicePerformanceManagement.getInstance().getContractPeriodDetails(
            contractId, contractPeriodsId, 2, object : RemoteCallback<ModelGetContractPeriodDetails?>() {
                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onSuccess(modelGetContractPeriodFeedback: ModelGetContractPeriodDetails?) {
                    hideLoading()
                    callListContractPeriodSections()
                }

                override fun onFailure(call: Call<ModelGetContractPeriodDetails?>, t: Throwable) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

            })
    }

    private fun callListContractPeriodSections() {
        // call all section and loop through all the section
        // then request the check-ins of each section; sectionCount is the number of sections
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodSections(
            contractId, contractPeriodsId, object : RemoteCallback<ModelListContractPeriodSections?>() {
                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onSuccess(modelListContractPeriodSection: ModelListContractPeriodSections?) {
                    hideLoading()
                    // sectionCount is set before any request is sent, so the completion check in
                    // each per-section callback compares against the full total. The requests go
                    // out in one loop and may complete in any order.
                    sectionCount = modelListContractPeriodSection?.contractPeriodSections!!.size
                    for (item in modelListContractPeriodSection.contractPeriodSections) {
                        sectionIds.add(item.section!!)
                        callListContractPeriodCheckInsItem(item)
                    }
                }

                // A transport failure here hides the loader without a message, and no section
                // requests are made.
                override fun onFailure(call: Call<ModelListContractPeriodSections?>, t: Throwable) {
                    hideLoading()
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

            })
    }

    /**
     * Fetches one section's three-level tree and stores it under its section id.
     */
    private fun callListContractPeriodCheckInsItem(item: ContractPeriodSections) {
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodCheckInsLeveled(
            contractId, contractPeriodsId, item.section!!, object : RemoteCallback<ModelListContractPeriodCheckInsLeveled?>() {
                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onSuccess(modelListContractPeriodCheckInsLeveled: ModelListContractPeriodCheckInsLeveled?) {
                    hideLoading()

                    if (modelListContractPeriodCheckInsLeveled != null) {
                        // Only the first section in sectionIds order gets its first level-three
                        // item marked selected, whichever response comes back first; an empty list
                        // at any of the three levels leaves nothing marked.
                        if (item.section == sectionIds.firstOrNull()) {
                            modelListContractPeriodCheckInsLeveled
                                .checkIns.firstOrNull()?.checkIns?.firstOrNull()?.checkIns?.firstOrNull()?.isSelected = true
                            sectionDataMap[item.section!!] = modelListContractPeriodCheckInsLeveled
                        } else {
                            sectionDataMap[item.section!!] = modelListContractPeriodCheckInsLeveled
                        }
                        // Only responses with a body count toward the total.
                        apiCall += 1
                    }
                    // Checked on every success callback, so setData runs from whichever counted
                    // response arrives last. Example: with 3 sections, the third non-null response
                    // sets apiCall to 3 and triggers setData.
                    if (apiCall == sectionCount) {
                        setData()
                    }
                }

                override fun onFailure(call: Call<ModelListContractPeriodCheckInsLeveled?>, t: Throwable) {
                    hideLoading()
                    onError(t.message ?: t.localizedMessage)
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

            })
    }

    /**
     * Loads the check-in history for a section and hands it to the pager adapter; a null body
     * becomes an empty list.
     */
    private fun callListContractPeriodCheckIns(section: Int) {
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodCheckIns(
            contractId, contractPeriodsId, section, object : RemoteCallback<ModelListContractPeriodCheckIns?>() {
                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onSuccess(modelListContractPeriodCheckIns: ModelListContractPeriodCheckIns?) {
                    hideLoading()
                    setContractPeriodCheckIns(modelListContractPeriodCheckIns?.checkIns ?: arrayListOf())
                }

                override fun onFailure(call: Call<ModelListContractPeriodCheckIns?>, t: Throwable) {
                    hideLoading()
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

            })
    }

    /**
     * Loads the user comments for one section item and passes them to the pager adapter; a null
     * body changes nothing.
     */
    private fun callListContractPeriodSectionItemCheckInUserComments(contractPeriodSectionItemId: Int) {
        showLoading()
        WebServicePerformanceManagement.getInstance().listContractPeriodSectionItemCheckInUserComments(
            contractId, contractPeriodsId, contractPeriodSectionItemId,
            object : RemoteCallback<ModelListContractPeriodSectionItemCheckInUserComments?>() {
                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onSuccess(modelListContractPeriodSectionItemCheckInUserComments: ModelListContractPeriodSectionItemCheckInUserComments?) {
                    hideLoading()
                    if (modelListContractPeriodSectionItemCheckInUserComments != null) {
                        setCommentData(modelListContractPeriodSectionItemCheckInUserComments)
                    }
                }

                override fun onFailure(call: Call<ModelListContractPeriodSectionItemCheckInUserComments?>, t: Throwable) {
                    hideLoading()
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

            })
    }

    /**
     * Sends the edited comment text for an existing comment id. On success the local comment
     * object becomes the item's latest comment at currentIndex, read when the callback runs, and
     * the page advances.
     */
    private fun callUpdateContractCheckInUserComment(
        section: Int, contractPeriodSectionItemId: Int,
        checkInUserCommentId: Int,
        comment: String, latestCheckInUserComment: LatestCheckInUserComment
    ) {
        showLoading()
        WebServicePerformanceManagement.getInstance().updateContractCheckInUserComment(
            contractId, contractPeriodsId, section, contractPeriodSectionItemId, checkInUserCommentId, comment,
            object : RemoteCallback<ModelCreateContractCheckInUserComment?>() {
                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onSuccess(modelCreateContractCheckInUserComment: ModelCreateContractCheckInUserComment?) {
                    hideLoading()
                    allSectionData[currentIndex].latestCheckInUserComment = latestCheckInUserComment
                    updatePage()

                }

                override fun onFailure(call: Call<ModelCreateContractCheckInUserComment?>, t: Throwable) {
                    hideLoading()
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

            })
    }

    /**
     * Creates a comment for the section item. On success the server's id is copied into the
     * comment object before it is stored, so a later Next on this item takes the update path.
     * Example: a new comment returned with id 42 is stored with checkInUserCommentId 42.
     */
    private fun callCreateContractCheckInUserComment(
        section: Int, contractPeriodSectionItemId: Int, comment: String,
        latestCheckInUserComment: LatestCheckInUserComment
    ) {
        showLoading()
        WebServicePerformanceManagement.getInstance().createContractCheckInUserComment(
            contractId, contractPeriodsId, section, contractPeriodSectionItemId, comment,
            object : RemoteCallback<ModelCreateContractCheckInUserComment?>() {
                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    hideLoading()
                    onError(message)
                }

                override fun onSuccess(modelCreateContractCheckInUserComment: ModelCreateContractCheckInUserComment?) {
                    hideLoading()
                    latestCheckInUserComment.checkInUserCommentId =
                        modelCreateContractCheckInUserComment!!.id
                    allSectionData[currentIndex].latestCheckInUserComment = latestCheckInUserComment
                    updatePage()
                }

                override fun onFailure(call: Call<ModelCreateContractCheckInUserComment?>, t: Throwable) {
                    hideLoading()
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message)
                }

            })
    }

    /**
     * Hands a section's check-ins to the pager adapter unchanged.
     */
    private fun setContractPeriodCheckIns(dataList: ArrayList<CheckInsData>) {
        employeeCheckInRecyclerAdapter.setContractPeriodCheckInsData(dataList)
    }

    /**
     * Passes only the checkInUserComments list to the pager adapter.
     */
    private fun setCommentData(modelListContractPeriodSectionItemCheckInUserComments: ModelListContractPeriodSectionItemCheckInUserComments) {
        employeeCheckInRecyclerAdapter.updateCommentData(modelListContractPeriodSectionItemCheckInUserComments.checkInUserComments)
    }

}
