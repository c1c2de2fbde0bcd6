/*
 * Callback that receives a clicked view, its position and a full ArrayList of TaskStepsItem
 * entries.
 */
package com.rensabex.fragments.task.MyTask.Listener;

import android.view.View;

import com.rensabex.model.Tasks.Response.EditListViewTaskResponse;

import java.util.ArrayList;

public interface EditTaskListener {
    void onItemClick(View view, int position, ArrayList<EditListViewTaskResponse.TaskStepsItem> list);
}
