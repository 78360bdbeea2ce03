/*
 * Connects the activity's six view fields to views found by ID in a source view, failing if any of
 * them is missing or of the wrong type. unbind reverses this by setting the fields and the stored
 * target to null, so a second call throws.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ChatHistoryActivity_ViewBinding implements Unbinder {
  private ChatHistoryActivity target;

  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChatHistoryActivity_ViewBinding(ChatHistoryActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.listViewChat = Utils.findRequiredViewAsType(source, R.id.listview_chat, "field 'listViewChat'", ListView.class);
    target.sendMessageIV = Utils.findRequiredViewAsType(source, R.id.sendMessageIV, "field 'sendMessageIV'", ImageView.class);
    target.cameraIV = Utils.findRequiredViewAsType(source, R.id.cameraIV, "field 'cameraIV'", ImageView.class);
    target.edtSendChat = Utils.findRequiredViewAsType(source, R.id.edt_send_chat, "field 'edtSendChat'", EditText.class);
    target.layout_footer = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layout_footer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatHistoryActivity target = this.target;
    // The target is cleared first, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.listViewChat = null;
    target.sendMessageIV = null;
    target.cameraIV = null;
    target.edtSendChat = null;
    target.layout_footer = null;
  }
}
