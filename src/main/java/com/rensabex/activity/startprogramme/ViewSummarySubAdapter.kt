/*
 * Shows resource records as rows of title, completion status and date, with alternating
 * backgrounds. addItems replaces the backing list, onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it. The date for each row is read from the app database by the record's
 * resourceId while the row is bound.
 */
package com.rensabex.activity.startprogramme

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.utils.DateTimeUtil

/**
 * mContext is kept only to resolve status text colours during binding.
 */
class ViewSummarySubAdapter(var mContext: Context) :
    RecyclerView.Adapter<ViewSummarySubAdapter.MyViewHolder>() {


    /**
     * Row positions map one to one onto indices of this list.
     */
    var modelArrayList: ArrayList<AddResourcesClassIdResponse> = ArrayList()

    fun addItems(list: List<AddResourcesClassIdResponse>?) {
        // Clearing first makes the call a replacement, not an append; a null list throws at the !!
        // after the clear, which leaves the list empty.
        this.modelArrayList.clear()
        this.modelArrayList.addAll(list!!)
    }

    override fun getItemCount(): Int {
        return modelArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_summary_sub_raw_item,
            parent,
            false
        )
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val modal: AddResourcesClassIdResponse = modelArrayList[position]
        holder.tvSubTitle.text = modal.title
        // Zebra striping by position: rows 0, 2, 4 get white87 and rows 1, 3, 5 get grayin.
        if (position % 2 == 0) {
            holder.llSubRootview.setBackgroundResource(R.color.white87)
        } else {
            holder.llSubRootview.setBackgroundResource(R.color.grayin)
        }

        // actioned is compared with true, so both false and null show Not Started in orange.
        if (modal.actioned == true) {
            holder.tvSubStatus.setTextColor(mContext.getColor(R.color.green))
            holder.tvSubStatus.text = "Completed"
        } else {
            holder.tvSubStatus.setTextColor(mContext.getColor(R.color.summary_orange))
            holder.tvSubStatus.text = "Not Started"
        }

        // Any failure here, such as a missing dao, record or date, skips the date, so the row
        // shows no date.
        holder.tvSubDateTime.text = ""
        try {
            var appDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            // This database lookup runs on the main thread each time a row is bound, keyed by the
            // row's resourceId.
            var getData = appDao.getsyncresendpathway(modal.resourceId)!!

            holder.tvSubDateTime.text =
                DateTimeUtil.changeServerDateToUser(getData.additionalResourceDate!!)
        } catch (e: Exception) {
            // no synced date for this resource: leave the date field blank
        }

    }

    /**
     * Finds the four row views once when the holder is created, so binding only sets values.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
        var tvSubStatus: TextView = itemView.findViewById(R.id.tv_sub_status)
        var tvSubDateTime: TextView = itemView.findViewById(R.id.tv_sub_date_time)
        var llSubRootview: LinearLayout = itemView.findViewById(R.id.ll_sub_rootview)
    }
}
