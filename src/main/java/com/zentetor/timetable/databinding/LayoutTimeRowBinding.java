/*
 * Gives typed access to the layout_time_row layout, a single LinearLayout root with no looked-up
 * children. inflate produces the view and bind wraps it after a null check and a cast.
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

public final class LayoutTimeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTimeRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching is the explicit step below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_time_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeRowBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so a null root is rejected here rather than yielding a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new LayoutTimeRowBinding((LinearLayout) rootView);
  }
}
