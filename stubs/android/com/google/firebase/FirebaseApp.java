package com.google.firebase;

import android.content.Context;

/**
 * STAND-IN for Firebase, which is not served here: MainActivity only initialises it, so there is
 * nothing to set up.
 */
public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return null;
    }
}
