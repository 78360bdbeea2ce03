/*
 * Holds one student row as fifteen string fields, with getters and setters, and makes it
 * Parcelable. The fields cover ids, names, class and section ids, login data, pa_status, check,
 * and both marks and marks_old. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in the same order, so the two methods must change
 * together. Because every field is a string, values such as check and marks are neither parsed nor
 * range-checked here.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyAttendanceModel implements Parcelable {
    private String istudentid;
    private String login_status;
    private String pa_status;
    private String image;
    private String cdate;
    private String login_time;
    private String iclass_id;
    private String vlast_name;
    private String isection_id;
    /**
     * check is a String here and is parceled with the rest, so whatever value it holds, including
     * null, comes through a round trip.
     */
    private String check;
    /**
     * marks and marks_old are independent fields; nothing here copies one into the other, so any
     * comparison between them is left to the caller.
     */
    private String marks;
    private String vfirst_name;
    private String registration_no;
    private String vscholarno;
    private String marks_old;

    /**
     * Most accessor names drop the field's leading letter: getStudentid returns istudentid and
     * getClass_id returns iclass_id.
     */
    public String getStudentid() {
        return istudentid;
    }

    public void setStudentid(String studentid) {
        this.istudentid = studentid;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getPa_status() {
        return pa_status;
    }

    public void setPa_status(String pa_status) {
        this.pa_status = pa_status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getClass_id() {
        return iclass_id;
    }

    public void setClass_id(String class_id) {
        this.iclass_id = class_id;
    }

    public String getLast_name() {
        return vlast_name;
    }

    public void setLast_name(String last_name) {
        this.vlast_name = last_name;
    }

    /**
     * getSection and setSection read and write isection_id; the accessor name omits both the
     * leading letter and the _id suffix.
     */
    public String getSection() {
        return isection_id;
    }

    public void setSection(String section) {
        this.isection_id = section;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getFirst_name() {
        return vfirst_name;
    }

    public void setFirst_name(String first_name) {
        this.vfirst_name = first_name;
    }

    public String getRegistration_no() {
        return registration_no;
    }

    public void setRegistration_no(String registration_no) {
        this.registration_no = registration_no;
    }

    /**
     * vscholarno keeps its leading letter in the accessor name, unlike the other prefixed fields.
     */
    public String getVscholarno() {
        return vscholarno;
    }

    public void setVscholarno(String vscholarno) {
        this.vscholarno = vscholarno;
    }

    public String getMarks_old() {
        return marks_old;
    }

    public void setMarks_old(String marks_old) {
        this.marks_old = marks_old;
    }

    @Override
    public int describeContents() {
        // Returns 0 to declare that the parcel holds no file descriptors; only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot order matters: the tenth string written is check and the eleventh is marks, and
        // createFromParcel reads its tenth and eleventh values into those same fields.
        dest.writeString(istudentid);
        dest.writeString(login_status);
        dest.writeString(pa_status);
        dest.writeString(image);
        dest.writeString(cdate);
        dest.writeString(login_time);
        dest.writeString(iclass_id);
        dest.writeString(vlast_name);
        dest.writeString(isection_id);
        dest.writeString(check);
        dest.writeString(marks);
        dest.writeString(vfirst_name);
        dest.writeString(registration_no);
        dest.writeString(vscholarno);
        dest.writeString(marks_old);
    }



    public static final Creator<DailyAttendanceModel> CREATOR
            = new Creator<DailyAttendanceModel>() {
        public DailyAttendanceModel createFromParcel(Parcel source) {
            // Fields are set directly in the write order. A mismatch would not fail; it would
            // silently put, for example, the marks value into check.
            DailyAttendanceModel model = new DailyAttendanceModel();
            model.istudentid = source.readString();
            model.login_status = source.readString();
            model.pa_status = source.readString();
            model.image = source.readString();
            model.cdate = source.readString();
            model.login_time = source.readString();
            model.iclass_id = source.readString();
            model.vlast_name = source.readString();
            model.isection_id = source.readString();
            model.check = source.readString();
            model.marks = source.readString();
            model.vfirst_name = source.readString();
            model.registration_no = source.readString();
            model.vscholarno = source.readString();
            model.marks_old = source.readString();
            return model;
        }

        // Returns an array of the given size with null slots.
        public DailyAttendanceModel[] newArray(int size) {
            return new DailyAttendanceModel[size];
        }
    };
}
