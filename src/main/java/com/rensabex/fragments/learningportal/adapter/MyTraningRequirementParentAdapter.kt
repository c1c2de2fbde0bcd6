/*
 * Shows parent training requirement groups as collapsible rows, each holding its own nested list
 * of child requirements. Each row's holder owns a child MyTrainingRequirementAdapterNew, which is
 * rebuilt whenever the adapter-wide ITEM_TYPE differs from the type the holder was built with.
 * Binding refills the child list, shows or hides it from the parent's isExpand flag and reapplies
 * the stored search text. Clicks on child rows are sent to the outer listener along with the
 * parent item of the row.
 */
package com.rensabex.fragments.learningportal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew
import com.rensabex.customview.recyclerview.FilterRecyclerView
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.model.learningportal.MyTrainingRequirementParent
import com.rensabex.model.learningportal.TrainingRequirements

class MyTraningRequirementParentAdapter(
    listener: BaseRecyclerListenerNew<MyTrainingRequirementParent>?,
    val context: Context,
    private var ITEM_TYPE : Int
) : FilterableAdapter<MyTrainingRequirementParent, BaseRecyclerListenerNew<MyTrainingRequirementParent>>(
    listener
) {
    var searchText = ""
    companion object{
        private const val TAG = "MyTraningRequirementParentAdapter"
    }

    var adapter: MyTrainingRequirementAdapterNew? = null

    override fun onBindViewHolder(parent: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_training_requirement_parent_raw, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Removes from allFilterItems and animates only that row, so position must index that list;
     * removeAt throws IndexOutOfBoundsException otherwise.
     */
    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * A full refresh makes every visible holder see the new type in onBindData and build a fresh
     * child adapter for it.
     */
    fun setItemType(itemType: Int) {
        this.ITEM_TYPE = itemType
        notifyDataSetChanged()
    }

    /**
     * Only stores the query; rows pick it up the next time they are bound, so callers need a
     * refresh to see it at once.
     */
    fun setSearchString(searchText: String) {
        this.searchText = searchText
    }

    /**
     * Matches a group on its own title or any child title. For a group "Safety" with children
     * "Fire" and "First Aid", the list is ["Safety", "Fire", "First Aid"]. A null title,
     * requirements list or child title throws NullPointerException.
     */
    override fun compareFieldValue(item: MyTrainingRequirementParent?, filterList: ArrayList<String>?): ArrayList<String> {
        val compareField = ArrayList<String>()
        compareField.add(item!!.title!!)

        for (i in 0 until item.requirements!!.size){
            compareField.add(item.requirements!![i].title!!)
        }

        return compareField
    }


    override fun onBindData(holder: RecyclerView.ViewHolder?, item: MyTrainingRequirementParent?) {
        val itemHolder = holder as ItemViewHolder?
        itemHolder!!.tvTitle.text=item!!.title
        // Holders are recycled, so one built under an older ITEM_TYPE gets a new child adapter
        // here instead of keeping stale settings.
        if (itemHolder.itemType != ITEM_TYPE) {
            itemHolder.itemType = ITEM_TYPE
            itemHolder.adapter = MyTrainingRequirementAdapterNew(itemHolder.childListener, context, ITEM_TYPE)
            itemHolder.recyclerView.adapter = itemHolder.adapter
        }
        // Clearing before adding stops a recycled holder from keeping the children of the group it
        // showed before.
        itemHolder.adapter.removeAllItems()
        itemHolder.adapter.addItems(item.requirements)
        if (item.isExpand){
            itemHolder.recyclerView.visibility = View.VISIBLE
            itemHolder.ivDropdown.setImageDrawable(context.getDrawable(R.drawable.dropdown))
        } else{
            itemHolder.recyclerView.visibility = View.GONE
            itemHolder.ivDropdown.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_right))
        }
        // Runs after the items are added, so the filter works on the current group's children.
        itemHolder.adapter.filter.filter(searchText)

        // The click flips the model's isExpand flag rather than the view. The full refresh then
        // rebinds the row, and that rebind changes the child list's visibility.
        itemHolder.llTitle.setOnClickListener {
            if (item.isExpand){
                item.isExpand = false
                itemHolder.ivDropdown.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_right))
            } else{
                item.isExpand = true
                itemHolder.ivDropdown.setImageDrawable(context.getDrawable(R.drawable.dropdown))
            }
            notifyDataSetChanged()
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var llTitle : LinearLayout = itemView.findViewById(R.id.ll_title)
        var tvTitle : CustomTextView = itemView.findViewById(R.id.tv_title)
        var ivDropdown : ImageView = itemView.findViewById(R.id.iv_dropdown)
        var recyclerView : FilterRecyclerView = itemView.findViewById(R.id.recyclerView)
        /**
         * Starts at the type in force when the holder was created, and the check in onBindData
         * compares against it.
         */
        var itemType = ITEM_TYPE
        val childListener: BaseRecyclerListenerNew<TrainingRequirements> =
            object : BaseRecyclerListenerNew<TrainingRequirements> {
                // The child's own item is not passed on. The outer listener gets the child
                // position together with the parent item at this holder's absoluteAdapterPosition.
                // A null outer listener throws here.
                override fun onRecyclerItemClick(view: View, position: Int, item: TrainingRequirements) {
                    // Forward the child click with the parent item of this row
                    listener!!.onRecyclerItemClick(view,position,allFilterItems[absoluteAdapterPosition]!!)
                }

                override fun showEmptyDataView(isEmpty: Int) {
                }
            }
        var adapter = MyTrainingRequirementAdapterNew(childListener, context, itemType)
        init {
            // A vertical, non-reversed layout for the nested child list, set once per holder.
            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }
}
