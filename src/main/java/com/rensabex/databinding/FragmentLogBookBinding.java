/*
 * Binds the fragment_log_book layout to typed fields. inflate builds the view tree from the
 * resource and hands its root to bind, which looks up the required children by id and passes them,
 * with the root, to the private constructor. The root is a ConstraintLayout and is stored twice:
 * as rootView for getRoot() and as the public field flMain.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLogBookBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout clLogbook;

    public final ImageView fabAddLog;

    public final ConstraintLayout flMain;

    public final ImageView ivNoLogbookData;

    public final RecyclerView rvLogBookList;

    public final AppCompatTextView tvNoLogbookData;

    private FragmentLogBookBinding(ConstraintLayout rootView, LinearLayout clLogbook, ImageView fabAddLog, ConstraintLayout flMain, ImageView ivNoLogbookData, RecyclerView rvLogBookList, AppCompatTextView tvNoLogbookData) {
        this.rootView = rootView;
        this.clLogbook = clLogbook;
        this.fabAddLog = fabAddLog;
        this.flMain = flMain;
        this.ivNoLogbookData = ivNoLogbookData;
        this.rvLogBookList = rvLogBookList;
        this.tvNoLogbookData = tvNoLogbookData;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
    public static FragmentLogBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * attachToParent true needs a non-null parent, because addView is called on it after
     * inflation.
     */
    public static FragmentLogBookBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_log_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static FragmentLogBookBinding bind(View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.clLogbook;
            LinearLayout clLogbook = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLogbook == null) {
                break missingId;
            }

            id = R.id.fabAddLog;
            ImageView fabAddLog = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fabAddLog == null) {
                break missingId;
            }

            // flMain is the root itself, not a looked-up child, so it can never be missing, and
            // flMain and getRoot() return the same object. This cast runs before the last three
            // lookups, so a root of the wrong class throws ClassCastException before those
            // children are checked.
            ConstraintLayout flMain = (ConstraintLayout) rootView;

            id = R.id.ivNoLogbookData;
            ImageView ivNoLogbookData = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNoLogbookData == null) {
                break missingId;
            }

            id = R.id.rvLogBookList;
            RecyclerView rvLogBookList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLogBookList == null) {
                break missingId;
            }

            id = R.id.tvNoLogbookData;
            AppCompatTextView tvNoLogbookData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoLogbookData == null) {
                break missingId;
            }

            return new FragmentLogBookBinding((ConstraintLayout) rootView, clLogbook, fabAddLog,
                    flMain, ivNoLogbookData, rvLogBookList, tvNoLogbookData);
        }
        // id still holds the id whose lookup returned null, and getResourceName turns it into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
