/*
 * Holds one user's profile as 31 string fields and moves it between Android components through a
 * Parcel. writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel reads
 * them back into a fresh instance in that same order. A Parcel records no field names, so the two
 * lists of calls must stay in step. The getters and setters only read and replace single fields,
 * and toString gives a text dump.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable so instances can be put in an Intent or Bundle and rebuilt on the
 * receiving side by CREATOR.
 */
public class UserModal implements Parcelable {
    /**
     * Android finds the rebuilding factory through a public static final field named exactly
     * CREATOR, so this name and these modifiers must not change.
     */
    public static final Creator<UserModal> CREATOR = new Creator<UserModal>() {
        @Override
        public UserModal createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor, since the class declares none; the fields
            // are then assigned directly, without the setters.
            UserModal model = new UserModal();
            // First read, matching the first write of img in writeToParcel; position in the
            // stream, not name, decides which field gets which value.
            model.img = source.readString();
            model.gender = source.readString();
            model.reg_no = source.readString();
            model.date_of_birth = source.readString();
            model.mother_name = source.readString();
            model.type = source.readString();
            model.nationality_name = source.readString();
            model.startdate = source.readString();
            model.permanent_address = source.readString();
            model.fk_student_id = source.readString();
            model.id = source.readString();
            model.student_email = source.readString();
            model.fk_section_id = source.readString();
            model.class_name = source.readString();
            // The fifteenth value, mapped to fk_class_Id just as the fifteenth writeString in
            // writeToParcel writes it.
            model.fk_class_Id = source.readString();
            model.emp_code = source.readString();
            model.mach_code = source.readString();
            model.communication_phone = source.readString();
            model.section_name = source.readString();
            model.pmnt_address = source.readString();
            model.mobile = source.readString();
            model.religion = source.readString();
            model.category = source.readString();
            model.vblood_group = source.readString();
            model.full_name = source.readString();
            model.enddate = source.readString();
            model.communication_email = source.readString();
            model.father_name = source.readString();
            model.fk_session_id = source.readString();
            model.designation = source.readString();
            // Last value read; a new field has to be added both here and in writeToParcel at the
            // same position, for example after this line and after the write of paymenturl.
            model.paymenturl = source.readString();
            return model;
        }

        // Used by the Parcel machinery to make a typed array for unparcelling arrays; the slots
        // start null and are filled later.
        @Override
        public UserModal[] newArray(int size) {
            return new UserModal[size];
        }
    };
    /**
     * Every field is a String that may be null; Parcel.writeString and readString carry null as
     * null, so unset fields survive a round trip.
     */
    private String img;
    private String gender;
    private String reg_no;
    private String date_of_birth;
    private String mother_name;
    private String type;
    private String nationality_name;
    private String startdate;
    private String permanent_address;
    private String fk_student_id;
    /**
     * Kept as text like all other fields here; nothing converts it to a number.
     */
    private String id;
    private String student_email;
    private String fk_section_id;
    private String class_name;
    private String fk_class_Id;
    private String emp_code;
    private String mach_code;
    private String communication_phone;
    private String section_name;
    private String pmnt_address;
    private String mobile;
    private String religion;
    private String category;
    private String vblood_group;
    private String full_name;
    private String enddate;
    private String communication_email;
    private String father_name;
    private String fk_session_id;
    private String designation;
    /**
     * Declared last, and written and read last in the Parcel order as well.
     */
    private String paymenturl;

    /**
     * Returns the stored value unchanged, null if it was never set or came back null from the
     * Parcel.
     */
    public String getPaymenturl() {
        return paymenturl;
    }

    public void setPaymenturl(String paymenturl) {
        this.paymenturl = paymenturl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReg_no() {
        return reg_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getMother_name() {
        return mother_name;
    }

    public void setMother_name(String mother_name) {
        this.mother_name = mother_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNationality_name() {
        return nationality_name;
    }

    public void setNationality_name(String nationality_name) {
        this.nationality_name = nationality_name;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getPermanent_address() {
        return permanent_address;
    }

    public void setPermanent_address(String permanent_address) {
        this.permanent_address = permanent_address;
    }

    public String getFk_student_id() {
        return fk_student_id;
    }

    public void setFk_student_id(String fk_student_id) {
        this.fk_student_id = fk_student_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudent_email() {
        return student_email;
    }

    public void setStudent_email(String student_email) {
        this.student_email = student_email;
    }

    public String getFk_section_id() {
        return fk_section_id;
    }

    public void setFk_section_id(String fk_section_id) {
        this.fk_section_id = fk_section_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getFk_class_Id() {
        return fk_class_Id;
    }

    public void setFk_class_Id(String fk_class_Id) {
        this.fk_class_Id = fk_class_Id;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public String getMach_code() {
        return mach_code;
    }

    public void setMach_code(String mach_code) {
        this.mach_code = mach_code;
    }

    public String getCommunication_phone() {
        return communication_phone;
    }

    public void setCommunication_phone(String communication_phone) {
        this.communication_phone = communication_phone;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getPmnt_address() {
        return pmnt_address;
    }

    public void setPmnt_address(String pmnt_address) {
        this.pmnt_address = pmnt_address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getVblood_group() {
        return vblood_group;
    }

    public void setVblood_group(String vblood_group) {
        this.vblood_group = vblood_group;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getCommunication_email() {
        return communication_email;
    }

    public void setCommunication_email(String communication_email) {
        this.communication_email = communication_email;
    }

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getFk_session_id() {
        return fk_session_id;
    }

    public void setFk_session_id(String fk_session_id) {
        this.fk_session_id = fk_session_id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Returning 0 marks that the parcel holds no file descriptors, which fits since only strings
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 31 fields in declaration order; the flags argument is not read, so the output is
     * the same whether or not it is a return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First write; createFromParcel reads this value back into img as its first step.
        dest.writeString(this.img);
        dest.writeString(this.gender);
        dest.writeString(this.reg_no);
        dest.writeString(this.date_of_birth);
        dest.writeString(this.mother_name);
        dest.writeString(this.type);
        dest.writeString(this.nationality_name);
        dest.writeString(this.startdate);
        dest.writeString(this.permanent_address);
        dest.writeString(this.fk_student_id);
        dest.writeString(this.id);
        dest.writeString(this.student_email);
        dest.writeString(this.fk_section_id);
        dest.writeString(this.class_name);
        // The fifteenth write, read back into fk_class_Id by the fifteenth readString.
        dest.writeString(this.fk_class_Id);
        dest.writeString(this.emp_code);
        dest.writeString(this.mach_code);
        dest.writeString(this.communication_phone);
        dest.writeString(this.section_name);
        dest.writeString(this.pmnt_address);
        dest.writeString(this.mobile);
        dest.writeString(this.religion);
        dest.writeString(this.category);
        dest.writeString(this.vblood_group);
        dest.writeString(this.full_name);
        dest.writeString(this.enddate);
        dest.writeString(this.communication_email);
        dest.writeString(this.father_name);
        dest.writeString(this.fk_session_id);
        dest.writeString(this.designation);
        // Final write; any field added after this must also be read after paymenturl in
        // createFromParcel.
        dest.writeString(this.paymenturl);
    }

    /**
     * Builds a readable dump by concatenation, each value in single quotes and null printed as
     * 'null', e.g. gender='null' when gender was never set.
     */
    @Override
    public String toString() {
        return "UserModal{" +
                "img='" + img + '\'' +
                ", gender='" + gender + '\'' +
                ", reg_no='" + reg_no + '\'' +
                ", date_of_birth='" + date_of_birth + '\'' +
                ", mother_name='" + mother_name + '\'' +
                ", type='" + type + '\'' +
                ", nationality_name='" + nationality_name + '\'' +
                ", startdate='" + startdate + '\'' +
                ", permanent_address='" + permanent_address + '\'' +
                ", fk_student_id='" + fk_student_id + '\'' +
                ", id='" + id + '\'' +
                ", student_email='" + student_email + '\'' +
                ", fk_section_id='" + fk_section_id + '\'' +
                ", class_name='" + class_name + '\'' +
                ", fk_class_Id='" + fk_class_Id + '\'' +
                ", emp_code='" + emp_code + '\'' +
                ", mach_code='" + mach_code + '\'' +
                ", communication_phone='" + communication_phone + '\'' +
                ", section_name='" + section_name + '\'' +
                ", pmnt_address='" + pmnt_address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", religion='" + religion + '\'' +
                ", category='" + category + '\'' +
                ", vblood_group='" + vblood_group + '\'' +
                ", full_name='" + full_name + '\'' +
                ", enddate='" + enddate + '\'' +
                ", communication_email='" + communication_email + '\'' +
                ", father_name='" + father_name + '\'' +
                ", fk_session_id='" + fk_session_id + '\'' +
                ", designation='" + designation + '\'' +
                '}';
    }
}
