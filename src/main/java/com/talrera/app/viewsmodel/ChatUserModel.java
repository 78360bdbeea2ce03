/*
 * Holds one chat entry as twenty-two string fields plus an int check value, with a getter and
 * setter for each, and implements Parcelable so it can be handed between Android components.
 * writeToParcel writes the strings in an order that differs from the declaration order, and
 * CREATOR.createFromParcel reads them back in that same write order. That means the two methods,
 * not the field list, define the parcel layout. The check field is outside that layout, so its
 * value is lost whenever the object is parceled.
 */
package com.talrera.app.viewsmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatUserModel implements Parcelable {
    /**
     * full_Name and fullname are separate fields with their own accessors, and both are parceled,
     * so setting one does not change the other.
     */
    private String full_Name;
    private String message;
    private String read_unread_status;
    private String to_type;
    private String from_delete;
    private String to_delete;
    private String from_type;
    /**
     * created_date and last_msg_date are stored exactly as given; nothing here parses, compares or
     * orders them.
     */
    private String created_date;
    private String first_name;
    private String last_name;
    private String vsection_name;
    private String vclassname;
    /**
     * The unread count is kept as a string, so any numeric comparison or sum needs the caller to
     * parse it first.
     */
    private String unread_msg_count;
    private String id;
    private String login_time;
    private String fr_id;
    private String friend_userid;
    private String fullname;
    private String login_status;
    private String last_msg_date;
    private String to_user_id;
    private String image;


    /**
     * An int that defaults to 0 and is not written by writeToParcel. A copy rebuilt by CREATOR
     * therefore always has check == 0, whatever the sender held; for example, an object sent with
     * check 1 arrives with 0.
     */
    private int check;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getFrom_type() {
        return from_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }


    public String getFull_Name() {
        return full_Name;
    }


    public void setFull_Name(String full_Name) {
        this.full_Name = full_Name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTo_type() {
        return to_type;
    }

    public void setTo_type(String to_type) {
        this.to_type = to_type;
    }

    public String getTo_delete() {
        return to_delete;
    }

    public void setTo_delete(String to_delete) {
        this.to_delete = to_delete;
    }

    public String getRead_unread_status() {
        return read_unread_status;
    }

    public void setRead_unread_status(String read_unread_status) {
        this.read_unread_status = read_unread_status;
    }


    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getFrom_delete() {
        return from_delete;
    }

    public void setFrom_delete(String from_delete) {
        this.from_delete = from_delete;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getFr_id() {
        return fr_id;
    }

    public void setFr_id(String fr_id) {
        this.fr_id = fr_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getFriend_userid() {
        return friend_userid;
    }

    public void setFriend_userid(String friend_userid) {
        this.friend_userid = friend_userid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getLast_msg_date() {
        return last_msg_date;
    }

    public void setLast_msg_date(String last_msg_date) {
        this.last_msg_date = last_msg_date;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    /**
     * getClass_name/setClass_name and getSection_name/setSection_name read and write vclassname
     * and vsection_name; the accessor names drop the leading v.
     */
    public String getClass_name() {
        return vclassname;
    }

    public void setClass_name(String class_name) {
        this.vclassname = class_name;
    }

    public String getSection_name() {
        return vsection_name;
    }

    public void setSection_name(String section_name) {
        this.vsection_name = section_name;
    }

    public String getUnread_msg_count() {
        return unread_msg_count;
    }

    public void setUnread_msg_count(String unread_msg_count) {
        this.unread_msg_count = unread_msg_count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings go into the parcel and none of them is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // from_type is written first even though it is declared seventh. createFromParcel must
        // read it first too, because a Parcel has no field names, only positions.
        dest.writeString(from_type);
        dest.writeString(full_Name);
        dest.writeString(message);
        dest.writeString(to_type);
        dest.writeString(to_delete);
        dest.writeString(read_unread_status);
        dest.writeString(to_user_id);
        dest.writeString(from_delete);
        dest.writeString(id);
        dest.writeString(created_date);
        dest.writeString(fr_id);
        dest.writeString(first_name);
        dest.writeString(last_name);
        dest.writeString(friend_userid);
        dest.writeString(fullname);
        dest.writeString(last_msg_date);
        dest.writeString(login_time);
        // login_time is written before login_status, the reverse of their declaration order, and
        // the reader follows the same order.
        dest.writeString(login_status);
        dest.writeString(vclassname);
        dest.writeString(vsection_name);
        dest.writeString(unread_msg_count);
        dest.writeString(image);

    }


    public static final Creator<ChatUserModel> CREATOR
            = new Creator<ChatUserModel>() {
        public ChatUserModel createFromParcel(Parcel source) {
            // Builds a fresh instance and assigns the fields directly. Leaving check untouched
            // here is what makes it 0 after a round trip.
            ChatUserModel model = new ChatUserModel();
            model.from_type = source.readString();
            model.full_Name = source.readString();
            model.message = source.readString();
            model.to_type = source.readString();
            model.to_delete = source.readString();
            model.read_unread_status = source.readString();
            model.to_user_id = source.readString();
            model.from_delete = source.readString();
            model.id = source.readString();
            model.created_date = source.readString();
            model.fr_id = source.readString();
            model.first_name = source.readString();
            model.last_name = source.readString();
            model.friend_userid = source.readString();
            model.fullname = source.readString();
            model.last_msg_date = source.readString();
            model.login_time = source.readString();
            model.login_status = source.readString();
            model.vclassname = source.readString();
            model.vsection_name = source.readString();
            model.unread_msg_count = source.readString();
            model.image = source.readString();
            return model;
        }

        // Returns an array of the given size whose slots are all null, for parcels that hold
        // arrays of this type.
        public ChatUserModel[] newArray(int size) {
            return new ChatUserModel[size];
        }
    };
}
