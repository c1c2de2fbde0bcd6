/*
 * Runnable that carries a RecyclerView and a row position and, when run, passes them to
 * hideCommentKeyboard on the employee check-in adapter for kind 0, or on the manager check-in
 * adapter for any other kind. Nothing happens until the runnable is executed.
 */
package com.rensabex.fragments.performance_management.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckInRowRunnable implements Runnable {
    public final int kind;
    public final RecyclerView view;
    public final int position;

    public CheckInRowRunnable(RecyclerView view, int position, int kind) {
        this.kind = kind;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EmployeeCheckInRecyclerAdapter.hideCommentKeyboard(view, position);
                break;
            default:
                ManagerCheckInRecyclerAdapter.hideCommentKeyboard(view, position);
                break;
        }
    }
}
