/*
 * Connects ForumCommentActivity's view fields and its send-button click to the views of an
 * inflated layout, and releases them again. The one-argument constructor uses the window's decor
 * view as the root, so the activity's content view must already be set. Each lookup by id is
 * required and fails if the view is missing or has the wrong type. unbind clears the fields and
 * the click listener, and it can run only once.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ForumCommentActivity_ViewBinding implements Unbinder {
  private ForumCommentActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the send button.
   */
  private View commentSendBtnView;

  public ForumCommentActivity_ViewBinding(ForumCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumCommentActivity_ViewBinding(final ForumCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", RecyclerView.class);
    target.forum_title = Utils.findRequiredViewAsType(source, R.id.forum_title, "field 'forum_title'", TextView.class);
    target.edtSendComment = Utils.findRequiredViewAsType(source, R.id.edt_send_comment, "field 'edtSendComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commentSendBtn, "method 'onViewClicked'");
    commentSendBtnView = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeat taps before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    ForumCommentActivity target = this.target;
    // The target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.commentList = null;
    target.forum_title = null;
    target.edtSendComment = null;

    commentSendBtnView.setOnClickListener(null);
    commentSendBtnView = null;
  }
}
