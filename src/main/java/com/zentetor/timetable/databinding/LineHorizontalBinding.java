/*
 * Wraps the root of the line_horizontal layout, which has no children to look up. bind only casts
 * the root and stores it as both rootView and layoutLineHorizontal. The inflate overloads build
 * the tree from the layout, optionally add it to a parent, and then delegate to bind.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentetor.timetable.R;

public final class LineHorizontalBinding implements ViewBinding {
    public final RelativeLayout layoutLineHorizontal;
    private final RelativeLayout rootView;

    private LineHorizontalBinding(RelativeLayout rootView, RelativeLayout layoutLineHorizontal) {
        this.rootView = rootView;
        this.layoutLineHorizontal = layoutLineHorizontal;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LineHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LineHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. Attaching happens separately below
        // only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.line_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LineHorizontalBinding bind(View rootView) {
        // A null root is rejected with the parameter name in the message, rather than producing a
        // binding whose fields are null.
        if (rootView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            return new LineHorizontalBinding((RelativeLayout) rootView, relativeLayout);
        }
        throw new NullPointerException("rootView");
    }
}
