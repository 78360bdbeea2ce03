/*
 * Binds an AddResourceActivity's app bar, image, three text fields and two spinners to its fields
 * by resource id, throwing if a required view is missing or mistyped. The resource image and the
 * submit button both send debounced clicks to the same onViewClicked(View), which tells them apart
 * by the clicked view's id. unbind may run only once: it nulls the fields and detaches both
 * listeners.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class AddResourceActivity_ViewBinding implements Unbinder {
  private AddResourceActivity target;

  private View resourceIVView;

  /**
   * The submit button has no field in the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View layoutResourceBtnView;

  @UiThread
  public AddResourceActivity_ViewBinding(AddResourceActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddResourceActivity_ViewBinding(final AddResourceActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.resourceIV, "field 'resourceIV' and method 'onViewClicked'");
    target.resourceIV = Utils.castView(view, R.id.resourceIV, "field 'resourceIV'", ImageView.class);
    resourceIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.titleEV = Utils.findRequiredViewAsType(source, R.id.titleEV, "field 'titleEV'", EditText.class);
    target.descriptionEV = Utils.findRequiredViewAsType(source, R.id.descriptionEV, "field 'descriptionEV'", EditText.class);
    target.videoUrlEV = Utils.findRequiredViewAsType(source, R.id.videoUrlEV, "field 'videoUrlEV'", EditText.class);
    target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
    target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
    // Only a listener is bound for this view, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.layout_resource_btn, "method 'onViewClicked'");
    layoutResourceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddResourceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.resourceIV = null;
    target.titleEV = null;
    target.descriptionEV = null;
    target.videoUrlEV = null;
    target.classSP = null;
    target.classSectionSP = null;

    // Detaching both listeners lets the views stop referring to the activity after unbind.
    resourceIVView.setOnClickListener(null);
    resourceIVView = null;
    layoutResourceBtnView.setOnClickListener(null);
    layoutResourceBtnView = null;
  }
}
