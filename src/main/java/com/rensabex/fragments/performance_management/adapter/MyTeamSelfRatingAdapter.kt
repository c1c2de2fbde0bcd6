/*
 * Lists rating scale names and styles the ones whose isSelected flag is set. Selection is read
 * from each RatingScales item on bind and is never changed by this adapter. Whoever owns the list
 * must update isSelected and notify the adapter before a row's style changes.
 */
package com.rensabex.fragments.performance_management.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.RatingScales
import java.util.ArrayList

class MyTeamSelfRatingAdapter(
    private var myAgreementSelfRatingDataModel: ArrayList<RatingScales>,
    var mContext: Context
) : RecyclerView.Adapter<MyTeamSelfRatingAdapter.MyTeamSelfRatingViewHolder>() {
    class MyTeamSelfRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSelfRatingItemText: AppCompatTextView = itemView.findViewById(R.id.tvSelfRatingItemText)
    }

    override fun getItemCount(): Int {
        return myAgreementSelfRatingDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTeamSelfRatingViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.ic_my_agreement_self_rating_item_layout, parent, false)
        return MyTeamSelfRatingViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyTeamSelfRatingViewHolder, position: Int) {
        holder.tvSelfRatingItemText.text = myAgreementSelfRatingDataModel[position].name
        // Each branch sets the tint, text color and typeface, so a recycled row does not keep the
        // other state's look for those three properties.
        val isItemSelected = myAgreementSelfRatingDataModel[position].isSelected
        if (isItemSelected){
            // Selected rows get the oval drawable tinted with colorPrimary and white bold text.
            // The unselected branch swaps the two colors and uses the default typeface.
            holder.tvSelfRatingItemText.setBackgroundResource(R.drawable.rounded_blue_oval)
            holder.tvSelfRatingItemText.backgroundTintList = mContext.resources?.getColorStateList(
                R.color.colorPrimary, mContext.theme)
            holder.tvSelfRatingItemText.setTextColor(mContext.resources.getColor(R.color.white))
            holder.tvSelfRatingItemText.typeface = Typeface.DEFAULT_BOLD
        }else{
            holder.tvSelfRatingItemText.backgroundTintList = mContext.resources?.getColorStateList(
                R.color.white, mContext.theme)
            holder.tvSelfRatingItemText.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            holder.tvSelfRatingItemText.typeface = Typeface.DEFAULT
        }
    }
}
