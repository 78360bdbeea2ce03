/*
 * Keeps the app's login flag, user and student profile fields, session dates, push and
 * notification values in the default SharedPreferences of the first Context passed in. One
 * instance is built lazily through getInstance, and every getter and setter then reads or writes
 * that one preferences file under a fixed string key, except the count and news methods, which
 * take the key from the caller. Each setter opens its own editor and calls apply, so the new value
 * is readable at once from memory while the disk write happens in the background. clearUserData
 * resets the login state by writing false and empty strings through those same setters.
 */
package com.talrera.app.service.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The class has no public constructor, so callers go through getInstance, and all of them share
 * one preferences file.
 */
public class SharedStorage {
    /**
     * This is static but assigned only in the constructor. It stays null until the first
     * getInstance call, and every instance method depends on that call having happened.
     */
    private static SharedPreferences sharedPreferences = null;
    /**
     * This is created on the first getInstance call and then reused for the life of the process.
     */
    private static SharedStorage instance;

    /**
     * The Context is used only to find the default preferences file. It is not kept in a field.
     */
    private SharedStorage(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the Context from the first call is used. Later calls return the existing instance and
     * ignore their argument.
     */
    public static SharedStorage getInstance(Context context) {
        if (instance == null) {
            instance = new SharedStorage(context);
        }
        return instance;
    }

    /**
     * clearUserData calls this with false as its first step.
     */
    public void setLoginStatus(boolean status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("loginStatus", status);
        editor.apply();
    }

    /**
     * The default is false, so a fresh install or a cleared file reads as logged out.
     */
    public boolean getLoginStatus() {
        return sharedPreferences.getBoolean("loginStatus", false);
    }

    /**
     * When no id has been stored, this returns the literal "Not Available". A caller cannot tell
     * that case apart from a stored id with the same text.
     */
    public String getPushRegistrationID() {
        return sharedPreferences.getString("push_id", "Not Available");
    }

    public void setPushRegistrationID(String regID) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("push_id", regID);
        editor.apply();
    }

    /**
     * Integer.MIN_VALUE is a sentinel that no stored version code such as 19 can equal, so a
     * caller can tell "never saved" from any real version.
     */
    public int getApplicationVersion() {
        // Key not present
        return sharedPreferences.getInt("appVersion", Integer.MIN_VALUE);
    }

    public void setApplicationVersion(int versionNo) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("appVersion", versionNo);
        editor.apply();
    }

    /**
     * The flag is stored as a String, not a boolean, so callers compare text. A missing key reads
     * as the empty string.
     */
    public void setShowNotification(String showNotification) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ShowNotification", showNotification);
        editor.apply();
    }


    public String getShowNotification() {
        return sharedPreferences.getString("ShowNotification", "");
    }

    /**
     * The key comes from the caller and shares one namespace with every fixed key in this class.
     * SharedPreferences.getInt throws ClassCastException if that key already holds a non-int
     * value, for example "user_id".
     */
    public int getNotificationCount(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void setNotificationCount(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * This count is kept under its own fixed key. clearUserData does not reset it.
     */
    public int getChatNotificationCount() {
        return sharedPreferences.getInt("chat_notCount", 0);
    }

    public void setChatNotificationCount(int notCount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("chat_notCount", notCount);
        editor.apply();
    }

    /**
     * clearUserData calls this with "", which stores an empty value rather than removing the key.
     */
    public void setUserId(String userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_id", userId);
        editor.apply();
    }

    /**
     * The default "1" is returned only while the key is absent. After clearUserData this returns
     * "", because the key then exists with an empty value.
     */
    public String getUserId() {
        return sharedPreferences.getString("user_id", "1");
    }

    public void setUserName(String userName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("UserName", userName);
        editor.apply();
    }

    public String getUserName() {
        return sharedPreferences.getString("UserName", "");
    }

    /**
     * The key "StudentClass" is separate from "StudentClassId", so the class name and the class id
     * are stored and cleared independently.
     */
    public void setStudentClass(String studentClass) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("StudentClass", studentClass);
        editor.apply();
    }

    public String getStudentId() {
        return sharedPreferences.getString("student_id", "");
    }

    public void setStudentId(String studentId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("student_id", studentId);
        editor.apply();
    }

    /**
     * The default here is also "1". clearUserData never writes "class_id", so a stored value
     * outlives a logout.
     */
    public String getClassId() {
        return sharedPreferences.getString("class_id", "1");
    }

    public void setClassId(String classId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("class_id", classId);
        editor.apply();
    }

    /**
     * The value is kept under the key "Action". clearUserData leaves it in place.
     */
    public String getActionUrl() {
        return sharedPreferences.getString("Action", "");
    }

    public void setActionUrl(String action) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Action", action);
        editor.apply();
    }

    /**
     * The payment URL is not reset by clearUserData.
     */
    public String getPaymentUrl() {
        return sharedPreferences.getString("PaymentUrl", "");
    }

    public void setPaymentUrl(String paymentUrl) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PaymentUrl", paymentUrl);
        editor.apply();
    }

    public String getStudentClass() {
        return sharedPreferences.getString("StudentClass", "");
    }

    public void setStudentSectionId(String studentSectionId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("StudentSectionId", studentSectionId);
        editor.apply();
    }

    public String getStudentSectionId() {
        return sharedPreferences.getString("StudentSectionId", "");
    }

    public void setStudentClassId(String studentClassId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("StudentClassId", studentClassId);
        editor.apply();
    }

    public String getStudentClassId() {
        return sharedPreferences.getString("StudentClassId", "");
    }

    /**
     * SessionId is cleared by clearUserData along with the start and end dates.
     */
    public void setSessionId(String sessionId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SessionId", sessionId);
        editor.apply();
    }

    public String getSessionId() {
        return sharedPreferences.getString("SessionId", "");
    }

    /**
     * The date is stored exactly as passed in. Nothing here parses or checks its format.
     */
    public void setSessionStartDate(String mSessionStartDate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SessionStartDate", mSessionStartDate);
        editor.apply();
    }

    public String getSessionStartDate() {
        return sharedPreferences.getString("SessionStartDate", "");
    }

    public void setSessionEndDate(String mSessionEndDate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SessionEndDate", mSessionEndDate);
        editor.apply();
    }

    public String getSessionEndDate() {
        return sharedPreferences.getString("SessionEndDate", "");
    }

    public void setStudentSection(String studentSection) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("StudentSection", studentSection);
        editor.apply();
    }

    public String getStudentSection() {
        return sharedPreferences.getString("StudentSection", "");
    }

    /**
     * The details are a single opaque String under "user_details". This class does not parse it.
     */
    public String getUserDetails() {
        return sharedPreferences.getString("user_details", "");
    }

    public void setUserDetails(String userDetails) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_details", userDetails);
        editor.apply();
    }

    public void setLoginAlert(String loginAlert) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Login_Alert", loginAlert);
        editor.apply();
    }

    public String getLoginAlert() {
        return sharedPreferences.getString("Login_Alert", "");
    }

    /**
     * Coordinates are kept as Strings, so any conversion to a number happens in the caller.
     */
    public void setUserCurrentLatitude(String latitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("current_latitude", latitude);
        editor.apply();
    }

    public String getUserCurrentLatitude() {
        return sharedPreferences.getString("current_latitude", "");
    }

    public void setUserCurrentLongitude(String longitude) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("current_longitude", longitude);
        editor.apply();
    }

    public String getUserCurrentLongitude() {
        return sharedPreferences.getString("current_longitude", "");
    }

    /**
     * The whole timetable is saved as one String value. clearUserData writes it last.
     */
    public void setTimeTableData(String timeTableData) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("time_table_data", timeTableData);
        editor.apply();
    }

    public String getTimeTableData() {
        return sharedPreferences.getString("time_table_data", "");
    }
    public void setAppLoginId(String mAppLoginId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("AppLoginId", mAppLoginId);
        editor.apply();
    }

    public String getAppLoginId() {
        return sharedPreferences.getString("AppLoginId", "");
    }

    /**
     * clearUserData resets the machine code together with the profile fields.
     */
    public void setMachineCode(String machineCode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("MachineCode", machineCode);
        editor.apply();
    }
    public String getMachineCode() {
        return sharedPreferences.getString("MachineCode", "");
    }
    public void setStudentImage(String mStudentImage) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("StudentImage", mStudentImage);
        editor.apply();
    }
    public String getStudentImage() {
        return sharedPreferences.getString("StudentImage", "");
    }
    /**
     * notification_msg and notification_type are not touched by clearUserData.
     */
    public void setNotificationMsg(String msg) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("notification_msg", msg);
        editor.apply();
    }

    public String getNotificationMsg() {
        return sharedPreferences.getString("notification_msg", "");
    }


    /**
     * The parameter is named msg, but the value goes under "notification_type", not
     * "notification_msg".
     */
    public void setNotificationType(String msg) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("notification_type", msg);
        editor.apply();
    }

    public String getNotificationType() {
        return sharedPreferences.getString("notification_type", "");
    }


    /**
     * Each of the profile setters from here on writes the value as given under a key that matches
     * its field name. Keys are case-sensitive, so "Email" and "email" would be different entries.
     */
    public void setEmail(String Email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Email", Email);
        editor.apply();
    }


    public String getEmail() {
        return sharedPreferences.getString("Email", "");
    }


    public void setGender(String Gender) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Gender", Gender);
        editor.apply();
    }


    public String getGender() {
        return sharedPreferences.getString("Gender", "");
    }

    public void setNationality(String Nationality) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Nationality", Nationality);
        editor.apply();
    }


    public String getNationality() {
        return sharedPreferences.getString("Nationality", "");
    }


    public void setDOB(String DOB) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DOB", DOB);
        editor.apply();
    }


    public String getDOB() {
        return sharedPreferences.getString("DOB", "");
    }


    public void setAddress(String Address) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Address", Address);
        editor.apply();
    }


    public String getAddress() {
        return sharedPreferences.getString("Address", "");
    }


    public void setFatherName(String FatherName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FatherName", FatherName);
        editor.apply();
    }


    public String getFatherName() {
        return sharedPreferences.getString("FatherName", "");
    }

    public void setMotherName(String MotherName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("MotherName", MotherName);
        editor.apply();
    }


    public String getMotherName() {
        return sharedPreferences.getString("MotherName", "");
    }


    public void setReligion(String Religion) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Religion", Religion);
        editor.apply();
    }


    public String getReligion() {
        return sharedPreferences.getString("Religion", "");
    }


    public void setCategory(String Category) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Category", Category);
        editor.apply();
    }


    public String getCategory() {
        return sharedPreferences.getString("Category", "");
    }


    public void setMobileno(String Mobileno) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Mobileno", Mobileno);
        editor.apply();
    }


    public String getMobileno() {
        return sharedPreferences.getString("Mobileno", "");
    }


    /**
     * The registration number is one of the fields blanked by clearUserData.
     */
    public void setRegNo(String RegNo) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("RegNo", RegNo);
        editor.apply();
    }


    public String getRegNo() {
        return sharedPreferences.getString("RegNo", "");
    }


    public void setBloodGroup(String BloodGroup) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("BloodGroup", BloodGroup);
        editor.apply();
    }


    /**
     * The user type defaults to "" until a login stores one. clearUserData resets it to "".
     */
    public String getUserType() {
        return sharedPreferences.getString("userType", "");
    }

    public void setUserType(String userType) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userType", userType);
        editor.apply();
    }

    public String getBloodGroup() {
        return sharedPreferences.getString("BloodGroup", "");
    }


    /**
     * Designation is not reset by clearUserData, so a value from a previous account can still be
     * read after logout.
     */
    public String getDesignation() {
        return sharedPreferences.getString("Designation", "");
    }

    public void setDesignation(String designation) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Designation", designation);
        editor.apply();
    }


    public String getParentId() {
        return sharedPreferences.getString("parent_id", "");
    }

    public void setParentId(String parent_id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("parent_id", parent_id);
        editor.apply();
    }

    /**
     * The password is stored and returned as the exact String passed in. clearUserData replaces it
     * with "".
     */
    public String getParentPassword() {
        return sharedPreferences.getString("parent_password", "");
    }

    public void setParentPassword(String parent_password) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("parent_password", parent_password);
        editor.apply();
    }

    /**
     * Like getNotificationCount, this takes the key from the caller. It reads a String with
     * default "", and it throws ClassCastException if the key holds an int.
     */
    public String getNewsNotifications(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * Writing through a caller key can overwrite any fixed key in this class, such as "user_id",
     * if the names collide.
     */
    public void setNewsNotifications(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The click marker is not reset by clearUserData.
     */
    public String getClickOnNotification() {
        return sharedPreferences.getString("click_notification", "");
    }

    public void setClickOnNotification(String click_notification) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("click_notification", click_notification);
        editor.apply();
    }

    /**
     * Every call here is a separate edit and apply, so the fields are blanked one at a time rather
     * than in one atomic commit. This method does not touch the push id, app version, chat and
     * keyed counts, class_id, Designation, the URLs or the notification fields.
     */
    public void clearUserData() {
        // The login flag is cleared before the profile fields, so getLoginStatus reads false from
        // memory before any other field is blanked.
        setLoginStatus(false);
        setUserDetails("");
        setLoginAlert("");
        setUserId("");
        setUserName("");
        setAppLoginId("");
        setUserType("");
        setStudentClass("");
        setStudentSection("");
        setStudentSectionId("");
        setSessionEndDate("");
        setSessionStartDate("");
        setUserCurrentLongitude("");
        setUserCurrentLatitude("");
        setStudentClassId("");
        setAppLoginId("");
        setParentId("");
        setParentPassword("");
        setRegNo("");
        setReligion("");
        setFatherName("");
        setMachineCode("");
        setMotherName("");
        setFatherName("");
        setGender("");
        setDOB("");
        setAddress("");
        setNationality("");
        setCategory("");
        setMobileno("");
        setEmail("");
        setBloodGroup("");
        setStudentImage("");
        setStudentId("");
        setSessionId("");
        // The timetable data is the final write, after which every key listed above reads as "".
        setTimeTableData("");
    }
}
