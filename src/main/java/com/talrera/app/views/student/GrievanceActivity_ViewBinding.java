/*
 * Assigns GrievanceActivity's five view fields by looking up each id in a source view and casting
 * it to the field's type, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so every id must exist in the activity's content. An
 * Unbinder may be cleared only once.
 */
package com.talrera.app.views.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class GrievanceActivity_ViewBinding implements Unbinder {
  private GrievanceActivity target;

  public GrievanceActivity_ViewBinding(GrievanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrievanceActivity_ViewBinding(GrievanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted field name is used in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", RelativeLayout.class);
    target.mErrorImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'mErrorImage'", ImageView.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'mErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    GrievanceActivity target = this.target;
    // A second unbind call fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding object no longer holds
    // the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.mAppBarLayout = null;
    target.mErrorLayout = null;
    target.mErrorImage = null;
    target.mErrorMessage = null;
  }
}
