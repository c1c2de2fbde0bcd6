/*
 * Binds a list of rating summary items to RecyclerView rows, each showing a count and a title.
 * onCreateViewHolder inflates the row layout, and the view holder looks up both text views once
 * per row. onBindViewHolder then fills those views and picks the count's background from the
 * item's rating type and the matching approval flag.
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

class RatingSummaryDataAdapter(
    private var ratingSummaryDataModel: ArrayList<RatingSummaryDataModel>,var mContext: Context) :
    RecyclerView.Adapter<RatingSummaryDataAdapter.RatingSummaryDataViewHolder>() {

    override fun getItemCount(): Int {
        return ratingSummaryDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingSummaryDataViewHolder {

        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.ic_my_agreement_rating_summary_layout, parent, false)
        return RatingSummaryDataViewHolder(rootView)

    }

    override fun onBindViewHolder(holder: RatingSummaryDataViewHolder, position: Int) {
        holder.tvSummaryCountText.text = ratingSummaryDataModel[position].summaryCount
        holder.tvSummaryTitle.text = ratingSummaryDataModel[position].summaryTitle
        // For ratingType "1" the user approval flag chooses the background, and for "2" the
        // manager flag does; green means approved. Any other type sets no background here.
        if (ratingSummaryDataModel[position].ratingType == "1"){
            // userScoreApprove must be non-null for type "1" items, because !! throws otherwise.
            if (ratingSummaryDataModel[position].userScoreApprove!!){
                holder.tvSummaryCountText.setBackgroundResource(R.drawable.ic_rating_summary_item_green)
            }else{
                holder.tvSummaryCountText.setBackgroundResource(R.drawable.ic_rating_summary_item_bg)
            }
        }else if(ratingSummaryDataModel[position].ratingType == "2"){
            // The same rule applies to type "2": managerScoreApprove must be non-null.
            if (ratingSummaryDataModel[position].managerScoreApprove!!){
                holder.tvSummaryCountText.setBackgroundResource(R.drawable.ic_rating_summary_item_green)
            }else{
                holder.tvSummaryCountText.setBackgroundResource(R.drawable.ic_rating_summary_item_bg)
            }
        }
    }

    /**
     * View Holder
     */
    class RatingSummaryDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSummaryCountText: AppCompatTextView = itemView.findViewById(R.id.tvSummaryCountText)
        var tvSummaryTitle: AppCompatTextView = itemView.findViewById(R.id.tvSummaryTitle)
    }
}
