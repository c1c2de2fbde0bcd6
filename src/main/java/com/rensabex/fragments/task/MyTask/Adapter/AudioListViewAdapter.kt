/*
 * Lists recorded voice notes as rows labelled "Voice note 1", "Voice note 2" and so on, each with
 * a play/stop icon and a delete icon. Play state comes from the hosting AddNewTaskActivity. Its
 * currentPlayingURI is compared with a row's position, and its mediaPlayer tells whether playback
 * is running, so the context must be that activity. Play and delete taps go to mediaListener and
 * listener with the row's position and item. stopAll(true) resets the icons to play on the next
 * rebind.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.databinding.ItemAddAudioTaskBinding
import com.rensabex.fragments.task.MyTask.AddNewTaskActivity
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.model.Tasks.Response.AudioResponse

class AudioListViewAdapter(
    context: Context,
    var mediaListener: OnRecyclerItemOtherClickListener<AudioResponse>,
    var listener: OnRecyclerItemOtherClickListener<AudioResponse>
) :
    RecyclerView.Adapter<AudioListViewAdapter.TaskStepEditViewHolder>() {

    var context: Context
    /**
     * This flag is set by stopAll. While it is true, each bound row shows the play icon, and
     * binding the last row clears it.
     */
    private var stopAll = false

    private var mediaResponse: MutableList<AudioResponse> = mutableListOf()
    fun setItemList(items: ArrayList<AudioResponse>) {
        // The caller's list is kept itself rather than copied, so deleteItem removes from that
        // same list.
        this.mediaResponse = items
        this.notifyDataSetChanged()
    }

    fun getAllItems(): ArrayList<AudioResponse> {
        // The cast holds because setItemList takes an ArrayList and Kotlin's mutableListOf creates
        // one. The returned list is the adapter's own list.
        return mediaResponse as ArrayList<AudioResponse>
    }

    init {
        this.context = context
    }

    override fun getItemCount(): Int {
        return mediaResponse.size
    }

    override fun onBindViewHolder(holder: TaskStepEditViewHolder, position: Int) {
        holder.binding.tvVoiceNote.text = "Voice note ${position + 1}"

        // For example, with three notes stopAll(true) rebinds rows 0 to 2, each gets the play
        // icon, and binding row 2 resets the flag to false.
        if (stopAll) {
            holder.binding.ivAudioPlay.setImageResource(R.drawable.ic_baseline_play_arrow)
            if (mediaResponse.lastIndex == position) {
                stopAll = false
            }

        }
        // Throws ClassCastException if the context is not an AddNewTaskActivity. A null value
        // leaves the icon as set above.
        val currentURI = (context as AddNewTaskActivity).currentPlayingURI
        if (currentURI != null) {
            if (currentURI == position) {
                if ((context as AddNewTaskActivity).mediaPlayer?.isPlaying == true) {
                    holder.binding.ivAudioPlay.setImageResource(R.drawable.ic_stop)
                } else {
                    holder.binding.ivAudioPlay.setImageResource(R.drawable.ic_baseline_play_arrow)

                }
            }
        }

        holder.binding.ivAudioPlay.setOnClickListener {
            mediaListener.onItemClicks(it, position, mediaResponse[position])
            // The playing state is read right after the listener returns, so the icon shows stop
            // only if playback is already running by then.
            if ((context as AddNewTaskActivity).mediaPlayer?.isPlaying == true) {
                holder.binding.ivAudioPlay.setImageResource(R.drawable.ic_stop)
            } else {
                holder.binding.ivAudioPlay.setImageResource(R.drawable.ic_baseline_play_arrow)

            }
        }

        holder.binding.ivAudioDelet.setOnClickListener {
            // This row's icon is reset to play before the delete listener runs.
            holder.binding.ivAudioPlay.setImageResource(R.drawable.ic_baseline_play_arrow)
            listener.onItemClicks(it, position, mediaResponse[position])
        }
    }

    fun deleteItem(position: Int) {
        mediaResponse.removeAt(position)
        notifyItemRemoved(position)
        // The rows from the removed index onward are rebound so their captured positions and
        // "Voice note" numbers shift down. The full notifyDataSetChanged then rebinds all rows.
        notifyItemRangeChanged(position, mediaResponse.size)
        notifyDataSetChanged()
    }

    fun stopAll(stopAll: Boolean) {
        this.stopAll = stopAll
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaskStepEditViewHolder {
        val binding = ItemAddAudioTaskBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TaskStepEditViewHolder(binding)
    }

    class TaskStepEditViewHolder(val binding: ItemAddAudioTaskBinding) :
        RecyclerView.ViewHolder(binding.root)


}
