/*
 * Fills ForumActivity's recycler view, app bar and error-message text fields from the given view
 * tree, throwing if any id is missing or has the wrong type, and nulls them again in unbind. No
 * click handlers are bound here.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ForumActivity_ViewBinding implements Unbinder {
  private ForumActivity target;

  public ForumActivity_ViewBinding(ForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumActivity_ViewBinding(ForumActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'mErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ForumActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind fails fast
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAppBarLayout = null;
    target.mErrorMessage = null;
  }
}
