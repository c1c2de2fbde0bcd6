/*
 * Shows grouped logbook entries, one header row per key of a map, with the key's entries listed in
 * a nested AdapterSubLogBookList. setItemList keeps the map and builds the header order from its
 * keys. onBindViewHolder sets the header text, the arrow toggle and a label tint chosen from the
 * key text, and adds a time-sort tap handler for groups with more than one entry. It then builds a
 * fresh nested adapter from the group's list, and that adapter passes entry taps on to this
 * adapter's listener. The sort direction in isSort is shared by every group.
 */
package com.rensabex.fragments.logbook.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.databinding.AdapterLogbookListLayoutBinding
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.Logbook.Response.LogBookListResponse
import com.rensabex.preferences.PreferenceHelper

import java.util.Collections

class AddLogBookListAdapter(val listener: OnRecyclerItemClickListener<LogBookListResponse>) :
    RecyclerView.Adapter<LogBookListViewHolder>() {

    private var context: Context? = null
    /**
     * Header keys, in the map's key iteration order at the time of setItemList.
     */
    private var itemList: MutableList<String> = ArrayList()
    var adapter: AdapterSubLogBookList? = null
    /**
     * This is the caller's own map, so sorting its lists in place also reorders the caller's data.
     */
    private var itemMap: MutableMap<String, ArrayList<LogBookListResponse>> = mutableMapOf()
    /**
     * When true, the next header tap sorts ascending. It starts false, so the first tap on any
     * group sorts descending.
     */
    var isSort: Boolean = false

    override fun getItemCount(): Int = itemList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(items: MutableMap<String, ArrayList<LogBookListResponse>>) {
        itemList.clear()
        // The old map is not cleared when the same instance is passed again, because clearing it
        // would also empty the incoming data.
        if (itemMap !== items) itemMap.clear()
        itemMap = items
        itemList = items.keys.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LogBookListViewHolder, position: Int) {
        // The current adapter position is used to look up this row's key.
        val currentItem = itemList[holder.bindingAdapterPosition]

        holder.binding.tvDaysArrowUP.text = currentItem
        holder.binding.tvDaysArrowDown.text = currentItem
        // Tapping either arrow view hides that view and shows the other one.
        holder.binding.clOpenArrow.setOnClickListener {
            holder.binding.clOpenArrow.visibility = View.GONE
            holder.binding.clCloseArrow.visibility = View.VISIBLE
        }
        holder.binding.clCloseArrow.setOnClickListener {
            holder.binding.clOpenArrow.visibility = View.VISIBLE
            holder.binding.clCloseArrow.visibility = View.GONE
        }


        // Label colour depends on the deadline group of the header
        if (currentItem.contains("WEEK", ignoreCase = true))
            // Checks run in order and match substrings case-insensitively. A key containing both
            // WEEK and MONTH gets the WEEK colour, and a key matching none of the words gets
            // taskgreen.
            holder.binding.ivLabelBg.backgroundTintList = context?.resources?.getColorStateList(R.color.task_datedue, context?.theme)
        else if (currentItem.contains("MONTH", ignoreCase = true)) {
            val primaryColor = PreferenceHelper.getInstance()!!.primaryColor!!
            // Inserts "CC" after the first character as an alpha value, so "#1A2B3C" becomes
            // "#CC1A2B3C". Color.parseColor throws if the result is not a valid colour string.
            holder.binding.ivLabelBg.backgroundTintList = ColorStateList.valueOf(Color.parseColor(primaryColor.substring(0, 1) + "CC" + primaryColor.substring(1)))
        } else if (currentItem.contains("OLDER", ignoreCase = true)) {
            val primaryColor = PreferenceHelper.getInstance()!!.primaryColor!!
            holder.binding.ivLabelBg.backgroundTintList = ColorStateList.valueOf(Color.parseColor(primaryColor.substring(0, 1) + "CC" + primaryColor.substring(1)))
        } else
            holder.binding.ivLabelBg.backgroundTintList = context?.resources?.getColorStateList(R.color.taskgreen, context?.theme)

        // A new nested adapter is made on every bind, and this field holds only the most recent
        // one.
        adapter = AdapterSubLogBookList(object : OnRecyclerItemClickListener<LogBookListResponse> {
            override fun onItemClick(view: View?, position: Int, obj: LogBookListResponse) {
                listener.onItemClick(view, position, obj)
            }
        })

        // Sorting by time is only offered when the group holds more than one entry
        if (itemMap[currentItem]!!.size > 1) {
            holder.binding.tvHeadertime.setOnClickListener {
                if (isSort) {
                    // Ascending by time; an entry with no logbook time sorts first.
                    val comparator = Comparator<LogBookListResponse> { first, second ->
                        compareValues(first.logbookTime, second.logbookTime)
                    }
                    // Sorts the group's list inside the map. notifyItemChanged then rebinds this
                    // header, which rebuilds the nested adapter from the reordered list.
                    Collections.sort(itemMap[currentItem]!!, comparator)
                    notifyItemChanged(holder.bindingAdapterPosition)
                    holder.binding.tvHeadertime.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context?.getDrawable(R.drawable.ic_down_onward),
                        null
                    )
                } else {
                    // Descending by time; an entry with no logbook time sorts last.
                    val comparator = Comparator<LogBookListResponse> { first, second ->
                        compareValues(second.logbookTime, first.logbookTime)
                    }
                    Collections.sort(itemMap[currentItem]!!, comparator)
                    notifyItemChanged(holder.bindingAdapterPosition)
                    holder.binding.tvHeadertime.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context?.getDrawable(R.drawable.ic_up_onward),
                        null
                    )
                }
                // The flag flips after each sort. Starting from false, the first tap sorts
                // descending and shows the up icon, and the next tap sorts ascending and shows the
                // down icon.
                isSort = !isSort
            }
        }

        val arrayList = itemMap[currentItem]
        if (arrayList != null) {
            // The nested adapter copies the list, so it shows the order at bind time. Later sorts
            // reach it only through a rebind.
            adapter!!.setItemList(arrayList)
        }

        holder.binding.rvSubLogBookList.adapter = adapter

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogBookListViewHolder {
        context = parent.context
        val binding = AdapterLogbookListLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return LogBookListViewHolder(binding)
    }
}
