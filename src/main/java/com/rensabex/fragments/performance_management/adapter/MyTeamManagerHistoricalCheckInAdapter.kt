/*
 * Renders a manager's past check-ins as rows showing a formatted date, the rating scale name, the
 * comment and, optionally, a private comment. RecyclerView calls getItemCount, onCreateViewHolder
 * and onBindViewHolder, and the bind step reads the check-in at the given position and passes its
 * date through convertDate. The isShowPrivateComment flag is shared by all rows:
 * showPrivateComment sets it and rebinds every row, so each row shows or hides its private comment
 * to match.
 */
package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.CheckIns
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList

class MyTeamManagerHistoricalCheckInAdapter(
    private var historicalCheckIns: ArrayList<CheckIns>,
    var mContext: Context
) : RecyclerView.Adapter<MyTeamManagerHistoricalCheckInAdapter.MyTeamManagerHistoricalCheckInViewHolder>() {

    /**
     * Starts false, so private comments stay hidden until showPrivateComment(true) is called.
     */
    private var isShowPrivateComment = false

    /**
     * Expects an ISO zoned timestamp with an offset, since ZonedDateTime.parse throws
     * DateTimeParseException on other text and that exception would surface from onBindViewHolder.
     * The output is a two-digit day, an abbreviated month name in the default locale and a
     * four-digit year.
     */
    private fun convertDate(date: String): String {
        val zonedDateTime = ZonedDateTime.parse(date)
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        return zonedDateTime.format(formatter)
    }

    class MyTeamManagerHistoricalCheckInViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvCommentDateForManager: AppCompatTextView =
            itemView.findViewById<AppCompatTextView>(R.id.tvCommentDateForManager)
        var tvRating: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvRating)
        var tvCommentsForManager: AppCompatTextView =
            itemView.findViewById<AppCompatTextView>(R.id.tvCommentsForManager)
        var tvPrivateComments: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvPrivateComments)
    }

    override fun getItemCount(): Int {
        return historicalCheckIns.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyTeamManagerHistoricalCheckInViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_team_check_in_item_list_layout, parent, false)
        return MyTeamManagerHistoricalCheckInViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showPrivateComment(isShowPrivateComment: Boolean) {
        this.isShowPrivateComment = isShowPrivateComment
        // A full refresh is needed because the flag affects every visible row, not a single item.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: MyTeamManagerHistoricalCheckInViewHolder,
        position: Int
    ) {
        // Null or empty dates get a placeholder instead of reaching convertDate, which would throw
        // on empty text.
        if (!historicalCheckIns[position].date.isNullOrEmpty()) {
            holder.tvCommentDateForManager.text = convertDate(historicalCheckIns[position].date!!)
        } else {
            holder.tvCommentDateForManager.text = "---"
        }

        holder.tvRating.text = historicalCheckIns[position].ratingScaleName
        holder.tvCommentsForManager.text = historicalCheckIns[position].comment

        if (isShowPrivateComment) {
            holder.tvPrivateComments.visibility = View.VISIBLE
            holder.tvPrivateComments.text = historicalCheckIns[position].privateComment ?: ""
        } else {
            // GONE must be set explicitly because a recycled holder may still be visible from an
            // earlier bind.
            holder.tvPrivateComments.visibility = View.GONE
        }
    }
}
