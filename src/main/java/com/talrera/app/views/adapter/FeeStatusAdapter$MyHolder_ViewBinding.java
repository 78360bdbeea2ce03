/*
 * Connects a fee row holder to its layout: the constructor looks up five views in the given row
 * view by resource id and stores them in the holder's fields, and unbind nulls those fields again
 * so the holder no longer references the views.
 */
package com.talrera.app.views.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewNormal;

public class FeeStatusAdapter$MyHolder_ViewBinding implements Unbinder {
  private FeeStatusAdapter.MyHolder target;

  public FeeStatusAdapter$MyHolder_ViewBinding(FeeStatusAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view found is not of the given class.
    target.mFeeDate = Utils.findRequiredViewAsType(source, R.id.fee_date, "field 'mFeeDate'", CustomTextViewNormal.class);
    target.mFeeNarration = Utils.findRequiredViewAsType(source, R.id.fee_narration, "field 'mFeeNarration'", CustomTextViewNormal.class);
    target.mFeeDemand = Utils.findRequiredViewAsType(source, R.id.fee_demand, "field 'mFeeDemand'", CustomTextViewNormal.class);
    target.mFeeReceipt = Utils.findRequiredViewAsType(source, R.id.fee_receipt, "field 'mFeeReceipt'", CustomTextViewNormal.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", CardView.class);
  }

  @Override
  public void unbind() {
    FeeStatusAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeeDate = null;
    target.mFeeNarration = null;
    target.mFeeDemand = null;
    target.mFeeReceipt = null;
    target.mMainLayout = null;
  }
}
