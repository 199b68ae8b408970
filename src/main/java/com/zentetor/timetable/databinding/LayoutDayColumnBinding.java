/*
 * Gives typed access to the layout_day_column layout, whose whole tree is one LinearLayout root
 * with no looked-up children. inflate produces the view and bind wraps it after a null check and a
 * cast.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentetor.timetable.R;

public final class LayoutDayColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDayColumnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; attaching happens in the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_day_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayColumnBinding bind(@NonNull View rootView) {
    // A null cast would go through silently, so null is rejected here with a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutDayColumnBinding((LinearLayout) rootView);
  }
}
