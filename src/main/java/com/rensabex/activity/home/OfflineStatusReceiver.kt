/*
 * Reacts to broadcasts by checking the activity's connectivity and switching its offline banners.
 * When offline, it sets isConnected to false, shows the offline nav bar and wires its close icon
 * to swap that bar for the offline text. When online, it sets isConnected to true and hides both
 * views.
 */
package com.rensabex.activity.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View

class OfflineStatusReceiver(val activity: NewHomeActivity) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!activity.isOnline(context)) {
            activity.isConnected = false
            activity.llOfflineNav!!.visibility = View.VISIBLE
            // The listener is set again on every offline broadcast, replacing the previous one.
            activity.ivCloseOfflineWarring!!.setOnClickListener { view -> showOfflineText(activity, view) }
        } else {
            activity.isConnected = true
            activity.llOfflineText!!.visibility = View.GONE
            activity.llOfflineNav!!.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Closing the warning hides the nav bar but shows the offline text, which stays until an
         * online broadcast hides it.
         */
        private fun showOfflineText(activity: NewHomeActivity, view: View?) {
            activity.llOfflineText!!.visibility = View.VISIBLE
            activity.llOfflineNav!!.visibility = View.GONE
        }
    }
}
