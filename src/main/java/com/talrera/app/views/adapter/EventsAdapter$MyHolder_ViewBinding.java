/*
 * Fills the five view fields of an EventsAdapter.MyHolder from an event row. Title, venue, date
 * and description are looked up as CustomTextViewNormal, and the media pager as ViewPager. unbind
 * nulls all five fields. Because the first call clears target, unbind can succeed only once per
 * binding.
 */
package com.talrera.app.views.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewNormal;

public class EventsAdapter$MyHolder_ViewBinding implements Unbinder {
  private EventsAdapter.MyHolder target;

  @UiThread
  public EventsAdapter$MyHolder_ViewBinding(EventsAdapter.MyHolder target, View source) {
    this.target = target;

    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", CustomTextViewNormal.class);
    target.eventVenue = Utils.findRequiredViewAsType(source, R.id.event_venue, "field 'eventVenue'", CustomTextViewNormal.class);
    // The pager must be a ViewPager, because EventsAdapter gives it an EventsPagerAdapter for the
    // event's media.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'eventDate'", CustomTextViewNormal.class);
    target.eventDescription = Utils.findRequiredViewAsType(source, R.id.event_description, "field 'eventDescription'", CustomTextViewNormal.class);
  }

  @Override
  public void unbind() {
    EventsAdapter.MyHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTitle = null;
    target.eventVenue = null;
    target.viewPager = null;
    target.eventDate = null;
    target.eventDescription = null;
  }
}
