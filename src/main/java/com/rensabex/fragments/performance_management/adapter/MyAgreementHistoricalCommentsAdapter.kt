/*
 * Lists historical check-in comments, one row per entry, each with a formatted date and the
 * comment text. The date passes through convertDate, which parses an ISO-8601 date-time carrying a
 * zone or offset. It reformats that as a two-digit day, an abbreviated month and a four-digit
 * year.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.CheckInUserComments
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class MyAgreementHistoricalCommentsAdapter(
    private var commentData: ArrayList<CheckInUserComments>,
    var mContext: Context
) :
    RecyclerView.Adapter<MyAgreementHistoricalCommentsAdapter.MyAgreementHistoricalCommentsViewHolder>() {

    class MyAgreementHistoricalCommentsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var tvCommentDate: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.tvCommentDate)
        var tvComments: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.tvComments)

    }

    override fun getItemCount(): Int {
        return commentData.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyAgreementHistoricalCommentsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_comments_list_layout, parent, false)
        return MyAgreementHistoricalCommentsViewHolder(itemView)
    }

    /**
     * ZonedDateTime.parse throws DateTimeParseException for text that lacks an offset or zone, so
     * the input must have that form. The month abbreviation follows the default locale.
     */
    private fun convertDate(dateStr: String): String {

        val parsedDate: ZonedDateTime = ZonedDateTime.parse(dateStr)
        val formattedDate: String =
            parsedDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))

        return formattedDate
    }

    override fun onBindViewHolder(holder: MyAgreementHistoricalCommentsViewHolder, position: Int) {
        // Null or empty dates are skipped, and the date view keeps whatever text it already had.
        if (commentData[position].date != null) {
            if (commentData[position].date!!.isNotEmpty()) {
                holder.tvCommentDate.text = convertDate(commentData[position].date!!)
            }
        }
        // The comment is set unconditionally, so a null comment shows an empty view.
        holder.tvComments.text = commentData[position].comment
    }
}
