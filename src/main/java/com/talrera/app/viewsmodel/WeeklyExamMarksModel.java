/*
 * Holds one row of weekly exam mark data as Gson reads it from JSON. Each field is bound to a
 * snake_case key by @SerializedName and reached through a plain getter and setter, with no logic
 * or checks between them. Every value, including ids, dates and marks, is kept as a String, so
 * callers must parse numbers or dates themselves. The class is Serializable, so a filled instance
 * can be passed whole through Java serialization.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a private, non-transient String, so each value Gson writes is also carried by
 * Java serialization without extra code.
 */
public class WeeklyExamMarksModel implements Serializable{


    @SerializedName("creditpoint")
    @Expose
    private String creditpoint;
    @SerializedName("skilltype")
    @Expose
    private String skilltype;
    @SerializedName("isubjectcat_id")
    @Expose
    private String isubjectcatId;
    @SerializedName("vsubtype")
    @Expose
    private String vsubtype;
    @SerializedName("istudent_id")
    @Expose
    private String istudentId;
    /**
     * The test date is stored as the raw JSON text, and no date format is checked here. Any
     * comparison or display formatting has to parse it first.
     */
    @SerializedName("dtest_date")
    @Expose
    private String dtestDate;
    @SerializedName("ibatch_id")
    @Expose
    private String ibatchId;
    @SerializedName("minclassesperweek")
    @Expose
    private String minclassesperweek;
    @SerializedName("isubject_id")
    @Expose
    private String isubjectId;
    @SerializedName("vstatus")
    @Expose
    private String vstatus;
    @SerializedName("facilitytype_id")
    @Expose
    private String facilitytypeId;
    @SerializedName("vsubjectcode")
    @Expose
    private String vsubjectcode;
    @SerializedName("lpfile")
    @Expose
    private String lpfile;

    /**
     * Gson calls this no-arg constructor before filling fields. A key absent from the JSON leaves
     * its field null, or at whatever value a field initializer would give it.
     */
    public WeeklyExamMarksModel() {
    }

    public String getCreditpoint() {
        return creditpoint;
    }

    public void setCreditpoint(String creditpoint) {
        this.creditpoint = creditpoint;
    }

    public String getSkilltype() {
        return skilltype;
    }

    public void setSkilltype(String skilltype) {
        this.skilltype = skilltype;
    }

    public String getIsubjectcatId() {
        return isubjectcatId;
    }

    public void setIsubjectcatId(String isubjectcatId) {
        this.isubjectcatId = isubjectcatId;
    }

    public String getVsubtype() {
        return vsubtype;
    }

    public void setVsubtype(String vsubtype) {
        this.vsubtype = vsubtype;
    }

    public String getIstudentId() {
        return istudentId;
    }

    public void setIstudentId(String istudentId) {
        this.istudentId = istudentId;
    }

    public String getDtestDate() {
        return dtestDate;
    }

    public void setDtestDate(String dtestDate) {
        this.dtestDate = dtestDate;
    }

    public String getIbatchId() {
        return ibatchId;
    }

    public void setIbatchId(String ibatchId) {
        this.ibatchId = ibatchId;
    }

    public String getMinclassesperweek() {
        return minclassesperweek;
    }

    public void setMinclassesperweek(String minclassesperweek) {
        this.minclassesperweek = minclassesperweek;
    }

    public String getIsubjectId() {
        return isubjectId;
    }

    public void setIsubjectId(String isubjectId) {
        this.isubjectId = isubjectId;
    }

    public String getVstatus() {
        return vstatus;
    }

    public void setVstatus(String vstatus) {
        this.vstatus = vstatus;
    }

    public String getFacilitytypeId() {
        return facilitytypeId;
    }

    public void setFacilitytypeId(String facilitytypeId) {
        this.facilitytypeId = facilitytypeId;
    }

    public String getVsubjectcode() {
        return vsubjectcode;
    }

    public void setVsubjectcode(String vsubjectcode) {
        this.vsubjectcode = vsubjectcode;
    }

    public String getLpfile() {
        return lpfile;
    }

    public void setLpfile(String lpfile) {
        this.lpfile = lpfile;
    }

    public String getVsubjectname() {
        return vsubjectname;
    }

    public void setVsubjectname(String vsubjectname) {
        this.vsubjectname = vsubjectname;
    }

    /**
     * This field is declared after its accessors and between the two groups of fields. Gson binds
     * by key, so where a field sits in the class has no effect on parsing.
     */
    @SerializedName("vsubjectname")
    @Expose
    private String vsubjectname;

    public String getIsubjectGroupId() {
        return isubjectGroupId;
    }

    public void setIsubjectGroupId(String isubjectGroupId) {
        this.isubjectGroupId = isubjectGroupId;
    }

    @SerializedName("isubject_group_id")
    @Expose
    private String isubjectGroupId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cstatus")
    @Expose
    private String cstatus;
    /**
     * The created and updated dates are kept in whatever text form the JSON supplies. Sorting them
     * as strings only gives time order if that text form happens to sort the same way.
     */
    @SerializedName("dcreated_date")
    @Expose
    private String dcreatedDate;
    @SerializedName("dupdated_date")
    @Expose
    private String dupdatedDate;
    @SerializedName("iclass_id")
    @Expose
    private String iclassId;
    @SerializedName("isection_id")
    @Expose
    private String isectionId;
    @SerializedName("itest_id")
    @Expose
    private String itestId;
    /**
     * Full marks here and the obtained mark in vtestMark below are both strings. A JSON number
     * such as 25 is stored as "25", so comparing or totalling marks needs a parse first. An empty
     * or non-numeric value will fail that parse.
     */
    @SerializedName("mfull_marks")
    @Expose
    private String mfullMarks;
    @SerializedName("vcreated_by")
    @Expose
    private String vcreatedBy;
    @SerializedName("vtest_mark")
    @Expose
    private String vtestMark;
    @SerializedName("vupdated_by")
    @Expose
    private String vupdatedBy;
    @SerializedName("contperreq")
    @Expose
    private String contperreq;
    @SerializedName("crfile")
    @Expose
    private String crfile;
    @SerializedName("cshow_on_marksheet")
    @Expose
    private String cshowOnMarksheet;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCstatus() {
        return cstatus;
    }

    public void setCstatus(String cstatus) {
        this.cstatus = cstatus;
    }

    public String getDcreatedDate() {
        return dcreatedDate;
    }

    public void setDcreatedDate(String dcreatedDate) {
        this.dcreatedDate = dcreatedDate;
    }

    public String getDupdatedDate() {
        return dupdatedDate;
    }

    public void setDupdatedDate(String dupdatedDate) {
        this.dupdatedDate = dupdatedDate;
    }

    public String getIclassId() {
        return iclassId;
    }

    public void setIclassId(String iclassId) {
        this.iclassId = iclassId;
    }

    public String getIsectionId() {
        return isectionId;
    }

    public void setIsectionId(String isectionId) {
        this.isectionId = isectionId;
    }

    public String getItestId() {
        return itestId;
    }

    public void setItestId(String itestId) {
        this.itestId = itestId;
    }

    public String getMfullMarks() {
        return mfullMarks;
    }

    public void setMfullMarks(String mfullMarks) {
        this.mfullMarks = mfullMarks;
    }

    public String getVcreatedBy() {
        return vcreatedBy;
    }

    public void setVcreatedBy(String vcreatedBy) {
        this.vcreatedBy = vcreatedBy;
    }

    public String getVtestMark() {
        return vtestMark;
    }

    public void setVtestMark(String vtestMark) {
        this.vtestMark = vtestMark;
    }

    public String getVupdatedBy() {
        return vupdatedBy;
    }

    public void setVupdatedBy(String vupdatedBy) {
        this.vupdatedBy = vupdatedBy;
    }

    public String getContperreq() {
        return contperreq;
    }

    public void setContperreq(String contperreq) {
        this.contperreq = contperreq;
    }

    public String getCrfile() {
        return crfile;
    }

    public void setCrfile(String crfile) {
        this.crfile = crfile;
    }

    public String getCshowOnMarksheet() {
        return cshowOnMarksheet;
    }

    public void setCshowOnMarksheet(String cshowOnMarksheet) {
        this.cshowOnMarksheet = cshowOnMarksheet;
    }

}
