/*
 * Lists a manager's historical check-in entries, with each row showing a check-in date, a rating
 * and a comment copied straight from a MyTeamManagerHistoricalCommentDataModel. It uses the same
 * row layout as MyTeamManagerHistoricalCheckInAdapter but binds only three of its views and does
 * no date formatting.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.MyTeamManagerHistoricalCommentDataModel
import java.util.ArrayList

class MyTeamManagerRatingHistoricalCheckInAdapter(
    private var myTeamManagerHistoricalCommentDataModel: ArrayList<MyTeamManagerHistoricalCommentDataModel>,
    var mContext: Context
)
    : RecyclerView.Adapter<MyTeamManagerRatingHistoricalCheckInAdapter.MyTeamManagerHistoricalRatingViewHolder>() {

        /**
         * Looks up its three views once per inflated row, so binding only has to assign text.
         */
        class MyTeamManagerHistoricalRatingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvCommentDateForManager: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvCommentDateForManager)
        var tvRating: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvRating)
        var tvCommentsForManager: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvCommentsForManager)
    }

    override fun getItemCount(): Int {
        return myTeamManagerHistoricalCommentDataModel.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyTeamManagerHistoricalRatingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_team_check_in_item_list_layout, parent, false)
        return MyTeamManagerHistoricalRatingViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyTeamManagerHistoricalRatingViewHolder,
        position: Int
    ) {
        // Values are assigned as stored, so the date appears in whatever text form the model
        // holds. If a field is null, the view shows empty text.
        holder.tvCommentDateForManager.text = myTeamManagerHistoricalCommentDataModel[position].checkInDate
        holder.tvRating.text = myTeamManagerHistoricalCommentDataModel[position].rating
        holder.tvCommentsForManager.text = myTeamManagerHistoricalCommentDataModel[position].comments
    }
}
