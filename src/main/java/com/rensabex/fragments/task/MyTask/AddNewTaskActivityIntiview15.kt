/*
 * Plays one audio list item at a time for AddNewTaskActivity, using the activity's shared
 * mediaPlayer, its currentPlayingURI (the list position of the current item) and its
 * audioListViewAdapter. A tap while audio is playing pauses it and, if a different position was
 * tapped, switches to that item. A tap while nothing is playing starts the tapped item if it has a
 * url. Each switch releases the old player, builds and prepares a new one, starts it, records the
 * position and sets a completion listener that pauses it and calls stopAll(true) on the adapter.
 */
package com.rensabex.fragments.task.MyTask

import android.media.MediaPlayer
import android.view.View
import com.rensabex.fragments.task.MyTask.Listener.OnRecyclerItemOtherClickListener
import com.rensabex.model.Tasks.Response.AudioResponse

class AddNewTaskActivityIntiview15(private val activity: AddNewTaskActivity) : OnRecyclerItemOtherClickListener<AudioResponse> {
    /**
     * When nothing is playing, even a tap on the last-played position starts a fresh player, so
     * that item replays from the beginning rather than resuming.
     */
    override fun onItemClicks(v: View?, position: Int, response: AudioResponse) {
        if(activity.mediaPlayer != null && activity.mediaPlayer!!.isPlaying){
            activity.mediaPlayer?.pause()
            // Tapping the item that is already playing only pauses it; another item starts playing
            if(activity.currentPlayingURI == null || activity.currentPlayingURI != position){
                // The adapter's stopAll(true) is called before switching, the same call the
                // completion helpers make.
                activity.audioListViewAdapter?.stopAll(true)
                if(response.url != null){
                    try {
                        // Releasing frees the old player's resources before the reference is
                        // replaced; the old player cannot be used after this.
                        activity.mediaPlayer?.release()
                        activity.mediaPlayer = MediaPlayer()
                        activity.mediaPlayer?.setScreenOnWhilePlaying(true)
                        activity.mediaPlayer?.setDataSource(activity, response.url!!)
                        // prepare() is synchronous and blocks the calling thread until the source
                        // is ready.
                        activity.mediaPlayer?.prepare()
                        activity.mediaPlayer?.start()
                        activity.currentPlayingURI = position
                        activity.mediaPlayer?.setOnCompletionListener { mediaPlayer ->
                            pauseAndStopAllSecond(activity, mediaPlayer)
                        }
                    }  catch (e: Exception) {
                        // If setDataSource or prepare throws, the error is only printed and
                        // currentPlayingURI keeps its previous value.
                        e.printStackTrace()
                    }
                }
            }
        }
        else if (response.url != null){
            try {
                activity.mediaPlayer?.release()
                activity.mediaPlayer = MediaPlayer()
                activity.mediaPlayer?.setScreenOnWhilePlaying(true)
                activity.mediaPlayer?.setDataSource(activity, response.url!!)
                activity.mediaPlayer?.prepare()
                activity.mediaPlayer?.start()
                activity.currentPlayingURI = position
                activity.mediaPlayer?.setOnCompletionListener { mediaPlayer ->
                    pauseAndStopAll(activity, mediaPlayer)
                }
            }  catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The two helpers have identical bodies, so either completion path behaves the same.
     */
    companion object {
        fun pauseAndStopAll(activity: AddNewTaskActivity, mediaPlayer: MediaPlayer?) {
            mediaPlayer?.pause()
            activity.audioListViewAdapter?.stopAll(true)
        }

        fun pauseAndStopAllSecond(activity: AddNewTaskActivity, mediaPlayer: MediaPlayer?) {
            mediaPlayer?.pause()
            activity.audioListViewAdapter?.stopAll(true)
        }
    }
}
