/*
 * Drives the additional-resources search box. Each text change builds a fresh
 * AdditionalResourceFilterAdapter over the pager adapter's addResResponse list, filters it by the
 * typed text and installs it on the recycler view. Both the text and the new adapter are stored
 * back on PathwayCardPagerAdapter. Submitting only removes focus from the SearchView.
 */
package com.rensabex.activity.pathway.adapter

import android.content.Context
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.fragments.learningportal.adapter.AdditionalResourceFilterAdapter
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse

class AdditionalResourceSearchListener(
    private val ivSearch: SearchView, private val adapter: PathwayCardPagerAdapter, private val context: Context,
    private val recyclerView: RecyclerView
):

        SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        ivSearch.clearFocus()
        // Returning true marks the submit as handled, so the SearchView does not run its default
        // action.
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        adapter.searchValue = newText
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.isNestedScrollingEnabled = false
        // A new adapter replaces the previous one on every keystroke, so no filter state carries
        // over between changes.
        adapter.addressAdapter =
            AdditionalResourceFilterAdapter(AdditionalResourceItemListener(), context, adapter, 0)
        adapter.addressAdapter!!.filter.filter(adapter.searchValue)
        adapter.addressAdapter!!.setSearchString(adapter.searchValue)
        // The cast needs addResResponse to be an ArrayList at runtime; any other list type throws
        // a ClassCastException.
        adapter.addressAdapter!!.addItems(adapter.addResResponse as ArrayList<AddResourcesClassIdResponse?>)
        adapter.addressAdapter!!.registerAdapterDataObserver(AdditionalResourceDataObserver())
        recyclerView.adapter = adapter.addressAdapter
        // Returning false leaves the SearchView free to apply its default handling, such as
        // showing suggestions.
        return false
    }
}
