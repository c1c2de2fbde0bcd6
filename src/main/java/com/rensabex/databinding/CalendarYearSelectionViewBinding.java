/*
 * Binds the year selection layout, a LinearLayout root with next and previous arrow ImageViews and
 * a TextSwitcher. bind finds arrow_next, arrow_prev and text_switcher in that order and throws a
 * NullPointerException with the resource name of the first one missing. inflate creates the
 * layout, optionally attaches it to parent, and binds it.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class CalendarYearSelectionViewBinding {
  private final LinearLayout rootView;

  public final ImageView arrowNext;

  public final ImageView arrowPrev;

  public final TextSwitcher textSwitcher;

  private CalendarYearSelectionViewBinding(LinearLayout rootView, ImageView arrowNext,
      ImageView arrowPrev, TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.arrowPrev = arrowPrev;
    this.textSwitcher = textSwitcher;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CalendarYearSelectionViewBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are absent. For example, if
      // both arrows are missing, only arrow_next is reported.
      id = R.id.arrow_next;
      ImageView arrowNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.arrow_prev;
      ImageView arrowPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowPrev == null) {
        break missingId;
      }

      id = R.id.text_switcher;
      TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      return new CalendarYearSelectionViewBinding((LinearLayout) rootView, arrowNext, arrowPrev,
          textSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CalendarYearSelectionViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarYearSelectionViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView below rather than by inflate, so the view is bound the
    // same way whether or not it is attached. Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_year_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
