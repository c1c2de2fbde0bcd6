/*
 * Lists level-three check-in items as single text rows in a RecyclerView, using the same row
 * layout as the section-item list. Each row shows the item's itemName, turns green when the item's
 * isSelected flag is set and black otherwise, and passes a tap on its text to the check-in
 * level-three listener with the bound position and item.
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

class DrawerMainItemCheckInAdapter(
    var mContext: Context,
    private val levelThreeData: ArrayList<ModelListContractPeriodCheckInsLevelThree>,
    private val listener: DrawerLayerThreeCheckInAdapter.DrawerLayerThreeCheckInAdapterClickListener) :
    RecyclerView.Adapter<DrawerMainItemCheckInAdapter.DrawerMainViewHolder>() {


    override fun getItemCount(): Int {
        return levelThreeData.size
    }


    /**
     * The row is inflated unattached (false), leaving it to RecyclerView to add the view to its
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerMainViewHolder {
        return DrawerMainViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ic_drawer_layer_3_item_list_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DrawerMainViewHolder, position: Int) {
        holder.tvChildItem.text = levelThreeData[position].itemName

       // The color is set on every bind in both cases, so reused holders never keep the previous
       // item's green.
       if(levelThreeData[position].isSelected)
           holder.tvChildItem.setTextColor(mContext.resources.getColor(R.color.green))
        else
           holder.tvChildItem.setTextColor(mContext.resources.getColor(R.color.black))

        // The callback gets the position captured at bind time and the item at that index.
        holder.tvChildItem.setOnClickListener {
            listener.drawerLayerThreeCheckInAdapterItemClick(
                position,levelThreeData[position])
        }
    }

    class DrawerMainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvChildItem: AppCompatTextView
        init {
            tvChildItem = itemView.findViewById(R.id.tvChildItem)
        }
    }

}
