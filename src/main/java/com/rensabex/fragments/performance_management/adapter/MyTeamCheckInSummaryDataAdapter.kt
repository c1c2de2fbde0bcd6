/*
 * Shows a list of check-in summary entries in a RecyclerView, one card per entry.
 * onCreateViewHolder inflates the summary layout, and the holder looks up its three text views
 * once. onBindViewHolder then copies the count, title and description of the entry at that
 * position into those views.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.fragments.performance_management.model.CheckInSummaryDataModel

/**
 * The list is held by reference and read at bind time, so any change to its contents must be
 * reported to the adapter through the RecyclerView notify methods.
 */
class MyTeamCheckInSummaryDataAdapter(
    private val checkInSummaryDataModel: ArrayList<CheckInSummaryDataModel>,
    var mContext: Context
) :
    RecyclerView.Adapter<MyTeamCheckInSummaryDataAdapter.MyTeamCheckInSummaryDataViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyTeamCheckInSummaryDataViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_check_in_summary_layout, parent, false)
        return MyTeamCheckInSummaryDataViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: MyTeamCheckInSummaryDataViewHolder,
        position: Int
    ) {
        holder.tvSummaryCountText.text = checkInSummaryDataModel[position].summaryCount
        holder.tvSummaryTitle.text = checkInSummaryDataModel[position].summaryTitle
        holder.tvSummaryDesc.text = checkInSummaryDataModel[position].summaryDesc
    }


    override fun getItemCount(): Int {
        return checkInSummaryDataModel.size
    }


    class MyTeamCheckInSummaryDataViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The three views are found once, when the holder is built, so binding a row does no view
         * lookups.
         */
        var tvSummaryCountText: AppCompatTextView = itemView.findViewById(R.id.tvSummaryCountText)
        var tvSummaryTitle: AppCompatTextView = itemView.findViewById(R.id.tvSummaryTitle)
        var tvSummaryDesc: AppCompatTextView = itemView.findViewById(R.id.tvSummaryDesc)
    }
}
