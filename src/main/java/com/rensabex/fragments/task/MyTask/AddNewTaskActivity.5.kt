package com.rensabex.fragments.task.MyTask

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomTextView
import com.rensabex.databinding.ActivityAddNewTaskBinding
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.fragments.task.MyTask.Listener.ColorViewListener
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemClickListenerTask
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.imagepicker.ImagePickerAudioFragment
import com.rensabex.model.Tasks.Response.AllMediaResponse
import com.rensabex.model.Tasks.Response.AssignToResponse
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import java.util.ArrayList

class AddNewTaskActivity : BaseActivity(), ColorViewListener, AssigntoTaskListener, EditTaskListener,
    OnRecyclerItemClickListenerTask<MediaResponse> ,
    ImagePickerAudioFragment.PickerAudioListener,
    OnRecyclerItemOtherClickListener<AudioResponse> ,
    CallBackFinish {

    private lateinit var binding: ActivityAddNewTaskBinding
    private lateinit var etTaskMints15: CustomTextView
    private lateinit var etTaskMints30: CustomTextView
    private lateinit var etTaskMints45: CustomTextView
    private lateinit var etTaskMints60: CustomTextView
    private lateinit var etTaskMints: CustomTextView
    private lateinit var ivTaskCamera: ImageView
    private lateinit var ivMicVoice: ImageView
    private lateinit var ivTaskFile: ImageView
    private lateinit var ivTaskVideo: ImageView

    private var assignToResponse: ArrayList<AssignToResponse> = ArrayList()
    /**
     * Holds the attached media. Its size is compared with 5 by every add button.
     */
    var AllMediaResponse: ArrayList<AllMediaResponse> = ArrayList()

    /**
     * At most one of these four flags is true after any duration tap. Each duration handler sets
     * its own flag and clears the other three.
     */
    private var mint15 = false
    private var mint30 = false
    private var mint45 = false
    private var mint60 = false


    private var myTaskUser: Boolean = false


    /**
     * Opens the voice note picker as a dialog, with this activity passed as its listener. The
     * current time in milliseconds is passed as text, so each recording gets a different value,
     * e.g. "1700000000000".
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
     * Binds the view fields from the layout binding and installs every click handler. It must run
     * before any handler fires, since the handlers use the lateinit view fields.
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

        //Set up click listeners
        etTaskMints15.setOnClickListener{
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
            // One outline drawable is built per tap and set as the background of all three
            // unselected boxes.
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

        // Selects 30 minutes, using the same pattern as the 15-minute handler.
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
        // Selects 45 minutes, using the same pattern as the 15-minute handler.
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
        // Selects 60 minutes, using the same pattern as the 15-minute handler.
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
        binding.ivTaskColor.setOnClickListener{openColourDialog(it)}
        binding.llTaskAssignTo.setOnClickListener {
            // The assignee list is emptied on every tap, even when myTaskUser is true and nothing
            // is loaded to replace it.
            assignToResponse.clear()
            // Assignees are fetched only when the task is not for the current user.
            if (myTaskUser == false) {
                getAssignData()
            }
        }

        // Once five media items are attached, the add buttons are hidden
        binding.ivMicVoice.setOnClickListener {
            // The limit is checked only when an add button is tapped, so with five or more items
            // already attached the first tap hides all add buttons and the "media add" label
            // instead of opening a picker; nothing here shows them again.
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
        // Same five-item limit as the voice button, but here the picker is started before the
        // buttons are made visible, the reverse of the voice note order.
        binding.ivTaskCamera.setOnClickListener {
            if(AllMediaResponse.size >= 5){
                binding.ivMicVoice.visibility = View.GONE
                binding.ivTaskCamera.visibility = View.GONE
                binding.ivTaskFile.visibility = View.GONE
                binding.ivTaskVideo.visibility = View.GONE
                binding.tvMediaAdd.visibility = View.GONE
            }else{
                // The number passed to selectImage differs per button (101, 102, 103) and is the
                // only thing telling camera, video and file selection apart here.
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
        binding.btnTodoSubmit.setOnClickListener {
            // Time validity is checked only after validation() passes.
            if (validation()) {
                checkTimeValidity()

            }
        }
    }

}
