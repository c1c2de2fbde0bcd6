/*
 * Shows tasks fetched through TaskListViewModel in one of two modes: a list of tasks whose
 * progress is not 100.0, or a calendar that marks every due date and lists the tasks of a tapped
 * day. A filter dialog and a completed-tasks checkbox switch the screen to a second RecyclerView,
 * filled by getCompleteListView or getFilterListView. The choices are kept in PreferenceHelper, so
 * they outlast the dialog. The floating button loads people through the same view model and shows
 * them in a searchable picker dialog, then opens AddNewTaskActivity for the chosen person. Mode
 * lives in PreferenceHelper and list_click, and getListView or calendarCreate must build
 * taskRequest before the two filtered loaders dereference it. Two swipe helpers add a
 * confirm-then-delete button to each list, and both resolve the task id through the shared
 * myOtherListViewFilterAdapter.
 */
package com.rensabex.fragments.task.MyTask

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.FragmentOtherTaskBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.DeleteTaskResponse
import com.rensabex.fragments.task.SwipeHelp
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import android.widget.TextView
import com.rensabex.fragments.task.MyTask.Adapter.AssignToPersonFilterAdapter
import com.rensabex.fragments.task.MyTask.Adapter.CalendarOtherTaskListViewFilterAdapter
import com.rensabex.fragments.task.MyTask.Adapter.ChosseColorFilterViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.MyOtherTaskListViewFilterAdapter
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.fragments.task.MyTask.Listener.ColorTaskListener
import com.rensabex.fragments.task.MyTask.Listener.TaskListViewListener
import com.rensabex.model.Tasks.Request.TaskRequest
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.model.Tasks.Response.TaskResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.TaskListViewModel
import com.rensabex.viewmodel.TaskListViewModelFactory
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.SocketException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * The fragment passes itself as `this` to its adapters, so the callbacks from those adapters
 * arrive in the overridden onItemClick, onItemClicks and onItemClickss methods below.
 */
class MyOtherForTaskListViewFragment : BaseFragment(), TaskListViewListener,
    ColorTaskListener, AssigntoTaskListener,CallBackFinish{
    companion object {
        private const val TAG = "MyTaskListViewFragment"
    }

    /**
     * Assigned by filterDialog. onItemClickss reads its custom view, so a color callback that
     * comes before any filter dialog has been opened would hit an uninitialised lateinit property.
     */
    lateinit var dialog: MaterialDialog
    /**
     * Created fresh by each openAssignToDialog call. onItemClick for an AssignToResponse dismisses
     * it after opening the new-task screen.
     */
    lateinit var customDialog: Dialog

    /**
     * The container is read lazily from the application object. The factory below is resolved from
     * it on first access, which happens in onCreate.
     */
    private val di: DI by lazy { SignifyApp.instance.di }
    private val factory: TaskListViewModelFactory by di.instance()

    /**
     * Scoped to the activity through requireActivity(), so other fragments of the same activity
     * that ask for TaskListViewModel with this factory share one instance.
     */
    lateinit var viewModel: TaskListViewModel
    /**
     * Built by getListView (with colorfilter) or by calendarCreate (with an empty color).
     * getCompleteListView and getFilterListView use it with !!, so one of the first two must have
     * run already.
     */
    private var taskRequest: TaskRequest? = null

    /**
     * Kept across view recreation. onCreateView inflates only while this is null, and binding
     * throws if it is read while the field is null.
     */
    private var _binding: FragmentOtherTaskBinding? = null
    val binding: FragmentOtherTaskBinding
        get() = _binding!!

    private var chooseColorfilterAdapter: ChosseColorFilterViewAdapter? = null
    /**
     * Holds the raw result of the latest othertaskListView call, assigned by reference rather than
     * copied. The list loaders use its size as the item view cache size.
     */
    private var listresponse: ArrayList<OtherTaskResponse> = ArrayList()
    var calendarListViewFilterAdapter: CalendarOtherTaskListViewFilterAdapter? = null
    /**
     * Open tasks only, rebuilt by getListView from listresponse by skipping tasks whose progress
     * is exactly 100.0.
     */
    private var allresponse: ArrayList<OtherTaskResponse> = ArrayList()
    /**
     * Working list for the completed and filtered views. Each loader clears it before refilling,
     * so only the latest result is kept.
     */
    var completeresponse: ArrayList<OtherTaskResponse> = ArrayList()
    /**
     * Every task from the latest fetch. The calendar day-click handler searches it by due date.
     */
    var calendarResponse: ArrayList<OtherTaskResponse> = ArrayList()
    var myOtherListViewFilterAdapter: MyOtherTaskListViewFilterAdapter? = null
    var assignToPersonFilterAdapter: AssignToPersonFilterAdapter? = null

    /**
     * Mode toggle. It is flipped at the end of onStart and after each calendar menu press. A press
     * while it is true shows the list, and a press while it is false shows the calendar.
     */
    var list_click: Boolean = false
    lateinit var cal: Calendar
    private var mainresponse: ArrayList<OtherTaskResponse> = ArrayList()
    private var assignToResponse: ArrayList<AssignToResponse> = ArrayList()

    /**
     * Set to true by the sort menu item. The Apply button loads a filtered list only when this is
     * true.
     */
    var isFilter = false
    var searchValue = ""
    var itemSelected = false
    /**
     * Used as the color of the request that getListView builds. getCompleteListView declares a
     * local with the same name, which shadows this field inside that method.
     */
    var colorfilter: String = ""

    /**
     * Holds a mutated copy of the search menu icon, so tinting it does not change other users of
     * the same drawable.
     */
    private lateinit var searchIcon: Drawable

    /**
     * Reacts only to taps on cardViewListItem. The task's dueDate must be non-null, because
     * statusDate receives it through !!. The edit screen gets the id, that derived status and the
     * completed flag as extras.
     */
    override fun onItemClick(
        view: View?,
        position: Int,
        model: OtherTaskResponse
    ) {

        when (view?.id) {
            R.id.cardViewListItem -> {
                val statusDate =
                    DateTimeUtil.statusDate(model.dueDate!!)
                startActivity(
                    Intent(
                        requireContext(),
                        EditTaskListViewActivity::class.java
                    ).putExtra("TASK_ID", model.taskId)
                        .putExtra("TASK_STATUS",statusDate)
                        .putExtra("TASK_STATUS_COMPLETE",model.taskCompleted)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before onCreateView, so the view model exists before initView or any
        // coroutine launched from the view uses it.
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(TaskListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating, wiring listeners and clearing the stored UI mode happen only on first
        // creation, so a recreated view keeps its binding and listeners. The menu provider is
        // added every time because it is bound to the view lifecycle.
        if (_binding == null) {
            _binding = FragmentOtherTaskBinding.inflate(inflater, container, false)
            initView()
            PreferenceHelper.getInstance()?.clearTaskUIOther()
        }
        setupMenuProvider()
        return binding.root
    }

    private fun initView() {
        // The tint comes from the stored primary color string. Color.parseColor throws
        // IllegalArgumentException if that string is not a valid color.
        binding.fabAddTaskOther.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()!!.getPrimaryColor()
            )
        )

        binding.fabAddTaskOther.setOnClickListener {
            getAssignperson()
        }

        // Each change wipes the stored filter and saves the new checked state. Checked loads all
        // completed tasks with no color, and unchecked reloads the open list. Setting isChecked in
        // code fires this listener only when the value actually changes.
        binding.cbOtherCompleteTask.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.getInstance()?.clearfilterOther()
            PreferenceHelper.getInstance()!!.isCompleteOther = isChecked

            binding.cbOtherCompleteTask.visibility = View.VISIBLE
            if (isChecked) {
                getCompleteListView("")
            } else {
                getListView()
            }
        }


        // The screen starts in list mode. onStart may switch it to the calendar afterwards.
        binding.nvCalendraOther.visibility = View.GONE
        binding.rvOthertasklv.visibility = View.VISIBLE
        // The swipe helpers attach themselves to the given lists when created
        FirstSwipeHelp(this, requireContext(), binding.rvOthertasklv)
        SecondSwipeHelp(this, requireContext(), binding.rvOtherTaskCompletelv)

    }

    /**
     * Loads the assignable people with an empty argument and copies them into assignToResponse.
     * The picker opens only when the response is non-null. The loading indicator is hidden on
     * success and on the four caught exception types, and any other exception propagates.
     */
    private fun getAssignperson() {
        Constant.showNewLoading(requireContext())
        lifecycleScope.launch {
            try {
                val response = viewModel.AssigntoTaskListview("")
                assignToResponse.clear()
                if (response != null) {
                    for (x in 0 until response.size) {
                        assignToResponse.add(response[x])
                    }
                    openAssignToDialog(assignToResponse, requireContext())
                }
                com.rensabex.utils.Constant.newHideLoading()
            } catch (e: ApiException) {
                Constant.newHideLoading()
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
     * The dialog filters assignReports in memory as the user types and refetches the full list
     * when the text is cleared. Because getAssignperson passes its assignToResponse field,
     * assignReports is that same ArrayList, so clearing or refilling it changes the field too.
     */
    private fun openAssignToDialog(
        assignReports: ArrayList<AssignToResponse>,
        requireContext: Context
    ) {
        customDialog = Dialog(requireContext())
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customDialog.setContentView(R.layout.item_assign_to_dialog)

        // Set the width and height of the dialog
        val displayMetrics = resources.displayMetrics
        // The dialog width is 90% of the screen. For example, a 1080 px wide display gives (1080 *
        // 0.9).toInt() = 972 px, and the height wraps the content.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        customDialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)


        // Access the various views in the dialog layout
        val tvClose = customDialog.findViewById<AppCompatTextView>(R.id.tvClose)
        tvClose.setOnClickListener {
            customDialog.dismiss()
        }
        val rvSelectPerson = customDialog.findViewById<RecyclerView>(R.id.rv_select_person)
        val etSearch = customDialog.findViewById<AppCompatEditText>(R.id.et_search)
        rvSelectPerson.layoutManager = LinearLayoutManager(requireContext())
        // The fragment is also passed to the adapter as a listener, which is how onItemClick(view,
        // position, AssignToResponse) can receive the chosen person.
        assignToPersonFilterAdapter = AssignToPersonFilterAdapter(AssignToListener(), requireContext(), this, 0)
        assignToPersonFilterAdapter!!.addItems(assignReports)
        assignToPersonFilterAdapter!!.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
        })

        rvSelectPerson.adapter = assignToPersonFilterAdapter
        @SuppressLint("ClickableViewAccessibility")
        etSearch.setOnTouchListener { _, event ->
            // Tapping the end drawable clears the search text and hides the keyboard
            if (event.action == MotionEvent.ACTION_UP && etSearch.compoundDrawables[2] != null) {
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the end
                // icon that the text watcher swaps between the clear icon and the search icon.
                // Returning true consumes the tap.
                val drawableEnd = etSearch.compoundDrawables[2]
                if (event.rawX >= etSearch.right - drawableEnd.bounds.width()) {
                    etSearch.text?.clear()
                    val inputMethodManager =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(etSearch.windowToken, 0)
                    return@setOnTouchListener true
                }
            }
            false
        }
        etSearch.addTextChangedListener(@SuppressLint("ClickableViewAccessibility")
        object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            @SuppressLint("NotifyDataSetChanged")
            override fun afterTextChanged(s: Editable?) {
                // The match is case-insensitive using the default locale, against "first surname"
                // or the employee number. For example, "ann" matches "Joanne Smith".
                if (!s.isNullOrEmpty()) {
                    // While text is present, the end icon becomes the clear icon that the touch
                    // listener reacts to.
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_clear_text,
                        0
                    )
                    etSearch.setCompoundDrawablePadding(8)
                    // The result is rebuilt from the whole assignReports list on every change, so
                    // deleting characters widens the matches again as long as assignReports still
                    // holds everyone.
                    val tempList = ArrayList<AssignToResponse>()
                    for (assignToPerson in assignReports) {
                        val sfileName = assignToPerson.firstName + " " + assignToPerson.surname
                        val email = assignToPerson.employeeNumber
                        if ((sfileName.lowercase(Locale.getDefault()).contains(
                                s.toString().lowercase(Locale.getDefault())
                            ))
                            ||
                            (email.lowercase(Locale.getDefault()).contains(
                                s.toString().lowercase(Locale.getDefault())
                            ))
                        ) {
                            tempList.add(assignToPerson)
                            assignToPersonFilterAdapter!!.updateItems(tempList)
                        }
                    }

                    // When nothing matches, the adapter is emptied instead of being given an empty
                    // list.
                    if (tempList.isEmpty()) {
                        assignToPersonFilterAdapter!!.removeAllItems()
                    } else {
                        assignToPersonFilterAdapter!!.updateItems(tempList)
                    }
                } else {
                    // Clearing the text restores the search icon, empties the shared list and
                    // shows it as empty, then refetches everyone so the next search starts from
                    // the full set again.
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.search,
                        0
                    )
                    etSearch.setCompoundDrawablePadding(8)
                    assignReports.clear()
                    assignToPersonFilterAdapter!!.updateItems(assignReports)
                    Constant.showNewLoading(requireContext())

                    // Refills assignReports in the same order as the response. The loading
                    // indicator is hidden whether the response is null, filled, or failed with one
                    // of the caught exceptions.
                    lifecycleScope.launch {
                        try {
                            val responseSearch =
                                viewModel.AssigntoTaskListview("")
                            if (responseSearch != null) {
                                for (x in 0 until responseSearch.size) {
                                    assignReports.add(responseSearch[x])
                                    assignToPersonFilterAdapter!!.updateItems(assignReports)
                                }

                                com.rensabex.utils.Constant.newHideLoading()
                            } else {
                                com.rensabex.utils.Constant.newHideLoading()
                            }
                        } catch (e: ApiException) {
                            com.rensabex.utils.Constant.newHideLoading()
                        } catch (e: NoInternetException) {
                            com.rensabex.utils.Constant.newHideLoading()
                        } catch (e: ConnectException) {
                            com.rensabex.utils.Constant.newHideLoading()
                        } catch (e: SocketException) {
                            com.rensabex.utils.Constant.newHideLoading()
                        }
                    }

                }
            }
        })
        customDialog.show()
    }

    /**
     * The "~" characters are removed from the image URL, so "~/img/a.png" becomes "/img/a.png".
     * Any stored filter color is reset before AddNewTaskActivity opens with myTask set to false
     * and the person's id as assignId.
     */
    override fun onItemClick(view: View?, position: Int, response: AssignToResponse) {
        itemSelected = true
        val imgeUrl = response.imageUrl.replace("~", "")
        val name = response.firstName + " " + response.surname
        if (itemSelected)
        {
            PreferenceHelper.getInstance()!!.setGetFiltercolorOther("")
            // isAdded guards requireContext(), which throws once the fragment is detached. The
            // picker dialog is dismissed either way.
            if (isAdded) {
                val intent = Intent(requireContext(), AddNewTaskActivity::class.java)
                intent.putExtra("imageUrl", imgeUrl)
                intent.putExtra("name", name)
                intent.putExtra("myTask", false)
                intent.putExtra("assignId", response.id)
                intent.putExtra("fromMyTask", "show")
                startActivity(intent)
            }
            customDialog.dismiss()
        }
    }

    override fun onItemClicks(view: View?, position: Int, model: TaskResponse) {

    }

    /**
     * Receives a color string from the filter dialog's color strip and stores it as the filter
     * color. It tints the option icon with it and hides the color panel. The string must be
     * something Color.parseColor accepts, such as "#FF0000".
     */
    override fun onItemClickss(view: View?, position: Int, model: String) {

        var dialogCustomView = dialog.getCustomView()
        itemSelected = true

        val ivOptionColor = dialogCustomView.findViewById<ImageView>(R.id.iv_option_color)
        PreferenceHelper.getInstance()!!.setGetFiltercolorOther(model)
        ivOptionColor.setColorFilter(
            Color.parseColor(model),
            PorterDuff.Mode.MULTIPLY
        )
        ivOptionColor.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                PreferenceHelper.getInstance()!!.getGetFiltercolorOther()
            )
        )
        if (itemSelected) {
            val clColor = dialogCustomView.findViewById<ConstraintLayout>(R.id.cl_color)
            clColor.setVisibility(View.GONE)

        }
    }

    /**
     * Hides the open list and fills the completed list through a new adapter. An empty color
     * fetches all tasks with taskRequest, and any other color goes through getfilterTask. Both
     * paths keep only tasks whose taskCompleted is true.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getCompleteListView(color: String) {
        binding.rvOthertasklv.visibility = View.GONE
        binding.rvOtherTaskCompletelv.visibility = View.VISIBLE
        val searchView = (activity as NewHomeActivity).searchView!!
        searchView.visibility = View.VISIBLE

        myOtherListViewFilterAdapter = MyOtherTaskListViewFilterAdapter(
            ListClickListener(),
            requireContext(),
            this,
            0,
            binding.rvOtherTaskCompletelv
        )

        val colorfilter = color
        lifecycleScope.launch {
            try {
            // For example, color "" with three fetched tasks of which one has taskCompleted true
            // leaves completeresponse with that one task.
            if (colorfilter.isEmpty()) {
                val response = viewModel.allTask(
                    "",
                    taskRequest!!
                )

                completeresponse.clear()
                for (x in response) {
                    // A null taskCompleted counts as not completed, because only an exact true
                    // passes.
                    if (x.taskCompleted == true){
                        completeresponse.add(x)
                    }
                }

                Constant.newHideLoading()
                val cList: List<OtherTaskResponse>
                cList = completeresponse
                myOtherListViewFilterAdapter!!.addItems(cList)
                myOtherListViewFilterAdapter!!.notifyDataSetChanged()
                binding.rvOtherTaskCompletelv.adapter = myOtherListViewFilterAdapter

            } else {
                val response = viewModel.getfilterTask(
                    false,
                    "",
                    "",
                    0,
                    color
                )
                completeresponse.clear()
                for (x in response) {
                    if (x.taskCompleted == true){
                        completeresponse.add(x)
                    }
                }
                val cList: List<OtherTaskResponse>
                cList = completeresponse
                myOtherListViewFilterAdapter!!.addItems(cList)
                myOtherListViewFilterAdapter!!.notifyDataSetChanged()
                binding.rvOtherTaskCompletelv.adapter = myOtherListViewFilterAdapter
            }
            } catch (e: ApiException) {
                Constant.newHideLoading()
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }

        // This replaces any earlier query listener on the activity's search view. Each keystroke
        // is passed to the current adapter's filter, and submit only drops focus.
        searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                (activity as NewHomeActivity).searchView!!.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (myOtherListViewFilterAdapter != null) {
                    myOtherListViewFilterAdapter!!.getFilter().filter(newText)
                }
                return false
            }
        })
        // The cache size is the size of the last fetched list, not of the list shown here. For
        // example, 12 fetched tasks with 3 completed still give a cache of 12.
        binding.rvOtherTaskCompletelv.setItemViewCacheSize(listresponse.size)

    }

    /**
     * With an empty color, this keeps fetched tasks whose progress equals d as a Double and which
     * are also completed. With a color, it shows everything getfilterTask returns, with no
     * progress or completion check.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getFilterListView(d: Int?, color: String) {

        binding.rvOthertasklv.visibility = View.GONE
        binding.rvOtherTaskCompletelv.visibility = View.VISIBLE
        val searchView = (activity as NewHomeActivity).searchView!!
        searchView.visibility = View.VISIBLE

        myOtherListViewFilterAdapter = MyOtherTaskListViewFilterAdapter(
            ListClickListener(),
            requireContext(),
            this,
            0,
            binding.rvOtherTaskCompletelv
        )

        Constant.showNewLoading(requireContext())
        lifecycleScope.launch {
            try {
            if (color.isEmpty()) {
                val response = viewModel.allTask(
                    "",
                    taskRequest!!
                )

                completeresponse.clear()

                for (i in 0 until response.size) {
                    completeresponse.add(response[i])
                }

                Constant.newHideLoading()

                val filtered = ArrayList<OtherTaskResponse>()
                for (j in 0 until completeresponse.size) {
                    // For example, d = 50 keeps a task with taskProgress 50.0 and skips one with
                    // 40.0. A null d or a null progress never matches, so nothing is kept.
                    if (completeresponse[j].taskProgress?.equals(d?.toDouble()) == true) {
                        if (completeresponse[j].taskCompleted == true) {
                            filtered.add(completeresponse[j])
                        }
                    }
                }
                completeresponse.clear()
                completeresponse.addAll(filtered)
                val cList: List<OtherTaskResponse>
                cList = completeresponse
                myOtherListViewFilterAdapter!!.addItems(cList)
                myOtherListViewFilterAdapter!!.notifyDataSetChanged()
                binding.rvOtherTaskCompletelv.adapter = myOtherListViewFilterAdapter

            } else {

                // In this branch the progress value d is not sent. The request always carries the
                // status 0 and the chosen color.
                val statusValue = 0
                val response = viewModel.getfilterTask(
                    false,
                    "",
                    "",
                    statusValue,
                    color
                )
                completeresponse.clear()
                for (x in response) {
                    completeresponse.add(x)
                }
                Constant.newHideLoading()
                val cList: List<OtherTaskResponse>
                cList = completeresponse
                myOtherListViewFilterAdapter!!.addItems(cList)
                myOtherListViewFilterAdapter!!.notifyDataSetChanged()
                binding.rvOtherTaskCompletelv.adapter = myOtherListViewFilterAdapter
            }
            } catch (e: ApiException) {
                Constant.newHideLoading()
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }

        searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                (activity as NewHomeActivity).searchView!!.clearFocus()
                return true

            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (myOtherListViewFilterAdapter != null) {
                    myOtherListViewFilterAdapter!!.getFilter().filter(newText)
                }
                return false
            }
        })
        binding.rvOtherTaskCompletelv.setItemViewCacheSize(listresponse.size)

    }

    /**
     * Reloads the open-task list. It shows the main search view, hides the second one, and resets
     * the stored filter. It fetches with a fresh request, caches the result in the local database,
     * and fills calendarResponse and allresponse from it.
     */
    fun getListView() {
        Constant.showNewLoading(requireContext())
        val searchViewTwo = (activity as NewHomeActivity).getSearchViewTwo()!!
        searchViewTwo.visibility = View.GONE
        val searchView = (activity as NewHomeActivity).searchView!!
        searchView.visibility = View.VISIBLE
        binding.rvOthertasklv.visibility = View.VISIBLE
        binding.rvOtherTaskCompletelv.visibility = View.GONE
        binding.rvOthertasklv.setHasFixedSize(true)


        PreferenceHelper.getInstance()!!.clearfilterOther()

        myOtherListViewFilterAdapter = MyOtherTaskListViewFilterAdapter(
            ListClickListener(),
            requireContext(),
            this,
            0,
            binding.rvOthertasklv
        )

        lifecycleScope.launch {
            try {
                val searchCriteria = TaskRequest.SearchCriteria("", "", "")
                // This request is kept in taskRequest, which the completed and filtered loaders
                // reuse later.
                taskRequest = TaskRequest(colorfilter, "", searchCriteria, true)
                val response = viewModel.othertaskListView(taskRequest!!)
                listresponse.clear()
                mainresponse.clear()
                calendarResponse.clear()
                // The clear() calls above affect only the previous list. After this assignment the
                // field refers to the response object itself.
                listresponse = response as ArrayList<OtherTaskResponse>
                if (response.isNotEmpty()) {
                    binding.nsListOtther.visibility = View.VISIBLE
                    binding.rlNoTaskOther.visibility = View.GONE
                    Constant.newHideLoading()
                    // The fetched tasks are written through the DAO before the list is shown. The
                    // !! requires allCoursesDao() to return a non-null DAO.
                    val dao = SignifyApp.instance.appDatabase().allCoursesDao()
                    dao!!.insertOtherTaskListView(response)
                    for (x in response) {
                        calendarResponse.add(x)
                    }
                    allresponse.clear()
                    // Only tasks that are not fully done go into the open list
                    for (x in listresponse) {
                        // Every task must carry a non-null progress here, because the !! throws on
                        // null. A task at exactly 100.0 is left out of the open list.
                        if (x.taskProgress!! == 100.0) {
                            continue
                        }
                        allresponse.add(x)
                    }
                    myOtherListViewFilterAdapter?.addItems(allresponse)
                    binding.rvOthertasklv.adapter = myOtherListViewFilterAdapter
                    binding.rvOtherTaskCompletelv.visibility = View.GONE
                    Constant.newHideLoading()
                } else {
                    Constant.newHideLoading()
                    binding.nsListOtther.visibility = View.GONE
                    binding.rlNoTaskOther.visibility = View.VISIBLE
                }
            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(requireContext(), it) }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(requireContext(), it) }
            } catch (e: ConnectException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(requireContext(), it) }
            } catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
        // Same query wiring as in the other loaders. It points at the adapter created by this
        // call.
        searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                (activity as NewHomeActivity).searchView!!.clearFocus()
                return true

            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (myOtherListViewFilterAdapter != null) {
                    myOtherListViewFilterAdapter!!.filter.filter(newText)
                }
                return false
            }
        })
    }

    /**
     * Chooses the list or the calendar from the stored UI flag, then flips list_click. For
     * example, a stored true ends with list_click false, so the next calendar menu press goes to
     * the calendar branch.
     */
    override fun onStart() {
        super.onStart()

        if (PreferenceHelper.getInstance()!!.getGetTaskUiOther() == true) {
            list_click = true
            binding.nvCalendraOther.visibility = View.GONE
            binding.rvOthertasklv.visibility = View.VISIBLE
            binding.rvOthertasklv.adapter = myOtherListViewFilterAdapter
        } else {
            cal = Calendar.getInstance()
            binding.calendraViewOther.visibility = View.VISIBLE
            binding.nvCalendraOther.visibility = View.VISIBLE
            binding.rvOthertasklv.visibility = View.GONE
            binding.nsListOtther.visibility = View.GONE
            binding.rlNoTaskOther.visibility = View.GONE
            binding.rvOtherTaskCompletelv.visibility = View.GONE
            list_click = false
            calendarCreate()
        }
        list_click = !list_click
    }


    /**
     * Closes the activity's shared search view so an open query does not stay behind when this
     * fragment stops.
     */
    override fun onStop() {
        super.onStop()
        val searchView = (activity as NewHomeActivity).searchView!!
        searchView.closeSearch()
    }

    /**
     * Handles the calendar/list toggle and the sort item. It always returns false, even for items
     * it acted on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (item.itemId == R.id.action_calendra_task) {
            PreferenceHelper.getInstance()!!.clearfilterOther()
            // Trace: with list_click true it shows the list, stores true and then flips to false.
            // The next press takes the else branch, shows the calendar, stores false and flips
            // back to true.
            if (list_click) {
                list_click = true
                binding.nvCalendraOther.visibility = View.GONE
                binding.rvOthertasklv.visibility = View.VISIBLE
                binding.rvOthertasklv.adapter = myOtherListViewFilterAdapter
                item.setIcon(R.drawable.ic_calender_white_menu)
                getListView()
                PreferenceHelper.getInstance()!!.setGetTaskUiOther(list_click)

            } else {
                list_click = false
                cal = Calendar.getInstance()
                binding.calendraViewOther.visibility = View.VISIBLE
                binding.nvCalendraOther.visibility = View.VISIBLE
                binding.rvOthertasklv.visibility = View.GONE
                binding.nsListOtther.visibility = View.GONE
                binding.rlNoTaskOther.visibility = View.GONE
                binding.rvOtherTaskCompletelv.visibility = View.GONE
                // The menu icon shows the other mode: the list icon while the calendar is shown,
                // and the calendar icon while the list is shown.
                item.setIcon(R.drawable.ic_list)
                PreferenceHelper.getInstance()!!.setGetTaskUiOther(list_click)

                calendarCreate()
            }
            list_click = !list_click
        }

        if (item.itemId == R.id.action_sort_task) {

            // The dialog opens only while the fragment has a view, because it is given that view.
            isFilter = true
            view?.let { filterDialog(context, it, isFilter) }
        }
        return false
    }

    /**
     * Builds the filter dialog and keeps it in the dialog field so onItemClickss can reach its
     * views. The controls start from PreferenceHelper values, and the switch and color choice are
     * written back to preferences as they change.
     */
    private fun filterDialog(context: Context?, view: View, isFilter: Boolean) {
        val dialog = MaterialDialog(context!!)
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(true)
        dialog.customView(
            R.layout.dialog_filter_tasks_module_layout,
            null,
            true,
            false,
            true,
            false
        )
        dialog.cancelOnTouchOutside(true)
        dialog.show()
        this.dialog = dialog

        var dialogCustomView = this.dialog.getCustomView()

        val progress = dialogCustomView.findViewById<SeekBar>(R.id.progress)
        val tvCountProgress = dialogCustomView.findViewById<AppCompatTextView>(R.id.tvCountProgress)
        val ivOptionColor = dialogCustomView.findViewById<ImageView>(R.id.iv_option_color)
        val completeTask = dialogCustomView.findViewById<SwitchCompat>(R.id.sc_completed)
        val clColor = dialogCustomView.findViewById<ConstraintLayout>(R.id.cl_color)
        val ivCloseColor = dialogCustomView.findViewById<ImageView>(R.id.iv_close_color)
        val rvColor = dialogCustomView.findViewById<RecyclerView>(R.id.rv_color)
        val btnClear = dialogCustomView.findViewById<Button>(R.id.btn_clear)
        val btnApply = dialogCustomView.findViewById<Button>(R.id.btn_apply)

        // The seek bar starts at the stored progress. The !! throws if the preference returns
        // null.
        progress.progress = PreferenceHelper.getInstance()?.getGetprogressOther()!!
        progress.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    @SuppressLint("SetTextI18n")
                    tvCountProgress.text = "$p1%"
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }
            }
        )
        // Restores the tint of a previously chosen color. With no stored color, the icon keeps its
        // layout default.
        if (!PreferenceHelper.getInstance()?.getGetFiltercolorOther().isNullOrEmpty()) {
            ivOptionColor.setColorFilter(
                Color.parseColor(PreferenceHelper.getInstance()!!.getGetFiltercolorOther()),
                PorterDuff.Mode.MULTIPLY
            )
            ivOptionColor.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    PreferenceHelper.getInstance()!!.getGetFiltercolorOther()
                )
            )
        }

        ivOptionColor.setOnClickListener {
            clColor.visibility = View.VISIBLE
        }

        // Closing the color panel discards the chosen color and resets the icon to dark gray.
        ivCloseColor.setOnClickListener {
            clColor.visibility = View.GONE
            PreferenceHelper.getInstance()!!.setGetFiltercolorOther("")
            ivOptionColor.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    context.getColor(android.R.color.darker_gray),
                    BlendModeCompat.SRC_ATOP
                )
            )
            ivOptionColor.backgroundTintList = ContextCompat.getColorStateList(
                context,
                android.R.color.darker_gray
            )
        }

        // The switch writes the completed flag as soon as it is toggled. Dismissing the dialog
        // without Apply still keeps the new value.
        completeTask.isChecked = PreferenceHelper.getInstance()!!.isCompleteOther!!
        completeTask.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.getInstance()!!.isCompleteOther = isChecked

        }

        // Resets the stored filter, the icon and the switch, then reloads once. If the main
        // checkbox was checked, unchecking it fires its listener, which calls getListView, so
        // getListView is called directly only when the box was already unchecked.
        btnClear.setOnClickListener {
            PreferenceHelper.getInstance()!!.clearfilterOther()
            ivOptionColor.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    context.getColor(android.R.color.darker_gray),
                    BlendModeCompat.SRC_ATOP
                )
            )
            ivOptionColor.backgroundTintList = ContextCompat.getColorStateList(
                context,
                android.R.color.transparent
            )
            completeTask.isChecked = false
            if (binding.cbOtherCompleteTask.isChecked) {
                binding.cbOtherCompleteTask.isChecked = false
            } else {
                getListView()
            }
            this.dialog.dismiss()
        }
        // Apply loads the completed view with the stored color when the completed flag is set, and
        // otherwise the progress and color filter. It then syncs the main checkbox to the flag.
        btnApply.setOnClickListener {
            itemSelected = true
            binding.rvOthertasklv.visibility = View.VISIBLE
            binding.rvOtherTaskCompletelv.visibility = View.GONE

            if (isFilter && isAdded) {

                if (PreferenceHelper.getInstance()!!.isCompleteOther!! == true) {
                    if (PreferenceHelper.getInstance()!!.getGetFiltercolorOther() != null) {
                        val filtercolor =
                            PreferenceHelper.getInstance()!!.getGetFiltercolorOther()
                        if (filtercolor != null) {
                            getCompleteListView(filtercolor)
                        }
                    }

                } else {
                    val filtercolor =
                        PreferenceHelper.getInstance()!!.getGetFiltercolorOther()
                    if (filtercolor != null) {
                        getFilterListView(
                            PreferenceHelper.getInstance()?.getGetprogressOther(),
                            filtercolor
                        )
                    }
                }

            }
            // If this changes the checkbox, its listener runs at once: it clears the stored filter
            // and starts getCompleteListView("") or getListView() after the filtered load above
            // was launched.
            if (PreferenceHelper.getInstance()!!.isCompleteOther == true) {
                binding.cbOtherCompleteTask.isChecked = true
            } else {
                binding.cbOtherCompleteTask.isChecked =false
            }


            this.dialog.dismiss()
        }

        // The color strip scrolls horizontally and lists the entries of R.array.color_array.
        // Tapping a color reaches onItemClickss.
        val manger = this.context?.let { LinearLayoutManager(it) }
        manger?.orientation = LinearLayoutManager.HORIZONTAL
        rvColor.layoutManager = manger
        chooseColorfilterAdapter = ChosseColorFilterViewAdapter(requireContext(), this)
        val colorList = resources.getStringArray(R.array.color_array).toList()
        chooseColorfilterAdapter?.addItems(colorList)

        rvColor.adapter = chooseColorfilterAdapter


    }

    /**
     * Shows the loading indicator and hands a fresh DeleteTaskResponse and the task id to the
     * two-argument deleteTask, inside the fragment's lifecycle scope.
     */
    private fun deleteTask(taskId: Int, position: Int) {
        Constant.showNewLoading(requireContext())
        val deleteRequest = DeleteTaskResponse()
        lifecycleScope.launch {
            deleteTask(deleteRequest, taskId)
        }

    }

    override fun recentPagePressed() {
        TODO("Not yet implemented")
    }

    override fun finishPressed() {
        TODO("Not yet implemented")
    }


    /**
     * Runs after onStart on every resume, for example on return from the edit or add screens. It
     * clears the stored filter and refetches, either through the checkbox listener or directly.
     */
    override fun onResume() {
        super.onResume()
        PreferenceHelper.getInstance()?.clearfilterOther()

        if (binding.cbOtherCompleteTask.isChecked) {
            binding.cbOtherCompleteTask.isChecked = false
        } else {
            getListView()
        }
    }

    /**
     * Fetches all tasks with an empty color and marks each due date on the calendar. It prepares
     * an adapter with today's tasks, and a tap on a day lists the tasks due that day.
     */
    private fun calendarCreate() {
        val events: ArrayList<EventDay> = ArrayList()
        lifecycleScope.launch {
            try {
                Constant.showNewLoading(requireContext())
                val searchCriteria = TaskRequest.SearchCriteria("", "", "")
                listresponse.clear()

                // This replaces taskRequest with an empty-color request, which the completed and
                // filtered loaders then reuse.
                taskRequest = TaskRequest("", "", searchCriteria, true)
                val response = viewModel.othertaskListView(taskRequest!!)
                listresponse = response as ArrayList<OtherTaskResponse>
                if (!listresponse.isNullOrEmpty()) {
                    com.rensabex.utils.Constant.newHideLoading()
                    binding.calendraViewOther.visibility = View.VISIBLE
                    binding.nvCalendraOther.visibility = View.VISIBLE
                    binding.rvOthertasklv.visibility = View.GONE
                    binding.nsListOtther.visibility = View.GONE
                    binding.rvOtherTaskCompletelv.visibility = View.GONE
                    com.rensabex.utils.Constant.newHideLoading()

                    calendarResponse.clear()
                    for (x in 0 until listresponse.size) {
                        calendarResponse.add(listresponse[x])
                    }
                    for (x in 0 until calendarResponse.size) {
                        val cal = java.util.Calendar.getInstance()
                        cal.time =
                            calendarResponse[x].dueDate?.let { DateTimeUtil.getAppDateFromServerDateOther(it) }
                        val dueTime = cal.time.toString()

                        var date = calendarResponse[x].dueDate
                        // Each task adds two EventDay entries for its due date, a plain one and
                        // one with the white add icon. setEvents is called with the growing list
                        // on every pass.
                        events.add(EventDay(cal, 0))
                        events.add(
                            EventDay(
                                cal,
                                R.drawable.ic_baseline_add_24,
                                ContextCompat.getColor(requireContext(), R.color.white)
                            )
                        )
                        binding.calendraViewOther.setEvents(events)
                        val list: ArrayList<OtherTaskResponse> =
                            ArrayList()
                        val calendarDate: String = events[x].calendar.time.toString()

                        list.clear()
                        // Today's tasks are found by comparing DateTimeUtil's current-date string
                        // with each task's formatted due date. A null dueDate throws because of
                        // the !!.
                        for (task in calendarResponse) {
                            if (DateTimeUtil.getCurrentDate() == DateTimeUtil.getcalendraDates(
                                    task.dueDate!!
                                )
                            ) {
                                list.add(task)
                            }
                        }
                        val linearLayoutManager: LinearLayoutManager? =
                            context?.let { LinearLayoutManager(it) }
                        linearLayoutManager?.orientation = LinearLayoutManager.VERTICAL
                        binding.rvListTaskOther.layoutManager = linearLayoutManager

                        // A new adapter is built on every pass. The one from the last pass is the
                        // one the day-click handler later refills.
                        calendarListViewFilterAdapter =
                            CalendarOtherTaskListViewFilterAdapter(
                                ListClickListener(),
                                requireContext(),
                                this@MyOtherForTaskListViewFragment,
                                0
                            )

                        calendarListViewFilterAdapter?.addItems(list)

                        calendarListViewFilterAdapter!!.notifyDataSetChanged()
                        binding.rvListTaskOther.adapter = calendarListViewFilterAdapter
                    }
                    com.rensabex.utils.Constant.newHideLoading()
                    // The day list stays hidden after the initial build. Tapping a day with tasks
                    // fills and shows it.
                    binding.rvListTaskOther.visibility = View.GONE
                    binding.calendraViewOther.setOnDayClickListener(object :
                        OnDayClickListener {

                        // Collects the tasks whose formatted due date equals the tapped day in the
                        // same format, then shows the list if any matched or the no-task layout if
                        // none did.
                        override fun onDayClick(eventDay: EventDay) {
                            val clickedDayCalendar: Calendar = eventDay.calendar
                            val dateClicked = clickedDayCalendar.time

                            val tasksOnDay: ArrayList<OtherTaskResponse> =
                                ArrayList()
                            tasksOnDay.clear()
                            for (task in calendarResponse) {
                                if (DateTimeUtil.getcurrentDate(dateClicked) == DateTimeUtil.getcalendraDates(
                                        task.dueDate!!
                                    )
                                ) {
                                    if (context != null) {
                                        tasksOnDay.add(task)
                                    }

                                    // The adapter is cleared and refilled with the whole matching
                                    // list so far after each match, so when the loop ends it holds
                                    // every task of that day.
                                    calendarListViewFilterAdapter!!.removeAllItems()
                                    calendarListViewFilterAdapter!!.addItems(tasksOnDay)

                                    calendarListViewFilterAdapter!!.notifyDataSetChanged()
                                    binding.rvListTaskOther.adapter =
                                        calendarListViewFilterAdapter

                                    calendarListViewFilterAdapter!!.setOnItemClickListener(object :
                                        CalendarOtherTaskListViewFilterAdapter.OnItemClick {
                                        override fun onItemClick(
                                            model: OtherTaskResponse,
                                            position: Int
                                        ) {
                                            // The click reads from tasksOnDay, the list for the tapped
                                            // day, so position indexes that list.
                                            val statusDate =
                                                DateTimeUtil.statusDate(tasksOnDay[position].dueDate!!)
                                            startActivity(
                                                Intent(
                                                    requireContext(),
                                                    EditTaskListViewActivity::class.java
                                                ).putExtra(
                                                    "TASK_ID",
                                                    tasksOnDay[position].taskId
                                                ).putExtra("TASK_STATUS", statusDate)
                                                    .putExtra(
                                                        "TASK_STATUS_COMPLETE",
                                                        tasksOnDay[position].taskCompleted
                                                    )
                                            )
                                        }
                                    })
                                }
                            }
                            // For example, tapping a day with two due tasks shows a two-row list,
                            // and tapping a day with none shows the no-task layout.
                            if (tasksOnDay.size != 0) {
                                binding.rlNoTaskOther.visibility = View.GONE
                                binding.rvListTaskOther.visibility = View.VISIBLE
                            } else {
                                binding.rvListTaskOther.visibility = View.GONE
                                binding.rlNoTaskOther.visibility = View.VISIBLE
                            }


                        }
                    })

                } else {
                    com.rensabex.utils.Constant.newHideLoading()
                }
            } catch (e: ApiException) {
                // API, no-internet and connection errors hide both modes, show the no-task layout
                // and an alert with the message. A SocketException only hides the loading
                // indicator.
                com.rensabex.utils.Constant.newHideLoading()
                binding.calendraViewOther.visibility = View.GONE
                binding.nvCalendraOther.visibility = View.GONE
                binding.rvOthertasklv.visibility = View.GONE
                binding.nsListOtther.visibility = View.GONE
                binding.rlNoTaskOther.visibility = View.VISIBLE
                binding.rvOtherTaskCompletelv.visibility = View.GONE
                e.message?.let { DialogAlert().showDialog(requireContext(), it) }
            } catch (e: NoInternetException) {
                binding.calendraViewOther.visibility = View.GONE
                binding.nvCalendraOther.visibility = View.GONE
                binding.rvOthertasklv.visibility = View.GONE
                binding.nsListOtther.visibility = View.GONE
                binding.rlNoTaskOther.visibility = View.VISIBLE
                binding.rvOtherTaskCompletelv.visibility = View.GONE
                com.rensabex.utils.Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(requireContext(), it) }
            } catch (e: ConnectException) {
                binding.calendraViewOther.visibility = View.GONE
                binding.nvCalendraOther.visibility = View.GONE
                binding.rvOthertasklv.visibility = View.GONE
                binding.nsListOtther.visibility = View.GONE
                binding.rlNoTaskOther.visibility = View.VISIBLE
                binding.rvOtherTaskCompletelv.visibility = View.GONE
                com.rensabex.utils.Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(requireContext(), it) }
            } catch (e: SocketException) {
                com.rensabex.utils.Constant.newHideLoading()
            }
        }

    }


    /**
     * The provider is tied to the view lifecycle at RESUMED, so its menu items appear only while
     * the view is resumed and are removed when the view is destroyed.
     */
    private fun setupMenuProvider() {
        val menuHost: MenuHost = requireActivity()

        // Add menu items here
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.task_appbar, menu)
                val searchViewItem = menu.findItem(R.id.action_search_task)
                val calendraViewItem = menu.findItem(R.id.action_calendra_task)
                // The toggle icon mirrors the stored mode and matches the icons set in
                // onOptionsItemSelected.
                if (PreferenceHelper.getInstance()!!.getGetTaskUiOther() == true)
                    calendraViewItem?.setIcon(R.drawable.ic_calender_white_menu);
                else
                    calendraViewItem?.setIcon(R.drawable.ic_list);
                val activity = activity
                var mainActivity: NewHomeActivity? = null
                if (activity is NewHomeActivity) {
                    mainActivity = activity
                }
                // Setup stops early if the host is not NewHomeActivity, it has no search view, or
                // the menu has no search item. The icon tint is then skipped.
                if (mainActivity == null) return
                mainActivity.getSearchViewTwo()?.visibility = View.GONE
                val searchView = mainActivity.searchView
                if (searchView == null) return
                searchView.visibility = View.VISIBLE
                if (searchViewItem == null) return
                searchView.setMenuItem(searchViewItem)
                // The icon is mutated before tinting so the shared drawable state stays untouched.
                // It is tinted with the stored main background color when that color is non-null.
                searchViewItem.icon?.let { icon ->
                    searchIcon = icon.mutate()
                    PreferenceHelper.getInstance()?.let { prefs ->
                        prefs.getMainBackgroundColor()?.let { colorString ->
                            searchIcon.setColorFilter(
                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                    Color.parseColor(colorString),
                                    BlendModeCompat.SRC_ATOP
                                )
                            )
                        }
                    }
                }
            }

            override fun onPrepareMenu(menu: Menu) {
            }

            // Menu clicks go to onOptionsItemSelected, so its false result is also what the menu
            // host receives.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return onOptionsItemSelected(menuItem)
            }

            override fun onMenuClosed(menu: Menu) {
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Swipe support for the open-task list. Each swiped row gets one underlay delete button whose
     * click asks for confirmation.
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
            // A null buffer adds nothing. fragment.context!! throws if the fragment has no context
            // when the button is built.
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
         * Confirms before deleting. The task id comes from the fragment's current
         * myOtherListViewFilterAdapter at the swiped position, so it depends on which list that
         * adapter was last built for.
         */
        class UnderlayButtonClickListener(
            private val fragment: MyOtherForTaskListViewFragment
        ) : SwipeHelp.UnderlayButtonClickListener {
            /**
             * right button for delete the particular task with alert
             */
            @SuppressLint("SetTextI18n")
            override fun onClick(pos: Int) {
                // Neither back nor an outside tap closes the dialog, so only Delete or Cancel
                // dismisses it.
                val mDialog = MaterialDialog(fragment.context!!)
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .customView(
                        R.layout.ic_delete_task_alert_dialog_layout,
                        scrollable = false,
                        horizontalPadding = true
                    )
                mDialog.show()
                val view = mDialog.getCustomView()
                val whatEver = view.findViewById<TextView>(R.id.tvDelete)
                val senseTe = view.findViewById<TextView>(R.id.tvCancel)


                // If no adapter exists yet, nothing is deleted, but the dialog still closes.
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
     * Same delete-on-swipe behaviour for the completed and filtered list. Its confirmation dialog
     * is scrollable.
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
                    // This uses the same adapter field as FirstSwipeHelp, which the completed and
                    // filtered loaders replace each time they run.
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
        override fun onRecyclerItemClick(view: View, current: Int, empty: OtherTaskResponse?) {

        }

        override fun showEmptyDataView(show: Int) {
        }

    }


    /**
     * Its click and empty-view hooks do nothing. The fragment itself is also handed to the person
     * adapter and receives the selection in onItemClick.
     */
    class AssignToListener : BaseRecyclerListener<AssignToResponse> {

        override fun onRecyclerItemClick(view: View, current: Int, empty: AssignToResponse?) {

        }

        override fun showEmptyDataView(show: Int) {
        }

    }
}
