/*
 * Holds one record of fifteen string fields, named for class, item, section and staff ids, from
 * and to user ids, read and general status, a message, a type, a full name and a date-time, and
 * makes it Parcelable. Instances are filled through setters or rebuilt from a Parcel by CREATOR.
 * writeToParcel and the Parcel constructor share one positional order. The class does no parsing,
 * so every value comes back exactly as it was stored or parceled.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class
NotificationsModel implements Parcelable {
    /**
     * Every field is a String, including those named as ids, statuses and the date-time, so
     * nothing here parses or range-checks them. Callers must convert values such as fk_to_user_id
     * or cdatetime themselves and must handle null.
     */
    private String fk_class_id;
    private String fk_item_id;
    private String cstatus;
    private String psn_id;
    private String read_status;
    private String message;
    private String vstaff_code;
    private String fk_from_user_id;
    private String user_type;
    private String fk_to_user_id;
    private String vfull_Name;
    private String msg_type;
    private String fk_section_id;
    private String istaff_id;
    private String cdatetime;

    public String getFk_class_id() {
        return fk_class_id;
    }

    public void setFk_class_id(String fk_class_id) {
        this.fk_class_id = fk_class_id;
    }

    public String getFk_item_id() {
        return fk_item_id;
    }

    public void setFk_item_id(String fk_item_id) {
        this.fk_item_id = fk_item_id;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getPsn_id() {
        return psn_id;
    }

    public void setPsn_id(String psn_id) {
        this.psn_id = psn_id;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVstaff_code() {
        return vstaff_code;
    }

    public void setVstaff_code(String vstaff_code) {
        this.vstaff_code = vstaff_code;
    }

    public String getFk_from_user_id() {
        return fk_from_user_id;
    }

    public void setFk_from_user_id(String fk_from_user_id) {
        this.fk_from_user_id = fk_from_user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getFk_to_user_id() {
        return fk_to_user_id;
    }

    public void setFk_to_user_id(String fk_to_user_id) {
        this.fk_to_user_id = fk_to_user_id;
    }

    public String getVfull_Name() {
        return vfull_Name;
    }

    public void setVfull_Name(String vfull_Name) {
        this.vfull_Name = vfull_Name;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getFk_section_id() {
        return fk_section_id;
    }

    public void setFk_section_id(String fk_section_id) {
        this.fk_section_id = fk_section_id;
    }

    public String getIstaff_id() {
        return istaff_id;
    }

    public void setIstaff_id(String istaff_id) {
        this.istaff_id = istaff_id;
    }

    public String getCdatetime() {
        return cdatetime;
    }

    public void setCdatetime(String cdatetime) {
        this.cdatetime = cdatetime;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors, so no content
     * flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fifteen strings in declaration order, fk_class_id first and cdatetime last. Each
     * null field is written as a null marker and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fk_class_id);
        dest.writeString(this.fk_item_id);
        dest.writeString(this.cstatus);
        dest.writeString(this.psn_id);
        dest.writeString(this.read_status);
        dest.writeString(this.message);
        dest.writeString(this.vstaff_code);
        dest.writeString(this.fk_from_user_id);
        dest.writeString(this.user_type);
        dest.writeString(this.fk_to_user_id);
        dest.writeString(this.vfull_Name);
        dest.writeString(this.msg_type);
        dest.writeString(this.fk_section_id);
        dest.writeString(this.istaff_id);
        dest.writeString(this.cdatetime);
    }

    /**
     * No-argument constructor that leaves all fifteen fields null until the setters fill them.
     */
    public NotificationsModel() {
    }

    /**
     * Reads the fifteen strings strictly by position. If two lines here were swapped, for example
     * fk_from_user_id and fk_to_user_id, the two user ids would be silently exchanged with no
     * error, since both are plain strings.
     */
    protected NotificationsModel(Parcel in) {
        this.fk_class_id = in.readString();
        this.fk_item_id = in.readString();
        this.cstatus = in.readString();
        this.psn_id = in.readString();
        this.read_status = in.readString();
        this.message = in.readString();
        this.vstaff_code = in.readString();
        this.fk_from_user_id = in.readString();
        this.user_type = in.readString();
        this.fk_to_user_id = in.readString();
        this.vfull_Name = in.readString();
        this.msg_type = in.readString();
        this.fk_section_id = in.readString();
        this.istaff_id = in.readString();
        this.cdatetime = in.readString();
    }

    /**
     * Android uses this to rebuild instances. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns a null-filled array of the requested size for reading
     * arrays of this type.
     */
    public static final Parcelable.Creator<NotificationsModel> CREATOR = new Parcelable.Creator<NotificationsModel>() {
        @Override
        public NotificationsModel createFromParcel(Parcel source) {
            return new NotificationsModel(source);
        }

        @Override
        public NotificationsModel[] newArray(int size) {
            return new NotificationsModel[size];
        }
    };
}
