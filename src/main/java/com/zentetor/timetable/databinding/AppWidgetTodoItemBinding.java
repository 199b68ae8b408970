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

public final class AppWidgetTodoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView dateAndTimeText;

  @NonNull
  public final LinearLayout layoutListItem;

  @NonNull
  public final TextView subjectText;

  /**
   * Not found by ID; bind assigns the root view here, so this equals getRoot().
   */
  @NonNull
  public final LinearLayout todoItem;

  @NonNull
  public final TextView todoTitleText;

  private AppWidgetTodoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView dateAndTimeText, @NonNull LinearLayout layoutListItem,
      @NonNull TextView subjectText, @NonNull LinearLayout todoItem,
      @NonNull TextView todoTitleText) {
    this.rootView = rootView;
    this.check = check;
    this.dateAndTimeText = dateAndTimeText;
    this.layoutListItem = layoutListItem;
    this.subjectText = subjectText;
    this.todoItem = todoItem;
    this.todoTitleText = todoTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetTodoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetTodoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View the item's own root, which bind
    // expects; when the caller asks to attach, addView does it afterwards.
    View root = inflater.inflate(R.layout.app_widget_todo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetTodoItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.date_and_time_text;
      TextView dateAndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeText == null) {
        break missingId;
      }

      id = R.id.layout_list_item;
      LinearLayout layoutListItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutListItem == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      LinearLayout todoItem = (LinearLayout) rootView;

      id = R.id.todo_title_text;
      TextView todoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (todoTitleText == null) {
        break missingId;
      }

      return new AppWidgetTodoItemBinding((LinearLayout) rootView, check, dateAndTimeText,
          layoutListItem, subjectText, todoItem, todoTitleText);
    }
    // The name comes from the root's Resources, so the message shows the full package:type/entry
    // name instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
