/*
 * Declares two item-click callbacks for additional resources: one reports a single position with a
 * sub-position and text, the other an array of positions; both carry the selection state and the
 * Content.
 */
package com.rensabex.fragments.learningportal.listener;

import android.view.View;

import com.rensabex.model.learningportal.AddResources.Content;

public interface AdditionalResourceClickListener<T> {
    void onItemClick(View view, int position, int subPosition, boolean selected, String text, Content content);

    void onItemClicks(View view, Integer[] positions, int position, boolean selected, Content content);
}
