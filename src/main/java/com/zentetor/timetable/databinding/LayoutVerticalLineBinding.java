/*
 * Gives typed access to the views of the layout_vertical_line layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up the one required image
 * child and wraps it and the root in a holder whose fields cannot be reassigned. The root
 * RelativeLayout is exposed twice, through getRoot and through layoutHorizontalLine, so both refer
 * to the same object.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class LayoutVerticalLineBinding implements ViewBinding {
    public final ImageView ivVerticalLine;
    public final RelativeLayout layoutHorizontalLine;
    private final RelativeLayout rootView;

    private LayoutVerticalLineBinding(RelativeLayout rootView, ImageView ivVerticalLine, RelativeLayout layoutHorizontalLine) {
        this.rootView = rootView;
        this.ivVerticalLine = ivVerticalLine;
        this.layoutHorizontalLine = layoutHorizontalLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutVerticalLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutVerticalLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from the
        // parent without adding the view. The add happens below only when requested, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_vertical_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutVerticalLineBinding bind(View rootView) {
        ImageView ivVerticalLine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivVerticalLine);
        if (ivVerticalLine == null) {
            // Fails fast when the layout lacks the ivVerticalLine child, and the message names the
            // missing resource.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivVerticalLine)));
        }
        // The root itself is reused as layoutHorizontalLine. rootView must be a RelativeLayout, or
        // this cast and the one below throw ClassCastException.
        RelativeLayout layoutHorizontalLine = (RelativeLayout) rootView;
        return new LayoutVerticalLineBinding((RelativeLayout) rootView, ivVerticalLine, layoutHorizontalLine);
    }
}
