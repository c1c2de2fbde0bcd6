/*
 * Fills a list with rating summary rows, each pairing a count text with a title taken from the
 * RatingSummaryDataModel at that position. The adapter keeps no state beyond the list it is given.
 * Rows are inflated from one layout and rebound purely from the model, so a recycled row shows
 * only the values of its new position.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.RatingSummaryDataModel
import java.util.ArrayList

class MyTeamRatingSummaryDataAdapter (
    private var ratingSummaryDataModel: ArrayList<RatingSummaryDataModel>,
    var mContext: Context
) :
    RecyclerView.Adapter<MyTeamRatingSummaryDataAdapter.RatingSummaryDataViewHolder>() {
    class RatingSummaryDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSummaryCountText: AppCompatTextView = itemView.findViewById(R.id.tvSummaryCountText)
        var tvSummaryTitle: AppCompatTextView = itemView.findViewById(R.id.tvSummaryTitle)
    }

    override fun getItemCount(): Int {
        return ratingSummaryDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingSummaryDataViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_rating_summary_layout, parent, false)
        return RatingSummaryDataViewHolder(v)
    }

    override fun onBindViewHolder(holder: RatingSummaryDataViewHolder, position: Int) {
        // Both texts are set on every bind, so no text from a row's earlier position survives
        // recycling.
        holder.tvSummaryCountText.text = ratingSummaryDataModel[position].summaryCount
        holder.tvSummaryTitle.text = ratingSummaryDataModel[position].summaryTitle
    }
}
