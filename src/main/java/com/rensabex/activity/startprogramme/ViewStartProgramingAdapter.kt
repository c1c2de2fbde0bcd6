/*
 * Lists summary steps as RecyclerView rows. Each row shows a title, a status label with its own
 * text and colour, a "new" tag, and a warning icon whose visibility depends on the due date and
 * the new-resources flag. Tapping a row reports its position and step id to the optional
 * OnItemClickListener.
 */
package com.rensabex.activity.startprogramme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.model.viewsummary.ViewSummaryModel

import java.util.ArrayList

class ViewStartProgramingAdapter(
    var mContext: Context,
    var modelArrayList: ArrayList<ViewSummaryModel>,
    var onItemClickListener: OnItemClickListener? = null,
) :
    RecyclerView.Adapter<ViewStartProgramingAdapter.MyViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_home_sub_raw_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = modelArrayList[position]
        holder.tvTitle.text = model.title
        holder.tvStatus.text = model.status
        // The raw status is shown first. Then an exact-case "Success" is replaced by "Completed"
        // and a null status by "Viewed".
        if (model.status.equals("Success")) {
            holder.tvStatus.text = "Completed"
        } else {
            if (model.status == null) holder.tvStatus.text = "Viewed" else holder.tvStatus.text =
                model.status
        }
        // The colour comes from the raw status compared ignoring case, so "success" keeps its own
        // text but turns green. "failed" is red, "none" is orange, and null or unknown values get
        // black54.
        if (model.status.equals("Not Completed", true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.red_icon_color))
            holder.tvStatus.setTextColor(mContext.getColor(R.color.red_icon_color))
        } else if (model.status.equals("Failed", true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.red_icon_color))
            holder.tvStatus.setTextColor(mContext.getColor(R.color.red_icon_color))
        } else if (model.status.equals("Not Started", true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.summary_orange))
            holder.tvStatus.setTextColor(mContext.getColor(R.color.summary_orange))
        } else if (model.status.equals("None", true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.summary_orange))
            holder.tvStatus.setTextColor(mContext.getColor(R.color.summary_orange))
        } else if (model.status.equals("Success", true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.green))
        } else if (model.status.equals("Completed", true)) {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.green))
        } else {
            holder.tvStatus.setTextColor(mContext.getColor(R.color.black54))
        }

        // With a due date and new resources, this hides the tag. The later branch leaves it hidden
        // and shows the warning icon.
        if (model.duedate != null) {
            if (model.newadditionalresources == "true") {
                holder.ivWarring.visibility = View.GONE
                holder.ctNewTagTab.visibility = View.GONE
            }
        }

        // Each bind starts with the icon hidden, so a recycled row does not keep the previous
        // row's icon. The branches below show it only when a due date exists.
        holder.ivWarring.visibility = View.GONE
        // A flag of "true" with no due date shows the tag, and "false" hides it. Any other flag
        // value leaves the tag as it was, unless the block above hid it.
        if (model.newadditionalresources == "true" && model.duedate == null) {
            holder.ctNewTagTab.visibility = View.VISIBLE
        } else {
            if (model.newadditionalresources == "false") {
                holder.ctNewTagTab.visibility = View.GONE
                if (model.duedate != null) {
                    holder.ivWarring.visibility = View.VISIBLE
                }
            } else {
                if (model.duedate != null) {
                    holder.ivWarring.visibility = View.VISIBLE
                }
            }
        }


        // The lambda captures position as it was at bind time, and passes it with the model's
        // stepid.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(
                position, model.stepid
            )
        }
    }

    override fun getItemCount(): Int {
        return modelArrayList.size
    }


    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView = view.findViewById(R.id.tv_sub_title)
        var tvStatus: TextView = view.findViewById(R.id.tv_sub_status)
        var ctNewTagTab: TextView = view.findViewById(R.id.ct_new_tag_tab)
        var ivWarring: ImageView = view.findViewById(R.id.iv_warring)
    }

    interface OnItemClickListener {
        /**
         * Receives the row position first and the model's stepid second.
         */
        fun onItemClick(PathwayStepId: Int, StepId: Int)
    }
}
