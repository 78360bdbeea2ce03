/*
 * Lets one resource travel between screens inside an Intent: writeToParcel flattens all ten fields
 * as strings and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. A Parcel has no keys, so both sides must list the fields in exactly this order, and a new
 * field must be added at the same place in both. Only four fields have getters, but all ten
 * survive the trip.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One resource of a day's group (an element of ResourceModel.records), passed to the details
 * screen as a Parcelable. All values may be null.
 */
public class ResourceSubModel implements Parcelable {

    private String teacher_name;
    private String teacher_id;
    private String class_id;
    private String sect_id;
    private String type_of;
    private String id;
    private String created_date;
    private String title;
    private String content;
    private String status;

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teacher_name);
        dest.writeString(this.teacher_id);
        dest.writeString(this.class_id);
        dest.writeString(this.sect_id);
        dest.writeString(this.type_of);
        dest.writeString(this.id);
        dest.writeString(this.created_date);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.status);
    }

    /**
     * For building the object from data rather than from a parcel; fields stay null until filled.
     */
    public ResourceSubModel() {
    }

    protected ResourceSubModel(Parcel in) {
        this.teacher_name = in.readString();
        this.teacher_id = in.readString();
        this.class_id = in.readString();
        this.sect_id = in.readString();
        this.type_of = in.readString();
        this.id = in.readString();
        this.created_date = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild the object, so it must stay public and
     * static.
     */
    public static final Parcelable.Creator<ResourceSubModel> CREATOR = new Parcelable.Creator<ResourceSubModel>() {
        @Override
        public ResourceSubModel createFromParcel(Parcel source) {
            return new ResourceSubModel(source);
        }

        @Override
        public ResourceSubModel[] newArray(int size) {
            return new ResourceSubModel[size];
        }
    };
}
