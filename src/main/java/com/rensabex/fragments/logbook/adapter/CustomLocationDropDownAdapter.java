/*
 * Feeds logbook locations to a spinner-style view, drawing the closed selection and each drop-down
 * row with the same layout and text. getView and getDropDownView both call createItemView, which
 * reuses a recycled view when given one and otherwise inflates the custom item layout, then shows
 * the location's description.
 */
package com.rensabex.fragments.logbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.rensabex.R;
import com.rensabex.model.Logbook.Response.LogBookLocationResponse;

import java.util.ArrayList;

public final class CustomLocationDropDownAdapter extends ArrayAdapter<LogBookLocationResponse> {

    public final View createItemView(int position, View convertView, ViewGroup parent) {

        LogBookLocationResponse locationResponse = this.getItem(position);

        // Reuses convertView when available, so inflation only happens for views that have not
        // been created yet.
        View view = convertView != null ? convertView : LayoutInflater.from(
                getContext()).inflate(R.layout.custom_spinner_item, parent, false);

        // With a null item the view is returned unchanged, so a recycled view keeps its previous
        // text.
        if (locationResponse != null) {
            AppCompatTextView tvlogLocationName = view.findViewById(R.id.tvlogLocationName);
            tvlogLocationName.setText(locationResponse.getDescription());
        }

        return view;
    }

    public CustomLocationDropDownAdapter(Context ctx, ArrayList<LogBookLocationResponse> response) {
        // Resource id 0 is passed because rows are inflated by createItemView instead of by the
        // base adapter.
        super(ctx, 0, response);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.createItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.createItemView(position, convertView, parent);
    }
}
