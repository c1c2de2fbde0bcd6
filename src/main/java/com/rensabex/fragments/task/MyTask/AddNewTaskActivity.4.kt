package com.rensabex.fragments.task.MyTask

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.databinding.ActivityAddNewTaskBinding
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Adapter.TaskStepEdittextViewAdapter
import com.rensabex.fragments.task.MyTask.Listener.AssigntoTaskListener
import com.rensabex.fragments.task.MyTask.Listener.ColorViewListener
import com.rensabex.fragments.task.MyTask.Listener.EditTaskListener
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemClickListenerTask
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.imagepicker.ImagePickerAudioFragment
import com.rensabex.model.Tasks.Response.AllMediaResponse
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.EditListViewTaskResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import java.util.ArrayList
import java.util.Calendar

class AddNewTaskActivity : BaseActivity(), ColorViewListener, AssigntoTaskListener, EditTaskListener,
    OnRecyclerItemClickListenerTask<MediaResponse>, ImagePickerAudioFragment.PickerAudioListener,
    OnRecyclerItemOtherClickListener<AudioResponse>, CallBackFinish {

    private lateinit var binding: ActivityAddNewTaskBinding
    private lateinit var etTaskDueDate: CustomTextView
    private lateinit var rvTaskStep: RecyclerView
    private lateinit var etAddStepTask: CustomEditText
    private lateinit var btnSubmit: AppCompatButton
    private lateinit var etTaskHour: CustomEditText
    private lateinit var etTaskMints15: CustomTextView
    private lateinit var etTaskMints30: CustomTextView
    private lateinit var etTaskMints45: CustomTextView
    private lateinit var etTaskMints60: CustomTextView
    private var id = 0
    private var mCalendar: Calendar? = null
    private var day = 0
    private var year = 0
    private var month = 0
    private lateinit var getDueDateText: String
    private lateinit var taskColor: String
    private lateinit var taskStepItem: EditListViewTaskResponse.TaskStepsItem
    private var taskStepEditListViewAdapter: TaskStepEdittextViewAdapter? = null
    private var tasksTepItemResponse = ArrayList<EditListViewTaskResponse.TaskStepsItem>()
    private lateinit var tvTaskColour: CustomTextView
    private lateinit var ivAssignDropdown: ImageView
    private lateinit var ivMicVoice: ImageView
    private lateinit var ivTaskCamera: ImageView
    private lateinit var ivTaskFile: ImageView
    private lateinit var ivTaskVideo: ImageView
    private lateinit var dueDate: String
    lateinit var AllMediaResponse: ArrayList<AllMediaResponse>

    companion object {

        fun showDatePicker(activity: AddNewTaskActivity, view: View) {
            val datePickerDialog = DatePickerDialog(
                activity, { datePicker, i, i2, i3 ->
                    activity.dueDate = i3.toString() + "/" + (i2 + 1) + "/" + i
                    activity.etTaskDueDate.setText(DateTimeUtil.getdueDates(activity.dueDate))
                    activity.getDueDateText = DateTimeUtil.getdueDates(activity.dueDate).toString()
                }, activity.year, activity.month, activity.day
            )
            // Subtracting one second keeps today selectable while blocking earlier days, since a
            // minimum equal to the exact current time can fall after the dialog's own "now".
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.show()
        }

        fun onAddStepClicked(activity: AddNewTaskActivity, view: View) {
            // let's check if text edittext isn't empty
            if (!activity.binding.etAddStepTask.text.toString().isBlank()) {
                // Every new step gets activity.id + 1, and id is never changed here, so all steps
                // added in one session carry the same value.
                activity.taskStepItem = EditListViewTaskResponse.TaskStepsItem(activity.binding.etAddStepTask.text.toString(), 0, false, activity.id + 1)
                activity.tasksTepItemResponse.add(activity.taskStepItem)
                activity.binding.etAddStepTask.setText("")

                // The list cannot be empty right after add, so a fresh adapter is always built and
                // set; this rebinds the whole list rather than notifying a single insert.
                if (activity.tasksTepItemResponse.isNotEmpty()) {
                    activity.taskStepEditListViewAdapter =
                        TaskStepEdittextViewAdapter(activity.applicationContext, activity, activity.tasksTepItemResponse)
                    activity.rvTaskStep.adapter = activity.taskStepEditListViewAdapter
                }

            } else {
                Constant.showtoast(activity.applicationContext, activity.getString(R.string.please_task_step))
            }
        }

        fun onVideoClicked(activity: AddNewTaskActivity, view: View) {
            // Five media items is the cap; at or above it every add-media control is hidden, and
            // no video is picked.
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

        fun onDocClicked(activity: AddNewTaskActivity, view: View) {
            // Same five-item cap as for video; reaching it hides all add-media controls instead of
            // opening the document picker.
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

    inner class MinMaxFilter() : InputFilter {
        private var intMin = 0
        private var intMax = 0

        constructor(minValue: Int, maxValue: Int) : this() {
            intMin = minValue
            intMax = maxValue
        }

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // The typed text is appended to the current text before the range check
                val input = ("" + dest + source).toInt()
                if (isInRange(intMin, intMax, input)) return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // Returning an empty string drops the typed characters, while returning null keeps
            // them; a non-numeric or out-of-range result is therefore blocked as it is typed.
            return ""
        }

        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // The bounds may be passed in either order, so MinMaxFilter(24, 1) accepts the same
            // 1..24 range as MinMaxFilter(1, 24).
            return if (b > a) c in a..b else c in b..a
        }
    }

    private fun getViewControl() {
        // The current date seeds both the picker's starting day and the default due date, so a
        // task has a due date even if the picker is never opened.
        mCalendar = Calendar.getInstance()
        day = mCalendar!!.get(Calendar.DAY_OF_MONTH)
        year = mCalendar!!.get(Calendar.YEAR)
        month = mCalendar!!.get(Calendar.MONTH)
        dueDate = "$day/${month + 1}/$year"
        getDueDateText = DateTimeUtil.getdueDates(dueDate).toString()

        // The integer passed to AddNewTaskClickListener picks which action runs; each control
        // needs its own code, and codes 0 to 12 are all used below.
        etTaskDueDate.setOnClickListener(AddNewTaskClickListener(this, 0))

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        rvTaskStep.layoutManager = manager

        val dividerItemDecoration = DividerItemDecoration(this, manager.orientation)
        rvTaskStep.addItemDecoration(dividerItemDecoration)
        // Swipe or drag handling is attached to the same RecyclerView that was given its layout
        // manager and divider above.
        getItemTouchHelper().attachToRecyclerView(binding.rvTaskStep)

        // This adapter is not attached to rvTaskStep here; the list only shows once
        // onAddStepClicked sets an adapter after the first step.
        taskStepEditListViewAdapter = TaskStepEdittextViewAdapter(this, this, tasksTepItemResponse)
        taskStepEditListViewAdapter!!.notifyDataSetChanged()

        // Both preference lookups are force-unwrapped, so a missing helper instance or primary
        // colour throws here, and a malformed colour string makes parseColor throw.
        binding.btDoneStep.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        binding.btDoneStep.setOnClickListener(AddNewTaskClickListener(this, 4))

        // Hours are limited to 1 through 24 as the user types; see MinMaxFilter for how partial
        // input is checked.
        etTaskHour.filters = arrayOf<InputFilter>(MinMaxFilter(1, 24))
        etTaskMints15.setOnClickListener(AddNewTaskClickListener(this, 5))

        etTaskMints30.setOnClickListener(AddNewTaskClickListener(this, 6))
        etTaskMints45.setOnClickListener(AddNewTaskClickListener(this, 7))
        etTaskMints60.setOnClickListener(AddNewTaskClickListener(this, 8))

        // Builds the white swatch with a black border shown beside the colour label; its text
        // doubles as the starting taskColor value.
        val getDrawable = GradientDrawable()
        getDrawable.cornerRadius = 8.0f
        getDrawable.setStroke(3, Color.parseColor("#000000"))
        getDrawable.setColor(Color.parseColor("#ffffff"))
        getDrawable.setSize(50, 50)
        tvTaskColour.setCompoundDrawablesWithIntrinsicBounds(getDrawable, null, null, null)
        tvTaskColour.text = "#ffffff"
        taskColor = tvTaskColour.text.toString()

        tvTaskColour.setOnClickListener(AddNewTaskClickListener(this, 9))

        ivAssignDropdown.setOnClickListener(AddNewTaskClickListener(this, 10))

        ivMicVoice.setOnClickListener(AddNewTaskClickListener(this, 11))
        // The media controls start in the same shown or hidden state that the video and document
        // handlers set, using the same five-item cap, so AllMediaResponse must be set before this
        // runs.
        if (AllMediaResponse.size >= 5) {
            binding.ivMicVoice.visibility = View.GONE
            binding.ivTaskCamera.visibility = View.GONE
            binding.ivTaskFile.visibility = View.GONE
            binding.ivTaskVideo.visibility = View.GONE
            binding.tvMediaAdd.visibility = View.GONE

        } else {
            binding.ivMicVoice.visibility = View.VISIBLE
            binding.ivTaskCamera.visibility = View.VISIBLE
            binding.ivTaskFile.visibility = View.VISIBLE
            binding.ivTaskVideo.visibility = View.VISIBLE
            binding.tvMediaAdd.visibility = View.VISIBLE

        }
        ivTaskCamera.setOnClickListener(AddNewTaskClickListener(this, 12))


        ivTaskVideo.setOnClickListener(AddNewTaskClickListener(this, 1))

        ivTaskFile.setOnClickListener(AddNewTaskClickListener(this, 2))

        btnSubmit.setOnClickListener(AddNewTaskClickListener(this, 3))
    }

}
