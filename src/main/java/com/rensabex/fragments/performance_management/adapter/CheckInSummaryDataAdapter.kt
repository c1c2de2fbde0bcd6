/*
 * Fills one row per summary model with a count badge, a title and a description. Rows are inflated
 * from the check-in summary layout and populated straight from the list at the bound position.
 * There is no click handling or selection state.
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
import java.util.ArrayList

class CheckInSummaryDataAdapter(
    private val checkInSummaryDataModel: ArrayList<CheckInSummaryDataModel>,
    var mContext: Context) : RecyclerView.Adapter<CheckInSummaryDataAdapter.CheckInSummaryDataViewHolder>() {


    class CheckInSummaryDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSummaryCountText: AppCompatTextView = itemView.findViewById(R.id.tvSummaryCountText)
        var tvSummaryTitle: AppCompatTextView = itemView.findViewById(R.id.tvSummaryTitle)
        var tvSummaryDesc: AppCompatTextView = itemView.findViewById(R.id.tvSummaryDesc)
    }

    /**
     * The list is held by reference, so changes to it appear only after the adapter is notified.
     */
    override fun getItemCount(): Int {
        return checkInSummaryDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInSummaryDataViewHolder {
        val cardView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_check_in_summary_layout, parent, false)
        return CheckInSummaryDataViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: CheckInSummaryDataViewHolder, position: Int) {

        // summaryBackGround is a drawable resource id for the badge. The !! throws a
        // NullPointerException, failing the bind, when a model has none.
        holder.tvSummaryCountText.setBackgroundResource(checkInSummaryDataModel[position].summaryBackGround!!)
        // Every field is set on each bind, so a recycled row never keeps the previous item's text.
        holder.tvSummaryCountText.text = checkInSummaryDataModel[position].summaryCount
        holder.tvSummaryTitle.text = checkInSummaryDataModel[position].summaryTitle
        holder.tvSummaryDesc.text = checkInSummaryDataModel[position].summaryDesc
    }
}
