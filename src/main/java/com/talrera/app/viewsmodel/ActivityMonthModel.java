/*
 * Groups a month label with an array of ActivityMonthModelMact entries and passes the whole group
 * through a Parcel. Each entry is written by its own writeToParcel and rebuilt by
 * ActivityMonthModelMact.CREATOR.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityMonthModel implements Parcelable {
    private String month;
    private ActivityMonthModelMact[] mact;

    public ActivityMonthModel() {
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ActivityMonthModelMact[] getMact() {
        return mact;
    }

    public void setMact(ActivityMonthModelMact[] mact) {
        this.mact = mact;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(month);
        // writeTypedArray records the array length, or a null marker for a null array, ahead of
        // the elements. createTypedArray then rebuilds an array of the same length, or returns
        // null for a null array.
        dest.writeTypedArray(mact, flags);
    }

    public static final Creator<ActivityMonthModel> CREATOR = new Creator<ActivityMonthModel>() {
        @Override
        public ActivityMonthModel createFromParcel(Parcel source) {
            ActivityMonthModel activityMonthModel = new ActivityMonthModel();
            activityMonthModel.setMonth(source.readString());
            activityMonthModel.setMact(source.createTypedArray(ActivityMonthModelMact.CREATOR));

            return activityMonthModel;
        }

        @Override
        public ActivityMonthModel[] newArray(int size) {
            return new ActivityMonthModel[size];
        }
    };
}
