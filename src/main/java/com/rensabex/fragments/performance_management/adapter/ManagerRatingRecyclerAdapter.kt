/*
 * Binds one card per key performance indicator row, showing the measures and ratings text, the
 * employee's self rating, a pickable manager rating, historical check-ins and, once both scores
 * are approved, a final rating. Edits are not kept per row while the user works: the text watchers
 * and rating click listeners write into shared adapter fields, and binding the row whose
 * isSelected is true loads that row's stored values into them first. nextClickStoreData or
 * nextClickStoreFinalRatingData then copies the shared fields into every selected row, and the get
 * methods read the results back. setPersonSelfAndManagerRatingData and setHistoricalCheckInData
 * supply option and check-in lists and rebind all rows, while the reset and refresh methods clear
 * the shared edit state.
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
import com.rensabex.fragments.performance_management.model.CheckIns
import com.rensabex.fragments.performance_management.model.FinalRatingScale
import com.rensabex.fragments.performance_management.model.ManagerRatingScale
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodSectionLevelThreeItems
import com.rensabex.fragments.performance_management.model.RatingScales

/**
 * allSectionData is changed in place by the store methods, so the caller's list sees the saved
 * comments and scales. onBindViewHolder casts context to FragmentActivity, so any other Context
 * fails with a ClassCastException on the first bind. When managerScoreApproved and
 * userScoreApproved are both true, the manager rating card is locked and the final rating section
 * is shown.
 */
class ManagerRatingRecyclerAdapter(
    private val allSectionData: ArrayList<ModelListContractPeriodSectionLevelThreeItems>,
    var context: Context,
    private val managerScoreApproved: Boolean,
    private val userScoreApproved: Boolean,
) :
    RecyclerView.Adapter<ManagerRatingRecyclerAdapter.ViewHolder>() {
    private var isShowPrivateComment: Boolean = false
    private var myTeamManagerHistoricalCheckInAdapter: MyTeamManagerHistoricalCheckInAdapter? = null
    private var historicalCheckInData: ArrayList<CheckIns> = arrayListOf()
    /**
     * After setPersonSelfAndManagerRatingData these three fields refer to one and the same list,
     * so an isSelected flag set through one of them is seen through the other two.
     */
    private var ratingScalesData: ArrayList<RatingScales> = arrayListOf()
    private var managerRatingScalesData: ArrayList<RatingScales> = arrayListOf()
    private var finalRatingScalesData: ArrayList<RatingScales> = arrayListOf()
    private var commentData: String = ""
    private var privateCommentData: String = ""
    /**
     * Pending manager choice, changed field by field by rating clicks and by binding the selected
     * row. nextClickStoreData hands this very object to the selected rows, so later clicks would
     * also change the stored value until a reset or refresh swaps in a new instance.
     */
    private var managerRatingScale = ManagerRatingScale()
    private var finalRatingScale = FinalRatingScale()

    /**
     * Unlike resetFinalRatingData this does not rebind, so the text fields on screen keep what
     * they show until the rows are bound again.
     */
    fun dataForFinalRatingRefresh() {
        commentData = ""
        privateCommentData = ""
        finalRatingScale = FinalRatingScale()
    }

    /**
     * Same clearing as resetData, but without notifyDataSetChanged.
     */
    fun dataForRatingRefresh() {
        commentData = ""
        privateCommentData = ""
        managerRatingScale = ManagerRatingScale()
    }

    /**
     * Reads only the first selected row and stops there even if it has no comment. With rows
     * [unselected "a", selected null, selected " b "] the loop breaks at the second row and
     * returns "". With no selected row it also returns "".
     */
    fun getComment(): String {
        for (item in allSectionData) {
            if (item.isSelected) {
                if (item.managerCommentRating != null && item.managerCommentRating!!.isNotEmpty()){
                    return item.managerCommentRating!!.trim()
                }
                break
            }
        }
        return ""
    }

    /**
     * Same lookup as getComment, applied to privateCommentRating.
     */
    fun  getPrivateComment(): String{
        for (item in allSectionData) {
            if (item.isSelected) {
                if (item.privateCommentRating != null && item.privateCommentRating!!.isNotEmpty()){
                    return item.privateCommentRating!!.trim()
                }
                break
            }
        }
        return ""
    }

    /**
     * Depends on nextClickStoreData having marked the matching option. If managerRatingScale holds
     * id 3, that call flags the option with id 3 and this returns 3. It returns 0 when no option
     * is flagged or the flagged option has a null id.
     */
    fun getManagerRatingData(): Int {
        for (item in managerRatingScalesData) {
            if (item.isSelected) {
                return item.ratingScaleId ?: 0
            }
        }
        return 0
    }

    /**
     * Mirrors getManagerRatingData, with the flags set by nextClickStoreFinalRatingData. Because
     * the lists are shared, flags left by nextClickStoreData are read here too.
     */
    fun getFinalRatingData(): Int {
        for (item in finalRatingScalesData) {
            if (item.isSelected) {
                return item.ratingScaleId ?: 0
            }
        }
        return 0
    }

    // This function is used to store all the data for the cards for any changes. for Manager rating
    fun nextClickStoreData() {
        // Flags only the option whose id equals the pending choice and clears every other option,
        // so getManagerRatingData finds a single match.
        for (item in managerRatingScalesData) {
            item.isSelected = item.ratingScaleId == managerRatingScale.ratingScaleId
        }

        // Every row with isSelected true gets the same values, and the scale is assigned as the
        // shared object itself rather than a copy.
        for (item in allSectionData) {
            if (item.isSelected) {
                // Trimming removes the single space that onBindViewHolder puts into empty fields,
                // if that text reached commentData through the watcher.
                item.managerCommentRating = commentData.trim()
                item.privateCommentRating = privateCommentData.trim()
                item.managerRatingScale = managerRatingScale
            }
        }

    }

    // This function is used to store all the data for the cards for any changes. for Final Rating
    fun nextClickStoreFinalRatingData() {
        // Same flagging as nextClickStoreData, matched against the pending final rating.
        for (item in finalRatingScalesData) {
            item.isSelected = item.ratingScaleId == finalRatingScale.ratingScaleId
        }

        for (item in allSectionData) {
            if (item.isSelected) {
                item.managerCommentRating = commentData.trim()
                item.privateCommentRating = privateCommentData.trim()
                // As with the manager scale, the shared finalRatingScale object itself is stored
                // on the row.
                item.finalRatingScale = finalRatingScale
            }
        }

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivArrowDown: AppCompatImageView = itemView.findViewById(R.id.ivArrowDown)
        var ivArrowUP: AppCompatImageView = itemView.findViewById(R.id.ivArrowUP)
        var llKeyPerArea: LinearLayout = itemView.findViewById(R.id.llKeyPerArea)
        var llPerspective: LinearLayout = itemView.findViewById(R.id.llPerspective)
        var tvKeyPerIndicatorDesc: AppCompatTextView =
            itemView.findViewById(R.id.tvKeyPerIndicatorDesc)
        var tvKeyPerAreaDesc: AppCompatTextView = itemView.findViewById(R.id.tvKeyPerAreaDesc)
        var tvPerspectiveDesc: AppCompatTextView = itemView.findViewById(R.id.tvPerspectiveDesc)
        var rvManagerHistoricalCheckIn: RecyclerView =
            itemView.findViewById(R.id.rvManagerHistoricalCheckIn)
        var rvSelfRating: RecyclerView = itemView.findViewById(R.id.rvSelfRating)
        var rvManagerRating: RecyclerView = itemView.findViewById(R.id.rvManagerRating)
        var etComment: TextInputEditText = itemView.findViewById(R.id.etComment)
        var etObjectiveComments: TextInputEditText = itemView.findViewById(R.id.etObjectiveComments)
        var etPrivateComments: TextInputEditText = itemView.findViewById(R.id.etPrivateComments)
        var tvNoHistoricalCommentFound: AppCompatTextView = itemView.findViewById(R.id.tvNoHistoricalCommentFound)
        var ivLabelBg: AppCompatImageView = itemView.findViewById(R.id.ivLabelBg)
        var tvManagerHistoricalCheckInPrivateComments: AppCompatTextView = itemView.findViewById(R.id.tvManagerHistoricalCheckInPrivateComments)
        var llFinalRating: LinearLayout = itemView.findViewById(R.id.llFinalRating)
        var rvFinalRating: RecyclerView = itemView.findViewById(R.id.rvFinalRating)
        var cvManagerRating: CardView = itemView.findViewById(R.id.cvManagerRating)
        /**
         * Each watcher is kept so the next bind of this recycled holder can detach it before
         * setting new text.
         */
        var commentWatcher: TextWatcher? = null
        var privateCommentWatcher: TextWatcher? = null
    }

    override fun getItemCount(): Int {
        return allSectionData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.manager_rating_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * This function is use to reset the data for the manger rating
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun resetData() {
        // The rebind that follows reloads commentData, privateCommentData and managerRatingScale
        // from the selected row's stored values, so this clears only edits that have not yet been
        // stored.
        commentData = ""
        privateCommentData = ""
        managerRatingScale = ManagerRatingScale()
        notifyDataSetChanged()
    }

    /**
     * This function is use to reset the data for the final rating
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun resetFinalRatingData() {
        commentData = ""
        privateCommentData = ""
        // As with resetData, the selected row's stored final rating comes back into the shared
        // field when it is rebound.
        finalRatingScale = FinalRatingScale()
        notifyDataSetChanged()
    }


    /**
     * This function is use to set the data for Historical CheckIn
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun setHistoricalCheckInData(historicalCheckInData: ArrayList<CheckIns>) {
        // The list is kept by reference, and every row's check-in adapter is built from this same
        // list.
        this.historicalCheckInData = historicalCheckInData
        notifyDataSetChanged()
    }

    /**
     * This function is use to set the data for person self rating and also for manager and final rating data
     * */
    @SuppressLint("NotifyDataSetChanged")
    fun setPersonSelfAndManagerRatingData(ratingScales: ArrayList<RatingScales>) {
        // Clears pending edits because the option ids may change with the new scales.
        commentData = ""
        privateCommentData = ""
        managerRatingScale = ManagerRatingScale()
        finalRatingScale = FinalRatingScale()
        // One list instance goes into all three fields, and onBindViewHolder copies its items per
        // row before flagging them.
        this.ratingScalesData = ratingScales
        this.managerRatingScalesData = ratingScales
        this.finalRatingScalesData = ratingScales
        notifyDataSetChanged()
    }

    /**
     * All click listeners and watchers are attached again on every bind, replacing the ones from
     * the holder's previous row.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // Expands the key performance area and perspective details
        holder.ivArrowDown.setOnClickListener {
            holder.ivArrowUP.visibility = View.VISIBLE
            holder.ivArrowDown.visibility = View.GONE

            holder.llKeyPerArea.visibility = View.VISIBLE
            holder.llPerspective.visibility = View.VISIBLE
        }
        // Collapses the key performance area and perspective details
        holder.ivArrowUP.setOnClickListener {
            holder.ivArrowUP.visibility = View.GONE
            holder.ivArrowDown.visibility = View.VISIBLE

            holder.llKeyPerArea.visibility = View.GONE
            holder.llPerspective.visibility = View.GONE
        }

        holder.tvKeyPerIndicatorDesc.text =
            allSectionData[position].contractPeriodSectionItemLevel3Name

        // Picks one of four layouts from which of measures and ratings are present. Any row with
        // content starts expanded, with the up arrow showing. For example, null measures with
        // ratings "x" show only the perspective block, containing "x".
        if (allSectionData[position].measures.isNullOrEmpty() && allSectionData[position].ratings.isNullOrEmpty()) {
            holder.ivArrowDown.visibility = View.GONE
            holder.ivArrowUP.visibility = View.GONE
            holder.llKeyPerArea.visibility = View.GONE
            holder.llPerspective.visibility = View.GONE
        } else if (allSectionData[position].measures.isNullOrEmpty() && !allSectionData[position].ratings.isNullOrEmpty()) {
            holder.ivArrowDown.visibility = View.GONE
            holder.ivArrowUP.visibility = View.VISIBLE
            holder.llKeyPerArea.visibility = View.GONE
            holder.llPerspective.visibility = View.VISIBLE
            holder.tvPerspectiveDesc.text = allSectionData[position].ratings
        } else if (!allSectionData[position].measures.isNullOrEmpty() && allSectionData[position].ratings.isNullOrEmpty()) {
            holder.ivArrowDown.visibility = View.GONE
            holder.ivArrowUP.visibility = View.VISIBLE
            holder.llKeyPerArea.visibility = View.VISIBLE
            holder.llPerspective.visibility = View.GONE
            holder.tvKeyPerAreaDesc.text = allSectionData[position].measures
        } else {
            holder.ivArrowDown.visibility = View.GONE
            holder.ivArrowUP.visibility = View.VISIBLE
            holder.llKeyPerArea.visibility = View.VISIBLE
            holder.llPerspective.visibility = View.VISIBLE
            holder.tvKeyPerAreaDesc.text = allSectionData[position].measures
            holder.tvPerspectiveDesc.text = allSectionData[position].ratings
        }

        // Removing the watchers first keeps the setText calls below from firing the old watchers
        // and overwriting the shared comments with this row's text.
        holder.commentWatcher?.let { holder.etComment.removeTextChangedListener(it) }
        holder.privateCommentWatcher?.let { holder.etPrivateComments.removeTextChangedListener(it) }

        if (!allSectionData[position].managerCommentRating.isNullOrEmpty()){
            holder.etComment.setText(allSectionData[position].managerCommentRating!!)
            // Only the selected row's stored text becomes the shared commentData, so binding a
            // neighbouring row while scrolling does not replace the comment being written.
            if (allSectionData[position].isSelected) commentData = allSectionData[position].managerCommentRating!!
        }else{
            // Empty values show a single space. This does not reach commentData because the new
            // watcher is attached only afterwards.
            holder.etComment.setText(" ")
        }

        if (!allSectionData[position].privateCommentRating.isNullOrEmpty()){
            holder.etPrivateComments.setText(allSectionData[position].privateCommentRating!!)
            if (allSectionData[position].isSelected) privateCommentData = allSectionData[position].privateCommentRating!!
        }else{
            holder.etPrivateComments.setText(" ")
        }

        if (!allSectionData[position].managerComment.isNullOrEmpty()){
            holder.etObjectiveComments.setText(allSectionData[position].managerComment!!)
        }else{
            holder.etObjectiveComments.setText(" ")
        }

        // A new watcher is added on every bind, and the previous one is removed from a reused
        // EditText before its text is set. It writes the shared commentData, so that holds the
        // latest keystrokes.
        holder.commentWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                commentData = s.toString()
            }

            override fun afterTextChanged(p0: Editable?) {}
        }.also { holder.etComment.addTextChangedListener(it) }


        holder.privateCommentWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                privateCommentData = s.toString()
            }

            override fun afterTextChanged(p0: Editable?) {}
        }.also { holder.etPrivateComments.addTextChangedListener(it) }


        // Both approvals lock the manager rating card and turn it gray. The same flags are also
        // passed to MyTeamManagerRatingAdapter.
        if (this.managerScoreApproved && this.userScoreApproved){
            holder.cvManagerRating.isClickable = false
            holder.rvManagerRating.isClickable = false
            holder.cvManagerRating.setCardBackgroundColor(context.resources.getColor(R.color.gray_rating, context.theme))
        }else{
            holder.cvManagerRating.isClickable = true
            holder.rvManagerRating.isClickable = true
            holder.cvManagerRating.setCardBackgroundColor(context.resources.getColor(R.color.white, context.theme))
        }

        if (ratingScalesData.isNotEmpty()){
            // This code is use to show the user self rating data
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.rvSelfRating.layoutManager = layoutManager
            // Each row works on fresh copies of the options, so marking the self rating cannot
            // change the shared list.
            val selfRatings : ArrayList<RatingScales> = ArrayList(ratingScalesData.map { it.copy() })
            if (allSectionData[position].userRatingScale != null){
                for (item in selfRatings){
                    // This writes isSelected into this row's own copy of the options, so the
                    // shared list and the other rows are not touched.
                    item.isSelected = item.ratingScaleId == allSectionData[position].userRatingScale!!.ratingScaleId
                }
            }
            // Throws a ClassCastException if context is not a FragmentActivity, as do the other
            // casts below.
            val adapter = MyTeamSelfRatingAdapter(selfRatings, context as FragmentActivity)
            holder.rvSelfRating.adapter = adapter
        }

        if (managerRatingScalesData.isNotEmpty()){

            // This code is use to show the manager rating data

            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.rvManagerRating.layoutManager = layoutManager

            // This local list shadows the field of the same name, which is why the field is
            // reached through this and this@ManagerRatingRecyclerAdapter below.
            val managerRatingScale : ArrayList<RatingScales> = ArrayList(managerRatingScalesData.map { it.copy() })

            if (allSectionData[position].managerRatingScale != null){
                for (item in managerRatingScale){
                    if (item.ratingScaleId == allSectionData[position].managerRatingScale!!.ratingScaleId){
                        item.isSelected = true
                        // Binding the selected row when it already has a stored manager rating
                        // loads that rating into the shared managerRatingScale; a neighbouring
                        // row bound while scrolling leaves it alone.
                        if (allSectionData[position].isSelected) {
                            this.managerRatingScale.ratingScaleId = item.ratingScaleId
                            this.managerRatingScale.name = item.name
                            this.managerRatingScale.score = item.score
                        }
                    }else{
                        item.isSelected = false
                    }
                }
            }

            val adapter = MyTeamManagerRatingAdapter(managerRatingScale, managerScoreApproved, userScoreApproved,
                context as FragmentActivity, object :MyTeamManagerRatingAdapter.ManagerRatingClickListener{
                    // A click on any row's card writes into the one shared managerRatingScale. The
                    // choice reaches a row only when nextClickStoreData runs.
                    override fun managerRatingClick(pos: Int, ratingScales: RatingScales) {
                        this@ManagerRatingRecyclerAdapter.managerRatingScale.ratingScaleId = ratingScales.ratingScaleId
                        this@ManagerRatingRecyclerAdapter.managerRatingScale.name = ratingScales.name
                        this@ManagerRatingRecyclerAdapter.managerRatingScale.score = ratingScales.score
                    }

                })
            holder.rvManagerRating.adapter = adapter
        }

        // This code is use to show the historical checkIn data
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Check-ins are not per row: every card is given an adapter over the same
        // historicalCheckInData.
        holder.rvManagerHistoricalCheckIn.layoutManager = layoutManager
        // The field is overwritten on every bind; the toggle below acts on this row's own adapter.
        val historicalCheckInAdapter = MyTeamManagerHistoricalCheckInAdapter(historicalCheckInData,
            context as FragmentActivity
        )
        myTeamManagerHistoricalCheckInAdapter = historicalCheckInAdapter
        // With no check-ins, the list and the toggle image are both hidden, so the private comment
        // toggle below can be reached only when entries exist.
        if (historicalCheckInData.isEmpty()){
            holder.tvNoHistoricalCommentFound.visibility = View.VISIBLE
            holder.rvManagerHistoricalCheckIn.visibility = View.GONE
            holder.ivLabelBg.visibility = View.GONE
        }else{
            holder.tvNoHistoricalCommentFound.visibility = View.GONE
            holder.rvManagerHistoricalCheckIn.visibility = View.VISIBLE
            holder.ivLabelBg.visibility = View.VISIBLE
            holder.rvManagerHistoricalCheckIn.adapter = historicalCheckInAdapter
        }

        // This function is use to togle the private comment
        holder.ivLabelBg.setOnClickListener {
            // The toggle takes its state from the label's current visibility, flips it, swaps the
            // arrow icon and tells this row's own check-in adapter whether to show private
            // comments.
            if (holder.tvManagerHistoricalCheckInPrivateComments.visibility == View.VISIBLE) {
                isShowPrivateComment = false
                holder.tvManagerHistoricalCheckInPrivateComments.visibility = View.GONE
                holder.ivLabelBg.setImageResource(R.drawable.ic_left_arrow)
                historicalCheckInAdapter.showPrivateComment(false)
            } else {
                isShowPrivateComment = true
                holder.tvManagerHistoricalCheckInPrivateComments.visibility = View.VISIBLE
                holder.ivLabelBg.setImageResource(R.drawable.ic_arrow_right)
                historicalCheckInAdapter.showPrivateComment(true)
            }
        }

        // The final rating section appears only when both scores are approved; otherwise it stays
        // hidden and no final rating adapter is built.
        if (managerScoreApproved && userScoreApproved){
            holder.llFinalRating.visibility = View.VISIBLE

            // This code is use for show the Final Rating
            val finalRatingLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.rvFinalRating.layoutManager = finalRatingLayoutManager

            // As with the other scales, the options are copied per row before the stored final
            // rating is flagged.
            val finalRatings : ArrayList<RatingScales> = ArrayList(finalRatingScalesData.map { it.copy() })

            if (allSectionData[position].finalRatingScale != null){
                for (item in finalRatings){
                    if (item.ratingScaleId == allSectionData[position].finalRatingScale!!.ratingScaleId){
                        item.isSelected = true
                        // As with the manager rating, only the selected row's stored final rating
                        // is loaded into the shared finalRatingScale.
                        if (allSectionData[position].isSelected) {
                            finalRatingScale.ratingScaleId = item.ratingScaleId
                            finalRatingScale.name = item.name
                            finalRatingScale.score = item.score
                        }
                    }else{
                        item.isSelected = false
                    }
                }
            }

            val finalRatingAdapter = FinalRatingAdapter(finalRatings, context as FragmentActivity, object : FinalRatingAdapter.FinalRatingClickListener{
                override fun finalRatingClick(pos: Int, ratingScales: RatingScales) {
                    // As with manager rating clicks, any row's final rating click overwrites the
                    // shared finalRatingScale until nextClickStoreFinalRatingData stores it.
                    finalRatingScale.ratingScaleId = ratingScales.ratingScaleId
                    finalRatingScale.name = ratingScales.name
                    finalRatingScale.score = ratingScales.score
                }

            })
            holder.rvFinalRating.adapter = finalRatingAdapter

        }else{
            holder.llFinalRating.visibility = View.GONE
        }

    }

}
