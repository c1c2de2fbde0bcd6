/*
 * Shows a list of task steps in a RecyclerView, each row with the step's description, a striped
 * background and a delete icon. The adapter keeps the list it was given in items, and getItemCount
 * and onBindViewHolder both read from it. addItems refills that same list in place, and tapping a
 * row's delete icon removes that entry through deleteItem and signals the change.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.databinding.ItemAddStepTaskBinding
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse

import java.util.ArrayList

class TaskStepEdittextViewAdapter(context: Context, editTaskListener: EditTaskListener,items: ArrayList<EditListViewTaskResponse.TaskStepsItem>): RecyclerView.Adapter<TaskStepEdittextViewAdapter.TaskStepEditViewHolder>()
{
   var items: ArrayList<EditListViewTaskResponse.TaskStepsItem>
  private var taskstepitemResponse= ArrayList<EditListViewTaskResponse.TaskStepsItem>()
    var context: Context
    var editTaskListener: EditTaskListener
    private var taskstepitem:EditListViewTaskResponse.TaskStepsItem?=null


    init {
        this.items = items
        this.context = context
        this.editTaskListener = editTaskListener

    }

  class TaskStepEditViewHolder(val binding: ItemAddStepTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Clears and refills the existing list instead of swapping the reference, so the list the
     * constructor received is changed as well.
     */
    fun addItems(items: ArrayList<EditListViewTaskResponse.TaskStepsItem>){
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * Removes the entry, then notifies the removal, the shifted range from position to the new
     * end, and a full data change; position must lie in 0 until itemCount or removeAt throws.
     */
    fun deleteItem(position: Int){
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount)
        notifyDataSetChanged()

    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TaskStepEditViewHolder, position: Int) {
        val item = items[position]
       holder.binding.tvStepName.text = item.description
       // Even rows get the gray background and odd rows white, so positions 0, 2 and 4 are gray
       // and 1 and 3 are white.
       if (position % 2 == 0) {
            holder.binding.clTaskstep.setBackgroundResource(R.color.grayout)
        } else {
            holder.binding.clTaskstep.setBackgroundResource(R.color.white87) }

        // The click handler keeps the position the row had when it was bound.
        holder.binding.ivStepDelet.setOnClickListener() { deleteItem(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskStepEditViewHolder {
        // Replaces the stored context with the parent view's context each time a holder is
        // created.
        context = parent.context
        val listTaskstepBinding =ItemAddStepTaskBinding.inflate(LayoutInflater.from(parent.context),parent,false);
       return TaskStepEditViewHolder(listTaskstepBinding)
    }


}
