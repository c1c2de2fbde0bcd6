/*
 * Callback that receives a clicked view, its position and a color code.
 */
package com.rensabex.fragments.task.MyTask.Listener;

import android.view.View;

public interface ColorTaskListener {
    void onItemClickss(View view, int position, String colorCode);
}
