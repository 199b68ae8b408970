/*
 * Holds typed references to the app_widget_week layout, a FrameLayout root containing two
 * LinearLayouts found by ID. The inflate overloads inflate the layout and pass its root to bind.
 * bind returns a binding only once both children are found and otherwise throws with the missing
 * resource's name. The root is also exposed as timetableParent.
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

public final class AppWidgetWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout timetableGridHorizontal;

  /**
   * Not looked up by ID; bind assigns the FrameLayout root itself, so this field equals getRoot().
   */
  @NonNull
  public final FrameLayout timetableParent;

  /**
   * A child LinearLayout found by R.id.timetable_root; despite the name, it is not the binding's
   * root view.
   */
  @NonNull
  public final LinearLayout timetableRoot;

  private AppWidgetWeekBinding(@NonNull FrameLayout rootView,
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
  public static AppWidgetWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the week layout's own FrameLayout root rather than the parent,
    // which bind requires; the parent, if given, only shapes the layout params before addView.
    View root = inflater.inflate(R.layout.app_widget_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetWeekBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.timetable_grid_horizontal;
      LinearLayout timetableGridHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (timetableGridHorizontal == null) {
        break missingId;
      }

      // The cast precedes the timetable_root lookup, so a root of another type throws
      // ClassCastException before that ID is checked.
      FrameLayout timetableParent = (FrameLayout) rootView;

      id = R.id.timetable_root;
      LinearLayout timetableRoot = ViewBindings.findChildViewById(rootView, id);
      if (timetableRoot == null) {
        break missingId;
      }

      return new AppWidgetWeekBinding((FrameLayout) rootView, timetableGridHorizontal,
          timetableParent, timetableRoot);
    }
    // id holds the failed lookup's ID, so the message names either timetable_grid_horizontal or
    // timetable_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
