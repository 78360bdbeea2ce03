/*
 * Stores one subject record as twenty-four String fields and makes it Parcelable, so it can be
 * written into and rebuilt from an Android Parcel. Each field has a plain getter and setter with
 * no checks or conversion. writeToParcel writes all twenty-four fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that order into a new instance. The field list, the
 * write sequence and the read sequence are therefore three copies of one layout and must change
 * together.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamSubjectModel implements Parcelable

{

    /**
     * These are the first eight fields, in the order they go into the Parcel: minclassesperweek is
     * value 1 and isubject_id is value 8. Values are kept as Strings even where they look like
     * counts, dates or ids, so parsing is left to callers.
     */
    private String minclassesperweek, dupdated_date, dcreated_date, lpfile, vstatus, edit, vcreated_by, isubject_id;
    /**
     * These are the remaining sixteen fields, values 9 to 24 of the Parcel layout, from
     * cshow_on_marksheet through vpassmark. A new field appended after vpassmark in both
     * writeToParcel and createFromParcel leaves slots 1 to 24 unchanged.
     */
    private String cshow_on_marksheet, crfile, facilitytype_id, creditpoint,
            view, isubject_group_id, skilltype, vsubjectcode, vsubjectname,
            contperreq, isubjectcat_id, iclass_id, vupdated_by, vsubtype,vfullmark,vpassmark;


    public String getMinclassesperweek() {
        return minclassesperweek;
    }

    public void setMinclassesperweek(String minclassesperweek) {
        this.minclassesperweek = minclassesperweek;
    }

    public String getDupdated_date() {
        return dupdated_date;
    }

    public void setDupdated_date(String dupdated_date) {
        this.dupdated_date = dupdated_date;
    }

    public String getDcreated_date() {
        return dcreated_date;
    }

    public void setDcreated_date(String dcreated_date) {
        this.dcreated_date = dcreated_date;
    }

    public String getLpfile() {
        return lpfile;
    }

    public void setLpfile(String lpfile) {
        this.lpfile = lpfile;
    }

    public String getVstatus() {
        return vstatus;
    }

    public void setVstatus(String vstatus) {
        this.vstatus = vstatus;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getVcreated_by() {
        return vcreated_by;
    }

    public void setVcreated_by(String vcreated_by) {
        this.vcreated_by = vcreated_by;
    }

    public String getIsubject_id() {
        return isubject_id;
    }

    public void setIsubject_id(String isubject_id) {
        this.isubject_id = isubject_id;
    }

    public String getCshow_on_marksheet() {
        return cshow_on_marksheet;
    }

    public void setCshow_on_marksheet(String cshow_on_marksheet) {
        this.cshow_on_marksheet = cshow_on_marksheet;
    }

    public String getCrfile() {
        return crfile;
    }

    public void setCrfile(String crfile) {
        this.crfile = crfile;
    }

    public String getFacilitytype_id() {
        return facilitytype_id;
    }

    public void setFacilitytype_id(String facilitytype_id) {
        this.facilitytype_id = facilitytype_id;
    }

    public String getCreditpoint() {
        return creditpoint;
    }

    public void setCreditpoint(String creditpoint) {
        this.creditpoint = creditpoint;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getIsubject_group_id() {
        return isubject_group_id;
    }

    public void setIsubject_group_id(String isubject_group_id) {
        this.isubject_group_id = isubject_group_id;
    }

    public String getSkilltype() {
        return skilltype;
    }

    public void setSkilltype(String skilltype) {
        this.skilltype = skilltype;
    }

    public String getVsubjectcode() {
        return vsubjectcode;
    }

    public void setVsubjectcode(String vsubjectcode) {
        this.vsubjectcode = vsubjectcode;
    }

    public String getVsubjectname() {
        return vsubjectname;
    }

    public void setVsubjectname(String vsubjectname) {
        this.vsubjectname = vsubjectname;
    }

    public String getContperreq() {
        return contperreq;
    }

    public void setContperreq(String contperreq) {
        this.contperreq = contperreq;
    }

    public String getIsubjectcat_id() {
        return isubjectcat_id;
    }

    public void setIsubjectcat_id(String isubjectcat_id) {
        this.isubjectcat_id = isubjectcat_id;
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

    public String getVsubtype() {
        return vsubtype;
    }

    public void setVsubtype(String vsubtype) {
        this.vsubtype = vsubtype;
    }

    public String getVfullmark() {
        return vfullmark;
    }

    public void setVfullmark(String vfullmark) {
        this.vfullmark = vfullmark;
    }

    public String getVpassmark() {
        return vpassmark;
    }

    public void setVpassmark(String vpassmark) {
        this.vpassmark = vpassmark;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    /**
     * Writes the twenty-four fields with writeString, several to a line. The line breaks carry no
     * meaning; only the order of the calls does. A null field is written as null, and
     * createFromParcel gets null back for it. The flags argument does not vary the output.
     */
    @Override
    public void writeToParcel(Parcel dest, int i)
    {
        dest.writeString(this.minclassesperweek);
        dest.writeString(this.dupdated_date);
        dest.writeString(this.dcreated_date);
        // Values 4 to 7: lpfile, vstatus, edit and vcreated_by, matching the four reads that
        // follow dcreated_date.
        dest.writeString(this.lpfile);dest.writeString(this.vstatus);dest.writeString(this.edit);dest.writeString(this.vcreated_by);
        dest.writeString(this.isubject_id);
        dest.writeString(this.cshow_on_marksheet);
        // Values 10 to 13: crfile, facilitytype_id, creditpoint and view.
        dest.writeString(this.crfile);dest.writeString(this.facilitytype_id);dest.writeString(this.creditpoint);dest.writeString(this.view);
        // Values 14 to 17, ending with vsubjectcode and then vsubjectname.
        dest.writeString(this.isubject_group_id);dest.writeString(this.skilltype);dest.writeString(this.vsubjectcode);dest.writeString(this.vsubjectname);
        // Values 18 to 24. The last two written are vfullmark and then vpassmark, which are also
        // the last two read.
        dest.writeString(this.contperreq);dest.writeString(this.isubjectcat_id);dest.writeString(this.iclass_id);dest.writeString(this.vupdated_by);dest.writeString(this.vsubtype);dest.writeString(this.vfullmark);dest.writeString(this.vpassmark);
    }


    /**
     * The framework finds this static field by name to rebuild instances; unparcelling an
     * ExamSubjectModel depends on it.
     */
    public static final Creator<ExamSubjectModel> CREATOR
            = new Creator<ExamSubjectModel>() {

        @Override public ExamSubjectModel createFromParcel(Parcel source)
        {


            // Fills a new instance by direct field access, one readString per field, in exactly
            // the write order: the first read fills minclassesperweek and the twenty-fourth fills
            // vpassmark. Reading one value too few shifts every later field by one slot. For
            // example, if the vsubjectcode read were removed, vsubjectname would receive the value
            // written for vsubjectcode.
            ExamSubjectModel note = new ExamSubjectModel();
            note.minclassesperweek= source.readString();
            note.dupdated_date = source.readString();
            note.dcreated_date = source.readString();
            note.lpfile = source.readString();
            note.vstatus=source.readString();
            note.edit = source.readString();
            note.vcreated_by = source.readString();
            note.isubject_id=source.readString();
            note.cshow_on_marksheet = source.readString();
            note.crfile = source.readString();
            note.facilitytype_id = source.readString();
            note.creditpoint=source.readString();
            note.view = source.readString();
            note.isubject_group_id=source.readString();
            note.skilltype = source.readString();
            note.vsubjectcode = source.readString();
            note.vsubjectname = source.readString();
            note.contperreq = source.readString();
            note.isubjectcat_id = source.readString();
            note.iclass_id = source.readString();
            note.vupdated_by = source.readString();
            note.vsubtype = source.readString();
            note.vfullmark = source.readString();
            note.vpassmark = source.readString();
            return note; }
        // Creates an array of the requested size with every slot null.
        @Override public ExamSubjectModel[] newArray(int size)
        {
            return new ExamSubjectModel[size]; }
    };
}
