/*
 * RecyclerView adapter that shows one expandable card per review period, each card holding a
 * nested list of sub-review rows built by PerformanceManagementSubReviewDataAdapter. Binding a
 * card fills its title and formatted end date, picks its colours and label from its position and
 * its isCheckInRatingEnable flag, and wires the arrows to show or hide the nested list. Each bind
 * creates a fresh nested adapter and passes this adapter in as its ClickListener. When the nested
 * adapter calls checkInClick or ratingClick, this adapter starts the check-in or rating screen
 * with that row's data as intent extras.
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
import com.rensabex.fragments.performance_management.MyAgreementCheckInActivity
import com.rensabex.fragments.performance_management.MyAgreementRatingActivity
import com.rensabex.fragments.performance_management.model.MyAgreementReviewList
import com.rensabex.fragments.performance_management.model.MyAgreementReviewListData
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class PerformanceManagementAdapter(
    var listener: OnRecyclerItemClickListener<MyAgreementReviewList>,
    private val myAgreementReviewList: ArrayList<MyAgreementReviewList>,
    var mContext: Context,

    ) : RecyclerView.Adapter<PerformanceManagementAdapter.PerformanceManagementViewHolder>(),
    PerformanceManagementSubReviewDataAdapter.ClickListener {
    /**
     * Reassigned on every bind, so it only refers to the nested adapter of the most recently bound
     * card; each card's RecyclerView keeps its own adapter reference.
     */
    private lateinit var performanceManagementSubReviewDataAdapter: PerformanceManagementSubReviewDataAdapter

    /**
     * ZonedDateTime.parse needs an ISO-8601 string with an offset or zone and throws
     * DateTimeParseException otherwise. The result is a two-digit day, a month abbreviation in the
     * default locale and a four-digit year.
     */
    private fun convertDate(dateInString: String): String {
        val dateTime = ZonedDateTime.parse(dateInString)
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        val text = dateTime.format(formatter)
        return text
    }

    /**
     * Looks up every child view once when the holder is created, so binding only reads these
     * fields.
     */
    class PerformanceManagementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rvSubReviews: RecyclerView = itemView.findViewById(R.id.rvSubReviews)
        var clCloseArrow: ConstraintLayout = itemView.findViewById(R.id.clCloseArrow)
        var ivLabelBg: AppCompatImageView = itemView.findViewById(R.id.ivLabelBg)
        var ivArrowUP: AppCompatImageView = itemView.findViewById(R.id.ivArrowUP)
        var ivArrowDown: AppCompatImageView = itemView.findViewById(R.id.ivArrowDown)
        var tvTitleArrowUP: CustomTextView = itemView.findViewById(R.id.tvTitleArrowUP)
        var tvDateOfReview: AppCompatTextView = itemView.findViewById(R.id.tvDateOfReview)
        var tvCheckInAndRatingDueBy: AppCompatTextView =
            itemView.findViewById(R.id.tvCheckInAndRatingDueBy)
        var llSubTitleMain: LinearLayout = itemView.findViewById(R.id.llSubTitleMain)
    }

    override fun getItemCount(): Int {
        return myAgreementReviewList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PerformanceManagementViewHolder {
        return PerformanceManagementViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.adapter_performance_management_for_my_agreement_main_layout,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: PerformanceManagementViewHolder, position: Int) {
        holder.tvTitleArrowUP.text = myAgreementReviewList[position].title
        // endDate!! throws if endDate is null. An empty endDate leaves tvDateOfReview unchanged,
        // so a recycled holder can still show an earlier card's date.
        if (myAgreementReviewList[position].endDate!!.isNotEmpty()) {
            holder.tvDateOfReview.text = convertDate(myAgreementReviewList[position].endDate!!)
        }
        // Up arrow collapses the sub-review list
        holder.ivArrowUP.setOnClickListener {
            holder.ivArrowDown.visibility = View.VISIBLE
            holder.ivArrowUP.visibility = View.GONE
            holder.rvSubReviews.visibility = View.GONE
        }
        // Down arrow expands the sub-review list
        holder.ivArrowDown.setOnClickListener {
            holder.ivArrowDown.visibility = View.GONE
            holder.ivArrowUP.visibility = View.VISIBLE
            holder.rvSubReviews.visibility = View.VISIBLE
        }

        // Reset to visible on every bind because holders are recycled; only the last-item branch
        // hides it again.
        holder.llSubTitleMain.visibility = View.VISIBLE
        // The last position wins over the flag. For a list of size 3, position 2 takes this branch
        // even when isCheckInRatingEnable is true. This branch sets neither the due-by label nor
        // the date tint, so those can carry over from a recycled holder.
        if (myAgreementReviewList.size - 1 == position) {
            holder.ivLabelBg.backgroundTintList =
                mContext.resources?.getColorStateList(
                    R.color.calendar_date_today_text_color,
                    mContext.theme
                )
            holder.llSubTitleMain.visibility = View.GONE
        } else if (myAgreementReviewList[position].isCheckInRatingEnable) {
            holder.ivLabelBg.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.content_red, mContext.theme)
            holder.tvCheckInAndRatingDueBy.text =
                mContext.resources.getString(R.string.check_ins_ratings)
            holder.tvDateOfReview.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.content_red, mContext.theme)
        } else if (!myAgreementReviewList[position].isCheckInRatingEnable) {
            holder.ivLabelBg.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
            holder.tvCheckInAndRatingDueBy.text =
                mContext.resources.getString(R.string.objective_setting)
            holder.tvDateOfReview.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
        }
        // A new layout manager and nested adapter are built on every bind, so any scroll position
        // inside the nested list is not kept between binds.
        holder.rvSubReviews.layoutManager = LinearLayoutManager(mContext)
        performanceManagementSubReviewDataAdapter =
            PerformanceManagementSubReviewDataAdapter(
                object : OnRecyclerItemClickListener<MyAgreementReviewListData> {
                    // The nested adapter's item clicks are ignored here; check-in and rating taps
                    // reach this class through the ClickListener methods below.
                    override fun onItemClick(view: View?, position: Int, obj: MyAgreementReviewListData) {

                    }
                },
                myAgreementReviewList[position].midYearReviewData,
                mContext, position, this,myAgreementReviewList[position].isCheckInRatingEnable,myAgreementReviewList.size
            )
        holder.rvSubReviews.adapter = performanceManagementSubReviewDataAdapter

    }

    /**
     * Starts the check-in screen from mContext with nine string-keyed extras copied from the
     * tapped sub-review row; itemView and position are not used.
     */
    override fun checkInClick(itemView: View, position: Int, data: MyAgreementReviewListData) {
        val intent = Intent(mContext, MyAgreementCheckInActivity::class.java)
        intent.putExtra("contractId", data.contractId)
        intent.putExtra("contractPeriodsId", data.contractPeriodsId)
        intent.putExtra("checkInUsername", data.checkInUsername)
        intent.putExtra("surname", data.surname)
        intent.putExtra("username", data.username)
        intent.putExtra("positionTitle", data.positionTitle)
        intent.putExtra("initials", data.initials)
        intent.putExtra("profileImage", data.profileImage)
        intent.putExtra("avatarImage", data.avatarImage)
        mContext.startActivity(intent)
    }

    /**
     * Sends the same nine extras as checkInClick plus the three approval fields, then starts the
     * rating screen.
     */
    override fun ratingClick(itemView: View, position: Int, data: MyAgreementReviewListData) {
        val intent = Intent(mContext, MyAgreementRatingActivity::class.java)
        intent.putExtra("contractId", data.contractId)
        intent.putExtra("contractPeriodsId", data.contractPeriodsId)
        intent.putExtra("checkInUsername", data.checkInUsername)
        intent.putExtra("surname", data.surname)
        intent.putExtra("username", data.username)
        intent.putExtra("positionTitle", data.positionTitle)
        intent.putExtra("initials", data.initials)
        intent.putExtra("profileImage", data.profileImage)
        intent.putExtra("avatarImage", data.avatarImage)
        intent.putExtra("managerScoreApproved", data.managerScoreApproved)
        intent.putExtra("itemsApprovedByUser", data.itemsApprovedByUser)
        intent.putExtra("itemsApprovedByManager", data.itemsApprovedByManager)
        mContext.startActivity(intent)
    }

}
