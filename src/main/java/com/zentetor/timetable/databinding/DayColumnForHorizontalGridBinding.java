/*
 * Gives typed access to the day_column_for_horizontal_grid layout, whose LinearLayout root doubles
 * as the day column and must contain a header TextView. Both inflate overloads end in bind, which
 * casts the root and makes the single child lookup.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class DayColumnForHorizontalGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout dayColumnRoot;

  @NonNull
  public final TextView tvHeader;

  private DayColumnForHorizontalGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayColumnRoot, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.dayColumnRoot = dayColumnRoot;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayColumnForHorizontalGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayColumnForHorizontalGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; the explicit addView below attaches the view, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.day_column_for_horizontal_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayColumnForHorizontalGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The root is taken as the column without any search, so a root that is not a LinearLayout
      // throws ClassCastException here, before the header is checked.
      LinearLayout dayColumnRoot = (LinearLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DayColumnForHorizontalGridBinding((LinearLayout) rootView, dayColumnRoot,
          tvHeader);
    }
    // tv_header is the only lookup that can break, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
