/*
 * Binds the list_item_section layout, whose root view is a single TextView. bind stores that one
 * TextView as both the root and tvText, so text set through tvText changes the root directly. The
 * inflate overloads create the view and then delegate to bind.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zentetor.timetable.R;

public final class ListItemSectionBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvText;

    private ListItemSectionBinding(TextView rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ListItemSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent only for layout params. Attaching is done explicitly below
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemSectionBinding bind(View rootView) {
        // The root must be a TextView, or the cast throws. A null root is rejected with a
        // NullPointerException naming the parameter.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new ListItemSectionBinding((TextView) rootView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
