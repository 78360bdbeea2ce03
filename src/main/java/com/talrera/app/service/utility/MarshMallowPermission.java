package com.talrera.app.service.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the runtime permissions the app declares for pictures: storage and camera.
 */
public class MarshMallowPermission {

    public static final int PERMISSION_REQUEST_CODE_ALL = 100;

    private static final String[] PERMISSIONS_ALL = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private final Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    /** True when every permission is granted. */
    public boolean checkPermissionAll() {
        for (String permission : PERMISSIONS_ALL) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionForAll() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS_ALL, PERMISSION_REQUEST_CODE_ALL);
    }
}
