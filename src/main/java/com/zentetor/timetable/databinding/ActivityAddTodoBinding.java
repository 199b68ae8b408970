/*
 * Binds the views of the activity_add_todo layout to typed final fields: an editable text field,
 * three spinners, a toolbar and several labels and icons. As with the other binding, both inflate
 * overloads build the tree from the layout and pass it to bind. bind then finds thirteen required
 * child views in a fixed order, stopping at the first absent one. On success it wraps them with
 * the root, which is cast to LinearLayout. On failure it throws a NullPointerException that names
 * the missing resource. Each instance only holds the view references it was given and has no
 * mutable state.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class ActivityAddTodoBinding implements ViewBinding {
    public final TextView actionbarDelete;
    public final EditText etTodoInfo;
    public final ImageView ivCancelButton;
    public final ImageView ivDueDate;
    public final TextView ivSaveButton;
    public final ImageView ivSubjectLabel;
    public final LinearLayout layoutTodoSubject;
    /**
     * Private, with getRoot as its only accessor, so callers get the top-level LinearLayout of
     * this layout through the ViewBinding interface.
     */
    private final LinearLayout rootView;
    public final ScrollView scrollView;
    public final Spinner spClassName;
    public final Spinner spDueDateDay;
    public final Spinner spDueDateTime;
    public final Toolbar toolbar;
    public final TextView tvTitle;

    /**
     * Reachable only from bind, so every field is non-null once an instance exists.
     */
    private ActivityAddTodoBinding(LinearLayout rootView2, TextView actionbarDelete2, EditText etTodoInfo2, ImageView ivCancelButton2, ImageView ivDueDate2, TextView ivSaveButton2, ImageView ivSubjectLabel2, LinearLayout layoutTodoSubject2, ScrollView scrollView2, Spinner spClassName2, Spinner spDueDateDay2, Spinner spDueDateTime2, Toolbar toolbar2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.actionbarDelete = actionbarDelete2;
        this.etTodoInfo = etTodoInfo2;
        this.ivCancelButton = ivCancelButton2;
        this.ivDueDate = ivDueDate2;
        this.ivSaveButton = ivSaveButton2;
        this.ivSubjectLabel = ivSubjectLabel2;
        this.layoutTodoSubject = layoutTodoSubject2;
        this.scrollView = scrollView2;
        this.spClassName = spClassName2;
        this.spDueDateDay = spDueDateDay2;
        this.spDueDateTime = spDueDateTime2;
        this.toolbar = toolbar2;
        this.tvTitle = tvTitle2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attaching, which leaves
     * the root unattached for the caller to place.
     */
    public static ActivityAddTodoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddTodoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the tree. When a parent is given it
        // still supplies layout parameters, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_add_todo, parent, false);
        // A null parent combined with attachToParent true fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout holding all thirteen IDs below. Extra
     * views are ignored, but a single absent ID makes the whole bind fail.
     */
    public static ActivityAddTodoBinding bind(View rootView2) {
        View view = rootView2;
        // Updated just before each lookup, so its value at the throw is the ID that came back
        // null. For example, if spDueDateDay is absent, the six lookups after it never run and the
        // error reports spDueDateDay.
        int missingId = R.id.actionbar_delete;
        // Each result is cast to the type expected for that ID, so a view of the wrong type under
        // the right ID throws a ClassCastException here rather than being reported as missing.
        TextView actionbarDelete2 = (TextView) ViewBindings.findChildViewById(view, R.id.actionbar_delete);
        if (actionbarDelete2 != null) {
            missingId = R.id.etTodoInfo;
            EditText etTodoInfo2 = (EditText) ViewBindings.findChildViewById(view, R.id.etTodoInfo);
            if (etTodoInfo2 != null) {
                missingId = R.id.ivCancelButton;
                ImageView ivCancelButton2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCancelButton);
                if (ivCancelButton2 != null) {
                    missingId = R.id.iv_due_date;
                    ImageView ivDueDate2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_due_date);
                    if (ivDueDate2 != null) {
                        missingId = R.id.ivSaveButton;
                        TextView ivSaveButton2 = (TextView) ViewBindings.findChildViewById(view, R.id.ivSaveButton);
                        if (ivSaveButton2 != null) {
                            missingId = R.id.iv_subject_label;
                            ImageView ivSubjectLabel2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_subject_label);
                            if (ivSubjectLabel2 != null) {
                                missingId = R.id.layoutTodoSubject;
                                LinearLayout layoutTodoSubject2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTodoSubject);
                                if (layoutTodoSubject2 != null) {
                                    missingId = R.id.scrollView;
                                    ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                    if (scrollView2 != null) {
                                        missingId = R.id.spClassName;
                                        // The three spinners are looked up one after another:
                                        // class name, due-date day, then due-date time. Their
                                        // order decides which one is reported if more than one is
                                        // absent.
                                        Spinner spClassName2 = (Spinner) ViewBindings.findChildViewById(view, R.id.spClassName);
                                        if (spClassName2 != null) {
                                            missingId = R.id.spDueDateDay;
                                            Spinner spDueDateDay2 = (Spinner) ViewBindings.findChildViewById(view, R.id.spDueDateDay);
                                            if (spDueDateDay2 != null) {
                                                missingId = R.id.spDueDateTime;
                                                Spinner spDueDateTime2 = (Spinner) ViewBindings.findChildViewById(view, R.id.spDueDateTime);
                                                if (spDueDateTime2 != null) {
                                                    missingId = R.id.toolbar;
                                                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                    if (toolbar2 != null) {
                                                        missingId = R.id.tvTitle;
                                                        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                        if (tvTitle2 != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null views. The root cast fails if the
                                                            // layout's top element is not a LinearLayout.
                                                            return new ActivityAddTodoBinding((LinearLayout) view, actionbarDelete2, etTodoInfo2, ivCancelButton2, ivDueDate2, ivSaveButton2, ivSubjectLabel2, layoutTodoSubject2, scrollView2, spClassName2, spDueDateDay2, spDueDateTime2, toolbar2, tvTitle2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses getResourceName on missingId, so the message carries the readable resource name of
        // the failed lookup instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
