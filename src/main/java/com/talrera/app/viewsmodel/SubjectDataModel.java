/*
 * Lets a topic pass between screens as a Parcelable: writeToParcel writes id then topic, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One study-material topic of a subject, passed to the material screen as a Parcelable.
 */
public class SubjectDataModel implements Parcelable {

    private String id;
    private String topic;

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(topic);
    }

    /**
     * For building the object outside a parcel; both fields stay null until filled.
     */
    public SubjectDataModel() {
    }

    protected SubjectDataModel(Parcel in) {
        this.id = in.readString();
        this.topic = in.readString();
    }

    /**
     * Found by name when Android rebuilds the object, so it stays public and static.
     */
    public static final Parcelable.Creator<SubjectDataModel> CREATOR = new Parcelable.Creator<SubjectDataModel>() {
        @Override
        public SubjectDataModel createFromParcel(Parcel source) {
            return new SubjectDataModel(source);
        }

        @Override
        public SubjectDataModel[] newArray(int size) {
            return new SubjectDataModel[size];
        }
    };
}
