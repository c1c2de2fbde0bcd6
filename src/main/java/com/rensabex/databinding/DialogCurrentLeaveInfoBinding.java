/*
 * Maps the dialog_current_leave_info layout onto fifteen public final fields under a
 * ConstraintLayout root: five content CustomTextViews, four Guidelines and six header
 * CustomTextViews. Callers inflate it with either inflate overload, or wrap an existing view with
 * bind, and both routes share bind's checks. bind looks up content1 to content5, then the four
 * guidelines, then header1 to header6. If any lookup returns null, no binding is built and a
 * NullPointerException reports that view's resource name. A layout edit that drops one of these
 * ids therefore surfaces when binding rather than when the field is first used.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogCurrentLeaveInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView content1;

  @NonNull
  public final CustomTextView content2;

  @NonNull
  public final CustomTextView content3;

  @NonNull
  public final CustomTextView content4;

  @NonNull
  public final CustomTextView content5;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * There are six header fields but only five content fields; nothing in this class pairs them up.
   */
  @NonNull
  public final CustomTextView header1;

  @NonNull
  public final CustomTextView header2;

  @NonNull
  public final CustomTextView header3;

  @NonNull
  public final CustomTextView header4;

  @NonNull
  public final CustomTextView header5;

  @NonNull
  public final CustomTextView header6;

  /**
   * Parameter order matches the field order and the lookup order in bind. Swapping two of the many
   * same-typed CustomTextView arguments would still compile but bind the wrong views.
   */
  private DialogCurrentLeaveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView content1, @NonNull CustomTextView content2,
      @NonNull CustomTextView content3, @NonNull CustomTextView content4,
      @NonNull CustomTextView content5, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull CustomTextView header1,
      @NonNull CustomTextView header2, @NonNull CustomTextView header3,
      @NonNull CustomTextView header4, @NonNull CustomTextView header5,
      @NonNull CustomTextView header6) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.header6 = header6;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the top of the tree that all the fields live
   * under.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrentLeaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrentLeaveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; parent only supplies layout params. The addView
    // below attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_current_leave_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrentLeaveInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Fifteen lookups run in sequence, each recording its id before searching, and a break leaves
    // id at the failure. If header3 is missing, the first eleven views are found and the twelfth
    // lookup breaks. The error names header3 even when header4 to header6 are also absent.
    missingId: {
      id = R.id.content1;
      CustomTextView content1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      CustomTextView content2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      CustomTextView content3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      CustomTextView content4 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content5;
      CustomTextView content5 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.header1;
      CustomTextView header1 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      CustomTextView header2 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      CustomTextView header3 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      CustomTextView header4 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.header5;
      CustomTextView header5 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.header6;
      CustomTextView header6 = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (header6 == null) {
        break missingId;
      }

      // Only reached when all fifteen views exist. The root cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogCurrentLeaveInfoBinding((ConstraintLayout) rootView, content1, content2,
          content3, content4, content5, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          header1, header2, header3, header4, header5, header6);
    }
    // id here is always the one whose lookup returned null, since each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
