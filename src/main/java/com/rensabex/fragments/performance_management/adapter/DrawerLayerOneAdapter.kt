/*
 * Renders the first level of a three-level drawer section tree. Each row is a section title with a
 * nested RecyclerView holding that section's children. Each bind builds a new
 * DrawerLayerTwoAdapter over the section's items and registers this adapter as its listener. A
 * click on a level-three item therefore travels through drawerLayerTwoAdapterItemClick to the
 * listener supplied here. Clicks on the title go to a handler that does nothing.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionLevelOneItems
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionLevelThreeItems
import java.util.ArrayList

class DrawerLayerOneAdapter(
    var mContext: Context,
    private val primarySubParentChildGoals: ArrayList<ModelListContractPeriodSectionLevelOneItems>,
    var listener: DrawerLayerOneAdapterClickListener
) :
    RecyclerView.Adapter<DrawerLayerOneAdapter.PrimaryChildGoalViewHolder>(),
    DrawerLayerTwoAdapter.DrawerLayerTwoAdapterClickListener {

    /**
     * Implemented by the owner to receive the level-three item picked anywhere in the tree.
     */
    interface DrawerLayerOneAdapterClickListener {
        fun drawerLayerOneAdapterItemClick(
            position: Int,
            item: ModelListContractPeriodSectionLevelThreeItems
        )
    }

    override fun drawerLayerTwoAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodSectionLevelThreeItems
    ) {
        // Forwards the click unchanged. The position is the one DrawerLayerTwoAdapter reports, not
        // this adapter's row index.
        listener.drawerLayerOneAdapterItemClick(position, modelListContractPeriodSectionLevelThreeItems)

    }

    class PrimaryChildGoalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvChildOfMainParent: AppCompatTextView = itemView.findViewById(R.id.tvChildOfMainParent)
        var rvChildOfSubItem: RecyclerView = itemView.findViewById(R.id.rvChildOfSubItem)
    }

    override fun getItemCount(): Int {
        return primarySubParentChildGoals.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryChildGoalViewHolder {
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_drawer_layer_1_item_list_layout, parent, false)
        return PrimaryChildGoalViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: PrimaryChildGoalViewHolder, position: Int) {
        val primaryChildGoal = primarySubParentChildGoals[position]
        holder.tvChildOfMainParent.text = primaryChildGoal.contractPeriodSectionItemLevel1Name

        // A new layout manager and child adapter are created on every bind. A recycled row
        // therefore drops the previous section's children and lists only the current section's
        // items.
        val layoutManager = LinearLayoutManager(mContext)
        holder.rvChildOfSubItem.layoutManager = layoutManager
        val drawerLayerTwoAdapter =
            DrawerLayerTwoAdapter(mContext, primaryChildGoal.items, this)
        holder.rvChildOfSubItem.adapter = drawerLayerTwoAdapter

        holder.tvChildOfMainParent.setOnClickListener { onMainParentClick(it) }
    }

    // Clicks on the section title are consumed without further action.
    private fun onMainParentClick(view: View?) {

    }
}
