/*
 * Shows a full-year leave calendar: each load asks LeaveViewModel for one year's leave records and
 * marks every day of each record with a coloured indicator on CalendarViewNew. intiView sets up
 * the toolbar, touch handling and calendar, then fetches the starting year. The year picker
 * refetches for the picked year, and a connectivity broadcast reruns intiView whenever the device
 * is online. The IS_MANAGER intent extra is read into isManager and passed to every fetch. The
 * close button, the header, any month tap and back press all finish the activity.
 */
package com.rensabex.fragments.leave

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityCalendarViewLeaveBinding
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetLeaveCalendarResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.utils.latestCalendar.CalendarDate
import com.rensabex.utils.latestCalendar.CalendarViewNew
import com.rensabex.utils.latestCalendar.adapter.item.CalendarItem
import com.rensabex.utils.latestCalendar.evens.EventItem
import com.rensabex.utils.latestCalendar.extension.getColorInt
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel
import java.net.ConnectException
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance

class CalendarViewLeaveActivity : BaseActivity() {
    /**
     * Both lateinit fields are set at the top of onCreate, before intiView or the receiver can
     * touch them.
     */
    private lateinit var binding: ActivityCalendarViewLeaveBinding
    private lateinit var viewModel: LeaveViewModel
    private var connectionChangeReceiver: BroadcastReceiver? = null

    /**
     * The DI container is fetched lazily from the app singleton, and the factory is resolved from
     * it on first access in onCreate.
     */
    private val di: DI by lazy { SignifyApp.getInstance().di }
    private val factory: LeaveModelFactory by di.instance()
    /**
     * Defaults to false and is overwritten from the intent on every intiView run.
     */
    var isManager: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarViewLeaveBinding.inflate(layoutInflater)
        // The view model is scoped to this activity, so a rerun of intiView reuses the same
        // instance.
        viewModel = ViewModelProvider(this, factory)[LeaveViewModel::class.java]
        setContentView(binding.root)
        // A connectivity broadcast while offline shows the offline snackbar; when online it
        // rebuilds the view and refetches the year.
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isOnline(context)) {
                    showOfflineSnackBar()
                } else {
                    intiView()
                }
            }
        }
        registerNetworkBroadcast(connectionChangeReceiver!!)

        intiView()

        // Back press closes the screen directly.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }


    private fun showOfflineSnackBar() {
        showSuccessLeaveOfflineSnackBar(
            getString(R.string.leave_offline), this, getColor(R.color.task_datedue))
    }

    /**
     * Initialised at construction, before onCreate runs, and never advanced, so every rerun of
     * intiView resets to the year the activity was created in.
     */
    val cal: Calendar = Calendar.getInstance()


    /**
     * Suppressed because the touch listener below never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun intiView() {
        // Throws if the stored primary colour is missing, because of the not-null assertion, or if
        // it is not a parseable colour string.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

        binding.ivClose.setOnClickListener {
            finish()
        }

        // When the extra is absent, the default false makes this a non-manager view.
        if (intent != null) {
            isManager = intent.getBooleanExtra("IS_MANAGER", false)
        }

        binding.clcalendarLeaveyearly.setOnClickListener {
            finish()
        }


        // While the calendar has focus, the parent is told not to intercept touches so the
        // calendar gets the gesture; a scroll event gives interception back and is consumed.
        binding.calNew.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (binding.calNew.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // Masking with 255 strips the pointer-index bits, leaving only the action
                    // code.
                    when (event.action and 255) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                // Returning false lets the calendar run its own touch handling.
                return false
            }
        })
        val date = CalendarDate(cal.time)
        // The fetch runs asynchronously, so its indicators arrive after setupCalendar below has
        // already run.
        getCalendarData(date.year.toString(), isManager)


        binding.calNew.setupCalendar(
            initialDate = date,
            selectionMode = CalendarViewNew.SelectionMode.NONE,
            firstDayOfWeek = Calendar.MONDAY,
            yearSelection = true,
            yearChangeListener = object : OnRecyclerItemClickListener<CalendarDate> {
                override fun onItemClick(v: View?, position: Int, obj: CalendarDate) {
                    // Reduces the picked date to its four-digit year, the same form the initial
                    // fetch passes.
                    val sdf = SimpleDateFormat("yyyy", Locale.getDefault())
                    getCalendarData(sdf.format(obj.date), isManager)
                }

            }
        )


        // Tapping any month leaves the screen instead of drilling down.
        binding.calNew.setMyMonthClickListener(object : OnRecyclerItemClickListener<CalendarItem> {
            override fun onItemClick(v: View?, position: Int, obj: CalendarItem) {
                finish()
            }
        })
    }

    /**
     * Builds a fresh indicator list on each call, coloured by status: colorPrimary for
     * AWAIT_MANAGER_APPROVAL, rate_2 for PublicHoliday, green for APPROVED and black_12 for
     * anything else. Comparisons are exact and case-sensitive, so a status such as approved falls
     * to the last branch. Each call launches its own coroutine, so on quick year changes whichever
     * response finishes last sets the indicators.
     */
    private fun getCalendarData(selectedDate: String, isManager: Boolean) {
        val list: ArrayList<EventItem> = ArrayList()

        // The coroutine is cancelled with the activity's lifecycle, so a response that arrives
        // after destruction is dropped.
        lifecycleScope.launch {
            try {

                // The "year" scope together with the year string asks for every record in that
                // year.
                val calendarList: List<GetLeaveCalendarResponse> =
                    viewModel.GetLeaveCalendar("year", selectedDate, isManager)
                for (data in calendarList.indices) {
                    if (calendarList[data].status.equals("AWAIT_MANAGER_APPROVAL")) {
                        val sd: String? = calendarList[data].leaveStartDate
                        val ed: String? = calendarList[data].leaveEndDate
                        var leaveDays: List<Date>? = null
                        if (sd != null && ed != null) {
                            leaveDays = DateTimeUtil.getAllConvertDate(sd, ed)
                        }
                        // If either date is null, leaveDays stays null and the record adds no
                        // events.
                        if (leaveDays != null) for (d in leaveDays.indices) {
                            val date = CalendarDate(leaveDays[d])
                            // Every indicator carries the same label, so the colour is the only
                            // thing that separates the statuses.
                            list.add(EventItem(date, getColorInt(R.color.colorPrimary), "Event #1"))
                        }
                    }else if (calendarList[data].status.equals("PublicHoliday")) {
                        val sd: String? = calendarList[data].leaveStartDate
                        val ed: String? = calendarList[data].leaveEndDate
                        var leaveDays: List<Date>? = null
                        if (sd != null && ed != null) {
                            leaveDays = DateTimeUtil.getAllConvertDate(sd, ed)
                        }
                        if (leaveDays != null) for (d in leaveDays.indices) {
                            val date = CalendarDate(leaveDays[d])
                            list.add(EventItem(date, getColorInt(R.color.rate_2), "Event #1"))
                        }
                    } else if (calendarList[data].status.equals("APPROVED")) {
                        val sd: String? = calendarList[data].leaveStartDate
                        val ed: String? = calendarList[data].leaveEndDate
                        var leaveDays: List<Date>? = null
                        if (sd != null && ed != null) {
                            leaveDays = DateTimeUtil.getAllConvertDate(sd, ed)
                        }

                        if (leaveDays != null) for (d in leaveDays.indices) {
                            val date = CalendarDate(leaveDays[d])
                            list.add(EventItem(date, getColorInt(R.color.green), "Event #1"))
                        }
                    }else {
                        val sd: String? = calendarList[data].leaveStartDate
                        val ed: String? = calendarList[data].leaveEndDate
                        var leaveDays: List<Date>? = null
                        if (sd != null && ed != null) {
                            leaveDays = DateTimeUtil.getAllConvertDate(sd, ed)
                        }

                        if (leaveDays != null) for (d in leaveDays.indices) {
                            val date = CalendarDate(leaveDays[d])
                            list.add(EventItem(date, getColorInt(R.color.black_12), "Event #1"))
                        }
                    }
                }
                // Set once with the whole list after the loop, and only when the fetch and the
                // loop finish without an exception.
                binding.calNew.setDatesIndicators(list)
            } catch (e: ApiException) {
                Constant.hideLoading()
                e.message?.let {
                    DialogAlert().showDialog(this@CalendarViewLeaveActivity, it)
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


}
