/*
 * Drives the top level of a collapsible drawer. Each DrawerMainModelData row shows a title header
 * and two nested lists: one filled by DrawerLayerOneAdapter when entries carry a level-one name,
 * and one filled by DrawerMainItemAdapter with the level-three items of an entry's first level-two
 * child. Only the row whose position equals selectedItem is expanded and drawn in the selected
 * style. That value is set by setSelectionOfDrawer or a header tap, and both rebind every row. The
 * adapter is itself the click listener of its nested adapters and hands each level-three tap
 * unchanged to its own DrawerMainAdapterClickListener.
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
import com.rensabex.fragments.performance_management.model.DrawerMainModelData
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionLevelThreeItems
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionLevelTwoItems
import java.util.ArrayList

class DrawerMainLayerAdapter(var mContext: Context,
                             private val primaryParentGoals:ArrayList<DrawerMainModelData>,
                             var listener: DrawerMainAdapterClickListener) :
    RecyclerView.Adapter<DrawerMainLayerAdapter.PrimaryGoalViewHolder>(),
    DrawerLayerOneAdapter.DrawerLayerOneAdapterClickListener,
    DrawerLayerThreeAdapter.DrawerLayerThreeAdapterClickListener {

    /**
     * Receives a level-three item tapped in any nested list, with the position the nested adapter
     * reported for it.
     */
    interface DrawerMainAdapterClickListener{
        fun drawerMainAdapterItemClick(position: Int,data:ModelListContractPeriodSectionLevelThreeItems)
    }

    /**
     * Both nested callbacks forward the same arguments unchanged, so the outer listener cannot
     * tell which nested list the tap came from.
     */
    override fun drawerLayerOneAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodSectionLevelThreeItems
    ) {
        listener.drawerMainAdapterItemClick(position,modelListContractPeriodSectionLevelThreeItems)
    }

    override fun drawerLayerThreeAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodSectionLevelThreeItems
    ) {
        listener.drawerMainAdapterItemClick(position,modelListContractPeriodSectionLevelThreeItems)    }

    /**
     * -1 means no row is expanded; any value that matches no position has the same effect.
     */
    private var selectedItem=-1

    override fun getItemCount(): Int {
        return primaryParentGoals.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryGoalViewHolder {
        return PrimaryGoalViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ic_drawer_main_layer_item_list_layout,
                parent,
                false
            )
        )
    }
    /**
     * All rows are rebound because both the old and the new selected row change. For example,
     * setSelectionOfDrawer(2) opens row 2 and collapses whichever row was open.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionOfDrawer(selectedItem:Int){
          this.selectedItem=selectedItem
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: PrimaryGoalViewHolder, position: Int) {
        val data = primaryParentGoals[position]
        holder.tvMainParentHeader.text= data.title


        // Each entry rebuilds the adapter of one nested list, so the last entry that reaches a
        // branch decides which adapter that list keeps. The visibility set here is always replaced
        // by the selection block below.
        for(i in data.items){
            if(i.contractPeriodSectionItemLevel1Name?.isNotEmpty() == true){
                holder.rvSubDrawerItem.visibility=View.VISIBLE
                holder.rvMainItem.visibility=View.GONE

                val manager = LinearLayoutManager(mContext)
                holder.rvSubDrawerItem.layoutManager = manager
                val adapter =  DrawerLayerOneAdapter(mContext, data.items,this@DrawerMainLayerAdapter)
                holder.rvSubDrawerItem.adapter = adapter
            }else{
                // Without a level-one name the level-three items are shown directly
                val manager = LinearLayoutManager(mContext)
                holder.rvMainItem.layoutManager = manager
                // Reaches the first level-two entry of this item; an item whose first child is
                // missing or is not a level-two item is skipped.
                var items=i.items.firstOrNull() as? ModelListContractPeriodSectionLevelTwoItems ?: continue
                // The level-three list of that level-two child becomes the direct item list, with
                // this adapter receiving its taps.
                val adapter =  DrawerMainItemAdapter(mContext, items.items,this@DrawerMainLayerAdapter)
                holder.rvMainItem.adapter = adapter
            }
        }
        // Visibility depends only on the selection and the first entry. For example, if items[0]
        // has a non-empty level-one name, the level-one list shows; if the name is null or empty,
        // or there are no entries, the direct item list shows.
        if(selectedItem==position){
            holder.tvMainParentHeader.setBackgroundResource(R.drawable.ic_drawer_primary_goal_bg_)
            holder.tvMainParentHeader.setTextColor(mContext.resources.getColor(R.color.white))
            if(data.items.isNotEmpty()) {

                if (data.items[0].contractPeriodSectionItemLevel1Name?.isNotEmpty() == true) {
                    holder.rvSubDrawerItem.visibility = View.VISIBLE
                    holder.rvMainItem.visibility = View.GONE
                } else {
                     holder.rvSubDrawerItem.visibility = View.GONE
                    holder.rvMainItem.visibility = View.VISIBLE
                }
            }else{
                holder.rvSubDrawerItem.visibility = View.GONE
                holder.rvMainItem.visibility = View.VISIBLE
            }
        }else{
            // Unselected rows always hide both nested lists, whatever the loop set.
            holder.tvMainParentHeader.setBackgroundResource(R.drawable.ic_drawer_primary_goal_un_selected)
            holder.tvMainParentHeader.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            holder.rvSubDrawerItem.visibility=View.GONE
            holder.rvMainItem.visibility=View.GONE
        }

        // Tapping an expanded header collapses it; otherwise it becomes the selected one
        holder.tvMainParentHeader.setOnClickListener{

            // The position is read at tap time rather than from the bind. A tap on the open row
            // collapses it in place without a rebind, and storing -1 keeps it closed when rebound.
            // A tap on any other row selects it, and notifyDataSetChanged closes the previously
            // open row.
            if (selectedItem == holder.absoluteAdapterPosition && (holder.rvSubDrawerItem.visibility==View.VISIBLE ||  holder.rvMainItem.visibility==View.VISIBLE)
                ) {
                holder.tvMainParentHeader.setBackgroundResource(R.drawable.ic_drawer_primary_goal_un_selected)
                holder.tvMainParentHeader.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                holder.rvSubDrawerItem.visibility=View.GONE
                holder.rvMainItem.visibility=View.GONE
                selectedItem =-1
            } else {
                selectedItem = holder.absoluteAdapterPosition
                notifyDataSetChanged()
            }

        }

    }

    /**
     * All three views are looked up once when the holder is created and reused on every bind.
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
}
