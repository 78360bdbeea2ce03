/*
 * Fills the section label and inner list fields of a SectionRecyclerViewAdapter.SectionViewHolder
 * from its row view, and clears them on unbind. Unbind can run only once, because it nulls target
 * and throws when target is already null.
 */
package com.talrera.app.views.section;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class SectionRecyclerViewAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private SectionRecyclerViewAdapter.SectionViewHolder target;

  public SectionRecyclerViewAdapter$SectionViewHolder_ViewBinding(
      SectionRecyclerViewAdapter.SectionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type.
    target.sectionLabel = Utils.findRequiredViewAsType(source, R.id.section_label, "field 'sectionLabel'", TextView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycler_view, "field 'itemRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionRecyclerViewAdapter.SectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionLabel = null;
    target.itemRecyclerView = null;
  }
}
