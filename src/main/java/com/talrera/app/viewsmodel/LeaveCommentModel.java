/*
 * Holds one record of eleven strings, including vcomment, vcomment_By and vfull_Name, and lets it
 * cross Android component boundaries in a Parcel. writeToParcel lays the fields out in declaration
 * order and CREATOR.createFromParcel restores them in that same order into a new object. Setters
 * store values as given, so any field, ids included, may be null or empty.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveCommentModel implements Parcelable {

    private String dupdated_date;
    private String cstatus;
    private String dcreated_date;
    private String vcomment;
    private String vcreated_by;
    private String id;
    private String istudent_id;
    private String vtrans_code;
    private String vupdated_by;
    /**
     * Kept alongside vcreated_by as its own field; nothing here fills one from the other.
     */
    private String vcomment_By;
    private String vfull_Name;

    public String getDupdated_date() {
        return dupdated_date;
    }

    public void setDupdated_date(String dupdated_date) {
        this.dupdated_date = dupdated_date;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getDcreated_date() {
        return dcreated_date;
    }

    public void setDcreated_date(String dcreated_date) {
        this.dcreated_date = dcreated_date;
    }

    public String getVcomment() {
        return vcomment;
    }

    public void setVcomment(String vcomment) {
        this.vcomment = vcomment;
    }

    public String getVcreated_by() {
        return vcreated_by;
    }

    public void setVcreated_by(String vcreated_by) {
        this.vcreated_by = vcreated_by;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIstudent_id() {
        return istudent_id;
    }

    public void setIstudent_id(String istudent_id) {
        this.istudent_id = istudent_id;
    }

    public String getVtrans_code() {
        return vtrans_code;
    }

    public void setVtrans_code(String vtrans_code) {
        this.vtrans_code = vtrans_code;
    }

    public String getVupdated_by() {
        return vupdated_by;
    }

    public void setVupdated_by(String vupdated_by) {
        this.vupdated_by = vupdated_by;
    }

    public String getVcomment_By() {
        return vcomment_By;
    }

    public void setVcomment_By(String vcomment_By) {
        this.vcomment_By = vcomment_By;
    }

    public String getVfull_Name() {
        return vfull_Name;
    }

    public void setVfull_Name(String vfull_Name) {
        this.vfull_Name = vfull_Name;
    }

    /**
     * Gives CREATOR an empty object to populate; every field starts null.
     */
    public LeaveCommentModel() {
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // There are eleven writes, one per field, each a string that may be null; the reader
        // relies on the count and order matching.
        dest.writeString(dupdated_date);
        dest.writeString(cstatus);
        dest.writeString(dcreated_date);
        dest.writeString(vcomment);
        dest.writeString(vcreated_by);
        dest.writeString(id);
        dest.writeString(istudent_id);
        dest.writeString(vtrans_code);
        dest.writeString(vupdated_by);
        dest.writeString(vcomment_By);
        dest.writeString(vfull_Name);
    }


    public static final Creator<LeaveCommentModel> CREATOR = new Creator<LeaveCommentModel>() {
        @Override
        public LeaveCommentModel createFromParcel(Parcel source) {
            LeaveCommentModel model = new LeaveCommentModel();

            // Reads are positional. Dropping the vtrans_code read would leave it null and shift
            // later values: vupdated_by would get the vtrans_code string, vcomment_By the
            // vupdated_by string, and vfull_Name the vcomment_By string.
            model.dupdated_date = source.readString();
            model.cstatus = source.readString();
            model.dcreated_date = source.readString();
            model.vcomment = source.readString();
            model.vcreated_by = source.readString();
            model.id = source.readString();
            model.istudent_id = source.readString();
            model.vtrans_code = source.readString();
            model.vupdated_by = source.readString();
            model.vcomment_By = source.readString();
            model.vfull_Name = source.readString();

            // Fields are set directly rather than through setters.
            return model;
        }

        @Override
        public LeaveCommentModel[] newArray(int size) {
            // Returns a null-filled array of the requested size.
            return new LeaveCommentModel[size];

        }
    };
}
