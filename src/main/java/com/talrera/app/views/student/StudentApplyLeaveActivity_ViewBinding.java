/*
 * Binds the leave activity's annotated fields to views found by id under a root view, and routes
 * clicks on the two date fields, the attach field and the submit button to onViewClicked. The
 * bound click views are kept in fields so unbind can detach their listeners, clear the activity's
 * fields and refuse a second call.
 */
package com.talrera.app.views.student;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;
import com.talrera.app.views.customview.CustomEditTextNormal;

public class StudentApplyLeaveActivity_ViewBinding implements Unbinder {
    private StudentApplyLeaveActivity target;

    private View viewTv_from_date;
    private View viewTv_to_date;
    private View viewTv_attached_file;
    private View viewBtn_login;

    public StudentApplyLeaveActivity_ViewBinding(StudentApplyLeaveActivity target) {
        // Uses the activity window's decor view as the search root, so every id must exist in the
        // inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public StudentApplyLeaveActivity_ViewBinding(final StudentApplyLeaveActivity target, View source) {
        this.target = target;

        View view;
        // Each descriptive string names the field or method that needs the view and appears in the
        // error raised when the id is not found or has the wrong type.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", CustomEditTextNormal.class);
        target.etReasonDetails = Utils.findRequiredViewAsType(source, R.id.et_reason_details, "field 'etReasonDetails'", CustomEditTextNormal.class);
        view = Utils.findRequiredView(source, R.id.tv_from_date, "field 'tvFromDate' and method 'onViewClicked'");
        target.tvFromDate = Utils.castView(view, R.id.tv_from_date, "field 'tvFromDate'", TextView.class);
        viewTv_from_date = view;
        // DebouncingOnClickListener drops further clicks that arrive while an earlier one is still
        // being dispatched, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_date, "field 'tvToDate' and method 'onViewClicked'");
        target.tvToDate = Utils.castView(view, R.id.tv_to_date, "field 'tvToDate'", TextView.class);
        viewTv_to_date = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attached_file, "field 'tvAttachedFile' and method 'onViewClicked'");
        target.tvAttachedFile = Utils.castView(view, R.id.tv_attached_file, "field 'tvAttachedFile'", TextView.class);
        viewTv_attached_file = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.sessionSP = Utils.findRequiredViewAsType(source, R.id.sessionSP, "field 'sessionSP'", Spinner.class);
        // The submit button has no field on the activity; it is kept only in viewBtn_login so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        viewBtn_login = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        StudentApplyLeaveActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.etReason = null;
        target.etReasonDetails = null;
        target.tvFromDate = null;
        target.tvToDate = null;
        target.tvAttachedFile = null;
        target.sessionSP = null;

        // Removing the listeners drops their references to the activity held by the anonymous
        // click handlers.
        viewTv_from_date.setOnClickListener(null);
        viewTv_from_date = null;
        viewTv_to_date.setOnClickListener(null);
        viewTv_to_date = null;
        viewTv_attached_file.setOnClickListener(null);
        viewTv_attached_file = null;
        viewBtn_login.setOnClickListener(null);
        viewBtn_login = null;
    }
}
