package com.talrera.app.service.config;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.talrera.app.BuildConfig;

/**
 * Debug logging, toasts and the latest location fix shared between the location service and the
 * bus tracking screen.
 */
public class LogConfig {

    public static Location driveLocation;

    private static LogConfig instance;

    public static LogConfig getInstance() {
        if (instance == null) {
            instance = new LogConfig();
        }
        return instance;
    }

    public void printP(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, "" + message);
        }
    }

    public void printToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyBoard(Activity activity) {
        LogPrint.hideKeyBoard(activity);
    }
}
