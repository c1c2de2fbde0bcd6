/*
 * Forwards a touch on a course row's rating area to the rating-touch handler of one of seven
 * adapters, selected by kind. It returns that handler's boolean as the result of onTouch, and
 * Android uses that value to decide whether the event was consumed. The stored offset and course
 * detail go to every handler unchanged. Unlike the click listener for courses, there is no
 * SubCategory branch here.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.fragments.learningportal.adapter.DownloadedCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.ELearningProgramAdapter;
import com.rensabex.fragments.learningportal.adapter.MyFavouriteCourseAdapter;
import com.rensabex.fragments.learningportal.adapter.MyRecentCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.NewTagCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.TaglineCoursesAdapter;
import com.rensabex.model.learningportal.NodeDetail;

public final class CourseTouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Float handed to the handler as its first argument, or as its second for
     * ELearningProgramAdapter.
     */
    public final float offset;
    public final FilterableAdapter adapter;
    public final NodeDetail detail;

    public CourseTouchListener(float f, FilterableAdapter filterableAdapter, NodeDetail nodeDetail, int n) {
        this.kind = n;
        this.offset = f;
        this.adapter = filterableAdapter;
        this.detail = nodeDetail;
    }

    /**
     * Fixes kind 2 and takes the ELearningProgram adapter by its own type, so the cast in case 2
     * cannot fail for objects built this way.
     */
    public CourseTouchListener(ELearningProgramAdapter eLearningProgramAdapter, float f, NodeDetail nodeDetail) {
        this.kind = 2;
        this.adapter = eLearningProgramAdapter;
        this.offset = f;
        this.detail = nodeDetail;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 0 Next, 1 Downloaded, 2 ELearningProgram, 3 MyFavourite, 4 MyRecent, 5 NewTag; any other
        // value is treated as Tagline.
        switch (this.kind) {
            default: {
                TaglineCoursesAdapter taglineCoursesAdapter = (TaglineCoursesAdapter)this.adapter;
                NodeDetail nodeDetail = this.detail;
                return TaglineCoursesAdapter.handleRatingTouch(this.offset, taglineCoursesAdapter, nodeDetail, view, motionEvent);
            }
            case 0: {
                NextCoursesAdapter nextCoursesAdapter = (NextCoursesAdapter)this.adapter;
                NodeDetail nodeDetail = this.detail;
                return NextCoursesAdapter.onRatingTouch(this.offset, nextCoursesAdapter, nodeDetail, view, motionEvent);
            }
            case 1: {
                DownloadedCoursesAdapter downloadedCoursesAdapter = (DownloadedCoursesAdapter)this.adapter;
                NodeDetail nodeDetail = this.detail;
                return DownloadedCoursesAdapter.onRatingTouch(this.offset, downloadedCoursesAdapter, nodeDetail, view, motionEvent);
            }
            case 2: {
                // This handler takes the adapter first and the offset second, the reverse of the
                // other branches.
                return ELearningProgramAdapter.onRatingTouch((ELearningProgramAdapter)this.adapter, this.offset, this.detail, view, motionEvent);
            }
            case 3: {
                MyFavouriteCourseAdapter myFavouriteCourseAdapter = (MyFavouriteCourseAdapter)this.adapter;
                NodeDetail nodeDetail = this.detail;
                return MyFavouriteCourseAdapter.onRatingTouch(this.offset, myFavouriteCourseAdapter, nodeDetail, view, motionEvent);
            }
            case 4: {
                MyRecentCoursesAdapter myRecentCoursesAdapter = (MyRecentCoursesAdapter)this.adapter;
                NodeDetail nodeDetail = this.detail;
                return MyRecentCoursesAdapter.onRatingTouch(this.offset, myRecentCoursesAdapter, nodeDetail, view, motionEvent);
            }
            // Kind 5 leaves the switch and reaches the NewTagCoursesAdapter call below.
            case 5: 
        }
        NewTagCoursesAdapter newTagCoursesAdapter = (NewTagCoursesAdapter)this.adapter;
        NodeDetail nodeDetail = this.detail;
        return NewTagCoursesAdapter.onRatingTouch(this.offset, newTagCoursesAdapter, nodeDetail, view, motionEvent);
    }
}
