/*
 * Bundles ten string values, among them grade and grade_old, so they can cross Android component
 * boundaries inside a Parcel. writeToParcel appends the fields in one fixed sequence and
 * CREATOR.createFromParcel pulls them out in that sequence into a new instance; the two methods
 * form one contract and must change together. No field is converted or checked, so ids stay as
 * text and may be null.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class GradeActivityModel implements Parcelable {
    private String isection_id;
    private String iexam_actid;
    private String vfirst_name;
    private String grade;
    private String vlast_name;
    private String istudentid;
    private String iclass_id;
    private String vscholarno;
    private String image;
    /**
     * Stored independently of grade; nothing here copies one into the other, so a caller has to
     * set each explicitly.
     */
    private String grade_old;

    public String getIsection_id() {
        return isection_id;
    }

    public void setIsection_id(String isection_id) {
        this.isection_id = isection_id;
    }

    public String getIexam_actid() {
        return iexam_actid;
    }

    public void setIexam_actid(String iexam_actid) {
        this.iexam_actid = iexam_actid;
    }

    public String getVfirst_name() {
        return vfirst_name;
    }

    public void setVfirst_name(String vfirst_name) {
        this.vfirst_name = vfirst_name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getVlast_name() {
        return vlast_name;
    }

    public void setVlast_name(String vlast_name) {
        this.vlast_name = vlast_name;
    }

    public String getIstudentid() {
        return istudentid;
    }

    public void setIstudentid(String istudentid) {
        this.istudentid = istudentid;
    }

    public String getIclass_id() {
        return iclass_id;
    }

    public void setIclass_id(String iclass_id) {
        this.iclass_id = iclass_id;
    }

    public String getVscholarno() {
        return vscholarno;
    }

    public void setVscholarno(String vscholarno) {
        this.vscholarno = vscholarno;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGrade_old() {
        return grade_old;
    }

    public void setGrade_old(String grade_old) {
        this.grade_old = grade_old;
    }

    /**
     * Leaves all ten fields null; createFromParcel relies on it and then assigns each field
     * directly, bypassing the setters.
     */
    public GradeActivityModel() {
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only strings and no file descriptors.
        return 0;
    }

    /**
     * put some data into parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeString tolerates null, so a model with unset fields can still be parcelled.
        dest.writeString(isection_id);
        dest.writeString(iexam_actid);
        dest.writeString(vfirst_name);
        dest.writeString(grade);
        dest.writeString(vlast_name);
        dest.writeString(istudentid);
        dest.writeString(iclass_id);
        dest.writeString(vscholarno);
        dest.writeString(image);
        dest.writeString(grade_old);
    }

    /**
     * To receive incoming values.
     */

    public static final Creator<GradeActivityModel> CREATOR = new Creator<GradeActivityModel>() {
        @Override
        public GradeActivityModel createFromParcel(Parcel source) {
            GradeActivityModel model = new GradeActivityModel();

            // Values come back in write order, isection_id first and grade_old last; swapping two
            // reads, for example grade and grade_old, would exchange their values silently, since
            // both are strings.
            model.isection_id = source.readString();
            model.iexam_actid = source.readString();
            model.vfirst_name = source.readString();
            model.grade = source.readString();
            model.vlast_name = source.readString();
            model.istudentid = source.readString();
            model.iclass_id = source.readString();
            model.vscholarno = source.readString();
            model.image = source.readString();
            model.grade_old = source.readString();

            return model;
        }

        @Override
        public GradeActivityModel[] newArray(int size) {
            // Returns a null-filled array of the requested length.
            return new GradeActivityModel[size];
        }
    };
}
