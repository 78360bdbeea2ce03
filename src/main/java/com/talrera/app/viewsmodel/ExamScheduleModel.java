/*
 * Carries one exam-schedule entry of seven String fields between Android components as a
 * Parcelable. Setters fill it. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in that same order into a new instance. The two sequences must stay matched, or
 * values land in the wrong fields.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamScheduleModel implements Parcelable

{
    /**
     * All seven fields are Strings and stay null until set or read from a Parcel. tdate and
     * exam_date are separate fields here.
     */
    private String fk_class_id, exam_type, tdate, cstatus, esm_id, fk_exam_type_id, exam_date;

    public String getFk_class_id()
    {
        return fk_class_id;
    }

    public void setFk_class_id(String fk_class_id)

    { this.fk_class_id = fk_class_id;

    }
    public String getExam_type()
    {return exam_type;
    }
    public void setExam_type(String exam_type)
    {
        this.exam_type = exam_type;
    }
    public String getTdate() {
    return tdate;
    }
    public void setTdate(String tdate) {
    this.tdate = tdate; }
    public String getCstatus()
    {
        return cstatus;
    }
    public void setCstatus(String cstatus)
    {
        this.cstatus = cstatus;
    }
    public String getEsm_id()
    {
        return esm_id;
    }
    public void setEsm_id(String esm_id)
    {
        this.esm_id = esm_id;
    }
    public String getFk_exam_type_id()
    {
        return fk_exam_type_id;
    }
    public void setFk_exam_type_id(String fk_exam_type_id)
    {
        this.fk_exam_type_id = fk_exam_type_id;
    }
    public String getExam_date()
    {
        return exam_date;
    }
    public void setExam_date(String exam_date)
    { this.exam_date = exam_date;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int i)
    {
        dest.writeString(this.fk_class_id);
        dest.writeString(this.exam_type);
        dest.writeString(this.tdate);
        // Two writes share this line; esm_id is still the fifth value, right after cstatus.
        dest.writeString(this.cstatus);dest.writeString(this.esm_id);
        dest.writeString(this.fk_exam_type_id);
        dest.writeString(this.exam_date);
    }

    /**
     * The framework looks up this static field by name to rebuild instances.
     */
    public static final Creator<ExamScheduleModel> CREATOR
            = new Creator<ExamScheduleModel>() {

        @Override public ExamScheduleModel createFromParcel(Parcel source)
        {
            // Fills a new instance by direct field access in the write order; exam_date is the
            // seventh and last value read.
            ExamScheduleModel model = new ExamScheduleModel();
            model.fk_class_id = source.readString();
            model.exam_type = source.readString();
            model.tdate = source.readString();
            model.cstatus=source.readString();
            model.esm_id = source.readString();
            model.fk_exam_type_id = source.readString();
            model.exam_date = source.readString();
            return model; }
        @Override public ExamScheduleModel[] newArray(int size)
        {
            return new ExamScheduleModel[size]; }
    };
}
