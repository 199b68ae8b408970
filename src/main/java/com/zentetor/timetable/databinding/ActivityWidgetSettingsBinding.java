/*
 * Wraps the widget settings layout so callers reach its views through typed final fields instead
 * of repeated id lookups. Both inflate overloads inflate R.layout.activity_widget_settings and
 * pass the new root to bind. bind resolves twenty-four child views by id and stops at the first
 * absent one; when all are found it hands them to the private constructor. The constructor only
 * stores references, so every field is non-null once an instance exists, and the object holds no
 * state beyond those views.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class ActivityWidgetSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), whose return type is narrowed to LinearLayout to match the
   * cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final RelativeLayout layoutBgnColor;

  @NonNull
  public final RelativeLayout layoutBgnTransparency;

  /**
   * This field and layoutBgnTransparency are both RelativeLayout, so swapping them in the
   * constructor call still compiles and goes unnoticed; the same holds for the two
   * sbBgnTransparency fields and the two tvBgnTransparency fields.
   */
  @NonNull
  public final RelativeLayout layoutBgnTransparency1;

  @NonNull
  public final RelativeLayout layoutBoxTransparency;

  @NonNull
  public final RelativeLayout layoutLineTransparency;

  @NonNull
  public final LinearLayout layoutNextClassWidget;

  @NonNull
  public final RelativeLayout layoutTextAlign;

  @NonNull
  public final RelativeLayout layoutTextColor;

  @NonNull
  public final LinearLayout layoutWeeklyWidget;

  /**
   * Nothing here sets a range, progress or listener on the four seek bars; they are exposed
   * exactly as inflated.
   */
  @NonNull
  public final SeekBar sbBgnTransparency;

  @NonNull
  public final SeekBar sbBgnTransparency1;

  @NonNull
  public final SeekBar sbBoxTransparency;

  @NonNull
  public final SeekBar sbLineTransparency;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the AppCompat Toolbar, not android.widget.Toolbar, so the view with this id must be
   * that class or the typed lookup in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBgnColor;

  @NonNull
  public final TextView tvBgnTransparency;

  @NonNull
  public final TextView tvBgnTransparency1;

  @NonNull
  public final TextView tvBoxTransparency;

  @NonNull
  public final TextView tvLineTransparency;

  @NonNull
  public final TextView tvTextAlign;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-declaration order, which differs from the lookup order in bind. A new
   * view therefore needs a field, a parameter, an assignment and a lookup added consistently.
   */
  private ActivityWidgetSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull RelativeLayout layoutBgnColor,
      @NonNull RelativeLayout layoutBgnTransparency, @NonNull RelativeLayout layoutBgnTransparency1,
      @NonNull RelativeLayout layoutBoxTransparency, @NonNull RelativeLayout layoutLineTransparency,
      @NonNull LinearLayout layoutNextClassWidget, @NonNull RelativeLayout layoutTextAlign,
      @NonNull RelativeLayout layoutTextColor, @NonNull LinearLayout layoutWeeklyWidget,
      @NonNull SeekBar sbBgnTransparency, @NonNull SeekBar sbBgnTransparency1,
      @NonNull SeekBar sbBoxTransparency, @NonNull SeekBar sbLineTransparency,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvBgnColor,
      @NonNull TextView tvBgnTransparency, @NonNull TextView tvBgnTransparency1,
      @NonNull TextView tvBoxTransparency, @NonNull TextView tvLineTransparency,
      @NonNull TextView tvTextAlign, @NonNull TextView tvTextColor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.layoutBgnColor = layoutBgnColor;
    this.layoutBgnTransparency = layoutBgnTransparency;
    this.layoutBgnTransparency1 = layoutBgnTransparency1;
    this.layoutBoxTransparency = layoutBoxTransparency;
    this.layoutLineTransparency = layoutLineTransparency;
    this.layoutNextClassWidget = layoutNextClassWidget;
    this.layoutTextAlign = layoutTextAlign;
    this.layoutTextColor = layoutTextColor;
    this.layoutWeeklyWidget = layoutWeeklyWidget;
    this.sbBgnTransparency = sbBgnTransparency;
    this.sbBgnTransparency1 = sbBgnTransparency1;
    this.sbBoxTransparency = sbBoxTransparency;
    this.sbLineTransparency = sbLineTransparency;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvBgnColor = tvBgnColor;
    this.tvBgnTransparency = tvBgnTransparency;
    this.tvBgnTransparency1 = tvBgnTransparency1;
    this.tvBoxTransparency = tvBoxTransparency;
    this.tvLineTransparency = tvLineTransparency;
    this.tvTextAlign = tvTextAlign;
    this.tvTextColor = tvTextColor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters from the
   * XML are not resolved against any container, and the view stays detached.
   */
  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the container for building layout parameters, and attachToParent only decides
   * whether the root is added to it afterwards. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityWidgetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_widget_settings, parent, false);
    // The root is added before bind runs, so if bind then throws, the view is already attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No partial binding is ever returned: either every required child is found and wrapped, or an
   * exception escapes. Because id is reassigned before each lookup, it always holds the id of the
   * view that failed.
   */
  @NonNull
  public static ActivityWidgetSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Passing every check reaches the return inside the labeled block. Any break skips that return
    // and lands on the exception code after the block.
    missingId: {
      id = R.id.ivBackButton;
      // findChildViewById returns whatever type the receiving variable declares. If the layout
      // gives this id another class, the implicit cast throws ClassCastException here instead of
      // the NullPointerException below.
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.layoutBgnColor;
      RelativeLayout layoutBgnColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgnColor == null) {
        break missingId;
      }

      // layout_bgn_transparency1 is looked up before layout_bgn_transparency, so when both are
      // absent the message names layout_bgn_transparency1. The sb and tv pairs below follow the
      // same order.
      id = R.id.layout_bgn_transparency1;
      RelativeLayout layoutBgnTransparency1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgnTransparency1 == null) {
        break missingId;
      }

      id = R.id.layout_bgn_transparency;
      RelativeLayout layoutBgnTransparency = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgnTransparency == null) {
        break missingId;
      }

      id = R.id.layout_box_transparency;
      RelativeLayout layoutBoxTransparency = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxTransparency == null) {
        break missingId;
      }

      id = R.id.layout_line_transparency;
      RelativeLayout layoutLineTransparency = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineTransparency == null) {
        break missingId;
      }

      id = R.id.layoutNextClassWidget;
      LinearLayout layoutNextClassWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextClassWidget == null) {
        break missingId;
      }

      id = R.id.layoutTextAlign;
      RelativeLayout layoutTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextAlign == null) {
        break missingId;
      }

      id = R.id.layoutTextColor;
      RelativeLayout layoutTextColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextColor == null) {
        break missingId;
      }

      id = R.id.layoutWeeklyWidget;
      LinearLayout layoutWeeklyWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeklyWidget == null) {
        break missingId;
      }

      id = R.id.sbBgnTransparency1;
      SeekBar sbBgnTransparency1 = ViewBindings.findChildViewById(rootView, id);
      if (sbBgnTransparency1 == null) {
        break missingId;
      }

      id = R.id.sbBgnTransparency;
      SeekBar sbBgnTransparency = ViewBindings.findChildViewById(rootView, id);
      if (sbBgnTransparency == null) {
        break missingId;
      }

      id = R.id.sbBoxTransparency;
      SeekBar sbBoxTransparency = ViewBindings.findChildViewById(rootView, id);
      if (sbBoxTransparency == null) {
        break missingId;
      }

      id = R.id.sbLineTransparency;
      SeekBar sbLineTransparency = ViewBindings.findChildViewById(rootView, id);
      if (sbLineTransparency == null) {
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

      id = R.id.tvBgnColor;
      TextView tvBgnColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBgnColor == null) {
        break missingId;
      }

      id = R.id.tvBgnTransparency1;
      TextView tvBgnTransparency1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBgnTransparency1 == null) {
        break missingId;
      }

      id = R.id.tvBgnTransparency;
      TextView tvBgnTransparency = ViewBindings.findChildViewById(rootView, id);
      if (tvBgnTransparency == null) {
        break missingId;
      }

      id = R.id.tvBoxTransparency;
      TextView tvBoxTransparency = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxTransparency == null) {
        break missingId;
      }

      id = R.id.tvLineTransparency;
      TextView tvLineTransparency = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTransparency == null) {
        break missingId;
      }

      id = R.id.tvTextAlign;
      TextView tvTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAlign == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root is cast last, so a root that
      // is not a LinearLayout surfaces as ClassCastException only after every child was found.
      return new ActivityWidgetSettingsBinding((LinearLayout) rootView, ivBackButton, layoutBgnColor,
          layoutBgnTransparency, layoutBgnTransparency1, layoutBoxTransparency,
          layoutLineTransparency, layoutNextClassWidget, layoutTextAlign, layoutTextColor,
          layoutWeeklyWidget, sbBgnTransparency, sbBgnTransparency1, sbBoxTransparency,
          sbLineTransparency, scrollView, toolbar, tvBgnColor, tvBgnTransparency,
          tvBgnTransparency1, tvBoxTransparency, tvLineTransparency, tvTextAlign, tvTextColor,
          tvTitle);
    }
    // Turns the failing id into its resource name in package:type/entry form; for example, a
    // layout lacking tvTitle yields a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, which let the exception pass through unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
