/*
 * Binds one section's surveys to rows. Each row shows the name, a completion date only for a
 * completed survey that has one, and a background tint alternating with position. A tap reports
 * the survey bound to the row and its current adapter position to listener.
 */
package com.rensabex.fragments.surveys

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.LayoutSubSurveysBinding
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.surveys.SurveysListResponseData
import com.rensabex.utils.DateTimeUtil

/**
 * The surveys of one section (to complete, or completed): the name, and for a completed survey
 * its completion date. A tap goes to [listener].
 */
class SurveysSubAdapter(
    var listener: OnRecyclerItemClickListener<SurveysListResponseData>,
    private val surveysSubList: ArrayList<SurveysListResponseData>,
    var mContext: Context
) : RecyclerView.Adapter<SurveysSubAdapter.SurveysSubViewHolder>() {

    override fun getItemCount(): Int = surveysSubList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveysSubViewHolder =
        SurveysSubViewHolder(LayoutSubSurveysBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SurveysSubViewHolder, position: Int) {
        val survey = surveysSubList[position]
        holder.binding.tvSurveysName.text = survey.Name
        // Both branches set visibility because holders are reused. Without the GONE branch, a row
        // recycled from a completed survey would keep showing its date.
        if (survey.Completed == true && survey.CompletedDate != null) {
            holder.binding.tvCompletionDate.visibility = View.VISIBLE
            holder.binding.tvCompletionDate.text = DateTimeUtil.getServerDateToAppDateUsingT(survey.CompletedDate)
        } else {
            holder.binding.tvCompletionDate.visibility = View.GONE
        }
        // Rows alternate white and gray, as in the assessments list.
        val tint = if (position % 2 == 0) R.color.white else R.color.gray_divider
        // The tint is set on every bind, so a reused holder takes the colour of its new position;
        // position 0 is white.
        holder.binding.llSubSurveys.backgroundTintList = mContext.resources.getColorStateList(tint, mContext.theme)
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read at tap time and can be NO_POSITION while the row is
            // being removed. survey is the item captured at bind time.
            listener.onItemClick(it, holder.bindingAdapterPosition, survey)
        }
    }

    class SurveysSubViewHolder(val binding: LayoutSubSurveysBinding) : RecyclerView.ViewHolder(binding.root)
}
