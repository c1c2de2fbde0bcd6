/*
 * Shows a leave dashboard in one of two modes: an employee view (own balance and upcoming leave)
 * or a manager view (request counts and upcoming team leave). A month calendar is coloured by
 * leave status. onCreate builds LeaveViewModel from the DI factory. onCreateView inflates the
 * binding, registers a network receiver and calls initView, and every onResume calls initView
 * again. initView picks the mode and summary loader, wires the listeners and loads the calendar
 * events, each fetch running as a lifecycleScope coroutine. The mode lives both in the isManager
 * field and in the PreferenceHelper isManager flag: the toggle in onClick changes both, and the
 * calendar page listeners read only the preference.
 */
package com.rensabex.fragments.leave

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener

import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.FragmentLeaveCRBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.model.Leave.Response.GetLeaveSummaryManagerResponse
import com.rensabex.model.Leave.Response.GetLeaveSummaryResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel

import java.net.ConnectException
import java.net.SocketException
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import org.kodein.di.DI
import org.kodein.di.instance

class LeaveCRFragment : BaseFragment(), View.OnClickListener {
    private var _binding: FragmentLeaveCRBinding? = null
    /**
     * Non-null view of _binding; it throws NullPointerException if read before onCreateView has
     * inflated the layout, which is the only place _binding is assigned.
     */
    private val binding get() = _binding!!
    /**
     * Which dashboard is currently shown; it is set in initView and flipped in onClick, and the
     * calendar label and menu clicks read it to choose which activity to open.
     */
    var isManager = false

    private lateinit var viewModel: LeaveViewModel
    private lateinit var connectionChangeReceiver: BroadcastReceiver

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. On RESULT_OK it shows the RESULT_KEY string from the returned
     * intent as a success snackbar; that string is null if the extra is missing.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val msg = result.data?.getStringExtra(RESULT_KEY)
                showSuccessLeaveSnackBar(msg, requireContext(), 0, true)
            }
        }

    companion object {
        /**
         * Extra name under which the leave-request activity launched by startForResult returns its
         * message.
         */
        const val RESULT_KEY = "result_key"
    }


    /**
     * Shows the offline snackbar tinted with the task_datedue colour; if the fragment has no
     * context, nothing is shown.
     */
    private fun getSnackBar() {
        context?.getColor(R.color.task_datedue)?.let { getColorStateList ->
            context?.let { context ->
                (requireActivity() as BaseActivity).showSuccessLeaveOfflineSnackBar(
                    getString(R.string.leave_offline),
                    context, getColorStateList
                )
            }

        }
    }


    /**
     * Resolved only on first use, which comes from the factory delegate below when onCreate builds
     * the view model.
     */
    private val di: DI by lazy { SignifyApp.getInstance().di }

    private val factory: LeaveModelFactory by di.instance()

    /**
     * Loads one month of leave records and draws them on the calendar. Each Date that
     * DateTimeUtil.getAllConvertDate returns for a record's start–end range becomes one EventDay.
     * The drawable depends on the exact, case-sensitive status: AWAIT_MANAGER_APPROVAL,
     * PublicHoliday and APPROVED get their own backgrounds with white text, and any other status
     * gets the off-day background with black87 text. For example, an APPROVED record whose range
     * yields three dates adds three approved-coloured days. Exceptions other than the four caught
     * types propagate out of the coroutine.
     */
    private fun getCalendarData(calendarDate: String, isManager: Boolean) {
        lifecycleScope.launch {
            try {
                val calendarList = viewModel.GetLeaveCalendar("month", calendarDate, isManager)

                val eventsList = ArrayList<EventDay>()

                for (i in calendarList.indices) {

                    if (calendarList[i].status.equals("AWAIT_MANAGER_APPROVAL")) {

                        val startDate = calendarList[i].leaveStartDate
                        val endDate = calendarList[i].leaveEndDate

                        // A record missing either date adds no events.
                        val dateList = if (startDate != null && endDate != null)
                            DateTimeUtil.getAllConvertDate(startDate, endDate) else emptyList()

                        for (j in dateList.indices) {

                            val calendar: Calendar = Calendar.getInstance()
                            calendar.setTime(dateList[j])

                            eventsList.add(
                                EventDay(
                                    calendar,
                                    R.drawable.bg_leave_new_request_day_event_color,
                                    requireContext().getColor(R.color.white)
                                )
                            )

                        }

                    } else if (calendarList[i].status.equals("PublicHoliday")) {

                        val startDate = calendarList[i].leaveStartDate
                        val endDate = calendarList[i].leaveEndDate

                        val dateList = if (startDate != null && endDate != null)
                            DateTimeUtil.getAllConvertDate(startDate, endDate) else emptyList()

                        for (j in dateList.indices) {

                            val calendar: Calendar = Calendar.getInstance()
                            calendar.setTime(dateList[j])

                            eventsList.add(
                                EventDay(
                                    calendar,
                                    R.drawable.bg_leave_public_day_event_color,
                                    requireContext().getColor(R.color.white)
                                )
                            )

                        }

                    } else if (calendarList[i].status.equals("APPROVED")) {

                        val startDate = calendarList[i].leaveStartDate
                        val endDate = calendarList[i].leaveEndDate

                        val dateList = if (startDate != null && endDate != null)
                            DateTimeUtil.getAllConvertDate(startDate, endDate) else emptyList()

                        for (j in dateList.indices) {

                            val calendar: Calendar = Calendar.getInstance()
                            calendar.setTime(dateList[j])

                            eventsList.add(
                                EventDay(
                                    calendar,
                                    R.drawable.bg_leave_approved_day_event_color,
                                    requireContext().getColor(R.color.white)
                                )
                            )

                        }

                    } else {

                        val startDate = calendarList[i].leaveStartDate
                        val endDate = calendarList[i].leaveEndDate

                        val dateList = if (startDate != null && endDate != null)
                            DateTimeUtil.getAllConvertDate(startDate, endDate) else emptyList()

                        for (j in dateList.indices) {

                            val calendar: Calendar = Calendar.getInstance()
                            calendar.setTime(dateList[j])

                            eventsList.add(
                                EventDay(
                                    calendar,
                                    R.drawable.bg_leave_off_day_event_color,
                                    requireContext().getColor(R.color.black87)
                                )
                            )

                        }

                    }

                }


                // setEvents replaces the whole event set, so a month with no records clears the
                // previous month's markers.
                binding.calendraView.setEvents(eventsList)


            } catch (e: ApiException) {
                Constant.hideLoading()
                // The dialog needs an attached fragment and a context; when detached, the error is
                // dropped after the loader is hidden.
                if (isAdded) {
                    e.message?.let {
                        context?.let { context ->
                            val dialogAlert = DialogAlert()
                            dialogAlert.showDialog(context, it)
                        }
                    }
                }

            } catch (e: NoInternetException) {
                Constant.hideLoading()

            } catch (e: ConnectException) {
                Constant.hideLoading()
            } catch (e: SocketException) {
                Constant.hideLoading()
            }
        }
    }

    /**
     * Runs on the first onCreateView and on every onResume, so listeners are reassigned and the
     * summary and calendar data are fetched again each time the screen resumes.
     */
    private fun initView(bundle: Bundle?) {
        // The snackbar appears only when the arguments carry exactly that text, and since onResume
        // passes the same arguments, it appears again on each resume.
        if (bundle != null && bundle.getString("ADD_LEAVE") == "LEAVE REQUEST SUBMITTED") {
            val msg = bundle.getString("ADD_LEAVE")
            context?.let { showSuccessLeaveSnackBar(msg, it, 0, true) }
        }

        // The outer test needs either setting to exist, and the inner test needs either one to
        // equal "1". When neither setting exists, the dashboard button keeps its layout
        // visibility; a null value compares unequal to "1" and hides the button.
        if (DownloadHelper.getSchemaSettingsDao(SignifyApp)
                ?.getSettings("LeaveManager") != null || DownloadHelper.getSchemaSettingsDao(SignifyApp)
                ?.getSettings("LineManager") != null
        ) {


            if (DownloadHelper.getSchemaSettingsDao(SignifyApp)?.getSettings("LeaveManager")
                    .equals("1") || DownloadHelper.getSchemaSettingsDao(SignifyApp)?.getSettings("LineManager")
                    .equals("1")
            ) {

                binding.btnMangerDashbroad.visibility = View.VISIBLE


                // The !! throws if PreferenceHelper has no instance or its isManager is null, so
                // this flag must be set before manager mode is offered.
                if (PreferenceHelper.getInstance()?.isManager?.equals(true)!!) {
                    isManager = true
                    getLeaveSummaryManager()

                    binding.btnMangerDashbroad.text = getString(R.string.my_dashbroad)
                    binding.btnRequestLeave.visibility = View.GONE
                    binding.clUpcomingLeave.visibility = View.GONE
                    binding.clCurrentBalance.visibility = View.GONE
                    binding.clRequestLeaveManager.visibility = View.VISIBLE
                    binding.clUpcomingLeaveManager.visibility = View.VISIBLE

                } else {
                    isManager = false
                    getLeaveSummary()
                    binding.btnMangerDashbroad.text = getString(R.string.manager_dashboard)
                    binding.btnRequestLeave.visibility = View.VISIBLE
                    binding.clUpcomingLeave.visibility = View.VISIBLE
                    binding.clCurrentBalance.visibility = View.VISIBLE
                    binding.clRequestLeaveManager.visibility = View.GONE
                    binding.clUpcomingLeaveManager.visibility = View.GONE
                }


            } else {

                binding.btnMangerDashbroad.visibility = View.GONE
            }

        }



        // All six views route to this fragment's onClick, which switches on the view id.
        binding.btnRequestLeave.setOnClickListener(this)
        binding.clCurrentBalance.setOnClickListener(this)
        binding.clUpcomingLeave.setOnClickListener(this)
        binding.btnMangerDashbroad.setOnClickListener(this)
        binding.clRequestLeaveManager.setOnClickListener(this)
        binding.clUpcomingLeaveManager.setOnClickListener(this)

        // primaryColor must be non-null and in a form Color.parseColor accepts, such as "#RRGGBB";
        // otherwise these tints throw before the calendar is set up.
        binding.btnRequestLeave.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()?.primaryColor!!
            )
        )
        binding.ivCalendraIconManger.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()?.primaryColor!!
            )
        )
        binding.ivCalendraIcon.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()?.primaryColor!!
            )
        )


        // currentDateLabel is the calendar library's own month title; tapping it opens the monthly
        // view in the current mode.
        binding.root.findViewById<TextView>(com.applandeo.materialcalendarview.R.id.currentDateLabel).setOnClickListener {
            val intent = Intent(requireContext(), CalendarViewMonthlyActivity::class.java)
            intent.putExtra("IS_MANAGER", isManager)
            startActivity(intent)
        }

        // Both page listeners reload events for the newly shown month, using the stored preference
        // flag rather than the isManager field.
        binding.calendraView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                PreferenceHelper.getInstance()?.isManager?.let {
                    setWeekendsColor(
                        binding.calendraView.currentPageDate, it
                    )
                }
            }
        })

        binding.calendraView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                PreferenceHelper.getInstance()?.isManager?.let {
                    setWeekendsColor(
                        binding.calendraView.currentPageDate, it
                    )
                }
            }
        })

        // The menu opens the manager request list or the employee upcoming list, depending on the
        // current mode.
        binding.llCalendramenu.setOnClickListener {
            if (isManager) {
                startActivity(Intent(requireContext(), RequestLeaveListManagerActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), UpComingLeaveListActivity::class.java))
            }
        }
        // This call runs on every initView, after the mode branch above, so the employee summary
        // request is made even when manager mode was chosen.
        getLeaveSummary()

        // Initial event load for the month the calendar is showing; it is skipped if the
        // preference flag is null.
        PreferenceHelper.getInstance()?.isManager?.let {
            setWeekendsColor(
                binding.calendraView.currentPageDate, it
            )
        }

    }


    /**
     * Fills the employee summary card. currentBalance is shown with two decimals in the default
     * locale, so 2.5 becomes "2.50 Days". ApiException and NoInternetException reset all four
     * fields to "00". Connect and socket errors only hide the loader and leave the previous text.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun getLeaveSummary() {
        Constant.showNewLoading(requireContext())
        lifecycleScope.launch {
            try {
                val responseBody: GetLeaveSummaryResponse = viewModel.getLeaveSummary()

                Constant.newHideLoading()

                binding.ctUpcomingLeaveStatus.text =
                    responseBody.upcomingLeaveType
                binding.ctDateLeave.text =
                    responseBody.upcomingLeaveDates

                binding.ctDaysLeave.text =
                    String.format("%.2f", responseBody.currentBalance).toString() + " Days"
                binding.ctAnnualLeave.text = responseBody.currentLeaveType

                // Stores the unformatted balance as a string, for example 2.5 becomes "2.5", not
                // "2.50".
                PreferenceHelper.getInstance()?.totalLeaveUpComing =
                    responseBody.currentBalance.toString()

            } catch (e: ApiException) {
                Constant.newHideLoading()
                binding.ctUpcomingLeaveStatus.text = "00"
                binding.ctDateLeave.text = "00"
                binding.ctDaysLeave.text = "00"
                binding.ctAnnualLeave.text = "00"

            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                binding.ctUpcomingLeaveStatus.text = "00"
                binding.ctDateLeave.text = "00"
                binding.ctDaysLeave.text = "00"
                binding.ctAnnualLeave.text = "00"
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
    }

    /**
     * Fills the manager card. For example, newRequestCount 3 becomes "3 New" and
     * upcomingLeaveCount 4 becomes "4 Employee". API and no-internet failures show "00"
     * placeholders and "0 Employee"; connect and socket errors only hide the loader.
     */
    @SuppressLint("SetTextI18n")
    fun getLeaveSummaryManager() {
        Constant.showNewLoading(requireContext())
        lifecycleScope.launch {
            try {
                val summaryResponse: GetLeaveSummaryManagerResponse =
                    viewModel.GetLeaveSummaryManager()
                Constant.newHideLoading()

                binding.ctNewLeaveManager.text = summaryResponse.newRequestCount.toString() + " New"
                binding.ctRequestPendingStatus.text =
                    summaryResponse.totalRequests
                binding.ctDateLeaveManager.text =
                    summaryResponse.upcomingLeaveDates.toString()
                binding.ctUpcomingTotalEmployeeManager.text =
                    summaryResponse.upcomingLeaveCount.toString() + " Employee"

            } catch (e: ApiException) {
                Constant.newHideLoading()
                binding.ctNewLeaveManager.text = "00"
                binding.ctRequestPendingStatus.text = "00"
                binding.ctDateLeaveManager.text = "00"
                binding.ctUpcomingTotalEmployeeManager.text = "0 Employee"
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                binding.ctNewLeaveManager.text = "00"
                binding.ctRequestPendingStatus.text = "00"
                binding.ctDateLeaveManager.text = "00"
                binding.ctUpcomingTotalEmployeeManager.text = "0 Employee"
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
    }

    /**
     * Only btnRequestLeave goes through startForResult, because it is the one destination whose
     * result message is shown here; the others are plain startActivity calls.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRequestLeave -> {
                val intent = Intent(requireContext(), AddRequestLeaveActivity::class.java)
                startForResult.launch(intent)
            }
            R.id.clCurrentBalance -> {
                val intent = Intent(requireContext(), CurrentBalanceLeaveActivity::class.java)
                startActivity(intent)
            }
            R.id.clRequestLeaveManager -> {
                val intent = Intent(requireContext(), RequestLeaveListManagerActivity::class.java)
                startActivity(intent)
            }
            R.id.clUpcomingLeaveManager -> {
                val intent =
                    Intent(requireContext(), UpComingManagerLeaveListActivity::class.java)
                startActivity(intent)
            }
            R.id.clUpcomingLeave -> {
                val intent = Intent(requireContext(), UpComingLeaveListActivity::class.java)
                startActivity(intent)
            }
            // Order matters here. The preference and layout switch to the new mode first, then the
            // field is flipped, and only then is the calendar reloaded, so getCalendarData
            // receives the new mode. For example, from employee mode (false) the preference
            // becomes true, the manager cards show, isManager becomes true and the events are
            // fetched as manager. The field flip and reload still run when the fragment is not
            // added.
            R.id.btnMangerDashbroad -> {

                if (isManager) {
                    if (isAdded) {
                        PreferenceHelper.getInstance()?.isManager = false
                        getLeaveSummary()
                        binding.btnMangerDashbroad.text = getString(R.string.manager_dashboard)
                        binding.btnRequestLeave.visibility = View.VISIBLE
                        binding.clUpcomingLeave.visibility = View.VISIBLE
                        binding.clCurrentBalance.visibility = View.VISIBLE
                        binding.clRequestLeaveManager.visibility = View.GONE
                        binding.clUpcomingLeaveManager.visibility = View.GONE
                    }
                } else {
                    if (isAdded) {
                        PreferenceHelper.getInstance()?.isManager = true
                        getLeaveSummaryManager()
                        binding.btnMangerDashbroad.text = getString(R.string.my_dashbroad)
                        binding.btnRequestLeave.visibility = View.GONE
                        binding.clUpcomingLeave.visibility = View.GONE
                        binding.clCurrentBalance.visibility = View.GONE
                        binding.clRequestLeaveManager.visibility = View.VISIBLE
                        binding.clUpcomingLeaveManager.visibility = View.VISIBLE
                    }

                }

                isManager = !isManager

                getCalendarData(
                    DateTimeUtil.getCalendarDate(binding.calendraView.currentPageDate.time),
                    isManager
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, with LeaveModelFactory from DI supplying the view model's
        // dependencies.
        viewModel = ViewModelProvider(this, factory)[LeaveViewModel::class.java]
    }

    val disable: MutableList<Date> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bundle = arguments
        // Inflation, receiver registration and initView happen only while _binding is null; later
        // calls return the existing root unchanged.
        if (_binding == null) {
            _binding = FragmentLeaveCRBinding.inflate(inflater, container, false)
            connectionChangeReceiver = object : BroadcastReceiver() {
                // Called on connectivity broadcasts; isOnline decides between the offline snackbar
                // and a full reload through onResume.
                override fun onReceive(context: Context, intent: Intent) {
                    // The offline snackbar is shown when the device goes offline, and when the
                    // device comes back online the screen is reloaded by calling onResume
                    // directly.
                    if (!isOnline(context)) {
                        getSnackBar()
                    } else {
                        onResume()
                    }
                }
            }
            registerNetworkBroadcast(connectionChangeReceiver)
            initView(bundle)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the receiver created in the first onCreateView.
        unregisterNetworkChanges(connectionChangeReceiver)
    }

    /**
     * Each resume rebuilds state through initView, which also covers the reload the network
     * receiver triggers when the device is back online.
     */
    override fun onResume() {
        super.onResume()
        initView(arguments)
    }

    // Reloads the calendar events for the month of the given page.
    fun setWeekendsColor(currentPageDate: Calendar, manager: Boolean) {
        // DateTimeUtil.getCalendarDate turns the page's Date into the date string the calendar
        // request takes, and the manager flag passes through to choose which records are fetched.
        getCalendarData(DateTimeUtil.getCalendarDate(currentPageDate.time), manager)
    }


}
