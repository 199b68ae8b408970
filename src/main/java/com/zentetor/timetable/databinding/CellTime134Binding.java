/*
 * Wraps the cell_time_134 layout, whose LinearLayout root holds two TextViews, exposing typed
 * references to all three. Both inflate overloads end in bind, which resolves the children by id
 * and throws before construction if one is absent, so every field is non-null.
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

public final class CellTime134Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as the root, kept under the layout's id.
   */
  @NonNull
  public final LinearLayout tvCell;

  @NonNull
  public final TextView tvCellCustom;

  @NonNull
  public final TextView tvCellSubject;

  private CellTime134Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout tvCell,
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
  public static CellTime134Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTime134Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; adding is done by hand below, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cell_time_134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTime134Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    missingId: {
      LinearLayout tvCell = (LinearLayout) rootView;

      // The id is recorded before each lookup so the code after the block knows which view was
      // missing; tv_cell_custom is tried first.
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

      return new CellTime134Binding((LinearLayout) rootView, tvCell, tvCellCustom, tvCellSubject);
    }
    // Builds the full resource name, for example one ending in id/tv_cell_subject, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
