/*
 * Assigns the resource-details activity's five view fields by looking up each required id under a
 * source view and casting it to its declared type. No view here has a click handler, so unbind
 * only has to null those fields.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ResourceDetailsActivity_ViewBinding implements Unbinder {
  private ResourceDetailsActivity target;

  public ResourceDetailsActivity_ViewBinding(ResourceDetailsActivity target) {
    // Uses the whole window as the lookup root, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ResourceDetailsActivity_ViewBinding(ResourceDetailsActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ResourceDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear a binding that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.titleTV = null;
    target.nameTV = null;
    target.dateTV = null;
    target.descriptionTV = null;
  }
}
