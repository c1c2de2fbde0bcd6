/*
 * Callback contract for resource rows: one method reports a single position with a boolean flag, a
 * path and a Content item, and the other reports an array of positions with a checked state and a
 * Content item.
 */
package com.rensabex.fragments.learningportal.listener;

import android.view.View;

import com.rensabex.model.learningportal.AddResources.Content;

public interface AddtionalResourceClickListener<T> {

    void onItemClick(View theView, int position, int isQuestion,boolean downOrStream,String path,Content downloadAttachment);

    void onItemClicks(View theView, Integer[] position, int isQuestion,boolean isChecked,Content downloadAttachments);
}
