/*
 * Binds a list of summary rows into a RecyclerView, one inflated row per ViewSummaryModel. For
 * each row, onBindViewHolder sets a numbered title, a status label and its colour, an optional
 * date, and an actioned/total counter for the row's additional resources. The resources themselves
 * go into a nested RecyclerView through a fresh ViewSummarySubAdapter on every bind. Two arrow
 * containers toggle that nested list open and closed through click listeners set on the shared
 * MyViewHolder views. Every status and counter value is written twice, once to the "up" views and
 * once to the plain ones, so both stay in step.
 */
package com.rensabex.activity.startprogramme

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rensabex.R
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.viewsummary.ViewSummaryModel

/**
 * mContext is used for colour lookups and to build each nested adapter and layout manager;
 * modelArrayList is read by position and never changed here.
 */
class ViewSummaryNewAdapter(
    var mContext: Context, private var modelArrayList: ArrayList<ViewSummaryModel>,
) :
    RecyclerView.Adapter<ViewSummaryNewAdapter.MyViewHolder>() {
    var addResResponse: MutableList<AddResourcesClassIdResponse>? = ArrayList()

    /**
     * Row count is the model list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return modelArrayList.size
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_summary_new_raw_item, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Lint suppression covers the string templates passed straight to setText for the title and
     * counters.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: MyViewHolder,
         position: Int
    ) {
        // Given to the nested adapter in every branch without resources, so a recycled row never
        // keeps the previous row's resource list.
        val emptyList: List<AddResourcesClassIdResponse> = listOf()
        val model: ViewSummaryModel = modelArrayList.get(position)
        val json = Gson().toJson(model)


        // Numbering is 1-based: position 0 with title "Intro" shows "1. Intro".
        holder.tvTitle.setText("${position + 1}. ${model.title}")
        // Kotlin's nullable String.equals returns true when both sides are null, so this branch
        // catches a null status and labels it "Viewed".
        if (model.status.equals(null, ignoreCase = false)) {
            holder.tvStatus.text = "Viewed"
            holder.tvUpStatus.text = "Viewed"
        } else if (model.status.equals("Success", ignoreCase = false) || model.status.equals(
                "Completed",
                ignoreCase = false
            )
        ) {
            holder.tvStatus.text = "Completed"
            holder.tvUpStatus.text = "Completed"
        } else {
            holder.tvStatus.text = model.status
            holder.tvUpStatus.text = model.status
        }

        // Rows alternate background by position: 0, 2, 4 are grey and 1, 3, 5 are white.
        if (position % 2 == 0) {
            holder.llRootView.setBackgroundResource(R.color.grayout)
        } else {
            holder.llRootView.setBackgroundResource(R.color.white87)
        }
        // Only this exact date string, compared ignoring case, hides the date view; any other
        // value is shown as given.
        if (!model.dateTime.equals("1900/01/01 12:00 AM", ignoreCase = true)) {
            holder.tvDateTime.setText(model.dateTime)
            holder.tvDateTime.visibility = View.VISIBLE
        } else {
            holder.tvDateTime.visibility = View.GONE
        }

        // Colour is picked from the raw status ignoring case, while the label above matches
        // case-sensitively. For example, "success" keeps its raw text but is coloured green.
        if (model.status.equals("Not Completed", ignoreCase = true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.red_icon_color))
            holder.tvUpStatus.setTextColor(mContext.getColor(R.color.red_icon_color))
        } else if (model.status.equals("Failed", ignoreCase = true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.red_icon_color))
            holder.tvUpStatus.setTextColor(mContext.getColor(R.color.red_icon_color))
        } else if (model.status.equals("Not Started", ignoreCase = true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.summary_orange))
            holder.tvUpStatus.setTextColor(mContext.getColor(R.color.summary_orange))
        } else if (model.status.equals("None", ignoreCase = true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.summary_orange))
            holder.tvUpStatus.setTextColor(mContext.getColor(R.color.summary_orange))
        } else if (model.status.equals("Completed", ignoreCase = true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.green))
            holder.tvUpStatus.setTextColor(mContext.getColor(R.color.green))
        } else if (model.status.equals("Success", ignoreCase = true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.green))
            holder.tvUpStatus.setTextColor(mContext.getColor(R.color.green))
        } else {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.black54))
            holder.tvUpStatus.setTextColor(mContext.getColor(R.color.black54))
        }

        try {
            // The !! operators throw when either field is null; the catch below then hides the
            // counters, so a null flag or list behaves like "no resources".
            if (model.hasadditionalresources!! && model.additonalRes!!.isNotEmpty()) {
                if (!model.additonalRes.isNullOrEmpty()) {
                    holder.ivArrow.visibility = View.VISIBLE
                    holder.tvCountResourse.visibility = View.VISIBLE
                    holder.ivUpArrow.visibility = View.VISIBLE
                    holder.tvUpCountResourse.visibility = View.VISIBLE
                    // Counter text is actioned count over total, e.g. 2 of 5 actioned gives "2/5".
                    holder.tvCountResourse.text = "${
                        model.additonalRes!!.filter {
                            it.actioned
                        }.size
                    }/${model.additonalRes!!.size}"
                    // Tint rule: some but not all actioned is yellow (2/5), none actioned is red
                    // (0/3), all actioned is green (3/3).
                    if (model.additonalRes!!.any { it.actioned } &&
                        model.additonalRes!!.filter { it.actioned }.size != model.additonalRes!!.size
                    ) {
                        holder.tvCountResourse.backgroundTintList =
                            mContext.getColorStateList(R.color.banner_status_yellow)
                    } else if (model.additonalRes!!.filter { it.actioned }.size != model.additonalRes!!.size) {
                        holder.tvCountResourse.backgroundTintList =
                            mContext.getColorStateList(R.color.red_icon_color)
                    } else {
                        holder.tvCountResourse.backgroundTintList =
                            mContext.getColorStateList(R.color.green)
                    }

                    // Same counter text and tint rule, repeated for the up-arrow counter so both
                    // views agree.
                    holder.tvUpCountResourse.text = "${
                        model.additonalRes!!.filter {
                            it.actioned
                        }.size
                    }/${model.additonalRes!!.size}"
                    if (model.additonalRes!!.any { it.actioned } &&
                        model.additonalRes!!.filter { it.actioned }.size != model.additonalRes!!.size
                    ) {
                        holder.tvUpCountResourse.backgroundTintList =
                            mContext.getColorStateList(R.color.banner_status_yellow)
                    } else if (model.additonalRes!!.filter { it.actioned }.size != model.additonalRes!!.size) {
                        holder.tvUpCountResourse.backgroundTintList =
                            mContext.getColorStateList(R.color.red_icon_color)
                    } else {
                        holder.tvUpCountResourse.backgroundTintList =
                            mContext.getColorStateList(R.color.green)
                    }

                    // A new adapter and layout manager are built on every bind, so the nested list
                    // always reflects only this row's resources.
                    val resourceAdapter = ViewSummarySubAdapter(mContext)
                    val mLayoutManager = LinearLayoutManager(mContext)
                    holder.rvAddResEndPathway.setLayoutManager(mLayoutManager)
                    holder.rvAddResEndPathway.setItemAnimator(DefaultItemAnimator())
                    resourceAdapter.addItems(model.additonalRes)
                    holder.rvAddResEndPathway.setAdapter(resourceAdapter)
                } else {
                    // Counters and arrows go INVISIBLE rather than GONE, so they still take up
                    // their space in the layout.
                    holder.tvCountResourse.visibility = View.INVISIBLE
                    holder.tvUpCountResourse.visibility = View.INVISIBLE
                    holder.ivArrow.visibility = View.INVISIBLE
                    holder.ivUpArrow.visibility = View.INVISIBLE

                    val resourceAdapter = ViewSummarySubAdapter(mContext)
                    val mLayoutManager = LinearLayoutManager(mContext)
                    holder.rvAddResEndPathway.setLayoutManager(mLayoutManager)
                    holder.rvAddResEndPathway.setItemAnimator(DefaultItemAnimator())
                    resourceAdapter.addItems(emptyList)
                    holder.rvAddResEndPathway.setAdapter(resourceAdapter)
                }
            } else {
                holder.tvCountResourse.visibility = View.INVISIBLE
                holder.tvUpCountResourse.visibility = View.INVISIBLE
                holder.ivArrow.visibility = View.INVISIBLE
                holder.ivUpArrow.visibility = View.INVISIBLE

                val resourceAdapter = ViewSummarySubAdapter(mContext)
                val mLayoutManager = LinearLayoutManager(mContext)
                holder.rvAddResEndPathway.setLayoutManager(mLayoutManager)
                holder.rvAddResEndPathway.setItemAnimator(DefaultItemAnimator())
                resourceAdapter.addItems(emptyList)
                holder.rvAddResEndPathway.setAdapter(resourceAdapter)
            }
        } catch (ex: Exception) {
            ex.message
            holder.tvCountResourse.visibility = View.INVISIBLE
            holder.tvUpCountResourse.visibility = View.INVISIBLE
            holder.ivArrow.visibility = View.INVISIBLE
            holder.ivUpArrow.visibility = View.INVISIBLE

            val resourceAdapter = ViewSummarySubAdapter(mContext)
            val mLayoutManager = LinearLayoutManager(mContext)
            holder.rvAddResEndPathway.setLayoutManager(mLayoutManager)
            holder.rvAddResEndPathway.setItemAnimator(DefaultItemAnimator())
            resourceAdapter.addItems(emptyList)
            holder.rvAddResEndPathway.setAdapter(resourceAdapter)
        }

        // Collapses the nested list and swaps to the up arrow. Binding never resets these
        // visibilities, so a recycled holder keeps whichever state its last row was left in.
        holder.llDownArrow.setOnClickListener {
            holder.llDownArrow.visibility = View.GONE
            holder.llUpArrow.visibility = View.VISIBLE
            holder.rvAddResEndPathway.visibility = View.GONE
        }

        // Expands the nested list again and restores the down arrow, reversing the listener above.
        holder.llUpArrow.setOnClickListener {
            holder.llUpArrow.visibility = View.GONE
            holder.rvAddResEndPathway.visibility = View.VISIBLE
            holder.llDownArrow.visibility = View.VISIBLE
        }


    }

    /**
     * Looks up every view once per inflated row, so binds reuse these references instead of
     * calling findViewById again.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        var tvUpStatus: TextView = itemView.findViewById(R.id.tv_up_status)
        var tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        var tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
        var tvCountResourse: TextView = itemView.findViewById(R.id.tv_count_resourse)
        var tvUpCountResourse: TextView = itemView.findViewById(R.id.tv_up_count_resourse)
        var ivArrow: ImageView = itemView.findViewById(R.id.iv_arrow)
        var ivUpArrow: ImageView = itemView.findViewById(R.id.iv_up_arrow)
        var llRootView: LinearLayout = itemView.findViewById(R.id.ll_rootview)
        var llUpArrow: LinearLayout = itemView.findViewById(R.id.ll_up_arrow)
        var llDownArrow: LinearLayout = itemView.findViewById(R.id.ll_down_arrow)
        var rvAddResEndPathway: RecyclerView = itemView.findViewById(R.id.rv_add_res_end_pathway)
    }
}
