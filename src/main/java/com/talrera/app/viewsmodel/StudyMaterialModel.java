/*
 * Describes one study-material item decoded by Gson: class, section, subject, topic, teacher
 * details, text and link fields, and a list of attached file entries. Gson builds the list from
 * the JSON array under files, creating one inner File object per element and filling it by that
 * type's own SerializedName keys. Scalar values are all Strings. Absent keys leave fields null,
 * and that includes the list itself.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudyMaterialModel implements Serializable {

    /**
     * The JSON key is class, which is a Java keyword and cannot name a field. The accessor cannot
     * be getClass either, because Object.getClass is final, so the pair is named getStudentClass
     * and setStudentClass.
     */
    @SerializedName("class")
    private String mClass;
    @SerializedName("created_date")
    private String mCreatedDate;
    @SerializedName("description")
    private String mDescription;
    /**
     * The list is null when the key is missing and empty when the JSON holds an empty array, so
     * callers iterating it need to handle both cases.
     */
    @SerializedName("files")
    private List<File> mFiles;
    @SerializedName("id")
    private String mId;
    @SerializedName("section")
    private String mSection;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("subject")
    private String mSubject;
    @SerializedName("teacher_id")
    private String mTeacherId;
    @SerializedName("teacher_name")
    private String mTeacherName;
    @SerializedName("topic")
    private String mTopic;
    /**
     * urls is one String, while files is a list. This class does not split or parse it.
     */
    @SerializedName("urls")
    private String mUrls;
    @SerializedName("youtube_link")
    private String mYoutubeLink;

    /**
     * Reads the value of the JSON key class.
     */
    public String getStudentClass() {
        return mClass;
    }

    public void setStudentClass(String studentClass) {
        mClass = studentClass;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this model.
     */
    public List<File> getFiles() {
        return mFiles;
    }

    public void setFiles(List<File> files) {
        mFiles = files;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getSection() {
        return mSection;
    }

    public void setSection(String section) {
        mSection = section;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public String getTeacherId() {
        return mTeacherId;
    }

    public void setTeacherId(String teacherId) {
        mTeacherId = teacherId;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    public void setTeacherName(String teacherName) {
        mTeacherName = teacherName;
    }

    public String getTopic() {
        return mTopic;
    }

    public void setTopic(String topic) {
        mTopic = topic;
    }

    public String getUrls() {
        return mUrls;
    }

    public void setUrls(String urls) {
        mUrls = urls;
    }

    public String getYoutubeLink() {
        return mYoutubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        mYoutubeLink = youtubeLink;
    }

    /**
     * File is a non-static inner class. In Java code, an instance can only be created through an
     * enclosing StudyMaterialModel, using the outer.new File() form.
     */
    public class File implements Serializable {

        /**
         * course_material_id is kept alongside file_id. The code does not check it against the
         * enclosing item's id.
         */
        @SerializedName("course_material_id")
        private String mCourseMaterialId;
        @SerializedName("file")
        private String mFile;
        @SerializedName("file_id")
        private String mFileId;
        @SerializedName("type")
        private String mType;

        public String getCourseMaterialId() {
            return mCourseMaterialId;
        }

        public void setCourseMaterialId(String courseMaterialId) {
            mCourseMaterialId = courseMaterialId;
        }

        public String getFile() {
            return mFile;
        }

        public void setFile(String file) {
            mFile = file;
        }

        public String getFileId() {
            return mFileId;
        }

        public void setFileId(String fileId) {
            mFileId = fileId;
        }

        /**
         * type is free text. No set of allowed values is checked here.
         */
        public String getType() {
            return mType;
        }

        public void setType(String type) {
            mType = type;
        }

    }

}
