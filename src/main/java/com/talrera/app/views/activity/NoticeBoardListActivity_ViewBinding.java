/*
 * Links NoticeBoardListActivity's annotated fields and click handler to views in its layout, and
 * releases them again. The one-argument constructor searches the window's decor view. Both
 * constructors look up each id, throw if a view is missing or of the wrong type, and route
 * addResourceIV clicks to onViewClicked. unbind clears the fields and the listener and may run
 * only once.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class NoticeBoardListActivity_ViewBinding implements Unbinder {
    private NoticeBoardListActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's field has been set to null.
     */
    private View addResourceIVView;

    public NoticeBoardListActivity_ViewBinding(NoticeBoardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeBoardListActivity_ViewBinding(final NoticeBoardListActivity target, View source) {
        this.target = target;

        View view;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.notificationList = Utils.findRequiredViewAsType(source, R.id.notificationList, "field 'notificationList'", RecyclerView.class);
        // The description names both the field and the method, so an error about a missing view
        // mentions both uses.
        view = Utils.findRequiredView(source, R.id.addResourceIV, "field 'addResourceIV' and method 'onViewClicked'");
        target.addResourceIV = Utils.castView(view, R.id.addResourceIV, "field 'addResourceIV'", ImageView.class);
        addResourceIVView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap opens AddResourceActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
        target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
        target.layoutFilterItem = Utils.findRequiredViewAsType(source, R.id.layoutFilterItem, "field 'layoutFilterItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NoticeBoardListActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBarLayout = null;
        target.notificationList = null;
        target.addResourceIV = null;
        target.classSP = null;
        target.classSectionSP = null;
        target.layoutFilterItem = null;

        addResourceIVView.setOnClickListener(null);
        addResourceIVView = null;
    }
}
