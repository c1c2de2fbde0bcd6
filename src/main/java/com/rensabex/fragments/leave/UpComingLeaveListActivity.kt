/*
 * Shows the user's upcoming leave records grouped by status, and opens an editor when a record is
 * tapped. onCreate binds the layout, builds the LeaveViewModel from the injected factory,
 * registers a connectivity receiver and fills the header. onResume reloads the records through the
 * view model each time the screen comes back, so edits made elsewhere appear. The records are
 * regrouped into an insertion-ordered map keyed by status and handed to UpComingLeaveMainAdapter.
 * When the edit screen returns result code 103, a snackbar shows the text it sent back.
 */
package com.rensabex.fragments.leave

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
import com.rensabex.databinding.ActivityUpComingLeaveListBinding
import com.rensabex.fragments.leave.adapter.UpComingLeaveMainAdapter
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

class UpComingLeaveListActivity : BaseActivity(), OnRecyclerItemClickListener<GetAllLeaveRecordResponse> {

    private val di: DI by lazy { SignifyApp.getInstance().di }
    private val factory: LeaveModelFactory by di.instance()
    private lateinit var binding: ActivityUpComingLeaveListBinding
    private lateinit var viewModel: LeaveViewModel
    private var leaveAllRecord = ArrayList<GetAllLeaveRecordResponse>()
    var balanceStatus: String = ""
    private lateinit var connectionChangeReceiver: BroadcastReceiver
    var adapter: UpComingLeaveMainAdapter? = null
    /**
     * Only result code 103 with a non-null "LEAVE_UPCOMING_BALANCE" extra shows a snackbar. The
     * snackbar is red when "LEAVE_UPCOMING_BALANCE_CANCEL" is true and green otherwise. A missing
     * cancel flag counts as false.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 103) {
            val data = it.data
            if (data != null) {
                val amtSpent = data.getStringExtra("LEAVE_UPCOMING_BALANCE")
                val isCancel = data.getBooleanExtra("LEAVE_UPCOMING_BALANCE_CANCEL", false)
                if (amtSpent != null) {
                    if (isCancel) {
                        showSuccessLeaveSnackBar(amtSpent, true, getColor(R.color.banner_status_red), true)
                    } else {
                        showSuccessLeaveSnackBar(amtSpent, true, getColor(R.color.green), true)
                    }
                }
            }
        }
    }

    /**
     * The loading indicator is shown before the call and hidden on the success path and in every
     * catch branch. An ApiException with a message shows a dialog. No-internet, connect and socket
     * errors only hide the loader and leave the current views as they are.
     */
    private fun getAllLeaveRecord(){
        lifecycleScope.launch {
            try {
                Constant.showNewLoading(this@UpComingLeaveListActivity)
                val body = viewModel.GetAllLeaveRecords(false, false)
                if (body.isNotEmpty()) {
                    binding.llNoLeaveData.visibility = View.GONE
                    binding.llLeaveData.visibility = View.VISIBLE
                    // The fetched list is kept in leaveAllRecord so getDummyData can group it on
                    // the next line.
                    leaveAllRecord = body as ArrayList<GetAllLeaveRecordResponse>
                    // A fresh adapter is built on every successful load, so each onResume replaces
                    // the whole list shown.
                    adapter = UpComingLeaveMainAdapter(this@UpComingLeaveListActivity)
                    adapter!!.setItemList(getDummyData())
                    binding.rvUpcomingList.adapter = adapter
                } else {
                    binding.llNoLeaveData.visibility = View.VISIBLE
                    binding.llLeaveData.visibility = View.GONE
                }
                Constant.newHideLoading()
            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let {
                    DialogAlert().showDialog(this@UpComingLeaveListActivity, it)
                }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
    }

    /**
     * Groups records by status, with keys in the order each status first appears. For example,
     * statuses Pending, Approved, Pending give Pending with two items, then Approved with one.
     * Each entry is a new GetAllLeaveRecordResponse built from the same field values.
     */
    private fun getDummyData(): MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> {
        val map: MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> = LinkedHashMap()
        for (i in 0 until leaveAllRecord.size) {
            var list = map[leaveAllRecord[i].status]
            if (list == null) list = ArrayList()
            list.add(
                GetAllLeaveRecordResponse(
                    leaveAllRecord[i].status,
                    leaveAllRecord[i].comment,
                    leaveAllRecord[i].cancellationReason,
                    leaveAllRecord[i].description,
                    leaveAllRecord[i].endTime,
                    leaveAllRecord[i].processedStatus,
                    leaveAllRecord[i].leaveType,
                    leaveAllRecord[i].employeeNameSurname,
                    leaveAllRecord[i].startTime,
                    leaveAllRecord[i].employeeNumber,
                    leaveAllRecord[i].endDate,
                    leaveAllRecord[i].leaveBookingType,
                    leaveAllRecord[i].startDate,
                    leaveAllRecord[i].summaryDetail,
                    leaveAllRecord[i].leaveRecordID,
                    leaveAllRecord[i].leaveTypeBalance,
                    leaveAllRecord[i].summaryAction,
                    leaveAllRecord[i].documents,
                    leaveAllRecord[i].schemaID,
                    leaveAllRecord[i].employeePhoto
                )
            )
            // For a status already in the map, this writes back the same list that was just
            // appended to.
            map["" + leaveAllRecord[i].status] = list
        }
        return map
    }

    private fun showOfflineSnackBar(){
        val backgroundColor = getColor(R.color.task_datedue)
        showSuccessLeaveOfflineSnackBar(this.getString(R.string.leave_offline), this, backgroundColor)
    }

    private fun initView(){
        // The balance shown comes from the stored totalLeaveUpComing preference, not from the
        // fetched records.
        balanceStatus = "${PreferenceHelper.getInstance()?.totalLeaveUpComing}"
        binding.ctAnnualBalance.text = balanceStatus
        binding.tvToolbarTitle.text = this.getString(R.string.leave)
        binding.ivClose.setOnClickListener { finish() }
        // primaryColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or this
        // throws. A null instance or color also throws through the !! operators.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpComingLeaveListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is created here, before onResume's load, which depends on it.
        viewModel = ViewModelProvider(this, factory)[LeaveViewModel::class.java]
        // The receiver reruns initView on reconnect, so the header picks up any preference values
        // that changed while offline.
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Offline shows the offline snackbar; online re-runs initView to refresh the
                // balance and toolbar.
                if (!isOnline(context)) {
                    showOfflineSnackBar()
                } else {
                    initView()
                }
            }
        }
        registerNetworkBroadcast(connectionChangeReceiver)
        initView()

        // Back navigation simply finishes the activity, the same as the close icon.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun onResume() {
        // Records load before super.onResume, and again on every return from the edit screen.
        getAllLeaveRecord()
        super.onResume()
    }

    /**
     * Passes the record's id and status to the edit screen. Launching through resultLauncher
     * routes its result to the callback above.
     */
    override fun onItemClick(view: View?, position: Int, obj: GetAllLeaveRecordResponse) {
        val intent = Intent(this, EditUpcomingLeaveActivity::class.java)
        intent.putExtra("LEAVE_ID", obj.leaveRecordID)
        intent.putExtra("LEAVE_STATUS", obj.status)
        resultLauncher.launch(intent)
    }

}
