/*
 * Shows a flat list of leave records for a manager, one record per row, with the employee photo,
 * name, number, leave type and description. setItemList copies the given records into the
 * adapter's own list. onBindViewHolder reads the record at that position, alternates row
 * background colours and loads the photo through DownloadHelper using the base URL from
 * PreferenceHelper. Row taps are reported to the listener with the position and record. The
 * context needed for the image loader is captured in onCreateViewHolder.
 */
package com.rensabex.fragments.leave.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.ItemSubRequestManagerLeaveListLayoutBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.safeGlide

class UpcomingManagerLeaveAdapter(
        var listener: OnRecyclerItemClickListener<GetAllLeaveRecordResponse>
) :
        RecyclerView.Adapter<UpcomingManagerLeaveAdapter.UpcomingManagerSubBalanceViewHolder>() {

    /**
     * Owned by the adapter; only setItemList changes its contents.
     */
    private var filteredItemList = ArrayList<GetAllLeaveRecordResponse>()
    private var context: Context? = null


    override fun getItemCount() =
            filteredItemList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: List<GetAllLeaveRecordResponse>) {
        // Clearing and then adding copies the elements, so later changes to the caller's list are
        // not shown until setItemList is called again.
        filteredItemList.clear()
        filteredItemList.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UpcomingManagerSubBalanceViewHolder, position: Int) {
        // The click uses the position captured at bind time and the record at that index.
        holder.binding.clSubLeave.setOnClickListener {
            listener.onItemClick(it, position, filteredItemList[position])
        }
        // Even positions get grayout and odd ones white87, so rows 0, 1 and 2 are grey, white and
        // grey.
        if (position % 2 == 0) {
            holder.binding.clSubLeave.setBackgroundResource(R.color.grayout)
        } else {
            holder.binding.clSubLeave.setBackgroundResource(R.color.white87)
        }
        // A missing employeePhoto is treated as an empty path. Every "~" is removed, e.g.
        // "~/img/a.png" becomes "/img/a.png".
        val n = filteredItemList[position].employeePhoto.orEmpty()
            .replace("~", "")

        // Load the employee photo into the profile image
        context?.let {
            // The photo is loaded only once a context is known; an empty path n is still passed to
            // loadImageUrl.
            DownloadHelper.loadImageUrl(DownloadHelper.getSystemBaseUrl(PreferenceHelper),n,safeGlide(it)).into(
                holder.binding.ivEmployeeProfile)
        }

        PreferenceHelper.getInstance()!!.systemURL
        holder.binding.ctEmployeeName.text = filteredItemList[position].employeeNameSurname
        // The number is wrapped in brackets with no spaces, e.g. 1234 becomes "(1234)".
        holder.binding.ctEmployeeNumber.text =
                "(" + filteredItemList[position].employeeNumber + ")"
        holder.binding.ctEmployeeLeaveStatus.text = filteredItemList[position].leaveType
        // The description is wrapped with inner spaces, e.g. "Annual" becomes "( Annual )".
        holder.binding.ctEmployeeLeaveDate.text =
                "( " + filteredItemList[position].description + " )"


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingManagerSubBalanceViewHolder {
        // Saved for onBindViewHolder, which needs it to set up the image loader.
        context = parent.context
        val binding = ItemSubRequestManagerLeaveListLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UpcomingManagerSubBalanceViewHolder(binding)
    }

    /**
     * Exposes the inflated item binding so onBindViewHolder can set the row's views.
     */
    class UpcomingManagerSubBalanceViewHolder(val binding: ItemSubRequestManagerLeaveListLayoutBinding) :
            RecyclerView.ViewHolder(binding.root)
}
