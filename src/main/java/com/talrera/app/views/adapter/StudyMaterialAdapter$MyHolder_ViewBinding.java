/*
 * Binds the five fields of a StudyMaterialAdapter.MyHolder to views whose ids carry event names,
 * and clears them on unbind. Unbind can run only once; a second call throws IllegalStateException.
 */
package com.talrera.app.views.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewNormal;

public class StudyMaterialAdapter$MyHolder_ViewBinding implements Unbinder {
  private StudyMaterialAdapter.MyHolder target;

  public StudyMaterialAdapter$MyHolder_ViewBinding(StudyMaterialAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Field names and ids differ: the topic name reads event_title, the teacher reads event_venue,
    // the date reads event_date and the description reads event_description. Each view must be a
    // CustomTextViewNormal.
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'mTopicName'", CustomTextViewNormal.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.event_venue, "field 'mTeacherName'", CustomTextViewNormal.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.topicDate = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'topicDate'", CustomTextViewNormal.class);
    target.topicDescription = Utils.findRequiredViewAsType(source, R.id.event_description, "field 'topicDescription'", CustomTextViewNormal.class);
  }

  @Override
  public void unbind() {
    StudyMaterialAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicName = null;
    target.mTeacherName = null;
    target.viewPager = null;
    target.topicDate = null;
    target.topicDescription = null;
  }
}
