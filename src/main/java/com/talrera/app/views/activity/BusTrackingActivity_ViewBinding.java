/*
 * Fills the app bar and speed text fields of BusTrackingActivity from a view tree and clears them
 * again on unbind.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class BusTrackingActivity_ViewBinding implements Unbinder {
    private BusTrackingActivity target;

    public BusTrackingActivity_ViewBinding(BusTrackingActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BusTrackingActivity_ViewBinding(BusTrackingActivity target, View source) {
        this.target = target;

        // Each field requires its view; a missing view, or one of the wrong type, makes the lookup
        // throw with the quoted field name in the message.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.driverSpeedTV = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'driverSpeedTV'", TextView.class);
    }

    @Override
    public void unbind() {
        BusTrackingActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.driverSpeedTV = null;
    }
}
