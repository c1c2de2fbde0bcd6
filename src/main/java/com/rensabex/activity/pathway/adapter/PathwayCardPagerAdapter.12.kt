package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.activity.learningportal.createChooserIntent
import com.rensabex.activity.learningportal.getDocumentId
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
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
import java.util.ArrayList

// Pager adapter that fills in the pathway step cards (documents, learning guides,
// groupings and connectors) and wires up their taps.
class PathwayCardPagerAdapter(
    var context: Activity,
    var onPathWayItemClick: OnPathWayItemClick,
    val onVideoDownloadClick: VideoDownloadInterface,
    var itemList: MutableList<Pathway>,
    val videoList: MutableList<VideoResponse>,
    var defaultView: Boolean = false
) : PagerAdapter(), OnPathWayItemClick, OnDownloadClick, PathwayCardAdapter,
    AdditionalResourceClickListener<ListItem>, OnsearchClick<AddResourcesClassIdResponse> {
    private lateinit var multiplePathwayAdapter: MultiplePathwayAdapter
    private val pathwayList: ArrayList<Pathway> = ArrayList()

    /**
     * Binds a document step. A locked step only shows the lock icon. An unlocked step with a
     * document id shows either an Open card (the file is already local) or a Download card with
     * its size. Otherwise the no-content panel replaces the card body.
     */
    private fun setLinkItemDocument(pathway: Pathway, view: View, pos: Int) {

        val cv_main: FrameLayout = view.findViewById(R.id.fl_main)

        cv_main.visibility = View.VISIBLE
        // The comparison ignores case, so "lock", "LOCK" and "Lock" all lock the step. A null
        // content_status compares unequal and is treated as unlocked.
        if (pathway.content_status.equals("Lock", true)) {
            val linearLayout: LinearLayout

            linearLayout = view.findViewById(R.id.linear_link)
            val imageView = view.findViewById<ImageView>(R.id.iv_link)

            linearLayout.setVisibility(View.VISIBLE)
            imageView.setImageResource(R.drawable.lock_big)
        } else {

            val linearLayout: LinearLayout
            val imageView: ImageView

            linearLayout = view.findViewById(R.id.linear_no_content)
            linearLayout.setVisibility(View.GONE)


            val linear_link: LinearLayout
            linear_link = view.findViewById(R.id.linear_link)
            imageView = view.findViewById(R.id.iv_link)
            val CardView = view.findViewById<View>(R.id.card_link) as CardView
            // The primary colour must be a string Color.parseColor accepts, such as "#RRGGBB". A
            // missing value fails the !! and a malformed one throws, either way while the page is
            // being bound.
            CardView.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.getPrimaryColor()!!
                )
            )


            val tv_btn_title = view.findViewById<View>(R.id.tv_btn_title) as CustomTextView
            tv_btn_title.text = context.getString(R.string.open)
            val itemImg = view.findViewById<ImageView>(R.id.iv_link_img)
            itemImg.setImageResource(R.drawable.ic_document)

            val linear_download: LinearLayout = view.findViewById(R.id.linear_download)
            var card_download = view.findViewById<View>(R.id.card_download) as CardView
            card_download.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.getPrimaryColor()!!
                )
            )

            var iv_download: ImageView = view.findViewById(R.id.iv_download)

            // The Glide signature is the company id, so each company caches its own step-download
            // icon under the same URL. A change of company reloads the image instead of reusing
            // the cached one.
            safeGlide(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.company_id + "/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.instance!!.company_id)))
                .into(iv_download)

            var tv_download: CustomTextView = view.findViewById(R.id.tv_download)

            // The download panel starts hidden and is shown only in the downloadable branch. A
            // recycled page therefore never keeps a stale download button.
            linear_download.visibility = View.GONE

            if (pathway.content_status.equals("Lock", ignoreCase = true)) {
                run {
                    linearLayout.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.lock_big)
                }
            } else {
                // A step counts as having content only when both the content object and its
                // document id exist. The click handlers below repeat this check before acting.
                if (pathway.content != null && getDocumentId(pathway) != null) {

                    // -----------------------------------------------------------------------
                    // documents
                    // -----------------------------------------------------------------------

                    if (!TextUtils.isEmpty(pathway.file_url)) {

                        linearLayout.setVisibility(View.GONE)
                        linear_link.setVisibility(View.VISIBLE)
                        safeGlide(context)
                            .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.company_id + "/step-document")
                            .apply(
                                RequestOptions().signature(
                                    ObjectKey(
                                        PreferenceHelper.instance!!.company_id
                                    )
                                )
                            )
                            .into(imageView)

                        // The file path is resolved at tap time, not at bind time. A file_url that
                        // becomes empty after binding makes the tap do nothing.
                        linear_link.setOnClickListener { v ->
                            if (!TextUtils.isEmpty(pathway.file_url)) {
                                // file_url is taken as a path relative to
                                // getExternalFilesDir(null). If external storage is unavailable,
                                // that directory is null and the path is resolved from file_url
                                // alone.
                                val file = File(
                                    context.getExternalFilesDir(null),
                                    pathway.file_url!!
                                )
                                // The authority must equal the package name plus ".provider",
                                // matching the provider declared for the app. getUriForFile throws
                                // IllegalArgumentException if the file lies outside the paths that
                                // provider exposes.
                                val mUri: Uri = FileProvider.getUriForFile(
                                    context,
                                    context.getApplicationContext()
                                        .getPackageName() + ".provider", file
                                )
                                mUri.toString()
                                val intent = Intent(Intent.ACTION_VIEW)

                                // Extensions are matched ignoring case. "ppt" and "pptx" both get
                                // the PowerPoint MIME type and "docx" gets the Word type. Any
                                // other extension falls back to the documentType sent with the
                                // content, which may be null.
                                if (pathway.content!!.documentExtention.equals(
                                        "ppt",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.documentExtention.equals(
                                        "pptx",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.documentExtention.equals(
                                        "docx",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/msword")
                                } else {
                                    intent.setDataAndType(mUri, pathway.content!!.documentType)
                                }

                                // Let the user pick an app to open the file
                                val chooser = createChooserIntent(
                                    intent,
                                    Intent.FLAG_ACTIVITY_NO_HISTORY,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                    intent, "Open File"
                                )
                                // NEW_TASK lets the chooser start from the context it is given,
                                // even one that is not an activity.
                                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    // The step is reported complete before the viewer launches. It
                                    // is still counted as completed when no app can open the file
                                    // and the ActivityNotFoundException is swallowed.
                                    onPathWayItemClick.onStepCompleted(pathway, pos)
                                    context.startActivity(chooser)
                                } catch (ex: ActivityNotFoundException) {
                                }
                            }
                        }
                    } else {
                        // -----------------------------------------------------------------------
                        // downloadable
                        // -----------------------------------------------------------------------

                        linearLayout.setVisibility(View.GONE)
                        linear_download.setVisibility(View.VISIBLE)

                        // contentSize is parsed as a whole number of bytes and divided by 1024,
                        // giving kilobytes. For example, 3,145,728 bytes gives 3072 KB, shown as
                        // "3.0 MB". 1,536 bytes gives 1.5 KB. 500 bytes gives about 0.49 KB, so it
                        // falls through to "500 B". A non-numeric size throws
                        // NumberFormatException.
                        val CONTENT_SIZE: Double =
                            pathway.content!!.contentSize.toString().toLong() / (1024).toDouble()

                        when {
                            // Megabytes are checked first, so any size of 1024 KB or more is shown
                            // in MB rather than KB.
                            CONTENT_SIZE / 1024 >= 1 -> {
                                tv_download.text =
                                    "Size : " + Constant.round(CONTENT_SIZE / 1024, 2) + " MB"
                            }
                            CONTENT_SIZE >= 1 -> {
                                tv_download.text =
                                    "Size : " + Constant.round(CONTENT_SIZE, 2) + " KB"
                            }
                            else -> {
                                tv_download.text = "Size : " + pathway.content!!.contentSize + " B"
                            }
                        }
                        // The download icon and the card both start the same download. Each
                        // re-checks content at tap time in case the pathway object changed after
                        // binding.
                        iv_download.setOnClickListener { v ->
                            if (pathway.content != null && getDocumentId(pathway) != null) {
                                onPathWayItemClick.onDownloadContent(pathway, pos, v)
                            }
                        }
                        card_download.setOnClickListener { v ->
                            if (pathway.content != null && getDocumentId(pathway) != null) {
                                onPathWayItemClick.onDownloadContent(pathway, pos, v)
                            }
                        }
                    }
                } else {
                    // -----------------------------------------------------------------------
                    // No content
                    // -----------------------------------------------------------------------

                    val contentLayout: LinearLayout = view.findViewById(R.id.cardView)
                    // With no content, the card body and the completed, due and lock badges are
                    // all hidden, so only the no-content message remains.
                    contentLayout.setVisibility(View.GONE)
                    val linearLayout: LinearLayout = view.findViewById(R.id.linear_no_content)
                    linearLayout.setVisibility(View.VISIBLE)

                    view.findViewById<View>(R.id.fab_complated)
                        .setVisibility(View.GONE)
                    view.findViewById<View>(R.id.fab_due).setVisibility(View.GONE)
                    view.findViewById<View>(R.id.fab_lock).setVisibility(View.GONE)
                }
            }
        }
    }


    /**
     * Binds a grouping step as a nested vertical list of pathways. The note, warning, class and
     * no-content panels are hidden so only the multi-pathway frame shows.
     */
    private fun setLinkItemGrouping(pathway: Pathway, view: View) {
        val cv_main: FrameLayout = view.findViewById(R.id.fl_mutlipath)
        val cv_class: LinearLayout = view.findViewById(R.id.fl_class)
        val mulitpath_rv: RecyclerView = view.findViewById(R.id.rv_multipathway)
        val contentLayout: LinearLayout = view.findViewById(R.id.linear_no_content)
        contentLayout.setVisibility(View.GONE)
        val linearLayout: LinearLayout = view.findViewById(R.id.linear_note)
        linearLayout.setVisibility(View.GONE)
        val linearWarning: LinearLayout = view.findViewById(R.id.linear_warring_red)
        linearWarning.setVisibility(View.GONE)
        cv_class.setVisibility(View.GONE)
        cv_main.visibility = View.VISIBLE
        // getMultidata runs before the adapter is built so that pathwayList is ready when addItems
        // copies it in. Reordering these lines would hand the adapter stale data.
        getMultidata(pathway)
        // A new adapter is created on every bind, and the field always refers to the most recently
        // bound grouping page. This adapter is passed as the nested adapter's listener, so clicks
        // inside the nested list come back here.
        multiplePathwayAdapter =
            MultiplePathwayAdapter(context, this)
        multiplePathwayAdapter.addItems(pathwayList)
        mulitpath_rv.setLayoutManager(LinearLayoutManager(context))
        mulitpath_rv.setItemAnimator(DefaultItemAnimator())
        mulitpath_rv.setAdapter(multiplePathwayAdapter)
    }


    /**
     * Binds a learning-guide step. It follows the same lock, open, download and no-content rules
     * as a document step. Content is keyed on learningGuideId, and the learningGuideExtention and
     * learningGuideType fields are used instead of the document fields.
     */
    @SuppressLint("SetTextI18n")
    private fun setLinkItemLearningGuide(item: Pathway, view: View, pos: Int) {
        val cv_main: FrameLayout = view.findViewById(R.id.fl_main)
        val cv_mutlipath: FrameLayout = view.findViewById(R.id.fl_mutlipath)
        val cv_class: LinearLayout = view.findViewById(R.id.fl_class)

        // Only the main frame is visible for this step type. The grouping and class frames are
        // hidden in case the page view was used for another step type before.
        cv_main.visibility = View.VISIBLE
        cv_mutlipath.visibility = View.GONE
        cv_class.visibility = View.GONE

        if (item.content_status.equals("Lock", true)) {
            val linearLayout: LinearLayout
            val imageView: ImageView

            linearLayout = view.findViewById(R.id.linear_link)
            imageView = view.findViewById(R.id.iv_link)

            linearLayout.setVisibility(View.VISIBLE)
            imageView.setImageResource(R.drawable.lock_big)
        } else {

            val linearLayout: LinearLayout
            val imageView: ImageView

            linearLayout = view.findViewById(R.id.linear_no_content)


            val linear_link: LinearLayout
            linear_link = view.findViewById(R.id.linear_link)
            imageView = view.findViewById(R.id.iv_link)
            val CardView = view.findViewById<View>(R.id.card_link) as CardView
            CardView.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.getPrimaryColor()!!
                )
            )


            val tv_btn_title = view.findViewById<View>(R.id.tv_btn_title) as CustomTextView
            tv_btn_title.text = context.getString(R.string.open)
            val itemImg = view.findViewById<ImageView>(R.id.iv_link_img)
            itemImg.setImageResource(R.drawable.ic_document)

            val linear_download: LinearLayout = view.findViewById(R.id.linear_download)
            var card_download = view.findViewById<View>(R.id.card_download) as CardView
            card_download.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.instance!!.getPrimaryColor()!!
                )
            )

            var iv_download: ImageView = view.findViewById(R.id.iv_download)

            safeGlide(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.company_id + "/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.instance!!.company_id)))
                .into(iv_download)

            var tv_download: CustomTextView = view.findViewById(R.id.tv_download)

            linear_download.visibility = View.GONE

            if (item.content_status.equals("Lock", ignoreCase = true)) {
                run {
                    linear_link.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.lock_big)
                }
            } else {
                // Here a missing learningGuideId, not a missing document id, sends the step to the
                // no-content panel.
                if (item.content != null && item.content!!.learningGuideId != null) {

                    // -----------------------------------------------------------------------
                    // documents
                    // -----------------------------------------------------------------------

                    if (!TextUtils.isEmpty(item.file_url)) {

                        linear_link.setVisibility(View.VISIBLE)
                        safeGlide(context)
                            .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.company_id + "/step-document")
                            .apply(
                                RequestOptions().signature(
                                    ObjectKey(
                                        PreferenceHelper.instance!!.company_id
                                    )
                                )
                            )
                            .into(imageView)

                        // Both the card and the icon open the same file. This card listener is
                        // registered only when file_url was non-empty at bind time, and it does
                        // not re-check file_url on tap, unlike the icon listener.
                        CardView.setOnClickListener { v ->

                            val file = File(
                                context.getExternalFilesDir(null),
                                item.file_url!!
                            )
                            val mUri: Uri = FileProvider.getUriForFile(
                                context,
                                context.getApplicationContext()
                                    .getPackageName() + ".provider", file
                            )
                            val intent = Intent(Intent.ACTION_VIEW)

                            // Same MIME mapping as for documents, ignoring case. For anything
                            // other than ppt, pptx or docx it falls back to the learningGuideType
                            // sent with the content.
                            if (item.content!!.learningGuideExtention.equals(
                                    "ppt",
                                    ignoreCase = true
                                )
                            ) {
                                intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                            } else if (item.content!!.learningGuideExtention.equals(
                                    "pptx",
                                    ignoreCase = true
                                )
                            ) {
                                intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                            } else if (item.content!!.learningGuideExtention.equals(
                                    "docx",
                                    ignoreCase = true
                                )
                            ) {
                                intent.setDataAndType(mUri, "application/msword")
                            } else {
                                intent.setDataAndType(mUri, item.content!!.learningGuideType)
                            }

                            // Let the user pick an app to open the file
                            val chooser = createChooserIntent(
                                intent,
                                Intent.FLAG_ACTIVITY_NO_HISTORY,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                intent, "Open File"
                            )
                            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            try {
                                // As with documents, completion is reported before the launch, so
                                // it still happens when no viewer exists.
                                onPathWayItemClick.onStepCompleted(item, pos)
                                context.startActivity(chooser)
                            } catch (ex: ActivityNotFoundException) {
                            }
                        }
                        imageView.setOnClickListener { v ->
                            if (!TextUtils.isEmpty(item.file_url)) {
                                val file = File(
                                    context.getExternalFilesDir(null),
                                    item.file_url!!
                                )
                                val mUri: Uri = FileProvider.getUriForFile(
                                    context,
                                    context.getApplicationContext()
                                        .getPackageName() + ".provider", file
                                )
                                val intent = Intent(Intent.ACTION_VIEW)

                                if (item.content!!.learningGuideExtention.equals(
                                        "ppt",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                                } else if (item.content!!.learningGuideExtention.equals(
                                        "pptx",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/vnd.ms-powerpoint")
                                } else if (item.content!!.learningGuideExtention.equals(
                                        "docx",
                                        ignoreCase = true
                                    )
                                ) {
                                    intent.setDataAndType(mUri, "application/msword")
                                } else {
                                    intent.setDataAndType(mUri, item.content!!.learningGuideType)
                                }

                                val chooser = createChooserIntent(
                                    intent,
                                    Intent.FLAG_ACTIVITY_NO_HISTORY,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                    intent, "Open File"
                                )
                                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    onPathWayItemClick.onStepCompleted(item, pos)
                                    context.startActivity(chooser)
                                } catch (ex: ActivityNotFoundException) {
                                }
                            }
                        }
                    } else {
                        // -----------------------------------------------------------------------
                        // downloadable
                        // -----------------------------------------------------------------------

                        linear_link.setVisibility(View.GONE)
                        linear_download.setVisibility(View.VISIBLE)

                        // Same conversion as for documents: bytes divided by 1024 gives KB, and
                        // 1024 KB or more is shown in MB. For example, 2,097,152 bytes is shown as
                        // "2.0 MB".
                        val CONTENT_SIZE: Double =
                            item.content!!.contentSize.toString().toLong() / (1024).toDouble()

                        when {
                            CONTENT_SIZE / 1024 >= 1 -> {
                                tv_download.text =
                                    "Size : " + Constant.round(CONTENT_SIZE / 1024, 2) + " MB"
                            }
                            CONTENT_SIZE >= 1 -> {
                                tv_download.text =
                                    "Size : " + Constant.round(CONTENT_SIZE, 2) + " KB"
                            }
                            else -> {
                                tv_download.text = "Size : " + item.content!!.contentSize + " B"
                            }
                        }
                        iv_download.setOnClickListener { v ->
                            if (item.content != null && item.content!!.learningGuideId != null) {
                                onPathWayItemClick.onDownloadContent(item, pos, v)
                            }
                        }
                        card_download.setOnClickListener { v ->
                            if (item.content != null && item.content!!.learningGuideId != null) {
                                onPathWayItemClick.onDownloadContent(item, pos, v)
                            }
                        }
                    }
                } else {
                    // -----------------------------------------------------------------------
                    // No content
                    // -----------------------------------------------------------------------

                    val contentLayout: LinearLayout = view.findViewById(R.id.cardView)
                    contentLayout.setVisibility(View.GONE)
                    val linearLayout: LinearLayout = view.findViewById(R.id.linear_no_content)
                    linearLayout.setVisibility(View.VISIBLE)

                    view.findViewById<View>(R.id.fab_complated)
                        .setVisibility(View.GONE)
                    view.findViewById<View>(R.id.fab_due).setVisibility(View.GONE)
                    view.findViewById<View>(R.id.fab_lock).setVisibility(View.GONE)
                }
            }
        }
    }


    /**
     * Binds a connector step that links to another node. The description HTML goes into a WebView.
     * Whether the link can be followed depends on the user's enableLink flag.
     */
    private fun setLinkItemPathwayConnector(pathway: Pathway, view: View) {
        val cv_main: FrameLayout = view.findViewById(R.id.fl_main)
        val cv_class: LinearLayout = view.findViewById(R.id.fl_class)
        val cv_mutlipath: FrameLayout = view.findViewById(R.id.fl_mutlipath)

        cv_main.visibility = View.VISIBLE
        cv_mutlipath.visibility = View.GONE
        cv_class.visibility = View.GONE

        val linear_link: LinearLayout = view.findViewById(R.id.linear_link)

        val imageView: ImageView = view.findViewById(R.id.iv_link)

        val ll_body: WebView = view.findViewById(R.id.iv_ll_text_body) as WebView
        // TextUtils.isEmpty is true for both null and "". So the WebView is shown only for
        // non-empty HTML, which is wrapped in a minimal html/body document.
        if (TextUtils.isEmpty(pathway.description)) {
            ll_body.visibility = View.GONE
        } else if (pathway.description != null) {
            // fill webview data
            try {
                ll_body.visibility = View.VISIBLE
                // A null base URL means relative links and resources in the description do not
                // resolve against any site.
                ll_body.loadDataWithBaseURL(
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

        // A locked connector shows only the lock icon. No connector panel or click handler is set
        // up for it.
        if (pathway.content_status.equals("Lock", true)) {
            linear_link.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.lock_big)
        } else {


            val linear_connector: LinearLayout = view.findViewById(R.id.linear_connector)

            // A connector is active only when its target connectorNodeId is non-empty. Otherwise
            // the bare connector panel is shown with the badges hidden.
            if (pathway.content != null && !TextUtils.isEmpty(pathway.content!!.connectorNodeId)) {
                // -----------------------------------------------------------------------
                // connected
                // -----------------------------------------------------------------------

                if (pathway.userContent != null && pathway.userContent!!.enableLink != null) {
                    if (pathway.content != null) {
                        if (!TextUtils.isEmpty(pathway.content!!.connectorNodeId)) {
                            run {
                                // When enableLink is false, the server message is shown but no
                                // click handler is attached, so the connector cannot be followed.
                                if (pathway.userContent!!.enableLink == false) {

                                    val tv_msg_connector = view.findViewById<View>(R.id.tv_msg_connector) as CustomTextView
                                    // Html.FROM_HTML_MODE_LEGACY requires API 24 or later. A null
                                    // message renders nothing rather than the HTML markup.
                                    tv_msg_connector.text = Html.fromHtml(
                                        pathway.userContent!!.message,
                                        Html.FROM_HTML_MODE_LEGACY
                                    )

                                    linear_connector.visibility = View.VISIBLE

                                    view.findViewById<View>(R.id.fab_complated)
                                        .setVisibility(View.GONE)
                                    view.findViewById<View>(R.id.fab_due)
                                        .setVisibility(View.GONE)
                                    view.findViewById<View>(R.id.fab_lock)
                                        .setVisibility(View.GONE)
                                } else {
                                    // When enableLink is true, the connector turns green with a
                                    // complete icon, and tapping it navigates to connectorNodeId.
                                    val rel_connecter =
                                        view.findViewById<RelativeLayout>(R.id.rel_connecter)
                                    val iv_connector_img =
                                        view.findViewById<ImageView>(R.id.iv_connector)
                                    iv_connector_img.setImageResource(R.drawable.ic_complete_green)
                                    rel_connecter.setBackgroundColor(context.getColor(R.color.green))
                                    val tv_msg_connector = view.findViewById<View>(R.id.tv_msg_connector) as CustomTextView
                                    tv_msg_connector.text = (Html.fromHtml(
                                        pathway.userContent!!.message,
                                        Html.FROM_HTML_MODE_LEGACY
                                    ))
                                    linear_connector.visibility = View.VISIBLE

                                    view.findViewById<View>(R.id.fab_complated)
                                        .setVisibility(View.GONE)
                                    view.findViewById<View>(R.id.fab_due)
                                        .setVisibility(View.GONE)
                                    view.findViewById<View>(R.id.fab_lock)
                                        .setVisibility(View.GONE)


                                    linear_connector.setOnClickListener {
                                        onPathWayItemClick.onPathwayConnector(pathway.content!!.connectorNodeId)
                                    }
                                }
                                // Returning here ends binding once the connector panel is set, so
                                // the no-content toast below is skipped for a fully set-up
                                // connector.
                                return
                            }
                        }
                    }
                    // The toast shows while the page is being bound, not on a tap.
                    Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show()
                }
            } else {

                // Without a node id, the panel is shown with whatever message text the layout
                // already holds. The status badges are hidden so the step shows no state.
                linear_connector.visibility = View.VISIBLE

                view.findViewById<View>(R.id.fab_complated).setVisibility(View.GONE)
                view.findViewById<View>(R.id.fab_due).setVisibility(View.GONE)
                view.findViewById<View>(R.id.fab_lock).setVisibility(View.GONE)
            }
        }

    }


}
