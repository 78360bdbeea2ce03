/*
 * Holds one library record, a book with its ids, dates and status, as String fields and moves it
 * through an Android Parcel. writeToParcel writes the eleven fields in declaration order, and the
 * CREATOR reads them back in that order into a fresh instance. The accessors only read or replace
 * single fields.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class LibraryModel implements Parcelable {
    private String iclass_id;
    private String istudentid;
    private String action;
    private String ibookid;
    private String vbook;
    private String accessionNo;
    private String issuedate;
    private String expiredate;
    /**
     * BookStatus begins with a capital letter, unlike the other fields; its accessors are
     * getBookStatus and setBookStatus.
     */
    private String BookStatus;
    private String isection_id;
    private String sessionid;



    /**
     * Accessor names do not always match field names: getClass_id and setClass_id use iclass_id,
     * getStudent_id uses istudentid and getBookId uses ibookid. Search by field name when tracing
     * where a value is set.
     */
    public String getClass_id() {
        return this.iclass_id;
    }

    public void setClass_id(String iclass_id) {
        this.iclass_id = iclass_id;
    }

    public String getStudent_id() {
        return this.istudentid;
    }

    public void setStudent_id(String istudentid) {
        this.istudentid = istudentid;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBookId() {
        return this.ibookid;
    }

    public void setBookId(String ibookid) {
        this.ibookid = ibookid;
    }

    public String getVbook() {
        return this.vbook;
    }

    public void setVbook(String vbook) {
        this.vbook = vbook;
    }

    public String getAccessionNo() {
        return this.accessionNo;
    }

    public void setAccessionNo(String accessionNo) {
        this.accessionNo = accessionNo;
    }

    public String getIssuedate() {
        return this.issuedate;
    }

    public void setIssuedate(String issuedate) {
        this.issuedate = issuedate;
    }

    public String getExpiredate() {
        return this.expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    public String getBookStatus() {
        return this.BookStatus;
    }

    public void setBookStatus(String bookStatus) {
        this.BookStatus = bookStatus;
    }

    public String getIsection_id() {
        return this.isection_id;
    }

    public void setIsection_id(String isection_id) {
        this.isection_id = isection_id;
    }

    public String getSessionid() {
        return this.sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * Returns 0 because only strings are parcelled and there are no file descriptors.
     */
    public int describeContents() {
        return 0;
    }



    /**
     * Each writeString appends one string with no key, so position alone identifies the field when
     * it is read back. A null value is stored as a null marker and is read back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.iclass_id);
        dest.writeString(this.istudentid);
        dest.writeString(this.action);
        dest.writeString(this.ibookid);
        dest.writeString(this.vbook);
        dest.writeString(this.accessionNo);
        dest.writeString(this.issuedate);
        dest.writeString(this.expiredate);
        dest.writeString(this.BookStatus);
        dest.writeString(this.isection_id);
        dest.writeString(this.sessionid);
    }

    public static final Parcelable.Creator<LibraryModel> CREATOR = new Parcelable.Creator<LibraryModel>() {
        public LibraryModel createFromParcel(Parcel source) {
            LibraryModel model = new LibraryModel();
            // Read order must match writeToParcel
            model.iclass_id =  source.readString();
            model.istudentid = source.readString();
            model.action =  source.readString();
            model.ibookid=source.readString();
            model.vbook=source.readString();
            model.accessionNo=source.readString();
            model.issuedate = source.readString();
            model.expiredate = source.readString();
            model.BookStatus = source.readString();
            model.isection_id =  source.readString();
            model.sessionid =  source.readString();
            // Reading stops after sessionid, the eleventh string, which leaves the parcel
            // positioned just past this object for whatever the caller reads next.
            return  model;
        }

        // Parcel uses this to allocate arrays of this type before filling them.
        public LibraryModel[] newArray(int size) {
            return new LibraryModel[size];
        }
    };
}
