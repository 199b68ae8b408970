/*
 * Binds the main screen, whose top view is a DrawerLayout holding an included app bar layout and a
 * NavigationView. inflate creates the tree from R.layout.activity_main and passes its root to
 * bind. bind finds both children by id, wraps the included layout in its own AppBarMainBinding,
 * and throws naming the first id it cannot find.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarMainBinding layoutMain;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarMainBinding layoutMain, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutMain = layoutMain;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own top view rather than parent; parent, when
    // given, supplies layout parameters, and addView then attaches the view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is the drawer, so drawerLayout and rootView refer to the same object; this
      // needs no lookup and throws ClassCastException if the top view is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layoutMain;
      View layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }
      // The included layout is exposed as a binding object rather than a plain View, and it is
      // built before nav_view is checked.
      AppBarMainBinding binding_layoutMain = AppBarMainBinding.bind(layoutMain);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_layoutMain,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
