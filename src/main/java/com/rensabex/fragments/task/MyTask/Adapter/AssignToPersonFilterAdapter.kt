/*
 * Displays a filterable list of assignable people as single-choice rows. Each row shows the name,
 * the employee number in parentheses and a photo loaded with Glide from the system base URL. The
 * FilterableAdapter base holds the items and calls onBindData for each row, and compareFieldValue
 * gives the text each person is matched on. Tapping a row's radio button stores that row's adapter
 * position in lastSelectedPosition and rebinds every row so only that one stays checked. It then
 * reports the person to assignTaskListener.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.rensabex.R
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.databinding.ItemAssignPersonTaskBinding
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.safeGlide

class AssignToPersonFilterAdapter(
    listener: BaseRecyclerListener<AssignToResponse>?,
    var context: Context?,
    var assignTaskListener: AssigntoTaskListener,
    private var itemType: Int,
) : FilterableAdapter<AssignToResponse, BaseRecyclerListener<AssignToResponse>>(listener) {
    private var isCheck = false
    var id: Int = 0
    var allid: String = ""
    var lastSelectedPosition: Int = -1
    /**
     * A person is matched on the first name joined directly to the surname with no separator, so
     * "Ann" and "Lee" give "AnnLee". The item must be non-null, or the !! throws.
     */
    override fun compareFieldValue(item: AssignToResponse?, filter: ArrayList<String>?):
            ArrayList<String> {
        val data = ArrayList<String>()
        data.add(item!!.firstName + item.surname)
        return data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context replaces the one passed in, so onBindData can load images even when
        // the constructor got null.
        context = parent.context
        val binding = ItemAssignPersonTaskBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AssignHolder(binding)
    }

    override fun onBindViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    fun removeItem(position: Int) {
        // The position must be valid for the list that getAllFilterItems returns, or removeAt
        // throws.
        getAllFilterItems().removeAt(position)
        notifyItemRemoved(position)
    }

    /** Shows exactly the given people, in place of the list before. */
    fun updateItems(items: List<AssignToResponse>) {
        // Clearing first means that passing an empty list leaves the adapter empty.
        removeAllItems()
        addItems(items)
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
        notifyDataSetChanged()
    }

    override fun onBindData(holder: RecyclerView.ViewHolder?, item: AssignToResponse?) {
        val binding = (holder as AssignHolder).binding
        binding.tvAssignPersonName.text = item!!.firstName + " " + item.surname
        binding.tvAssignPersonId.text =
            "(" + item.employeeNumber + ")"
        // Every "~" is stripped from the stored path before it is appended to the base URL, so
        // "~/img/a.png" becomes "/img/a.png".
        val url = item.imageUrl.replace("~", "")
        context?.let {
            safeGlide(it).load(DownloadHelper.getSystemBaseUrl(PreferenceHelper) + url).apply(
                RequestOptions.placeholderOf(
                    R.drawable.user_placeholde
                )
            ).into(binding.ivAssignImage)
        }
        // The row's current absoluteAdapterPosition is compared with the stored one, so the check
        // is taken from where the row is now.
        binding.rbAssign.isChecked = lastSelectedPosition == holder.absoluteAdapterPosition
        binding.rbAssign.setOnClickListener {
            lastSelectedPosition = holder.absoluteAdapterPosition
            // Rebinding all rows unchecks the previously chosen one, and the listener is then told
            // the new position and person.
            notifyDataSetChanged()
            assignTaskListener.onItemClick(
                binding.rbAssign, lastSelectedPosition,
                item
            )
        }
    }

    class AssignHolder(val binding: ItemAssignPersonTaskBinding) :
        RecyclerView.ViewHolder(binding.root)
}
