/*
 * Touch listener shared by several learning-portal and leave screens. The kind set at construction
 * picks which screen's handler gets the event, and the target is cast to that screen's type. Kinds
 * 0 to 3 return the handler's result. Every other kind treats the target as a TapHandler and
 * tracks repeated taps here.
 */
package com.rensabex.activity.learningportal;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rensabex.fragments.learningportal.LearningPortalFragmentNew;
import com.rensabex.fragments.leave.EditManagerLeaveActivity;

import touch.TapHandler;

public final class LearningPortalTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public LearningPortalTouchListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return SubCategoryLearningActivity.onRecyclerViewTouch((SubCategoryLearningActivity) this.target, view, motionEvent);
            case 1:
                return SubMyTrainingRequirementActivityNew.onRecyclerTouch((SubMyTrainingRequirementActivityNew) this.target, view, motionEvent);
            case 2:
                return LearningPortalFragmentNew.onInitViewTouch((LearningPortalFragmentNew) this.target, view, motionEvent);
            case 3:
                return EditManagerLeaveActivity.onCommentTouch((EditManagerLeaveActivity) this.target, view, motionEvent);
            default:
                if (motionEvent.getAction() == 1) {
                    // A tap more than 300 ms after the previous one does not count as a repeated tap.
                    long uptimeMillis = SystemClock.uptimeMillis() - ((TapHandler) this.target).lastTapTime;
                    // Action 1 is ACTION_UP, so this runs once per finger lift. With lastTapTime
                    // 1000 and a lift at 1250, the gap is 250 and recentTap stays true from the
                    // previous tap while onTap runs. A lift at 1400 gives 400, which clears
                    // recentTap first.
                    if (uptimeMillis < 0 || uptimeMillis > 300) {
                        ((TapHandler) this.target).recentTap = false;
                    }
                    ((TapHandler) this.target).onTap();
                    ((TapHandler) this.target).recentTap = true;
                    ((TapHandler) this.target).lastTapTime = SystemClock.uptimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view keeps its own touch
                // handling.
                return false;
        }
    }
}
