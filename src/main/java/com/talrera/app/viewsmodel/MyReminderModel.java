/*
 * Maps a JSON reply carrying a status, a message, a server time and a list of reminder entries
 * onto Java objects, using Gson's @SerializedName keys. The outer MyReminderModel only holds the
 * reply and is not parcelable itself. Each entry in the list is a Datum, which can also travel
 * through an Android Parcel. Datum's Parcel constructor and writeToParcel share one fixed order:
 * 23 strings, then one byte for the alert flag, then a double for the distance. Most values,
 * including those keyed lat, lng and rm_radius, stay Strings, so callers must parse them.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyReminderModel {
    /**
     * Gson fills each field from the JSON key named in its annotation, not from the Java field
     * name. A key missing from the reply leaves its field null, so getData can return null rather
     * than an empty list.
     */
    @SerializedName("data")
    private List<Datum> mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("server_time")
    private String mServerTime;
    @SerializedName("status")
    private String mStatus;

    /**
     * Returns the stored list itself, so any change made through it is seen by every holder of
     * this model.
     */
    public List<Datum> getData() {
        return mData;
    }

    public void setData(List<Datum> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getServerTime() {
        return mServerTime;
    }

    public void setServerTime(String server_time) {
        mServerTime = server_time;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * A reminder entry that can be read either from JSON through Gson or from a Parcel. The two
     * paths are independent: Parcel support goes through the constructor below, while Gson sets
     * fields by their annotated keys.
     */
    public static class Datum implements Parcelable {

        /**
         * Starts as true when the field initializer runs. The Parcel constructor replaces it with
         * the stored byte, and an alert_appear value in the JSON replaces it as well.
         */
        @SerializedName("alert_appear")
        private boolean mAlertAppear=true;
        @SerializedName("created_date")
        private String mCreatedDate;
        @SerializedName("gps_interval_time")
        private String mGpsIntervalTime;
        @SerializedName("lat")
        private String mLat;
        @SerializedName("lng")
        private String mLng;
        @SerializedName("location")
        private String mLocation;
        @SerializedName("notice")
        private String mNotice;
        @SerializedName("rm_id")
        private String mRmId;
        @SerializedName("rm_radius")
        private String mRmRadius;
        @SerializedName("rm_status")
        private String mRmStatus;
        @SerializedName("sound_on_off")
        private String mSoundOnOff;
        @SerializedName("sound_time")
        private String mSoundTime;
        @SerializedName("updated_date")
        private String mUpdatedDate;
        @SerializedName("user_ID")
        private String mUserID;
        @SerializedName("rm_date")
        private String mRmDate;
        @SerializedName("time_remind")
        private String mTimeRemind;
        @SerializedName("ok_remind")
        private String mOkRemind;
        @SerializedName("shared_rm_id")
        private String mSharedRmId;
        @SerializedName("shared_rm_owner")
        private String mSharedRmOwner;
        @SerializedName("shared_rm_owner_name")
        private String mSharedRmOwnerName;
        @SerializedName("invited_status")
        private String mInvitedStatus;
        @SerializedName("invitation_id")
        private String mInvitationId;
        @SerializedName("invite_status")
        private String mInviteStatus;
        @SerializedName("invited_user")
        private String mInviteUser;
        /**
         * The only double among the fields, so Gson expects a JSON number for it. It holds 0.0
         * when never set.
         */
        @SerializedName("distance")
        private double mDistance;

        /**
         * The accessors for the sharing and invitation fields keep the m prefix, as in
         * getmSharedRmId, while most others drop it. getmTimeRemind and ismAlertAppear also use
         * the prefixed form.
         */
        public String getmSharedRmOwnerName() {
            return mSharedRmOwnerName;
        }

        public void setmSharedRmOwnerName(String mSharedRmOwnerName) {
            this.mSharedRmOwnerName = mSharedRmOwnerName;
        }

        public String getmSharedRmId() {
            return mSharedRmId;
        }

        public void setmSharedRmId(String mSharedRmId) {
            this.mSharedRmId = mSharedRmId;
        }

        public String getmSharedRmOwner() {
            return mSharedRmOwner;
        }

        public void setmSharedRmOwner(String mSharedRmOwner) {
            this.mSharedRmOwner = mSharedRmOwner;
        }

        public String getmInviteStatus() {
            return mInviteStatus;
        }

        public void setmInviteStatus(String mInviteStatus) {
            this.mInviteStatus = mInviteStatus;
        }

        public String getmInvitationId() {
            return mInvitationId;
        }

        public void setmInvitationId(String mInvitationId) {
            this.mInvitationId = mInvitationId;
        }

        public String getmInviteUser() {
            return mInviteUser;
        }

        public void setmInviteUser(String mInviteUser) {
            this.mInviteUser = mInviteUser;
        }

        public String getmInvitedStatus() {
            return mInvitedStatus;
        }

        public void setmInvitedStatus(String mInvitedStatus) {
            this.mInvitedStatus = mInvitedStatus;
        }

        /**
         * Exposes the shared CREATOR through a method; it returns the single static instance, not
         * a new one.
         */
        public static Creator<Datum> getCREATOR() {
            return CREATOR;
        }

        /**
         * Android looks up this public static CREATOR field by name when unparcelling a Datum. It
         * delegates to the Parcel constructor, which keeps all of the reading in one place.
         */
        public static final Creator<Datum> CREATOR = new Creator<Datum>() {
            @Override
            public Datum createFromParcel(Parcel in) {
                return new Datum(in);
            }

            @Override
            public Datum[] newArray(int size) {
                return new Datum[size];
            }
        };

        /**
         * Reads fields strictly in the order writeToParcel wrote them: the 23 strings first, then
         * the boolean stored as a byte, then the double. Reading the byte before the last string
         * would shift every value after it.
         */
        protected Datum(Parcel in) {
            mCreatedDate = in.readString();
            mGpsIntervalTime = in.readString();
            mLat = in.readString();
            mLng = in.readString();
            mLocation = in.readString();
            mNotice = in.readString();
            mRmId = in.readString();
            mRmRadius = in.readString();
            mRmStatus = in.readString();
            mSoundOnOff = in.readString();
            mSoundTime = in.readString();
            mUpdatedDate = in.readString();
            mUserID = in.readString();
            mRmDate = in.readString();
            mTimeRemind = in.readString();
            mOkRemind = in.readString();
            mSharedRmId = in.readString();
            mSharedRmOwner = in.readString();
            mSharedRmOwnerName = in.readString();
            mInvitedStatus = in.readString();
            mInvitationId = in.readString();
            mInviteStatus = in.readString();
            mInviteUser = in.readString();
            // A byte of 0 gives false, and 1 or any other nonzero byte gives true, matching the 1
            // or 0 that writeToParcel writes.
            mAlertAppear = in.readByte() != 0;
            mDistance = in.readDouble();
        }

        /**
         * The boolean goes out as byte 1 for true or 0 for false, and the double comes last. flags
         * is not consulted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor
            dest.writeString(mCreatedDate);
            dest.writeString(mGpsIntervalTime);
            dest.writeString(mLat);
            dest.writeString(mLng);
            dest.writeString(mLocation);
            dest.writeString(mNotice);
            dest.writeString(mRmId);
            dest.writeString(mRmRadius);
            dest.writeString(mRmStatus);
            dest.writeString(mSoundOnOff);
            dest.writeString(mSoundTime);
            dest.writeString(mUpdatedDate);
            dest.writeString(mUserID);
            dest.writeString(mRmDate);
            dest.writeString(mTimeRemind);
            dest.writeString(mOkRemind);
            dest.writeString(mSharedRmId);
            dest.writeString(mSharedRmOwner);
            dest.writeString(mSharedRmOwnerName);
            dest.writeString(mInvitedStatus);
            dest.writeString(mInvitationId);
            dest.writeString(mInviteStatus);
            dest.writeString(mInviteUser);

            // Example: when mAlertAppear is true this writes byte 1, which the constructor reads
            // back as true because 1 != 0.
            dest.writeByte((byte) (mAlertAppear ? 1 : 0));
            dest.writeDouble(mDistance);
        }

        /**
         * Returns 0, meaning the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public boolean ismAlertAppear() {
            return mAlertAppear;
        }

        public void setmAlertAppear(boolean mAlertAppear) {
            this.mAlertAppear = mAlertAppear;
        }

        public String getCreatedDate() {
            return mCreatedDate;
        }

        public void setCreatedDate(String created_date) {
            mCreatedDate = created_date;
        }

        public String getGpsIntervalTime() {
            return mGpsIntervalTime;
        }

        public void setGpsIntervalTime(String gps_interval_time) {
            mGpsIntervalTime = gps_interval_time;
        }

        public String getLat() {
            return mLat;
        }

        public void setLat(String lat) {
            mLat = lat;
        }

        public String getLng() {
            return mLng;
        }

        public void setLng(String lng) {
            mLng = lng;
        }

        public String getLocation() {
            return mLocation;
        }

        public void setLocation(String location) {
            mLocation = location;
        }

        public String getNotice() {
            return mNotice;
        }

        public void setNotice(String notice) {
            mNotice = notice;
        }

        public String getRmId() {
            return mRmId;
        }

        public void setRmId(String rm_id) {
            mRmId = rm_id;
        }

        public String getRmRadius() {
            return mRmRadius;
        }

        public void setRmRadius(String rm_radius) {
            mRmRadius = rm_radius;
        }

        public String getRmStatus() {
            return mRmStatus;
        }

        public void setRmStatus(String rm_status) {
            mRmStatus = rm_status;
        }

        public String getSoundOnOff() {
            return mSoundOnOff;
        }

        public void setSoundOnOff(String sound_on_off) {
            mSoundOnOff = sound_on_off;
        }

        public String getSoundTime() {
            return mSoundTime;
        }

        public void setSoundTime(String sound_time) {
            mSoundTime = sound_time;
        }

        public String getUpdatedDate() {
            return mUpdatedDate;
        }

        public void setUpdatedDate(String updated_date) {
            mUpdatedDate = updated_date;
        }

        public String getUserID() {
            return mUserID;
        }

        public void setUserID(String user_ID) {
            mUserID = user_ID;
        }

        public String getRmDate() {
            return mRmDate;
        }

        public void setRmDate(String rmDate) {
            mRmDate = rmDate;
        }

        /**
         * getmTimeRemind pairs with setTimeRemind, and the two names differ by the m, so search
         * for both forms when renaming.
         */
        public String getmTimeRemind() {
            return mTimeRemind;
        }

        public void setTimeRemind(String timeremind) {
            mTimeRemind = timeremind;

        }

        public String getOkRemind() {
            return mOkRemind;
        }

        public void setOkRemind(String OkRemind) {
            mOkRemind = OkRemind;
        }

        /**
         * Returns 0.0 for an entry whose distance was never set by Gson, by a Parcel or by
         * setDistance.
         */
        public double getDistance() {
            return mDistance;
        }

        public void setDistance(double distance) {
            this.mDistance = distance;
        }

        /**
         * Builds a debug string of every field except mAlertAppear. Unset strings print as null,
         * and distance is printed inside quotes even though it is a double, for example
         * distance='0.0'. The invitation fields appear in a different order than in the Parcel,
         * which has no effect because this text is not parsed here.
         */
        @Override
        public String toString() {
            return "Datum{" +
                    "mCreatedDate='" + mCreatedDate + '\'' +
                    ", mGpsIntervalTime='" + mGpsIntervalTime + '\'' +
                    ", mLat='" + mLat + '\'' +
                    ", mLng='" + mLng + '\'' +
                    ", mLocation='" + mLocation + '\'' +
                    ", mNotice='" + mNotice + '\'' +
                    ", mRmId='" + mRmId + '\'' +
                    ", mRmRadius='" + mRmRadius + '\'' +
                    ", mRmStatus='" + mRmStatus + '\'' +
                    ", mSoundOnOff='" + mSoundOnOff + '\'' +
                    ", mSoundTime='" + mSoundTime + '\'' +
                    ", mUpdatedDate='" + mUpdatedDate + '\'' +
                    ", mUserID='" + mUserID + '\'' +
                    ", mRmDate='" + mRmDate + '\'' +
                    ", mTimeRemind='" + mTimeRemind + '\'' +
                    ", mOkRemind='" + mOkRemind + '\'' +
                    ", mSharedRmId='" + mSharedRmId + '\'' +
                    ", mSharedRmOwner='" + mSharedRmOwner + '\'' +
                    ", mSharedRmOwnerName='" + mSharedRmOwnerName + '\'' +
                    ", mInvitedStatus='" + mInvitedStatus + '\'' +
                    ", mInviteUser='" + mInviteUser + '\'' +
                    ", mInvitationId='" + mInvitationId + '\'' +
                    ", mInviteStatus='" + mInviteStatus + '\'' +
                    ", distance='" + mDistance + '\'' +
                    '}';
        }
    }

}
