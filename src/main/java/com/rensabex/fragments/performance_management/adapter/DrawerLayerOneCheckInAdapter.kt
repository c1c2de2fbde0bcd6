/*
 * Builds the first level of a three-level drawer of check-ins. Each row shows an item name above a
 * nested RecyclerView of that item's check-ins. Each bind creates a DrawerLayerTwoCheckInAdapter
 * over checkIns with this adapter as its listener. A level-three selection thus reaches the outer
 * listener through drawerLayerTwoCheckIAdapterItemClick. Name clicks are routed to an empty
 * handler.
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
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelOne
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelThree
import java.util.ArrayList

class DrawerLayerOneCheckInAdapter(
    var mContext: Context,
    private val primarySubParentChildGoals: ArrayList<ModelListContractPeriodCheckInsLevelOne>,
    var listener: DrawerLayerOneCheckINAdapterClickListener
) :
    RecyclerView.Adapter<DrawerLayerOneCheckInAdapter.PrimaryChildGoalViewHolder>(),
    DrawerLayerTwoCheckInAdapter.DrawerLayerTwoCheckInAdapterClickListener {

    /**
     * The owner implements this to learn which level-three check-in was chosen.
     */
    interface DrawerLayerOneCheckINAdapterClickListener {
        fun drawerLayerOneCheckInAdapterItemClick(
            position: Int,
            item: ModelListContractPeriodCheckInsLevelThree
        )
    }

    override fun drawerLayerTwoCheckIAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThree: ModelListContractPeriodCheckInsLevelThree
    ) {
        // Relays the second-level adapter's position and item as received. The position counts
        // within that nested list, not within this adapter's rows.
        listener.drawerLayerOneCheckInAdapterItemClick(position, modelListContractPeriodSectionLevelThree)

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
        holder.tvChildOfMainParent.text = primaryChildGoal.itemName

        // The nested layout manager and adapter are rebuilt on every bind, so a reused row always
        // lists the current item's check-ins and never the previous ones.
        val layoutManager = LinearLayoutManager(mContext)
        holder.rvChildOfSubItem.layoutManager = layoutManager
        val drawerLayerTwoCheckInAdapter =
            DrawerLayerTwoCheckInAdapter(mContext, primaryChildGoal.checkIns, this)
        holder.rvChildOfSubItem.adapter = drawerLayerTwoCheckInAdapter

        holder.tvChildOfMainParent.setOnClickListener { onMainParentClick(it) }
    }

    // Clicks on the section title are consumed without further action.
    private fun onMainParentClick(view: View?) {

    }
}
