/*
 * Carries one message from the service to the chat screen; only the two image fields and chat_days
 * can change after reading, the rest are read-only and stay null when the answer omits them.
 */
package com.talrera.app.viewsmodel;

/**
 * One chat message as the web service sends it. chat_days is not sent: the chat screen sets it to
 * the day label shown above the message, or "" when no label is shown.
 */
public class ChatModel {
    private String from_user_id;
    private String to_user_id;
    private String message;
    private String comm_img;
    private String created_date;
    private String userimage;
    private String friendimage;
    /**
     * Set by the chat screen, not the service, so a message built straight from an answer has it
     * null until the screen sets it.
     */
    private String chat_days;

    public String getFrom_user_id() {
        return from_user_id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getMessage() {
        return message;
    }

    public String getComm_img() {
        return comm_img;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getFriendimage() {
        return friendimage;
    }

    public void setFriendimage(String friendimage) {
        this.friendimage = friendimage;
    }

    public String getChat_days() {
        return chat_days;
    }

    public void setChat_days(String chat_days) {
        this.chat_days = chat_days;
    }
}
