package com.rensabex.fragments.task.MyTask;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Click listener for LayoutImageClickListener.
 */
public final class LayoutImageClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the layout.
     */
    public final ConstraintLayout mLayout;

    /**
     * getReference to the view.
     */
    public final ImageView mView;

    /**
     * getReference to the context.
     */
    public final Context mContext;


    /**
     * Constructor for LayoutImageClickListener.
     *
     * @param layout  get value for layout.
     * @param view    get value for view.
     * @param context get value for context.
     * @param mode    get value for mode.
     */
    public LayoutImageClickListener(final ConstraintLayout layout, final ImageView view,
                                    final Context context, final int mode) {
        this.mMode = mode;
        this.mLayout = layout;
        this.mView = view;
        this.mContext = context;
    }


    @Override
    public void onClick(final View view) {
        // Mode 0 clears the chosen color on the other-task list, and any other mode closes the
        // color panel on my-task list.
        switch (mMode) {
            case 0:
                // The same layout, image and context go to both handlers, along with the clicked
                // view.
                MyOtherForTaskListViewFragment.onClearColorClick(mLayout, mView, mContext, view);
                break;
            default:
                MyTaskListViewFragment.onColorCloseClick(mLayout, mView, mContext, view);
                break;
        }
    }
}
