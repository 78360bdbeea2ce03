/*
 * Fills the three view fields of a CommentListAdapter.ViewHolder with the views found by id in a
 * comment row, and nulls them again on unbind. Binding happens once, in the constructor, and
 * unbind can run only once per binding.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.ViewHolder target;

  @UiThread
  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is typed, so a view with that id must exist in the row and be of the requested
    // class.
    target.personProfilePic = Utils.findRequiredViewAsType(source, R.id.person_profile_pic, "field 'personProfilePic'", ImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.personName, "field 'personName'", TextView.class);
    target.personComment = Utils.findRequiredViewAsType(source, R.id.personComment, "field 'personComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personProfilePic = null;
    target.personName = null;
    target.personComment = null;
  }
}
