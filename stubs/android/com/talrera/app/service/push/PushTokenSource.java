package com.talrera.app.service.push;

import android.content.Context;

/**
 * STAND-IN for the push messaging service's device token (Firebase Cloud Messaging is not
 * served here and no push service is reachable). It has no token to give, so the app keeps
 * its stored default.
 */
public final class PushTokenSource {

    private PushTokenSource() {
    }

    public static String getToken(Context context) {
        return null;
    }
}
