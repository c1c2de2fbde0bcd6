/*
 * Loads the ranking through a chain of three web calls. The user's details give the training
 * level, the level's groups give the first group, and that level and group give the leaders. The
 * fragment builds the list itself in onCreateView and hands it a LeaderboardAdapter. Any step
 * whose answer is missing or failed ends the chain by hiding the loading indicator. Only the last
 * step writes rows, and only while binding is non-null. binding is cleared in onDestroyView, so
 * answers that arrive after the view is gone change nothing.
 */
package com.rensabex.fragments.achievements

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.databinding.FragmentLeaderboardBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.achievements.badges.LeaderboardAdapter
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.model.traininglevels.Groups
import com.rensabex.model.traininglevels.LeaderBoardResponse
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call

/**
 * The leaderboard tab of My Achievements: the ranking of the user's training level in its first
 * leaderboard group, by points, one LeaderboardAdapter row per person. The list stands in the
 * layout's nonVideoLayout; its web view is not used.
 */
class LeaderboardFragment : BaseFragment() {
    /**
     * Non-null only from the end of onCreateView until onDestroyView; the web callbacks read it to
     * tell whether the view still exists.
     */
    private var binding: FragmentLeaderboardBinding? = null
    private var mAdapter: LeaderboardAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        binding.webView.visibility = View.GONE
        mAdapter = LeaderboardAdapter(activity)
        // The list is built in code and placed in nonVideoLayout with a wrapping height, rather
        // than being declared in the layout.
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = mAdapter
        binding.nonVideoLayout.addView(
            recyclerView,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Offline, no request is made and no loading is shown, so the list stays empty until the
        // view is created again.
        if (Constant.isConnected()) getMyDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The ranking is per training level: the user's level comes first, then its groups. */
    private fun getMyDetails() {
        // Loading is shown once here and hidden by whichever callback ends the chain: a missing
        // level or group, a failure at any of the three steps, or the final success.
        showLoading()
        WebService.getInstance().myDetails(object : RemoteCallback<MyDetailsResponse>() {
            override fun onSuccess(myDetails: MyDetailsResponse?) {
                val trainingLevelId = myDetails?.trainingLevelId
                // A null response or a null level ends the chain here, with no group request.
                if (trainingLevelId == null) hideLoading() else getGroups(trainingLevelId)
            }

            override fun onFailed(message: String?, code: Int) = hideLoading()
            override fun onUnauthorized(message: String?) = hideLoading()
            override fun onUnExpectedError(code: Int, message: String?) = hideLoading()
            override fun onFailure(call: Call<MyDetailsResponse>, t: Throwable) = hideLoading()
        })
    }

    private fun getGroups(trainingLevelId: Int) {
        WebService.getInstance().getLeaderBoardGroups(trainingLevelId, object : RemoteCallback<List<Groups>>() {
            override fun onSuccess(groups: List<Groups>?) {
                // Only the first group is ranked. A null or empty list, or a first group without
                // an id, ends the chain.
                val groupId = groups?.firstOrNull()?.id
                if (groupId == null) hideLoading() else getLeaderData(trainingLevelId, groupId)
            }

            override fun onFailed(message: String?, code: Int) = hideLoading()
            override fun onUnauthorized(message: String?) = hideLoading()
            override fun onUnExpectedError(code: Int, message: String?) = hideLoading()
            override fun onFailure(call: Call<List<Groups>>, t: Throwable) = hideLoading()
        })
    }

    private fun getLeaderData(trainingLevelId: Int, groupId: Int) {
        WebService.getInstance().getLeaderData(trainingLevelId, groupId, ORDER_BY, object : RemoteCallback<List<LeaderBoardResponse>>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(leaders: List<LeaderBoardResponse>?) {
                // Loading is hidden before the binding check, so it is also hidden when the view
                // was destroyed while the request ran.
                hideLoading()
                // Once the view is gone the received rows are dropped, not kept for a later view.
                if (binding == null) return
                // A null body is passed as an empty list.
                mAdapter?.addItems(leaders.orEmpty())
                mAdapter?.notifyDataSetChanged()
            }

            override fun onFailed(message: String?, code: Int) = hideLoading()
            override fun onUnauthorized(message: String?) = hideLoading()
            override fun onUnExpectedError(code: Int, message: String?) = hideLoading()
            override fun onFailure(call: Call<List<LeaderBoardResponse>>, t: Throwable) = hideLoading()
        })
    }

    companion object {
        /** The leaderboard's order, the last segment of Achievements/Leaderboard. */
        private const val ORDER_BY = "Points"
    }
}
