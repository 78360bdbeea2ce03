/*
 * Holds one parsed timetable response as plain objects that Gson fills by reflection, matching
 * JSON keys to fields through the @SerializedName values rather than the Java names. A
 * TimeTableModel holds the status and message strings and one Data object. Data holds seven lists:
 * one under "breaks" and six under day keys, each of a different entry class. All seven entry
 * classes carry the same six string fields and differ only in type and toString label. No values
 * are parsed or checked, so times and image values stay exactly as the payload sends them, and any
 * absent key leaves its field null.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope for the response; Gson reads and writes its fields directly, so the getters
 * and setters are only for app code and are never needed for parsing.
 */
public class TimeTableModel {

    /**
     * Filled from the JSON object under "data"; stays null when the key is missing or is JSON
     * null, so callers must check getData() before reading any day list.
     */
    @SerializedName("data")
    private Data mData;
    /**
     * The key is matched case-sensitively, so this field is filled only from "Message" with a
     * capital M; a payload sending "message" would leave it null.
     */
    @SerializedName("Message")
    private String mMessage;
    /**
     * Kept as a String even if the payload sends a number, because Gson's string reading accepts a
     * JSON number and stores its text, e.g. 1 becomes "1".
     */
    @SerializedName("status")
    private String mStatus;

    /**
     * Returns the stored reference, not a copy, so changes made through the returned Data are seen
     * by every holder of this model.
     */
    public TimeTableModel.Data getData() {
        return mData;
    }

    /**
     * Replaces the whole nested Data; the earlier Data and its lists are no longer reachable
     * through this model after the call.
     */
    public void setData(TimeTableModel.Data data) {
        this.mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * The capitalised parameter name matches the JSON key only by look; it has no effect on
     * parsing, which goes through the field annotation.
     */
    public void setMessage(String Message) {
        this.mMessage = Message;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    /**
     * Concatenation turns a null field into the text null, so a parse that filled nothing prints
     * "TimeTableModel{mData=null, mMessage='null', mStatus='null'}".
     */
    @Override
    public String toString() {
        // mData is appended without quotes, which calls Data.toString and through it each list's
        // element toString, so one call prints the whole nested timetable.
        return "TimeTableModel{" +
                "mData=" + mData +
                ", mMessage='" + mMessage + '\'' +
                ", mStatus='" + mStatus + '\'' +
                '}';
    }


    /**
     * Entry type for the "breaks" list, with the same six string keys as each day class; being a
     * non-static inner class, code outside needs an enclosing model to create one, as in model.new
     * Break().
     */
    public class Break {

        /**
         * Stored as the raw string from "end_time"; nothing here compares it with start_time, so
         * an end before a start passes through unchanged.
         */
        @SerializedName("end_time")
        private String mEndTime;
        @SerializedName("period_name")
        private String mPeriodName;
        /**
         * Holds whatever the payload puts under "staff_img" without checking or loading it.
         */
        @SerializedName("staff_img")
        private String mStaffImg;
        @SerializedName("staff_name")
        private String mStaffName;
        @SerializedName("start_time")
        private String mStartTime;
        @SerializedName("subject")
        private String mSubject;

        /**
         * The no-argument constructor leaves all six fields null until they are set or filled by
         * parsing.
         */
        public Break() {
        }

        /**
         * Prints every field in single quotes, e.g. {"subject":"Maths","start_time":"09:00"} gives
         * "Break{mEndTime='null', mPeriodName='null', mStaffImg='null', mStaffName='null',
         * mStartTime='09:00', mSubject='Maths'}".
         */
        @Override
        public String toString() {
            return "Break{" +
                    "mEndTime='" + mEndTime + '\'' +
                    ", mPeriodName='" + mPeriodName + '\'' +
                    ", mStaffImg='" + mStaffImg + '\'' +
                    ", mStaffName='" + mStaffName + '\'' +
                    ", mStartTime='" + mStartTime + '\'' +
                    ", mSubject='" + mSubject + '\'' +
                    '}';
        }

        /**
         * Returns null when "end_time" was absent, so display code has to allow for it.
         */
        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            this.mEndTime = endTime;
        }

        public String getPeriodName() {
            return mPeriodName;
        }

        public void setPeriodName(String periodName) {
            this.mPeriodName = periodName;
        }

        public String getStaffImg() {
            return mStaffImg;
        }

        public void setStaffImg(String staffImg) {
            this.mStaffImg = staffImg;
        }

        public String getStaffName() {
            return mStaffName;
        }

        public void setStaffName(String staffName) {
            this.mStaffName = staffName;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public void setStartTime(String startTime) {
            this.mStartTime = startTime;
        }

        public String getSubject() {
            return mSubject;
        }

        public void setSubject(String subject) {
            this.mSubject = subject;
        }

    }

    /**
     * Container for the timetable lists, one JSON array per key; a missing key leaves its list
     * null, while an empty array gives an empty list, so null and empty have to be handled apart.
     */
    public class Data {

        /**
         * Gson builds this list from the declared element type Break, so each array element
         * becomes one Break holding that element's six keys.
         */
        @SerializedName("breaks")
        private List<Break> mBreaks;
        @SerializedName("Friday")
        private List<Friday> mFriday;
        @SerializedName("Monday")
        private List<Monday> mMonday;
        @SerializedName("Saturday")
        private List<Saturday> mSaturday;
        /**
         * Both the JSON key and the field, getter and setter use the spelling Thursay; renaming
         * the Java members is harmless, but the annotation string must keep matching what the
         * payload sends.
         */
        @SerializedName("Thursay")
        private List<Thursay> mThursay;
        @SerializedName("Tuesday")
        private List<Tuesday> mTuesday;
        @SerializedName("Wednesday")
        private List<Wednesday> mWednesday;

        /**
         * Leaves all seven lists null; nothing here creates empty lists.
         */
        public Data() {
        }

        public List<Break> getBreaks() {
            return mBreaks;
        }

        /**
         * Stores the caller's list object itself, so later edits to that list show up through
         * getBreaks(); the same holds for every list setter below.
         */
        public void setBreaks(List<Break> breaks) {
            this.mBreaks = breaks;
        }

        /**
         * Like the other getters, returns the live list, and adding to or removing from it changes
         * this Data.
         */
        public List<Friday> getFriday() {
            return mFriday;
        }

        public void setFriday(List<Friday> Friday) {
            this.mFriday = Friday;
        }

        public List<Monday> getMonday() {
            return mMonday;
        }

        public void setMonday(List<Monday> Monday) {
            this.mMonday = Monday;
        }

        public List<Saturday> getSaturday() {
            return mSaturday;
        }

        public void setSaturday(List<Saturday> Saturday) {
            this.mSaturday = Saturday;
        }

        public List<Thursay> getThursay() {
            return mThursay;
        }

        public void setThursay(List<Thursay> Thursay) {
            this.mThursay = Thursay;
        }

        public List<Tuesday> getTuesday() {
            return mTuesday;
        }

        public void setTuesday(List<Tuesday> Tuesday) {
            this.mTuesday = Tuesday;
        }

        public List<Wednesday> getWednesday() {
            return mWednesday;
        }

        public void setWednesday(List<Wednesday> Wednesday) {
            this.mWednesday = Wednesday;
        }

        /**
         * Each list prints through List.toString, e.g. one Monday entry shows as
         * "mMonday=[Monday{...}]" and an absent key as "mMonday=null".
         */
        @Override
        public String toString() {
            return "Data{" +
                    "mBreaks=" + mBreaks +
                    ", mFriday=" + mFriday +
                    ", mMonday=" + mMonday +
                    ", mSaturday=" + mSaturday +
                    ", mThursay=" + mThursay +
                    ", mTuesday=" + mTuesday +
                    ", mWednesday=" + mWednesday +
                    '}';
        }
    }

    /**
     * Entry type for the "Friday" list; its layout and accessors match Break field for field, so a
     * change to the entry keys has to be made in all seven classes.
     */
    public class Friday {

        @SerializedName("end_time")
        private String mEndTime;
        @SerializedName("period_name")
        private String mPeriodName;
        @SerializedName("staff_img")
        private String mStaffImg;
        @SerializedName("staff_name")
        private String mStaffName;
        @SerializedName("start_time")
        private String mStartTime;
        @SerializedName("subject")
        private String mSubject;

        /**
         * All six fields stay null until parsing or the setters fill them.
         */
        public Friday() {
        }

        /**
         * The "Friday{" label is the only way a printed entry shows which list it came from, since
         * the fields themselves carry no day.
         */
        @Override
        public String toString() {
            return "Friday{" +
                    "mEndTime='" + mEndTime + '\'' +
                    ", mPeriodName='" + mPeriodName + '\'' +
                    ", mStaffImg='" + mStaffImg + '\'' +
                    ", mStaffName='" + mStaffName + '\'' +
                    ", mStartTime='" + mStartTime + '\'' +
                    ", mSubject='" + mSubject + '\'' +
                    '}';
        }

        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            this.mEndTime = endTime;
        }

        public String getPeriodName() {
            return mPeriodName;
        }

        public void setPeriodName(String periodName) {
            this.mPeriodName = periodName;
        }

        public String getStaffImg() {
            return mStaffImg;
        }

        public void setStaffImg(String staffImg) {
            this.mStaffImg = staffImg;
        }

        /**
         * Returns the raw "staff_name" string, with null when the key is missing.
         */
        public String getStaffName() {
            return mStaffName;
        }

        public void setStaffName(String staffName) {
            this.mStaffName = staffName;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public void setStartTime(String startTime) {
            this.mStartTime = startTime;
        }

        public String getSubject() {
            return mSubject;
        }

        public void setSubject(String subject) {
            this.mSubject = subject;
        }

    }

    /**
     * Entry type for the "Monday" list, read with the same six keys as every other entry class.
     */
    public class Monday {

        @SerializedName("end_time")
        private String mEndTime;
        @SerializedName("period_name")
        private String mPeriodName;
        @SerializedName("staff_img")
        private String mStaffImg;
        @SerializedName("staff_name")
        private String mStaffName;
        @SerializedName("start_time")
        private String mStartTime;
        @SerializedName("subject")
        private String mSubject;

        public Monday() {
        }

        /**
         * Prints under the label "Monday{" with all six values in quotes, null shown as 'null'.
         */
        @Override
        public String toString() {
            return "Monday{" +
                    "mEndTime='" + mEndTime + '\'' +
                    ", mPeriodName='" + mPeriodName + '\'' +
                    ", mStaffImg='" + mStaffImg + '\'' +
                    ", mStaffName='" + mStaffName + '\'' +
                    ", mStartTime='" + mStartTime + '\'' +
                    ", mSubject='" + mSubject + '\'' +
                    '}';
        }

        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            this.mEndTime = endTime;
        }

        public String getPeriodName() {
            return mPeriodName;
        }

        public void setPeriodName(String periodName) {
            this.mPeriodName = periodName;
        }

        public String getStaffImg() {
            return mStaffImg;
        }

        public void setStaffImg(String staffImg) {
            this.mStaffImg = staffImg;
        }

        public String getStaffName() {
            return mStaffName;
        }

        public void setStaffName(String staffName) {
            this.mStaffName = staffName;
        }

        /**
         * Returns "start_time" as sent; any sorting or time arithmetic has to parse it first.
         */
        public String getStartTime() {
            return mStartTime;
        }

        public void setStartTime(String startTime) {
            this.mStartTime = startTime;
        }

        public String getSubject() {
            return mSubject;
        }

        public void setSubject(String subject) {
            this.mSubject = subject;
        }

    }

    /**
     * Entry type for the "Saturday" list; like the other inner classes it keeps a hidden reference
     * to the enclosing TimeTableModel instance.
     */
    public class Saturday {

        @SerializedName("end_time")
        private String mEndTime;
        @SerializedName("period_name")
        private String mPeriodName;
        @SerializedName("staff_img")
        private String mStaffImg;
        @SerializedName("staff_name")
        private String mStaffName;
        @SerializedName("start_time")
        private String mStartTime;
        @SerializedName("subject")
        private String mSubject;

        public Saturday() {
        }

        /**
         * Same format as the other entry classes, labelled "Saturday{".
         */
        @Override
        public String toString() {
            return "Saturday{" +
                    "mEndTime='" + mEndTime + '\'' +
                    ", mPeriodName='" + mPeriodName + '\'' +
                    ", mStaffImg='" + mStaffImg + '\'' +
                    ", mStaffName='" + mStaffName + '\'' +
                    ", mStartTime='" + mStartTime + '\'' +
                    ", mSubject='" + mSubject + '\'' +
                    '}';
        }

        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            this.mEndTime = endTime;
        }

        public String getPeriodName() {
            return mPeriodName;
        }

        public void setPeriodName(String periodName) {
            this.mPeriodName = periodName;
        }

        public String getStaffImg() {
            return mStaffImg;
        }

        public void setStaffImg(String staffImg) {
            this.mStaffImg = staffImg;
        }

        public String getStaffName() {
            return mStaffName;
        }

        public void setStaffName(String staffName) {
            this.mStaffName = staffName;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public void setStartTime(String startTime) {
            this.mStartTime = startTime;
        }

        public String getSubject() {
            return mSubject;
        }

        public void setSubject(String subject) {
            this.mSubject = subject;
        }

    }

    /**
     * Entry type for the list under the "Thursay" key, used with that spelling in Data's field,
     * getter and setter.
     */
    public class Thursay {

        @SerializedName("end_time")
        private String mEndTime;
        @SerializedName("period_name")
        private String mPeriodName;
        @SerializedName("staff_img")
        private String mStaffImg;
        @SerializedName("staff_name")
        private String mStaffName;
        @SerializedName("start_time")
        private String mStartTime;
        @SerializedName("subject")
        private String mSubject;

        public Thursay() {
        }

        /**
         * Prints under the label "Thursay{", the same text as the class name.
         */
        @Override
        public String toString() {
            return "Thursay{" +
                    "mEndTime='" + mEndTime + '\'' +
                    ", mPeriodName='" + mPeriodName + '\'' +
                    ", mStaffImg='" + mStaffImg + '\'' +
                    ", mStaffName='" + mStaffName + '\'' +
                    ", mStartTime='" + mStartTime + '\'' +
                    ", mSubject='" + mSubject + '\'' +
                    '}';
        }

        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            this.mEndTime = endTime;
        }

        public String getPeriodName() {
            return mPeriodName;
        }

        public void setPeriodName(String periodName) {
            this.mPeriodName = periodName;
        }

        public String getStaffImg() {
            return mStaffImg;
        }

        public void setStaffImg(String staffImg) {
            this.mStaffImg = staffImg;
        }

        public String getStaffName() {
            return mStaffName;
        }

        public void setStaffName(String staffName) {
            this.mStaffName = staffName;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public void setStartTime(String startTime) {
            this.mStartTime = startTime;
        }

        public String getSubject() {
            return mSubject;
        }

        public void setSubject(String subject) {
            this.mSubject = subject;
        }

    }

    /**
     * Entry type for the "Tuesday" list, with the same six string keys.
     */
    public class Tuesday {

        @SerializedName("end_time")
        private String mEndTime;
        @SerializedName("period_name")
        private String mPeriodName;
        @SerializedName("staff_img")
        private String mStaffImg;
        @SerializedName("staff_name")
        private String mStaffName;
        @SerializedName("start_time")
        private String mStartTime;
        @SerializedName("subject")
        private String mSubject;

        public Tuesday() {
        }

        /**
         * Labelled "Tuesday{", otherwise the same as every other entry's toString.
         */
        @Override
        public String toString() {
            return "Tuesday{" +
                    "mEndTime='" + mEndTime + '\'' +
                    ", mPeriodName='" + mPeriodName + '\'' +
                    ", mStaffImg='" + mStaffImg + '\'' +
                    ", mStaffName='" + mStaffName + '\'' +
                    ", mStartTime='" + mStartTime + '\'' +
                    ", mSubject='" + mSubject + '\'' +
                    '}';
        }

        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            this.mEndTime = endTime;
        }

        public String getPeriodName() {
            return mPeriodName;
        }

        public void setPeriodName(String periodName) {
            this.mPeriodName = periodName;
        }

        public String getStaffImg() {
            return mStaffImg;
        }

        public void setStaffImg(String staffImg) {
            this.mStaffImg = staffImg;
        }

        public String getStaffName() {
            return mStaffName;
        }

        public void setStaffName(String staffName) {
            this.mStaffName = staffName;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public void setStartTime(String startTime) {
            this.mStartTime = startTime;
        }

        public String getSubject() {
            return mSubject;
        }

        public void setSubject(String subject) {
            this.mSubject = subject;
        }

    }

    /**
     * Entry type for the "Wednesday" list, the last of the per-day classes.
     */
    public class Wednesday {

        @SerializedName("end_time")
        private String mEndTime;
        @SerializedName("period_name")
        private String mPeriodName;
        @SerializedName("staff_img")
        private String mStaffImg;
        @SerializedName("staff_name")
        private String mStaffName;
        @SerializedName("start_time")
        private String mStartTime;
        @SerializedName("subject")
        private String mSubject;

        public Wednesday() {
        }

        /**
         * Labelled "Wednesday{"; the fields print in declaration order, not JSON order.
         */
        @Override
        public String toString() {
            return "Wednesday{" +
                    "mEndTime='" + mEndTime + '\'' +
                    ", mPeriodName='" + mPeriodName + '\'' +
                    ", mStaffImg='" + mStaffImg + '\'' +
                    ", mStaffName='" + mStaffName + '\'' +
                    ", mStartTime='" + mStartTime + '\'' +
                    ", mSubject='" + mSubject + '\'' +
                    '}';
        }

        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            this.mEndTime = endTime;
        }

        public String getPeriodName() {
            return mPeriodName;
        }

        public void setPeriodName(String periodName) {
            this.mPeriodName = periodName;
        }

        public String getStaffImg() {
            return mStaffImg;
        }

        public void setStaffImg(String staffImg) {
            this.mStaffImg = staffImg;
        }

        public String getStaffName() {
            return mStaffName;
        }

        public void setStaffName(String staffName) {
            this.mStaffName = staffName;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public void setStartTime(String startTime) {
            this.mStartTime = startTime;
        }

        public String getSubject() {
            return mSubject;
        }

        /**
         * Overwrites the subject with any string, null included, with no check.
         */
        public void setSubject(String subject) {
            this.mSubject = subject;
        }

    }
}
