/*
 * Binds an md_listitem_singlechoice row: a LinearLayout root holding a radio button and a title
 * text view. inflate creates the tree and calls bind. bind looks up md_control and then md_title,
 * and builds the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class MdListitemSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton mdControl;

  @NonNull
  public final AppCompatTextView mdTitle;

  private MdListitemSinglechoiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton mdControl, @NonNull AppCompatTextView mdTitle) {
    this.rootView = rootView;
    this.mdControl = mdControl;
    this.mdTitle = mdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdListitemSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdListitemSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so the returned root is the row's own LinearLayout; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.md_listitem_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdListitemSinglechoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // md_control is checked first, so when both views are missing the error names md_control
      // only.
      id = R.id.md_control;
      AppCompatRadioButton mdControl = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (mdControl == null) {
        break missingId;
      }

      id = R.id.md_title;
      AppCompatTextView mdTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mdTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout gives ClassCastException
      // rather than the missing-id message.
      return new MdListitemSinglechoiceBinding((LinearLayout) rootView, mdControl, mdTitle);
    }
    // id holds the view whose lookup returned null, converted here to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
