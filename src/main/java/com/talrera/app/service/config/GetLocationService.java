package com.talrera.app.service.config;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

/**
 * Follows the device's position while it runs: each fix from the location manager is stored in
 * LogConfig.driveLocation and announced with the "com.talrera.ACTION_GET_LOCATION" broadcast.
 */
public class GetLocationService extends Service {

    private LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LogConfig.driveLocation = location;
            sendBroadcast(new Intent("com.talrera.ACTION_GET_LOCATION"));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS at the regular interval, the network position at the fastest one.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    WebUrls.LOCATION_REQUEST_INTERVAL, 0, locationListener);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    WebUrls.LOCATION_REQUEST_FASTED_INTERVAL, 0, locationListener);
        } catch (SecurityException | IllegalArgumentException e) {
            LogConfig.getInstance().printP("GetLocationService", "no location updates: " + e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(locationListener);
    }
}
