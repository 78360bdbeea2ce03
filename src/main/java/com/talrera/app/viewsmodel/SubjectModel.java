/*
 * Wraps a subject-list response decoded by Gson. It holds a data array of SubjectModelData entries
 * plus a Message string and a status string. Gson matches keys case-sensitively, so the message
 * fills only when it arrives under Message with a capital M.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubjectModel implements Serializable {

    /**
     * The list is null when data is absent and empty for an empty array.
     */
    @SerializedName("data")
    private List<SubjectModelData> mData;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;

    public List<SubjectModelData> getData() {
        return mData;
    }

    public void setData(List<SubjectModelData> data) {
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
     * SubjectModelData is a non-static inner class, so Java code can create one only through an
     * enclosing SubjectModel instance.
     */
    public class SubjectModelData implements Serializable {

        /**
         * The id is a boxed Long, so a missing key leaves it null. Assigning that null to a
         * primitive long throws NullPointerException.
         */
        @SerializedName("fk_subject_id")
        private Long mFkSubjectId;
        @SerializedName("subject_name")
        private String mSubjectName;

        public Long getFkSubjectId() {
            return mFkSubjectId;
        }

        public void setFkSubjectId(Long fkSubjectId) {
            mFkSubjectId = fkSubjectId;
        }

        public String getSubjectName() {
            return mSubjectName;
        }

        public void setSubjectName(String subjectName) {
            mSubjectName = subjectName;
        }

    }

}
