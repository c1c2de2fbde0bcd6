/*
 * Shows logbook entries as rows whose label tint depends on the timeline group, with filtering by
 * location supplied through the FilterableAdapter base. onCreateViewHolder inflates each row and
 * stores the parent's context in mContext, which onBindData then uses to look up colors. Rows with
 * no location show the group name in the open-arrow layout. Rows with a location show the
 * close-arrow layout and get a new AdapterSubLogBookList attached to their nested list.
 */
package com.rensabex.fragments.logbook.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.databinding.AdapterLogbookListLayoutBinding
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.Logbook.Response.LogBookListResponse
import com.rensabex.preferences.PreferenceHelper

import java.util.ArrayList

class AdapterLogBookList(
   recyclerListener: BaseRecyclerListener<LogBookListResponse>?,
   var mContext: Context,
    var loglistener: OnRecyclerItemClickListener<LogBookListResponse>,
   viewType: Int,
) :
   FilterableAdapter<LogBookListResponse, BaseRecyclerListener<LogBookListResponse>>(recyclerListener) {

   /**
    * Filtering matches on location only, and the list argument is ignored. A null response throws
    * NullPointerException through the !! operator; a null location adds no value.
    */
   override fun compareFieldValue(response: LogBookListResponse?, list: ArrayList<String>?): ArrayList<String> {
      val temp: ArrayList<String> = ArrayList()
      response!!.location?.let { temp.add(it) }
      return temp
   }

   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ): LogBookListViewHolder {
      // Resetting mContext here means the color lookups in onBindData resolve against the hosting
      // view's theme.
      mContext = parent.context
      val binding = AdapterLogbookListLayoutBinding.inflate(
         LayoutInflater.from(parent.context),
         parent, false)
      return LogBookListViewHolder(binding)
   }

   override fun onBindData(holder: RecyclerView.ViewHolder?, response: LogBookListResponse?) {
      val holder = holder as LogBookListViewHolder
      // Calling equals on a nullable string does not throw when timelineGroup is null; the value
      // simply falls through to the else branch.
      if (response!!.timelineGroup.equals("TODAY")) {
         holder.binding.ivLabelBg.backgroundTintList =
            mContext.resources?.getColorStateList(R.color.taskgreen, mContext.theme)
      } else if (response.timelineGroup.equals("LAST WEEK")) {
         holder.binding.ivLabelBg.backgroundTintList =
            mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
      } else {
         // The primary color is expected to look like "#RRGGBB". For example, "#1A2B3C" becomes
         // "#CC1A2B3C", which Color.parseColor reads as ARGB with alpha CC. An eight-digit value
         // would gain two extra digits and make parseColor throw IllegalArgumentException, and a
         // null preference throws through the !! operator.
         val color = PreferenceHelper.getInstance()!!.primaryColor!!
         val firstPart = color.substring(0, 1)
         val secondPart = color.substring(1)
         val finalColor = firstPart + "CC" + secondPart
         holder.binding.ivLabelBg.backgroundTintList = ColorStateList.valueOf(Color.parseColor(finalColor))
      }
      if (response.location.isNullOrEmpty()) {
         holder.binding.tvDaysArrowDown.text = response.timelineGroup
         holder.binding.clOpenArrow.visibility = View.VISIBLE
         holder.binding.clCloseArrow.visibility = View.GONE
      } else {
         holder.binding.tvDaysArrowUP.text = response.timelineGroup
         holder.binding.clOpenArrow.visibility = View.GONE
         holder.binding.clCloseArrow.visibility = View.VISIBLE
         // Each bind builds a fresh sub adapter, and its click listener ignores every click.
         adapter = AdapterSubLogBookList(object : OnRecyclerItemClickListener<LogBookListResponse> {
            override fun onItemClick(view: View?, position: Int, obj: LogBookListResponse) {
               // Sub item clicks are not handled in this list
            }
         })
         holder.binding.rvSubLogBookList.adapter = adapter
      }

   }

   override fun onBindViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
      return null
   }

   /**
    * The position indexes allFilterItems, so an out-of-range value throws
    * IndexOutOfBoundsException before notifyItemRemoved is called. Removing the item first keeps
    * RecyclerView's item count consistent with the notification.
    */
   fun removeItem(position: Int) {
      allFilterItems.removeAt(position)
      notifyItemRemoved(position)
   }

   class LogBookListViewHolder(val binding: AdapterLogbookListLayoutBinding) :
      RecyclerView.ViewHolder(binding.root)
   /**
    * This field holds only the sub adapter created by the most recent bind with a location.
    */
   var adapter:AdapterSubLogBookList?=null
}
