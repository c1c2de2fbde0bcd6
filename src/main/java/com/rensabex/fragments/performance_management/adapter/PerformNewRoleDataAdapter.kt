/*
 * Shows role names as a single-choice list of labels in a RecyclerView. The adapter keeps one
 * selected index: that row is drawn with the rounded drawable and white bold text, and every other
 * row gets a white background and dark text. A click sends the view and the row's position to the
 * listener, then moves the selection to that row and rebinds the whole list so the highlight
 * follows.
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
import com.rensabex.fragments.performance_management.model.PerformNewRoleModelData

class PerformNewRoleDataAdapter(
    private var performNewRoleModelData: ArrayList<PerformNewRoleModelData>,
    var mContext: Context,
    private val clickListener: ClickListener) :
    RecyclerView.Adapter<PerformNewRoleDataAdapter.RoleViewHolder>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first row looks selected before any
     * click, and an empty list has no row to match it.
     */
    private var selectedItem = 0

    interface ClickListener {
        fun itemClicks(view: View, position: Int)
    }

    class RoleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvRole: AppCompatTextView = itemView.findViewById(R.id.tvRole)
    }

    override fun getItemCount(): Int {
        return performNewRoleModelData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            PerformNewRoleDataAdapter.RoleViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(
                        com.rensabex.R.layout.ic_new_role_item_list_layout, parent, false)
        return RoleViewHolder(view)
    }

    override fun onBindViewHolder(holder: PerformNewRoleDataAdapter.RoleViewHolder, position: Int) {
        holder.tvRole.text = performNewRoleModelData[position].role

        // Both branches set the background, text colour and typeface because holders are recycled
        // and keep the styling of their last row. For example, a holder reused from selected row 0
        // for row 3 must lose its bold look.
        if (position == selectedItem) {
            holder.tvRole.background =
                    mContext?.resources?.getDrawable(R.drawable.ic_performance_management_rounded_bg)
            holder.tvRole.setTextColor(mContext.resources.getColor(R.color.white))
            holder.tvRole.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.tvRole.setBackgroundColor(mContext.resources.getColor(R.color.white))
            holder.tvRole.setTextColor(mContext.resources.getColor(R.color.colorPrimaryDark))
            holder.tvRole.typeface = Typeface.DEFAULT
        }

        holder.tvRole.setOnClickListener {
            clickListener.itemClicks(it, position)
            selectedItem = position;
            // Rebinding every row is what redraws the previously selected row in the unselected
            // style.
            notifyDataSetChanged()
        }
    }
}
