package com.rensabex.fragments.task.MyTask

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.databinding.ActivityAddNewTaskBinding
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.task.MyTask.Adapter.AssignToPersonFilterAdapter
import com.rensabex.fragments.task.MyTask.Adapter.TaskStepEdittextViewAdapter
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
import java.util.Collections

class AddNewTaskActivity : BaseActivity(), ColorViewListener, AssigntoTaskListener,
    EditTaskListener, OnRecyclerItemClickListenerTask<MediaResponse>,
    ImagePickerAudioFragment.PickerAudioListener,
    OnRecyclerItemOtherClickListener<AudioResponse>, CallBackFinish {

    private var tasksTepItemResponse: ArrayList<EditListViewTaskResponse.TaskStepsItem> = ArrayList()

    private lateinit var etAddStepTask: CustomEditText

    /**
     * Moves one task step from fromPosition to toPosition by swapping it one slot at a time, so
     * every step in between shifts by one and relative order is kept. Example: moving 1 to 3 swaps
     * (1,2) then (2,3), so list [A,B,C,D] becomes [A,C,D,B]. Equal positions run no swaps.
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(tasksTepItemResponse, i, i + 1)
            }
        } else {
            // Moving upward walks down from fromPosition, swapping each slot with the one above it
            // until the step reaches toPosition.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(tasksTepItemResponse, i, i - 1)
            }
        }
        // The data list is already reordered, so the move animation only needs to be told about
        // the visual change.
        binding.rvTaskStep.adapter?.notifyItemMoved(fromPosition, toPosition)
        // Every row is rebound because each row between the two positions now sits at a new index,
        // and any position-based label would be stale.
        taskStepEditListViewAdapter!!.notifyItemRangeChanged(0, tasksTepItemResponse.size)
    }

    /**
     * Lazy, so the callback and helper are built only on first use and once per activity.
     */
    private val itemTouchHelper by lazy {
        // Only vertical drags are allowed and swipe directions are zero, so onSwiped is never
        // reached by a user gesture.
        val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // onMove runs once per slot crossed during a drag, so each call normally moves the
                // item by one position.
                onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking
                // the dragged view at its new position.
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
        // Acts only when the finger lifts, and returns false so the edit text still gets its
        // normal touch handling.
        if (event.action == MotionEvent.ACTION_UP) {
            // Resize mode shrinks the window for the keyboard, so the scroll to the bottom lands
            // above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Posted so the scroll runs after the current layout pass, once the resized height is
            // known.
            binding.nsAddTask.post {
                binding.nsAddTask.f(View.FOCUS_DOWN)
                // The short delay lets the scroll settle before focus is requested, so focus does
                // not jump the view back.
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
                binding.nsAddTask.f(View.FOCUS_DOWN)
                Handler().postDelayed({
                    binding.etTaskLocation.requestFocus()
                }, 200L)
            }
        }
        return false
    }

    private fun onTaskCommentTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Pan mode is used here instead of resize, unlike the step and location fields.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            binding.nsAddTask.post {
                binding.nsAddTask.f(View.FOCUS_DOWN)
                Handler().postDelayed({
                    binding.etTaskComment.requestFocus()
                }, 200L)
            }
        }
        return false
    }

    // Clears the time limit fields, or only the duration when no limit is set
    private fun onClearTimeLimitClick(view: View) {
        // An empty limit in all four start and end fields means only the duration is set, so just
        // that part is reset.
        if (binding.etTaskHourLimit.text.toString().trim() == "" &&
            binding.etTaskMintsLimit.text.toString().trim() == "" &&
            binding.etTaskHourLimitEnd.text.toString().trim() == "" &&
            binding.etTaskMintsLimitEnd.text.toString().trim() == ""
        ) {
            if (binding.etTaskHour.text.toString().trim() != "") {
                binding.etTaskHour.setText("")
                // Minutes go back to "00" instead of empty, matching the full reset below.
                binding.etTaskMints.setText("00")
                binding.etTaskHour.clearFocus()
                // One drawable with a grey outline is shared by all four minute chips to show that
                // none is selected.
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
        // With any limit set, every time field is cleared and focus goes to the first limit field
        // for fresh input.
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

    var assignToPersonFilterAdapter: AssignToPersonFilterAdapter? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun openAssignToDialog(
        listAssignTo : ArrayList<AssignToResponse>,
        context: Context
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.item_assign_to_dialog)
        // The dialog takes 90% of the screen width. Example: 1080 px wide gives 972 px.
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
            AssignToPersonFilterAdapter(object : AppCallback<AssignToResponse> {
                override fun clickListener(
                    item: AssignToResponse,
                    position: Int,
                    source: ButtonSource,
                ) {
                }

            }, this, this, 0)

        // The incoming list is the source for every filter pass and is never changed, so clearing
        // the search restores all entries.
        assignToPersonFilterAdapter!!.addItemsNew(listAssignTo as ArrayList<AssignToResponse?>)
        // This observer overrides nothing, so it does nothing when data changes.
        assignToPersonFilterAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {})
        rvAssignTo.adapter = assignToPersonFilterAdapter

        // Handle touch events and text changes
        etSearch.setOnTouchListener { _, event ->
            // A tap on the end drawable clears the search and hides the keyboard
            if (event.action == MotionEvent.ACTION_UP && etSearch.compoundDrawables[2] != null) {
                val drawableEnd: Drawable = etSearch.compoundDrawables[2]
                // Counts the tap as hitting the end icon when its raw x lies within the icon's
                // width of the field's right edge.
                if (event.rawX >= etSearch.right - drawableEnd.bounds.width()) {
                    etSearch.text?.clear()
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(etSearch.windowToken, 0)
                    // Consuming the tap stops the cursor from moving or the keyboard from opening
                    // again after the clear.
                    return@setOnTouchListener true
                }
            }
            false
        }
        etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Filter list based on search term and update RecyclerView
                val searchTerm = etSearch.text.toString().lowercase()
                val filteredList = ArrayList<AssignToResponse?>()
                // An empty term shows the full list.
                if (searchTerm.isEmpty()) {
                    filteredList.addAll(listAssignTo)
                } else {
                    filteredList.addAll(listAssignTo.filter { item ->
                        item.toString().lowercase().contains(searchTerm)
                    })
                }
                // The adapter is emptied before refilling so results from earlier terms do not
                // build up.
                assignToPersonFilterAdapter!!.clear()
                assignToPersonFilterAdapter!!.addItemsNew(filteredList)
                // Goes back to the top so the first match is visible after the list shrinks.
                rvAssignTo.scrollToPosition(0)
            }
        })

        // Show the dialog
        dialog.show()
    }

    private lateinit var binding: ActivityAddNewTaskBinding

    private lateinit var etTaskHour: CustomEditText
    private lateinit var etTaskMints: CustomTextView
    private lateinit var etTaskMints15: CustomTextView
    private lateinit var etTaskMints30: CustomTextView
    private lateinit var etTaskMints45: CustomTextView
    private lateinit var etTaskMints60: CustomTextView
    private lateinit var etTaskComment: CustomEditText
    private lateinit var etTaskLocation: CustomEditText
    private var taskStepEditListViewAdapter: TaskStepEdittextViewAdapter? = null

}
