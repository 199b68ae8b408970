/*
 * Gives typed access to the layout_horizontal_line layout: a RelativeLayout root, also exposed as
 * layoutVerticalLine, holding two ImageViews. The inflate overloads end in bind, which finds both
 * images in a fixed order and only then casts the root.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class LayoutHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgn;

  @NonNull
  public final ImageView ivHorizontalLine;

  /**
   * Not a child view: bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout layoutVerticalLine;

  private LayoutHorizontalLineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgn,
      @NonNull ImageView ivHorizontalLine, @NonNull RelativeLayout layoutVerticalLine) {
    this.rootView = rootView;
    this.ivBgn = ivBgn;
    this.ivHorizontalLine = ivHorizontalLine;
    this.layoutVerticalLine = layoutVerticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only shapes layout parameters; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalLineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // ivBgn is searched before ivHorizontalLine. If both are missing, the first break ends the
    // block, so only ivBgn appears in the message.
    missingId: {
      id = R.id.ivBgn;
      ImageView ivBgn = ViewBindings.findChildViewById(rootView, id);
      if (ivBgn == null) {
        break missingId;
      }

      id = R.id.ivHorizontalLine;
      ImageView ivHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalLine == null) {
        break missingId;
      }

      // The root cast comes after both image lookups, so a layout missing an image reports the ID,
      // while a complete layout with a non-RelativeLayout root throws ClassCastException.
      RelativeLayout layoutVerticalLine = (RelativeLayout) rootView;

      return new LayoutHorizontalLineBinding((RelativeLayout) rootView, ivBgn, ivHorizontalLine,
          layoutVerticalLine);
    }
    // id is whichever of the two image IDs was being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
