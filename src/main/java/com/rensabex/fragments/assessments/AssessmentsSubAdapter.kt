/*
 * Binds a flat list of assessment items to layout_sub_assessments rows. Each row shows the name
 * and, for completed items, a reformatted completion date. Rows alternate white and gray_divider
 * backgrounds by position. A tap passes the row view, position and item to the listener.
 */
package com.rensabex.fragments.assessments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.assessments.AssessmentsListResponseData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class AssessmentsSubAdapter(var listener: OnRecyclerItemClickListener<AssessmentsListResponseData>,
                            assessmentSubList: ArrayList<AssessmentsListResponseData>,
                            var mContext:Context) : RecyclerView.Adapter<AssessmentsSubAdapter.AssessmentSubViewHolder>() {

    private var assessmentsSubList = assessmentSubList

    override fun getItemCount(): Int {
        return assessmentsSubList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssessmentSubViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_sub_assessments, parent, false)
        return AssessmentSubViewHolder(view)
    }

    /**
     * Completed!! throws on a null flag, and CompletedDate!! throws when a completed item has no
     * date.
     */
    override fun onBindViewHolder(holder: AssessmentSubViewHolder, position: Int) {
        holder.tvAssessmentsName.text = assessmentsSubList[position].Name
        if (assessmentsSubList[position].Completed!!) {
            holder.tvCompletionDate.visibility = View.VISIBLE
            holder.tvCompletionDate.text = convertDate(assessmentsSubList[position].CompletedDate!!)
        } else {
            holder.tvCompletionDate.visibility = View.GONE
        }
        // Even positions (0, 2, 4…) are white and odd positions are gray_divider.
        if (position % 2 == 0) {
            holder.llSubAssessments.backgroundTintList = mContext.resources?.getColorStateList(R.color.white, mContext.theme)
        } else {
            holder.llSubAssessments.backgroundTintList = mContext.resources?.getColorStateList(R.color.gray_divider, mContext.theme)
        }
        holder.itemView.setOnClickListener {
            // Position is captured at bind time, so it refers to the row's index when it was last
            // bound.
            listener.onItemClick(it,position,assessmentsSubList[position])
        }
    }

    /**
     * Parses "yyyy-MM-dd'T'HH:mm:ss.SSS" and formats it as "dd MMM yyyy" in Locale.US, so month 05
     * day 04 becomes "04 May" followed by the year. Text after the milliseconds is ignored. A
     * ParseException yields an empty string.
     */
    private fun convertDate(date: String): String {
        try {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).parse(date)?.let {
                SimpleDateFormat("dd MMM yyyy", Locale.US).format(it)
            }!!
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Each lookup uses !!, so a layout without one of these ids fails when the holder is created.
     */
    class AssessmentSubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvAssessmentsName = itemView.findViewById<CustomTextView>(R.id.tvAssessmentsName)!!
        var tvCompletionDate = itemView.findViewById<CustomTextView>(R.id.tvCompletionDate)!!
        var llSubAssessments = itemView.findViewById<LinearLayout>(R.id.llSubAssessments)!!
    }

}
