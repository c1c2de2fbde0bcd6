/*
 * Shows a list of Notifications in a RecyclerView, where a null entry becomes a loading row and
 * any other entry becomes a message row with an icon chosen by its type. The view type picked for
 * each position decides which holder onCreateViewHolder inflates, and onBindData fills only
 * message holders. The filtering base class matches items on the text returned by
 * compareFieldValue. removeItem edits the shared allFilterItems list and notifies the change.
 */
package com.rensabex.fragments.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.model.home.Notifications

class HomeAdapter(listener: BaseRecyclerListener<Notifications>) :
    FilterableAdapter<Notifications, BaseRecyclerListener<Notifications>>(listener) {

    // A null entry in the list stands for the loading indicator row
    override fun getItemViewType(position: Int): Int {
        return if (allFilterItems[position] == null)
            ITEM_PROGRESS_TYPE
        else super.getItemViewType(position)
    }

    override fun onBindViewHolder(item: ViewGroup?, position: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Loading rows get their own layout and bind no data, while every other view type gets the
        // item_home layout with its message and icon views.
        return if (viewType == ITEM_PROGRESS_TYPE) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.progress_item, parent, false)
            ProgressViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home, parent, false)
            ItemViewHolder(itemView!!)
        }
    }

    /**
     * This edits allFilterItems, the same list getItemViewType reads, then notifies only that
     * position so later rows shift without a full rebind; an out-of-range position makes removeAt
     * throw.
     */
    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun compareFieldValue(
        `object`: Notifications?,
        list: java.util.ArrayList<String>?
    ): java.util.ArrayList<String> {
        // The message is the item's only searchable field and the passed list is ignored, so a
        // null item or message throws here.
        val arrayList = ArrayList<String>()
        val message = `object`!!.message
        arrayList.add(message!!)
        return arrayList
    }

    override fun onBindData(holder: RecyclerView.ViewHolder?, item: Notifications?) {
        // Loading holders are skipped, since their null entries have nothing to show.
        if (holder is ItemViewHolder) {
            holder.apply {
                tvMessage.text = item!!.message
                // The type is matched ignoring case, so "birthday" also gets the cake icon; any
                // other value falls back to the calendar icon.
                if (item.type.equals("Birthday", true)) {
                    ivTypeIcon.setImageResource(R.drawable.cake)
                } else if (item.type.equals("WorkAnniversary", true)) {
                    ivTypeIcon.setImageResource(R.drawable.gift)
                } else {
                    ivTypeIcon.setImageResource(R.drawable.ic_calender_dark)
                }

            }
        }
    }


    /**
     * Both views are looked up once per holder, so binding does not search the layout each time.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMessage: CustomTextView = itemView.findViewById(R.id.tvMessage)
        val ivTypeIcon: ImageView = itemView.findViewById(R.id.ivTypeIcon)
    }

    inner class ProgressViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    companion object {
        private const val TAG = "HomeAdapter"
        private const val ITEM_PROGRESS_TYPE = 2
    }
}
