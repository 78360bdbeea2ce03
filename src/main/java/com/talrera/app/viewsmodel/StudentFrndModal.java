/*
 * Holds one record about another user, decoded by Gson from a JSON object: profile and location
 * text, device and login details, chat summary fields and account status. Gson fills each private
 * field by reflection from the key named in its SerializedName annotation. The setters are
 * therefore not needed for decoding, and a key missing from the JSON leaves its field null. Every
 * field is a String, so numbers, dates and flags arrive as text and any parsing falls to the
 * caller. Implementing Serializable lets the object be stored in a Bundle with putSerializable.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentFrndModal implements Serializable {

    /**
     * The annotation string, not the field name, is the JSON key. Renaming the Java field is
     * harmless. Changing the string stops that key from filling the field and changes the key Gson
     * writes when it serializes.
     */
    @SerializedName("area")
    private String mArea;
    @SerializedName("city")
    private String mCity;
    @SerializedName("country")
    private String mCountry;
    @SerializedName("created_date")
    private String mCreatedDate;
    /**
     * Coordinates stay as text. A caller needing a number must parse them, and Double.parseDouble
     * throws NullPointerException on null and NumberFormatException on non-numeric text.
     */
    @SerializedName("currentLat")
    private String mCurrentLat;
    @SerializedName("currentLong")
    private String mCurrentLong;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("device_id")
    private String mDeviceId;
    /**
     * The key is spelled device_tokan, and the annotation must keep that exact spelling for the
     * field to fill.
     */
    @SerializedName("device_tokan")
    private String mDeviceTokan;
    @SerializedName("device_type")
    private String mDeviceType;
    @SerializedName("email")
    private String mEmail;
    /**
     * fr_id and friend_userid are separate keys from user_ID, and this class keeps all three
     * without relating them to each other.
     */
    @SerializedName("fr_id")
    private String mFrId;
    @SerializedName("friend_userid")
    private String mFriendUserid;
    @SerializedName("fullname")
    private String mFullname;
    @SerializedName("image")
    private String mImage;
    /**
     * The last message, its date and the unread count are stored exactly as received, with no
     * check that they agree.
     */
    @SerializedName("last_msg")
    private String mLastMsg;
    @SerializedName("last_msg_date")
    private String mLastMsgDate;
    @SerializedName("logType")
    private String mLogType;
    @SerializedName("login_status")
    private String mLoginStatus;
    @SerializedName("login_time")
    private String mLoginTime;
    @SerializedName("online_status")
    private String mOnlineStatus;
    /**
     * The JSON key is ic_password, while the field and its accessors use the word password, so
     * searching by key and searching by name find different text.
     */
    @SerializedName("ic_password")
    private String mPassword;
    @SerializedName("see_my_activity")
    private String mSeeMyActivity;
    @SerializedName("social_ID")
    private String mSocialID;
    @SerializedName("state")
    private String mState;
    @SerializedName("status")
    private String mStatus;
    /**
     * The count is a String. Integer.parseInt on it throws NumberFormatException for null, empty
     * or non-digit input, so any caller converting it must expect that.
     */
    @SerializedName("unread_msg_count")
    private String mUnreadMsgCount;
    @SerializedName("user_ID")
    private String mUserID;
    @SerializedName("user_language")
    private String mUserLanguage;
    @SerializedName("username")
    private String mUsername;

    /**
     * Every accessor below reads or writes its field directly, with no trimming, copying or
     * validation. Setters accept null, and getters return null for any key that was absent.
     */
    public String getArea() {
        return mArea;
    }

    public void setArea(String area) {
        mArea = area;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public String getCurrentLat() {
        return mCurrentLat;
    }

    public void setCurrentLat(String currentLat) {
        mCurrentLat = currentLat;
    }

    public String getCurrentLong() {
        return mCurrentLong;
    }

    public void setCurrentLong(String currentLong) {
        mCurrentLong = currentLong;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getDeviceTokan() {
        return mDeviceTokan;
    }

    public void setDeviceTokan(String deviceTokan) {
        mDeviceTokan = deviceTokan;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFrId() {
        return mFrId;
    }

    public void setFrId(String frId) {
        mFrId = frId;
    }

    public String getFriendUserid() {
        return mFriendUserid;
    }

    public void setFriendUserid(String friendUserid) {
        mFriendUserid = friendUserid;
    }

    public String getFullname() {
        return mFullname;
    }

    public void setFullname(String fullname) {
        mFullname = fullname;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public String getLastMsg() {
        return mLastMsg;
    }

    public void setLastMsg(String lastMsg) {
        mLastMsg = lastMsg;
    }

    public String getLastMsgDate() {
        return mLastMsgDate;
    }

    public void setLastMsgDate(String lastMsgDate) {
        mLastMsgDate = lastMsgDate;
    }

    public String getLogType() {
        return mLogType;
    }

    public void setLogType(String logType) {
        mLogType = logType;
    }

    public String getLoginStatus() {
        return mLoginStatus;
    }

    public void setLoginStatus(String loginStatus) {
        mLoginStatus = loginStatus;
    }

    public String getLoginTime() {
        return mLoginTime;
    }

    public void setLoginTime(String loginTime) {
        mLoginTime = loginTime;
    }

    public String getOnlineStatus() {
        return mOnlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        mOnlineStatus = onlineStatus;
    }

    /**
     * Returns whatever text arrived under the ic_password key, or null if that key was absent.
     */
    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getSeeMyActivity() {
        return mSeeMyActivity;
    }

    public void setSeeMyActivity(String seeMyActivity) {
        mSeeMyActivity = seeMyActivity;
    }

    public String getSocialID() {
        return mSocialID;
    }

    public void setSocialID(String socialID) {
        mSocialID = socialID;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Returns the raw text, for example "3" or "". Turning it into a number is left to the caller.
     */
    public String getUnreadMsgCount() {
        return mUnreadMsgCount;
    }

    public void setUnreadMsgCount(String unreadMsgCount) {
        mUnreadMsgCount = unreadMsgCount;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    public String getUserLanguage() {
        return mUserLanguage;
    }

    public void setUserLanguage(String userLanguage) {
        mUserLanguage = userLanguage;
    }

    /**
     * The last accessor pair covers the username key. When adding a field, give it a
     * SerializedName with the exact server key, as the fields above do.
     */
    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

}
