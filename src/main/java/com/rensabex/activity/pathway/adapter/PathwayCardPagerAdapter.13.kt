package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.preferences.StorePreferences
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide

import java.io.File

/**
 * Pager adapter that fills one pathway card per page. It also implements the item-click and
 * download listeners, forwarding most of them to onPathWayItemClick, so the host sees a single
 * callback surface.
 */
class PathwayCardPagerAdapter internal constructor(
    private var context: Activity,
    uContents: List<Pathway>?,
    private var onPathWayItemClick: OnPathWayItemClick
) : PagerAdapter(), OnPathWayItemClick, OnDownloadClick, PathwayCardAdapter,
    AdditionalResourceClickListener<ListItem>, OnsearchClick<AddResourcesClassIdResponse?> {

    @SuppressLint("SetTextI18n")
    private fun setLinkItemZipFolder(uContent: Pathway, view: View, position: Int) {
        val flMain = view.findViewById<FrameLayout>(R.id.fl_main)
        val flMutlipath = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        flMain.visibility = View.VISIBLE
        flMutlipath.visibility = View.GONE
        val flClass: LinearLayout = view.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE
        // Locked items show only the lock image. No click listeners are attached, so the card is
        // inert.
        if (uContent.content_status.equals("Lock", ignoreCase = true)) {
            val linearLayout: LinearLayout = view.findViewById<View>(R.id.linear_link) as LinearLayout
            val ivLink: ImageView = view.findViewById(R.id.iv_link) as ImageView
            linearLayout.visibility = View.VISIBLE
            ivLink.setImageResource(R.drawable.lock_big)
        } else {
            val tvMsgTwo: TextView = view.findViewById<View>(R.id.tv_msg_two) as CustomTextView
            val linearDownload: LinearLayout = view.findViewById<View>(R.id.linear_download) as LinearLayout
            val ivdownload: ImageView = view.findViewById<View>(R.id.iv_download) as ImageView
            val card_download: CardView =
                view.findViewById<View>(R.id.card_download) as CardView
            card_download.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            safeGlide(context)
                .load(
                    Constant.COMPANY_IMAGE_URL + StorePreferences()
                        .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-download"
                )
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                .into(ivdownload)
            val download: TextView = view.findViewById<View>(R.id.tv_download) as CustomTextView
            val linear_no_content: LinearLayout =
                view.findViewById<LinearLayout>(R.id.linear_no_content)
            val cardView: LinearLayout = view.findViewById<LinearLayout>(R.id.cardView)
            linearDownload.visibility = View.GONE
            // A non-empty warning message replaces the whole card with the no-content layout and
            // hides the status icons. In that case, neither the link nor the download controls are
            // shown.
            if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.warningMessage)) {
                tvMsgTwo.text = Html.fromHtml(uContent.content!!.warningMessage, Html.FROM_HTML_MODE_LEGACY)
                cardView.visibility = View.GONE
                linear_no_content.visibility = View.VISIBLE
                view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
            } else {
                cardView.visibility = View.VISIBLE
                linear_no_content.visibility = View.GONE

                // A non-empty file_url marks the item as a link step. Otherwise it is treated as
                // downloadable content, and content must be non-null for the size line below.
                if (!TextUtils.isEmpty(uContent.file_url)) {
                    val linearLink: LinearLayout = view.findViewById<View>(R.id.linear_link) as LinearLayout
                    linearLink.visibility = View.VISIBLE
                    val perClickDis: CardView =
                        view.findViewById<View>(R.id.card_link) as CardView
                    val tvBtnTitle: CustomTextView =
                        view.findViewById<View>(R.id.tv_btn_title) as CustomTextView
                    val ivLink: ImageView = view.findViewById<View>(R.id.iv_link) as ImageView
                    linear_no_content.visibility = View.GONE
                    cardView.visibility = View.VISIBLE
                    perClickDis.visibility = View.VISIBLE
                    ivLink.visibility = View.VISIBLE
                    perClickDis.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
                    safeGlide(context)
                        .load(Constant.COMPANY_IMAGE_URL + StorePreferences()
                            .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link")
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    perClickDis.setOnClickListener {
                        onPathWayItemClick.onWebStepSelected(
                            uContent,
                            position,
                            tvBtnTitle
                        )
                    }
                    ivLink.setOnClickListener {
                        onPathWayItemClick.onWebStepSelected(
                            uContent,
                            position,
                            tvBtnTitle
                        )
                    }
                } else {
                    linearDownload.visibility = View.VISIBLE
                    // Integer division runs before the conversion to Double, so the KB value is
                    // truncated. For example, 1,572,864 bytes gives 1536.0 KB and then 1.5 MB,
                    // while 1,500 bytes gives 1.0 KB, not 1.46. contentSize must be non-null and
                    // parse as a Long, or this line throws.
                    val sizeInKb = (uContent.content!!.contentSize.toString().toLong() / 1024).toDouble()
                    val sizeInMb = sizeInKb / 1024
                    val sizeInMbstr: String =
                        if (sizeInMb >= 1) {
                            Constant.round(sizeInMb, 2).toString() + " MB"
                        } else if (sizeInKb >= 1) {
                            Constant.round(sizeInKb, 2).toString() + " KB"
                        } else {
                            // Sizes under 1024 bytes fall through to this branch because sizeInKb
                            // is then 0.0. The raw byte count is shown here with a " B" suffix.
                            uContent.content!!.contentSize.toString() + " B"
                        }
                    download.text = "Size : $sizeInMbstr"
                    // A download is requested only when content has a non-empty contentUrl.
                    // Otherwise the click does nothing.
                    card_download.setOnClickListener {
                        if (uContent.content != null) {
                            // The startup page is read but not used
                            uContent.content!!.startupPage
                            if (!TextUtils.isEmpty(uContent.content!!.contentUrl)) {
                                onPathWayItemClick.onDownloadContent(
                                    uContent,
                                    position,
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("UseKtx", "SetTextI18n")
    private fun setLinkitemSystemMovie(uContent: Pathway, v: View, position: Int) {
        val flMain = v.findViewById<FrameLayout>(R.id.fl_main)
        val flMutlipath = v.findViewById<FrameLayout>(R.id.fl_mutlipath)
        flMain.visibility = View.VISIBLE
        flMutlipath.visibility = View.GONE
        val flClass: LinearLayout = v.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE
        // This uses the same lock handling as zip folders: a locked movie shows the lock image and
        // gets no listeners.
        if (uContent.content_status.equals("Lock", ignoreCase = true)) {
            val linearLayout: LinearLayout = v.findViewById<View>(R.id.linear_link) as LinearLayout
            val ivLink: ImageView = v.findViewById<View>(R.id.iv_link) as ImageView
            linearLayout.visibility = View.VISIBLE
            ivLink.setImageResource(R.drawable.lock_big)
        } else {
            val linearVideoDownload: LinearLayout =
                v.findViewById<View>(R.id.linear_video) as LinearLayout
            linearVideoDownload.visibility = View.VISIBLE
            val linearDownload: LinearLayout =
                v.findViewById<View>(R.id.linear_download) as LinearLayout
            val ivdownload: ImageView = v.findViewById<View>(R.id.iv_download) as ImageView
            val card_download: CardView =
                v.findViewById<View>(R.id.card_download) as CardView
            card_download.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            safeGlide(context)
                .load(
                    Constant.COMPANY_IMAGE_URL + StorePreferences()
                        .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-download"
                )
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                .into(ivdownload)
            linearDownload.visibility = View.GONE
            val download: TextView = v.findViewById<View>(R.id.tv_download) as CustomTextView
            val playImg: ImageView = v.findViewById(R.id.iv_play_download)
            val videoView: ImageView = v.findViewById(R.id.ll_videoView)

            if (!TextUtils.isEmpty(uContent.file_url)) {
                // The path is resolved under the app's external files directory. Glide loads the
                // local file as the video thumbnail.
                val strOne = "file://" + File(context.getExternalFilesDir(null), uContent.file_url!!)
                playImg.setImageResource(R.drawable.play)
                safeGlide(context)
                    .load(Uri.parse(strOne))
                    .into(videoView)
                linearVideoDownload.setOnClickListener {
                    if (!TextUtils.isEmpty(strOne)) {
                        onPathWayItemClick.onVedioClick(uContent, position)
                    } else {
                        if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.contentUrl)) {
                            onPathWayItemClick.onDownloadContent(uContent, position, it)
                        }
                    }
                }
            } else {
                linearDownload.visibility = View.VISIBLE
                // This repeats the size formatting used for zip folders. The truncation is the
                // same: 524,288 bytes shows as 512.0 KB.
                val sizeInKb = (uContent.content!!.contentSize.toString().toLong() / 1024).toDouble()
                val sizeInMb = sizeInKb / 1024
                val sizeInMbstr: String =
                    if (sizeInMb >= 1) {
                        Constant.round(sizeInMb, 2).toString() + " MB"
                    } else if (sizeInKb >= 1) {
                        Constant.round(sizeInKb, 2).toString() + " KB"
                    } else {
                        uContent.content!!.contentSize.toString() + " B"
                    }
                download.text = "Size : $sizeInMbstr"
                ivdownload.setOnClickListener {
                    if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.contentUrl)) {
                        // Both the icon and the card pass videoView as the view argument, not the
                        // clicked view, unlike the zip-folder path.
                        onPathWayItemClick.onDownloadContent(uContent, position, videoView)
                    }
                }
                card_download.setOnClickListener {
                    if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.contentUrl)) {
                        onPathWayItemClick.onDownloadContent(uContent, position, videoView)
                    }
                }
            }
        }
    }

    /**
     * Binds a class step. fl_class is shown and the other two containers are hidden, though a due
     * message further down swaps fl_main back in. uContent, content_status and preCourse must be
     * non-null, or the !! operators throw.
     */
    override fun setClass(uContent: Pathway?, v: View, position: Int) {
        val flMain = v.findViewById<FrameLayout>(R.id.fl_main)
        flMain.visibility = View.GONE
        val flClass: LinearLayout = v.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.VISIBLE
        val flMutlipath = v.findViewById<FrameLayout>(R.id.fl_mutlipath)
        flMutlipath.visibility = View.GONE
        val fl_complated: ImageView = flClass.findViewById<ImageView>(R.id.fab_complated)
        val statusIcon: ImageView = flClass.findViewById<ImageView>(R.id.statusIcon)
        val fab_lock: ImageView = flClass.findViewById<ImageView>(R.id.fab_lock)
        val iv_date: ImageView = flClass.findViewById<ImageView>(R.id.iv_date)
        val iv_offline_content: ImageView = flClass.findViewById<ImageView>(R.id.iv_offline_content)
        val iv_precourse: ImageView = flClass.findViewById<ImageView>(R.id.iv_precourse)
        // The step icons are loaded from per-database image URLs. The imageVersion signature makes
        // Glide refetch them when the version changes instead of serving a cached copy.
        Glide.with(context!!)
            .load(Constant.COMPANY_IMAGE_URL + StorePreferences()
                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-lock")
            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
            .into(fab_lock)
        Glide.with(context!!)
            .load(Constant.COMPANY_IMAGE_URL + StorePreferences()
                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-complete")
            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
            .into(fl_complated)
        Glide.with(context!!)
            .load(Constant.COMPANY_IMAGE_URL + StorePreferences()
                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link")
            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
            .into(statusIcon)
        Glide.with(context!!)
            .load(Constant.COMPANY_IMAGE_URL + StorePreferences()
                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/classicon")
            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
            .into(iv_date)
        if (uContent!!.content_status!!.equals("Lock", ignoreCase = true)) {
            fab_lock.visibility = View.VISIBLE
            fl_complated.visibility = View.GONE
            statusIcon.visibility = View.GONE
        } else {
            iv_offline_content.visibility = View.VISIBLE
            // The icon is kept only when the item is flagged as available offline. Otherwise it is
            // hidden again right after being made visible.
            if (uContent.isContentAvailableOffline !== null && uContent.isContentAvailableOffline<Boolean>()) {
                val ivdownload: ImageView = v.findViewById<View>(R.id.iv_download) as ImageView
                iv_offline_content.setImageResource(R.drawable.ic_book)
                ivdownload.setImageResource(R.drawable.ic_book)

            } else {
                iv_offline_content.visibility = View.GONE
            }
            val tv_date: AppCompatTextView = v.findViewById(R.id.tv_date)
            val tv_timedate: AppCompatTextView = v.findViewById(R.id.tv_timedate)
            val tv_time: AppCompatTextView = v.findViewById(R.id.tv_time)
            val isPreCourse = uContent.preCourse!!.getBoolean()

            if (isPreCourse) {
                iv_precourse.visibility = View.VISIBLE
            } else {
                iv_precourse.visibility = View.GONE
            }
            // classdatetime is split on "<br>". Two parts are shown as date and time. Three parts
            // are shown as a header line followed by date and time. Any other count puts the whole
            // string in tv_date.
            if (!TextUtils.isEmpty(uContent.classdatetime) && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                val str: String = uContent.classdatetime!!
                val separated = str.split("<br>".toRegex()).toTypedArray()
                if (separated.size == 2) {
                    tv_date.text = separated[0]
                    tv_time.text = separated[1]
                    tv_timedate.visibility = View.GONE
                    tv_date.visibility = View.VISIBLE
                    tv_time.visibility = View.VISIBLE
                } else if (separated.size == 3) {
                    tv_date.text = separated[1]
                    tv_time.text = separated[2]
                    tv_timedate.text = separated[0]
                    tv_timedate.visibility = View.VISIBLE
                    tv_date.visibility = View.VISIBLE
                    tv_time.visibility = View.VISIBLE
                } else {
                    tv_date.text = str
                }
                // The labels are appended with a leading space each, so "PaidClass" together with
                // "OpenClass" yields " Paid Open". When none match, "NA" is shown.
                var value = ""
                if (uContent.content_status!!.contains("PaidClass")) {
                    value = "$value Paid"
                }
                if (uContent.content_status!!.contains("OpenClass")) {
                    value = "$value Open"
                }
                if (uContent.content_status!!.contains("WaitingList")) {
                    value = "$value Waiting List"
                }
                var ticketAvailable = "N/A"
                // Ticket count falls back to "N/A". Note that this line dereferences content with
                // !!, so content must be non-null whenever classdatetime is set.
                if (uContent.content!!.ticketsAvailable != null && !TextUtils.isEmpty(uContent.content!!.ticketsAvailable)) {
                    ticketAvailable = uContent.content!!.ticketsAvailable!!
                }
                if (TextUtils.isEmpty(value)) {
                    value = "NA"
                }
                val tv_tckt_pay_sts: AppCompatTextView = v.findViewById(R.id.tv_tckt_pay_sts)
                val tv_available_tckts: AppCompatTextView =
                    v.findViewById(R.id.tv_available_tckts)
                tv_tckt_pay_sts.text = value
                tv_available_tckts.text = ticketAvailable
            }
            // A due message takes priority: it switches the view to fl_main and shows the message
            // instead of the class layout.
            if (uContent.content != null && !TextUtils.isEmpty(uContent.content!!.dueMsg)) {
                val tvMsgTwo: TextView = flClass.findViewById<View>(R.id.tv_msg_two) as TextView
                tvMsgTwo.text = Html.fromHtml(uContent.content!!.dueMsg, Html.FROM_HTML_MODE_LEGACY)
                flMain.visibility = View.VISIBLE
                tvMsgTwo.visibility = View.VISIBLE
                flClass.visibility = View.GONE
                flMutlipath.visibility = View.GONE
                if (!TextUtils.isEmpty(uContent.status) && uContent.status!!.equals(
                        "Expired",
                        ignoreCase = true
                    )
                ) {
                    val iv_class: ImageView = flMain.findViewById<ImageView>(R.id.iv_class)
                    var path: Drawable? = null
                    // randInt(1, 5) picks one of the five decorative images. If it returned a
                    // value outside 1..5, path would stay null and the image would be cleared.
                    val tempi: Int = Constant.randInt(1, 5)
                    when (tempi) {
                        1 -> path = iv_class.context.getResources().getDrawable(R.drawable.ic_startup)
                        2 -> path = iv_class.context.getResources().getDrawable(R.drawable.digital_working)
                        3 -> path = iv_class.context.getResources().getDrawable(R.drawable.europe)
                        4 -> path = iv_class.context.getResources().getDrawable(R.drawable.about_you)
                        5 -> path = iv_class.context.getResources().getDrawable(R.drawable.investments_find)
                    }
                    iv_class.setImageDrawable(path)
                }
            } else if (uContent.allowLaunch) {
                val tvTitle: TextView = flClass.findViewById<View>(R.id.tv_souce_name) as TextView
                tvTitle.text = uContent.content!!.titleName
                val tvType: TextView = flClass.findViewById<View>(R.id.tv_web_type) as TextView
                tvType.text = uContent.content!!.formName
                flClass.visibility = View.VISIBLE
                flMutlipath.visibility = View.GONE
                flMain.visibility = View.GONE
            }
        }
    }

    /**
     * Binds a step with two alternative paths. userMultiPathSteps must hold at least two entries,
     * and classdatetime must be non-null, or the !! operators throw.
     */
    private fun setMultiPath(uContent: Pathway?, view: View, position: Int) {
        val flMain = view.findViewById<FrameLayout>(R.id.fl_main)
        flMain.visibility = View.GONE
        val flClass: LinearLayout = view.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE
        val flMutlipath = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        flMutlipath.visibility = View.VISIBLE
        val tv_status_date: TextView = flMutlipath.findViewById(R.id.tv_status_date)
        val tv_first: TextView =
            view.findViewById<View>(R.id.tv_first) as TextView
        val tv_second: TextView =
            view.findViewById<View>(R.id.tv_second) as TextView
        val perClickDis1_RT: CardView =
            view.findViewById<View>(R.id.card_first_mutliapth) as CardView
        val perClickDis2_HV: CardView =
            view.findViewById<View>(R.id.card_second_mutliapth) as CardView
        val iv_first_mutlitpath: ImageView = view.findViewById(R.id.iv_first_mutlipath)
        val iv_second_mutlitpath: ImageView = view.findViewById(R.id.iv_second_mutlipath)
        perClickDis2_HV.visibility = View.VISIBLE
        perClickDis1_RT.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        Glide.with(context!!)
            .load(Constant.COMPANY_IMAGE_URL + StorePreferences()
                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link")
            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
            .into(iv_first_mutlitpath)
        perClickDis2_HV.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        Glide.with(context!!)
            .load(Constant.COMPANY_IMAGE_URL + StorePreferences()
                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link")
            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
            .into(iv_second_mutlitpath)
        val dateStr = uContent!!.classdatetime!!
        if (!TextUtils.isEmpty(dateStr)) {
            tv_status_date.text = dateStr
            tv_status_date.visibility = View.VISIBLE
        } else {
            tv_status_date.visibility = View.GONE
        }
        tv_first.setText(
            R.string.txt_click, *arrayOf(uContent.userMultiPathSteps!!.get(0)!!.equipmentName)
        )
        tv_second.setText(
            R.string.txt_click, *arrayOf(uContent.userMultiPathSteps!!.get(1)!!.equipmentName)
        )
        // The index passed (0 or 1) tells the listener which of the two multi-path steps was
        // chosen.
        perClickDis1_RT.setOnClickListener {
            onPathWayItemClick.onWebStepSelectedMultiPath(
                uContent,
                position,
                0
            )
        }
        perClickDis2_HV.setOnClickListener {
            onPathWayItemClick.onWebStepSelectedMultiPath(
                uContent,
                position,
                1
            )
        }
    }

    /**
     * Will set link item to pager
     */
    @SuppressLint("SetTextI18n")
    private fun setOtherSteps(uContent: Pathway, view: View, position: Int) {
        val flMain = view.findViewById<FrameLayout>(R.id.fl_main)
        val flClass: LinearLayout = view.findViewById<LinearLayout>(R.id.fl_class)
        val flMutlipath = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        flMain.visibility = View.VISIBLE
        flMutlipath.visibility = View.GONE
        flClass.visibility = View.GONE
        val linear_no_content: LinearLayout =
            view.findViewById<LinearLayout>(R.id.linear_no_content)
        val cardView: LinearLayout = view.findViewById<LinearLayout>(R.id.cardView)
        val card_link: CardView =
            view.findViewById<View>(R.id.card_link) as CardView
        card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        val iv_link_img: ImageView = view.findViewById(R.id.iv_link_img)
        val tv_btn_title: TextView =
            view.findViewById<View>(R.id.tv_btn_title) as CustomTextView
        val tvStatusDate: CustomTextView = view.findViewById<View>(R.id.tv_status_date) as CustomTextView
        val linearLink: LinearLayout = view.findViewById<View>(R.id.linear_link) as LinearLayout
        val ivLink: ImageView = view.findViewById<View>(R.id.iv_link) as ImageView
        // Locked items show the lock image and hide the launch card, so no click handling is set
        // up.
        if (uContent.content_status.equals("Lock", ignoreCase = true)) {
            linearLink.visibility = View.VISIBLE
            ivLink.setImageResource(R.drawable.lock_big)
            card_link.visibility = View.GONE
        } else {
            // A non-empty redirectUrl is required to offer a launch. Without it, the no-content
            // layout is shown instead.
            if (uContent.userContent != null && !TextUtils.isEmpty(
                    uContent.userContent!!.redirectUrl
                )
            ) {
                linearLink.visibility = View.VISIBLE
                if (uContent.type.equals(
                        "LINKITEM_ADOBECONNECT_LIVE_SESSION",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)

                } else if (uContent.type.equals(
                        "LINKITEM_ADOBECONNECT_RECORDED_SESSION",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_ONLINEASSESSMENT",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_POE",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_INVOICE",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_QM",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_SCORM",
                        ignoreCase = true
                    ) && !uContent.allowLaunch
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    card_link.isEnabled = false
                    card_link.alpha = 0.5f
                } else if (uContent.type.equals(
                        "LINKITEM_SCORM",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_WORKSHOP",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_USERMESSAGE",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else if (uContent.type.equals(
                        "LINKITEM_CATALOGUE",
                        ignoreCase = true
                    )
                ) {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                    iv_link_img.setImageResource(R.drawable.ic_launch)
                    tv_btn_title.setText(R.string.launch)
                } else {
                    safeGlide(context)
                        .load(
                            Constant.COMPANY_IMAGE_URL + StorePreferences()
                                .getStringPref(PreferenceHelper.KEY_DATABASE_NAME, "") + "/step-link"
                        )
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.imageVersion)))
                        .into(ivLink)
                }
                card_link.visibility = View.VISIBLE
                // All three click targets share the same routing: SCORM items go to
                // onScormSelection and every other type goes to onWebStepSelected. The redirectUrl
                // check is repeated in case the item changed after binding.
                iv_link_img.setOnClickListener {
                    if (uContent.userContent != null && !TextUtils.isEmpty(uContent.userContent!!.redirectUrl)) {
                        if (uContent.type.equals(
                                "LINKITEM_SCORM",
                                ignoreCase = true
                            )
                        ) {
                            onPathWayItemClick.onScormSelection(
                                uContent,
                                position
                            )
                        } else {
                            onPathWayItemClick.onWebStepSelected(
                                uContent,
                                position,
                                tvStatusDate
                            )
                        }
                    } else {
                        Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show()
                    }
                }
                ivLink.setOnClickListener {
                    if (uContent.userContent != null && !TextUtils.isEmpty(uContent.userContent!!.redirectUrl)) {
                        if (uContent.type.equals("LINKITEM_SCORM", ignoreCase = true)) {
                            onPathWayItemClick.onScormSelection(
                                uContent,
                                position
                            )
                        } else {
                            onPathWayItemClick.onWebStepSelected(
                                uContent,
                                position,
                                tvStatusDate
                            )
                        }
                    } else {
                        Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show()
                    }
                }
                card_link.setOnClickListener {
                    if (uContent.userContent != null && !TextUtils.isEmpty(uContent.userContent!!.redirectUrl)) {
                        if (uContent.type.equals(
                                "LINKITEM_SCORM",
                                ignoreCase = true
                            )
                        ) {
                            onPathWayItemClick.onScormSelection(
                                uContent,
                                position
                            )
                        } else {
                            onPathWayItemClick.onWebStepSelected(
                                uContent,
                                position,
                                tvStatusDate
                            )
                        }
                    } else {
                        Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                cardView.visibility = View.GONE
                linear_no_content.visibility = View.VISIBLE
                view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
            }
        }
    }

    override fun onScormSelection(pathway: Pathway?, videoPathwayPos: Int) {
        onPathWayItemClick.onScormSelection(pathway!!, videoPathwayPos)
    }

    /**
     * Intentionally empty: the web-step click is handled through onPathWayItemClick directly in
     * the bind methods.
     */
    override fun onWebStepSelected(pathway: Pathway?, videoPathwayPos: Int, view: CustomTextView?) {}
    override fun onWebStepSelectedMultiPath(pathway: Pathway?, tvStatusDate: Int, position: Int) {
        onPathWayItemClick.onWebStepSelectedMultiPath(pathway!!, tvStatusDate, position)
    }

    /**
     * The download is forwarded only when there is content with a non-empty URL. A null pathway
     * throws.
     */
    override fun onDownloadContent(pathway: Pathway?, videoPathwayPos: Int, view: View?) {
        if (pathway!!.content != null && !TextUtils.isEmpty(pathway.content!!.contentUrl)) {
            onPathWayItemClick.onDownloadContent(pathway, videoPathwayPos, view)
        }
    }

    /**
     * Additional-resource and download-finished callbacks are required by the interfaces but
     * ignored here.
     */
    override fun onDownloadContentClicked(additionalResources: ListItem?, position: Int) {}
    override fun onDownloaded(`object`: Any?, index: Int) {}
}
