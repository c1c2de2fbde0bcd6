/*
 * Binds TaskResponse items into task list rows and filters them by task name through
 * FilterableAdapter. onBindData fills the description, category swatch and progress bar first. It
 * then picks one styling branch from the text DateTimeUtil.statusDate returns for the due date
 * ("Overdue", "TODAY" or "Future tasks"), combined with whether the task is completed, and
 * finishes with the title and assignee. Row clicks go to TaskListViewListener with the row's
 * current position. getTaskIDData and removeItem both index allFilterItems, so positions refer to
 * the filtered list that is on screen.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.databinding.ItemListViewTasksLayoutBinding
import com.rensabex.fragments.task.MyTask.Listener.TaskListViewListener
import com.rensabex.model.Tasks.Response.TaskResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DateTimeUtil


class MyTaskListViewFilterAdapter(
    listener: BaseRecyclerListener<TaskResponse>?,
    var mContext: Context,
    private var taskListViewListener: TaskListViewListener,
    itemType: Int,
    var recyclerView: RecyclerView
) :
    FilterableAdapter<TaskResponse, BaseRecyclerListener<TaskResponse>>(listener) {
    /**
     * Set from the constructor's itemType by the init block, and later by setItemType.
     */
    private var ITEM_TYPE = 0
    var searchText = ""
    /**
     * Only the task name is offered for matching, whatever the keywords are; a null item or
     * taskName throws here.
     */
    override fun compareFieldValue(
        item: TaskResponse?,
        keywords: ArrayList<String?>?
    ): ArrayList<String> {
        val searchStrings = ArrayList<String>()
        searchStrings.add(item!!.taskName!!)
        return searchStrings
    }

    @SuppressLint("RestrictedApi")
    public override fun onBindData(
        holder: RecyclerView.ViewHolder?,
        item: TaskResponse?
    ) {
        val itemViewHolder =
            holder as ItemViewHolder
        // The null case writes an empty string so a recycled row does not keep the previous task's
        // description.
        if (item?.taskdescription != null) itemViewHolder.binding.tvDescriptiomTaskLv.setText(item.taskdescription)
        else itemViewHolder.binding.tvDescriptiomTaskLv.setText("")
        val color = item?.categoryColor
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws on anything
        // else; a null or empty color clears the swatch so recycled rows do not show a stale one.
        if (color != null && color.length != 0) {
            val shape = GradientDrawable()
            shape.cornerRadius = 10f
            shape.color = ColorStateList.valueOf(Color.parseColor(color))
            itemViewHolder.binding.ivCategoryColor.background = shape
        }
        else itemViewHolder.binding.ivCategoryColor.background = null
        // Both item and taskProgress must be non-null, or binding throws.
        itemViewHolder.binding.progressPathway.progress = item!!.taskProgress!!.toInt()

        // Completed tasks get a green progress bar and label; otherwise the filter is cleared so a
        // recycled row does not keep the green bar.
        if(item!!.taskCompleted!! == true)
        {
            itemViewHolder.binding.progressPathway.progressDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP));
            itemViewHolder.binding.ivLabelBgLv.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.taskgreen));
        }
        else itemViewHolder.binding.progressPathway.progressDrawable.clearColorFilter()
        // statusDate must return non-null for a non-null dueDate; the branches below only test
        // which marker substring it contains.
        val date =
            DateTimeUtil.statusDate(
                item.dueDate!!
            )!!

     // absoluteAdapterPosition is read when the click happens, not at bind time, so it reflects
     // later inserts or removals.
     itemViewHolder.binding.cardViewListItem.setOnClickListener{
         taskListViewListener.onItemClicks(it,itemViewHolder.absoluteAdapterPosition, item)
        }

        // Reset on every bind because the completed-overdue branch hides this view, and a recycled
        // row would otherwise stay hidden.
        itemViewHolder.binding.ctStatusDueDate.visibility = View.VISIBLE
        // Completed cases are tested before the plain date cases, so a completed overdue task is
        // styled green rather than red; e.g. "Overdue" with taskCompleted false falls through to
        // the fourth branch. If no marker matches, only the shared fields above and the
        // title/assignee below are set.
        if(date.contains("Overdue") && (item!!.taskCompleted!! == true)) {
            itemViewHolder.binding.progressPathway.progressDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP));
            itemViewHolder.binding.ivLabelBgLv.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.taskgreen));
            itemViewHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.task_datedue_bg))
            itemViewHolder.binding.ctStatusDueDate.visibility = View.GONE
            itemViewHolder.binding.ctStatusDueDate.setTextColor(mContext.getColor(R.color.task_date_red))
            itemViewHolder.binding.tvDuration.text = DateTimeUtil.getStatusadapterDates(item.dueDate!!)
            itemViewHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.icon_gray))
            itemViewHolder.binding.tvDuration.background = null
            var drawable = mContext.getDrawable(R.drawable.ic_calender_dark)
            itemViewHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
            itemViewHolder.binding.tvTitleTaskLv.text = item.taskName
            itemViewHolder.binding.tvNameUserLv.text = item.assignedByUser
        }
        else if(date.contains("TODAY") && (item!!.taskCompleted!! == true)){
            itemViewHolder.binding.progressPathway.progressDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP));
            itemViewHolder.binding.ivLabelBgLv.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.taskgreen));
            itemViewHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.task_datedue_bg))
            // A completed task due today still shows the due-today label and text, but with the
            // green progress and label tint.
            itemViewHolder.binding.ctStatusDueDate.setText(mContext!!.getString(R.string.due_date_cap))
            itemViewHolder.binding.ctStatusDueDate.setTextColor(mContext.getColor(R.color.task_datedue))
            itemViewHolder.binding.tvDuration.setText(mContext!!.getString(R.string.today))
            itemViewHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.icon_gray))
            itemViewHolder.binding.tvDuration.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.task_datedue));
            var drawable = mContext.getDrawable(R.drawable.ic_calender_dark)
            itemViewHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
            itemViewHolder.binding.tvTitleTaskLv.text = item.taskName
            itemViewHolder.binding.tvNameUserLv.text = item.assignedByUser
        }
        else if(date.contains("Future tasks") && (item!!.taskCompleted!! == true))
        {
            // Completed future task: white background and an empty status label, like an open
            // future task but with green tints.
            itemViewHolder.binding.progressPathway.progressDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP));
            itemViewHolder.binding.ivLabelBgLv.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.taskgreen));
            itemViewHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.white))
            itemViewHolder.binding.tvDuration.text = DateTimeUtil.getStatusDatesother(item.dueDate!!)
            itemViewHolder.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
            itemViewHolder.binding.tvDuration.background = null
            var drawable1 = mContext!!.getDrawable(R.drawable.ic_calender_dark)
            itemViewHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                drawable1,
                null,
                null,
                null
            )
            itemViewHolder.binding.ctStatusDueDate.text = ""
            itemViewHolder.binding.tvTitleTaskLv.text = item.taskName
            itemViewHolder.binding.tvNameUserLv.text = item.assignedByUser
        }
        else if (date.contains("Overdue")) {
            // Open overdue task: red label tint, a red pill behind the duration text, white text
            // and a white calendar icon.
            itemViewHolder.binding.ivLabelBgLv.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.task_date_red));
            itemViewHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.task_datedue_bg))
            itemViewHolder.binding.ctStatusDueDate.setText(mContext.getString(R.string.overdue))
            val drawable = GradientDrawable()
            drawable.cornerRadius = 8f
            drawable.setSize(20, 20)
            drawable.setColor(mContext.getColor(R.color.task_date_red))
            drawable.setStroke(1, mContext.getColor(R.color.task_date_red))
            itemViewHolder.binding.tvDuration.background = drawable
            // Clears any tint left by the TODAY branch on a recycled view so the pill's own red
            // shows through.
            itemViewHolder.binding.tvDuration.setBackgroundTintList(null)
            itemViewHolder.binding.ctStatusDueDate.setTextColor(mContext.getColor(R.color.task_date_red))
            itemViewHolder.binding.tvDuration.text = DateTimeUtil.getStatusadapterDates(item.dueDate!!)
            itemViewHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.white87))
            var drawable1 = mContext.getDrawable(R.drawable.ic_calender_white)
            itemViewHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null)
        } else if (date.contains("TODAY")) {
            itemViewHolder.binding.ivLabelBgLv.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.task_datedue));
            itemViewHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.task_datedue_bg))
            itemViewHolder.binding.ctStatusDueDate.setText(mContext.getString(R.string.due_date_cap))
            itemViewHolder.binding.ctStatusDueDate.setTextColor(mContext.getColor(R.color.task_datedue))
            itemViewHolder.binding.tvDuration.setText(mContext.getString(R.string.today))
            itemViewHolder.binding.tvDuration.setTextColor( mContext.getColor(R.color.icon_gray))
            itemViewHolder.binding.tvDuration.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.task_datedue));
            var drawable = mContext!!.getDrawable(R.drawable.ic_calender_dark)
            itemViewHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
        } else if (date.contains("Future tasks")) {
            // The stored primary color must be non-null, or binding throws.
            val primaryColor = PreferenceHelper.getInstance()!!.primaryColor!!
            // Inserts an alpha value right after the leading '#'
            val tintColor = primaryColor.substring(0, 1) + "CC" + primaryColor.substring(1)
            // Example: "#1A73E8" becomes "#CC1A73E8", which is about 80% opaque (0xCC = 204 of
            // 255). A stored color that already has an alpha byte gives ten digits, and parseColor
            // throws.
            itemViewHolder.binding.ivLabelBgLv.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(tintColor)));
            itemViewHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.white))
            itemViewHolder.binding.tvDuration.text = DateTimeUtil.getStatusDatesother(item.dueDate!!)
            itemViewHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.icon_gray))
            itemViewHolder.binding.tvDuration.background = null
            var drawable1 = mContext.getDrawable(R.drawable.ic_calender_dark)
            itemViewHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                drawable1,
                null,
                null,
                null
            )
            itemViewHolder.binding.ctStatusDueDate.text = ""
        }

        // Set after every branch so rows that match no date marker still get a title and assignee.
        itemViewHolder.binding.tvTitleTaskLv.text = item.taskName
        itemViewHolder.binding.tvNameUserLv.text = item.assignedByUser

    }

     /**
      * Holds the inflated row binding so onBindData reaches views without lookups.
      */
     class ItemViewHolder(binding: ItemListViewTasksLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemListViewTasksLayoutBinding

        init {
            this.binding = binding
        }
    }

    /**
     * The position indexes the filtered list; a null entry or null taskId throws.
     */
    fun getTaskIDData(position: Int): Int {
        return allFilterItems[position]!!.taskId!!
    }
    var id = 0
    var allid = ""
    /**
     * Removes only from the filtered list; the position must be valid in that list. The full
     * refresh that follows rebinds every row.
     */
    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
        this.notifyDataSetChanged()
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Replaces the constructor context with the parent's, so colors and drawables resolve
        // against the hosting view's theme.
        mContext = parent.context
        return ItemViewHolder(
            ItemListViewTasksLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    var message = false
    /**
     * Triggers a full rebind after storing the type.
     */
    fun setItemType(itemType: Int) {
        ITEM_TYPE = itemType
        notifyDataSetChanged()
    }

    /**
     * Only stores the text; it does not run the filter or refresh rows.
     */
    fun setSearchString(searchText: String) {
        this.searchText = searchText
    }

    init {
        ITEM_TYPE = itemType
    }

}
