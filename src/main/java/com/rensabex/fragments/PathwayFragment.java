/*
 * Fragment whose view is only the inflated fragment_pathway layout.
 */
package com.rensabex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rensabex.R;

public class PathwayFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container.
        View v = inflater.inflate(R.layout.fragment_pathway, container,false);

        return v;

    }
}
