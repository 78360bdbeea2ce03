/*
 * Maps a Gson response made of a status, a message and a list of students, each with an id, a name
 * and an image value. It implements Serializable so the response and its entries serialize
 * together.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassStudentModel implements Serializable {

    @SerializedName(value = "data")
    private List<ClassStudentModelData> mData;
    @SerializedName(value = "Message")
    private String mMessage;
    @SerializedName(value = "status")
    private String mStatus;

    public List<ClassStudentModelData> getData() {
        return mData;
    }

    public void setData(List<ClassStudentModelData> data) {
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
         * A non-static inner class, so each entry keeps a reference to its enclosing
         * ClassStudentModel, and serializing an entry also serializes that outer object.
         */
        public class ClassStudentModelData implements Serializable {
        /**
         * A boxed Long, so a missing key leaves it null, and unboxing it then throws a
         * NullPointerException.
         */
        @SerializedName(value = "fk_student_id")
        private Long mFkStudentId;
        @SerializedName(value = "student_name")
        private String mStudentName;
        /**
         * Unlike the other fields, this one has no m prefix; its accessors are getImage and
         * setImage.
         */
        @SerializedName(value = "image")
        private String image;

        public Long getFkStudentId() {
            return mFkStudentId;
        }

        public void setFkStudentId(Long fkStudentId) {
            mFkStudentId = fkStudentId;
        }

        public String getStudentName() {
            return mStudentName;
        }

        public void setStudentName(String studentName) {
            mStudentName = studentName;
        }

        public void setImage(String image) {
            this.image = image;
        }


        public String getImage() {
            return image;
        }


    }
}
