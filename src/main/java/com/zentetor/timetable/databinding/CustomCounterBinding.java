/*
 * Wraps the custom_counter layout, whose root is a RelativeLayout, in a binding that exposes only
 * that root. There are no child ids to resolve, so bind just checks the argument and casts it.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentetor.timetable.R;

public final class CustomCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomCounterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCounterBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here dereferences rootView, and casting null does not
    // throw. This check stops a binding holding null from being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomCounterBinding((RelativeLayout) rootView);
  }
}
