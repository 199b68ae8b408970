/*
 * Wraps the custom_timepicker layout, whose root view is itself a TimePicker. The binding exposes
 * it twice, through getRoot() and through the timePicker field, and both point at the same object.
 * bind only checks for null and casts, since there are no children to look up.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentetor.timetable.R;

public final class CustomTimepickerBinding implements ViewBinding {
  @NonNull
  private final TimePicker rootView;

  @NonNull
  public final TimePicker timePicker;

  private CustomTimepickerBinding(@NonNull TimePicker rootView, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public TimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimepickerBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a binding with null fields could be built.
    // A root that is not a TimePicker throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TimePicker timePicker = (TimePicker) rootView;

    return new CustomTimepickerBinding((TimePicker) rootView, timePicker);
  }
}
