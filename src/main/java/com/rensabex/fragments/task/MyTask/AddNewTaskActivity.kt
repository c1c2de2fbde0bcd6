package com.rensabex.fragments.task.MyTask

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.squti.androidwaverecorder.WaveRecorder
import com.google.android.material.appbar.AppBarLayout
import com.mikhaellopez.circularimageview.CircularImageView
import com.shehabic.droppy.DroppyMenuPopup
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityAddNewTaskBinding
import com.rensabex.fragments.logbook.DependencyProvider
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
import com.rensabex.model.Tasks.Response.AllMediaResponse
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import com.rensabex.model.Tasks.Response.RepeatFrequenciesResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.TaskListViewModel
import com.rensabex.viewmodel.TaskListViewModelFactory
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.kodein.di.DI
import org.kodein.di.instance
import java.io.File
import java.net.ConnectException
import java.net.SocketException
import java.util.Calendar

/**
 * Screen for entering a new task; it implements the list, picker and dialog callbacks so the
 * adapters and the audio picker can report back to it.
 */
class AddNewTaskActivity : BaseActivity(), ColorViewListener,
    AssigntoTaskListener, EditTaskListener, OnRecyclerItemClickListenerTask<MediaResponse>,
    ImagePickerAudioFragment.PickerAudioListener, OnRecyclerItemOtherClickListener<AudioResponse>,
    CallBackFinish {
    /*********************************************TASK-HEADER*****************************************/
    private var binding: ActivityAddNewTaskBinding? = null
    private var appBarLayout: AppBarLayout? = null
    private var ivClose: ImageView? = null
    private var tvToolbarTitle: CustomTextView? = null

    /*********************************************TASK-NAME************************************************/
    private var etTaskAdd: CustomEditText? = null

    /*********************************************TASK-LOCATION-VIEW***************************************/
    private var etTaskLocation: CustomEditText? = null
    private var taskLocation: String? = null

    /*********************************************TASK-DESCRIPTION-VIEW************************************/
    private var etTaskDesc: CustomEditText? = null

    /********************************************ADD-TASK-STEPS********************************************/
    private var etAddStepTask: CustomEditText? = null
    private var rvTaskStep: RecyclerView? = null

    /*******************************************TASK-IMAGE-VIDEO-FILE-MEDIA********************************/
    private var ivTaskCamera: ImageView? = null
    private var ivTaskFile: ImageView? = null
    private var ivTaskVideo: ImageView? = null
    private var rvTaskMedia: RecyclerView? = null

    /******************************************TASK-VOICE-RECORDING****************************************/
    private var ivMicVoice: ImageView? = null
    private var rvTaskAudio: RecyclerView? = null

    /*********************************************TASK-COMMENT**********************************************/
    private var etTaskComment: CustomEditText? = null

    /**********************************************PICK-COLOR**********************************************/
    private var tvTaskColour: CustomTextView? = null
    private var taskColor: String? = null

    /**********************************************REPEAT**************************************************/
    private var etTaskRepeat: Spinner? = null
    /**
     * 0 is the starting value until a repeat frequency is chosen.
     */
    private var repeatID: Int = 0
    private var repeatText: String? = null
    private var isRepeat = false
    private var itemSelected = false

    /**********************************************DUE-DATE************************************************/
    private var etTaskDueDate: CustomTextView? = null
    private var mCalendar: Calendar? = null
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    private var dueDate: String? = null
    private var getDueDateText: String? = null

    /*********************************************TASK-ESTIMATE-MIN----------------------------------*/
    private var etTaskMints: CustomTextView? = null
    private var etTaskMints15: CustomTextView? = null
    private var etTaskMints30: CustomTextView? = null
    private var etTaskMints45: CustomTextView? = null
    private var etTaskMints60: CustomTextView? = null
    private var mint15 = false
    private var mint30 = false
    private var mint45 = false
    private var mint60 = false
    /**
     * Upper bounds for hour and minute entry: hours run 0 to 23, minutes 0 to 60.
     */
    private val maxRangeForHours: Int = 23
    private val maxRangeForMinutes: Int = 60
    /**
     * Lower bounds start at 0 and are vars, so they can be raised at runtime.
     */
    private var minRangeForHours: Int = 0
    private var minRangeForMinutes: Int = 0

    /********************************************TASK-ADD-SUBMIT-BUTTON*******************************************/
    private var btnSubmit: AppCompatButton? = null
    private var submitDialog: MaterialDialog? = null

    /********************************************TASK-ASSIGN-TO******************************************************/
    private var etTaskHour: CustomEditText? = null
    private var ivAssignImage: CircularImageView? = null
    private var tvAssignName: CustomTextView? = null
    private var ivAssignDropdown: ImageView? = null
    /**
     * 0 is the starting value until a person is picked from the assign-to list.
     */
    private var assignId: Int = 0

    /*******************************************ENTIRE-TASK-COLORSADAPTER**********************************************/
    private var chooseColorAdapter: ChosseColorViewAdapter? = null

    /*****************************************ENTIRE-TASK-ASSIGNTOADAPTER**********************************************/
    lateinit var droppyMenu: DroppyMenuPopup

    /*****************************************ASSIGN-TO-ADAPTER**********************************************/
    lateinit var viewModel: TaskListViewModel
    /**
     * The DI container is built on first use from DependencyProvider(7); the factory below
     * resolves from it, so neither exists until first accessed.
     */
    private val di: DI by lazy(DependencyProvider(7))
    /**
     * Resolved lazily through the container, so reading factory before di can be built fails at
     * that point.
     */
    private val factory: TaskListViewModelFactory by di.instance()
    internal var assignToPersonFilterAdapter: AssignToPersonFilterAdapter? = null
    private var assignToResponse: ArrayList<AssignToResponse> = arrayListOf<AssignToResponse>()
    private var repeatFrequenciesResponse: ArrayList<RepeatFrequenciesResponse> =
        arrayListOf<RepeatFrequenciesResponse>()
    /**
     * Starts empty, which is the search text before the user types anything.
     */
    private var searchValue: String = ""

    /************************************ASSIGN-TO-GETTING-VALUE***************************************************/
    private var taskName: String? = null
    private var taskAssignName: String? = null
    private var taskDesc: String? = null
    private var taskStartTime: String? = null
    private var taskEndTime: String? = null
    private var taskComment: String? = null
    private var listOfRepeat = arrayListOf<String>()

    /**
     * Holds the task steps; newTasksTepItemResponse below is a separate list, so changes to one
     * are not shown in the other.
     */
    private var tasksTepItemResponse: ArrayList<EditListViewTaskResponse.TaskStepsItem> =
            arrayListOf()
    private var newTasksTepItemResponse: ArrayList<EditListViewTaskResponse.TaskStepsItem> =
        arrayListOf()
    private var taskStepEditListViewAdapter: TaskStepEdittextViewAdapter? = null
    private var taskStepItem: EditListViewTaskResponse.TaskStepsItem? = null
    private var fromMyTask: Boolean? = null
    private var assignToResponses: AssignToResponse? = null

    /*************************************AUDIO-RECYCLER-VIEW-ADAPTER*************************************/
    internal var audioListViewAdapter: AudioListViewAdapter? = null
    private var audioResponse: AudioResponse? = null
    private var audioResponses: ArrayList<AudioResponse> = arrayListOf()

    /*************************************FILES-RECYCLER-VIEW-ADAPTER*************************************/
    private var mediaListViewAdapter: MediaListViewAdapter? = null
    private var media: MediaResponse? = null
    private var taskMedia: EditListViewTaskResponse.TaskMediaItems? = null
    private var allMedia: AllMediaResponse? = null
    private var mediaResponse: ArrayList<MediaResponse> = arrayListOf()
    internal var AllMediaResponse: ArrayList<AllMediaResponse> = arrayListOf()
    lateinit var dialog: MaterialDialog

    /**********************************************AUDIO-URL************************************************/
    private var filePath: String? = null
    /**
     * Set to the index of the audio item now playing; null means nothing is playing.
     */
    private var currentPlayingURI: Int? = null
    private var mediaPlayer: MediaPlayer? = null

    /***********************************************GET-EDIT-VALUE**********************************************************/
    private var addTaskResponse: EditListViewTaskResponse? = null
    internal var getMediaResponse: ArrayList<EditListViewTaskResponse.TaskMediaItems> = arrayListOf()
    private var addFile: ArrayList<String> = arrayListOf()
    /**
     * 0 is the starting value for the task being edited.
     */
    private var taskID: Int = 0

    /*******************************************************VOICE-RECORDER*********************************************************/
    private var myTaskUser: Boolean = false
    lateinit var audioDialog: MaterialDialog
    private var isRecording = false
    private var isPaused = false
    /**
     * Request code for the record-audio permission; the permission result must be matched against
     * this same value.
     */
    private val PERMISSIONS_REQUEST_RECORD_AUDIO = 77
    private var filename: Int = 0
    private var waveRecorder: WaveRecorder? = null

    /*****************************************TASK-ADD-FILE*******************************************/
    lateinit var reqFile: RequestBody
    private var fileDescriptor: AssetFileDescriptor? = null
    private var filenameFinally: String = ""
    private var files : File? = null
    /**
     * Multipart parts built up for upload; it starts empty on each new activity.
     */
    private var parts: ArrayList<MultipartBody.Part> = arrayListOf()

    /*******************************************TASK-ADD-HOUR**********************************************/
    private var taskHr: Int = 0
    private var taskMint: Int = 0
    private var isVoice = false

    private var taskID1: Int = 0

    /**
     * Lazy so the helper is built the first time it is used, not while the activity is
     * constructed; it allows vertical drag only.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Only the displayed rows are swapped; no backing list is reordered here, so the
                // step order held in any list is unchanged by a drag.
                recyclerView.adapter?.notifyItemMoved(
                    viewHolder.adapterPosition,
                    target.adapterPosition
                )
                // Returning true accepts every drag target, so a step row can be moved to any
                // position in the list.
                return true
            }

            // Swipe directions are passed as 0 in the constructor, so this is never reached and
            // swiping a step does nothing.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }
        ItemTouchHelper(simpleItemTouchCallback)
    }

    /**
     * Submits the task and closes the screen on success. Callers must set viewModel first, because
     * it is lateinit.
     */
    private fun addNewTask(taskItem: EditListViewTaskResponse){
        Constant.showNewLoading(this@AddNewTaskActivity)
        // Launched in lifecycleScope, so the request is cancelled if the activity is destroyed
        // before it returns.
        lifecycleScope.launch {
            try {
                val value = viewModel.addNewTaskView(taskItem)
                // A null result is not handled: the loader stays shown and the screen stays open
                // with no message.
                if (value != null) {
                    Constant.newHideLoading()
                    // applicationContext is used so the toast does not hold this activity, which
                    // is finished on the next line.
                    Constant.showtoast(applicationContext, getString(R.string.task_add_success))
                    // Finishing only after a non-null result keeps the entered task on screen when
                    // the call fails.
                    finish()
                }
            } catch (e: ApiException) {
                // Every catch hides the loader first, so a failed call never leaves the screen
                // blocked.
                Constant.newHideLoading()
                // The alert is shown only when the exception carries a message; an ApiException
                // with a null message hides the loader silently.
                e.message?.let {
                    DialogAlert().showDialogNew(
                        this@AddNewTaskActivity,
                        it, this@AddNewTaskActivity
                    )
                }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                // Same rule for no connection: with a null message the user sees only the loader
                // go away.
                e.message?.let {
                    DialogAlert().showDialogNew(
                        this@AddNewTaskActivity,
                        it, this@AddNewTaskActivity
                    )
                }
            } catch (e: ConnectException) {
                // Connection and socket failures hide the loader without any alert, so the user
                // gets no error text for these.
                Constant.newHideLoading()
            }
            catch (e: SocketException) {
                Constant.newHideLoading()
            }
        }
    }

    companion object {
        /**
         * Fixed tag naming this activity, for logging and lookups.
         */
        const val TAG = "AddNewTaskActivity"
    }

}
