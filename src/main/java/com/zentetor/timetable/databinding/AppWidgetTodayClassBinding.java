/*
 * Binds the today-class widget layout: a LinearLayout root that is also exposed as todayRoot, plus
 * four children found by id. Those children are a ListView and a TextView under the platform ids
 * android.R.id.list and android.R.id.empty, and two app-defined text views. bind checks the four
 * children in order and throws for the first absent one, and the inflate overloads supply
 * R.layout.app_widget_today_class.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class AppWidgetTodayClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView notodaylecture;

  @NonNull
  public final TextView todayHeaderDate;

  @NonNull
  public final LinearLayout todayRoot;

  private AppWidgetTodayClassBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull ListView list, @NonNull TextView notodaylecture, @NonNull TextView todayHeaderDate,
      @NonNull LinearLayout todayRoot) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.notodaylecture = notodaylecture;
    this.todayHeaderDate = todayHeaderDate;
    this.todayRoot = todayRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetTodayClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetTodayClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.app_widget_today_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetTodayClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // These are platform ids rather than app ids, so the layout must declare @android:id/empty.
      // A missing one is reported as android:id/empty in the exception message.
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

      id = R.id.notodaylecture;
      TextView notodaylecture = ViewBindings.findChildViewById(rootView, id);
      if (notodaylecture == null) {
        break missingId;
      }

      id = R.id.today_header_date;
      TextView todayHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (todayHeaderDate == null) {
        break missingId;
      }

      // The root doubles as todayRoot without a lookup, so the two fields refer to the same
      // object; the cast runs only after all four children are found.
      LinearLayout todayRoot = (LinearLayout) rootView;

      return new AppWidgetTodayClassBinding((LinearLayout) rootView, empty, list, notodaylecture,
          todayHeaderDate, todayRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
