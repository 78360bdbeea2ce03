/*
 * Parcelable holder for one exam type, kept as five Strings whose accessors use names different
 * from the fields they touch: getExam_type reads vexam_print_name, getEtm_id reads iexamtypeid and
 * getTdate reads dcreateon. writeToParcel and CREATOR.createFromParcel use the same five-field
 * order.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamTypeModal implements Parcelable
{

    private String vexam_print_name, vexamtypename, iexamtypeid,  cstatus, dcreateon;

    public String getExam_type() {
        return vexam_print_name;
    }

    public void setExam_type(String exam_type) {
        this.vexam_print_name = exam_type;
    }

    /**
     * Backed by vexamtypename, which is distinct from vexam_print_name returned by getExam_type.
     */
    public String getExam_type_name() {
        return vexamtypename;
    }

    public void setExam_type_name(String exam_type_name) {
        this.vexamtypename = exam_type_name;
    }

    public String getEtm_id() {
        return iexamtypeid;
    }

    public void setEtm_id(String etm_id) {
        this.iexamtypeid = etm_id;
    }



    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getTdate() {
        return dcreateon;
    }

    public void setTdate(String tdate) {
        this.dcreateon = tdate;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the five Strings in declaration order, and createFromParcel reads them in that same
     * order. Swapping any two writes here alone would swap those values after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int i)
    {
        dest.writeString(this.vexam_print_name);
        dest.writeString(this.vexamtypename);
        dest.writeString(this.iexamtypeid);
        dest.writeString(this.cstatus);
        dest.writeString(this.dcreateon);
    }

    public static final Creator<ExamTypeModal> CREATOR
            = new Creator<ExamTypeModal>() {

        @Override
        public ExamTypeModal createFromParcel(Parcel source) {
            ExamTypeModal model = new ExamTypeModal();
            model.vexam_print_name = source.readString();
            model.vexamtypename = source.readString();
            model.iexamtypeid = source.readString();
            model.cstatus=source.readString();
            model.dcreateon = source.readString();
            return model; }
        @Override public ExamTypeModal[] newArray(int size)

        { return new ExamTypeModal[size]; } };
}
