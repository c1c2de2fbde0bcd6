/*
 * Binds OtherTaskResponse items into a filterable RecyclerView list and styles each row by
 * completion state and by a due-date status string. onCreateViewHolder inflates an
 * ItemListViewTasksLayoutBinding wrapped in ItemViewHolder, and onBindData casts every holder back
 * to that type before filling description, category color, progress and one status branch chosen
 * from the prefix of DateTimeUtil.statusDate. Row taps go to the OnItemClick listener when one is
 * set, otherwise to the TaskListViewListener passed in. The only text offered for filtering is the
 * task name, and removeItem edits the base class's allFilterItems list directly.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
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
 * Adapter whose listener goes to FilterableAdapter and whose itemType seeds ITEM_TYPE; mContext is
 * replaced by the parent's context on every onCreateViewHolder, so colors and drawables resolve
 * against the RecyclerView's theme.
 */
class CalendarOtherTaskListViewFilterAdapter(
    listener: BaseRecyclerListener<OtherTaskResponse>?,
    var mContext: Context,
    var taskListViewListener: TaskListViewListener,
    itemType: Int
) : FilterableAdapter<OtherTaskResponse, BaseRecyclerListener<OtherTaskResponse>>(listener) {

    var allid : String =""
    var id: Int = 0
    var message: Boolean = false

    private var ITEM_TYPE: Int = 0
    var searchText: String = ""

    init {
        ITEM_TYPE = itemType
    }

    /**
     * Keeps the row binding so onBindData reaches views without findViewById; onBindData requires
     * every holder to be this type.
     */
    class ItemViewHolder(val binding: ItemListViewTasksLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Unused; always returns null. */
    override fun onBindViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Overwrites the constructor context, so every later getColor or getDrawable in onBindData
        // uses the hosting view's context.
        mContext= parent.context
        val binding = ItemListViewTasksLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemViewHolder(binding)
    }

    fun removeItem(position: Int) {
        // Position must be a valid index into allFilterItems, else removeAt throws
        // IndexOutOfBoundsException; notifyItemRemoved then animates just that row out instead of
        // rebinding all.
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setItemType(itemType: Int) {
        ITEM_TYPE = itemType
        // A full notifyDataSetChanged rebinds every visible row after the type changes.
        notifyDataSetChanged()
    }

    fun setSearchString(strSearchName: String) {
        // Stores the text only; nothing here re-runs the filter or refreshes rows.
        searchText = strSearchName
    }

    /** Told of a tap on a row instead of the list listener, once set. */
    interface OnItemClick {
        fun onItemClick(model: OtherTaskResponse, position: Int)
    }

    /**
     * Null until setOnItemClickListener is called; once set, row taps never reach
     * taskListViewListener.
     */
    private var onItemClick: OnItemClick? = null

    fun setOnItemClickListener(listener: OnItemClick) {
        onItemClick = listener
    }

    /** Fields of a task that the filter text is matched against. */
    override fun compareFieldValue(
        mCurrentItem: OtherTaskResponse?,
        filtertextList: ArrayList<String>?
    ): ArrayList<String> {
        val fields = ArrayList<String>()
        // filtertextList is ignored; a null item or null taskName throws NullPointerException
        // here.
        mCurrentItem!!.taskName!!.let { fields.add(it) }
        return fields
    }

    @SuppressLint("RestrictedApi")
    override fun onBindData(holder: RecyclerView.ViewHolder?, response: OtherTaskResponse?) {
        // Throws ClassCastException if a holder not made by onCreateViewHolder is passed.
        val itemHolder = holder as ItemViewHolder

        if (response?.taskdescription != null) {
            itemHolder.binding.tvDescriptiomTaskLv.text = response?.taskdescription
        } else {
            itemHolder.binding.tvDescriptiomTaskLv.text = ""
        }
        when {
            response?.categoryColor.isNullOrEmpty() -> {
                itemHolder.binding.ivCategoryColor.background = null
            }
            else -> {
                // A new rounded drawable per bind, filled and stroked with the same parsed color;
                // Color.parseColor throws IllegalArgumentException for any non-empty string it
                // cannot parse.
                val shape = GradientDrawable()
                shape.cornerRadius = 10F

                shape.setColor(Color.parseColor(response?.categoryColor))
                shape.setStroke(1, Color.parseColor(response?.categoryColor))
                itemHolder.binding.ivCategoryColor.background = shape
            }
        }
        // response and taskProgress must be non-null or this throws NullPointerException before
        // any status styling runs.
        itemHolder.binding.progressPathway.progress = response!!.taskProgress!!.toInt()
        // Only the true case is styled here. False clears the progress color filter and leaves the
        // label color to the status styling below.
        when (response.taskCompleted!!) {
            true -> {
                itemHolder.binding.progressPathway.progressDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        mContext.getColor(
                            R.color.taskgreen
                        ), BlendModeCompat.SRC_ATOP)
                )
                itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(
                    mContext,
                    R.color.taskgreen
                )
            }
            false -> itemHolder.binding.progressPathway.progressDrawable.clearColorFilter()
        }
        // The status string's prefix picks the branch below: "Overdue", "TODAY" or "Future tasks";
        // dueDate must be non-null and statusDate must not return null.
        var dateTime = DateTimeUtil.statusDate(response.dueDate!!)!!
        itemHolder.binding.cardViewListItem.setOnClickListener {
            // return@setOnClickListener ends the lambda early, so only one listener fires.
            // absoluteAdapterPosition is read at tap time, so it reflects later removals, and is
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            onItemClick?.let { l -> return@setOnClickListener l.onItemClick(response, holder.absoluteAdapterPosition) }
            taskListViewListener.onItemClick(
                it,
                holder.absoluteAdapterPosition,
                response
            )
        }
        // Reset on every bind because the completed-overdue branch hides it and holders are
        // recycled across rows.
        itemHolder.binding.ctStatusDueDate.visibility = View.VISIBLE
        // Completed tasks keep the green style and return before the status styling below.
        when {
            // when takes the first true condition, so the completed cases must come before the
            // plain "Overdue", "TODAY" and "Future tasks" cases or a completed overdue task would
            // get red styling.
            dateTime.startsWith("Overdue") && response.taskCompleted!! -> {
                        itemHolder.binding.progressPathway.progressDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP))
                        itemHolder.binding.ivLabelBgLv.backgroundTintList = mContext.resources?.getColorStateList(R.color.taskgreen, mContext.theme)
                        itemHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.task_datedue_bg))
                        itemHolder.binding.ctStatusDueDate.visibility = View.GONE
                        itemHolder.binding.tvDuration.text = DateTimeUtil.getStatusadapterDates(response.dueDate!!)
                        itemHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.icon_gray))
                        itemHolder.binding.tvDuration.backgroundTintList = mContext.resources?.getColorStateList(R.color.taskgreen, mContext.theme)
                        itemHolder.binding.tvDuration.background = null
                        itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_calender_dark, mContext.theme), null, null, null)
                        // Title and assignee are set inside each completed branch because the
                        // return below skips the shared assignments at the end of onBindData.
                        itemHolder.binding.tvTitleTaskLv.text = response.taskName
                        itemHolder.binding.tvNameUserLv.text = response.assignedByUser
                return
                    }
            dateTime.startsWith("TODAY") && response.taskCompleted!! -> {
                        itemHolder.binding.progressPathway.progressDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP))
                        itemHolder.binding.ivLabelBgLv.backgroundTintList = mContext.resources?.getColorStateList(R.color.taskgreen, mContext.theme)
                        itemHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.task_datedue_bg))
                        // Completed tasks due today still show the due-date caption and a "today"
                        // label, on the task_datedue_bg background.
                        itemHolder.binding.ctStatusDueDate.text = mContext.getString(R.string.due_date_cap)
                        itemHolder.binding.ctStatusDueDate.setTextColor(mContext.getColor(R.color.task_datedue))
                        itemHolder.binding.tvDuration.text = mContext.getString(R.string.today)
                        itemHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.icon_gray))
                        itemHolder.binding.tvDuration.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.task_datedue)

                        itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.taskgreen)
                        itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.ic_calender_dark), null, null, null)
                        itemHolder.binding.tvTitleTaskLv.text = response.taskName
                        itemHolder.binding.tvNameUserLv.text = response.assignedByUser
                return
                    }
            dateTime.startsWith("Future tasks") && response.taskCompleted!! -> {
                        itemHolder.binding.progressPathway.progressDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP))
                        itemHolder.binding.ivLabelBgLv.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.taskgreen)
                        // White background restores the default look for a recycled holder that
                        // last showed an overdue or today row.
                        itemHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.white))
                        itemHolder.binding.tvDuration.text = DateTimeUtil.getStatusDatesother(response.dueDate!!)
                        itemHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.icon_gray))
                        itemHolder.binding.tvDuration.background = null
                        itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_calender_dark, mContext.theme), null, null, null)
                        itemHolder.binding.ctStatusDueDate.text = ""
                        itemHolder.binding.tvTitleTaskLv.text = response.taskName
                        itemHolder.binding.tvNameUserLv.text = response.assignedByUser
                return
                    }
            dateTime.startsWith("Overdue") -> {
                // Overdue, not completed: red label tint and caption, with a red box behind the
                // duration text.
                itemHolder.binding.ivLabelBgLv.backgroundTintList = mContext.resources?.getColorStateList(R.color.task_date_red, mContext.theme)
                itemHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.task_datedue_bg))
                itemHolder.binding.ctStatusDueDate.text = mContext.getString(R.string.overdue)

                // A 20 by 20 pixel red rounded box with a matching 1 pixel stroke, used as the
                // duration text's background.
                val firstShape = GradientDrawable()
                firstShape.cornerRadius = 5F
                firstShape.setSize(20, 20)
                firstShape.setColor(mContext.getColor(R.color.task_date_red))
                firstShape.setStroke(1, mContext.getColor(R.color.task_date_red))

                itemHolder.binding.tvDuration.background = firstShape
                // Clearing the tint keeps a tint left by a previous "TODAY" bind from recoloring
                // the red box on a recycled view.
                itemHolder.binding.tvDuration.backgroundTintList = null
                itemHolder.binding.ctStatusDueDate.setTextColor(mContext.getColor(R.color.task_date_red))
                itemHolder.binding.tvDuration.text = DateTimeUtil.getStatusadapterDates(response.dueDate!!)
                itemHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.white87))
                itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.ic_calender_white), null, null, null)
            }
            dateTime.startsWith("TODAY") -> {
                itemHolder.binding.ivLabelBgLv.backgroundTintList = mContext.resources?.getColorStateList(R.color.task_datedue, mContext.theme)
                itemHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.task_datedue_bg))
                itemHolder.binding.ctStatusDueDate.text = mContext.getString(R.string.due_date_cap)
                itemHolder.binding.ctStatusDueDate.setTextColor(mContext.getColor(R.color.task_datedue))
                // This second call wins, so the caption ends up icon_gray, not task_datedue.
                itemHolder.binding.ctStatusDueDate.setTextColor(mContext.getColor(R.color.icon_gray))

                itemHolder.binding.tvDuration.text = mContext.getString(R.string.today)
                itemHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.icon_gray))
                for (drawable in itemHolder.binding.tvDuration.compoundDrawables) {
                    drawable?.setTint(mContext.getColor(R.color.icon_gray))
                }
                itemHolder.binding.tvDuration.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.task_datedue)
                itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.ic_calender_dark), null, null, null)
            }
            dateTime.startsWith("Future tasks") -> {
                // primaryColor must be non-null and start with '#', since the alpha is spliced in
                // after the first character.
                val color = PreferenceHelper.getInstance()!!.primaryColor!!
                val alpha = "CC"
                // Builds an #AARRGGBB code, e.g. "#3366FF" becomes "#CC3366FF"; CC is 204 of 255,
                // about 80 percent opacity, which Color.parseColor accepts.
                val newColorCode = color.substring(0, 1) + alpha + color.substring(1)
                itemHolder.binding.ivLabelBgLv.backgroundTintList = ColorStateList.valueOf(Color.parseColor(newColorCode))
                itemHolder.binding.clBackground.setBackgroundColor(mContext.getColor(R.color.white))
                itemHolder.binding.tvDuration.text = DateTimeUtil.getStatusDatesother(response.dueDate!!)
                itemHolder.binding.tvDuration.setTextColor(mContext.getColor(R.color.icon_gray))
                itemHolder.binding.tvDuration.background = null
                itemHolder.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.ic_calender_dark), null, null, null)
                // Future tasks clear the caption text, unlike overdue and today rows.
                itemHolder.binding.ctStatusDueDate.text = ""
            }
        }

        // Reached only by non-completed rows, or by completed rows whose status matched no
        // early-return branch.
        itemHolder.binding.tvTitleTaskLv.text = response.taskName
        itemHolder.binding.tvNameUserLv.text = response.assignedByUser
    }
}
