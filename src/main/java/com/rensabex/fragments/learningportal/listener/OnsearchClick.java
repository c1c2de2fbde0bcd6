/*
 * Callback for a search item click with its view, item, position and selection.
 */
package com.rensabex.fragments.learningportal.listener;

import android.view.View;

public interface OnsearchClick<T> {
    void onItemsClick(View view, T item, int position, boolean selected);
}
