/*
 * Holds one forum post's fields as plain strings so Android can hand it between components in a
 * Parcel. writeToParcel flattens the seven fields in a fixed sequence, and
 * CREATOR.createFromParcel builds a fresh instance by reading them back in that same sequence, so
 * the two lists must stay aligned. The accessors do no checking, so any field may be null, and
 * comment_count is text rather than a number.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ForumModel implements Parcelable {

    private String full_Name;
    private String description;
    private String postby_img;
    private String created_date;
    private String title;
    private String forum_id;
    private String comment_count;

    public String getFull_Name() {
        return full_Name;
    }

    public void setFull_Name(String full_Name) {
        this.full_Name = full_Name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPostby_img() {
        return postby_img;
    }

    public void setPostby_img(String postby_img) {
        this.postby_img = postby_img;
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

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * CREATOR starts from this empty instance, with each field null, and then assigns every field
     * from the parcel.
     */
    public ForumModel() {
    }

    @Override
    public int describeContents() {
        // Zero says the flattened form holds no file descriptors, since only strings are written.
        return 0;
    }

    /**
     * put some data into parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeString accepts null, so unset fields survive the trip and read back as null.
        dest.writeString(full_Name);
        dest.writeString(description);
        dest.writeString(postby_img);
        dest.writeString(created_date);
        dest.writeString(title);
        dest.writeString(forum_id);
        dest.writeString(comment_count);

    }

    /**
     * To receive incoming values.
     */

    public static final Creator<ForumModel> CREATOR = new Creator<ForumModel>() {
        @Override
        public ForumModel createFromParcel(Parcel source) {

            ForumModel model = new ForumModel();

            // All seven values are strings, so reading out of write order would not fail; it would
            // silently put, for example, the description text into full_Name.
            model.full_Name = source.readString();
            model.description = source.readString();
            model.postby_img = source.readString();
            model.created_date = source.readString();
            model.title = source.readString();
            model.forum_id = source.readString();
            model.comment_count = source.readString();

            return model;
        }

        @Override
        public ForumModel[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return new ForumModel[size];
        }
    };
}
