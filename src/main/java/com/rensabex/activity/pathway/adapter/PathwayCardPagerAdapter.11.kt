package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomCheckbox
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import java.io.File

/**
 * Pager adapter for pathway step cards. Each setLinkItem* method fills a step card's view
 * according to the step kind and its content_status.
 */
class PathwayCardPagerAdapter(
    private var context: Activity,
    private var onPathWayItemClick: OnPathWayItemClick,
) : PagerAdapter(), OnPathWayItemClick, OnDownloadClick,
    PathwayCardAdapter, AdditionalResourceClickListener<ListItem>,
    OnsearchClick<AddResourcesClassIdResponse>{

    /**
     * Asks for confirmation before a link step is accepted. The step reaches onStepCompleted only
     * through the positive button.
     */
    private fun setLinkItemAcceptance(
        acceptanceLinkItem: PathwayCardPagerAdapter,
        mcbCustomCheckbox: CustomCheckbox,
        mFlOverLayPathWay: FrameLayout,
        nodeChild: Pathway,
        lastAcceptedPosition: Int,
        view: View,
    ) {
        var dialogText: String = acceptanceLinkItem.context.getString(R.string.step_confirmation)
        // A schema setting, when present, overrides the default confirmation text. Its literal
        // "\n" sequences become real line breaks.
        if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                .getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo") != null) {
            dialogText = SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                .getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo")!!.replace("\\n","\n")
        }
        MaterialDialog(acceptanceLinkItem.context).show {
            message(text = dialogText)
            positiveButton(R.string.accept) {
                // Accepting checks the box and disables both the checkbox and the overlay, so the
                // step cannot be accepted a second time from this view. Cancel changes nothing.
                mcbCustomCheckbox.isChecked = true
                mFlOverLayPathWay.isClickable = false
                mcbCustomCheckbox.isEnabled = false
                mFlOverLayPathWay.isEnabled = false
                acceptanceLinkItem.onPathWayItemClick.onStepCompleted(nodeChild, lastAcceptedPosition)
            }
            negativeButton(R.string.cancel)
        }.apply {
            getActionButton(WhichButton.POSITIVE)?.apply {
                // parseColor throws IllegalArgumentException when primaryColor is not a valid
                // color string. The !! operators throw when the preference or the color is null.
                this.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
            }
            getActionButton(WhichButton.NEGATIVE)?.apply {
                this.setTextColor(acceptanceLinkItem.context.getColor(R.color.black54))
            }

        }

    }


    /**
     * Sets up a certification-point step. A locked step shows only the lock image and returns
     * before the certificate views are touched.
     */
    private fun setLinkItemCertifictionPoint(nodeChild: Pathway, view: View, lastAcceptedPosition: Int) {
        val mFlOverLayPathWay = view.findViewById<FrameLayout>(R.id.fl_main)
        val mFlOverLaySmartView = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        val flClass = view.findViewById<LinearLayout>(R.id.fl_class)
        val certificate = view.findViewById<LinearLayout>(R.id.llcertificatenofound)
        val certificateread = view.findViewById<LinearLayout>(R.id.llcertificste_found)
        mFlOverLayPathWay.visibility = View.VISIBLE
        mFlOverLaySmartView.visibility = View.GONE
        flClass.visibility = View.GONE
        if (nodeChild.content_status.equals("Lock",true)){
            val mflLink = view.findViewById<LinearLayout>(R.id.linear_link)
            val mivLockLink = view.findViewById<ImageView>(R.id.iv_link)
            mflLink.visibility = View.VISIBLE
            mivLockLink.setImageResource(R.drawable.lock_big)
            return
        }
        val tvmsgtwo: CustomTextView = view.findViewById(R.id.tv_msg_two)
        val llnocontent = view.findViewById<LinearLayout>(R.id.linear_no_content)
        val cardView = view.findViewById<LinearLayout>(R.id.cardView)
        val carditem: CardView = view.findViewById(R.id.card_certificate)
        val llgeneratecertificate: CustomTextView = view.findViewById(R.id.tv_generate_certificate)
        val certificate_from_server = view.findViewById<ImageView>(R.id.iv_certificate)
        val mflLink = view.findViewById<LinearLayout>(R.id.linear_link)

        val llcertificate = view.findViewById<LinearLayout>(R.id.linear_certificate)
        mflLink.visibility = View.GONE

        // A non-empty certificateUrl shows the certificate card. Without it, the card falls back
        // to a warning message or a status badge.
        if(nodeChild.userContent != null && !TextUtils.isEmpty(nodeChild.userContent!!.certificateUrl))
        {
            if (nodeChild.userContent?.certificateUrl != null) {

                carditem.visibility = View.VISIBLE
                certificate.visibility = View.GONE
                certificateread.visibility = View.VISIBLE
                // The ObjectKey signature ties Glide's cached image to cacheKey, so changing
                // cacheKey makes the image load again.
                safeGlide(context).load(
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.clientAlies + "/pathway-certificate"
                ).apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.cacheKey))).into(certificate_from_server)

                if (!nodeChild.content_status.equals("Lock", true)){
                    llcertificate.visibility=View.VISIBLE

                    carditem.visibility=View.VISIBLE
                    // The label depends on whether "<id>.pdf" already exists in the app's external
                    // files directory. Both labels lead to the same onWebStepSelected callback.
                    if (File(context.getExternalFilesDir(null), "${nodeChild.id}.pdf").exists()){
                        llgeneratecertificate.text = context.getString(R.string.open_certificate)
                        carditem.setOnClickListener {
                            onPathWayItemClick.onWebStepSelected(nodeChild, lastAcceptedPosition, llgeneratecertificate)
                        }
                    }else{
                        llgeneratecertificate.text = context.getString(R.string.generate_certificate)
                        carditem.setOnClickListener {
                            onPathWayItemClick.onWebStepSelected(nodeChild, lastAcceptedPosition, llgeneratecertificate)
                        }
                    }
                }else{
                    llcertificate.visibility=View.VISIBLE
                    certificate_from_server.setImageResource(R.drawable.lock_big)
                }
            } else {
                cardView.visibility = View.GONE
                llnocontent.visibility = View.VISIBLE
                certificate.visibility = View.VISIBLE
                certificateread.visibility = View.GONE
            }
        }else{
            // A warning message takes precedence and hides all three status badges.
            if (nodeChild.content != null && nodeChild.content!!.warningMessage != null){
                tvmsgtwo.text=nodeChild.content!!.warningMessage
                cardView.visibility = View.GONE
                llnocontent.visibility = View.VISIBLE
                certificate.visibility = View.GONE
                certificateread.visibility = View.VISIBLE
                view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                view.findViewById<View>(R.id.fab_lock).visibility = View.GONE

            }else{
                certificate.visibility = View.VISIBLE
                certificateread.visibility = View.GONE
                // At most one badge is visible: completed, locked, or none for any other status.
                if (nodeChild.content_status.equals("Completed", true)){
                    view.findViewById<View>(R.id.fab_complated).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
                } else if (nodeChild.content_status.equals("Lock", true)){
                    view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_lock).visibility = View.VISIBLE
                }else{
                    view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Class steps show the web view only when redirectUrl is non-empty. Otherwise the "no class
     * found" layout is shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setLinkItemClass(
        nodeChild: Pathway,
        view: LinearLayout
    ) {
        val mFlOverLayPathWay = view.findViewById<FrameLayout>(R.id.fl_main)
        val flClass = view.findViewById<LinearLayout>(R.id.fl_class)
        val mWebView = view.findViewById<ScrollView>(R.id.CLscrollView)
        val mFlOverLaySmartView = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        val ll_no_content = view.findViewById<LinearLayout>(R.id.linear_no_content)
        val ll_note = view.findViewById<LinearLayout>(R.id.linear_note)
        val ll_warring_red = view.findViewById<LinearLayout>(R.id.linear_warring_red)
        val ct_noclassfound = view.findViewById<CustomTextView>(R.id.ct_no_class_found)
        mFlOverLayPathWay.visibility = View.VISIBLE
        ll_no_content.visibility = View.GONE
        ll_note.visibility = View.GONE
        ll_warring_red.visibility = View.GONE
        mFlOverLaySmartView.visibility = View.GONE
        getWvSmartView().isVerticalScrollBarEnabled = true
        getWvSmartView().isHorizontalScrollBarEnabled = true
        // Multi-finger gestures stay with the scroll view's content; single-finger ones may be intercepted by the parent
        mWebView.setOnTouchListener { mScrollView, event ->
            event.findPointerIndex(0)
            // Two or more pointers keep the parent from taking the gesture; a single finger lets
            // the parent intercept again, so a swipe can still move to the next card.
            if (event.pointerCount >= 2) {
                mScrollView.parent.requestDisallowInterceptTouchEvent(true)
            } else {
                mScrollView.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls
            // normally; the listener only decides whether the parent may intercept.
            false
        }

        if(nodeChild.userContent != null && !TextUtils.isEmpty(nodeChild.userContent!!.redirectUrl)) {
            getWvSmartView().visibility = View.VISIBLE
            ct_noclassfound.visibility = View.GONE
            flClass.visibility = View.GONE
            mWebView.visibility = View.VISIBLE
            val redirecturl = nodeChild.userContent!!.redirectUrl
            loadWebView(nodeChild.userContent!!.redirectUrl)
        } else{
            getWvSmartView().visibility = View.GONE
            ct_noclassfound.visibility = View.VISIBLE
            flClass.visibility = View.VISIBLE
            mWebView.visibility = View.GONE
        }
    }

    /**
     * Comment steps only show the main overlay and hide the multipath and class layouts.
     */
    private fun setLinkItemComment(view: View) {
        val mFlOverLayPathWay = view.findViewById<FrameLayout>(R.id.fl_main)
        val mFlOverLaySmartView = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        val flClass = view.findViewById<LinearLayout>(R.id.fl_class)
        mFlOverLayPathWay.visibility = View.VISIBLE
        mFlOverLaySmartView.visibility = View.GONE
        flClass.visibility = View.GONE

    }
    @SuppressLint("SetTextI18n")
    private fun setLinkItemDocument(
        nodeChild: Pathway,
        view: View,
        lastAcceptedPosition: Int,
    ) {
        val mFlOverLayPathWay = view.findViewById<FrameLayout>(R.id.fl_main)
        val mFlOverLaySmartView = view.findViewById<FrameLayout>(R.id.fl_mutlipath)
        val flClass = view.findViewById<LinearLayout>(R.id.fl_class)
        mFlOverLayPathWay.visibility = View.VISIBLE
        mFlOverLaySmartView.visibility = View.GONE
        flClass.visibility = View.GONE
        // Compared case-insensitively, "Lock" replaces the whole card with the lock image.
        if (nodeChild.content_status.equals("Lock", true)) {
            val mflLink = view.findViewById<LinearLayout>(R.id.linear_link)
            val mivLockLink = view.findViewById<ImageView>(R.id.iv_link)
            mflLink.visibility = View.VISIBLE
            mivLockLink.setImageResource(R.drawable.lock_big)
        } else {
            val ll_no_content = view.findViewById<LinearLayout>(R.id.linear_no_content)
            val cardView = view.findViewById<LinearLayout>(R.id.cardView)
            val ll_download = view.findViewById<LinearLayout>(R.id.linear_download)

            val CardDownload: CardView = view.findViewById(R.id.card_download)
            CardDownload.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
            val downloadIcon = view.findViewById<ImageView>(R.id.iv_download)
            safeGlide(context)
                .load(Constant.COMPANY_IMAGE_URL+ PreferenceHelper.getInstance()!!.clientAlies+"/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.cacheKey)))
                .into(downloadIcon)

            ll_download.visibility = View.GONE
            val carditem: CardView = view.findViewById(R.id.card_link)
            carditem.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
            val title: CustomTextView = view.findViewById(R.id.tv_btn_title)
            title.text = context.getString(R.string.open)
            val link = view.findViewById<ImageView>(R.id.iv_link_img)
            link.setImageResource(R.drawable.ic_document)
            val tv_download_size: CustomTextView = view.findViewById(R.id.tv_download)
            val mflLink = view.findViewById<LinearLayout>(R.id.linear_link)
            val mivLockLink = view.findViewById<ImageView>(R.id.iv_link)

            if (!nodeChild.content_status.equals("Lock", true)) {


                // A step without content or a documentId shows the no-content layout and hides
                // every status badge.
                if (nodeChild.content != null && nodeChild.content!!.documentId != null) {
                    // A non-empty file_url is treated as a path under the external files directory
                    // and opened from there. An empty one shows the download card with the size
                    // instead.
                    if (!TextUtils.isEmpty(nodeChild.file_url)) {
                        mflLink.visibility = View.VISIBLE
                        safeGlide(context).load(
                            Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.clientAlies + "/step-document"
                        )
                            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.cacheKey))).into(mivLockLink)

                        // Tapping the card opens the file. Tapping the icon goes through
                        // onLearningGuideLink instead.
                        carditem.setOnClickListener {
                            setLinkItemDocumentOpen(nodeChild, this, lastAcceptedPosition, it)
                        }
                        mivLockLink.setOnClickListener {
                            onLearningGuideLink(
                                nodeChild, lastAcceptedPosition
                            )
                        }

                    } else {
                        mflLink.visibility = View.GONE
                        ll_download.visibility = View.VISIBLE
                        // Whole kilobytes, then megabytes
                        val downloadSize: Double =
                            (java.lang.Long.parseLong(nodeChild.content!!.contentSize.toString()) / 1024).toDouble()
                        // contentSize is divided by 1024 in whole numbers before the second
                        // division, so 3,145,728 bytes gives 3072.0 here and 3.0 below, shown with
                        // the "MB" label; 1,536 bytes gives 1.0 and is shown with the "KB" label.
                        val downloadSizeGB: Double = downloadSize / 1024
                        // Anything under 1024 bytes divides to 0 above, so it falls through to the
                        // last branch and shows the raw byte count from contentSize.
                        if (downloadSizeGB >= 1.0) {
                            tv_download_size.text =
                                "Size : " + Constant.Companion.round(downloadSizeGB, 2) + " MB"
                        } else if (downloadSize >= 1.0) {
                            tv_download_size.text =
                                "Size : " + Constant.Companion.round(downloadSize, 2) + " KB"
                        } else {
                            tv_download_size.text = "Size : " + nodeChild.content!!.contentSize + " B"
                        }
                        // The icon and the card both start the same download action.
                        downloadIcon.setOnClickListener {
                            onOtherSteps(nodeChild, lastAcceptedPosition)
                        }
                        CardDownload.setOnClickListener {
                            onOtherSteps(nodeChild, lastAcceptedPosition)
                        }

                    }

                } else {
                    cardView.visibility = View.GONE
                    ll_no_content.visibility = View.VISIBLE
                    view.findViewById<View>(R.id.fab_complated).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_due).visibility = View.GONE
                    view.findViewById<View>(R.id.fab_lock).visibility = View.GONE
                }
            } else {
                mflLink.visibility = View.VISIBLE
                mivLockLink.setImageResource(R.drawable.lock_big)
            }
        }

    }


    // setLinkItemDocument Function On Click Document Link
    private fun setLinkItemDocumentOpen(
        nodeChild: Pathway,
        acceptanceLinkItem: PathwayCardPagerAdapter,
        lastAcceptedPosition: Int,
        view: View,
    ) {

        // Nothing happens when file_url is empty. content is dereferenced with !!, so a null
        // content throws.
        if (!TextUtils.isEmpty(nodeChild.file_url)) {
            val file = File(acceptanceLinkItem.context.getExternalFilesDir(null), nodeChild.file_url!!)
            // The authority is the package name plus ".provider" and has to match a FileProvider
            // declared in the manifest. getUriForFile throws IllegalArgumentException when the
            // file lies outside the provider's configured paths.
            val imgUri = FileProvider.getUriForFile(acceptanceLinkItem.context, acceptanceLinkItem.context.applicationContext.packageName + ".provider", file)
            "Ticket :: $file Ticket Uri :: $imgUri Raw ticket link :: ${nodeChild.file_url}"
            val openFile = Intent(Intent.ACTION_VIEW)
            // Only ppt, pptx, docx, an empty extension and pdf set data and a type. Any other
            // extension leaves the intent with no data at all.
            if (nodeChild.content!!.documentExtention.equals("ppt", true)) {
                openFile.setDataAndType(imgUri, "application/vnd.ms-powerpoint")
            } else if (nodeChild.content!!.documentExtention.equals("pptx", true)) {
                openFile.setDataAndType(imgUri, "application/vnd.ms-powerpoint")
            } else if (nodeChild.content!!.documentExtention.equals("docx", true)) {
                openFile.setDataAndType(imgUri, "application/msword")
            } else if (nodeChild.content!!.documentExtention.equals("", true)) {

                var uridata: Uri? = null
                // If you have not sent proper file extension
                if (file.toString().endsWith(".")) {
                    // A path ending in a bare dot has "pdf" appended, so "abc." becomes "abc.pdf"
                    // and that file is opened instead of the one named by file_url.
                    var newurl = file.toString() + "pdf"
                    uridata = FileProvider.getUriForFile(
                        acceptanceLinkItem.context,
                        acceptanceLinkItem.context.applicationContext.packageName + ".provider",
                        File(newurl)
                    )
                    "url ::: $uridata"
                } else {
                    val newurl = file.toString()
                    uridata = FileProvider.getUriForFile(
                        acceptanceLinkItem.context,
                        acceptanceLinkItem.context.applicationContext.packageName + ".provider",
                        file
                    )
                    "url ::: $uridata"
                }
                openFile.setDataAndType(uridata, "application/pdf")
            } else if (nodeChild.content!!.documentExtention.equals("pdf", true)) {
                openFile.setDataAndType(
                    FileProvider.getUriForFile(
                        acceptanceLinkItem.context,
                        acceptanceLinkItem.context.applicationContext.packageName + ".provider",
                        file
                    ),
                    nodeChild.content!!.documentType
                )
            }
            // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the
            // chosen app read the content URI without storage permission.
            openFile.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val j = Intent.createChooser(openFile, "Open File")
            // NEW_TASK is added to the chooser intent, which the system wraps around openFile.
            j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // The step is reported as completed before the viewer starts. If startActivity
                // throws ActivityNotFoundException, the completion has already been sent and is
                // not reverted.
                acceptanceLinkItem.onPathWayItemClick.onStepCompleted(nodeChild, lastAcceptedPosition)
                acceptanceLinkItem.context.startActivity(j)
            } catch (e: ActivityNotFoundException) {
                // No application available to open the file
            }

        }
    }


}
