/*
 * Runnable that holds a RecyclerView, a row position and a comment name and, when run, passes all
 * three to a ManagerCheckInRecyclerAdapter static: focusCommentEditor for kind 0, or
 * showCommentEditor for any other kind.
 */
package com.rensabex.fragments.performance_management.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ManagerCheckInRowRunnable implements Runnable {
    public final int kind;
    public final RecyclerView view;
    public final int position;
    public final String name;

    public ManagerCheckInRowRunnable(RecyclerView view, int position, String name, int kind) {
        this.kind = kind;
        this.view = view;
        this.position = position;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // These locals only copy the final fields for the call; both branches pass the
                // same three values.
                int position = this.position;
                String name = this.name;
                ManagerCheckInRecyclerAdapter.focusCommentEditor(view, position, name);
                break;
            default:
                position = this.position;
                name = this.name;
                ManagerCheckInRecyclerAdapter.showCommentEditor(view, position, name);
                break;
        }
    }
}
