/*
 * Holds the grievance list answer with no setters, so every field is assigned only when the answer
 * is read and any may be null. Each grievance is a GrievanceModelData inside data.
 */
package com.talrera.app.viewsmodel;

import java.util.List;

/**
 * The grievance list answer: status, message and the grievances posted for the student.
 */
public class GrievanceModel {

    private String status;
    private String message;
    private List<GrievanceModelData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<GrievanceModelData> getData() {
        return data;
    }

    /**
     * One grievance: who posted it, its type, its text and when ("yyyy-MM-dd HH:mm:ss").
     */
    public static class GrievanceModelData {

        private String teacher_name;
        private String description;
        private String type;
        /**
         * Kept as raw text; turning it into a date with "yyyy-MM-dd HH:mm:ss" is left to the
         * caller.
         */
        private String created_date;

        public String getTeacherName() {
            return teacher_name;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getCreatedDate() {
            return created_date;
        }
    }
}
