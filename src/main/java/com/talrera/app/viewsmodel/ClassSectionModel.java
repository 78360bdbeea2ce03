/*
 * Maps a Gson response made of a status, a message and a data list. Each data entry is a class
 * with its own list of sections. Every level implements Serializable, so the nested tree can be
 * Java-serialized as one object.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassSectionModel implements Serializable {

    /**
     * Stays null if the JSON has no data key, so the list must be null-checked before it is
     * iterated.
     */
    @SerializedName(value = "data")
    private List<ClassSectionModelData> mData;
    @SerializedName(value = "Message")
    private String mMessage;
    @SerializedName(value = "status")
    private String mStatus;

    public List<ClassSectionModelData> getData() {
        return mData;
    }

    public void setData(List<ClassSectionModelData> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String Message) {
        mMessage = Message;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * ClassSectionModel. Java serialization writes that reference too, which requires the outer
     * class to stay Serializable.
     */
    public class ClassSectionModelData implements Serializable {
        @SerializedName(value = "class_name")
        private String mClassName;
        @SerializedName(value = "fk_class_id")
        private String mFkClassId;
        @SerializedName(value = "sectionlist")
        private List<Sectionlist> mSectionlist;

        public String getClassName() {
            return mClassName;
        }

        public void setClassName(String className) {
            mClassName = className;
        }

        public String getFkClassId() {
            return mFkClassId;
        }

        public void setFkClassId(String fkClassId) {
            mFkClassId = fkClassId;
        }

        public List<Sectionlist> getSectionlist() {
            return mSectionlist;
        }

        public void setSectionlist(List<Sectionlist> sectionlist) {
            mSectionlist = sectionlist;
        }

    }

    /**
     * Also an inner class of ClassSectionModel, not of ClassSectionModelData, even though it is
     * reached only through the section list of ClassSectionModelData.
     */
    public class Sectionlist implements Serializable {

        /**
         * The section id is a boxed Long while the class id above is a String, so comparing the
         * two ids needs a conversion.
         */
        @SerializedName(value = "fk_section_id")
        private Long mFkSectionId;
        @SerializedName(value = "section_name")
        private String mSectionName;

        public Long getFkSectionId() {
            return mFkSectionId;
        }

        public void setFkSectionId(Long fkSectionId) {
            mFkSectionId = fkSectionId;
        }

        public String getSectionName() {
            return mSectionName;
        }

        public void setSectionName(String sectionName) {
            mSectionName = sectionName;
        }

    }
}
