/*
 * Shows the media items queued for a logbook entry, labelling each row with a generic file name
 * chosen by its extension and reporting taps on the row's delete icon to the listener. setItemList
 * stores the caller's list itself and getAllItems returns that same list, so the caller and the
 * adapter share one list. onCreateViewHolder replaces the context that onBindViewHolder later uses
 * to query the content resolver.
 */
package com.rensabex.fragments.logbook.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.databinding.ItemAddMediaTaskBinding
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.Logbook.Request.AddLogBookRequest
import java.io.File

class LogBookMediaListViewAdapter(var context: Context,var listener: OnRecyclerItemClickListener<AddLogBookRequest.MediaItemsItem>) :
    RecyclerView.Adapter<LogBookMediaListViewAdapter.TaskStepEditViewHolder>() {
    private var mediaResponse = ArrayList<AddLogBookRequest.MediaItemsItem>()

    fun getAllItems(): ArrayList<AddLogBookRequest.MediaItemsItem> {
        return mediaResponse
    }

    override fun getItemCount(): Int {
        return mediaResponse.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: ArrayList<AddLogBookRequest.MediaItemsItem>) {
        // The list is kept by reference, not copied, so later edits by the caller appear only
        // after another notify.
        this.mediaResponse = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TaskStepEditViewHolder, position: Int) {
        // Content URIs carry no reliable extension, so the extension comes from the MIME type the
        // resolver reports, for example "application/pdf" gives "pdf" and then "document.pdf".
        if (Uri.parse(mediaResponse[position].contentUrl).scheme.equals("content")) {
            val contentResolver = context.contentResolver
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val extension: String? = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(Uri.parse(mediaResponse[position].contentUrl)))
            if (extension.equals("pdf")) {
                holder.binding.tvMediaName.text = "document.pdf"
            } else if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png")) {
                holder.binding.tvMediaName.text = "image.jpg"
            } else if (extension.equals("mp4")) {
                holder.binding.tvMediaName.text = "video.mp4"
            } else {
                holder.binding.tvMediaName.text = "file.$extension"
            }
        } else {
            val source =
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(Uri.parse(mediaResponse[position].contentUrl).path!!)).toString())
            if (source.equals("pdf")) {
                holder.binding.tvMediaName.text = "document.pdf"
            } else if (source.equals("jpg") || source.equals("jpeg") || source.equals("png")) {
                holder.binding.tvMediaName.text = "image.jpg"
            } else if (source.equals("mp4")) {
                holder.binding.tvMediaName.text = "video.mp4"
            } else {
                holder.binding.tvMediaName.text = "file.$source"
            }
        }
        holder.binding.ivMediaDelet.setOnClickListener {
            // The position captured at bind time is passed on with its item so the listener can
            // tell which row to remove.
            listener.onItemClick(it, position, mediaResponse[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStepEditViewHolder {
        // Binding uses the parent's context for the content resolver.
        this.context = parent.context
        return TaskStepEditViewHolder(
            ItemAddMediaTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class TaskStepEditViewHolder(val binding: ItemAddMediaTaskBinding) :
        RecyclerView.ViewHolder(binding.root)
}
