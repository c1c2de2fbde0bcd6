/*
 * Loads leave records through LeaveViewModel, groups them by status and shows them in a
 * RecyclerView through RequestManagerLeaveMainAdapter, or shows an empty-state layout when none
 * come back. Tapping a record opens EditManagerLeaveActivity through resultLauncher, and the
 * result code and extras returned from it choose the text and colour of a snackbar. A network
 * broadcast receiver shows an offline banner when connectivity drops and reruns initView, which
 * rebuilds the adapter and reloads, when it returns. onCreate must assign binding and viewModel
 * before the first initView, because the loading coroutine uses both.
 */
package com.rensabex.fragments.leave

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityUpcomingManagerLeaveListBinding
import com.rensabex.fragments.leave.adapter.RequestManagerLeaveMainAdapter
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel
import java.net.ConnectException
import java.net.SocketException
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance

class UpComingManagerLeaveListActivity : BaseActivity(), OnRecyclerItemClickListener<GetAllLeaveRecordResponse> {
    /**
     * A new adapter is created on every initView call, and getAllLeaveRecord dereferences it with
     * !!, so it relies on initView having assigned it before the load finishes.
     */
    var adapter: RequestManagerLeaveMainAdapter? = null
    private val di: DI by lazy { SignifyApp.instance.di }
    private val factory: LeaveModelFactory by di.instance()
    private lateinit var connectionChangeReceiver: BroadcastReceiver
    private lateinit var binding: ActivityUpcomingManagerLeaveListBinding
    /**
     * Holds the most recently fetched records; getAllLeaveRecord replaces it and getDummyData
     * reads it.
     */
    private var leaveAllRecord : ArrayList<GetAllLeaveRecordResponse> = ArrayList()
    private lateinit var viewModel: LeaveViewModel
    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 101) {

            val data: Intent? = result.data
            if (data != null) {
                val registrationNumber: String? = data.getStringExtra("LEAVE_UPCOMING_BALANCE")
                val registrationNumberDeclined: String? = data.getStringExtra("LEAVE_UPCOMING_BALANCE_DECLINED")
                // For code 101 with the balance extra present: cancel false gives a green snackbar
                // with the balance text; cancel true plus a declined extra equal to the literal
                // "LEAVE_UPCOMING_BALANCE_DECLINED" gives a red snackbar with the declined text;
                // any other cancel true case gives a red snackbar with the balance text.
                val isNew: Boolean = data.getBooleanExtra("LEAVE_UPCOMING_BALANCE_CANCEL",false)
                if (registrationNumber != null) {
                    if(!isNew){
                        showSuccessLeaveSnackBar(
                            registrationNumber,
                            true,
                            this.getColor(R.color.green), true
                        )
                    }
                    else if(registrationNumberDeclined == "LEAVE_UPCOMING_BALANCE_DECLINED") {
                        showSuccessLeaveSnackBar(
                            registrationNumberDeclined,
                            true,
                            this.getColor(R.color.banner_status_red), true
                        )
                    }
                    else{
                        showSuccessLeaveSnackBar(
                            registrationNumber,
                            true,
                            this.getColor(R.color.banner_status_red), true
                        )
                    }
                }
            }
        }
        else if (result.resultCode == 102) {

            // Code 102 follows the same green and red rule as 101 but has no declined case; a
            // missing balance extra shows nothing.
            val data: Intent? = result.data
            if (data != null) {
                val registrationNumber: String? = data.getStringExtra("LEAVE_UPCOMING_BALANCE")
                val isNew: Boolean = data.getBooleanExtra("LEAVE_UPCOMING_BALANCE_CANCEL",false)
                if (registrationNumber != null) {
                    if(!isNew){
                        showSuccessLeaveSnackBar(
                            registrationNumber,
                            true,
                            this.getColor(R.color.green), true
                        )
                    }
                    else {
                        showSuccessLeaveSnackBar(
                            registrationNumber,
                            true,
                            this.getColor(R.color.banner_status_red), true
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on lifecycleScope, so the request is cancelled with the activity. The loader is shown
     * first and hidden on the non-empty path, the empty path and each of the four caught exception
     * types; only ApiException also shows a dialog, and only when it has a message.
     */
    private fun getAllLeaveRecord() {
        lifecycleScope.launch {
            try {
                Constant.showNewLoading(this@UpComingManagerLeaveListActivity)
                val getAllRecords = viewModel.GetAllLeaveRecords(true,true)
                if(getAllRecords.isNotEmpty()){
                    Constant.newHideLoading()
                    binding.llNoLeaveData.visibility = View.GONE
                    binding.rvUpcomingManagerList.visibility = View.VISIBLE
                    // The cast succeeds only when the view model returns an ArrayList instance.
                    leaveAllRecord = getAllRecords as ArrayList<GetAllLeaveRecordResponse>
                    // The adapter receives the status-grouped map and is then attached to the
                    // RecyclerView again.
                    adapter!!.setItemList(getDummyData())
                    binding.rvUpcomingManagerList.adapter = adapter
                }
                else{
                    Constant.newHideLoading()
                    binding.llNoLeaveData.visibility = View.VISIBLE
                    binding.rvUpcomingManagerList.visibility = View.GONE
                }
            } catch (ex: ApiException) {
                Constant.newHideLoading()
                ex.message?.let {
                    DialogAlert().showDialog(this@UpComingManagerLeaveListActivity, it)
                }
            } catch (ex: NoInternetException) {
                Constant.newHideLoading()
            } catch (ex: ConnectException) {
                Constant.newHideLoading()
            } catch (ex: SocketException) {
                Constant.newHideLoading()
            }
        }
    }

    // Groups copies of the leave records by their status
    private fun getDummyData(): MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> {

        // Keyed by status in first-seen order, since mutableMapOf keeps insertion order. For
        // example, records with statuses A, B, A give A mapped to two records and B to one.
        val studentResult: MutableMap<String, ArrayList<GetAllLeaveRecordResponse>> =
            mutableMapOf()

        for (i in 0 until  leaveAllRecord.size) {

            var currentScore =
                studentResult[leaveAllRecord.get(i).status]

            if (currentScore == null) {
                currentScore = ArrayList()
            }

            // Each record is rebuilt field by field into a new instance, so the lists in the map
            // hold new objects rather than the ones in leaveAllRecord.
            currentScore.add(
                GetAllLeaveRecordResponse(leaveAllRecord.get(i).status,leaveAllRecord.get(i).comment, leaveAllRecord.get(i).cancellationReason, leaveAllRecord.get(i).description, leaveAllRecord.get(i).endTime, leaveAllRecord.get(i).processedStatus, leaveAllRecord.get(i).leaveType, leaveAllRecord.get(i).employeeNameSurname, leaveAllRecord.get(i).startTime, leaveAllRecord.get(i).employeeNumber, leaveAllRecord.get(i).endDate, leaveAllRecord.get(i).leaveBookingType, leaveAllRecord.get(i).startDate, leaveAllRecord.get(i).summaryDetail, leaveAllRecord.get(i).leaveRecordID, leaveAllRecord.get(i).leaveTypeBalance, leaveAllRecord.get(i).summaryAction, leaveAllRecord.get(i).documents, leaveAllRecord.get(i).schemaID,leaveAllRecord.get(i).employeePhoto)
            )
            // The list is put back each time, which stores a newly created list the first time a
            // status is seen and rewrites the same list afterwards.
            studentResult.put(leaveAllRecord.get(i).status.toString(), currentScore)
        }
        return studentResult

    }

    private fun showOfflineLeaveSnackBar() {
        val color = this.getColor(R.color.task_datedue)
        // Uses the task-due colour to tell the offline banner apart from the green and red result
        // snackbars.
        showSuccessLeaveOfflineSnackBar(getString(R.string.leave_offline), this, color)
    }

    private fun initView() {
        adapter = RequestManagerLeaveMainAdapter(this)
        getAllLeaveRecord()
        if(intent != null){
            val requestFragmentName = intent.getStringExtra("LEAVE_UPCOMING_BALANCE")
            val HeaderFragmentName = intent.getStringExtra("LEAVE_UPCOMING_BALANCE")
            // A green snackbar is shown on open only when the launching intent carries exactly
            // "LEAVE REQUEST APPROVED"; because the receiver also calls initView, it can appear
            // again after a reconnect.
            if (HeaderFragmentName == "LEAVE REQUEST APPROVED") {
                showSuccessLeaveSnackBar(intent.getStringExtra("LEAVE_UPCOMING_BALANCE"),true, this.getColor(
                    R.color.green), true)
            }
        }
        binding.tvToolbarTitle.text = getString(R.string.leave)
        binding.ivClose.setOnClickListener {
            finish()
        }
        // Both !! operators require the preference helper and its primaryColor to be present, and
        // the value must be a string that Color.parseColor accepts, such as "#RRGGBB".
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityUpcomingManagerLeaveListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The factory comes from the Kodein container, so the view model survives configuration
        // changes while its construction stays with the factory.
        viewModel = ViewModelProvider(this, factory).get(LeaveViewModel::class.java)

        connectionChangeReceiver = object : BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                // The offline banner is shown only while offline; going online reloads the list.
                if(!isOnline(context))
                {
                    showOfflineLeaveSnackBar()
                }
                else{
                    initView()
                }
            }

        }
        // The receiver is registered before the first load, so a connectivity broadcast can
        // trigger a second initView and reload.
        registerNetworkBroadcast(connectionChangeReceiver)

        initView()

        // Back press simply closes the screen and returns no result to the caller.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Passes the record's id, status and booking type to the edit screen; the list itself is not
     * reloaded when that screen returns, and only the snackbar in resultLauncher reacts.
     */
    override fun onItemClick(item: View?, pos: Int, obj: GetAllLeaveRecordResponse) {
        val i = Intent(this, EditManagerLeaveActivity::class.java)
        i.putExtra("LEAVE_ID", obj.leaveRecordID)
        i.putExtra("LEAVE_STATUS",obj.status)
        i.putExtra("LeaveBookingType",obj.leaveBookingType)
        resultLauncher.launch(i)
    }
}
