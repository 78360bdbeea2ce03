/*
 * Holds a record of ten string fields and moves it between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel walk the fields in the same fixed order, which here
 * matches declaration order. Nothing is parsed or validated, so numeric-looking fields such as
 * ipriority stay as text and any field may be null.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryModels implements Parcelable {

    private String dupdated_date;
    private String vdescription;
    private String cstatus;
    private String galleryImageName;
    private String dcreated_date;
    private String ipriority;
    private String vcreated_by;
    private String id;
    private String vupdated_by;
    private String vtitle;


    public String getDupdated_date() {
        return dupdated_date;
    }

    public void setDupdated_date(String dupdated_date) {
        this.dupdated_date = dupdated_date;
    }

    public String getVdescription() {
        return vdescription;
    }

    public void setVdescription(String vdescription) {
        this.vdescription = vdescription;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getGalleryImageName() {
        return galleryImageName;
    }

    public void setGalleryImageName(String galleryImageName) {
        this.galleryImageName = galleryImageName;
    }

    public String getDcreated_date() {
        return dcreated_date;
    }

    public void setDcreated_date(String dcreated_date) {
        this.dcreated_date = dcreated_date;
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
     * CREATOR uses this as a blank starting point; a caller using it directly gets an object whose
     * getters all return null until set.
     */
    public GalleryModels() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns zero.
        return 0;
    }

    /**
     * put some data into parcel.
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written once as a string, null allowed, in declaration order; a new field
        // has to go at the same position here and in createFromParcel.
        dest.writeString(dupdated_date);
        dest.writeString(vdescription);
        dest.writeString(cstatus);
        dest.writeString(galleryImageName);
        dest.writeString(dcreated_date);
        dest.writeString(ipriority);
        dest.writeString(vcreated_by);
        dest.writeString(id);
        dest.writeString(vupdated_by);
        dest.writeString(vtitle);
    }

    /**
     * To receive incoming values.
     */

    public static final Creator<GalleryModels> CREATOR = new Creator<GalleryModels>() {
        @Override
        public GalleryModels createFromParcel(Parcel source) {
            GalleryModels model = new GalleryModels();
            // Reads consume values by position with no field tags, so if ipriority were read
            // before dcreated_date, each would receive the other's value without any error.
            model.dupdated_date = source.readString();
            model.vdescription = source.readString();
            model.cstatus = source.readString();
            model.galleryImageName = source.readString();
            model.dcreated_date = source.readString();
            model.ipriority = source.readString();
            model.vcreated_by = source.readString();
            model.id = source.readString();
            model.vupdated_by = source.readString();
            model.vtitle = source.readString();
            return model;
        }

        @Override
        public GalleryModels[] newArray(int size) {
            // Array slots start as null for the framework to fill.
            return new GalleryModels[size];

        }
    };
}
