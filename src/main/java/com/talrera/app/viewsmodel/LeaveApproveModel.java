/*
 * Carries eleven string fields, among them cstatus, capproved_status and dapporved_date, and moves
 * them between Android components through a Parcel. writeToParcel and CREATOR.createFromParcel
 * share one field sequence that starts with cstatus and ends with vfull_Name. That sequence is not
 * the declaration order, so the parcel methods, not the field list, define the layout. Any field
 * may be null, and no value is checked or converted.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveApproveModel implements Parcelable {

    /**
     * Declared first but parcelled ninth, after id; if that position changes, the write and read
     * lists have to be reordered together.
     */
    private String vemp_code;
    private String id;
    private String vcreated_by;
    private String ipriority;
    private String dcreated_date;
    private String cstatus;
    private String vtransaction_code;
    private String itransaction_type_id;
    private String dapporved_date;
    /**
     * Stored separately from cstatus; nothing here links the two or derives one from the other.
     */
    private String capproved_status;
    private String vfull_Name;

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

    public String getDapporved_date() {
        return dapporved_date;
    }

    public void setDapporved_date(String dapporved_date) {
        this.dapporved_date = dapporved_date;
    }

    public String getIpriority() {
        return ipriority;
    }

    public void setIpriority(String ipriority) {
        this.ipriority = ipriority;
    }

    public String getItransaction_type_id() {
        return itransaction_type_id;
    }

    public void setItransaction_type_id(String itransaction_type_id) {
        this.itransaction_type_id = itransaction_type_id;
    }

    public String getVtransaction_code() {
        return vtransaction_code;
    }

    public void setVtransaction_code(String vtransaction_code) {
        this.vtransaction_code = vtransaction_code;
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

    public String getVemp_code() {
        return vemp_code;
    }

    public void setVemp_code(String vemp_code) {
        this.vemp_code = vemp_code;
    }

    public String getCapproved_status() {
        return capproved_status;
    }

    public void setCapproved_status(String capproved_status) {
        this.capproved_status = capproved_status;
    }

    public String getVfull_Name() {
        return vfull_Name;
    }

    public void setVfull_Name(String vfull_Name) {
        this.vfull_Name = vfull_Name;
    }

    /**
     * The starting point for createFromParcel; all eleven fields are null until assigned.
     */
    public LeaveApproveModel() {
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString takes null, so unset fields parcel without error and come back as null.
        dest.writeString(cstatus);
        dest.writeString(dcreated_date);
        dest.writeString(dapporved_date);
        dest.writeString(ipriority);
        dest.writeString(itransaction_type_id);
        dest.writeString(vtransaction_code);
        dest.writeString(vcreated_by);
        dest.writeString(id);
        dest.writeString(vemp_code);
        dest.writeString(capproved_status);
        dest.writeString(vfull_Name);
    }


    public static final Creator<LeaveApproveModel> CREATOR = new Creator<LeaveApproveModel>() {
        @Override
        public LeaveApproveModel createFromParcel(Parcel source) {
            LeaveApproveModel model = new LeaveApproveModel();

            // Each read takes the next string in write order; since every field is a string, a
            // slip such as reading vemp_code before id would hand each the other's value without
            // any failure.
            model.cstatus = source.readString();
            model.dcreated_date = source.readString();
            model.dapporved_date = source.readString();
            model.ipriority = source.readString();
            model.itransaction_type_id = source.readString();
            model.vtransaction_code = source.readString();
            model.vcreated_by = source.readString();
            model.id = source.readString();
            model.vemp_code = source.readString();
            model.capproved_status = source.readString();
            model.vfull_Name = source.readString();

            // The instance is filled by direct field assignment, so the setters are not involved.
            return model;
        }

        @Override
        public LeaveApproveModel[] newArray(int size) {
            // Returns an array of the given size whose slots are null.
            return new LeaveApproveModel[size];

        }
    };
}
