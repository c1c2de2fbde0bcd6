/*
 * Shows the detail tab for one learning-programme node. onCreateView reads the node id from the
 * arguments and loads the node, its status and its last-edited step data from the local database.
 * initView then fills the description, progress, due date, badges, messages and last-accessed
 * views. getSummaryAdapter builds the ordered list of top-level steps for the summary
 * RecyclerView, and a LiveData observer keeps the list of downloadable step numbers current.
 * Clicks on the collapsible cards swap visibility between their up and down variants, while start,
 * continue and step-item clicks go to listeners that the host sets through the two setters.
 */
package com.rensabex.activity.startprogramme

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.learningportal.adapter.BadgesAdapter
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.TimeAgo
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.regex.Pattern

class StartProgrammesNewTabFragment : BaseFragment(), View.OnClickListener,
    MenuItem.OnMenuItemClickListener {
    private var ivAlertIcon: ImageView? = null
    private var ivInfo: ImageView? = null
    private var tvPoint: CustomTextView? = null
    private var tvPoints: CustomTextView? = null
    private var tvStepsDownload: CustomTextView? = null
    private var tvDueDate: CustomTextView? = null
    private var tvLastAccessed: CustomTextView? = null
    private var tvDesHeading: CustomTextView? = null
    private var tvDesHeadingUp: CustomTextView? = null
    private var tvDescription: WebView? = null
    private var tvViewSummary: CustomTextView? = null
    private var tvProgress: CustomTextView? = null
    private var cardDescription: CardView? = null
    private var cardDescriptionUp: CardView? = null
    /**
     * Found from the same layout id as cvOverviewDown, so both fields hold the same view; the
     * click listeners are attached through the camel-case fields.
     */
    private var cv_overview_down: CardView? = null
    private var cv_overview_up: CardView? = null
    private var cv_summary_down: CardView? = null
    private var cv_summary_up: CardView? = null
    /**
     * Null until the host calls setOnButtonClickListener; until then, start and continue clicks
     * are dropped by the safe call in onClick.
     */
    private var onButtonClickListener: OnButtonClickListener? = null
    private var tvNoData: CustomTextView? = null
    private var onStepItemClickListener: OnStepItemClickListener? = null
    private var rvBadges: RecyclerView? = null
    private var rlInfo: RelativeLayout? = null
    private var linearNoBadgePoints: LinearLayout? = null
    private lateinit var ivImageDown: ImageView
    private var tvMsgOne: CustomTextView? = null
    private var tvLastStepAttempted: CustomTextView? = null
    private var tvMsgTwo: CustomTextView? = null
    private var btnStart: CustomButton? = null
    private var btnContinue: CustomButton? = null
    private var cvOverviewDown: CardView? = null
    private var cvOverviewUp: CardView? = null
    private var cvSummaryDown: CardView? = null
    private var cvSummaryUp: CardView? = null
    /**
     * Read from the NODE_PATHWAY_ID argument in onCreateView and used as the key for every
     * database lookup here; it stays 0 when the argument is absent.
     */
    private var nodeId: Int = 0
    private lateinit var relWarning: RelativeLayout
    private var appBarLayout: AppBarLayout? = null
    /**
     * Loaded in onCreateView before initView runs, because initView reads it to choose button,
     * description and last-step text.
     */
    private var nodeDetail: NodeDetail? = null
    private var employeeNodeStatus: EmployeeNodeStatus? = null
    private var stepLastEdited: StepLastEdited? = null
    private val TAG = "StartProgrammesNewTabFragment"

    /**
     * Lists the 1-based positions of the steps that have a non-empty fileUrl, using list position
     * rather than displayOrder. For example, a list where only the first and third steps have
     * files builds "1,3,", and the trailing comma is cut to give "1,3".
     */
    private fun onStepDetailsChanged(stepDetails: List<StepDetail?>?) {
        // Both `!!` operators throw if the observed list, or any entry in it, is null.
        val size = stepDetails!!.size
        var stepDisplayOrder = ""
        for (i in 0 until size) {
            val stepDetail = stepDetails[i]!!
            if (!TextUtils.isEmpty(stepDetail.fileUrl)) {
                stepDisplayOrder = "$stepDisplayOrder${i + 1},"
            }
        }
        if (!TextUtils.isEmpty(stepDisplayOrder)) {
            tvStepsDownload!!.text = stepDisplayOrder.substring(0, stepDisplayOrder.length - 1)
        } else {
            // Shown when no step has a file, so the accumulated string stayed empty.
            tvStepsDownload!!.text = "N/A"
        }
    }

    /**
     * Must run after initView, because the callback writes into tvStepsDownload, which initView
     * looks up.
     */
    private fun getLiveStepDetail() {
        val stepLiveData =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getLiveStepDetail(nodeId)
        // The observer is bound to the host activity's lifecycle, not to this fragment's view, so
        // it keeps firing for as long as the activity is active.
        stepLiveData?.observe(requireActivity(), ::onStepDetailsChanged)
    }

    /**
     * Each handler below swaps visibility within one up/down pair of cards, so clicking the
     * visible card hides it and shows its counterpart.
     */
    companion object {


        /**
         * This method handles the onClick of cvSummaryUp view.
         *
         * @param fragment the instance of the StartProgrammesNewTabFragment class
         * @param view the clicked view object
         *
         * This method updates the visibility of cvSummaryUp and cvSummaryDown views.
         * It sets the visibility of cvSummaryUp to GONE and the visibility of cvSummaryDown to VISIBLE.
         */
        private fun onCvSummaryUpClick(fragment: StartProgrammesNewTabFragment, view: View?) {
            fragment.cvSummaryUp?.visibility = View.GONE
            fragment.cvSummaryDown?.visibility = View.VISIBLE
        }

        /**
         * This method handles the onClick of cardDescriptionUp view.
         *
         * @param fragment the instance of the StartProgrammesNewTabFragment class
         * @param view the clicked view object
         *
         * This method updates the visibility of cardDescriptionUp and cardDescription views.
         * It sets the visibility of cardDescriptionUp to GONE and the visibility of cardDescription to VISIBLE.
         */
        private fun onCardDescriptionUpClick(fragment: StartProgrammesNewTabFragment, view: View?) {
            fragment.cardDescriptionUp?.visibility = View.GONE
            fragment.cardDescription?.visibility = View.VISIBLE

        }

        /**
         * This method handles the onClick of cvOverviewUp view.
         *
         * @param fragment the instance of the StartProgrammesNewTabFragment class
         * @param view the clicked view object
         *
         * This method updates the visibility of cvOverviewUp and cvOverviewDown views.
         * It sets the visibility of cvOverviewUp to GONE and the visibility of cvOverviewDown to VISIBLE.
         */
        private fun onCvOverviewUpClick(fragment: StartProgrammesNewTabFragment, view: View?) {
            fragment.cvOverviewUp?.visibility = View.GONE
            fragment.cvOverviewDown?.visibility = View.VISIBLE
        }

        /**
         * This method handles the onClick of cvSummaryDown view.
         *
         * @param fragment the instance of the StartProgrammesNewTabFragment class
         * @param view the clicked view object
         *
         * This method updates the visibility of cvSummaryUp and cvSummaryDown views.
         * It sets the visibility of cvSummaryDown to GONE and the visibility of cvSummaryUp to VISIBLE.
         */
        private fun onCvSummaryDownClick(fragment: StartProgrammesNewTabFragment, view: View?) {
            fragment.cvSummaryDown?.visibility = View.GONE
            fragment.cvSummaryUp?.visibility = View.VISIBLE

        }
        /**
         * This method handles the onClick of card overview view.
         *
         * @param fragment the instance of the StartProgrammesNewTabFragment class
         * @param view the clicked view object
         *
         * This method updates the visibility of cvOverviewDown and cvOverviewUp views.
         * It sets the visibility of cvOverviewDown to GONE and the visibility of cvOverviewUp to VISIBLE.
         */
        private fun onCvOverviewDownClick(fragment: StartProgrammesNewTabFragment, view: View?) {
            fragment.cvOverviewDown?.visibility = View.GONE
            fragment.cvOverviewUp?.visibility = View.VISIBLE
        }
        /**
         * This method handles the onClick of cardDescription view.
         *
         * @param fragment the instance of the StartProgrammesNewTabFragment class
         * @param view the clicked view object
         *
         * This method updates the visibility of cardDescription and cardDescriptionUp views.
         * It sets the visibility of cardDescription to GONE and the visibility of cardDescriptionUp to VISIBLE.
         */
        private fun onCardDescriptionClick(fragment: StartProgrammesNewTabFragment, view: View?) {
            fragment.cardDescription?.visibility = View.GONE
            fragment.cardDescriptionUp?.visibility = View.VISIBLE
        }

    }

    /**
     * Implemented by the host to react to the start and continue buttons; registered through
     * setOnButtonClickListener.
     */
    interface OnButtonClickListener {
        fun onStartButtonClick()
        fun onContinueButtonClick()
    }

    /**
     * Receives a summary row's adapter position and step id when the row is tapped.
     */
    interface OnStepItemClickListener {
        fun onStepItemClick(position: Int, stepId: Int)
    }


    /**
     * Builds one ViewSummaryModel per step of this node, drops any step whose id appears as a
     * content child of another step, and sorts the rest by displayOrder, so only top-level steps
     * remain, in display order.
     */
    private fun getSummaryAdapter(): ArrayList<ViewSummaryModel> {
        val arrayList = ArrayList<ViewSummaryModel>()
        arrayList.clear()


        val stepDetailList: List<StepDetail?>
        // The content children of every step with non-null content are collected here.
        var referenceIdList: List<Int>? = null

        // When the DAO returns null, the list stays empty and only the filtering and sorting steps
        // below run.
        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetails(nodeId) != null) {

            stepDetailList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetails(nodeId)!!
            val stepSize = stepDetailList.size
            for (i in 0 until stepSize) {
                val objSummaryModel = ViewSummaryModel()
                objSummaryModel.title = stepDetailList[i]?.title
                objSummaryModel.hasadditionalresources = stepDetailList[i]!!.hasadditionalresources
                objSummaryModel.newadditionalresources = stepDetailList[i]!!.newadditionalresources
                objSummaryModel.duedate = stepDetailList[i]!!.duedate
                // Progress entries are read by the same index i as the steps, so this relies on
                // the progress list being aligned with the step list by position.
                if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgress(nodeId) != null) {
                    val employeeProgress =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgress(nodeId)
                    objSummaryModel.status = if (employeeProgress?.get(i)?.isCompleted == true) {
                        "Completed"
                    } else {
                        // A converted status date equal to the 1900/01/01 12:00 AM value is
                        // treated as never started; any other date on an incomplete step counts as
                        // started but not completed.
                        if (DateTimeUtil.changeServerDateToUser(employeeProgress?.get(i)?.statusDate!!)
                                .equals("1900/01/01 12:00 AM", ignoreCase = true)
                        ) {
                            "Not Started"
                        } else {
                            "Not Completed"
                        }
                    }

                    objSummaryModel.dateTime =
                        DateTimeUtil.changeServerDateToUser(employeeProgress[i]?.statusDate!!)
                }
                // Any exception while collecting children, such as a null children list hitting
                // `!!`, is swallowed, so that step adds no ids to the exclusion list.
                try {
                    if (stepDetailList[i]?.content != null) {
                        referenceIdList =
                            referenceIdList.orEmpty() + stepDetailList[i]!!.content!!.children!!
                    }
                } catch (e: Exception) {
                }

                objSummaryModel.additonalRes = stepDetailList[i]!!.addres


                // Always set here, which is why DisplayOrderComparator can use `!!` on it; a null
                // displayOrder from the DAO throws at this line instead.
                objSummaryModel.displayOrder = stepDetailList[i]!!.displayOrder!!.toInt()
                objSummaryModel.stepid = stepDetailList[i]!!.stepId
                arrayList.add(objSummaryModel)
            }
        }

        // When no step had content, referenceIdList is still null, the `!!` throws, and the catch
        // leaves the unfiltered list in place.
        try {

            val finalList: MutableList<ViewSummaryModel> = ArrayList()
            val s = arrayList.size
            for (i in 0 until s) {

                // Example: if step 5 lists children [7, 8], the summary rows for steps 7 and 8 are
                // dropped and step 5 is kept.
                if (!referenceIdList!!.contains(arrayList[i].stepid)) finalList.add(
                    arrayList[i]
                )
            }
            arrayList.clear()
            arrayList.addAll(finalList)

        } catch (e: Exception) {
        }

        // Sorts ascending by displayOrder through the inner comparator.
        Collections.sort(arrayList,
            DisplayOrderComparator()
        )

        return arrayList
    }

    @SuppressLint("SetTextI18n")
    private fun initView(v: View) {
        appBarLayout = v.findViewById(R.id.app_bar_layout)
        ivAlertIcon = v.findViewById(R.id.iv_alert_icon)
        tvMsgOne = v.findViewById(R.id.tv_msg_one)
        ivInfo = v.findViewById(R.id.iv_info)
        tvMsgTwo = v.findViewById(R.id.tv_msg_two)
        tvDescription = v.findViewById<View>(R.id.tv_description) as WebView
        rvBadges = v.findViewById<View>(R.id.rv_badges) as RecyclerView
        tvNoData = v.findViewById<View>(R.id.tv_no_data) as CustomTextView
        rlInfo = v.findViewById<View>(R.id.rel_info) as RelativeLayout
        linearNoBadgePoints = v.findViewById<View>(R.id.linear_no_badge_points) as LinearLayout
        tvDesHeading = v.findViewById(R.id.tv_des_heading)
        ivImageDown = v.findViewById(R.id.ivImageDown)
        relWarning = v.findViewById(R.id.rel_warning)
        tvDesHeadingUp = v.findViewById(R.id.tv_des_heading_up)
        cardDescription = v.findViewById<View>(R.id.card_description) as CardView
        cardDescriptionUp = v.findViewById<View>(R.id.card_description_up) as CardView
        cv_overview_down = v.findViewById<View>(R.id.cv_overview_down) as CardView
        cv_overview_up = v.findViewById<View>(R.id.cv_overview_up) as CardView
        cv_summary_down = v.findViewById<View>(R.id.cv_summary_down) as CardView
        cv_summary_up = v.findViewById<View>(R.id.cv_summary_up) as CardView
        btnStart = v.findViewById(R.id.btn_start)
        btnContinue = v.findViewById(R.id.btn_continue_with_previous_step)
        // Both buttons route through onClick, which forwards them to onButtonClickListener.
        btnStart?.setOnClickListener(this)
        btnContinue?.setOnClickListener(this)

        if (nodeDetail != null) {

            nodeDetail.toString()
            if (nodeDetail?.lastStepAttemptedId == 0 && nodeDetail?.lastStepAttemptedId == 0) {
                btnContinue?.visibility = View.VISIBLE
                btnStart?.visibility = View.GONE
            } else {
                btnContinue?.visibility = View.VISIBLE
                btnStart?.visibility = View.GONE
            }
        }
        cvOverviewDown = v.findViewById<View>(R.id.cv_overview_down) as CardView
        cvOverviewUp = v.findViewById<View>(R.id.cv_overview_up) as CardView
        cvSummaryDown = v.findViewById<View>(R.id.cv_summary_down) as CardView
        cvSummaryUp = v.findViewById<View>(R.id.cv_summary_up) as CardView

        // Listeners are set on the camel-case fields, which hold the same views found above under
        // the snake-case names.
        cvOverviewDown?.setOnClickListener() { view ->
            onCvOverviewDownClick(this@StartProgrammesNewTabFragment, view)
        }
        cvOverviewUp?.setOnClickListener() { view ->
            onCvOverviewUpClick(this@StartProgrammesNewTabFragment, view)
        }
        cvSummaryDown?.setOnClickListener() { view ->
            onCvSummaryDownClick(this@StartProgrammesNewTabFragment, view)
        }
        cvSummaryUp?.setOnClickListener() { view ->
            onCvSummaryUpClick(this@StartProgrammesNewTabFragment, view)
        }

        cardDescriptionUp?.setOnClickListener() { view ->
            onCardDescriptionUpClick(this@StartProgrammesNewTabFragment, view)
        }

        cardDescription?.setOnClickListener() { view ->
            onCardDescriptionClick(this@StartProgrammesNewTabFragment, view)
        }

        // The description is wrapped in a minimal HTML body and loaded with a null base URL, so it
        // is rendered as HTML rather than as plain text.
        if (nodeDetail?.description != null) {
            try {
                nodeDetail!!.description
                val html = "<html><body>" + nodeDetail!!.description + "</body></html>"
                tvDescription?.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            } catch (e: Exception) {
                e.message
            }
        } else {
            cardDescription?.visibility = View.GONE
        }

        // A non-blank header goes into both heading views. A blank header with a non-blank
        // description falls back to the R.string.descc text, and when both are blank both
        // description cards are hidden.
        if (!nodeDetail?.descriptionHeader.isNullOrBlank()) {

            tvDesHeadingUp?.text = nodeDetail!!.descriptionHeader
            tvDesHeading?.text = nodeDetail!!.descriptionHeader
        } else if (!nodeDetail?.descriptionHeader.isNullOrBlank() && nodeDetail?.description == null) {
            tvDesHeading?.text = nodeDetail!!.descriptionHeader
            ivImageDown.visibility = View.GONE
            cardDescription?.visibility = View.GONE
        } else if (nodeDetail?.descriptionHeader.isNullOrBlank() && !nodeDetail?.description.isNullOrBlank()) {
            tvDesHeadingUp?.text = getString(R.string.descc)
            tvDesHeading?.text = getString(R.string.descc)
            cardDescription?.visibility = View.VISIBLE
        } else if (nodeDetail?.descriptionHeader.isNullOrBlank() && nodeDetail?.description.isNullOrBlank()) {
            cardDescription?.visibility = View.GONE
            cardDescriptionUp?.visibility = View.GONE
        }

        tvViewSummary = v.findViewById(R.id.tv_view_summary)
        tvLastAccessed = v.findViewById(R.id.tv_last_accessed)
        tvProgress = v.findViewById(R.id.tv_progress)

        val countSteps = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepsCount(nodeId)
        val cInAcSteps =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepsCountCompaleted(nodeId, true)

        // Example: 3 of 7 steps completed gives 300 / 7 = 42, shown as "3/7 (42.0%)". When
        // countSteps is 0 the division throws, the catch prints the trace, and tvProgress keeps
        // its layout text.
        val t = cInAcSteps * 100
        try {
            // integer percentage, shown as a float value
            val perc = (t / countSteps).toFloat()
            tvProgress!!.text = "$cInAcSteps/" + countSteps + " (" + perc + "%)"

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        tvStepsDownload = v.findViewById(R.id.tv_steps_download)

        tvLastStepAttempted = v.findViewById(R.id.tv_last_step_attemted)
        // Requires nodeDetail to be loaded; the `!!` throws when the arguments were missing or the
        // DAO returned null.
        tvLastStepAttempted!!.text = nodeDetail!!.lastStepAttempted

        val stepDetailList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetails(nodeId)
        tvDueDate = v.findViewById(R.id.tv_due_date)

        // Each step with a due date overwrites the text, so the view ends up showing the due date
        // of the last such step in list order.
        val stepSizeDue = stepDetailList!!.size
        for (i in 0 until stepSizeDue) {
            if (stepDetailList[i]!!.duedate != null) {
                val date = stepDetailList[i]!!.duedate!!
                tvDueDate!!.text = DateTimeUtil.getServerDateToDate(date)
            }
        }

        tvPoint = v.findViewById(R.id.tv_point)
        tvPoints = v.findViewById(R.id.tv_point_)
        if (stepLastEdited != null) {
            tvPoint!!.text = stepLastEdited!!.badges!!.points.toString() + " Points"
            tvPoints!!.text = stepLastEdited!!.badges!!.points.toString()
            rvBadges!!.isNestedScrollingEnabled = false
            // Badge images are laid out in a two-column grid.
            rvBadges!!.layoutManager = GridLayoutManager(requireContext(), 2)
            if (stepLastEdited?.badges?.imageUrls?.size != null && stepLastEdited?.badges?.imageUrls!!.isNotEmpty()
            ) {

                rvBadges!!.adapter = BadgesAdapter(stepLastEdited!!.badges!!.imageUrls!!)
            } else {
                tvNoData?.visibility = View.VISIBLE
                linearNoBadgePoints?.visibility = View.GONE
            }


            if (stepLastEdited!!.messages != null) {
                val size = stepLastEdited!!.messages!!.size
                for (messageIndex in 0 until size) {
                    // Each message's HTML template is looked up by its messageSetting; the `!!`
                    // throws if no schema setting exists for it.
                    val template =
                        SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                            .getSchemaSettings(stepLastEdited!!.messages!![messageIndex].messageSetting)!!

                    val type = stepLastEdited!!.messages!![messageIndex].type
                    //set message
                    if (type.equals("Info", ignoreCase = true)) {
                        rlInfo!!.visibility = View.VISIBLE
                        var title = ""

                        // Each step id that resolves overwrites title, so only the last resolvable
                        // step in stepIdList is shown, formatted as a line break, its
                        // displayOrder, a dot and its title.
                        for (stepIndex in stepLastEdited!!.messages!![messageIndex].stepIdList!!.indices) {
                            val getStepDetailData =
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(
                                    stepLastEdited!!.messages!![messageIndex].stepIdList!![stepIndex]
                                )
                            if (getStepDetailData != null) {
                                title =
                                    "<br>" + getStepDetailData.displayOrder + ". " + getStepDetailData.title
                            }
                        }

                        tvMsgTwo!!.text = Html.fromHtml(template + "<br><b>$title" + "</b>", Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        relWarning.visibility = View.VISIBLE
                        var title = ""
                        for (stepIndex in stepLastEdited!!.messages!![messageIndex].stepIdList!!.indices) {
                            val getStepDetailData =
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(
                                    stepLastEdited!!.messages!![messageIndex].stepIdList!![stepIndex]
                                )
                            if (getStepDetailData != null) {
                                title =
                                    "<br>" + getStepDetailData.displayOrder + ". " + getStepDetailData.title
                            }
                        }

                        tvMsgOne!!.text =
                            Html.fromHtml(template + "<br><b>$title" + "</b>", Html.FROM_HTML_MODE_LEGACY)
                    }
                }
            }
            // Either of the two 1900-01-01 forms means the node was never accessed, which shows
            // the not-yet-accessed text.
            if (!stepLastEdited!!.lastAccessed.equals("1900/01/01", ignoreCase = true) &&
                !stepLastEdited!!.lastAccessed.equals(
                    "1900-01-01T00:00:00",
                    ignoreCase = true
                )
            ) {
                val timeInMills: Long =
                    DateTimeUtil.getTimeInMilliesFromServerDate(stepLastEdited!!.lastAccessed)
                val lastAccessedDate = TimeAgo(context!!).timeAgo(timeInMills)
                // Strips every "about " from the relative time, so a result such as "about 2 hours
                // ago" becomes "2 hours ago".
                tvLastAccessed!!.text =
                    Pattern.compile("about ").matcher(lastAccessedDate).replaceAll("")
            } else {
                tvLastAccessed!!.setText(R.string.not_yet_accessed)
            }
        }

    }


    /**
     * Fills the summary RecyclerView inside the given root view, rebuilding the list from the
     * database on each call. It runs once from onCreateView and again on each tap of
     * tv_view_summary.
     */
    private fun showViewSummaryDialog(view: View) {
        val rvViewSummary = view.findViewById<View>(R.id.rv_view_summary) as RecyclerView
        rvViewSummary.isNestedScrollingEnabled = false
        val adapter = ViewStartProgramingAdapter(
            context!!,
            getSummaryAdapter(),
            object : ViewStartProgramingAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, stepId: Int) {
                    // Forwards the row tap to the host; with no listener set, the tap is ignored.
                    onStepItemClickListener?.onStepItemClick(position, stepId)
                }
            })
        rvViewSummary.layoutManager = LinearLayoutManager(context!!)
        rvViewSummary.itemAnimator = DefaultItemAnimator()
        rvViewSummary.adapter = adapter
    }


    /**
     * Dispatches by view id; the summary text listener is set in onCreateView, and the two button
     * listeners are set in initView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_view_summary -> showViewSummaryDialog(requireView())
            R.id.btn_start -> onButtonClickListener?.onStartButtonClick()
            R.id.btn_continue_with_previous_step -> onButtonClickListener?.onContinueButtonClick()
        }
    }

    /**
     * Loads the models from the arguments first, because initView reads them. The summary list is
     * then filled, and the LiveData observer is attached last, once tvStepsDownload exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(R.layout.activity_start_new_tab_programmes, container, false)
        arguments?.let { bundle ->
            nodeId = bundle.getInt(
                "NODE_PATHWAY_ID",
                0
            )
            nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            employeeNodeStatus =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId)
            stepLastEdited = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!
                .getStepLastEdited(nodeId)
        }
        val tvViewSummary = root.findViewById<View>(R.id.tv_view_summary) as TextView
        tvViewSummary.setOnClickListener(this@StartProgrammesNewTabFragment)

        initView(root)
        showViewSummaryDialog(root)
        getLiveStepDetail()
        return root
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Gives the item an empty collapsible action view; the expand listener returns false,
        // which blocks both expanding and collapsing it.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = View(context)
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return false
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                return false

            }
        })
        // Returning false leaves the click unconsumed, so other handlers can still act on it.
        return false
    }

    /**
     * Orders summary rows ascending by displayOrder; getSummaryAdapter always sets that field
     * before sorting.
     */
    inner class DisplayOrderComparator : Comparator<ViewSummaryModel> {

        override fun compare(viewSummaryModel1: ViewSummaryModel, viewSummaryModel2: ViewSummaryModel): Int {
            return viewSummaryModel1.displayOrder!!.compareTo(viewSummaryModel2.displayOrder!!)
        }
    }


    /**
     * Must be called by the host for the start and continue buttons to have any effect.
     */
    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        onButtonClickListener = listener
    }

    /**
     * Must be called by the host for taps on summary rows to be delivered.
     */
    fun setOnStepItemClickListener(listener: OnStepItemClickListener) {
        onStepItemClickListener = listener
    }

}
