/*
 * Wraps the app_widget_todo_section layout, whose root is a single TextView, so bind has no
 * children to look up. inflate delegates to bind, which only checks the root for null and casts
 * it.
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

public final class AppWidgetTodoSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root: bind passes the one cast TextView to both constructor parameters.
   */
  @NonNull
  public final TextView tvText;

  private AppWidgetTodoSectionBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetTodoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetTodoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_widget_todo_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetTodoSectionBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only explicit failure; a non-null root that is
    // not a TextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvText = (TextView) rootView;

    return new AppWidgetTodoSectionBinding((TextView) rootView, tvText);
  }
}
