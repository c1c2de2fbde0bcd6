/*
 * Lists upcoming leave records as striped rows showing each record's description and leave type,
 * and passes row clicks to the listener. setItemList copies the items and redraws every row, and
 * onBindViewHolder reads the copy by position.
 */
package com.rensabex.fragments.leave.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.ItemSubUpcomingLeaveListLayoutBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse

class UpComingLeaveAdapter(var listener: OnRecyclerItemClickListener<GetAllLeaveRecordResponse>) :
    RecyclerView.Adapter<UpComingLeaveAdapter.UpcomingSubBalanceViewHolder>() {

    private lateinit var context: Context
    /**
     * Own copy of the records, refilled in full by each setItemList call; an empty list shows no
     * rows.
     */
    private val filteredItemList = ArrayList<GetAllLeaveRecordResponse>()


    override fun getItemCount(): Int {
        return filteredItemList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: List<GetAllLeaveRecordResponse>) {
        filteredItemList.clear()
        filteredItemList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UpcomingSubBalanceViewHolder, position: Int) {

        // Row 0 is gray, row 1 white87 and row 2 gray again, alternating by even and odd position.
        if (position % 2 == 0) {
            holder.binding.clSubLeave.setBackgroundResource(R.color.grayout)
        } else {
            holder.binding.clSubLeave.setBackgroundResource(R.color.white87)
        }


        // The description goes into the date field and the leave type into the reason field.
        holder.binding.tvDateLeave.text = filteredItemList[position].description
        holder.binding.tvLeaveReason.text = filteredItemList[position].leaveType


        // The click carries the bind-time position and the record at that index in the current
        // copy.
        holder.binding.clSubLeave.setOnClickListener {
            listener.onItemClick(
                it, position, filteredItemList[position]
            )
        }


    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): UpcomingSubBalanceViewHolder {
        context = parent.context
        val binding = ItemSubUpcomingLeaveListLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UpcomingSubBalanceViewHolder(binding)
    }


    class UpcomingSubBalanceViewHolder(val binding: ItemSubUpcomingLeaveListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
