/*
 * Carries one test record read from JSON by Gson: its name, description, type id, status, audit
 * fields and full mark. Each value is a String bound to a snake_case key, and the getters and
 * setters only copy fields.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeeklyExamMarksStudentModel implements Serializable {

    /**
     * A key missing from the JSON leaves its field null, so any getter here can return null and
     * callers must check before use.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cstatus")
    @Expose
    private String cstatus;
    @SerializedName("vtest_name")
    @Expose
    private String vtestName;
    @SerializedName("vtest_description")
    @Expose
    private String vtestDescription;
    @SerializedName("itest_type_id")
    @Expose
    private String itestTypeId;
    @SerializedName("vcreated_date")
    @Expose
    private String vcreatedDate;
    @SerializedName("vcreated_by")
    @Expose
    private String vcreatedBy;
    @SerializedName("vupdated_date")
    @Expose
    private String vupdatedDate;
    @SerializedName("vupdated_by")
    @Expose
    private String vupdatedBy;
    /**
     * The test's full mark, as text.
     */
    @SerializedName("mfull_marks")
    @Expose
    private String mfullMarks;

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

    public String getItestTypeId() {
        return itestTypeId;
    }

    public void setItestTypeId(String itestTypeId) {
        this.itestTypeId = itestTypeId;
    }

    public String getVcreatedBy() {
        return vcreatedBy;
    }

    public void setVcreatedBy(String vcreatedBy) {
        this.vcreatedBy = vcreatedBy;
    }

    public String getVcreatedDate() {
        return vcreatedDate;
    }

    public void setVcreatedDate(String vcreatedDate) {
        this.vcreatedDate = vcreatedDate;
    }

    public String getVtestDescription() {
        return vtestDescription;
    }

    public void setVtestDescription(String vtestDescription) {
        this.vtestDescription = vtestDescription;
    }

    public String getVtestName() {
        return vtestName;
    }

    public void setVtestName(String vtestName) {
        this.vtestName = vtestName;
    }

    public String getVupdatedBy() {
        return vupdatedBy;
    }

    public void setVupdatedBy(String vupdatedBy) {
        this.vupdatedBy = vupdatedBy;
    }

    public String getVupdatedDate() {
        return vupdatedDate;
    }

    /**
     * mfullMarks has a getter but no setter, so outside code cannot change it through this class.
     * Gson still fills it by reflection during parsing.
     */
    public String getMfullMarks() {
        return mfullMarks;
    }

    /**
     * This setter sits after getMfullMarks but pairs with getVupdatedDate above. Method order has
     * no effect on Gson, which reads and writes the fields directly.
     */
    public void setVupdatedDate(String vupdatedDate) {
        this.vupdatedDate = vupdatedDate;
    }

}
