/*
 * Gives typed access to the nine child views of the dialog_cancel_upcoming_edit_leave layout under
 * its LinearLayout root. They are two AppCompatButtons, an EditText, two Guidelines, a
 * LinearLayout, a SwitchCompat, a RelativeLayout and a CustomTextView. The inflate overloads
 * create the view tree and delegate to bind, the only path that constructs the class. bind checks
 * the children in a fixed order and throws a NullPointerException naming the first missing id.
 * Fields are final and set once, so a binding keeps pointing at the same views for its lifetime.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogCancelUpcomingEditLeaveBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final EditText etReasons;

  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final Guideline guidelinePerNo;

  /**
   * A LinearLayout child of the root, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final SwitchCompat scAgree;

  @NonNull
  public final RelativeLayout tilReason;

  @NonNull
  public final CustomTextView tvDeleteNote;

  /**
   * Receives the views bind has already found; no null checks happen here.
   */
  private DialogCancelUpcomingEditLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnProceed,
      @NonNull EditText etReasons, @NonNull Guideline guidelinePer,
      @NonNull Guideline guidelinePerNo, @NonNull LinearLayout llAgree,
      @NonNull SwitchCompat scAgree, @NonNull RelativeLayout tilReason,
      @NonNull CustomTextView tvDeleteNote) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProceed = btnProceed;
    this.etReasons = etReasons;
    this.guidelinePer = guidelinePer;
    this.guidelinePerNo = guidelinePerNo;
    this.llAgree = llAgree;
    this.scAgree = scAgree;
    this.tilReason = tilReason;
    this.tvDeleteNote = tvDeleteNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelUpcomingEditLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelUpcomingEditLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params for
    // parent without adding it. The addView below does the adding when asked, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.dialog_cancel_upcoming_edit_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelUpcomingEditLeaveBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each of the nine lookups assigns id first, so breaking out leaves id at the failing view.
    // For example, if etReasons is absent, btnBack and btnProceed are found, the third lookup
    // returns null, and the message names etReasons.
    missingId: {
      id = R.id.btnBack;
      AppCompatButton btnBack = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etReasons;
      EditText etReasons = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReasons == null) {
        break missingId;
      }

      id = R.id.guidelinePer;
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.guidelinePerNo;
      Guideline guidelinePerNo = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePerNo == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayout llAgree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.scAgree;
      // If the id exists but belongs to a view of another class, the cast throws
      // ClassCastException instead of yielding null.
      SwitchCompat scAgree = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scAgree == null) {
        break missingId;
      }

      id = R.id.tilReason;
      RelativeLayout tilReason = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilReason == null) {
        break missingId;
      }

      id = R.id.tvDeleteNote;
      CustomTextView tvDeleteNote = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNote == null) {
        break missingId;
      }

      // All nine views were found at this point. The root itself must be a LinearLayout for this
      // cast to succeed.
      return new DialogCancelUpcomingEditLeaveBinding((LinearLayout) rootView, btnBack, btnProceed,
          etReasons, guidelinePer, guidelinePerNo, llAgree, scAgree, tilReason, tvDeleteNote);
    }
    // The message uses the resource name rather than the numeric id, so it shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
