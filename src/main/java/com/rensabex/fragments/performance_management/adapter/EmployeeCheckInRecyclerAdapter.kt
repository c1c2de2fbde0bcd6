/*
 * Shows one row per entry of allSectionData, each with the item name, collapsible measures and
 * ratings panels, a comment box, the shared historical comments and that item's manager check-ins.
 * Text typed into a row is kept as a draft in userComments, keyed by the position the row was
 * bound at, and getCommentData reads it back. requestFocusOnEditText switches to editing the
 * latest comment and pre-fills the box. resetComment and updateCommentData clear every draft and
 * leave edit mode before a full rebind.
 */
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
import com.rensabex.fragments.performance_management.model.CheckInUserComments
import com.rensabex.fragments.performance_management.model.CheckInsData
import com.rensabex.fragments.performance_management.model.LatestCheckInUserComment
import com.rensabex.fragments.performance_management.model.ModelListContractPeriodCheckInsLevelThree

class EmployeeCheckInRecyclerAdapter  (private val allSectionData:ArrayList<ModelListContractPeriodCheckInsLevelThree>,
                                        var context: Context
) :RecyclerView.Adapter<EmployeeCheckInRecyclerAdapter.ViewHolder>() {

    /**
     * Each row's draft comment, by position. getCommentData returns only that row's draft.
     */
    private val userComments=HashMap<Int,String>()
    /**
     * A single flag for the whole adapter, not one per row. Only requestFocusOnEditText sets it to
     * true; resetComment and updateCommentData set it back to false.
     */
    private var isEditLastCommentTap:Boolean=false
    /**
     * Every row shows this same list in its historical comments panel. It is replaced by reference
     * in updateCommentData.
     */
    private var commentData= arrayListOf<CheckInUserComments>()
    /**
     * Holds check-ins for all items; onBindViewHolder keeps only the entries whose
     * level3SectionItemId matches the row.
     */
    private var managerHistoricalCheckInData= arrayListOf<CheckInsData>()

    /**
     * Returns null when the row has no draft or only whitespace, which includes the single space
     * an untouched row is bound with. Otherwise the draft is trimmed, so "  Good  " becomes
     * "Good".
     */
    fun getCommentData(position:Int):LatestCheckInUserComment?{
        val userComment=userComments[position] ?: ""
        return if (userComment.trim().isEmpty()){
            null
        }else{
            // In edit mode the row's latestCheckInUserComment id is attached, so that field must
            // be non-null for the row being read.
            if (isEditLastCommentTap){
                LatestCheckInUserComment().apply {
                    this.userComment=userComment.trim()
                    this.checkInUserCommentId=allSectionData[position].latestCheckInUserComment!!.checkInUserCommentId
                }
            }else{
                LatestCheckInUserComment().apply {
                    this.userComment=userComment.trim()
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return allSectionData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.employee_check_ins_layout, parent, false)
        return EmployeeCheckInRecyclerAdapter.ViewHolder(view)
    }

    /**
     * commentWatcher remembers the listener currently attached to etComment, so onBindViewHolder
     * can detach it when the holder is reused.
     */
    class ViewHolder(itemView:View): RecyclerView.ViewHolder(itemView) {

        var tvKeyPerIndicatorDesc:AppCompatTextView=itemView.findViewById(R.id.tvKeyPerIndicatorDesc)
        var tvKeyPerAreaDesc:AppCompatTextView=itemView.findViewById(R.id.tvKeyPerAreaDesc)
        var tvPerspectiveDesc:AppCompatTextView=itemView.findViewById(R.id.tvPerspectiveDesc)
        var rvHistoricalComments:RecyclerView=itemView.findViewById(R.id.rvHistoricalComments)
        var etComment:TextInputEditText=itemView.findViewById(R.id.etComment)
        var ivArrowDown:AppCompatImageView=itemView.findViewById(R.id.ivArrowDown)
        var ivArrowUP:AppCompatImageView=itemView.findViewById(R.id.ivArrowUP)
        var llKeyPerArea:LinearLayout=itemView.findViewById(R.id.llKeyPerArea)
        var llPerspective:LinearLayout=itemView.findViewById(R.id.llPerspective)
        var tvNoHistoricalCommentFound:AppCompatTextView=itemView.findViewById(R.id.tvNoHistoricalCommentFound)
        var rvManagerHistoricalCheckIn:RecyclerView=itemView.findViewById(R.id.rvManagerHistoricalCheckIn)
        var tvNoManagerHistoricalCheckIn:AppCompatTextView=itemView.findViewById(R.id.tvNoManagerHistoricalCheckIn)
        var commentWatcher:TextWatcher?=null
    }

    /**
     * The 200 ms delay on the main looper gives the row time to be bound before it is looked up.
     * If no holder is found, for example when the row is off screen, nothing is filled in, but the
     * edit flag stays true.
     */
    fun requestFocusOnEditText(position:Int,recyclerView:RecyclerView,userComment:String){
        isEditLastCommentTap=true
        Handler(Looper.getMainLooper()).postDelayed({
            val viewHolder=recyclerView.findViewHolderForAdapterPosition(position)
            if (viewHolder is ViewHolder){
                viewHolder.etComment.requestFocus()
                // setText also fires the row's watcher, which stores the same draft that the next
                // line writes.
                viewHolder.etComment.setText(userComment)
                userComments[position]=userComment
                // Puts the cursor after the pre-filled text, or at 0 when the text is null.
                viewHolder.etComment.setSelection(viewHolder.etComment.text?.length ?: 0)
                val imgr = viewHolder.etComment.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imgr.showSoftInput(viewHolder.etComment,InputMethodManager.SHOW_IMPLICIT)
            }
        },200)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetComment(position:Int,recyclerView:RecyclerView){
        // Clearing the drafts before notifyDataSetChanged makes every rebound row show the blank
        // placeholder.
        userComments.clear()
        isEditLastCommentTap=false
        // notifyDataSetChanged below runs at once, so the keyboard is hidden 200 ms after the
        // rebind has been requested.
        Handler(Looper.getMainLooper()).postDelayed({
            val viewHolder=recyclerView.findViewHolderForAdapterPosition(position)
            if (viewHolder is ViewHolder){
                val imgr = viewHolder.etComment.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imgr.hideSoftInputFromWindow(viewHolder.etComment.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
            }
        },200)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setContractPeriodCheckInsData(checkIns: ArrayList<CheckInsData>){
        // Only the reference is stored; the rows are filtered again against this list on each
        // bind.
        this.managerHistoricalCheckInData=checkIns
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCommentData(checkInUserComments:ArrayList<CheckInUserComments>){
        // Drafts are cleared when a new comment list arrives, so rebound rows start blank.
        userComments.clear()
        isEditLastCommentTap=false
        this.commentData=checkInUserComments
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Expanding shows both panels together, even when one of the two texts is empty for this
        // row.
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
        holder.tvKeyPerIndicatorDesc.text=allSectionData[position].itemName

        // The four branches cover the four combinations of empty and non-empty measures and
        // ratings. The down arrow is always hidden at bind, so a row with any content starts
        // expanded. For example, measures "x" with null ratings shows only the key area panel.
        if (allSectionData[position].measures.isNullOrEmpty() && allSectionData[position].ratings.isNullOrEmpty()){
                holder.ivArrowDown.visibility=View.GONE
                holder.ivArrowUP.visibility=View.GONE
                holder.llKeyPerArea.visibility=View.GONE
                holder.llPerspective.visibility=View.GONE
            }else if (allSectionData[position].measures.isNullOrEmpty() && !allSectionData[position].ratings.isNullOrEmpty()){
                holder.ivArrowDown.visibility=View.GONE
                holder.ivArrowUP.visibility=View.VISIBLE
                holder.llKeyPerArea.visibility=View.GONE
                holder.llPerspective.visibility=View.VISIBLE
                holder.tvPerspectiveDesc.text=allSectionData[position].ratings
            }else if (!allSectionData[position].measures.isNullOrEmpty() && allSectionData[position].ratings.isNullOrEmpty()){
                holder.ivArrowDown.visibility=View.GONE
                holder.ivArrowUP.visibility=View.VISIBLE
                holder.llKeyPerArea.visibility=View.VISIBLE
                holder.llPerspective.visibility=View.GONE
                holder.tvKeyPerAreaDesc.text=allSectionData[position].measures
            }else{
                holder.ivArrowDown.visibility=View.GONE
                holder.ivArrowUP.visibility=View.VISIBLE
                holder.llKeyPerArea.visibility=View.VISIBLE
                holder.llPerspective.visibility=View.VISIBLE
                holder.tvKeyPerAreaDesc.text=allSectionData[position].measures
                holder.tvPerspectiveDesc.text=allSectionData[position].ratings
            }

        // A reused holder's watcher is removed before its text is set, so it does not write this
        // row's text into the row it was added for.
        holder.commentWatcher?.let { holder.etComment.removeTextChangedListener(it) }
        // An empty or whitespace-only draft is shown as a single space. Because that setText runs
        // before the new watcher is attached, the space is not saved as a draft.
        val userComment=userComments[position] ?: ""
        if (userComment.trim().isEmpty()){
            holder.etComment.setText(" ")
        }else{
            holder.etComment.setText(userComment)
        }


        // The watcher copies every edit into this row's draft.
        holder.commentWatcher=object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The position captured at bind time is the key, so the draft follows that
                // position rather than the item.
                userComments[position]=s.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }.also { holder.etComment.addTextChangedListener(it) }

        // A new layout manager and adapter are built on every bind, and all rows share the same
        // commentData.
        if (commentData.isEmpty()){
            holder.rvHistoricalComments.visibility=View.GONE
            holder.tvNoHistoricalCommentFound.visibility=View.VISIBLE
        }else{
            holder.rvHistoricalComments.visibility=View.VISIBLE
            holder.tvNoHistoricalCommentFound.visibility=View.GONE
            val layoutManager= LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            holder.rvHistoricalComments.layoutManager=layoutManager
            val adapter=MyAgreementHistoricalCommentsAdapter(commentData,context as FragmentActivity)
            holder.rvHistoricalComments.adapter=adapter
        }

        // Keeps entries for this row's level3SectionItemId that have a latestCheckIn with a
        // non-null id. For example, a matching entry whose latestCheckIn id is null is dropped.
        val filterList= arrayListOf<CheckInsData>()
        for (i in managerHistoricalCheckInData){
            if (i.level3SectionItemId == allSectionData[position].level3SectionItemId && i.latestCheckIn!=null){
                if (i.latestCheckIn!!.id!=null){
                    filterList.add(i)
                }
            }
        }

        // An empty filter result shows the "no manager check-in" text instead of the list.
        if (filterList.isEmpty()){
            holder.rvManagerHistoricalCheckIn.visibility=View.GONE
            holder.tvNoManagerHistoricalCheckIn.visibility=View.VISIBLE
        }else{
            holder.rvManagerHistoricalCheckIn.visibility=View.VISIBLE
            holder.tvNoManagerHistoricalCheckIn.visibility=View.GONE
            val layoutManager= LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            holder.rvManagerHistoricalCheckIn.layoutManager=layoutManager
            // Each row gets its own adapter over a freshly built filtered list.
            val adapter=MyAgreementManagerHistoricalCheckInAdapter(filterList,context)
            holder.rvManagerHistoricalCheckIn.adapter=adapter
        }
    }

}
