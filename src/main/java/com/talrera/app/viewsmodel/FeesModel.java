/*
 * Gson-mapped fee response: an overall balance, a status and a message, plus a list of receipt
 * entries. Each entry has a deposit, a net amount, a receipt number, a receipt date and a term
 * name.
 */
package com.talrera.app.viewsmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeesModel implements Serializable {

/**
 * The balance is a String while each entry's deposit and net amount are Longs, so combining them
 * needs a conversion by the caller.
 */
@SerializedName("balance")
private String mBalance;
@SerializedName("data")
private List<FeesModelData> mData;
/**
 * This key is lowercase, unlike the Message key in the exam response classes, and Gson matches the
 * name exactly.
 */
@SerializedName("message")
private String mMessage;
@SerializedName("status")
private String mStatus;

public String getBalance() {
return mBalance;
}

public void setBalance(String Balance) {
mBalance = Balance;
}

public List<FeesModelData> getData() {
return mData;
}

public void setData(List<FeesModelData> data) {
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
 * Non-static inner class, so each entry keeps a reference to an enclosing FeesModel.
 */
public class FeesModelData implements Serializable{

/**
 * Boxed Longs: a missing or null value stays null rather than 0, so callers must check before
 * unboxing.
 */
@SerializedName("deposit")
private Long mDeposit;
@SerializedName("feereceipt_no")
private String mFeereceiptNo;
@SerializedName("net_amount")
private Long mNetAmount;
@SerializedName("receipt_date")
private String mReceiptDate;
@SerializedName("term_name")
private String mTermName;

public Long getDeposit() {
return mDeposit;
}

public void setDeposit(Long deposit) {
mDeposit = deposit;
}

public String getFeereceiptNo() {
return mFeereceiptNo;
}

public void setFeereceiptNo(String feereceiptNo) {
mFeereceiptNo = feereceiptNo;
}

public Long getNetAmount() {
return mNetAmount;
}

public void setNetAmount(Long netAmount) {
mNetAmount = netAmount;
}

public String getReceiptDate() {
return mReceiptDate;
}

public void setReceiptDate(String receiptDate) {
mReceiptDate = receiptDate;
}

public String getTermName() {
return mTermName;
}

public void setTermName(String termName) {
mTermName = termName;
}

}

}
