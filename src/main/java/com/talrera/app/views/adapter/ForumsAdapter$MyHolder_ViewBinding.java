/*
 * Connects a forum row holder to its layout by looking up eight views in the row view when
 * constructed and clearing them in unbind. Ids and field names differ in places, such as userIV
 * feeding mForumImage and details_icon feeding mForumDetailsIcon.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class ForumsAdapter$MyHolder_ViewBinding implements Unbinder {
  private ForumsAdapter.MyHolder target;

  public ForumsAdapter$MyHolder_ViewBinding(ForumsAdapter.MyHolder target, View source) {
    this.target = target;

    // Every lookup throws, naming the field, if its id is absent from source or the found view is
    // not of the stated class, so layout changes must keep these ids and types.
    target.mForumImage = Utils.findRequiredViewAsType(source, R.id.userIV, "field 'mForumImage'", ImageView.class);
    target.mForumTitle = Utils.findRequiredViewAsType(source, R.id.forum_title, "field 'mForumTitle'", TextView.class);
    target.mForumDetailsIcon = Utils.findRequiredViewAsType(source, R.id.details_icon, "field 'mForumDetailsIcon'", RelativeLayout.class);
    target.mForumDetails = Utils.findRequiredViewAsType(source, R.id.forum_details, "field 'mForumDetails'", TextView.class);
    target.mForumDate = Utils.findRequiredViewAsType(source, R.id.forum_date, "field 'mForumDate'", TextView.class);
    target.mPostedBy = Utils.findRequiredViewAsType(source, R.id.txt_posted_by, "field 'mPostedBy'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.imgComment, "field 'imgComment'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForumsAdapter.MyHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForumImage = null;
    target.mForumTitle = null;
    target.mForumDetailsIcon = null;
    target.mForumDetails = null;
    target.mForumDate = null;
    target.mPostedBy = null;
    target.txtComment = null;
    target.imgComment = null;
  }
}
