/*
 * Fills FilterableAdapter's hooks for notification rows. The base class holds the item lists and
 * the filtering. Its onCreateViewHolder calls onBindViewHolder(parent, viewType) to inflate
 * item_leave, and onBindViewHolder passes the filtered item at each position to onBindData. A text
 * query is matched against the message alone.
 */
package com.rensabex.fragments.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.model.home.Notifications

/** The dashboard's list of leave notifications: each row shows its message; a tap goes to the listener. */
class LeaveAdapter(listener: BaseRecyclerListener<Notifications>) :
    FilterableAdapter<Notifications, BaseRecyclerListener<Notifications>>(listener) {

    /**
     * The given list is ignored and a new one is returned. A null message becomes "", which only
     * the empty query matches.
     */
    override fun compareFieldValue(item: Notifications?, list: ArrayList<String>?): ArrayList<String> =
        arrayListOf(item?.message.orEmpty())

    override fun onBindViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leave, parent, false))

    override fun onBindData(holder: RecyclerView.ViewHolder?, item: Notifications?) {
        // Only this adapter's holder and a non-null item are bound; anything else leaves the row
        // as it was.
        if (holder is ItemViewHolder && item != null) {
            holder.tvMessage.text = item.message
            holder.ivIcon.setImageResource(R.drawable.calendar_notification)
            holder.itemView.setOnClickListener {
                // The position is read when the row is tapped, so it reflects moves made after
                // binding.
                listener.onRecyclerItemClick(it, holder.bindingAdapterPosition, item)
            }
        }
    }

    class ItemViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        val tvMessage: CustomTextView = itemView.findViewById(R.id.tvMessage)
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
    }
}
