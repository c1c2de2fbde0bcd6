/*
 * Shows a list of survey groups in a RecyclerView, one row per SurveysListResponse. Each bind sets
 * the group title in two views, resets a two-state arrow toggle, and picks the label tint and
 * completion-date visibility from the list size. It then attaches a nested SurveysSubAdapter for
 * that group's surveys. Tapping a survey in the nested list opens WebContentActivity only when
 * that survey is not completed.
 */
package com.rensabex.fragments.surveys

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.activity.learningportal.WebContentActivity
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.surveys.SurveysListResponse
import com.rensabex.model.surveys.SurveysListResponseData

class SurveysAdapter(
    var listener: OnRecyclerItemClickListener<SurveysListResponse?>,
    assessmentList: ArrayList<SurveysListResponse>,
    var mContext: Context
) : RecyclerView.Adapter<SurveysAdapter.AssessmentViewHolder>() {
    /**
     * Holds the list reference passed to the constructor; getItemCount and every bind read from
     * it.
     */
    private var surveysList: ArrayList<SurveysListResponse> = assessmentList

    override fun getItemCount(): Int = surveysList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssessmentViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.layout_surveys, parent, false)
        return AssessmentViewHolder(inflatedView)


    }

    /**
     * Each bind resets the toggle so that clCloseArrow shows and clOpenArrow is hidden, so a
     * recycled row never keeps another row's toggle state; each arrow's click hides itself and
     * shows the other.
     */
    override fun onBindViewHolder(holder: AssessmentViewHolder, position: Int) {
        holder.tvMainTitle.text = surveysList[position].title
        holder.tvTitleArrowUP.text = surveysList[position].title
        holder.clOpenArrow.visibility = View.GONE
        holder.clCloseArrow.visibility = View.VISIBLE

        holder.clOpenArrow.setOnClickListener {
            holder.clOpenArrow.visibility = View.GONE
            holder.clCloseArrow.visibility = View.VISIBLE
        }
        holder.clCloseArrow.setOnClickListener {
            holder.clOpenArrow.visibility = View.VISIBLE
            holder.clCloseArrow.visibility = View.GONE
        }

        // Label tint and completion date depend on how many survey groups there are
        if (surveysList.size == 2){
            // With exactly two groups the tint follows position: row 0 gets task_datedue with the
            // date hidden, and row 1 gets taskgreen with the date shown.
            if (position == 0){
                holder.ivLabelBg.backgroundTintList = mContext.resources?.getColorStateList(R.color.task_datedue, mContext.getTheme())
                holder.tvCompletionDate.visibility = View.GONE
            }else{
                holder.ivLabelBg.backgroundTintList = mContext.resources?.getColorStateList( R.color.taskgreen, mContext.getTheme())
                holder.tvCompletionDate.visibility = View.VISIBLE
            }
        }else if (surveysList.size == 1){
            // With one group, only the Completed flag of its first surveysData entry decides the
            // tint and date. For list sizes other than 1 or 2, neither is changed here.
            val completed = surveysList[position].surveysData[0].Completed
            if (completed!!){
                holder.ivLabelBg.backgroundTintList = mContext.resources?.getColorStateList( R.color.taskgreen, mContext.getTheme())
                holder.tvCompletionDate.visibility = View.VISIBLE
            }else{
                holder.ivLabelBg.backgroundTintList = mContext.resources?.getColorStateList(R.color.task_datedue, mContext.getTheme())
                holder.tvCompletionDate.visibility = View.GONE
            }
        }

        // A new sub-adapter is built on every bind; its click handler captures mContext to start
        // the activity.
        surveysSubAdapter = SurveysSubAdapter(object : OnRecyclerItemClickListener<SurveysListResponseData> {
            override fun onItemClick(view: View?, position: Int, obj: SurveysListResponseData) {
                var completed = obj.Completed!!
                // Completed surveys ignore taps; incomplete ones pass their SurveyUrl as
                // CONTENT_URL and the localized survey prompt as STEP_TITLE.
                if (!completed){
                    val intent = Intent(mContext, WebContentActivity::class.java)
                    intent.putExtra("CONTENT_URL", obj.SurveyUrl)
                    intent.putExtra("STEP_TITLE", mContext.getString(R.string.complete_the_survey))
                    mContext.startActivity(intent)
                }
            }
        }, surveysList[position].surveysData, mContext)
        holder.rvSubSurveys.adapter = surveysSubAdapter


    }

    /**
     * Looks up every child view once when the holder is created, so binds reuse the references
     * instead of searching again.
     */
    class AssessmentViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {

        var rvSubSurveys: RecyclerView = itemView.findViewById(R.id.rvSubSurveys)
        var clCloseArrow: ConstraintLayout = itemView.findViewById(R.id.clCloseArrow)
        var clOpenArrow: ConstraintLayout = itemView.findViewById(R.id.clOpenArrow)
        var ivLabelBg: AppCompatImageView = itemView.findViewById(R.id.ivLabelBg)
        var tvMainTitle: CustomTextView = itemView.findViewById(R.id.tvMainTitle)
        var tvTitleArrowUP: CustomTextView = itemView.findViewById(R.id.tvTitleArrowUP)
        var tvCompletionDate: CustomTextView = itemView.findViewById(R.id.tvCompletionDate)

    }

    /**
     * Overwritten on each bind, so it holds only the adapter of the most recently bound row.
     */
    private var surveysSubAdapter: SurveysSubAdapter? = null
}
