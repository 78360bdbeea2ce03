/*
 * Assigns the title, date and description TextViews and the clickable LinearLayout of a resource
 * row to the holder's fields, and nulls them on unbind. Each lookup is required, so a layout
 * missing any of the four ids fails when the holder is built.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class ResourceAdapter$MyHolder_ViewBinding implements Unbinder {
  private ResourceAdapter.MyHolder target;

  public ResourceAdapter$MyHolder_ViewBinding(ResourceAdapter.MyHolder target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResourceAdapter.MyHolder target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.dateTV = null;
    target.descriptionTV = null;
    target.layoutMain = null;
  }
}
