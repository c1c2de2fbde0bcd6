/*
 * Shows a row of indicator views, one per IndicatorDataModel, each tinted with that model's color
 * resource, and lets the user pick one. The only state the adapter keeps is selectedPosition.
 * onBindViewHolder shows the zoomed view for that position and the normal view for every other
 * position. A tap updates selectedPosition and asks RecyclerView to rebind the old row and the new
 * one.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.IndicatorDataModel
import java.util.ArrayList

class MyTeamRatingIndicatorListAdapter(
    private var indicatorDataModel: ArrayList<IndicatorDataModel>,
    var mContext: Context
) : RecyclerView.Adapter<MyTeamRatingIndicatorListAdapter.IndicatorViewHolder>(){
    /**
     * -1 means no row is selected yet, so every row starts out showing the normal view.
     */
    private var selectedPosition = -1
    class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var indicatorNormal: View = itemView.findViewById(R.id.indicatorNormal)
        var indicatorZoom: View = itemView.findViewById(R.id.indicatorZoom)

    }

    override fun getItemCount(): Int {
       return indicatorDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_indicator_list_layout, parent, false)
        return IndicatorViewHolder(v)
    }


    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        var colorStateList: ColorStateList? = null
        // When color is null the tint stays null, which also clears any tint left on a recycled
        // holder.
        indicatorDataModel[position].color?.let {
            val resources: Resources? = mContext.resources
            if (resources != null) {
                colorStateList = resources.getColorStateList(it, mContext.theme)
            }
        }
        holder.indicatorNormal.backgroundTintList = colorStateList
        holder.indicatorZoom.backgroundTintList = colorStateList
        if (selectedPosition == position) {
            holder.indicatorNormal.visibility = View.GONE
            holder.indicatorZoom.visibility = View.VISIBLE

        } else {
            holder.indicatorNormal.visibility = View.VISIBLE
            // INVISIBLE keeps the zoom view's space in the layout, while the normal view uses GONE
            // in the branch above.
            holder.indicatorZoom.visibility  = View.INVISIBLE
        }
        // Refresh the previously selected item and the tapped one
        holder.itemView.setOnClickListener {
            notifyItemChanged(selectedPosition)
            // Reads the holder's position at tap time rather than the position it was bound with.
            // For example, with row 2 selected, tapping row 5 rebinds row 2 as normal and row 5 as
            // zoomed.
            selectedPosition = holder.adapterPosition
            notifyItemChanged(selectedPosition)
        }

    }
}
