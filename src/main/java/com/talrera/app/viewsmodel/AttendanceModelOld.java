/*
 * Maps an attendance response into a summary and a list of per-day entries, using Gson
 * SerializedName keys to tie each field to a JSON name. The summary holds a percentage, day and
 * present counts, a message and a status. Serializable is implemented on both levels so the whole
 * object tree can go through Java serialization.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AttendanceModelOld implements Serializable
{

    /**
     * Boxed types are used, so a key missing from the JSON leaves the field null rather than 0,
     * and callers must null-check before unboxing.
     */
    @SerializedName("Attendence_Percentage")
    private Double mAttendencePercentage;
    /**
     * Serializing this object also serializes the list, which relies on AttendanceModelData
     * implementing Serializable as well.
     */
    @SerializedName("data")
    private List<AttendanceModelData> mData;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("No_Of_Days")
    private Long mNoOfDays;
    @SerializedName("No_Of_Present")
    private Long mNoOfPresent;
    @SerializedName("status")
    private String mStatus;

    public Double getAttendencePercentage() {
        return mAttendencePercentage;
    }

    public void setAttendencePercentage(Double AttendencePercentage) {
        mAttendencePercentage = AttendencePercentage;
    }

    public List<AttendanceModelData> getData() {
        return mData;
    }

    public void setData(List<AttendanceModelData> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String Message) {
        mMessage = Message;
    }

    public Long getNoOfDays() {
        return mNoOfDays;
    }

    public void setNoOfDays(Long NoOfDays) {
        mNoOfDays = NoOfDays;
    }

    public Long getNoOfPresent() {
        return mNoOfPresent;
    }

    public void setNoOfPresent(Long NoOfPresent) {
        mNoOfPresent = NoOfPresent;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }


    /**
     * Declared static, so its instances carry no reference to an enclosing AttendanceModelOld and
     * can be created and serialized on their own.
     */
    public static class  AttendanceModelData implements Serializable{

        @SerializedName("attendance_status")
        private String mAttendanceStatus;
        @SerializedName("day")
        private String mDay;
        @SerializedName("selected_date")
        private String mSelectedDate;

        /**
         * getmDay and setmDay keep the m prefix of the field, unlike the other accessors in this
         * file.
         */
        public String getmDay() {
            return mDay;
        }

        public void setmDay(String mDay) {
            this.mDay = mDay;
        }

        public String getAttendanceStatus() {
            return mAttendanceStatus;
        }

        public void setAttendanceStatus(String attendanceStatus) {
            mAttendanceStatus = attendanceStatus;
        }

        public String getSelectedDate() {
            return mSelectedDate;
        }

        public void setSelectedDate(String selectedDate) {
            mSelectedDate = selectedDate;
        }
    }
}
