/*
 * Shows rating scales as a single-choice list in which the chosen scale is drawn filled and bold.
 * The isSelected flag on each RatingScales element is the shared state. A click rewrites every
 * flag, reports the choice through PersonSelfRatingClickListener and redraws the whole list. The
 * managerScoreApproved flag is fixed at construction, and while it is true clicks change nothing,
 * so the list is view-only.
 */
package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.RatingScales

class MyAgreementSelfRatingAdapter(
    private val myAgreementSelfRatingDataModel: ArrayList<RatingScales>,
    var mContext: Context,
    private var managerScoreApproved: Boolean,
    private val clickListener: PersonSelfRatingClickListener,
) : RecyclerView.Adapter<MyAgreementSelfRatingAdapter.MyAgreementSelfRatingViewHolder>() {
    class MyAgreementSelfRatingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvSelfRatingItemText: AppCompatTextView = itemView.findViewById(R.id.tvSelfRatingItemText)
    }

    override fun getItemCount(): Int {
        return myAgreementSelfRatingDataModel.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyAgreementSelfRatingViewHolder {
        val itemLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_self_rating_item_layout, parent, false)
        return MyAgreementSelfRatingViewHolder(itemLayout)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: MyAgreementSelfRatingViewHolder,
        position: Int,
    ) {

        holder.tvSelfRatingItemText.text = myAgreementSelfRatingDataModel[position].name

        // The selected row gets the oval background tinted with the primary colour and white bold
        // text. Other rows get a white tint and primary-coloured regular text, so the two styles
        // mirror each other.
        if (myAgreementSelfRatingDataModel[position].isSelected) {
            holder.tvSelfRatingItemText.setBackgroundResource(R.drawable.rounded_blue_oval)
            holder.tvSelfRatingItemText.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.colorPrimary, mContext.theme)
            holder.tvSelfRatingItemText.setTextColor(mContext.resources.getColor(R.color.white))
            holder.tvSelfRatingItemText.typeface = Typeface.DEFAULT_BOLD
        } else {
            // This branch only resets the tint, so a recycled row keeps the oval background
            // resource set by the selected branch.
            holder.tvSelfRatingItemText.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.white, mContext.theme)
            holder.tvSelfRatingItemText.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            holder.tvSelfRatingItemText.typeface = Typeface.DEFAULT
        }

        holder.itemView.setOnClickListener {
            // Once the manager score is approved, the click is ignored without calling the
            // listener.
            if (!managerScoreApproved) {
                // Every item whose ratingScaleId equals the clicked one's is set selected and all
                // others cleared; with ids 1, 2, 3 and a click on 2, only the item with id 2 stays
                // selected. A null ratingScaleId on any item throws at !!.
                for (item in myAgreementSelfRatingDataModel)
                    item.isSelected = item.ratingScaleId!! == myAgreementSelfRatingDataModel[position].ratingScaleId

                // The listener gets the item after its flags are updated, so it sees the new
                // selection.
                clickListener.itemPersonSelfRatingClick(
                    position,
                    myAgreementSelfRatingDataModel[position]
                )
                // Any row may have changed state, so all rows are redrawn rather than just the
                // clicked one.
                notifyDataSetChanged()
            }
        }
    }

    interface PersonSelfRatingClickListener {
        fun itemPersonSelfRatingClick(
            position: Int,
            ratingScales: RatingScales,
        )
    }
}
