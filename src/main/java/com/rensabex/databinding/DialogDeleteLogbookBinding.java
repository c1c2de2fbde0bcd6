/*
 * Holds the views of the dialog_delete_logbook layout: a LinearLayout root, the btnCancel and
 * btnDelete AppCompatButtons, two Guidelines and a CustomTextView. Inflation and binding share one
 * path, since both inflate overloads pass the new root to bind. bind confirms that all five
 * children exist before constructing the object, and otherwise throws a NullPointerException
 * naming the absent id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogDeleteLogbookBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final Guideline guidelinePerNo;

  @NonNull
  public final CustomTextView tvDeleteNote;

  /**
   * Called only from bind, with views already checked for null.
   */
  private DialogDeleteLogbookBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDelete,
      @NonNull Guideline guidelinePer, @NonNull Guideline guidelinePerNo,
      @NonNull CustomTextView tvDeleteNote) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.guidelinePer = guidelinePer;
    this.guidelinePerNo = guidelinePerNo;
    this.tvDeleteNote = tvDeleteNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLogbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the other overload with a null parent, so the root is neither given container
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLogbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_logbook, parent, false);
    // addView runs on parent without a null check, so attachToParent true must come with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLogbookBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups go btnCancel, btnDelete, guidelinePer, guidelinePerNo, tvDeleteNote. For a layout
    // missing only tvDeleteNote, four lookups succeed and the fifth breaks with id set to
    // R.id.tvDeleteNote.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatButton btnDelete = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.tvDeleteNote;
      CustomTextView tvDeleteNote = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteNote == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if rootView is some other view type.
      return new DialogDeleteLogbookBinding((LinearLayout) rootView, btnCancel, btnDelete,
          guidelinePer, guidelinePerNo, tvDeleteNote);
    }
    // Resolves the failing id to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
