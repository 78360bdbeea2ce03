/*
 * Hosts the signed-in dashboard: a three-column grid of tiles with badge counts taken from stored
 * notification counters, a navigation drawer that opens the other screens, and a toolbar
 * notification icon drawn with a count badge. onCreate styles the screen for staff users, builds
 * the grid, and registers two broadcast receivers that refresh tile and toolbar counts when
 * notification or chat broadcasts arrive. onDestroy unregisters both receivers. Each onResume
 * re-reads the overall count and asks the server whether this device still holds the login. If it
 * does not, stored user data is cleared and the user returns to the splash screen, which is also
 * where a confirmed logout from the drawer leads.
 */
package com.talrera.app.views.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.config.WebUrls;
import com.talrera.app.service.dialog.DialogBox;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.GridViewItemColumnsDivider;
import com.talrera.app.service.utility.ProjectUtility;
import com.talrera.app.views.adapter.HomeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseAppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawer;
    private Toolbar toolbar;
    @BindView(R.id.student_nameTV)
    TextView studentNameTV;
    @BindView(R.id.txt_student_name)
    TextView txtHeaderTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layoutHeader)
    RelativeLayout layoutHeader;
    private NavigationView navigationView;
    private HomeAdapter homeAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy; the null checks there cover a destroy
     * that happens before registration.
     */
    private BroadcastReceiver receiverNotification, chatReceiver;
    /**
     * Total shown on the toolbar badge, read from the stored "all_not" counter; a value of zero
     * hides the number.
     */
    private int notificationCount;
    /**
     * Toolbar notification item, null until onCreateOptionsMenu runs, so the receiver and onResume
     * check it before redrawing the icon.
     */
    private MenuItem menuItem;
    private AppCompatActivity mActivity;
    /**
     * Gates the chat receiver's tile update; this class never sets it to false, so every chat
     * broadcast is applied.
     */
    private boolean isClassVisible = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = HomeActivity.this;

        SharedStorage sharedStorage = SharedStorage.getInstance(mActivity);
        // Staff accounts get dark brown system bars. The API check is needed because these window
        // colour setters exist only from Lollipop on.
        if (sharedStorage.getUserType().equals("staff")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.brown_dark_color));
                getWindow().setStatusBarColor(getResources().getColor(R.color.brown_dark_color));
            }
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.str_dashboard));
        // The action bar title is set and then hidden, so the visible heading comes from
        // txtHeaderTitle below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (mSharedPreference.getUserType().equals("staff")) {

            mRecyclerView.setBackgroundColor(Color.parseColor("#66FED966"));
            toolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            setTheme(R.style.AppTheme_Brown);
        }

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(HomeActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // The built-in indicator is switched off and replaced by a custom icon, so the click
        // listener below opens or closes the drawer itself.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setHomeAsUpIndicator(R.drawable.ic_nav_menu);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerVisible(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colours instead of the default tint.
        navigationView.setItemIconTintList(null);
        txtHeaderTitle.setText(getResources().getString(R.string.str_dashboard));

        // Shown as "Name (machine code)", both read from stored preferences.
        studentNameTV.setText(mSharedPreference.getUserName() + " (" + mSharedPreference.getMachineCode() + ")");

        showPermissionDialog();

        // The adapter must exist before the receivers are registered, because both receivers call
        // homeAdapter.setNotificationCount.
        setUpDashboard();
        IntentFilter itfNotification = new IntentFilter("com.rexocampus.ACTION_NOTIFICATION");
        receiverNotification = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // The broadcast's "type" extra picks which tile to refresh from its stored
                // per-type count, while the toolbar badge always uses the separate "all_not"
                // total.
                String type = intent.getStringExtra("type");
                homeAdapter.setNotificationCount(type, mSharedPreference.getNotificationCount(type));
                notificationCount = mSharedPreference.getNotificationCount("all_not");

                if (menuItem != null)
                    menuItem.setIcon(buildCounterDrawable(notificationCount, R.drawable.ic_notification_count));

            }
        };

        registerReceiver(receiverNotification, itfNotification);

        IntentFilter itf = new IntentFilter("com.rexocampus.ACTION_CHAT");
        chatReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String type = intent.getStringExtra("type");
                if (isClassVisible) {
                    // Chat tiles read the dedicated chat counter rather than a per-type
                    // notification count.
                    int count = mSharedPreference.getChatNotificationCount();
                    homeAdapter.setNotificationCount(type, count);
                }
            }
        };

        registerReceiver(chatReceiver, itf);

        // Opened from a notification: go straight to the notification list
        if (mSharedPreference.getClickOnNotification().equals("YES")) {
            Intent mIntent = new Intent(HomeActivity.this, NotificationActivity.class);
            startActivity(mIntent);
        }
    }

    /**
     * Posts a check_login_status request carrying the login id, device id, push token and
     * "Android", without a progress dialog. Only a reply whose status is "false" and message is
     * "Not Match" has an effect: it shows a toast, clears the login flag and user data, opens
     * SplashActivity and finishes this screen. Any other reply, unparsable JSON, or an exception
     * while building the request leaves the screen as it is.
     */
    void callCheckLoginStatus() {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "check_login_status");
            if (mSharedPreference.getUserType().equalsIgnoreCase("student")) {
                jsonObject.put("emp_code", mSharedPreference.getAppLoginId());
            } else {
                jsonObject.put("emp_code", mSharedPreference.getAppLoginId());
            }
            jsonObject.put("device_id", configData.getDeviceId(HomeActivity.this));
            jsonObject.put("device_token", mSharedPreference.getPushRegistrationID());
            jsonObject.put("device_type", "Android");

            NetworkApi networkManager = new NetworkApi(HomeActivity.this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {

                    try {

                        JSONObject jsonResponse = new JSONObject(result);

                        final String status = jsonResponse.getString("status");
                        final String message = jsonResponse.getString("message");

                        if (status.equals("false") && message.equals("Not Match")) {
                            logConfig.printToast(mActivity, getResources().getString(R.string.str_login_another_person));

                            mSharedPreference.setLoginStatus(false);
                            mSharedPreference.clearUserData();

                            Intent mIntent = new Intent(HomeActivity.this, SplashActivity.class);
                            startActivity(mIntent);
                            finish();
                        }
                    } catch (JSONException e) {
                    }
                }
            });

            networkManager.callPostWithoutProgress();

        } catch (Exception e) {
        }

    }

    /**
     * Requests storage and camera access together under request code 111 whenever checkPermissions
     * returns false; the system reports the outcome to onRequestPermissionsResult.
     */
    void showPermissionDialog() {

        if (!checkPermissions(HomeActivity.this)) {
            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 111);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 111:
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0]; // PERMISSION_GRANTED == 0
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every return to the dashboard. It re-checks the first drawer item and redraws the
     * toolbar badge from storage, so counts cleared on other screens appear here. It then repeats
     * the login-status check.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (navigationView != null && navigationView.getMenu() != null)
            navigationView.getMenu().getItem(0).setChecked(true);

        notificationCount = mSharedPreference.getNotificationCount("all_not");
        if (menuItem != null)
            menuItem.setIcon(buildCounterDrawable(notificationCount, R.drawable.ic_notification_count));


        callCheckLoginStatus();
    }

    /**
     * Each drawer item starts its own screen. After the switch the drawer is closed and true is
     * returned, so the item is treated as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.nav_gallery:
                Intent mGalleryIntent = new Intent(HomeActivity.this, GalleryActivity.class);
                startActivity(mGalleryIntent);
                break;
            case R.id.nav_resources:

                // Opening chat first zeroes the stored chat count and broadcasts ACTION_CHAT with
                // type "chat", so the chat receiver redraws that tile using the count, which is
                // now zero.
                mSharedPreference.setChatNotificationCount(0);
                Intent inAction = new Intent("com.rexocampus.ACTION_CHAT");
                inAction.putExtra("type", "chat");
                mActivity.sendBroadcast(inAction);

                Intent mResourcesIntent = new Intent(HomeActivity.this, ChatUsersActivity.class);
                startActivity(mResourcesIntent);
                break;
            case R.id.nav_calendar:
                Intent mCalendarIntent = new Intent(HomeActivity.this, CalendarActivity.class);
                startActivity(mCalendarIntent);
                break;
            case R.id.nav_notification:
                Intent mNotificationIntent = new Intent(HomeActivity.this, NotificationActivity.class);
                startActivity(mNotificationIntent);
                break;
            case R.id.nav_account_settings:
                Intent mAccountSettingsIntent = new Intent(HomeActivity.this, SettingsActivity.class);
                startActivity(mAccountSettingsIntent);
                break;
            case R.id.nav_contact_us:
                Intent mAboutUsIntent = new Intent(HomeActivity.this, AboutUsActivity.class);
                mAboutUsIntent.putExtra("Title", getResources().getString(R.string.str_contact_us));
                mAboutUsIntent.putExtra("Link", "http://school.example/contact-us/");
                startActivity(mAboutUsIntent);
                break;
            // Logout waits for confirmation. The positive button clears the login flag and user
            // data, then restarts at SplashActivity and finishes this screen. The negative button
            // only dismisses the dialog.
            case R.id.nav_logout:

                DialogBox.showAlertDialog(HomeActivity.this, getResources().getString(R.string.str_logout), getResources().getString(R.string.str_logout_sms), false,
                        getResources().getString(R.string.str_confirm), getResources().getString(R.string.str_cancel), new DialogBox.DialogCallBackAlert() {
                            @Override
                            public void dialogCallBackPositive(DialogInterface dialog) {

                                mSharedPreference.setLoginStatus(false);
                                mSharedPreference.clearUserData();

                                Intent mIntent = new Intent(HomeActivity.this, SplashActivity.class);
                                startActivity(mIntent);
                                finish();
                            }

                            @Override
                            public void dialogCallBackNegative(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Lays out three columns with 5 dp dividers, then seeds each tile's badge from storage. The
     * chat tile uses the chat counter; the other tiles use per-type counts whose keys match the
     * keys passed to the adapter.
     */
    private void setUpDashboard() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HomeActivity.this, 3);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridViewItemColumnsDivider(ProjectUtility.dpToPx(5, HomeActivity.this), 3));
        homeAdapter = new HomeAdapter(HomeActivity.this);
        mRecyclerView.setAdapter(homeAdapter);

        int chat = mSharedPreference.getChatNotificationCount();
        int news = mSharedPreference.getNotificationCount("news");
        int gallery = mSharedPreference.getNotificationCount("gallery");

        int principal = mSharedPreference.getNotificationCount("principal_message");
        int achievement = mSharedPreference.getNotificationCount("achievement");
        int announcement = mSharedPreference.getNotificationCount("announcement");
        int staff_leave = mSharedPreference.getNotificationCount("staff_rq_leave");
        int library = mSharedPreference.getNotificationCount("library");

        homeAdapter.setNotificationCount("chat", chat);
        homeAdapter.setNotificationCount("news", news);
        homeAdapter.setNotificationCount("gallery", gallery);

        homeAdapter.setNotificationCount("principal_message", principal);
        homeAdapter.setNotificationCount("achievement", achievement);
        homeAdapter.setNotificationCount("announcement", announcement);
        homeAdapter.setNotificationCount("staff_rq_leave", staff_leave);
        homeAdapter.setNotificationCount("library", library);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);

        // The item is kept so later count changes can redraw its icon. Its first icon uses
        // whatever notificationCount holds when the menu is built.
        menuItem = menu.findItem(R.id.action_settings);
        menuItem.setIcon(buildCounterDrawable(notificationCount, R.drawable.ic_notification_count));

        return true;
    }

    // Renders the badge layout off-screen into a bitmap used as the menu icon
    private Drawable buildCounterDrawable(int count, int backgroundImageId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.test_menu_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.text_count);

        ImageView mImageView = (ImageView) view.findViewById(R.id.notification_button);
        mImageView.setImageResource(backgroundImageId);

        // A count of zero hides the number view, leaving only the background image. For example, 3
        // is shown as the text "3".
        if (count == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText("" + count);
        }

        // UNSPECIFIED specs let the detached view take its natural size. layout must run before
        // the drawing cache has anything to capture.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The bitmap is created from the cache before the cache is switched off again.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Tapping the toolbar icon zeroes the local badge, stores zero under "other", redraws the
        // icon and opens NotificationActivity.
        if (id == R.id.action_settings) {
            notificationCount = 0;
            mSharedPreference.setNotificationCount("other", notificationCount);
            menuItem.setIcon(buildCounterDrawable(notificationCount, R.drawable.ic_notification_count));
            Intent mIntent = new Intent(HomeActivity.this, NotificationActivity.class);
            startActivity(mIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes an open drawer first, and only leaves the screen when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (receiverNotification != null)
            unregisterReceiver(receiverNotification);

        if (chatReceiver != null)
            unregisterReceiver(chatReceiver);
    }

    /**
     * Each social icon opens its page with ACTION_VIEW in whichever app handles the link; the
     * Instagram address comes from WebUrls.
     */
    @OnClick({R.id.twitterIV, R.id.facebookIV, R.id.instagramIV})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.twitterIV:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://twitter.com/examplecompany"));
                startActivity(intent);
                break;
            case R.id.facebookIV:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.facebook.com/examplecompany/"));
                startActivity(intent);
                break;
            case R.id.instagramIV:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(WebUrls.INSTAGRAM_URL));
                startActivity(intent);
                break;
        }
    }
}
