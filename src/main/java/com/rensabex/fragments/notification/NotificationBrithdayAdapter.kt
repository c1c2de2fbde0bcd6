/*
 * Feeds a RecyclerView with notification rows, each showing a message and an icon picked from its
 * type. Callers replace the whole list with addItems or drop one row with removeAt, and the
 * adapter reads that same list for counts and binding. Each holder looks up its row's views once,
 * when the row is inflated.
 */
package com.rensabex.fragments.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.model.home.Notifications

import java.util.ArrayList

class NotificationBrithdayAdapter(mContext: Context?,
                                  var notificaOnClickListener: NotificationOnClickListener)
    : RecyclerView.Adapter<NotificationBrithdayAdapter.ItemViewHolder>() {
    var mContext:Context?=null
    var notifications:ArrayList<Notifications>?=ArrayList()
    init {
        this.mContext = mContext
    }
    /**
     * Replaces the current contents with the given items, reusing the same backing list rather
     * than swapping it; the list passed in must not be null.
     */
    fun addItems(list: List<Notifications>?) {
        notifications!!.clear()
        notifications!!.addAll(list!!)
    }
    override fun getItemCount(): Int { return notifications!!.size }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationBrithdayAdapter.ItemViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_notification_layout, parent, false)
        return ItemViewHolder(view)
    }
    /**
     * Position must be a valid index; notifying just that row lets the list animate the removal
     * and shift later rows up by one.
     */
    fun removeAt(position: Int) {
        notifications?.removeAt(position)
        notifyItemRemoved(position)
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data=notifications!![position]

        // Icon depends on the notification type; anything unknown gets the calendar icon
        if (data.type.equals("Birthday", ignoreCase = true)){
            holder.iv_calendar.setImageResource(R.drawable.cake)
            holder.tv_notification_msg.text = data.message
        }
        else if(data.type.equals("WorkAnniversary", ignoreCase = true)) {
            holder.iv_calendar.setImageResource(R.drawable.gift)
            holder.tv_notification_msg.text = data.message
        }
        else{
            holder.iv_calendar.setImageResource(R.drawable.ic_calender_dark)
            holder.tv_notification_msg.text = data.message
        }
    }
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rl_notifiy_item = itemView.findViewById<RelativeLayout>(R.id.rl_notifiy_item)
        var tv_notification_msg = itemView.findViewById<TextView>(R.id.tv_notification_msg)
        var iv_calendar = itemView.findViewById<ImageView>(R.id.iv_calendar)
    }
}
