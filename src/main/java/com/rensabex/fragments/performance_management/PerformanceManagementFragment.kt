/*
 * Loads the user's review-year setups once per view and fills the year spinner. For the picked
 * year it requests the periods and agreements of at most two setups, the user's own and the
 * team's, one after the other. The setup ids from the first reply are kept in reviewYearSetUp and
 * decide which of a year's setups feeds each list. Each loadSetup chains two requests, then builds
 * rows with myAgreementList or myTeamList. The own list is set before the team request starts.
 * Every reply passes through PmCallback, and each step stops once _binding is gone.
 */
package com.rensabex.fragments.performance_management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensabex.databinding.FragmentPerformanceManagementBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.fragments.performance_management.adapter.MyTeamMainAdapter
import com.rensabex.fragments.performance_management.adapter.PerformanceManagementAdapter
import com.rensabex.fragments.performance_management.model.ContractPeriods
import com.rensabex.fragments.performance_management.model.ModelGetReviewYearSetup
import com.rensabex.fragments.performance_management.model.ModelListReviewYearSetupUserContractsExtended
import com.rensabex.fragments.performance_management.model.ModelListUserReviewYearSetUp
import com.rensabex.fragments.performance_management.model.MyAgreementReviewList
import com.rensabex.fragments.performance_management.model.MyAgreementReviewListData
import com.rensabex.fragments.performance_management.model.MyAgreementSummaryListData
import com.rensabex.fragments.performance_management.model.MyTeamReviewList
import com.rensabex.fragments.performance_management.model.MyTeamReviewListData
import com.rensabex.fragments.performance_management.model.MyTeamReviewListSummaryData
import com.rensabex.fragments.performance_management.model.ReviewYearSetupItems
import com.rensabex.fragments.performance_management.model.ReviewYears
import com.rensabex.fragments.performance_management.model.UserContracts
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebServicePerformanceManagement
import retrofit2.Call

/**
 * Performance Management landing screen: a review-year choice, then the user's own agreements
 * (one row per review period, ending with a summary row) and, for a manager, the team's agreements
 * in the same shape. The rows open the check-in and rating screens through their adapters.
 */
class PerformanceManagementFragment : BaseFragment() {
    /**
     * Null before onCreateView and after onDestroyView. Every reply handler reads it first and
     * stops when it is null, so a reply arriving after the view is gone changes nothing.
     */
    private var _binding: FragmentPerformanceManagementBinding? = null
    /**
     * Setup ids from the first reply. Until it arrives, mySetupIds and teamSetupIds are empty, so
     * no year matches any setup.
     */
    private var reviewYearSetUp: ModelListUserReviewYearSetUp? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPerformanceManagementBinding.inflate(inflater, container, false)
        _binding = binding
        binding.rvMyAgreement.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyTeam.layoutManager = LinearLayoutManager(requireContext())
        // Called here rather than in onResume, so the year list loads once per view. onResume
        // reloads only the selected year's lists.
        callGetListUserReviewYearSetUp()
        return binding.root
    }

    /** Back from a check-in or rating screen, the picked year's lists load again, so rows show what it saved. */
    override fun onResume() {
        // Until setYears gives the spinner an adapter, selectedItem is null and the cast yields
        // null. The first resume therefore loads nothing here; the first load comes from the
        // selection listener.
        super.onResume()
        (_binding?.etDropDownPerformanceYear?.selectedItem as? ReviewYears)?.let { loadYear(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun callGetListUserReviewYearSetUp() {
        showLoading()
        // PmCallback passes on only a non-null reply, so a null body leaves the spinner empty.
        WebServicePerformanceManagement.getInstance().getListUserReviewYearSetUp(PmCallback<ModelListUserReviewYearSetUp> { model ->
            reviewYearSetUp = model
            setYears(model.reviewYears)
        })
    }

    /** Fills the year choice; picking a year loads that year's lists. The first year holding one of the user's setups starts selected. */
    private fun setYears(years: List<ReviewYears>) {
        val binding = _binding ?: return
        // ArrayAdapter shows each ReviewYears through its toString.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, years)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.etDropDownPerformanceYear.adapter = adapter
        // The listener is set before setSelection below. Moving the selection to the matching year
        // therefore loads that year.
        binding.etDropDownPerformanceYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loadYear(years[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // For years A and B, where only B holds one of the user's or the team's setup ids, start
        // is 1. With no match, indexOfFirst gives -1. Like 0, that leaves the spinner on its first
        // entry.
        val start = years.indexOfFirst { year -> year.reviewYearSetups.any { mySetupIds().contains(it.reviewYearSetupId) || teamSetupIds().contains(it.reviewYearSetupId) } }
        if (start > 0) binding.etDropDownPerformanceYear.setSelection(start)
    }

    /**
     * Ids of the user's own setups. Null ids are kept, so they can match a setup whose id is null.
     */
    private fun mySetupIds(): List<Int?> = reviewYearSetUp?.userReviewYearSetupIds?.map { it.reviewYearSetupId } ?: emptyList()

    private fun teamSetupIds(): List<Int?> = reviewYearSetUp?.subordinateReviewYearSetupIds ?: emptyList()

    private fun loadYear(year: ReviewYears) {
        val binding = _binding ?: return
        // Both lists are cleared first, so the previous year's rows don't stay up while this year
        // loads. A list with no setup in this year stays empty.
        binding.rvMyAgreement.adapter = null
        binding.rvMyTeam.adapter = null
        val mySetup = year.reviewYearSetups.firstOrNull { mySetupIds().contains(it.reviewYearSetupId) }?.reviewYearSetupId
        val teamSetup = year.reviewYearSetups.firstOrNull { teamSetupIds().contains(it.reviewYearSetupId) }?.reviewYearSetupId
        // The team load is passed as then to the own load, so the two requests run one after the
        // other, never together.
        val loadTeam: () -> Unit = { if (teamSetup != null) loadSetup(teamSetup, true) {} }
        // With no own setup, the team load starts at once. With neither setup, nothing is
        // requested.
        if (mySetup != null) loadSetup(mySetup, false, loadTeam) else loadTeam()
    }

    /** The setup's review periods, then its agreements (the user's own, or their subordinates'), shown in the matching list. */
    private fun loadSetup(setupId: Int, subordinates: Boolean, then: () -> Unit) {
        showLoading()
        WebServicePerformanceManagement.getInstance().getReviewYearSetup(setupId, PmCallback<ModelGetReviewYearSetup> { setup ->
            showLoading()
            // The first PmCallback hid the loader when the setup arrived, which is why it is shown
            // again just before this second request.
            WebServicePerformanceManagement.getInstance().listReviewYearSetupUserContractsExtended(setupId, subordinates,
                PmCallback<ModelListReviewYearSetupUserContractsExtended> { contracts ->
                    val binding = _binding ?: return@PmCallback
                    // If the view was already gone, the handler returned above without calling
                    // then, so a pending team load is dropped. Periods are sorted by displayOrder
                    // with a missing order counted as 0. sortedBy is stable, so equal orders keep
                    // the server's order.
                    val items = setup.reviewYearSetupItems.sortedBy { it.displayOrder ?: 0 }
                    if (subordinates) {
                        binding.rvMyTeam.adapter = MyTeamMainAdapter(object : OnRecyclerItemClickListener<MyTeamReviewList> {
                            override fun onItemClick(view: View?, position: Int, clickedItem: MyTeamReviewList) {}
                        }, myTeamList(items, contracts.userContracts), requireContext())
                    } else {
                        binding.rvMyAgreement.adapter = PerformanceManagementAdapter(object : OnRecyclerItemClickListener<MyAgreementReviewList> {
                            override fun onItemClick(view: View?, position: Int, clickedItem: MyAgreementReviewList) {}
                        }, myAgreementList(items, contracts.userContracts), requireContext())
                    }
                    // Runs only after this list's adapter is set; for the own list, this is what
                    // starts the team request.
                    then()
                })
        })
    }

    /**
     * True when any phase date is active with a phase above 1. A null phase counts as 0 and a null
     * active as false. Phase 1 active plus phase 2 inactive gives false.
     */
    private fun isCheckInRatingEnable(item: ReviewYearSetupItems): Boolean =
        item.phaseDates.any { it.active == true && (it.phase ?: 0) > 1 }

    /**
     * A contract with no period for this review item contributes nothing to that item's row.
     */
    private fun periodsOf(contract: UserContracts, item: ReviewYearSetupItems): List<ContractPeriods> =
        contract.contractPeriods.filter { it.reviewItemId == item.reviewItemId }

    /**
     * units plus nanos as billionths: units 3 and nanos 500000000 give 3.5. A missing score, or a
     * missing part of it, counts as 0.
     */
    private fun scoreOf(period: ContractPeriods): Double =
        (period.finalScore?.units ?: 0) + (period.finalScore?.nanos ?: 0) / 1e9

    /** One row per review period, then a summary row: each period's final score and check-ins, and the weighted final score. */
    private fun myAgreementList(items: List<ReviewYearSetupItems>, contracts: List<UserContracts>): ArrayList<MyAgreementReviewList> {
        val rows = ArrayList<MyAgreementReviewList>()
        val summary = ArrayList<MyAgreementSummaryListData>()
        // weighted sums weight times score over every period; weights sums the weights alone.
        // Their ratio is the weighted mean shown in the summary.
        var weighted = 0.0
        var weights = 0.0
        for (item in items) {
            val data = ArrayList<MyAgreementReviewListData>()
            for (contract in contracts) {
                val user = contract.userDetail
                for (period in periodsOf(contract, item)) {
                    data.add(MyAgreementReviewListData(period.id, contract.contractId, period.id, user?.name, user?.surname,
                        user?.username, user?.positionTitle, user?.initials, user?.profileImage, user?.avatarImage,
                        period.userScoreApproved, period.managerScoreApproved, period.managerStartedRatings ?: false,
                        period.objectiveSettingsAdded, period.itemsApprovedByUser, period.itemsApprovedByManager, period.latestCheckInDate))
                    summary.add(MyAgreementSummaryListData(item.name, period.finalScoreAsString, (period.checkIns ?: 0).toString()))
                    // Built like scoreOf. Each period adds its item's weight once, so an item with
                    // two periods counts twice.
                    val weight = (item.weight?.units ?: 0) + (item.weight?.nanos ?: 0) / 1e9
                    weighted += weight * scoreOf(period)
                    weights += weight
                }
            }
            // Every item gets a row, even with no periods. A null endDate is shown as empty text.
            rows.add(MyAgreementReviewList(item.reviewYearSetupItemId, item.name, item.startDate, item.endDate ?: "", data, isCheckInRatingEnable(item)))
        }
        // Item A with weight 2 and score 4, plus item B with weight 1 and score 1, give (8 + 1) /
        // 3 = 3.00. With no weight at all it is 0.00. String.format uses the default locale, so
        // the decimal separator follows the device.
        summary.add(MyAgreementSummaryListData(SUMMARY, String.format("%.2f", if (weights > 0) weighted / weights else 0.0), ""))
        // The summary row carries a single data entry that holds the whole summary list.
        rows.add(MyAgreementReviewList(null, SUMMARY, null, "", arrayListOf(MyAgreementReviewListData(managerStartedRatings = false, myAgreementSummaryListData = summary))))
        return rows
    }

    /** One row per review period listing the team members with an agreement period in it, then a summary row with each member's final scores. */
    private fun myTeamList(items: List<ReviewYearSetupItems>, contracts: List<UserContracts>): List<MyTeamReviewList> {
        val rows = ArrayList<MyTeamReviewList>()
        for (item in items) {
            val data = ArrayList<MyTeamReviewListData>()
            for (contract in contracts) {
                // One team entry per period of each contract, with no summary attached.
                for (period in periodsOf(contract, item)) data.add(member(contract, period, null))
            }
            // The count passed last is the number of entries in this row.
            rows.add(MyTeamReviewList(item.reviewYearSetupItemId, item.name, item.startDate, item.endDate, data, isCheckInRatingEnable(item), data.size))
        }
        // One summary entry per contract, listing that member's periods item by item with their
        // final scores. A member with no periods gets an empty list.
        val summary = contracts.map { contract ->
            member(contract, null, ArrayList(items.flatMap { item ->
                periodsOf(contract, item).map { MyTeamReviewListSummaryData(it.id, it.finalScoreAsString, item.name) }
            }))
        }
        // The summary row has check-in and rating turned off.
        rows.add(MyTeamReviewList(null, SUMMARY, null, null, summary, false, summary.size))
        return rows
    }

    /**
     * With a null period, the period id fields are null and every flag is false. == true also
     * turns a null flag into false.
     */
    private fun member(contract: UserContracts, period: ContractPeriods?, summary: ArrayList<MyTeamReviewListSummaryData>?): MyTeamReviewListData {
        val user = contract.userDetail
        return MyTeamReviewListData(period?.id, user?.avatarImage, user?.profileImage, user?.initials, user?.name, user?.surname,
            user?.username, user?.positionTitle, contract.contractId, period?.id, period?.userScoreApproved == true,
            period?.managerScoreApproved == true, period?.finalScoreApproved == true, period?.itemsApprovedByUser == true,
            period?.itemsApprovedByManager == true, contract.contractPeriods, summary)
    }

    /** Replies of the performance-management API: the loader closes, errors are shown, and a reply goes on to [done]. */
    private inner class PmCallback<T>(private val done: (T) -> Unit) : RemoteCallback<T?>() {
        /**
         * A null reply only hides the loader, so the next step of a loadSetup chain does not run.
         */
        override fun onSuccess(data: T?) {
            hideLoading()
            if (data != null) done(data)
        }

        override fun onFailed(error: String?, errorCode: Int) {
            hideLoading()
            onError(error)
        }

        override fun onUnauthorized(error: String?) {
            hideLoading()
            onError(error)
        }

        override fun onUnExpectedError(errorCode: Int, error: String?) {
            hideLoading()
            onError(error)
        }

        /**
         * A transport failure reports the exception's message. The other three failure callbacks
         * pass on the server's message.
         */
        override fun onFailure(call: Call<T?>, t: Throwable) {
            hideLoading()
            onError(t.message)
        }
    }

    companion object {
        /**
         * Used both as the summary rows' name and as the label of the weighted-score entry.
         */
        private const val SUMMARY = "Summary"
    }
}
