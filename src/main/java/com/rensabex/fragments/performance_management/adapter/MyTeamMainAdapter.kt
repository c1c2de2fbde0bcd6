/*
 * Renders a team's review groups as expandable cards, each with a nested list of team members, and
 * opens the manager check-in or rating screen for a tapped member. onBindViewHolder colours and
 * labels each card by whether check-in and rating is enabled. It treats the final row as a summary
 * card that shows only a count, and it attaches a fresh MyTeamSubReviewListAdapter to the card's
 * inner RecyclerView. That inner adapter is given this class as its ClickListener, so checkInClick
 * and ratingClick receive the member's data and pack it into Intent extras for the target
 * activity.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.fragments.performance_management.ManagerCheckInActivity
import com.rensabex.fragments.performance_management.ManagerRatingActivity
import com.rensabex.fragments.performance_management.model.MyTeamReviewList
import com.rensabex.fragments.performance_management.model.MyTeamReviewListData

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * mContext supplies the colours, strings and theme used while binding, and it is also the context
 * that starts the manager activities.
 */
class MyTeamMainAdapter(
    var listener: OnRecyclerItemClickListener<MyTeamReviewList>,
    private val myTeamReviewList: List<MyTeamReviewList>,
    var mContext: Context
) :
    RecyclerView.Adapter<MyTeamMainAdapter.MyTeamViewHolder>(),
    MyTeamSubReviewListAdapter.ClickListener {
    /**
     * Reassigned on every bind, so it refers only to the inner adapter of the row bound most
     * recently; each card keeps its own adapter through rvSubReviews.
     */
    private var myTeamSubReviewListAdapter: MyTeamSubReviewListAdapter? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyTeamViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_performance_management_for_my_team_layout, parent, false)
        return MyTeamViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: MyTeamViewHolder,
        position: Int
    ) {
        // Only a non-empty endDate is formatted; when it is null or empty, the date view's text is
        // not set here.
        myTeamReviewList[position].endDate?.let {
            if (it.isNotEmpty()) {
                holder.tvDateOfReview.text = convertDate(it)
            }
        }
        holder.tvTitleArrowUP.text = myTeamReviewList[position].title
        // up arrow collapses the sub reviews, down arrow expands them
        holder.ivArrowUP.setOnClickListener {
            holder.ivArrowDown.visibility = View.VISIBLE
            holder.ivArrowUP.visibility = View.GONE
            holder.rvSubReviews.visibility = View.GONE
        }
        holder.ivArrowDown.setOnClickListener {
            holder.ivArrowDown.visibility = View.GONE
            holder.ivArrowUP.visibility = View.VISIBLE
            holder.rvSubReviews.visibility = View.VISIBLE
        }
        // The badge shows how many sub reviews the group has, for example "3" for a group with
        // three entries.
        holder.tvReviewCount.text = myTeamReviewList[position].myTeamReviewListData.size.toString()

        //check if already summary label then don't show other  data
        holder.rlSubTitleMain.visibility = View.VISIBLE
        // Visibilities are reset to the normal card layout before branching because holders are
        // recycled; without this, a holder that last showed the summary row would keep its
        // subtitle hidden.
        holder.tvSummaryCount.visibility = View.GONE
        // The last position is the summary card. With 4 groups, position 3 hides the subtitle row
        // and shows the group's count field, while positions 0 to 2 take one of the two coloured
        // branches below.
        if (myTeamReviewList.size - 1 == position) {
            holder.ivLabelBg.backgroundTintList =
                mContext.resources?.getColorStateList(
                    R.color.calendar_date_today_text_color,
                    mContext.theme
                )
            holder.rlSubTitleMain.visibility = View.GONE
            holder.tvSummaryCount.visibility = View.VISIBLE
            holder.tvSummaryCount.text = myTeamReviewList[position].count.toString()
        } else if (myTeamReviewList[position].isCheckInRatingEnable) {
            // Groups with check-in and rating enabled tint the label, date and count in
            // content_red and use the check-ins and ratings heading.
            holder.ivLabelBg.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.content_red, mContext.theme)
            holder.tvCheckInAndRatingDueBy.text =
                mContext.resources.getString(R.string.check_ins_ratings)
            holder.tvDateOfReview.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.content_red, mContext.theme)
            holder.tvReviewCount.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.content_red, mContext.theme)

        } else if (!myTeamReviewList[position].isCheckInRatingEnable) {
            // Groups without check-in and rating use task_datedue for the same three tints and the
            // objective setting heading.
            holder.ivLabelBg.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
            holder.tvCheckInAndRatingDueBy.text =
                mContext.resources.getString(R.string.objective_setting)
            holder.tvDateOfReview.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
            holder.tvReviewCount.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
        }

        // Each bind gives the inner list a new vertical LinearLayoutManager.
        val layoutManager = LinearLayoutManager(this.mContext)
        holder.rvSubReviews.layoutManager = layoutManager


        // The inner adapter gets the group's members, this adapter as its ClickListener, the
        // group's check-in flag, and the outer list size and position; the item click listener
        // passed here has an empty body.
        myTeamSubReviewListAdapter =
            MyTeamSubReviewListAdapter(object :
                OnRecyclerItemClickListener<MyTeamReviewListData> {
                override fun onItemClick(
                    itemView: View?,
                    position: Int,
                    data: MyTeamReviewListData
                ) {

                }

            }, myTeamReviewList[position].myTeamReviewListData, this.mContext,
                this,
                myTeamReviewList[position].isCheckInRatingEnable,
                myTeamReviewList.size,
                position)
        holder.rvSubReviews.adapter = myTeamSubReviewListAdapter
    }

    override fun getItemCount(): Int {
        return myTeamReviewList.size
    }

    class MyTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rvSubReviews: RecyclerView = itemView.findViewById(R.id.rvSubReviews)
        var clCloseArrow: ConstraintLayout = itemView.findViewById(R.id.clCloseArrow)

        var ivLabelBg: AppCompatImageView = itemView.findViewById(R.id.ivLabelBg)
        var ivArrowUP: AppCompatImageView = itemView.findViewById(R.id.ivArrowUP)
        var ivArrowDown: AppCompatImageView = itemView.findViewById(R.id.ivArrowDown)

        var tvTitleArrowUP: CustomTextView = itemView.findViewById(R.id.tvTitleArrowUP)
        var tvDateOfReview: AppCompatTextView = itemView.findViewById(R.id.tvDateOfReview)
        var tvReviewCount: AppCompatTextView = itemView.findViewById(R.id.tvReviewCount)
        var tvCheckInAndRatingDueBy: AppCompatTextView =
            itemView.findViewById(R.id.tvCheckInAndRatingDueBy)
        var tvSummaryCount: AppCompatTextView = itemView.findViewById(R.id.tvSummaryCount)
        /**
         * The field is typed as LinearLayout, so the view with id llSubTitleMain must be a
         * LinearLayout in the layout, or the cast fails when the holder is built.
         */
        var rlSubTitleMain: LinearLayout = itemView.findViewById(R.id.llSubTitleMain)
    }

    /**
     * Parses an ISO-8601 timestamp that carries an offset or zone and returns it as a two-digit
     * day, a short month name in the default locale and a four-digit year; any other format throws
     * DateTimeParseException.
     */
    private fun convertDate(detailedEffectiveDate: String): String {
        val effectiveDateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")
        val simpleEffectiveDate =
            ZonedDateTime.parse(detailedEffectiveDate).format(effectiveDateFormat)
        return simpleEffectiveDate
    }

    /**
     * Starts ManagerCheckInActivity for the tapped member and passes identity and image fields as
     * extras, which the receiving screen must read under these exact key names; itemView and
     * position are not used.
     */
    override fun checkInClick(itemView: View, position: Int, data: MyTeamReviewListData) {
        var checkInIntent = Intent(mContext, ManagerCheckInActivity::class.java)
        checkInIntent.putExtra("contractId", data.contractId)
        checkInIntent.putExtra("contractPeriodsId", data.contractPeriodsId)
        checkInIntent.putExtra("checkInUsername", data.name)
        checkInIntent.putExtra("surname", data.sureName)
        checkInIntent.putExtra("username", data.userName)
        checkInIntent.putExtra("positionTitle", data.qualification)
        checkInIntent.putExtra("initials", data.initialsImage)
        checkInIntent.putExtra("profileImage", data.profileImage)
        checkInIntent.putExtra("avatarImage", data.avtarImage)
        mContext.startActivity(checkInIntent)
    }

    /**
     * Sends the same nine member extras as checkInClick plus the four approval values, so any
     * change to the shared keys must be made in both methods.
     */
    override fun ratingClick(itemView: View, position: Int, data: MyTeamReviewListData) {

        var ratingIntent = Intent(mContext, ManagerRatingActivity::class.java)
        ratingIntent.putExtra("contractId", data.contractId)
        ratingIntent.putExtra("contractPeriodsId", data.contractPeriodsId)
        ratingIntent.putExtra("checkInUsername", data.name)
        ratingIntent.putExtra("surname", data.sureName)
        ratingIntent.putExtra("username", data.userName)
        ratingIntent.putExtra("positionTitle", data.qualification)
        ratingIntent.putExtra("initials", data.initialsImage)
        ratingIntent.putExtra("profileImage", data.profileImage)
        ratingIntent.putExtra("avatarImage", data.avtarImage)

        ratingIntent.putExtra("managerScoreApproved", data.managerScoreApproved)
        ratingIntent.putExtra("userScoreApproved", data.userScoreApproved)
        ratingIntent.putExtra("itemsApprovedByUser", data.itemsApprovedByUser)
        ratingIntent.putExtra("itemsApprovedByManager", data.itemsApprovedByManager)

        mContext.startActivity(ratingIntent)
    }
}
