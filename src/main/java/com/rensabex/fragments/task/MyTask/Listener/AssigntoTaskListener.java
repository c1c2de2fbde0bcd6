/*
 * Callback contract that receives a clicked view, its position and an AssignToResponse.
 */
package com.rensabex.fragments.task.MyTask.Listener;

import android.view.View;

import com.rensabex.model.Tasks.Response.AssignToResponse;

public interface AssigntoTaskListener {
    void onItemClick(View view, int position, AssignToResponse list);
}
