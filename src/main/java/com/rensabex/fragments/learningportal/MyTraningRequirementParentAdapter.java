/*
 * Shows a two-level list in which each group row holds its title and a nested list of its
 * TrainingRequirements, drawn by its own MyTraningRequirementAdapterNew. Tapping a group title
 * flips the expand flag on the model object and rebinds all rows, and onBindData then shows or
 * hides the nested list. The search text in searchText is applied to each nested adapter's filter
 * whenever its row is bound. A tap on a child is forwarded to this adapter's listener together
 * with the enclosing group.
 */
package com.rensabex.fragments.learningportal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew;
import com.rensabex.customview.recyclerview.FilterRecyclerView;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.model.learningportal.MyTrainingRequirementParent;
import com.rensabex.model.learningportal.TrainingRequirements;

import java.util.ArrayList;

public class MyTraningRequirementParentAdapter extends FilterableAdapter<MyTrainingRequirementParent, BaseRecyclerListenerNew<MyTrainingRequirementParent>> {

    private final Context context;
    private final BaseRecyclerListenerNew<MyTrainingRequirementParent> listener;
    /**
     * setSearchString only stores this value. Nested lists are filtered with it the next time
     * their group rows are bound.
     */
    public String searchText  = "";
    private static final String TAG = MyTraningRequirementParentAdapter.class.getSimpleName();
    /**
     * Read only in the ItemViewHolder constructor, so a value set through setItemType reaches only
     * the nested adapters of holders created after the change.
     */
    private int ITEM_TYPE = 1;

    public MyTraningRequirementParentAdapter(BaseRecyclerListenerNew<MyTrainingRequirementParent> listener,
                                             Context context, int type){
        super(listener);
        this.context = context;
        this.listener = listener;
        ITEM_TYPE = type;
    }

    /**
     * Lists the group title followed by every child title; a group with two requirements gives
     * three strings. getRequirements() must not be null here, or the loop throws.
     */
    @Override
    public ArrayList<String> compareFieldValue(MyTrainingRequirementParent notesObject, ArrayList<String> mailFieldType) {

        ArrayList<String> searchFieldValue = new ArrayList<>();
        searchFieldValue.add(notesObject.getTitle());
        for (int i = 0; i < notesObject.getRequirements().size(); i++) {
            searchFieldValue.add(notesObject.getRequirements().get(i).getTitle());
        }
        return searchFieldValue;
    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, final MyTrainingRequirementParent parent) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.titleText.setText(parent.getTitle());
        // The nested adapter is cleared before refilling because the holder may last have shown a
        // different group.
        itemHolder.requirementsAdapter.removeAllItems();
        itemHolder.requirementsAdapter.addItems(parent.getRequirements());
        // Visibility and icon come from the model's flag rather than from the holder, so the
        // expanded state survives scrolling and holder reuse.
        if (parent.isExpand()) {
            itemHolder.requirementsList.setVisibility(View.VISIBLE);
            itemHolder.dropdownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dropdown));
        } else {
            itemHolder.requirementsList.setVisibility(View.GONE);
            itemHolder.dropdownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_right));
        }
        // The filter runs after the items are added, so it acts on this group's children and not
        // on those of a previously bound group.
        itemHolder.requirementsAdapter.getFilter().filter(searchText);
        itemHolder.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so parent is always the item this holder
                // currently shows. The icon changes at once, and notifyDataSetChanged makes
                // onBindData apply the matching list visibility.
                if (parent.isExpand()) {
                    parent.setExpand(false);
                    itemHolder.dropdownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_right));
                } else {
                    parent.setExpand(true);
                    itemHolder.dropdownIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dropdown));
                }
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_training_requirement_parent_raw, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * position indexes the list returned by getAllFilterItems, and the notify call animates
     * removing just that row.
     */
    public void removeItem(int position) {
        getAllFilterItems().remove(position);
        notifyItemRemoved(position);
    }

    public void setItemType(int type) {
        ITEM_TYPE = type;
        notifyDataSetChanged();
    }


    /**
     * Each holder builds its nested adapter and vertical LinearLayoutManager once. Later binds
     * only swap the items and filter, so nothing is created again on scroll.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        protected CustomTextView titleText;
        protected ImageView dropdownIcon;
        protected FilterRecyclerView requirementsList;
        protected MyTraningRequirementAdapterNew requirementsAdapter;
        protected LinearLayout titleLayout;


        public ItemViewHolder(View view) {
            super(view);

            titleLayout = view.findViewById(R.id.ll_title);
            titleText = view.findViewById(R.id.tv_title);
            dropdownIcon = view.findViewById(R.id.iv_dropdown);
            requirementsList = view.findViewById(R.id.recyclerView);

            // The first two callbacks do nothing, so the only event forwarded from the nested list
            // is the three-argument item click.
            requirementsAdapter = new MyTraningRequirementAdapterNew(new BaseRecyclerListenerNew<TrainingRequirements>() {
                @Override
                public void onRecyclerItemClick(int viewId, TrainingRequirements requirement) {

                }

                @Override
                public void showEmptyDataView(int position) {

                }

                // position is the child's index inside the nested list, while the group is looked
                // up through the outer holder's adapter position at the time of the tap.
                @Override
                public void onRecyclerItemClick(View v, int position, TrainingRequirements requirement) {
                    // A child click is reported with the parent item this holder is bound to
                    listener.onRecyclerItemClick(v, position, getAllFilterItems().get(getAdapterPosition()));

                }
            },context,ITEM_TYPE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            requirementsList.setLayoutManager(linearLayoutManager);
            requirementsList.setAdapter(requirementsAdapter);
        }


    }

    public void setSearchString(String searchString)
    {
        searchText = searchString;
    }
}
