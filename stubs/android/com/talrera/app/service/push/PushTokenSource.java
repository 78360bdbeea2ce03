package com.talrera.app.service.push;

import android.content.Context;

/**
 * STAND-IN for the push messaging service's device token: a token from Firebase Cloud Messaging
 * needs the school's Firebase project and Google's servers, which can't be had here. It has no
 * token to give, so the app keeps its stored default.
 */
public final class PushTokenSource {

    private PushTokenSource() {
    }

    public static String getToken(Context context) {
        return null;
    }
}
