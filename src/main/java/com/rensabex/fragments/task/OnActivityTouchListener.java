/*
 * Lets an implementer receive a MotionEvent through one callback method.
 */
package com.rensabex.fragments.task;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    public void getTouchCoordinates(MotionEvent motionEvent);
}
