/*
 * Binds a list of Pathway steps into expandable RecyclerView cards, each with a status-coloured
 * header and a body whose controls depend on the step type. onBindViewHolder fills the shared
 * title, date and status styling and resets the expand state and the acceptance checkbox. It then
 * dispatches on the step's type string to one setLINKITEM_ method or to setOtherSteps, which
 * choose between the lock, link, download, video, connector and acceptance sections. User actions
 * are passed to the OnPathWayItemClick listener rather than handled here, and the host feeds
 * changed steps back through addItems or addItem. getPosition and getPathwayFromStepId let the
 * host map a step id back to a row.
 */
package com.rensabex.activity.pathway.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.rensabex.R;
import com.rensabex.SignifyApp;
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick;
import com.rensabex.customview.CustomCheckbox;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;
import com.rensabex.model.pathway.Pathway;
import com.rensabex.preferences.PreferenceHelper;
import com.rensabex.utils.Constant;
import com.rensabex.utils.DateTimeUtil;

import im.delight.android.webview.AdvancedWebView;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps the Context used for Glide loads, string lookups, dialogs and starting viewer activities,
 * along with the listener that receives every step action; all click handlers set during binding
 * call that listener when they fire.
 */
class MutlipathwayAdapter(var context: Context, var onPathWayItemClick: OnPathWayItemClick) :
    RecyclerView.Adapter<MutlipathwayAdapter.ItemViewHolder>() {
    /**
     * Backing list for every row. Adapter positions index straight into it, so it must change only
     * together with a notify call for RecyclerView to stay in step with it.
     */
    var pathwayList: ArrayList<Pathway> = ArrayList()

    var isClicked = false

    /**
     * Inflates the same card layout for every row with attachToRoot false, because RecyclerView
     * attaches the view itself; getItemViewType is not overridden, so there is a single view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_multi_pathway_layout,
            parent,
            false
        )
        return ItemViewHolder(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Reads the step by its bind-time position. Listeners set further down keep that position,
        // so they report the row as it was when it was bound.
        val item = pathwayList[position]
        // When status_date is null, neither date view is written, so the holder keeps whatever
        // date text it already had.
        if (item.status_date != null) {
            // The expanded header and the collapsed header get the same date and title, so the
            // card reads the same whichever header is visible.
            holder.tv_date_file.text =
                DateTimeUtil.getServerDateToAppDateMutlipath(item.status_date!!)
            holder.tv_date_file_2.text =
                DateTimeUtil.getServerDateToAppDateMutlipath(item.status_date!!)
        }
        holder.tv_title_file.text = item.title
        holder.tv_title_file_2.text = item.title
        // The description header is shown only when it is non-null and non-empty; otherwise it is
        // set to GONE so it takes no space.
        if (item.descriptionHeader != null && !(item.descriptionHeader.equals("", false))) {
            holder.tv_file_title.visibility = View.VISIBLE
            holder.tv_file_title.text = item.descriptionHeader.toString()
            item.descriptionHeader

        } else {
            holder.tv_file_title.visibility = View.GONE
        }

        // A bound row starts expanded, with the acceptance section hidden until its step needs it.
        holder.cv_footer.visibility = View.VISIBLE
        holder.cv_header.visibility = View.VISIBLE
        holder.cv_header_2.visibility = View.GONE
        holder.linear_acceptance.visibility = View.GONE

        // Tapping the expanded header collapses the card: the body and first header are hidden and
        // the second header appears. The listeners are set again on every bind, so a recycled
        // holder always acts on the current row.
        holder.cv_header.setOnClickListener {

            holder.cv_footer.visibility = View.GONE
            holder.cv_header_2.visibility = View.VISIBLE
            holder.cv_header.visibility = View.GONE
        }

        // Tapping the collapsed header reverses the collapse, restoring the expanded state that
        // each bind starts from.
        holder.cv_header_2.setOnClickListener {
            holder.cv_footer.visibility = View.VISIBLE
            holder.cv_header.visibility = View.VISIBLE
            holder.cv_header_2.visibility = View.GONE
        }

        // The colour checks compare case-sensitively, while the checkbox check further down
        // ignores case. Success and Completed share one header and border colour.
        if (item.content_status.equals("Success", false) ) {
            item.content_status
            item.stepTypeStatus
            item.id
            // Header design
            holder.ll_header_mutlipath.setBackgroundColor(Color.parseColor("#5cb85c"))
            holder.ll_header_mutlipath_2.setBackgroundColor(Color.parseColor("#5cb85c"))
            // Body design

            val gradientDrawable = GradientDrawable()
            // A new rounded-rectangle drawable is built on every bind, with a 10px corner radius
            // and an 8px stroke in the header colour, so no two rows share a mutable background.
            gradientDrawable.cornerRadius = 10f
            gradientDrawable.setStroke(8, Color.parseColor("#5cb85c"))

            holder.ll_footer_mutli.background = gradientDrawable


        }

        // Completed is tested in its own if after the Success block; Failed and None continue this
        // chain. A status matching none of the four writes no header colour or border, so the
        // holder keeps what it had.
        if (item.content_status.equals("Completed", false) ){
            item.content_status
            item.stepTypeStatus
            item.id
            // Header design
            holder.ll_header_mutlipath.setBackgroundColor(Color.parseColor("#5cb85c"))
            holder.ll_header_mutlipath_2.setBackgroundColor(Color.parseColor("#5cb85c"))
            // Body design

            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 10f
            gradientDrawable.setStroke(8, Color.parseColor("#5cb85c"))

            holder.ll_footer_mutli.background = gradientDrawable
        }
        else if (item.content_status.equals("Failed", false) ){
            item.content_status
            // Header design
            holder.ll_header_mutlipath.setBackgroundColor(Color.parseColor("#d71d24"))
            holder.ll_header_mutlipath_2.setBackgroundColor(Color.parseColor("#d71d24"))
            // Body design

            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 10f
            // The Failed border uses a 9px stroke, one pixel thicker than the border for the other
            // statuses.
            gradientDrawable.setStroke(9, Color.parseColor("#d71d24"))

            holder.ll_footer_mutli.background = gradientDrawable
        }
        else if (item.content_status.equals("None", false)) {
            item.content_status
            // Header design
            holder.ll_header_mutlipath.setBackgroundColor(Color.parseColor("#f37021"))
            holder.ll_header_mutlipath_2.setBackgroundColor(Color.parseColor("#f37021"))
            // Body design

            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 10f
            gradientDrawable.setStroke(8, Color.parseColor("#f37021"))

            holder.ll_footer_mutli.background = gradientDrawable
        }
        // Both branches set every acceptance control explicitly, so a recycled holder never
        // carries a checked or disabled box into another row. A Completed step, in any case, is
        // shown as accepted and locked against further taps.
        if (pathwayList[position].content_status.equals("Completed", true)) {
            holder.tv_acceptance.isChecked = true
            holder.tv_acceptance.isEnabled = false
            holder.frame_accept.isClickable = false
            holder.frame_accept.isEnabled = false
        } else {
            holder.tv_acceptance.isChecked = false
            holder.tv_acceptance.isEnabled = true
            holder.frame_accept.isClickable = true
            holder.frame_accept.isEnabled = true
        }


        // Type-specific setup runs only when type is non-null; a null type leaves the body with
        // just the shared sections set above. Matching ignores case, and the first matching branch
        // wins.
        item.let { pathwayData ->
            pathwayData.type?.let {

                when {
                    it.equals("LINKITEM_ACCEPTANCE", true) -> {
                        // The acceptance step receives the whole list plus the position, not the
                        // item, because its dialog callback reads dataList[position] when the user
                        // confirms.
                        setLINKITEM_ACCEPTANCE(pathwayList, holder, position)
                    }

                    it.equals("LINKITEM_SYSTEMMOVIE", true) -> {
                        setLINKITEM_SYSTEMMOVIE(pathwayData, holder, position)
                    }

                    it.equals("LINKITEM_ZIPFOLDER", true) -> {
                        setLINKITEM_ZIPFOLDER(pathwayData, holder, position)
                    }

                    it.equals("LINKITEM_LEARNINGGUIDE", true) -> {
                        setLINKITEM_LEARNINGGUIDE(pathwayData, holder, position)
                    }

                    it.equals("LINKITEM_DOCUMENT", true) ||
                            it.equals("LINKITEM_SHAREPOINT_DOCUMENT", true) -> {
                        setLINKITEM_DOCUMENT(pathwayData, holder, position)
                    }

                    // Comment and practical-assessment steps get no body controls beyond the
                    // shared header and footer.
                    it.equals("LINKITEM_COMMENT", true) ||
                            it.equals("LINKITEM_PRACTICAL_ASSESSMENT", true) -> {
                    }

                    it.equals("LINKITEM_PATHWAY_CONNECTOR", true) -> {
                        setLINKITEM_PATHWAY_CONNECTOR(pathwayData, holder, position)
                    }

                    else -> {
                        // Every type not matched above reaches setOtherSteps, which decides what
                        // to show from the user content's redirect URL.
                        setOtherSteps(pathwayData, holder, position)
                    }
                }

            }

        }
    }

    /**
     * Shows the lock for locked steps; otherwise shows the acceptance checkbox labelled with the
     * content's statement or the default accept text. A Success step starts checked and disabled.
     * Tapping the frame opens a confirmation dialog whose positive button locks the checkbox and
     * reports the step through onStepCompleted.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setLINKITEM_ACCEPTANCE(
        dataList: ArrayList<Pathway>,
        holder: ItemViewHolder,
        position: Int,
    ) {

        // Lock is compared ignoring case. A locked step shows only the link section with the large
        // lock image and never reaches the checkbox setup.
        if (dataList[position].content_status.equals("Lock", true)) {
            holder.linear_link.visibility = View.VISIBLE
            holder.iv_link_img.setImageResource(R.drawable.lock_big)
        } else {

            holder.linear_acceptance.visibility = View.VISIBLE
            // Null content or a null statement falls back to the i_accept string; a non-null but
            // empty statement is shown as empty text.
            if (dataList[position].content?.statement != null) {

                holder.tv_acceptance.text = dataList[position].content?.statement
            } else {
                holder.tv_acceptance.setText(R.string.i_accept)
            }

            // Only the Success case is added here. Completed was already checked and disabled in
            // onBindViewHolder, and every other status was reset to enabled there.
            if (dataList[position].content_status.equals("Success",true)) {
                holder.tv_acceptance.isChecked = true
                holder.tv_acceptance.isEnabled = false
                holder.frame_accept.isClickable = false
                holder.frame_accept.isEnabled = false
            }
            // The listener is attached even to an accepted step. A disabled frame does not deliver
            // taps, so an accepted step cannot reopen the dialog.
            holder.frame_accept.setOnClickListener {
                val message = context.getString(R.string.step_confirmation)
                // When the app database holds a schema setting under this key, it replaces the
                // default confirmation text. Its literal backslash-n pairs are turned into real
                // line breaks. The lookup runs again on every tap, so a changed setting applies
                // without a rebind.
                var textforMsg = if(SignifyApp.getInstance().appDatabase().schemaSettingsDao()?.getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo") != null){
                    val data = SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!.getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo")!!

                    data.replace("\\n", "\n")

                }else{
                    message
                }
                // The positive button is tinted with the primary colour from preferences. That
                // value must be a string Color.parseColor accepts; otherwise parsing throws when
                // the dialog is built.
                MaterialDialog.Builder(context)
                    .content(textforMsg)
                    .positiveText(R.string.accept)
                    .positiveColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
                    .negativeText(R.string.cancel)
                    .negativeColor(ContextCompat.getColor(context, R.color.black54))
                    .onPositive { dialog: MaterialDialog?, which: DialogAction? ->
                        holder.tv_acceptance.isChecked = true
                        holder.frame_accept.isClickable = false
                        holder.tv_acceptance.isEnabled = false
                        holder.frame_accept.isEnabled = false
                        // The checkbox is updated first and the step is then reported. The step is
                        // read from the list at tap time, using the bind-time position.
                        onPathWayItemClick.onStepCompleted(dataList[position], position)

                    }.show()
            }
        }


    }

    /**
     * Sets up a system movie step. Locked steps show the lock. Otherwise the video section shows a
     * thumbnail of the local file, and tapping it asks the listener to play the video. When no
     * local file_url is known, a download panel with the file size appears instead.
     */
    private fun setLINKITEM_SYSTEMMOVIE(
        item: Pathway,
        holder: ItemViewHolder,
        position: Int,
    ) {

        if (item.content_status.equals("Lock", true)) {
            holder.linear_link.visibility = View.VISIBLE
            holder.iv_link_img.setImageResource(R.drawable.lock_big)
        } else {
            // Video
            holder.linear_video.visibility = View.VISIBLE

            // if download
            holder.card_download.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
            // The download icon is fetched from the company image URL, followed by the domain name
            // and the step-download path. Using the domain name as the Glide signature keys the
            // cache per domain, so switching domain loads a fresh icon rather than a cached one.
            Glide.with(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                .into(holder.iv_download)
            // The download panel starts hidden and is shown only in the branch where no local file
            // is known.
            holder.linear_download.visibility = View.GONE

            // file_url is treated as a path relative to the app-specific external files directory,
            // which is where the local copy is looked up.
            if (!TextUtils.isEmpty(item.file_url)) {

                val localPath = context.getExternalFilesDir(null)
                val file = File(localPath, item.file_url)

                val videoUrl = "file://$file"
                holder.iv_play_download.setImageResource(R.drawable.play)

                Glide.with(context)
                    .load(Uri.parse(videoUrl))
                    .into(holder.ll_videoView)
                // Tapping the video area passes the item and its bind-time position to
                // onVedioClick; playback itself is left to the listener.
                holder.linear_video.setOnClickListener {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        onPathWayItemClick.onVedioClick(item, position)
                    } else {
                        if (item.content != null && !TextUtils.isEmpty(item.content!!.contentUrl)) {
                            onPathWayItemClick.onDownloadContent(item, position, it)
                        }
                    }


                }
            } else {
                holder.linear_download.visibility = View.VISIBLE
                // content and contentSize must both be non-null here, because each is forced with
                // !!. The size goes through toString and toLong, so any numeric value converts.
                val size = item.content!!.contentSize?.toString()?.toLong()
                // size / 1024 is integer division on a Long, so the KB value is truncated before
                // it becomes a Double. For example, 1,572,864 bytes gives 1536.0 KB and 1.5 MB,
                // shown in MB; 2,047 bytes gives 1.0 KB; 500 bytes gives 0 KB and falls through to
                // the raw byte count.
                val text_kb = (size!! / 1024).toDouble()
                val text_mb = text_kb / 1024

                if (text_mb >= 1) {
                    holder.tv_download.text = "Size : ${Constant.round(text_mb, 2)} MB"
                } else if (text_kb >= 1) {
                    holder.tv_download.text = "Size : ${Constant.round(text_kb, 2)} KB"
                } else {
                    holder.tv_download.text = "Size : ${item.content!!.contentSize} B"
                }

                // download file
                holder.iv_download.setOnClickListener {
                    // The icon and its card request the same download, and only when the content
                    // has a non-empty contentUrl. The video thumbnail view is passed along to the
                    // listener.
                    if (item.content != null && !TextUtils.isEmpty(item.content!!.contentUrl)) {
                        onPathWayItemClick.onDownloadContent(
                            item,
                            position,
                            holder.ll_videoView
                        )
                    }
                }
                holder.card_download.setOnClickListener {
                    if (item.content != null && !TextUtils.isEmpty(item.content!!.contentUrl)) {
                        onPathWayItemClick.onDownloadContent(
                            item,
                            position,
                            holder.ll_videoView
                        )
                    }
                }
            }

        }

    }

    /**
     * Sets up a connector step that points to another node by connectorNodeId. The connector
     * button appears only for an unlocked step that has content, a non-empty node id, user content
     * and a non-null enableLink. It reports the node id to onPathwayConnector only when enableLink
     * is true. Locked steps show the lock in the link section instead.
     */
    private fun setLINKITEM_PATHWAY_CONNECTOR(
        item: Pathway,
        holder: ItemViewHolder,
        position: Int,
    ) {


        // The description web view is hidden when the step has no description; this method never
        // makes it visible.
        if (TextUtils.isEmpty(item.description)) {
            holder.webView.visibility = View.GONE
        }


        // Link button connector
        if (!item.content_status.equals("Lock", true)) {

            if (item.content != null) {
                if (!TextUtils.isEmpty(item.content!!.connectorNodeId) && item.userContent != null) {
                    if (item.userContent!!.enableLink != null) {
                        if (item.content == null || TextUtils.isEmpty(item.content!!.connectorNodeId)) {
                            val nocontent = context.getString(R.string.no_content)
                            Constant.showtoast(context, nocontent)
                            return
                        } else if (item.userContent!!.enableLink == false) {
                            // With enableLink false, the connector section is shown but no click
                            // handler is attached here.
                            holder.linear_connector.visibility = View.VISIBLE
                        } else {
                            holder.linear_connector.visibility = View.VISIBLE
                            holder.linear_connector.setOnClickListener {
                                onPathWayItemClick.onPathwayConnector(item.content!!.connectorNodeId)
                                item.content!!.connectorNodeId

                            }
                        }
                    }
                }
            }
        } else {
            // Locked connectors put the lock image on iv_link, whereas the acceptance, movie and
            // zip steps put it on iv_link_img.
            holder.linear_link.visibility = View.VISIBLE
            holder.iv_link.setImageResource(R.drawable.lock_big)
        }
    }

    /**
     * Sets up a zip folder step. After hiding the other body sections, a locked step shows the
     * lock, and a step whose content carries a warning message shows nothing more. A step with a
     * local file_url gets a link card that opens through onWebStepSelected. Any other step gets a
     * download panel with the size.
     */
    private fun setLINKITEM_ZIPFOLDER(
        item: Pathway,
        holder: ItemViewHolder,
        position: Int,
    ) {

        // hide other step first
        holder.linear_image.visibility = View.GONE
        // These sections cover most of what other step types may have turned on, so a recycled
        // holder does not keep showing them for a zip step.
        holder.linear_video.visibility = View.GONE
        holder.linear_download.visibility = View.GONE
        holder.linear_connector.visibility = View.GONE
        holder.card_link.visibility = View.GONE
        holder.linear_acceptance.visibility = View.GONE

        if (item.content_status.equals("Lock", true)) {
            holder.linear_link.visibility = View.VISIBLE
            holder.iv_link_img.setImageResource(R.drawable.lock_big)
        } else {

            // download code
            holder.card_download.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
            Glide.with(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                .into(holder.iv_download)
            holder.linear_download.visibility = View.GONE

            if (item.content != null && !TextUtils.isEmpty(item.content!!.warningMessage)) {
                // a warning message is set: no link or download is shown
            } else {
                // Link File code Zip folder
                if (!TextUtils.isEmpty(item.file_url)) {
                    // The link section, card and icon are all made visible explicitly, because the
                    // card was hidden just above and other types may have hidden the rest.
                    holder.linear_link.visibility = View.VISIBLE
                    holder.card_link.visibility = View.VISIBLE
                    holder.iv_link.visibility = View.VISIBLE
                    holder.card_link.setCardBackgroundColor(
                        Color.parseColor(
                            PreferenceHelper.getInstance()!!.primaryColor
                        )
                    )
                    Glide.with(context)
                        .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-link")
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                        .into(holder.iv_link)
                    // The card and the icon both send the item, the bind-time position and the
                    // button title view to onWebStepSelected.
                    holder.card_link.setOnClickListener {
                        onPathWayItemClick.onWebStepSelected(item,position,holder.tv_btn_title)
                    }
                    holder.iv_link.setOnClickListener {
                        onPathWayItemClick.onWebStepSelected(item,position,holder.tv_btn_title)
                    }
                } else {
                    holder.linear_download.visibility = View.VISIBLE
                    // Size formatting matches the movie step: content and contentSize must be
                    // non-null, and the KB value is truncated by integer division before
                    // conversion.
                    val size = item.content!!.contentSize?.toString()?.toLong()
                    val text_kb = (size!! / 1024).toDouble()
                    val text_mb = text_kb / 1024

                    if (text_mb >= 1) {
                        holder.tv_download.text = "Size : ${Constant.round(text_mb, 2)} MB"
                    } else if (text_kb >= 1) {
                        holder.tv_download.text = "Size : ${Constant.round(text_kb, 2)} KB"
                    } else {
                        holder.tv_download.text = "Size : ${item.content!!.contentSize} B"
                    }

                    // Only the card starts the download for a zip folder, and only when contentUrl
                    // is non-empty; the tapped card itself is passed as the view.
                    holder.card_download.setOnClickListener {
                        item.content?.startupPage
                        if (item.content != null && !TextUtils.isEmpty(item.content!!.contentUrl)) {
                            onPathWayItemClick.onDownloadContent(item, position, it)
                        }
                    }
                }
            }


        }
    }


    /**
     * Sets up a learning guide step. An unlocked guide with a learningGuideId shows an Open link
     * when the file is already local; the link opens the file in an external viewer through a
     * FileProvider URI. When the file is not local, a download panel with the size appears
     * instead. Opening the file reports the step through onStepCompleted before the chooser
     * launches.
     */
    private fun setLINKITEM_LEARNINGGUIDE(
        item: Pathway,
        holder: ItemViewHolder,
        position: Int,
    ) {

        if (item.content_status.equals("Lock", true)) {
            holder.linear_link.visibility = View.VISIBLE
            holder.iv_link_img.setImageResource(R.drawable.lock_big)
        } else {


            // Linking File download
            holder.card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
            // The button title and the document icon are set before the content checks, so they
            // are applied even when no link ends up visible.
            holder.tv_btn_title.text = context.getString(R.string.open)
            holder.iv_link_img.setImageResource(R.drawable.ic_document)
            holder.card_download.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))

            Glide.with(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                .into(holder.iv_download)
            holder.linear_download.visibility = View.GONE

            // Link File code Learning guide
            if (!item.content_status.equals("Lock", true)) {
                // Without content or a learningGuideId, neither the link nor the download panel is
                // shown, and the download panel stays hidden from above.
                if (item.content != null && item.content!!.learningGuideId != null) {
                    if (!TextUtils.isEmpty(item.file_url)) {
                        holder.linear_link.visibility = View.VISIBLE
                        Glide.with(context)
                            .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-document")
                            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                            .into(holder.iv_link)

                        // The card and the icon run the same opening code; only the icon handler
                        // checks file_url again at tap time.
                        holder.card_link.setOnClickListener {


                            // Local share path
                            val localPath = context.getExternalFilesDir(null)
                            // The file must lie in a directory covered by the FileProvider whose
                            // authority is the package name plus .provider; otherwise
                            // getUriForFile throws IllegalArgumentException.
                            val file = File(localPath, item.file_url)
                            val path: Uri = FileProvider.getUriForFile(
                                context,
                                context.applicationContext.packageName + ".provider", file
                            )

                            // Open file
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The MIME type comes from the extension, ignoring case: ppt and pptx
                            // both use the PowerPoint type, docx uses the Word type, and anything
                            // else uses the server-provided learningGuideType.
                            if (item.content!!.learningGuideExtention.equals("ppt", true)) {
                                intent.setDataAndType(
                                    path,
                                    "application/vnd.ms-powerpoint"
                                )
                            } else if (item.content!!.learningGuideExtention.equals("pptx", true)) {
                                intent.setDataAndType(
                                    path,
                                    "application/vnd.ms-powerpoint"
                                )
                            } else if (item.content!!.learningGuideExtention.equals("docx", true)) {
                                intent.setDataAndType(path, "application/msword")

                            }  else {
                                intent.setDataAndType(path, item.content!!.learningGuideType)
                            }
                            // Assigning flags replaces any earlier flags with NO_HISTORY. Read
                            // permission on the content URI is then added, so the chosen viewer
                            // can open a file it does not own.
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // The chooser gets NEW_TASK so it can be started from this context,
                            // which is not required to be an Activity.
                            val intent1 = Intent.createChooser(intent, "Open File")
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // onStepCompleted runs before startActivity, so the step is reported
                            // even when no installed app can open the file;
                            // ActivityNotFoundException is caught and ignored.
                            try {
                                onPathWayItemClick.onStepCompleted(item, position)
                                context.startActivity(intent1)
                            } catch (e: ActivityNotFoundException) {

                            }
                        }
                        holder.iv_link.setOnClickListener {
                            if (!TextUtils.isEmpty(item.file_url)) {

                                // Local share path
                                val localPath = context.getExternalFilesDir(null)
                                val file = File(localPath, item.file_url)
                                val path: Uri = FileProvider.getUriForFile(
                                    context,
                                    context.applicationContext.packageName + ".provider", file
                                )

                                // Open file
                                val intent = Intent(Intent.ACTION_VIEW)
                                if (item.content!!.learningGuideExtention.equals("ppt", true)) {
                                    intent.setDataAndType(
                                        path,
                                        "application/vnd.ms-powerpoint"
                                    )
                                } else if (item.content!!.learningGuideExtention.equals("pptx", true)) {
                                    intent.setDataAndType(
                                        path,
                                        "application/vnd.ms-powerpoint"
                                    )
                                } else if (item.content!!.learningGuideExtention.equals("docx", true)) {
                                    intent.setDataAndType(path, "application/msword")

                                }  else {
                                    intent.setDataAndType(path, item.content!!.learningGuideType)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                val intent1 = Intent.createChooser(intent, "Open File")
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    onPathWayItemClick.onStepCompleted(item, position)
                                    context.startActivity(intent1)
                                } catch (e: ActivityNotFoundException) {

                                }
                            }
                        }

                    } else {
                        // With no local file, the link section is hidden and the download panel is
                        // shown.
                        holder.linear_link.visibility = View.GONE

                        holder.linear_download.visibility = View.VISIBLE
                        // contentSize must be non-null. For example, 3,145,728 bytes becomes 3072
                        // KB and then 3 MB, rounded to two places by Constant.round.
                        val size = item.content!!.contentSize?.toString()?.toLong()
                        val text_kb = (size!! / 1024).toDouble()
                        val text_mb = text_kb / 1024

                        if (text_mb >= 1) {
                            holder.tv_download.text = "Size : ${Constant.round(text_mb, 2)} MB"
                        } else if (text_kb >= 1) {
                            holder.tv_download.text = "Size : ${Constant.round(text_kb, 2)} KB"
                        } else {
                            holder.tv_download.text = "Size : ${item.content!!.contentSize} B"
                        }

                        // download file
                        holder.iv_download.setOnClickListener {
                            // A download is requested only when learningGuideId is set, and the
                            // tapped view is passed on to the listener.
                            if (item.content != null && item.content!!.learningGuideId != null) {
                                onPathWayItemClick.onDownloadContent(item, position, it)
                            }
                        }
                        holder.card_download.setOnClickListener {
                            if (item.content != null && item.content!!.learningGuideId != null) {
                                onPathWayItemClick.onDownloadContent(item, position, it)
                            }
                        }
                    }
                }
            } else {
                holder.linear_link.visibility = View.VISIBLE
                holder.iv_link.setImageResource(R.drawable.lock_big)
            }


        }
    }

    /**
     * Sets up document and SharePoint document steps in the same way as learning guides, but keyed
     * on documentId, documentExtention and documentType. The card handler has two cases the icon
     * handler lacks: an empty extension opens the file as a PDF, and a pdf extension builds its
     * own URI and uses documentType.
     */
    private fun setLINKITEM_DOCUMENT(
        item: Pathway,
        holder: ItemViewHolder,
        position: Int,
    ) {

        if (item.content_status.equals("Lock", true)) {
            holder.linear_link.visibility = View.VISIBLE
            holder.iv_link_img.setImageResource(R.drawable.lock_big)
        } else {


            // Linking File download
            holder.card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
            holder.tv_btn_title.text = context.getString(R.string.open)
            holder.iv_link_img.setImageResource(R.drawable.ic_document)
            holder.card_download.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))

            Glide.with(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-download")
                .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                .into(holder.iv_download)
            holder.linear_download.visibility = View.GONE

            // Link File code Document
            if (!item.content_status.equals("Lock", true)) {
                // Both a content object and a documentId are needed before either the link or the
                // download panel appears.
                if (item.content != null && item.content!!.documentId != null) {
                    if (!TextUtils.isEmpty(item.file_url)) {
                        holder.linear_link.visibility = View.VISIBLE
                        Glide.with(context)
                            .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-document")
                            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                            .into(holder.iv_link)

                        // Opening rechecks file_url at tap time, builds the shared URI and picks
                        // the MIME type from documentExtention, ignoring case.
                        holder.card_link.setOnClickListener {
                            if (!TextUtils.isEmpty(item.file_url)) {

                                // Local share path
                                val localPath = context.getExternalFilesDir(null)
                                val file = File(localPath, item.file_url)
                                val path: Uri = FileProvider.getUriForFile(
                                    context,
                                    context.applicationContext.packageName + ".provider", file
                                )

                                // Open file
                                val intent = Intent(Intent.ACTION_VIEW)
                                if (item.content!!.documentExtention.equals("ppt", true)) {
                                    intent.setDataAndType(
                                        path,
                                        "application/vnd.ms-powerpoint"
                                    )
                                } else if (item.content!!.documentExtention.equals("pptx", true)) {
                                    intent.setDataAndType(
                                        path,
                                        "application/vnd.ms-powerpoint"
                                    )
                                } else if (item.content!!.documentExtention.equals("docx", true)) {
                                    intent.setDataAndType(path, "application/msword")

                                } else  if (item.content!!.documentExtention.equals("", true)) {

                                    // no extension: open as a PDF
                                    val Path = file.toString()
                                    var path_pdf: Uri
                                    // When the local path ends in a dot, pdf is appended, so
                                    // files/report. becomes files/report.pdf and that file is
                                    // shared. Otherwise the file itself is shared.
                                    if(Path.endsWith(".")){
                                        val path_pdf_new = file.toString()+"pdf"
                                        path_pdf = FileProvider.getUriForFile(
                                            context,
                                            context.applicationContext.packageName + ".provider", File(path_pdf_new)
                                        )

                                        path_pdf.toString()

                                    }else{
                                         file.toString()
                                        path_pdf = FileProvider.getUriForFile(
                                            context,
                                            context.applicationContext.packageName + ".provider", file
                                        )

                                        path_pdf.toString()
                                    }
                                    // For an empty extension the MIME type is always
                                    // application/pdf, whatever documentType holds.
                                    intent.setDataAndType(path_pdf,"application/pdf")


                                } else if (item.content!!.documentExtention.equals("pdf", true)) {
                                    file.toString()
                                    val path_pdf: Uri = FileProvider.getUriForFile(
                                        context,
                                        context.applicationContext.packageName + ".provider", file
                                    )
                                    // For pdf, the URI points at the same file as path, and
                                    // documentType supplies the MIME type.
                                    intent.setDataAndType(path_pdf, item.content?.documentType)


                                } else {
                                    intent.setDataAndType(path, item.content!!.documentType)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                val intent1 = Intent.createChooser(intent, "Open File")
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    onPathWayItemClick.onStepCompleted(item, position)
                                    context.startActivity(intent1)
                                } catch (e: ActivityNotFoundException) {

                                }
                            }
                        }
                        // The icon handler maps only ppt, pptx and docx and otherwise falls back
                        // to documentType, so a document with an empty or pdf extension opens
                        // differently here than from the card.
                        holder.iv_link.setOnClickListener {
                            if (!TextUtils.isEmpty(item.file_url)) {

                                // Local share path
                                val localPath = context.getExternalFilesDir(null)
                                val file = File(localPath, item.file_url)
                                val path: Uri = FileProvider.getUriForFile(
                                    context,
                                    context.applicationContext.packageName + ".provider", file
                                )

                                // Open file
                                val intent = Intent(Intent.ACTION_VIEW)
                                if (item.content!!.documentExtention.equals("ppt", true)) {
                                    intent.setDataAndType(
                                        path,
                                        "application/vnd.ms-powerpoint"
                                    )
                                } else if (item.content!!.documentExtention.equals("pptx", true)) {
                                    intent.setDataAndType(
                                        path,
                                        "application/vnd.ms-powerpoint"
                                    )
                                } else if (item.content!!.documentExtention.equals("docx", true)) {
                                    intent.setDataAndType(path, "application/msword")

                                } else {
                                    intent.setDataAndType(path, item.content!!.documentType)
                                }
                                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                val intent1 = Intent.createChooser(intent, "Open File")
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                try {
                                    onPathWayItemClick.onStepCompleted(item, position)
                                    context.startActivity(intent1)
                                } catch (e: ActivityNotFoundException) {

                                }
                            }
                        }

                    } else {
                        holder.linear_link.visibility = View.GONE

                        holder.linear_download.visibility = View.VISIBLE
                        // Same size rules as the other download panels: contentSize must be
                        // non-null, and KB is truncated before MB is derived.
                        val size = item.content!!.contentSize?.toString()?.toLong()
                        val text_kb = (size!! / 1024).toDouble()
                        val text_mb = text_kb / 1024

                        if (text_mb >= 1) {
                            holder.tv_download.text = "Size : ${Constant.round(text_mb, 2)} MB"
                        } else if (text_kb >= 1) {
                            holder.tv_download.text = "Size : ${Constant.round(text_kb, 2)} KB"
                        } else {
                            holder.tv_download.text = "Size : ${item.content!!.contentSize} B"
                        }

                        // download file
                        holder.iv_download.setOnClickListener {
                            // A download request needs documentId, the same condition the link
                            // uses.
                            if (item.content != null && item.content!!.documentId != null) {
                                onPathWayItemClick.onDownloadContent(item, position, it)
                            }
                        }
                        holder.card_download.setOnClickListener {
                            if (item.content != null && item.content!!.documentId != null) {
                                onPathWayItemClick.onDownloadContent(item, position, it)
                            }
                        }
                    }
                }
            } else {
                holder.linear_link.visibility = View.VISIBLE
                holder.iv_link.setImageResource(R.drawable.lock_big)
            }


        }
    }

    /**
     * Handles every remaining type by its redirect URL. An unlocked step whose user content has a
     * non-empty redirectUrl gets a link button whose icon and title depend on the type. Tapping
     * the card, the icon or the icon image sends SCORM steps to onScormSelection and all other
     * types to onWebStepSelected. Locked steps show the lock image and hide the card.
     */
    @SuppressLint("SetTextI18n")
    private fun setOtherSteps(item: Pathway, holder: ItemViewHolder, position: Int) {
        // hide other steps
        holder.linear_acceptance.visibility = View.GONE

        // The card colour is set for every step, locked or not, before the lock check.
        holder.card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
        if (!item.content_status.equals("Lock", true)) {

            // Without user content or a redirect URL, an unlocked step gets no link section here.
            if (item.userContent != null && !TextUtils.isEmpty(item.userContent!!.redirectUrl)) {
                // Link button
                holder.linear_link.visibility = View.VISIBLE
                // type is forced with !!, which holds because this method is reached only through
                // the non-null type branch. Workshop and the listed types get the launch icon and
                // title; any other type loads only the link image and leaves the icon and title as
                // they were.
                if (item.type!!.equals("LINKITEM_WORKSHOP", true)) {
                    Glide.with(context)
                        .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-link")
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                        .into(holder.iv_link)
                    holder.iv_link_img.setImageResource(R.drawable.ic_launch)
                    holder.tv_btn_title.setText(R.string.launch)
                } else if (item.type!!.equals("LINKITEM_USERMESSAGE", true) ||
                    item.type!!.equals("LINKITEM_ONLINEASSESSMENT", true) ||
                    item.type!!.equals("LINKITEM_WORKSHOP", true) ||
                    item.type!!.equals("LINKITEM_INVOICE", true) ||
                    item.type!!.equals("LINKITEM_QM", true) ||
                    item.type!!.equals("LINKITEM_POE", true) ||
                    item.type!!.equals("LINKITEM_SCORM", true) ||
                    item.type!!.equals("LINKITEM_ADOBECONNECT_RECORDED_SESSION", true) ||
                    item.type!!.equals("LINKITEM_ADOBECONNECT_LIVE_SESSION", true) ||
                    item.type!!.equals("LINKITEM_CATALOGUE", true)
                ) {
                    Glide.with(context)
                        .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-link")
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                        .into(holder.iv_link)


                    holder.iv_link_img.setImageResource(R.drawable.ic_launch)
                    holder.tv_btn_title.setText(R.string.launch)
                } else {
                    Glide.with(context)
                        .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.domainName + "/step-link")
                        .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.getInstance()!!.domainName)))
                        .into(holder.iv_link)
                }

                // All three tap targets check the redirect URL again when tapped, so if the item's
                // user content has changed since binding, the tap shows the no_content toast
                // instead of opening anything.
                holder.card_link.visibility = View.VISIBLE
                holder.iv_link_img.setOnClickListener {
                    if (item.userContent != null && !TextUtils.isEmpty(item.userContent!!.redirectUrl)) {

                        // SCORM packages go to their own listener method; every other type opens
                        // as a web step together with the button title view.
                        if (item.type!!.equals("LINKITEM_SCORM", true)) {
                            onPathWayItemClick.onScormSelection(item, position)
                        } else {
                            onPathWayItemClick.onWebStepSelected(item, position,holder.tv_btn_title)

                        }
                    } else {
                        val message = context.getString(R.string.no_content)
                        Constant.showtoast(context, message)
                    }
                }
                holder.iv_link.setOnClickListener {
                    if (item.userContent != null && !TextUtils.isEmpty(item.userContent!!.redirectUrl)) {

                        if (item.type!!.equals("LINKITEM_SCORM", true)) {
                            onPathWayItemClick.onScormSelection(item, position)
                        } else {

                            onPathWayItemClick.onWebStepSelected(item, position,holder.tv_btn_title)
                        }
                    } else {
                        val message = context.getString(R.string.no_content)
                        Constant.showtoast(context, message)
                    }
                }
                holder.card_link.setOnClickListener {
                    if (item.userContent != null && !TextUtils.isEmpty(item.userContent!!.redirectUrl)) {

                        if (item.type!!.equals("LINKITEM_SCORM", true)) {
                            onPathWayItemClick.onScormSelection(item, position)
                        } else {
                            onPathWayItemClick.onWebStepSelected(item, position,holder.tv_btn_title)
                        }
                    } else {
                        val message = context.getString(R.string.no_content)
                        Constant.showtoast(context, message)
                    }
                }
            }
        } else {
            // if step is locked
            holder.linear_link.visibility = View.VISIBLE
            // Locked steps show the lock on iv_link and hide card_link.
            holder.iv_link.setImageResource(R.drawable.lock_big)
            holder.card_link.visibility = View.GONE
        }


    }

    /**
     * The row count is the size of pathwayList, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return pathwayList.size
    }


    /**
     * Replaces the whole list in place while keeping the same ArrayList object; an empty argument
     * clears every row. Passing pathwayList itself also clears it, since clear runs before addAll.
     * No notify call is made here.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItems(mSetList: ArrayList<Pathway>) {
        pathwayList.clear()
        pathwayList.addAll(mSetList)

    }

    /**
     * Overwrites the step at an existing position, so position must be within 0 until size, or set
     * throws IndexOutOfBoundsException. The list size is passed as the change payload; because the
     * payload overload of onBindViewHolder is not overridden, the row is rebound in full.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItem(position: Int, pathway: Pathway) {
        pathwayList[position] = pathway
        notifyItemChanged(position, pathwayList.size)

    }

    /**
     * Scans every row and keeps the last index whose id matches, so duplicate ids resolve to the
     * last one. With no match it returns 0, the same value as a match in the first row.
     */
    fun getPosition(id: Int): Int{
        var pos = 0
        for (i in pathwayList.indices) {
            if (id == pathwayList[i].id){
                pos = i
            }
        }
        return pos
    }

    /**
     * Uses the same scan but returns the step itself: the last match, or null when no id matches.
     */
    fun getPathwayFromStepId(id: Int): Pathway?{
        var pathway: Pathway? = null
        for (i in pathwayList.indices) {
            if (id == pathwayList[i].id){
                pathway = pathwayList[i]
            }
        }
        return pathway
    }

    /**
     * Looks up every child view once per holder, so binds do not repeat findViewById. Each cast is
     * unchecked, so a missing id or a different view class in the layout throws when the holder is
     * created.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var linear_acceptance = itemView.findViewById(R.id.linear_acceptance) as CustomeLinearLayout
        var linear_image = itemView.findViewById(R.id.linear_image) as CustomeLinearLayout
        var linear_link = itemView.findViewById(R.id.linear_link) as CustomeLinearLayout
        var linear_zip = itemView.findViewById(R.id.linear_zip) as CustomeLinearLayout
        var linear_video = itemView.findViewById(R.id.linear_video) as CustomeLinearLayout
        var linear_download = itemView.findViewById(R.id.linear_download) as CustomeLinearLayout
        var linear_connector = itemView.findViewById(R.id.linear_connector) as CustomeLinearLayout

        /**
         * The views ending in _2 belong to the collapsed header, which mirrors the title, date and
         * colour of the expanded one.
         */
        var ll_header_mutlipath = itemView.findViewById(R.id.ll_header_mutlipath) as CustomeLinearLayout
        var ll_header_mutlipath_2 = itemView.findViewById(R.id.ll_header_mutlipath_2) as CustomeLinearLayout
        var ll_footer_mutli = itemView.findViewById(R.id.ll_footer_mutli) as CustomeLinearLayout
        var frame_accept = itemView.findViewById(R.id.frame_accept) as FrameLayout
        var card_link = itemView.findViewById(R.id.card_link) as CardView
        var cv_header =  itemView.findViewById(R.id.cv_header) as CardView
        var cv_header_2 =  itemView.findViewById(R.id.cv_header_2) as CardView
        var cv_footer =  itemView.findViewById(R.id.cv_footer) as CardView

        // Acceptence Step
        var tv_acceptance = itemView.findViewById(R.id.tv_acceptance) as CustomCheckbox


        // Image Step
        var iv_ll_image = itemView.findViewById(R.id.iv_ll_image) as ImageView

        // Link Step
        var iv_link = itemView.findViewById(R.id.iv_link) as ImageView
        var iv_link_img = itemView.findViewById(R.id.iv_link_img) as ImageView

        // video Step
        var ll_videoView = itemView.findViewById(R.id.ll_videoView) as ImageView
        var iv_play_download = itemView.findViewById(R.id.iv_play_download) as ImageView

        // Download Step
        var iv_download = itemView.findViewById(R.id.iv_download) as ImageView
        var card_download = itemView.findViewById(R.id.card_download) as CardView
        var tv_download = itemView.findViewById(R.id.tv_download) as CustomTextView

        /**
         * The only use of the web view here is the connector step hiding it when there is no
         * description; nothing in this adapter loads content into it.
         */
        var webView = itemView.findViewById(R.id.webView) as AdvancedWebView
        var tv_btn_title = itemView.findViewById(R.id.tv_btn_title) as CustomTextView

        // Title
        var tv_title_file = itemView.findViewById(R.id.tv_title_file) as CustomTextView
        var tv_title_file_2 = itemView.findViewById(R.id.tv_title_file_2) as CustomTextView
        var tv_date_file = itemView.findViewById(R.id.tv_date_file) as CustomTextView
        var tv_date_file_2 = itemView.findViewById(R.id.tv_date_file_2) as CustomTextView
        var tv_file_title = itemView.findViewById(R.id.tv_file_title) as CustomTextView

    }
}
