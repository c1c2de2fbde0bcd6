/*
 * Callback that receives a view, its position and a color code string.
 */
package com.rensabex.fragments.task.MyTask.Listener;

import android.view.View;

public interface ColorViewListener {
    void onItemcolorClickss(View view, int position, String colorCode);
}
