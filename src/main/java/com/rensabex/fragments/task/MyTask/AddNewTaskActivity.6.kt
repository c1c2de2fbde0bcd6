package com.rensabex.fragments.task.MyTask

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.material.appbar.AppBarLayout
import com.mikhaellopez.circularimageview.CircularImageView
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.textEquals
import com.rensabex.customview.CustomEditText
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
import com.rensabex.model.Tasks.Response.AudioResponse
import com.rensabex.model.Tasks.Response.MediaResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide

class AddNewTaskActivity : BaseActivity(), ColorViewListener, AssigntoTaskListener, EditTaskListener,
    OnRecyclerItemClickListenerTask<MediaResponse>,
    ImagePickerAudioFragment.PickerAudioListener,
    OnRecyclerItemOtherClickListener<AudioResponse>,

    CallBackFinish {
    private var assignId: Int = 0
    private var myTaskUser: Boolean = false
    private var media: MediaResponse? = null
    private lateinit var etTaskDesc: CustomEditText
    private lateinit var ivAssignImage: CircularImageView
    private lateinit var tvAssignName: CustomTextView
    private lateinit var ivAssignDropdown: ImageView
    private lateinit var etTaskAdd: CustomEditText
    private lateinit var rvTaskAudio: RecyclerView
    private lateinit var ivMicVoice: ImageView
    private lateinit var etTaskDueDate: CustomTextView
    private lateinit var etTaskRepeat: Spinner
    private lateinit var tvTaskColour: CustomTextView
    private lateinit var etTaskLocation: CustomEditText
    private lateinit var etTaskHour: CustomEditText
    private lateinit var etTaskMints: CustomTextView
    private lateinit var etTaskMints15: CustomTextView
    private lateinit var etTaskMints30: CustomTextView
    private lateinit var etTaskMints45: CustomTextView
    private lateinit var etTaskMints60: CustomTextView
    private lateinit var rvTaskMedia: RecyclerView
    private lateinit var ivTaskFile: ImageView
    private lateinit var ivTaskVideo: ImageView
    private lateinit var ivTaskCamera: ImageView
    private lateinit var rvTaskStep: RecyclerView
    private lateinit var etAddStepTask: CustomEditText
    private lateinit var etTaskComment: CustomEditText
    private lateinit var btnSubmit: AppCompatButton
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvToolbarTitle: CustomTextView
    private lateinit var mediaListViewAdapter: MediaListViewAdapter
    lateinit var audioListViewAdapter: AudioListViewAdapter
    private lateinit var binding: ActivityAddNewTaskBinding
    private var minRangeForHours: Int= 0
    private val maxRangeForHours: Int= 0
    private var minRangeForMinutes: Int= 0
    private val maxRangeForMinutes: Int = 0

    companion object

     /**
      * Input filter that accepts an edit only if the resulting text parses as an Int within
      * minValue..maxValue, with both ends inclusive.
      */
     class RangeInputFilter(private val minValue: Int, private val maxValue: Int) : InputFilter {

        private fun isInRange(value: Int): Boolean {
            // Both bounds are inclusive. With minValue 0 and maxValue 23, the value 23 passes and
            // 24 is rejected.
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
                // The candidate text is the field's current text with dest[dstart, dend) replaced
                // by the new source, so typing "5" after "1" is checked as 15, not as 5.
                val input = (dest.toString().substring(0, dstart) + source + dest.toString().substring(dend)).toInt()
                // Returning null keeps the edit as typed; anything else replaces the inserted
                // text.
                if (isInRange(input)) return null
            } catch (nfe: NumberFormatException) {}
            // An empty replacement drops the inserted characters, so the field keeps its previous
            // text.
            return ""
        }
    }

    /**
     * The touch listeners below return false and do not call performClick, which is why the
     * accessibility lint warning is suppressed here.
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
        // Both !! operators throw if the preference instance or its primary colour is null.
        // parseColor also throws on a string it cannot read as a colour.
        binding.btnSubmit.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
        appBarLayout = binding.appBarLayout
        ivClose = binding.ivClose
        tvToolbarTitle = binding.tvToolbarTitle
        tvToolbarTitle.text="Add New Task"
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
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
            // Masking the action with ACTION_MASK drops the pointer index bits before comparing it
            // with ACTION_UP.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the edit text still gets focus,
            // cursor placement and scrolling.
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
        // Each time field has two filters: the range check and a length cap of two characters. An
        // edit has to pass both.
        binding.etTaskHourLimit.filters = arrayOf<InputFilter>(RangeInputFilter(minRangeForHours, maxRangeForHours), InputFilter.LengthFilter(2))
        binding.etTaskMintsLimit.filters = arrayOf<InputFilter>(RangeInputFilter(minRangeForMinutes, maxRangeForMinutes), InputFilter.LengthFilter(2))
        binding.etTaskHourLimitEnd.filters = arrayOf<InputFilter>(RangeInputFilter(minRangeForHours, maxRangeForHours), InputFilter.LengthFilter(2))
        binding.etTaskMintsLimitEnd.filters = arrayOf<InputFilter>(RangeInputFilter(minRangeForMinutes, maxRangeForMinutes), InputFilter.LengthFilter(2))

        // Once two digits are entered, focus moves to the first empty field among the other three,
        // in the order shown.
        binding.etTaskHourLimit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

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

                        // The keyboard is hidden only when all four time fields hold text.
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

        // Same rule as for the start hour, but the first empty field is looked for starting from
        // the start hour.
        binding.etTaskMintsLimit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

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

        // For the end hour, the end minutes field is checked first, then the start minutes, then
        // the start hour.
        binding.etTaskHourLimitEnd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Fields cleared by ivClear have length 0, so they never trigger this focus hopping.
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

        // For the end minutes, the end hour field is checked first, then the start minutes, then
        // the start hour.
        binding.etTaskMintsLimitEnd.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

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
        // Setting each field to empty text also runs its watcher. Length 0 never matches the
        // two-digit check, so no focus moves.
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
        // Every extra here may be absent. The strings are then null and assignId falls back to 0.
        val imageUrl: String? = intent.getStringExtra("imageUrl")
        val name: String? = intent.getStringExtra("name")
        assignId = intent.getIntExtra("assignId", 0)
        val fromMyTask: String? = intent.getStringExtra("fromMyTask")

        // equals is called with ignoreCase false, so the match is case-sensitive. A null or
        // unmatched value leaves the dropdown's visibility as the layout sets it.
        if (fromMyTask.equals("hide", false)){
            ivAssignDropdown.visibility = View.GONE
        }else if (fromMyTask.equals("show", false)){
            ivAssignDropdown.visibility = View.VISIBLE
        }
        // When the myTask extra is absent, it defaults to false and the image comes from the
        // imageUrl extra.
        myTaskUser = intent.getBooleanExtra("myTask", false)
        binding.tvAssignName.text = name
        if (myTaskUser) {
            // The thumbnail path is built from the stored employee number with a fixed size of 96
            // by 96.
            val imageUrl1= "/api/thumbnail/AspectRatioEmployee?id=".plus(PreferenceHelper.instance!!.employeeNumber).plus("&width=96&height=96")
            a4_2.k(a4_2.C(PreferenceHelper.Companion), imageUrl1, safeGlide(this))
                .placeholder(R.drawable.user_placeholde)
                .into(binding.ivAssignImage)
        }else{
            a4_2.k(a4_2.C(PreferenceHelper.Companion), imageUrl, safeGlide(this))
                .placeholder(R.drawable.user_placeholde)
                .into(binding.ivAssignImage)
        }

        // The media list uses a vertical layout with a divider line between items.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvTaskMedia.layoutManager = linearLayoutManager
        // The activity is passed as both context and click listener for media items.
        mediaListViewAdapter = MediaListViewAdapter(this, this)
        val dividerItemDecoration = DividerItemDecoration(this, linearLayoutManager.orientation)
        rvTaskMedia.addItemDecoration(dividerItemDecoration)
        rvTaskMedia.adapter = mediaListViewAdapter

        val linearLayoutManager1 = LinearLayoutManager(this)

        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvTaskAudio.layoutManager = linearLayoutManager1
        // The empty lambda means the adapter's second callback does nothing here.
        audioListViewAdapter = AudioListViewAdapter(this, {
        }, this)
        val dividerItemDecoration1 = DividerItemDecoration(this, linearLayoutManager.orientation)
        rvTaskAudio.addItemDecoration(dividerItemDecoration1)
        rvTaskAudio.adapter = audioListViewAdapter
        // The repeat-frequency lookup runs only after both adapters are attached.
        getRepeatFrequenciesTask()

        getViewControl()
    }

}
