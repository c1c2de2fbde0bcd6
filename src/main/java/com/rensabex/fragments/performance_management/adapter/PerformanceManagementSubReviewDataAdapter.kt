/*
 * Builds one row per review entry in a nested list and turns each entry's approval flags and
 * latest check-in date into status messages for the employee side and the manager side.
 * onBindViewHolder first picks the texts from the entry. It then uses isCheckInRatingEnable to
 * choose which sections show. When the parent row is the last one in its list, it hides the status
 * sections and fills an inner summary list instead. Taps on the check-in and rating areas go to
 * the supplied ClickListener along with the bind position and the entry.
 */
package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.fragments.performance_management.model.MyAgreementReviewListData
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList

/**
 * parentAdapterPosition and parentListSize are used only to detect whether this list belongs to
 * the last parent row. isCheckInRatingEnable switches between check-in/rating mode and
 * objective-setting mode.
 */
class PerformanceManagementSubReviewDataAdapter(
    var listener: OnRecyclerItemClickListener<MyAgreementReviewListData>,
    myAgreementReviewListData: ArrayList<MyAgreementReviewListData>,
    var mContext: Context,
    private var parentAdapterPosition : Int,
    val clickListener: ClickListener,
    private var isCheckInRatingEnable: Boolean,
    private var parentListSize : Int,
) : RecyclerView.Adapter<PerformanceManagementSubReviewDataAdapter.PerformanceManagementSubViewHolder>() {

    var myAgreementReviewListData: ArrayList<MyAgreementReviewListData> = myAgreementReviewListData
    /**
     * Replaced on every bind of a row in the last parent row, so this field only refers to the
     * most recently created summary adapter.
     */
    private var myAgreementSummaryAdapter: MyAgreementSummaryAdapter?=null

    override fun getItemCount(): Int {
        return myAgreementReviewListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):PerformanceManagementSubViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.ic_performance_management_sub_review_item_layout, parent, false)
        return PerformanceManagementSubViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder:PerformanceManagementSubViewHolder, position: Int) {
        // Set before the mode branch because objective-setting mode overwrites it below. Rebinding
        // a recycled holder always resets this text.
        holder.tvYourHandQueryText.text = "Check-In is required frequently until you submit your self-Rating"
        // A null or empty date falls back to the generic manager message. A non-empty value must
        // be ISO zoned date-time text, or convertDate throws during bind.
        if((myAgreementReviewListData[position].latestCheckInDate!=null && myAgreementReviewListData[position].latestCheckInDate!!.isNotEmpty())){
            holder.tvManagerHandQueryText.text = "The last check-in was ${convertDate(myAgreementReviewListData[position].latestCheckInDate!!)}. Do a Check-In to see the Comments that were made."
        }
        else{
            holder.tvManagerHandQueryText.text = "Frequent Check-Ins to be completed by your manager"
        }
        // Both flags must be exactly true, and null counts as not approved. For example, user true
        // and manager null lands in the else branch: the employee line reads "Completed the
        // Ratings" and the manager line depends on managerStartedRatings.
        if((myAgreementReviewListData[position].userScoreApproved!=null && myAgreementReviewListData[position].managerScoreApproved!=null) && (myAgreementReviewListData[position].userScoreApproved==true && myAgreementReviewListData[position].managerScoreApproved==true)){
            holder.tvYourHandQueryTextRating.text = "Arrange a meeting with your manager to discuss the Final Rating"
            holder.tvManagerHandQueryTextRating.text = "Arrange a meeting with your manager to discuss the Final Rating"
        }
        else{
            if((myAgreementReviewListData[position].userScoreApproved!=null) && myAgreementReviewListData[position].userScoreApproved==true){
                holder.tvYourHandQueryTextRating.text = "Completed the Ratings"
            }
            else{
                holder.tvYourHandQueryTextRating.text = "Complete Self-Ratings"
            }
            if((myAgreementReviewListData[position].managerScoreApproved!=null) && myAgreementReviewListData[position].managerScoreApproved==true){
                holder.tvManagerHandQueryTextRating.text = "Completed the manager Ratings"
            }
            else{
                // managerStartedRatings must be non-null whenever the manager score is not
                // approved, because the force unwrap throws otherwise.
                if(myAgreementReviewListData[position].managerStartedRatings!!){
                    holder.tvManagerHandQueryTextRating.text = "Awaiting Manager Rating"
                }
                else{
                    holder.tvManagerHandQueryTextRating.text = "Start with the manager Ratings"
                }
            }
        }

        if(isCheckInRatingEnable){
            holder.rlMyAgreementItemListMain.visibility = View.VISIBLE
            holder.rlMyAgreementItemListMainRating.visibility = View.VISIBLE
            holder.rvMyAgreementSummaryList.visibility = View.GONE
        }
        else{
            // In objective-setting mode only the first status block stays visible, and its texts
            // written above are replaced with objective-setting prompts.
            holder.rlMyAgreementItemListMain.visibility = View.VISIBLE
            holder.rlMain.visibility = View.GONE
            holder.rlMyAgreementItemListMainRating.visibility = View.GONE
            holder.viewLine.visibility = View.GONE
            holder.rvMyAgreementSummaryList.visibility = View.GONE

            // True gives the submit prompt, while false or null gives the start string resource.
            if(myAgreementReviewListData[position].objectiveSettingsAdded!=null && myAgreementReviewListData[position].objectiveSettingsAdded==true){
                holder.tvYourHandQueryText.text = "Complete the Objective Setting and submit to your manager"
            }
            else{
                holder.tvYourHandQueryText.text = mContext.resources.getString(R.string.start_objective_setting)
            }

            holder.tvManagerHandQueryText.text = mContext.resources.getString(R.string.start_objective_setting)
        }
        // The listeners are reassigned on every bind, so a recycled holder reports the position
        // and entry it was last bound to.
        holder.rlCheckIn.setOnClickListener { view -> clickListener.checkInClick(view, position, myAgreementReviewListData[position]) }
        holder.rlRating.setOnClickListener { view -> clickListener.ratingClick(view, position, myAgreementReviewListData[position]) }

        // The rating button text changes only when the manager score is approved.
        if((myAgreementReviewListData[position].managerScoreApproved!=null) && myAgreementReviewListData[position].managerScoreApproved==true){
            holder.tvRatingText.text = "View"
        }

        // Runs after the mode branch, so it overrides those visibilities. For example,
        // parentListSize 3 and parentAdapterPosition 2 match, and the row shows only the summary
        // list. A new layout manager and summary adapter are created on each such bind.
        if((parentListSize-1)==parentAdapterPosition){
            holder.rlMyAgreementItemListMain.visibility = View.GONE
            holder.rlMyAgreementItemListMainRating.visibility = View.GONE
            holder.rvMyAgreementSummaryList.visibility = View.VISIBLE
            val linearLayoutManager1 = LinearLayoutManager(mContext)
            holder.rvMyAgreementSummaryList.layoutManager = linearLayoutManager1
            // A null summary list leaves the adapter null, so the inner list shows nothing.
            myAgreementSummaryAdapter = myAgreementReviewListData[position].myAgreementSummaryListData?.let { MyAgreementSummaryAdapter(it, mContext, parentAdapterPosition) }
            holder.rvMyAgreementSummaryList.adapter=myAgreementSummaryAdapter
        }

    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets values.
     */
    class PerformanceManagementSubViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        var tvYourHandQueryText: AppCompatTextView = itemView.findViewById(R.id.tvYourHandQueryText)
        var tvManagerHandQueryText: AppCompatTextView = itemView.findViewById(R.id.tvManagerHandQueryText)
        var tvYourHandQueryTextRating: AppCompatTextView = itemView.findViewById(R.id.tvYourHandQueryTextRating)
        var tvManagerHandQueryTextRating: AppCompatTextView = itemView.findViewById(R.id.tvManagerHandQueryTextRating)
        var rlCheckIn: RelativeLayout = itemView.findViewById(R.id.rlCheckIn)
        var rlRating: RelativeLayout = itemView.findViewById(R.id.rlRating)
        var rlMain: RelativeLayout = itemView.findViewById(R.id.rlMain)
        var viewLine: View = itemView.findViewById(R.id.viewLine)
        var rvMyAgreementSummaryList: RecyclerView = itemView.findViewById(R.id.rvMyAgreementSummaryList)
        var rlMyAgreementItemListMain: RelativeLayout = itemView.findViewById(R.id.rlMyAgreementItemListMain)
        var rlMyAgreementItemListMainRating: RelativeLayout = itemView.findViewById(R.id.rlMyAgreementItemListMainRating)
        var tvRatingText : AppCompatTextView = itemView.findViewById(R.id.tvRatingText)
    }

    /**
     * Implemented by the owner of this adapter. Both callbacks receive the tapped view, the
     * bind-time position and the entry at that position.
     */
    interface ClickListener {
        fun checkInClick(
            view: View,
            position: Int,
            performanceManagementData: MyAgreementReviewListData
        )

        fun ratingClick(
            view: View,
            position: Int,
            performanceManagementData: MyAgreementReviewListData
        )
    }


    /**
     * Parses ISO zoned date-time text and formats it as day, abbreviated month and four-digit year
     * in the default locale, dropping time and zone. Other formats throw DateTimeParseException.
     */
    private fun convertDate(dateString: String) : String {
        val date = ZonedDateTime.parse(dateString).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        return date
    }


}
