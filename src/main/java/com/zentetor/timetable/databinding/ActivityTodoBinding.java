/*
 * Binds the to-do screen: a toolbar with two image views and a title, a ListView, and a
 * LinearLayout with id empty. inflate builds the tree from R.layout.activity_todo and passes the
 * root to bind. bind looks up the six required views in turn and throws naming the first one that
 * is absent, so a returned instance has no null fields.
 */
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class ActivityTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarAddTodo;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ListView todoListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityTodoBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionbarAddTodo,
      @NonNull LinearLayout empty, @NonNull ImageView ivBackButton, @NonNull ListView todoListView,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbarAddTodo = actionbarAddTodo;
    this.empty = empty;
    this.ivBackButton = ivBackButton;
    this.todoListView = todoListView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own top view, not parent. parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup uses the underscored id actionbar_add_todo; if that view is missing, id
      // still holds it and the message ends with id/actionbar_add_todo.
      id = R.id.actionbar_add_todo;
      ImageView actionbarAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (actionbarAddTodo == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.todoListView;
      ListView todoListView = ViewBindings.findChildViewById(rootView, id);
      if (todoListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ActivityTodoBinding((LinearLayout) rootView, actionbarAddTodo, empty, ivBackButton,
          todoListView, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
