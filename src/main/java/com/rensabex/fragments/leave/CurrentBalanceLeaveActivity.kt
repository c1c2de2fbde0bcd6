/*
 * Shows the user's leave balance summary. onCreate inflates the binding, builds a LeaveViewModel
 * from the DI-provided factory, registers a connectivity receiver and calls initView. initView
 * starts getSummaryBalance, which loads rows on lifecycleScope behind a loading indicator and
 * either fills a fresh CurrentLeaveAdapter and writes the total or shows the empty-state layout on
 * API or no-internet errors. The receiver shows an offline snackbar or reruns initView, so each
 * reconnect triggers another fetch. The header text opens an info dialog, and the two arrow
 * containers swap visibility with each other.
 */
package com.rensabex.fragments.leave

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.databinding.ActivityCurrrentBalanceLeaveBinding
import com.rensabex.fragments.leave.adapter.CurrentLeaveAdapter
import com.rensabex.fragments.leave.listener.OnRecyclerItemClickListener
import com.rensabex.model.Leave.Response.GetLeaveBalanceSummaryResponse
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

class CurrentBalanceLeaveActivity : BaseActivity(),
    OnRecyclerItemClickListener<GetLeaveBalanceSummaryResponse> {

//region VARIABLES
    ///Call APP DI
    private val di: DI by lazy {
        SignifyApp.getInstance().di
    }

    /**
     * Resolved from the app DI container through a delegate and first read when the ViewModel is
     * created in onCreate.
     */
    private val factory by di.instance<LeaveModelFactory>()

    private lateinit var binding: ActivityCurrrentBalanceLeaveBinding
    private lateinit var viewModel: LeaveViewModel
    private lateinit var connectionChangeReceiver: BroadcastReceiver

    /**
     * Stays null until a load returns rows; each such load replaces it with a new instance.
     */
    var adapter: CurrentLeaveAdapter? = null
    /**
     * Reassigned on every getDialog call; the close button dismisses whichever dialog was stored
     * last.
     */
    lateinit var infoDialog: MaterialDialog
//endregion

//region ONCREATE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrrentBalanceLeaveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //region INITALIZE VIEWMODEL
        viewModel = ViewModelProvider(this, factory)[LeaveViewModel::class.java]
        //endregion

        //region CONNECTION INFO/NO INTERNET CONDITION
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isOnline(context)) {
                    this@CurrentBalanceLeaveActivity.showLeaveOfflineSnackBar()
                } else {
                    // On reconnect initView reloads the balance, which replaces the adapter and
                    // reapplies the toolbar colours and click listeners.
                    initView()
                }
            }
        }
        registerNetworkBroadcast(connectionChangeReceiver)
        //endregion

        initView()

        // Back press only finishes the activity, the same as the close icon in the toolbar.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
    //endregion

//region OTHER METHDOS

    private fun getDialog() {
        // A new dialog with a scrollable custom layout is built and shown on every header tap.
        infoDialog = MaterialDialog(this).apply {
            title(text ="Available Balance")
            customView(
                R.layout.dialog_current_leave_info, scrollable = true,
                horizontalPadding = true
            )
            negativeButton(R.string.close, click = {
                infoDialog.dismiss()
            })
            show()
        }
        // The negative button is looked up only after show(), and its text colour is then set to
        // black.
        val button = infoDialog.getActionButton(WhichButton.NEGATIVE)
        button?.setTextColor(getColor(R.color.black))
    }

    private fun showLeaveOfflineSnackBar() {
        val color: Int = getColor(R.color.task_datedue)
        this@CurrentBalanceLeaveActivity.showSuccessLeaveOfflineSnackBar(
            getString(R.string.leave_offline),
            this,
            color
        )
    }


    /**
     * The lint check is suppressed for String.format without a Locale, so the total uses the
     * default locale and may show a comma as the decimal separator.
     */
    @SuppressLint("DefaultLocale")
    private fun getSummaryBalance() {
        // The indicator is shown before the coroutine starts; the success path and each caught
        // exception below hide it again.
        Constant.showNewLoading(this@CurrentBalanceLeaveActivity)
        lifecycleScope.launch {

            try {
                val res = viewModel.GetLeaveBalanceSummary()
                Constant.newHideLoading()

                // An empty result leaves the layouts, the adapter and the total as they were.
                if (res.isNotEmpty()) {

                    binding.clmain.visibility = View.VISIBLE
                    binding.llNoLeaveData.visibility = View.GONE
                    // A new adapter is built on each load, so a reload replaces the list rather
                    // than appending to it.
                    adapter = CurrentLeaveAdapter(this@CurrentBalanceLeaveActivity)
                    binding.rvListCurrentBalance.adapter = adapter
                    adapter!!.setItemList(res)

                    var itotabBal = 0.0
                    for (item in res) {
                        item.leaveTypeBalance?.let { itotabBal += it }
                    }
                    // Sums leaveTypeBalance across all rows and shows it with two decimals, e.g.
                    // 1.5 + 2.25 + 10.0 gives "13.75". A null balance in any row is skipped.
                    binding.tvLeaveAvailablity.text = String.format("%.2f", itotabBal)
                }
            } catch (ex: ApiException) {
                // API and no-internet failures switch from the main content to the no-data layout.
                Constant.newHideLoading()
                binding.clmain.visibility = View.GONE
                binding.llNoLeaveData.visibility = View.VISIBLE

            } catch (ex: NoInternetException) {
                Constant.newHideLoading()
                binding.clmain.visibility = View.GONE
                binding.llNoLeaveData.visibility = View.VISIBLE


            } catch (ce: ConnectException) {
                // Connection and socket failures only hide the loader and keep whatever layout is
                // already visible.
                Constant.newHideLoading()
            } catch (ex: SocketException) {
                Constant.newHideLoading()
            }
        }
    }
//endregion

//region OTHER FUNCTIONS

    private fun initView() {
        getSummaryBalance()
        binding.tvToolbarTitle.text = getString(R.string.leave)
        // primaryColor must be non-null and in a form Color.parseColor accepts, such as "#1E88E5";
        // otherwise this line throws.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        binding.ivClose.setOnClickListener { finish() }
        binding.ivLabelBg.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

        // The open and close arrow containers are mutually exclusive, and each tap shows the other
        // one.
        binding.clOpenArrow.setOnClickListener {
            binding.clOpenArrow.visibility = View.GONE
            binding.clCloseArrow.visibility = View.VISIBLE
        }
        binding.clCloseArrow.setOnClickListener {
            binding.clOpenArrow.visibility = View.VISIBLE
            binding.clCloseArrow.visibility = View.GONE
        }
        // Tapping the header opens the available-balance info dialog.
        binding.tvHeaderCurrentBalance.setOnClickListener {
            getDialog()
        }
    }
//endregion

    override fun onItemClick(view: View?, position: Int, obj: GetLeaveBalanceSummaryResponse) {
    }
}
