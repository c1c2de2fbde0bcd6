/*
 * Shows leave records grouped under status headers, one row per key of the map given to
 * setItemList, and each row holds a nested list of the records with that status. onBindViewHolder
 * tints the header by status and wires an expand and collapse arrow pair. It also builds a fresh
 * UpcomingManagerLeaveAdapter for the nested RecyclerView and passes its clicks straight to
 * listener. itemList keeps the order of the keys and itemMap holds the records; addSubItem appends
 * a record to a group, and getItems flattens all groups back into one list.
 */
package com.rensabex.fragments.leave.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.databinding.AdapterRequestLeaveListManagerLayoutBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse

import java.util.ArrayList

class UpcomingManagerLeaveMainAdapter(
    var listener: OnRecyclerItemClickListener<GetAllLeaveRecordResponse?>
) :
    RecyclerView.Adapter<UpcomingManagerLeaveMainViewHolder>() {

    /**
     * Holds the nested adapter built most recently in onBindViewHolder, so it refers to whichever
     * row was bound last.
     */
    var adapter: UpcomingManagerLeaveAdapter? = null
     var isSort: Boolean = false

    /**
     * Captured in onCreateViewHolder and used for the colour lookups during binding.
     */
    private var context: Context? = null
    private var itemList: MutableList<String> = mutableListOf()
    private var itemMap: MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> = mutableMapOf()
    var sortedDates: MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> = mutableMapOf()
    private var filteredItemList: MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> = mutableMapOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpcomingManagerLeaveMainViewHolder {
        context = parent.context
        val binding = AdapterRequestLeaveListManagerLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UpcomingManagerLeaveMainViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UpcomingManagerLeaveMainViewHolder, position: Int) {
        val items = itemList[position]
        // The open or closed state lives only in the visibility of the two arrows and not in any
        // per-item field, so a recycled row keeps whatever state its views had.
        holder.binding.clOpenArrow.setOnClickListener {
            holder.binding.clOpenArrow.visibility = View.GONE
            holder.binding.clCloseArrow.visibility = View.VISIBLE
        }

        holder.binding.clCloseArrow.setOnClickListener {
            holder.binding.clOpenArrow.visibility = View.VISIBLE
            holder.binding.clCloseArrow.visibility = View.GONE
        }

        holder.binding.tvLeaveStatus.text = items
        holder.binding.tvLeaveStatusArrowUP.text = items

        // The comparisons ignore case, and both await statuses share task_datedue; any other
        // status leaves the tint the recycled view already had.
        if (items.equals("AWAIT EMPLOYEE RESPONSE", true)){

            holder.binding.ivLabelBg.backgroundTintList = context?.let { ContextCompat.getColorStateList(it, R.color.task_datedue) }
        }else if (items.equals("AWAIT MANAGER APPROVAL", true)){
            holder.binding.ivLabelBg.backgroundTintList = context?.let { ContextCompat.getColorStateList(it, R.color.task_datedue) }
        }else if (items.equals("APPROVED", true)){
            holder.binding.ivLabelBg.backgroundTintList = context?.let { ContextCompat.getColorStateList(it, R.color.banner_status_green) }
        }else if (items.equals("CANCELLED", true)){
            holder.binding.ivLabelBg.backgroundTintList = context?.let { ContextCompat.getColorStateList(it, R.color.banner_status_red) }
        }

        // Clicks go to listener with the position and record that the nested adapter supplies.
        adapter = UpcomingManagerLeaveAdapter(object : OnRecyclerItemClickListener<GetAllLeaveRecordResponse> {
            override fun onItemClick(view: View?, position: Int, obj: GetAllLeaveRecordResponse) {
                listener.onItemClick(view, position, obj)
            }
        })

        // Sub-items for the current status
        itemMap[items]?.let {
            // If the status has no entry in itemMap, the new nested adapter gets no items set.
            adapter!!.setItemList(it)
        }

        // Setting the adapter for the sub-item RecyclerView
        holder.binding.rvSubUpComingList.adapter = adapter
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setItemList(items: Map<String, ArrayList<GetAllLeaveRecordResponse>>) {
        this.itemList.clear()
        // The caller's map is kept as it is and not copied, so addSubItem later writes into that
        // same map; rows follow the key iteration order of that map.
        this.itemMap = items as MutableMap<String, ArrayList<GetAllLeaveRecordResponse>>
        this.itemList = items.keys.toMutableList()
        notifyDataSetChanged()
    }



    fun addSubItem(type: String, model: GetAllLeaveRecordResponse) {
        // Copies the existing group, appends model and puts the new list in place of the group. A
        // type that is not already a key gets a map entry but no new row, because itemList is
        // rebuilt only in setItemList.
        val updatedList = ArrayList<GetAllLeaveRecordResponse>()
        itemMap[type]?.let {
            updatedList.addAll(it)
        }
        updatedList.add(model)
        itemMap[type] = updatedList
        notifyDataSetChanged()
    }


    fun getItems(): ArrayList<GetAllLeaveRecordResponse> {
        // Walks the keys in row order and joins their groups, with orEmpty treating a missing
        // group as empty. For example, APPROVED with 2 records followed by CANCELLED with 1 record
        // yields 3 records, with the approved ones first.
        return ArrayList(itemList.flatMap { itemMap[it].orEmpty() })
    }
}
