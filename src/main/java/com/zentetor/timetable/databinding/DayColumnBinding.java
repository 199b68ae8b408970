/*
 * Gives typed access to the day_column layout: a FrameLayout root holding two LinearLayout columns
 * and two header TextViews, one of each pair under a preview ID. Both inflate overloads build the
 * view tree and then hand it to bind. A caller holding an already inflated view can call bind
 * directly. bind resolves every child once and keeps it in a final field, so later reads need no
 * further lookups.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class DayColumnBinding implements ViewBinding {
  /**
   * Kept apart from the child fields and handed out by getRoot; callers add this view to a parent
   * or return it from a fragment.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dayColumnRoot;

  @NonNull
  public final LinearLayout dayColumnRootPreview;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderPreview;

  private DayColumnBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dayColumnRoot,
      @NonNull LinearLayout dayColumnRootPreview, @NonNull TextView tvHeader,
      @NonNull TextView tvHeaderPreview) {
    this.rootView = rootView;
    this.dayColumnRoot = dayColumnRoot;
    this.dayColumnRootPreview = dayColumnRootPreview;
    this.tvHeader = tvHeader;
    this.tvHeaderPreview = tvHeaderPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static DayColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls inflate with attachToRoot false, so parent only supplies layout parameters. The view is
   * added by hand below, which means parent must be non-null whenever attachToParent is true, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static DayColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayColumnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break leaves id holding the lookup that failed. For example, if tv_header is absent, the
    // two column lookups succeed, id becomes R.id.tv_header, and the message below names that
    // resource; tv_header_preview is then never searched.
    missingId: {
      id = R.id.day_column_root;
      LinearLayout dayColumnRoot = ViewBindings.findChildViewById(rootView, id);
      if (dayColumnRoot == null) {
        break missingId;
      }

      id = R.id.day_column_root_preview;
      LinearLayout dayColumnRootPreview = ViewBindings.findChildViewById(rootView, id);
      if (dayColumnRootPreview == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_preview;
      TextView tvHeaderPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPreview == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, and this cast runs only after all four children
      // were found, so a wrong root type throws ClassCastException rather than the missing-ID
      // error.
      return new DayColumnBinding((FrameLayout) rootView, dayColumnRoot, dayColumnRootPreview,
          tvHeader, tvHeaderPreview);
    }
    // Turns the numeric ID into its full resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
