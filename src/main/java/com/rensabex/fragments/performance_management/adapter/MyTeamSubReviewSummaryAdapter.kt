/*
 * Shows a flat list of summary rows, each pairing a count with its text, and serves as the nested
 * list inside MyTeamSubReviewListAdapter's last section. onCreateViewHolder inflates the item
 * layout, and MyTeamSummaryViewHolder finds the two text views once. onBindViewHolder then copies
 * each item's count and summaryText into them.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.fragments.performance_management.model.MyTeamReviewListSummaryData

class MyTeamSubReviewSummaryAdapter(
    var listener: OnRecyclerItemClickListener<MyTeamReviewListSummaryData>,
    private val myTeamReviewListSummaryData: ArrayList<MyTeamReviewListSummaryData>,
    var mContext: Context,
    var pos: Int
) : RecyclerView.Adapter<MyTeamSubReviewSummaryAdapter.MyTeamSummaryViewHolder>() {

    /**
     * Reads the size on every call, so changes to the list show only after a notify call.
     */
    override fun getItemCount(): Int {
        return myTeamReviewListSummaryData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTeamSummaryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic_my_team_summary_list_item_layout, parent, false)
        return MyTeamSummaryViewHolder(view)
    }

    /**
     * Sets both text fields on every bind, so a recycled holder never keeps an earlier row's
     * values.
     */
    override fun onBindViewHolder(holder: MyTeamSummaryViewHolder, position: Int) {

        holder.tvSummaryCount.text = myTeamReviewListSummaryData[position].count
        holder.tvSummaryText.text = myTeamReviewListSummaryData[position].summaryText
    }

    class MyTeamSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvSummaryCount: AppCompatTextView = itemView.findViewById(R.id.tvSummaryCount)
        var tvSummaryText: AppCompatTextView = itemView.findViewById(R.id.tvSummaryText)
    }
}
