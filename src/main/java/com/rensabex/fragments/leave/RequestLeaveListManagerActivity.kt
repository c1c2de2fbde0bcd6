/*
 * Shows a manager's leave requests as a list grouped by status, reloading them in onCreate, in
 * onResume and whenever the connectivity receiver finds the device online. getAllLeaveRecord
 * fetches through LeaveViewModel inside lifecycleScope, covers the fetch with a loading overlay,
 * then shows either the grouped list or the empty view. Tapping a row opens
 * EditManagerLeaveActivity through resultLauncher, and a result code of 105 from that screen
 * produces a coloured snackbar. The "awaiting" intent extra is kept in statusLeave and handed to
 * the adapter after each non-empty load.
 */
package com.rensabex.fragments.leave

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityRequestManagerLeaveListBinding
import com.rensabex.fragments.leave.adapter.RequestManagerLeaveMainAdapter
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance
import java.net.ConnectException
import java.net.SocketException

class RequestLeaveListManagerActivity: BaseActivity(),
    OnRecyclerItemClickListener<GetAllLeaveRecordResponse> {

    /**
     * Resolved lazily from the app singleton, so factory is first looked up when onCreate builds
     * the view model.
     */
    private val di by lazy { SignifyApp.getInstance().di }
    private val factory: LeaveModelFactory by di.instance()
    private lateinit var viewModel: LeaveViewModel
    private lateinit var binding: ActivityRequestManagerLeaveListBinding
    /**
     * Replaced only by a non-empty response; an empty response leaves the previous records in
     * place.
     */
    private var leaveAllRecord: ArrayList<GetAllLeaveRecordResponse> = ArrayList()
    var statusLeave = ""
    private lateinit var connectionChangeReceiver: BroadcastReceiver

    var adapter: RequestManagerLeaveMainAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRequestManagerLeaveListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, factory).get(LeaveViewModel::class.java)

        // When online, runs the whole initView again, which builds a fresh adapter and refetches;
        // when offline, only shows the offline snackbar.
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when {
                    isOnline(context) -> {
                        initView()

                    }
                    else -> {
                        getSnackBar()
                    }
                }
            }
        }

        registerNetworkBroadcast(connectionChangeReceiver)

        initView()

        // Back navigation always closes this screen rather than deferring to any other handler.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        if(intent != null)
        {
            // The string template turns a missing extra into the text "null", so statusLeave holds
            // some text after every initView call.
            statusLeave = "${intent.getStringExtra("awaiting")}"
        }

        // A new adapter is created on every initView call; it is attached to the RecyclerView only
        // after a non-empty fetch.
        adapter = RequestManagerLeaveMainAdapter(this)

        getAllLeaveRecord()

        binding.tvToolbarTitle.text = getString(R.string.leave)
        binding.ivClose.setOnClickListener {
            finish()
        }

        // Both !! operators throw if preferences or the colour are absent, and Color.parseColor
        // throws IllegalArgumentException unless the text is a colour form it accepts, such as
        // "#RRGGBB".
        val isToolbarVisible = PreferenceHelper.getInstance()!!.primaryColor!!
        binding.toolbar.setBackgroundColor(Color.parseColor(isToolbarVisible))

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Because onCreate already fetched through initView, a first start loads the list twice;
        // returning from the edit screen also refreshes it here.
        getAllLeaveRecord()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getAllLeaveRecord(){
        // The coroutine is cancelled with the activity's lifecycle, so no UI update runs after
        // destruction.
        lifecycleScope.launch {
            try {

                // The overlay is shown first, and each branch and each caught exception below
                // hides it.
                Constant.showNewLoading(this@RequestLeaveListManagerActivity)
                val resultResponse = viewModel.GetAllLeaveRecords(false, true)
                if (resultResponse.isNotEmpty()) {

                    Constant.newHideLoading()
                    binding.llNoLeaveData.visibility = View.GONE
                    binding.rvRequestList.visibility = View.VISIBLE
                    leaveAllRecord = resultResponse as ArrayList<GetAllLeaveRecordResponse>
                    // The adapter receives the status-grouped map, not the flat list.
                    adapter?.setItemList(getDummyData())

                    if(statusLeave.isNotEmpty())
                    {
                        // Only a non-empty status filter is passed on to the adapter.
                        adapter?.getString(statusLeave)
                    }

                    binding.rvRequestList.adapter = adapter
                }
                else
                {
                    Constant.newHideLoading()
                    binding.llNoLeaveData.visibility = View.VISIBLE
                    binding.rvRequestList.visibility = View.GONE
                }

            } catch (e: ApiException) {
                Constant.newHideLoading()
                // Only API errors reach the user as a dialog; connection errors just hide the
                // overlay and leave retrying to the connectivity receiver.
                e.message?.let { message -> DialogAlert().showDialog(this@RequestLeaveListManagerActivity, message) }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException){
                Constant.newHideLoading()
            }
        }
    }

    // Groups copies of the records by their status, keeping first-seen order.
    private fun getDummyData(): MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> {

        // mutableMapOf yields a LinkedHashMap; for statuses A, B, A the result is {A: [r0, r2], B:
        // [r1]}.
        val list = mutableMapOf<String, ArrayList<GetAllLeaveRecordResponse>>()

        for (i in 0 until leaveAllRecord.size)
        {
            val arrayData: ArrayList<GetAllLeaveRecordResponse> = list[leaveAllRecord[i].status] ?: ArrayList()
            arrayData.add(GetAllLeaveRecordResponse(leaveAllRecord[i].status, leaveAllRecord[i].comment, leaveAllRecord[i].cancellationReason,
                leaveAllRecord[i].description, leaveAllRecord[i].endTime, leaveAllRecord[i].processedStatus, leaveAllRecord[i].leaveType,
                leaveAllRecord[i].employeeNameSurname, leaveAllRecord[i].startTime, leaveAllRecord[i].employeeNumber, leaveAllRecord[i].endDate,
                leaveAllRecord[i].leaveBookingType, leaveAllRecord[i].startDate, leaveAllRecord[i].summaryDetail, leaveAllRecord[i].leaveRecordID,
                leaveAllRecord[i].leaveTypeBalance, leaveAllRecord[i].summaryAction, leaveAllRecord[i].documents, leaveAllRecord[i].schemaID,
                leaveAllRecord[i].employeePhoto))
            // Storing is needed for the first record of a status, whose list was newly created
            // above; later records store the same list again.
            list["${leaveAllRecord[i].status}"] = arrayData
        }

        return list
    }

    /**
     * The edit screen receives the record id, status and booking type, and its outcome comes back
     * through resultLauncher.
     */
    override fun onItemClick(view: View?, position: Int, obj: GetAllLeaveRecordResponse) {
        val intent = Intent(this, EditManagerLeaveActivity::class.java)
        intent.putExtra("LEAVE_ID", obj.leaveRecordID)
        intent.putExtra("LEAVE_STATUS", obj.status)
        intent.putExtra("LeaveBookingType", obj.leaveBookingType)
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts. Only result code 105 is handled and every other code is ignored.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 105) {
            val data = result.data
            data?.let {
                val balance = it.getStringExtra("LEAVE_UPCOMING_BALANCE")
                // The key, spaces included, must match the one the edit screen writes.
                val awaitingEmployee = it.getBooleanExtra("AWAITING EMPLOYEE RESPONSE", false)

                // Without a balance extra no snackbar appears. A green snackbar shows the balance
                // text, while a red one shows the decline message when an employee response is
                // awaited.
                balance?.let { bal ->
                    if(!awaitingEmployee) {
                        val color = getColor(R.color.green)
                        showSuccessLeaveSnackBar(bal, true, color, true)
                    }
                    else {
                        val color = getColor(R.color.banner_status_red)
                        showSuccessLeaveSnackBar(getString(R.string.leave_request_decline), true, color, true)
                    }
                }
            }
        }
    }

    /**
     * Called by the connectivity receiver whenever the device is reported offline.
     */
    private fun getSnackBar()
    {
        val color = getColor(R.color.task_datedue)
        showSuccessLeaveOfflineSnackBar(getString(R.string.leave_offline), this, color)
    }
}
