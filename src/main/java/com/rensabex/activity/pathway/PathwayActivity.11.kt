package com.rensabex.activity.pathway

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.FullscreenVideoActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.activity.startprogramme.ViewSummaryNewAdapter
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.viewsummary.ViewSummaryModel
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.DateTimeUtil

import java.io.File
import java.util.ArrayList
import java.util.Comparator

/**
 * Screen for a learning pathway: a tab per step, a home view, and launching of video, web and
 * certificate steps. Each launched step is marked complete before its activity starts.
 */
class PathwayActivity : BaseActivity(),
    View.OnClickListener,
    OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {
    private lateinit var tabLayout: TabLayout
    private lateinit var iv_current_home: ImageView
    private lateinit var llChooseStep: LinearLayout
    /**
     * Step order here matches the tab order: index j in this list is tab j in tabLayout, and
     * setupTabIcons depends on that.
     */
    val pathwayArrayList: ArrayList<Pathway> = ArrayList()
    private var isWebStepSelected = false
    private var isHome = false
    /**
     * currentSelectedPosition is the 0-based tab index and is saved through PreferenceHelper when
     * the pathway starts.
     */
    var stepIds: List<Int>? = null
    private var currentSelectedPosition = 0
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    private lateinit var fl_tab: FrameLayout
    private lateinit var fl_home_inside: FrameLayout
    private var videoPathway: Pathway? = null
    private var videoPathwayPos = 0
    var pathwayActivity = false
    var randomstr: String? = ""

    private var offflineDialog: Dialog? = null
    var iterator = 0
    var i: Int = 0
    private var pathwayWeb: Pathway? = null
    private var pathwayWebPos = 0
    var mNewProgressDialog: CustomProgressDialog? = null

    companion object

    /**
     * Does nothing on an empty list, so the home view stays visible when there are no steps.
     */
    override fun onStartButtonClick() {
        if (pathwayArrayList != null && pathwayArrayList.isNotEmpty()) {
            isHome = false
            iv_current_home.visibility = View.INVISIBLE
            fl_home_inside.visibility = View.GONE
            llChooseStep.visibility = View.VISIBLE
            fl_tab.visibility = View.VISIBLE
            // Starting always goes back to the first step (index 0) and saves that index, so any
            // earlier saved position is overwritten.
            currentSelectedPosition = 0
            setStepNo(0)
            // fromHome = true only updates the current-step markers on tab views that already
            // exist. The tabs must already have custom views, or the !! calls throw.
            setupTabIcons(currentSelectedPosition, true)
            PreferenceHelper.getInstance()?.setStepPostion(currentSelectedPosition)


        }
    }

    override fun onStepCompleted(pathway: Pathway?, position: Int) {
        setToCompalete(pathway, position)
    }

    override fun onStepItemClick(position: Int, index: Int) {
        navigateToStep(position, index)
    }

    override fun onVedioClick(videoPathway: Pathway?, videoPathwayPos: Int) {
        this.videoPathway = videoPathway
        this.videoPathwayPos = videoPathwayPos
        if (!TextUtils.isEmpty(videoPathway!!.file_url)) {
            setToCompalete(this.videoPathway, this.videoPathwayPos)
            val filePath = "file://" + File(applicationContext.getExternalFilesDir(null), videoPathway.file_url).toString()
            val intent = Intent(applicationContext, FullscreenVideoActivity::class.java)
            intent.putExtra("VIDEO_PATH", filePath)
            startActivityForResult(intent, REQUEST_VIDEO)
        }
    }

    override fun onViewSummary() {
        showViewSummaryDialog()
    }

    /**
     * Sorts by displayOrder in ascending order. A null displayOrder on either item throws a
     * NullPointerException.
     */
    inner class DisplayOrderSummaryComparator : Comparator<ViewSummaryModel> {
        override fun compare(
            o1: ViewSummaryModel,
            o2: ViewSummaryModel
        ): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

    /**
     * Same ordering rule as for summaries: ascending displayOrder, and a null value throws.
     */
    inner class DisplayOrderComparator : Comparator<Pathway> {
        override fun compare(
            o1: Pathway,
            o2: Pathway
        ): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }


    /**
     * Request codes that tell the video result apart from the web step result.
     */
    private val REQUEST_VIDEO = 1
    private val REQUEST_WEB = 2


    override fun onWebStepSelected(pathwayWeb: Pathway?, pathwayWebPos: Int, view: CustomTextView?) {
        this.pathwayWeb = pathwayWeb
        this.pathwayWebPos = pathwayWebPos
        isWebStepSelected = true

        // The type match ignores case. Any type other than zip folder or certification point falls
        // through to the plain redirect branch.
        if (pathwayWeb!!.type.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
            try {
                val smartViewWebUrl = Uri.parse(
                    pathwayWeb.file_url + "/" + pathwayWeb.content!!.startupPage
                )
                    .toString()
                val test: String?
                val filePath = File(smartViewWebUrl)
                // If the unzipped startup page exists on disk, it is used; otherwise the step's
                // content redirect URL is used. When both are empty, nothing happens and the step
                // is not marked complete.
                if (filePath.exists()) {
                    test = "file://" + pathwayWeb.file_url + "/" + pathwayWeb.content!!.startupPage
                } else {
                    test = pathwayWeb.content!!.redirectUrl
                }
                if(!TextUtils.isEmpty(test)){
                    // When offline, the method returns before the step is marked complete, so it
                    // stays pending.
                    if (!isOnline(this)) {
                        offlineInfoDialog()
                        return
                    } else {
                        offflineDialog?.dismiss()
                        setToCompalete(pathwayWeb, pathwayWebPos)
                        val intent =
                            Intent(applicationContext, SmartViewActivity::class.java)
                        intent.putExtra("CONTENT_URL", pathwayWeb.userContent!!.redirectUrl)
                        intent.putExtra("STEP_TITLE", pathwayWeb.title)
                        intent.putExtra("STEP_ID", pathwayWeb.id)
                        startActivityForResult(intent, REQUEST_WEB)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (pathwayWeb.type.equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = true)) {
            val baseurl: String =
                a4_2.C(PreferenceHelper.Companion)
            val url = pathwayWeb.userContent!!.certificateUrl
            // Every "~" in the certificate URL is removed before the base is added. For example,
            // "~/cert/7" becomes base + "/cert/7".
            val URL = baseurl + url.replace("~".toRegex(), "")
            // A cached certificate is looked for at "<external files dir>/<step id>/.pdf".
            val filePath = File(
                applicationContext.getExternalFilesDir(null),
                pathwayWeb.id.toString() + "/" + ".pdf"
            )
            if (filePath.exists()) {
                /*local content*/
                val dialog = MaterialDialog(this)
                dialog.title(R.string.content_exist)
                dialog.message(R.string.content_exist_msg)
                // Opening the local copy needs no network, so this path does no online check.
                dialog.positiveButton(R.string.user_from_local, click = {
                    setToCompalete(pathwayWeb, pathwayWebPos)
                    val intent =
                        Intent(applicationContext, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", filePath)
                    intent.putExtra("STEP_TITLE", pathwayWeb.title)
                    intent.putExtra("STEP_ID", pathwayWeb.id)
                    startActivityForResult(intent, REQUEST_WEB)
                })

                // Loading again needs the network. When offline, the handler returns before the
                // step is marked complete.
                dialog.negativeButton(R.string.download_again_,click = {
                    dialog.dismiss()
                    if (!isOnline(applicationContext)) {
                        offlineInfoDialog()
                        return@negativeButton
                    }
                    offflineDialog?.dismiss()

                    setToCompalete(pathwayWeb, pathwayWebPos)
                    val intent = Intent(applicationContext, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", URL)
                    intent.putExtra("STEP_TITLE", pathwayWeb.title)
                    intent.putExtra("STEP_ID", pathwayWeb.id)
                    startActivityForResult(intent, REQUEST_WEB)
                })
                dialog.show()
                // Button colours are set after show(). The positive button uses the stored primary
                // colour, and parseColor throws if that value is not a valid colour string.
                dialog.getActionButton(WhichButton.POSITIVE)
                    .setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()))
                dialog.getActionButton(WhichButton.NEGATIVE)
                    .setTextColor(getColor(R.color.black))
            } else {
                // With no cached PDF, the certificate can only be loaded online.
                if (!isOnline(applicationContext)) {
                    offlineInfoDialog()
                } else {
                    offflineDialog?.dismiss()
                    val baseurl: String =
                        a4_2.C(PreferenceHelper.Companion)
                    val url = pathwayWeb.userContent!!.certificateUrl
                    val baseurl1 = baseurl + url.replace("~".toRegex(), "")
                    setToCompalete(pathwayWeb, pathwayWebPos)
                    val intent = Intent(applicationContext, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", baseurl1)
                    intent.putExtra("STEP_TITLE", pathwayWeb.title)
                    intent.putExtra("STEP_ID", pathwayWeb.id)
                    startActivityForResult(intent, REQUEST_WEB)
                }
            }
        } else {
            if (!isOnline(applicationContext)) {
                offlineInfoDialog()
            } else {
                offflineDialog?.dismiss()
                val url_ = pathwayWeb.userContent!!.redirectUrl
                setToCompalete(pathwayWeb, pathwayWebPos)
                val intent = Intent(applicationContext, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", url_)
                intent.putExtra("STEP_TITLE", pathwayWeb.title)
                intent.putExtra("STEP_ID", pathwayWeb.id)
                startActivityForResult(intent, REQUEST_WEB)
            }
        }
    }

    /**
     * Updates the tabs for the given 0-based selectedPosition. With fromHome false, each tab's
     * custom view is rebuilt from its step status. tabLayout must hold at least
     * pathwayArrayList.size tabs, or getTabAt returns null and !! throws.
     */
    fun setupTabIcons(selectedPosition: Int, fromHome: Boolean) {
        pathwayArrayList.toString()
        val tabOne = LayoutInflater.from(this)
            .inflate(R.layout.custom_tab, null)
        tabOne.findViewById<TextView>(R.id.tab).text =
            (i + 1).toString()

        val tabTwoCurrent = tabOne.findViewById<ImageView>(R.id.iv_current)
        val ivCurrentPoint: ImageView = tabOne.findViewById(R.id.iv_current_point)
        val ivWarring = tabOne.findViewById<ImageView>(R.id.iv_warring)
        val ctTagTab: CustomTextView = tabOne.findViewById(R.id.ct_new_tag_tab)
        tabTwoCurrent.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()!!.getPrimaryColor()
            )
        )
        ivCurrentPoint.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()!!.getPrimaryColor()
            )
        )
        // For every step, the stored step detail decides the "new" tag and the due-date warning.
        for (j in pathwayArrayList.indices) {
           val suspendSyncStatus= pathwayArrayList[j].content_status
                if (a4_2.B(SignifyApp.Companion).getStepDetail(pathwayArrayList[j].id) != null) {
                    val stepDetail = a4_2.B(SignifyApp.Companion).getStepDetail(pathwayArrayList[j].id)!!
                    // The flags are compared as the exact strings "true" and "false". Any other
                    // value, including null, leaves the tag and warning unchanged.
                    if (stepDetail.newadditionalresources == "true") {
                        ctTagTab.visibility = View.VISIBLE
                    } else {
                        if (stepDetail.duedate != null &&
                            stepDetail.newadditionalresources == "true"
                        ) {
                            ivWarring.visibility = View.INVISIBLE
                            ctTagTab.visibility = View.INVISIBLE
                        } else if (stepDetail.newadditionalresources == "false"
                        ) {
                            ctTagTab.visibility = View.INVISIBLE
                            if (stepDetail.duedate != null) {
                                // The warning is hidden only when getDaysgo returns exactly
                                // "dateAfter" (this match is case-sensitive). Every other result
                                // shows it.
                                if (DateTimeUtil.getDaysgo(
                                        stepDetail.duedate!!
                                    ).equals("dateAfter", ignoreCase = false)
                                ) {
                                    ivWarring.visibility = View.INVISIBLE
                                } else {
                                    ivWarring.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            if (fromHome) {
                iv_current_home.visibility = View.INVISIBLE
                val ivCurrent: ImageView = tabLayout.getTabAt(j)!!.customView!!.findViewById(R.id.iv_current)
                val ivCurrentPoint1: ImageView = tabLayout.getTabAt(j)!!.customView!!.findViewById(R.id.iv_current_point)
                if (j == selectedPosition) {
                    ivCurrent.visibility = View.VISIBLE
                    ivCurrentPoint1.visibility = View.VISIBLE
                } else {
                    ivCurrent.visibility = View.INVISIBLE
                    ivCurrentPoint1.visibility = View.INVISIBLE
                }

            } else {
                var suspend_sync_status= pathwayArrayList[j].content_status
                val tabThree = LayoutInflater.from(this)
                    .inflate(R.layout.custom_tab, null)
                val tvPosition = tabThree.findViewById<TextView>(R.id.tab)
                tvPosition.text = (j + 1).toString()
                val ivCurrent = tabThree.findViewById<ImageView>(R.id.iv_current)
                val ivCurrentPoint1: ImageView = tabThree.findViewById(R.id.iv_current_point)
                // When step tab selection is off, no tab shows the current marker, whatever
                // selectedPosition is.
                if (PreferenceHelper.getInstance()?.isStepTabSelect() == false) {
                    ivCurrent.visibility = View.INVISIBLE
                    ivCurrentPoint1.visibility = View.INVISIBLE
                } else {
                    if (j == selectedPosition) {
                        ivCurrent.visibility = View.VISIBLE
                        ivCurrentPoint1.visibility = View.VISIBLE
                    } else {
                        ivCurrent.visibility = View.INVISIBLE
                        ivCurrentPoint1.visibility = View.INVISIBLE
                    }
                }
                val ivStatus = tabThree.findViewById<ImageView>(R.id.iv_status)
                // The status string is matched ignoring case. Only strings that match none of the
                // four known statuses fall back to stepTypeStatus.
                if (pathwayArrayList[j].content_status.equals("Completed", ignoreCase = true)
                ) {
                     suspend_sync_status=pathwayArrayList[j].content_status
                    // This throws if schemaId is null or not a number, even though its value is
                    // never used.
                    PreferenceHelper.getInstance()!!.schemaId!!.toInt()
                    pathwayArrayList[j].stepTypeStatus
                    ivStatus.setImageResource(R.drawable.tab_completed)
                    tvPosition.setTextColor(applicationContext.getColor(R.color.white))
                } else if (pathwayArrayList[j].content_status.equals("Due", ignoreCase = true)) {
                    suspend_sync_status= pathwayArrayList[j].content_status
                    ivStatus.setImageResource(R.drawable.tab_due)
                    tvPosition.setTextColor(applicationContext.getColor(R.color.white))
                } else if (pathwayArrayList[j].content_status.equals("Lock", ignoreCase = true)
                ) {
                    suspend_sync_status =pathwayArrayList[j].content_status
                    ivStatus.setImageResource(R.drawable.tab_unselected)
                    tvPosition.setTextColor(applicationContext.getColor(R.color.graytext))
                } else if (pathwayArrayList[j].content_status.equals("End", ignoreCase = true)
                ) {
                    suspend_sync_status = pathwayArrayList[j].content_status
                    ivStatus.setImageResource(R.drawable.ic_gray_flag)
                    // An "End" step shows a flag with no step number.
                    tvPosition.visibility = View.INVISIBLE
                    tvPosition.setTextColor(applicationContext.getColor(R.color.green))
                } else {
                    // The fallback mapping is 33 to the completed look, 43 to the due look, and 34
                    // or any other value to the locked look.
                    if (pathwayArrayList[j].stepTypeStatus == 33) {
                        ivStatus.setImageResource(R.drawable.tab_completed)
                        tvPosition.setTextColor(applicationContext.getColor(R.color.white))
                    } else if (pathwayArrayList[j].stepTypeStatus == 43) {
                        ivStatus.setImageResource(R.drawable.tab_due)
                        tvPosition.setTextColor(applicationContext.getColor(R.color.white))
                    } else if (pathwayArrayList[j].stepTypeStatus == 34) {
                        ivStatus.setImageResource(R.drawable.tab_unselected)
                        tvPosition.setTextColor(applicationContext.getColor(R.color.graytext))
                    } else {
                        ivStatus.setImageResource(R.drawable.tab_unselected)
                        tvPosition.setTextColor(applicationContext.getColor(R.color.graytext))
                    }

                    suspend_sync_status = pathwayArrayList[j].content_status
                }

                // The new view replaces the tab's custom view, which is what the fromHome path
                // later reads the markers from.
                tabLayout.getTabAt(j)!!.setCustomView(tabThree)

            }

        }
    }
    /**
     * Any open progress dialog is hidden first, so at most one is tracked in mNewProgressDialog.
     * Failures are only printed.
     */
    fun showNewLoading(context: Context) {
        try {
            newHideLoading()
            mNewProgressDialog = CustomProgressDialog(context, R.style.progress_dialog_text_style)
            mNewProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Builds the summary list from getSummaryAdapter each time the dialog is opened.
     */
    fun showViewSummaryDialog() {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.pathway_summary)
        dialog.customView(
            R.layout.view_summary_dialog,
            scrollable = true, horizontalPadding = true
        )

        dialog.negativeButton(R.string.cancel)

        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE)
            .setTextColor(getColor(R.color.black54))
        // The RecyclerView is looked up after show(), inside the dialog's custom view.
        val rv_view_summary =
            dialog.getCustomView().findViewById<RecyclerView>(R.id.rv_view_summary)
        // The dialog content is already scrollable, so nested scrolling is turned off to leave
        // scrolling to the dialog.
        rv_view_summary.isNestedScrollingEnabled = false
        val viewSummaryAdapter = ViewSummaryNewAdapter(this, getSummaryAdapter())
        rv_view_summary.layoutManager = LinearLayoutManager(this)
        rv_view_summary.itemAnimator = DefaultItemAnimator()
        rv_view_summary.adapter = viewSummaryAdapter
    }
}
