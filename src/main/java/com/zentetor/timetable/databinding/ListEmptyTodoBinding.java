/*
 * Wraps the list_empty_todo layout, whose root LinearLayout is itself the emptyView field. bind
 * needs no child lookups; it only checks for null and casts. The inflate overloads create the
 * tree, optionally attach it, and hand the root to bind.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentetor.timetable.R;

public final class ListEmptyTodoBinding implements ViewBinding {
    public final LinearLayout emptyView;
    private final LinearLayout rootView;

    private ListEmptyTodoBinding(LinearLayout rootView, LinearLayout emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListEmptyTodoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListEmptyTodoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here. Attaching is done below, so an attach
        // request with a null parent throws from addView.
        View root = inflater.inflate(R.layout.list_empty_todo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListEmptyTodoBinding bind(View rootView) {
        // Both getRoot and emptyView end up as this same LinearLayout instance. A null root throws
        // instead.
        if (rootView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            return new ListEmptyTodoBinding((LinearLayout) rootView, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
