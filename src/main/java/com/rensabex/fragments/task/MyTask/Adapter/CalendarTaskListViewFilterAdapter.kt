/*
 * Fills and restyles task rows in a RecyclerView, based on each task's completion flag and the
 * due-date status text from DateTimeUtil.statusDate. onCreateViewHolder inflates the row binding
 * and swaps in the parent's context. onBindData then sets the shared fields and branches on the
 * keywords "Overdue", "TODAY" and "Future tasks". Completed tasks finish in one of three
 * early-return blocks, and open tasks fall through to a second chain on the same keywords. Card
 * clicks go to taskListViewListener, removeItem edits the base class's allFilterItems, and
 * compareFieldValue hands the base class the task name for search matching.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.content.ContextCompat
import android.content.BroadcastReceiver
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


import java.util.ArrayList

/**
 * The constructor's listener goes to FilterableAdapter, while taskListViewListener separately
 * receives card clicks together with the clicked task.
 */
class CalendarTaskListViewFilterAdapter(
    listener: BaseRecyclerListener<TaskResponse>,
    mContext: Context,
    taskListViewListener: TaskListViewListener,
    itemType: Int
) :
    FilterableAdapter<TaskResponse, BaseRecyclerListener<TaskResponse>>(listener) {

    /**
     * Replaced in onCreateViewHolder by the parent's context, so every color, string and drawable
     * lookup in onBindData uses the RecyclerView's own context and theme.
     */
    var mContext = mContext
    var searchText = ""
    var taskListViewListener = taskListViewListener
    private var ITEM_TYPE = itemType
    var allmessage = false
    var message = false

    var allid: String = ""
    var id: Int = 0
    private var mMessageReceiver: BroadcastReceiver? = null
    private var isCheck: Boolean = false
    private var MessageReceiver: BroadcastReceiver? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return   ItemViewHolder(ItemListViewTasksLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun onBindViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder? {
        return null
    }
    /**
     * The position must lie within allFilterItems, or removeAt throws IndexOutOfBoundsException.
     * Notifying the same index animates only that row and shifts the rows below it, whose click
     * handlers read their position at click time.
     */
    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Stores the new type, then rebinds every visible row through notifyDataSetChanged.
     */
    fun setItemType(itemType: Int) {
        ITEM_TYPE = itemType
        notifyDataSetChanged()
    }

    /**
     * Only records the text; it neither refilters the list nor notifies the adapter.
     */
    fun setSearchString(searchText: String) {
        this.searchText = searchText
    }

    /**
     * Returns a one-element list holding the task name, so the name is the only field offered for
     * matching; the search terms argument is not read here. A null item or taskName throws
     * NullPointerException.
     */
    override fun compareFieldValue(
        item: TaskResponse?, searchStringArray: ArrayList<String>
    ): ArrayList<String> {
        val resultArray = ArrayList<String>()
        val taskName: String = item!!.taskName!!
        resultArray.add(taskName)
        return resultArray
    }

    /**
     * Each path resets the views that a recycled holder may still carry from the previous row.
     */
    override fun onBindData(holder: RecyclerView.ViewHolder, response: TaskResponse?) {
        // The cast holds because onCreateViewHolder only ever builds ItemViewHolder. taskProgress,
        // taskCompleted and dueDate must be non-null, since the !! asserts below throw otherwise.
        val holderItem = holder as ItemViewHolder
        // A null description clears the text instead of leaving the previous row's text in a
        // recycled holder.
        if ((response?.taskdescription) != null) {
            holderItem.binding.tvDescriptiomTaskLv.text = response.taskdescription
        } else {
            holderItem.binding.tvDescriptiomTaskLv.text = ""
        }

        val catrgorycolor: String? = response?.categoryColor

        // A non-empty color must be a string Color.parseColor accepts, such as "#4CAF50", or it
        // throws IllegalArgumentException. A null or empty color removes the swatch background.
        if (!(catrgorycolor.isNullOrEmpty())) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 10f
            gradientDrawable.setColor(Color.parseColor(response?.categoryColor))
            holderItem.binding.ivCategoryColor.background = gradientDrawable

        } else {
            holderItem.binding.ivCategoryColor.background = null
        }
        holderItem.binding.progressPathway.progress = response!!.taskProgress!!.toInt()
        // Completed tasks get the green bar tint here whatever their status. The else clears the
        // filter so a recycled bar does not stay green.
        if (response.taskCompleted!! == true) {
            holderItem.binding.progressPathway.progressDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext!!.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP)
            holderItem.binding.ivLabelBgLv.backgroundTintList =
                ContextCompat.getColorStateList(mContext!!, R.color.taskgreen)
        } else {
            holderItem.binding.progressPathway.progressDrawable.colorFilter = null
        }
        // The branches below match this text by case-sensitive substring, so the keywords must
        // appear exactly as written. Text containing none of them leaves only the fields set
        // above, plus the title and user set at the end.
        val status = DateTimeUtil.statusDate(response.dueDate!!)!!
        // Reset to visible on every bind, because the completed-overdue block hides this label and
        // a recycled holder would otherwise keep it hidden.
        holderItem.binding.ctStatusDueDate.visibility = View.VISIBLE
        // The position is read when the card is clicked, so it reflects rows shifted by removeItem
        // after binding; response is the task captured at bind time.
        holderItem.binding.cardViewListItem.setOnClickListener(View.OnClickListener {
            taskListViewListener.onItemClicks(
                it, (holder as ItemViewHolder).getAbsoluteAdapterPosition(), response
            )
        })

        // Completed tasks are fully styled in these three blocks and return early, so the
        // open-task chain below never runs for them. A completed task matching no keyword falls
        // through, but each branch of that chain checks the same keywords, so only title and user
        // get set.
        if (status!!.contains("Overdue")) {
            if (response.taskCompleted!! == true) {
                holderItem.binding.progressPathway.progressDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext!!.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP)
                holderItem.binding.ivLabelBgLv.backgroundTintList =
                    ContextCompat.getColorStateList(mContext!!, R.color.taskgreen)
                holderItem.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.task_datedue_bg))

                // This is the only block that hides the status label. Completed overdue rows show
                // the getStatusadapterDates text with a dark calendar icon and no pill background.
                holderItem.binding.ctStatusDueDate.visibility = View.GONE
                holderItem.binding.tvDuration.text =
                    DateTimeUtil.getStatusadapterDates(response.dueDate!!)
                holderItem.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
                holderItem.binding.tvDuration.background = null
                holderItem.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                    mContext!!.resources.getDrawable(
                        R.drawable.ic_calender_dark, mContext!!.theme
                    ), null, null, null
                )
                holderItem.binding.tvTitleTaskLv.text = response.taskName
                holderItem.binding.tvNameUserLv.text = response.assignedByUser
                return
            }

        }

        if (status!!.contains("TODAY")) {
            if (response.taskCompleted!! == true) {

                holderItem.binding.progressPathway.progressDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext!!.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP)
                holderItem.binding.ivLabelBgLv.backgroundTintList =
                    ContextCompat.getColorStateList(mContext!!, R.color.taskgreen)
                // A completed task due today keeps the today label and pill tint of an open one,
                // but uses the green bar and green label tint.
                holderItem.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.task_datedue_bg))

                holderItem.binding.ctStatusDueDate.text =
                    mContext!!.getString(R.string.due_date_cap)
                holderItem.binding.ctStatusDueDate.setTextColor(mContext!!.getColor(R.color.task_datedue))
                holderItem.binding.ctStatusDueDate.setTextColor(
                    mContext!!.getColor(R.color.task_datedue)
                )
                holderItem.binding.tvDuration.text = mContext!!.getString(R.string.today)
                holderItem.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
                holderItem.binding.tvDuration.backgroundTintList =
                    ContextCompat.getColorStateList(mContext!!, R.color.task_datedue)
                holderItem.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                    mContext!!.getDrawable(
                        R.drawable.ic_calender_dark
                    ), null, null, null
                )
                holderItem.binding.tvTitleTaskLv.text = response.taskName
                holderItem.binding.tvNameUserLv.text = response.assignedByUser
                return
            }
        }

        if (status!!.contains("Future tasks")) {
            if (response.taskCompleted!! == true) {
                holderItem.binding.progressPathway.progressDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(mContext!!.getColor(R.color.taskgreen), BlendModeCompat.SRC_ATOP)
                holderItem.binding.ivLabelBgLv.backgroundTintList =
                    ContextCompat.getColorStateList(mContext!!, R.color.taskgreen)
                // Completed future tasks use a white background and clear the status text, so no
                // label from an earlier bind stays on screen.
                holderItem.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.white))

                holderItem.binding.tvDuration.text =
                    DateTimeUtil.getStatusDatesother(response.dueDate!!)
                holderItem.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
                holderItem.binding.tvDuration.background = null
                holderItem.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                    mContext!!.getDrawable(
                        R.drawable.ic_calender_dark
                    ), null, null, null
                )
                holderItem.binding.ctStatusDueDate.text = ""
                holderItem.binding.tvTitleTaskLv.text = response.taskName
                holderItem.binding.tvNameUserLv.text = response.assignedByUser
                return
            }
        }


        // Reached by open tasks, and by completed tasks whose status matched no keyword above
        // (those match none here either).
        if (status!!.contains("Overdue")) {
            holderItem.binding.ivLabelBgLv.backgroundTintList =
                ContextCompat.getColorStateList(mContext!!, R.color.task_date_red)
            holderItem.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.task_datedue_bg))

            holderItem.binding.ctStatusDueDate.text = mContext!!.getString(R.string.overdue)
            // Builds the red rounded pill behind the overdue date. Clearing backgroundTintList
            // below stops a task_datedue tint left from a TODAY bind from recoloring the red fill.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 5f
            gradientDrawable.setSize(20, 20)
            gradientDrawable.setColor(mContext!!.getColor(R.color.task_date_red))
            gradientDrawable.setStroke(1, mContext!!.getColor(R.color.task_date_red))
            holderItem.binding.tvDuration.background = gradientDrawable
            holderItem.binding.tvDuration.backgroundTintList = null
            holderItem.binding.ctStatusDueDate.setTextColor(mContext!!.getColor(R.color.task_date_red))
            holderItem.binding.tvDuration.text =
                DateTimeUtil.getStatusadapterDates(response.dueDate!!)
            holderItem.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.white87))
            holderItem.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.getDrawable(
                    R.drawable.ic_calender_white
                ), null, null, null
            )
        } else if (status!!.contains("TODAY")) {
            holderItem.binding.ivLabelBgLv.backgroundTintList =
                ContextCompat.getColorStateList(mContext!!, R.color.task_datedue)
            holderItem.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.task_datedue_bg))

            holderItem.binding.ctStatusDueDate.text = mContext!!.getString(R.string.due_date_cap)
            holderItem.binding.ctStatusDueDate.setTextColor(mContext!!.getColor(R.color.task_datedue))
            holderItem.binding.tvDuration.text = mContext!!.getString(R.string.today)
            holderItem.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))

            for (drawable in holderItem.binding.tvDuration.compoundDrawables) {
                drawable?.setTint(mContext!!.getColor(R.color.icon_gray))
            }
            holderItem.binding.tvDuration.backgroundTintList =
                ContextCompat.getColorStateList(mContext!!, R.color.task_datedue)
            holderItem.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.getDrawable(
                    R.drawable.ic_calender_dark
                ), null, null, null
            )
        } else if (status!!.contains("Future tasks")) {
            // getInstance and getPrimaryColor must both return non-null, or the !! asserts throw.
            val prefHelper = PreferenceHelper.getInstance()
            val backgroundColor = prefHelper!!.getPrimaryColor()!!
            // insert the "CC" alpha right after the leading '#'
            val mainColor =
                backgroundColor.substring(0, 1) + "CC" + backgroundColor.substring(1)

            // For example, "#1E88E5" becomes "#CC1E88E5", which Color.parseColor reads as ARGB
            // with alpha 0xCC (204 of 255, about 80% opaque). The stored color must therefore be
            // "#RRGGBB"; "#FF1E88E5" would become nine hex digits and parseColor would throw.
            holderItem.binding.ivLabelBgLv.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(mainColor))
            holderItem.binding.clBackground.setBackgroundColor(mContext!!.getColor(R.color.white))

            holderItem.binding.tvDuration.text =
                DateTimeUtil.getStatusDatesother(response.dueDate!!)
            holderItem.binding.tvDuration.setTextColor(mContext!!.getColor(R.color.icon_gray))
            holderItem.binding.tvDuration.background = null
            holderItem.binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(
                mContext!!.getDrawable(
                    R.drawable.ic_calender_dark
                ), null, null, null
            )
            holderItem.binding.ctStatusDueDate.text = ""
        }

        // Reached by open tasks and by status text matching no keyword; each early-return block
        // sets these two fields itself.
        holderItem.binding.tvTitleTaskLv.text = response.taskName
        holderItem.binding.tvNameUserLv.text = response.assignedByUser

    }

    /**
     * Keeps the generated binding so onBindData can reach the row's views directly.
     */
    class ItemViewHolder(val binding: ItemListViewTasksLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    companion object {
        private val TAG = "CalendarTaskListViewFilterAdapter"
    }

}
