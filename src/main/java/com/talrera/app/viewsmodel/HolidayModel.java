/*
 * Keeps nine string fields, among them dfrom_date, dto_date and itotal_days, and passes them
 * between Android components inside a Parcel. writeToParcel writes the fields in one order and
 * CREATOR.createFromParcel reads them back in that order into a new instance. No value is derived
 * here: itotal_days is stored as given and is not computed from the two dates, and nothing checks
 * that they agree.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class HolidayModel implements Parcelable {
    /**
     * Held as text, so code needing a number must parse it and cope with null.
     */
    private String itotal_days;
    private String vimage;
    private String cstatus;
    private String dto_date;
    private String dcreated_date;
    private String dfrom_date;
    private String v_details;
    private String iholiday_id;
    private String vtitle;

    public String getItotal_days() {
        return itotal_days;
    }

    public void setItotal_days(String itotal_days) {
        this.itotal_days = itotal_days;
    }

    public String getVimage() {
        return vimage;
    }

    public void setVimage(String vimage) {
        this.vimage = vimage;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getDto_date() {
        return dto_date;
    }

    public void setDto_date(String dto_date) {
        this.dto_date = dto_date;
    }

    public String getDcreated_date() {
        return dcreated_date;
    }

    public void setDcreated_date(String dcreated_date) {
        this.dcreated_date = dcreated_date;
    }

    public String getDfrom_date() {
        return dfrom_date;
    }

    public void setDfrom_date(String dfrom_date) {
        this.dfrom_date = dfrom_date;
    }

    public String getV_details() {
        return v_details;
    }

    public void setV_details(String v_details) {
        this.v_details = v_details;
    }

    public String getIholiday_id() {
        return iholiday_id;
    }

    public void setIholiday_id(String iholiday_id) {
        this.iholiday_id = iholiday_id;
    }

    public String getVtitle() {
        return vtitle;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }


    /**
     * CREATOR fills this empty instance field by field; every field is null until then.
     */
    public HolidayModel() {
    }

    @Override
    public int describeContents() {
        // Only strings are written, so there are no file descriptors to report.
        return 0;
    }

    /**
     * put some data into parcel.
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order runs from itotal_days to vtitle, following declaration order; dto_date is
        // written before dfrom_date, and the reads must keep that.
        dest.writeString(itotal_days);
        dest.writeString(vimage);
        dest.writeString(cstatus);
        dest.writeString(dto_date);
        dest.writeString(dcreated_date);
        dest.writeString(dfrom_date);
        dest.writeString(v_details);
        dest.writeString(iholiday_id);
        dest.writeString(vtitle);
    }

    /**
     * To receive incoming values.
     */

    public static final Creator<HolidayModel> CREATOR = new Creator<HolidayModel>() {
        @Override
        public HolidayModel createFromParcel(Parcel source) {
            HolidayModel model = new HolidayModel();
            // Positional reads carry no names, so reading dfrom_date before dto_date would swap
            // the two dates without any error.
            model.itotal_days = source.readString();
            model.vimage = source.readString();
            model.cstatus = source.readString();
            model.dto_date = source.readString();
            model.dcreated_date = source.readString();
            model.dfrom_date = source.readString();
            model.v_details = source.readString();
            model.iholiday_id = source.readString();
            model.vtitle = source.readString();
            return model;
        }

        @Override
        public HolidayModel[] newArray(int size) {
            // Array entries start null.
            return new HolidayModel[size];

        }
    };
}
