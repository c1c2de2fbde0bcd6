/*
 * Draws a row of coloured indicator dots, one per data element, and enlarges the one the user
 * taps. Each row holds a normal dot and a zoomed dot with the same tint, and only one of them is
 * shown. The private selectedPosition records the single chosen row. A click rebinds only the old
 * and the new positions, so the change does not redraw the whole list.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.IndicatorDataModel

class MyTeamCheckInIndicatorListAdapter(
    private val indicatorDataModel: ArrayList<IndicatorDataModel>,
    var mContext: Context,
    ) : RecyclerView.Adapter<MyTeamCheckInIndicatorListAdapter.IndicatorViewHolder>() {
    class IndicatorViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var indicatorNormal: View = itemView.findViewById(R.id.indicatorNormal)
        var indicatorZoom: View = itemView.findViewById(R.id.indicatorZoom)
    }

    /**
     * The value -1 means nothing is selected yet, so every row starts with the normal dot.
     */
    private var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return indicatorDataModel.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): IndicatorViewHolder {
        val itemLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_indicator_list_layout, parent, false)
        return IndicatorViewHolder(itemLayout)
    }

    override fun onBindViewHolder(
        holder: IndicatorViewHolder,
        position: Int,
    ) {

        // The colour is a resource id; when it is null the tint is null, which clears any tint
        // left on a recycled row.
        val indicatorColor =
            indicatorDataModel[position].color?.let { mContext.resources?.getColorStateList(it, mContext.theme) }

        holder.indicatorNormal.backgroundTintList = indicatorColor
        holder.indicatorZoom.backgroundTintList = indicatorColor

        if (selectedPosition == position) {
            holder.indicatorNormal.visibility = View.GONE
            holder.indicatorZoom.visibility = View.VISIBLE
        } else {
            holder.indicatorNormal.visibility = View.VISIBLE
            // INVISIBLE keeps the zoomed view's space in the layout, while the normal dot uses
            // GONE when hidden.
            holder.indicatorZoom.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener { handleIndicatorClick(it, holder) }
    }


    private fun handleIndicatorClick(it: View, holder: IndicatorViewHolder) {

        // Redraw the previously selected item, then mark the clicked one as selected
        notifyItemChanged(selectedPosition)

        // adapterPosition is read at click time rather than the bound position, so it stays
        // correct after items move. For example, with 2 selected and 5 clicked, row 2 is redrawn
        // normal and row 5 zoomed.
        selectedPosition = holder.adapterPosition
        notifyItemChanged(selectedPosition)

    }
}
