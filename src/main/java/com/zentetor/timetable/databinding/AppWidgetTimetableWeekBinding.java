/*
 * Binds the weekly timetable widget layout, whose FrameLayout root doubles as the timetableParent
 * field, plus two LinearLayout children found by id. bind checks timetable_grid_horizontal and
 * then timetable_root, throwing for the first absent one. The inflate overloads feed
 * R.layout.app_widget_timetable_week into bind.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class AppWidgetTimetableWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout timetableGridHorizontal;

  @NonNull
  public final FrameLayout timetableParent;

  @NonNull
  public final LinearLayout timetableRoot;

  private AppWidgetTimetableWeekBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout timetableGridHorizontal, @NonNull FrameLayout timetableParent,
      @NonNull LinearLayout timetableRoot) {
    this.rootView = rootView;
    this.timetableGridHorizontal = timetableGridHorizontal;
    this.timetableParent = timetableParent;
    this.timetableRoot = timetableRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetTimetableWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetTimetableWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; parent only shapes layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_widget_timetable_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetTimetableWeekBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.timetable_grid_horizontal;
      LinearLayout timetableGridHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (timetableGridHorizontal == null) {
        break missingId;
      }

      // The root itself serves as timetableParent, so it needs no lookup and no null check, and
      // timetableParent is the same object getRoot() returns. A root that is not a FrameLayout
      // throws ClassCastException here, before timetable_root is checked.
      FrameLayout timetableParent = (FrameLayout) rootView;

      id = R.id.timetable_root;
      LinearLayout timetableRoot = ViewBindings.findChildViewById(rootView, id);
      if (timetableRoot == null) {
        break missingId;
      }

      return new AppWidgetTimetableWeekBinding((FrameLayout) rootView, timetableGridHorizontal,
          timetableParent, timetableRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
