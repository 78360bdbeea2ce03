/*
 * Shows a map with the user's own position and a bus marker placed at the driver's last reported
 * position, with the driver's speed in a text view. onCreate asks for permissions, starts the map
 * loading and registers a receiver for the location broadcast, and onResume starts
 * GetLocationService whenever GPS is on. Each broadcast that arrives while the screen is alive
 * copies the shared LogConfig.driveLocation into mCurrentLocation and places the user marker once.
 * It then posts a get_driver_location request, whose reply moves the bus marker and turns it by
 * the bearing from bus to user. googleMap stays null until onMapReady, and marker code that runs
 * earlier fails inside its own catch.
 */
package com.talrera.app.views.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.GetLocationService;
import com.talrera.app.service.config.LogConfig;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.MarshMallowPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusTrackingActivity extends BaseAppCompatActivity implements OnMapReadyCallback {

    /**
     * The log tag takes MainActivity's simple name, so the map-style errors below are logged under
     * that name.
     */
    private final String TAG = MainActivity.class.getSimpleName();
    private Geocoder geocoder;
    private List<Address> addresses;
    /**
     * Set true in onCreate and false in onDestroy; the location receiver ignores broadcasts while
     * it is false.
     */
    private boolean isClassVisible = true;
    private GoogleMap googleMap;
    /**
     * Becomes true once the user marker is placed, so later updates skip it;
     * setUserMarkerOnLocation resets it on failure so the next update retries.
     */
    private boolean isUserMarker;
    private Activity mActivity;
    /**
     * mCurrentLocation is the user's latest fix, used both for the user marker and as the end
     * point of every bus bearing.
     */
    private Location mCurrentLocation, oldLocation;
    /**
     * The single bus marker; setMarkerOnLocation removes it before adding a replacement.
     */
    private Marker mMarker;
    private BroadcastReceiver receiverLocation;
    /**
     * Last rotation applied by changeMarkerPosition, reused when a bearing of exactly 360 comes
     * in; being static, it is shared by all instances of this screen.
     */
    private static float angle;
    private String title;

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.price_text)
    TextView driverSpeedTV;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bus_tracking;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isClassVisible = true;
        mActivity = BusTrackingActivity.this;
        title = getIntent().getStringExtra("Title");
        setUpToolBar();
        initViews();

        // The permission helper reports back through this callback, and only the result "Location"
        // starts GetLocationService.
        MarshMallowPermission marshMallowPermission = new MarshMallowPermission(BusTrackingActivity.this, new ServiceResponse() {
            @Override
            public void requestResponse(String result) {
                if (result.equals("Location")) {
                    Intent i = new Intent(mActivity, GetLocationService.class);
                    mActivity.startService(i);
                }
            }
        });
        // Permissions are requested only when checkPermissionAll reports that some are missing.
        if (!marshMallowPermission.checkPermissionAll())
            marshMallowPermission.requestPermissionForAll();

        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        IntentFilter mFilterLocation = new IntentFilter("com.talrera.ACTION_GET_LOCATION");
        receiverLocation = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isClassVisible) {
                    // The broadcast's own extras are not read; the location comes from the static
                    // LogConfig.driveLocation, which may still be null and is then skipped by
                    // updateLocationUI.
                    mCurrentLocation = LogConfig.driveLocation;
                    updateLocationUI();
                }
            }
        };
        registerReceiver(receiverLocation, mFilterLocation);
    }

    @Override
    protected void onResume() {
        super.onResume();

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Runs on every return to the screen: with GPS off the no-GPS alert is shown, otherwise
        // the location service is started again.
        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!statusOfGPS) {
            buildAlertMessageNoGps();
        } else {
            Intent i = new Intent(mActivity, GetLocationService.class);
            mActivity.startService(i);
        }
    }

    private void initViews() {
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously and onMapReady sets googleMap, so anything that uses it
        // before then fails.
        mapFragment.getMapAsync(BusTrackingActivity.this);


    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        // Staff users get a brown toolbar; other user types keep the layout's colour.
        if (mSharedPreference.getUserType().equals("staff"))
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        // Without fine or coarse location permission the method stops here: the map keeps its
        // style but gets no my-location layer, and the button is not moved.
        if (ActivityCompat.checkSelfPermission(BusTrackingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(BusTrackingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        googleMap.setMyLocationEnabled(true);
        locationButton();
    }

    private void updateLocationUI() {
        // Each non-null fix triggers one driver-location request, so requests follow the pace of
        // the location broadcasts.
        if (mCurrentLocation != null) {
            // Keeps the user's previous fix.
            oldLocation = mCurrentLocation;
            if (!isUserMarker) {
                isUserMarker = true;
                setUserMarkerOnLocation();
            }
            getDriverLocation();
        }
    }

    /**
     * Adds the user marker with the geocoded address as its title and zooms the camera to it at
     * level 16.
     */
    private void setUserMarkerOnLocation() {

        try {

            LatLng positionUpdate = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user));
            googleMap.addMarker(markerOptions.position(positionUpdate).title(getAddressToSet(mCurrentLocation.getLatitude(),
                    mCurrentLocation.getLongitude())));

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(positionUpdate, 16f);
            googleMap.animateCamera(update);

        } catch (Exception ex) {
            // Any failure, such as googleMap still being null before onMapReady, is logged and no
            // user marker is placed; the next location update tries again.
            isUserMarker = false;
            Log.e("MapException", ex.getMessage());
        }
    }

    private void setAnimation(GoogleMap myMap, final List<LatLng> directionPoint, Bitmap bitmap) {

        Marker marker = myMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(directionPoint.get(0)).flat(true));
        myMap.animateCamera(CameraUpdateFactory.newLatLngZoom(directionPoint.get(0), 16f));
        double bearing = angleFromCoordinate(
                directionPoint.get(0).latitude, directionPoint.get(0).longitude, mCurrentLocation.getLatitude(),
                mCurrentLocation.getLongitude());
        changeMarkerPosition(bearing, marker);

        animateMarker(marker, directionPoint, false);


    }

    /**
     * Replaces the bus marker at the given coordinates, titles it with the geocoded address, zooms
     * to it at level 16 and rotates it by the bearing from the bus to the user, so the camera
     * follows the bus on every driver update.
     */
    private void setMarkerOnLocation(double latitude, double longitude) {

        List<LatLng> direction = new ArrayList<>();

        try {
            if (mMarker != null)
                mMarker.remove();

            LatLng latLng = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_school_bus));
            mMarker = googleMap.addMarker(markerOptions.position(latLng).title(getAddressToSet(latitude, longitude)));

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 16f);
            googleMap.animateCamera(update);

            // The bearing runs from the bus (first pair) to the user (second pair);
            // mCurrentLocation must be non-null here, otherwise the catch below logs the error
            // after the marker was already added and the camera moved.
            double bearing = angleFromCoordinate(latitude, longitude, mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            changeMarkerPosition(bearing, mMarker);

            direction.add(latLng);

            // With this one-point list, the animation keeps the bus marker at the driver's
            // position and shows it.
            animateMarker(mMarker, direction, false);

        } catch (Exception ex) {
            Log.e("MapException", ex.getMessage());
        }
    }

    /**
     * Animating marker
     */
    private static void animateMarker(final Marker marker, final List<LatLng> directionPoint, final boolean hideMarker) {
        // A Handler created without a looper argument runs its posts on the calling thread's
        // looper, here the main thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();

        final Interpolator interpolator = new LinearInterpolator();


        handler.post(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;

                // t is the fraction of a 20000 ms span that has passed, rising linearly from 0 to
                // 1.
                float t = interpolator.getInterpolation((float) elapsed / 20000);

                // Each run moves the marker to the next point while points remain; once i passes
                // the end, runs only keep the timer going.
                if (i < directionPoint.size()) {
                    marker.setPosition(directionPoint.get(i));
                }
                i++;

                // Runs repeat every 2000 ms until t reaches 1, so there are about eleven runs, at
                // 0, 2000 and so on up to 20000 ms, and a list longer than about eleven points is
                // cut short.
                if (t < 1.0) {
                    handler.postDelayed(this, 2000);
                } else {
                    // When the span ends, the marker is hidden or shown according to hideMarker;
                    // each call in this file passes false, so it ends visible.
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });

    }

    /**
     * Rotates the marker to the given bearing; a bearing of 360 keeps the last angle.
     */
    private void changeMarkerPosition(double bearing, Marker marker) {

        float rotation = (float) bearing;
        // A bearing of 360 arises, for example, when both points are identical: dLon is 0 and x is
        // 0, atan2 gives 0, and 360 - 0 returns 360, so the marker keeps its previous angle.
        if (rotation == 360) {
            marker.setRotation(angle);
        } else {
            marker.setRotation(rotation);
            angle = rotation;
        }
    }

    // Computes the marker rotation angle between two coordinates.
    private double angleFromCoordinate(double lat1, double long1, double lat2,
                                       double long2) {

        // The trigonometry works in radians; the coordinates come in degrees.
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);
        double dLon = Math.toRadians(long2 - long1);

        // y is the east-west component and x the north-south component of the direction from the
        // first point to the second.
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        // atan2 takes x first, giving the angle counterclockwise from east: a user due north of
        // the bus gives x > 0 and y = 0, and so 90.
        double brng = Math.atan2(x, y);

        brng = Math.toDegrees(brng);
        // Shifts negative results into the range 0 to 360; for example, -90 becomes 270.
        brng = (brng + 360) % 360;
        // Flips to a clockwise angle in the range above 0 up to 360; the due-north case becomes
        // 360 - 90 = 270.
        brng = 360 - brng;

        return brng;
    }

    /**
     * Returns the first address line of the first geocoder result, or an empty string when there
     * is no result, no geocoder backend or an IOException.
     */
    private String getAddressToSet(double lat, double lng) {
        String address = "";
        try {
            // A new Geocoder is built on each call; exceptions other than IOException, such as
            // IllegalArgumentException for out-of-range coordinates, reach the caller's catch.
            geocoder = new Geocoder(mActivity, Locale.ENGLISH);
            addresses = geocoder.getFromLocation(lat, lng, 1);
            StringBuilder str = new StringBuilder();
            // isPresent is checked after the lookup, so it only decides whether the result is
            // used.
            if (Geocoder.isPresent() && addresses != null && !addresses.isEmpty()) {
                Address returnAddress = addresses.get(0);

                String localityString = returnAddress.getAddressLine(0);
                str.append(localityString + "");
                address = str + "";
            }
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        return address;
    }

    /**
     * Call API for getting driver location
     */
    void getDriverLocation() {
        try {
            // The request carries the login id, rather than the user id, plus the action name and
            // the device type.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_driver_location");
            jsonObject.put("user_id", mSharedPreference.getAppLoginId());
            jsonObject.put("device_type", "android");

            // The reply is handed to parseGetLocationResponse through the ServiceResponse
            // callback.
            NetworkApi apiCall = new NetworkApi(BusTrackingActivity.this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {

                    parseGetLocationResponse(result);
                }
            });
            apiCall.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * parsing driver location response
     */
    void parseGetLocationResponse(String response) {

        try {
            JSONObject jsonResponse = new JSONObject(response);

            String status = jsonResponse.getString("status");
            String message = jsonResponse.getString("message");

            // Only a status equal to the string "true" updates the screen; any other status leaves
            // the speed text and the bus marker unchanged.
            if (status.equals("true")) {

                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                // Only the first entry of data is used; an empty array throws JSONException, which
                // the catch below handles.
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                String lat = jsonObject.getString("latitude");
                String lng = jsonObject.getString("longitude");
                String loc_time = jsonObject.getString("loc_time");
                String driver_speed = jsonObject.getString("driver_speed");
                // Speed is shown as sent with the unit suffix appended; for example, "42" becomes
                // "42 Km./Ph".
                driverSpeedTV.setText(driver_speed+" Km./Ph" );
                setMarkerOnLocation(Double.parseDouble(lat), Double.parseDouble(lng));

            }
        } catch (JSONException | NumberFormatException e) {
            // A driver with no position yet sends no number, and the bus marker stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * Moves the map's my-location button to the bottom left with a margin.
     */
    private void locationButton() {

        // The view with id 1 is looked up in the map fragment's view, then the view with id 2
        // inside that view's parent; only a match laid out in a RelativeLayout is moved.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        View locationButton = ((View) mapFragment.getView().
                findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));


        if (locationButton != null && locationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {


            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                    locationButton.getLayoutParams();
            // position on left bottom
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // A value of 0 removes the right and top rules, so they cannot pull the button away
            // from the bottom-left corner.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);

            // 100 dp is converted to pixels for the screen density, for example 200 px at density
            // 2.0, and applied on all four sides.
            int margin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100,
                    getResources().getDisplayMetrics());
            rlp.setMargins(margin, margin, margin, margin);

            locationButton.setLayoutParams(rlp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag and unregistering the receiver stop further location updates from
        // reaching this destroyed screen.
        isClassVisible = false;
        if (receiverLocation != null) {
            unregisterReceiver(receiverLocation);
        }
    }


}
