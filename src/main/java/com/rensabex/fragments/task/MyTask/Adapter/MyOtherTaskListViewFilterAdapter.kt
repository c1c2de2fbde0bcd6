/*
 * Adapts a list of OtherTaskResponse items to a RecyclerView on top of FilterableAdapter, whose
 * inherited allFilterItems list supplies the rows. Filtering matches each item only on its task
 * name, returned by compareFieldValue. onCreateViewHolder inflates one row layout and stores the
 * parent's context in mContext, which onBindData then uses for every color, string and drawable.
 * onBindData paints a row from the task's description, progress, category color and a status
 * string from DateTimeUtil.statusDate, and sends card clicks to taskListViewListener.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.databinding.ItemListViewTasksLayoutBinding
import com.rensabex.fragments.task.MyTask.Listener.TaskListViewListener
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DateTimeUtil


import java.util.ArrayList

/**
 * The constructor arguments are copied into mutable properties, so callers can swap the context,
 * listener or RecyclerView later.
 */
class MyOtherTaskListViewFilterAdapter(
    listener: BaseRecyclerListener<OtherTaskResponse>?,
    mContext: Context, taskListViewListener: TaskListViewListener, itemType: Int,
    recyclerView: RecyclerView,

    ) :
    FilterableAdapter<OtherTaskResponse, BaseRecyclerListener<OtherTaskResponse>>(listener) {

    /**
     * Replaced by the parent's context on each onCreateViewHolder call, so binding resolves
     * resources against the context of the view hierarchy rather than the one passed in.
     */
    var mContext: Context = mContext
    var taskListViewListener: TaskListViewListener = taskListViewListener
    private var ITEM_TYPE = itemType
    var recyclerView: RecyclerView = recyclerView
    var message: Boolean = false
    var searchText: String = ""
    var allid: String = ""
    var id: Int = 0

    /**
     * Returning the position gives each row its own view type. onCreateViewHolder ignores
     * viewType, so every row still gets the same layout.
     */
    override fun getItemViewType(position: Int): Int {

        return position


    }

    override fun onBindViewHolder(viewGroup: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Reads the filtered list, so a position counts from the rows now shown. It throws if the
     * position is out of range or if the item or its taskId is null.
     */
    fun getTaskIDData(position: Int): Int {
        return allFilterItems[position]!!.taskId!!
    }

    /**Create View */
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // The RecyclerView is passed as parent, so inflation and later resource lookups use its
        // themed context.
        mContext = parent.context

        // attachToParent is false because RecyclerView adds the row view itself. Inflating it
        // attached would add it twice.
        return ItemViewHolder(
            ItemListViewTasksLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun compareFieldValue(
        data: OtherTaskResponse?,
        constraintList: ArrayList<String>?
    ): ArrayList<String> {
        // Only the task name is offered for matching, and constraintList is not read. A task named
        // "Weekly report" yields ["Weekly report"]. A null item or null name throws.
        val compareValue = ArrayList<String>()
        compareValue.add(data!!.taskName!!.toString())
        return compareValue
    }

    /** setBindViewHolder*/

    override fun onBindData(holder: RecyclerView.ViewHolder?, data: OtherTaskResponse?) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val itemHolder = holder as ItemViewHolder

        // A null description clears the text a recycled holder may still show.
        if (data?.taskdescription!= null) {
            itemHolder.binding.tvDescriptiomTaskLv.text = data?.taskdescription
        } else {
            itemHolder.binding.tvDescriptiomTaskLv.text = ""
        }


        // Both the item and taskProgress must be non-null here. Every later data access relies on
        // this check.
        itemHolder.binding.progressPathway.progress = data!!.taskProgress!!.toInt()
        val categoryColor = data.categoryColor
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. Null and
        // empty values clear the holder's previous background.
        itemHolder.binding.ivCategoryColor.background = null
        if (categoryColor != null) {
            if (categoryColor.isNotEmpty()) {
                // For a value like "#FF5722", the row gets a rounded shape filled and stroked
                // (1px) with that color.
                val shape = GradientDrawable()
                shape.cornerRadius = 10F
                shape.setColor(Color.parseColor(categoryColor))
                shape.setStroke(1, Color.parseColor(categoryColor))
                itemHolder.binding.ivCategoryColor.background = shape
                data.categoryColor

            }
        }

        // dueDate must be non-null. The status string x is later matched by substring against
        // "Overdue", "TODAY" and "Future tasks".
        val dueDate = data.dueDate!!
        val DateClass = DateTimeUtil
        val x: String = DateClass.statusDate(dueDate)!!

//---status condition call-----------------------------------------------------------------
        if (data.taskCompleted!!) {

            // Completed tasks get a green progress bar and a green label. For other tasks the
            // filter is cleared, so a recycled holder does not keep a previous row's green tint.
            itemHolder.binding.progressPathway.progressDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext!!.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP)
            itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(
                mContext!!, R.color.taskgreen
            )
        } else {
            itemHolder.binding.progressPathway.progressDrawable.colorFilter = null
        }

        // The position is read from the holder when the click happens, not when the row is bound.
        // The data object is the one captured at bind time.
        itemHolder.binding.cardViewListItem.setOnClickListener { view ->
            this.taskListViewListener?.let {
                this.taskListViewListener.onItemClick(
                    view, holder.absoluteAdapterPosition, data
                )
            }
        }


        itemHolder.binding.ctStatusDueDate.visibility = View.VISIBLE
// Overdue
        if (x.contains("Overdue") && data.taskCompleted == true){

            // The completed checks come before the plain status checks. A completed task whose
            // status contains "Overdue" takes this branch and never reaches the red one below. The
            // green tints repeat what the earlier block already set.
            itemHolder.binding.progressPathway.progressDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext!!.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP)
            itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(
                mContext!!, R.color.taskgreen
            )

            itemHolder.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.task_datedue_bg))
            // Only the completed-overdue branch hides ctStatusDueDate; every bind shows it again
            // first.
            itemHolder.binding.ctStatusDueDate.visibility = View.GONE
            // The completed overdue row shows the formatted due date with a dark calendar icon and
            // no background box.
            itemHolder.binding.tvDuration.text = DateClass.getStatusadapterDates(data.dueDate!!)

            itemHolder.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
            itemHolder.binding.tvDuration.background = null

            itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.resources.getDrawable(
                    R.drawable.ic_calender_dark,
                    mContext!!.theme
                ), null, null, null
            )
        }
        else if (x.contains("TODAY") && data.taskCompleted == true) {
            // Matches the not-completed TODAY branch except for the green progress and label
            // tints. The title and user set at the end of this branch are set again after the
            // chain.
            itemHolder.binding.progressPathway.progressDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext!!.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP)
            itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(
                mContext!!, R.color.taskgreen
            )

            itemHolder.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.task_datedue_bg))
            itemHolder.binding.ctStatusDueDate.text = mContext!!.getString(R.string.due_date_cap)
            itemHolder.binding.ctStatusDueDate.setTextColor(mContext!!.getColor(R.color.task_datedue))
            itemHolder.binding.tvDuration.text = mContext!!.getString(R.string.today)
            itemHolder.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
            itemHolder.binding.tvDuration.backgroundTintList = mContext!!.resources?.let {
                it.getColorStateList(
                    R.color.task_datedue, mContext!!.theme
                )
            }
            itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.getDrawable(R.drawable.ic_calender_dark), null, null, null
            )
            itemHolder.binding.tvTitleTaskLv.text = data.taskName
            itemHolder.binding.tvNameUserLv.text = data.assignedByUser
        }

        else   if (x.contains("Future tasks") && data.taskCompleted == true){
            // A completed future task keeps a white background and an empty status label. The date
            // comes from getStatusDatesother.
            itemHolder.binding.progressPathway.progressDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext!!.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP)
            itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(
                mContext!!, R.color.taskgreen
            )
            itemHolder.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.white))

            itemHolder.binding.tvDuration.text = DateClass.getStatusDatesother(data.dueDate!!)
            itemHolder.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
            itemHolder.binding.tvDuration.background = null


            itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.getDrawable(R.drawable.ic_calender_dark), null,
                null, null
            )
            itemHolder.binding.ctStatusDueDate.text = ""
            itemHolder.binding.tvTitleTaskLv.text = data.taskName
            itemHolder.binding.tvNameUserLv.text = data.assignedByUser
        }

        else if (x.contains("Overdue")) {
            // A not-completed overdue task gets a red label, a red rounded 20x20 box behind the
            // duration text, and white text and icon.
            itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(
                mContext!!, R.color.task_date_red
            )
            itemHolder.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.task_datedue_bg))
            itemHolder.binding.ctStatusDueDate.text = mContext!!.getString(R.string.overdue)
            val shape = GradientDrawable()
            shape.cornerRadius = 5F
            shape.setSize(20, 20)
            shape.setColor(mContext!!.getColor(R.color.task_date_red))
            shape.setStroke(1, mContext!!.getColor(R.color.task_date_red))
            itemHolder.binding.tvDuration.background = shape
            // The TODAY branches tint tvDuration with task_datedue. Clearing the tint stops a
            // recycled holder from recoloring this red box.
            itemHolder.binding.tvDuration.backgroundTintList = null
            itemHolder.binding.ctStatusDueDate.setTextColor(mContext!!.getColor(R.color.task_date_red))
            itemHolder.binding.tvDuration.text = DateClass.getStatusadapterDates(data.dueDate!!)


            itemHolder.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.white87))
            itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.getDrawable(R.drawable.ic_calender_white), null,
                null, null
            )
        }

        else if (x.contains("TODAY")) {

            // A not-completed task due today shows the due-date caption and "today" text. The
            // duration view's tint is set to task_datedue instead of being given a new background.
            itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(
                mContext!!, R.color.task_datedue
            )
            itemHolder.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.task_datedue_bg))
            itemHolder.binding.ctStatusDueDate.text = mContext!!.getString(R.string.due_date_cap)
            itemHolder.binding.ctStatusDueDate.setTextColor(mContext!!.getColor(R.color.task_datedue))
            itemHolder.binding.tvDuration.text = mContext!!.getString(R.string.today)
            itemHolder.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
            itemHolder.binding.tvDuration.backgroundTintList = mContext!!.resources?.let {
                it.getColorStateList(
                    R.color.task_datedue, mContext!!.theme
                )
            }
            itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.getDrawable(R.drawable.ic_calender_dark), null, null, null
            )
        }
        // Future tasks
        else if (x.contains("Future tasks")) {
            // This expects primaryColor to be "#" followed by six hex digits. "CC" is inserted
            // after the "#" as the alpha byte, so "#1A73E8" becomes "#CC1A73E8" (about 80%
            // opacity). An eight-digit value would give ten digits, which Color.parseColor rejects
            // with IllegalArgumentException.
            var color = PreferenceHelper.instance!!.primaryColor!!
            var newColor:String = color.substring(0,1)+"CC"+ color.substring(1)
            itemHolder.binding.ivLabelBgLv.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(newColor))
            itemHolder.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.white))
            itemHolder.binding.tvDuration.text = DateClass.getStatusDatesother(data.dueDate!!)
            itemHolder.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
            // Removing the background drops any red box left on a recycled holder by the overdue
            // branch.
            itemHolder.binding.tvDuration.background = null
            itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.getDrawable(R.drawable.ic_calender_dark), null,
                null, null
            )
            itemHolder.binding.ctStatusDueDate.text = ""
        }

        // Title and assigner are written for every row, whichever status branch ran.
        itemHolder.binding.tvTitleTaskLv.text = data.taskName
        itemHolder.binding.tvNameUserLv.text = data.assignedByUser

    }

    /**
     * This only stores the value. Nothing is notified, so rows already on screen are not rebound.
     */
    fun setItemType(itemType: Int) {
        ITEM_TYPE = itemType

    }

    fun setSearchString(searchText: String) {
        this.searchText = searchText
    }


    /**
     * The row is removed from the filtered list, so the position is a displayed position.
     * notifyDataSetChanged then rebinds all visible rows, which refreshes their click handlers. An
     * out-of-range position throws.
     */
    fun removeItem(position: Int) {
        this.getAllFilterItems().removeAt(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Keeps the view binding so onBindData can reach the row's views without lookups.
     */
    class ItemViewHolder(binding: ItemListViewTasksLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val binding = binding

    }

    companion object {
        private const val TAG = "MyOtherTaskListViewFilterAdapter"


    }

}
