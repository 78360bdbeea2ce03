/*
 * Holds one leave request as strings and flattens it into a Parcel. The strings cover status and
 * approval status, first and last name, an image, the created and applied dates, the from and to
 * range, a reason, a file reference, codes, ids and an unparsed leave_json string. Data enters
 * through the setters or the Parcel constructor. writeToParcel emits the fields in one fixed order
 * that the constructor relies on. Nothing is derived or validated, so dates, statuses and ids pass
 * through exactly as given.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestLeaveModel implements Parcelable {

    private String cstatus;
    private String vfirst_Name;
    private String vimage;
    private String dcreated_date;
    private String authority_des_code;

    private String vtransaction_code;
    private String vlast_name;
    private String vcreated_by;
    private String id;
    private String istudentid;
    private String capproved_status;

    /**
     * These five share one declaration but are parceled one by one after leave_json, so their
     * position in the parcel differs from where they are declared.
     */
    private String dapplied_date,dfrom_date,dto_date,vreason,vleave_file;
    /**
     * Kept as an unparsed string; getLeave and setLeave are its accessors. Nothing in this class
     * checks that it holds valid JSON or that it agrees with the separate date and reason fields.
     */
    private String leave_json;

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getVfirst_Name() {
        return vfirst_Name;
    }

    public void setVfirst_Name(String vfirst_Name) {
        this.vfirst_Name = vfirst_Name;
    }

    public String getVimage() {
        return vimage;
    }

    public void setVimage(String vimage) {
        this.vimage = vimage;
    }

    public String getDcreated_date() {
        return dcreated_date;
    }

    public void setDcreated_date(String dcreated_date) {
        this.dcreated_date = dcreated_date;
    }

    public String getAuthority_des_code() {
        return authority_des_code;
    }

    public void setAuthority_des_code(String authority_des_code) {
        this.authority_des_code = authority_des_code;
    }

    public String getVtransaction_code() {
        return vtransaction_code;
    }

    public void setVtransaction_code(String vtransaction_code) {
        this.vtransaction_code = vtransaction_code;
    }

    public String getVlast_name() {
        return vlast_name;
    }

    public void setVlast_name(String vlast_name) {
        this.vlast_name = vlast_name;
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

    public String getIstudentid() {
        return istudentid;
    }

    public void setIstudentid(String istudentid) {
        this.istudentid = istudentid;
    }

    public String getCapproved_status() {
        return capproved_status;
    }

    public void setCapproved_status(String capproved_status) {
        this.capproved_status = capproved_status;
    }

    public String getDapplied_date() {
        return dapplied_date;
    }

    public void setDapplied_date(String dapplied_date) {
        this.dapplied_date = dapplied_date;
    }

    public String getDfrom_date() {
        return dfrom_date;
    }

    public void setDfrom_date(String dfrom_date) {
        this.dfrom_date = dfrom_date;
    }

    public String getDto_date() {
        return dto_date;
    }

    public void setDto_date(String dto_date) {
        this.dto_date = dto_date;
    }

    public String getVreason() {
        return vreason;
    }

    public void setVreason(String vreason) {
        this.vreason = vreason;
    }

    public String getVleave_file() {
        return vleave_file;
    }

    public void setVleave_file(String vleave_file) {
        this.vleave_file = vleave_file;
    }

    /**
     * Returns leave_json unchanged, null included, under an accessor name that omits the field's
     * suffix.
     */
    public String getLeave() {
        return leave_json;
    }

    public void setLeave(String leave_json) {
        this.leave_json = leave_json;
    }

    /**
     * Writes seventeen strings, ending with the applied, from and to dates, reason and leave file.
     * The Parcel constructor reads exactly these seventeen in the same order. Any field added to
     * the parcel must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cstatus);
        dest.writeString(this.vfirst_Name);
        dest.writeString(this.vimage);
        dest.writeString(this.dcreated_date);
        dest.writeString(this.authority_des_code);
        dest.writeString(this.vtransaction_code);
        dest.writeString(this.vlast_name);
        dest.writeString(this.vcreated_by);
        dest.writeString(this.id);
        dest.writeString(this.istudentid);
        dest.writeString(this.capproved_status);
        // leave_json is written twelfth, after capproved_status and before dapplied_date, so the
        // field declaration order is no guide to the parcel layout here.
        dest.writeString(this.leave_json);
        dest.writeString(this.dapplied_date);
        dest.writeString(this.dfrom_date);
        dest.writeString(this.dto_date);
        dest.writeString(this.vreason);
        dest.writeString(this.vleave_file);
    }

    /**
     * No-argument constructor that leaves all seventeen fields null for filling through the
     * setters.
     */
    public RequestLeaveModel() {
    }

    /**
     * Reads strictly by position. For example, if dfrom_date were read before dapplied_date while
     * the writer still wrote applied then from, the applied date would land in dfrom_date and the
     * from date in dapplied_date, with no error raised.
     */
    protected RequestLeaveModel(Parcel in) {
        this.cstatus = in.readString();
        this.vfirst_Name = in.readString();
        this.vimage = in.readString();
        this.dcreated_date = in.readString();
        this.authority_des_code = in.readString();
        this.vtransaction_code = in.readString();
        this.vlast_name = in.readString();
        this.vcreated_by = in.readString();
        this.id = in.readString();
        this.istudentid = in.readString();
        this.capproved_status = in.readString();
        this.leave_json = in.readString();
        this.dapplied_date = in.readString();
        this.dfrom_date = in.readString();
        this.dto_date = in.readString();
        this.vreason = in.readString();
        this.vleave_file = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns a
     * null-filled array of the requested size, which Parcel uses when reading arrays of this type.
     */
    public static final Parcelable.Creator<RequestLeaveModel> CREATOR = new Parcelable.Creator<RequestLeaveModel>() {
        @Override
        public RequestLeaveModel createFromParcel(Parcel source) {
            return new RequestLeaveModel(source);
        }

        @Override
        public RequestLeaveModel[] newArray(int size) {
            return new RequestLeaveModel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
