/*
 * Lists level-three check-in entries as text rows, using the same row layout as
 * DrawerLayerThreeAdapter. Rows are green when the entry's isSelected is true and black otherwise.
 * onCreateViewHolder stores the parent's context, which onBindViewHolder then reads to resolve
 * colours, so binding depends on a holder having been created first. Tapping a row passes its
 * position and entry to the DrawerLayerThreeCheckInAdapterClickListener given at construction,
 * which DrawerLayerTwoCheckInAdapter implements.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelThree

import java.util.ArrayList

class DrawerLayerThreeCheckInAdapter(
    private val primaryChildItems: ArrayList<ModelListContractPeriodCheckInsLevelThree>,
    private val listener: DrawerLayerThreeCheckInAdapterClickListener
) :
    RecyclerView.Adapter<DrawerLayerThreeCheckInAdapter.PrimaryChildItemViewHolder>() {
    /**
     * This stays null until onCreateViewHolder runs, and the !! dereferences below depend on that
     * call having happened.
     */
    private var mContext: Context? = null

    override fun getItemCount(): Int {
        return primaryChildItems.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrimaryChildItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_drawer_layer_3_item_list_layout, parent, false)
        mContext = parent.context
        return PrimaryChildItemViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: PrimaryChildItemViewHolder,
        position: Int
    ) {
        holder.tvChildItem.text = primaryChildItems[position].itemName
        // A null isSelected throws here, so every entry needs the flag set before it is shown.
        if (primaryChildItems[position].isSelected!!) {
            holder.tvChildItem.setTextColor(mContext!!.resources.getColor(R.color.green))
        } else {
            holder.tvChildItem.setTextColor(mContext!!.resources.getColor(R.color.black))
        }
        // The position sent is the entry's index inside its own nested list.
        holder.tvChildItem.setOnClickListener {
            listener.drawerLayerThreeCheckInAdapterItemClick(
                position,
                primaryChildItems[position]
            )
        }

    }

    class PrimaryChildItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvChildItem: AppCompatTextView = itemView.findViewById(R.id.tvChildItem)

    }

    interface DrawerLayerThreeCheckInAdapterClickListener {
        fun drawerLayerThreeCheckInAdapterItemClick(
            position: Int,
            modelListContractPeriodSectionLevelThreeItems: ModelListContractPeriodCheckInsLevelThree
        )
    }

}
