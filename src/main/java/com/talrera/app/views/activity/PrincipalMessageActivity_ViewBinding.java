/*
 * Assigns the activity's two bound view fields by looking each id up in a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that source.
 */
package com.talrera.app.views.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class PrincipalMessageActivity_ViewBinding implements Unbinder {
  private PrincipalMessageActivity target;

  public PrincipalMessageActivity_ViewBinding(PrincipalMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrincipalMessageActivity_ViewBinding(PrincipalMessageActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or has the wrong type; the quoted text names the field
    // in that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.recyViewNotification = Utils.findRequiredViewAsType(source, R.id.recyViewNotification, "field 'recyViewNotification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrincipalMessageActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.recyViewNotification = null;
  }
}
