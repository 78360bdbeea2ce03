/*
 * Holds one fee or payment record as eleven String fields, amounts and dates included, and makes
 * it Parcelable. Setters populate it. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel rebuilds a new instance by reading that same order, so the two
 * sequences must be edited together. Unlike the Gson-mapped FeesModel, no JSON keys are declared
 * here.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class FeeModel implements Parcelable

{
    /**
     * Amounts such as total_amt, payment_amount and balance_amt are Strings, so no numeric check
     * or rounding happens here. A value like 1500.50 is stored exactly as the given text.
     */
    private String transaction_id, total_amt, pstatus, pdate, student_id, payment_amount, invoice_id, id, udate,balance_amt,narration;

    public String getTransaction_id() {

        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public String getPstatus() {
        return pstatus;
    }

    public void setPstatus(String pstatus) {
        this.pstatus = pstatus;
    }

    public String getPdate() {
        return pdate;
    }

    public void setPdate(String pdate) {
        this.pdate = pdate;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public void setPayment_amount(String payment_amount) {
        this.payment_amount = payment_amount;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUdate() {
        return udate;
    }

    public void setUdate(String udate) {
        this.udate = udate;
    }

    public String getBalance_amt() {
        return balance_amt;
    }

    public void setBalance_amt(String balance_amt) {
        this.balance_amt = balance_amt;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eleven writeString calls, from transaction_id to narration; null fields survive the round
     * trip as null. If balance_amt and narration swapped places here only, each value would be
     * read into the other field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transaction_id);
        dest.writeString(this.total_amt);
        dest.writeString(this.pstatus);
        dest.writeString(this.pdate);
        dest.writeString(this.student_id);
        dest.writeString(this.payment_amount);
        dest.writeString(this.invoice_id);
        dest.writeString(this.id);
        dest.writeString(this.udate);
        dest.writeString(this.balance_amt);
        dest.writeString(this.narration);
    }

    public static final Creator<FeeModel> CREATOR
            = new Creator<FeeModel>() {
        @Override
        public FeeModel createFromParcel(Parcel source)
        {
            // Reads the eleven values back in write order, using direct field access on a new
            // no-argument instance.
            FeeModel model = new FeeModel();
            model.transaction_id = source.readString();
            model.total_amt = source.readString();
            model.pstatus = source.readString();
            model.pdate=source.readString();
            model.student_id = source.readString();
            model.payment_amount = source.readString();
            model.invoice_id = source.readString();
            model.id=source.readString();
            model.udate = source.readString();
            model.balance_amt = source.readString();
            model.narration = source.readString();
            return model; }
        // Returns an array of the requested size with every slot null.
        public FeeModel[] newArray(int size)
        {
            return new FeeModel[size]; }
    };
}
