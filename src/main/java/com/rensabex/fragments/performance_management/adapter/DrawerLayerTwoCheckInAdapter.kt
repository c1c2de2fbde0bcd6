/*
 * Renders the second level of the check-in drawer, where each row shows a level-two name and a
 * nested RecyclerView of its check-ins. Each bind of a non-empty row attaches a new
 * DrawerLayerThreeCheckInAdapter that reports taps back to this adapter. This adapter then
 * forwards those taps to the DrawerLayerTwoCheckInAdapterClickListener supplied at construction.
 * Rows with no check-ins hide the nested list, and header taps do nothing.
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
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelThree
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelTwo

import java.util.ArrayList

class DrawerLayerTwoCheckInAdapter(
    var mContext: Context,
    private val drawerLayerTwoModelData: ArrayList<ModelListContractPeriodCheckInsLevelTwo>,
    var listener: DrawerLayerTwoCheckInAdapterClickListener
) :
    RecyclerView.Adapter<DrawerLayerTwoCheckInAdapter.PrimaryChildItemViewHolder>(),
    DrawerLayerThreeCheckInAdapter.DrawerLayerThreeCheckInAdapterClickListener {

    /**
     * Forwards the nested tap as it arrives, with the position counted within one row's check-in
     * list. For example, the first check-in of any row arrives as 0, and only the entry shows
     * which row it came from.
     */
    override fun drawerLayerThreeCheckInAdapterItemClick(
        position: Int,
        modelListContractPeriodSectionLevelThree: ModelListContractPeriodCheckInsLevelThree
    ) {
        listener.drawerLayerTwoCheckIAdapterItemClick(
            position,
            modelListContractPeriodSectionLevelThree
        )
    }

    override fun getItemCount(): Int {
        return drawerLayerTwoModelData.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrimaryChildItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_drawer_layer_2_item_list_layout, parent, false)
        return PrimaryChildItemViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: PrimaryChildItemViewHolder,
        position: Int
    ) {
        val itemsModelData: ModelListContractPeriodCheckInsLevelTwo =
            drawerLayerTwoModelData[position]
        holder.tvChildOfSubParent.text = itemsModelData.itemName
        // With no check-ins, the nested list is set to GONE. A recycled holder keeps its previous
        // adapter, only hidden.
        if (itemsModelData.checkIns.isEmpty()) {
            holder.rvChild.visibility = View.GONE
        } else {
            holder.rvChild.visibility = View.VISIBLE
            // The layout manager and adapter are rebuilt on every bind, so a recycled holder shows
            // this row's check-ins rather than those of the row it last held.
            val layoutManager = LinearLayoutManager(mContext)
            holder.rvChild.layoutManager = layoutManager
            val primaryChildAdapter =
                DrawerLayerThreeCheckInAdapter(itemsModelData.checkIns, this)
            holder.rvChild.adapter = primaryChildAdapter
        }

        // Header clicks are consumed without any action
        holder.tvChildOfSubParent.setOnClickListener {
        }
    }


    class PrimaryChildItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvChildOfSubParent: AppCompatTextView = itemView.findViewById(R.id.tvChildOfSubParent)
        var rvChild: RecyclerView = itemView.findViewById(R.id.rvChild)
    }

    interface DrawerLayerTwoCheckInAdapterClickListener {
        fun drawerLayerTwoCheckIAdapterItemClick(
            position: Int,
            modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodCheckInsLevelThree
        )
    }

}
