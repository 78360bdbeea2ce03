/*
 * Holds a comment's fields as read; only the author's name and the text have getters, so the other
 * fields are carried but never read through this class.
 */
package com.talrera.app.viewsmodel;

/**
 * One comment of a forum post, as comment_list and add_comment answer it. Every field may be
 * null.
 */
public class CommentListModel {

    private String comm_id;
    private String service_id;
    private String user_id;
    private String user_name;
    private String user_image;
    private String type;
    private String comment;

    public String getUser_name() {
        return user_name;
    }

    public String getComment() {
        return comment;
    }
}
