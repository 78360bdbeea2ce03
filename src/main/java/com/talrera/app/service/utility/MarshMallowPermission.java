/*
 * Checks and requests Android runtime permissions for one activity. The constructor picks the
 * permission set: storage and camera alone, or, with a callback, also fine and coarse location.
 * The check methods return false at the first permission not granted. The request methods hand the
 * set to the system with a request code, so the outcome reaches the activity's permission-result
 * callback under that code.
 */
package com.talrera.app.service.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talrera.app.service.network.ServiceResponse;

/**
 * Checks and requests the runtime permissions the app declares for pictures: storage and camera,
 * and with a callback also the location, whose grant the callback hears as "Location".
 */
public class MarshMallowPermission {

    /**
     * Request code under which the result of the full set comes back to the activity.
     */
    public static final int PERMISSION_REQUEST_CODE_ALL = 100;

    private static final String[] PERMISSIONS_ALL = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static final String[] PERMISSIONS_WITH_LOCATION = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final int PERMISSION_REQUEST_CODE_READ_WRITE = 101;

    private static final String[] PERMISSIONS_READ_WRITE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity activity;
    /**
     * Replaced by the location set only in the callback constructor.
     */
    private String[] permissions = PERMISSIONS_ALL;
    private ServiceResponse callback;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    public MarshMallowPermission(Activity activity, ServiceResponse callback) {
        this.activity = activity;
        this.callback = callback;
        this.permissions = PERMISSIONS_WITH_LOCATION;
    }

    /** True when every permission is granted; then the callback, if any, hears "Location". */
    public boolean checkPermissionAll() {
        // Also serves checkPermissionReadWriteCamera, so with the callback constructor that check
        // covers location and fires the callback too.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        if (callback != null) {
            callback.requestResponse("Location");
        }
        return true;
    }

    public void requestPermissionForAll() {
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE_ALL);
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
        // Ignores the constructor's choice and the callback: only the two storage permissions are
        // checked.
        for (String permission : PERMISSIONS_READ_WRITE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionForReadWrite() {
        // Uses its own request code so the activity can tell this result from the full request.
        ActivityCompat.requestPermissions(activity, PERMISSIONS_READ_WRITE, PERMISSION_REQUEST_CODE_READ_WRITE);
    }
}
