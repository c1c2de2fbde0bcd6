package com.rensabex.fragments.notification;

import android.view.View;

import com.rensabex.model.home.Notifications;

/**
 * Interface for handling click events in notification view
 */
public interface NotificationOnClickListener {
    /**
     * @param v clicked view
     * @param position holds index into list
     * @param clickedItem holds selected item pojo object
     */
    void onItemClick(final View v, final int position, final Notifications clickedItem);
}
