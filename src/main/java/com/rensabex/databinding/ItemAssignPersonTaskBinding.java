/*
 * Binds the item_assign_person_task layout, with a LinearLayout root, to typed final fields: a
 * circular image, a radio button and two CustomTextViews. Both inflate overloads end in bind. bind
 * looks up the four children by id, in the order of the fields, and returns a fully filled
 * binding. When a view is missing, it throws a NullPointerException naming the first missing id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemAssignPersonTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivAssignImage;

  @NonNull
  public final RadioButton rbAssign;

  @NonNull
  public final CustomTextView tvAssignPersonId;

  @NonNull
  public final CustomTextView tvAssignPersonName;

  /**
   * Private, so each instance comes from bind with all four views already checked for null.
   */
  private ItemAssignPersonTaskBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivAssignImage, @NonNull RadioButton rbAssign,
      @NonNull CustomTextView tvAssignPersonId, @NonNull CustomTextView tvAssignPersonName) {
    this.rootView = rootView;
    this.ivAssignImage = ivAssignImage;
    this.rbAssign = rbAssign;
    this.tvAssignPersonId = tvAssignPersonId;
    this.tvAssignPersonName = tvAssignPersonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignPersonTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignPersonTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The branch below does any attaching, so
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_assign_person_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignPersonTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides the reported id. If the image and the radio button are both
    // missing, id is R.id.iv_assign_image at the break, because that check comes first.
    missingId: {
      id = R.id.iv_assign_image;
      // CircularImageView comes from an external library. The layout must declare that class or a
      // subclass under this id, or the cast throws ClassCastException instead of the missing-view
      // error.
      CircularImageView ivAssignImage =
          (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAssignImage == null) {
        break missingId;
      }

      id = R.id.rb_assign;
      RadioButton rbAssign = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAssign == null) {
        break missingId;
      }

      // Both text views share one type and are told apart only by id, so swapping the ids in the
      // layout swaps the fields without any error.
      id = R.id.tv_assign_person_id;
      CustomTextView tvAssignPersonId = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssignPersonId == null) {
        break missingId;
      }

      id = R.id.tv_assign_person_name;
      CustomTextView tvAssignPersonName =
          (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssignPersonName == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new ItemAssignPersonTaskBinding((LinearLayout) rootView, ivAssignImage, rbAssign,
          tvAssignPersonId, tvAssignPersonName);
    }
    // getResourceName turns the integer id into a package:type/entry name; the message ends in,
    // for example, id/rb_assign when the radio button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
