/*
 * Collects the fields of a new task (name, description, location, steps, due date, start and end
 * times, estimate, repeat frequency, colour, assignee, and image, video, file or voice
 * attachments) and sends it to the server. onCreate inflates the binding and gets the view model
 * from the DI factory; intiview and then getViewControl wire the views and start loading repeat
 * frequencies. Attachments come from pickers through onActivityResult or from the recording
 * dialog. Each one passes through selectMedia into AllMediaResponse and also into the audio or
 * media list, and the delete handlers remove it from both. Submitting chains validation,
 * checkTimeValidity, a confirmation dialog, sendMedia to build multipart parts, getAllValue to
 * assemble the request, and addNewTask to post it and upload the parts to the returned task id.
 */
package com.rensabex.fragments.task.MyTask

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.github.squti.androidwaverecorder.RecorderState
import com.github.squti.androidwaverecorder.WaveRecorder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mikhaellopez.circularimageview.CircularImageView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.setTextConcat
import com.rensabex.activity.learningportal.textEquals
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityAddNewTaskBinding
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Adapter.AssignToPersonFilterAdapter
import com.rensabex.fragments.task.MyTask.Adapter.AudioListViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.ChosseColorViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.MediaListViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.TaskStepEdittextViewAdapter
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.fragments.task.MyTask.Listener.ColorViewListener
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemClickListenerTask
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.imagepicker.ImagePickerAudioFragment
import com.rensabex.imagepicker.ImagePickerFragment
import com.rensabex.imagepicker.ImagePickerTaskFragment
import com.rensabex.model.Tasks.Response.AllMediaResponse
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import com.rensabex.model.Tasks.Response.RepeatFrequenciesResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.NoInternetException
import com.rensabex.utils.safeGlide
import com.rensabex.viewmodel.TaskListViewModel
import com.rensabex.viewmodel.TaskListViewModelFactory
import com.shehabic.droppy.DroppyMenuCustomItem
import com.shehabic.droppy.DroppyMenuPopup
import java.io.File
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.SocketException
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Implements the callback interfaces of the adapters, pickers and dialogs it creates. Colour
 * picks, assignee picks, media and audio row clicks, the audio picker's record request and the
 * alert dialog's finish request all arrive as overrides here, so state such as AllMediaResponse,
 * assignId and taskColor changes from those callbacks as well as from this class's own click
 * handlers.
 */
class AddNewTaskActivity : BaseActivity(), ColorViewListener,
    AssigntoTaskListener, EditTaskListener, OnRecyclerItemClickListenerTask<MediaResponse>,
    ImagePickerAudioFragment.PickerAudioListener, OnRecyclerItemOtherClickListener<AudioResponse>,
    CallBackFinish {
    /*********************************************TASK-HEADER*****************************************/
    private lateinit var binding: ActivityAddNewTaskBinding
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvToolbarTitle: CustomTextView

    /*********************************************TASK-NAME************************************************/
    private lateinit var etTaskAdd: CustomEditText

    /*********************************************TASK-LOCATION-VIEW***************************************/
    private lateinit var etTaskLocation: CustomEditText
    private var taskLocation: String? = null

    /*********************************************TASK-DESCRIPTION-VIEW************************************/
    private lateinit var etTaskDesc: CustomEditText

    /********************************************ADD-TASK-STEPS********************************************/
    private lateinit var etAddStepTask: CustomEditText
    private lateinit var rvTaskStep: RecyclerView

    /*******************************************TASK-IMAGE-VIDEO-FILE-MEDIA********************************/
    private lateinit var ivTaskCamera: ImageView
    private lateinit var ivTaskFile: ImageView
    private lateinit var ivTaskVideo: ImageView
    private lateinit var rvTaskMedia: RecyclerView

    /******************************************TASK-VOICE-RECORDING****************************************/
    private lateinit var ivMicVoice: ImageView
    private lateinit var rvTaskAudio: RecyclerView

    /*********************************************TASK-COMMENT**********************************************/
    private lateinit var etTaskComment: CustomEditText

    /**********************************************PICK-COLOR**********************************************/
    private lateinit var tvTaskColour: CustomTextView
    /**
     * Hex colour string sent with the task. getViewControl starts it at "#ffffff" from the swatch
     * text, and onItemcolorClickss replaces it with the picked code.
     */
    private var taskColor: String? = null

    /**********************************************REPEAT**************************************************/
    private lateinit var etTaskRepeat: Spinner
    /**
     * Id of the chosen repeat frequency, kept with isRepeat. The spinner listener sets 0 and false
     * for the "No" entry, and getAllValue passes both into the request.
     */
    private var repeatID: Int = 0
    private var repeatText = ""
    private var isRepeat = false
    /**
     * Set true when a colour or an assignee is picked; droppyMenu.dismiss receives its value after
     * a colour pick.
     */
    private var itemSelected = false

    /**********************************************DUE-DATE************************************************/
    private lateinit var etTaskDueDate: CustomTextView
    /**
     * Today's date as read in getViewControl. Day, month and year are the date picker's initial
     * selection, and month keeps Calendar's zero-based numbering, so the text forms add 1 to it.
     */
    private var mCalendar: Calendar? = null
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    /**
     * Built as day, month plus one and year joined by slashes with no padding; it is only ever
     * passed through DateTimeUtil.getdueDates.
     */
    private lateinit var dueDate: String
    /**
     * Formatted due date. getViewControl and the picker callback fill it from
     * DateTimeUtil.getdueDates, but getAllValue finally overwrites it with the text shown in
     * etTaskDueDate, and that text is what the request carries.
     */
    private var getDueDateText: String? = null

    /*********************************************TASK-ESTIMATE-MIN----------------------------------*/
    private lateinit var etTaskMints: CustomTextView
    private lateinit var etTaskMints15: CustomTextView
    private lateinit var etTaskMints30: CustomTextView
    private lateinit var etTaskMints45: CustomTextView
    private lateinit var etTaskMints60: CustomTextView
    /**
     * Records which estimate preset is selected. Each preset click sets its own flag and clears
     * the other three, so at most one is true.
     */
    private var mint15 = false
    private var mint30 = false
    private var mint45 = false
    private var mint60 = false
    /**
     * Upper bounds for hour and minute entry: hours run 0 to 23, minutes 0 to 59.
     */
    private val maxRangeForHours: Int = 23
    private val maxRangeForMinutes: Int = 59
    /**
     * Lower bounds given to RangeInputFilter for the four start and end time fields.
     */
    private var minRangeForHours: Int = 0
    private var minRangeForMinutes: Int = 0

    /********************************************TASK-ADD-SUBMIT-BUTTON*******************************************/
    private lateinit var btnSubmit: AppCompatButton
    /**
     * Confirmation dialog, created again on each getSubmitDialog call.
     */
    private lateinit var submitDialog: MaterialDialog

    /********************************************TASK-ASSIGN-TO******************************************************/
    private lateinit var etTaskHour: CustomEditText
    private lateinit var ivAssignImage: CircularImageView
    private lateinit var tvAssignName: CustomTextView
    private lateinit var ivAssignDropdown: ImageView
    /**
     * Assignee id sent in the request. It starts from the "assignId" extra (0 when absent) and is
     * replaced by onItemClick when a person is picked.
     */
    private var assignId: Int = 0

    /*******************************************ENTIRE-TASK-COLORSADAPTER**********************************************/
    private var chooseColorAdapter: ChosseColorViewAdapter? = null

    /*****************************************ENTIRE-TASK-ASSIGNTOADAPTER**********************************************/
    lateinit var droppyMenu: DroppyMenuPopup

    /*****************************************ASSIGN-TO-ADAPTER**********************************************/
    lateinit var viewModel: TaskListViewModel
    /**
     * The DI container is read from the application on first use; the factory below
     * resolves from it, so neither exists until first accessed.
     */
    private val di: DI by lazy {
        SignifyApp.getInstance().di
    }
    /**
     * Resolved through Kodein on first access, which happens in onCreate when the
     * ViewModelProvider is built.
     */
    private val factory: TaskListViewModelFactory by di.instance()
    internal var assignToPersonFilterAdapter: AssignToPersonFilterAdapter? = null
    /**
     * Rebuilt by getAssignData on every fetch: it is cleared, optionally given the signed-in user
     * first, then filled with the server's list. The dropdown click also clears it before
     * fetching.
     */
    private var assignToResponse: ArrayList<AssignToResponse> = arrayListOf<AssignToResponse>()
    private var repeatFrequenciesResponse: ArrayList<RepeatFrequenciesResponse> =
        arrayListOf<RepeatFrequenciesResponse>()
    internal var searchValue: String = ""

    /************************************ASSIGN-TO-GETTING-VALUE***************************************************/
    private var taskName: String? = null
    /**
     * getAllValue fills these text snapshots by copying the views' current text just before it
     * builds the request; taskStartTime and taskEndTime are set instead by checkTimeValidity.
     */
    private var taskAssignName: String? = null
    private var taskDesc: String? = null
    private var taskStartTime: String? = null
    private var taskEndTime: String? = null
    private var taskComment: String? = null
    private var listOfRepeat = arrayListOf<String>()

    /**
     * Task steps in display order. The step adapter receives this same list, onItemMoved reorders
     * it in place, and onAddStepClicked appends to it.
     */
    private var tasksTepItemResponse: ArrayList<EditListViewTaskResponse.TaskStepsItem> =
            arrayListOf()
    /**
     * Holds the step list sent with the request; getAllValue assigns it the same list object as
     * tasksTepItemResponse, not a copy.
     */
    private var newTasksTepItemResponse: ArrayList<EditListViewTaskResponse.TaskStepsItem> =
        arrayListOf()
    private var taskStepEditListViewAdapter: TaskStepEdittextViewAdapter? = null
    private lateinit var taskStepItem: EditListViewTaskResponse.TaskStepsItem
    private var fromMyTask: Boolean? = null
    private var assignToResponses: AssignToResponse? = null

    /*************************************AUDIO-RECYCLER-VIEW-ADAPTER*************************************/
    internal var audioListViewAdapter: AudioListViewAdapter? = null
    private var audioResponse: AudioResponse? = null
    /**
     * Voice entries shown by the audio list. The adapter is handed this list through setItemList
     * whenever a recording or a picked audio file is added.
     */
    private var audioResponses: ArrayList<AudioResponse> = arrayListOf()

    /*************************************FILES-RECYCLER-VIEW-ADAPTER*************************************/
    private var mediaListViewAdapter: MediaListViewAdapter? = null
    private var media: MediaResponse? = null
    private var taskMedia: EditListViewTaskResponse.TaskMediaItems? = null
    private var allMedia: AllMediaResponse? = null
    /**
     * Non-voice attachments shown in the media list, appended in onActivityResult.
     */
    private var mediaResponse: ArrayList<MediaResponse> = arrayListOf()
    /**
     * Every attachment, voice or not, in the order it was added. Its size drives the five-item
     * limit on the add buttons, and sendMedia turns its entries into upload parts.
     */
    internal var AllMediaResponse: ArrayList<AllMediaResponse> = arrayListOf()
    lateinit var dialog: MaterialDialog

    /**********************************************AUDIO-URL************************************************/
    private var filePath: String? = null
    internal var currentPlayingURI: Int? = null
    /**
     * Player for audio rows. onPause pauses it when it is playing and resets the audio adapter's
     * play state.
     */
    internal var mediaPlayer: MediaPlayer? = null

    /***********************************************GET-EDIT-VALUE**********************************************************/
    private var addTaskResponse: EditListViewTaskResponse? = null
    /**
     * Passed as the media list inside the request. The delete handlers remove the row position
     * from it when it is not empty.
     */
    internal var getMediaResponse: ArrayList<EditListViewTaskResponse.TaskMediaItems> = arrayListOf()
    private var addFile: ArrayList<String> = arrayListOf()
    /**
     * Read from the "TASK_ID" extra in onCreate, defaulting to 0.
     */
    private var taskID: Int = 0

    /*******************************************************VOICE-RECORDER*********************************************************/
    private var myTaskUser: Boolean = false
    lateinit var audioDialog: MaterialDialog
    private var isRecording = false
    private var isPaused = false
    /**
     * Request code for the microphone permission; onRequestPermissionsResult starts recording only
     * for this code.
     */
    private val PERMISSIONS_REQUEST_RECORD_AUDIO = 77
    private var filename: Int = 0
    /**
     * Created anew for each recording dialog; the permission callback starts the recorder made by
     * the latest dialog.
     */
    private lateinit var waveRecorder: WaveRecorder

    /*****************************************TASK-ADD-FILE*******************************************/
    lateinit var reqFile: RequestBody
    private var fileDescriptor: AssetFileDescriptor? = null
    private var filenameFinally: String = ""
    private var files : File? = null
    /**
     * Upload parts built by sendMedia and read by addNewTask. sendMedia clears it first, so parts
     * from an earlier submit attempt are not added again.
     */
    private var parts: ArrayList<MultipartBody.Part> = arrayListOf()

    /*******************************************TASK-ADD-HOUR**********************************************/
    private var taskHr: Int = 0
    private var taskMint: Int = 0
    private var isVoice = false

    private var taskID1: Int = 0
    /**
     * Base for step ids: each step created in this class passes id + 1 to TaskStepsItem.
     */
    var id = 0

    /**
     * Posts the task through the view model inside lifecycleScope, then hides the loader, shows a
     * success toast and finishes. Attachments go up in a second call that needs the task id
     * returned by the first, so sendMedia must already have built parts. ApiException and
     * NoInternetException show an alert with this activity as its callback; connection and socket
     * errors only hide the loader.
     */
    private fun addNewTask(taskItem: EditListViewTaskResponse){
        Constant.showNewLoading(this@AddNewTaskActivity)
        lifecycleScope.launch {
            try {
                val value = viewModel.addNewTaskView(taskItem)
                // Skipped when no parts were built or the response carries no task id. The upload
                // is awaited before the screen closes.
                if (parts.isNotEmpty()) value.taskId?.let { viewModel.putMediaTask(it, parts) }
                if (value != null) {
                    Constant.newHideLoading()
                    Constant.showtoast(applicationContext, getString(R.string.task_add_success))
                    finish()
                }
            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let {
                    // The alert receives this activity as its CallBackFinish, and its
                    // finishPressed closes the screen.
                    DialogAlert().showDialogNew(
                        this@AddNewTaskActivity,
                        it, this@AddNewTaskActivity
                    )
                }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                e.message?.let {
                    DialogAlert().showDialogNew(
                        this@AddNewTaskActivity,
                        it, this@AddNewTaskActivity
                    )
                }
            } catch (e: ConnectException) {
                // Connection and socket failures only hide the loader and leave the form filled,
                // so the user can submit again.
                Constant.newHideLoading()
            }
            catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
    }

    /**
     * Copies the current view text into the snapshot fields, builds the EditListViewTaskResponse
     * and hands it to addNewTask. It has to run after checkTimeValidity, the only place that sets
     * taskStartTime and taskEndTime, and after sendMedia has filled parts.
     */
    fun getAllValue() {
        getDueDateText = etTaskDueDate.text.toString()
        taskAssignName = tvAssignName.text.toString()
        taskName = etTaskAdd.text.toString()
        taskDesc = etTaskDesc.text.toString()
        taskComment=etTaskComment.text.toString()
        taskLocation=etTaskLocation.text.toString()
        // etTaskHour carries MinMaxFilter(1, 24), so its text is either empty or digits and toInt
        // succeeds; empty becomes 0.
        taskHr = if ((etTaskHour.text.toString()).isNotEmpty()){
            etTaskHour.text.toString().toInt()
        } else 0
        // etTaskMints only receives preset text such as "15" or "60", or "00" from the clear
        // handler, which parses to 0.
        taskMint = if ((etTaskMints.text.toString()).isNotEmpty()){
            etTaskMints.text.toString().toInt()
        } else 0
        // A task with no added steps still gets one step named after the task, so the request does
        // not carry an empty step list.
        if (tasksTepItemResponse.isNotEmpty()) {
            newTasksTepItemResponse = tasksTepItemResponse
        }else {
            taskStepItem = EditListViewTaskResponse.TaskStepsItem(etTaskAdd.text.toString(),
                0,false,id+1)
            tasksTepItemResponse.add(taskStepItem!!)
            newTasksTepItemResponse=tasksTepItemResponse
        }
        // The signed-in user's record from the local database supplies the creator id. The !!
        // operators throw if the DAO or the row is null.
        val userSession = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!
        // The arguments are positional, so their order has to match the EditListViewTaskResponse
        // constructor. The literal 0, false, 0.0 and null values are the same for every new task.
        addTaskResponse = EditListViewTaskResponse(taskColor,0,taskHr,isRepeat, taskComment,taskMint,false,
             0.0,getMediaResponse,taskLocation,newTasksTepItemResponse,
            taskDesc,taskName, repeatID,userSession.id,null,getDueDateText,
            assignId,taskStartTime,taskEndTime,false
        )
        addNewTask(addTaskResponse!!)
        Objects.toString(addTaskResponse)
    }

    /**
     * Runs only when all four start/end fields hold text, and opens the submit dialog only when
     * the times fit the due date. A due date of today needs a start time that has not yet passed;
     * a later date only needs start before end; an earlier date is rejected. Each rejection shows
     * a toast and submits nothing.
     */
    @SuppressLint("SimpleDateFormat")
    private fun checkTimeValidity() {
        // Get the selected start and end times and the current time
        val startHour = binding.etTaskHourLimit.text.toString().toIntOrNull() ?: 0
        val startMin = binding.etTaskMintsLimit.text.toString().toIntOrNull() ?: 0
        val endHour = binding.etTaskHourLimitEnd.text.toString().toIntOrNull() ?: 0
        val endMin = binding.etTaskMintsLimitEnd.text.toString().toIntOrNull() ?: 0

        // Empty fields were already turned into 0 above, but this guard returns without any
        // message unless all four have text; validation normally makes sure they do.
        if(!binding.etTaskHourLimit.text.isNullOrEmpty() && !binding.etTaskMintsLimit.text.isNullOrEmpty() && !binding.etTaskHourLimitEnd.text.isNullOrEmpty() && !binding.etTaskMintsLimitEnd.text.isNullOrEmpty()){

            val getMyDate = etTaskDueDate.text.toString()
            // Locale.ENGLISH keeps the month abbreviations parsable whatever the device language
            // is.
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)

            try {
                val today = LocalDate.now()
                // Text showing "Sept" is rewritten to "Sep", the abbreviation this English pattern
                // accepts, before parsing.
                val myDueDate = LocalDate.parse(getMyDate.replace("Sept", "Sep"), formatter)
                val currentTime = LocalTime.now()
                // RangeInputFilter keeps these fields to 0-23 and 0-59, so LocalTime.of does not
                // receive an out-of-range value.
                val startTimeMyTask = LocalTime.of(startHour, startMin)
                val endTimeMyTask = LocalTime.of(endHour, endMin)

                // Stored as ISO text such as "09:05" (LocalTime.toString) before any check runs,
                // so a rejected attempt still leaves them set for the next submit.
                taskStartTime = startTimeMyTask.toString()
                taskEndTime = endTimeMyTask.toString()

                if (myDueDate.isEqual(today)) {
                    // Both values are times of day, so the difference lies between -1439 and 1439
                    // minutes. For example, with now at 14:10, a start of 14:30 gives 20 and a
                    // start of 14:05 gives -5.
                    val diff = ChronoUnit.MINUTES.between(currentTime, startTimeMyTask) // Get the difference in minutes

                    // A negative difference means the start has already passed today, so it is
                    // rejected. Because the minute count is truncated, a start inside the current
                    // minute gives 0 and passes.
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

    /**
     * Formats milliseconds as zero-padded minutes:seconds. Minutes are not folded into hours, so
     * 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     */
    private fun formatTimeUnit(timeInMillis: Long): String {
        return try {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) - TimeUnit.MINUTES.toSeconds(minutes)
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        } catch (e: Exception) {
            // Handle any exceptions that may occur during formatting
            "00:00"
        }
    }


    /**
     * Loads the assignee candidates with an empty search term and opens the selection dialog with
     * them. When myTaskUser is true, the signed-in user is built from the local record and placed
     * first. On an error the loader is hidden and the message only logged, and no dialog opens
     * then or when the response is null.
     */
    private fun getAssignData() {
        // Read before the coroutine starts; the !! throws here if the local user record is absent.
        val userSession = SignifyApp.getInstance().appDatabase().myDetailsDao()?.myDetails!!
        lifecycleScope.launch {
            try {
                val assigntoTask = viewModel.AssigntoTaskListview("")
                assigntoTask?.let { response ->
                    assignToResponse.clear()
                    // The user's record is converted with "" for the third field. The !! on
                    // firstName, employeenumber, imageUrl and surname throws when any of them is
                    // null.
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
                Constant.newHideLoading()
            }
        }
    }


    /**
     * Builds and shows the recording dialog, creates a WaveRecorder that writes to a new file, and
     * wires the start and stop buttons. If microphone permission is not yet granted, start asks
     * for it first, and recording then begins in onRequestPermissionsResult. Stop checks the file
     * size, adds the file as a voice attachment when it is small enough, and closes the dialog.
     */
    private fun getRecordingDialog() {

        // Open Dialog for Recorder audio to add Audio
        audioDialog = MaterialDialog(this).customView(R.layout.dialog_recording, scrollable = true)
        // The back press does not close the dialog, but a touch outside does, and any dismissal
        // stops the recorder.
        audioDialog.cancelable(false)
        audioDialog.cancelOnTouchOutside(true)
        audioDialog.onDismiss {
            waveRecorder!!.stopRecording()
        }
        audioDialog.show()

        // Find all views
        val dialog = audioDialog.getCustomView()
        val titleTextView = dialog.findViewById<TextView>(R.id.recordingTextView)
        val timerTextView = dialog.findViewById<TextView>(R.id.timeTextView)
        val flStart = dialog.findViewById<FloatingActionButton>(R.id.fl_start)
        val flPause = dialog.findViewById<FloatingActionButton>(R.id.fl_pause)
        val flStop = dialog.findViewById<FloatingActionButton>(R.id.fl_stop)

        /**
         * Sets the path to output file
         */

        // This directory is used to store files that are private to your app
        // it's called as app-specific storage
        val outputFolder: File? = getExternalFilesDir(null)

        /**
         * Every audio file will be unique as we will append the current time after the prefix
         */
        val file = File(
            outputFolder,
            "/audioFile" + System.currentTimeMillis() + ".mp3"
        )

        /**
         * Get the path for file location
         */
        val filePath = file.absolutePath

        /**
         * Initialize Wave Recorder
         */
        waveRecorder = WaveRecorder(filePath)
        // The recorder reports state changes here. RECORDING swaps the start button for stop, STOP
        // swaps it back, and both keep isRecording in step for the start button's toggle.
        waveRecorder.onStateChangeListener = { state: RecorderState ->
            when (state) {
                RecorderState.RECORDING -> {
                    val audioSessionId = waveRecorder.audioSessionId
                    audioSessionId.toString()
                    isRecording = true
                    isPaused = false
                    titleTextView.setText("Recording...")
                    flStart.visibility = View.GONE
                    flStop.visibility = View.VISIBLE
                }
                RecorderState.STOP -> {
                    isRecording = false
                    isPaused = false
                    titleTextView.setText("Press START button to recording")
                    flStart.visibility = View.VISIBLE
                    flStop.visibility = View.GONE
                }
                RecorderState.PAUSE -> {
                   throw NotImplementedError()
                }
            }
        }

        // The elapsed value is multiplied by 1000 before it is formatted as milliseconds, so it is
        // treated as whole seconds.
        waveRecorder.onTimeElapsed = { elapsedTime: Long ->
            val time = elapsedTime * 1000
            timerTextView.setText( formatTimeUnit( time))

        }



        // Works as a toggle on isRecording: it starts recording when idle and stops when
        // recording.
        flStart.setOnClickListener {
            if (!isRecording) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The result arrives in onRequestPermissionsResult, which starts this dialog's
                    // recorder when the permission is granted; nothing starts here.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        PERMISSIONS_REQUEST_RECORD_AUDIO
                    )
                } else {
                    waveRecorder!!.startRecording()
                }
            } else {
                waveRecorder.stopRecording()
            }
        }
        // The recorder is stopped before the size is read, so the size covers the finished
        // recording. Errors in this block are caught and ignored, and the dialog is dismissed
        // either way.
        flStop.setOnClickListener {
            waveRecorder.stopRecording()
            try {
                var sizeBand = ""
                val fileUri = Uri.fromFile(file)
                // Sizes are whole megabytes from integer division, so a 5.9 MB recording still
                // counts as "less".
                sizeBand = fileSizeBand(fileUri)
                // fileSizeBand() returns "less" only for files under the limit. Larger recordings are not
                // attached, and the toast cites a 5 MB limit.
                if (sizeBand.equals("less")) {
                    filename = 1
                    while (filename <= 10) {
                        filename++
                    }
                    audioResponse = AudioResponse(fileUri, "files[$filename]")
                    audioResponses.add(audioResponse!!)
                    audioListViewAdapter?.setItemList(audioResponses)
                    selectMedia(fileUri, "files[$filename]", true)
                    var length=audioResponses.size
                    showToast("Save a Audio Recording...")
                } else {
                    showToast("Your file size is more than 5 MB please select another file")
                }
            } catch (e: Exception) {

            }
            // Dismissing also runs the onDismiss handler, which calls stopRecording on the
            // recorder again.
            audioDialog.dismiss()
        }

    }


    /**
     * Fetches the repeat frequencies and appends each one to repeatFrequenciesResponse and its
     * description to listOfRepeat, in the same order, then builds the spinner over listOfRepeat.
     * The lists are appended to without clearing; intiview is the only caller in this class.
     */
    private fun getRepeatFrequenciesTask(){
        lifecycleScope.launch {
            try {
                val response=viewModel!!.getRepeatFrequenciesTask()
                if (response!=null){
                    var size=response.size
                    // For an empty response, 0..-1 is an empty range, and the spinner is built
                    // with no entries.
                    for (i in 0..size-1){
                        repeatFrequenciesResponse.add(response[i])
                        listOfRepeat.add(response[i].frequencyDescription)
                    }
                    getSpinner()
                    var length=listOfRepeat.size
                }
            }catch (e1: ApiException) {
                Constant.hideLoading()
                e1.message?.let {
                    DialogAlert().showDialog(this@AddNewTaskActivity,
                        it
                    )
                }
            }
            catch (e1: NoInternetException) {
                Constant.hideLoading()
                e1.message?.let {
                    DialogAlert().showDialog(this@AddNewTaskActivity,
                        it
                    )
                }
            }catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
    }
    /**
     * get RepeatSpinner
     */
    private  fun getSpinner(){
        // The spinner lists the descriptions in server order, and picks are mapped back to ids
        // through repeatFrequenciesResponse.
        val adapter=ArrayAdapter(this,android.R.layout.simple_spinner_item,listOfRepeat)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        etTaskRepeat.setAdapter(adapter)
        etTaskRepeat.setOnItemSelectedListener(object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                var text= parent.getItemAtPosition(pos).toString()
             // The text "No" means no repetition. Any other pick scans every frequency, and each
             // description contained in the chosen text sets repeatID, so with overlapping
             // descriptions the last match in list order wins. With no match, the previous
             // repeatID and isRepeat stay as they were.
             if (text.equals("No")){
              repeatID=0
                 isRepeat=false
             }
                else{
                 repeatText=text
                 var size=repeatFrequenciesResponse.size
                 for (i in 0..size-1){
                  if (repeatText.contains(repeatFrequenciesResponse.get(i).frequencyDescription))
                  {
                      repeatID= repeatFrequenciesResponse.get(i).id!!
                      isRepeat=true
                  }
                 }
             }
                // Selecting the already selected position again is a no-op on Android (and
                // re-entered this listener endlessly under Robolectric), so it is not done.
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }


        })

    }

    /**
     * Shows a confirmation that cannot be cancelled. Submit dismisses it and starts sendMedia,
     * which ends in getAllValue and addNewTask; cancel only dismisses it and leaves the form as it
     * was.
     */
    private fun getSubmitDialog() {

        // Open dialog to confirm submitting the new task
        submitDialog = MaterialDialog(this).customView(R.layout.dialog_submit, scrollable = true)
        submitDialog.cancelable(false)
        submitDialog.show()

        // Find all views
        val dialog = submitDialog.getCustomView()
        val tvSubmitNote = dialog.findViewById<CustomTextView>(R.id.tvSubmitNote)

        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.btnsubmit)
        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btncancel)
        tvSubmitNote.text=getString(R.string.areyousurenewtask)

        btnSubmit.setOnClickListener {
            submitDialog.dismiss()
                sendMedia(AllMediaResponse,isVoice)
        }

        btnCancel.setOnClickListener {
            submitDialog.dismiss()
        }


    }

    /**
     * Opens the audio picker with request code 1, the code onActivityResult treats as audio, plus
     * a timestamp argument. This activity is passed as its PickerAudioListener, so a record
     * request arrives in startRecording.
     */
    private fun getVoiceNote() {
        val addVoiceNoteDialog: ImagePickerAudioFragment = ImagePickerAudioFragment.newInstance(
            1,
            "" + System.currentTimeMillis()

        )
        val imageFragmentManager = supportFragmentManager

        addVoiceNoteDialog.show(imageFragmentManager, this)
    }

    /**
     * Wires the rest of the form after intiview: due date defaults, the step list and drag
     * support, estimate presets, the colour swatch, the assignee dropdown, the four add-media
     * buttons with their five-item limit, and the submit button that chains validation and
     * checkTimeValidity.
     */
    private fun getViewControl() {
        etTaskMints15 = binding.etTaskMints15
        etTaskMints30 = binding.etTaskMints30
        etTaskMints45 = binding.etTaskMints45
        etTaskMints60 = binding.etTaskMints60
        etTaskMints = binding.etTaskMints
        ivMicVoice = binding.ivMicVoice
        ivTaskCamera = binding.ivTaskCamera
        ivTaskFile = binding.ivTaskFile
        ivTaskVideo = binding.ivTaskVideo

        // Calendar.MONTH is zero-based, hence the + 1 in dueDate.
        mCalendar = Calendar.getInstance()
        day = mCalendar!!.get(Calendar.DAY_OF_MONTH)
        year = mCalendar!!.get(Calendar.YEAR)
        month = mCalendar!!.get(Calendar.MONTH)
        dueDate = "$day/${month + 1}/$year"
        getDueDateText = DateTimeUtil.getdueDates(dueDate).toString()

        etTaskDueDate.setOnClickListener { showDatePicker(this, it) }

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        rvTaskStep.layoutManager = manager

        val dividerItemDecoration = DividerItemDecoration(this, manager.orientation)
        rvTaskStep.addItemDecoration(dividerItemDecoration)
        // This first access creates the lazy itemTouchHelper and lets rows of rvTaskStep be
        // dragged.
        itemTouchHelper.attachToRecyclerView(binding.rvTaskStep)

        // This adapter wraps the shared step list. rvTaskStep receives an adapter only in
        // onAddStepClicked, which builds a new one each time.
        taskStepEditListViewAdapter = TaskStepEdittextViewAdapter(this, this, tasksTepItemResponse)
        taskStepEditListViewAdapter!!.notifyDataSetChanged()

        // The primary colour string from preferences tints the add-step button; parseColor throws
        // for text it cannot parse.
        binding.btDoneStep.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
        binding.btDoneStep.setOnClickListener { onAddStepClicked(this, it) }

        // Hours typed into etTaskHour must form a number from 1 to 24.
        etTaskHour.filters = arrayOf<InputFilter>(MinMaxFilter(1, 24))

        // The default swatch is a white fill with a black border, and taskColor starts as the same
        // "#ffffff".
        val getDrawable = GradientDrawable()
        getDrawable.cornerRadius = 8.0f
        getDrawable.setStroke(3, Color.parseColor("#000000"))
        getDrawable.setColor(Color.parseColor("#ffffff"))
        getDrawable.setSize(50, 50)
        tvTaskColour.setCompoundDrawablesWithIntrinsicBounds(getDrawable, null, null, null)
        tvTaskColour.text = "#ffffff"
        taskColor = tvTaskColour.text.toString()


        //Set up click listeners
        etTaskMints15.setOnClickListener{
            // The four preset handlers share one pattern: set their own flag, write the minutes
            // into etTaskMints, fill their own button navy with white text, and reset the other
            // three to a gray outline with black text.
            mint15 = true
            mint30 = false
            mint45 = false
            mint60 = false
            if (true){
                etTaskMints.text = "15"
                val gdL = GradientDrawable().apply {
                    cornerRadius = 5f
                    setSize(20, 20)
                    setColor(Color.parseColor("#12214a"))
                    setStroke(1, Color.parseColor("#12214a"))
                }

                etTaskMints15.background = gdL
                etTaskMints15.setTextColor(getColor(R.color.white))
            }
            // One drawable instance is set as the background of all three other buttons.
            val gdL = GradientDrawable().apply {
                cornerRadius = 5f
                setSize(20, 20)
                setStroke(1, Color.parseColor("#515151"))
            }

            etTaskMints60.background = gdL
            etTaskMints60.setTextColor(getColor(R.color.black))

            etTaskMints30.background = gdL
            etTaskMints30.setTextColor(getColor(R.color.black))

            etTaskMints45.background = gdL
            etTaskMints45.setTextColor(getColor(R.color.black))

        }

        etTaskMints30.setOnClickListener {
            mint15 = false
            mint30 = true
            mint45 = false
            mint60 = false
            if (true){
                etTaskMints.text = "30"
                val gdL = GradientDrawable().apply {
                    cornerRadius = 5f
                    setSize(20, 20)
                    setColor(Color.parseColor("#12214a"))
                    setStroke(1, Color.parseColor("#12214a"))
                }

                etTaskMints30.background = gdL
                etTaskMints30.setTextColor(getColor(R.color.white))
            }
            val gdL = GradientDrawable().apply {
                cornerRadius = 5f
                setSize(20, 20)
                setStroke(1, Color.parseColor("#515151"))
            }

            etTaskMints15.background = gdL
            etTaskMints15.setTextColor(getColor(R.color.black))

            etTaskMints60.background = gdL
            etTaskMints60.setTextColor(getColor(R.color.black))


            etTaskMints45.background = gdL
            etTaskMints45.setTextColor(getColor(R.color.black))

        }
        etTaskMints45.setOnClickListener {
            mint15 = false
            mint30 = false
            mint45 = true
            mint60 = false
            if (true){
                etTaskMints.text = "45"
                val gdL = GradientDrawable().apply {
                    cornerRadius = 5f
                    setSize(20, 20)
                    setColor(Color.parseColor("#12214a"))
                    setStroke(1, Color.parseColor("#12214a"))
                }

                etTaskMints45.background = gdL
                etTaskMints45.setTextColor(getColor(R.color.white))
            }

            val gdL = GradientDrawable().apply {
                cornerRadius = 5f
                setSize(20, 20)
                setStroke(1, Color.parseColor("#515151"))
            }

            etTaskMints15.background = gdL
            etTaskMints15.setTextColor(getColor(R.color.black))

            etTaskMints30.background = gdL
            etTaskMints30.setTextColor(getColor(R.color.black))


            etTaskMints60.background = gdL
            etTaskMints60.setTextColor(getColor(R.color.black))

        }
        etTaskMints60.setOnClickListener {
            mint15 = false
            mint30 = false
            mint45 = false
            mint60 = true
            if (true){
                etTaskMints.text = "60"
                val gdL = GradientDrawable().apply {
                    cornerRadius = 5f
                    setSize(20, 20)
                    setColor(Color.parseColor("#12214a"))
                    setStroke(1, Color.parseColor("#12214a"))
                }

                etTaskMints60.background = gdL
                etTaskMints60.setTextColor(getColor(R.color.white))
            }

            val gdL = GradientDrawable().apply {
                cornerRadius = 5f
                setSize(20, 20)
                setStroke(1, Color.parseColor("#515151"))
            }

            etTaskMints15.background = gdL
            etTaskMints15.setTextColor(getColor(R.color.black))

            etTaskMints30.background = gdL
            etTaskMints30.setTextColor(getColor(R.color.black))


            etTaskMints45.background = gdL
            etTaskMints45.setTextColor(getColor(R.color.black))

        }
        binding.tvTaskColour.setOnClickListener{openColourDialog(it)}
        // The list is cleared on every tap, but it is fetched and the dialog opened only when the
        // screen is not in myTaskUser mode.
        binding.ivAssignDropdown.setOnClickListener {
            assignToResponse.clear()
            if (myTaskUser == false) {
                getAssignData()
            }
        }

        // Once five media items are attached, the add buttons are hidden
        binding.ivMicVoice.setOnClickListener {
            // The count is checked at tap time. With five or more attachments, the four add
            // buttons and the label hide and no picker opens; below five they are shown and the
            // voice picker opens.
            if(AllMediaResponse.size >= 5){
                binding.ivMicVoice.visibility = View.GONE
                binding.ivTaskCamera.visibility = View.GONE
                binding.ivTaskFile.visibility = View.GONE
                binding.ivTaskVideo.visibility = View.GONE
                binding.tvMediaAdd.visibility = View.GONE
            }else{
                binding.ivMicVoice.visibility = View.VISIBLE
                binding.ivTaskCamera.visibility = View.VISIBLE
                binding.ivTaskFile.visibility = View.VISIBLE
                binding.ivTaskVideo.visibility = View.VISIBLE
                binding.tvMediaAdd.visibility = View.VISIBLE
                getVoiceNote()
            }
        }
        binding.ivTaskCamera.setOnClickListener {
            if(AllMediaResponse.size >= 5){
                binding.ivMicVoice.visibility = View.GONE
                binding.ivTaskCamera.visibility = View.GONE
                binding.ivTaskFile.visibility = View.GONE
                binding.ivTaskVideo.visibility = View.GONE
                binding.tvMediaAdd.visibility = View.GONE
            }else{
                // ivTaskCamera, ivTaskFile and ivTaskVideo pass 101, 103 and 102 to the picker;
                // onActivityResult treats every code except 1 as non-voice media.
                selectImage(101)
                binding.ivMicVoice.visibility = View.VISIBLE
                binding.ivTaskCamera.visibility = View.VISIBLE
                binding.ivTaskFile.visibility = View.VISIBLE
                binding.ivTaskVideo.visibility = View.VISIBLE
                binding.tvMediaAdd.visibility = View.VISIBLE
            }
        }
        binding.ivTaskFile.setOnClickListener {
            if(AllMediaResponse.size >= 5){
                binding.ivMicVoice.visibility = View.GONE
                binding.ivTaskCamera.visibility = View.GONE
                binding.ivTaskFile.visibility = View.GONE
                binding.ivTaskVideo.visibility = View.GONE
                binding.tvMediaAdd.visibility = View.GONE
            }else{
                selectImage(103)
                binding.ivMicVoice.visibility = View.VISIBLE
                binding.ivTaskCamera.visibility = View.VISIBLE
                binding.ivTaskFile.visibility = View.VISIBLE
                binding.ivTaskVideo.visibility = View.VISIBLE
                binding.tvMediaAdd.visibility = View.VISIBLE
            }
        }
        binding.ivTaskVideo.setOnClickListener {
            if(AllMediaResponse.size >= 5){
                binding.ivMicVoice.visibility = View.GONE
                binding.ivTaskCamera.visibility = View.GONE
                binding.ivTaskFile.visibility = View.GONE
                binding.ivTaskVideo.visibility = View.GONE
                binding.tvMediaAdd.visibility = View.GONE
            }else{
                selectImage(102)
                binding.ivMicVoice.visibility = View.VISIBLE
                binding.ivTaskCamera.visibility = View.VISIBLE
                binding.ivTaskFile.visibility = View.VISIBLE
                binding.ivTaskVideo.visibility = View.VISIBLE
                binding.tvMediaAdd.visibility = View.VISIBLE
            }
        }
        // Submit runs the required-field checks first and, only when they pass, the time check,
        // which opens the confirmation dialog.
        binding.btnSubmit.setOnClickListener {
            if (validation()) {
                checkTimeValidity()

            }
        }
    }


     /**
      * Rejects an edit unless the text it would produce parses to a number in minValue..maxValue.
      * The candidate is built by splicing source into dest at dstart..dend, so with a maximum of
      * 23, typing "5" after "2" gives 25 and is refused, while "1" then "9" gives 19 and is kept.
      * Returning null keeps the edit; returning "" drops the inserted text.
      */
     class RangeInputFilter(private val minValue: Int, private val maxValue: Int) : InputFilter {

        private fun isInRange(value: Int): Boolean {
            return value <= maxValue && value >= minValue
        }

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                val input = (dest.toString().substring(0, dstart) + source + dest.toString().substring(dend)).toInt()
                if (isInRange(input)) return null
            } catch (nfe: NumberFormatException) {}
            // A deletion that empties the field fails to parse and ends here, but its source is
            // already "", so returning "" still lets the deletion through.
            return ""
        }
    }

    /**
     * Binds the view fields, colours the toolbar and submit button, sets input filters and
     * focus-advance watchers on the four start/end fields, reads the assignee extras, sets up the
     * media and audio lists, starts the repeat-frequency fetch and finally calls getViewControl.
     * It must run after onCreate has inflated binding and set viewModel.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun intiview() {

        ivAssignImage = binding.ivAssignImage
        tvAssignName = binding.tvAssignName
        ivAssignDropdown = binding.ivAssignDropdown
        etTaskAdd = binding.etTaskAdd
        etTaskDesc = binding.etTaskDesc
        rvTaskAudio = binding.rvTaskAudio
        ivMicVoice = binding.ivMicVoice
        etTaskDueDate = binding.etTaskDueDate
        etTaskRepeat = binding.etTaskRepeat
        tvTaskColour =  binding.tvTaskColour
        etTaskLocation = binding.etTaskLocation
        etTaskHour = binding.etTaskHour
        etTaskMints = binding.etTaskMints
        etTaskMints15 = binding.etTaskMints15
        etTaskMints30 = binding.etTaskMints30
        etTaskMints45 = binding.etTaskMints45
        etTaskMints60 = binding.etTaskMints60
        rvTaskMedia = binding.rvTaskMedia
        ivTaskFile = binding.ivTaskFile
        ivTaskVideo = binding.ivTaskVideo
        ivTaskCamera = binding.ivTaskCamera
        rvTaskStep = binding.rvTaskStep
        etAddStepTask = binding.etAddStepTask
        etTaskComment = binding.etTaskComment
        btnSubmit = binding.btnSubmit
        binding.btnSubmit.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
        appBarLayout = binding.appBarLayout
        ivClose = binding.ivClose
        tvToolbarTitle = binding.tvToolbarTitle
        tvToolbarTitle.text="Add New Task"
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
        // The advanced options card and its collapsed header switch each other's visibility.
        binding.cvAdvancOptionTt.setOnClickListener {
            binding.cvAdvancOption.visibility = View.VISIBLE
            binding.cvAdvancOptionTt.visibility = View.GONE
        }
        binding.ivCardAdvUp.setOnClickListener {
            binding.cvAdvancOption.visibility = View.GONE
            binding.cvAdvancOptionTt.visibility = View.VISIBLE
        }
        binding.btncancel.setOnClickListener {
            finish()
        }
        ivClose.setOnClickListener {
            finish()
        }
        // Let multi-line fields scroll inside the parent scroll view
        binding.etAddStepTask.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK drops the pointer index bits, so the end of a gesture hands touch
            // interception back to the scroll view.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the EditText handle the touch as usual.
            false
        }
        binding.etTaskLocation.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding.etTaskComment.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        // Each start/end field needs both filters to accept an edit: RangeInputFilter checks the
        // numeric range and LengthFilter(2) caps the text at two characters.
        binding.etTaskHourLimit.filters = arrayOf<InputFilter>(RangeInputFilter(minRangeForHours, maxRangeForHours), InputFilter.LengthFilter(2))
        binding.etTaskMintsLimit.filters = arrayOf<InputFilter>(RangeInputFilter(minRangeForMinutes, maxRangeForMinutes), InputFilter.LengthFilter(2))
        binding.etTaskHourLimitEnd.filters = arrayOf<InputFilter>(RangeInputFilter(minRangeForHours, maxRangeForHours), InputFilter.LengthFilter(2))
        binding.etTaskMintsLimitEnd.filters = arrayOf<InputFilter>(RangeInputFilter(minRangeForMinutes, maxRangeForMinutes), InputFilter.LengthFilter(2))

        binding.etTaskHourLimit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Only a two-character entry moves focus on, to the first empty field among start
            // minutes, end hour and end minutes; once all four hold text, the keyboard closes. A
            // single digit such as "7" does not trigger the jump.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) {
                    if (p0.length == 2){
                        if (binding.etTaskMintsLimit.textEquals("")){
                            binding.etTaskMintsLimit.requestFocus()
                        }else if (binding.etTaskHourLimitEnd.textEquals("")){
                            binding.etTaskHourLimitEnd.requestFocus()
                        }else if (binding.etTaskMintsLimitEnd.textEquals("")){
                            binding.etTaskMintsLimitEnd.requestFocus()
                        }

                        if (!(binding.etTaskHourLimit.textEquals("") || binding.etTaskHourLimitEnd.textEquals("") ||
                                    binding.etTaskMintsLimit.textEquals("") || binding.etTaskMintsLimitEnd.textEquals(""))
                        ){
                            hideKeyboard()
                            binding.etTaskHourLimit.clearFocus()
                        }
                    }
                }

            }

        })

        binding.etTaskMintsLimit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Same scheme, checking start hour, end hour and then end minutes for the next empty
            // field.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) {
                    if (p0.length == 2){
                        if (binding.etTaskHourLimit.textEquals("")){
                            binding.etTaskHourLimit.requestFocus()
                        }else if (binding.etTaskHourLimitEnd.textEquals("")){
                            binding.etTaskHourLimitEnd.requestFocus()
                        }else if(binding.etTaskMintsLimitEnd.textEquals("")){
                            binding.etTaskMintsLimitEnd.requestFocus()
                        }

                        if (!(binding.etTaskHourLimit.textEquals("") || binding.etTaskHourLimitEnd.textEquals("") ||
                                    binding.etTaskMintsLimit.textEquals("") || binding.etTaskMintsLimitEnd.textEquals(""))
                        ){
                            hideKeyboard()
                            binding.etTaskMintsLimit.clearFocus()
                        }
                    }
                }
            }

        })

        binding.etTaskHourLimitEnd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // End hour checks end minutes first, then start minutes, then start hour.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) {
                    if (p0.length == 2){
                        if (binding.etTaskMintsLimitEnd.textEquals("")){
                            binding.etTaskMintsLimitEnd.requestFocus()
                        }else if (binding.etTaskMintsLimit.textEquals("")){
                            binding.etTaskMintsLimit.requestFocus()
                        }else if (binding.etTaskHourLimit.textEquals("")){
                            binding.etTaskHourLimit.requestFocus()
                        }
                        if (!(binding.etTaskHourLimit.textEquals("") || binding.etTaskHourLimitEnd.textEquals("") ||
                                    binding.etTaskMintsLimit.textEquals("") || binding.etTaskMintsLimitEnd.textEquals(""))
                        ){
                            hideKeyboard()
                            binding.etTaskHourLimitEnd.clearFocus()
                        }
                    }
                }

            }

        })

        binding.etTaskMintsLimitEnd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // End minutes checks end hour first, then start minutes, then start hour.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) {
                    if (p0.length == 2){
                        if (binding.etTaskHourLimitEnd.textEquals("")){
                            binding.etTaskHourLimitEnd.requestFocus()
                        }else if (binding.etTaskMintsLimit.textEquals("")){
                            binding.etTaskMintsLimit.requestFocus()
                        }else if (binding.etTaskHourLimit.textEquals("")){
                            binding.etTaskHourLimit.requestFocus()
                        }
                        if (!(binding.etTaskHourLimit.textEquals("") || binding.etTaskHourLimitEnd.textEquals("") ||
                                    binding.etTaskMintsLimit.textEquals("") || binding.etTaskMintsLimitEnd.textEquals(""))
                        ){
                            hideKeyboard()
                            binding.etTaskMintsLimitEnd.clearFocus()
                        }
                    }
                }

            }

        })
        // Clears the four start/end fields and leaves the estimate fields as they are.
        binding.ivClear.setOnClickListener {
            binding.etTaskHourLimit.setText("")
            binding.etTaskMintsLimit.setText("")
            binding.etTaskHourLimitEnd.setText("")
            binding.etTaskMintsLimitEnd.setText("")
        }
        binding.cvAdvancOption.setOnClickListener {
            hideKeyboard()
        }
        binding.clMain.setOnClickListener {
            hideKeyboard()
        }
        // The extras imageUrl and name describe the preset assignee, assignId holds its id, and
        // fromMyTask set to "hide" or "show" decides the dropdown's visibility. Any other value,
        // or none, leaves the layout's default.
        val imageUrl: String? = intent.getStringExtra("imageUrl")
        val name: String? = intent.getStringExtra("name")
        assignId = intent.getIntExtra("assignId", 0)
        val fromMyTask: String? = intent.getStringExtra("fromMyTask")

        if (fromMyTask.equals("hide", false)){
            ivAssignDropdown.visibility = View.GONE
        }else if (fromMyTask.equals("show", false)){
            ivAssignDropdown.visibility = View.VISIBLE
        }
        myTaskUser = intent.getBooleanExtra("myTask", false)
        binding.tvAssignName.text = name
        // In myTaskUser mode the photo comes from the thumbnail path for the stored employee
        // number at 96 by 96; otherwise it comes from the imageUrl extra.
        if (myTaskUser) {
            val imageUrl1= "/api/thumbnail/AspectRatioEmployee?id=".plus(PreferenceHelper.instance!!.employeeNumber).plus("&width=96&height=96")
            DownloadHelper.loadImageUrl(DownloadHelper.getSystemBaseUrl(PreferenceHelper), imageUrl1, safeGlide(this))
                .placeholder(R.drawable.user_placeholde)
                .into(binding.ivAssignImage)
        }else{
            DownloadHelper.loadImageUrl(DownloadHelper.getSystemBaseUrl(PreferenceHelper), imageUrl, safeGlide(this))
                .placeholder(R.drawable.user_placeholde)
                .into(binding.ivAssignImage)
        }

        // Media rows use a vertical list. This activity implements
        // OnRecyclerItemClickListenerTask<MediaResponse>, whose onItemClick handles the delete
        // button.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvTaskMedia.layoutManager = linearLayoutManager
        mediaListViewAdapter = MediaListViewAdapter(this, this)
        val dividerItemDecoration = DividerItemDecoration(this, linearLayoutManager.orientation)
        rvTaskMedia.addItemDecoration(dividerItemDecoration)
        rvTaskMedia.adapter = mediaListViewAdapter

        val linearLayoutManager1 = LinearLayoutManager(this)

        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvTaskAudio.layoutManager = linearLayoutManager1
        // The audio adapter gets an empty lambda and this activity, which implements
        // OnRecyclerItemOtherClickListener<AudioResponse> for the delete button.
        audioListViewAdapter = AudioListViewAdapter(this, { _, _, _ ->
        }, this)
        val dividerItemDecoration1 = DividerItemDecoration(this, linearLayoutManager.orientation)
        rvTaskAudio.addItemDecoration(dividerItemDecoration1)
        rvTaskAudio.adapter = audioListViewAdapter
        // Runs asynchronously; the spinner is built when the frequencies arrive, which can be
        // after getViewControl below has returned.
        getRepeatFrequenciesTask()

        getViewControl()
    }


    /**
     * Moves a step from one position to another by adjacent swaps, so the steps in between shift
     * by one. From 0 to 3 the swaps are (0,1), (1,2), (2,3); from 3 to 0 they are (3,2), (2,1),
     * (1,0). It then notifies the move and rebinds all rows from 0 to the list size.
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(tasksTepItemResponse, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(tasksTepItemResponse, i, i - 1)
            }
        }
        binding.rvTaskStep.adapter?.notifyItemMoved(fromPosition, toPosition)
        taskStepEditListViewAdapter!!.notifyItemRangeChanged(0, tasksTepItemResponse.size)
    }

    /**
     * Created on first use by getViewControl. Rows can be dragged up and down; the swipe flags are
     * 0, so swiping is off and onSwiped has nothing to do.
     */
    private val itemTouchHelper by lazy {
        val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Called for each row the dragged item passes, so a long drag becomes a series of
                // single-step moves.
                onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }
        ItemTouchHelper(itemTouchCallback)
    }

    private fun showAdvanceOption(view: View) {
        binding.cvAdvancOptionTt.visibility = View.GONE
        binding.cvAdvancOption.visibility = View.VISIBLE
    }

    private fun hideAdvanceOption(view: View) {
        binding.cvAdvancOption.visibility = View.GONE
        binding.cvAdvancOptionTt.visibility = View.VISIBLE
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    // Scrolls the form to the bottom and then focuses the touched field
    private fun onAddStepTaskTouch(view: View, event: MotionEvent): Boolean {
        // On release the window is set to resize for the keyboard, and the scroll view is scrolled
        // to its end after the current layout pass. Focus is requested 200 ms later, after the
        // scroll has run.
        if (event.action == MotionEvent.ACTION_UP) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding.nsAddTask.post {
                binding.nsAddTask.fullScroll(View.FOCUS_DOWN)
                Handler().postDelayed({
                    binding.etAddStepTask.requestFocus()
                }, 200L)
            }
        }
        return false
    }

    private fun onTaskLocationTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding.nsAddTask.post {
                binding.nsAddTask.fullScroll(View.FOCUS_DOWN)
                Handler().postDelayed({
                    binding.etTaskLocation.requestFocus()
                }, 200L)
            }
        }
        return false
    }

    private fun onTaskCommentTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The comment field uses pan mode instead of resize, so the window shifts rather than
            // shrinks when the keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            binding.nsAddTask.post {
                binding.nsAddTask.fullScroll(View.FOCUS_DOWN)
                Handler().postDelayed({
                    binding.etTaskComment.requestFocus()
                }, 200L)
            }
        }
        return false
    }

    // Clears the time limit fields, or only the duration when no limit is set
    private fun onClearTimeLimitClick(view: View) {
        // When all four start/end fields are blank, it clears only a non-empty hour estimate, sets
        // minutes to "00" and resets the presets. Otherwise it clears the start/end fields and the
        // estimate together and puts focus on the start hour.
        if (binding.etTaskHourLimit.text.toString().trim() == "" &&
            binding.etTaskMintsLimit.text.toString().trim() == "" &&
            binding.etTaskHourLimitEnd.text.toString().trim() == "" &&
            binding.etTaskMintsLimitEnd.text.toString().trim() == ""
        ) {
            if (binding.etTaskHour.text.toString().trim() != "") {
                binding.etTaskHour.setText("")
                binding.etTaskMints.setText("00")
                binding.etTaskHour.clearFocus()
                val drawable1 = GradientDrawable()
                drawable1.cornerRadius = 5.0f
                drawable1.setSize(20, 20)
                drawable1.setStroke(1, Color.parseColor("#515151"))
                etTaskMints15.background = drawable1
                etTaskMints15.setTextColor(getColor(R.color.black))
                etTaskMints30.background = drawable1
                etTaskMints30.setTextColor(getColor(R.color.black))
                etTaskMints45.background = drawable1
                etTaskMints45.setTextColor(getColor(R.color.black))
                etTaskMints60.background = drawable1
                etTaskMints60.setTextColor(getColor(R.color.black))
            }
            return
        }
        binding.etTaskHourLimit.setText("")
        binding.etTaskHour.setText("")
        binding.etTaskMints.setText("00")
        binding.etTaskMintsLimit.setText("")
        binding.etTaskHourLimitEnd.setText("")
        binding.etTaskMintsLimitEnd.setText("")
        binding.etTaskHourLimit.requestFocus()
        val drawable1 = GradientDrawable()
        drawable1.cornerRadius = 5.0f
        drawable1.setSize(20, 20)
        drawable1.setStroke(1, Color.parseColor("#515151"))
        etTaskMints15.background = drawable1
        etTaskMints15.setTextColor(getColor(R.color.black))
        etTaskMints30.background = drawable1
        etTaskMints30.setTextColor(getColor(R.color.black))
        etTaskMints45.background = drawable1
        etTaskMints45.setTextColor(getColor(R.color.black))
        etTaskMints60.background = drawable1
        etTaskMints60.setTextColor(getColor(R.color.black))
    }

    private fun onHideKeyboardClick(view: View) {
        hideKeyboard()
    }

    private fun onHideKeyboardAreaClick(view: View) {
        hideKeyboard()
    }


    /**
     * Shows the assignee picker at 90 percent of the screen width: a list filled from listAssignTo
     * and a search field that filters it again on every change. A pick is handled by onItemClick
     * for AssignToResponse, which this activity implements.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun openAssignToDialog(
        listAssignTo : ArrayList<AssignToResponse>,
        context: Context
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.item_assign_to_dialog)
        // For example, a screen 1080 pixels wide gives a dialog 972 pixels wide.
        val widthPixels = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog.window?.setLayout(widthPixels, WindowManager.LayoutParams.WRAP_CONTENT)
        val dialogCancel: AppCompatTextView = dialog.findViewById(R.id.tvClose)
        dialogCancel.setOnClickListener {
            dialog.dismiss()
        }

        val rvAssignTo: RecyclerView = dialog.findViewById(R.id.rv_select_person)
        val etSearch: AppCompatEditText = dialog.findViewById(R.id.et_search)
        rvAssignTo.layoutManager = LinearLayoutManager(this)
        assignToPersonFilterAdapter =
            AssignToPersonFilterAdapter(AssignToSearchRecyclerListener(), this, this, 0)

        // The cast only widens the element type to nullable for addItems.
        assignToPersonFilterAdapter!!.addItems(listAssignTo as ArrayList<AssignToResponse?>)
        assignToPersonFilterAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {})
        rvAssignTo.adapter = assignToPersonFilterAdapter

        // Handle touch events and text changes
        etSearch.setOnTouchListener { _, event ->
            // A tap on the end drawable clears the search and hides the keyboard
            if (event.action == MotionEvent.ACTION_UP && etSearch.compoundDrawables[2] != null) {
                // Index 2 of compoundDrawables is the right-side drawable. A release within its
                // width of the field's right edge clears the search and hides the keyboard, and
                // returning true consumes that touch.
                val drawableEnd: Drawable = etSearch.compoundDrawables[2]
                if (event.rawX >= etSearch.right - drawableEnd.bounds.width()) {
                    etSearch.text?.clear()
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(etSearch.windowToken, 0)
                    return@setOnTouchListener true
                }
            }
            false
        }
        etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each change filters the full listAssignTo again, not the rows currently shown, with
            // a lowercase contains match on each item's toString. An empty term restores the whole
            // list, and the view is scrolled back to the top.
            override fun afterTextChanged(s: Editable?) {
                // Filter list based on search term and update RecyclerView
                val searchTerm = etSearch.text.toString().lowercase()
                val filteredList = ArrayList<AssignToResponse?>()
                if (searchTerm.isEmpty()) {
                    filteredList.addAll(listAssignTo)
                } else {
                    filteredList.addAll(listAssignTo.filter { item ->
                        item.toString().lowercase().contains(searchTerm)
                    })
                }
                assignToPersonFilterAdapter!!.removeAllItems()
                assignToPersonFilterAdapter!!.addItems(filteredList)
                rvAssignTo.scrollToPosition(0)
            }
        })

        // Show the dialog
        dialog.show()
    }

    /**
     * Shows a popup anchored at the tapped view, holding a four-column grid of colour codes from
     * R.array.color_array. The pick arrives in onItemcolorClickss, which updates the swatch and
     * dismisses the popup.
     */
    private fun openColourDialog(view: View?) {
        val droppyBuilder: DroppyMenuPopup.Builder = DroppyMenuPopup.Builder(this, view)
        droppyBuilder.addMenuItem(
            DroppyMenuCustomItem(
                R.layout.item_task_choose_color
            )
        )
        droppyMenu = droppyBuilder.triggerOnAnchorClick(false).setXOffset(0)
            .setYOffset(0).build()
        droppyMenu.show()
        // getMenuView is read after show(); the !! throws if the popup has no view.
        val anchor: View = droppyMenu.getMenuView()!!
        val rvColor = anchor.findViewById< RecyclerView >(R.id.rv_choose_color)
        rvColor.layoutManager = GridLayoutManager(this, 4)
        rvColor.setBackgroundColor(getColor(R.color.grayout))
        chooseColorAdapter = ChosseColorViewAdapter(this, this)
        rvColor.addItemDecoration(
            GridSpacingItemDecoration(
                4, 30,
                15
            )
        )
        val temp = resources.getStringArray(R.array.color_array)
        val colorList: List< String > = temp.asList()
        chooseColorAdapter?.addItems(colorList.toMutableList())
        rvColor.adapter = chooseColorAdapter
    }


    /**
     * partName is the form field name and mFilePath the filename the part declares.
     */
    internal fun prepareFilePart(partName: String, mFilePath: String, requestBody: RequestBody): MultipartBody.Part {
        return MultipartBody.Part.createFormData(partName, mFilePath, requestBody)
    }

    /**
     * The timestamp string is passed to the picker together with the request code.
     */
    private fun selectImage( requestCode: Int) {
        val imagePicker = ImagePickerTaskFragment.newInstance(
            requestCode,
            "" + System.currentTimeMillis()
        )
        imagePicker.show(supportFragmentManager)
    }

    private fun sendMedia(photos: ArrayList< AllMediaResponse >, isImage: Boolean) {
        Constant.showNewLoading(this)
        lifecycleScope.launch {
            // The picked files become multipart parts here; addNewTask uploads them to the task
            // the server creates.
            parts.clear()
            // Entries with no uri are skipped. Each file is read fully into memory, and a stream
            // that cannot be opened gives an empty body. The content type comes from the resolver
            // and is null when unknown.
            for (item in photos) {
                val uri = item.url ?: continue
                val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
                reqFile = bytes.toRequestBody(contentResolver.getType(uri)?.toMediaTypeOrNull())
                // The uri's last path segment, or "file" when it has none, serves as both the
                // field name and the filename of the part.
                filenameFinally = uri.lastPathSegment ?: "file"
                parts.add(prepareFilePart(filenameFinally, filenameFinally, reqFile))
            }
            Constant.newHideLoading()
            // Once the parts are ready, getAllValue builds the request and calls addNewTask, which
            // uploads them.
            getAllValue()
        }
    }

    private fun setDoc() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = "*/*"
        intent.putExtra(
            "android.intent.extra.MIME_TYPES",
            arrayOf(
                "application/pdf", "application/doc", "text/plain", "application/msword",
                "application/vnd.ms-powerpoint", "application/vnd.ms-excel"
            )
        )
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 0)
    }

    /**
     * The same chooser for video; like setDoc, it uses request code 0.
     */
    private fun setVideo() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = "video/*"
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 0)
    }

    /**
     * Returns false after a toast at the first failed check, in this order: name and due date both
     * empty, then each of the four start/end fields, then name, due date and description on their
     * own.
     */
    private fun validation(): Boolean
    {
        if (TextUtils.isEmpty(binding.etTaskAdd.text.toString())) {
            if (TextUtils.isEmpty(etTaskDueDate.text.toString())) {
                showToast(getString(R.string.not_editng))
                return false
            }
        }
        if (TextUtils.isEmpty(binding.etTaskHourLimit.text.toString())) {
            showToast(getString(R.string.not_editng_task_time))
            return false
        }
        if (TextUtils.isEmpty(binding.etTaskMintsLimit.text.toString())) {
            showToast(getString(R.string.not_editng_task_time))
            return false
        }
        if (TextUtils.isEmpty(binding.etTaskHourLimitEnd.text.toString())) {
            showToast(getString(R.string.not_editng_task_time))
            return false
        }
        if (TextUtils.isEmpty(binding.etTaskMintsLimitEnd.text.toString())) {
            showToast(getString(R.string.not_editng_task_time))
            return false
        }
        if (TextUtils.isEmpty(binding.etTaskAdd.text.toString())) {
            showToast(getString(R.string.not_editng_name))
            return false
        }
        if (TextUtils.isEmpty(etTaskDueDate.text.toString())) {
            showToast(getString(R.string.not_editng_date))
            return false
        }
        if (TextUtils.isEmpty(etTaskDesc.text.toString())) {
            showToast(getString(R.string.not_editng_desc))
            return false
        }
        // Cross-checks between the start and end time fields
        if (!textEquals(binding.etTaskHourLimit, "") && textEquals(binding.etTaskMintsLimit, "")
            && textEquals(binding.etTaskHourLimitEnd, "") && textEquals(binding.etTaskMintsLimitEnd, "")) {
            showToast(getString(R.string.not_editng_task_time))
            return false
        } else if (!textEquals(binding.etTaskMintsLimit, "") && textEquals(binding.etTaskHourLimit, "")
            && textEquals(binding.etTaskMintsLimitEnd, "") && textEquals(binding.etTaskHourLimitEnd, "")) {
            showToast(getString(R.string.not_editng_task_time))
            return false
        } else if (textEquals(binding.etTaskMintsLimit, "") && textEquals(binding.etTaskHourLimit, "")
            && textEquals(binding.etTaskMintsLimitEnd, "") && !textEquals(binding.etTaskHourLimitEnd, "")) {
            showToast(getString(R.string.not_editng_task_time))
            return false
        } else {
            if (!textEquals(binding.etTaskMintsLimit, "")) {
                return true
            } else if (!textEquals(binding.etTaskHourLimit, "")) {
                return true
            } else if (textEquals(binding.etTaskMintsLimitEnd, "")) {
                return true
            } else if (!textEquals(binding.etTaskHourLimitEnd, "")) {
                return true
            } else {
                showToast(getString(R.string.not_editng_task_time))
                return false
            }
        }
    }

    // Builds a form request body from the text, or from "" when it is null or blank
    fun createPartString( s: String?): RequestBody {
        // Trims characters at or below ' ' from both ends by index. For "  ab " start becomes 2
        // and end 3, giving "ab"; for "   " start reaches 3 and the trimmed text is empty. The
        // trimmed text only decides emptiness: a non-empty result sends the original string with
        // its spaces.
        var start = 0
        var end = s?.length?.minus(1) ?: 0
        var startFound = false
        // A null string returns the empty body at once.
        val temp: CharArray = s?.toCharArray() ?: return "".toRequestBody(MultipartBody.FORM)

        // Trims characters <= ' ' from both ends
        loop@ for (i in temp.indices) {
            // Before the first non-space the loop index is tested; after it, the index is ignored
            // and end walks back until it meets a non-space.
            val space = temp[if (!startFound) i else end] <= ' '
            if (!startFound) {
                if (!space) startFound = true else start++
            } else {
                if (!space) {
                    break@loop
                }
                end--
            }
        }
        val str: String = s.subSequence(start, end + 1).toString()
        return (if (TextUtils.isEmpty(str)) "" else s).toRequestBody(MultipartBody.FORM)
    }
    /**
     * The CallBackFinish callback; addNewTask hands this activity to DialogAlert as that callback.
     */
    override fun finishPressed() {
        finish()
    }


    /**
     * The order matters: binding must be inflated before intiview reads it, and viewModel must be
     * set before intiview starts getRepeatFrequenciesTask. Reading factory here triggers the lazy
     * DI lookup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this, factory).get(TaskListViewModel::class.java)
        if (intent!=null){
            // Defaults to 0 when the "TASK_ID" extra is absent.
            taskID = intent.getIntExtra("TASK_ID",0)
        }

        intiview()
    }

    /**
     * Fills the swatch with the picked code, stores it in taskColor and closes the colour popup.
     * droppyMenu is lateinit and set in openColourDialog; calling this before that throws
     * UninitializedPropertyAccessException.
     */
    override fun onItemcolorClickss(
        view: View?,
        position: Int,
        colorCode: String,
    ) {
        itemSelected=true
        val gd = GradientDrawable()
        gd.cornerRadius = 8f // border corner radius
        // parseColor accepts the #RRGGBB and #AARRGGBB forms and throws IllegalArgumentException
        // for others.
        gd.setStroke(3,Color.parseColor(colorCode))
        gd.setColor(Color.parseColor(colorCode))
        gd.setSize(50, 50) // declare width and height
        tvTaskColour.setCompoundDrawablesWithIntrinsicBounds(gd, null, null, null)
        tvTaskColour.text=colorCode
        taskColor = tvTaskColour.text.toString()
        droppyMenu.dismiss(itemSelected)
    }

    override fun onItemClick(
        view: View?,
        position: Int,
        obj: java.util.ArrayList<EditListViewTaskResponse.TaskStepsItem>,
    ) {
    }

    override fun recentPagePressed() {
    }

    override fun onAudioSelected(position: Int, name: String, path: String) {
    }

    // Hide the add-media controls once five attachments are present
    override fun onResume() {
        super.onResume()

        // onActivityResult runs before onResume, so attachments added by a picker are already
        // counted when visibility is set here.
        if (AllMediaResponse.size >= 5) {
            binding.ivMicVoice.visibility = (View.GONE)
            binding.ivTaskCamera.visibility = (View.GONE)
            binding.ivTaskFile.visibility = (View.GONE)
            binding.ivTaskVideo.visibility = (View.GONE)
            binding.tvMediaAdd.visibility = (View.GONE)
        } else {
            binding.ivMicVoice.visibility = (View.VISIBLE)
            binding.ivTaskCamera.visibility = (View.VISIBLE)
            binding.ivTaskFile.visibility = (View.VISIBLE)
            binding.ivTaskVideo.visibility = (View.VISIBLE)
            binding.tvMediaAdd.visibility = (View.VISIBLE)
        }
    }

    /**
     * Records one attachment in AllMediaResponse with its uri, form name and voice flag, and keeps
     * the flag in isVoice. sendMedia later turns each entry with a uri into an upload part, and
     * the delete handlers find entries through allMediaIndexOf.
     */
    fun selectMedia(uri: Uri?, filename: String, isVoice: Boolean) {
        this.isVoice = isVoice
        for (i in IntRange(0, 4)) {
            allMedia = AllMediaResponse(i, uri, filename, isVoice)
        }
        allMedia.toString()
        AllMediaResponse.add(allMedia!!)
    }

    /**
     * Maps a row position within one kind of attachment to its index in AllMediaResponse. With
     * entries [voice, image, voice, file], non-voice position 1 gives index 3 and voice position 1
     * gives index 2; a position past the end gives -1.
     */
    private fun allMediaIndexOf(position: Int, isVoice: Boolean): Int =
        AllMediaResponse.indices.filter { AllMediaResponse[it].isVoice == isVoice }.getOrElse(position) { -1 }

    // this is code for permission for mic
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is interrupted, counts as denied; 0 is
        // PackageManager.PERMISSION_GRANTED.
        val granted = grantResults.size != 0 && grantResults[0] == 0
        if (requestCode == PERMISSIONS_REQUEST_RECORD_AUDIO && granted) {
            // waveRecorder is the recorder made by the dialog that asked for the permission. It is
            // lateinit, so this line expects a recording dialog to have been opened.
            waveRecorder.startRecording()
            return
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is paused rather than released, and the audio adapter is told to stop all rows.
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                audioListViewAdapter?.stopAll(true)
            }
        }
    }

    /**
     * Classifies the file at uri as "more" when its size in whole megabytes is above 5, and "less"
     * otherwise. The length is read from an asset descriptor opened for reading, which is kept in
     * fileDescriptor.
     */
    fun fileSizeBand(uri: Uri?): String {
        try {
            fileDescriptor = uri?.let { contentResolver.openAssetFileDescriptor(it, "r") }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            fileDescriptor = null
        }
        // A null uri, or one that could not be opened, leaves fileDescriptor null, so this line
        // throws and onActivityResult adds nothing; the length never comes from an earlier file.
        val fileSize = fileDescriptor!!.length
        // Integer division floors each step, so 5,500,000 bytes gives 5 and "less". A length
        // reported as unknown (-1) gives 0 and also counts as "less".
        val fileSizeInMB = fileSize / 1024 / 1024
        if (fileSizeInMB > 5) {
            return "more"
        } else {
            return "less"
        }
    }
    // this is code for stop recording
    fun stopRecording(filePath: String?) {
        // Adds a finished recording at filePath as a voice attachment and refreshes the audio
        // list; the AudioResponse uses the full path as its name.
        val recordFile = File(filePath)
        var uri: Uri? = null
        if (recordFile != null) {
            uri = Uri.fromFile(recordFile)
        }
        selectMedia(uri, filePath.toString(), true)
        audioResponses.add(AudioResponse(uri, filePath!!))
        // this is set data when someone record the audio file
        audioListViewAdapter!!.setItemList(audioResponses)
        audioListViewAdapter!!.notifyDataSetChanged()
        selectMedia(recordFile.toUri(), "$filename", true)
    }

    /**
     * Callback from the audio picker; it opens the recording dialog.
     */
    override fun startRecording() {
        getRecordingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request code 1 is the audio picker. Every other code is handled as image, video or file
        // media. A camera started from the picker returns no data URI: its photo is in the file it
        // was given.
        val picked = intent?.data ?: ImagePickerFragment.takeCameraUri(resultCode)
        // Unlike the media branch, the audio branch runs whatever the resultCode is, and it reads
        // the size from intent.data rather than from picked.
        if (requestCode == 1) {
            try {
                // fileSizeBand() returns "more" only when the whole-megabyte count is above 5, so this
                // branch accepts files up to just under 6 MB.
                var sizeBand = fileSizeBand(intent?.data)
                if (sizeBand == "less")
                {
                    filename = 1
                    while (filename <= 10) filename++
                    audioResponse = AudioResponse(intent?.data, "files[$filename]")
                    audioResponses.add(audioResponse!!)
                    audioListViewAdapter?.setItemList(audioResponses)
                    audioResponses.size
                    selectMedia(intent?.data, "files[$filename]",true)
                }
                else{
                   showToast("Your file size is more than 5 MB please select another file")
                }


            } catch (e: Exception) {
                e.toString()
            }
        }
        else if (resultCode == RESULT_OK) {
        try {
            // Non-voice media is accepted only with RESULT_OK and is recorded in two places: in
            // AllMediaResponse through selectMedia, and in the media list shown to the user.
            var sizeBand = fileSizeBand(picked)
             if (sizeBand=="less") {
                     filename=1
                     while (filename <= 10) filename++
                     selectMedia(picked, "files[$filename]",false)
                     // The row label is the uri's last path segment; List.last throws for a uri
                     // with no path segments, and the catch absorbs that.
                     var data = picked!!.pathSegments.last()
                     media = MediaResponse(
                         0,
                         picked,
                         data!!
                     )
                     mediaResponse.add(media!!)
                     mediaListViewAdapter?.setItemList(mediaResponse)
                }
             else{
                 showToast("Your file size is more than 5 MB please select another file")
             }


            } catch (e:Exception){

            e.toString()  }

        }
        // The super call lets FragmentActivity deliver results to fragments that started a
        // request.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Handles the audio row delete button. It stops playback and removes the row from the adapter,
     * the matching getMediaResponse slot and the voice entry in AllMediaResponse, then updates the
     * add buttons against the five-item limit.
     */
    override fun onItemClicks(
        view: View?,
        position: Int,
        obj: AudioResponse
    ) {
        when (view?.id){

            R.id.iv_audio_delet -> {
                mediaPlayer?.pause()
                audioListViewAdapter?.stopAll(true)
                audioListViewAdapter?.getAllItems()?.removeAt(position)
                audioListViewAdapter?.notifyItemRemoved(position)
                // getMediaResponse is trimmed by the adapter position; an empty list is skipped
                // rather than throwing. The AllMediaResponse entry is found by its place among the
                // voice entries.
                if (getMediaResponse.isNotEmpty()){
                    getMediaResponse.removeAt(position)
                }

                val allIndex = allMediaIndexOf(position, true)
                if (allIndex >= 0){
                    AllMediaResponse.removeAt(allIndex)
                }

                audioListViewAdapter?.notifyDataSetChanged()

                // Below five attachments the add buttons come back; otherwise they stay hidden.
                if (AllMediaResponse.size < 5){
                    binding.ivMicVoice.visibility = View.VISIBLE
                    binding.ivTaskCamera.visibility = View.VISIBLE
                    binding.ivTaskFile.visibility = View.VISIBLE
                    binding.ivTaskVideo.visibility = View.VISIBLE
                    binding.tvMediaAdd.visibility = View.VISIBLE
                }else{
                    binding.ivMicVoice.visibility = View.GONE
                    binding.ivTaskCamera.visibility = View.GONE
                    binding.ivTaskFile.visibility = View.GONE
                    binding.ivTaskVideo.visibility = View.GONE
                    binding.tvMediaAdd.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Applies a picked assignee: it stores the id, loads the photo and shows the first name and
     * surname. The !! on id throws for an entry without one.
     */
    override fun onItemClick(view: View?, position: Int, obj: AssignToResponse) {
        itemSelected=true

        // Every "~" is removed, so "~/img/a.png" becomes "/img/a.png" before it is passed with the
        // system base URL to loadImageUrl.
        val imageUrl = obj.imageUrl.replace("~", "")
        assignId = obj.id!!

        val manager = safeGlide(this)
        DownloadHelper.loadImageUrl(DownloadHelper.getSystemBaseUrl(PreferenceHelper), imageUrl, manager).into(binding.ivAssignImage)

        setTextConcat(obj.firstName, " ", obj.surname, binding.tvAssignName)

    }

    /**
     * The media row delete mirrors the audio handler, but finds the AllMediaResponse entry among
     * the non-voice entries.
     */
    override fun onItemClick(view: View?, position: Int, obj: MediaResponse) {
        when (view?.id){
            R.id.iv_media_delet -> {
                mediaListViewAdapter?.getAllItems()?.removeAt(position)
                mediaListViewAdapter?.notifyItemRemoved(position)
                if (getMediaResponse.isNotEmpty())
                    getMediaResponse.removeAt(position)
                val allIndex = allMediaIndexOf(position, false)
                if (allIndex >= 0)
                    AllMediaResponse.removeAt(allIndex)
                mediaListViewAdapter?.notifyDataSetChanged()

                if (AllMediaResponse.size < 5){
                    binding.ivMicVoice.visibility = View.VISIBLE
                    binding.ivTaskCamera.visibility = View.VISIBLE
                    binding.ivTaskFile.visibility = View.VISIBLE
                    binding.ivTaskVideo.visibility = View.VISIBLE
                    binding.tvMediaAdd.visibility = View.VISIBLE
                }else{
                    binding.ivMicVoice.visibility = View.GONE
                    binding.ivTaskCamera.visibility = View.GONE
                    binding.ivTaskFile.visibility = View.GONE
                    binding.ivTaskVideo.visibility = View.GONE
                    binding.tvMediaAdd.visibility = View.GONE

                }
            }
        }
    }

    /**
     * Keeps etTaskHour within intMin..intMax by appending the typed text to the current text and
     * parsing the result. With 1..24, "2" followed by "5" gives 25 and is dropped, and a leading
     * "0" gives 0 and is dropped too.
     */
    inner class MinMaxFilter() :  InputFilter {
        private var intMin = 0
        private var intMax: Int = 0

        constructor(minValue: Int, maxValue: Int) : this() {
            this.intMin = minValue
            this.intMax = maxValue
        }

        /**
         * Accepts c between a and b in either order, so (1, 24, 7) and (24, 1, 7) both hold.
         */
        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            return if (b > a) c in a..b else c in b..a
        }


        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // On a deletion the source is empty, so the current text is checked unchanged and
                // the deletion goes through.
                val input = (dest.toString() + source.toString()).toInt()
                if (isInRange(intMin, intMax, input)) return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            return ""
        }
    }

    /**
     * Helpers that take the activity as a parameter and work on its private fields.
     */
    companion object {
        const val TAG = "AddNewTaskActivity"

        /**
         * Opens a date picker that starts at the date captured in getViewControl. The callback
         * does not update year, month and day, so each reopening starts from that same date. A
         * pick writes dueDate, the formatted text in etTaskDueDate and getDueDateText.
         */
        fun showDatePicker(activity: AddNewTaskActivity, view: View) {
            val datePickerDialog = DatePickerDialog(
                activity, { _, year, month, dayOfMonth ->
                    activity.dueDate = dayOfMonth.toString() + "/" + (month + 1) + "/" + year
                    activity.etTaskDueDate.setText(DateTimeUtil.getdueDates(activity.dueDate))
                    activity.getDueDateText = DateTimeUtil.getdueDates(activity.dueDate).toString()
                }, activity.year, activity.month, activity.day
            )
            // Setting the minimum one second before now keeps today selectable while earlier days
            // are disabled.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.show()
        }

        /**
         * Appends the typed step, untrimmed and with id + 1 as its id, clears the input, and
         * attaches a new adapter over the shared step list. Blank text only shows a toast.
         */
        fun onAddStepClicked(activity: AddNewTaskActivity, view: View) {
            // let's check if text edittext isn't empty
            if (!activity.binding.etAddStepTask.text.toString().isBlank()) {
                activity.taskStepItem = EditListViewTaskResponse.TaskStepsItem(activity.binding.etAddStepTask.text.toString(), 0, false, activity.id + 1)
                activity.tasksTepItemResponse.add(activity.taskStepItem)
                activity.binding.etAddStepTask.setText("")

                if (activity.tasksTepItemResponse.isNotEmpty()) {
                    activity.taskStepEditListViewAdapter =
                        TaskStepEdittextViewAdapter(activity.applicationContext, activity, activity.tasksTepItemResponse)
                    activity.rvTaskStep.adapter = activity.taskStepEditListViewAdapter
                }

            } else {
                Constant.showtoast(activity.applicationContext, activity.getString(R.string.please_task_step))
            }
        }

        /**
         * Video picker entry, held to the same five-attachment limit as the buttons in
         * getViewControl.
         */
        fun onVideoClicked(activity: AddNewTaskActivity, view: View) {
            if (activity.AllMediaResponse.size >= 5) {
                activity.binding.ivMicVoice.visibility = View.GONE
                activity.binding.ivTaskCamera.visibility = View.GONE
                activity.binding.ivTaskFile.visibility = View.GONE
                activity.binding.ivTaskVideo.visibility = View.GONE
                activity.binding.tvMediaAdd.visibility = View.GONE

            } else {
                activity.setVideo()
                activity.binding.ivMicVoice.visibility = View.VISIBLE
                activity.binding.ivTaskCamera.visibility = View.VISIBLE
                activity.binding.ivTaskFile.visibility = View.VISIBLE
                activity.binding.ivTaskVideo.visibility = View.VISIBLE
                activity.binding.tvMediaAdd.visibility = View.VISIBLE

            }
        }

        /**
         * Document picker entry with the same limit; setDoc uses request code 0.
         */
        fun onDocClicked(activity: AddNewTaskActivity, view: View) {
            if (activity.AllMediaResponse.size >= 5) {
                activity.binding.ivMicVoice.visibility = View.GONE
                activity.binding.ivTaskCamera.visibility = View.GONE
                activity.binding.ivTaskFile.visibility = View.GONE
                activity.binding.ivTaskVideo.visibility = View.GONE
                activity.binding.tvMediaAdd.visibility = View.GONE

            } else {
                activity.setDoc()
                activity.binding.ivMicVoice.visibility = View.VISIBLE
                activity.binding.ivTaskCamera.visibility = View.VISIBLE
                activity.binding.ivTaskFile.visibility = View.VISIBLE
                activity.binding.ivTaskVideo.visibility = View.VISIBLE
                activity.binding.tvMediaAdd.visibility = View.VISIBLE

            }
        }

    }

}
