/*
 * Gives typed access to the layout_item_theme layout: a LinearLayout root holding a preview
 * ImageView and a name TextView. Either inflate overload inflates and defers to bind, which finds
 * both children once and stores them in final fields.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class LayoutItemThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.ivThemePreview; it is searched first, so its absence is reported even when the
   * name view is also missing.
   */
  @NonNull
  public final ImageView ivThemePreview;

  @NonNull
  public final TextView tvThemeName;

  private LayoutItemThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThemePreview, @NonNull TextView tvThemeName) {
    this.rootView = rootView;
    this.ivThemePreview = ivThemePreview;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the explicit addView below needs a non-null parent
    // when attaching is requested.
    View root = inflater.inflate(R.layout.layout_item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemThemeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in field order. For example, if tvThemeName is absent, ivThemePreview is found,
    // id becomes R.id.tvThemeName, and the exception names that resource.
    missingId: {
      id = R.id.ivThemePreview;
      ImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivThemePreview == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // The cast runs only after both children were found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-ID message.
      return new LayoutItemThemeBinding((LinearLayout) rootView, ivThemePreview, tvThemeName);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
