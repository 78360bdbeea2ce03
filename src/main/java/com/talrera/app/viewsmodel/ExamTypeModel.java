/*
 * Gson-mapped response wrapper holding a status, a message and a list of exam types, each with a
 * code and a numeric exam type id.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExamTypeModel implements Serializable {

@SerializedName("data")
private List<ExamTypeModelData> mData;
/**
 * The key is matched with a capital M, unlike the lowercase message key used in FeesModel.
 */
@SerializedName("Message")
private String mMessage;
@SerializedName("status")
private String mStatus;

public List<ExamTypeModelData> getData() {
return mData;
}

public void setData(List<ExamTypeModelData> data) {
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
 * Non-static inner class, so each instance holds a reference to an enclosing ExamTypeModel.
 */
public class ExamTypeModelData implements Serializable{

@SerializedName("exam_type_code")
private String mExamTypeCode;
/**
 * Boxed Long: a key that is absent or null in the JSON leaves this field null, not 0.
 */
@SerializedName("fk_exam_type_id")
private Long mFkExamTypeId;

public String getExamTypeCode() {
return mExamTypeCode;
}

public void setExamTypeCode(String examTypeCode) {
mExamTypeCode = examTypeCode;
}

public Long getFkExamTypeId() {
return mFkExamTypeId;
}

public void setFkExamTypeId(Long fkExamTypeId) {
mFkExamTypeId = fkExamTypeId;
}

}

}
