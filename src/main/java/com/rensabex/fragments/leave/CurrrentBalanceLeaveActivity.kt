/*
 * Shows the user's leave balances. onCreate binds the layout, builds a LeaveViewModel from the
 * injected factory, registers a connectivity receiver and calls initView. initView starts
 * getSummaryBalance, which shows a loader and awaits the view model's summary in lifecycleScope.
 * It then fills the list and a total, or swaps in the no-data panel when an ApiException or
 * NoInternetException is thrown. Each time the receiver reports the device back online, initView
 * runs again, so the data is fetched anew and every click listener is set again.
 */
package com.rensabex.fragments.leave

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.databinding.ActivityCurrrentBalanceLeaveBinding
import com.rensabex.fragments.Leave.Adapter.CurrentLeaveAdapter
import com.rensabex.fragments.Leave.Listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetLeaveBalanceSummaryResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel

import java.net.ConnectException
import java.net.SocketException

import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class CurrrentBalanceLeaveActivity : BaseActivity(), KodeinAware,
    OnRecyclerItemClickListener<GetLeaveBalanceSummaryResponse> {

    override val kodein by kodein()
    /**
     * Resolved from the kodein container above on first access, which happens in onCreate.
     */
    private val factory: LeaveModelFactory by instance()
    private lateinit var viewModel: LeaveViewModel
    /**
     * Reassigned each time getDialog runs; the close button dismisses whichever dialog was built
     * last.
     */
    lateinit var infoDialog: MaterialDialog
    /**
     * Replaced by a new adapter on each load that returns a non-empty list.
     */
    var adapter: CurrentLeaveAdapter? = null
    private lateinit var binding: ActivityCurrrentBalanceLeaveBinding
    private lateinit var connectionChangeReceiver: BroadcastReceiver

    /**
     * Builds and shows a new dialog on every header tap, with the custom layout wrapped in a
     * scroll view.
     */
    private fun getDialog() {
        infoDialog = MaterialDialog.Builder(this)
            .customView(R.layout.dialog_current_leave_info, true)
            .title("Available Balance")
            .negativeText(R.string.close)
            .negativeColor(ContextCompat.getColor(this, R.color.black))
            .onNegative { dialog: MaterialDialog, which: DialogAction -> infoDialog.dismiss() }
            .show()
    }

    /**
     * isOnline is passed through to the helper, which is given the same leave_offline text and
     * colour in both connection states.
     */
    private fun getSnackbar(isOnline: Boolean) {
        showSuccessLeaveOfflineSnackBar(
            getString(R.string.leave_offline),
            this,
            ContextCompat.getColor(this, R.color.task_datedue),
            isOnline
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrrentBalanceLeaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this, factory).get(LeaveViewModel::class.java)
        // Runs for each connectivity broadcast; only the online branch reloads the data, by
        // rerunning initView.
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isOnline(context)) {
                    getSnackbar(false)
                } else {
                    getSnackbar(true)
                    initView()
                }
            }
        }
        registerNetworkBroadcast(connectionChangeReceiver)
        initView()
    }

    private fun initView() {
        getSummaryBalance()
        binding.tvToolbarTitle.text = getString(R.string.leave)
        // Needs a PreferenceHelper instance and a primaryColor that Color.parseColor accepts, such
        // as a #RRGGBB string; otherwise this line throws.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
        binding.ivClose.setOnClickListener { finish() }
        binding.ivLabelBg.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
        // The two arrow containers act as a toggle: tapping either one hides it and shows the
        // other.
        binding.clOpenArrow.setOnClickListener {  binding.clOpenArrow.visibility = View.GONE
            binding.clCloseArrow.visibility = View.VISIBLE}
        binding.clCloseArrow.setOnClickListener { binding.clOpenArrow.visibility = View.VISIBLE
            binding.clCloseArrow.visibility = View.GONE}
        binding.tvHeaderCurrentBalance.setOnClickListener { getDialog() }

    }

    /**
     * Item taps are ignored; the listener interface requires this method.
     */
    override fun onItemClick(view: View?, position: Int, obj: GetLeaveBalanceSummaryResponse) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun getSummaryBalance() {
        // The loader is shown before the coroutine starts and is hidden by each branch below that
        // calls Constant.newHideLoading.
        Constant.showNewLoading(this)
        lifecycleScope.launch {
            try {
                val model = viewModel.GetLeaveBalanceSummary()
                model?.let {
                    Constant.newHideLoading()
                    // An empty list leaves the panels, adapter and total as they were.
                    if (it.isNullOrEmpty().not()) {
                        binding.clmain.visibility = View.VISIBLE
                        binding.llNoLeaveData.visibility = View.GONE
                        adapter = CurrentLeaveAdapter(this@CurrrentBalanceLeaveActivity)
                        binding.rvListCurrentBalance.adapter = adapter
                        adapter!!.setItemList(it)
                        // Sums LeaveTypeBalance over every row; a null balance in any row counts
                        // as zero.
                        var totalLeaveCount: Double = 0.0
                        for (i in it) {
                            totalLeaveCount += i.LeaveTypeBalance ?: 0.0
                        }
                        // For example, balances 2.5, null and 1.25 sum to 3.75 and show as "3.75",
                        // while a total of 1.0/3 shows as "0.33". The format uses the default
                        // locale, so the decimal separator may be a comma.
                        binding.tvLeaveAvailablity.setText(String.format("%.2f", totalLeaveCount))
                    }
                }
            } catch (e: ApiException) {
                // API failures and missing internet both hide the list and show the no-data panel.
                Constant.newHideLoading()
                binding.clmain.visibility = View.GONE
                binding.llNoLeaveData.visibility = View.VISIBLE
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                binding.clmain.visibility = View.GONE
                binding.llNoLeaveData.visibility = View.VISIBLE
            } catch (e: ConnectException) {
                // Connection and socket errors only hide the loader and leave the visible panels
                // unchanged; a later reconnect broadcast runs the load again.
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
    }

}
