/*
 * Holds the guest account's id and user type, read-only, null when the answer omits them.
 */
package com.talrera.app.viewsmodel;

/**
 * The guest account the guest sign-in answers with.
 */
public class GuestLoginModel {

    private String id;
    private String user_type;

    public String getId() {
        return id;
    }

    public String getUser_type() {
        return user_type;
    }
}
