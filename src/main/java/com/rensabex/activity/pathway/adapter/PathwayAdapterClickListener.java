/*
 * A single click listener shared by seven handlers spread over pathway, pathway card, section
 * resource, task assignee and two color picker adapters. Its three Object fields hold different
 * types depending on kind. onClick casts them back before calling the chosen static handler with
 * the position and the clicked view. Nothing is checked when the listener is built, so a kind that
 * does not match the stored objects causes a ClassCastException only when the view is clicked.
 */
package com.rensabex.activity.pathway.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.fragments.learningportal.adapter.MySectionAdapter;
import com.rensabex.fragments.task.MyTask.Adapter.AssignToPersonViewAdapter;
import com.rensabex.fragments.task.MyTask.Adapter.ChosseColorFilterViewAdapter;
import com.rensabex.fragments.task.MyTask.Adapter.ChosseColorViewAdapter;
import com.rensabex.model.Tasks.Response.AssignToResponse;
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse;
import com.rensabex.model.pathway.Pathway;

import java.util.ArrayList;

public final class PathwayAdapterClickListener
implements View.OnClickListener {
    public final int kind;
    /**
     * Usually the adapter, but for kind 2 it holds a String and the adapter sits in holder
     * instead.
     */
    public final Object target;
    /**
     * Row holder for kinds 0, 4, 5 and other values; a String for kind 1, the
     * PathwayCardPagerAdapter for kind 2, and an AddResourcesClassIdResponse for kind 3.
     */
    public final Object holder;
    public final int position;
    /**
     * Per-kind extra data: an ArrayList for 0, a Pathway for 1 and 2, a view holder for 3, an
     * AssignToResponse for 4, and a color String for 5 and above.
     */
    public final Object payload;

    /**
     * Fixes kind 1, putting the string in holder and the pathway in payload so that they match the
     * casts in that branch.
     */
    public PathwayAdapterClickListener(String string, MultiplePathwayAdapter multiplePathwayAdapter, Pathway pathway, int n) {
        this.kind = 1;
        this.holder = string;
        this.target = multiplePathwayAdapter;
        this.payload = pathway;
        this.position = n;
    }

    /**
     * Arguments are adapter, holder, position, payload and kind.
     */
    public PathwayAdapterClickListener(RecyclerView.Adapter adapter, Object object, int n, Object object2, int n2) {
        this.kind = n2;
        this.target = adapter;
        this.holder = object;
        this.position = n;
        this.payload = object2;
    }

    /**
     * Arguments are target, holder, payload, position and kind; position and payload swap places
     * compared with the constructor above.
     */
    public PathwayAdapterClickListener(Object object, Object object2, Object object3, int n, int n2) {
        this.kind = n2;
        this.target = object;
        this.holder = object2;
        this.payload = object3;
        this.position = n;
    }

    /**
     * Fixes kind 4 for the assignee list, which matches the casts in case 4.
     */
    public PathwayAdapterClickListener(AssignToPersonViewAdapter assignToPersonViewAdapter, int n, AssignToPersonViewAdapter.AssignViewHolder assignViewHolder, AssignToResponse assignToResponse) {
        this.kind = 4;
        this.target = assignToPersonViewAdapter;
        this.position = n;
        this.holder = assignViewHolder;
        this.payload = assignToResponse;
    }

    @Override
    public final void onClick(View view) {
        // 0 onAcceptanceClick, 1 onSystemMovieClick, 2
        // PathwayCardPagerAdapter.onSystemMovieLinkClick, 3 MySectionAdapter.onResourceClick, 4
        // onBindViewHolderClick, 5 onColorItemClick; any other value leaves the switch for
        // ChosseColorViewAdapter.onColorClick.
        switch (this.kind) {
            case 0: {
                MultiplePathwayAdapter.onAcceptanceClick((MultiplePathwayAdapter)this.target, (MultiplePathwayAdapter.ItemViewHolder)this.holder, (ArrayList)this.payload, this.position, view);
                return;
            }
            case 1: {
                MultiplePathwayAdapter.onSystemMovieClick((String)this.holder, (MultiplePathwayAdapter)this.target, (Pathway)this.payload, this.position, view);
                return;
            }
            case 2: {
                PathwayCardPagerAdapter.onSystemMovieLinkClick((String)this.target, (PathwayCardPagerAdapter)this.holder, (Pathway)this.payload, this.position, view);
                return;
            }
            case 3: {
                MySectionAdapter mySectionAdapter = (MySectionAdapter)this.target;
                AddResourcesClassIdResponse addResourcesClassIdResponse = (AddResourcesClassIdResponse)this.holder;
                // Here payload, not holder, carries the view holder, and the handler takes the
                // position before it.
                MySectionAdapter.GeneralViewHolder generalViewHolder = (MySectionAdapter.GeneralViewHolder)this.payload;
                int n = this.position;
                MySectionAdapter.onResourceClick(mySectionAdapter, addResourcesClassIdResponse, n, generalViewHolder, view);
                return;
            }
            case 4: {
                AssignToPersonViewAdapter assignToPersonViewAdapter = (AssignToPersonViewAdapter)this.target;
                AssignToPersonViewAdapter.AssignViewHolder assignViewHolder = (AssignToPersonViewAdapter.AssignViewHolder)this.holder;
                AssignToResponse assignToResponse = (AssignToResponse)this.payload;
                int n = this.position;
                AssignToPersonViewAdapter.onBindViewHolderClick(assignToPersonViewAdapter, n, assignViewHolder, assignToResponse, view);
                return;
            }
            case 5: {
                ChosseColorFilterViewAdapter chosseColorFilterViewAdapter = (ChosseColorFilterViewAdapter)this.target;
                ChosseColorFilterViewAdapter.ColorViewHolder colorViewHolder = (ChosseColorFilterViewAdapter.ColorViewHolder)this.holder;
                String string = (String)this.payload;
                int n = this.position;
                ChosseColorFilterViewAdapter.onColorItemClick(chosseColorFilterViewAdapter, colorViewHolder, n, string, view);
                return;
            }
            default: 
        }
        ChosseColorViewAdapter chosseColorViewAdapter = (ChosseColorViewAdapter)this.target;
        ChosseColorViewAdapter.ColorViewHolder colorViewHolder = (ChosseColorViewAdapter.ColorViewHolder)this.holder;
        String string = (String)this.payload;
        int n = this.position;
        ChosseColorViewAdapter.onColorClick(chosseColorViewAdapter, colorViewHolder, n, string, view);
    }
}
