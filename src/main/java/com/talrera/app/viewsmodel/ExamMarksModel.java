/*
 * Gson-mapped wrapper for an exam-marks response: a status, a message and a list of per-subject
 * entries, each with a subject id, a subject name and numeric marks.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExamMarksModel implements Serializable {

@SerializedName("data")
private List<ExamMarksModelData> mData;
/**
 * The key is matched case-sensitively, so a response that sends a lowercase message key leaves
 * mMessage null.
 */
@SerializedName("Message")
private String mMessage;
@SerializedName("status")
private String mStatus;

public List<ExamMarksModelData> getData() {
return mData;
}

public void setData(List<ExamMarksModelData> data) {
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
 * Non-static inner class, so each instance carries a reference to an enclosing ExamMarksModel.
 */
public class ExamMarksModelData implements Serializable{

/**
 * These are boxed Longs. A missing or null key leaves them null rather than 0, so callers must
 * check before unboxing.
 */
@SerializedName("marks")
private Long mMarks;
@SerializedName("subject_id")
private Long mSubjectId;
@SerializedName("subject_name")
private String mSubjectName;

public Long getMarks() {
return mMarks;
}

public void setMarks(Long marks) {
mMarks = marks;
}

public Long getSubjectId() {
return mSubjectId;
}

public void setSubjectId(Long subjectId) {
mSubjectId = subjectId;
}

public String getSubjectName() {
return mSubjectName;
}

public void setSubjectName(String subjectName) {
mSubjectName = subjectName;
}

}

}
