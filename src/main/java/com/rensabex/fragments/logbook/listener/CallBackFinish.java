package com.rensabex.fragments.logbook.listener;

/**
 * A callback interface for handling 'Finish Button'click on logbook listing screen page
 */
public interface CallBackFinish {
    /**
     * Called when the finish button on the logbook listing screen is pressed.
     */
    void finishPressed();

    void recentPagePressed();
}
