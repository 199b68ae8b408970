/*
 * Binds the six required children of the list_item_todo layout to typed fields: a check box, two
 * nested linear layouts and three text views. Both inflate overloads end in bind, which looks the
 * children up one at a time inside nested null checks. The first child found absent aborts the
 * whole bind with an exception. Otherwise every field points into the same view tree, and getRoot
 * returns its top LinearLayout.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class ListItemTodoBinding implements ViewBinding {
    public final CheckBox cbTodo;
    public final LinearLayout layoutCheck;
    public final LinearLayout layoutTodoInfo;
    private final LinearLayout rootView;
    public final TextView tvDateTime;
    public final TextView tvSubject;
    public final TextView tvTodo;

    private ListItemTodoBinding(LinearLayout rootView, CheckBox cbTodo, LinearLayout layoutCheck, LinearLayout layoutTodoInfo, TextView tvDateTime, TextView tvSubject, TextView tvTodo) {
        this.rootView = rootView;
        this.cbTodo = cbTodo;
        this.layoutCheck = layoutCheck;
        this.layoutTodoInfo = layoutTodoInfo;
        this.tvDateTime = tvDateTime;
        this.tvSubject = tvSubject;
        this.tvTodo = tvTodo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListItemTodoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemTodoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params while attach stays false. The view is added only
        // by the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_todo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemTodoBinding bind(View rootView) {
        // id is advanced before each lookup, so when a check fails and control falls through, it
        // names exactly the child that was missing. For example, if cbTodo and layout_check are
        // found but layout_todo_info is not, id still holds R.id.layout_todo_info when the throw
        // is reached.
        int id = R.id.cbTodo;
        CheckBox cbTodo = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbTodo);
        if (cbTodo != null) {
            id = R.id.layout_check;
            LinearLayout layoutCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_check);
            if (layoutCheck != null) {
                id = R.id.layout_todo_info;
                LinearLayout layoutTodoInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_todo_info);
                if (layoutTodoInfo != null) {
                    id = R.id.tvDateTime;
                    TextView tvDateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDateTime);
                    if (tvDateTime != null) {
                        id = R.id.tvSubject;
                        TextView tvSubject = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubject);
                        if (tvSubject != null) {
                            id = R.id.tvTodo;
                            TextView tvTodo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTodo);
                            if (tvTodo != null) {
                                // Reached only when every lookup succeeded. The root is cast to
                                // LinearLayout here, so a root of another type throws
                                // ClassCastException.
                                return new ListItemTodoBinding((LinearLayout) rootView, cbTodo, layoutCheck, layoutTodoInfo, tvDateTime, tvSubject, tvTodo);
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. It resolves id to its resource name through the
        // root's resources for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
