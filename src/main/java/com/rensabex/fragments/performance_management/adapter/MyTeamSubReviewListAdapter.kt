/*
 * Builds one row per team member in a parent section's list, using MyTeamReviewListData entries.
 * onCreateViewHolder inflates the row, and MyTeamSubViewHolder finds its views once.
 * onBindViewHolder fills in the names, picks the rating panel and the avatar or initials, and
 * sends taps to the ClickListener callbacks. parentListSize and mainParentPosition decide whether
 * a row shows member details or a nested list from MyTeamSubReviewSummaryAdapter. The nested list
 * appears only when this adapter belongs to the last parent section.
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

import com.makeramen.roundedimageview.RoundedImageView
import com.rensabex.R
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.fragments.performance_management.model.MyTeamReviewListData
import com.rensabex.fragments.performance_management.model.MyTeamReviewListSummaryData
import com.rensabex.utils.safeGlide

class MyTeamSubReviewListAdapter(
    var listener: OnRecyclerItemClickListener<MyTeamReviewListData>,
    val myTeamReviewListData: List<MyTeamReviewListData>,
    var mContext: Context,
    val clickListener: ClickListener,
    private val isCheckInRatingEnable: Boolean,
    private val parentListSize: Int,
    private val mainParentPosition: Int
) : RecyclerView.Adapter<MyTeamSubReviewListAdapter.MyTeamSubViewHolder>() {

    /**
     * Replaced on each bind in the last section, so it refers only to the most recently bound
     * row's summary adapter; each nested RecyclerView keeps its own adapter.
     */
    private var myTeamSubReviewSummaryAdapter: MyTeamSubReviewSummaryAdapter? = null

    override fun getItemCount(): Int {
        return myTeamReviewListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTeamSubViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.ic_performance_management_for_my_team_sub_item_list_layout,
            parent,
            false
        )
        return MyTeamSubViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyTeamSubViewHolder, position: Int) {

        // Joins name and surname with one space; the user name below is wrapped in parentheses,
        // for example (jdoe).
        holder.tvUsername.text =
            myTeamReviewListData[position].name + " " + myTeamReviewListData[position].sureName
        holder.tvUserIdentity.text = "(" + myTeamReviewListData[position].userName + ")"
        holder.tvUserPosition.text = myTeamReviewListData[position].qualification

        // The final-rating panel replaces the rating panel only when both the user and manager
        // scores are approved. Both branches set both views, so a recycled holder never keeps the
        // previous row's choice.
        if (myTeamReviewListData[position].userScoreApproved &&
            myTeamReviewListData[position].managerScoreApproved
        ) {
            holder.rlFinalRating.visibility = View.VISIBLE
            holder.rlRating.visibility = View.GONE
        } else {
            holder.rlFinalRating.visibility = View.GONE
            holder.rlRating.visibility = View.VISIBLE
        }

        when {
            // Image sources are tried in order: avatar, then profile image, then initials. Null
            // and empty both count as missing.
            !myTeamReviewListData[position].avtarImage.isNullOrEmpty() -> {
                holder.tvReviewCount.visibility = View.GONE
                holder.ivUserIcon.visibility = View.VISIBLE
                mContext.safeGlide().load(myTeamReviewListData[position].avtarImage)
                    .into(holder.ivUserIcon)
            }
            !myTeamReviewListData[position].profileImage.isNullOrEmpty() -> {
                holder.tvReviewCount.visibility = View.GONE
                holder.ivUserIcon.visibility = View.VISIBLE
                mContext.safeGlide().load(myTeamReviewListData[position].profileImage)
                    .into(holder.ivUserIcon)
            }
            else -> {
                // With no image, the initials badge is tinted red when check-in rating is enabled,
                // and with the due-date colour otherwise.
                holder.tvReviewCount.visibility = View.VISIBLE
                holder.tvReviewCount.backgroundTintList =
                    mContext.resources?.getColorStateList(
                        if (isCheckInRatingEnable)
                            R.color.content_red
                        else
                            R.color.task_datedue,
                        mContext.theme
                    )
                // Requires initialsImage to be non-null whenever both image fields are missing;
                // the !! assertion throws otherwise.
                holder.tvReviewCount.text = myTeamReviewListData[position].initialsImage!!
                holder.ivUserIcon.visibility = View.GONE
            }
        }

        if (myTeamReviewListData.lastIndex == position){
            holder.viewLine.visibility = View.GONE
        }

        if (isCheckInRatingEnable){
            holder.rlMain.visibility = View.VISIBLE
        } else{
            // INVISIBLE rather than GONE keeps rlMain's space in the layout, so rows line up the
            // same with check-in rating on or off.
            holder.rlMain.visibility = View.INVISIBLE
        }

        // Each listener captures the position and item at bind time. rlRating and rlFinalRating
        // both report through ratingClick.
        holder.rlCheckIn.setOnClickListener {
            clickListener.checkInClick(it, position, myTeamReviewListData[position])
        }

        holder.rlRating.setOnClickListener {
            clickListener.ratingClick(it, position, myTeamReviewListData[position])
        }

        holder.rlFinalRating.setOnClickListener {
            clickListener.ratingClick(it, position, myTeamReviewListData[position])
        }

        // The summary list is shown only inside the last parent section
        if (parentListSize-1 == mainParentPosition){
            // For example, with parentListSize 3 and mainParentPosition 2, every row hides its
            // member details and shows the nested summary list.
            holder.rlItemListMain.visibility = View.GONE
            holder.rvMyTeamSummaryList.visibility = View.VISIBLE

            val layoutManager = LinearLayoutManager(mContext)
            holder.rvMyTeamSummaryList.layoutManager = layoutManager

            // The let builds a summary adapter only when the row has summary data. Otherwise the
            // field becomes null, and the RecyclerView below gets no adapter and shows nothing.
            myTeamSubReviewSummaryAdapter = myTeamReviewListData[position].myTeamReviewListSummaryData?.let {
                MyTeamSubReviewSummaryAdapter(
                    object : OnRecyclerItemClickListener<MyTeamReviewListSummaryData> {
                        override fun onItemClick(
                            view: View?,
                            position: Int,
                            obj: MyTeamReviewListSummaryData
                        ) {
                            // Summary items have no click action
                        }
                    },
                    it,
                    mContext, 0
                )
            }
            holder.rvMyTeamSummaryList.adapter = myTeamSubReviewSummaryAdapter
        } else{
            holder.rlItemListMain.visibility = View.VISIBLE
            holder.rvMyTeamSummaryList.visibility = View.GONE
        }
    }

    /**
     * Looks up each child view once when the holder is created, so rebinding a recycled row does
     * no view search.
     */
    class MyTeamSubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlMain: RelativeLayout = itemView.findViewById(R.id.rlMain)
        var rlCheckIn: RelativeLayout = itemView.findViewById(R.id.rlCheckIn)
        var rlRating: RelativeLayout = itemView.findViewById(R.id.rlRating)
        var viewLine: View = itemView.findViewById(R.id.viewLine)
        var ivUserIcon: RoundedImageView = itemView.findViewById(R.id.ivUserIcon)
        var tvReviewCount: AppCompatTextView = itemView.findViewById(R.id.tvReviewCount)
        var tvUsername: AppCompatTextView = itemView.findViewById(R.id.tvUsername)
        var tvUserIdentity: AppCompatTextView = itemView.findViewById(R.id.tvUserIdentity)
        var tvUserPosition: AppCompatTextView = itemView.findViewById(R.id.tvUserPosition)
        var rvMyTeamSummaryList: RecyclerView = itemView.findViewById(R.id.rvMyTeamSummaryList)
        var rlItemListMain: RelativeLayout = itemView.findViewById(R.id.rlItemListMain)
        var rlFinalRating: RelativeLayout = itemView.findViewById(R.id.rlFinalRating)
    }

    /**
     * Implemented by the host screen; position is the adapter position captured when the row was
     * bound.
     */
    interface ClickListener {
        fun checkInClick(view: View, position: Int, data: MyTeamReviewListData)
        fun ratingClick(view: View, position: Int, data: MyTeamReviewListData)
    }
}
