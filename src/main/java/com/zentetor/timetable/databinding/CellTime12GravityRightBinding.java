/*
 * Wraps the cell_time_12_gravity_right layout, whose root is one TextView, so tvCell and getRoot
 * hand back the same view. Both inflate overloads finish in bind.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentetor.timetable.R;

public final class CellTime12GravityRightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCell;

  private CellTime12GravityRightBinding(@NonNull TextView rootView, @NonNull TextView tvCell) {
    this.rootView = rootView;
    this.tvCell = tvCell;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTime12GravityRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTime12GravityRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params; the manual add below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_time_12_gravity_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTime12GravityRightBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is caught here and named in the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvCell = (TextView) rootView;

    return new CellTime12GravityRightBinding((TextView) rootView, tvCell);
  }
}
