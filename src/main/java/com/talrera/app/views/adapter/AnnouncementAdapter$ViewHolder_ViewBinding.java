package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

/**
 * ButterKnife.bind finds this class from the holder's binary name plus "_ViewBinding", so renaming
 * either breaks binding.
 */
public class AnnouncementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnouncementAdapter.ViewHolder target;

  public AnnouncementAdapter$ViewHolder_ViewBinding(AnnouncementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or is not a TextView. The quoted
    // field name goes into that error.
    target.postedByTV = Utils.findRequiredViewAsType(source, R.id.postedByTV, "field 'postedByTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.documentTV = Utils.findRequiredViewAsType(source, R.id.documentTV, "field 'documentTV'", TextView.class);
    target.docDownloadTV = Utils.findRequiredViewAsType(source, R.id.docDownloadTV, "field 'docDownloadTV'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws. Nulling the fields lets the holder drop its
    // views.
    this.target = null;

    target.postedByTV = null;
    target.titleTV = null;
    target.descriptionTV = null;
    target.dateTV = null;
    target.documentTV = null;
    target.docDownloadTV = null;
  }
}
