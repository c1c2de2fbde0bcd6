/*
 * Sends a click on a course row to the favourite handler of one of eight course adapters. The kind
 * set at construction decides which adapter class the stored adapter and item holder are cast to.
 * The status, course detail, second holder and clicked view are passed on unchanged. One class
 * serves several adapters that share the FilterableAdapter base, so the caller must supply a kind
 * that matches the adapter and holder it gives.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.fragments.learningportal.adapter.DownloadedCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.ELearningProgramAdapter;
import com.rensabex.fragments.learningportal.adapter.MyFavouriteCourseAdapter;
import com.rensabex.fragments.learningportal.adapter.MyRecentCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.NewTagCoursesAdapter;
import com.rensabex.fragments.learningportal.adapter.SubCategoryELearningAdapter;
import com.rensabex.fragments.learningportal.adapter.TaglineCoursesAdapter;
import com.rensabex.model.learningportal.EmployeeNodeStatus;
import com.rensabex.model.learningportal.NodeDetail;

public final class CourseClickListener implements View.OnClickListener {
    /**
     * Selects the target: 0 Next, 1 Downloaded, 2 ELearningProgram, 3 MyFavourite, 4 MyRecent, 5
     * NewTag, 6 SubCategoryELearning, and any other value Tagline.
     */
    public final int kind;
    public final EmployeeNodeStatus status;
    /**
     * Cast in onClick to the chosen adapter's ItemViewHolder; a holder from another adapter fails
     * there with ClassCastException.
     */
    public final RecyclerView.ViewHolder itemHolder;
    public final NodeDetail detail;
    /**
     * Held as the shared base type; onClick downcasts it to the concrete adapter for the current
     * kind.
     */
    public final FilterableAdapter adapter;
    /**
     * Passed on as a plain RecyclerView.ViewHolder with no cast, so any holder type gets through
     * this listener.
     */
    public final RecyclerView.ViewHolder otherHolder;

    /**
     * The arguments are status, item holder, detail, adapter, other holder and kind. Nothing is
     * checked here, so a mismatch only shows up on the first click.
     */
    public CourseClickListener(EmployeeNodeStatus employeeNodeStatus, RecyclerView.ViewHolder viewHolder, NodeDetail nodeDetail, FilterableAdapter filterableAdapter, RecyclerView.ViewHolder viewHolder2, int n) {
        this.kind = n;
        this.status = employeeNodeStatus;
        this.itemHolder = viewHolder;
        this.detail = nodeDetail;
        this.adapter = filterableAdapter;
        this.otherHolder = viewHolder2;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts and then calls that adapter's static handler. Most handlers are named
        // onFavouriteClick, but MyRecent uses toggleFavourite and Tagline and SubCategory use
        // handleFavouriteClick.
        switch (this.kind) {
            default: {
                // Reached for any kind outside 0 to 6, for example 7 or -1, which are treated as
                // the Tagline adapter.
                TaglineCoursesAdapter.ItemViewHolder itemViewHolder = (TaglineCoursesAdapter.ItemViewHolder)this.itemHolder;
                TaglineCoursesAdapter taglineCoursesAdapter = (TaglineCoursesAdapter)this.adapter;
                RecyclerView.ViewHolder viewHolder = this.otherHolder;
                TaglineCoursesAdapter.handleFavouriteClick(this.status, itemViewHolder, this.detail, taglineCoursesAdapter, viewHolder, view);
                return;
            }
            case 0: {
                NextCoursesAdapter.ItemViewHolder itemViewHolder = (NextCoursesAdapter.ItemViewHolder)this.itemHolder;
                NextCoursesAdapter nextCoursesAdapter = (NextCoursesAdapter)this.adapter;
                RecyclerView.ViewHolder viewHolder = this.otherHolder;
                NextCoursesAdapter.onFavouriteClick(this.status, itemViewHolder, this.detail, nextCoursesAdapter, viewHolder, view);
                return;
            }
            case 1: {
                DownloadedCoursesAdapter.ItemViewHolder itemViewHolder = (DownloadedCoursesAdapter.ItemViewHolder)this.itemHolder;
                DownloadedCoursesAdapter downloadedCoursesAdapter = (DownloadedCoursesAdapter)this.adapter;
                RecyclerView.ViewHolder viewHolder = this.otherHolder;
                DownloadedCoursesAdapter.onFavouriteClick(this.status, itemViewHolder, this.detail, downloadedCoursesAdapter, viewHolder, view);
                return;
            }
            case 2: {
                ELearningProgramAdapter.ItemViewHolder itemViewHolder = (ELearningProgramAdapter.ItemViewHolder)this.itemHolder;
                ELearningProgramAdapter eLearningProgramAdapter = (ELearningProgramAdapter)this.adapter;
                RecyclerView.ViewHolder viewHolder = this.otherHolder;
                ELearningProgramAdapter.onFavouriteClick(this.status, itemViewHolder, this.detail, eLearningProgramAdapter, viewHolder, view);
                return;
            }
            case 3: {
                MyFavouriteCourseAdapter.ItemViewHolder itemViewHolder = (MyFavouriteCourseAdapter.ItemViewHolder)this.itemHolder;
                MyFavouriteCourseAdapter myFavouriteCourseAdapter = (MyFavouriteCourseAdapter)this.adapter;
                RecyclerView.ViewHolder viewHolder = this.otherHolder;
                MyFavouriteCourseAdapter.onFavouriteClick(this.status, itemViewHolder, this.detail, myFavouriteCourseAdapter, viewHolder, view);
                return;
            }
            case 4: {
                MyRecentCoursesAdapter.ItemViewHolder itemViewHolder = (MyRecentCoursesAdapter.ItemViewHolder)this.itemHolder;
                MyRecentCoursesAdapter myRecentCoursesAdapter = (MyRecentCoursesAdapter)this.adapter;
                RecyclerView.ViewHolder viewHolder = this.otherHolder;
                MyRecentCoursesAdapter.toggleFavourite(this.status, itemViewHolder, this.detail, myRecentCoursesAdapter, viewHolder, view);
                return;
            }
            case 5: {
                NewTagCoursesAdapter.ItemViewHolder itemViewHolder = (NewTagCoursesAdapter.ItemViewHolder)this.itemHolder;
                NewTagCoursesAdapter newTagCoursesAdapter = (NewTagCoursesAdapter)this.adapter;
                RecyclerView.ViewHolder viewHolder = this.otherHolder;
                NewTagCoursesAdapter.onFavouriteClick(this.status, itemViewHolder, this.detail, newTagCoursesAdapter, viewHolder, view);
                return;
            }
            // Kind 6 falls out of the switch to the SubCategoryELearningAdapter call below.
            case 6: 
        }
        SubCategoryELearningAdapter.ItemViewHolder itemViewHolder = (SubCategoryELearningAdapter.ItemViewHolder)this.itemHolder;
        SubCategoryELearningAdapter subCategoryELearningAdapter = (SubCategoryELearningAdapter)this.adapter;
        RecyclerView.ViewHolder viewHolder = this.otherHolder;
        SubCategoryELearningAdapter.handleFavouriteClick(this.status, itemViewHolder, this.detail, subCategoryELearningAdapter, viewHolder, view);
    }
}
