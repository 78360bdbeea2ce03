/*
 * Holds one activity or event as eight strings and an int colour, and makes it Parcelable. Most
 * accessors use act_* names that map onto differently named fields: getAct_sdate reads
 * dcreated_date, getAct_name vtitle, getAct_desc vdescription, getAct_date ddate, getAct_status
 * cstatus and getAct_image vevent_img. CREATOR rebuilds an object through these setters in the
 * order writeToParcel writes the fields.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityModel implements Parcelable {
    /**
     * Two date-like strings are kept apart: dcreated_date is exposed through the sdate accessors
     * and ddate through the date accessors.
     */
    private String dcreated_date;
    private String vtitle;
    private String vdescription;
    private String id;
    private String ddate;
    private String cstatus;
    private String icreated_by;
    private String vevent_img;
    /**
     * The only non-string value; as an int it defaults to 0 rather than null, and it travels with
     * writeInt and readInt.
     */
    private int act_color;

    public ActivityModel() {
    }

    public String getAct_sdate() {
        return dcreated_date;
    }

    public void setAct_sdate(String act_sdate) {
        this.dcreated_date = act_sdate;
    }

    public String getAct_name() {
        return vtitle;
    }

    public void setAct_name(String act_name) {
        this.vtitle = act_name;
    }

    public String getAct_desc() {
        return vdescription;
    }

    public void setAct_desc(String act_desc) {
        this.vdescription = act_desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAct_date() {
        return ddate;
    }

    public void setAct_date(String act_date) {
        this.ddate = act_date;
    }

    public String getAct_status() {
        return cstatus;
    }

    public void setAct_status(String act_status) {
        this.cstatus = act_status;
    }

    public String getIcreated_by() {
        return icreated_by;
    }

    public void setIcreated_by(String icreated_by) {
        this.icreated_by = icreated_by;
    }

    public String getAct_image() {
        return vevent_img;
    }

    public void setAct_image(String act_image) {
        this.vevent_img = act_image;
    }

    public int getAct_color() {
        return act_color;
    }

    public void setAct_color(int act_color) {
        this.act_color = act_color;
    }

    /**
     * Eight strings and then one int; the int must be read last with readInt, or the values after
     * it would be misread.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(dcreated_date);
        out.writeString(vtitle);
        out.writeString(vdescription);
        out.writeString(id);
        out.writeString(ddate);
        out.writeString(cstatus);
        out.writeString(icreated_by);
        out.writeString(vevent_img);
        out.writeInt(act_color);
    }

    public static final Parcelable.Creator<ActivityModel> CREATOR = new Parcelable.Creator<ActivityModel>() {
        // Each setter stores into the field written at the same position. For example, the second
        // string written is vtitle, and setAct_name stores into vtitle.
        public ActivityModel createFromParcel(Parcel in) {
            ActivityModel activityModel = new ActivityModel();
            activityModel.setAct_sdate(in.readString());
            activityModel.setAct_name(in.readString());
            activityModel.setAct_desc(in.readString());
            activityModel.setId(in.readString());
            activityModel.setAct_date(in.readString());
            activityModel.setAct_status(in.readString());
            activityModel.setIcreated_by(in.readString());
            activityModel.setAct_image(in.readString());
            activityModel.setAct_color(in.readInt());
            return activityModel;
        }

        public ActivityModel[] newArray(int size) {
            return new ActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Text for logging that lists fields by their stored names, with act_color unquoted as a
     * number; vevent_img is not included.
     */
    @Override
    public String toString() {
        return "ActivityModel{" +
                "dcreated_date='" + dcreated_date + '\'' +
                ", vtitle='" + vtitle + '\'' +
                ", vdescription='" + vdescription + '\'' +
                ", id='" + id + '\'' +
                ", ddate='" + ddate + '\'' +
                ", cstatus='" + cstatus + '\'' +
                ", icreated_by='" + icreated_by + '\'' +
                ", act_color=" + act_color +
                '}';
    }
}
