/*
 * Holds one leave record as a set of String fields and lets Android pass it between components
 * through a Parcel. writeToParcel flattens the fields into one fixed sequence of strings, and the
 * CREATOR rebuilds a new instance by reading them back in that same sequence, so the two methods
 * together define a single format. Every value, counts and ids included, stays a String here, and
 * this class never parses or checks any date, number or status code. The getter and setter pairs
 * each read or replace one field and share no other state.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The field declaration order below differs from the parcel order: dupdated_date, for example, is
 * declared sixth but written second. Only writeToParcel and createFromParcel define the layout, so
 * reordering the field list changes nothing.
 */
public class LeavesModel implements Parcelable {
    /**
     * Fields keep raw text as given. A field that is never set stays null, and writeString and
     * readString both carry null, so it comes back null after a round trip.
     */
    private String itotal_days;
    private String dfrom_date;
    private String cstatus;
    private String ileave_type_id;
    private String dcreated_date;
    private String dupdated_date;
    private String vlast_name;
    private String vcreated_by;
    private String istudent_id;
    private String vfirst_Name;
    private String ctype;
    private String dto_date;
    private String vreason;
    private String dapplied_date;
    private String dreturn_date;
    private String itype;
    private String vleave_file;
    private String excel_code;
    private String id;
    private String vupdated_by;
    private String leave_json;
    private String final_status;
    private String dapprove_from_date;
    private String dapprove_to_date;
    /**
     * Rebuilds an instance that writeToParcel flattened. Each readString takes the next string in
     * sequence with no field tag, so the reads must follow the writes one for one. If cstatus and
     * ileave_type_id were swapped here, each would silently receive the other's value while every
     * later field still lined up, which would hide the mistake.
     */
    public static final Parcelable.Creator<LeavesModel> CREATOR = new Parcelable.Creator<LeavesModel>() {
        public LeavesModel createFromParcel(Parcel source) {
            // Builds the instance with the implicit no-argument constructor and then assigns its
            // private fields directly, which this anonymous class may do because it is nested in
            // LeavesModel.
            LeavesModel model = new LeavesModel();
            model.itotal_days = source.readString();
            model.dupdated_date = source.readString();
            model.ileave_type_id = source.readString();
            model.cstatus=source.readString();
            model.dcreated_date = source.readString();
            model.dfrom_date = source.readString();
            model.vlast_name = source.readString();
            model.vcreated_by = source.readString();
            model.istudent_id = source.readString();
            model.vfirst_Name = source.readString();
            model.ctype = source.readString();
            model.dto_date = source.readString();
            model.vreason =  source.readString();
            model.dapplied_date = source.readString();
            model.dreturn_date = source.readString();
            model.itype = source.readString();
            model.vleave_file = source.readString();
            model.excel_code =  source.readString();
            model.id =  source.readString();
            model.vupdated_by =  source.readString();
            model.leave_json =  source.readString();
            model.final_status =  source.readString();
            model.dapprove_from_date =  source.readString();
            // This last read matches the last write, dapprove_to_date. A new field must be added
            // to both methods at the same position.
            model.dapprove_to_date =  source.readString();
            return  model;
        }

        // Parcel calls this to allocate arrays of this type. Every slot starts null until
        // createFromParcel fills it.
        public LeavesModel[] newArray(int size) {
            return new LeavesModel[size];
        }
    };

    /**
     * Each plain accessor that follows returns the stored reference as is or replaces it without
     * any check, so null and blank strings are accepted.
     */
    public String getItotal_days() {
        return this.itotal_days;
    }

    public void setItotal_days(String itotal_days) {
        this.itotal_days = itotal_days;
    }

    public String getDupdated_date() {
        return this.dupdated_date;
    }

    public void setDupdated_date(String dupdated_date) {
        this.dupdated_date = dupdated_date;
    }

    public String getIleave_type_id() {
        return this.ileave_type_id;
    }

    public void setIleave_type_id(String ileave_type_id) {
        this.ileave_type_id = ileave_type_id;
    }

    public String getCstatus() {
        return this.cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getDcreated_date() {
        return this.dcreated_date;
    }

    public void setDcreated_date(String dcreated_date) {
        this.dcreated_date = dcreated_date;
    }

    public String getDfrom_date() {
        return this.dfrom_date;
    }

    public void setDfrom_date(String dfrom_date) {
        this.dfrom_date = dfrom_date;
    }

    public String getVlast_name() {
        return this.vlast_name;
    }

    public void setVlast_name(String vlast_name) {
        this.vlast_name = vlast_name;
    }

    public String getVcreated_by() {
        return this.vcreated_by;
    }

    public void setVcreated_by(String vcreated_by) {
        this.vcreated_by = vcreated_by;
    }

    public String getIstudent_id() {
        return this.istudent_id;
    }

    public void setIstudent_id(String istudent_id) {
        this.istudent_id = istudent_id;
    }

    public String getVfirst_Name() {
        return this.vfirst_Name;
    }

    public void setVfirst_Name(String vfirst_Name) {
        this.vfirst_Name = vfirst_Name;
    }

    public String getCtype() {
        return this.ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getDto_date() {
        return this.dto_date;
    }

    public void setDto_date(String dto_date) {
        this.dto_date = dto_date;
    }

    public String getVreason() {
        return this.vreason;
    }

    public void setVreason(String vreason) {
        this.vreason = vreason;
    }

    public String getDapplied_date() {
        return this.dapplied_date;
    }

    public void setDapplied_date(String dapplied_date) {
        this.dapplied_date = dapplied_date;
    }

    public String getDreturn_date() {
        return this.dreturn_date;
    }

    public void setDreturn_date(String dreturn_date) {
        this.dreturn_date = dreturn_date;
    }

    public String getItype() {
        return this.itype;
    }

    public void setItype(String itype) {
        this.itype = itype;
    }

    public String getVleave_file() {
        return this.vleave_file;
    }

    public void setVleave_file(String vleave_file) {
        this.vleave_file = vleave_file;
    }

    public String getExcel_code() {
        return this.excel_code;
    }

    public void setExcel_code(String excel_code) {
        this.excel_code = excel_code;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVupdated_by() {
        return this.vupdated_by;
    }

    public void setVupdated_by(String vupdated_by) {
        this.vupdated_by = vupdated_by;
    }

    public String getLeave_json() {
        return this.leave_json;
    }

    public void setLeave_json(String leave_json) {
        this.leave_json = leave_json;
    }

    public String getFinal_status() {
        return this.final_status;
    }

    public void setFinal_status(String final_status) {
        this.final_status = final_status;
    }

    public String getDapprove_from_date() {
        return this.dapprove_from_date;
    }

    public void setDapprove_from_date(String dapprove_from_date) {
        this.dapprove_from_date = dapprove_from_date;
    }

    public String getDapprove_to_date() {
        return this.dapprove_to_date;
    }

    public void setDapprove_to_date(String dapprove_to_date) {
        this.dapprove_to_date = dapprove_to_date;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 24 strings in a fixed order that createFromParcel mirrors. flags is not consulted, so
     * the output is the same in every context.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itotal_days);
        dest.writeString(this.dupdated_date);
        dest.writeString(this.ileave_type_id);
        dest.writeString(this.cstatus);
        dest.writeString(this.dcreated_date);
        dest.writeString(this.dfrom_date);
        dest.writeString(this.vlast_name);
        dest.writeString(this.vcreated_by);
        dest.writeString(this.istudent_id);
        dest.writeString(this.vfirst_Name);
        dest.writeString(this.ctype);
        dest.writeString(this.dto_date);
        dest.writeString(this.vreason);
        dest.writeString(this.dapplied_date);
        dest.writeString(this.dreturn_date);
        dest.writeString(this.itype);
        dest.writeString(this.vleave_file);
        dest.writeString(this.excel_code);
        dest.writeString(this.id);
        dest.writeString(this.vupdated_by);
        dest.writeString(this.leave_json);
        dest.writeString(this.final_status);
        dest.writeString(this.dapprove_from_date);
        dest.writeString(this.dapprove_to_date);
    }
}
