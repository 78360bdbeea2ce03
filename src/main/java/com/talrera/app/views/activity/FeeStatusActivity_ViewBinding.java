/*
 * Wires FeeStatusActivity's four view fields to the views with matching ids, failing at bind time
 * if any is missing, and clears them again on unbind.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class FeeStatusActivity_ViewBinding implements Unbinder {
    private FeeStatusActivity target;

    public FeeStatusActivity_ViewBinding(FeeStatusActivity target) {
        // This constructor uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public FeeStatusActivity_ViewBinding(FeeStatusActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'mTotalAmount'", TextView.class);
        target.txtErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txtErrorMessage'", TextView.class);

    }

    @Override
    public void unbind() {
        FeeStatusActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mAppBarLayout = null;
        target.mTotalAmount = null;
        target.txtErrorMessage = null;
    }
}
