/*
 * Wraps the custom_home_tab layout so callers get its frame and four image views as typed fields.
 * The inflate overloads build the tree and pass its LinearLayout root to bind. bind checks five
 * ids in order and throws a NullPointerException naming the first absent one, so no field of a
 * returned binding is null.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class CustomHomeTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStephome;

  @NonNull
  public final ImageView ivCurrentHome;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivHomeNewDot;

  @NonNull
  public final ImageView ivStatusHome;

  private CustomHomeTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStephome, @NonNull ImageView ivCurrentHome,
      @NonNull ImageView ivHome, @NonNull ImageView ivHomeNewDot,
      @NonNull ImageView ivStatusHome) {
    this.rootView = rootView;
    this.flStephome = flStephome;
    this.ivCurrentHome = ivCurrentHome;
    this.ivHome = ivHome;
    this.ivHomeNewDot = ivHomeNewDot;
    this.ivStatusHome = ivStatusHome;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added to it afterwards
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static CustomHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is flStephome, iv_current_home, ivHome, iv_home_new_dot, iv_status_home. If
   * ivHome is missing, id equals R.id.ivHome when the block is left, and the last two are never
   * searched.
   */
  @NonNull
  public static CustomHomeTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flStephome;
      FrameLayout flStephome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStephome == null) {
        break missingId;
      }

      id = R.id.iv_current_home;
      ImageView ivCurrentHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentHome == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_home_new_dot;
      ImageView ivHomeNewDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNewDot == null) {
        break missingId;
      }

      id = R.id.iv_status_home;
      ImageView ivStatusHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusHome == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new CustomHomeTabBinding((LinearLayout) rootView, flStephome, ivCurrentHome, ivHome,
          ivHomeNewDot, ivStatusHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
