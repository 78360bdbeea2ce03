/*
 * Holds one achievement record as thirteen strings and lets it travel between Android components
 * as a Parcelable. Values are set through the setters or read back from a Parcel by CREATOR.
 * CREATOR rebuilds an object with the no-argument constructor and fills it field by field.
 * writeToParcel and createFromParcel must use exactly the same field order, because a Parcel
 * carries values only, not field names.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class AchievementModel implements Parcelable {

    /**
     * Every field is a String, including those whose names suggest ids, points or dates, so
     * nothing is parsed or validated here and any of them may be null.
     */
    private String vgradename;
    private String cstatus;
    private String vgradepoint;
    private String istudent_id;
    private String vcreatedby;
    private String isection_id;
    private String vachievement;
    private String iclassid;
    private String dupdatedon;
    private String vupdatedby;
    private String dcreatedon;
    private String iachievementid;
    private String iactivityid;

    /**
     * Needed by CREATOR, which starts from an empty object; all fields begin as null.
     */
    public AchievementModel() {
    }

    public String getVgradename() {
        return vgradename;
    }

    public void setVgradename(String vgradename) {
        this.vgradename = vgradename;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getVgradepoint() {
        return vgradepoint;
    }

    public void setVgradepoint(String vgradepoint) {
        this.vgradepoint = vgradepoint;
    }

    public String getIstudent_id() {
        return istudent_id;
    }

    public void setIstudent_id(String istudent_id) {
        this.istudent_id = istudent_id;
    }

    public String getVcreatedby() {
        return vcreatedby;
    }

    public void setVcreatedby(String vcreatedby) {
        this.vcreatedby = vcreatedby;
    }

    public String getIsection_id() {
        return isection_id;
    }

    public void setIsection_id(String isection_id) {
        this.isection_id = isection_id;
    }

    public String getVachievement() {
        return vachievement;
    }

    public void setVachievement(String vachievement) {
        this.vachievement = vachievement;
    }

    public String getIclassid() {
        return iclassid;
    }

    public void setIclassid(String iclassid) {
        this.iclassid = iclassid;
    }

    public String getDupdatedon() {
        return dupdatedon;
    }

    public void setDupdatedon(String dupdatedon) {
        this.dupdatedon = dupdatedon;
    }

    public String getVupdatedby() {
        return vupdatedby;
    }

    public void setVupdatedby(String vupdatedby) {
        this.vupdatedby = vupdatedby;
    }

    public String getDcreatedon() {
        return dcreatedon;
    }

    public void setDcreatedon(String dcreatedon) {
        this.dcreatedon = dcreatedon;
    }

    public String getIachievementid() {
        return iachievementid;
    }

    public void setIachievementid(String iachievementid) {
        this.iachievementid = iachievementid;
    }

    public String getIactivityid() {
        return iactivityid;
    }

    public void setIactivityid(String iactivityid) {
        this.iactivityid = iactivityid;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are placed in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen fields in a fixed order. Nulls are allowed, since Parcel.writeString
     * accepts null and readString gives it back as null. The flags argument goes unused because no
     * nested Parcelables are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vgradename);
        dest.writeString(cstatus);
        dest.writeString(vgradepoint);
        dest.writeString(istudent_id);
        dest.writeString(vcreatedby);
        dest.writeString(isection_id);
        dest.writeString(vachievement);
        dest.writeString(iclassid);
        dest.writeString(dupdatedon);
        dest.writeString(vupdatedby);
        dest.writeString(dcreatedon);
        dest.writeString(iachievementid);
        dest.writeString(iactivityid);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. If a field is added, removed
     * or moved on one side only, every later value shifts: skipping the cstatus read, for example,
     * would put the grade point into cstatus and the student id into vgradepoint.
     */
    public static final Creator<AchievementModel> CREATOR = new Creator<AchievementModel>() {
        @Override
        public AchievementModel createFromParcel(Parcel source) {
            AchievementModel achievementModel = new AchievementModel();
            achievementModel.setVgradename(source.readString());
            achievementModel.setCstatus(source.readString());
            achievementModel.setVgradepoint(source.readString());
            achievementModel.setIstudent_id(source.readString());
            achievementModel.setVcreatedby(source.readString());
            achievementModel.setIsection_id(source.readString());
            achievementModel.setVachievement(source.readString());
            achievementModel.setIclassid(source.readString());
            achievementModel.setDupdatedon(source.readString());
            achievementModel.setVupdatedby(source.readString());
            achievementModel.setDcreatedon(source.readString());
            achievementModel.setIachievementid(source.readString());
            achievementModel.setIactivityid(source.readString());

            return achievementModel;
        }

        // Gives Parcel an array of the requested length, every slot null, for reading arrays of
        // this type.
        @Override
        public AchievementModel[] newArray(int size) {
            return new AchievementModel[size];
        }
    };
}
