/*
 * Shows leave requests grouped by status, one expandable row per status key, each row holding a
 * nested RequestManagerLeaveAdapter list of that status's records. setItemList takes a map from
 * status name to records and uses its key order as row order. onBindViewHolder tints the label by
 * status, decides from stored preferences or from leaveStatus whether the group opens, and wires
 * the nested list. Nested clicks reach this adapter's listener, so one listener serves every
 * group.
 */
package com.rensabex.fragments.leave.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.AdapterRequestLeaveListManagerLayoutBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse
import com.rensabex.preferences.PreferenceHelper

class RequestManagerLeaveMainAdapter(var listener: OnRecyclerItemClickListener<GetAllLeaveRecordResponse>) :
    RecyclerView.Adapter<RequestLeaveMainViewHolder>() {

    private var context: Context? = null

    private var itemMap: MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> = mutableMapOf()
    /**
     * Row order: the keys of itemMap, in the map's own iteration order at the time setItemList
     * ran.
     */
    private var itemList: MutableList<String> = mutableListOf()


    /**
     * Status name, compared ignoring case, that opens the AWAIT MANAGER APPROVAL group when it is
     * bound. It is empty by default, so that group is not opened by this rule until getString sets
     * it.
     */
    var leaveStatus: String = ""

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Holds only the nested adapter from the most recent bind, since each bind replaces it.
     */
    var adapter: RequestManagerLeaveAdapter? = null

    fun getString(leaveStatus: String) {
        this.leaveStatus = leaveStatus
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: MutableMap<String, ArrayList<GetAllLeaveRecordResponse>>) {
        itemList.clear()
        // The previous map is emptied only when a different map object is passed; passing the same
        // map keeps its contents, which are then read again.
        if (itemMap !== items) itemMap.clear()
        itemMap = items
        itemList = items.keys.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RequestLeaveMainViewHolder, position: Int) {
        val key = itemList[position]

        PreferenceHelper.getInstance()!!.statusOfLeave

        // Showing clCloseArrow and hiding clOpenArrow marks the group as open; the two click
        // handlers swap these states back and forth.
        holder.binding.clOpenArrow.setOnClickListener {
            holder.binding.clOpenArrow.visibility = View.GONE
            holder.binding.clCloseArrow.visibility = View.VISIBLE
        }

        holder.binding.clCloseArrow.setOnClickListener {
            holder.binding.clOpenArrow.visibility = View.VISIBLE
            holder.binding.clCloseArrow.visibility = View.GONE
        }

        holder.binding.tvLeaveStatus.text = key
        holder.binding.tvLeaveStatusArrowUP.text = key
        // Keys match ignoring case. AWAIT EMPLOYEE RESPONSE opens when statusOfLeave is 3,
        // APPROVED at 1 and DECLINED at 2. CANCELLED never opens by itself, and a key matching no
        // branch keeps its tint and arrows unchanged.
        if (key.equals("AWAIT EMPLOYEE RESPONSE", true)) {
            val statusLeave = PreferenceHelper.getInstance()!!.statusOfLeave

            if (statusLeave == 3) {

                holder.binding.clOpenArrow.visibility = View.GONE

                holder.binding.clCloseArrow.visibility = View.VISIBLE

            }

            holder.binding.ivLabelBg.backgroundTintList =
                ColorStateList.valueOf(
                    holder.binding.ivLabelBg.context.getColor(
                        R.color.task_datedue
                    )
                )

        } else if (key.equals("APPROVED", true)) {

            val statusLeave = PreferenceHelper.getInstance()!!.statusOfLeave

            if (statusLeave == 1) {


                holder.binding.clOpenArrow.visibility = View.GONE

                holder.binding.clCloseArrow.visibility = View.VISIBLE

            }

            holder.binding.ivLabelBg.backgroundTintList =
                ColorStateList.valueOf(
                    holder.binding.ivLabelBg.context.getColor(
                        R.color.banner_status_green
                    )
                )

        } else if (key.equals("DECLINED", true)) {
            val statusLeave = PreferenceHelper.getInstance()!!.statusOfLeave

            if (statusLeave == 2) {

                holder.binding.clOpenArrow.visibility = View.GONE

                holder.binding.clCloseArrow.visibility = View.VISIBLE

            }


            holder.binding.ivLabelBg.backgroundTintList =
                ColorStateList.valueOf(
                    holder.binding.ivLabelBg.context.getColor(
                        R.color.banner_status_red
                    )
                )

        } else if (key.equals("CANCELLED", true)) {


            holder.binding.ivLabelBg.backgroundTintList =
                ColorStateList.valueOf(
                    holder.binding.ivLabelBg.context.getColor(
                        R.color.banner_status_red
                    )
                )

        } else if (key.equals("AWAIT MANAGER APPROVAL", true)) {

            // Unlike the other groups, this one follows leaveStatus set through getString rather
            // than the stored statusOfLeave.
            if (leaveStatus.equals("AWAIT MANAGER APPROVAL", true)) {
                holder.binding.clOpenArrow.visibility = View.GONE

                holder.binding.clCloseArrow.visibility = View.VISIBLE
            }

            holder.binding.ivLabelBg.backgroundTintList =
                ColorStateList.valueOf(
                    holder.binding.ivLabelBg.context.getColor(
                        R.color.task_datedue
                    )
                )

        }

        // A new nested adapter is built on every bind, forwarding each nested click, with the
        // nested row's position and record, to the outer listener.
        adapter =
            RequestManagerLeaveAdapter(object : OnRecyclerItemClickListener<GetAllLeaveRecordResponse> {
                override fun onItemClick(
                    view: View?,
                    position: Int,
                    obj: GetAllLeaveRecordResponse
                ) {
                    listener.onItemClick(view, position, obj)
                }
            })

        val listSubUpComing = itemMap[key]
        // A key absent from itemMap leaves the nested adapter empty, though it is still attached.
        if (listSubUpComing != null) {
            adapter?.setItemList(listSubUpComing)
        }
        holder.binding.rvSubUpComingList.adapter = adapter
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestLeaveMainViewHolder {
        context = parent.context
        val binding = AdapterRequestLeaveListManagerLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RequestLeaveMainViewHolder(binding)
    }
}
