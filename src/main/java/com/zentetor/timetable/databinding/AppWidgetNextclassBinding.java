/*
 * Binds the next-class widget layout: a RelativeLayout root holding an inner nextclass_root layout
 * and three parallel sets of text views for Left, Center and Right. Each set holds a
 * subjectTitleText, a timeplaceText and a tvNoClass view. bind checks all ten children in order
 * and builds the binding only when every one is present, and the inflate overloads feed
 * R.layout.app_widget_nextclass into it. The class keeps no state besides these view references.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class AppWidgetNextclassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate field from rootView even though both are RelativeLayout, so mixing the two up in
   * the constructor call would still compile.
   */
  @NonNull
  public final RelativeLayout nextclassRoot;

  /**
   * The Center, Left and Right variants share the TextView type, so the constructor cannot detect
   * two of them passed in swapped positions.
   */
  @NonNull
  public final TextView subjectTitleTextCenter;

  @NonNull
  public final TextView subjectTitleTextLeft;

  @NonNull
  public final TextView subjectTitleTextRight;

  @NonNull
  public final TextView timeplaceTextCenter;

  @NonNull
  public final TextView timeplaceTextLeft;

  @NonNull
  public final TextView timeplaceTextRight;

  @NonNull
  public final TextView tvNoClassCenter;

  @NonNull
  public final TextView tvNoClassLeft;

  @NonNull
  public final TextView tvNoClassRight;

  /**
   * Parameter order matches both the field order and the lookup order in bind, so the return call
   * passes the locals straight through in sequence.
   */
  private AppWidgetNextclassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nextclassRoot, @NonNull TextView subjectTitleTextCenter,
      @NonNull TextView subjectTitleTextLeft, @NonNull TextView subjectTitleTextRight,
      @NonNull TextView timeplaceTextCenter, @NonNull TextView timeplaceTextLeft,
      @NonNull TextView timeplaceTextRight, @NonNull TextView tvNoClassCenter,
      @NonNull TextView tvNoClassLeft, @NonNull TextView tvNoClassRight) {
    this.rootView = rootView;
    this.nextclassRoot = nextclassRoot;
    this.subjectTitleTextCenter = subjectTitleTextCenter;
    this.subjectTitleTextLeft = subjectTitleTextLeft;
    this.subjectTitleTextRight = subjectTitleTextRight;
    this.timeplaceTextCenter = timeplaceTextCenter;
    this.timeplaceTextLeft = timeplaceTextLeft;
    this.timeplaceTextRight = timeplaceTextRight;
    this.tvNoClassCenter = tvNoClassCenter;
    this.tvNoClassLeft = tvNoClassLeft;
    this.tvNoClassRight = tvNoClassRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetNextclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetNextclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.app_widget_nextclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetNextclassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and the first absent id is the one reported. For example, if
    // both tv_no_class_left and tv_no_class_right are missing, the message names tv_no_class_left.
    missingId: {
      id = R.id.nextclass_root;
      RelativeLayout nextclassRoot = ViewBindings.findChildViewById(rootView, id);
      if (nextclassRoot == null) {
        break missingId;
      }

      id = R.id.subjectTitleTextCenter;
      TextView subjectTitleTextCenter = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTextCenter == null) {
        break missingId;
      }

      id = R.id.subjectTitleTextLeft;
      TextView subjectTitleTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTextLeft == null) {
        break missingId;
      }

      id = R.id.subjectTitleTextRight;
      TextView subjectTitleTextRight = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTextRight == null) {
        break missingId;
      }

      id = R.id.timeplaceTextCenter;
      TextView timeplaceTextCenter = ViewBindings.findChildViewById(rootView, id);
      if (timeplaceTextCenter == null) {
        break missingId;
      }

      id = R.id.timeplaceTextLeft;
      TextView timeplaceTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeplaceTextLeft == null) {
        break missingId;
      }

      id = R.id.timeplaceTextRight;
      TextView timeplaceTextRight = ViewBindings.findChildViewById(rootView, id);
      if (timeplaceTextRight == null) {
        break missingId;
      }

      id = R.id.tv_no_class_center;
      TextView tvNoClassCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClassCenter == null) {
        break missingId;
      }

      id = R.id.tv_no_class_left;
      TextView tvNoClassLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClassLeft == null) {
        break missingId;
      }

      id = R.id.tv_no_class_right;
      TextView tvNoClassRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClassRight == null) {
        break missingId;
      }

      // Reached only after all ten children are found; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new AppWidgetNextclassBinding((RelativeLayout) rootView, nextclassRoot,
          subjectTitleTextCenter, subjectTitleTextLeft, subjectTitleTextRight, timeplaceTextCenter,
          timeplaceTextLeft, timeplaceTextRight, tvNoClassCenter, tvNoClassLeft, tvNoClassRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
