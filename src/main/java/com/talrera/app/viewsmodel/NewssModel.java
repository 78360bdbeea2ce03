/*
 * Holds one news entry as strings (ids, creator, image reference, created, from and to dates,
 * message, priority and status) plus a list of file strings, and flattens it into an Android
 * Parcel. Values arrive through the setters or through the Parcel constructor that CREATOR calls.
 * The getters hand back exactly what was stored. writeToParcel and the Parcel constructor must
 * walk the same ten fields in the same order, because a Parcel is read purely by position.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NewssModel implements Parcelable {
    /**
     * Each accessor pair below works on one field under a different name; for example, getNewsid
     * and setNewsid use inewsid. No accessor converts or checks its value, so null and empty
     * strings pass straight through.
     */
    private String inewsid;
    private String vcreated_by;
    private String NewsImage;
    private String dcreated_date;
    private String dfrom_date;
    private String dto_date;
    private String vnews_message;
    private String ipriority;
    private String cstatus;
    private ArrayList<String> arrFile;

    public String getNewsid() {
        return inewsid;
    }

    public void setNewsid(String newsid) {
        this.inewsid = newsid;
    }


    public String getCreatedby() {
        return vcreated_by;
    }

    public void setCreatedby(String Createdby) {
        this.vcreated_by = Createdby;
    }

    public String getNewsImage() {
        return NewsImage;
    }

    public void setNewsImage(String NewsImage) {
        this.NewsImage = NewsImage;
    }

    public String getCreatedDate() {
        return dcreated_date;
    }

    public void setCreatedDate(String CreatedDate) {
        this.dcreated_date = CreatedDate;
    }


    public String getFromdate() {
        return dfrom_date;
    }

    public void setFromdate(String Fromdate) {
        this.dfrom_date = Fromdate;
    }

    public String getTodate() {
        return dto_date;
    }

    public void setTodate(String Todate) {
        this.dto_date = Todate;
    }

    public String getMessage() {
        return vnews_message;
    }

    public void setMessage(String message) {
        this.vnews_message = message;
    }

    public String getPriority() {
        return ipriority;
    }

    public void setPriority(String priority) {
        this.ipriority = priority;
    }

    public String getStatus() {
        return cstatus;
    }

    public void setStatus(String status) {
        this.cstatus = status;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this model and in any later parceling of it.
     */
    public ArrayList<String> getArrFile() {
        return arrFile;
    }

    /**
     * Stores the caller's list reference as given, with no copy; null is accepted and later
     * parcels as null.
     */
    public void setArrFile(ArrayList<String> arrFile) {
        this.arrFile = arrFile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings and then the file list. The list goes last because the constructor
     * reads it last with createStringArrayList. A null arrFile is written as length -1 and comes
     * back as null, not as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inewsid);
        dest.writeString(this.vcreated_by);
        dest.writeString(this.NewsImage);
        dest.writeString(this.dcreated_date);
        dest.writeString(this.dfrom_date);
        dest.writeString(this.dto_date);
        dest.writeString(this.vnews_message);
        dest.writeString(this.ipriority);
        dest.writeString(this.cstatus);
        dest.writeStringList(this.arrFile);
    }

    /**
     * No-argument constructor for building an instance through the setters; every field starts as
     * null.
     */
    public NewssModel() {
    }

    protected NewssModel(Parcel in) {
        this.inewsid = in.readString();
        this.vcreated_by = in.readString();
        this.NewsImage = in.readString();
        this.dcreated_date = in.readString();
        this.dfrom_date = in.readString();
        this.dto_date = in.readString();
        this.vnews_message = in.readString();
        this.ipriority = in.readString();
        this.cstatus = in.readString();
        this.arrFile = in.createStringArrayList();
    }

    public static final Parcelable.Creator<NewssModel> CREATOR = new Parcelable.Creator<NewssModel>() {
        @Override
        public NewssModel createFromParcel(Parcel source) {
            return new NewssModel(source);
        }

        @Override
        public NewssModel[] newArray(int size) {
            return new NewssModel[size];
        }
    };

}
