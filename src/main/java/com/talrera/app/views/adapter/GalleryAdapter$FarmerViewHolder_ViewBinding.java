/*
 * Connects a gallery grid holder to its single image view by id when constructed, throwing if the
 * id is absent or the view is not an ImageView, and clears that field on unbind. Unbinding twice
 * throws IllegalStateException.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class GalleryAdapter$FarmerViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.FarmerViewHolder target;

  public GalleryAdapter$FarmerViewHolder_ViewBinding(GalleryAdapter.FarmerViewHolder target,
      View source) {
    this.target = target;

    target.menuIV = Utils.findRequiredViewAsType(source, R.id.menuIV, "field 'menuIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryAdapter.FarmerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuIV = null;
  }
}
