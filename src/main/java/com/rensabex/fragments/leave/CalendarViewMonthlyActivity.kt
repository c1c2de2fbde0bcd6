/*
 * Shows a month calendar of leave entries and marks every leave day with a status-specific
 * drawable. Each fetch starts from setWeekendsColor, which turns the visible page's date into a
 * string and launches getCalendarData. That method asks LeaveViewModel for the month's entries,
 * expands each one into one EventDay per date and hands the list to the calendar view. initView
 * must read the IS_MANAGER extra before its first fetch, because every fetch and the two
 * navigation targets depend on isManager. A connectivity receiver shows a snackbar when the device
 * goes offline and reruns initView when it comes back online.
 */
package com.rensabex.fragments.leave

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityCalendarViewMonthlyBinding
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel
import java.net.ConnectException
import java.net.SocketException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance

class CalendarViewMonthlyActivity : BaseActivity() {

    private lateinit var binding: ActivityCalendarViewMonthlyBinding
    private var connectionChangeReceiver: BroadcastReceiver? = null
    /**
     * Stays false until initView reads the IS_MANAGER extra; it is read again on every fetch and
     * on every tap of the month menu or the date label.
     */
    var isManager: Boolean = false
    private lateinit var viewModel: LeaveViewModel
    /**
     * Resolved from the SignifyApp singleton on first access; the factory delegate below is only
     * resolved when onCreate first reads it.
     */
    private val di: DI by lazy { SignifyApp.getInstance().di }
    private val factory: LeaveModelFactory by di.instance()

    private fun getCalendarData(calendarDate: String, isManager: Boolean) {
        // Runs in lifecycleScope, so a fetch still in flight is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                // The "month" range, the page date string and the role decide which entries come
                // back; the call suspends until the response or an exception arrives.
                val response = viewModel.GetLeaveCalendar("month", calendarDate, isManager)
                // Every day of each entry is marked with a drawable that matches its status
                val events: MutableList<EventDay> = ArrayList()
                for (i in response.indices) {
                    // Statuses are compared exactly, including case. Any status other than the
                    // three named ones falls through to the else branch, which uses the off-day
                    // drawable and black87 text instead of white.
                    if (response[i].status.equals("AWAIT_MANAGER_APPROVAL")) {
                        val leaveStartDates: List<Date>? =
                            response[i].leaveStartDate?.let { startDate ->
                                response[i].leaveEndDate?.let { endDate ->
                                    DateTimeUtil.getAllConvertDate(startDate, endDate)
                                }
                            }
                        // When leaveStartDate or leaveEndDate is null, the let chain yields null
                        // and the entry adds no events.
                        if (leaveStartDates != null) for (l in leaveStartDates.indices) {
                            // Each EventDay gets its own Calendar, so setting the next date cannot
                            // change one that was already added.
                            val calendar = Calendar.getInstance()
                            calendar.setTime(leaveStartDates[l])
                            events.add(
                                EventDay(
                                    calendar,
                                    R.drawable.bg_leave_new_request_day_event_color,
                                    getColor(R.color.white)
                                )
                            )
                        }
                    } else if (response[i].status.equals("PublicHoliday")) {
                        val leaveStartDates: List<Date>? =
                            response[i].leaveStartDate?.let { startDate ->
                                response[i].leaveEndDate?.let { endDate ->
                                    DateTimeUtil.getAllConvertDate(startDate, endDate)
                                }
                            }
                        if (leaveStartDates != null) for (l in leaveStartDates.indices) {
                            val calendar = Calendar.getInstance()
                            calendar.setTime(leaveStartDates[l])
                            events.add(
                                EventDay(
                                    calendar,
                                    R.drawable.bg_leave_public_day_event_color,
                                    getColor(R.color.white)
                                )
                            )
                        }
                    } else if (response[i].status.equals("APPROVED")) {
                        val leaveStartDates: List<Date>? =
                            response[i].leaveStartDate?.let { startDate ->
                                response[i].leaveEndDate?.let { endDate ->
                                    DateTimeUtil.getAllConvertDate(startDate, endDate)
                                }
                            }
                        if (leaveStartDates != null) for (l in leaveStartDates.indices) {
                            val calendar = Calendar.getInstance()
                            calendar.setTime(leaveStartDates[l])
                            events.add(
                                EventDay(
                                    calendar,
                                    R.drawable.bg_leave_approved_day_event_color,
                                    getColor(R.color.white)
                                )
                            )
                        }
                    } else {
                        val leaveStartDates: List<Date>? =
                            response[i].leaveStartDate?.let { startDate ->
                                response[i].leaveEndDate?.let { endDate ->
                                    DateTimeUtil.getAllConvertDate(startDate, endDate)
                                }
                            }
                        if (leaveStartDates != null) for (l in leaveStartDates.indices) {
                            val calendar = Calendar.getInstance()
                            calendar.setTime(leaveStartDates[l])
                            events.add(
                                EventDay(
                                    calendar,
                                    R.drawable.bg_leave_off_day_event_color,
                                    getColor(R.color.black87)
                                )
                            )
                        }
                    }
                }
                // The whole list built for this fetch is passed in one call; an empty response
                // gives an empty list.
                binding.calendraView.setEvents(events)
            } catch (ex: ApiException) {
                // Every handled failure hides the loading indicator. Only an ApiException that has
                // a message also shows an alert; network failures end silently, and exceptions of
                // other types are not caught here.
                Constant.hideLoading()
                ex.message?.let {
                    DialogAlert().showDialog(
                        this@CalendarViewMonthlyActivity,
                        it
                    )
                }
            } catch (ex: NoInternetException) {
                Constant.hideLoading()
            } catch (ex: ConnectException) {
                Constant.hideLoading()
            } catch (ex: SocketException) {
                Constant.hideLoading()
            }
        }
    }

    /**
     * Shown when the receiver finds the device offline, with the leave_offline text on the
     * task_datedue color.
     */
    private fun getSnackBar() {
        val color = getColor(R.color.task_datedue)
        showSuccessLeaveOfflineSnackBar(
            getString(R.string.leave_offline),
            this@CalendarViewMonthlyActivity, color
        )
    }

    private fun initView() {
        // Both the helper instance and primaryColor are force-unwrapped, so a missing value
        // throws. Color.parseColor also throws if the stored string is not a colour it can parse.
        val primaryColor = PreferenceHelper.getInstance()!!.primaryColor!!;
        binding.toolbar.setBackgroundColor(Color.parseColor(primaryColor))
        binding.ivClose.setOnClickListener {
            finish()
        }
        // The extra defaults to false, so a caller that does not pass IS_MANAGER gets the employee
        // view.
        if (intent != null) {
            isManager = intent.getBooleanExtra("IS_MANAGER", false)
        }
        // This is the first fetch of the visible month, and it runs after isManager has been set.
        setWeekendsColor(binding.calendraView.currentPageDate)
        // Managers are sent to the request list; everyone else is sent to their upcoming leave
        // list.
        binding.llCalendarMonthMenu.setOnClickListener {
            if (isManager) {
                startActivity(
                    Intent(
                        this@CalendarViewMonthlyActivity,
                        RequestLeaveListManagerActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this@CalendarViewMonthlyActivity,
                        UpComingLeaveListActivity::class.java
                    )
                )
            }
        }
        // Turning the page in either direction fetches the data again for the new page date.
        binding.calendraView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                setWeekendsColor(binding.calendraView.currentPageDate)
            }
        })
        binding.calendraView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                setWeekendsColor(binding.calendraView.currentPageDate)
            }
        })
        // The library's own month label is looked up by its resource id, and tapping it opens
        // CalendarViewLeaveActivity with the same role flag.
        binding.root.findViewById<TextView>(com.applandeo.materialcalendarview.R.id.currentDateLabel).setOnClickListener {
            val intent = Intent(this@CalendarViewMonthlyActivity, CalendarViewLeaveActivity::class.java)
            intent.putExtra("IS_MANAGER", isManager)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarViewMonthlyBinding.inflate(layoutInflater)
        val view = binding.root
        // The factory comes from DI, so the ViewModel gets its dependencies from there and not
        // from a no-argument constructor.
        viewModel = ViewModelProvider(this, factory).get(LeaveViewModel::class.java)
        setContentView(view)

        // On a connectivity change to offline the snackbar is shown. When back online, initView
        // runs again, which resets the listeners and refetches the current month.
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Because initView reattaches every listener and refetches the visible month,
                // returning online also replaces the events with fresh data.
                if (!isOnline(context)) {
                    getSnackBar()
                } else {
                    initView()
                }
            }
        }
        // The receiver is registered before the first initView, so a connectivity broadcast can
        // trigger a second initView soon after creation.
        registerNetworkBroadcast(connectionChangeReceiver!!)
        initView()
        // Back presses are handled by finishing this activity directly.
        onBackPressedDispatcher.addCallback(this) {
            finish();
        }
    }

    /**
     * Despite its name, this method only starts a data fetch: it formats the page date through
     * DateTimeUtil and passes it with the current isManager to getCalendarData.
     */
    fun setWeekendsColor(currentPageDate: Calendar) {
        val time: Date = currentPageDate.getTime()
        val calendarDate = DateTimeUtil.getCalendarDate(time)
        getCalendarData(calendarDate, isManager)
    }
}
