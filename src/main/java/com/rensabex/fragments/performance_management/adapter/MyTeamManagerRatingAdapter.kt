/*
 * Shows the rating scale options a manager picks from, highlights the selected one and reports
 * taps to a ManagerRatingClickListener. Selection lives in each RatingScales item's isSelected
 * flag. The click handler rewrites that flag across the whole list, then notifies the listener and
 * rebinds all rows. The two approval flags are fixed at construction, and when both are true the
 * options are locked and taps change nothing.
 */
package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.RatingScales
import java.util.ArrayList

/**
 * Taps change the items in this list directly, so the caller that passed the list sees the updated
 * isSelected flags on the same objects.
 */
class MyTeamManagerRatingAdapter(
    private var myAgreementSelfRatingDataModel: ArrayList<RatingScales>,
    private var managerScoreApproved: Boolean,
    private var userScoreApproved: Boolean,
    var mContext: Context,
    private val clickListener: ManagerRatingClickListener
) : RecyclerView.Adapter<MyTeamManagerRatingAdapter.MyTeamManagerRatingViewHolder>() {

    class MyTeamManagerRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSelfRatingItemText: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tvSelfRatingItemText)
        var llManagerRating: LinearLayout = itemView.findViewById<LinearLayout>(R.id.llManagerRating)
    }

    override fun getItemCount(): Int {
        return myAgreementSelfRatingDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTeamManagerRatingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ic_my_team_manager_rating_item_layout, parent, false)
        return MyTeamManagerRatingViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyTeamManagerRatingViewHolder, position: Int) {
        holder.tvSelfRatingItemText.text = myAgreementSelfRatingDataModel[position].name
        // Both branches set the tint, text colour and typeface, so a recycled holder never keeps
        // the previous row's values for these properties.
        if (myAgreementSelfRatingDataModel[position].isSelected) {
            holder.tvSelfRatingItemText.setBackgroundResource(R.drawable.rounded_blue_oval)
            holder.tvSelfRatingItemText.backgroundTintList = mContext.resources?.getColorStateList(R.color.colorPrimary, mContext.theme)
            holder.tvSelfRatingItemText.setTextColor(mContext.resources.getColor(R.color.white, mContext.theme))
            holder.tvSelfRatingItemText.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.tvSelfRatingItemText.backgroundTintList = mContext.resources?.getColorStateList(R.color.white, mContext.theme)
            holder.tvSelfRatingItemText.setTextColor(
                mContext.resources.getColor(
                    R.color.colorPrimary,
                    mContext.theme
                )
            )
            holder.tvSelfRatingItemText.typeface = Typeface.DEFAULT
        }

        if (managerScoreApproved && userScoreApproved) {
            holder.llManagerRating.isClickable = false
        } else {
            holder.llManagerRating.isClickable = true
        }

        // The listener is attached to the whole item view, so the approval check inside it is what
        // blocks selection changes. The clickability of llManagerRating is set separately above.
        holder.itemView.setOnClickListener {
            if (managerScoreApproved && userScoreApproved) {
                return@setOnClickListener
            } else {
                // Only the rating with the tapped item's id stays selected
                for (item in myAgreementSelfRatingDataModel) {
                    // Every item's ratingScaleId must be non-null or the tap throws, and items
                    // sharing the tapped id all end up selected. For example, with ids 1, 2 and 3,
                    // a tap on the row with id 2 makes only that row's flag true.
                    item.isSelected = myAgreementSelfRatingDataModel[position].ratingScaleId == item.ratingScaleId!!
                }
                // Called after the flags are updated, so the listener sees the new selection.
                // Position is the index captured at bind time, and the full rebind that follows
                // keeps it current.
                clickListener.managerRatingClick(position, myAgreementSelfRatingDataModel[position])
                notifyDataSetChanged()
            }
        }
    }

    interface ManagerRatingClickListener {
        fun managerRatingClick(position: Int, ratingScales: RatingScales)
    }
}
