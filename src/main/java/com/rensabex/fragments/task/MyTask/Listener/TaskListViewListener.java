/*
 * Two-method callback: onItemClicks takes a TaskResponse and onItemClick takes an
 * OtherTaskResponse, so an implementer must handle both types.
 */
package com.rensabex.fragments.task.MyTask.Listener;

import android.view.View;

import com.rensabex.model.Tasks.Response.OtherTaskResponse;
import com.rensabex.model.Tasks.Response.TaskResponse;

public interface TaskListViewListener {
    void onItemClicks(View view, int position, TaskResponse list);

    void onItemClick(View view, int position, OtherTaskResponse list);
}
