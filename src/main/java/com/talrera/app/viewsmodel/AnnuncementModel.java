/*
 * Holds one announcement record as thirteen string fields, with a getter and setter for each, and
 * lets Android pass it between components as a Parcelable. writeToParcel appends the fields to a
 * Parcel in a fixed order, and CREATOR.createFromParcel reads them back in that same order into a
 * fresh instance, so the two lists must stay in step whenever a field is added, removed or moved.
 * Any field may be null: Parcel.writeString records a null and readString returns it as null, so
 * an unset field comes through the round trip unchanged.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No constructor is declared, so CREATOR uses the implicit no-argument one, and every field starts
 * as null until it is set or read from a parcel.
 */
public class AnnuncementModel implements Parcelable {

    /**
     * All values are kept as plain strings, with no parsing, format check or default applied
     * anywhere in this class.
     */
    private String dupdated_date;
    private String cstatus;
    private String vmessage;
    private String vreceiver_type;
    private String dcreated_date;
    private String send_date;
    private String ipriority;
    private String vcreated_by;
    private String id;
    private String vupdated_by;
    private String vtitle;
    private String vattechment_file;
    private String vposted_by;


    public String getDupdated_date() {
        return dupdated_date;
    }

    public void setDupdated_date(String dupdated_date) {
        this.dupdated_date = dupdated_date;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getVmessage() {
        return vmessage;
    }

    public void setVmessage(String vmessage) {
        this.vmessage = vmessage;
    }

    public String getVreceiver_type() {
        return vreceiver_type;
    }

    public void setVreceiver_type(String vreceiver_type) {
        this.vreceiver_type = vreceiver_type;
    }

    public String getDcreated_date() {
        return dcreated_date;
    }

    public void setDcreated_date(String dcreated_date) {
        this.dcreated_date = dcreated_date;
    }

    public String getSend_date() {
        return send_date;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }

    public String getIpriority() {
        return ipriority;
    }

    public void setIpriority(String ipriority) {
        this.ipriority = ipriority;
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

    public String getVupdated_by() {
        return vupdated_by;
    }

    public void setVupdated_by(String vupdated_by) {
        this.vupdated_by = vupdated_by;
    }

    public String getVtitle() {
        return vtitle;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    /**
     * The accessor pair for vattechment_file is named getVattechement_file and
     * setVattechement_file, so the field name and the accessor name use different spellings.
     */
    public String getVattechement_file() {
        return vattechment_file;
    }

    public void setVattechement_file(String vattechment_file) {
        this.vattechment_file = vattechment_file;
    }

    public String getVposted_by() {
        return vposted_by;
    }

    public void setVposted_by(String vposted_by) {
        this.vposted_by = vposted_by;
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors, which matches the writes
        // below, since only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the layout of the parcel. Position n here is read into the n-th field
        // in createFromParcel; for example, the ninth string written is id and the ninth string
        // read is assigned to id.
        dest.writeString(dupdated_date);
        dest.writeString(cstatus);
        dest.writeString(vmessage);
        dest.writeString(vreceiver_type);
        dest.writeString(dcreated_date);
        dest.writeString(send_date);
        dest.writeString(ipriority);
        dest.writeString(vcreated_by);
        dest.writeString(id);
        dest.writeString(vupdated_by);
        dest.writeString(vtitle);
        dest.writeString(vattechment_file);
        dest.writeString(vposted_by);
    }

    public static final Parcelable.Creator<AnnuncementModel> CREATOR
            = new Parcelable.Creator<AnnuncementModel>() {
        // Fields are assigned directly rather than through setters, in the exact order
        // writeToParcel used. Reading one field too few or too many shifts every later value into
        // the wrong field.
        public AnnuncementModel createFromParcel(Parcel source) {
            AnnuncementModel model = new AnnuncementModel();
            model.dupdated_date = source.readString();
            model.cstatus = source.readString();
            model.vmessage = source.readString();
            model.vreceiver_type = source.readString();
            model.dcreated_date = source.readString();
            model.send_date = source.readString();
            model.ipriority = source.readString();
            model.vcreated_by = source.readString();
            model.id = source.readString();
            model.vupdated_by = source.readString();
            model.vtitle = source.readString();
            model.vattechment_file = source.readString();
            model.vposted_by = source.readString();

            return model;
        }

        // Supplies a typed array of the requested size with null slots, used when a Parcel holds
        // an array of these objects.
        public AnnuncementModel[] newArray(int size) {
            return new AnnuncementModel[size];
        }
    };
}
