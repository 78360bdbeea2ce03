/*
 * Wires ForgotPasswordActivity's six view fields to their views, routes taps on the submit button
 * to onViewClicked, and undoes all of this on unbind.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    /**
     * The button is kept so that unbind can detach the click listener it set.
     */
    private View btnSubmitView;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous click listener below can capture it.
     */
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.radioMail = Utils.findRequiredViewAsType(source, R.id.radio_mail, "field 'radioMail'", RadioButton.class);
        target.radioMessage = Utils.findRequiredViewAsType(source, R.id.radio_message, "field 'radioMessage'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.etRecovery = Utils.findRequiredViewAsType(source, R.id.et_recovery, "field 'etRecovery'", EditText.class);
        target.etRecoveryMessage = Utils.findRequiredViewAsType(source, R.id.et_recovery_message, "field 'etRecoveryMessage'", EditText.class);
        // The description string names the bound method in the error thrown when the layout has no
        // btn_submit.
        btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        // The debouncing listener drops repeat taps that arrive before the previous tap has been
        // handled, so a quick double tap submits only once.
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.radioMail = null;
        target.radioMessage = null;
        target.radioGroup = null;
        target.etRecovery = null;
        target.etRecoveryMessage = null;

        // Removing the listener stops the button from holding a reference to the activity through
        // the anonymous class.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
