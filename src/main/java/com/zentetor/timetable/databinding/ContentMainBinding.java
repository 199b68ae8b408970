/*
 * Binds the content_main layout, whose RelativeLayout root holds an AdView, a plain View, two
 * LinearLayouts, a nested RelativeLayout, a GridLayout and a ScrollView. Both inflate overloads
 * finish in bind, which looks up eight children by id in a fixed order and stops at the first one
 * missing. This ensures a returned binding has all fields non-null. The root is exposed twice, as
 * getRoot() and as mainLayout.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;
import com.google.android.gms.ads.AdView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final View barLine;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutDayColumn;

  @NonNull
  public final RelativeLayout layoutTimeParent;

  @NonNull
  public final LinearLayout layoutTimeRow;

  @NonNull
  public final GridLayout layoutTimetable;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ScrollView scrollViewTimetable;

  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull View barLine, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutDayColumn, @NonNull RelativeLayout layoutTimeParent,
      @NonNull LinearLayout layoutTimeRow, @NonNull GridLayout layoutTimetable,
      @NonNull RelativeLayout mainLayout, @NonNull ScrollView scrollViewTimetable) {
    this.rootView = rootView;
    this.adView = adView;
    this.barLine = barLine;
    this.container = container;
    this.layoutDayColumn = layoutDayColumn;
    this.layoutTimeParent = layoutTimeParent;
    this.layoutTimeRow = layoutTimeRow;
    this.layoutTimetable = layoutTimetable;
    this.mainLayout = mainLayout;
    this.scrollViewTimetable = scrollViewTimetable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no parent to resolve against. The
    // view is also left detached, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. That is why mainLayout is taken by casting rootView rather than by id. The generic
      // result is cast to each local's type, so a view of another class under an id throws
      // ClassCastException.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.barLine;
      // barLine is typed as plain View, so any widget with this id satisfies the lookup.
      View barLine = ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutDayColumn;
      LinearLayout layoutDayColumn = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayColumn == null) {
        break missingId;
      }

      id = R.id.layout_time_parent;
      RelativeLayout layoutTimeParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeParent == null) {
        break missingId;
      }

      id = R.id.layoutTimeRow;
      LinearLayout layoutTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRow == null) {
        break missingId;
      }

      id = R.id.layoutTimetable;
      GridLayout layoutTimetable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimetable == null) {
        break missingId;
      }

      // This cast comes after seven lookups, so a root of the wrong class is only caught once
      // those children are all found. mainLayout and the rootView field end up as the same object.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.scrollViewTimetable;
      ScrollView scrollViewTimetable = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTimetable == null) {
        break missingId;
      }

      return new ContentMainBinding((RelativeLayout) rootView, adView, barLine, container,
          layoutDayColumn, layoutTimeParent, layoutTimeRow, layoutTimetable, mainLayout,
          scrollViewTimetable);
    }
    // The id holds the first failed lookup. For example, a layout lacking both adView and
    // scrollViewTimetable reports adView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
