/*
 * Shows rating scales as selectable text items and marks as selected only the scales whose id
 * matches the tapped one. Each bind styles a row from the scale's isSelected flag. A tap rewrites
 * the flag of every scale in the shared list, reports the tapped scale to the listener, and then
 * rebinds the whole list so the styles follow the new flags. The caller's list is changed in
 * place, so the caller sees the updated flags.
 */
package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.RatingScales

class FinalRatingAdapter(
    private var myAgreementSelfRatingDataModel: ArrayList<RatingScales>,
    var mContext: Context,
    private val clickListener: FinalRatingClickListener
) :
    RecyclerView.Adapter<FinalRatingAdapter.FinalRatingViewHolder>() {

    class FinalRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSelfRatingItemText: androidx.appcompat.widget.AppCompatTextView =
            itemView.findViewById(R.id.tvSelfRatingItemText)

    }

    /**
     * Gets the tapped position and its scale after every flag has been rewritten.
     */
    interface FinalRatingClickListener {
        fun finalRatingClick(position: Int, description: RatingScales)
    }


    override fun getItemCount(): Int {
        return myAgreementSelfRatingDataModel.size
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinalRatingViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_final_rating_item_layout, parent, false)
        return FinalRatingViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: FinalRatingViewHolder, position: Int) {
        holder.tvSelfRatingItemText.text = myAgreementSelfRatingDataModel[position].name



        // A selected row gets the oval drawable tinted primary with white bold text. An unselected
        // row gets a white tint with primary-coloured plain text.
        if (myAgreementSelfRatingDataModel[position].isSelected) {
            holder.tvSelfRatingItemText.setBackgroundResource(R.drawable.rounded_blue_oval)
            holder.tvSelfRatingItemText.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.colorPrimary, mContext.theme)
            holder.tvSelfRatingItemText.setTextColor(mContext.resources.getColor(R.color.white))

            holder.tvSelfRatingItemText.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.tvSelfRatingItemText.backgroundTintList =
                mContext.resources?.getColorStateList(R.color.white, mContext.theme)
            holder.tvSelfRatingItemText.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            holder.tvSelfRatingItemText.typeface = Typeface.DEFAULT

        }


        // Only the tapped scale stays selected
        holder.itemView.setOnClickListener {
            // Matching is by ratingScaleId, so every scale that shares the tapped id turns on. For
            // example, ids 1, 2, 3 with row 2 tapped give false, true, false. Every id must be
            // non-null here, or the !! throws.
            myAgreementSelfRatingDataModel.forEach {
                it.isSelected =
                    it.ratingScaleId!! == myAgreementSelfRatingDataModel[position].ratingScaleId

            }

            clickListener.finalRatingClick(position, myAgreementSelfRatingDataModel[position])

            // Rebinds every row so the previously selected one also loses its highlight.
            notifyDataSetChanged()
        }

    }


}
