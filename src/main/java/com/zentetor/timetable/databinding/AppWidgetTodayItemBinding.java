/*
 * Holds typed references to the views of the app_widget_today_item layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, which
 * end in bind, or pass an existing root View straight to bind. bind looks up three children by ID
 * in a fixed order and stops at the first one missing, so any binding it returns has every field
 * set.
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

public final class AppWidgetTodayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subjectTitleText;

  @NonNull
  public final TextView timeplaceText;

  @NonNull
  public final ImageView todaySubjectBar;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout todoItem;

  private AppWidgetTodayItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subjectTitleText, @NonNull TextView timeplaceText,
      @NonNull ImageView todaySubjectBar, @NonNull LinearLayout todoItem) {
    this.rootView = rootView;
    this.subjectTitleText = subjectTitleText;
    this.timeplaceText = timeplaceText;
    this.todaySubjectBar = todaySubjectBar;
    this.todoItem = todoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetTodayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetTodayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root (with true, inflate would hand
    // back the parent), which bind needs; a non-null parent still supplies layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.app_widget_today_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetTodayItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.subjectTitleText;
      TextView subjectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleText == null) {
        break missingId;
      }

      id = R.id.timeplaceText;
      TextView timeplaceText = ViewBindings.findChildViewById(rootView, id);
      if (timeplaceText == null) {
        break missingId;
      }

      id = R.id.today_subject_bar;
      ImageView todaySubjectBar = ViewBindings.findChildViewById(rootView, id);
      if (todaySubjectBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a root of another type fails here with
      // ClassCastException rather than with the missing-ID message.
      LinearLayout todoItem = (LinearLayout) rootView;

      return new AppWidgetTodayItemBinding((LinearLayout) rootView, subjectTitleText,
          timeplaceText, todaySubjectBar, todoItem);
    }
    // id still holds the last ID tried, so the message names the first child not found: if only
    // the timeplaceText lookup returned null, it reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
