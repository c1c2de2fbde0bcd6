package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.CheckIns
import com.rensabex.fragments.performance_management.model.LatestCheckIn
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelThree
import com.rensabex.fragments.performance_management.model.RatingScales

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class ManagerCheckInRecyclerAdapter(
  private val allSectionData: ArrayList<ModelListContractPeriodCheckInsLevelThree>,
  var context: Context
) : RecyclerView.Adapter<ManagerCheckInRecyclerAdapter.ViewHolder>(), ManagerRatingTypeAdapter.MangerRatingTypeListener {
  // declare the instance of MyTeamManagerHistoricalCheckInAdapter
  private var myTeamManagerHistoricalCheckInAdapter: MyTeamManagerHistoricalCheckInAdapter? = null

  //Declare List and set the data from Fragment
  private var ratingScalesData = ArrayList<RatingScales>()
  private var historicalCheckIns = ArrayList<CheckIns>()

  // varialbe used to set data in edittext when data scroll
  private val userComments = HashMap<Int, String>()
  /**
   * userComments and privateComments hold each row's typed text by position, so a row shows and
   * returns only its own. selectedRatingId is a single adapter-wide value, not per row.
   */
  private val privateComments = HashMap<Int, String>()

  // variable used to check private comment is expand or not
  private var isShowPrivateComment = false
  private var selectedRatingId = 0
  private var isEditLastCommentTap = false

  // This function used to get the current date in particular format
  private fun getCurrentDateTimeInDesiredFormat(): String {
    val instant = Instant.now()
    // Produces UTC time with nine fractional digits and a literal Z, e.g.
    // 2024-03-05T14:07:09.123456789Z. The zone must be set because Instant cannot be formatted
    // with field patterns otherwise.
    return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.nnnnnnnnn'Z'")
      .withZone(ZoneOffset.UTC)
      .format(instant)
  }

  override fun getItemCount(): Int {
    return allSectionData.size
  }

  // function return Rating Scale Id,User Comment and Manager Private Comment in model format
  fun getRatingIdCommentPrivateCommentData(position: Int): LatestCheckIn? {
    val userComment = userComments[position] ?: ""
    val privateComment = privateComments[position] ?: ""
    // Returns null when the user comment is left blank.
    if (userComment.trim().isEmpty()) return null
    // In edit mode, id, date and ratingScaleName come from the row's latestCheckIn, so the
    // existing check-in is updated rather than a new one created. This requires latestCheckIn at
    // this position to be non-null.
    return if (isEditLastCommentTap) {
      //Check the user already tap on Edit Last Comment
      LatestCheckIn(
        comment = userComment.trim(),
        ratingScaleId = selectedRatingId,
        privateComment = privateComment,
        id = allSectionData[position].latestCheckIn!!.id,
        date = allSectionData[position].latestCheckIn!!.date,
        ratingScaleName = allSectionData[position].latestCheckIn!!.ratingScaleName
      )
    } else {
      // The user is submitting a new check-in, so the current date is used.
      LatestCheckIn(
        comment = userComment.trim(),
        ratingScaleId = selectedRatingId,
        privateComment = privateComment,
        date = getCurrentDateTimeInDesiredFormat()
      )
    }
  }

  // Function checks if the selected rating is the one named "on track".
  fun isRatingIdChange(): Boolean {
    // The name comparison ignores case, so "On Track" and "ON TRACK" both match. It returns false
    // when no rating scales are loaded or selectedRatingId matches none.
    ratingScalesData.forEach {
      if (it.ratingScaleId == selectedRatingId && it.name.equals("on track", true)) {
        return true
      }
    }
    return false
  }

  // create variable ViewHolder of the custom view holder
  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var tvKeyPerAreaDesc: AppCompatTextView = itemView.findViewById(R.id.tvKeyPerAreaDesc)
    var tvPerspectiveDesc: AppCompatTextView = itemView.findViewById(R.id.tvPerspectiveDesc)
    var tvKeyPerIndicatorDesc: AppCompatTextView = view.findViewById(R.id.tvKeyPerIndicatorDesc)
    var llKeyPerArea: LinearLayout = view.findViewById(R.id.llKeyPerArea)
    var llPerspective: LinearLayout = view.findViewById(R.id.llPerspective)
    var ivArrowDown: AppCompatImageView = view.findViewById(R.id.ivArrowDown)
    var ivArrowUP: AppCompatImageView = view.findViewById(R.id.ivArrowUP)
    var rvManagerHistoricalCheckIn: RecyclerView = view.findViewById(R.id.rvManagerHistoricalCheckIn)
    var etComment: TextInputEditText = view.findViewById(R.id.etComment)
    var etPrivateComments: TextInputEditText = view.findViewById(R.id.etPrivateComments)
    var rvRatingType: RecyclerView = view.findViewById(R.id.rvRatingType)
    var tvNoHistoricalCommentFound: AppCompatTextView = view.findViewById(R.id.tvNoHistoricalCommentFound)
    var ivLabelBg: AppCompatImageView = view.findViewById(R.id.ivLabelBg)
    var tvManagerHistoricalCheckInPrivateComments: AppCompatTextView = view.findViewById(R.id.tvManagerHistoricalCheckInPrivateComments)
    var commentWatcher: TextWatcher? = null
    var privateCommentWatcher: TextWatcher? = null
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.manager_check_ins_layout, parent, false))
  }

  // function called from ManagerRatingTypeAdapter by passing the current rating id after changing the rating type from UI.
  override fun onManagerRatingChange(ratingData: RatingScales) {
    // ratingScaleId must be non-null, or this throws.
    selectedRatingId = ratingData.ratingScaleId!!
  }

  // This function used to requestFocus in MyComment Edittext with Keyboard open.
  fun requestFocusOnMyComment(position: Int, recyclerView: RecyclerView, comment: String) {
    // The delay gives the RecyclerView time to lay out the row. If no holder exists for the
    // position after 200ms, for example because it is off screen, nothing happens.
    Handler(Looper.getMainLooper()).postDelayed({
      val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? ViewHolder
      viewHolder?.let {
        val editText = it.etComment
        editText.requestFocus()
        // The text is set after focus is requested, and the cursor is then moved to the end.
        // SHOW_IMPLICIT lets the system decline to show the keyboard.
        editText.setText(comment)
        editText.setSelection(editText.text?.length ?: 0)
        // Show the keyboard
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
      }
    }, 200)  // 200ms delay
  }

  // This function used to set the text of the Private Comment Edittext.
  fun requestFocusOnPrivateComment(position: Int, recyclerView: RecyclerView, privateComment: String) {
    // The private comment field gets the same 200ms delay. It only receives text; it is not
    // focused and no keyboard is shown.
    Handler(Looper.getMainLooper()).postDelayed({
      val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? ViewHolder
      viewHolder?.let {
        val editText = it.etPrivateComments
        editText.setText(privateComment)
      }
    }, 200)  // 200ms delay
  }

  // This function used to reset previous data when user tap on cancel tap of Edit Latest Comment
  @SuppressLint("NotifyDataSetChanged")
  fun resetRatingCommentPrivateCommentDataWhenCancelEditTap(position: Int, recyclerView: RecyclerView) {
    // Shared state is cleared before notifyDataSetChanged, so the rebind shows blank fields and
    // the first rating selected again.
    isEditLastCommentTap = false
    userComments.clear()
    privateComments.clear()
    selectedRatingId = 0
    // The keyboard is hidden after the delay, once the rebind has run. If no holder is found, the
    // keyboard stays as it is.
    Handler(Looper.getMainLooper()).postDelayed({
      val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as? ViewHolder
      viewHolder?.let {
        val editText = it.etComment
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
      }
    }, 200)  // 200ms delay
    notifyDataSetChanged()
  }

  // This function used to set the historical data.
  @SuppressLint("NotifyDataSetChanged")
  fun setHistoricalCheckInData(checkIns: ArrayList<CheckIns>) {
    // Replacing the history also leaves edit mode and discards any typed comments and the chosen
    // rating.
    isEditLastCommentTap = false
    userComments.clear()
    privateComments.clear()
    selectedRatingId = 0
    // The list is stored by reference. The nested history adapter receives this same list on the
    // next bind.
    this.historicalCheckIns = checkIns
    notifyDataSetChanged()
  }

  // This function used to set the Rating Data
  @SuppressLint("NotifyDataSetChanged")
  fun setPersonSelfRatingData(ratingScales: ArrayList<RatingScales>) {
    // Replacing the rating scales also leaves edit mode and discards any typed comments and the
    // chosen rating.
    isEditLastCommentTap = false
    userComments.clear()
    privateComments.clear()
    selectedRatingId = 0
    this.ratingScalesData = ratingScales
    notifyDataSetChanged()
  }

  // Selects the rating that matches the latest historical check-in; all others are deselected.
  @SuppressLint("NotifyDataSetChanged")
  fun updateRatingDataWhenTapOnLastComment() {
    // This must be set before notifyDataSetChanged. Otherwise onBindViewHolder resets the
    // selection to the first rating and the match below is lost.
    isEditLastCommentTap = true
    ratingScalesData.forEach { ratingValue ->
      if (historicalCheckIns.isEmpty() || historicalCheckIns[0].ratingScaleId == null) {
        ratingValue.isSelected = false
      } else {
        if (ratingValue.ratingScaleId == historicalCheckIns[0].ratingScaleId) {
          ratingValue.isSelected = true
          selectedRatingId = ratingValue.ratingScaleId!!
        } else {
          ratingValue.isSelected = false
        }
      }
    }
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The click listeners only toggle visibility. The initial state for each row is set by the
    // branches below.
    holder.ivArrowDown.setOnClickListener {
      holder.ivArrowUP.visibility = View.VISIBLE
      holder.ivArrowDown.visibility = View.GONE
      holder.llKeyPerArea.visibility = View.VISIBLE
      holder.llPerspective.visibility = View.VISIBLE
    }

    holder.ivArrowUP.setOnClickListener {
      holder.ivArrowUP.visibility = View.GONE
      holder.ivArrowDown.visibility = View.VISIBLE
      holder.llKeyPerArea.visibility = View.GONE
      holder.llPerspective.visibility = View.GONE
    }

    // get the key perspective and key performance data from model class
    val keyPerformanceData = allSectionData[position].measures
    val perspectiveData = allSectionData[position].ratings

    // There are four cases from whether measures and ratings are null or empty. Each hides the
    // block that has no text. The arrows show only when at least one block is visible, and they
    // start in the expanded state.
    if (keyPerformanceData.isNullOrEmpty() && perspectiveData.isNullOrEmpty()) {
      //When Key Perspective and Key Performance is null,layout should not be visible.
      holder.ivArrowDown.visibility = View.GONE
      holder.ivArrowUP.visibility = View.GONE
      holder.llKeyPerArea.visibility = View.GONE
      holder.llPerspective.visibility = View.GONE
    } else if (keyPerformanceData.isNullOrEmpty() && perspectiveData.isNullOrEmpty().not()) {
      /* When only Key Perspective is present, Key Performance Layout is gone, Key Perspective is visible,
      Down Arrow is gone and Up Arrow is visible.*/
      holder.ivArrowDown.visibility = View.GONE
      holder.ivArrowUP.visibility = View.VISIBLE
      holder.llKeyPerArea.visibility = View.GONE
      holder.llPerspective.visibility = View.VISIBLE
      // Setting Key Perspective descrption in TextView
      holder.tvPerspectiveDesc.text = allSectionData[position].ratings
    } else if (keyPerformanceData.isNullOrEmpty().not() && perspectiveData.isNullOrEmpty()) {
      /* When only Key Performance is present, Key Performance Layout is visible, Key Perspective is gone,
      Down Arrow is gone and Up Arrow is visible.*/
      holder.ivArrowDown.visibility = View.GONE
      holder.ivArrowUP.visibility = View.VISIBLE
      holder.llKeyPerArea.visibility = View.VISIBLE
      holder.llPerspective.visibility = View.GONE
      // Setting key Performance description in TextView
      holder.tvKeyPerAreaDesc.text = allSectionData[position].measures
    } else {
      /* When both are present, Key Performance and Key Perspective layouts are visible,
      Down Arrow is gone and Up Arrow is visible.*/
      holder.ivArrowDown.visibility = View.GONE
      holder.ivArrowUP.visibility = View.VISIBLE
      holder.llKeyPerArea.visibility = View.VISIBLE
      holder.llPerspective.visibility = View.VISIBLE
      // Setting key Performance description in TextView
      holder.tvKeyPerAreaDesc.text = allSectionData[position].measures
      // Setting Key Perspective descrption in TextView
      holder.tvPerspectiveDesc.text = allSectionData[position].ratings
    }
    // setting the key perfoemance indicator description in text view
    holder.tvKeyPerIndicatorDesc.text = allSectionData[position].itemName

    // A reused holder's watchers are removed before its text is set, so they do not write this
    // row's text into the row they were added for.
    holder.commentWatcher?.let { holder.etComment.removeTextChangedListener(it) }
    holder.privateCommentWatcher?.let { holder.etPrivateComments.removeTextChangedListener(it) }
    val userComment = userComments[position] ?: ""
    val privateComment = privateComments[position] ?: ""
    // setting the user comment updated value based on user selection/input.even when user comment will scroll.
    if (userComment.trim().isEmpty()) {
      // A blank comment is shown as a single space.
      holder.etComment.setText(" ")
    } else {
      holder.etComment.setText(userComment)
    }
    // setting the user private comment updated value based on user selection/input,even when private comment will scroll.
    if (privateComment.trim().isEmpty()) {
      // A blank private comment is shown as a single space.
      holder.etPrivateComments.setText(" ")
    } else {
      holder.etPrivateComments.setText(privateComment)
    }
    // used to track user comment change in MyComment editText
    holder.commentWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Does not require.
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        userComments[position] = s.toString()
      }

      override fun afterTextChanged(s: Editable?) {
        //Does not require.
      }

    }.also { holder.etComment.addTextChangedListener(it) }

    // used to track private comment change in etPrivateComments editText
    holder.privateCommentWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Does not require.
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        privateComments[position] = s.toString()
      }

      override fun afterTextChanged(s: Editable?) {
        // Does not require.
      }

    }.also { holder.etPrivateComments.addTextChangedListener(it) }

    holder.rvManagerHistoricalCheckIn.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    // Referring to adapter class to set the data for Historical Checkins
    myTeamManagerHistoricalCheckInAdapter = MyTeamManagerHistoricalCheckInAdapter(historicalCheckIns, (context as FragmentActivity))
    // With no history, the list and the private comment toggle icon are hidden, and a "no
    // historical comment" label is shown instead.
    if (historicalCheckIns.isEmpty()) {
      holder.tvNoHistoricalCommentFound.visibility = View.VISIBLE
      holder.rvManagerHistoricalCheckIn.visibility = View.GONE
      holder.ivLabelBg.visibility = View.GONE
    } else {
      holder.tvNoHistoricalCommentFound.visibility = View.GONE
      holder.rvManagerHistoricalCheckIn.visibility = View.VISIBLE
      holder.ivLabelBg.visibility = View.VISIBLE
      holder.rvManagerHistoricalCheckIn.adapter = myTeamManagerHistoricalCheckInAdapter
    }

    // If no rating scales are loaded, the rating list gets no adapter and selectedRatingId stays
    // as it was.
    if (ratingScalesData.isNotEmpty()) {
      holder.rvRatingType.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
      // If user not tap the last comment then the first rating is selected by default.
      if (!isEditLastCommentTap && selectedRatingId == 0) {
        ratingScalesData.forEach {
          it.isSelected = false
        }
        ratingScalesData[0].isSelected = true
        // The first rating scale must have a non-null ratingScaleId, or this throws.
        selectedRatingId = ratingScalesData[0].ratingScaleId!!
      }
      // When manager rating Adpater called with passing the list and current context.
      val managerRatingAdapter = ManagerRatingTypeAdapter(ratingScalesData, context, this@ManagerCheckInRecyclerAdapter)
      //set the adapter for the Present rating.
      holder.rvRatingType.adapter = managerRatingAdapter
    }

    // This function called when user tap on 'Private comment' Arrow Image Icon.
    holder.ivLabelBg.setOnClickListener {
      // Each row's toggle reads its own private comment label, so a tap in one row does not flip
      // the state another row's next tap reads.
      if (holder.tvManagerHistoricalCheckInPrivateComments.visibility == View.VISIBLE) {
        isShowPrivateComment = false
        holder.tvManagerHistoricalCheckInPrivateComments.visibility = View.GONE
        // ic_left_arrow marks the collapsed state, and ic_arrow_right the expanded state.
        holder.ivLabelBg.setImageResource(R.drawable.ic_left_arrow)
        (holder.rvManagerHistoricalCheckIn.adapter as? MyTeamManagerHistoricalCheckInAdapter)?.showPrivateComment(isShowPrivateComment)
      } else {
        isShowPrivateComment = true
        holder.tvManagerHistoricalCheckInPrivateComments.visibility = View.VISIBLE
        holder.ivLabelBg.setImageResource(R.drawable.ic_arrow_right)
        (holder.rvManagerHistoricalCheckIn.adapter as? MyTeamManagerHistoricalCheckInAdapter)?.showPrivateComment(isShowPrivateComment)
      }
    }
  }
}
