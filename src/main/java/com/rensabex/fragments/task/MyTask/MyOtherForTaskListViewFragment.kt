/*
 * Shows the current user's "other" tasks from the server and falls back to tasks kept in the local
 * database when the device is offline. onViewCreated binds the layout, shows the shared loader and
 * calls getData, which observes the view model's task LiveData and its three error streams. Each
 * successful response refills completeresponse, stores the tasks through the view model, rebuilds
 * the list adapter and attaches a swipe helper. The two date fields write from and to times into
 * Constant and call getData again when the range is valid. The swipe helpers open a delete
 * confirmation and call back into the fragment, and FilterListLoader and AssignToSearch read the
 * fragment's adapters and shared list directly.
 */
package com.rensabex.fragments.task.MyTask

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.fragments.task.MyTask.Adapter.MyOtherTaskListViewFilterAdapter
import com.rensabex.fragments.task.SwipeHelp
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.TaskListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Hilt entry point whose view is inflated from my_task_user_fragment; all view wiring happens in
 * onViewCreated, and the nested helper classes reach back into it through a fragment reference.
 */
@AndroidEntryPoint
class MyOtherForTaskListViewFragment : Fragment(R.layout.my_task_user_fragment) {

    /**
     * Assigned in onViewCreated from the already inflated view, so binding must not be read before
     * that call.
     */
    private lateinit var _binding: com.rensabex.databinding.MyTaskUserFragmentBinding
    val binding get() = _binding
    /**
     * Public so that FilterListLoader and AssignToSearch can call into the same view model
     * instance.
     */
    lateinit var viewModel: TaskListViewModel
    /**
     * Replaced by a new adapter on every successful load, online or offline; the swipe delete
     * buttons read whichever adapter is current at click time.
     */
    var myOtherListViewFilterAdapter: MyOtherTaskListViewFilterAdapter? = null
    var assignToPersonFilterAdapter: AssignToPersonFilterAdapter? = null


    companion object {
        fun newInstance() = MyOtherForTaskListViewFragment()
    }

    /**
     * Task list shared by getData, the adapter data observers and FilterListLoader; its emptiness,
     * not the adapter's contents, decides whether the list or the no-task view is shown.
     */
    var completeresponse: ArrayList<OtherTaskResponse> = ArrayList()

    private var isAscending: Boolean? = null

    // The stored tasks the offline fallback observes; a later fallback replaces it.
    private var offlineTasks: LiveData<*>? = null


    /**
     * Sets up the views, starts the first load and wires the two date pickers and the calendar
     * reset button.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = com.rensabex.databinding.MyTaskUserFragmentBinding.bind(view)
        // Built directly from the application instead of through a ViewModelProvider, so each new
        // view gets its own fresh instance.
        viewModel = TaskListViewModel(requireActivity().application)
        SignifyApp.getInstance().appDatabase().allCoursesDao()

        binding.nsList.visibility = View.GONE

        binding.nsList.visibility = View.GONE
        // Only the "other" task container is shown in this screen.
        binding.nsListOtther.visibility = View.VISIBLE

        isAscending = true

        // Both branches show the loader; only the value posted to generateLoadingObservable
        // differs, false when isAlarmSet reports true and true otherwise.
        if (isAlarmSet(requireContext())) {
            generateLoadingObservable.postValue(false)
            // The shared loader, which the task observers in getData hide once the tasks arrive.
            Constant.showLoading(requireContext())
        } else {
            generateLoadingObservable.postValue(true)
            // The shared loader, which the task observers in getData hide once the tasks arrive.
            Constant.showLoading(requireContext())
        }


        // First load; the date listeners below call getData again whenever the selected range
        // changes.
        getData()

        // etOQuestion2 holds the from date and writes Constant's from time.
        binding.etOQuestion2.setOnClickListener(View.OnClickListener {
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR) // current year
            val mMonth = c.get(Calendar.MONTH) // current month
            val mDay = c.get(Calendar.DAY_OF_MONTH) // current day
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                R.style.MyDatePicker,
                { _, year, monthOfYear, dayOfMonth -> // set day of month , month and year value in the edit text
                    val month = monthOfYear + 1

                    // monthOfYear is zero-based, so month is the calendar month; the branches
                    // zero-pad the day and month below 10, e.g. day 5 and monthOfYear 2 give
                    // "05/03/" followed by the year.
                    if (month < 10 && dayOfMonth < 10) binding!!.etOQuestion2.setText("0" + dayOfMonth + "/0" + month + "/" + year)
                    else if (month < 10) binding.etOQuestion2.setText(dayOfMonth.toString() + "/0" + month + "/" + year)
                    else if (dayOfMonth < 10) binding.etOQuestion2.setText("0" + dayOfMonth + "/" + month + "/" + year)
                    else binding.etOQuestion2.setText(dayOfMonth.toString() + "/" + month + "/" + year)


                    // The text is read back and parsed with the same dd/MM/yyyy pattern, which
                    // gives midnight of that day in the device's time zone.
                    val dateString = binding.etOQuestion2.text.toString()
                    val dateFormat = SimpleDateFormat("dd/MM/yyyy")
                    val date = dateFormat.parse(dateString)

                    // Times are kept in Constant as strings of epoch milliseconds, and "0" stands
                    // for an unset bound.
                    Constant.setFromDateTime(date.time.toString())
                    // Reloads when no to date is set or the to time is later than the new from
                    // time; choosing the same day for both gives equal times and raises the alert
                    // instead.
                    if (Constant.getToDateTime() == "0" || Constant.getToDateTime()!!
                            .toLong() > Constant.getFromDateTime().toString().toLong()
                    ) {
                        getData()
                    } else {
                        Constant.showAlert(
                            "Alert!",
                            "From date must be less than to date",
                            requireContext()
                        )
                    }


                }, mYear, mMonth, mDay
            )
            // Days after today cannot be picked.
            datePickerDialog.datePicker.maxDate = Date().time

            datePickerDialog.show()
        })
        // etOQuestion1 holds the to date and writes Constant's to time, using the same
        // zero-padding as the from field.
        binding.etOQuestion1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val c = Calendar.getInstance()
                val mYear = c[Calendar.YEAR] // current year
                val mMonth = c[Calendar.MONTH] // current month
                val mDay = c[Calendar.DAY_OF_MONTH] // current day
                val datePickerDialog = DatePickerDialog(
                    requireContext(), R.style.MyDatePicker,
                    { view, year, monthOfYear, dayOfMonth ->
                        val month = monthOfYear + 1

                        if (month < 10 && dayOfMonth < 10) binding!!.etOQuestion1.setText("0" + dayOfMonth + "/0" + month + "/" + year)
                        else if (month < 10) binding.etOQuestion1.setText(
                            dayOfMonth.toString() + "/0" + month + "/" + year
                        )
                        else if (dayOfMonth < 10) binding.etOQuestion1.setText("0" + dayOfMonth + "/" + month + "/" + year)
                        else binding.etOQuestion1.setText(dayOfMonth.toString() + "/" + month + "/" + year)


                        val dateString = binding.etOQuestion1.text.toString()
                        val DateFormat = SimpleDateFormat("dd/MM/yyyy")
                        val date = DateFormat.parse(dateString)

                        Constant.setToDateTime(date.time.toString())

                        // With an unset from time of "0", any picked day passes this check; equal
                        // from and to times fail it and show the alert without reloading.
                        if (Constant.getFromDateTime().toString().toLong() < Constant
                                .getToDateTime().toString().toLong()
                        ) {
                            getData()
                        } else {
                            Constant.showAlert(
                                "Alert!",
                                "From date must be less than to date", requireContext()
                            )
                        }
                    }, mYear, mMonth, mDay
                )
                datePickerDialog.datePicker.maxDate = Date().time
                datePickerDialog.show()
            }
        })


        // Resets the range only when both fields hold a date: both stored times return to "0",
        // both fields are cleared and the tasks are reloaded.
        binding.ivOtherCalendar.setOnClickListener {
            if (!binding.etOQuestion1.text.toString()
                    .equals("") && !binding.etOQuestion2.text.toString().equals("")
            ) {
                Constant.setFromDateTime("0")
                Constant.setToDateTime("0")
                binding.etOQuestion1.setText("")
                binding.etOQuestion2.setText("")
                getData()

            }
        }


    }

    /**
     * Registers the error observers and the task observer, then requests the latest tasks. Each
     * call first drops the observers an earlier call left on the view lifecycle owner.
     */
    fun getData() {
        // Runs in the fragment's lifecycle scope; the removals come first so repeated getData
        // calls leave one observer per stream on the view owner.
        lifecycleScope.launch {
            viewModel.netWorkObservable.removeObservers(viewLifecycleOwner)
            viewModel.errorObservable.removeObservers(viewLifecycleOwner)
            viewModel.moretErrorObservable.removeObservers(viewLifecycleOwner)
            // Network failures only show a toast and leave the current list and loader as they
            // are.
            viewModel.netWorkObservable.observe(viewLifecycleOwner, ListOrDialogCallback {
                //NoInternetException
                showToast("You are offline!")

            })
            // API errors hide the loader and swap the list container for the no-task view.
            viewModel.errorObservable.observe(viewLifecycleOwner, ListOrDialogCallback { msg ->
                //ApiException
                Constant.hideLoading()
                binding.rlNoTaskOther.visibility = View.VISIBLE
                binding.nsListOtther.visibility = View.GONE
                println(Log.e("Excpetions", "invokeSuspend: $msg!!")!!)
            })

            // Connection errors only hide the loader and log the exception.
            viewModel.moretErrorObservable.observe(
                viewLifecycleOwner,
                ListOrDialogCallback { exception ->

                    //ConnectException
                    Constant.hideLoading()
                    println(Log.e("Excpetions", "ConnectExceptions: $exception!!")!!)

                })

            // getlatestOtherTask may return null, in which case nothing is observed; otherwise its
            // earlier observers are removed before this one is added.
            viewModel.getlatestOtherTask()?.apply { removeObservers(viewLifecycleOwner) }?.observe(
                viewLifecycleOwner,
                SamObserver(ListOrDialogCallback { response ->
                    if (response?.body() != null) {
                        // A non-null body with no connection takes the offline branch below, which
                        // reads the local database.
                        if (isConnectedToInternetNew(requireContext())) {
                            Constant.hideLoading()
                            Constant.progressBar?.dismiss()
                            requireActivity().runOnUiThread {
                                // Only a successful response with a body rebuilds the list; any
                                // other response goes to the dialog branch.
                                if (response != null && response.isSuccessful && response.body() != null) {
                                    binding?.let {
                                        if (binding.rlNoTaskOther != null) {

                                            binding.rlNoTaskOther.visibility = View.GONE
                                        }

                                        // Cleared and refilled from assignedTask, then reversed,
                                        // so completeresponse holds the tasks in the opposite
                                        // order to the server's list.
                                        completeresponse.clear()
                                        response.body()?.assignedTask?.let {
                                            completeresponse.addAll(
                                                it
                                            )
                                        }
                                        completeresponse.reverse()

                                        // Stores the received tasks through the view model in a
                                        // separate coroutine, so the list is built without waiting
                                        // for the write.
                                        lifecycleScope.launch {
                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                                                viewModel.insertOtherTask(response.body()?.assignedTask)
                                            } else {
                                                viewModel.insertOtherTask(response.body()?.assignedTask)
                                            }
                                        }
                                        if (completeresponse.isEmpty()) {
                                            binding.rvOtherTaskCompletelv.visibility = View.GONE
                                            binding.rlNoTaskOther.visibility = View.VISIBLE
                                        } else {
                                            binding.rvOtherTaskCompletelv.visibility = View.VISIBLE
                                            binding.rlNoTaskOther.visibility = View.GONE
                                        }
                                        // addItemsStatus is applied to the adapter from the
                                        // previous load, if any, before a new adapter replaces it.
                                        myOtherListViewFilterAdapter?.addItemsStatus(completeresponse)
                                        myOtherListViewFilterAdapter = MyOtherTaskListViewFilterAdapter(
                                            requireContext(),
                                            R.layout.list_other_task_layout_details,
                                            MyOtherForTaskListViewFragment.ListClickListener(),
                                            null
                                        )
                                        binding.rvOtherTaskCompletelv.adapter =
                                            myOtherListViewFilterAdapter


                                        // The new adapter gets the body's task list in server
                                        // order, not the reversed completeresponse.
                                        response.body()?.assignedTask?.let {

                                            myOtherListViewFilterAdapter!!.addItemsStatusCompare(
                                                it
                                            )
                                        }

                                        // On every full data change of the new adapter, the list
                                        // or the no-task view is shown again according to
                                        // completeresponse.
                                        val observer: RecyclerView.AdapterDataObserver = object :
                                            RecyclerView.AdapterDataObserver() {
                                            override fun onChanged() {
                                                super.onChanged()

                                                if (this@MyOtherForTaskListViewFragment.completeresponse.isEmpty()) {
                                                    binding.rvOtherTaskCompletelv.visibility = View.GONE
                                                    binding.rlNoTaskOther.visibility = View.VISIBLE
                                                } else {
                                                    binding.rvOtherTaskCompletelv.visibility = View.VISIBLE
                                                    binding.rlNoTaskOther.visibility = View.GONE
                                                }
                                            }

                                        }
                                        myOtherListViewFilterAdapter!!.registerAdapterDataObserver(
                                            observer
                                        )

                                        // A new delete helper is attached to the recycler view on
                                        // each successful response.
                                        val swipeHelp: SwipeHelp =
                                            MyOtherForTaskListViewFragment.FirstSwipeHelp(
                                                this@MyOtherForTaskListViewFragment,
                                                requireContext(), binding.rvOtherTaskCompletelv
                                            )
                                        swipeHelp.attachSwipe()

                                    }
                                } else {
                                    // An unsuccessful response shows its response field in a
                                    // dialog.
                                    binding.rvOtherTaskCompletelv.visibility = View.GONE
                                    binding.rlNoTaskOther.visibility = View.VISIBLE
                                    com.rensabex.customview.dialog.DialogAlert().showDialog(
                                        requireContext(),
                                        response.body()?.response.toString()
                                    )

                                }

                                // Runs after either branch, so on an unsuccessful response the
                                // list is shown again if an earlier load left tasks in
                                // completeresponse.
                                if (this@MyOtherForTaskListViewFragment.completeresponse.isEmpty()) {
                                    binding.rvOtherTaskCompletelv.visibility = View.GONE
                                    binding.rlNoTaskOther.visibility = View.VISIBLE
                                } else {
                                    binding.rvOtherTaskCompletelv.visibility = View.VISIBLE
                                    binding.rlNoTaskOther.visibility = View.GONE
                                }

                            }
                        } else {
                            // Warns that the device is offline, then shows the tasks kept in the
                            // local database.
                            Constant.showAlert(
                                "Alert!",
                                getString(R.string.no_internet_connection),
                                requireContext()
                            )
                            //Check For Local Database
                            if (this@MyOtherForTaskListViewFragment.viewLifecycleOwner != null) {
                                val data = SignifyApp.getInstance().appDatabase().allCoursesDao()
                                    .liveAllOtherTaskComplete()
                                // Only the latest offline LiveData stays observed, so repeated
                                // offline loads do not stack observers on the view owner.
                                offlineTasks?.removeObservers(viewLifecycleOwner)
                                offlineTasks = data
                                data?.observe(viewLifecycleOwner, SamObserver(ListOrDialogCallback { response ->
                                    Constant.hideLoading()
                                    // A null result changes nothing; an empty one shows the
                                    // no-task view.
                                    if (response != null) {
                                        if (response.isNotEmpty()) {
                                            binding.rvOtherTaskCompletelv.visibility = View.VISIBLE
                                            binding.rlNoTaskOther.visibility = View.GONE
                                            binding.nsListOtther.visibility = View.VISIBLE
                                            // completeresponse now refers to the list returned by
                                            // the database instead of being refilled in place.
                                            completeresponse = response as ArrayList<OtherTaskResponse>
                                            myOtherListViewFilterAdapter?.addItemsStatus(
                                                completeresponse
                                            )
                                            // The offline path builds the adapter the same way as
                                            // the online path, using the stored rows in stored
                                            // order.
                                            myOtherListViewFilterAdapter =
                                                MyOtherTaskListViewFilterAdapter(
                                                    requireContext(),
                                                    R.layout.list_other_task_layout_details,
                                                    ListClickListener(), null
                                                )
                                            binding.rvOtherTaskCompletelv.adapter =
                                                myOtherListViewFilterAdapter
                                            myOtherListViewFilterAdapter!!.addItemsStatusCompare(completeresponse)

                                            if (completeresponse.isEmpty()) {
                                                binding.rvOtherTaskCompletelv.visibility = View.GONE
                                                binding.rlNoTaskOther.visibility = View.VISIBLE
                                            } else {
                                                binding.rvOtherTaskCompletelv.visibility = View.VISIBLE
                                                binding.rlNoTaskOther.visibility = View.GONE
                                            }
                                            // Same emptiness check as the online path, run on
                                            // every full data change of the offline adapter.
                                            val observer: RecyclerView.AdapterDataObserver = object :
                                                RecyclerView.AdapterDataObserver() {
                                                override fun onChanged() {
                                                    super.onChanged()

                                                    if (completeresponse.isEmpty()) {
                                                        binding.rvOtherTaskCompletelv.visibility =
                                                            View.GONE
                                                        binding.rlNoTaskOther.visibility = View.VISIBLE
                                                    } else {
                                                        binding.rvOtherTaskCompletelv.visibility =
                                                            View.VISIBLE
                                                        binding.rlNoTaskOther.visibility = View.GONE
                                                    }
                                                }

                                            }
                                            myOtherListViewFilterAdapter!!.registerAdapterDataObserver(
                                                observer
                                            )

                                            // The delete swipe works in offline mode too, through
                                            // the current adapter.
                                            val swipeHelp: SwipeHelp = FirstSwipeHelp(
                                                this@MyOtherForTaskListViewFragment,
                                                requireContext(),
                                                binding.rvOtherTaskCompletelv
                                            )
                                            swipeHelp.attachSwipe()

                                        } else {
                                            binding.rvOtherTaskCompletelv.visibility = View.GONE
                                            binding.rlNoTaskOther.visibility = View.VISIBLE
                                        }

                                    }
                                }))
                            }
                        }
                    } else {
                        // Reached when the response or its body is null.
                        Constant.showAlert(
                            "Alert!",
                            getString(R.string.server_issue),
                            requireContext()
                        )

                    }


                })
            )


        }
    }




    /**
     * Swipe helper that draws one delete button under each swiped row of the task list; the false
     * flag is passed unchanged to SwipeHelp.
     */
    class FirstSwipeHelp(
        private val fragment: MyOtherForTaskListViewFragment,
        context: Context,
        view: RecyclerView
    ) : SwipeHelp(context, view, false) {

        @SuppressLint("ResourceType")
        @SuppressWarnings("ResourceType")
        override fun instantiateUnderlayButton(
            viewHolder: RecyclerView.ViewHolder?, buffer: MutableList<SwipeHelp.UnderlayButton>?
        ) {
            // A null buffer adds no button.
            buffer?.let {
                it.add(
                    SwipeHelp.UnderlayButton(
                        fragment.context!!.resources
                            .getDrawable(R.drawable.ic_baseline_delete, null), 0,
                        FirstSwipeHelp.UnderlayButtonClickListener(fragment)
                    )
                )
            }
        }

        /**
         * Handles a tap on the delete button for the row at pos by asking for confirmation first.
         */
        class UnderlayButtonClickListener(
            private val fragment: MyOtherForTaskListViewFragment
        ) : SwipeHelp.UnderlayButtonClickListener {
            /**
             * right button for delete the particular task with alert
             */
            @SuppressLint("SetTextI18n")
            override fun onClick(pos: Int) {
                // The dialog can be closed only through its two buttons, not by back press or an
                // outside tap.
                val mDialog = MaterialDialog(fragment.context!!)
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .customView(
                        R.layout.ic_delete_task_alert_dialog_layout,
                        scrollable = false,
                        horizontalPadding = true
                    )
                mDialog.show()
                // The delete and cancel labels are looked up in the custom layout after show.
                val view = mDialog.getCustomView()
                val whatEver = view.findViewById<TextView>(R.id.tvDelete)
                val senseTe = view.findViewById<TextView>(R.id.tvCancel)


                // Deletes through the task id the current adapter holds at pos; with no adapter
                // nothing is deleted, but the dialog still closes.
                whatEver.setOnClickListener {
                    fragment.myOtherListViewFilterAdapter?.let { adapter ->
                        fragment.deleteTask(adapter.getTaskIDData(pos), pos)
                    }

                    mDialog.dismiss()
                }

                // Cancel closes the dialog without changing anything.
                senseTe.setOnClickListener { mDialog.dismiss() }
            }


        }
    }


    /**
     * Same delete button and confirmation as FirstSwipeHelp; only the dialog's custom view options
     * differ.
     */
    class SecondSwipeHelp(
        private val fragment: MyOtherForTaskListViewFragment,
        context: Context,
        view: RecyclerView
    ) : SwipeHelp(context, view, false) {
        @SuppressLint("ResourceType")
        @SuppressWarnings("ResourceType")
        override fun instantiateUnderlayButton(
            viewHolder: RecyclerView.ViewHolder?, buffer: MutableList<SwipeHelp.UnderlayButton>?
        ) {
            buffer?.let {
                it.add(
                    SwipeHelp.UnderlayButton(
                        fragment.context!!.resources
                            .getDrawable(R.drawable.ic_baseline_delete, null), 0,
                        SecondSwipeHelp.UnderlayButtonClickListener(fragment)
                    )
                )
            }
        }

        class UnderlayButtonClickListener(
            private val fragment: MyOtherForTaskListViewFragment
        ) : SwipeHelp.UnderlayButtonClickListener {
            /**
             * right button for delete the particular task with alert
             */
            @SuppressLint("SetTextI18n")
            override fun onClick(pos: Int) {
                // This dialog's custom view is scrollable and uses the library's default
                // horizontal padding.
                val mDialog = MaterialDialog(fragment.context!!)
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .customView(
                        R.layout.ic_delete_task_alert_dialog_layout,
                        scrollable = true
                    )
                mDialog.show()
                val view = mDialog.getCustomView()
                val whatEver = view.findViewById<TextView>(R.id.tvDelete)
                val senseTe = view.findViewById<TextView>(R.id.tvCancel)


                whatEver.setOnClickListener {
                    fragment.myOtherListViewFilterAdapter?.let { adapter ->
                        fragment.deleteTask(adapter.getTaskIDData(pos), pos)
                    }

                    mDialog.dismiss()
                }

                senseTe.setOnClickListener { mDialog.dismiss() }
            }




        }
    }


    /**
     * Item click listener for the other task list; clicks are ignored.
     */
    class ListClickListener : BaseRecyclerListener<OtherTaskResponse> {
        /**
         * Taps on a row do nothing.
         */
        override fun onRecyclerItemClick(view: View, current: Int, empty: OtherTaskResponse?) {

        }

        override fun showEmptyDataView(show: Int) {
        }

    }


    /**
     * Listener for assignee rows; both callbacks do nothing.
     */
    class AssignToListener : BaseRecyclerListener<AssignToResponse> {

        override fun onRecyclerItemClick(view: View, current: Int, empty: AssignToResponse?) {

        }

        override fun showEmptyDataView(show: Int) {
        }

    }

    /**
     * Data observer that reacts to no adapter changes.
     */
    class AssignToAdapterObserver : RecyclerView.AdapterDataObserver() {}

    /**
     * Listener for assignee text rows; both callbacks do nothing.
     */
    class AssignToTextListener : BaseRecyclerListener<AssignToResponse> {
        override fun onRecyclerItemClick(view: View, current: Int, empty: AssignToResponse?) {

        }

        override fun showEmptyDataView(show: Int) {
        }

    }


    /**
     * Rebuilds the fragment's task list from the local database using a progress value and an
     * optional colour filter.
     */
    class FilterListLoader(
        private val fragment: MyOtherForTaskListViewFragment,
        private val colorFilter: String?,
        private val getProgress: Int?
    ) {
        /**
         * Suspends for the database queries; each branch ends by handing completeresponse to the
         * current adapter, and the caught network and API exceptions only hide the loader and,
         * where there is a message, show it.
         */
        suspend operator fun invoke() {

            try {
                // The fragment's shared list is emptied first, so only rows from this load remain
                // in it.
                fragment. completeresponse.clear()
                val completeresponse = ArrayList<OtherTaskResponse>()
                var dataa: List<OtherTaskResponse>? = null
                // With a colour filter, rows are queried only when a progress value is given; a
                // filter with no progress leaves dataa null and shows the no-task view.
                if (!colorFilter.isNullOrEmpty()) {
                    if (getProgress != null) {
                        dataa = SignifyApp.getInstance().appDatabase().allCoursesDao()
                            ?.getAllOtherTask(getProgress, colorFilter)
                    }
                } else {
                    // Without a colour filter, the progress query runs when progress is given, and
                    // all stored tasks are also read from the live query below.
                    if (getProgress != null) {
                        dataa = SignifyApp.getInstance().appDatabase().allCoursesDao()
                            ?.getAllOtherTasknoColorwithgivenprogress(getProgress)
                    }

                    val data = SignifyApp.getInstance().appDatabase().allCoursesDao()
                        ?.liveAllOtherTaskComplete()
                    // This observer is tied to the view and removes itself after its first
                    // emission, so later database changes and repeated loads do not append the
                    // rows again.
                    data?.let { liveData ->
                        liveData.observe(fragment.viewLifecycleOwner, object : Observer<List<OtherTaskResponse>?> {
                            override fun onChanged(value: List<OtherTaskResponse>?) {
                                liveData.removeObserver(this)
                                val response = value
                                if (response != null) {
                                    Constant.newHideLoading()
                                    // The live rows are appended when they arrive, which can be
                                    // after the adapter below has been given the list.
                                    for (i in response.indices) {
                                        fragment.completeresponse.add(response[i])
                                    }
                                } else {
                                    Constant.newHideLoading()
                                    fragment.binding.nsListOtther.visibility = View.GONE
                                    fragment.binding.rlNoTaskOther.visibility = View.VISIBLE
                                }
                            }
                        })
                    }
                }

                // Rows from the direct queries are appended; a null result hides the list
                // container and shows the no-task view instead.
                if (dataa != null) {
                    Constant.newHideLoading()
                    for (i in dataa.indices) {
                        fragment.completeresponse.add(dataa[i])
                    }
                } else {
                    Constant.newHideLoading()
                    fragment.binding.nsListOtther.visibility = View.GONE
                    fragment.binding.rlNoTaskOther.visibility = View.VISIBLE
                }
                // The current adapter, if any, receives the shared list and is set on the recycler
                // view again.
                fragment.myOtherListViewFilterAdapter?.addItems(fragment.completeresponse as ArrayList<OtherTaskResponse?>)
                fragment.binding.rvOtherTaskCompletelv.adapter = fragment.myOtherListViewFilterAdapter

            } catch (e: ApiException) {
                // API and offline errors hide the loader and show the exception message, if there
                // is one, in a dialog.
                fragment. hideLoading()
                e.message?.let { it ->
                    DialogAlert().showDialog(
                        fragment.requireContext(),
                        it
                    )
                }

            } catch (e: NoInternetException) {
                fragment. hideLoading()
                e.message?.let { it ->
                    DialogAlert().showDialog(
                        fragment.requireContext(),
                        it
                    )
                }

            } catch (e: ConnectException) {
                // Connection and socket errors only hide the loader.
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant. newHideLoading()
            }
        }


    }


    /**
     * Runs an assignee search for newText and shows the result in rvSelectPerson, using
     * assignToResponse as the full list for an empty query.
     */
    private class AssignToSearch(
        private val fragment: MyOtherForTaskListViewFragment,
        private val newText: CharSequence,
        private val assignToResponse: ArrayList<AssignToResponse>,
        private val rvSelectPerson: RecyclerView
    ) {
        suspend operator fun invoke() {

            try {
                // A null result leaves the list and adapter unchanged.
                val sadas = fragment.viewModel.AssigntoTaskListview(newText.toString())
                sadas?.let {
                    // An empty query restores the full list passed in; any other text shows the
                    // search result, and assignToPersonFilterAdapter must already be set or this
                    // throws.
                    if (newText == "")
                        fragment. assignToPersonFilterAdapter!!.addItemsNew(assignToResponse)
                    else
                        fragment. assignToPersonFilterAdapter!!.addItemsNew(it as ArrayList<AssignToResponse>)
                    // The adapter is set on the recycler view again after its items change.
                    rvSelectPerson.adapter = fragment. assignToPersonFilterAdapter
                }
            } catch (e: ApiException) {
                // Errors are only logged after hiding the loader; the list keeps its previous
                // items.
                Constant.hideLoading()
                e.message?.let { Log.e("Ex", "ApiException: $it") }
            } catch (e: NoInternetException) {
                Constant.hideLoading()
                e.message?.let { Log.e("Ex", "NoInternetException: $it") }
            } catch (e: ConnectException) {
                Constant.hideLoading()
                e.message?.let { Log.e("Ex", "ConnectException: $it") }
            } catch (e: SocketException) {
                // Socket errors hide the loader through newHideLoading and are not logged.
                Constant.newHideLoading()
            }

        }

    }



}
