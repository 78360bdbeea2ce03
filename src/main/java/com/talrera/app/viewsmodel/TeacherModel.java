/*
 * Wraps a staff-list response decoded by Gson. It holds a data array of TeacherModelData entries
 * plus a Message string and a status string. Each entry carries a numeric id and text for the
 * staff code, image and name. Keys missing from the JSON leave their fields null.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeacherModel implements Serializable {

    /**
     * The list is null when data is absent and empty for an empty array.
     */
    @SerializedName("data")
    private List<TeacherModelData> mData;
    /**
     * The key is Message with a capital M. A lowercase message key would leave this field null.
     */
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("status")
    private String mStatus;

    public List<TeacherModelData> getData() {
        return mData;
    }

    public void setData(List<TeacherModelData> data) {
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
     * TeacherModelData is a non-static inner class, so Java code can create one only through an
     * enclosing TeacherModel instance.
     */
    public class TeacherModelData implements Serializable {

        /**
         * The id is a boxed Long, so a missing id stays null, and unboxing it to a long throws
         * NullPointerException.
         */
        @SerializedName("id")
        private Long mId;
        @SerializedName("staff_code")
        private String mStaffCode;
        /**
         * staff_img is stored exactly as received. Nothing here checks that it is a usable path or
         * address.
         */
        @SerializedName("staff_img")
        private String mStaffImg;
        @SerializedName("staff_name")
        private String mStaffName;

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public String getStaffCode() {
            return mStaffCode;
        }

        public void setStaffCode(String staffCode) {
            mStaffCode = staffCode;
        }

        public String getStaffImg() {
            return mStaffImg;
        }

        public void setStaffImg(String staffImg) {
            mStaffImg = staffImg;
        }

        public String getStaffName() {
            return mStaffName;
        }

        public void setStaffName(String staffName) {
            mStaffName = staffName;
        }

    }

}
