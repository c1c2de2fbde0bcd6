package com.rensabex.fragments.task.MyTask

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.github.squti.androidwaverecorder.WaveRecorder
import com.shehabic.droppy.DroppyMenuPopup
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomTextView
import com.rensabex.databinding.ActivityAddNewTaskBinding
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Adapter.AudioListViewAdapter
import com.rensabex.fragments.task.MyTask.Adapter.MediaListViewAdapter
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
import com.rensabex.viewmodel.TaskListViewModel
import d9.f0_2
import d9.s0_2

import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList

class AddNewTaskActivity : BaseActivity(), ColorViewListener,
    AssigntoTaskListener, EditTaskListener, OnRecyclerItemClickListenerTask<MediaResponse>,
    ImagePickerAudioFragment.PickerAudioListener, OnRecyclerItemOtherClickListener<AudioResponse>,
    CallBackFinish {
    private lateinit var binding: ActivityAddNewTaskBinding
    lateinit var viewModel: TaskListViewModel
    var id:Int =0
    var myTaskUser: Boolean = false
    var repeatText: String? = null
    var dueDate: String? = null
    var fromMyTask: Boolean? = null
    var taskName:String?=null
    var taskDesc:String?=null
    lateinit var dialog:MaterialDialog
    private var taskID:Int=0
    var taskStartTime:String?=null
    var taskEndTime:String?=null
    var taskMint:Int=0
    var taskHr:Int=0
    var taskColor:String?=null
    private lateinit var tvTaskColour:CustomTextView
    var itemSelected=false
    var taskComment:String?=null
    var assignId:Int=0
    var taskLocation:String?=null
    var taskAssignName:String?=null
    var addTaskResponse: EditListViewTaskResponse?=null
    var getDueDateText: String? = null
    var searchValue: String = ""
    var listOfRepeat = arrayListOf<String>()
    var fileDescriptor: AssetFileDescriptor? = null
    var audioListViewAdapter: AudioListViewAdapter? = null
    var audioResponse: AudioResponse? = null
    private var mediaListViewAdapter: MediaListViewAdapter? = null
    var media: MediaResponse? = null
    private var audioResponses = arrayListOf<AudioResponse>()
    private var mediaResponse = arrayListOf<MediaResponse>()
    var AllMediaResponse: ArrayList<AllMediaResponse> = ArrayList()
    var addFile: ArrayList<String> = ArrayList()
    var files: File? = null
    private lateinit var waveRecorder: WaveRecorder
    private val PERMISSIONS_REQUEST_RECORD_AUDIO = 0
    var filenameFinally: String = ""
    var taskMedia:EditListViewTaskResponse.TaskMediaItems?=null
    lateinit var reqFile: s0_2
    var parts: ArrayList<f0_2> = ArrayList()
    lateinit var droppyMenu: DroppyMenuPopup
    var allMedia: AllMediaResponse? = null
    var assignToResponses: AssignToResponse? = null
    var isVoice = false
    var mediaPlayer: MediaPlayer? = null
    var currentPlayingURI: Int? = null
    var mint15: Boolean = false
    var mint30: Boolean = false
    var mint45: Boolean = false
    var mint60: Boolean = false
    var filename:Int=0
    lateinit var audioDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddNewTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this, getFactory()).get(TaskListViewModel::class.java)
        if (intent!=null){
            // A missing extra gives 0, which means no existing task id.
            taskID = intent.getIntExtra("TASK_ID",0)
        }

        intiview()
    }

    override fun onItemcolorClickss(
        view: View?,
        position: Int,
        obj: String,
    ) {
        // itemSelected is passed to the popup's dismiss call so the menu knows a colour was
        // chosen.
        itemSelected=true
        val color = obj
        val gd = GradientDrawable()
        gd.cornerRadius = 8f // border corner radius
        // The stroke and fill use the same colour, so the swatch shows as one solid 50×50 block.
        // parseColor throws on a string it cannot read.
        gd.setStroke(3,Color.parseColor(color))
        gd.setColor(Color.parseColor(color))
        gd.setSize(50, 50) // declare width and height
        tvTaskColour.setCompoundDrawablesWithIntrinsicBounds(gd, null, null, null)
        tvTaskColour.text=color
        // The stored colour is read back from the label, so it matches exactly what the user sees.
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

    override fun onAudioSelected(position: Int, name: String?, path: String?) {
    }

    // Hide the add-media controls once five attachments are present
    override fun onResume() {
        super.onResume()

        // Five or more entries in AllMediaResponse hide every add-media control. Fewer entries
        // show them again, since this runs on each return to the screen.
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

    fun selectMedia(uri: Uri?, filename: String, isVoice: Boolean) {
        this.isVoice = isVoice
        // Each pass overwrites allMedia, so only the entry built with index 4 is kept and added
        // below.
        for (i in IntRange(0, 4)) {
            allMedia = AllMediaResponse(i, uri, filename, isVoice)
        }
        allMedia.toString()
        // Each call adds exactly one entry. onResume compares the size of this list against the
        // five-attachment limit.
        AllMediaResponse.add(allMedia!!)
    }

    // this is code for permission for mic
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults means the request was interrupted. Index 0 equal to 0 is
        // PackageManager.PERMISSION_GRANTED.
        val granted = grantResults.size != 0 && grantResults[0] == 0
        // Recording starts only for the microphone request code. Any other code, or a denial,
        // falls through with no action.
        if (requestCode == PERMISSIONS_REQUEST_RECORD_AUDIO && granted) {
            waveRecorder.startRecording()
            return
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing playback and telling the adapter to stop keeps the list's play state in step
        // with the player when the screen leaves the foreground.
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                audioListViewAdapter?.stopAll(true)
            }
        }
    }


    override fun onListItemClick(
        view: View,
        position: Int,
        selected: java.util.ArrayList<MediaResponse>,
    ) {
    }

    override fun onListItemClick(
        view: View,
        position: Int,
        selected: java.util.ArrayList<EditListViewTaskResponse.TaskMediaItems>,
    ) {
        TODO("Not yet implemented")
    }

    fun size(uri: Uri?): String {
        try {
            // If opening fails, fileDescriptor keeps its value from the previous call, and the
            // length below is read from that descriptor.
            fileDescriptor = uri?.let { contentResolver.openAssetFileDescriptor(it, "r") }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // A null uri leaves fileDescriptor unchanged, so the result depends on the last uri that
        // opened.
        val fileSize = fileDescriptor!!.length
        // Integer division truncates: a 5.9 MB file gives 5 and counts as "less", while a
        // 6,291,456-byte file gives 6 and counts as "more".
        val fileSizeInMB = fileSize / 1024 / 1024
        if (fileSizeInMB > 5) {
            return "more"
        } else {
            return "less"
        }
    }
    // this is code for stop recording
    override fun stopRecording(filePath: String?) {
        val recordFile = File(filePath)
        var uri: Uri? = null
        if (recordFile != null) {
            uri = Uri.fromFile(recordFile)
        }
        // This is the first of two entries added per recording. The second call below adds another
        // with the name "$filename", so one recording counts twice towards the five-item limit.
        selectMedia(uri, filePath.toString(), true)
        audioResponses.add(AudioResponse(uri, filePath!!))
        // this is set data when someone record the audio file
        audioListViewAdapter!!.setItemList(audioResponses)
        audioListViewAdapter!!.notifyDataSetChanged()
        // filename still holds its last value here: 0 if nothing was picked yet, otherwise 11.
        selectMedia(recordFile.toUri(), "$filename", true)
    }

    override fun startRecording() {
        getRecordingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request code 1 is the audio picker. Every other code is handled as image, video or file
        // media.
        if (requestCode == 1) {
            try {
                // size() returns "more" only when the whole-megabyte count is above 5, so this
                // branch accepts files up to just under 6 MB.
                var checkCondition = size(intent?.data)
                if (checkCondition == "less")
                {
                    filename = 1
                    // The loop always leaves filename at 11, so every picked audio file is
                    // labelled "files[11]".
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
        else{
        // Any exception in this branch is caught and discarded, so a failed pick adds nothing and
        // shows no message.
        try {
            var checkCondition1 = size(intent?.data)
             if (checkCondition1=="less") {
                     filename=1
                     // As with audio, filename ends at 11 before the entry is named.
                     while (filename <= 10) filename++
                     selectMedia(intent?.data, "files[$filename]",false)
                     // The display name is the last path segment of the content uri. A uri with no
                     // segments throws, and the catch below absorbs it.
                     var data = intent?.data!!.pathSegments.last()
                     media = MediaResponse(
                         0,
                         intent?.data,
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
        // The superclass is called after local handling for every request code, so fragments
        // started from this activity still receive their results.
        super.onActivityResult(requestCode, resultCode, intent)
    }
}
