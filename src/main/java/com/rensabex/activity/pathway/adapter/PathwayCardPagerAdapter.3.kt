package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.DownloadClickListener
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.CustomeLinearLayout
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterRecyclerView
import com.rensabex.fragments.learningportal.adapter.StepPrerequisiteAdapter
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.VideoEnabledWebView
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.TimeAgo
import com.rensabex.utils.safeGlide
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Pager adapter for pathway step cards; it also serves as the click, download, additional-resource
 * and search callback target for the cards it binds.
 */
class PathwayCardPagerAdapter(
    private var context: Activity
) : PagerAdapter(), OnPathWayItemClick, OnDownloadClick, PathwayCardAdapter,
    AdditionalResourceClickListener<ListItem>, OnsearchClick<AddResourcesClassIdResponse> {

    private val mViews: MutableList<LinearLayout> = ArrayList()
    private var syncAddResRes: ArrayList<SyncAddResResponse>? = ArrayList()
    private var addResResponse: ArrayList<AddResourcesClassIdResponse>? = ArrayList()

    // Binds one pathway step card: status, due warning, additional resources,
    // prerequisites and the layout of its link item type.
    @SuppressLint("RestrictedApi", "SetTextI18n")
    private fun bind(
        pathway: Pathway,
        view: View?,
        position: Int,
        isLearningRedirect: Boolean
    ) {
        pathway.type
        if (view != null) {
            setWvSmartView(view.findViewById<VideoEnabledWebView>(R.id.wv_smartview))
            val loutniar = view.findViewById<RelativeLayout>(R.id.relative_layout)
            // Replaces the slot in mViews, so an entry must already exist at this position; an
            // index past the end throws IndexOutOfBoundsException.
            mViews[position] = view as LinearLayout
            val layoutllComplated = view.findViewById<LinearLayout>(R.id.ll_complated)
            val linearWarringRed = view.findViewById<LinearLayout>(R.id.linear_warring_red)
            val fabComplated: FloatingActionButton = view.findViewById(R.id.fab_complated)
            val floatingActionButtondue: FloatingActionButton = view.findViewById(R.id.fab_due)
            val fabLock: FloatingActionButton = view.findViewById(R.id.fab_lock)
            val fabFail: FloatingActionButton = view.findViewById(R.id.fab_fail)
            val fabPending: FloatingActionButton = view.findViewById(R.id.fab_pending)
            val tvMsg: CustomTextView = view.findViewById(R.id.tv_msg)
            val tvMsgWarringDate: CustomTextView = view.findViewById(R.id.tv_msgwarring_date)
            val tvStatusDate: CustomTextView = view.findViewById(R.id.tv_status_date)
            val linearScormStatus: CustomeLinearLayout =
                view.findViewById(R.id.linerScormStatus)
            val ivLlTextHeader: CustomTextView = view.findViewById(R.id.iv_ll_text_header)
            val ivLlTextBody: WebView = view.findViewById(R.id.iv_ll_text_body)
            val tvScormRelativeLayout: RelativeLayout = view.findViewById(R.id.rlScormStatus)
            val tvScormStatus: CustomTextView = view.findViewById(R.id.tvScormStatus)
            val ivScormStatus: ImageView = view.findViewById(R.id.ivScormStatus)
            tvMsg.setOnClickListener(PathwayCardClickListener2(this, 1))

            val fabaddition: FloatingActionButton = view.findViewById(R.id.ic_additionalResource)
            fabaddition.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
            val ivPathwayComplated = view.findViewById<ImageView>(R.id.iv_pathway_complated)

            val requestManager: RequestManager = safeGlide(context)
            val myList = requestManager
                .load(
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyId + "/pathway-complete"
                )
            myList.apply(
                RequestOptions()
                    .signature(ObjectKey(PreferenceHelper.instance!!.uniqueKey!!))
            ).into(ivPathwayComplated)

            val expandableLayout = view.findViewById<View>(R.id.expandable_layout) as ExpandableLayout
            val downloadButton = view.findViewById<LinearLayout>(R.id.linear_note)
            val div = view.findViewById<ImageView>(R.id.iv_down)
            div.setOnClickListener(DownloadClickListener(expandableLayout, pathway, 3, div))
            // A holder object is used so the same reference can be handed to the
            // additional-resource click listener below; the element stays null when the step
            // detail lookup fails.
            val stepHolder = Ref.ObjectRef<StepDetail>()
            try {
                // Either `!!` throws when the DAO or the step detail is missing; the empty catch
                // leaves the holder null, which later hides the additional-resource button and
                // skips the due warning.
                stepHolder.element = SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepDetail(pathway.id)!!
                Gson().toJson(stepHolder.element)
            } catch (e: Exception) {
            }
            // Hidden by default, so any failure below leaves the button hidden unless a branch
            // explicitly shows it.
            fabaddition.visibility = View.GONE
            try {
                // For each stored additional resource, the per-step list from
                // getAdditionstepidother is written back through setaddreccSingle before anything
                // is read.
                val additionallll = SignifyApp.instance.appDatabase().allCoursesDao()!!.additionallll
                for (i in additionallll.indices) {
                    var adddt = SignifyApp.instance.appDatabase().allCoursesDao()!!.getAdditionstepidother(additionallll[i].stepId)
                    SignifyApp.instance.appDatabase().allCoursesDao()!!.setaddreccSingle(additionallll[i].stepId, adddt)
                }
                addResResponse?.clear()
                // The field is replaced by the DAO list, and the cast requires it to be an
                // ArrayList; any other list type throws and falls into the fallback catch.
                addResResponse = SignifyApp.instance.appDatabase().allCoursesDao()!!.allAddResourcesClassIdResponse as ArrayList<AddResourcesClassIdResponse>

                setGetAdditionData(SignifyApp.instance.appDatabase().allCoursesDao()!!.additiondatas!!)
                syncAddResRes!!.clear()
                // Collects the sync record for each resource id, skipping ids with no record, so
                // syncAddResRes can be shorter than addResResponse.
                for (i in addResResponse!!.indices) {
                    val response =
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.idSyncAddResResponse(addResResponse!![i].resourceId)
                    response?.let { syncAddResRes!!.add(it) }
                }

                for (i in syncAddResRes!!.indices) {
                    syncAddResRes!![i].resourceId
                }

                if (stepHolder.element == null) {
                    fabaddition.visibility = View.GONE
                } else if (stepHolder.element.hasadditionalresources == true) {

                    // ids is 1 when the step's own addres is null or empty.
                    var ids = 0
                    if (stepHolder.element.addres.isNullOrEmpty()) {
                        ids = 1
                    } else {
                        ids = 0
                    }
                    val addResId = SignifyApp.instance.appDatabase().allCoursesDao()!!.getAdditionstepidother(pathway.id)

                    // Hidden only when both sources are empty. For example, an empty addres with
                    // two stored ids for this step still shows the button.
                    if (ids == 1 && addResId.isEmpty()) {
                        fabaddition.visibility = View.GONE
                    } else {
                        fabaddition.visibility = View.VISIBLE
                    }
                } else {
                    fabaddition.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Fallback used when the database path throws. It relies on addres alone: ids is 0
                // for null or empty and 1 otherwise, so the button shows only when addres has
                // entries.
                try {
                    if (stepHolder.element == null) {
                        fabaddition.visibility = View.GONE
                    } else if (stepHolder.element.hasadditionalresources == true) {
                        val ids = if (stepHolder.element.addres.isNullOrEmpty()) {
                            0
                        } else {
                            1
                        }
                        if (ids == 1) {
                            fabaddition.visibility = View.VISIBLE
                        } else {
                            fabaddition.visibility = View.GONE
                        }
                    } else {
                        fabaddition.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    fabaddition.visibility = View.GONE
                }
            }

            // The list is cleared once visibility is decided, so it holds sync data only during a
            // bind.
            syncAddResRes!!.clear()
            // The listener receives the holder rather than its value, so it sees whatever step
            // detail was loaded above, including null.
            fabaddition.setOnClickListener(DownloadClickListener(this, fabaddition, 4, stepHolder))

            try {
                // `!!` throws on a null result; the empty catch then skips setAddress for this
                // card.
                val addressl = SignifyApp.instance.appDatabase().allCoursesDao()!!.additionCheckother!!
                setAddress(addressl)
            } catch (e: Exception) {
            }

            // The due warning is only updated when a step detail with a due date exists; otherwise
            // the view keeps its current visibility.
            if (stepHolder.element != null && stepHolder.element.duedate != null) {
                // getDaysgo returns the literal "dateAfter" when no warning is needed. Any other
                // result is shown as a day count, e.g. "3" gives "Due Date: 3 days ago". The
                // comparison is case-sensitive.
                if (DateTimeUtil.getDaysgo(stepHolder.element.duedate!!).equals("dateAfter", ignoreCase = false)) {
                    linearWarringRed.visibility = View.GONE
                } else {
                    linearWarringRed.visibility = View.VISIBLE
                    tvMsgWarringDate.text = "Due Date: " + DateTimeUtil.getDaysgo(stepHolder.element.duedate!!) + " days ago"
                }
            }
            if (pathway.descriptionHeader != null) {
                // For every status but "End", the plain-text assignment further down replaces this
                // HTML-formatted header.
                ivLlTextHeader.text = Html.fromHtml(pathway.descriptionHeader, Html.FROM_HTML_MODE_LEGACY)
            }
            if (pathway.description != null) {
                try {
                    // Returning true stops the WebView from navigating. Every tapped link goes to
                    // checkForPathwayLink instead, and a null request is passed on as the string
                    // "null".
                    ivLlTextBody.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            var abc = request?.url.toString()
                            checkForPathwayLink(abc)
                            return true
                        }
                    }
                    // With a null base URL, relative links and resources in the description have
                    // no origin to resolve against.
                    ivLlTextBody.loadDataWithBaseURL(
                        null,
                        "<html><body>" + pathway.description + "</body></html>",
                        "text/html",
                        "utf-8",
                        null
                    )
                } catch (e: Exception) {
                    e.message
                }
            }

            // The "End" status hides the description views; the pager then relies on
            // setEndOfPathway further down.
            if (pathway.content_status.equals("End", ignoreCase = true)) {
                ivLlTextHeader.visibility = View.GONE
                ivLlTextBody.visibility = View.GONE
            } else {
                if (pathway.descriptionHeader != null) {
                    ivLlTextHeader.text = pathway.descriptionHeader
                }
                if (pathway.description != null) {
                    try {
                        // Loads the same wrapped description again; the link-intercepting client
                        // set above stays in place.
                        ivLlTextBody.loadDataWithBaseURL(
                            null,
                            "<html><body>" + pathway.description + "</body></html>",
                            "text/html",
                            "utf-8",
                            null
                        )
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
            // In learning-redirect mode the status banner and the pending button keep whatever
            // state the view already had.
            if (!isLearningRedirect) {
                val empProgressList =
                    SignifyApp.instance.appDatabase().allCoursesDao()
                        ?.getEmployeeProgressSingle(pathway.id)
                // Order matters: a progress record decides first. Status codes 13/33/47 and 43 are
                // consulted only when there is no progress record. A record with isCompleted false
                // shows only the 43 banner.
                when {
                    empProgressList?.isCompleted == true -> {
                        // title!! throws when the title is null. Steps whose title mentions terms
                        // and conditions never show the completion banner.
                        if (pathway.title!!.contains("terms and conditions", ignoreCase = true)) {
                            linearScormStatus.visibility = View.GONE
                        } else {
                            linearScormStatus.visibility = View.VISIBLE
                            tvScormRelativeLayout.setBackgroundResource(R.color.green)
                            tvScormStatus.text = "You have completed the step."
                            ivScormStatus.setImageResource(R.drawable.ic_scorm_check)

                            val mType = SignifyApp.instance.appDatabase().stepTyepDao()?.getStepType(empProgressList.stepId!!)
                            // For online assessments, a completed record whose stored status
                            // equals the failed status id hides the banner text and its
                            // background.
                            if (mType == "LINKITEM_ONLINEASSESSMENT") {
                                val mFailId = SignifyApp.instance.appDatabase().allCoursesDao()!!.failedStatusId
                                val mStatus = SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepTypeStatus(empProgressList.stepId!!)
                                if (mStatus == mFailId) {
                                    tvScormStatus.visibility = View.GONE
                                    tvScormRelativeLayout.visibility = View.GONE
                                } else {
                                    tvScormStatus.visibility = View.VISIBLE
                                    tvScormRelativeLayout.visibility = View.VISIBLE
                                }
                            } else {
                                tvScormStatus.visibility = View.VISIBLE
                                tvScormRelativeLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                    empProgressList?.isCompleted == false -> {
                        // Status 43 pairs with the "not found competent" banner and the pending
                        // button below.
                        if (pathway.stepTypeStatus == 43) {
                            linearScormStatus.visibility = View.VISIBLE
                            tvScormRelativeLayout.setBackgroundResource(R.color.yellow_dark)
                            tvScormStatus.text =
                                "You have already attempted the step but were not found competent."
                            ivScormStatus.setImageResource(R.drawable.no_content)
                        } else {
                            linearScormStatus.visibility = View.GONE
                        }
                    }
                    (pathway.stepTypeStatus == 13) ||
                            (pathway.stepTypeStatus == 33) ||
                            (pathway.stepTypeStatus == 47) -> {
                        if (pathway.title!!.contains("terms and conditions", ignoreCase = true)) {
                            linearScormStatus.visibility = View.GONE
                        } else {
                            linearScormStatus.visibility = View.VISIBLE
                            tvScormRelativeLayout.setBackgroundResource(R.color.green)
                            tvScormStatus.text = "You have completed the step."
                            ivScormStatus.setImageResource(R.drawable.ic_scorm_check)
                        }
                    }
                    pathway.stepTypeStatus == 43 -> {
                        linearScormStatus.visibility = View.VISIBLE
                        tvScormRelativeLayout.setBackgroundResource(R.color.yellow_dark)
                        tvScormStatus.text =
                            "You have already attempted the step but were not found competent."
                        ivScormStatus.setImageResource(R.drawable.no_content)
                    }
                    else -> {
                        linearScormStatus.visibility = View.GONE
                    }
                }
            }
            // The prerequisite list opens only if some prerequisite has isCompleted explicitly
            // false; null entries are treated as not blocking.
            if (pathway.stepPrerequisites != null && pathway.stepPrerequisites!!.isNotEmpty()) {
                var flag = false
                for (i in 0 until pathway.stepPrerequisites!!.size) {
                    if (pathway.stepPrerequisites!![i].isCompleted != null) {
                        if (!pathway.stepPrerequisites!![i].isCompleted!!) {
                            flag = true
                            break
                        }
                    }
                }
                if (flag) {
                    downloadButton.visibility = View.VISIBLE
                    val rvPrerequisite: FilterRecyclerView = view.findViewById(R.id.rv_prerequisite)
                    rvPrerequisite.layoutManager = LinearLayoutManager(context)
                    // The listener overrides nothing, so it only supplies BaseRecyclerListener's
                    // own defaults.
                    val adapter = StepPrerequisiteAdapter(object : BaseRecyclerListener<StepPrerequisite> {})
                    rvPrerequisite.adapter = adapter
                    // The cast requires stepPrerequisites to be an ArrayList at runtime, or it
                    // throws ClassCastException.
                    adapter.addItems(pathway.stepPrerequisites as ArrayList<StepPrerequisite>)
                } else {
                    downloadButton.visibility = View.GONE
                }
            } else {
                downloadButton.visibility = View.GONE
            }

            if (!isLearningRedirect) {
                // The pending button tracks status 43 only when not in learning-redirect mode.
                if (pathway.stepTypeStatus == 43) {
                    fabPending.visibility = View.VISIBLE
                } else {
                    fabPending.visibility = View.GONE
                }
            }

            // Status names here are matched case-insensitively. Each branch sets its own buttons,
            // text colour and card border.
            if (pathway.content_status.equals("Due", ignoreCase = true)) {
                floatingActionButtondue.visibility = View.VISIBLE
                fabLock.visibility = View.GONE
                fabComplated.visibility = View.GONE
                tvMsg.setTextColor(context.getColor(R.color.orange))
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_orange, null)
            } else if (pathway.content_status.equals("Lock", ignoreCase = true)) {
                floatingActionButtondue.visibility = View.GONE
                fabLock.visibility = View.VISIBLE
                fabComplated.visibility = View.GONE
                tvMsg.text = "Content is locked."
                tvMsg.setTextColor(context.getColor(R.color.red))
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_red, null)
            } else if (pathway.content_status.equals("Completed", ignoreCase = true)) {
                pathway.stepTypeStatus
                pathway.title
                var stepStatusTypeDao: StepStatusType? = null
                // schemaId must be numeric, since toInt throws NumberFormatException otherwise.
                // The lookup runs a second time when it returns a result.
                if (SignifyApp.instance.appDatabase().stepTyepDao()!!.getStepTypeStatus(pathway.stepTypeStatus!!, PreferenceHelper.instance!!.schemaId!!.toInt()) != null) {
                    stepStatusTypeDao = SignifyApp.instance.appDatabase().stepTyepDao()!!.getStepTypeStatus(pathway.stepTypeStatus!!, PreferenceHelper.instance!!.schemaId!!.toInt())!!
                }
                if (stepStatusTypeDao != null) {
                    if (!TextUtils.isEmpty(stepStatusTypeDao.imageType)) {
                        if (stepStatusTypeDao.imageType.equals("Success", ignoreCase = true)) {
                            floatingActionButtondue.visibility = View.GONE
                            fabLock.visibility = View.GONE
                            fabComplated.visibility = View.VISIBLE
                            layoutllComplated.visibility = View.VISIBLE
                            // status_date!! throws when a completed step has no status date.
                            // Acceptance and user-message types get their own date label; all
                            // other types read "view this on".
                            if (pathway.type.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.accepted_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_USERMESSAGE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.provided_feedback_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            }
                            val timeInMilies = DateTimeUtil.getTimeInMilliesFromServerDate(pathway.status_date)
                            // Inside the Success image type, the "completed ... ago" text is set
                            // only outside learning-redirect mode; the opposite case is handled
                            // after this block.
                            if (!isLearningRedirect) {
                                tvMsg.text = context.getString(R.string.completed) + " " +
                                        TimeAgo(context).timeAgo(timeInMilies)
                            }
                            tvMsg.setTextColor(context.getColor(R.color.green))
                            loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_green, null)
                        } else if (stepStatusTypeDao.imageType.equals("Failed", ignoreCase = true)) {
                            floatingActionButtondue.visibility = View.GONE
                            // A Failed image type shows the fail button but leaves tvMsg
                            // unchanged.
                            fabFail.visibility = View.VISIBLE
                            fabLock.visibility = View.GONE
                            fabComplated.visibility = View.GONE
                            loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_red, null)

                        } else if (stepStatusTypeDao.imageType.equals("None", ignoreCase = true)) {
                            floatingActionButtondue.visibility = View.GONE
                            fabLock.visibility = View.GONE
                            fabComplated.visibility = View.GONE
                            tvMsg.text = ""
                            loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_gray, null)
                        } else {
                            floatingActionButtondue.visibility = View.GONE
                            fabLock.visibility = View.GONE
                            fabComplated.visibility = View.VISIBLE
                            layoutllComplated.visibility = View.VISIBLE
                            if (pathway.type.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.accepted_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else if (pathway.type.equals("LINKITEM_USERMESSAGE", ignoreCase = true)) {
                                tvStatusDate.text = context.getString(R.string.provided_feedback_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            } else {
                                tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                                        DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                            }
                            val timeInMilies = DateTimeUtil.getTimeInMilliesFromServerDate(pathway.status_date)
                            tvMsg.text = context.getString(R.string.completed) + " " +
                                    TimeAgo(context).timeAgo(timeInMilies)

                            tvMsg.setTextColor(context.getColor(R.color.green))
                            loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_green, null)

                        }

                    }
                }
                // Runs for every completed step whatever the image type, so the green border and
                // status date replace the red or gray set for Failed or None.
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_green, null)
                if (pathway.type.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                    tvStatusDate.text = context.getString(R.string.accepted_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                } else if (pathway.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                    tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                } else if (pathway.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                    tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                } else if (pathway.type.equals("LINKITEM_USERMESSAGE", ignoreCase = true)) {
                    tvStatusDate.text = context.getString(R.string.provided_feedback_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                } else {
                    tvStatusDate.text = context.getString(R.string.view_this_on) + " " +
                            DateTimeUtil.changeServerDateToUser(pathway.status_date!!)
                }
                val timeInMilies = DateTimeUtil.getTimeInMilliesFromServerDate(pathway.status_date)
                // Covers learning-redirect mode, which the Success branch above skips. The else
                // image-type branch has already set the text in both modes.
                if (isLearningRedirect) {
                    tvMsg.text = context.getString(R.string.completed) + " " +
                            TimeAgo(context).timeAgo(timeInMilies)

                }
                tvMsg.setTextColor(context.getColor(R.color.green))

                // The border is set to the same green drawable a second time.
                loutniar.background = context.resources.getDrawable(R.drawable.corner_shape_green, null)


            } else if (pathway.content_status.equals("Pending", ignoreCase = true)) {
                floatingActionButtondue.visibility = View.GONE
                fabLock.visibility = View.GONE
                fabComplated.visibility = View.GONE
                tvMsg.text = ""
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_orange, null)
            } else if (pathway.content_status.equals("End", ignoreCase = true)) {
                // setEndOfPathway is the only per-status setup for "End". The button and text
                // resets of the other branches are not applied here.
                setEndOfPathway(pathway, view)
            } else {
                floatingActionButtondue.visibility = View.GONE
                fabLock.visibility = View.GONE
                fabComplated.visibility = View.GONE
                tvMsg.text = ""
                loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_gray, null)
            }

            // A null type skips all type-specific layout, leaving the status styling above as the
            // final state.
            if (pathway.type != null) {
                if (pathway.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                      setLinkitemSystemMovie(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                     setLinkItemZipFolder(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                     setLinkItemAcceptance(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_LEARNINGGUIDE", ignoreCase = true)) {
                     setLinkItemLearningGuide(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_DOCUMENT", ignoreCase = true) ||
                        pathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)
                ) {
                     setLinkItemDocument(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_COMMENT", ignoreCase = true) ||
                        pathway.type.equals("LINKITEM_PRACTICAL_ASSESSMENT", ignoreCase = true)
                ) {
                     // Comment and practical-assessment steps hide the class section before
                     // setLinkItemComment runs.
                     view.findViewById<LinearLayout>(R.id.fl_class).visibility =
                        View.GONE
                    setLinkItemComment(view)
                    // This check is case-sensitive, unlike the status checks above, so "completed"
                    // in lower case gets the gray border.
                    if (pathway.content_status.equals("Success", ignoreCase = false) ||
                        pathway.content_status.equals("Completed", ignoreCase = false)) {
                        loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_green, null)
                        layoutllComplated.visibility = View.VISIBLE
                    } else {
                        loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_gray, null)
                    }
                } else if (pathway.type.equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = false)) {
                     setLinkItemCertifictionPoint(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_PATHWAY_CONNECTOR", ignoreCase = false)) {
                     setLinkItemPathwayConnector(pathway, view)
                } else if (pathway.type.equals("LINKITEM_POE", ignoreCase = false)) {
                     // POE steps share the generic setOtherSteps layout but keep the border chosen
                     // by status.
                     setOtherSteps(pathway, view, position)
                } else if (pathway.type.equals("LINKITEM_GROUPING", ignoreCase = true)) {
                     setLinkItemGrouping(pathway, view)

                } else if (pathway.type.equals("LINKITEM_CLASS", ignoreCase = true)) {
                    // Class steps hide the description header and body no matter which status was
                    // handled.
                    ivLlTextHeader.visibility = View.GONE
                    ivLlTextBody.visibility = View.GONE
                    setLinkItemClass(pathway, view)
                } else {
                     setOtherSteps(pathway, view, position)
                    // For unrecognised types the gray border replaces any status-based border set
                    // earlier.
                    loutniar.background = ResourcesCompat.getDrawable(context.resources, R.drawable.corner_shape_gray, null)

                }
            }
        }
    }
}
