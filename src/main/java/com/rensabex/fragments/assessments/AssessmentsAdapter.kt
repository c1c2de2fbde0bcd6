/*
 * Binds a list of assessment groups to RecyclerView rows, each holding a nested list built from
 * that group's assessmentsData. On every bind the row gets its titles, a reset arrow state, a
 * label tint and a completion-date visibility. It also gets a new AssessmentsSubAdapter whose
 * click handler starts SmartViewActivity for items not yet completed. The arrow handlers only swap
 * the visibility of the two arrow containers on the holder they were bound with.
 */
package com.rensabex.fragments.assessments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.assessments.AssessmentsListResponse
import com.rensabex.model.assessments.AssessmentsListResponseData
import com.rensabex.smartwebview.SmartViewActivity

class AssessmentsAdapter(var listener: OnRecyclerItemClickListener<AssessmentsListResponse>, assessmentList: ArrayList<AssessmentsListResponse>, var mContext: Context) : RecyclerView.Adapter<AssessmentsAdapter.AssessmentViewHolder>() {

    /**
     * Holds only the sub-adapter made by the latest bind; each bind overwrites it, so it is not
     * tied to any row.
     */
    private var assessmentsSubAdapter: AssessmentsSubAdapter? = null
    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes by the caller
     * show up here.
     */
    private val assessmentsList: ArrayList<AssessmentsListResponse> = assessmentList

    class AssessmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvSubAssessments: RecyclerView = itemView.findViewById(R.id.rvSubAssessments)
        var clCloseArrow: ConstraintLayout = itemView.findViewById(R.id.clCloseArrow)
        var clOpenArrow: ConstraintLayout = itemView.findViewById(R.id.clOpenArrow)
        var ivLabelBg: AppCompatImageView = itemView.findViewById(R.id.ivLabelBg)

        var tvMainTitle: CustomTextView = itemView.findViewById(R.id.tvMainTitle)
        var tvTitleArrowUP: CustomTextView = itemView.findViewById(R.id.tvTitleArrowUP)
        var tvCompletionDate: CustomTextView = itemView.findViewById(R.id.tvCompletionDate)
    }

    override fun getItemCount(): Int {
        return assessmentsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssessmentViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_assessments, parent, false
        )
        return AssessmentViewHolder(v)
    }

    override fun onBindViewHolder(holder: AssessmentViewHolder, @SuppressLint("RecyclerView") position: Int) {

        holder.tvMainTitle.text = assessmentsList[position].title
        holder.tvTitleArrowUP.text = assessmentsList[position].title


        // Reset on every bind because holders are recycled; without it a reused row would keep the
        // arrow state of the row it showed before.
        holder.clOpenArrow.visibility = View.GONE
        holder.clCloseArrow.visibility = View.VISIBLE

        holder.clOpenArrow.setOnClickListener {
            onOpenArrowClick(holder)
        }
        holder.clCloseArrow.setOnClickListener {
            onCloseArrowClick(holder)
        }

        // With two groups, position 0 gets task_datedue and hides the date, and position 1 gets
        // taskgreen and shows it. With one group, the first sub-item's Completed flag decides. Any
        // other size leaves the tint and date visibility as a recycled holder last had them.
        if (assessmentsList.size == 2) {

            if (position == 0) {
                holder.ivLabelBg.backgroundTintList = mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
                holder.tvCompletionDate.visibility = View.GONE
            } else {
                holder.ivLabelBg.backgroundTintList = mContext.resources?.getColorStateList(R.color.taskgreen, mContext.theme)
                holder.tvCompletionDate.visibility = View.VISIBLE

            }
        } else if (assessmentsList.size == 1) {
            // Needs a non-empty assessmentsData and a non-null Completed; an empty list throws
            // IndexOutOfBoundsException and a null flag throws NullPointerException.
            if (assessmentsList[position].assessmentsData[0].Completed!!) {
                holder.ivLabelBg.backgroundTintList = mContext.resources?.getColorStateList(R.color.taskgreen, mContext.theme)
                holder.tvCompletionDate.visibility = View.VISIBLE
            } else {
                holder.ivLabelBg.backgroundTintList = mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
                holder.tvCompletionDate.visibility = View.GONE
            }

        }

        assessmentsSubAdapter = AssessmentsSubAdapter(object : OnRecyclerItemClickListener<AssessmentsListResponseData> {
            override fun onItemClick(view: View?, position: Int, obj: AssessmentsListResponseData) {

                // Only incomplete items open the assessment, passing its URL and a fixed title as
                // extras; clicks on completed items do nothing, and a null Completed throws.
                if (!obj.Completed!!) {
                    val intent = Intent(mContext, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", obj.AssessmentUrl)
                    intent.putExtra("STEP_TITLE", mContext.getString(R.string.complete_the_assessment))
                    mContext.startActivity(intent)
                }

            }
        }, assessmentsList[position].assessmentsData, mContext)


        // Replaces any sub-adapter the recycled holder's nested list had from an earlier bind.
        holder.rvSubAssessments.adapter = assessmentsSubAdapter

    }

    /**
     * Shows the close arrow and hides the open arrow, the same state every bind starts from.
     */
    private fun onOpenArrowClick(holder: AssessmentViewHolder) {
        holder.clOpenArrow.visibility = View.GONE
        holder.clCloseArrow.visibility = View.VISIBLE
    }

    /**
     * Shows the open arrow and hides the close arrow; this state lasts only until the holder is
     * bound again.
     */
    private fun onCloseArrowClick(holder: AssessmentViewHolder) {
        holder.clOpenArrow.visibility = View.VISIBLE
        holder.clCloseArrow.visibility = View.GONE
    }

}
