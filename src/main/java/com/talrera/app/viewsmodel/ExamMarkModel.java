/*
 * Holds one exam-mark record as thirteen String fields and lets it pass between Android components
 * as a Parcelable. Callers fill it through the setters. writeToParcel writes every field in a
 * fixed order, and CREATOR.createFromParcel builds a new instance by reading that same order back,
 * so the two sequences must stay aligned. Several accessors are named after a different field than
 * the one they touch: getMarks reads vTmarksecured, getExam_date reads dcreated_date and getEsm_id
 * reads iexammarksid.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamMarkModel implements Parcelable
{
    /**
     * All values are Strings, including ones that look numeric or like dates, so any arithmetic or
     * date handling is left to the caller. Each field is null until a setter or createFromParcel
     * assigns it.
     */
    private String fk_class_id, total_marks, tdate, cstatus, iexammarksid, isubjectid;
    private String vfullmark, vTmarksecured,   dcreated_date, vsubject_name,iexam_typeid, vpassmark,cshowToStudent;


    public String getFk_class_id() {
        return fk_class_id;
    }

    public void setFk_class_id(String fk_class_id) {
        this.fk_class_id = fk_class_id;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getTdate() {
        return tdate;
    }

    public void setTdate(String tdate) {
        this.tdate = tdate;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    /**
     * Reads iexammarksid; there is no esm_id field, and setEsm_id writes the same iexammarksid.
     */
    public String getEsm_id() {
        return iexammarksid;
    }

    public void setEsm_id(String esm_id) {
        this.iexammarksid = esm_id;
    }

    /**
     * Backed by isubjectid.
     */
    public String getFk_subject_id() {
        return isubjectid;
    }

    public void setFk_subject_id(String fk_subject_id) {
        this.isubjectid = fk_subject_id;
    }

    /**
     * Backed by vTmarksecured, which setMarks also writes.
     */
    public String getMarks() {
        return vTmarksecured;
    }

    public void setMarks(String marks) {
        this.vTmarksecured = marks;
    }

    /**
     * Backed by iexam_typeid.
     */
    public String getFk_exam_type_id() {
        return iexam_typeid;
    }

    public void setFk_exam_type_id(String fk_exam_type_id) {
        this.iexam_typeid = fk_exam_type_id;
    }

    /**
     * Returns dcreated_date; there is no separate exam_date field.
     */
    public String getExam_date() {
        return dcreated_date;
    }

    public void setExam_date(String exam_date) {
        this.dcreated_date = exam_date;
    }

    public String getVsubject_name() {
        return vsubject_name;
    }

    public void setVsubject_name(String vsubject_name) {
        this.vsubject_name = vsubject_name;
    }

    public String getVfullmark() {
        return vfullmark;
    }

    public void setVfullmark(String vfullmark) {
        this.vfullmark = vfullmark;
    }

    public String getVpassmark() {
        return vpassmark;
    }

    public void setVpassmark(String vpassmark) {
        this.vpassmark = vpassmark;
    }

    public String getCshowToStudent() {
        return cshowToStudent;
    }

    public void setCshowToStudent(String cshowToStudent) {
        this.cshowToStudent = cshowToStudent;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the stream layout. Inserting, removing or reordering a write
     * without the matching change in createFromParcel shifts every later value into the wrong
     * field. A null field is written as null and read back as null. The flags argument does not
     * change what is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.fk_class_id);
        dest.writeString(this.total_marks);
        dest.writeString(this.tdate);
        dest.writeString(this.cstatus);
        dest.writeString(this.iexammarksid);
        dest.writeString(this.isubjectid);
        dest.writeString(this.vTmarksecured);
        dest.writeString(this.iexam_typeid);
        dest.writeString(this.dcreated_date);
        dest.writeString(this.vsubject_name);
        dest.writeString(this.vfullmark);
        dest.writeString(this.vpassmark);
        dest.writeString(this.cshowToStudent);
    }

    public static final Creator<ExamMarkModel> CREATOR
            = new Creator<ExamMarkModel>() {

        @Override
        public ExamMarkModel createFromParcel(Parcel source) {

            // Built with the implicit no-argument constructor and filled by direct field access,
            // reading in exactly the order writeToParcel wrote.
            ExamMarkModel model = new ExamMarkModel();
            model.fk_class_id = source.readString();
            model.total_marks = source.readString();
            model.tdate = source.readString();
            model.cstatus=source.readString();
            model.iexammarksid = source.readString();
            model.isubjectid = source.readString();
            model.vTmarksecured = source.readString();
            model.iexam_typeid = source.readString();
            model.dcreated_date = source.readString();
            model.vsubject_name = source.readString();
            model.vfullmark = source.readString();
            model.vpassmark = source.readString();
            model.cshowToStudent = source.readString();
            return model;
        }

        // Every slot in the returned array starts null.
        @Override
        public ExamMarkModel[] newArray(int size) {
            return new ExamMarkModel[size];
        }
    };
}
