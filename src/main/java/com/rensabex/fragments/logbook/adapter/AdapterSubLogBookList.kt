/*
 * Shows one group of logbook entries as rows with the location and a formatted time, and sends row
 * taps to the listener given at construction. setItemList copies the entries into the adapter's
 * own list and redraws every row. onCreateViewHolder inflates each row binding, and
 * onBindViewHolder fills it from the entry at that position.
 */
package com.rensabex.fragments.logbook.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.databinding.ItemLogbookListLayoutBinding
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.Logbook.Response.LogBookListResponse
import com.rensabex.utils.DateTimeUtil

class AdapterSubLogBookList (var listener: OnRecyclerItemClickListener<LogBookListResponse>) :
    RecyclerView.Adapter<AdapterSubLogBookList.LogBookListViewHolder>() {

    private var context: Context? = null

    /**
     * Elements are copied in by setItemList, so changes to the caller's list appear only after the
     * next setItemList call.
     */
    private var filteredItemList: ArrayList<LogBookListResponse> = ArrayList()

    override fun getItemCount(): Int = filteredItemList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: List<LogBookListResponse>) {
        filteredItemList.clear()
        filteredItemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LogBookListViewHolder, position: Int) {

        val item = filteredItemList[position]

        // Alternate row background colours
        if (position % 2 == 0) {
            // Even positions get grayout and odd positions get white87. For example, position 0 is
            // grayout and position 3 is white87.
            holder.binding.clSubLogbook.setBackgroundResource(R.color.grayout)
        } else {
            holder.binding.clSubLogbook.setBackgroundResource(R.color.white87)
        }

        holder.binding.tvPlace.text = item.location
        // A null logbookTime sets the text to null, which empties the view instead of keeping text
        // from a recycled row.
        holder.binding.tvTime.text = item.logbookTime?.let { DateTimeUtil.getLogBookDateTimeList(it) }

        holder.binding.clSubLogbook.setOnClickListener {
            // The position passed to the listener is the one captured at bind time.
            listener.onItemClick(it, position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogBookListViewHolder {
        context = parent.context
        val binding = ItemLogbookListLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LogBookListViewHolder(binding)
    }

    class LogBookListViewHolder(val binding: ItemLogbookListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
