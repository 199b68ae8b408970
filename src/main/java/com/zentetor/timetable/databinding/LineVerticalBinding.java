/*
 * Holds the root of the line_vertical layout. bind casts that root to RelativeLayout and keeps it
 * both as getRoot's result and as layoutLineVertical, since there are no separate children to look
 * up. The inflate overloads create the view and then call bind.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zentetor.timetable.R;

public final class LineVerticalBinding implements ViewBinding {
    public final RelativeLayout layoutLineVertical;
    private final RelativeLayout rootView;

    private LineVerticalBinding(RelativeLayout rootView, RelativeLayout layoutLineVertical) {
        this.rootView = rootView;
        this.layoutLineVertical = layoutLineVertical;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LineVerticalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LineVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for correct layout params but never lets the inflater
        // attach. The explicit addView below does that only on request.
        View root = inflater.inflate(R.layout.line_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LineVerticalBinding bind(View rootView) {
        // Null is refused up front. A non-null root that is not a RelativeLayout fails at the cast
        // with ClassCastException instead.
        if (rootView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            return new LineVerticalBinding((RelativeLayout) rootView, relativeLayout);
        }
        throw new NullPointerException("rootView");
    }
}
