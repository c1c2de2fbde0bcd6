/*
 * Shows a list of level-three section items as single text rows in a RecyclerView. Each row shows
 * the item's level-three name, is colored by the item's own isSelected flag, and reports a tap on
 * its text to the supplied level-three listener along with the position and item it was bound to.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionLevelThreeItems
import java.util.ArrayList

class DrawerMainItemAdapter(
    var mContext: Context,
    private val levelThreeData: ArrayList<ModelListContractPeriodSectionLevelThreeItems>,
    private val listener: DrawerLayerThreeAdapter.DrawerLayerThreeAdapterClickListener) :
    RecyclerView.Adapter<DrawerMainItemAdapter.DrawerMainViewHolder>() {


    override fun getItemCount(): Int {
        return levelThreeData.size
    }


    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the returned view
     * itself.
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
        holder.tvChildItem.text = levelThreeData[position].contractPeriodSectionItemLevel3Name

       // Both branches set a color, so a recycled holder that last showed a selected item goes
       // back to black. Selection lives only in the model's flag.
       if(levelThreeData[position].isSelected)
           holder.tvChildItem.setTextColor(mContext.resources.getColor(R.color.green))
        else
           holder.tvChildItem.setTextColor(mContext.resources.getColor(R.color.black))

        // The position is captured when the row is bound, and it is passed along with the item at
        // that index.
        holder.tvChildItem.setOnClickListener {
            listener.drawerLayerThreeAdapterItemClick(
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
