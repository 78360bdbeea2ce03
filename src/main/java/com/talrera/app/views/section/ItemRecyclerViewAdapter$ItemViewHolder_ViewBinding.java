/*
 * Fills the four view fields of an ItemRecyclerViewAdapter.ItemViewHolder from its row view in the
 * constructor and clears them again in unbind. Unbind works only once per binding, because it
 * nulls target and throws when target is already null.
 */
package com.talrera.app.views.section;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewMedium;
import com.talrera.app.views.customview.CustomTextViewNormal;

public class ItemRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ItemRecyclerViewAdapter.ItemViewHolder target;

  public ItemRecyclerViewAdapter$ItemViewHolder_ViewBinding(
      ItemRecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that message.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", CustomTextViewMedium.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", CustomTextViewNormal.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", CustomTextViewNormal.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.dateTV = null;
    target.descriptionTV = null;
    target.layoutMain = null;
  }
}
