/*
 * Binds each step of a learning pathway to one recycled row whose look and actions depend on the
 * step's status and type. The caller fills pathwayList through addItems or addItem.
 * onBindViewHolder then sets the shared header, title, date and status colours, and hands the row
 * to one setLinkItem method chosen by the type string. Those methods decide which of the row's
 * sections (lock, open link, download, video, acceptance, connector) are shown and attach click
 * listeners. The listeners turn taps into OnPathWayItemClick callbacks or start a viewer for a
 * local file. Colours, the company key and the image signature are read from PreferenceHelper on
 * every bind.
 */
package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.createChooserIntent
import com.rensabex.activity.learningportal.getDocumentId
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomCheckbox
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.CustomeLinearLayout
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.safeGlide
import im.delight.android.webview.AdvancedWebView
import java.io.File

/**
 * Needs a Context that can resolve strings, colours and files and start activities, and a callback
 * that receives every user action on a row. Each listener keeps the position it was bound with and
 * reports that position to the callback.
 */
class MultiplePathwayAdapter(
    var context: Context,
    var onPathWayItemClick: OnPathWayItemClick
) : RecyclerView.Adapter<MultiplePathwayAdapter.ItemViewHolder>() {

    /**
     * Backing list for every row. Positions passed to the callback and used by
     * setLinkItemAcceptance index into this same instance.
     */
    var pathwayList: ArrayList<Pathway> = ArrayList()


    /**
     * Looks up every view of item_multi_pathway_layout once per holder. Fields written with !! and
     * fields declared with a non-null type both fail while the holder is created if an id is
     * missing from the layout.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Row sections that the setLinkItem methods show or hide with View.VISIBLE and View.GONE
        // according to the step type and status.
        var linearAcceptance =
            itemView.findViewById<CustomeLinearLayout>(R.id.linear_acceptance)!!
        var linearImage = itemView.findViewById<CustomeLinearLayout>(R.id.linear_image)!!
        var linearLink = itemView.findViewById<CustomeLinearLayout>(R.id.linear_link)!!
        var linearVideo = itemView.findViewById<CustomeLinearLayout>(R.id.linear_video)!!
        var linearDownload = itemView.findViewById<CustomeLinearLayout>(R.id.linear_download)!!


        // Connector button, the two header containers whose background shows the status colour,
        // the footer that gets a stroked border, and the frame that takes acceptance taps.
        var linearConnector: CustomeLinearLayout = itemView.findViewById(R.id.linear_connector)
        var llHeaderMultiplePath: CustomeLinearLayout = itemView.findViewById(R.id.ll_header_mutlipath)
        var llHeaderMultiPlePath2: CustomeLinearLayout = itemView.findViewById(R.id.ll_header_mutlipath_2)
        var llFooterMultiple: CustomeLinearLayout = itemView.findViewById(R.id.ll_footer_mutli)
        var frameAccept: FrameLayout = itemView.findViewById(R.id.frame_accept)
        var cardLink: CardView = itemView.findViewById(R.id.card_link)


        // cvHeader and cvHeader2 are the two header cards swapped by the tap toggle in
        // onBindViewHolder, and cvFooter is collapsed together with the first one.
        var cvHeader: CardView = itemView.findViewById(R.id.cv_header)
        var cvHeader2: CardView = itemView.findViewById(R.id.cv_header_2)
        var cvFooter: CardView = itemView.findViewById(R.id.cv_footer)


        // Checkbox for acceptance steps. Its checked and enabled state is set both in
        // onBindViewHolder and in setLinkItemAcceptance.
        var tvAcceptance = itemView.findViewById<CustomCheckbox>(R.id.tv_acceptance)!!
        var ivLink = itemView.findViewById<ImageView>(R.id.iv_link)!!
        var ivLinkImg = itemView.findViewById<ImageView>(R.id.iv_link_img)!!


        // Target for the local video thumbnail that Glide loads. It is also passed as the view
        // argument of onDownloadContent for movie steps.
        var llVideoView = itemView.findViewById<ImageView>(R.id.ll_videoView)!!
        var ivPlayDownload = itemView.findViewById<ImageView>(R.id.iv_play_download)!!


        var ivDownload = itemView.findViewById<ImageView>(R.id.iv_download)!!
        var cardDownload = itemView.findViewById<CardView>(R.id.card_download)!!
        var tvDownload = itemView.findViewById<CustomTextView>(R.id.tv_download)!!


        // Hidden by setLinkItemPathwayConnector when the step has no description. No other code in
        // this adapter changes it.
        var webView = itemView.findViewById<AdvancedWebView>(R.id.webView)!!


        // Caption of the open or launch button. It is also handed to onWebStepSelected so the
        // callback can work with it.
        var tvBtnTitle = itemView.findViewById<CustomTextView>(R.id.tv_btn_title)!!


        // Each pair (title, title 2 and date, date 2) gets identical text in onBindViewHolder, so
        // switching between the two headers shows the same data.
        var tvTitleFile: CustomTextView = itemView.findViewById(R.id.tv_title_file)
        var tvTitleFile2: CustomTextView = itemView.findViewById(R.id.tv_title_file_2)

        var tvDateFile: CustomTextView = itemView.findViewById(R.id.tv_date_file)
        var tvDateFile2: CustomTextView = itemView.findViewById(R.id.tv_date_file_2)

        var tvFileTitle: CustomTextView = itemView.findViewById(R.id.tv_file_title)
    }

    /**
     * Replaces, and does not insert, the element at position, then asks RecyclerView to rebind
     * only that row. The position must already exist, or the set throws IndexOutOfBoundsException.
     */
    fun addItem(position: Int, pathway: Pathway) {
        pathwayList[position] = pathway
        notifyItemChanged(position, pathwayList.size)
    }

    /**
     * Copies the given steps into the adapter's own list after emptying it. No notify call is made
     * here, so the caller must refresh the adapter afterwards for the rows to change.
     */
    fun addItems(pathwayLists: ArrayList<Pathway>) {
        pathwayList.clear()
        pathwayList.addAll(pathwayLists)
    }

    override fun getItemCount(): Int {
        return pathwayList.size
    }

    /**
     * Scans the whole list without stopping early, so with duplicate ids the last matching step
     * wins. The result is null when no step has this id.
     */
    fun getPathwayFromStepId(stepId: Int): Pathway? {
        var pathway: Pathway? = null
        for (i in 0 until pathwayList.size) {
            if (stepId == pathwayList[i].id) {
                pathway = pathwayList[i]
            }
        }
        return pathway
    }

    /**
     * Same scan as getPathwayFromStepId, returning the last matching index. When no id matches it
     * returns 0, which cannot be told apart from a match on the first row.
     */
    fun getPosition(stepId: Int): Int {
        var position = 0
        for (i in 0 until pathwayList.size) {
            if (stepId == pathwayList[i].id) {
                position = i
            }
        }
        return position
    }

    /**
     * Every row uses the same layout. viewType is ignored, and the type-specific look is applied
     * later during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_multi_pathway_layout, parent, false)
        return ItemViewHolder(view)
    }


    /**
     * Binding order matters: the shared header, title and status styling come first, then the
     * type-specific method adjusts sections and listeners. For example, a step with content_status
     * "Completed" and type "LINKITEM_DOCUMENT" gets green headers, a locked checkbox, and then the
     * document open or download actions.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val pathway = pathwayList[position]

        // Only a non-null status_date is formatted. When it is null, both date views keep whatever
        // text they had from an earlier binding of this holder.
        if (pathway.status_date != null) {

            holder.tvDateFile.text = DateTimeUtil.getServerDateToAppDateMutlipath(pathway.status_date!!)
            holder.tvDateFile2.text = DateTimeUtil.getServerDateToAppDateMutlipath(pathway.status_date!!)
        }

        // Both title views always get the step title, even when only one header card is visible.
        holder.tvTitleFile.text = pathway.title
        holder.tvTitleFile2.text = pathway.title

        // The sub-title is shown only for a non-null, non-empty descriptionHeader. Otherwise it is
        // removed from layout with GONE.
        if (pathway.descriptionHeader != null && !pathway.descriptionHeader.equals("", ignoreCase = false)) {

            holder.tvFileTitle.visibility = View.VISIBLE
            holder.tvFileTitle.text = pathway.descriptionHeader.toString()
        } else {

            holder.tvFileTitle.visibility = View.GONE
        }

        // Tapping the first header collapses the footer and swaps in the second header. Tapping
        // the second header restores both. The state lives only in the views and is not stored in
        // the Pathway, so a bound row starts expanded.
        holder.cvFooter.visibility = View.VISIBLE
        holder.cvHeader.visibility = View.VISIBLE
        holder.cvHeader2.visibility = View.GONE
        holder.cvHeader.setOnClickListener {
            holder.cvFooter.visibility = View.GONE
            holder.cvHeader2.visibility = View.VISIBLE
            holder.cvHeader.visibility = View.GONE
        }
        holder.cvHeader2.setOnClickListener {
            holder.cvFooter.visibility = View.VISIBLE
            holder.cvHeader.visibility = View.VISIBLE
            holder.cvHeader2.visibility = View.GONE
        }
        // Status matching here is case-sensitive, so "success" gets no colour. This first check
        // stands alone, while "Completed", "Failed" and "None" form one chain. Any other status
        // leaves the colours from an earlier binding.
        if (pathway.content_status.equals("Success", ignoreCase = false)) {
            val step_Status = pathway.content_status
            val step_type = pathway.stepTypeStatus
            val step_id = pathway.id

            // Green for a successful step: both header variants are painted so the colour survives
            // the header toggle.
            holder.llHeaderMultiplePath.setBackgroundColor(Color.parseColor("#5cb85c"))
            holder.llHeaderMultiPlePath2.setBackgroundColor(Color.parseColor("#5cb85c"))

            // A fresh drawable per bind gives the footer rounded corners of radius 10 px and an 8
            // px green border, replacing any earlier footer background.
            val drawable = GradientDrawable()
            drawable.cornerRadius = 10f
            drawable.setStroke(8, Color.parseColor("#5cb85c"))
            holder.llFooterMultiple.background =drawable

        }
        if (pathway.content_status.equals("Completed", ignoreCase = false)) {

            val step_Status = pathway.content_status
            val step_type = pathway.stepTypeStatus
            val step_id = pathway.id

            holder.llHeaderMultiplePath.setBackgroundColor(Color.parseColor("#5cb85c"))
            holder.llHeaderMultiPlePath2.setBackgroundColor(Color.parseColor("#5cb85c"))

            val drawable = GradientDrawable()
            drawable.cornerRadius = 10f
            drawable.setStroke(8, Color.parseColor("#5cb85c"))
            holder.llFooterMultiple.background =drawable


        }else if (pathway.content_status.equals("Failed", ignoreCase = false)) {

            val step_Status = pathway.content_status

            // Red for a failed step. The footer border here is 9 px wide, not 8.
            holder.llHeaderMultiplePath.setBackgroundColor(Color.parseColor("#d71d24"))
            holder.llHeaderMultiPlePath2.setBackgroundColor(Color.parseColor("#d71d24"))

            val drawable = GradientDrawable()
            drawable.cornerRadius = 10f
            drawable.setStroke(9, Color.parseColor("#d71d24"))
            holder.llFooterMultiple.background =drawable


        }
        else if (pathway.content_status.equals("None", ignoreCase = false)) {

            val step_Status = pathway.content_status

            // Orange for a step with status "None", using the same 8 px border as the green case.
            holder.llHeaderMultiplePath.setBackgroundColor(Color.parseColor("#f37021"))
            holder.llHeaderMultiPlePath2.setBackgroundColor(Color.parseColor("#f37021"))

            val drawable = GradientDrawable()
            drawable.cornerRadius = 10f
            drawable.setStroke(8, Color.parseColor("#f37021"))
            holder.llFooterMultiple.background =drawable


        }


        // Unlike the colour chain, this check ignores case. A completed step shows a ticked
        // checkbox that can no longer be changed, and setLinkItemAcceptance leaves this state
        // untouched for "Completed".
        if (pathwayList[position].content_status.equals("Completed", ignoreCase = true)) {
            holder.tvAcceptance.isChecked = true
            holder.tvAcceptance.isEnabled = false
            holder.frameAccept.isClickable = false
            holder.frameAccept.isEnabled = false
        }

        // The acceptance section is hidden first. Only setLinkItemAcceptance makes it visible
        // again, so no other type shows a stale checkbox from a recycled row.
        holder.linearAcceptance.visibility = View.GONE
        // A null type gets only the shared styling above. Otherwise type names are compared
        // ignoring case, and the first matching branch wins.
        if (pathway.type != null) {
            // Acceptance receives the whole list rather than the single step, because its dialog
            // reads the element at click time.
            if (pathway.type!!.equals("LINKITEM_ACCEPTANCE", ignoreCase = true)) {
                setLinkItemAcceptance(pathwayList, holder, position)
            } else if (pathway.type!!.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                setLinkItemSystemMovie(pathway, holder, position)
            } else if (pathway.type!!.equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
                setLinkItemZipFolder(pathway, holder, position)
            } else if (pathway.type!!.equals("LINKITEM_LEARNINGGUIDE", ignoreCase = true)) {
                setLinkItemLearningGuide(pathway, holder, position)
            } else if (pathway.type!!.equals("LINKITEM_DOCUMENT", ignoreCase = true) ||
                pathway.type!!.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)
            ) {
                setLinkItemDocument(pathway, holder, position)
            } else if (pathway.type!!.equals("LINKITEM_COMMENT", ignoreCase = true) ||
                pathway.type!!.equals("LINKITEM_PRACTICAL_ASSESSMENT", ignoreCase = true)
            ) {
                // No Definition
            } else if (pathway.type!!.equals("LINKITEM_PATHWAY_CONNECTOR", ignoreCase = true)) {
                setLinkItemPathwayConnector(pathway, holder)
            } else {
                // Any type not named above, such as workshops or online assessments, is handled
                // through the generic redirect handling.
                setOtherSteps(pathway, holder, position)
            }
        }
    }

    /**
     * For an unlocked learning guide with a learningGuideId, the row offers an open action when
     * file_url names a local file. Without that file it offers a size label and a download action.
     * A locked guide gets only the lock image.
     */
    @SuppressLint("SetTextI18n")
    private fun setLinkItemLearningGuide(pathway: Pathway, holder: ItemViewHolder, position: Int) {
        // A locked learning guide shows only the lock icon in the link row. Earlier click handlers
        // are cleared.
        if (pathway.content_status.equals("Lock", ignoreCase = true)) {
            holder.linearLink!!.visibility = View.VISIBLE
            holder.ivLinkImg!!.setImageResource(R.drawable.lock_big)
            holder.cardLink!!.setOnClickListener(null)
            holder.ivLink!!.setOnClickListener(null)
        } else {

            // Color.parseColor throws IllegalArgumentException if the stored primary colour is not
            // a valid colour string, and the !! calls throw if the preference or colour is
            // missing.
            holder.cardLink!!.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            holder.tvBtnTitle!!.text = context.getString(R.string.open)
            holder.ivLinkImg!!.setImageResource(R.drawable.ic_document)


            //Download Item
            holder.cardDownload!!.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            // The download icon is fetched from the company image path ending in "/step-download".
            // The ObjectKey signature makes Glide treat a changed imageSignature as a new image
            // instead of reusing the cached one.
            safeGlide(context).load(
                Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                    .companyKey + "/step-download"
            )
                .apply(
                    RequestOptions()
                        .signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString()))
                )
                .into(holder.ivDownload)
            holder.linearDownload!!.visibility = View.GONE


            if (!pathway.content_status.equals("Lock", ignoreCase = true)) {
                // Nothing about links or downloads is set when content or learningGuideId is null,
                // so those sections keep their earlier state.
                if (pathway.content != null && pathway.content!!.learningGuideId != null) {

                    // A non-empty file_url means the guide is already on the device, so the row
                    // shows the open action. An empty file_url switches to the download branch
                    // below.
                    if (!TextUtils.isEmpty(pathway.file_url)) {
                        holder.linearLink!!.visibility = View.VISIBLE
                        safeGlide(context).load(
                            Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                                .companyKey + "/step-document"
                        ).apply(
                            RequestOptions().signature(
                                ObjectKey(
                                    PreferenceHelper.getInstance()!!.imageSignature.toString()
                                )
                            )
                        )
                            .into(holder.ivLink)

                        // The file path is resolved again at tap time from the current pathway
                        // object, so a file_url changed after binding is what gets opened.
                        holder.cardLink!!.setOnClickListener {

                            // Open Document Link From File
                            val file =
                                File(context.getExternalFilesDir(null), pathway.file_url!!)
                            // The authority must equal the package name plus ".provider" as
                            // declared for the app's FileProvider. getUriForFile throws
                            // IllegalArgumentException for a file outside the provider's
                            // configured paths.
                            val uri = FileProvider.getUriForFile(
                                context,
                                context.applicationContext.packageName + ".provider",
                                file
                            )
                            // Some extensions get a fixed MIME type. For example, "pptx" is sent
                            // as "application/vnd.ms-powerpoint" and "docx" as
                            // "application/msword". Any other extension uses the type stored in
                            // learningGuideType.
                            val shareIntent: Intent = Intent(Intent.ACTION_VIEW)
                            if (pathway.content!!.learningGuideExtention.equals(
                                    "ppt",
                                    ignoreCase = true
                                )
                            ) {
                                shareIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                            } else if (pathway.content!!.learningGuideExtention.equals(
                                    "pptx",
                                    ignoreCase = true
                                )
                            ) {
                                shareIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                            } else if (pathway.content!!.learningGuideExtention.equals(
                                    "docx",
                                    ignoreCase = true
                                )
                            ) {
                                shareIntent.setDataAndType(uri, "application/msword")
                            } else {
                                shareIntent.setDataAndType(uri, pathway.content!!.learningGuideType)
                            }
                            // The chooser is built by createChooserIntent from the view intent,
                            // the no-history and read-permission flags, and the title "Open File".
                            val applications = createChooserIntent(
                                shareIntent,
                                Intent.FLAG_ACTIVITY_NO_HISTORY,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                shareIntent,
                                "Open File"
                            )
                            // NEW_TASK is needed because context may not be an Activity. Starting
                            // an activity from a non-Activity context without it throws.
                            applications.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The step is reported complete before the viewer starts. If no
                            // installed app can handle the intent, the ActivityNotFoundException
                            // is swallowed, but the completion has already been sent.
                            try {
                                onPathWayItemClick.onStepCompleted(pathway, position)
                                context.startActivity(applications)
                            } catch (ex: ActivityNotFoundException) {
                            }
                        }
                        // The icon repeats the card's open logic with its own file_url check, so
                        // tapping either one opens the file and reports completion.
                        holder.ivLink!!.setOnClickListener {
                            if (!TextUtils.isEmpty(pathway.file_url)) {
                                val file =
                                    File(context.getExternalFilesDir(null), pathway.file_url!!)
                                val uri = FileProvider.getUriForFile(
                                    context,
                                    context.applicationContext.packageName + ".provider",
                                    file
                                )
                                val shareIntent = Intent(Intent.ACTION_VIEW)
                                if (pathway.content!!.learningGuideExtention.equals("ppt", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.learningGuideExtention.equals("pptx", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.learningGuideExtention.equals("docx", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/msword")
                                } else {
                                    shareIntent.setDataAndType(uri, pathway.content!!.learningGuideType)
                                }
                                val applications = createChooserIntent(
                                    shareIntent,
                                    Intent.FLAG_ACTIVITY_NO_HISTORY,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                    shareIntent,
                                    "Open File"
                                )
                                applications.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    onPathWayItemClick.onStepCompleted(pathway, position)
                                    context.startActivity(applications)
                                } catch (ex: ActivityNotFoundException) {
                                }
                            }
                        }
                    } else {
                        // Without a local file the open row is hidden and the download row is
                        // shown with the size of the remote content.
                        holder.linearLink!!.visibility = View.GONE
                        holder.linearDownload!!.visibility = View.VISIBLE
                        // The size is parsed from the text of contentSize, so a value whose text
                        // is not a whole number makes toLong throw NumberFormatException. The
                        // division by 1024 is integer division before conversion to Double.
                        val contentSize =
                            (pathway.content!!.contentSize.toString().toLong() / 1024).toDouble()
                        // Unit choice, worked: 5,242,880 bytes gives 5120 KB and 5.0 MB, which
                        // shows MB. 1,536 bytes gives 1 KB after the integer division and shows
                        // KB. 500 bytes gives 0 KB and falls to the raw byte count.
                        val megabyte = contentSize / 1024.toDouble()
                        if (megabyte >= 1.0) {
                            holder.tvDownload!!.text = "Size : " + Constant.round(
                                megabyte,
                                2
                            ) + " MB"
                        } else if (contentSize >= 1.0) {
                            holder.tvDownload!!.text = "Size : " + Constant.round(
                                contentSize,
                                2
                            ) + " KB"
                        } else {
                            holder.tvDownload!!.text =
                                "Size : " + pathway.content!!.contentSize + " B"
                        }
                        // The icon and the card start the same download and pass the tapped view
                        // to the callback. The guard repeats the bind-time checks against the
                        // pathway as it is at tap time.
                        holder.ivDownload!!.setOnClickListener { view ->
                            if (pathway.content != null && pathway.content!!.learningGuideId != null) {
                                onPathWayItemClick.onDownloadContent(pathway, position, view)
                            }
                        }
                        holder.cardDownload!!.setOnClickListener { view ->
                            if (pathway.content != null && pathway.content!!.learningGuideId != null) {
                                onPathWayItemClick.onDownloadContent(pathway, position, view)
                            }
                        }
                    }
                }
            } else {
                holder.linearLink!!.visibility = View.VISIBLE
                holder.ivLink!!.setImageResource(R.drawable.lock_big)
            }
        }
    }

    /**
     * Works like the learning-guide binder, but the document id comes from getDocumentId and the
     * MIME type from documentExtention and documentType. The open card additionally handles
     * documents with no extension or a pdf extension.
     */
    @SuppressLint("SetTextI18n")
    private fun setLinkItemDocument(pathway: Pathway, holder: ItemViewHolder, position: Int) {
        // Locked documents only show the lock image in the link row and get no new listeners.
        if (pathway.content_status.equals("Lock", ignoreCase = true)) {
            holder.linearLink!!.visibility = View.VISIBLE
            holder.ivLinkImg!!.setImageResource(R.drawable.lock_big)
        } else {

            //Download Item
            holder.cardDownload!!.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            // The download icon is loaded for every unlocked document, though the download row
            // stays hidden until the no-file branch below shows it.
            safeGlide(context).load(
                Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                    .companyKey + "/step-download"
            )
                .apply(
                    RequestOptions()
                        .signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString()))
                )
                .into(holder.ivDownload)

            holder.linearDownload!!.visibility = View.GONE


            //Open Item
            holder.cardLink!!.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            holder.tvBtnTitle!!.text = context.getString(R.string.open)
            holder.ivLinkImg!!.setImageResource(R.drawable.ic_document)

            if (!pathway.content_status.equals("Lock", ignoreCase = true)) {
                // Both content and a non-null id from getDocumentId are required before any open
                // or download action is set up.
                if (pathway.content != null && getDocumentId(
                        pathway
                    ) != null
                ) {
                    // A non-empty file_url means the document is stored locally and can be opened.
                    // An empty one leads to the download branch.
                    if (!TextUtils.isEmpty(pathway.file_url)) {
                        holder.linearLink!!.visibility = View.VISIBLE
                        safeGlide(context).load(
                            Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                                .companyKey + "/step-document"
                        ).apply(
                            RequestOptions().signature(
                                ObjectKey(
                                    PreferenceHelper.getInstance()!!.imageSignature.toString()
                                )
                            )
                        )
                            .into(holder.ivLink)

                        // The card listener resolves the file at tap time and picks the MIME type
                        // from documentExtention before launching the chooser.
                        holder.cardLink!!.setOnClickListener {
                            if (!TextUtils.isEmpty(pathway.file_url)) {
                                val file =
                                    File(context.getExternalFilesDir(null), pathway.file_url!!)
                                val uri = FileProvider.getUriForFile(
                                    context,
                                    context.applicationContext.packageName + ".provider",
                                    file
                                )
                                val shareIntent = Intent(Intent.ACTION_VIEW)
                                // ppt and pptx share the PowerPoint MIME type, and docx is sent as
                                // "application/msword".
                                if (pathway.content!!.documentExtention.equals("ppt", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.documentExtention.equals("pptx", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.documentExtention.equals("docx", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/msword")
                                } else if (pathway.content!!.documentExtention.equals("", ignoreCase = true)) {
                                    // No extension: a file name ending in "." is opened as its ".pdf" counterpart
                                    val pdfUri: Uri
                                    // A path ending in a bare dot gets "pdf" appended. For
                                    // example, ".../Report." is opened as ".../Report.pdf", and
                                    // the intent is always typed "application/pdf" in this branch.
                                    if (file.toString().endsWith(".")) {
                                        val pdfPath = file.toString() + "pdf"
                                        pdfUri = FileProvider.getUriForFile(
                                            context,
                                            context.applicationContext.packageName + ".provider",
                                            File(pdfPath)
                                        )
                                    } else {
                                        pdfUri = FileProvider.getUriForFile(
                                            context,
                                            context.applicationContext.packageName + ".provider",
                                            file
                                        )
                                    }
                                    shareIntent.setDataAndType(pdfUri, "application/pdf")
                                } else if (pathway.content!!.documentExtention.equals("pdf", ignoreCase = true)) {
                                    // A pdf extension rebuilds the same content URI from the
                                    // unchanged file and uses the stored documentType rather than
                                    // a fixed PDF type.
                                    val pdfUri = FileProvider.getUriForFile(
                                        context,
                                        context.applicationContext.packageName + ".provider",
                                        file
                                    )
                                    shareIntent.setDataAndType(pdfUri, pathway.content!!.documentType)
                                } else {
                                    shareIntent.setDataAndType(uri, pathway.content!!.documentType)
                                }
                                // The completion report and launch below follow the same order and
                                // error handling as the learning-guide card.
                                val applications = createChooserIntent(
                                    shareIntent,
                                    Intent.FLAG_ACTIVITY_NO_HISTORY,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                    shareIntent,
                                    "Open File"
                                )
                                applications.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    onPathWayItemClick.onStepCompleted(pathway, position)
                                    context.startActivity(applications)
                                } catch (ex: ActivityNotFoundException) {
                                }
                            }
                        }
                        // Unlike the card listener, this one has no branch for an empty or pdf
                        // extension. Those extensions fall through to documentType with the
                        // original URI.
                        holder.ivLink!!.setOnClickListener {
                            if (!TextUtils.isEmpty(pathway.file_url)) {
                                val file =
                                    File(context.getExternalFilesDir(null), pathway.file_url!!)
                                val uri = FileProvider.getUriForFile(
                                    context,
                                    context.applicationContext.packageName + ".provider",
                                    file
                                )
                                val shareIntent = Intent(Intent.ACTION_VIEW)
                                if (pathway.content!!.documentExtention.equals("ppt", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.documentExtention.equals("pptx", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                                } else if (pathway.content!!.documentExtention.equals("docx", ignoreCase = true)) {
                                    shareIntent.setDataAndType(uri, "application/msword")
                                } else {
                                    shareIntent.setDataAndType(uri, pathway.content!!.documentType)
                                }
                                val applications = createChooserIntent(
                                    shareIntent,
                                    Intent.FLAG_ACTIVITY_NO_HISTORY,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                                    shareIntent,
                                    "Open File"
                                )
                                applications.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    onPathWayItemClick.onStepCompleted(pathway, position)
                                    context.startActivity(applications)
                                } catch (ex: ActivityNotFoundException) {
                                }
                            }
                        }


                    } else {
                        // Without a local file the row switches to the download section. The size
                        // text follows the same KB and MB rules as the learning-guide binder.
                        holder.linearLink!!.visibility = View.GONE
                        holder.linearDownload!!.visibility = View.VISIBLE
                        val contentSize =
                            (pathway.content!!.contentSize.toString().toLong() / 1024).toDouble()
                        val megabyte = contentSize / 1024.toDouble()
                        if (megabyte >= 1.0) {
                            holder.tvDownload!!.text = "Size : " + Constant.round(
                                megabyte,
                                2
                            ) + " MB"
                        } else if (contentSize >= 1.0) {
                            holder.tvDownload!!.text = "Size : " + Constant.round(
                                contentSize,
                                2
                            ) + " KB"
                        } else {
                            holder.tvDownload!!.text =
                                "Size : " + pathway.content!!.contentSize + " B"
                        }
                        holder.ivDownload!!.setOnClickListener { view ->
                            if (pathway.content != null && getDocumentId(pathway) != null) {
                                onPathWayItemClick.onDownloadContent(pathway, position, view)
                            }
                        }
                        holder.cardDownload!!.setOnClickListener { view ->
                            if (pathway.content != null && getDocumentId(pathway) != null) {
                                onPathWayItemClick.onDownloadContent(pathway, position, view)
                            }
                        }
                    }
                }
            } else {
                holder.linearLink!!.visibility = View.VISIBLE
                holder.ivLink!!.setImageResource(R.drawable.lock_big)
            }
        }
    }

    /**
     * Shows a button that takes the user to another pathway node when the step is unlocked and
     * links are configured. enableLink decides whether the button reacts to taps.
     */
    private fun setLinkItemPathwayConnector(pathway: Pathway, holder: ItemViewHolder) {
        // The web view is only hidden here, for an empty description. A non-empty description
        // leaves its visibility as the layout or an earlier binding set it.
        if (TextUtils.isEmpty(pathway.description)) {
            holder.webView!!.visibility = View.GONE
        }
        // A locked connector shows the lock image through ivLink, not ivLinkImg as most other
        // binders use.
        if (pathway.content_status.equals("Lock", ignoreCase = true)) {
            holder.linearLink!!.visibility = View.VISIBLE
            holder.ivLink!!.setImageResource(R.drawable.lock_big)
        } else {
            // All four values must be present: content with a non-empty connectorNodeId,
            // userContent, and a non-null enableLink. Otherwise the connector section is left
            // untouched.
            if (pathway.content != null &&
                !TextUtils.isEmpty(pathway.content!!.connectorNodeId) &&
                pathway.userContent != null &&
                pathway.userContent!!.enableLink != null
            ) {
                if (pathway.content != null && !TextUtils.isEmpty(pathway.content!!.connectorNodeId)) {
                    // With links disabled the connector is still shown, but its listener is
                    // cleared so a recycled row cannot keep a tap handler from another step.
                    if (pathway.userContent!!.enableLink == false) {
                        holder.linearConnector!!.visibility = View.VISIBLE
                        holder.linearConnector!!.setOnClickListener(null)
                    } else {
                        // The node id is read from content at tap time and passed to the callback.
                        holder.linearConnector!!.visibility = View.VISIBLE
                        holder.linearConnector!!.setOnClickListener {
                            onPathWayItemClick.onPathwayConnector(pathway.content!!.connectorNodeId)
                        }
                    }
                } else {
                    Constant.showtoast(context, context.getString(R.string.no_content))
                }
            }
        }
    }


    /**
     * Shows a confirmation checkbox for an unlocked step. Accepting asks for confirmation in a
     * dialog, then locks the checkbox and reports completion.
     */
    private fun setLinkItemAcceptance(
        list: ArrayList<Pathway>,
        holder: ItemViewHolder,
        position: Int
    ) {
        // A locked acceptance step shows only the lock image. The acceptance section stays hidden
        // because onBindViewHolder hid it.
        if (list[position].content_status.equals("Lock", ignoreCase = true)) {
            holder.linearLink.visibility = View.VISIBLE
            holder.ivLinkImg.setImageResource(R.drawable.lock_big)
        } else {
            holder.linearAcceptance.visibility = View.VISIBLE
            // The statement from the step's content is used when present. Otherwise the default
            // "accept" string is shown.
            if (list[position].content != null && list[position].content?.statement != null) {
                holder.tvAcceptance.text = list[position].content?.statement
            } else {
                holder.tvAcceptance.setText(R.string.i_accept)
            }
            // Success locks the checkbox as ticked. A "Completed" status is skipped here because
            // onBindViewHolder has already locked it, and every other status resets the checkbox
            // to unticked and tappable.
            if (list[position].content_status.equals("Success", ignoreCase = true)) {
                holder.tvAcceptance.isChecked = true
                holder.tvAcceptance.isEnabled = false
                holder.frameAccept.isClickable = false
                holder.frameAccept.isEnabled = false
            } else if (!list[position].content_status.equals("Completed", ignoreCase = true)) {
                // The reset is needed for recycled holders, which may still carry the ticked,
                // disabled state of a different step.
                holder.tvAcceptance.isChecked = false
                holder.tvAcceptance.isEnabled = true
                holder.frameAccept.isClickable = true
                holder.frameAccept.isEnabled = true
            }
            // A disabled frameAccept does not deliver clicks, so this listener only fires for
            // steps that are still open.
            holder.frameAccept.setOnClickListener {
                var acceptMsg = context.getString(R.string.step_confirmation)
                // A server-provided confirmation text overrides the default when the schema
                // settings table has an entry under this key.
                if (SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!.getSchemaSettings(
                        "usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo"
                    ) != null
                ) {
                    // The stored text contains literal backslash-n pairs, which are turned into
                    // real line breaks before display.
                    acceptMsg = SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                        .getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo")!!
                        .replace("\\n", "\n")
                }
                // The negative button only closes the dialog. Only the positive button changes
                // state.
                val dialog = MaterialDialog(context)
                    .message(text = acceptMsg)
                    .positiveButton(
                        res = R.string.accept,
                        click = ({
                            // The checkbox is locked in the UI right away, without waiting for the
                            // callback, so a second tap cannot reopen the dialog.
                            holder.tvAcceptance.isChecked = true
                            holder.frameAccept.isClickable = false
                            holder.tvAcceptance.isEnabled = false
                            holder.frameAccept.isEnabled = false
                            // The step is read from the list at click time, so if addItem replaced
                            // that position after binding, the replacement is what gets reported.
                            onPathWayItemClick.onStepCompleted(list[position], position)
                        })
                    )
                    .negativeButton(res = R.string.cancel)
                dialog.show()

                // The button colours are applied after show(), the positive one in the company
                // primary colour and the negative one in black54.
                dialog.getActionButton(WhichButton.POSITIVE).setTextColor(
                    Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!)
                )

                dialog.getActionButton(WhichButton.NEGATIVE).setTextColor(
                    context.getColor(
                        R.color.black54
                    )
                )
            }
        }
    }

    /**
     * Shows the video section for an unlocked movie step. A local file gets a thumbnail and a play
     * action, and a missing file gets a size label and download actions.
     */
    @SuppressLint("SetTextI18n")
    private fun setLinkItemSystemMovie(pathway: Pathway, holder: ItemViewHolder, position: Int) {
        // Manage Visibility
        if (pathway.content_status.equals("Lock", ignoreCase = true)) {
            holder.linearLink!!.visibility = View.VISIBLE
            holder.ivLinkImg!!.setImageResource(R.drawable.lock_big)
        } else {

            // The video section is made visible before the file check, so it also appears, without
            // a thumbnail update, while the file is not yet downloaded.
            holder.linearVideo!!.visibility = View.VISIBLE
            //Download Item
            holder.cardDownload!!.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            safeGlide(context).load(
                Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                    .companyKey + "/step-download"
            )
                .apply(
                    RequestOptions()
                        .signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString()))
                )
                .into(holder.ivDownload)

            holder.linearDownload!!.visibility = View.GONE

            // A non-empty file_url names a video already stored in the app's external files
            // directory.
            if (!TextUtils.isEmpty(pathway.file_url)) {

                // Manage Item Click
                val file =
                    File(context.getExternalFilesDir(null), pathway.file_url!!)
                val imgVideoStr = "file://$file"
                holder.ivPlayDownload!!.setImageResource(R.drawable.play)
                safeGlide(context).load(Uri.parse(imgVideoStr))
                    .into(holder.llVideoView)
                // Tapping the video section asks the callback to play the step.
                holder.linearVideo!!.setOnClickListener { view ->
                    if (!TextUtils.isEmpty(imgVideoStr)) {
                        onPathWayItemClick.onVedioClick(pathway, position)
                    } else if (pathway.content != null && !TextUtils.isEmpty(pathway.content!!.contentUrl)) {
                        onPathWayItemClick.onDownloadContent(pathway, position, view)
                    }
                }

            } else {
                // Without a local file the download row shows the remote size, using the same
                // byte, KB and MB thresholds as the other binders.
                holder.linearDownload!!.visibility = View.VISIBLE
                val contentSize =
                    (pathway.content!!.contentSize.toString().toLong() / 1024).toDouble()
                val megabyte = contentSize / 1024.toDouble()
                if (megabyte >= 1.0) {
                    holder.tvDownload!!.text = "Size : " + Constant.round(
                        megabyte,
                        2
                    ) + " MB"
                } else if (contentSize >= 1.0) {
                    holder.tvDownload!!.text = "Size : " + Constant.round(
                        contentSize,
                        2
                    ) + " KB"
                } else {
                    holder.tvDownload!!.text = "Size : " + pathway.content!!.contentSize + " B"
                }
                // Both download triggers need a non-empty contentUrl and pass llVideoView rather
                // than the tapped view to the callback.
                holder.ivDownload!!.setOnClickListener {
                    if (pathway.content != null && !TextUtils.isEmpty(pathway.content!!.contentUrl)) {
                        onPathWayItemClick.onDownloadContent(pathway, position, holder.llVideoView)
                    }
                }
                holder.cardDownload!!.setOnClickListener {
                    if (pathway.content != null && !TextUtils.isEmpty(pathway.content!!.contentUrl)) {
                        onPathWayItemClick.onDownloadContent(pathway, position, holder.llVideoView)
                    }
                }
            }
        }
    }

    /**
     * Hides every section first, then shows either the lock image, nothing when a warning message
     * is present, an open button for a local copy, or a download card.
     */
    @SuppressLint("SetTextI18n")
    private fun setLinkItemZipFolder(pathway: Pathway, holder: ItemViewHolder, position: Int) {
        //Clear All Visibility
        holder.linearImage!!.visibility = View.GONE
        holder.linearVideo!!.visibility = View.GONE
        holder.linearDownload!!.visibility = View.GONE
        holder.linearConnector!!.visibility = View.GONE
        holder.cardLink!!.visibility = View.GONE
        holder.linearAcceptance!!.visibility = View.GONE


        // Locked folders show only the lock image, and all other sections stay hidden from the
        // reset above.
        if (pathway.content_status.equals("Lock", ignoreCase = true)) {
            holder.linearLink!!.visibility = View.VISIBLE
            holder.ivLinkImg!!.setImageResource(R.drawable.lock_big)
        } else {

            //Download Item
            holder.cardDownload!!.setCardBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            safeGlide(context).load(
                Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                    .companyKey + "/step-download"
            )
                .apply(
                    RequestOptions()
                        .signature(ObjectKey(PreferenceHelper.getInstance()!!.imageSignature.toString()))
                )
                .into(holder.ivDownload)

            holder.linearDownload!!.visibility = View.GONE

            // Only the download icon image and colour were set above, so with a warning message
            // the row shows no actions.
            if (pathway.content != null && !TextUtils.isEmpty(pathway.content!!.warningMessage)) {
                // A warning message replaces the link and download actions
            } else {
                // A non-empty file_url shows the open button with the "/step-link" icon. Both the
                // card and the icon hand the step to onWebStepSelected.
                if (!TextUtils.isEmpty(pathway.file_url)) {
                    holder.linearLink!!.visibility = View.VISIBLE
                    holder.cardLink!!.visibility = View.VISIBLE
                    holder.ivLink!!.visibility = View.VISIBLE
                    holder.cardLink!!.setCardBackgroundColor(
                        Color.parseColor(
                            PreferenceHelper.getInstance()!!.primaryColor!!
                        )
                    )
                    // The signature ties the cached link icon to imageSignature, as with the
                    // download icon.
                    safeGlide(context).load(
                        Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                            .companyKey + "/step-link"
                    )
                        .apply(
                            RequestOptions().signature(
                                ObjectKey(
                                    PreferenceHelper.getInstance()!!
                                        .imageSignature.toString()
                                )
                            )
                        )
                        .into(holder.ivLink)

                    // The callback receives tvBtnTitle along with the step and its bound position.
                    holder.cardLink!!.setOnClickListener {
                        onPathWayItemClick.onWebStepSelected(pathway, position, holder.tvBtnTitle)
                    }
                    holder.ivLink!!.setOnClickListener {
                        onPathWayItemClick.onWebStepSelected(pathway, position, holder.tvBtnTitle)
                    }

                } else {
                    // Without a local copy the download section shows the remote size using the
                    // shared byte, KB and MB rules.
                    holder.linearDownload!!.visibility = View.VISIBLE
                    val contentSize =
                        (pathway.content!!.contentSize.toString().toLong() / 1024).toDouble()
                    val megabyte = contentSize / 1024.toDouble()
                    if (megabyte >= 1.0) {
                        holder.tvDownload!!.text = "Size : " + Constant.round(
                            megabyte,
                            2
                        ) + " MB"
                    } else if (contentSize >= 1.0) {
                        holder.tvDownload!!.text = "Size : " + Constant.round(
                            contentSize,
                            2
                        ) + " KB"
                    } else {
                        holder.tvDownload!!.text =
                            "Size : " + pathway.content!!.contentSize + " B"
                    }
                    // Only the card starts a download here. The download icon's listener is
                    // cleared in this method.
                    holder.ivDownload!!.setOnClickListener(null)
                    // A download starts only when content is present and contentUrl is not empty.
                    // Otherwise the tap does nothing.
                    holder.cardDownload!!.setOnClickListener { view ->
                        if (pathway.content != null) {
                            if (!TextUtils.isEmpty(pathway.content!!.contentUrl)) {
                                onPathWayItemClick.onDownloadContent(pathway, position, view)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles every type not matched in onBindViewHolder. An unlocked step with a redirect URL
     * gets a launch or open button that routes through openRedirectStep.
     */
    @SuppressLint("SetTextI18n")
    private fun setOtherSteps(pathway: Pathway, holder: ItemViewHolder, position: Int) {
        // Hide the acceptance row
        holder.linearAcceptance!!.visibility = View.GONE
        // The card colour is set before the lock check, so a locked row's card also gets the
        // primary colour even though it is hidden below.
        holder.cardLink!!.setCardBackgroundColor(
            Color.parseColor(
                PreferenceHelper.getInstance()!!.primaryColor!!
            )
        )
        // An unlocked step without userContent or without a redirectUrl gets no link changes at
        // all.
        if (!pathway.content_status.equals("Lock", ignoreCase = true)) {
            // The redirect URL is required here at bind time and is checked again in
            // openRedirectStep at tap time.
            if (pathway.userContent != null && !TextUtils.isEmpty(pathway.userContent!!.redirectUrl)) {
                holder.linearLink!!.visibility = View.VISIBLE
                // Workshops show the launch icon and the "launch" caption next to the "/step-link"
                // image.
                if (pathway.type.equals("LINKITEM_WORKSHOP", ignoreCase = true)) {
                    safeGlide(context).load(
                        Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                            .companyKey + "/step-link"
                    )
                        .apply(
                            RequestOptions().signature(
                                ObjectKey(
                                    PreferenceHelper.getInstance()!!
                                        .imageSignature.toString()
                                )
                            )
                        )
                        .into(holder.ivLink)
                    holder.ivLinkImg!!.setImageResource(R.drawable.ic_launch)
                    holder.tvBtnTitle!!.setText(R.string.launch)
                } else if (pathway.type.equals("LINKITEM_USERMESSAGE", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_ONLINEASSESSMENT", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_WORKSHOP", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_INVOICE", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_QM", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_POE", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_SCORM", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_ADOBECONNECT_RECORDED_SESSION", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_ADOBECONNECT_LIVE_SESSION", ignoreCase = true) ||
                    pathway.type.equals("LINKITEM_CATALOGUE", ignoreCase = true)
                ) {
                    safeGlide(context).load(
                        Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                            .companyKey + "/step-link"
                    )
                        .apply(
                            RequestOptions().signature(
                                ObjectKey(
                                    PreferenceHelper.getInstance()!!
                                        .imageSignature.toString()
                                )
                            )
                        )
                        .into(holder.ivLink)
                    holder.ivLinkImg!!.setImageResource(R.drawable.ic_launch)
                    holder.tvBtnTitle!!.setText(R.string.launch)
                } else {
                    // Other types only get the link image. The caption and the small icon are not
                    // set here, so they keep the layout's values or those from an earlier binding.
                    safeGlide(context).load(
                        Constant.COMPANY_IMAGE_URL + "/" + PreferenceHelper.getInstance()!!
                            .companyKey + "/step-link"
                    )
                        .apply(
                            RequestOptions().signature(
                                ObjectKey(
                                    PreferenceHelper.getInstance()!!
                                        .imageSignature.toString()
                                )
                            )
                        )
                        .into(holder.ivLink)
                }
                // All three views share one handler, so a tap anywhere on the link area behaves
                // the same.
                holder.cardLink!!.visibility = View.VISIBLE
                holder.ivLinkImg!!.setOnClickListener {
                    openRedirectStep(pathway, position, holder)
                }
                holder.ivLink!!.setOnClickListener {
                    openRedirectStep(pathway, position, holder)
                }
                holder.cardLink!!.setOnClickListener {
                    openRedirectStep(pathway, position, holder)
                }
            }
        } else {
            // Locked steps show the lock image and hide the card, which holds the button.
            holder.linearLink!!.visibility = View.VISIBLE
            holder.ivLink!!.setImageResource(R.drawable.lock_big)
            holder.cardLink!!.visibility = View.GONE
        }
    }

    // SCORM steps open in their own viewer, other steps with a redirect URL in the web view
    private fun openRedirectStep(pathway: Pathway, position: Int, holder: ItemViewHolder) {
        // The redirect URL is checked against the pathway as it is at tap time. If it has been
        // cleared since binding, the user gets the "no content" toast instead.
        if (pathway.userContent != null && !TextUtils.isEmpty(pathway.userContent!!.redirectUrl)) {
            // The type comparison ignores case, as in onBindViewHolder, so "linkitem_scorm" also
            // opens the SCORM viewer.
            if (pathway.type.equals("LINKITEM_SCORM", ignoreCase = true)) {
                onPathWayItemClick.onScormSelection(pathway, position)
            } else {
                onPathWayItemClick.onWebStepSelected(pathway, position, holder.tvBtnTitle)
            }
        } else {
            // No navigation happens in this case. The toast is the only feedback.
            Constant.showtoast(context, context.getString(R.string.no_content))
        }
    }
}
