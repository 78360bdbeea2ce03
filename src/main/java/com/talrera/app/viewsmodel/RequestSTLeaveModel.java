/*
 * Holds one leave record of twenty-three strings and parcels it through Android's Parcelable. The
 * strings include authority codes, previous and next status, two separate date ranges, student,
 * class and section details, priority, a comment count and a raw json_leave string. Instances are
 * filled through setters or rebuilt by CREATOR from a Parcel. No method derives one field from
 * another, so any consistency between statuses, codes or date ranges must come from whatever fills
 * the object.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestSTLeaveModel implements Parcelable {

    /**
     * Fields are declared in the same order writeToParcel writes them and the Parcel constructor
     * reads them. That lets the declaration list double as the parcel layout, provided new fields
     * are inserted at the same position in all three places.
     */
    private String vleave_file;
    private String authority_des_code;
    private String next_status;
    private String dfrom_date;
    private String itransaction_type_id;
    private String highest_authority_des_code;
    private String istudentid;
    /**
     * privious_status, next_status and capproved_status are independent plain strings; no set of
     * allowed values or transition between them is enforced here.
     */
    private String privious_status;
    private String capproved_status;
    private String Name;
    private String vscholarno;
    /**
     * The class stores two date ranges, dfrom_date/dto_date and
     * dapprove_from_date/dapprove_to_date, and never compares them. A to-date earlier than its
     * from-date, or an approved range outside the requested one, is kept as given.
     */
    private String dapprove_from_date;
    private String dapprove_to_date;
    private String vsection_name;
    private String dto_date;
    private String ipriority;
    private String vtransaction_code;
    private String id;
    private String vclassname;
    /**
     * comment_count is a String like the rest, so a count such as 3 arrives as "3". The caller
     * must parse it and must cope with null or non-numeric text.
     */
    private String vreason,dapplied_date,comment_count;
    /**
     * Raw string read by getJson_leave and written by setLeave. It is never parsed here, so
     * malformed content surfaces only wherever it is decoded.
     */
    private String json_leave;


    public String getVleave_file() {
        return vleave_file;
    }

    public void setVleave_file(String vleave_file) {
        this.vleave_file = vleave_file;
    }

    public String getAuthority_des_code() {
        return authority_des_code;
    }

    public void setAuthority_des_code(String authority_des_code) {
        this.authority_des_code = authority_des_code;
    }

    public String getNext_status() {
        return next_status;
    }

    public void setNext_status(String next_status) {
        this.next_status = next_status;
    }

    public String getDfrom_date() {
        return dfrom_date;
    }

    public void setDfrom_date(String dfrom_date) {
        this.dfrom_date = dfrom_date;
    }

    public String getItransaction_type_id() {
        return itransaction_type_id;
    }

    public void setItransaction_type_id(String itransaction_type_id) {
        this.itransaction_type_id = itransaction_type_id;
    }

    public String getHighest_authority_des_code() {
        return highest_authority_des_code;
    }

    public void setHighest_authority_des_code(String highest_authority_des_code) {
        this.highest_authority_des_code = highest_authority_des_code;
    }

    public String getIstudentid() {
        return istudentid;
    }

    public void setIstudentid(String istudentid) {
        this.istudentid = istudentid;
    }

    public String getPrivious_status() {
        return privious_status;
    }

    public void setPrivious_status(String privious_status) {
        this.privious_status = privious_status;
    }

    public String getCapproved_status() {
        return capproved_status;
    }

    public void setCapproved_status(String capproved_status) {
        this.capproved_status = capproved_status;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getVscholarno() {
        return vscholarno;
    }

    public void setVscholarno(String vscholarno) {
        this.vscholarno = vscholarno;
    }

    public String getDapprove_from_date() {
        return dapprove_from_date;
    }

    public void setDapprove_from_date(String dapprove_from_date) {
        this.dapprove_from_date = dapprove_from_date;
    }

    public String getDapprove_to_date() {
        return dapprove_to_date;
    }

    public void setDapprove_to_date(String dapprove_to_date) {
        this.dapprove_to_date = dapprove_to_date;
    }

    public String getVsection_name() {
        return vsection_name;
    }

    public void setVsection_name(String vsection_name) {
        this.vsection_name = vsection_name;
    }

    public String getDto_date() {
        return dto_date;
    }

    public void setDto_date(String dto_date) {
        this.dto_date = dto_date;
    }

    public String getIpriority() {
        return ipriority;
    }

    public void setIpriority(String ipriority) {
        this.ipriority = ipriority;
    }

    public String getVtransaction_code() {
        return vtransaction_code;
    }

    public void setVtransaction_code(String vtransaction_code) {
        this.vtransaction_code = vtransaction_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVclassname() {
        return vclassname;
    }

    public void setVclassname(String vclassname) {
        this.vclassname = vclassname;
    }

    public String getVreason() {
        return vreason;
    }

    public void setVreason(String vreason) {
        this.vreason = vreason;
    }

    public String getDapplied_date() {
        return dapplied_date;
    }

    public void setDapplied_date(String dapplied_date) {
        this.dapplied_date = dapplied_date;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    /**
     * Returns json_leave as stored; its setter is setLeave.
     */
    public String getJson_leave() {
        return json_leave;
    }

    public void setLeave(String json_leave) {
        this.json_leave = json_leave;
    }

    /**
     * Writes twenty-three strings in a fixed order, from vleave_file to json_leave. The Parcel
     * constructor reads the same twenty-three by position. Reordering either list, or adding a field
     * to only one of them, corrupts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vleave_file);
        dest.writeString(this.authority_des_code);
        dest.writeString(this.next_status);
        dest.writeString(this.dfrom_date);
        dest.writeString(this.itransaction_type_id);
        dest.writeString(this.highest_authority_des_code);
        dest.writeString(this.istudentid);
        dest.writeString(this.privious_status);
        dest.writeString(this.capproved_status);
        dest.writeString(this.Name);
        dest.writeString(this.vscholarno);
        dest.writeString(this.dapprove_from_date);
        dest.writeString(this.dapprove_to_date);
        dest.writeString(this.vsection_name);
        dest.writeString(this.dto_date);
        dest.writeString(this.ipriority);
        dest.writeString(this.vtransaction_code);
        dest.writeString(this.id);
        dest.writeString(this.vclassname);
        dest.writeString(this.vreason);
        dest.writeString(this.dapplied_date);
        dest.writeString(this.comment_count);
        dest.writeString(this.json_leave);
    }

    /**
     * No-argument constructor that leaves all twenty-three fields null for filling through the
     * setters.
     */
    public RequestSTLeaveModel() {
    }

    /**
     * Reads by position only. For example, if the read of vreason were dropped, dapplied_date
     * would receive the reason, comment_count the applied date, json_leave the comment count, and
     * the json text would remain unread in the parcel.
     */
    protected RequestSTLeaveModel(Parcel in) {
        this.vleave_file = in.readString();
        this.authority_des_code = in.readString();
        this.next_status = in.readString();
        this.dfrom_date = in.readString();
        this.itransaction_type_id = in.readString();
        this.highest_authority_des_code = in.readString();
        this.istudentid = in.readString();
        this.privious_status = in.readString();
        this.capproved_status = in.readString();
        this.Name = in.readString();
        this.vscholarno = in.readString();
        this.dapprove_from_date = in.readString();
        this.dapprove_to_date = in.readString();
        this.vsection_name = in.readString();
        this.dto_date = in.readString();
        this.ipriority = in.readString();
        this.vtransaction_code = in.readString();
        this.id = in.readString();
        this.vclassname = in.readString();
        this.vreason = in.readString();
        this.dapplied_date = in.readString();
        this.comment_count = in.readString();
        this.json_leave = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor. newArray returns a
     * null-filled array of the requested size for Parcel's array readers.
     */
    public static final Parcelable.Creator<RequestSTLeaveModel> CREATOR = new Parcelable.Creator<RequestSTLeaveModel>() {
        @Override
        public RequestSTLeaveModel createFromParcel(Parcel source) {
            return new RequestSTLeaveModel(source);
        }

        @Override
        public RequestSTLeaveModel[] newArray(int size) {
            return new RequestSTLeaveModel[size];
        }
    };

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
