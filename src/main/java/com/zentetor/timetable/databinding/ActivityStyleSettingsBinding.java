/*
 * Holds direct references to the views of the style settings screen, so callers can reach each row
 * and label without looking views up by id. inflate builds the tree from
 * R.layout.activity_style_settings and passes its root to bind. bind finds each required child by
 * id in a fixed order and hands them all to the private constructor. A missing view makes bind
 * throw, so every public field of a returned instance is non-null.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

/**
 * Instances are immutable: every field is final and is set once by the constructor.
 */
public final class ActivityStyleSettingsBinding implements ViewBinding {
  /**
   * This is the same view object bind received, typed as a LinearLayout because bind casts it;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final RelativeLayout layoutDisplayedInfo;

  @NonNull
  public final RelativeLayout layoutEndTime;

  @NonNull
  public final RelativeLayout layoutFirstDay;

  @NonNull
  public final RelativeLayout layoutStartTime;

  @NonNull
  public final RelativeLayout layoutTextSize;

  /**
   * Unlike the other setting rows, which are RelativeLayouts, this one is typed as a LinearLayout.
   * The layout's view must match, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutTheme;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDisplayedInfo;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFirstDay;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTextSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so only bind, after checking every view, can create an instance.
   */
  private ActivityStyleSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull RelativeLayout layoutDisplayedInfo,
      @NonNull RelativeLayout layoutEndTime, @NonNull RelativeLayout layoutFirstDay,
      @NonNull RelativeLayout layoutStartTime, @NonNull RelativeLayout layoutTextSize,
      @NonNull LinearLayout layoutTheme, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvDisplayedInfo, @NonNull TextView tvEndTime, @NonNull TextView tvFirstDay,
      @NonNull TextView tvStartTime, @NonNull TextView tvTextSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.layoutDisplayedInfo = layoutDisplayedInfo;
    this.layoutEndTime = layoutEndTime;
    this.layoutFirstDay = layoutFirstDay;
    this.layoutStartTime = layoutStartTime;
    this.layoutTextSize = layoutTextSize;
    this.layoutTheme = layoutTheme;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDisplayedInfo = tvDisplayedInfo;
    this.tvEndTime = tvEndTime;
    this.tvFirstDay = tvFirstDay;
    this.tvStartTime = tvStartTime;
    this.tvTextSize = tvTextSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityStyleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStyleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because LayoutInflater returns the parent, not the new view, when it
    // attaches itself. Inflating this way keeps root as the layout's top view for bind.
    View root = inflater.inflate(R.layout.activity_style_settings, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top LinearLayout, with all fifteen required ids present below
   * it.
   */
  @NonNull
  public static ActivityStyleSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves id holding
    // the failing view's id for the message after the block.
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.layoutDisplayedInfo;
      RelativeLayout layoutDisplayedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisplayedInfo == null) {
        break missingId;
      }

      id = R.id.layoutEndTime;
      RelativeLayout layoutEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndTime == null) {
        break missingId;
      }

      id = R.id.layoutFirstDay;
      RelativeLayout layoutFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstDay == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      RelativeLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.layoutTextSize;
      RelativeLayout layoutTextSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSize == null) {
        break missingId;
      }

      id = R.id.layoutTheme;
      LinearLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDisplayedInfo;
      TextView tvDisplayedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayedInfo == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvFirstDay;
      TextView tvFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDay == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTextSize;
      TextView tvTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new ActivityStyleSettingsBinding((LinearLayout) rootView, ivBackButton,
          layoutDisplayedInfo, layoutEndTime, layoutFirstDay, layoutStartTime, layoutTextSize,
          layoutTheme, scrollView, toolbar, tvDisplayedInfo, tvEndTime, tvFirstDay, tvStartTime,
          tvTextSize, tvTitle);
    }
    // For example, if every view up to tvEndTime is found but tvEndTime is absent, id holds
    // R.id.tvEndTime and the message ends with id/tvEndTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
