/*
 * Shows one coloured indicator per item and lets the user enlarge a single one by tapping it. Each
 * bound row tints both its normal and zoomed views with the item's colour resource. It then shows
 * the zoomed view only at the selected position. A tap rebinds the previously selected row and the
 * new one, so at most one row appears enlarged.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.IndicatorDataModel
import java.util.ArrayList

class CheckInIndicatorListAdapter(
    private val indicatorDataModel: ArrayList<IndicatorDataModel>,
    var mContext: Context
) : RecyclerView.Adapter<CheckInIndicatorListAdapter.IndicatorViewHolder>() {

    /**
     * -1 means nothing is selected, so every row starts in its normal state.
     */
    private var selectedPosition = -1

    class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var indicatorNormal: View = itemView.findViewById(R.id.indicatorNormal)
        var indicatorZoom: View = itemView.findViewById(R.id.indicatorZoom)
    }

    override fun getItemCount(): Int {
        return indicatorDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_indicator_list_layout, parent, false)
        return IndicatorViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {

        val colorID = indicatorDataModel[position].color

        // A null colour leaves the tint list null, which clears any tint a recycled row still
        // carries.
        val colorStateList: ColorStateList? = colorID?.let {
            mContext.resources?.getColorStateList(it, mContext.theme)
        }

        holder.indicatorNormal.backgroundTintList = colorStateList
        holder.indicatorZoom.backgroundTintList = colorStateList

        if (selectedPosition == position){
            holder.indicatorNormal.visibility = View.GONE
            holder.indicatorZoom.visibility = View.VISIBLE
        }else {
            holder.indicatorNormal.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the zoomed view's layout space in the row.
            holder.indicatorZoom.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            // The old position is notified before it is overwritten so that row redraws as
            // unselected. For example, with 2 selected, tapping row 5 rebinds rows 2 and 5, and
            // only 5 is zoomed.
            notifyItemChanged(selectedPosition)
            // adapterPosition is read at click time instead of capturing position, which could be
            // stale after items move.
            selectedPosition = holder.adapterPosition
            notifyItemChanged(selectedPosition)
        }
    }
}
