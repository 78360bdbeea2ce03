/*
 * Binds a NewsAdapter row holder to its layout: the constructor looks up the category, date, title
 * and description text views and the media ViewPager by id and assigns each to the matching holder
 * field, and unbind clears all five fields. Unbind works once; a repeated call throws
 * IllegalStateException.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class NewsAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the holder's view fields can be cleared; once it is null the binding is
   * spent.
   */
  private NewsAdapter.MyHolder target;

  @UiThread
  public NewsAdapter$MyHolder_ViewBinding(NewsAdapter.MyHolder target, View source) {
    this.target = target;

    target.newsCategory = Utils.findRequiredViewAsType(source, R.id.news_category, "field 'newsCategory'", TextView.class);
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsDescription = Utils.findRequiredViewAsType(source, R.id.news_description, "field 'newsDescription'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsCategory = null;
    target.newsDate = null;
    target.newsTitle = null;
    target.newsDescription = null;
    target.viewPager = null;
  }
}
