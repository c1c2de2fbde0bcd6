/*
 * Shows one task, fetched by the id in the starting intent, and lets the user edit its comment and
 * steps, attach new files and send the edits back. onCreate builds the view model and the binding.
 * initView then binds the views, creates the empty EditListViewTaskResponse and starts
 * geteditListView, whose coroutine copies the server reply into that object and onto the screen.
 * Picked files come back through onActivityResult, are checked by size and queued by selectmedia
 * into AllmediaResponse, whose size also decides whether the add buttons show. The update button
 * opens a confirm dialog that copies the comment, steps, time window and archive flag into the
 * shared response object and starts sendMedia. Tapping an attachment already on the task opens it
 * from the app's external files folder, downloading it there first through DownloadFile when it is
 * absent.
 */
package com.rensabex.fragments.task.MyTask

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.StrictMode
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.FragmentEditTaskListViewBinding
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Adapter.AudioListViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.MediaEditListViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.MediaListViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.TaskStepEditListViewAdapter
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemClickListenerTask
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.imagepicker.ImagePickerFragment
import com.rensabex.imagepicker.ImagePickerTaskFragment
import com.rensabex.model.Tasks.Response.AllMediaResponse
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.TaskListViewModel
import com.rensabex.viewmodel.TaskListViewModelFactory

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketException
import java.net.URL

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Acts as the listener for its own adapters: onItemClicks handles taps on attachments already on
 * the task, the MediaResponse onItemClick handles deletes in the list of newly picked files, and
 * finishPressed and recentPagePressed answer CallBackFinish.
 */
class EditTaskListViewActivity : BaseActivity(),
    EditTaskListener, CallBackFinish, OnRecyclerItemOtherClickListener<EditListViewTaskResponse.TaskMediaItems>,
    OnRecyclerItemClickListenerTask<MediaResponse> {
    private val di: DI by lazy { SignifyApp.getInstance().di }
    /**
     * Created in onCreate from the injected factory before initView runs, because initView starts
     * the fetch that calls it.
     */
    lateinit var viewModel: TaskListViewModel
    private val factory: TaskListViewModelFactory by di.instance()
    private lateinit var binding: FragmentEditTaskListViewBinding
    private lateinit var progressPathway: ProgressBar
    private lateinit var tv_task_name: AppCompatTextView
    private lateinit var tv_due_date_: AppCompatTextView
    private lateinit var tv_desc: AppCompatTextView
    private lateinit var tv_repeat: AppCompatTextView
    private lateinit var tv_location: AppCompatTextView
    private lateinit var tv_esimate_time: AppCompatTextView
    private lateinit var rv_media_file: RecyclerView
    private lateinit var rv_task_step_data: RecyclerView
    private lateinit var et_comment_detail: EditText
    private lateinit var btnUpdate: AppCompatButton
    private lateinit var btncancel: AppCompatButton
    private lateinit var iv_close: ImageView
    private lateinit var tv_media_tt: CustomTextView
    private lateinit var tv_task_step_tt: CustomTextView
    private lateinit var tv_task_progress_tt: CustomTextView
    private lateinit var tvToolbarTitle: CustomTextView
    private lateinit var tv_task_progress: CustomTextView
    /**
     * Upload queue for everything picked on this screen, voice or not. Its size is compared with 5
     * to decide whether the add buttons show, and the submit handler hands it to sendMedia.
     */
    private var AllmediaResponse = ArrayList<AllMediaResponse>()
    var audioresponse: AudioResponse? = null
    /**
     * Voice picks (request code 1) collect here as well as in AllmediaResponse.
     */
    private var audioresponses = ArrayList<AudioResponse>()
    var media: MediaResponse? = null
    /**
     * Non-voice picks, shown by mediaListViewAdapter in rvTaskMedia. Deletes remove entries by
     * adapter position.
     */
    private var mediaResponse = ArrayList<MediaResponse>()
    var taskMedia: EditListViewTaskResponse.TaskMediaItems? = null
    /**
     * The single object that holds both the fetched task and the user's edits. It is created in
     * initView before the fetch starts, since every write to it uses !!.
     */
    internal var editListViewTaskResponses: EditListViewTaskResponse? = null
    /**
     * Only touched by deletes here, where it is indexed by the same position as the new-media
     * list.
     */
    internal var getmediaResponse = ArrayList<EditListViewTaskResponse.TaskMediaItems>()

    private var mediaListViewAdapter: MediaListViewAdapter? = null
    private var editTaskListViewAdapter: TaskStepEditListViewAdapter? = null
    private var audioListViewAdapter: AudioListViewAdapter? = null
    private var mediaEditListViewAdapter: MediaEditListViewAdapter? = null
    var allmedia: AllMediaResponse? = null
    /**
     * Read from the TASK_STATUS_COMPLETE extra. When true the screen is read-only and onResume
     * keeps the add buttons hidden.
     */
    private var statusTaskcomplete = false
    lateinit var submitdialog: MaterialDialog
    var fileDescriptor: AssetFileDescriptor? = null
    /**
     * Set by every selectmedia call, so it holds the kind of the most recent pick.
     */
    var isVoice = false
    /**
     * Copied from the reply only when the server sends a value, otherwise it stays false; it is
     * written back on submit.
     */
    var isArchived = false
    lateinit var reqFile: RequestBody
    var parts: ArrayList<MultipartBody.Part> = ArrayList()
    var filename = 0
    var filenameFinaly = ""
    var addFile = arrayListOf<String>()
    var message=""
    /**
     * Id read from the TASK_ID extra (0 when absent) and used for the fetch. taskId below is the
     * id the server reply echoes.
     */
    private var TaskID: Int = 0
    var taskId: Int? = null
    private var getmediaResponseTask = arrayListOf<EditListViewTaskResponse.TaskMediaItems>()
    /**
     * Raw TASK_STATUS extra, passed on to the step adapter.
     */
    private var statusTask: String = ""
    /**
     * Time window from the fetched task. It fills the info banner and is sent back unchanged on
     * submit.
     */
    var taskStartTime: String? = null
    var taskEndTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(TaskListViewModel::class.java)
        binding = FragmentEditTaskListViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must follow setContentView, since it reads views from the binding and starts
        // the fetch that writes to them.
        initView()
    }

    private fun getDataCancel() {
    }

    /**
     * Asks for confirmation in a dialog that back and outside taps cannot dismiss, so only its two
     * buttons close it.
     */
    private fun getSubmitDialog() {
        submitdialog = MaterialDialog(this).apply {
            customView(
                R.layout.dialog_submit,
                scrollable = true
            )
            cancelable(false)
            cancelOnTouchOutside(false)
            show()
        }
        val customView = submitdialog.getCustomView()
        val btnSubmit = customView.findViewById<AppCompatButton>(R.id.btnsubmit)
        val btnCancel = customView.findViewById<AppCompatButton>(R.id.btncancel)
        val tvSubmitNote = customView.findViewById<CustomTextView>(R.id.tvSubmitNote)
        tvSubmitNote.text = getString(R.string.areyousureedittask)
        btnSubmit.setOnClickListener {
            // Dismisses first, so the dialog is gone before sendMedia shows the loading indicator.
            submitdialog.dismiss()
            editListViewTaskResponses!!.comments = et_comment_detail.text.toString()
            // No step adapter means the task came without steps, so the update sends none.
            editListViewTaskResponses!!.taskSteps = editTaskListViewAdapter?.getItems() ?: ArrayList()
            editListViewTaskResponses?.taskStartTime = taskStartTime
            editListViewTaskResponses?.taskEndTime = taskEndTime
            editListViewTaskResponses?.isArchived = isArchived
            // Uploads the queued attachments; the sendMedia extension (EditTaskListViewActivitySendMedia.kt)
            // then goes on to the task update.
            sendMedia(AllmediaResponse, isVoice)
        }
        btnCancel.setOnClickListener {
            submitdialog.dismiss()
        }
    }

    /**
     * Loads the task by id and fills both the shared response object and the views. The loading
     * indicator is hidden on a reply or on any of the four caught errors: API and no-internet
     * errors show their message, while connection and socket errors pass silently.
     */
    private fun geteditListView(taskid: Int) {
        Constant.showNewLoading(this)
        lifecycleScope.launch {
            try {
                val response = viewModel.edittaskListView(taskid)
                response?.run {
                    if (response != null) {
                        Constant.newHideLoading()
                        // Copies each fetched field into the object created in initView instead of
                        // replacing it, so the submit handler edits the same instance that is
                        // filled here.
                        editListViewTaskResponses!!.taskId = this.taskId
                        this@EditTaskListViewActivity.taskId = this.taskId
                        editListViewTaskResponses!!.taskName = taskName
                        editListViewTaskResponses!!.estimatedDurationMinutes = this.estimatedDurationMinutes
                        editListViewTaskResponses!!.assignedByUserId = assignedByUserId
                        editListViewTaskResponses!!.assignedToUserId = assignedToUserId
                        editListViewTaskResponses!!.repeatFrequencyId = repeatFrequencyId
                        editListViewTaskResponses!!.categoryColor = categoryColor
                        // Holds the comment field's text as it was before the setText call below;
                        // the submit handler overwrites it with the final text.
                        editListViewTaskResponses!!.comments = et_comment_detail.text.toString()
                        editListViewTaskResponses!!.dueDate = dueDate
                        editListViewTaskResponses!!.estimatedDurationHours =
                            this.estimatedDurationHours
                        editListViewTaskResponses!!.isRepeatable = isRepeatable
                        editListViewTaskResponses!!.percentageComplete = percentageComplete
                        editListViewTaskResponses!!.taskCompleted = taskCompleted
                        editListViewTaskResponses!!.taskDescription = taskDescription
                        editListViewTaskResponses!!.taskLocation = taskLocation
                        // The server may send no media list (null); that counts as no media.
                        editListViewTaskResponses!!.taskMediaItems = this.taskMediaItems ?: ArrayList()
                        // Existing attachments get their own adapter and list. With none, only the
                        // list is hidden, and the media title keeps whatever visibility it already
                        // has.
                        if (this.taskMediaItems.isNullOrEmpty()) {
                            binding.rvMediaFile.visibility = View.INVISIBLE
                        } else {
                            binding.tvMediaTt.visibility = View.VISIBLE
                            binding.rvMediaFile.visibility = View.VISIBLE
                            mediaEditListViewAdapter =
                                MediaEditListViewAdapter(this@EditTaskListViewActivity, this@EditTaskListViewActivity)
                            val layoutManager = LinearLayoutManager(this@EditTaskListViewActivity)
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            mediaEditListViewAdapter!!.addItems(this.taskMediaItems)
                            rv_media_file.layoutManager = layoutManager
                            rv_media_file!!.adapter = mediaEditListViewAdapter
                        }
                        if (!response.taskSteps.isNullOrEmpty()) {
                            binding.tvTaskStepTt.visibility = View.VISIBLE
                            binding.rvTaskStepData.visibility = View.VISIBLE
                        } else {
                            binding.tvTaskStepTt.visibility = View.GONE
                            binding.rvTaskStepData.visibility = View.GONE
                        }
                        // The banner shows unless both times are empty, both are null, or the task
                        // is completed. For example, an open task with a start of 09:00 and an end
                        // of 17:00 shows it with those two values. The || chain stops at the first
                        // true test, so taskCompleted is read only when neither time pair matches.
                        val showAlertDialog = !((response.taskStartTime?.isEmpty() == true && response.taskEndTime?.isEmpty() == true)||(response.taskStartTime==null&&response.taskEndTime==null) || taskCompleted?.equals(true)!!)
                        if (showAlertDialog) {
                            binding.tvInfo.visibility = View.VISIBLE
                            binding.tvInfo.text="This task must be updated between ${response.taskStartTime} and ${response.taskEndTime}"
                        }
                        else
                        {
                            binding.tvInfo.visibility = View.GONE
                        }
                        this@EditTaskListViewActivity.taskStartTime = response.taskStartTime
                        this@EditTaskListViewActivity.taskEndTime = response.taskEndTime
                        if (response.isArchived!=null)
                        {
                            this@EditTaskListViewActivity.isArchived = response.isArchived!!
                        }
                        tvToolbarTitle.text = taskName
                        // A percentage of 62.5 reads 62.5% in both labels, while roundToInt sets
                        // the bar to 63 because halves round up.
                        tv_task_progress.text = percentageComplete.toString() + "%"
                        tv_task_progress_tt.text = "Task Progress (" + percentageComplete.toString() + "%)"
                        progressPathway.progress = percentageComplete!!.roundToInt()
                        tv_task_name.text = taskName
                        binding.tvTaskNameCl.text = taskName
                        tv_desc.text = taskDescription
                        tv_due_date_.text = DateTimeUtil.getStatusDates(dueDate.toString())
                        // Hours and minutes are joined as they come, so 1 and 30 show 1:30.
                        tv_esimate_time.text = "${this.estimatedDurationHours}:${this.estimatedDurationMinutes}"
                        // orEmpty turns a null comment into an empty field.
                        et_comment_detail.setText(comments.orEmpty(), TextView.BufferType.EDITABLE)
                        // A null location shows fixed text instead of an empty view.
                        if (taskLocation != null) {
                            tv_location.text = taskLocation
                        } else {
                            tv_location.text = "No Location Found"
                        }
                        if (isRepeatable!!.equals(true)) {
                            tv_repeat.text = getString(R.string.yes)
                        } else {
                            tv_repeat.text = getString(R.string.no)
                        }
                        val taskMediaList = this.taskMediaItems
                        if (this.taskSteps !=null) {
                            // The adapter is built only when steps exist. Otherwise it stays null,
                            // and the submit handler sends an empty step list.
                            editTaskListViewAdapter = TaskStepEditListViewAdapter(
                                this@EditTaskListViewActivity,
                                this@EditTaskListViewActivity,
                                statusTask
                            )
                            val layoutManager = LinearLayoutManager(this@EditTaskListViewActivity)
                            layoutManager.orientation = LinearLayoutManager.VERTICAL
                            editTaskListViewAdapter!!.addItems(this.taskSteps)
                            rv_task_step_data.layoutManager = layoutManager
                            rv_task_step_data!!.adapter = editTaskListViewAdapter
                        }
                    }
                }
            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(this@EditTaskListViewActivity, it) }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(this@EditTaskListViewActivity, it) }
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (se: SocketException) {
                Constant.newHideLoading()
            }
        }

    }

    /**
     * Binds the views, wires the buttons and the new-media list, and starts the fetch. The
     * response object must be created first, because the fetch coroutine writes into it with !!.
     */
    private fun initView() {
        editListViewTaskResponses = EditListViewTaskResponse()
        // The two card icons swap which of the two task-detail containers is visible.
        binding.ivCardUpCl.setOnClickListener {
            binding.clAssigntask.visibility = View.GONE
            binding.clAssigntaskMain.visibility = View.VISIBLE
        }
        binding.ivCardUp.setOnClickListener {
            binding.clAssigntaskMain.visibility = View.GONE
            binding.clAssigntask.visibility = View.VISIBLE
        }
        progressPathway = binding.progressPathway
        tv_task_name = binding.tvTaskName
        tv_desc = binding.tvDesc
        tv_due_date_ = binding.tvDueDate
        tv_repeat = binding.tvRepeat
        tv_location = binding.tvLocation
        tv_esimate_time = binding.tvEsimateTime
        rv_media_file = binding.rvMediaFile
        rv_task_step_data = binding.rvTaskStepData
        et_comment_detail = binding.etCommentDetail
        btnUpdate = binding.btnUpdate
        btncancel = binding.btncancel
        tvToolbarTitle = binding.tvToolbarTitle
        iv_close = binding.ivClose
        tv_media_tt = binding.tvMediaTt
        tv_task_step_tt = binding.tvTaskStepTt
        tv_task_progress_tt = binding.tvTaskProgressTt
        tv_task_progress = binding.tvTaskProgress
        // The toolbar takes the primary colour saved in preferences, which Color.parseColor must
        // be able to parse, for example #RRGGBB.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
        if (intent != null) {
            // A missing TASK_ID gives 0, and a missing TASK_STATUS becomes the text null through
            // toString.
            TaskID = intent.getIntExtra("TASK_ID", 0)
            statusTask = intent.getStringExtra("TASK_STATUS").toString()
            statusTaskcomplete = intent.getBooleanExtra("TASK_STATUS_COMPLETE", false)
            this.geteditListView(TaskID)
            // Completed tasks hide the update button, the cancel button and the media title, and
            // lock the comment field.
            if (this.statusTaskcomplete) {
                binding.btnUpdate.visibility = View.GONE
                binding.tvMediaTt.visibility = View.GONE
                binding.btncancel.visibility = View.GONE
                binding.etCommentDetail.isEnabled = false
                // A completed task is read-only, so the step list swallows all touches
                binding.rvTaskStepData.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    }
                })
            }
        }
        // Update only opens the confirmation dialog; the upload and save start from its submit
        // button.
        btnUpdate.setOnClickListener {
            getSubmitDialog()
        }
        // Cancel and close both leave the screen without sending anything.
        btncancel.setOnClickListener {
            getDataCancel()
            finish()
        }
        iv_close.setOnClickListener {
            finish()
        }
        // rvTaskMedia lists the files picked on this screen, separated by dividers; attachments
        // already on the task use rv_media_file instead.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvTaskMedia.layoutManager = layoutManager
        mediaListViewAdapter = MediaListViewAdapter(this, this)
        val dividerItemDecoration = DividerItemDecoration(
            this,
            layoutManager.orientation
        )
        binding.rvTaskMedia.addItemDecoration(dividerItemDecoration)
        binding.rvTaskMedia.adapter = mediaListViewAdapter
        // Each add button checks the queue first. At five or more entries it hides all add
        // controls instead of opening a picker; below five it opens its picker and keeps them
        // shown.
        binding.ivTaskFile.setOnClickListener {
            if (AllmediaResponse.size >= 5) {
                binding.ivTaskCamera.visibility = View.GONE
                binding.ivTaskFile.visibility = View.GONE
                binding.ivTaskVideo.visibility = View.GONE
                binding.tvMediaAdd.visibility = View.GONE
            } else {
                setdoc()
                binding.ivTaskCamera.visibility = View.VISIBLE
                binding.ivTaskFile.visibility = View.VISIBLE
                binding.ivTaskVideo.visibility = View.VISIBLE
                binding.tvMediaAdd.visibility = View.VISIBLE
            }
        }
        binding.ivTaskVideo.setOnClickListener {
            if (AllmediaResponse.size >= 5) {
                binding.ivTaskCamera.visibility = View.GONE
                binding.ivTaskFile.visibility = View.GONE
                binding.ivTaskVideo.visibility = View.GONE
                binding.tvMediaAdd.visibility = View.GONE
            } else {
                setVideo()
                binding.ivTaskCamera.visibility = View.VISIBLE
                binding.ivTaskFile.visibility = View.VISIBLE
                binding.ivTaskVideo.visibility = View.VISIBLE
                binding.tvMediaAdd.visibility = View.VISIBLE
            }
        }
        binding.ivTaskCamera.setOnClickListener {
            if (AllmediaResponse.size >= 5) {
                binding.ivTaskCamera.visibility = View.GONE
                binding.ivTaskFile.visibility = View.GONE
                binding.ivTaskVideo.visibility = View.GONE
                binding.tvMediaAdd.visibility = View.GONE
            } else {
                selectImage(101)
                binding.ivTaskCamera.visibility = View.VISIBLE
                binding.ivTaskFile.visibility = View.VISIBLE
                binding.ivTaskVideo.visibility = View.VISIBLE
                binding.tvMediaAdd.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wraps a request body as one multipart form field with the given field name and file name.
     */
    internal fun prepareFilePart(partName: String, file: String, mediaFile: RequestBody): MultipartBody.Part {
        return MultipartBody.Part.createFormData(partName, file, mediaFile)
    }

    private fun selectImage(i: Int) {
        val fragment =
            ImagePickerTaskFragment.newInstance(i, System.currentTimeMillis().toString())
        fragment.show(supportFragmentManager)
    }

    /**
     * Shows the loading indicator and runs the one-argument sendMedia in the activity's lifecycle
     * scope, so the work is cancelled if the activity is destroyed.
     */
    private fun sendMedia(response: ArrayList<AllMediaResponse>, isVoice: Boolean) {
        Constant.showNewLoading(this)
        lifecycleScope.launch {
            sendMedia(response)
        }
    }

    private fun setVideo() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        val chooser = Intent.createChooser(intent, "Choose a file")
        startActivityForResult(chooser, 0)
    }

    @Suppress("DEPRECATION")
    private fun setdoc() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/pdf",
                "application/doc",
                "text/plain",
                "application/msword",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-excel"
            )
        )
        val chooser = Intent.createChooser(intent, "Choose a file")
        startActivityForResult(chooser, 0)
    }

    /**
     * Shows the loading indicator and runs the save in the lifecycle scope; upDateTaskCoroutine
     * hides it again on success or on any caught error.
     */
    internal fun upDateTask(response: EditListViewTaskResponse) {
        Constant.showNewLoading(this)
        lifecycleScope.launch {
            upDateTaskCoroutine(this@EditTaskListViewActivity, response)
        }
    }

    /** Saves the edited task on the server, then closes the screen. */
    private suspend fun upDateTaskCoroutine(activity: EditTaskListViewActivity, response: EditListViewTaskResponse) {
        // The screen closes only after the patch returns. API and no-internet errors show their
        // message and keep the screen open, while a connection error only hides the indicator.
        try {
            viewModel.patchEditingTask(response)
            Constant.newHideLoading()
            showToast("Task Updated")
            activity.finish()
        } catch (e: ApiException) {
            Constant.newHideLoading()
            e.message?.let { DialogAlert().showDialogNew(activity, it) }
        } catch (e: NoInternetException) {
            Constant.newHideLoading()
            e.message?.let { DialogAlert().showDialogNew(activity, it) }
        } catch (e: ConnectException) {
            Constant.newHideLoading()
        }
    }

    /**
     * Returns, once the download has ended, the content length the server reported; it stays 0
     * when no reply came.
     */
    suspend fun DownloadFile(fileURL: String?, directory: File): Int {
        // Starts at 0, so any caught error returns 0, which onItemClicks treats as unavailable.
        var totalSize = 0
            try {
                Constant.showNewLoading(this@EditTaskListViewActivity)
                // The connection and the copy run off the main thread; the caller waits for the size.
                withContext(Dispatchers.IO) {
                val url = URL(fileURL)
                val urlConnection = url.openConnection() as HttpURLConnection
                with(urlConnection) {
                    setRequestProperty("Authorization", PreferenceHelper.getInstance()!!.token)
                    connect()
                }
                val inputStream = urlConnection.inputStream
                val fileOutputStream = FileOutputStream(directory)
                // HttpURLConnection reports -1 when the server sends no length, so such a download
                // also counts as failed in onItemClicks even though the bytes were written.
                totalSize = urlConnection.contentLength
                // Copies in chunks of up to 1 MiB until read returns -1 at the end of the stream.
                val buffer = ByteArray(1024 * 1024)
                var bufferLength = 0
                while (inputStream.read(buffer).also { bufferLength = it } > 0) {
                    fileOutputStream.write(buffer, 0, bufferLength)
                }
                fileOutputStream.close()
                }
            } catch (e: FileNotFoundException) {
                Constant.newHideLoading()
                e.printStackTrace()
            } catch (ne: NetworkOnMainThreadException) {
                Constant.newHideLoading()
                ne.printStackTrace()
            } catch (e: MalformedURLException) {
                Constant.newHideLoading()
                e.printStackTrace()
            } catch (io: IOException) {
                Constant.newHideLoading()
                io.printStackTrace()
            } finally {
                // finally hides the indicator after success as well, so every path leaves it
                // hidden.
                Constant.newHideLoading()
            }
        return totalSize
    }

    fun createPartString(descriptionString: String?): RequestBody {
        // trim drops every char up to and including the space, so null, empty or all-whitespace
        // text gives an empty form-data body, and anything else is sent as it is.
        if (descriptionString != null && !TextUtils.isEmpty(descriptionString.trim { it <= ' ' })) {
            return descriptionString.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        }
        return "".toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    /**
     * CallBackFinish callback that closes the screen.
     */
    override fun finishPressed() {
        finish()
    }

    /**
     * Request code 1 is the voice branch. Files over the size limit only show a toast, any
     * exception in either branch is swallowed, and super still runs afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A camera started from the picker returns no data URI: its photo is in the file it was given.
        val picked = data?.data ?: ImagePickerFragment.takeCameraUri(resultCode)
        try {
            if (requestCode == 1) {
                // The voice branch reads data?.data only and does not check resultCode. The file
                // is queued with isVoice true and also added to the voice list.
                if (size(data?.data) == "less") {
                    filename = 1
                    while (filename <= 10) {
                        filename++
                    }
                    audioresponse = AudioResponse(data?.data, "files[${filename}]")
                    audioresponse?.let { audioresponses.add(it) }
                    audioListViewAdapter?.setItemList(audioresponses)
                    audioresponses.size.toString()
                    selectmedia(data?.data, "files[${filename}]", true)
                } else {
                    showToast("Your file size is more than 5 MB please select another file")
                }
            } else if (resultCode == RESULT_OK) {
                // Any other request code, including the 0 used by the video and document pickers,
                // is treated as non-voice media and added to both the media list and the combined
                // upload list; a cancelled pick adds nothing.
                if (size(picked) == "less") {
                    filename = 1
                    while (filename <= 10) {
                        filename++
                    }
                    selectmedia(picked, "files[${filename}]", false)
                    // The last path segment of the URI becomes the display name. This local
                    // filename hides the numeric field, which has already been used for the part
                    // name above.
                    val list = picked!!.pathSegments
                    val filename = list.last()
                    media = MediaResponse(0, picked, filename.toString())
                    media?.let { mediaResponse.add(it) }
                    mediaListViewAdapter?.setItemList(mediaResponse)
                } else {
                    showToast("Your file size is more than 5 MB please select another file")
                }
            }
        } catch (ignored: Exception) {
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Refreshes the add buttons on every return, including after a picker closes. They show only
     * while fewer than five files are queued and the task is not completed.
     */
    override fun onResume() {
        super.onResume()
        if (AllmediaResponse.size < 5 && statusTaskcomplete != true) {
            binding.ivTaskCamera.visibility = View.VISIBLE
            binding.ivTaskFile.visibility = View.VISIBLE
            binding.ivTaskVideo.visibility = View.VISIBLE
            binding.tvMediaAdd.visibility = View.VISIBLE
        } else {
            binding.ivTaskCamera.visibility = View.GONE
            binding.ivTaskFile.visibility = View.GONE
            binding.ivTaskVideo.visibility = View.GONE
            binding.tvMediaAdd.visibility = View.GONE
        }
    }

    override fun recentPagePressed() {

    }

    /**
     * Appends one entry per call to the upload queue and records its kind in isVoice.
     */
    fun selectmedia(uri: Uri?, filename: String, isVoice: Boolean) {
        this.isVoice = isVoice
        var selectedFile: Int = 0
        while (selectedFile < 5) {
            allmedia = AllMediaResponse(selectedFile, uri, filename, isVoice)
            selectedFile++
        }
        allmedia.toString()
        AllmediaResponse.add(allmedia!!)
    }

    companion object {
        private const val TAG = "AddTaskListViewFragment"
    }

    /**
     * Returns more or less against a 5 MB limit and keeps the opened descriptor in the field
     * fileDescriptor.
     */
    fun size(uri: Uri?): String {
        try {
            fileDescriptor = uri?.let { contentResolver.openAssetFileDescriptor(it, "r") }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            fileDescriptor = null
        }
        // A null uri, or one that could not be opened, leaves the field null, so this line throws
        // and onActivityResult queues nothing; the length never comes from an earlier file.
        var filesize: Long = fileDescriptor!!.length
        // Dividing twice with integer division drops fractions: 6,291,455 bytes gives 5 and counts
        // as less, while 6,291,456 gives 6 and counts as more.
        var mbSize = filesize / 1024
        var size = mbSize / 1024

        if (size > 5) {
            return "more"
        } else {
            return "less"
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        obj: ArrayList<EditListViewTaskResponse.TaskStepsItem>
    ) {
        obj.toString()
    }

    /**
     * Opens an attachment already on the task with any app that can view it. The file is looked up
     * in the app's external files folder under the attachment's description; a cached copy opens
     * at once, otherwise it is downloaded there first.
     */
    override fun onItemClicks(view: View, position: Int, obj: EditListViewTaskResponse.TaskMediaItems) {
        // Both values are needed: the URL to download from and the description to name the local
        // file.
        if (obj.contenturl != null && obj.description != null) {
            val rootDirectory: File? = getExternalFilesDir(null)
            val file = fileInsideDirectory(rootDirectory, obj.description)
            // A description that resolves outside the folder, or to the folder itself, gives null
            // and stops here.
            if (file == null) {
                showToast("Media is not available in device!")
                return
            }
            // The text from the first dot of contenturl onward goes to MimeTypeMap. When that
            // yields no known extension, mimeType is null and the intent carries no type.
            var extension = obj.contenturl!!.substring(obj.contenturl!!.indexOf("."))
            var pdfFile = MimeTypeMap.getFileExtensionFromUrl(extension)
            var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pdfFile)
            val builder = StrictMode.ThreadPolicy.Builder()
            StrictMode.setThreadPolicy(builder.permitAll().build())
            if (file.exists()) {
                // FileProvider needs a provider declared with the authority packageName.provider
                // whose paths cover this folder. The URI plus FLAG_GRANT_READ_URI_PERMISSION lets
                // the chosen viewer read the private file.
                val uri = FileProvider.getUriForFile(
                    this,
                    applicationContext.packageName + ".provider",
                    file
                )
                uri.toString()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, mimeType)
                // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(intent, "Open File")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(chooser)
                return
            }
            // The viewer opens once the download has finished; the screen stays responsive
            // meanwhile.
            lifecycleScope.launch {
            val DownloadedFileSize = DownloadFile(obj.contenturl, file)
            // Success is judged first by the reported length being above zero, then by the file
            // being present.
            if (DownloadedFileSize > 0) {
                if (file.exists()) {
                    val uri = FileProvider.getUriForFile(
                        this@EditTaskListViewActivity,
                        applicationContext.packageName + ".provider",
                        file
                    )
                    uri.toString()
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, mimeType)
                    intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val chooser = Intent.createChooser(intent, "Open File")
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(chooser)
                } else {
                    try {
                        showToast("Media is not available in device!")
                    }catch (e: Exception) {
                        showToast(e.message)
                    }
                }
            } else {
                try {
                    showToast("Media is not available in device!")
                }catch (e: Exception) {
                    showToast(e.message)
                }
            }
            }
        }
    }

    /**
     * Resolves name under directory and accepts it only when its canonical path lies strictly
     * inside. With base /d, a name of x gives /d/x and is accepted, while ../x or an empty name
     * gives a path without the /d/ prefix and returns null. An IOException while resolving also
     * gives null.
     */
    private fun fileInsideDirectory(directory: File?, name: String?): File? {
        return try {
            // A null directory falls back to the working directory as the base, while File(null,
            // name) resolves name on its own.
            val base = (directory ?: File("")).canonicalFile
            val file = File(directory, name).canonicalFile
            if (file.path.startsWith(base.path + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Only the delete icon is handled. The tapped position is removed from the adapter's list, and
     * from getmediaResponse and the upload queue when each is non-empty. The add buttons are then
     * refreshed against the five-file cap.
     */
    override fun onItemClick(view: View?, position: Int, obj: MediaResponse) {
        when (view?.id) {
            R.id.iv_media_delet -> {
                mediaListViewAdapter?.getAllItems()?.removeAt(position)
                mediaListViewAdapter?.notifyItemRemoved(position)
                if (getmediaResponse!=null && getmediaResponse.isNotEmpty()) {
                    getmediaResponse.removeAt(position)
                }

                if (AllmediaResponse!=null && AllmediaResponse.isNotEmpty()) {
                    AllmediaResponse.removeAt(position)
                }
                mediaListViewAdapter?.notifyDataSetChanged()
                if (AllmediaResponse.size >= 5) {
                    binding.ivTaskCamera.visibility = View.GONE
                    binding.ivTaskFile.visibility = View.GONE
                    binding.ivTaskVideo.visibility = View.GONE
                    binding.tvMediaAdd.visibility = View.GONE
                } else {
                    binding.ivTaskCamera.visibility = View.VISIBLE
                    binding.ivTaskFile.visibility = View.VISIBLE
                    binding.ivTaskVideo.visibility = View.VISIBLE
                    binding.tvMediaAdd.visibility = View.VISIBLE
                }
            }
        }
    }

}
