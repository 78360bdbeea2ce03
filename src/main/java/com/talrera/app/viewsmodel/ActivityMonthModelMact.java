/*
 * Holds one activity inside a month group as four strings: name, description, id and date. It is
 * Parcelable so ActivityMonthModel can write a whole array of these and rebuild it through
 * CREATOR.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityMonthModelMact implements Parcelable {
    private String act_name;
    private String act_desc;
    private String id;
    private String act_date;

    public ActivityMonthModelMact() {
    }

    public String getAct_name() {
        return act_name;
    }

    public void setAct_name(String act_name) {
        this.act_name = act_name;
    }

    public String getAct_desc() {
        return act_desc;
    }

    public void setAct_desc(String act_desc) {
        this.act_desc = act_desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAct_date() {
        return act_date;
    }

    public void setAct_date(String act_date) {
        this.act_date = act_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order is name, description, id, date; createFromParcel reads the same four strings in
     * that order, and a null value comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(act_name);
        dest.writeString(act_desc);
        dest.writeString(id);
        dest.writeString(act_date);
    }

    public static final Creator<ActivityMonthModelMact> CREATOR = new Creator<ActivityMonthModelMact>() {
        @Override
        public ActivityMonthModelMact createFromParcel(Parcel source) {
            ActivityMonthModelMact activityMonthModelMact = new ActivityMonthModelMact();
            activityMonthModelMact.setAct_name(source.readString());
            activityMonthModelMact.setAct_desc(source.readString());
            activityMonthModelMact.setId(source.readString());
            activityMonthModelMact.setAct_date(source.readString());

            return activityMonthModelMact;
        }

        // Called by Parcel.createTypedArray from ActivityMonthModel to allocate the array before
        // each entry is read with createFromParcel.
        @Override
        public ActivityMonthModelMact[] newArray(int size) {
            return new ActivityMonthModelMact[size];
        }
    };
}
