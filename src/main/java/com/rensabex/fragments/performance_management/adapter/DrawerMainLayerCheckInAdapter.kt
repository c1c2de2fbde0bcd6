/*
 * Renders the top level of a check-in drawer as an accordion where one row at a time can be
 * expanded: each row shows a group title and, when selected, one of two nested lists. selectedItem
 * holds the expanded row position. Header taps and setSelectionOfDrawer change it and rebind every
 * row; collapsing the open row is the one case done in place. Nested adapters get this adapter as
 * their click listener, and it forwards their check-in taps to the outer listener.
 */
package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.DrawerMainModelCheckInData
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelThree
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelTwo

class DrawerMainLayerCheckInAdapter(
    var mContext: Context,
    private val primaryParentGoals: ArrayList<DrawerMainModelCheckInData>,
    var listener: DrawerMainCheckInAdapterClickListener
) : RecyclerView.Adapter<DrawerMainLayerCheckInAdapter.PrimaryGoalViewHolder>(),
    DrawerLayerOneCheckInAdapter.DrawerLayerOneCheckINAdapterClickListener,
    DrawerLayerThreeCheckInAdapter.DrawerLayerThreeCheckInAdapterClickListener {
    /**
     * Both nested callbacks pass position and model straight through, so the outer listener cannot
     * tell which nested level sent the tap.
     */
    override fun drawerLayerOneCheckInAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodCheckInsLevelThree
    ) {
        listener.drawerMainCheckInAdapterItemClick(position,modelListContractPeriodSectionLevelThreeItems)
    }

    override fun drawerLayerThreeCheckInAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThree: ModelListContractPeriodCheckInsLevelThree
    ) {
        listener.drawerMainCheckInAdapterItemClick(position,modelListContractPeriodSectionLevelThree)
    }

    /**
     * Adapter position of the expanded row, where -1 means all rows are collapsed. It tracks
     * positions, not goal objects.
     */
    private var selectedItem = -1
    // Collapses the open header, or selects this one and rebinds the list
    private fun onHeaderClick(holder: PrimaryGoalViewHolder, view: View) {
        // Tapping the already expanded row hides both lists on the holder without notifying and
        // resets the selection to -1. A selected row whose lists are both hidden falls through and
        // is expanded again.
        if (selectedItem == holder.absoluteAdapterPosition && (holder.rvSubDrawerItem.visibility == View.VISIBLE || holder.rvMainItem.visibility == View.VISIBLE)) {
            holder.tvMainParentHeader.setBackgroundResource(R.drawable.ic_drawer_primary_goal_un_selected) // Use a background drawable
            holder.tvMainParentHeader.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            holder.rvSubDrawerItem.visibility = View.GONE
            holder.rvMainItem.visibility = View.GONE
            selectedItem = -1
        } else {
            selectedItem = holder.absoluteAdapterPosition
            // A full rebind redraws the previously open row collapsed. For example, with row 2
            // open, tapping row 4 sets selectedItem to 4, so only row 4 binds expanded.
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return primaryParentGoals.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryGoalViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.ic_drawer_main_layer_item_list_layout, parent, false)
        return PrimaryGoalViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionOfDrawer(selectedItem: Int) {
        this.selectedItem = selectedItem
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PrimaryGoalViewHolder, position: Int) {
        val primaryParentGoal = primaryParentGoals[position]
        holder.tvMainParentHeader.text = primaryParentGoal.title
        // Each item rewires one nested list, so when several items qualify, the last one wins. A
        // named item gives rvSubDrawerItem an adapter over the whole items list. An unnamed item
        // gives rvMainItem the check-ins of its first check-in when that is a level-two entry;
        // otherwise continue skips the item.
        for (item in primaryParentGoal.items) {
            if (!item.itemName.isNullOrEmpty()) {
                holder.rvSubDrawerItem.visibility = View.VISIBLE
                holder.rvMainItem.visibility = View.GONE
                val layoutManager = LinearLayoutManager(mContext)
                holder.rvSubDrawerItem.layoutManager = layoutManager
                val adapter = DrawerLayerOneCheckInAdapter(
                    mContext,
                    primaryParentGoal.items, this
                )
                holder.rvSubDrawerItem.adapter = adapter
            } else {
                val layoutManager = LinearLayoutManager(mContext)
                holder.rvMainItem.layoutManager = layoutManager
                val adapter = DrawerMainItemCheckInAdapter(
                    mContext,
                    (item.checkIns.firstOrNull() as? ModelListContractPeriodCheckInsLevelTwo ?: continue).checkIns,  this)
                holder.rvMainItem.adapter = adapter
            }
        }
        // Only items[0] decides which list shows. A non-empty itemName shows rvSubDrawerItem,
        // while an empty items list or a blank first name shows rvMainItem.
        if (selectedItem == holder.absoluteAdapterPosition) {
            holder.tvMainParentHeader.setBackgroundResource(R.drawable.ic_drawer_primary_goal_bg_) // Use a background drawable
            holder.tvMainParentHeader.setTextColor(mContext.resources.getColor(R.color.white))
            if (primaryParentGoal.items.isNotEmpty() && !primaryParentGoal.items[0].itemName.isNullOrEmpty()) {
                holder.rvSubDrawerItem.visibility = View.VISIBLE
                holder.rvMainItem.visibility = View.GONE

            } else {
                holder.rvSubDrawerItem.visibility = View.GONE
                holder.rvMainItem.visibility = View.VISIBLE
            }

        } else {
            holder.tvMainParentHeader.setBackgroundResource(R.drawable.ic_drawer_primary_goal_un_selected) // Use a background drawable
            holder.tvMainParentHeader.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            holder.rvSubDrawerItem.visibility = View.GONE
            holder.rvMainItem.visibility = View.GONE
        }
        // The lambda captures the holder, so onHeaderClick reads the holder's position at tap
        // time.
        holder.tvMainParentHeader.setOnClickListener { v: View ->
            onHeaderClick(
                holder,
                v
            )
        }
    }

    /**
     * Looks up the header and both nested lists once for each inflated row view.
     */
    class PrimaryGoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMainParentHeader: AppCompatTextView
        var rvSubDrawerItem: RecyclerView
        var rvMainItem: RecyclerView

        init {
            tvMainParentHeader = itemView.findViewById(R.id.tvMainParentHeader)
            rvSubDrawerItem = itemView.findViewById(R.id.rvSubDrawerItem)
            rvMainItem = itemView.findViewById(R.id.rvMainItem)
        }
    }

    /**
     * Receives the position and level-three model exactly as the nested adapters report them.
     */
    interface DrawerMainCheckInAdapterClickListener {
        fun drawerMainCheckInAdapterItemClick(position: Int,
                                       modelListContractPeriodSectionLevelThree: ModelListContractPeriodCheckInsLevelThree)
    }
}
