/*
 * Binds the item_notification_layout row, a RelativeLayout root holding an ImageView and a
 * TextView, into typed references. inflate feeds into bind, which finds the two children by ID and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ItemNotificationLayoutBinding {
  private final RelativeLayout rootView;

  public final ImageView ivCalendar;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * searching for it.
   */
  public final RelativeLayout rlNotifiyItem;

  public final TextView tvNotificationMsg;

  private ItemNotificationLayoutBinding(RelativeLayout rootView,
      ImageView ivCalendar, RelativeLayout rlNotifiyItem,
      TextView tvNotificationMsg) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.rlNotifiyItem = rlNotifiyItem;
    this.tvNotificationMsg = tvNotificationMsg;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemNotificationLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens below via addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationLayoutBinding bind(View rootView) {
    // Look up each required child; stop at the first missing one and report its ID.
    int id;
    missingId: {
      id = R.id.iv_calendar;
      ImageView ivCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // Taken from the root instead of a child lookup, so this step has no null check and can
      // never be the ID reported as missing. The cast throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout rlNotifiyItem = (RelativeLayout) rootView;

      id = R.id.tv_notification_msg;
      TextView tvNotificationMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMsg == null) {
        break missingId;
      }

      return new ItemNotificationLayoutBinding((RelativeLayout) rootView, ivCalendar,
          rlNotifiyItem, tvNotificationMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
