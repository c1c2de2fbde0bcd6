/*
 * Shows a manager's historical check-ins, each row taken from the entry's latestCheckIn: its date,
 * the rating scale name and the comment. convertDate turns an ISO-8601 zoned date-time into a
 * two-digit day, an abbreviated month and a four-digit year, using the default locale for the
 * month.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.CheckInsData
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class MyAgreementManagerHistoricalCheckInAdapter(
    private var myAgreementManagerHistoricalCommentDataModel: ArrayList<CheckInsData>,
    var mContext: Context
) : RecyclerView.Adapter<MyAgreementManagerHistoricalCheckInAdapter.MyAgreementManagerHistoricalCheckInViewHolder>() {

    class MyAgreementManagerHistoricalCheckInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvCommentDateForManager: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.tvCommentDateForManager)
        var tvRating: androidx.appcompat.widget.AppCompatTextView = itemView.findViewById(R.id.tvRating)
        var tvCommentsForManager: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.tvCommentsForManager)
    }

    override fun getItemCount(): Int {
        return myAgreementManagerHistoricalCommentDataModel.size
    }

    /**
     * Inflates the manager variant of the comments row, which adds a rating view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int
    ): MyAgreementManagerHistoricalCheckInViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.ic_my_agreement_comments_list_layout_for_manager, parent, false
        )
        return MyAgreementManagerHistoricalCheckInViewHolder(itemView)
    }

    /**
     * This is the same conversion as in the employee comments list. Parsing fails with
     * DateTimeParseException when the text has no zone or offset.
     */
    private fun convertDate(dateStr: String): String {

        val parsedDate: ZonedDateTime = ZonedDateTime.parse(dateStr)
        val formattedDate: String =
            parsedDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))

        return formattedDate
    }

    /**
     * Every entry must have a non-null latestCheckIn with a non-null date, or the !! operators
     * throw NullPointerException during binding. The rating name and comment may be null, and then
     * they show empty.
     */
    override fun onBindViewHolder(holder: MyAgreementManagerHistoricalCheckInViewHolder, position: Int) {

        holder.tvCommentDateForManager.text = convertDate(
            myAgreementManagerHistoricalCommentDataModel[position].latestCheckIn!!
                .date!!
        )
        holder.tvRating.text =
            myAgreementManagerHistoricalCommentDataModel[position].latestCheckIn!!
                .ratingScaleName

        holder.tvCommentsForManager.text =
            myAgreementManagerHistoricalCommentDataModel[position].latestCheckIn!!
                .comment
    }

}
