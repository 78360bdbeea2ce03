/*
 * Carries one achievement entry as thirteen strings and makes it Parcelable so it can be passed in
 * an Intent or Bundle. The strings hold a title, description, date, image value and audit fields.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in that same
 * order into a fresh object through the setters. The two lists have to stay in step because the
 * Parcel holds only values, not names.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AchievmentModels implements Parcelable {

    /**
     * All values are kept as the strings given, so dates and ids are not parsed here and each may
     * be null.
     */
    private String dupdated_date;
    private String ddate;
    private String cstatus;
    private String dcreated_date;
    private String achievementimage;
    private String vcreated_by;
    private String istudent_id;
    private String vtitle;
    private String isection_id;
    private String vdescription;
    private String id;
    private String iclass_id;
    private String vupdated_by;

    /**
     * Used by CREATOR to build an empty object before the setters fill it.
     */
    public AchievmentModels() {
    }

    public String getDupdated_date() {
        return dupdated_date;
    }

    public void setDupdated_date(String dupdated_date) {
        this.dupdated_date = dupdated_date;
    }

    public String getDdate() {
        return ddate;
    }

    public void setDdate(String ddate) {
        this.ddate = ddate;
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

    public String getAchievementimage() {
        return achievementimage;
    }

    public void setAchievementimage(String achievementimage) {
        this.achievementimage = achievementimage;
    }

    public String getVcreated_by() {
        return vcreated_by;
    }

    public void setVcreated_by(String vcreated_by) {
        this.vcreated_by = vcreated_by;
    }

    public String getIstudent_id() {
        return istudent_id;
    }

    public void setIstudent_id(String istudent_id) {
        this.istudent_id = istudent_id;
    }

    public String getVtitle() {
        return vtitle;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    public String getIsection_id() {
        return isection_id;
    }

    public void setIsection_id(String isection_id) {
        this.isection_id = isection_id;
    }

    public String getVdescription() {
        return vdescription;
    }

    public void setVdescription(String vdescription) {
        this.vdescription = vdescription;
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

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout, with dupdated_date first and vupdated_by last. A null
     * string is written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(dupdated_date);
        dest.writeString(ddate);
        dest.writeString(cstatus);
        dest.writeString(dcreated_date);
        dest.writeString(achievementimage);
        dest.writeString(vcreated_by);
        dest.writeString(istudent_id);
        dest.writeString(vtitle);
        dest.writeString(isection_id);
        dest.writeString(vdescription);
        dest.writeString(id);
        dest.writeString(iclass_id);
        dest.writeString(vupdated_by);
    }

    /**
     * Mirrors writeToParcel read for read: thirteen strings are written, so exactly thirteen must
     * be read in the same order. Dropping the ddate read, for instance, would put the status
     * string into ddate and shift every later field by one.
     */
    public static final Creator<AchievmentModels> CREATOR = new Creator<AchievmentModels>() {
        @Override
        public AchievmentModels createFromParcel(Parcel source) {
            AchievmentModels achievmentModels = new AchievmentModels();
            achievmentModels.setDupdated_date(source.readString());
            achievmentModels.setDdate(source.readString());
            achievmentModels.setCstatus(source.readString());
            achievmentModels.setDcreated_date(source.readString());
            achievmentModels.setAchievementimage(source.readString());
            achievmentModels.setVcreated_by(source.readString());
            achievmentModels.setIstudent_id(source.readString());
            achievmentModels.setVtitle(source.readString());
            achievmentModels.setIsection_id(source.readString());
            achievmentModels.setVdescription(source.readString());
            achievmentModels.setId(source.readString());
            achievmentModels.setIclass_id(source.readString());
            achievmentModels.setVupdated_by(source.readString());

            return achievmentModels;
        }

        // Lets Parcel allocate a typed array of size slots, all null until filled.
        @Override
        public AchievmentModels[] newArray(int size) {
            return new AchievmentModels[size];
        }
    };
}
