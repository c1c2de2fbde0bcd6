/*
 * Shows role names as a single-choice list of labels, like the adapter above, but each click also
 * hands the clicked model item to the listener. The adapter keeps the selected index, styles that
 * row with the rounded drawable and white bold text, and styles the others with a white background
 * and dark text. On a click it reads the holder's position at that moment, reports it with the
 * item, stores it as the new selection and rebinds all rows.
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
import com.rensabex.fragments.performance_management.model.PerformRoleDataModel

class PerformRoleDataAdapter(
    private var performRoleDataModel: ArrayList<PerformRoleDataModel>,
    var mContext: Context,
    private val clickListener: ClickListener) :
    RecyclerView.Adapter<PerformRoleDataAdapter.RoleViewHolder>() {

    /**
     * Highlighted row index. It starts at 0, so the first row is highlighted until the user picks
     * another.
     */
    private var selectedItem = 0

    interface ClickListener {
        fun itemClick(view: View, posNew: Int, roleDataModel: PerformRoleDataModel)
    }

    class RoleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvRole: AppCompatTextView = itemView.findViewById(R.id.tvRole)
    }

    override fun getItemCount(): Int {
        return performRoleDataModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            PerformRoleDataAdapter.RoleViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(
                        com.rensabex.R.layout.ic_role_item_list_layout, parent, false)
        return RoleViewHolder(view)
    }

    override fun onBindViewHolder(holder: PerformRoleDataAdapter.RoleViewHolder, position: Int) {
        holder.tvRole.text = performRoleDataModel[position].role

        // Every property is set in both branches, since a recycled holder would otherwise keep the
        // look of the row it showed before. The theme argument is null, so the drawable and
        // colours come straight from the resources.
        if (position == selectedItem) {
            holder.tvRole.background =
                    mContext.resources.getDrawable(R.drawable.ic_performance_management_rounded_bg,
                            null)
            holder.tvRole.setTextColor(mContext.resources.getColor(R.color.white,null))
            holder.tvRole.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.tvRole.setBackgroundColor(mContext.resources.getColor(R.color.white,null))
            holder.tvRole.setTextColor(mContext.resources.getColor(R.color.colorPrimaryDark,null))
            holder.tvRole.typeface = Typeface.DEFAULT
        }

        holder.tvRole.setOnClickListener {
            // The position comes from the holder when the click happens, and the item is looked up
            // with the position captured when the row was bound.
            clickListener.itemClick(it, holder.absoluteAdapterPosition,
                    performRoleDataModel[position])
            selectedItem = holder.absoluteAdapterPosition
            // A full rebind lets the old selection lose its highlight while the new row gains it.
            notifyDataSetChanged()
        }
    }
}
