/*
 * Shows the user's own tasks as either a list or a calendar, keeping the chosen mode in
 * PreferenceHelper.getTaskUi (true means list) and restoring it in onStart and setupMenuProvider.
 * Loads run in lifecycleScope coroutines that call TaskListViewModel.taskListView between
 * Constant.showNewLoading and newHideLoading, then switch the visibility of the open list,
 * completed list, calendar and empty-state views. A filter dialog writes color, progress and
 * completed flags into PreferenceHelper, and the apply, clear and checkbox handlers read them back
 * to choose which loader runs. Each list loader rewires the activity's search view so typed text
 * feeds the current adapter's filter. The filter dialog must be opened before the color and
 * assignee callbacks run, because they read the dialog it stores.
 */
package com.rensabex.fragments.task.MyTask

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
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
import com.rensabex.databinding.FragmentMyTaskListViewBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.DeleteTaskResponse
import com.rensabex.fragments.task.MyTask.Adapter.CalendarTaskListViewFilterAdapter
import com.rensabex.fragments.task.MyTask.Adapter.ChosseColorFilterViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.MyTaskListViewFilterAdapter
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.fragments.task.MyTask.Listener.ColorTaskListener
import com.rensabex.fragments.task.MyTask.Listener.TaskListViewListener
import com.rensabex.model.Tasks.Request.TaskRequest
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.model.Tasks.Response.TaskResponse
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.TaskListViewModel
import com.rensabex.viewmodel.TaskListViewModelFactory
import java.net.ConnectException
import java.net.SocketException
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance

class MyTaskListViewFragment : BaseFragment(), TaskListViewListener, ColorTaskListener,
    AssigntoTaskListener, CallBackFinish {
    private var _binding: FragmentMyTaskListViewBinding? = null
    private var assigntoResponses: AssignToResponse? = null
    private var chooseColorfilterAdapter: ChosseColorFilterViewAdapter? = null
    lateinit var dialog: MaterialDialog
    var isComplete = false
    private var isFilter = false
    var itemSelected = false
    /**
     * Once onStart or a menu toggle finishes, this holds the opposite of the mode on screen: false
     * while the list is shown, true while the calendar is shown.
     */
    var list_click = false
    private var mydetail: MyDetailsResponse? = null
    private var rv_task_list: RecyclerView? = null
    private lateinit var searchIcon: Drawable
    var calendarListViewFilterAdapter: CalendarTaskListViewFilterAdapter? = null
    var myTaskListViewFilterAdapter: MyTaskListViewFilterAdapter? = null
    var taskRequest: TaskRequest? = null
    lateinit var viewModel: TaskListViewModel

    /**
     * Resolved from the application singleton on first use, which happens when factory is first
     * read in onCreate.
     */
    private val di: DI by lazy {
        SignifyApp.getInstance().di
    }

    private val factory: TaskListViewModelFactory by di.instance()

    /**
     * The last task list fetched; each load replaces it with the view model's result, and its size
     * sets the item view cache.
     */
    private var listresponse = ArrayList<TaskResponse>()
    /**
     * Open tasks only, meaning those whose taskProgress is not 100, rebuilt by getListViewFirst.
     */
    private var allresponse = ArrayList<TaskResponse>()
    var completeresponse = ArrayList<TaskResponse>()
    /**
     * A copy of the latest fetch, used to place calendar events.
     */
    var calendarResponse = ArrayList<TaskResponse>()
    private var mainresponse = ArrayList<TaskResponse>()
    /**
     * Rebuilt by getAssignperson with the current user as its single entry.
     */
    private var assignToResponse = ArrayList<AssignToResponse>()

    var searchValue = ""
    var colorfilter = ""
    private var disable = true

    /**
     * Throws if read before onCreateView sets _binding.
     */
    val binding get() = _binding!!


    /**
     * Fetches all tasks with blank request fields, shows the calendar and marks each task's due
     * date. Each task adds two EventDay entries on the same date, a plain one and one with the add
     * icon tinted white, so three tasks give six events. setEvents runs again after each task, so
     * the calendar fills in as the loop goes. On an empty result only the loader is hidden, and
     * the views stay as they were.
     */
    private fun calendarCreate() {
        val events = ArrayList<EventDay>()
        lifecycleScope.launch {
                try {
                    Constant.showNewLoading(requireContext())
                    val searchCriteria = TaskRequest.SearchCriteria("", "", "")
                    listresponse.clear()
                    taskRequest = TaskRequest("", "", searchCriteria, false)
                    listresponse = viewModel.taskListView(taskRequest!!) as ArrayList<TaskResponse>
                    if (listresponse.isNotEmpty()) {
                        Constant.newHideLoading()
                        binding.calendraView.visibility = View.VISIBLE
                        binding.nvCalendra.visibility = View.VISIBLE
                        binding.rvTasklv.visibility = View.GONE
                        binding.rvTaskCompletelv.visibility = View.GONE
                        binding.nsList.visibility = View.GONE
                        Constant.newHideLoading()
                        calendarResponse.clear()
                        for (task in listresponse) {
                            calendarResponse.add(task)
                        }

                        for (i in 0 until calendarResponse.size) {
                            val date = Calendar.getInstance()
                            // The server due date is converted by
                            // DateTimeUtil.getAppDateFromServerDateOther before it becomes the
                            // Calendar's time.
                            date.setTime(calendarResponse[i].dueDate?.let {
                                DateTimeUtil.getAppDateFromServerDateOther(it)
                            })
                            "${date.time}"
                            calendarResponse[i].dueDate
                            events.add(EventDay(date, 0))
                            events.add(
                                EventDay(
                                    date,
                                    R.drawable.ic_baseline_add_24,
                                    ContextCompat.getColor(requireContext(), R.color.white)
                                )
                            )
                            binding.calendraView.setEvents(events)
                            var taskDate: MutableList<TaskResponse> = mutableListOf()
                            events[i].calendar.time.toString()
                            taskDate.clear()

                            // Collects the tasks whose due date, formatted by getcalendraDates,
                            // equals DateTimeUtil.currentDate, so the list under the calendar
                            // holds only today's tasks. dueDate must be non-null here.
                            for (i in calendarResponse) {
                                if (DateTimeUtil.currentDate == DateTimeUtil.getcalendraDates(i.dueDate!!)) {
                                    taskDate.add(i)
                                }
                            }
                            binding.rvListTask.layoutManager =
                                LinearLayoutManager(context).apply {
                                    orientation = LinearLayoutManager.VERTICAL
                                }
                            // A new adapter is built on each pass of the outer loop, and the one
                            // left attached is the one from the last task.
                            calendarListViewFilterAdapter = CalendarTaskListViewFilterAdapter(CalendarRecyclerListener(), requireContext(), this@MyTaskListViewFragment, 0)
                            calendarListViewFilterAdapter?.addItems(taskDate)
                            calendarListViewFilterAdapter!!.notifyDataSetChanged()
                            binding.rvListTask.adapter = calendarListViewFilterAdapter

                        }
                        Constant.newHideLoading()
                        binding.rvListTask.visibility = View.GONE
                        binding.calendraView.setOnDayClickListener(object : OnDayClickListener {
                            override fun onDayClick(eventDay: EventDay) {
                            }
                        })
                    } else {
                        Constant.newHideLoading()
                    }

                } catch (e: ApiException) {
                    // Each failure path switches to the empty-state view and shows the exception's
                    // message, when it has one, in a DialogAlert.
                    Constant.newHideLoading()
                    binding.calendraView.visibility = View.GONE
                    binding.nvCalendra.visibility = View.GONE
                    binding.rvTasklv.visibility = View.GONE
                    binding.rvTaskCompletelv.visibility = View.GONE
                    binding.rlNoTask.visibility = View.VISIBLE
                    e.message?.let { DialogAlert().showDialog(requireContext(), it) }
                } catch (e: NoInternetException) {
                    binding.calendraView.visibility = View.GONE
                    binding.nvCalendra.visibility = View.GONE
                    binding.rvTasklv.visibility = View.GONE
                    binding.rvTaskCompletelv.visibility = View.GONE
                    binding.rlNoTask.visibility = View.VISIBLE
                    Constant.newHideLoading()
                    e.message?.let { DialogAlert().showDialog(requireContext(), it) }
                } catch (ce: ConnectException) {
                    // ConnectException is a subclass of SocketException, so this clause must stay
                    // before the SocketException one to get the empty state and dialog. A plain
                    // SocketException only hides the loader.
                    binding.calendraView.visibility = View.GONE
                    binding.nvCalendra.visibility = View.GONE
                    binding.rvTasklv.visibility = View.GONE
                    binding.rvTaskCompletelv.visibility = View.GONE
                    binding.rlNoTask.visibility = View.VISIBLE
                    Constant.newHideLoading()
                    ce.message?.let { DialogAlert().showDialog(requireContext(), it) }
                } catch (e: SocketException) {
                    Constant.newHideLoading()
                }
            }
    }

    /**
     * Shows the loader and starts the delete in lifecycleScope. It passes a fresh
     * DeleteTaskResponse and the id through deleteTaskRequest to the
     * deleteTask(DeleteTaskResponse, Int) overload.
     */
    fun deleteTask(taskId: Int, position: Int) {
        Constant.showNewLoading(requireContext())
        val deleteTaskResponse = DeleteTaskResponse()

        lifecycleScope.launch {
                deleteTaskRequest(deleteTaskResponse, taskId)
            }
    }

    private suspend fun deleteTaskRequest(deleteTaskResponse: DeleteTaskResponse, taskId: Int) {
        deleteTask(deleteTaskResponse, taskId)
    }

    /**
     * Builds the filter dialog and keeps it in dialog, which onItemClickss and the assignee
     * onItemClick read later, so those callbacks throw if they run before this method has run
     * once. The controls start from the stored PreferenceHelper values. The completed switch
     * writes isComplete as soon as it changes, while the color and the choice of loader take
     * effect through the buttons.
     */
    private fun filterDialog(context: Context?, applyFilter: Boolean
    ) {
        val materialDialog = MaterialDialog(requireContext())
        materialDialog.customView(
            R.layout.dialog_filter_tasks_module_layout,
            scrollable = true,
            horizontalPadding = true
        )
        materialDialog.show()
        dialog = materialDialog
        dialog.cancelOnTouchOutside(true)
        val customView = dialog.getCustomView()
        val seekBar = customView.findViewById<SeekBar>(R.id.progress)
        val tvProgressCount = customView.findViewById<AppCompatTextView>(R.id.tvCountProgress)
        val iv_option_color = customView.findViewById<ImageView>(R.id.iv_option_color)
        val sc_completed = customView.findViewById<SwitchCompat>(R.id.sc_completed)
        val cl_color = customView.findViewById<ConstraintLayout>(R.id.cl_color)
        val iv_close_color = customView.findViewById<ImageView>(R.id.iv_close_color)
        val rv_color = customView.findViewById<RecyclerView>(R.id.rv_color)
        val btn_clear = customView.findViewById<Button>(R.id.btn_clear)
        val btn_apply = customView.findViewById<Button>(R.id.btn_apply)
        // getprogress must be non-null. The listener below only copies the bar's position into
        // tvCountProgress.
        seekBar.progress =
            PreferenceHelper.getInstance()?.getprogress!!

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tvProgressCount.setText(progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        val color = PreferenceHelper.getInstance()?.getFiltercolor
        // A stored color such as "#FF0000" is parsed by Color.parseColor and applied both as a
        // MULTIPLY filter on the swatch and as its background tint. A non-empty value that fails
        // to parse throws IllegalArgumentException.
        if (!color.isNullOrEmpty()) {
            iv_option_color.setColorFilter(
                Color.parseColor(PreferenceHelper.getInstance()!!.getFiltercolor),
                PorterDuff.Mode.MULTIPLY
            )
            iv_option_color.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.getFiltercolor))
        }

        iv_option_color.setOnClickListener {

            cl_color.visibility = View.VISIBLE
        }
        // Closing the palette also drops the stored color and greys the swatch, so leaving the
        // palette without a pick means no color filter.
        iv_close_color.setOnClickListener {
            cl_color.visibility = View.GONE
            PreferenceHelper.getInstance()!!.getFiltercolor = ""
            iv_option_color.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    context!!.getColor(android.R.color.darker_gray),
                    BlendModeCompat.SRC_ATOP
                )
            )
            iv_option_color.backgroundTintList =
                ContextCompat.getColorStateList(context, android.R.color.darker_gray)
        }

        sc_completed.isChecked = PreferenceHelper.getInstance()!!.isComplete!!
        sc_completed.setOnCheckedChangeListener { _, isChecked ->
            PreferenceHelper.getInstance()!!.isComplete = isChecked
        }
        // Clear resets every stored filter, greys the swatch and unchecks the switch, then reloads
        // the open list. Unchecking cbCompleteTask fires its listener in initView, which calls
        // getListViewFirst. So the else branch calls it directly only when the box was already
        // unchecked and no listener would fire, and exactly one reload runs.
        btn_clear.setOnClickListener {
            PreferenceHelper.getInstance()!!.clearfilter()
            iv_option_color.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    context!!.getColor(android.R.color.darker_gray),
                    BlendModeCompat.SRC_ATOP
                )
            )
            iv_option_color.backgroundTintList =
                ContextCompat.getColorStateList(context, android.R.color.darker_gray)
            sc_completed.isChecked = false
            if (binding.cbCompleteTask.isChecked) {
                binding.cbCompleteTask.isChecked = false
            } else {
                getListViewFirst()
            }
            dialog.dismiss()
        }
        // Apply picks the loader from the stored flags. With isComplete true it loads completed
        // tasks at progress 100 in the stored color; otherwise it passes the stored progress and
        // color to getAllFiltertListView. Nothing loads when the stored color is null.
        btn_apply.setOnClickListener {
            itemSelected = true
            binding.rvTasklv.visibility = View.VISIBLE
            binding.rvTaskCompletelv.visibility = View.GONE
            if (applyFilter && isAdded) {
                if (PreferenceHelper.getInstance()!!.isComplete!! == true) {
                    PreferenceHelper.getInstance()!!.getFiltercolor?.let { filterColor ->
                        getCompleteFirstListView(
                            "",
                            100,
                            filterColor
                        )
                    }
                }else {
                    PreferenceHelper.getInstance()!!.getFiltercolor?.let { filterColor ->
                        val progress =
                            PreferenceHelper.getInstance()?.getprogress
                        getAllFiltertListView(
                            "",
                            progress,
                            filterColor
                        )
                    }
                }
            }

            // Setting cbCompleteTask fires its listener only when the state changes. That listener
            // clears the stored filter and starts a second load with an empty color on top of the
            // one started above, for example when applying with completed on while the box was
            // unchecked.
            if(PreferenceHelper.getInstance()!!.isComplete == true){
                binding.cbCompleteTask.isChecked = true
            } else {
                binding.cbCompleteTask.isChecked = false
            }

            dialog.dismiss()
        }
        rv_color.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Palette entries come from R.array.color_array, laid out in a horizontal list. A tap
        // reaches onItemClickss with the chosen string.
        chooseColorfilterAdapter = ChosseColorFilterViewAdapter(requireContext(), this)
        val colorList  = resources.getStringArray(R.array.color_array).toList()
        chooseColorfilterAdapter?.addItems(colorList )
        rv_color.adapter =  chooseColorfilterAdapter
    }

    /**
     * Switches to the completed-list view, binds a new filter adapter to rvTaskCompletelv and
     * starts the load in lifecycleScope. The colorfilter parameter here shadows the field of the
     * same name.
     */
    private fun getAllFiltertListView(word: String, progress: Int?, colorfilter: String) {
        binding.rvTasklv.visibility = View.GONE
        binding.rvTaskCompletelv.visibility = View.VISIBLE
        (activity as NewHomeActivity).searchView!!.visibility = View.VISIBLE
        myTaskListViewFilterAdapter =
            MyTaskListViewFilterAdapter(CompleteTaskRecyclerListener(), requireContext(), this, 0, binding.rvTaskCompletelv)

        lifecycleScope.launch {
                onCompleteTasksLoaded(word, colorfilter, progress)
            }
        (activity as NewHomeActivity).searchView!!.setOnQueryTextListener(object :
            MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                (activity as NewHomeActivity).searchView!!.clearFocus()
                return true
            }

            // Each change of the query text is passed to the current adapter's filter. A null
            // adapter is skipped, and submitting only clears focus.
            override fun onQueryTextChange(s: String): Boolean {
                if (myTaskListViewFilterAdapter== null)
                    return false
                myTaskListViewFilterAdapter!!.getFilter().filter(s)
                return false
            }
        })
        // Runs as soon as launch returns, so it uses the size listresponse has at that moment.
        binding.rvTaskCompletelv.setItemViewCacheSize(listresponse.size)
    }

    /**
     * Forwards to the four-argument suspend getAllFiltertListView, passing 0 as the second
     * argument and progress as the last.
     */
    private suspend fun onCompleteTasksLoaded(
        word: String,
        colorfilter: String,
        progress: Int?
    ) {
        getAllFiltertListView(word, 0, colorfilter, progress)
    }

    /**
     * Builds the current user as the only assignee and opens AddNewTaskActivity for a new task
     * assigned to them. mydetail must have non-null firstName, employeenumber, imageUrl and
     * surname. A missing field throws NullPointerException, which none of the catch clauses
     * handle.
     */
    private fun getAssignperson() {
        Constant.showNewLoading(requireContext())

        lifecycleScope.launch {
                try {
                    assignToResponse.clear()
                    assigntoResponses = AssignToResponse(
                        mydetail?.firstName!!,
                        mydetail?.employeenumber!!,
                        "",
                        mydetail?.imageUrl!!,
                        mydetail?.id,
                        mydetail?.surname!!
                    )
                    assignToResponse.add(assigntoResponses!!)
                    // Every "~" is removed from the image path, so "~/img/a.png" becomes
                    // "/img/a.png".
                    val replace = mydetail?.imageUrl!!.replace("~", "")
                    val i = Intent(requireContext(), AddNewTaskActivity::class.java)
                    i.putExtra("imageUrl", replace)
                    i.putExtra(
                        "name","${mydetail?.firstName!!} ${mydetail?.surname!!}")
                    i.putExtra("myTask", true)
                    i.putExtra("assignId", mydetail?.id)
                    // This path adds fromMyTask set to "hide", which the assignee onItemClick does
                    // not add.
                    i.putExtra("fromMyTask", "hide")
                    startActivity(i)

                    Constant.newHideLoading()
                } catch (e: ApiException) {
                    // Failures here only hide the loader and show no message.
                    Constant.newHideLoading()
                } catch (e: NoInternetException) {
                    Constant.newHideLoading()
                } catch (ce: ConnectException) {
                    Constant.newHideLoading()
                } catch (e: SocketException) {
                    Constant.newHideLoading()
                }
            }
    }

    /**
     * Uses the same view switch and search wiring as getAllFiltertListView, but hands the load to
     * GetCompleteFirstListViewCoroutine through addFragmentItems. The checkbox calls it with
     * progress 100 and no color.
     */
    private fun getCompleteFirstListView(word: String, progress: Int?, color: String) {
        binding.rvTasklv.visibility = View.GONE
        binding.rvTaskCompletelv.visibility = View.VISIBLE
        (activity as NewHomeActivity).searchView!!.visibility = View.VISIBLE
        myTaskListViewFilterAdapter =
            MyTaskListViewFilterAdapter(CompleteTaskRecyclerListener(), requireContext(), this, 0, binding.rvTaskCompletelv)

        lifecycleScope.launch {
                addFragmentItems(word, color, progress)
            }
        (activity as NewHomeActivity).searchView!!.setOnQueryTextListener(object :
            MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                (activity as NewHomeActivity).searchView!!.clearFocus()
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                if (myTaskListViewFilterAdapter != null) {
                    myTaskListViewFilterAdapter!!.getFilter().filter(s)

                }
                return false
            }
        })
        binding.rvTaskCompletelv.setItemViewCacheSize(listresponse.size)
    }

    private suspend fun addFragmentItems(word: String, color: String, progress: Int?) {
        GetCompleteFirstListViewCoroutine(this, word, color, progress).run()
    }

    /**
     * Reloads open tasks into a fresh adapter on rvTasklv. It clears the stored filter first,
     * which drops any earlier color or completed choice. The request uses the colorfilter field as
     * its first argument. Each non-empty fetch is written to the app database through
     * allCoursesDao before it is shown.
     */
    fun getListViewFirst() {
        Constant.showNewLoading(requireContext())
        (activity as NewHomeActivity).getSearchViewTwo()!!.visibility = View.GONE
        (activity as NewHomeActivity).searchView!!.visibility = View.VISIBLE
        PreferenceHelper.getInstance()?.clearfilter()
        myTaskListViewFilterAdapter =
            MyTaskListViewFilterAdapter(GetListViewFirstListener(), requireContext(), this, 0, binding.rvTasklv)

        binding.rvTasklv.visibility = View.VISIBLE
        binding.rvTaskCompletelv.visibility = View.GONE

        lifecycleScope.launch {
                try {
                    val searchCriteria = TaskRequest.SearchCriteria("", "", "")
                    taskRequest = TaskRequest(colorfilter, "", searchCriteria, false)
                    val tasks = viewModel.taskListView(taskRequest!!)
                    listresponse.clear()
                    mainresponse.clear()
                    listresponse = tasks as ArrayList<TaskResponse>
                    if (listresponse.isNotEmpty()) {
                        binding.nsList.visibility = View.VISIBLE
                        binding.rlNoTask.visibility = View.GONE
                        val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()
                        allCoursesDao!!.insertTaskListView(listresponse)

                        calendarResponse.clear()
                        for (task in listresponse) {
                            calendarResponse.add(task)
                        }
                        allresponse.clear()
                        for (task in listresponse) {
                            // Only unfinished tasks reach the adapter: a task at progress 100 is
                            // dropped and one at 40 is kept. taskProgress must be non-null.
                            val progress = task.taskProgress!!
                            if (progress.toDouble() != 100.0)
                                allresponse.add(task)
                        }
                        myTaskListViewFilterAdapter?.addItems(allresponse as ArrayList<TaskResponse?>)
                        binding.rvTaskCompletelv.visibility = View.GONE
                        binding.rvTasklv.adapter = myTaskListViewFilterAdapter
                    } else {
                        // The fresh, empty adapter replaces the old one, so no stale row stays behind.
                        binding.rvTasklv.adapter = myTaskListViewFilterAdapter
                        binding.nsList.visibility = View.GONE
                        binding.rlNoTask.visibility = View.VISIBLE
                    }
                    Constant.newHideLoading()
                } catch (e: ApiException) {
                    // On these failures the list container stays visible instead of the empty
                    // state, and the message, if any, is shown in a DialogAlert.
                    Constant.newHideLoading()
                    binding.nsList.visibility = View.VISIBLE
                    binding.rlNoTask.visibility = View.GONE
                    e.message?.let { DialogAlert().showDialog(requireContext(), it) }
                } catch (e: NoInternetException) {
                    binding.nsList.visibility = View.VISIBLE
                    binding.rlNoTask.visibility = View.GONE
                    Constant.newHideLoading()
                    e.message?.let { DialogAlert().showDialog(requireContext(), it) }
                } catch (ce: ConnectException) {
                    binding.nsList.visibility = View.VISIBLE
                    binding.rlNoTask.visibility = View.GONE
                    Constant.newHideLoading()
                    ce.message?.let { DialogAlert().showDialog(requireContext(), it) }
                } catch (e: SocketException) {
                    Constant.newHideLoading()
                }
            }
        (activity as NewHomeActivity).searchView!!.setOnQueryTextListener(object :
            MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                (activity as NewHomeActivity).searchView!!.clearFocus()
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                if (myTaskListViewFilterAdapter != null) {
                    myTaskListViewFilterAdapter!!.getFilter().filter(s)

                }
                return false
            }
        })
        binding.rvTasklv.setItemViewCacheSize(listresponse.size)
    }

    /**
     * Wires the screen's controls once per binding. The checkbox listener clears the stored
     * filter, records isComplete and switches between the completed loader and getListViewFirst;
     * other code toggles the box to trigger a reload through it. mydetail is read synchronously
     * from the app database and must exist.
     */
    private fun initView() {
        binding.fabAddTask.setOnClickListener {
            getAssignperson()// fab button on click
        }
        mydetail = SignifyApp.getInstance().appDatabase().myDetailsDao()?.getMyDetails()!!

        rv_task_list = binding.rvTasklv
        // primaryColor must be a color string that Color.parseColor accepts.
        binding.fabAddTask.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
        binding.cbCompleteTask.setOnCheckedChangeListener { compoundButton, isChecked ->
            PreferenceHelper.getInstance()?.clearfilter()
            PreferenceHelper.getInstance()!!.isComplete = isChecked
            binding.cbCompleteTask.visibility = View.VISIBLE
            if (isChecked) {
                getCompleteFirstListView("", 100, "")
            } else {
                getListViewFirst()
            }
        }

        binding.nvCalendra.visibility = View.GONE
        binding.rvTasklv.visibility = View.VISIBLE
        // The swipe helpers attach themselves to the given lists when created
        OpenTaskSwipe(this, requireContext(), binding.rvTasklv)
        CompletedTaskSwipe(this, requireContext(), binding.rvTaskCompletelv)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the activity's ViewModelStore, so it is shared with other
        // fragments of that activity and survives this fragment's recreation.
        viewModel = ViewModelProvider(requireActivity(), factory)[TaskListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because the binding is kept, a recreated view reuses the same views and skips initView
        // and clearTaskUI.
        if (_binding == null) {
            _binding = FragmentMyTaskListViewBinding.inflate(inflater, container, false)
            initView()
            PreferenceHelper.getInstance()?.clearTaskUI()
        }

        // Called on every onCreateView. The provider is bound to viewLifecycleOwner at RESUMED, so
        // its items show only while the fragment is resumed and are removed when the view is
        // destroyed.
        setupMenuProvider()
        val view = binding.root

        return view


    }

    override fun onItemClick(view: View?, position: Int, obj: OtherTaskResponse) {

    }

    /**
     * Only taps on the card open EditTaskListViewActivity. The intent carries the task id, the
     * status DateTimeUtil.statusDate computes from the due date, and the completed flag. dueDate
     * must be non-null.
     */
    override fun onItemClicks(view: View?, position: Int, obj: TaskResponse) {
        if (view?.id == R.id.cardViewListItem) {
            val statusDate = DateTimeUtil.statusDate(obj.dueDate!!)

            val i = Intent(requireContext(), EditTaskListViewActivity::class.java)
            i.putExtra("TASK_ID", obj.taskId)
            i.putExtra("TASK_STATUS", statusDate)
            i.putExtra("TASK_STATUS_COMPLETE", obj.taskCompleted)
            startActivity(i)
        }
    }

    /**
     * Called by the color palette adapter. It stores the picked color string, tints the swatch in
     * the open dialog and hides the palette. It reads dialog, so filterDialog must have run first.
     */
    override fun onItemClickss(view: View?, position: Int, obj: String) {
        val customView = dialog.getCustomView()
        itemSelected = true
        val iv_option_color = customView.findViewById<ImageView>(R.id.iv_option_color)
        PreferenceHelper.getInstance()!!.getFiltercolor = obj
        iv_option_color.setColorFilter(
            Color.parseColor(PreferenceHelper.getInstance()!!.getFiltercolor!!),
            PorterDuff.Mode.MULTIPLY
        )
        iv_option_color.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.getFiltercolor!!))
        if (itemSelected) {
            val cl_color = customView.findViewById<ConstraintLayout>(R.id.cl_color)
            cl_color.visibility = View.GONE
        }
    }

    /**
     * The calendar item switches modes and stores the new one in getTaskUi. Trace: with list_click
     * false (list shown), a tap takes the else branch, shows the calendar, stores false, then
     * flips list_click to true. The next tap takes the first branch back to the list and stores
     * true. Both branches also clear the stored filters. Every item is reported as unhandled by
     * returning false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (item.itemId == R.id.action_calendra_task) {
            PreferenceHelper.getInstance()?.clearfilter()
            if (list_click) {
                list_click = true
                binding.nvCalendra.visibility = View.GONE
                binding.rvTasklv.visibility = View.VISIBLE
                binding.rvTasklv.adapter = myTaskListViewFilterAdapter
                item.setIcon(R.drawable.ic_calender_white_menu)
                getListViewFirst()
                PreferenceHelper.getInstance()!!.getTaskUi = list_click
            } else {
                list_click = false
                binding.calendraView.visibility = View.VISIBLE
                binding.nvCalendra.visibility = View.VISIBLE
                binding.rvTasklv.visibility = View.GONE
                binding.nsList.visibility = View.GONE
                binding.rvTaskCompletelv.visibility = View.GONE
                item.setIcon(R.drawable.ic_list)
                PreferenceHelper.getInstance()!!.getTaskUi = list_click
                calendarCreate()
            }
            list_click = !list_click
        }
        // The sort item opens the filter dialog, with applyFilter true, only while the fragment
        // has a view.
        if (item.itemId == R.id.action_sort_task) {
            isFilter = true
            if (view != null) {
                filterDialog(context, isFilter)
            }
        }
        return false
    }

    /**
     * Clears the stored filters on each resume. In list mode it reloads open tasks once:
     * unchecking cbCompleteTask reloads through its listener, and otherwise getListViewFirst is
     * called directly.
     */
    override fun onResume() {
        super.onResume()
        PreferenceHelper.getInstance()?.clearfilter()

        // In calendar mode onStart has already loaded the calendar.
        if (PreferenceHelper.getInstance()!!.getTaskUi != true) {
            return
        }

        if (binding.cbCompleteTask.isChecked) {
            binding.cbCompleteTask.isChecked = false
        } else {
            getListViewFirst()
        }

    }

    /**
     * Restores the stored mode before onResume runs. In list mode it only reattaches the current
     * adapter and leaves the reload to onResume; in calendar mode it loads the calendar here. The
     * final flip leaves list_click opposite to the mode on screen.
     */
    override fun onStart() {
        super.onStart()

        if (PreferenceHelper.getInstance()!!.getTaskUi == true) {
            list_click = true
            binding.nvCalendra.visibility = View.GONE
            binding.rvTasklv.visibility = View.VISIBLE
            binding.rvTasklv.adapter = myTaskListViewFilterAdapter
        } else {
            list_click = false
            binding.calendraView.visibility = View.VISIBLE
            binding.nvCalendra.visibility = View.VISIBLE
            binding.rvTasklv.visibility = View.GONE
            binding.nsList.visibility = View.GONE
            binding.rvTaskCompletelv.visibility = View.GONE
            calendarCreate()
        }
        list_click = !list_click
    }

    /**
     * Closes the activity's search view, so an open query does not stay open while this fragment
     * is stopped.
     */
    override fun onStop() {
        super.onStop()
        (activity as NewHomeActivity).searchView!!.closeSearch()
    }

    private fun setupMenuProvider() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.task_appbar, menu)

                val item = menu.findItem(R.id.action_search_task)
                val calendraSwitch = menu.findItem(R.id.action_calendra_task)
                // The calendar item's icon names the other mode: the calendar icon while the list
                // is shown, the list icon while the calendar is.
                if (PreferenceHelper.getInstance()!!.getTaskUi == true) {
                    calendraSwitch?.setIcon(R.drawable.ic_calender_white_menu)
                } else {
                    calendraSwitch?.setIcon(R.drawable.ic_list)
                }
                (activity as? NewHomeActivity)?.let { activity ->
                    activity.getSearchViewTwo()?.visibility = View.GONE
                    activity.searchView?.let { searchView ->
                        searchView.visibility = View.VISIBLE
                        if (item != null) {
                            searchView.setMenuItem(item)

                            val icon = item.icon
                            if (icon != null) {
                                // mutate gives this item its own drawable state, so the tint does
                                // not change other users of the same icon. The tint uses
                                // mainBackgroundColor, with SRC_IN on Q and later and the compat
                                // SRC_ATOP filter on earlier versions.
                                searchIcon = icon.mutate()
                                PreferenceHelper.getInstance()?.mainBackgroundColor?.let { color ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        searchIcon.colorFilter = BlendModeColorFilter(
                                            Color.parseColor(color), BlendMode.SRC_IN
                                        )
                                    } else {
                                        searchIcon.setColorFilter(
                                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                Color.parseColor(color),
                                                BlendModeCompat.SRC_ATOP
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onPrepareMenu(menu: Menu) {
            }

            // Menu taps from this provider are routed through onOptionsItemSelected.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return onOptionsItemSelected(menuItem)
            }

            override fun onMenuClosed(menu: Menu) {

            }

        }, this.viewLifecycleOwner, Lifecycle.State.RESUMED)
    }


    /**
     * Shows the empty-state view in place of the list.
     */
    override fun recentPagePressed() {
        binding.nsList.visibility = View.GONE
        binding.rlNoTask.visibility = View.VISIBLE
    }

    override fun finishPressed() {

    }

    /**
     * Called when an assignee is picked. It clears the stored filter color, opens
     * AddNewTaskActivity for that person if the fragment is still attached, and dismisses dialog,
     * which filterDialog must have set. The name is built as first name, a space, then surname,
     * and "~" is removed from the image path.
     */
    override fun onItemClick(view: View?, position: Int, obj: AssignToResponse) {
        itemSelected = true
        val replace = obj.imageUrl.replace("~", "")
        val firstname: String =  "${obj.firstName} ${obj.surname}"
        if (itemSelected) {
            PreferenceHelper.getInstance()!!.getFiltercolor = ""
            if(isAdded){
                val intent = Intent(requireContext(), AddNewTaskActivity::class.java).apply {
                    putExtra("imageUrl", replace)
                    putExtra("name", firstname)
                    putExtra("myTask", true)
                    putExtra("assignId", obj.id)
                }
                startActivity(intent)
            }
            dialog.dismiss()
        }
    }

    companion object {
        private const val TAG = "MyTaskListViewFragment"
    }
}
