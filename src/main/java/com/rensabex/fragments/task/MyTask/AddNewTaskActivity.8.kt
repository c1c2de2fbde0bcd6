package com.rensabex.fragments.task.MyTask

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.shehabic.droppy.DroppyMenuCustomItem
import com.shehabic.droppy.DroppyMenuPopup
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.textEquals
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.databinding.ActivityAddNewTaskBinding
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Adapter.ChosseColorViewAdapter
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.fragments.task.MyTask.Listener.ColorViewListener
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemClickListenerTask
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.imagepicker.ImagePickerAudioFragment
import com.rensabex.imagepicker.ImagePickerTaskFragment
import com.rensabex.model.Tasks.Response.AllMediaResponse
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import com.rensabex.utils.Constant

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

class AddNewTaskActivity : BaseActivity(), ColorViewListener, AssigntoTaskListener,
    EditTaskListener, OnRecyclerItemClickListenerTask< MediaResponse >,
    ImagePickerAudioFragment.PickerAudioListener,
    OnRecyclerItemOtherClickListener< AudioResponse >, CallBackFinish {

    private lateinit var binding: ActivityAddNewTaskBinding
    private lateinit var etTaskDesc : CustomEditText
    private lateinit var etTaskDueDate : CustomTextView
    var repeatText: String? = null
    lateinit var dialog: MaterialDialog
    lateinit var audioDialog: MaterialDialog

    var searchValue: String? = null
    var taskStartTime: String? = null
    var taskEndTime: String? = null
    var itemSelected: Boolean = false

    private var chooseColorAdapter: ChosseColorViewAdapter? = null
    lateinit var droppyMenu: DroppyMenuPopup

    var assignToResponses: AssignToResponse? = null

    var taskColor: String? = null
    var assignId: Int = 0
    var filename: Int =0

    var id: Int = 0
    var fromMyTask: Boolean? = false
    var taskAssignName: String? = null
    var files: File? = null

    var getDueDateText: String? = null
    var taskName: String? = null
    var taskDesc: String? = null
    var taskHr: Int = 0
    var taskMint: Int = 0
    var taskLocation: String? = null

    var dueDate: String? = null
    var allMedia: AllMediaResponse? = null


    val maxRangeForHours = 0
    val maxRangeForMinutes = 0
    var minRangeForHours: Int = 0
    var minRangeForMinutes: Int = 0
    var mint15: Boolean = false
    var mint30: Boolean = false
    var mint45: Boolean = false
    var mint60: Boolean = false
    var myTaskUser: Boolean = false
    var taskComment: String? = null
    var isVoice: Boolean = false
    var mediaPlayer: MediaPlayer? = null
    var fileDescriptor: AssetFileDescriptor? = null
    var media: MediaResponse? = null
    var currentPlayingURI: Int? = null
    var audioResponse: AudioResponse? = null
    var addTaskResponse: EditListViewTaskResponse? = null
    var taskMedia: EditListViewTaskResponse.TaskMediaItems? = null
    lateinit var reqFile: RequestBody

    var listOfRepeat: ArrayList<String>? = null
    var AllMediaResponse: ArrayList<AllMediaResponse>? = ArrayList()
    var addFile: ArrayList<String>? = null
    var filenameFinally: String? = null
    var parts: ArrayList<MultipartBody.Part> = ArrayList()


    private fun openColourDialog(view: View?) {
        val droppyBuilder: DroppyMenuPopup.Builder = DroppyMenuPopup.Builder(this, view)
        droppyBuilder.addMenuItem(
            DroppyMenuCustomItem(
                R.layout.item_task_choose_color
            )
        )
        // The menu is shown explicitly below, so opening it on an anchor tap is turned off.
        droppyMenu = droppyBuilder.triggerOnAnchorClick(false).setXOffset(0)
            .setYOffset(0).build()
        droppyMenu.show()
        // The menu view exists only after show(), so this lookup must come after it. A null here
        // throws.
        val anchor: View = droppyMenu.getMenuView()!!
        val rvColor = anchor.findViewById< RecyclerView >(R.id.rv_choose_color)
        // The span of 4 matches the first argument of the item decoration below, so the spacing
        // lines up with the columns.
        rvColor.layoutManager = GridLayoutManager(this, 4)
        rvColor.setBackgroundColor(getColor(R.color.grayout))
        chooseColorAdapter = ChosseColorViewAdapter(this, this)
        rvColor.addItemDecoration(
            GridSpacingItemDecoration(
                4, 30,
                15
            )
        )
        // The colour list comes from resources, so the grid shows one cell for each entry in
        // color_array.
        val temp = resources.getStringArray(R.array.color_array)
        val colorList: List< String > = temp.asList()
        chooseColorAdapter?.addItems(colorList)
        rvColor.adapter = chooseColorAdapter
    }


    /**
     * mFilePath becomes the filename in the part's Content-Disposition header. partName is the
     * form field name.
     */
    internal fun prepareFilePart(partName: String, mFilePath: String, requestBody: RequestBody): MultipartBody.Part {
        return MultipartBody.Part.createFormData(partName, mFilePath, requestBody)
    }

    /**
     * The current time in milliseconds is passed as a string so each picker gets a distinct value.
     */
    private fun selectImage( requestCode: Int) {
        val imagePicker = ImagePickerTaskFragment.newInstance(
            requestCode,
            "" + System.currentTimeMillis()
        )
        imagePicker.show(supportFragmentManager)
    }

    private fun sendMedia(photos: ArrayList< AllMediaResponse >, isImage: Boolean) {
        // The loading indicator is shown before the coroutine starts, on the calling thread.
        Constant.showNewLoading(this)
        lifecycleScope.launch {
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
        // Both this picker and the video picker use request code 0, so a result handler cannot
        // tell them apart by code.
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 0)
    }

    private fun setVideo() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        // Only the video MIME family is offered. It has no extra type list.
        intent.type = "video/*"
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 0)
    }

    private fun validation(): Boolean
    {
        // Fails here only when both the task name and the due date are empty. If just one is
        // empty, the separate checks further down report it.
        if (TextUtils.isEmpty(binding.etTaskAdd.text.toString())) {
            if (TextUtils.isEmpty(etTaskDueDate.text.toString())) {
                showToast(getString(R.string.not_editng))
                return false
            }
        }
        // All four start and end hour and minute fields must be filled before the cross-checks
        // run.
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
            // Any remaining pattern passes if the start minutes or start hours are filled, or the
            // end minutes are empty, or the end hours are filled.
            if (!textEquals(binding.etTaskMintsLimit, "")) {
                return true
            } else if (!textEquals(binding.etTaskHourLimit, "")) {
                return true
            } else if (textEquals(binding.etTaskMintsLimitEnd, "")) {
                return true
            } else if (!textEquals(binding.etTaskHourLimitEnd, "")) {
                return true
            } else {
                // Reached only when all four fields fail the tests above.
                showToast(getString(R.string.not_editng_task_time))
                return false
            }
        }
    }

    // Builds a form request body from the text, or from "" when it is null or blank
    fun createPartString( s: String?): RequestBody {
        var start = 0
        // For "" this gives -1, so the loop never runs and subSequence(0, 0) yields "".
        var end = s?.length?.minus(1) ?: 0
        var startFound = false
        // When the input is null, this returns an empty form body at once, before any index work.
        val temp: CharArray = s?.toCharArray() ?: return "".toRequestBody(MultipartBody.FORM)

        // Trims characters <= ' ' from both ends
        loop@ for (i in temp.indices) {
            // Until the first non-blank character is found this reads forward by i. After that it
            // reads backward from end, so one pass covers both ends.
            val space = temp[if (!startFound) i else end] <= ' '
            if (!startFound) {
                // Leading blanks move start forward. The first non-blank character fixes start and
                // switches to scanning the tail.
                if (!space) startFound = true else start++
            } else {
                if (!space) {
                    break@loop
                }
                // Each trailing blank shrinks end. The loop stops at the first non-blank from the
                // right, and the iteration count caps the backward scan at the string length.
                end--
            }
        }
        // Returns the original text, not the trimmed copy, whenever anything is left after
        // trimming. For "  ab " the trimmed copy is "ab", so the body sent is "  ab ". For "   "
        // the trimmed copy is empty, so the body is "".
        val str: String = s.subSequence(start, end + 1).toString()
        return (if (TextUtils.isEmpty(str)) "" else s).toRequestBody(MultipartBody.FORM)
    }
    override fun finishPressed() {
        finish()
    }

}
