/*
 * Holds direct references to the views of the general settings screen, so callers can reach each
 * row and label without looking views up by id. Instances come from inflate or bind. inflate
 * builds the view tree from R.layout.activity_general_settings and hands its root to bind. bind
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor. If any lookup fails, bind throws rather than returning a partly filled object, so
 * every public field of a returned instance is non-null.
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
public final class ActivityGeneralSettingsBinding implements ViewBinding {
  /**
   * This is the same view object bind received, kept as a LinearLayout because bind casts it to
   * that type; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final RelativeLayout layoutClassNotification;

  /**
   * Unlike the other setting rows, which are RelativeLayouts, this row is typed as a LinearLayout.
   * The declared type must match the view in the layout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutDailyBriefing;

  @NonNull
  public final RelativeLayout layoutDataBackup;

  @NonNull
  public final RelativeLayout layoutDataRestore;

  @NonNull
  public final RelativeLayout layoutDataShare;

  @NonNull
  public final RelativeLayout layoutSoundVibration;

  @NonNull
  public final RelativeLayout layoutTodoNotification;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClassNotification;

  @NonNull
  public final TextView tvDailyBriefing;

  @NonNull
  public final TextView tvDataBackup;

  @NonNull
  public final TextView tvDataRestore;

  @NonNull
  public final TextView tvDataShare;

  @NonNull
  public final TextView tvSoundVibration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodoNotification;

  /**
   * The constructor is private so that only bind can create an instance, and only after it has
   * checked every view; parameters follow the order of the fields.
   */
  private ActivityGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull RelativeLayout layoutClassNotification,
      @NonNull LinearLayout layoutDailyBriefing, @NonNull RelativeLayout layoutDataBackup,
      @NonNull RelativeLayout layoutDataRestore, @NonNull RelativeLayout layoutDataShare,
      @NonNull RelativeLayout layoutSoundVibration,
      @NonNull RelativeLayout layoutTodoNotification, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvClassNotification,
      @NonNull TextView tvDailyBriefing, @NonNull TextView tvDataBackup,
      @NonNull TextView tvDataRestore, @NonNull TextView tvDataShare,
      @NonNull TextView tvSoundVibration, @NonNull TextView tvTitle,
      @NonNull TextView tvTodoNotification) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.layoutClassNotification = layoutClassNotification;
    this.layoutDailyBriefing = layoutDailyBriefing;
    this.layoutDataBackup = layoutDataBackup;
    this.layoutDataRestore = layoutDataRestore;
    this.layoutDataShare = layoutDataShare;
    this.layoutSoundVibration = layoutSoundVibration;
    this.layoutTodoNotification = layoutTodoNotification;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvClassNotification = tvClassNotification;
    this.tvDailyBriefing = tvDailyBriefing;
    this.tvDataBackup = tvDataBackup;
    this.tvDataRestore = tvDataRestore;
    this.tvDataShare = tvDataShare;
    this.tvSoundVibration = tvSoundVibration;
    this.tvTitle = tvTitle;
    this.tvTodoNotification = tvTodoNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, because LayoutInflater returns the
    // parent instead of the new view when it attaches. Inflating detached keeps root as the
    // layout's own top view, which bind needs, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view, a LinearLayout, with every required id present
   * somewhere below it.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, not after, so a break out of this labeled block leaves id
    // naming the view that just failed.
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.layoutClassNotification;
      RelativeLayout layoutClassNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassNotification == null) {
        break missingId;
      }

      id = R.id.layoutDailyBriefing;
      LinearLayout layoutDailyBriefing = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyBriefing == null) {
        break missingId;
      }

      // Ids in this group use underscores while the field names are camel case; each lookup
      // depends only on the R.id constant, not on the field name.
      id = R.id.layout_data_backup;
      RelativeLayout layoutDataBackup = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataBackup == null) {
        break missingId;
      }

      id = R.id.layout_data_restore;
      RelativeLayout layoutDataRestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataRestore == null) {
        break missingId;
      }

      id = R.id.layout_data_share;
      RelativeLayout layoutDataShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataShare == null) {
        break missingId;
      }

      id = R.id.layoutSoundVibration;
      RelativeLayout layoutSoundVibration = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundVibration == null) {
        break missingId;
      }

      id = R.id.layoutTodoNotification;
      RelativeLayout layoutTodoNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodoNotification == null) {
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

      id = R.id.tvClassNotification;
      TextView tvClassNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNotification == null) {
        break missingId;
      }

      id = R.id.tvDailyBriefing;
      TextView tvDailyBriefing = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyBriefing == null) {
        break missingId;
      }

      id = R.id.tv_data_backup;
      TextView tvDataBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBackup == null) {
        break missingId;
      }

      id = R.id.tv_data_restore;
      TextView tvDataRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRestore == null) {
        break missingId;
      }

      id = R.id.tv_data_share;
      TextView tvDataShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDataShare == null) {
        break missingId;
      }

      id = R.id.tvSoundVibration;
      TextView tvSoundVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundVibration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodoNotification;
      TextView tvTodoNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoNotification == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new ActivityGeneralSettingsBinding((LinearLayout) rootView, ivBackButton,
          layoutClassNotification, layoutDailyBriefing, layoutDataBackup, layoutDataRestore,
          layoutDataShare, layoutSoundVibration, layoutTodoNotification, scrollView, toolbar,
          tvClassNotification, tvDailyBriefing, tvDataBackup, tvDataRestore, tvDataShare,
          tvSoundVibration, tvTitle, tvTodoNotification);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if
    // tv_data_share were the first absent view, the message would end with id/tv_data_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
