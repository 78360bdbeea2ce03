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

    public static final int PERMISSION_REQUEST_CODE_READ_WRITE = 101;

    private static final String[] PERMISSIONS_READ_WRITE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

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

    /** Storage and camera: the same as checkPermissionAll. */
    public boolean checkPermissionReadWriteCamera() {
        return checkPermissionAll();
    }

    public void requestPermissionForReadWriteCamera() {
        requestPermissionForAll();
    }

    /** True when reading and writing storage are both granted. */
    public boolean checkPermissionReadWrite() {
        for (String permission : PERMISSIONS_READ_WRITE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionForReadWrite() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS_READ_WRITE, PERMISSION_REQUEST_CODE_READ_WRITE);
    }
}
