/*
 * Lists a team member's historical comments, with each row pairing a comment date with the comment
 * text from a MyTeamPersonHistoricalCommentDataModel. RecyclerView inflates the agreement comments
 * layout once per holder, and onBindViewHolder copies both fields by position with no formatting
 * or filtering.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.MyTeamPersonHistoricalCommentDataModel
import java.util.ArrayList

/**
 * The adapter keeps a reference to the list and never notifies on its own, so a caller that
 * changes the list must call a notify method itself.
 */
class MyTeamPersonHistoricalCommentsAdapter(
    private var myTeamPersonHistoricalCommentDataModel: ArrayList<MyTeamPersonHistoricalCommentDataModel>,
    var mContext: Context
) : RecyclerView.Adapter<MyTeamPersonHistoricalCommentsAdapter.MyTeamPersonHistoricalCommentsViewHolder>() {

    class MyTeamPersonHistoricalCommentsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvCommentDate: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvCommentDate)
        var tvComments: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvComments)
    }

    override fun getItemCount(): Int {
        return myTeamPersonHistoricalCommentDataModel.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyTeamPersonHistoricalCommentsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_comments_list_layout, parent, false)
        return MyTeamPersonHistoricalCommentsViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyTeamPersonHistoricalCommentsViewHolder,
        position: Int
    ) {
        // The date text is shown exactly as stored. Unlike the check-in adapter, it is not parsed
        // or reformatted.
        holder.tvCommentDate.text = myTeamPersonHistoricalCommentDataModel[position].commentDate
        holder.tvComments.text = myTeamPersonHistoricalCommentDataModel[position].comments
    }
}
