/*
 * Inflates or wraps the cell_time_9 layout and exposes its root LinearLayout and two TextViews
 * through final fields. The inflate overloads pass the view to bind, which finds the children by
 * id and throws at the first one missing. This guarantees a returned binding has every field set.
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

public final class CellTime9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvCell;

  @NonNull
  public final TextView tvCellCustom;

  @NonNull
  public final TextView tvCellSubject;

  private CellTime9Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout tvCell,
      @NonNull TextView tvCellCustom, @NonNull TextView tvCellSubject) {
    this.rootView = rootView;
    this.tvCell = tvCell;
    this.tvCellCustom = tvCellCustom;
    this.tvCellSubject = tvCellSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTime9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTime9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The view is attached by
    // hand below, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.cell_time_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTime9Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is returned both as tvCell and from getRoot(). A root that is not a LinearLayout
      // throws ClassCastException at this cast, before any lookup.
      LinearLayout tvCell = (LinearLayout) rootView;

      id = R.id.tv_cell_custom;
      TextView tvCellCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCellCustom == null) {
        break missingId;
      }

      id = R.id.tv_cell_subject;
      TextView tvCellSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvCellSubject == null) {
        break missingId;
      }

      return new CellTime9Binding((LinearLayout) rootView, tvCell, tvCellCustom, tvCellSubject);
    }
    // tv_cell_custom is checked first, so it is the one named when both children are absent.
    // getResourceName gives the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
