/*
 * Lists media picked for a task, labelling each row with a generic name chosen from its file type
 * and giving each row a delete button. setItemList swaps in a new list and refreshes every row,
 * while getAllItems returns that same list cast to ArrayList. For content URIs the type comes from
 * the ContentResolver's MIME type; for other URIs it comes from the path's extension. Taps on the
 * delete icon go to the OnRecyclerItemClickListenerTask with the row's position and item.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.databinding.ItemAddMediaTaskBinding
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemClickListenerTask
import com.rensabex.model.Tasks.Response.MediaResponse
import java.io.File
import java.util.Random

class MediaListViewAdapter(
    var context: Context,
    var listener: OnRecyclerItemClickListenerTask<MediaResponse>
) : RecyclerView.Adapter<MediaListViewAdapter.TaskStepEditViewHolder>() {
    /**
     * Starts empty and is replaced wholesale by setItemList.
     */
    private var mediaResponse: List<MediaResponse> = ArrayList()
    /**
     * Returns the adapter's own list object, not a copy, so changes the caller makes to it show up
     * in the adapter.
     */
    fun getAllItems(): ArrayList<MediaResponse> {
        return mediaResponse as ArrayList<MediaResponse>
    }


    override fun getItemCount(): Int {
        return mediaResponse.size
    }

    /**
     * Keeps a reference to items and calls notifyDataSetChanged so that every row rebinds.
     */
    fun setItemList(items: ArrayList<MediaResponse>) {
        mediaResponse = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TaskStepEditViewHolder, position: Int) {
         val response = mediaResponse[position]

        val random = Random()
        val nextInt = random.nextInt(1)
        // Picks where the type comes from. The scheme must be exactly "content" to use the
        // resolver; file paths and a null url go to the else branch.
        if (mediaResponse[position].url?.scheme.equals("content", false)) {

            // Content URIs carry no file name, so the extension comes from the MIME type
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                mediaResponse[position].url?.let {
                    // A resolver type such as "application/pdf" maps to "pdf" and the label
                    // "document.pdf". An unknown type leaves extension null, which the template
                    // renders as "file.null".
                    context.contentResolver.getType(it)
                })
            if (extension.equals("pdf", false)) {
                holder.binding.tvMediaName.text = "document.pdf"
            } else if (extension.equals("mp4", false)) {
                holder.binding.tvMediaName.text = "video.mp4"

            } else if (extension.equals("jpg", false) || extension.equals("jpge", false) || extension.equals(
                    "png", false
                )
            ) {
                // jpg and png both display under the same name, "image.jpg".
                holder.binding.tvMediaName.text = "image.jpg"
            } else {
                holder.binding.tvMediaName.text = "file.$extension"
            }
        } else {
            // Wraps the path in a file URI so getFileExtensionFromUrl can read its suffix. For
            // "/sdcard/a/photo.png" this gives "png" and the label "image.jpg". A null url gives
            // an empty path, so the label becomes "file.".
            val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(mediaResponse[position].url?.path.orEmpty())).toString())
            if (mediaResponse[position].url?.path?.contains("/") == true){
            }
            if (extension == "pdf") {
                holder.binding.tvMediaName.text = "document.pdf"
            } else if (extension == "mp4") {
                holder.binding.tvMediaName.text = "video.mp4"
            } else if (extension == "jpg" || extension == "jpge" || extension == "png") {
                holder.binding.tvMediaName.text = "image.jpg"
            } else {
                holder.binding.tvMediaName.text = "file.$extension"
            }
        }


        // The bound position is reported, and the item is looked up again from the current list
        // when the tap happens.
        holder.binding.ivMediaDelet.setOnClickListener {
  listener.onItemClick(it, position, mediaResponse[position])

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStepEditViewHolder {
        context = parent.context
        return TaskStepEditViewHolder(
            ItemAddMediaTaskBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    class TaskStepEditViewHolder(val binding: ItemAddMediaTaskBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

}
