package com.rensabex.fragments.task.MyTask

import android.media.MediaPlayer
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import com.google.android.gms.internal.measurement.a4_2
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.setTextConcat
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
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide
import java.util.ArrayList

class AddNewTaskActivity :BaseActivity(), ColorViewListener,
    AssigntoTaskListener,
    EditTaskListener,
    OnRecyclerItemClickListenerTask<MediaResponse>,
    ImagePickerAudioFragment.PickerAudioListener,OnRecyclerItemOtherClickListener<AudioResponse>,
    CallBackFinish {

    private var itemSelected :Boolean = false

    private lateinit var binding: ActivityAddNewTaskBinding
    private var assignId: Int = 0
    private var mediaListViewAdapter: MediaListViewAdapter? = null
    lateinit var getMediaResponse: ArrayList<EditListViewTaskResponse.TaskMediaItems>
    lateinit var AllMediaResponse: ArrayList<AllMediaResponse>
    private var mediaPlayer: MediaPlayer? = null
    var audioListViewAdapter:AudioListViewAdapter? =null

    override fun onItemClicks(
        view: View?,
        position: Int,
        obj: AudioResponse
    ) {
        when (view?.id){

            R.id.iv_audio_delet -> {
                // Playback is stopped before the row goes away so nothing keeps playing for a
                // removed item.
                mediaPlayer?.pause()
                audioListViewAdapter?.stopAll(true)
                audioListViewAdapter?.allItems?.removeAt(position)
                audioListViewAdapter?.notifyItemRemoved(position)
                // Both backing lists are trimmed by the same adapter position, which assumes they
                // stay index-aligned with the adapter; an empty list is skipped rather than
                // throwing.
                if (getMediaResponse.isNotEmpty()){
                    getMediaResponse.removeAt(position)
                }

                if (AllMediaResponse.isNotEmpty()){
                    AllMediaResponse.removeAt(position)
                }

                // A full refresh after notifyItemRemoved rebinds the remaining rows so their
                // positions match the shifted lists.
                audioListViewAdapter?.notifyDataSetChanged()

                // Five attachments is the cap: below it the add controls show again, at or above
                // it they are hidden.
                if (AllMediaResponse.size < 5){
                    binding.ivMicVoice.visibility = View.VISIBLE
                    binding.ivTaskCamera.visibility = View.VISIBLE
                    binding.ivTaskFile.visibility = View.VISIBLE
                    binding.ivTaskVideo.visibility = View.VISIBLE
                    binding.tvMediaAdd.visibility = View.VISIBLE
                }else{
                    binding.ivMicVoice.visibility = View.GONE
                    binding.ivTaskCamera.visibility = View.GONE
                    binding.ivTaskFile.visibility = View.GONE
                    binding.ivTaskVideo.visibility = View.GONE
                    binding.tvMediaAdd.visibility = View.GONE
                }
            }
        }
    }

    override fun onItemClick(view: View?, position: Int, obj: AssignToResponse) {
        // Marks that an assignee has been chosen; assignId holds its id.
        itemSelected=true

        // The "~" characters are stripped from the path before it is loaded.
        val imageUrl = obj.imageUrl.replace("~", "")
        // Fails with a NullPointerException if the selected entry has no id.
        assignId = obj.id!!

        val manager = safeGlide(this)
        a4_2.k(a4_2.C(PreferenceHelper.Companion), imageUrl, manager).into(binding.ivAssignImage)

        setTextConcat(obj.firstName, " ", obj.surname, binding.tvAssignName)

    }

    override fun onItemClick(view: View?, position: Int, obj: MediaResponse) {
        when (view?.id){
            R.id.iv_media_delet -> {
                mediaListViewAdapter?.allItems?.removeAt(position)
                mediaListViewAdapter?.notifyItemRemoved(position)
                if (getMediaResponse.isNotEmpty())
                    getMediaResponse.removeAt(position)
                if (AllMediaResponse.isNotEmpty())
                    AllMediaResponse.removeAt(position)
                mediaListViewAdapter?.notifyDataSetChanged()

                // Same five-item cap as the audio delete path; the two blocks have to stay
                // matched.
                if (AllMediaResponse.size < 5){
                    binding.ivMicVoice.visibility = View.VISIBLE
                    binding.ivTaskCamera.visibility = View.VISIBLE
                    binding.ivTaskFile.visibility = View.VISIBLE
                    binding.ivTaskVideo.visibility = View.VISIBLE
                    binding.tvMediaAdd.visibility = View.VISIBLE
                }else{
                    binding.ivMicVoice.visibility = View.GONE
                    binding.ivTaskCamera.visibility = View.GONE
                    binding.ivTaskFile.visibility = View.GONE
                    binding.ivTaskVideo.visibility = View.GONE
                    binding.tvMediaAdd.visibility = View.GONE

                }
            }
        }
    }


    companion object

    inner class MinMaxFilter() :  InputFilter {
        private var intMin = 0
        private var intMax: Int = 0

        constructor(minValue: Int, maxValue: Int) : this() {
            this.intMin = minValue
            this.intMax = maxValue
        }

        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // Bounds may be given in either order; both ends are inclusive.
            return if (b > a) c in a..b else c in b..a
        }


        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // The candidate is the old text with the new chars appended, not spliced at
                // dstart..dend, so an edit in the middle or over a selection is checked as a
                // different number than the one that results.
                val input = (dest.toString() + source.toString()).toInt()
                if (isInRange(intMin, intMax, input)) return null
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }
            // Returning "" rejects the typed chars; a value out of range or not parseable
            // (non-digits, or past Int range) leaves the field unchanged.
            return ""
        }
    }

    class RangeInputFilter(
        private val minValue: Int,
        private val maxValue: Int
    ) : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // Existing text before and after the replaced range
                val beforeDot: String = dest.toString().substring(0, dstart)
                val afterDot: String = dest.toString().substring(dend)

                // Rebuilds the exact text the field would hold after this edit, so inserts and
                // replacements anywhere are checked as the final number.
                val inputValue = beforeDot + source.toString() + afterDot
                val input = Integer.parseInt(inputValue)
                if (isInRange(input)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
            }
            // Deleting every char gives "", which fails to parse, so this filter also refuses
            // clearing the field to empty.
            return ""
        }

        private fun isInRange(input: Int): Boolean {
            // Inclusive on both ends, and unlike MinMaxFilter an empty range results if minValue
            // is greater than maxValue.
            return input in minValue..maxValue
        }
    }

}
