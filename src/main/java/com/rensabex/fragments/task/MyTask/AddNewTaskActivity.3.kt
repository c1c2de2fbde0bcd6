package com.rensabex.fragments.task.MyTask

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.github.squti.androidwaverecorder.RecorderState
import com.github.squti.androidwaverecorder.WaveRecorder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Adapter.AudioListViewAdapter
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.fragments.task.MyTask.Listener.ColorViewListener
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemClickListenerTask
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.imagepicker.ImagePickerAudioFragment
import com.rensabex.model.Tasks.Response.AllMediaResponse
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import com.rensabex.model.Tasks.Response.RepeatFrequenciesResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.TaskListViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.net.ConnectException
import java.net.SocketException

/**
 * Screen for creating a task. It implements the colour, media, audio-picker, assignee, edit and
 * finish callbacks that its child views report back through.
 */
class AddNewTaskActivity : BaseActivity(), ColorViewListener,
    OnRecyclerItemClickListenerTask<MediaResponse>, ImagePickerAudioFragment.PickerAudioListener,
    AssigntoTaskListener, EditTaskListener,
    OnRecyclerItemOtherClickListener<AudioResponse>, CallBackFinish {
    lateinit var viewModel: TaskListViewModel
    var audioListViewAdapter: AudioListViewAdapter? = null
    lateinit var audioDialog: MaterialDialog
    private val PERMISSIONS_REQUEST_RECORD_AUDIO = 1
    private var isRecording = false
    private var isPaused = false
    private lateinit var waveRecorder: WaveRecorder
    private var filename=0
    private lateinit var etTaskRepeat: Spinner
    private var repeatFrequenciesResponse = ArrayList<RepeatFrequenciesResponse>()
    private lateinit var submitDialog: MaterialDialog
    var listOfRepeat = ArrayList<String>()
    var repeatText=""
    private var repeatID=0
    private var isRepeat=false
    private var audioResponses = ArrayList<AudioResponse>()
    private var audioResponse: AudioResponse? = null
    var AllMediaResponse = ArrayList<AllMediaResponse>()
    private var isVoice=false

    /**
     * Builds and shows the recording dialog. Each call makes a new WaveRecorder for a new file, so
     * calling it again replaces the earlier recorder.
     */
    private fun getRecordingDialog() {

        // Open Dialog for Recorder audio to add Audio
        audioDialog = MaterialDialog(this).customView(R.layout.dialog_recording, scrollable = true)
        // Back press cannot close the dialog, but a touch outside can. Either way, onDismiss stops
        // the recorder so it does not keep writing after the dialog is gone.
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
        // Keeps isRecording in step with the recorder. The start button's toggle reads that flag,
        // so the button only changes after the recorder confirms a state change.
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

        // elapsedTime is scaled by 1000 before formatting, so a value of 5 becomes 5000.
        waveRecorder.onTimeElapsed = { elapsedTime: Long ->
            val time = elapsedTime * 1000
            timerTextView.setText( formatTimeUnit( time))

        }



        // Acts as a toggle. While idle it starts recording, and while recording it stops.
        flStart.setOnClickListener {
            if (!isRecording) {
                // Without RECORD_AUDIO, this click only asks for the permission and does not start
                // recording. The user has to press start again once it is granted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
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
        // Stops recording first so the file is complete before its size is checked and the file is
        // attached.
        flStop.setOnClickListener {
            waveRecorder.stopRecording()
            try {
                var fileSize = ""
                val fileUri = Uri.fromFile(file)
                fileSize = size(fileUri)
                // size() returns "less" only for files under the limit. Larger recordings are not
                // attached, and the toast cites a 5 MB limit.
                if (fileSize.equals("less")) {
                    filename = 1
                    // The counter starts at 1 and the loop exits at 11, so every recording is
                    // keyed "files[11]".
                    while (filename <= 10) {
                        filename++
                    }
                    audioResponse = AudioResponse(fileUri, "files[$filename]")
                    audioResponses.add(audioResponse!!)
                    audioListViewAdapter?.setItemList(audioResponses)
                    // The recording is added both to the audio list shown here and to the media
                    // selection under the same key.
                    selectMedia(fileUri, "files[$filename]", true)
                    var length=audioResponses.size
                    showToast("Save a Audio Recording...")
                } else {
                    showToast("Your file size is more than 5 MB please select another file")
                }
            } catch (e: Exception) {

            }
            // The dialog closes whether or not the recording was attached.
            audioDialog.dismiss()
        }

    }


    /**
     * Loads the repeat options. repeatFrequenciesResponse and listOfRepeat are filled together, so
     * index i means the same option in both.
     */
    private fun getRepeatFrequenciesTask(){
        lifecycleScope.launch {
            try {
                val response=viewModel!!.getRepeatFrequenciesTask()
                if (response!=null){
                    var size=response.size
                    // An empty response adds nothing but still builds the spinner. Calling this
                    // again appends the options a second time.
                    for (i in 0..size-1){
                        repeatFrequenciesResponse.add(response[i])
                        listOfRepeat.add(response[i].frequencyDescription)
                    }
                    // The spinner is built only after the options have loaded, so its adapter sees
                    // the full list.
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
        // The adapter wraps listOfRepeat, so indexes in the spinner match the entries in
        // repeatFrequenciesResponse.
        val adapter=ArrayAdapter(this,android.R.layout.simple_spinner_item,listOfRepeat)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        etTaskRepeat.setAdapter(adapter)
        etTaskRepeat.setOnItemSelectedListener(object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                var text= parent.getItemAtPosition(pos).toString()
             // "No" clears the repeat, and repeatID goes back to 0.
             if (text.equals("No")){
              repeatID=0
                 isRepeat=false
             }
                else{
                 repeatText=text
                 var size=repeatFrequenciesResponse.size
                 for (i in 0..size-1){
                  // Matching uses contains, not equality. If several descriptions occur in the
                  // chosen text, the last one in the list sets repeatID.
                  if (repeatText.contains(repeatFrequenciesResponse.get(i).frequencyDescription))
                  {
                      repeatID= repeatFrequenciesResponse.get(i).id!!
                      isRepeat=true
                  }
                 }
             }
                // Sets the selection again to the position that is already selected.
                var item=etTaskRepeat.selectedItemPosition
                etTaskRepeat.setSelection(item)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }


        })

    }

    /**
     * Shows a confirmation dialog. The task media is sent only from its submit button.
     */
    private fun getSubmitDialog() {

        // Open dialog to confirm submitting the new task
        submitDialog = MaterialDialog(this).customView(R.layout.dialog_submit, scrollable = true)
        // Back press cannot close the dialog, so the user has to choose submit or cancel.
        submitDialog.cancelable(false)
        submitDialog.show()

        // Find all views
        val dialog = submitDialog.getCustomView()
        val tvSubmitNote = dialog.findViewById<CustomTextView>(R.id.tvSubmitNote)

        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.btnsubmit)
        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.btncancel)
        tvSubmitNote.text=getString(R.string.areyousurenewtask)

        // The dialog is dismissed before sending, so a second tap cannot send the media twice.
        btnSubmit.setOnClickListener {
            submitDialog.dismiss()
                sendMedia(AllMediaResponse,isVoice)
        }

        btnCancel.setOnClickListener {
            submitDialog.dismiss()
        }


    }
}
