package com.rensabex.fragments.task.MyTask;

import android.media.MediaPlayer;

/**
 * Completion listener for AddNewTaskCompletionListener.
 */
public final class AddNewTaskCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the activity.
     */
    public final AddNewTaskActivity mActivity;


    /**
     * Constructor for AddNewTaskCompletionListener.
     *
     * @param activity get value for activity.
     * @param mode     get value for mode.
     */
    public AddNewTaskCompletionListener(final AddNewTaskActivity activity, final int mode) {
        this.mMode = mode;
        this.mActivity = activity;
    }


    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        // Playback completion in mode 0 runs the second stop routine, and any other mode runs the
        // general pause-and-stop routine on the finished player.
        switch (mMode) {
            case 0:
                AddNewTaskActivity$intiview$15.pauseAndStopAllSecond(mActivity, mediaPlayer);
                break;
            default:
                AddNewTaskActivity$intiview$15.pauseAndStopAll(mActivity, mediaPlayer);
        }
    }
}
