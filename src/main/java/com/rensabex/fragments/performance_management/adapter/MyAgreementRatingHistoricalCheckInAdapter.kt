/*
 * Shows a read-only list of past check-in entries in a RecyclerView, with one row for each element
 * of the list passed in. onCreateViewHolder inflates the row layout, and the view holder looks up
 * its three text views once. onBindViewHolder then copies the date, rating and comments from the
 * element at the bound position. The adapter keeps the caller's list itself, so getItemCount
 * follows its current size, and changes appear only after the owner notifies the adapter.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.MyAgreementManagerHistoricalCommentDataModel

class MyAgreementRatingHistoricalCheckInAdapter(
    private val myAgreementRatingHistoricalCommentDataModel: ArrayList<MyAgreementManagerHistoricalCommentDataModel>,
    var mContext: Context
) : RecyclerView.Adapter<MyAgreementRatingHistoricalCheckInAdapter.MyAgreementRatingHistoricalCheckInViewHolder>() {
    class MyAgreementRatingHistoricalCheckInViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The views are found once per holder, so a recycled row is rebound without repeating the
         * lookups.
         */
        var tvCommentDateForManager: AppCompatTextView = itemView.findViewById(R.id.tvCommentDateForManager)
        var tvRating: AppCompatTextView = itemView.findViewById(R.id.tvRating)
        var tvCommentsForManager: AppCompatTextView = itemView.findViewById(R.id.tvCommentsForManager)
    }

    override fun getItemCount(): Int {
        return myAgreementRatingHistoricalCommentDataModel.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyAgreementRatingHistoricalCheckInViewHolder {
        val itemLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_comments_list_layout_for_manager, parent, false)
        return MyAgreementRatingHistoricalCheckInViewHolder(itemLayout)
    }

    override fun onBindViewHolder(
        holder: MyAgreementRatingHistoricalCheckInViewHolder,
        position: Int
    ) {

        // All three fields come from the same element, so each row always shows one entry's values
        // together.
        holder.tvCommentDateForManager.text = myAgreementRatingHistoricalCommentDataModel.get(position).checkInDate
        holder.tvRating.text = myAgreementRatingHistoricalCommentDataModel.get(position).rating
        holder.tvCommentsForManager.text = myAgreementRatingHistoricalCommentDataModel.get(position).comments

    }
}
