/*
 * Holds one section of a class as six strings (status, section id and name, class id, a staff id
 * and a maximum student count) and makes it Parcelable. The getters and setters use names without
 * the field prefixes but store values unchanged. writeToParcel and the Parcel constructor read and
 * write the six fields one for one, in the same order.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SectionModel implements Parcelable {
    private String cstatus;
    private String isection_id;
    private String vsection_name;
    private String iclass_id;
    private String istaff_ID;
    /**
     * The maximum is kept as a String, so a limit such as 40 is stored as "40". Callers must parse
     * it and handle null or non-numeric text, and nothing here checks it against an actual student
     * count.
     */
    private String vsection_maxstudents;

    public String getStatus() {
        return cstatus;
    }

    public void setStatus(String Status) {
        this.cstatus = Status;
    }

    public String getSection_id() {
        return isection_id;
    }

    public void setSection_id(String section_id) {
        this.isection_id = section_id;
    }

    public String getSection_name() {
        return vsection_name;
    }

    public void setSection_name(String section_name) {
        this.vsection_name = section_name;
    }

    public String getClass_id() {
        return iclass_id;
    }

    public void setClass_id(String class_id) {
        this.iclass_id = class_id;
    }

    public String getStaff_ID() {
        return istaff_ID;
    }

    public void setStaff_ID(String staff_ID) {
        this.istaff_ID = staff_ID;
    }

    public String getSection_maxstudents() {
        return vsection_maxstudents;
    }

    public void setSection_maxstudents(String section_maxstudents) {
        this.vsection_maxstudents = section_maxstudents;
    }

    /**
     * Writes the six strings in declaration order; null fields are written as null and read back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cstatus);
        dest.writeString(this.isection_id);
        dest.writeString(this.vsection_name);
        dest.writeString(this.iclass_id);
        dest.writeString(this.istaff_ID);
        dest.writeString(this.vsection_maxstudents);
    }

    public SectionModel() {
    }

    protected SectionModel(Parcel in) {
        this.cstatus = in.readString();
        this.isection_id = in.readString();
        this.vsection_name = in.readString();
        this.iclass_id = in.readString();
        this.istaff_ID = in.readString();
        this.vsection_maxstudents = in.readString();
    }

    public static final Parcelable.Creator<SectionModel> CREATOR = new Parcelable.Creator<SectionModel>() {
        public SectionModel createFromParcel(Parcel source) {
            return new SectionModel(source);
        }

        public SectionModel[] newArray(int size) {
            return new SectionModel[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
