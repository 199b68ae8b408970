/*
 * Gives typed access to the in_subject layout: a RelativeLayout root, exposed again as inSubject,
 * with one ImageView inside. The inflate overloads build the tree and pass it to bind, which casts
 * the root and looks up the image once.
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

public final class InSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind passes the root for both fields.
   */
  @NonNull
  public final RelativeLayout inSubject;

  @NonNull
  public final ImageView ivInSubject;

  private InSubjectBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout inSubject,
      @NonNull ImageView ivInSubject) {
    this.rootView = rootView;
    this.inSubject = inSubject;
    this.ivInSubject = ivInSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving layout parameters unset and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.in_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InSubjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The root cast runs before the image search, so a wrong root type throws ClassCastException
      // even if ivInSubject is present.
      RelativeLayout inSubject = (RelativeLayout) rootView;

      id = R.id.ivInSubject;
      ImageView ivInSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivInSubject == null) {
        break missingId;
      }

      return new InSubjectBinding((RelativeLayout) rootView, inSubject, ivInSubject);
    }
    // ivInSubject is the only lookup that breaks out, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
