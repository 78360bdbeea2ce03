/*
 * Holds one entry with teacher name and id, class and section ids, a type, id, creation date,
 * title, content and status, plus an array of ResourceSubModel records, and flattens the whole
 * tree into a Parcel. writeToParcel writes ten strings and then the typed array. The Parcel
 * constructor reads them back in the same order, handing each array element to
 * ResourceSubModel.CREATOR. toString gives a one-line text form of the scalar fields.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceModel implements Parcelable {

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
    /**
     * Nested records are parceled element by element, so ResourceSubModel must itself be
     * Parcelable with a CREATOR that reads what its writeToParcel writes. A null array round-trips
     * as null.
     */
    private ResourceSubModel[] records;

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSect_id() {
        return sect_id;
    }

    public void setSect_id(String sect_id) {
        this.sect_id = sect_id;
    }

    public String getType_of() {
        return type_of;
    }

    public void setType_of(String type_of) {
        this.type_of = type_of;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored array itself, so writes to its slots change this model.
     */
    public ResourceSubModel[] getRecords() {
        return records;
    }

    /**
     * Stores the caller's array reference with no copy. Null and empty arrays are both accepted,
     * and a null element is parceled as null.
     */
    public void setRecords(ResourceSubModel[] records) {
        this.records = records;
    }

    @Override
    public int describeContents() {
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
        // writeTypedArray writes the length and then each element through its own writeToParcel,
        // passing flags on to it. A null array is written as length -1, which createTypedArray
        // turns back into null.
        dest.writeTypedArray(this.records, flags);
    }

    public ResourceModel() {
    }

    protected ResourceModel(Parcel in) {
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
        // Rebuilds the array with ResourceSubModel.CREATOR. For example, a two-element array
        // written above yields a new two-element array of fresh objects, not the original
        // instances.
        this.records = in.createTypedArray(ResourceSubModel.CREATOR);
    }

    public static final Parcelable.Creator<ResourceModel> CREATOR = new Parcelable.Creator<ResourceModel>() {
        @Override
        public ResourceModel createFromParcel(Parcel source) {
            return new ResourceModel(source);
        }

        @Override
        public ResourceModel[] newArray(int size) {
            return new ResourceModel[size];
        }
    };

    /**
     * Prints the ten string fields but leaves out records, so two models that differ only in their
     * sub-records print identically. Null fields appear as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ResourceModel{" +
                "teacher_name='" + teacher_name + '\'' +
                ", teacher_id='" + teacher_id + '\'' +
                ", class_id='" + class_id + '\'' +
                ", sect_id='" + sect_id + '\'' +
                ", type_of='" + type_of + '\'' +
                ", id='" + id + '\'' +
                ", created_date='" + created_date + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
