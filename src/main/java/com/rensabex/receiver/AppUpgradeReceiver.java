/*
 * Broadcast receiver that, for each intent arriving with a non-null context, passes a fixed update
 * message to a new NotificationUtils, calls setAlarm through the AlarmUtils singleton when one
 * exists, and shows the same message as a long toast.
 */
package com.rensabex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensabex.backgroundWork.AlarmUtils;
import com.rensabex.utils.NotificationUtils;

public final class AppUpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null)
            return;

        String message = "Updated to version #43!";

        new NotificationUtils(0, message, context);

        AlarmUtils alarmUtils = AlarmUtils.Companion.getInstance();
        // When getInstance returns null only the alarm step is skipped, and the toast below still
        // appears.
        if(alarmUtils!=null) {
            alarmUtils.setAlarm(context);
        }
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }

}
