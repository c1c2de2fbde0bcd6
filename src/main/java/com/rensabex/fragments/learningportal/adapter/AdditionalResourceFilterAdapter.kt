/*
 * Binds resource rows for a filterable RecyclerView: file name, extension or "Link", readable size
 * and a Font Awesome icon chosen from the extension. Rows whose resId equals resourceId are shown
 * in green with white text, and other rows get back the default look saved in their holder. Each
 * check change on a row's checkbox is passed to the OnsearchClick callback. It also registers
 * local broadcast receivers that turn the row green when a "DOWNLOADAD_RESOURCE" broadcast names
 * its resourceId, or show a toast on "ALL_DOWNLOADAD_RESOURCE". holderReceivers tracks these
 * receivers per holder so they can be swapped and then unregistered on detach.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import java.text.DecimalFormat

class AdditionalResourceFilterAdapter(
    listener: BaseRecyclerListener<AddResourcesClassIdResponse>,
    var context: Context?,
    var additionalResourcelistener: OnsearchClick<AddResourcesClassIdResponse>,
    itemType: Int,
) : FilterableAdapter<AddResourcesClassIdResponse, BaseRecyclerListener<AddResourcesClassIdResponse>>(listener) {

    /**
     * message and id hold the extras of the latest "DOWNLOADAD_RESOURCE" broadcast, written by
     * whichever row's receiver got it, so they are shared by all rows rather than kept per row.
     */
    var message: Boolean = false
    var id: Int = 0
    /**
     * Written by the all-download receivers; if the "idall" extra is missing, allId becomes the
     * text "null" because toString() is called on a null String?.
     */
    var allMessage: Boolean = false
    var allId: String = ""
    private var isCheck: Boolean = false

    var searchText: String = ""
    private var ITEM_TYPE: Int = itemType
    /**
     * Holds the two receivers registered at each holder's latest check change; they are
     * unregistered before being replaced, and all are cleared on detach.
     */
    private val holderReceivers = HashMap<RecyclerView.ViewHolder, List<BroadcastReceiver>>()

    /**
     * Search matching uses only the item title; charText is not read, and a null response or title
     * throws through !!.
     */
    override fun compareFieldValue(
        response: AddResourcesClassIdResponse?, charText: ArrayList<String>?
    ): ArrayList<String> {
        val list: ArrayList<String> = arrayListOf()
        list.add(response!!.title!!)
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_res_inner_layout, parent, false)
        )
    }

    @SuppressLint("RestrictedApi", "SetTextI18n")
    override fun onBindData(holder: RecyclerView.ViewHolder?, response: AddResourcesClassIdResponse?) {
        // onCreateViewHolder only builds ItemViewHolder, so holders from this adapter pass this
        // cast.
        holder as ItemViewHolder
        holder.tvAddResTitle.text = response!!.content_model.fileName

        // An empty extension is treated as a link, so the label falls back to "Link".
        if (response.content_model.fileExtension.isNotEmpty()) {
            holder.tvExtension.text = response.content_model.fileExtension
        } else {
            holder.tvExtension.text = "Link"
        }
        // filesize is turned into a Double and formatted by size(); for example, 1536 gives "1.50
        // KB".
        holder.tvFileSize.text = size(response.content_model.filesize.toDouble())

        // Cases are tried in order, so the external-link icon is used only when the extension
        // matches none of the listed types.
        when {
            response.content_model.fileExtension.endsWith(".mp4", ignoreCase = true) -> {
                holder.ivAddFileType.text = context!!.getString(R.string.fa_fa_videos)
            }
            response.content_model.fileExtension.endsWith(".mp3", ignoreCase = true) -> {
                holder.ivAddFileType.text = context!!.getString(R.string.fa_fa_music)
            }
            response.content_model.fileExtension.endsWith(".pptx", ignoreCase = true) -> {
                holder.ivAddFileType.text = context!!.getString(R.string.fa_fa_file_text_o)
            }
            response.content_model.fileExtension.endsWith(".pdf", ignoreCase = true) -> {
                holder.ivAddFileType.text = context!!.getString(R.string.fa_fa_file_text_o)
            }
            response.content_model.fileExtension.endsWith(".docx", ignoreCase = true) -> {
                holder.ivAddFileType.text = context!!.getString(R.string.fa_fa_file_text_o)
            }
            response.content_model.fileName.endsWith("External Link", ignoreCase = true) -> {
                holder.ivAddFileType.text = context!!.getString(R.string.fa_fa_external_link)
            }
            else -> { holder.ivAddFileType.text = context!!.getString(R.string.fa_fa_file) }
        }

        // A recycled holder may still be green from an earlier row, so unmatched rows restore the
        // defaults saved when the holder was built.
        if (response.resId == response.resourceId) {
                    holder.clMainAddResource.setBackgroundColor(Color.parseColor("#5cb85c"))

                    holder.ivAddFileType.setTextColor(context!!.getColor(R.color.white))
                    holder.viewSize.setBackgroundColor(context!!.getColor(R.color.white))
                    holder.tvFileSize.setTextColor(context!!.getColor(R.color.white))
                    holder.tvExtension.setTextColor(context!!.getColor(R.color.white))
                    holder.tvAddResTitle.setTextColor(context!!.getColor(R.color.white))
        } else {
            // newDrawable() builds a fresh drawable from the saved constant state, so rows do not
            // share one drawable instance.
            holder.clMainAddResource.background = holder.defaultBackground?.newDrawable()
            holder.viewSize.background = holder.defaultViewSizeBackground?.newDrawable()
            holder.ivAddFileType.setTextColor(holder.defaultFileTypeColors)
            holder.tvFileSize.setTextColor(holder.defaultFileSizeColors)
            holder.tvExtension.setTextColor(holder.defaultExtensionColors)
            holder.tvAddResTitle.setTextColor(holder.defaultTitleColors)
        }

        // isCheck is only ever read here. The previous item's listener is dropped first, so
        // setting this item's state does not report it for the previous item.
        holder.cbAddResFile.setOnCheckedChangeListener(null)
        holder.cbAddResFile.isChecked = isCheck

        // This runs on every check change. When a matched row is unchecked, it is re-checked
        // below, which fires this listener a second time. Each call registers two new receivers in
        // place of the two its holder got at an earlier call.
        holder.cbAddResFile.setOnCheckedChangeListener { buttonView, isChecked ->
            additionalResourcelistener.onItemsClick(buttonView, response, holder.absoluteAdapterPosition, isChecked)


            // The callback above has already run with the value that fired this listener, so when
            // a matched row is unchecked, the callback sees false before this forced re-check.
            if (response.resId == response.resourceId) {
                holder.clMainAddResource.setBackgroundColor(Color.parseColor("#5cb85c"))
                holder.cbAddResFile.isChecked = true

                holder.ivAddFileType.setTextColor(context!!.getColor(R.color.white))
                holder.viewSize.setBackgroundColor(context!!.getColor(R.color.white))
                holder.tvFileSize.setTextColor(context!!.getColor(R.color.white))
                holder.tvExtension.setTextColor(context!!.getColor(R.color.white))
                holder.tvAddResTitle.setTextColor(context!!.getColor(R.color.white))
            }

            // Highlights this row once its resource reports as downloaded
            val downloadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {

                    // A broadcast without isDownload set to true changes no colors, and a missing
                    // id is read as 0.
                    message = intent.getBooleanExtra("isDownload", false)
                    id = intent.getIntExtra("id", 0)


                    if (message) {
                        // Only the row whose resourceId matches is recolored; colors come from the
                        // receiver's non-null context parameter.
                        if (id == response.resourceId) {
                            holder.clMainAddResource.setBackgroundColor(Color.parseColor("#5cb85c"))

                            holder.ivAddFileType.setTextColor(context.getColor(R.color.white))
                            holder.viewSize.setBackgroundColor(context.getColor(R.color.white))
                            holder.tvFileSize.setTextColor(context.getColor(R.color.white))
                            holder.tvExtension.setTextColor(context.getColor(R.color.white))
                            holder.tvAddResTitle.setTextColor(context.getColor(R.color.white))

                        }
                    }
                }
            }

            // Every holder that has had a check change has one of these registered, so one
            // broadcast shows one toast per such holder.
            val allDownloadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {

                    allMessage = intent.getBooleanExtra("isDownload", false)
                    allId = intent.getStringExtra("idall").toString()
                    if (allMessage) {
                        Toast.makeText(context, "ALL resource is downloaded", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
            try {
                // The old pair for this holder is unregistered before the new pair is stored and
                // registered, so each holder has at most one pair active.
                holderReceivers.remove(holder)?.forEach { LocalBroadcastManager.getInstance(context!!).unregisterReceiver(it) }
                holderReceivers[holder] = listOf(downloadReceiver, allDownloadReceiver)
                LocalBroadcastManager
                    .getInstance(context!!)
                    .registerReceiver(
                        downloadReceiver,
                        IntentFilter("DOWNLOADAD_RESOURCE")
                    )
                LocalBroadcastManager
                    .getInstance(context!!)
                    .registerReceiver(
                        allDownloadReceiver,
                        IntentFilter("ALL_DOWNLOADAD_RESOURCE")
                    )
            } catch (e: Exception) {

            }
        }


    }

    override fun onBindViewHolder(parent: ViewGroup?, position: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * If context is null, nothing is unregistered, but the map is still emptied.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        context?.let { ctx ->
            holderReceivers.values.flatten().forEach { LocalBroadcastManager.getInstance(ctx).unregisterReceiver(it) }
        }
        holderReceivers.clear()
    }

    /**
     * The default backgrounds and text colors are saved at construction, before any bind recolors
     * the views, so the unmatched branch of onBindData can restore them.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivAddFileType: MyTextViewFontAwesome = itemView.findViewById(R.id.iv_add_file_type)
        var tvAddResTitle: AppCompatTextView = itemView.findViewById(R.id.tv_add_res_title)
        var tvFileSize: AppCompatTextView = itemView.findViewById(R.id.tv_file_size)
        var tvExtension: AppCompatTextView = itemView.findViewById(R.id.tv_extension)
        var cbAddResFile: CheckBox = itemView.findViewById(R.id.cb_add_res_file)
        var clMainAddResource: ConstraintLayout = itemView.findViewById(R.id.cl_main_addresource)
        var viewSize: View = itemView.findViewById(R.id.view_size)
        val defaultBackground = clMainAddResource.background?.constantState
        val defaultViewSizeBackground = viewSize.background?.constantState
        val defaultFileTypeColors = ivAddFileType.textColors
        val defaultFileSizeColors = tvFileSize.textColors
        val defaultExtensionColors = tvExtension.textColors
        val defaultTitleColors = tvAddResTitle.textColors
    }

    fun removeItem(position: Int) {
        // The same position is used as an index into getAllFilterItems() and is passed to
        // notifyItemRemoved.
        getAllFilterItems().removeAt(position)
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(types: Int) {
        // Rebinds every row after the stored type changes.
        ITEM_TYPE = types
        notifyDataSetChanged()
    }

    fun setSearchString(searchText: String) {
        // Only stores the text; this does not refilter or rebind.
        this.searchText = searchText
    }

    /**
     * Divides by 1024 at each step and uses the largest unit whose value is above 1, with two
     * decimals. For example, 5,242,880 gives MB = 5, so the result is "5.00 MB". Exactly 1024
     * gives KB = 1, which is not above 1, so it returns "1024.0 byte", written in Double's default
     * form.
     */
    fun size(sizeObj: Double): String {

        val KB = sizeObj / 1024
        val MB = KB / 1024
        val GB = MB / 1024

        val dec = DecimalFormat("0.00")
        val res: String

        res = when {
            GB > 1 -> {
                dec.format(GB) + " GB"
            }
            MB > 1 -> {
                dec.format(MB) + " MB"
            }
            KB > 1 -> {
                dec.format(KB) + " KB"
            }
            else -> {
                "$sizeObj byte"
            }
        }
        return res
    }
}
