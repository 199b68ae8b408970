/*
 * Gives typed access to the layout_time_and_date layout: a LinearLayout root holding a delete
 * ImageView, day, start, end and tv_to TextViews, and one EditText. Both inflate overloads build
 * the tree and pass it to bind. bind searches the six IDs in a fixed order and fails on the first
 * one absent. Once constructed, every field is non-null and refers to a view inside getRoot.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class LayoutTimeAndDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteTime;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Typed EditText, unlike the neighbouring TextView fields; it is found under the ID R.id.tvRoom.
   */
  @NonNull
  public final EditText tvRoom;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTo;

  private LayoutTimeAndDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteTime, @NonNull TextView tvDayOfWeek, @NonNull TextView tvEndTime,
      @NonNull EditText tvRoom, @NonNull TextView tvStartTime, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.ivDeleteTime = ivDeleteTime;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvEndTime = tvEndTime;
    this.tvRoom = tvRoom;
    this.tvStartTime = tvStartTime;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeAndDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so layout parameters come from whatever container
    // adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeAndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the addView below attaches the view and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_time_and_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeAndDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The six lookups run top to bottom and stop at the first miss. For example, if tvRoom is
    // absent, ivDeleteTime, tvDayOfWeek and tvEndTime are found, id becomes R.id.tvRoom, and
    // tvStartTime and tv_to are never searched.
    missingId: {
      id = R.id.ivDeleteTime;
      ImageView ivDeleteTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTime == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      // findChildViewById returns whatever type the assignment expects, so a view under this ID
      // that is not an EditText throws ClassCastException here instead of breaking.
      EditText tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The searched ID is R.id.tv_to; renaming the tvTo field does not change which view is
      // found.
      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all six children were found.
      return new LayoutTimeAndDateBinding((LinearLayout) rootView, ivDeleteTime, tvDayOfWeek,
          tvEndTime, tvRoom, tvStartTime, tvTo);
    }
    // id holds whichever of the six IDs failed, so the message points at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
