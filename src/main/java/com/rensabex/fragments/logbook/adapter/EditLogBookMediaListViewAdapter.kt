/*
 * Lists media items by name, each with a delete control. A tap on the delete control sends the row
 * position and item to the listener, which decides what happens next. setItemList copies the given
 * items into the adapter's own list and redraws every row.
 */
package com.rensabex.fragments.logbook.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.databinding.ItemAddMediaTaskBinding
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.Logbook.Request.AddLogBookRequest.MediaItemsItem

class EditLogBookMediaListViewAdapter(var context: Context, var listener: OnRecyclerItemClickListener<MediaItemsItem>) :
    RecyclerView.Adapter<EditLogBookMediaListViewAdapter.TaskStepEditViewHolder>() {

    /**
     * This list is always created as an ArrayList, so the cast in allItems holds. allItems returns
     * this same list, so edits made through it do not notify the adapter.
     */
    private var mediaResponse: MutableList<MediaItemsItem> = ArrayList()
    override fun getItemCount(): Int = mediaResponse.size

    val allItems: ArrayList<MediaItemsItem>
        get() = mediaResponse as ArrayList<MediaItemsItem>

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: ArrayList<MediaItemsItem>) {
        items.size
        mediaResponse.clear()
        mediaResponse.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TaskStepEditViewHolder, position: Int) {
        val item: MediaItemsItem = mediaResponse[position]

        holder.binding.tvMediaName.text = item.mediaItemName


        holder.binding.ivMediaDelet.setOnClickListener {
            // The item is read at tap time using the position captured at bind time, so the list
            // must be rebound after any change.
            listener.onItemClick(it, position, mediaResponse[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStepEditViewHolder {
        // Replaces the constructor's context with the parent view's context.
        context = parent.context
        val binding = ItemAddMediaTaskBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskStepEditViewHolder(binding)
    }

    class TaskStepEditViewHolder(val binding: ItemAddMediaTaskBinding) :
        RecyclerView.ViewHolder(binding.root)
}
