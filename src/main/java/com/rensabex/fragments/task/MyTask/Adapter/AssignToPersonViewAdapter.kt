/*
 * Shows a plain, unfiltered list of assignable people, one row each with name, employee number,
 * photo and a radio button. addItems replaces the backing list. onBindViewHolder checks only the
 * row whose position equals lastSelectedPosition. Tapping a row stores its bound position, rebinds
 * all rows and passes the person to assignTaskListener.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.databinding.ItemAssignPersonTaskBinding
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.safeGlide

class AssignToPersonViewAdapter(context: Context, assignTaskListener: AssigntoTaskListener) :
    RecyclerView.Adapter<AssignToPersonViewAdapter.AssignViewHolder>() {
    var context: Context
    /**
     * The !! accesses below throw if this is ever set to null.
     */
    var assignTo: ArrayList<AssignToResponse>? = ArrayList()
    var assignTaskListener: AssigntoTaskListener
    var lastSelectedPosition = -1

    init {
        this.context = context
        this.assignTaskListener = assignTaskListener
    }

    /**
     * Clears and then copies the entries into the adapter's own list, so later changes to the
     * caller's list do not show here. A null list throws at the !!.
     */
    fun addItems(list: List<AssignToResponse>?) {
        assignTo!!.clear()
        assignTo!!.addAll(list!!)
    }

    override fun getItemCount(): Int {
        return assignTo!!.size
    }

    override fun onBindViewHolder(holder: AssignViewHolder, position: Int) {
        val item = assignTo!![position]
        holder.binding.tvAssignPersonName.text = item.firstName + " " + item.surname

        holder.binding.tvAssignPersonId.text =
            "(" + item.employeeNumber + ")"
        // Every "~" is removed from the image path before it is appended to the base URL.
        val url = item.imageUrl.replace("~", "")
        safeGlide(context).load(DownloadHelper.getSystemBaseUrl(PreferenceHelper) + url)
            .into(holder.binding.ivAssignImage)

        // Check if the current position is the last selected one and update the RadioButton state accordingly
        holder.binding.rbAssign.isChecked = lastSelectedPosition == position

        holder.binding.rbAssign.setOnClickListener {
            // This is the position captured when the row was bound. notifyDataSetChanged rebinds
            // every row, so the old choice unchecks and each click handler gets a fresh position.
            lastSelectedPosition = position
            notifyDataSetChanged()
            assignTaskListener.onItemClick(
                holder.binding.rbAssign, position,
                item
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignViewHolder {
        // The parent's context overwrites the one from the constructor, and onBindViewHolder uses
        // it for Glide.
        context = parent.context

        val binding = ItemAssignPersonTaskBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AssignViewHolder(binding)
    }

    class AssignViewHolder(val binding: ItemAssignPersonTaskBinding) :
        RecyclerView.ViewHolder(binding.root)
}
