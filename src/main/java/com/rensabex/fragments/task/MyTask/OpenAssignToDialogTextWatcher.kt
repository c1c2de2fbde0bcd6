/*
 * Reacts to edits in a person-search field by switching the field's trailing cancel icon on or
 * off, saving the query on the fragment, and giving the fragment a new filter adapter. It then
 * hands the text, the assign-to list and the recycler view to OnTextChangedSearch after a 500 ms
 * delay in the fragment's lifecycle scope. Only onTextChanged does anything.
 */
package com.rensabex.fragments.task.MyTask

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.fragments.task.MyTask.Adapter.AssignToPersonFilterAdapter
import com.rensabex.model.Tasks.Response.AssignToResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.ArrayList

class OpenAssignToDialogTextWatcher(private val context: Context,
                                    private val etSearch: AppCompatEditText,
                                    private val fragment: MyOtherForTaskListViewFragment,
                                    private val assignToResponse: ArrayList<AssignToResponse>,
                                    private val rvSelectPerson: RecyclerView
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val cancelIcon = context.getDrawable(R.drawable.ic_cancel)
        val searchIcon = context.getDrawable(R.drawable.ic_search_icon)

        // A null charSequence throws here because of the !! operator. Non-empty text shows the
        // search icon at the start and the cancel icon at the end, while empty text shows only the
        // search icon.
        if (charSequence?.toString()!!.isNotEmpty()) {
            etSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(searchIcon, null, cancelIcon, null)
        } else {
            etSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(searchIcon, null, null, null)
        }

        fragment.searchValue = charSequence.toString()

        fragment.assignToPersonFilterAdapter =
            AssignToPersonFilterAdapter(
                PersonFilterClickHandler(),
                fragment.requireContext(),
                fragment,
                0
            )

        // Filters the person list in the background and refreshes the list view
        fragment.lifecycleScope.launch {
            // No earlier job is cancelled, so each change schedules its own search: typing three
            // characters starts three searches, each 500 ms after its keystroke.
            delay(500)
            OnTextChangedSearch(fragment, charSequence, assignToResponse, rvSelectPerson)

        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
