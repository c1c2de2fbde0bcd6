package com.rensabex.customview.recyclerview;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A RecyclerView adapter whose rows can be filtered by text. Subclasses create holders
 * (onBindViewHolder(ViewGroup, int), or onCreateViewHolder directly), bind one item
 * (onBindData) and name the texts of an item that a query is matched against (compareFieldValue).
 * getAllFilterItems() is the list shown: all items, or those matching the last query.
 */
public abstract class FilterableAdapter<T, L> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    private final L listener;
    private final List<T> allItems = new ArrayList<>();
    /**
     * allFilterItems is what is shown; allItems is what a query filters. Every change must be
     * applied to both, or the next query would drop or bring back rows.
     */
    private final List<T> allFilterItems = new ArrayList<>();

    public FilterableAdapter(L listener) {
        this.listener = listener;
    }

    /** The texts of [item] that a query may match; [list] is a fresh list the method may fill. */
    public abstract ArrayList<String> compareFieldValue(T item, ArrayList<String> list);

    public abstract void onBindData(RecyclerView.ViewHolder holder, T item);

    /** Creates the holder of a row of [viewType]. */
    public abstract RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType);

    public L getListener() {
        return listener;
    }

    public List<T> getAllFilterItems() {
        return allFilterItems;
    }

    public List<T> getAllItems() {
        return allItems;
    }

    /** Appends one row, such as the null that stands for a page still loading. */
    public void addItem(T item) {
        allItems.add(item);
        allFilterItems.add(item);
        // The new row is at the end of the shown list.
        notifyItemInserted(allFilterItems.size() - 1);
    }

    public void removeLastItem() {
        // This removes the last entry of each list. That is the same item only while no query has
        // narrowed the shown list since it was added.
        if (allFilterItems.isEmpty()) return;
        allItems.remove(allItems.size() - 1);
        allFilterItems.remove(allFilterItems.size() - 1);
        // After the removal, the size equals the index the row had.
        notifyItemRemoved(allFilterItems.size());
    }

    public void addItems(List<T> items) {
        // A null list is ignored.
        if (items == null) return;
        allItems.addAll(items);
        allFilterItems.addAll(items);
        notifyDataSetChanged();
    }

    public void removeAllItems() {
        allItems.clear();
        allFilterItems.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holder creation is delegated to the abstract overload with the same name.
        return onBindViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindData(holder, allFilterItems.get(position));
    }

    @Override
    public int getItemCount() {
        return allFilterItems.size();
    }

    /** Keeps the items with a text containing the query, ignoring case; an empty query keeps all. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query counts as empty. Lowercasing with Locale.ROOT keeps matching the
                // same on every device locale.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<T> matches = new ArrayList<>();
                // A query always runs over allItems, so widening a query brings rows back.
                for (T item : allItems) {
                    if (query.isEmpty()) {
                        matches.add(item);
                        continue;
                    }
                    // Null texts are skipped. The break keeps an item from being added twice when
                    // several of its texts match.
                    for (String text : compareFieldValue(item, new ArrayList<>())) {
                        if (text != null && text.toLowerCase(Locale.ROOT).contains(query)) {
                            matches.add(item);
                            break;
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs on a worker thread; this runs on the main thread, so the
                // shown list only changes here.
                allFilterItems.clear();
                allFilterItems.addAll((List<T>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
