package com.talrera.app.service.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class CommentImgDialog_ViewBinding implements Unbinder {
  private CommentImgDialog target;

  private View viewSubmit_btn;

  private View viewCancel_btn;

  public CommentImgDialog_ViewBinding(final CommentImgDialog target, View source) {
    this.target = target;

    View view;
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    target.dialogImg = Utils.findRequiredViewAsType(source, R.id.dialogImg, "field 'dialogImg'", ImageView.class);
    target.edt_send_chat = Utils.findRequiredViewAsType(source, R.id.edt_send_chat, "field 'edt_send_chat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    viewSubmit_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    viewCancel_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    CommentImgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogImg = null;
    target.edt_send_chat = null;

    viewSubmit_btn.setOnClickListener(null);
    viewSubmit_btn = null;
    viewCancel_btn.setOnClickListener(null);
    viewCancel_btn = null;
  }
}
