/*
 * Lists navigation menu entries in a RecyclerView, each showing a name and a drawable icon.
 * Selected entries use the primary color from PreferenceHelper for the text and the selector
 * background and the secondary color for the icon. Other entries use fixed black shades and a
 * transparent background. Taps go to mListener, which has to be assigned before any item is
 * tapped.
 */
package com.rensabex.activity.home

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.preferences.PreferenceHelper

class NavigationMenuAdapter(
    var mContext: Context,
    private val menuList: List<NavigationMenuModel>
) : RecyclerView.Adapter<NavigationMenuAdapter.MyViewHolder>() {

    /**
     * Assigned directly by the owner; the click handler uses !!, so a tap while it is null throws.
     */
    var mListener: NavigationMenuListener? = null


    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_home_nav_menu_raw_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val menuModel = menuList[position]

        holder.tvMenuName.text = menuModel.menuName
        holder.ivMenuImage.setImageResource(menuModel.menuImage)

        // Both branches set all three colors, since a recycled holder may still carry the previous
        // entry's styling.
        if (menuModel.isSelected) {
            // parseColor needs a color string such as "#RRGGBB"; a null preference, or a value
            // parseColor cannot read, throws here.
            holder.tvMenuName.setTextColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )

            holder.llMenuSelectorView.setBackgroundColor(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!
                )
            )
            holder.ivMenuImage.setColorFilter(
                PreferenceHelper.getSecondaryColor(),
                PorterDuff.Mode.SRC_IN
            )

        } else {
            holder.tvMenuName.setTextColor(mContext.getColor(R.color.black87))

            holder.llMenuSelectorView.setBackgroundColor(mContext.getColor(android.R.color.transparent))
            holder.ivMenuImage.setColorFilter(mContext.getColor(R.color.black54), PorterDuff.Mode.SRC_IN)

        }

        // The bound position is captured here, so the callback receives the index and entry as
        // they were when this row was bound.
        holder.itemView.setOnClickListener {
            mListener!!.onNavigationItemClick(position, menuList[position])
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvMenuName: TextView = view.findViewById(R.id.tv_menu_name)
        var ivMenuImage: ImageView = view.findViewById(R.id.iv_nav_icon)
        var llMenuSelectorView: LinearLayout = view.findViewById(R.id.ll_selection_view)

    }

}
