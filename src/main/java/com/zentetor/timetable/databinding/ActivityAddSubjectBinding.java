/*
 * Binds the views of the activity_add_subject layout to typed final fields, so callers can reach
 * them without their own lookups. Either inflate overload produces the layout tree and hands it to
 * bind, which looks up nine required child views one after another and stops at the first one
 * missing. If all nine are found, bind builds the object around the root, which must be a
 * LinearLayout. Otherwise it throws with the resource name of the missing view. The object holds
 * only references and shares no state with other instances.
 */
package com.zentetor.timetable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetor.timetable.R;

public final class ActivityAddSubjectBinding implements ViewBinding {
    public final TextView btnAddTime;
    public final EditText etProfessor;
    public final EditText etSubject;
    public final ImageView ivCancelButton;
    public final TextView ivSaveButton;
    public final LinearLayout layoutTimePlace;
    /**
     * Kept private and exposed through getRoot, so the root is typed as the LinearLayout that bind
     * cast it to.
     */
    private final LinearLayout rootView;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private ActivityAddSubjectBinding(LinearLayout rootView2, TextView btnAddTime2, EditText etProfessor2, EditText etSubject2, ImageView ivCancelButton2, TextView ivSaveButton2, LinearLayout layoutTimePlace2, ScrollView scrollView2, Toolbar toolbar2, TextView tvTitle2) {
        this.rootView = rootView2;
        this.btnAddTime = btnAddTime2;
        this.etProfessor = etProfessor2;
        this.etSubject = etSubject2;
        this.ivCancelButton = ivCancelButton2;
        this.ivSaveButton = ivSaveButton2;
        this.layoutTimePlace = layoutTimePlace2;
        this.scrollView = scrollView2;
        this.toolbar = toolbar2;
        this.tvTitle = tvTitle2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot() to a window or
     * container itself.
     */
    public static ActivityAddSubjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddSubjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached here even when asked for, so the parent is used only to
        // resolve layout parameters; attaching happens separately just below.
        View root = inflater.inflate(R.layout.activity_add_subject, parent, false);
        // With attachToParent true, parent must be non-null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only on one made by inflate, provided the root is a
     * LinearLayout and contains every ID checked below.
     */
    public static ActivityAddSubjectBinding bind(View rootView2) {
        View view = rootView2;
        // Set to each ID before that ID is looked up, so when the chain falls through it still
        // names the first view not found. For example, if etSubject is absent, the lookups stop
        // there and the exception reports etSubject rather than any later ID.
        int missingId = R.id.btnAddTime;
        TextView btnAddTime2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnAddTime);
        if (btnAddTime2 != null) {
            missingId = R.id.etProfessor;
            EditText etProfessor2 = (EditText) ViewBindings.findChildViewById(view, R.id.etProfessor);
            if (etProfessor2 != null) {
                missingId = R.id.etSubject;
                EditText etSubject2 = (EditText) ViewBindings.findChildViewById(view, R.id.etSubject);
                if (etSubject2 != null) {
                    missingId = R.id.ivCancelButton;
                    ImageView ivCancelButton2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCancelButton);
                    if (ivCancelButton2 != null) {
                        missingId = R.id.ivSaveButton;
                        TextView ivSaveButton2 = (TextView) ViewBindings.findChildViewById(view, R.id.ivSaveButton);
                        if (ivSaveButton2 != null) {
                            missingId = R.id.layoutTimePlace;
                            LinearLayout layoutTimePlace2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutTimePlace);
                            if (layoutTimePlace2 != null) {
                                missingId = R.id.scrollView;
                                ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                if (scrollView2 != null) {
                                    missingId = R.id.toolbar;
                                    Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar2 != null) {
                                        missingId = R.id.tvTitle;
                                        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle2 != null) {
                                            // Casting the root to LinearLayout throws a
                                            // ClassCastException if the layout's top element is of
                                            // another type.
                                            return new ActivityAddSubjectBinding((LinearLayout) view, btnAddTime2, etProfessor2, etSubject2, ivCancelButton2, ivSaveButton2, layoutTimePlace2, scrollView2, toolbar2, tvTitle2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from getResourceName, which turns the numeric ID into its qualified
        // resource name, so the error says which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
