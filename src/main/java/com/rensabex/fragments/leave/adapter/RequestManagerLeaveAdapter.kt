/*
 * Lists the leave records of one status group as striped rows, each with an employee photo, name,
 * number, leave type and description. setItemList copies the records and redraws all rows.
 * onCreateViewHolder stores the parent's context, which onBindViewHolder needs to load the photo.
 * A tap on a row is passed to the listener with its position and record.
 */
package com.rensabex.fragments.leave.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.ItemSubRequestManagerLeaveListLayoutBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide

class RequestManagerLeaveAdapter(var listener: OnRecyclerItemClickListener<GetAllLeaveRecordResponse>) :
    RecyclerView.Adapter<RequestManagerLeaveAdapter.RequestSubBalanceViewHolder>() {

    /**
     * Null until the first onCreateViewHolder call; photo loading is skipped while it is null.
     */
    private var context: Context? = null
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

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RequestSubBalanceViewHolder, position: Int) {

        // Reports the position captured at bind time, together with the record held at that index.
        holder.binding.clSubLeave.setOnClickListener {
            listener.onItemClick(
                it, position, filteredItemList[position]
            )
        }

        // Even rows get a gray background and a white-filled photo circle with a 6f white border;
        // odd rows only get the white87 background.
        if (position % 2 == 0) {
            holder.binding.clSubLeave.setBackgroundResource(R.color.grayout)
            holder.binding.ivEmployeeProfile.borderColor = R.color.grayout
            holder.binding.ivEmployeeProfile.run {
                circleColor = Color.WHITE
                borderWidth = 6f
                borderColor = Color.WHITE
            }
        } else {
            holder.binding.clSubLeave.setBackgroundResource(R.color.white87)
        }

        // A missing employeePhoto is treated as an empty path. Every "~" is removed before the path
        // is appended to the key prefix, so "~/img/a.jpg" becomes "/img/a.jpg".
        val baseURL =
            filteredItemList[position].employeePhoto.orEmpty().replace("~", "")

        // PreferenceHelper must already have an instance here, since !! throws otherwise. The
        // photo URL is systemURL followed by the stripped path, with the placeholder shown while
        // it loads.
        context?.run { safeGlide(this) }
            ?.load(PreferenceHelper.instance!!.systemURL + baseURL)
            ?.placeholder(R.drawable.user_placeholde)
            ?.into(holder.binding.ivEmployeeProfile)

        PreferenceHelper.getInstance()!!.getSystemURL()

        holder.binding.ctEmployeeName.text = filteredItemList[position].employeeNameSurname
        // An employee number of 42 shows as "(42)", and the description is wrapped with inner
        // spaces, as "( text )".
        holder.binding.ctEmployeeNumber.text = "(${filteredItemList[position].employeeNumber})"
        holder.binding.ctEmployeeLeaveStatus.text = filteredItemList[position].leaveType
        holder.binding.ctEmployeeLeaveDate.text = "( ${filteredItemList[position].description} )"

    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RequestSubBalanceViewHolder {
        context = parent.context
        val binding = ItemSubRequestManagerLeaveListLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RequestSubBalanceViewHolder(binding)
    }


    class RequestSubBalanceViewHolder(val binding: ItemSubRequestManagerLeaveListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
