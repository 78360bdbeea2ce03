/*
 * Holds one news item, with its text, dates, priority, creator and a list of strings kept in
 * arrFile, and moves it through an Android Parcel. writeToParcel writes twelve strings and then
 * the string list, and the CREATOR reads them back in the same order into a new instance. The
 * accessors only read or replace single fields.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NewModel implements Parcelable {
    private String dupdated_date;
    private String vnews_message;
    private String NewsImage;
    private String cstatus;
    private String dcreated_date;
    private String dto_date;
    private String ipriority;
    private String dfrom_date;
    private String vcreated_by;
    private String vupdated_by;
    private String inewsid;
    private String vtitle;
    /**
     * The only field that is not a String. The getter returns this list itself and the setter
     * stores the caller's list, so later changes made on either side show through.
     */
    private ArrayList<String> arrFile;

    public String getDupdated_date() {
        return this.dupdated_date;
    }

    public void setDupdated_date(String dupdated_date) {
        this.dupdated_date = dupdated_date;
    }

    public String getVnews_message() {
        return this.vnews_message;
    }

    public void setVnews_message(String vnews_message) {
        this.vnews_message = vnews_message;
    }

    public String getNewsImage() {
        return this.NewsImage;
    }

    public void setNewsImage(String newsImage) {
        this.NewsImage = newsImage;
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

    public String getDto_date() {
        return this.dto_date;
    }

    public void setDto_date(String dto_date) {
        this.dto_date = dto_date;
    }

    public String getIpriority() {
        return this.ipriority;
    }

    public void setIpriority(String ipriority) {
        this.ipriority = ipriority;
    }

    public String getDfrom_date() {
        return this.dfrom_date;
    }

    public void setDfrom_date(String dfrom_date) {
        this.dfrom_date = dfrom_date;
    }

    public String getVcreated_by() {
        return this.vcreated_by;
    }

    public void setVcreated_by(String vcreated_by) {
        this.vcreated_by = vcreated_by;
    }

    public String getVupdated_by() {
        return this.vupdated_by;
    }

    public void setVupdated_by(String vupdated_by) {
        this.vupdated_by = vupdated_by;
    }

    public String getInewsid() {
        return this.inewsid;
    }

    public void setInewsid(String inewsid) {
        this.inewsid = inewsid;
    }

    public String getVtitle() {
        return this.vtitle;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    public ArrayList<String> getArrFile() {
        return this.arrFile;
    }

    public void setArrFile(ArrayList<String> arrFile) {
        this.arrFile = arrFile;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }



    /**
     * The field order here is the wire format. Each string carries no key, so createFromParcel
     * must read the same twelve strings in the same sequence before it reads the list.
     */
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.dupdated_date);
        dest.writeString(this.vnews_message);
        dest.writeString(this.NewsImage);
        dest.writeString(this.cstatus);
        dest.writeString(this.dcreated_date);
        dest.writeString(this.dto_date);
        dest.writeString(this.ipriority);
        dest.writeString(this.dfrom_date);
        dest.writeString(this.vcreated_by);
        dest.writeString(this.vupdated_by);
        dest.writeString(this.inewsid);
        dest.writeString(this.vtitle);
        // writeStringList stores the element count and then each string, or a null marker when the
        // list is null, so a null arrFile comes back null rather than empty. The list must stay
        // last unless the reader moves with it.
        dest.writeStringList(this.arrFile);
    }

    public static final Parcelable.Creator<NewModel> CREATOR = new Parcelable.Creator<NewModel>() {
        public NewModel createFromParcel(Parcel source) {
            NewModel model = new NewModel();
            model.dupdated_date = source.readString();
            model.vnews_message=source.readString();
            model.NewsImage=source.readString();
            model.cstatus =source.readString();
            model.dcreated_date = source.readString();
            model.dto_date = source.readString();
            model.ipriority = source.readString();
            model.dfrom_date = source.readString();
            model.vcreated_by =  source.readString();
            model.vupdated_by =  source.readString();
            model.inewsid =  source.readString();
            model.vtitle =  source.readString();
            // createStringArrayList builds a new ArrayList from the stored count: a list of two
            // strings, for example, is read as count 2 followed by two strings. The rebuilt list
            // is a separate object from the one that was written.
            model.arrFile = source.createStringArrayList();
            return  model;
        }

        // Parcel uses this to allocate typed arrays, which createFromParcel then fills.
        public NewModel[] newArray(int size) {
            return new NewModel[size];
        }
    };
}
