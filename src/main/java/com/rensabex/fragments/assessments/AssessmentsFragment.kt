/*
 * Shows the user's assessments in a RecyclerView as a to-complete group and a completed group, and
 * filters them from the host activity's search view. Each onResume fetches the list through
 * WebService, rebuilds assessmentsList with up to two AssessmentsListResponse groups (id 1 to
 * complete, id 2 completed) and gives it to a new AssessmentsAdapter. Typing a query builds
 * searchAssessmentsList from assessmentsList and swaps the adapter to it. Closing the search view
 * swaps back to assessmentsList. The host must be a NewHomeActivity with a non-null searchView,
 * because initView casts it and dereferences it with !!.
 */
package com.rensabex.fragments.assessments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.assessments.AssessmentsListResponse
import com.rensabex.model.assessments.AssessmentsListResponseData
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import retrofit2.Call

class AssessmentsFragment : BaseFragment() {
    private var mContext: Context? = null
    /**
     * Grouped server result with zero, one or two groups, to-complete first when both exist;
     * cleared at the start of every fetch.
     */
    private var assessmentsList = arrayListOf<AssessmentsListResponse>()
    /**
     * Filtered groups from the last query; cleared and refilled on each call to
     * searchAssessmentsData.
     */
    private var searchAssessmentsList = arrayListOf<AssessmentsListResponse>()

    private var tvAssessmentFound: CustomTextView? = null
    private var rvAssessments: RecyclerView? = null
    private var assessmentsAdapter: AssessmentsAdapter? = null


    /**
     * Assigned only when the search menu item has an icon, then tinted with the stored background
     * color.
     */
    private lateinit var searchIcon: Drawable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_assessments, container, false)
        initView(view)
        setupMenuProvider()
        return view;
    }


    /**
     * The provider is bound to viewLifecycleOwner with RESUMED, so the menu entries are added only
     * while the view is resumed and are removed when the view is destroyed.
     */
    private fun setupMenuProvider() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.task_appbar, menu)
                val menuSearchItem = menu.findItem(R.id.action_search_task)
                val menuCalendarItem = menu.findItem(R.id.action_calendra_task)
                val menuSortItem = menu.findItem(R.id.action_sort_task)


                // task_appbar also carries calendar and sort actions; this screen hides them and
                // keeps only search.
                menuCalendarItem?.isVisible = false
                menuSortItem?.isVisible = false

                (activity as? NewHomeActivity)?.searchView?.let { searchViewItem ->
                    searchViewItem.visibility = View.VISIBLE
                    // Binding the search view to this menu item lets the item open the search
                    // view.
                    menuSearchItem?.let { menuItem ->
                        searchViewItem.setMenuItem(menuItem)
                        // mutate() gives this drawable its own state, so the tint does not spread
                        // to other drawables loaded from the same resource.
                        menuItem.icon?.mutate()?.let {
                            searchIcon = it
                            PreferenceHelper.getInstance()?.apply {
                                // Color.parseColor throws IllegalArgumentException if the stored
                                // string is not a color it accepts, such as #RRGGBB.
                                mainBackgroundColor?.let { color ->
                                    searchIcon.setColorFilter(
                                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(color), BlendModeCompat.SRC_ATOP)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Returns false, so no item selection is consumed here.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }

            override fun onPrepareMenu(menu: Menu) {}
            override fun onMenuClosed(menu: Menu) {}
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The list is reloaded each time the fragment resumes, not only when it is first created.
     */
    override fun onResume() {
        super.onResume()
        callGetAssessmentsList()
    }

    private fun initView(view: View) {
        rvAssessments = view.findViewById(R.id.rvAssessments)
        tvAssessmentFound = view.findViewById(R.id.tvAssessmentFound)
        mContext = activity
        // The layout manager stays null if the fragment is no longer attached to an activity.
        rvAssessments!!.layoutManager = activity?.let {
            LinearLayoutManager(it)
        }
        (activity as NewHomeActivity).searchView!!.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            // Every text change runs the filter again.
            override fun onQueryTextChange(newText: String): Boolean {
                searchAssessmentsData(newText)
                return false
            }

            // Returning true marks the submit as handled after the filter runs.
            override fun onQueryTextSubmit(query: String): Boolean {
                (activity as NewHomeActivity).searchView!!.clearFocus()
                searchAssessmentsData(query)
                return true
            }
        })
        (activity as NewHomeActivity).searchView!!.setOnSearchViewListener(object : MaterialSearchView.SearchViewListener {
            // Closing search shows the full list again in a new adapter, or the empty-state text
            // if no groups were loaded.
            override fun onSearchViewClosed() {
                if (assessmentsList.isEmpty()) {
                    tvAssessmentFound!!.visibility = View.VISIBLE
                    rvAssessments!!.visibility = View.GONE
                } else {
                    tvAssessmentFound!!.visibility = View.GONE
                    rvAssessments!!.visibility = View.VISIBLE
                    // Row clicks do nothing because the listener body is empty.
                    assessmentsAdapter = AssessmentsAdapter(object : OnRecyclerItemClickListener<AssessmentsListResponse> {
                        override fun onItemClick(view: View?, position: Int, obj: AssessmentsListResponse) {

                        }
                    }, assessmentsList, mContext!!)
                    rvAssessments!!.adapter = assessmentsAdapter

                }
            }

            override fun onSearchViewShown() {
            }
        })
    }
    /**
     * Matches on a case-insensitive substring of Name. For example, the query "FIRE" matches "Fire
     * Safety". Matches are regrouped into the same ids and titles that callGetAssessmentsList
     * uses.
     */
    private fun searchAssessmentsData(query: String) {
        searchAssessmentsList.clear()
        val assessmentsDataList = arrayListOf<AssessmentsListResponseData>()
        val assessmentsCompletedList = arrayListOf<AssessmentsListResponseData>()

        // An empty query returns before any view is touched.
        if (query.isEmpty())
            return
        else if (assessmentsList.size == 1) {
            for (assessmentsDataObj in assessmentsList[0].assessmentsData) {
                // Name!! throws if any item in the scanned group has a null Name.
                if (assessmentsDataObj.Name!!.lowercase().contains(query.lowercase())) {
                    if (assessmentsDataObj.Completed == true)
                        assessmentsCompletedList.add(assessmentsDataObj)
                    else
                        assessmentsDataList.add(assessmentsDataObj)
                }
            }
        } else if (assessmentsList.size == 2) {
            // With two groups, position tells the kind: index 0 is to complete and index 1 is
            // completed, as built in callGetAssessmentsList.
            for (assessmentsDataObj in assessmentsList[0].assessmentsData) {
                if (assessmentsDataObj.Name!!.lowercase().contains(query.lowercase()))
                    assessmentsDataList.add(assessmentsDataObj)
            }
            for (assessmentsDataObj in assessmentsList[1].assessmentsData) {
                if (assessmentsDataObj.Name!!.lowercase().contains(query.lowercase()))
                    assessmentsCompletedList.add(assessmentsDataObj)
            }
        }
        // Only non-empty groups are added. A query that matches only completed items gives one
        // group with id 2.
        if (assessmentsDataList.isNotEmpty())
            searchAssessmentsList.add(
                AssessmentsListResponse(
                    1,
                    getString(R.string.assessments_to_complete),
                    assessmentsDataList
                )
            )
        if (assessmentsCompletedList.isNotEmpty())
            searchAssessmentsList.add(
                AssessmentsListResponse(
                    2,
                    getString(R.string.completed_assessments),
                    assessmentsCompletedList
                )
            )

        // Each result gets a new adapter instead of an update to the old one.
        if (searchAssessmentsList.isNotEmpty()) {
            tvAssessmentFound!!.visibility = View.GONE
            rvAssessments!!.visibility = View.VISIBLE
            assessmentsAdapter = AssessmentsAdapter(object : OnRecyclerItemClickListener<AssessmentsListResponse> {
                override fun onItemClick(view: View?, position: Int, obj: AssessmentsListResponse) {

                }
            }, searchAssessmentsList, requireContext())
            rvAssessments!!.adapter = assessmentsAdapter
        } else {
            tvAssessmentFound!!.visibility = View.VISIBLE
            rvAssessments!!.visibility = View.GONE
        }
    }

    /**
     * Clears the cached groups before the request, so assessmentsList stays empty until onSuccess
     * refills it.
     */
    private fun callGetAssessmentsList() {
        showLoading()
        assessmentsList.clear()
        WebService.getInstance().getAssessmentsList(object : RemoteCallback<java.util.ArrayList<AssessmentsListResponseData>>() {
            override fun onSuccess(body: java.util.ArrayList<AssessmentsListResponseData>?) {
                hideLoading()
                val assessmentsToCompleteList = arrayListOf<AssessmentsListResponseData>()
                val completedAssessmentsList = arrayListOf<AssessmentsListResponseData>()

                // body!! throws on a null body. Completed!! throws on a null flag, unlike the
                // search path, which treats null as not completed.
                for (assessmentsDataObj in body!!) {
                    if (assessmentsDataObj.Completed!!)
                        completedAssessmentsList.add(assessmentsDataObj)
                    else
                        assessmentsToCompleteList.add(assessmentsDataObj)
                }

                // The to-complete group is added first. For example, three items flagged false,
                // true, false give group 1 with two items and group 2 with one.
                if (assessmentsToCompleteList.isNotEmpty())
                    assessmentsList.add(
                        AssessmentsListResponse(
                            1,
                            getString(R.string.assessments_to_complete),
                            assessmentsToCompleteList
                        )
                    )
                if (completedAssessmentsList.isNotEmpty())
                    assessmentsList.add(
                        AssessmentsListResponse(
                            2,
                            getString(R.string.completed_assessments),
                            completedAssessmentsList
                        )
                    )
                if (assessmentsList.isEmpty()) {
                    tvAssessmentFound!!.visibility = View.VISIBLE
                    rvAssessments!!.visibility = View.GONE
                } else {
                    tvAssessmentFound!!.visibility = View.GONE
                    rvAssessments!!.visibility = View.VISIBLE
                    assessmentsAdapter = AssessmentsAdapter(object : OnRecyclerItemClickListener<AssessmentsListResponse> {
                        override fun onItemClick(view: View?, position: Int, obj: AssessmentsListResponse) {

                        }
                    }, assessmentsList, requireContext())
                    rvAssessments!!.adapter = assessmentsAdapter
                }
            }

            // Failed, unexpected and unauthorized responses hide the loader and pass the message
            // to onError.
            override fun onFailed(message: String?, errorResponseCode: Int) {
                hideLoading()
                onError(message);
            }

            override fun onUnExpectedError(errorCode: Int, Message: String?) {
                hideLoading()
                onError(Message);
            }

            // A transport failure only hides the loader and reports no message.
            override fun onFailure(call: Call<java.util.ArrayList<AssessmentsListResponseData>?>, t: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
                onError(message);
            }
        })
    }
}
