/*
 * Runnable with two jobs, fixed by which constructor built it. Kind 0 forwards a row position,
 * comment name and adapter to EmployeeCheckInRecyclerAdapter.focusCommentEditor. Kind 1 first
 * posts an f_2 task to the session's guard, then processes the item directly when the device
 * reports an active connection.
 */
package com.rensabex.fragments.performance_management.adapter;

import a1.v_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import m3.t_2;
import n3.k_2;
import t3.e_2;
import t3.f_2;
import u3.d_2;
import u3.i;
import v3.a_2;
import v3.c_2;

public final class EmployeeCheckInRunnable implements Runnable {
    public final int kind;
    /**
     * Both kinds share these fields: target is the RecyclerView or the t_2 session, name is the
     * comment string or the k_2 item, position is the row index or the attempt number, and owner
     * is the adapter or the completion runnable.
     */
    public final Object target;
    public final int position;
    public final Object name;
    public final Object owner;

    public EmployeeCheckInRunnable(RecyclerView target, int position, String name,
        EmployeeCheckInRecyclerAdapter owner) {
        this.kind = 0;
        this.target = target;
        this.position = position;
        this.name = name;
        this.owner = owner;
    }

    public EmployeeCheckInRunnable(t_2 session, k_2 item, int position, Runnable runnable) {
        this.kind = 1;
        this.target = session;
        this.name = item;
        this.position = position;
        this.owner = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView)target;
                String commentName = (String)name;
                EmployeeCheckInRecyclerAdapter adapter = (EmployeeCheckInRecyclerAdapter)owner;
                EmployeeCheckInRecyclerAdapter.focusCommentEditor(recyclerView, position,
                        commentName, adapter);
                break;
            default:
                t_2 session = (t_2)target;
                k_2 item = (k_2)name;
                int attempt = position;
                Runnable runnable = (Runnable)owner;
                c_2 guard = (c_2) session.f;
                try {
                    d_2 store = (d_2) session.c;
                    ((i) guard).j(new f_2(store, 2));

                    ConnectivityManager connectivityManager
                            = (ConnectivityManager) ((Context) session.a).getSystemService(Context.CONNECTIVITY_SERVICE);

                    NetworkInfo activeNetworkInfo
                            = connectivityManager.getActiveNetworkInfo();
                    boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    if (isConnected) {
                        session.a(item, attempt);
                    } else {
                        // without a connection the work is handed to the guard instead
                        ((i) guard).j(new e_2(session, item, attempt));
                    }
                } catch (a_2 exception) {
                    // An a_2 thrown by any step in the try hands the item to the scheduler with
                    // the attempt raised by one, so a failure on attempt 2 is retried as attempt
                    // 3; other exceptions are not caught here.
                    v_2 scheduler = (v_2) session.d;
                    attempt++;
                    scheduler.t(item, attempt, false);
                } finally {
                    // Runs whether the item was processed, deferred or rescheduled, and also
                    // before any uncaught exception leaves run.
                    runnable.run();
                }
                break;
        }
    }
}
