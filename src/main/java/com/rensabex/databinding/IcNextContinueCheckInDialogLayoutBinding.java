/*
 * Wraps the ic_next_continue_check_in_dialog_layout resource, whose root is a CardView rather than
 * a LinearLayout. It holds a SwitchMaterial toggle, a label for it, and cancel and continue text
 * views. inflate creates the tree and bind resolves all four children by ID. The binding exists
 * only when all four are present, so callers can attach listeners through the public fields
 * without null checks.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcNextContinueCheckInDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as SwitchMaterial. The view with this ID must be that class or a subclass, or the cast
   * in bind throws.
   */
  @NonNull
  public final SwitchMaterial idSwitch;

  @NonNull
  public final AppCompatTextView tvCancelButton;

  @NonNull
  public final AppCompatTextView tvContinueButton;

  @NonNull
  public final AppCompatTextView tvSwitchText;

  private IcNextContinueCheckInDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull SwitchMaterial idSwitch, @NonNull AppCompatTextView tvCancelButton,
      @NonNull AppCompatTextView tvContinueButton, @NonNull AppCompatTextView tvSwitchText) {
    this.rootView = rootView;
    this.idSwitch = idSwitch;
    this.tvCancelButton = tvCancelButton;
    this.tvContinueButton = tvContinueButton;
    this.tvSwitchText = tvSwitchText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IcNextContinueCheckInDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot, for example
    // as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcNextContinueCheckInDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ic_next_continue_check_in_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcNextContinueCheckInDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is idSwitch, tvCancelButton, tvContinueButton, tvSwitchText. For example,
    // if only tvContinueButton and tvSwitchText are missing, the break occurs at tvContinueButton
    // and that ID is reported.
    missingId: {
      id = R.id.idSwitch;
      SwitchMaterial idSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = R.id.tvCancelButton;
      AppCompatTextView tvCancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      id = R.id.tvContinueButton;
      AppCompatTextView tvContinueButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueButton == null) {
        break missingId;
      }

      id = R.id.tvSwitchText;
      AppCompatTextView tvSwitchText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchText == null) {
        break missingId;
      }

      // The root must be a CardView to match getRoot's return type. Any other root type throws
      // ClassCastException here.
      return new IcNextContinueCheckInDialogLayoutBinding((CardView) rootView, idSwitch,
          tvCancelButton, tvContinueButton, tvSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
