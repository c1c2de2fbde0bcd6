package com.rensabex.fragments.task.MyTask

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.databinding.ActivityAddNewTaskBinding
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.fragments.task.MyTask.Listener.ColorViewListener
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemClickListenerTask
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.imagepicker.ImagePickerAudioFragment
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.TaskListViewModel
import com.rensabex.viewmodel.TaskListViewModelFactory
import kotlinx.coroutines.launch
import org.kodein.di.DI
import java.net.ConnectException
import java.net.SocketException
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

class AddNewTaskActivity : BaseActivity(), ColorViewListener, AssigntoTaskListener, EditTaskListener,OnRecyclerItemClickListenerTask<MediaResponse>,
    ImagePickerAudioFragment.PickerAudioListener,OnRecyclerItemOtherClickListener<AudioResponse>,CallBackFinish
{
    private lateinit var binding: ActivityAddNewTaskBinding
    private lateinit var etTaskAdd: CustomEditText
    private lateinit var etTaskDueDate: CustomTextView
    private lateinit var tvAssignName: CustomTextView
    private lateinit var etTaskDesc: CustomEditText
    private lateinit var etTaskComment: CustomEditText
    private lateinit var etTaskLocation: CustomEditText
    private lateinit var etTaskHour: CustomEditText
    private lateinit var etTaskMints: CustomTextView
    private val di: DI by lazy {
        SignifyApp.getInstance().di
    }
    var assignToResponses : AssignToResponse? = null
    private var assignToResponse = ArrayList<AssignToResponse>()
    private lateinit var viewModel: TaskListViewModel
    private val factory: TaskListViewModelFactory by lazy {
        TaskListViewModelFactory((application as SignifyApp).networkRepository)
    }

    private var tasksTepItemResponse = ArrayList<EditListViewTaskResponse.TaskStepsItem>()
    private var newTasksTepItemResponse = ArrayList<EditListViewTaskResponse.TaskStepsItem>()
    private var getMediaResponse = ArrayList<EditListViewTaskResponse.TaskMediaItems>()
    private var getDueDateText: String? = null
    private var assignId = 0
    private var taskColor: String? = null
    private var taskName: String? = null
    private var taskDesc: String? = null
    private var taskComment: String? = null
    private var taskLocation: String? = null
    private var isRepeat = false
    var id = 0
    private var repeatID = 0
    private var addTaskResponse: EditListViewTaskResponse?= null
    private var taskHr = 0
    private var taskMint = 0
    private var  taskStepItem : EditListViewTaskResponse.TaskStepsItem?= null
    private var taskAssignName: String? = null
    private var taskStartTime: String? = null
    private var taskEndTime: String? = null
    private val itemTouchHelper by lazy {
        // The second argument is the swipe flags. It is 0, so swiping is never enabled and
        // onSwiped does nothing.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(4096 or 16 or 8, 0) {
            var dragFrom = -1
            var dragTo = -1
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                Log.d("TAG", "onMove: ${viewHolder.adapterPosition}")
                Log.d("TAG", "onMove: ${target.adapterPosition}")

                if (viewHolder == null || target == null) return false

                // Only the first onMove of a drag records its start position. Later calls leave
                // dragFrom unchanged while dragTo follows the latest target.
                if (dragFrom == -1)
                    dragFrom = viewHolder.adapterPosition

                dragTo = target.adapterPosition

                // Returning false when the target is row 0 keeps the first row in place, so no
                // other step can be dragged above it.
                if (dragTo == 0)
                    return false

                // The backing list is swapped before the adapter is told about the move, so the
                // list order always matches what is on screen. Each onMove call swaps only the two
                // rows involved, so a long drag is a chain of single swaps.
                Collections.swap(tasksTepItemResponse, viewHolder.adapterPosition, target.getAdapterPosition())

                taskRecycler?.adapter?.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)

            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val arr = ArrayList<EditListViewTaskResponse.TaskStepsItem?>()
                Log.d("TAG", "value: $arr")
            }
        })
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewTaskBinding.inflate(layoutInflater)

        ////***Edittext***////

        etTaskDesc=findViewById(R.id.etTaskDesc)


        etTaskAdd=findViewById(R.id.etTaskAdd)
        etTaskDueDate=findViewById(R.id.dateSelect)
        tvAssignName=findViewById(R.id.tvAssignName)
        etTaskComment=findViewById(R.id.etTaskComment)
        etTaskLocation=findViewById(R.id.etTaskLocation)
        etTaskHour=findViewById(R.id.etTaskHour)
        etTaskMints=findViewById(R.id.etTaskMints)
        binding.colorcode.setOnLongClickListener(View.OnLongClickListener {
            using16Colors()
        })
        ////***Recycler View Task***////
        tasksTepItemResponse = ArrayList<EditListViewTaskResponse.TaskStepsItem>()
        assignToResponse = ArrayList<AssignToResponse>()
        newTasksTepItemResponse = ArrayList<EditListViewTaskResponse.TaskStepsItem>()
        getMediaResponse = ArrayList<EditListViewTaskResponse.TaskMediaItems>()

        setContentView(binding.root)
        binding.etTaskAdd.onFocusChangeListener = View.OnFocusChangeListener { views: View?, hasFocus: Boolean ->
            if (!hasFocus) binding.etTaskAdd.setBackgroundResource(R.drawable.edittext_input_sec_bg)
            else binding.etTaskAdd.setBackgroundResource(R.drawable.edittext_bg)
        }

        binding.btnBack.setOnClickListener { v: View? -> finish() }

    }

    fun getAllValue() {
        getDueDateText = etTaskDueDate.text.toString()
        taskAssignName = tvAssignName.text.toString()
        taskName = etTaskAdd.text.toString()
        taskDesc = etTaskDesc.text.toString()
        taskComment=etTaskComment.text.toString()
        taskLocation=etTaskLocation.text.toString()
        // An empty field counts as 0. toInt throws NumberFormatException for any other text that
        // is not a whole number.
        taskHr = if ((etTaskHour.text.toString()).isNotEmpty()){
            etTaskHour.text.toString().toInt()
        } else 0
        taskMint = if ((etTaskMints.text.toString()).isNotEmpty()){
            etTaskMints.text.toString().toInt()
        } else 0
        // When no steps were added, one step is built from the task name with id+1. This way the
        // request never carries an empty step list. In both branches, newTasksTepItemResponse
        // refers to the same list object as tasksTepItemResponse, not a copy.
        if (tasksTepItemResponse.isNotEmpty()) {
            newTasksTepItemResponse = tasksTepItemResponse
        }else {
            taskStepItem = EditListViewTaskResponse.TaskStepsItem(etTaskAdd.text.toString(),
                0,false,id+1)
            tasksTepItemResponse.add(taskStepItem!!)
            newTasksTepItemResponse=tasksTepItemResponse
        }
        // The request needs the stored user's id. Both !! operators throw if the DAO or the stored
        // details are null.
        val userSession = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!
        // The positional arguments must match the constructor order of EditListViewTaskResponse,
        // so reordering fields there silently changes what is sent.
        addTaskResponse = EditListViewTaskResponse(taskColor,0,taskHr,isRepeat, taskComment,taskMint,false,
             0.0,getMediaResponse,taskLocation,newTasksTepItemResponse,
            taskDesc,taskName, repeatID,userSession.id,null,getDueDateText,
            assignId,taskStartTime,taskEndTime,false
        )
        addNewTask(addTaskResponse!!)
        Objects.toString(addTaskResponse)
    }

    @SuppressLint("SimpleDateFormat")
    private fun checkTimeValidity() {
        // Get the selected start and end times and the current time
        val startHour = binding.etTaskHourLimit.text.toString().toIntOrNull() ?: 0
        val startMin = binding.etTaskMintsLimit.text.toString().toIntOrNull() ?: 0
        val endHour = binding.etTaskHourLimitEnd.text.toString().toIntOrNull() ?: 0
        val endMin = binding.etTaskMintsLimitEnd.text.toString().toIntOrNull() ?: 0

        // Validation runs only when all four hour and minute fields are filled. If any is empty,
        // nothing happens and no message is shown.
        if(!binding.etTaskHourLimit.text.isNullOrEmpty() && !binding.etTaskMintsLimit.text.isNullOrEmpty() && !binding.etTaskHourLimitEnd.text.isNullOrEmpty() && !binding.etTaskMintsLimitEnd.text.isNullOrEmpty()){

            val getMyDate = etTaskDueDate.text.toString()
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)

            try {
                val today = LocalDate.now()
                // With Locale.ENGLISH, the pattern "MMM" accepts the three-letter "Sep". The
                // four-letter "Sept" is rewritten first so that a date shown that way still
                // parses.
                val myDueDate = LocalDate.parse(getMyDate.replace("Sept", "Sep"), formatter)
                val currentTime = LocalTime.now()
                val startTimeMyTask = LocalTime.of(startHour, startMin)
                val endTimeMyTask = LocalTime.of(endHour, endMin)

                // Both times are stored as "HH:mm" strings before the checks, so they keep the
                // entered values even when the checks below reject them.
                taskStartTime = startTimeMyTask.toString()
                taskEndTime = endTimeMyTask.toString()

                // Only the due date gets the "not in the past" check against the current time. A
                // later date only needs the start time to come before the end time.
                if (myDueDate.isEqual(today)) {
                    // The result is negative when the start time is earlier than now. The range
                    // 0..1440 therefore rejects a start time already past today. For example, at
                    // 10:00 a start of 10:30 gives 30 and is accepted, while a start of 09:45
                    // gives -15 and is refused.
                    val diff = ChronoUnit.MINUTES.between(currentTime, startTimeMyTask) // Get the difference in minutes

                    if (diff in 0..24 * 60) {
                        // Start time is in the future for today
                        if (startTimeMyTask.isBefore(endTimeMyTask)) {
                            // Start time is before end time
                            getSubmitDialog()
                        } else if (startTimeMyTask == endTimeMyTask){
                            showToast("Starting and Ending Times Are The Same Is Not Allowed!")
                        }else {
                            // Start time is after end time
                            showToast("Start time cannot be in the past. Choose a future time.")
                        }
                    } else {
                        // Start time is not in the future for today
                        showToast("Start time cannot be in the past. Choose a future time.")
                    }
                } else if (myDueDate.isAfter(today)) {
                    // Due date is in the future
                    // Check if start time is before end time
                    if (startTimeMyTask.isBefore(endTimeMyTask)) {
                        // Start time is before end time
                        getSubmitDialog()
                    } else if (startTimeMyTask == endTimeMyTask) {
                        showToast("Starting and Ending Times Are The Same Is Not Allowed!")
                    } else {
                        // Start time is after end time
                        showToast("Start time cannot be in the past. Choose a future time.")
                    }
                } else {
                    // Due date is in the past or invalid
                    showToast("Invalid date selected")
                }
            } catch (e: DateTimeParseException) {
                showToast("Invalid date format. Please use the format 'dd MMM yyyy'")
            }
        }
    }

    private fun formatTimeUnit(timeInMillis: Long): String {
        return try {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
            // Whole minutes are removed so that only the leftover seconds remain. For example,
            // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05".
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) - TimeUnit.MINUTES.toSeconds(minutes)
            // Minutes are not limited to 59, so a duration of an hour or more prints as 60:00 and
            // up.
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        } catch (e: Exception) {
            // Handle any exceptions that may occur during formatting
            "00:00"
        }
    }


    private fun getAssignData() {
        // This reads the signed-in user before the coroutine starts. It throws if the stored
        // details are null.
        val userSession = SignifyApp.getInstance().appDatabase().myDetailsDao()?.myDetails!!
        lifecycleScope.launch {
            try {
                val assigntoTask = viewModel.AssigntoTaskListview("")
                assigntoTask?.let { response ->
                    assignToResponse.clear()
                    // In this mode the signed-in user is placed first, ahead of the server
                    // results. The fields that carry !! throw if the stored profile lacks a first
                    // name, employee number, image URL or surname.
                    if (myTaskUser){
                        assignToResponses =  AssignToResponse(userSession.firstName!!,userSession.employeenumber!!,
                            "",userSession.imageUrl!!,userSession.id,userSession.surname!!)

                        assignToResponse.add(assignToResponses!!)

                        response.forEach { item ->
                            assignToResponse.add(item)
                        }
                    }
                    else{
                        response.forEach { item ->
                            assignToResponse.add(item)
                        }
                    }


                    // The dialog opens only when the call returns a non-null list. A null result
                    // shows nothing.
                    openAssignToDialog(assignToResponse, this@AddNewTaskActivity)
                }
            } catch (e: ApiException) {
                Constant.hideLoading()
                e.message?.let { Log.e("AddNewTaskActivity", "ApiException: $it") }
            } catch (e: NoInternetException) {
                Constant.hideLoading()
                e.message?.let { Log.e("AddNewTaskActivity", "NoInternetException: $it") }
            }
            catch (e: ConnectException) {
                Constant.hideLoading()
                e.message?.let { Log.e("AddNewTaskActivity", "ConnectException: $it") }
            }
            catch (e: SocketException) {
                // For this exception a different loading hider is used and nothing is logged.
                Constant.newHideLoading()
            }
        }
    }

}
