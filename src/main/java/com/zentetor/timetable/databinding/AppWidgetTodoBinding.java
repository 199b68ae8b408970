package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class AppWidgetTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTodo;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView titleTodo;

  @NonNull
  public final LinearLayout todoRoot;

  private AppWidgetTodoBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTodo,
      @NonNull TextView empty, @NonNull ListView list, @NonNull TextView titleTodo,
      @NonNull LinearLayout todoRoot) {
    this.rootView = rootView;
    this.addTodo = addTodo;
    this.empty = empty;
    this.list = list;
    this.titleTodo = titleTodo;
    this.todoRoot = todoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated layout's root instead of the parent, so bind
    // searches the right tree; the parent, if any, only contributes layout params before addView
    // attaches the view.
    View root = inflater.inflate(R.layout.app_widget_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetTodoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.add_todo;
      ImageView addTodo = ViewBindings.findChildViewById(rootView, id);
      if (addTodo == null) {
        break missingId;
      }

      // The empty and list views are looked up under platform IDs from android.R, not the app's R,
      // so the layout must declare them with @android:id names or bind fails at these steps.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_todo;
      TextView titleTodo = ViewBindings.findChildViewById(rootView, id);
      if (titleTodo == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root that is not a LinearLayout fails
      // here only once every child was found.
      LinearLayout todoRoot = (LinearLayout) rootView;

      return new AppWidgetTodoBinding((LinearLayout) rootView, addTodo, empty, list, titleTodo,
          todoRoot);
    }
    // getResourceName turns the int held in id into its full package:type/entry name, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
