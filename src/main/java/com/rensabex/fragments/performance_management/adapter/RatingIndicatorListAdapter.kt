/*
 * Draws a row of coloured indicators, one per model entry, with the entry at selectedPosition
 * shown as its enlarged view. Each indicator's tint comes from its model's colour resource and is
 * applied to both the normal and zoomed views. updatePosition moves the highlight by storing the
 * new index and rebinding every row.
 */
package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.IndicatorDataModel
import java.util.ArrayList

class RatingIndicatorListAdapter(
    indicatorDataModel: ArrayList<IndicatorDataModel>,
    selectedPosition : Int,
    var mContext: Context,
) : RecyclerView.Adapter<RatingIndicatorListAdapter.IndicatorViewHolder>() {

    private var indicatorDataModel: ArrayList<IndicatorDataModel> = indicatorDataModel
    /**
     * An index outside 0 until itemCount, such as -1, leaves every indicator in its normal form.
     */
    private var selectedPosition : Int = selectedPosition

    override fun getItemCount(): Int {
        return indicatorDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):IndicatorViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.ic_indicator_list_layout, parent, false)
        return IndicatorViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePosition(selectedPosition: Int){
        this.selectedPosition = selectedPosition
        // A full rebind is what clears the old highlight, because visibility is applied only in
        // onBindViewHolder.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder:IndicatorViewHolder, position: Int) {
        // A null colour gives a null tint list, so the views keep their untinted background.
        val color= indicatorDataModel[position].color?.let { mContext.resources?.getColorStateList(it,mContext.theme) }
        holder.indicatorNormal.backgroundTintList = color
        holder.indicatorZoom.backgroundTintList = color
        if(selectedPosition==position){
            holder.indicatorNormal.visibility = View.GONE
            holder.indicatorZoom.visibility = View.VISIBLE
        }
        else{
            holder.indicatorNormal.visibility = View.VISIBLE
            // INVISIBLE keeps the zoomed view's space in the layout, unlike the GONE used for the
            // normal view on the selected row.
            holder.indicatorZoom.visibility = View.INVISIBLE
        }

    }

    class IndicatorViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        var indicatorNormal: View = itemView.findViewById(R.id.indicatorNormal)
        var indicatorZoom: View = itemView.findViewById(R.id.indicatorZoom)
    }
}
