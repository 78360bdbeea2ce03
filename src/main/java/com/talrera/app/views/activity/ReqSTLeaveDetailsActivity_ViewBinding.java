/*
 * Binds the leave-details activity's views by looking up each resource id under a source view,
 * casting it to the declared widget type and assigning it to the activity's field. Five clickable
 * views (the from and to date fields, approve, cancel and the send button) each get a debounced
 * click listener that forwards to the activity's single onViewClicked handler. Those five views
 * are also kept in fields of this binding, so unbind can later detach their listeners after
 * clearing the activity's fields. The constructor must run after the activity's layout is
 * inflated, and unbind can run only once.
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

/**
 * Holds the target activity until unbind; a null target marks the binding as already released.
 */
public class ReqSTLeaveDetailsActivity_ViewBinding implements Unbinder {
  private ReqSTLeaveDetailsActivity target;

  private View tvFromDateView;

  private View tvToDateView;

  private View approveTVView;

  private View cancelTVView;

  private View sendBtnView;

  public ReqSTLeaveDetailsActivity_ViewBinding(ReqSTLeaveDetailsActivity target) {
    // Looks ids up from the window's decor view, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ReqSTLeaveDetailsActivity_ViewBinding(final ReqSTLeaveDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the quoted description names the field
    // in that error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.dateApplyTV = Utils.findRequiredViewAsType(source, R.id.dateApplyTV, "field 'dateApplyTV'", TextView.class);
    target.leaveFromToDateTV = Utils.findRequiredViewAsType(source, R.id.leaveFromToDateTV, "field 'leaveFromToDateTV'", TextView.class);
    // The view is fetched once, then cast for the field and reused for the listener, because this
    // id backs both a field and a click method.
    view = Utils.findRequiredView(source, R.id.tv_from_date, "field 'tv_from_date' and method 'onViewClicked'");
    target.tv_from_date = Utils.castView(view, R.id.tv_from_date, "field 'tv_from_date'", TextView.class);
    tvFromDateView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_date, "field 'tv_to_date' and method 'onViewClicked'");
    target.tv_to_date = Utils.castView(view, R.id.tv_to_date, "field 'tv_to_date'", TextView.class);
    tvToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.leaveDocTv = Utils.findRequiredViewAsType(source, R.id.leave_doc_tv, "field 'leaveDocTv'", TextView.class);
    target.leaveDownloadTv = Utils.findRequiredViewAsType(source, R.id.leave_doc_download_tv, "field 'leaveDownloadTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.approveTV, "field 'approveTV' and method 'onViewClicked'");
    target.approveTV = Utils.castView(view, R.id.approveTV, "field 'approveTV'", TextView.class);
    approveTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'onViewClicked'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.reasonTV = Utils.findRequiredViewAsType(source, R.id.reasonTV, "field 'reasonTV'", TextView.class);
    target.sendCommentEV = Utils.findRequiredViewAsType(source, R.id.sendCommentEV, "field 'sendCommentEV'", EditText.class);
    target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_viewComment, "field 'mRecyclerViewComment'", RecyclerView.class);
    // The send button has only a click method and no field, so it is kept here for unbind but
    // never assigned on the activity.
    view = Utils.findRequiredView(source, R.id.sendBtn, "method 'onViewClicked'");
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    ReqSTLeaveDetailsActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.nameTV = null;
    target.dateApplyTV = null;
    target.leaveFromToDateTV = null;
    target.tv_from_date = null;
    target.tv_to_date = null;
    target.leaveDocTv = null;
    target.leaveDownloadTv = null;
    target.statusTv = null;
    target.approveTV = null;
    target.cancelTV = null;
    target.reasonTV = null;
    target.sendCommentEV = null;
    target.mRecyclerViewComment = null;

    // Listeners are cleared because each anonymous listener captures the target activity and would
    // otherwise keep it reachable through these views.
    tvFromDateView.setOnClickListener(null);
    tvFromDateView = null;
    tvToDateView.setOnClickListener(null);
    tvToDateView = null;
    approveTVView.setOnClickListener(null);
    approveTVView = null;
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
