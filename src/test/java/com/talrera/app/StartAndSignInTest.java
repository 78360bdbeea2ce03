/*
 * Drives the app's entry screens end to end under Robolectric, using the inherited helpers for
 * starting activities, signing in, reading stored session values and the test server's data. Each
 * test either checks the intent an activity queued, by popping it from the shadow activity, or
 * checks the session values the screen saved. The main looper is advanced by hand whenever the
 * code under test posts delayed work. The helpers at the bottom (tile, layout, snackbar) are
 * static so that other test classes can reuse them on their own lists and screens.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talrera.app.service.config.WebUrls;
import com.talrera.app.views.activity.AboutUsActivity;
import com.talrera.app.views.activity.CalendarActivity;
import com.talrera.app.views.activity.ChatUsersActivity;
import com.talrera.app.views.activity.GalleryActivity;
import com.talrera.app.views.activity.HomeActivity;
import com.talrera.app.views.activity.LoginActivity;
import com.talrera.app.views.activity.NotificationActivity;
import com.talrera.app.views.activity.SettingsActivity;
import com.talrera.app.views.activity.SplashActivity;
import com.talrera.app.views.student.StudentSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start, sign-in, child selection, the home screen, logout and the session check. */
public class StartAndSignInTest extends AppTest {

    @Test
    public void splashShowsVersionThenOpensLoginOrHome() {
        // With no stored login, the splash screen must wait before moving on, so nothing is queued
        // right after start.
        SplashActivity splash = start(SplashActivity.class);
        assertEquals("Copyright \u00a9 2019 SchoolPortal V1.2.7", text(splash.getWindow().getDecorView(), R.id.txtAppVersion));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the looper 2000 ms lets the splash screen's delayed navigation run; with no
        // login it goes to the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A stored login status together with a user type is enough to send a fresh splash screen
        // straight to the home screen.
        storage().setLoginStatus(true);
        storage().setUserType("student");
        SplashActivity again = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void staffStudentAndParentSignIn() {
        // The three sign-ins run back to back against the same storage, so each set of assertions
        // reads values the latest sign-in overwrote.
        assertEquals(HomeActivity.class.getName(), signIn("anita", "staff123").getComponent().getClassName());
        assertEquals("staff", storage().getUserType());
        assertEquals("21", storage().getUserId());
        assertEquals("anita@school.example", storage().getEmail());

        assertEquals(HomeActivity.class.getName(), signIn("kabir", "pass3").getComponent().getClassName());
        assertEquals("student", storage().getUserType());
        assertEquals("3", storage().getUserId());
        assertEquals("2", storage().getStudentSectionId());
        assertEquals("Kabir Singh", storage().getUserName());

        // A parent does not land on the home screen: it first has to choose a child, and only the
        // parent id is stored at this point.
        assertEquals(StudentSelectionActivity.class.getName(), signIn("patel", "parent123").getComponent().getClassName());
        assertEquals("PAR001", storage().getParentId());
        assertTrue(storage().getLoginStatus());
    }

    @Test
    public void signInRefusesEmptyFieldsAndWrongPassword() {
        LoginActivity login = start(LoginActivity.class);
        EditText user = login.findViewById(R.id.et_user_name);
        EditText password = login.findViewById(R.id.et_password);
        // Clicking with both fields empty fails on the user name first, so the password message
        // only appears once a name is filled in.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter user name.", snackbar(login));

        user.setText("aarav");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter password.", snackbar(login));

        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong password has to go to the server first, so the snackbar is polled for instead
        // of read at once.
        waitUntil(() -> "Invalid user name or password.".equals(snackbar(login)));
        // A null here means the failed sign-in queued no navigation at all.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(storage().getLoginStatus());
    }

    @Test
    public void parentPicksChildAndLandsHomeAsThatStudent() {
        Intent next = signIn("patel", "parent123");
        StudentSelectionActivity selection = start(StudentSelectionActivity.class, next);
        RecyclerView list = selection.findViewById(R.id.recycler_view);
        // The list fills asynchronously; waiting for exactly two rows keeps the child count for
        // this parent as part of the check.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("Diya Patel", text(list.getChildAt(1), R.id.childNameTV));
        assertEquals("Class 2 - A", text(list.getChildAt(1), R.id.childClassTV));
        // Tapping the second child makes the session take over that student's id, class and name,
        // with the user type switched to student.
        list.getChildAt(1).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(selection).getNextStartedActivity().getComponent().getClassName());
        assertEquals("student", storage().getUserType());
        assertEquals("2", storage().getUserId());
        assertEquals("Class 2", storage().getStudentClass());
        assertEquals("Diya Patel", storage().getUserName());
    }

    @Test
    public void homeShowsUserTilesAndOpensDrawerBellAndSocialLinks() {
        Intent next = signIn("aarav", "pass1");
        // The chat count is stored before the home screen starts, so the Chat tile's badge reads 3
        // on its first bind.
        storage().setChatNotificationCount(3);
        HomeActivity home = start(HomeActivity.class, next);
        assertEquals("Aarav Patel (STU001)", text(home.getWindow().getDecorView(), R.id.student_nameTV));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        layout(grid);
        assertEquals(19, grid.getAdapter().getItemCount());
        assertEquals("Attendance", text(grid.getChildAt(0), R.id.menuTV));
        assertEquals("3", text(tile(grid, "Chat"), R.id.countTV));
        tile(grid, "Chat").performClick();
        assertStarted(home, ChatUsersActivity.class);
        // Idling lets the Chat tile rebind after the click, and the rebind hides its badge.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tile(grid, "Chat").findViewById(R.id.countTV).getVisibility());
        tile(grid, home.getString(R.string.str_gallery)).performClick();
        assertStarted(home, GalleryActivity.class);

        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The menu items and the expected screens are paired by index, so the two arrays must stay
        // the same length and order.
        int[] items = {R.id.nav_gallery, R.id.nav_resources, R.id.nav_calendar, R.id.nav_notification,
                R.id.nav_account_settings, R.id.nav_contact_us};
        Class<?>[] screens = {GalleryActivity.class, ChatUsersActivity.class, CalendarActivity.class,
                NotificationActivity.class, SettingsActivity.class, AboutUsActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each performIdentifierAction queues one intent and assertStarted pops it, so every
            // item is checked against its own launch and never an earlier one.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            Intent started = assertStarted(home, screens[i]);
            if (screens[i] == AboutUsActivity.class) assertEquals("Contact us", started.getStringExtra("Title"));
        }

        // The toolbar's settings action opens notifications, the same screen the bell leads to.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertStarted(home, NotificationActivity.class);

        home.findViewById(R.id.instagramIV).performClick();
        assertEquals(WebUrls.INSTAGRAM_URL, shadowOf(home).getNextStartedActivity().getDataString());
        // The looper is idled between the two social taps so the second launch is queued on its
        // own.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.twitterIV).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void logoutAfterConfirmationClearsSession() {
        // A staff sign-in gives the same 19 tiles, but a different first tile than a student sees.
        HomeActivity home = start(HomeActivity.class, signIn("anita", "staff123"));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        layout(grid);
        assertEquals(19, grid.getAdapter().getItemCount());
        assertEquals("Take Attendance", text(grid.getChildAt(0), R.id.menuTV));
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog, so the session must survive it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(storage().getLoginStatus());

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Concatenating the three values checks them all at once: an empty result means each is an
        // empty string, and a null among them would show up as the text null.
        assertFalse(storage().getLoginStatus());
        // The staff member's contact details and picture go with the session.
        assertEquals("", storage().getEmail() + storage().getStudentImage() + storage().getSessionId());
        assertStarted(home, SplashActivity.class);
        // Logout also finishes the home screen, so Back cannot return to it.
        assertTrue(home.isFinishing());
    }

    @Test
    public void sessionCheckLogsOutAccountUsedOnAnotherDevice() {
        Intent next = signIn("aarav", "pass1");
        // A controller is built here instead of using start so the test can pause and resume the
        // same instance later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        settle();
        assertTrue(storage().getLoginStatus());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Changing the stored device id for this user is what makes the session look as if it
        // belongs to another phone.
        server.db().first("users", "user_name", "aarav").addProperty("device_id", "another-phone");
        // Pausing and resuming runs the resume path again, and the session check is seen there: it
        // sends the user to the splash screen with a toast.
        controller.pause().resume();
        Intent splash = nextStarted(controller.get());
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(controller.get().getString(R.string.str_login_another_person), ShadowToast.getTextOfLatestToast());
        assertFalse(storage().getLoginStatus());
    }

    /**
     * Pops the next started intent, fails unless it targets the given screen, and hands it back so
     * the caller can read its extras.
     */
    private static Intent assertStarted(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The dashboard tile with that title (fails when there is none). */
    static View tile(RecyclerView grid, String title) {
        // Only children that layout has bound can be matched, so the grid is laid out before the
        // search starts.
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), R.id.menuTV).equals(title)) return grid.getChildAt(i);
        }
        throw new AssertionError("no tile " + title);
    }

    static void layout(RecyclerView list) {
        // Measuring with zero specs and then laying out at 1080 by 1920 gives the RecyclerView a
        // real size, and without that it binds no children and getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    /** The text of the snackbar on screen, once a replaced one has animated away. */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        android.view.View view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // A null means no snackbar is on screen once the 500 ms have passed.
        return view == null ? null : ((android.widget.TextView) view).getText().toString();
    }
}
