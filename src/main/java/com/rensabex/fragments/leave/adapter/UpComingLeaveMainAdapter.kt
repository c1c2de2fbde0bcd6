/*
 * Shows leave records grouped by status as a two-level list: each row is one status key with a
 * coloured label and a nested list of that status's records. setItemList stores a copy of the
 * status-to-records map and reads its keys into itemList, so positions follow the map's key order.
 * onBindViewHolder reads the key at that position, tints the label, builds a fresh
 * UpComingLeaveAdapter filled with that key's records and sends inner item clicks on to the outer
 * listener. The context used for tints is captured in onCreateViewHolder, and the arrow listeners
 * swap which arrow is visible.
 */
package com.rensabex.fragments.leave.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.AdapterUpcomingLeaveListLayoutBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse
import com.rensabex.preferences.PreferenceHelper

class UpComingLeaveMainAdapter(var listener: OnRecyclerItemClickListener<GetAllLeaveRecordResponse>) :
    RecyclerView.Adapter<UpComingLeaveMainViewHolder>() {

    /**
     * Holds the inner adapter built by the latest onBindViewHolder call; each bind replaces it, so
     * it refers only to the most recently bound row.
     */
    var adapter: UpComingLeaveAdapter? = null
    /**
     * Status keys in the map's iteration order; a row's position is an index into this list.
     */
    private var itemList = mutableListOf<String>()
    /**
     * Records per status, looked up by the key of the row being bound.
     */
    private var itemMap = mutableMapOf<String, ArrayList<GetAllLeaveRecordResponse>>()
    private var context: Context? = null

    override fun getItemCount() =
        itemList.size

    companion object {
        /**
         * Puts the row in the expanded state by hiding the open arrow and showing the close arrow;
         * collapseItem does the reverse.
         */
        fun expandItem(holder: UpComingLeaveMainViewHolder, v: View) {
            holder.binding.clOpenArrow.visibility = View.GONE
            holder.binding.clCloseArrow.visibility = View.VISIBLE
        }

        fun collapseItem(holder: UpComingLeaveMainViewHolder, v: View) {
            holder.binding.clOpenArrow.visibility = View.VISIBLE
            holder.binding.clCloseArrow.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: MutableMap<String, ArrayList<GetAllLeaveRecordResponse>>) {
        // The outer map is copied by toMutableMap, but its ArrayList values are the caller's own
        // lists.
        itemList.clear()
        itemMap.clear()
        itemMap = items.toMutableMap()
        // Keys are read after a copy of the caller's map is stored, so rows match that map at this point.
        itemList = itemMap.keys.toMutableList()
        // Every row is rebound, because keys can be added, removed or reordered.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: UpComingLeaveMainViewHolder, position: Int) {
        val status: String = itemList.get(position)

        // The listeners capture this holder, so a tap changes only the arrows of the row it was
        // bound to.
        holder.binding.clOpenArrow.setOnClickListener { expandItem(holder, it) }
        holder.binding.clCloseArrow.setOnClickListener { collapseItem(holder, it) }
        holder.binding.tvLeaveStatus.text = status
        holder.binding.tvLeaveStatusArrowUP.text = status
        // Matching ignores case, so "approved" and "APPROVED" take the same branch; a status that
        // matches no branch leaves the label's tint as it was.
        when {
            // Both awaiting statuses use the task_datedue colour.
            status.equals("AWAIT MANAGER APPROVAL", true) -> {
                holder.binding.ivLabelBg.backgroundTintList =
                    context?.let { ContextCompat.getColorStateList(it, R.color.task_datedue) }
            }
            status.equals("AWAIT EMPLOYEE RESPONSE", true) -> {
                holder.binding.ivLabelBg.backgroundTintList =
                    context?.let { ContextCompat.getColorStateList(it, R.color.task_datedue) }
            }
            status.equals("APPROVED", true) -> {
                holder.binding.ivLabelBg.backgroundTintList =
                    context?.let {
                        ContextCompat.getColorStateList(it, R.color.banner_status_green)
                    }
            }
            status.equals("CANCELLED", true) -> {
                // A cancelled row is shown expanded when the stored preference is 1; the `!!`
                // throws if getInstance returns null.
                val statusOfLeaveUpcoming = PreferenceHelper.getInstance()!!.statusOfLeaveUpcoming
                if (statusOfLeaveUpcoming == 1) {
                    holder.binding.clOpenArrow.visibility = View.GONE
                    holder.binding.clCloseArrow.visibility = View.VISIBLE
                }
                holder.binding.ivLabelBg.backgroundTintList =
                    context?.let { ContextCompat.getColorStateList(it, R.color.banner_status_red) }
            }
            status.equals("DECLINED", true) -> {
                holder.binding.ivLabelBg.backgroundTintList =
                    context?.let { ContextCompat.getColorStateList(it, R.color.banner_status_red) }
            }
        }
        // A new inner adapter is built on every bind; its clicks reach the outer listener
        // unchanged, with the position inside the nested list.
        adapter = UpComingLeaveAdapter(object : OnRecyclerItemClickListener<GetAllLeaveRecordResponse> {
            override fun onItemClick(view: View?, position: Int, data: GetAllLeaveRecordResponse) {
                listener.onItemClick(view, position, data)
            }
        })
        // If the key has no entry in the map, setItemList is not called and the nested list stays
        // empty.
        val list = itemMap[status]
        list?.let {
            adapter!!.setItemList(it)
        }

        holder.binding.rvSubUpComingList.adapter = adapter

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpComingLeaveMainViewHolder {
        // Saved here because onBindViewHolder needs a context to resolve the colour state lists.
        context = parent.context
        val binding = AdapterUpcomingLeaveListLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UpComingLeaveMainViewHolder(binding)
    }


}
