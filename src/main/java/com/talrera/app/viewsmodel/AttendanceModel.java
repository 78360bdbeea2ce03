/*
 * Holds one calendar day, read-only: nothing in the class assigns the fields, so each stays null
 * unless filled when the answer is read, and callers compare the status without regard to case.
 */
package com.talrera.app.viewsmodel;

/**
 * One day of the attendance calendar as student_attendance returns it: the date ("yyyy-MM-dd"),
 * the in and out punches ("yyyy-MM-dd HH:mm:ss", or "" when there is none) and the day's status
 * ("p" present, "a" absent, "l" leave; any case).
 */
public class AttendanceModel {
    private String date;
    private String intime;
    private String outtime;
    private String status;

    public String getDate() {
        return date;
    }

    public String getIntime() {
        return intime;
    }

    public String getOuttime() {
        return outtime;
    }

    public String getStatus() {
        return status;
    }
}
