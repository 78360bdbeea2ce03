package com.talrera.app;

import android.content.Context;

/**
 * The application class: keeps the application context for code that has no activity at hand.
 */
public class Application extends android.app.Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
