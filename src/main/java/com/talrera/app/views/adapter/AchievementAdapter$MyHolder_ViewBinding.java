/*
 * ButterKnife.bind in MyHolder's constructor creates one of these per row holder, so a recycled
 * row does the four lookups once rather than on every bind.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

/**
 * Fills the view fields of AchievementAdapter.MyHolder from its row view, and clears them on
 * unbind.
 */
public class AchievementAdapter$MyHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.MyHolder target;

  /**
   * Unlike the activity bindings there is no one-argument constructor: a holder has no window, so
   * the row view must be passed as source.
   */
  public AchievementAdapter$MyHolder_ViewBinding(AchievementAdapter.MyHolder target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.achievementIV = Utils.findRequiredViewAsType(source, R.id.achievementIV, "field 'achievementIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    AchievementAdapter.MyHolder target = this.target;
    // Nulling target first marks the binding as spent; the holder's fields are released
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.descriptionTV = null;
    target.dateTV = null;
    target.achievementIV = null;
  }
}
