/*
 * Shows summary rows, each with a text, a score count and a check-in count, and colours the counts
 * by their value. The counts arrive as strings and are parsed at bind time. The last row is
 * treated as a total: its check-in count is hidden and a positive score gets a blue background
 * instead of green. A parse failure is caught, so a malformed value leaves the row's backgrounds
 * as they were rather than crashing the list.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.MyAgreementSummaryListData

class MyAgreementSummaryAdapter(
    private val myAgreementSummaryListData: ArrayList<MyAgreementSummaryListData>,
    var mContext: Context,
    var pos: Int,
) : RecyclerView.Adapter<MyAgreementSummaryAdapter.MyAgreementSummaryViewHolder>() {

    class MyAgreementSummaryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvSummaryText: AppCompatTextView = itemView.findViewById(R.id.tvSummaryText)
        var tvSummaryScoreCount: AppCompatTextView = itemView.findViewById(R.id.tvSummaryScoreCount)
        var tvSummaryCheckInCount: AppCompatTextView = itemView.findViewById(R.id.tvSummaryCheckInCount)
        var tvCheckInText: AppCompatTextView = itemView.findViewById(R.id.tvCheckInText)
    }

    override fun getItemCount(): Int {
        return myAgreementSummaryListData.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyAgreementSummaryViewHolder {
        val itemLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_summary_list_item_layout, parent, false)
        return MyAgreementSummaryViewHolder(itemLayout)
    }

    override fun onBindViewHolder(
        holder: MyAgreementSummaryViewHolder,
        position: Int,
    ) {
        holder.tvSummaryText.text = myAgreementSummaryListData[position].summaryText
        holder.tvSummaryScoreCount.text = myAgreementSummaryListData[position].scoreCount
        holder.tvSummaryCheckInCount.text = myAgreementSummaryListData[position].checkInCount

        // The last row hides its check-in count and label; all other rows show them.
        if (myAgreementSummaryListData.size - 1 == position) {
            holder.tvCheckInText.visibility = View.GONE
            holder.tvSummaryCheckInCount.visibility = View.GONE
        } else {
            holder.tvCheckInText.visibility = View.VISIBLE
            holder.tvSummaryCheckInCount.visibility = View.VISIBLE
        }

        try {
            // An empty or null score leaves the background unchanged, so a recycled row may keep
            // the colour from the row it last showed.
            if (!myAgreementSummaryListData[position].scoreCount.isNullOrEmpty()) {
                // Commas are turned into dots so decimal-comma text parses: "2,5" becomes 2.5 and
                // is positive. Non-numeric text throws NumberFormatException, which jumps to the
                // catch.
                if (myAgreementSummaryListData[position].scoreCount!!.replace(",", ".").toDouble() > 0) {
                    if (myAgreementSummaryListData.size - 1 == position)
                        holder.tvSummaryScoreCount.setBackgroundResource(R.drawable.ic_summary_item_bg_blue)
                    else
                        holder.tvSummaryScoreCount.setBackgroundResource(R.drawable.ic_rating_summary_item_green)
                } else {
                    // Zero or negative values get the neutral background on every row, the last
                    // one included.
                    holder.tvSummaryScoreCount.setBackgroundResource(R.drawable.ic_summary_item_bg)
                }
            }
            // Unlike the score, positive check-in counts are green on every row; on the last row
            // the view is hidden anyway.
            if (!myAgreementSummaryListData[position].checkInCount.isNullOrEmpty()) {
                if (myAgreementSummaryListData[position].checkInCount!!.replace(",", ".").toDouble() > 0)
                    holder.tvSummaryCheckInCount.setBackgroundResource(R.drawable.ic_rating_summary_item_green)
                else
                    holder.tvSummaryCheckInCount.setBackgroundResource(R.drawable.ic_summary_item_bg)
            }
        } catch (ex: Exception) {
            ex.toString()
        }
    }
}
