/*
 * Binds a dialog layout with a CardView root to typed references for its switch and three text
 * views. A caller either inflates the layout through inflate, which hands the new tree to bind, or
 * passes an already inflated tree straight to bind. bind looks up every id before it calls the
 * private constructor, so a returned instance never holds a null view.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class IcNextContinueItemDialogLayoutBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as CardView because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SwitchMaterial idSwitch;

  @NonNull
  public final AppCompatTextView tvCancelButton;

  @NonNull
  public final AppCompatTextView tvContinueButton;

  @NonNull
  public final AppCompatTextView tvSwitchText;

  private IcNextContinueItemDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull SwitchMaterial idSwitch, @NonNull AppCompatTextView tvCancelButton,
      @NonNull AppCompatTextView tvContinueButton, @NonNull AppCompatTextView tvSwitchText) {
    this.rootView = rootView;
    this.idSwitch = idSwitch;
    this.tvCancelButton = tvCancelButton;
    this.tvContinueButton = tvContinueButton;
    this.tvSwitchText = tvSwitchText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static IcNextContinueItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot set to false, so the parent only supplies layout
   * params, and it is attached by hand afterwards when asked. parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static IcNextContinueItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic_next_continue_item_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcNextContinueItemDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, if idSwitch is
    // found but tvCancelButton is not, id still holds R.id.tvCancelButton at the break and the
    // last two views are never searched.
    missingId: {
      id = R.id.idSwitch;
      SwitchMaterial idSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idSwitch == null) {
        break missingId;
      }

      id = R.id.tvCancelButton;
      AppCompatTextView tvCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButton == null) {
        break missingId;
      }

      id = R.id.tvContinueButton;
      AppCompatTextView tvContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueButton == null) {
        break missingId;
      }

      id = R.id.tvSwitchText;
      AppCompatTextView tvSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchText == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the supplied root is not a CardView.
      return new IcNextContinueItemDialogLayoutBinding((CardView) rootView, idSwitch,
          tvCancelButton, tvContinueButton, tvSwitchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
