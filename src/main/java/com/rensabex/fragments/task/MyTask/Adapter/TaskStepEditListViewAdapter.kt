/*
 * Shows a task's steps as numbered checkboxes, alternating the row background color. Steps already
 * completed are drawn green, locked and kept checked. Open steps write the checkbox state straight
 * back into the matching item's completed flag. A caller reads the edited list back through
 * getItems. addItems replaces the data without notifying, so the caller must refresh the adapter
 * itself.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.databinding.ItemTaskStepListViewLayoutBinding
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse.TaskStepsItem

class TaskStepEditListViewAdapter(
    var context: Context,
    var editTaskListener: EditTaskListener,
    var datestatus: String?
) : RecyclerView.Adapter<TaskStepEditListViewAdapter.TaskStepEditViewHolder?>() {
    private var taskstepitem: TaskStepsItem? = null
    private var taskstepitemAfter: TaskStepsItem? = null
    var editResponse = ArrayList<TaskStepsItem>()
    /**
     * Copies the given list into the adapter's own list, but calls no notify method; the caller
     * must refresh.
     */
    fun addItems(editList: List<TaskStepsItem>) {
        editResponse.clear()
        editResponse.addAll(editList)
    }

    /**
     * Returns the live list that the checkbox listeners modify, not a copy.
     */
    fun getItems(): ArrayList<TaskStepsItem> {
        return editResponse
    }

    override fun getItemCount(): Int {
        return editResponse.size
    }

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: TaskStepEditViewHolder, position: Int) {
        taskstepitem = TaskStepsItem()
        taskstepitemAfter = TaskStepsItem()
        // The label is the 1-based index joined to the description; e.g. position 0 with "Prep"
        // shows "1.Prep".
        holder!!.binding.cbTaskStep.setText(
            (position + 1).toString() + "." + editResponse[position].description
        )
        if (position % 2 == 0) {
            holder.binding.substep.setBackgroundResource(R.color.grayout)
        } else
            holder.binding.substep.setBackgroundResource(R.color.white87)
        val isDateEnabled: Boolean? = editResponse[position].completed
        // Removed before the setChecked calls below so they do not fire a listener left from this
        // holder's previous item and overwrite that item's completed flag.
        holder.binding.cbTaskStep.setOnCheckedChangeListener(null)
        if (isDateEnabled == true) {
            holder.binding.cbTaskStep.setChecked(true)
            holder.binding.cbLayout.setBackgroundColor(Color.parseColor("#5cb85c"))
            holder.binding.cbTaskStep.setTextColor(context!!.getColor(R.color.white))
            holder.binding.cbTaskStep.setSupportButtonTintList(ContextCompat.getColorStateList(context, R.color.white87))
            holder.binding.cbTaskStep.setEnabled(false)
            // Keeps a completed step checked and disabled whatever change is attempted.
            holder.binding.cbTaskStep.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isChecked) {
                    buttonView.setChecked(true)
                    buttonView.setEnabled(false)
                } else {
                    buttonView.setChecked(true)
                    buttonView.setEnabled(false)
                }
            }
            holder.binding.cbTaskStep.setSelected(false)
            holder.itemView.setClickable(false)
        } else {
            val checkbox: Boolean = editResponse[position].isSelected
            holder.binding.cbTaskStep.setChecked(false)
            holder.binding.cbTaskStep.setEnabled(true)
            holder.binding.cbLayout.setBackgroundColor(Color.TRANSPARENT)
            // Captures the bind-time position, so the toggle updates the item this row was bound
            // to.
            holder.binding.cbTaskStep.setOnCheckedChangeListener { buttonView, isChecked ->
                editResponse[position].completed = isChecked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TaskStepEditViewHolder {
        // Replaces the constructor context with the parent's for color and resource lookups in
        // onBindViewHolder.
        context = parent.context
        return TaskStepEditViewHolder(
            ItemTaskStepListViewLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),

                parent,
                false
            )
        )
    }

    class TaskStepEditViewHolder(binding: ItemTaskStepListViewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemTaskStepListViewLayoutBinding

        init {
            this.binding = binding
        }
    }

}
