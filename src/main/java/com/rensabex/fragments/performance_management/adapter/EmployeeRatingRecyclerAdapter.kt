/*
 * Shows one card per level-three section item, with its measures and ratings text, a comment
 * field, objective comments, a list of historical comments and a rating-scale picker. Edits are
 * not written into items at once. The comment text watcher and the scale click listener fill the
 * adapter-level commentData and userRatingScale, and nextClickStoreData copies them into the items
 * flagged isSelected and then clears them. getComment and getPersonSelfRatingData read results
 * back after that. The historical comments and rating scales are single lists shared by every row,
 * replaced through updateCommentData and setPersonSelfRatingData, and each replacement rebinds all
 * rows.
 */
package com.rensabex.fragments.performance_management.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.rensabex.R
import com.rensabex.fragments.performance_management.model.CheckInUserComments
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionLevelThreeItems
import com.rensabex.fragments.performance_management.model.RatingScales
import com.rensabex.fragments.performance_management.model.UserRatingScale

/**
 * When managerScoreApproved is true, each row's comment field is disabled and the rating card is
 * tinted gray.
 */
class EmployeeRatingRecyclerAdapter(
    private val allSectionData: ArrayList<ModelListContractPeriodSectionLevelThreeItems>,
    private var context: Context,
    private var managerScoreApproved: Boolean
) :
    RecyclerView.Adapter<EmployeeRatingRecyclerAdapter.ViewHolder>() {

    /**
     * Every row shows this same list. It stays empty until updateCommentData is called.
     */
    private var commentListData: ArrayList<CheckInUserComments> = ArrayList()
    /**
     * One list serves every row, and its isSelected flags are rewritten on each bind, so they hold
     * the saved rating of the row bound last.
     */
    private var ratingScalesData: ArrayList<RatingScales> = ArrayList()

    /**
     * Holds the pending comment text from the most recent edit in any row. It reaches an item only
     * through nextClickStoreData.
     */
    private var commentData = ""
    /**
     * Holds the pending scale choice. After a store or reset it is replaced by a new instance, so
     * an object already handed to an item is not changed by later picks.
     */
    private var userRatingScale = UserRatingScale()

    /**
     * commentWatcher keeps the listener added on the last bind, so it can be removed before a
     * recycled holder is bound to another row.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivArrowDown: AppCompatImageView = itemView.findViewById(R.id.ivArrowDown)
        var ivArrowUP: AppCompatImageView = itemView.findViewById(R.id.ivArrowUP)
        var llKeyPerArea: LinearLayout = itemView.findViewById(R.id.llKeyPerArea)
        var llPerspective: LinearLayout = itemView.findViewById(R.id.llPerspective)

        var tvKeyPerIndicatorDesc: AppCompatTextView =
            itemView.findViewById(R.id.tvKeyPerIndicatorDesc)
        var tvKeyPerAreaDesc: AppCompatTextView = itemView.findViewById(R.id.tvKeyPerAreaDesc)
        var tvPerspectiveDesc: AppCompatTextView = itemView.findViewById(R.id.tvPerspectiveDesc)

        var rvHistoricalComments: RecyclerView = itemView.findViewById(R.id.rvHistoricalComments)
        var rvSelfRating: RecyclerView = itemView.findViewById(R.id.rvSelfRating)

        var etComment: TextInputEditText = itemView.findViewById(R.id.etComment)
        var etObjectiveComments: TextInputEditText = itemView.findViewById(R.id.etObjectiveComments)
        var tvNoHistoricalCommentFound: AppCompatTextView =
            itemView.findViewById(R.id.tvNoHistoricalCommentFound)

        var cvEmployeeSelfRating: CardView = itemView.findViewById(R.id.cvEmployeeSelfRating)
        var commentWatcher: TextWatcher? = null
    }

    /**
     * Returns the trimmed stored comment of the first selected item, or an empty string when no
     * item is selected or its comment is null or empty. It reads the stored value, not
     * commentData, so the latest typing appears only after nextClickStoreData.
     */
    fun getComment(): String {
        for (i in allSectionData.indices) {
            if (allSectionData[i].isSelected) {
                if (allSectionData[i].userCommentRating.isNullOrEmpty()) {
                    return ""
                }
                return allSectionData[i].userCommentRating.toString().trim()
            }
        }
        return ""
    }

    fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int {
        return allSectionData.size
    }

    /**
     * Returns the id of the first scale flagged isSelected. It returns 0 when no scale is flagged
     * or the flagged scale has a null id.
     */
    fun getPersonSelfRatingData(): Int {
        for (i in ratingScalesData.indices) {
            if (ratingScalesData[i].isSelected) {
                if (ratingScalesData[i].ratingScaleId == null) {
                    return 0
                }
                return ratingScalesData[i].ratingScaleId!!
            }
        }
        return 0
    }

    /**
     * Every selected item gets the same trimmed comment and the same scale object, and the pending
     * values are then cleared. For example, typed text "  Good " is stored as "Good".
     */
    fun nextClickStoreData() {
        for (i in allSectionData.indices) {
            if (allSectionData[i].isSelected) {
                allSectionData[i].userCommentRating = commentData.trim()
                allSectionData[i].userRatingScale = userRatingScale
            }
        }
        commentData = ""
        userRatingScale = UserRatingScale()
    }

    /**
     * The view is inflated with attachToRoot false because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.employee_rating_layout, parent, false)
        return ViewHolder(v)
    }

    /**
     * Discards pending edits without touching the items. The rebind then shows the stored values
     * again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        commentData = ""
        userRatingScale = UserRatingScale()

        notifyDataSetChanged()
    }

    fun setContext(context: Context) {
        this.context = context
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPersonSelfRatingData(ratingScales: ArrayList<RatingScales>) {
        ratingScalesData = ratingScales
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCommentData(checkInUserComments: ArrayList<CheckInUserComments>) {
        commentListData = checkInUserComments
        notifyDataSetChanged()
    }

    /**
     * The click listeners are set again on every bind, so a recycled holder never keeps a listener
     * from an earlier row.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // expand section
        holder.ivArrowDown.setOnClickListener {
            holder.ivArrowUP.visibility = View.VISIBLE
            holder.ivArrowDown.visibility = View.GONE
            holder.llKeyPerArea.visibility = View.VISIBLE
            holder.llPerspective.visibility = View.VISIBLE
        }

        // collapse section
        holder.ivArrowUP.setOnClickListener {
            holder.ivArrowUP.visibility = View.GONE
            holder.ivArrowDown.visibility = View.VISIBLE
            holder.llKeyPerArea.visibility = View.GONE
            holder.llPerspective.visibility = View.GONE
        }

        holder.tvKeyPerIndicatorDesc.text =
            allSectionData[i].contractPeriodSectionItemLevel3Name
        // all LL hide
        if (allSectionData[i].measures.isNullOrEmpty() && allSectionData[i].ratings.isNullOrEmpty()) {
            holder.ivArrowDown.visibility = View.GONE
            holder.ivArrowUP.visibility = View.GONE
            holder.llKeyPerArea.visibility = View.GONE
            holder.llPerspective.visibility = View.GONE
        } else {
            if (allSectionData[i].measures.isNullOrEmpty() && !allSectionData[i].ratings.isNullOrEmpty()) {
                // ratings only
                holder.ivArrowDown.visibility = View.GONE
                holder.ivArrowUP.visibility = View.VISIBLE
                holder.llKeyPerArea.visibility = View.GONE
                holder.llPerspective.visibility = View.VISIBLE
                holder.tvPerspectiveDesc.text = allSectionData[i].ratings
            } else if (!allSectionData[i].measures.isNullOrEmpty() && allSectionData[i].ratings.isNullOrEmpty()) {
                // measures only
                holder.ivArrowDown.visibility = View.GONE
                holder.ivArrowUP.visibility = View.VISIBLE
                holder.llKeyPerArea.visibility = View.VISIBLE
                holder.llPerspective.visibility = View.GONE
                holder.tvKeyPerAreaDesc.text = allSectionData[i].measures
            } else {
                // show all ll
                holder.ivArrowDown.visibility = View.GONE
                holder.ivArrowUP.visibility = View.VISIBLE
                holder.llKeyPerArea.visibility = View.VISIBLE
                holder.llPerspective.visibility = View.VISIBLE

                holder.tvKeyPerAreaDesc.text = allSectionData[i].measures
                holder.tvPerspectiveDesc.text = allSectionData[i].ratings
            }
        }

        // comment
        holder.commentWatcher?.let { holder.etComment.removeTextChangedListener(it) }
        if (!allSectionData[i].userCommentRating.isNullOrEmpty()) {
            holder.etComment.setText(allSectionData[i].userCommentRating!!)
            // Seeds commentData from the selected row's stored comment so that nextClickStoreData
            // keeps the existing text when the user leaves the field untouched; a neighbouring row
            // bound while scrolling does not replace the comment being written.
            if (allSectionData[i].isSelected) commentData = allSectionData[i].userCommentRating!!

        } else {
            holder.etComment.setText(" ")
        }

        // While the score is approved the comment cannot be edited, so commentData stays as seeded
        // above.
        if (managerScoreApproved) {
            holder.etComment.isEnabled = false
        } else {
            holder.etComment.isEnabled = true
        }

        // The watcher is added after setText, so filling the field in code does not change
        // commentData. Any typing in any row replaces commentData with that row's whole current
        // text.
        val commentWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val userInput = s.toString()
                commentData = userInput
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        holder.etComment.addTextChangedListener(commentWatcher)
        holder.commentWatcher = commentWatcher

        // objective comment
        if (!allSectionData[i].userComment.isNullOrEmpty()) {
            holder.etObjectiveComments.setText(allSectionData[i].userComment!!)
        } else {
            holder.etObjectiveComments.setText(" ")
        }


        // With no historical comments, the placeholder text is shown instead of the list. Every
        // row uses the same shared data.
        if (commentListData.isEmpty()) {
            holder.rvHistoricalComments.visibility = View.GONE
            holder.tvNoHistoricalCommentFound.visibility = View.VISIBLE
        } else {
            holder.rvHistoricalComments.visibility = View.VISIBLE
            holder.tvNoHistoricalCommentFound.visibility = View.GONE

            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.rvHistoricalComments.layoutManager = layoutManager

            // context must be a FragmentActivity here, or the cast throws a ClassCastException. A
            // new adapter is created on every bind.
            val homeAdapter =
                MyAgreementHistoricalCommentsAdapter(commentListData, (context as FragmentActivity))
            holder.rvHistoricalComments.adapter = homeAdapter

        }


        // The picker is only configured once scales have been loaded with setPersonSelfRatingData.
        if (ratingScalesData.isNotEmpty()) {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.rvSelfRating.layoutManager = layoutManager

            // Marks as selected only the scale whose id matches the section's saved rating and
            // clears every other flag, so getPersonSelfRatingData returns that id. For the selected
            // section the matching values are also copied into userRatingScale so that saving
            // without a click keeps them.
            if (allSectionData[i].userRatingScale != null) {
                for (j in ratingScalesData.indices) {
                    if (ratingScalesData[j].ratingScaleId == allSectionData[i].userRatingScale!!.ratingScaleId) {
                        ratingScalesData[j].isSelected = true
                        if (allSectionData[i].isSelected) {
                            userRatingScale.ratingScaleId = ratingScalesData[j].ratingScaleId
                            userRatingScale.name = ratingScalesData[j].name
                            userRatingScale.score = ratingScalesData[j].score
                        }
                    } else {
                        ratingScalesData[j].isSelected = false
                    }
                }
            } else {
                // A section with no saved rating clears every flag, so getPersonSelfRatingData
                // returns 0 if this row was bound last.
                for (j in ratingScalesData.indices) {
                    ratingScalesData[j].isSelected = false
                }
            }

            // The managerScoreApproved flag is passed on to the picker. A click copies the clicked
            // scale's id, name and score into userRatingScale field by field, so the shared
            // RatingScales object itself is never stored.
            val homeAdapter =
                MyAgreementSelfRatingAdapter(ratingScalesData, (context as FragmentActivity), managerScoreApproved,object : MyAgreementSelfRatingAdapter.PersonSelfRatingClickListener{
                    override fun itemPersonSelfRatingClick(position: Int, ratingScales: RatingScales) {
                        userRatingScale.ratingScaleId = ratingScales.ratingScaleId
                        userRatingScale.name = ratingScales.name
                        userRatingScale.score = ratingScales.score
                    }
                })
            holder.rvSelfRating.adapter = homeAdapter

        }

        // The card is gray when the score is approved and white otherwise. Colors are resolved
        // with a null theme.
        if (managerScoreApproved) {
            holder.cvEmployeeSelfRating.setCardBackgroundColor(
                context.resources.getColor(
                    R.color.gray_rating, null
                )
            )
        } else {
            holder.cvEmployeeSelfRating.setCardBackgroundColor(
                context.resources.getColor(
                    R.color.white, null
                )
            )
        }

    }

}
