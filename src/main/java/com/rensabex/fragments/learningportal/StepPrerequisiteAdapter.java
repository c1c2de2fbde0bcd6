/*
 * Lists a step's prerequisites, one row each, with the prerequisite step's order number and name
 * and a tick or cross for completion. On every bind, the order number is fetched through the app
 * database's allCoursesDao by node id and child step id. Search matches only the child step name.
 * The backing list comes from the superclass, and removeItem changes it through getAllFilterItems.
 */
package com.rensabex.fragments.learningportal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.SignifyApp;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListener;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.model.learningportal.StepPrerequisite;

import java.util.ArrayList;

public class StepPrerequisiteAdapter extends FilterableAdapter<StepPrerequisite, BaseRecyclerListener<StepPrerequisite>> {

    private final Context context;
    private static final String TAG = DownloadedCoursesAdapter.class.getSimpleName();


    public StepPrerequisiteAdapter(BaseRecyclerListener<StepPrerequisite> onRecyclerItemClickListener, Context context) {
        super(onRecyclerItemClickListener);
        this.context = context;


    }

    /**
     * Returns a one-element list holding the child step name, so prerequisites are searchable by
     * that name alone; mailFieldType is not read.
     */
    @Override
    public ArrayList<String> compareFieldValue(StepPrerequisite downloadedCourses, ArrayList<String> mailFieldType) {

        ArrayList<String> searchFieldValue = new ArrayList<>();

        searchFieldValue.add(downloadedCourses.getChildStepName());
        return searchFieldValue;
    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stepprequisite, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, final StepPrerequisite stepPrerequisite) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The query runs on every bind, on the thread that binds rows. An order number "3" with
        // name "Safety" displays as "3.Safety".
        String orderNumber = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepOrderNumber(stepPrerequisite.getNodeId(),stepPrerequisite.getChildStepId());
        if (orderNumber != null) {
            // When no order number is found, the text starts with the dot, so "Safety" displays as
            // ".Safety".
            itemHolder.tv_step.setText(orderNumber + "." + stepPrerequisite.getChildStepName());
        } else {
            itemHolder.tv_step.setText("." + stepPrerequisite.getChildStepName());
        }

        boolean isCompleted = stepPrerequisite.getIsCompleted();
        // The icon is set on both outcomes, so a recycled row never keeps the previous item's tick
        // or cross.
        itemHolder.iv_status.setImageResource(isCompleted?R.drawable.tick:R.drawable.cross);
    }

    /**
     * position indexes the list returned by getAllFilterItems, and notifyItemRemoved animates only
     * that row.
     */
    public void removeItem(int position) {
        getAllFilterItems().remove(position);
        notifyItemRemoved(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView tv_step;
        private final ImageView iv_status;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_step = itemView.findViewById(R.id.tv_step);
            iv_status = itemView.findViewById(R.id.iv_status);

        }
    }

}
