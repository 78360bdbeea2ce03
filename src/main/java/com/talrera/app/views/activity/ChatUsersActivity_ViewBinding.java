/*
 * Uses ButterKnife helpers to bind ChatUsersActivity's view fields to views looked up by id, and
 * sends clicks on the two tab views to onViewClicked. The constructor fills every field and
 * listener. unbind clears them again and may run only once per binding.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ChatUsersActivity_ViewBinding implements Unbinder {
  private ChatUsersActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been set to
   * null.
   */
  private View studentChatTVView;

  private View teacherChatTVView;

  public ChatUsersActivity_ViewBinding(ChatUsersActivity target) {
    // The one-argument form searches the activity's whole window through its decor view, so the
    // layout must already be set. Each required lookup fails if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public ChatUsersActivity_ViewBinding(final ChatUsersActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txtErrorMessage'", TextView.class);
    target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
    target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
    target.layoutFilterItem = Utils.findRequiredViewAsType(source, R.id.layoutFilterItem, "field 'layoutFilterItem'", RelativeLayout.class);
    target.layout_user_type = Utils.findRequiredViewAsType(source, R.id.layout_user_type, "field 'layout_user_type'", LinearLayout.class);
    // The tab views are fetched as plain views first, so the same view receives both the field and
    // a click listener. The text names the field and method for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.studentChatTV, "field 'studentChatTV' and method 'onViewClicked'");
    target.studentChatTV = Utils.castView(view, R.id.studentChatTV, "field 'studentChatTV'", TextView.class);
    studentChatTVView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherChatTV, "field 'teacherChatTV' and method 'onViewClicked'");
    target.teacherChatTV = Utils.castView(view, R.id.teacherChatTV, "field 'teacherChatTV'", TextView.class);
    teacherChatTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.layoutClass = Utils.findRequiredViewAsType(source, R.id.layoutClass, "field 'layoutClass'", RelativeLayout.class);
    target.layoutSection = Utils.findRequiredViewAsType(source, R.id.layoutSection, "field 'layoutSection'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatUsersActivity target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.txtErrorMessage = null;
    target.classSP = null;
    target.classSectionSP = null;
    target.layoutFilterItem = null;
    target.layout_user_type = null;
    target.studentChatTV = null;
    target.teacherChatTV = null;
    target.layoutClass = null;
    target.layoutSection = null;

    // The listeners are removed through the stored views, because the activity's fields were
    // already cleared above.
    studentChatTVView.setOnClickListener(null);
    studentChatTVView = null;
    teacherChatTVView.setOnClickListener(null);
    teacherChatTVView = null;
  }
}
