/*
 * Holds one class record as eight string fields, with a getter and setter for each, and makes it
 * Parcelable. writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel
 * reads them into a new instance in that same order. Adding a field therefore means adding it at
 * the same position in both methods.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassModel implements Parcelable {
    /**
     * Every field is a string, including iclass_max_students and iclass_max_sections, so any
     * arithmetic needs the caller to parse the value first, and a null field stays null through
     * parceling.
     */
    private String iclass_max_students;
    private String vclassname;
    private String iclass_category_id;
    private String iclass_id;
    private String iclass_max_sections;
    private String vprintname;
    private String vactive;
    private String class_code;

    /**
     * Accessor names drop the field's leading letter, so getClass_max_students returns
     * iclass_max_students and getClassname returns vclassname; class_code is the one field without
     * such a letter.
     */
    public String getClass_max_students() {
        return iclass_max_students;
    }

    public void setClass_max_students(String class_max_students) {
        this.iclass_max_students = class_max_students;
    }

    public String getClassname() {
        return vclassname;
    }

    public void setClassname(String classname) {
        this.vclassname = classname;
    }

    public String getClass_category_id() {
        return iclass_category_id;
    }

    public void setClass_category_id(String class_category_id) {
        this.iclass_category_id = class_category_id;
    }

    public String getClass_id() {
        return iclass_id;
    }

    public void setClass_id(String class_id) {
        this.iclass_id = class_id;
    }

    public String getClass_max_sections() {
        return iclass_max_sections;
    }

    public void setClass_max_sections(String class_max_sections) {
        this.iclass_max_sections = class_max_sections;
    }

    public String getPrintname() {
        return vprintname;
    }

    public void setPrintname(String printname) {
        this.vprintname = printname;
    }

    public String getActive() {
        return vactive;
    }

    public void setActive(String active) {
        this.vactive = active;
    }

    public String getClass_code() {
        return class_code;
    }

    public void setClass_code(String class_code) {
        this.class_code = class_code;
    }

    @Override
    public int describeContents() {
        // Returns 0 to declare that the parcel holds no file descriptors; only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString call fixes one slot. For example, the fourth string written is
        // iclass_id, and createFromParcel assigns its fourth read to iclass_id.
        dest.writeString(iclass_max_students);
        dest.writeString(vclassname);
        dest.writeString(iclass_category_id);
        dest.writeString(iclass_id);
        dest.writeString(iclass_max_sections);
        dest.writeString(vprintname);
        dest.writeString(vactive);
        dest.writeString(class_code);
    }

    public static final Creator<ClassModel> CREATOR
            = new Creator<ClassModel>() {
        public ClassModel createFromParcel(Parcel source) {
            ClassModel model = new ClassModel();
            model.iclass_max_students = source.readString();
            model.vclassname = source.readString();
            model.iclass_category_id = source.readString();
            model.iclass_id = source.readString();
            model.iclass_max_sections = source.readString();
            model.vprintname = source.readString();
            model.vactive = source.readString();
            model.class_code = source.readString();
            return model;
        }

        // Returns a null-filled array of the requested size, for parcels that carry arrays of this
        // type.
        public ClassModel[] newArray(int size) {
            return new ClassModel[size];
        }
    };
}
