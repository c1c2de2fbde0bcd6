/*
 * Shows notifications in a RecyclerView, one inflated row per item, with the message text and a
 * calendar icon for request-type items. addItems replaces the backing list, removeAt shrinks it,
 * and onBindViewHolder reads it by position whenever a row is shown. Only rows whose requestType
 * contains "LeaveApproval" pass taps to the NotificationOnClickListener given at construction.
 */
package com.rensabex.fragments.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.rensabex.R
import com.rensabex.customview.recyclerview.OnItemClickListener
import com.rensabex.model.home.Notifications

class NotificationRequestAdapter(
    var mContext: Context?,
    var notificaOnClickListener: NotificationOnClickListener
) : RecyclerView.Adapter<NotificationRequestAdapter.ItemViewHolder>() {

    private var onItemClickListener: OnItemClickListener<Notifications>? = null
    var notifications: ArrayList<Notifications>? = ArrayList()

    /**
     * Clears the backing list, then copies in every element of list. A null list throws at the !!
     * after the clear, so the adapter is left empty. This method posts no change notification.
     */
    fun addItems(list: List<Notifications>?) {
        notifications!!.clear()
        notifications!!.addAll(list!!)
    }

    override fun getItemCount(): Int {
        return this.notifications!!.size
    }

    /**
     * ArrayList.removeAt throws for a position outside 0 until size. The rows after it shift down
     * by one, and notifyItemRemoved reports that shift.
     */
    fun removeAt(position: Int) {
        this.notifications?.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notification_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val data = notifications!![position]

        holder.tv_notification_msg.setText(data.message)
        if (data.imageURL != null) {
            data.imageURL!!.replace("~", "")
        }
        // type must be non-null here or the !! throws. The match ignores case, so "leaveRequest"
        // and "REQUEST" both select the calendar icon.
        if (data.type!!.contains("Request", true)) {
            holder.iv_calendar.setImageResource(R.drawable.calendar_notification)
        } else if (data.requestType != null && data.requestType!!.contains("LeaveApproval", false)
            && data.type!!.contains("Request", true)
        ) {
            holder.iv_calendar.setImageResource(R.drawable.calendar_notification)
        }
        // Only items whose requestType contains "LeaveApproval" (case-sensitive) get a click
        // handler. At tap time the handler reads the item at the row's current adapter position.
        if (data.requestType != null && data.requestType!!.contains("LeaveApproval", false)) {
            holder.rl_notifiy_item.setOnClickListener { v ->
                val pos = holder.adapterPosition
                // The holder has no adapter position while its row is being removed or laid out.
                // In that case the tap is dropped rather than used to index the list.
                if (pos != RecyclerView.NO_POSITION) {
                    notificaOnClickListener.onItemClick(v, pos, notifications!![pos])
                }
            }
        } else {
            // Clears any handler left from an earlier bind, because RecyclerView reuses holders
            // across positions.
            holder.rl_notifiy_item.setOnClickListener(null)
        }

    }

    /**
     * Finds the three child views once, when the row is inflated, so binding does not search the
     * view hierarchy again.
     */
    class ItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_notification_msg = itemView.findViewById<TextView>(R.id.tv_notification_msg)
        var iv_calendar = itemView.findViewById<ImageView>(R.id.iv_calendar)
        var rl_notifiy_item = itemView.findViewById<RelativeLayout>(R.id.rl_notifiy_item)
    }

}
