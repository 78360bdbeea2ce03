/*
 * Assigns NotificationActivity's toolbar layout and notification list from the given view, or from
 * the window's decor view with the one-argument constructor. It throws if either id is missing or
 * has the wrong type. unbind sets both fields to null and throws if called a second time.
 */
package com.talrera.app.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.recyViewNotification = Utils.findRequiredViewAsType(source, R.id.recyViewNotification, "field 'recyViewNotification'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // The first unbind sets target to null, which is what makes a repeated call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.recyViewNotification = null;
    }
}
