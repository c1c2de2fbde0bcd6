/*
 * Receives broadcasts, but its onReceive ignores every intent and takes no action.
 */
package com.rensabex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
