/*
 * Holds typed references to the cell_time_104 layout: a LinearLayout root, also stored as tvCell,
 * and two TextViews found by ID. Both inflate overloads inflate the layout and hand its root to
 * bind. bind casts the root, looks up tv_cell_custom and then tv_cell_subject, and returns the
 * binding only if both lookups succeed; a failed lookup leads to an exception naming that ID.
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

public final class CellTime104Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, cast in bind, so this field and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout tvCell;

  @NonNull
  public final TextView tvCellCustom;

  @NonNull
  public final TextView tvCellSubject;

  private CellTime104Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout tvCell,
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
  public static CellTime104Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTime104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_time_104, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTime104Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The root type is checked by this cast before any child lookup, so the wrong root type
      // gives ClassCastException, not the missing-view message.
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

      return new CellTime104Binding((LinearLayout) rootView, tvCell, tvCellCustom, tvCellSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
