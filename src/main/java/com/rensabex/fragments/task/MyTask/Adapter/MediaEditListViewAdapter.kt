/*
 * Shows a task's media attachments in a RecyclerView, picking an icon-font glyph from each item's
 * file extension and showing its description as the name. Items are appended through addItems and
 * read by position in onBindViewHolder. Rows with both a description and a contenturl become
 * clickable. A click hands the view, position and item to the OnRecyclerItemOtherClickListener,
 * then sets the row background to grayout.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.ItemMediaListViewLayoutBinding
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse

class MediaEditListViewAdapter(
    var context: Context,
    var listener: OnRecyclerItemOtherClickListener<EditListViewTaskResponse.TaskMediaItems>
) : RecyclerView.Adapter<MediaEditListViewAdapter.MediaEditViewHolder>() {
    /**
     * Backing list; it only grows, through addItems.
     */
    var editResponse: ArrayList<EditListViewTaskResponse.TaskMediaItems>? = ArrayList()
    /**
     * Pulls the value after "Download?id=" out of a URL. For example, "host/Download?id=ab12&x=1"
     * gives "ab12". With no "&" after the marker, the rest of the string is returned, and a URL
     * without the marker comes back unchanged.
     */
    private fun getFileNameFromUrl(url: String): String {

        var file = url
        val startIndex: Int = url.indexOf("Download?id=")
        if (startIndex != -1) {
            var endIndex: Int = url.indexOf("&", startIndex)
            // 12 is the length of "Download?id="
            if (endIndex != -1) {
                file = url.substring(startIndex + 12, endIndex)
                return file
            }
            file = url.substring(startIndex + 12)
        }
        return file
    }

    /**
     * Appends to the existing items, so repeated calls accumulate. No notify call is made here,
     * and a null list throws.
     */
    fun addItems(list: List<EditListViewTaskResponse.TaskMediaItems>?) {
        editResponse!!.addAll(list!!)
    }

    override fun getItemCount(): Int {
        return editResponse!!.size
    }

    override fun onBindViewHolder(holder: MediaEditViewHolder, position: Int) {

        val response = editResponse!![position]

         // Only rows with a description get an extension-based icon, and their name is that
         // description.
         if (response?.description != null) {
             // The extension comes from the text after the last dot in contenturl. A null
             // contenturl gives an empty extension, so the generic file icon is shown.
             val ext = MimeTypeMap.getFileExtensionFromUrl(
                 response?.contenturl?.lastIndexOf(".")?.let { dotIndex ->
                     response?.contenturl?.substring(dotIndex)
                 } ?: ""
             )
             val mime = MimeTypeMap.getSingleton()
             val type = mime.getMimeTypeFromExtension(ext)
             // Matching is exact and case-sensitive, so "PDF" falls through to the generic file
             // glyph. For example, ".../report.pdf" gives the substring ".pdf", which yields "pdf"
             // and the text-document glyph, the same glyph used for the office and text
             // extensions.
             if (ext == "pdf") {
                 holder.binding.tvMediaIcon.text =
                     context.getString(R.string.fa_fa_file_text_o)
             } else if (ext == "xls"
                 || ext == "docx"
                 || ext == "doc"
                 || ext == "ppt"
                 || ext == "xlsx"
                 || ext == "xlsx"
                 || ext == "txt"
             ) {
                 holder.binding.tvMediaIcon.text =
                     context.getString(R.string.fa_fa_file_text_o)

             } else if (ext == "mp4"
                 || ext == "mpg"
                 || ext == "mpeg"
             ) {
                 holder.binding.tvMediaIcon.text =
                     context.getString(R.string.fa_fa_videos)
             } else if (ext == "mp3"
                 || ext == "wav"
             ) {
                 holder.binding.tvMediaIcon.text =
                     context.getString(R.string.fa_fa_music)
             } else if (ext == "jpg"
                 || ext == "jpge"
                 || ext == "png"
                 || ext == "gif"
             ) {
                 holder.binding.tvMediaIcon.text =
                     context.getString(R.string.fa_fa_image)
             } else {
                 holder.binding.tvMediaIcon.text =
                     context.getString(R.string.fa_fa_file)
             }

             holder.binding.tvMediaName.text = response?.description

         } else {
             // Without a description the row shows the literal text "null" with the text-document
             // glyph.
             holder.binding.tvMediaName.text = "null"

             holder.binding.tvMediaIcon.text = context.getString(R.string.fa_fa_file_text_o)

         }

        // Only rows with both fields get a click listener set during this bind.
        if (response?.description != null && response?.contenturl != null) {
            holder.itemView.setOnClickListener {
                listener.onItemClicks(it, position, response)

                // The gray background marks the row as tapped and is applied after the listener
                // call returns.
                it.setBackgroundResource(R.color.grayout)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaEditViewHolder {
        // Each new holder replaces context with the parent's context, which the getString calls in
        // onBindViewHolder then use.
        context = parent.context
        return MediaEditViewHolder(
            ItemMediaListViewLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    class MediaEditViewHolder(val binding: ItemMediaListViewLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

}
