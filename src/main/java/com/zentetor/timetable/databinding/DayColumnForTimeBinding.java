/*
 * Gives typed access to the day_column_for_time layout: a LinearLayout root, exposed again as
 * dayColumnRoot, holding one header TextView. The inflate overloads build the tree and pass it to
 * bind, which resolves the header once and stores both references in final fields.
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

public final class DayColumnForTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child; bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout dayColumnRoot;

  @NonNull
  public final TextView tvHeader;

  private DayColumnForTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayColumnRoot, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.dayColumnRoot = dayColumnRoot;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayColumnForTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayColumnForTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under this method's control; when
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.day_column_for_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayColumnForTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException even when
      // tv_header exists.
      LinearLayout dayColumnRoot = (LinearLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DayColumnForTimeBinding((LinearLayout) rootView, dayColumnRoot, tvHeader);
    }
    // Reached only after a failed tv_header lookup; the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
