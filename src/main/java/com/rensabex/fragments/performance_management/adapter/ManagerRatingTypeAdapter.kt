/*
 * Renders rating scales as selectable pills. On a tap it marks as selected, in the shared list,
 * only the scales whose id equals the tapped one. Binding reads each scale's isSelected flag to
 * pick either a primary-tinted oval with a white bold title or a white tint with a
 * primary-coloured plain title. After a tap the list is refreshed first, and the listener is told
 * of the chosen scale second.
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

class ManagerRatingTypeAdapter(
    private val ratingScalesData: ArrayList<RatingScales>,
    var context: Context,
    private var mangerRatingTypeListener: MangerRatingTypeListener
) : RecyclerView.Adapter<ManagerRatingTypeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return ratingScalesData.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var llRatingType: LinearLayout = view.findViewById(R.id.llRatingType)
        var tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
    }


    /**
     * Gets the tapped scale after its isSelected flag and all the others have been rewritten.
     */
    interface MangerRatingTypeListener {
        fun onManagerRatingChange(ratingScales: RatingScales)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.manager_rating_type_layout, parent, false)
        return ViewHolder(itemView)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTitle.text = ratingScalesData[position].name

        // Styling goes on the row layout's background rather than on the title view, unlike the
        // final-rating list.
        if (ratingScalesData[position].isSelected) {
            holder.llRatingType.background = context.resources.getDrawable(R.drawable.rounded_blue_oval, context.theme)
            holder.llRatingType.backgroundTintList = context.resources?.getColorStateList(R.color.colorPrimary, context.theme)
            holder.tvTitle.typeface = Typeface.DEFAULT_BOLD
            holder.tvTitle.setTextColor(context.resources.getColor(R.color.white))
        }
        else {
            holder.llRatingType.backgroundTintList = context.resources?.getColorStateList(R.color.white, context.theme)
            holder.tvTitle.typeface = Typeface.DEFAULT
            holder.tvTitle.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }

        // Only the tapped scale stays selected
        holder.itemView.setOnClickListener {
            ratingScalesData.forEach {
                // This is plain equality on ratingScaleId, so null ids match each other: tapping a
                // null-id scale selects every null-id scale.
                it.isSelected = it.ratingScaleId == ratingScalesData[position].ratingScaleId
            }
            // By the time the listener runs, the flags are already updated; the full refresh
            // clears the old highlight.
            notifyDataSetChanged()
            mangerRatingTypeListener.onManagerRatingChange(ratingScalesData[position])
        }

    }
}
