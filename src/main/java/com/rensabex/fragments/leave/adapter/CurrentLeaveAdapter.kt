/*
 * Shows leave balance summaries as a striped list, one row per record, with the leave type name
 * and its balance to two decimals. Callers replace the whole list through setItemList, which
 * copies the items and redraws every row. onCreateViewHolder inflates a row binding and
 * onBindViewHolder fills it by position from the copy.
 */
package com.rensabex.fragments.leave.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.ItemCurrentBalanceLayoutBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetLeaveBalanceSummaryResponse

class CurrentLeaveAdapter(var listener: OnRecyclerItemClickListener<GetLeaveBalanceSummaryResponse>) :
    RecyclerView.Adapter<CurrentLeaveAdapter.LeaveCurrentBalanceViewHolder>() {

    private lateinit var context: Context
    /**
     * Own copy of the shown records, refilled by setItemList, so later changes to the caller's
     * list are not seen until it is passed again.
     */
    private val filteredItemList = ArrayList<GetLeaveBalanceSummaryResponse>()

    override fun getItemCount(): Int {
        return filteredItemList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: List<GetLeaveBalanceSummaryResponse>) {
        filteredItemList.clear()
        filteredItemList.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: LeaveCurrentBalanceViewHolder, position: Int) {

        // Even positions get grayout and odd ones white87, so rows 0, 1, 2 show gray, white, gray.
        if (position % 2 == 0) {
            holder.binding.clSubLeave.setBackgroundResource(R.color.grayout)
        } else {
            holder.binding.clSubLeave.setBackgroundResource(R.color.white87)
        }

        // Formats with the device's default locale, so a balance of 3.456 shows as 3.46, or 3,46
        // in locales that use a comma separator.
        holder.binding.tvLeaveAvailablity.text =
            String.format("%.2f", filteredItemList[position].leaveTypeBalance)
        holder.binding.tvLeavetype.text = filteredItemList[position].leaveTypeName
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveCurrentBalanceViewHolder {
        context = parent.context
        val binding =
            ItemCurrentBalanceLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaveCurrentBalanceViewHolder(binding)
    }


    class LeaveCurrentBalanceViewHolder(val binding: ItemCurrentBalanceLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
