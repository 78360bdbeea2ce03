/*
 * Holds one subject record as nine String fields and moves it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order. CREATOR.createFromParcel reads
 * them back in that same order into an instance made by the no-argument constructor. The two
 * sequences must stay aligned for values to land in the right fields.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class  SubjectModal implements Parcelable {
    private String vsubject_code;
    private String dupdated_date;
    private String cstatus;
    private String dcreated_date;
    private String vcreated_by;
    private String id;
    private String iclass_id;
    private String vupdated_by;
    private String vsubject_name;

    /**
     * createFromParcel uses this empty constructor and then assigns each field directly.
     */
    public SubjectModal() {
    }

    public String getVsubject_code() {
        return vsubject_code;
    }

    public void setVsubject_code(String vsubject_code) {
        this.vsubject_code = vsubject_code;
    }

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

    public String getDcreated_date() {
        return dcreated_date;
    }

    public void setDcreated_date(String dcreated_date) {
        this.dcreated_date = dcreated_date;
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

    public String getIclass_id() {
        return iclass_id;
    }

    public void setIclass_id(String iclass_id) {
        this.iclass_id = iclass_id;
    }

    public String getVupdated_by() {
        return vupdated_by;
    }

    public void setVupdated_by(String vupdated_by) {
        this.vupdated_by = vupdated_by;
    }

    public String getVsubject_name() {
        return vsubject_name;
    }

    public void setVsubject_name(String vsubject_name) {
        this.vsubject_name = vsubject_name;
    }



    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and every field is written on each call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Position is the contract here. If the writes of id and iclass_id were swapped without
        // swapping the reads, each would come back holding the other's value. A new field must be
        // written and read at the same position.
        dest.writeString(vsubject_code);
        dest.writeString(dupdated_date);
        dest.writeString(cstatus);
        dest.writeString(dcreated_date);
        dest.writeString(vcreated_by);
        dest.writeString(id);
        dest.writeString(iclass_id);
        dest.writeString(vupdated_by);
        // writeString accepts null, and readString returns null for it, so null fields survive the
        // round trip.
        dest.writeString(vsubject_name);

      }

    /**
     * Android looks up a public static final field named exactly CREATOR to rebuild the object
     * from a parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<SubjectModal> CREATOR = new Parcelable.Creator<SubjectModal>() {
        @Override
        public SubjectModal createFromParcel(Parcel source) {
            SubjectModal model = new SubjectModal();
            // The reads follow the write order in writeToParcel one for one.
            model.vsubject_code = source.readString();
            model.dupdated_date = source.readString();
            model.cstatus = source.readString();
            model.dcreated_date = source.readString();
            model.vcreated_by = source.readString();
            model.id = source.readString();
            model.iclass_id = source.readString();
            model.vupdated_by = source.readString();
            model.vsubject_name = source.readString();
            return model;
        }

        @Override
        public SubjectModal[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Android fills the slots
            // itself.
            return new SubjectModal[size];
        }
    };

}
