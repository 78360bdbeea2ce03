/*
 * Binds a NotificationAdapter row holder to its layout: the constructor finds the user image and
 * the name, message, time and message-type text views by id and assigns them to the holder, and
 * unbind resets those five fields to null. Only the first unbind succeeds; later calls throw
 * IllegalStateException because the stored target is already null.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewMedium;
import com.talrera.app.views.customview.CustomTextViewNormal;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; the null check in unbind relies on it being
   * cleared there.
   */
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userIV = Utils.findRequiredViewAsType(source, R.id.userIV, "field 'userIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", CustomTextViewMedium.class);
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.messageTV, "field 'messageTV'", CustomTextViewNormal.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", CustomTextViewNormal.class);
    target.msgTypeTV = Utils.findRequiredViewAsType(source, R.id.msgTypeTV, "field 'msgTypeTV'", CustomTextViewNormal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIV = null;
    target.nameTV = null;
    target.messageTV = null;
    target.timeTV = null;
    target.msgTypeTV = null;
  }
}
