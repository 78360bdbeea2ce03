/*
 * Covers the ways out of MainActivity: the campus tile through the login-type choice, the guest
 * tile through guest login to its dashboard, and the forgot-password screen. Choosing a login type
 * stores the user type. With a stored session, the same tap skips LoginActivity for the home or
 * student-selection screen, until the server reports the account used on another device. The guest
 * test walks the form's validation one field at a time, then checks the stored guest record and
 * the school page a dashboard tile opens.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.app.service.config.WebUrls;
import com.talrera.app.views.activity.AboutUsActivity;
import com.talrera.app.views.activity.ForgotPasswordActivity;
import com.talrera.app.views.activity.GuestDashboardActivity;
import com.talrera.app.views.activity.GuestLoginActivity;
import com.talrera.app.views.activity.HomeActivity;
import com.talrera.app.views.activity.LoginActivity;
import com.talrera.app.views.activity.LoginTypeActivity;
import com.talrera.app.views.activity.MainActivity;
import com.talrera.app.views.student.StudentSelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** MainActivity's two ways in: the campus login-type choice and the guest, and forgot password. */
public class GuestEntryTest extends AppTest {

    /**
     * Taps the view and takes the next started intent before idling the looper, so the intent from
     * this tap is the one returned.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void campusLoginTypeOpensLoginOrStoredSession() {
        MainActivity main = start(MainActivity.class);
        assertEquals(LoginTypeActivity.class.getName(), screen(click(main, R.id.layout_ama_user)));

        LoginTypeActivity type = start(LoginTypeActivity.class);
        // Each choice opens LoginActivity and stores its own user type, paired by index with
        // types.
        int[] choices = {R.id.layout_staff, R.id.layout_parent, R.id.layout_student};
        String[] types = {"staff", "parent", "student"};
        for (int i = 0; i < choices.length; i++) {
            assertEquals(LoginActivity.class.getName(), screen(click(type, choices[i])));
            assertEquals(types[i], storage().getUserType());
        }

        // With a stored staff session, the staff choice goes straight to HomeActivity.
        signIn("anita", "staff123");
        LoginTypeActivity staff = start(LoginTypeActivity.class);
        settle();
        assertTrue(storage().getLoginStatus());
        assertEquals(HomeActivity.class.getName(), screen(click(staff, R.id.layout_staff)));

        signIn("aarav", "pass1");
        assertEquals(HomeActivity.class.getName(), screen(click(start(LoginTypeActivity.class), R.id.layout_student)));

        // A stored parent session leads to StudentSelectionActivity, where the parent picks a
        // child.
        signIn("patel", "parent123");
        assertEquals(StudentSelectionActivity.class.getName(), screen(click(start(LoginTypeActivity.class), R.id.layout_parent)));

        // The stored session was used on another device since: the check drops it.
        server.db().first("users", "user_name", "patel").addProperty("device_id", "another-phone");
        LoginTypeActivity dropped = start(LoginTypeActivity.class);
        waitUntil(() -> !storage().getLoginStatus());
        assertEquals("Another person has logged in with your ID and password.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), screen(click(dropped, R.id.layout_parent)));
    }

    @Test
    public void guestSignsInAndOpensSchoolPages() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertEquals(GuestLoginActivity.class.getName(), screen(click(main, R.id.layout_guest_user)));
        assertEquals("guest", storage().getUserType());

        GuestLoginActivity login = start(GuestLoginActivity.class);
        // The email field appears twice so the loop can try an invalid email before a valid one.
        // Each pass taps login, expects messages[i], then fills fields[i]: empty name, then empty
        // email, then "ravi@" gives "Enter valid email.", then the missing number.
        EditText[] fields = {login.findViewById(R.id.et_user_name), login.findViewById(R.id.et_email),
                login.findViewById(R.id.et_email), login.findViewById(R.id.et_contact_number)};
        String[] values = {"Ravi Kumar", "ravi@", "ravi@visitor.example", "9833300002"};
        String[] messages = {"Enter user name.", "Enter email.", "Enter valid email.", "Enter contact number."};
        for (int i = 0; i < messages.length; i++) {
            click(login, R.id.btn_login);
            assertEquals(messages[i], StartAndSignInTest.snackbar(login));
            fields[i].setText(values[i]);
        }
        login.findViewById(R.id.btn_login).performClick();
        Intent dashboard = nextStarted(login);
        assertEquals(GuestDashboardActivity.class.getName(), screen(dashboard));
        assertEquals("guest", dashboard.getStringExtra("Type"));
        assertTrue(storage().getLoginStatus());
        // The server stores the guest with the contact number, and the id kept on the device
        // matches that record's id.
        assertEquals("9833300002", server.db().first("guests", "email", "ravi@visitor.example").get("contact_number").getAsString());
        assertEquals(storage().getUserId(), server.db().first("guests", "email", "ravi@visitor.example").get("id").getAsString());

        // With a guest session stored, the guest tile goes straight to the dashboard.
        assertEquals(GuestDashboardActivity.class.getName(), screen(click(start(MainActivity.class), R.id.layout_guest_user)));

        GuestDashboardActivity home = start(GuestDashboardActivity.class, dashboard);
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // The dashboard has 14 tiles, and the second opens AboutUsActivity with that tile's title
        // and link.
        assertEquals(14, grid.getAdapter().getItemCount());
        StartAndSignInTest.layout(grid);
        View tile = grid.getChildAt(1);
        assertEquals("Mission and Vision", text(tile, R.id.menuTV));
        tile.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), screen(page));
        assertEquals("Mission and Vision", page.getStringExtra("Title"));
        assertEquals(WebUrls.MISSION_VISION_LINK, page.getStringExtra("Link"));

        AboutUsActivity about = start(AboutUsActivity.class, page);
        WebView webView = about.findViewById(R.id.webView);
        assertEquals(WebUrls.MISSION_VISION_LINK, shadowOf(webView).getLastLoadedUrl());
        // Reads the whole page as one token, since "\\A" only matches at the start of input, and
        // checks its content.
        try (InputStream in = new URL(WebUrls.MISSION_VISION_LINK).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("Our mission"));
        }
    }

    @Test
    public void forgotPasswordByEmailAndByMobile() {
        assertEquals(ForgotPasswordActivity.class.getName(), screen(click(start(LoginActivity.class), R.id.tv_forgot_password)));

        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class);
        EditText mail = forgot.findViewById(R.id.et_recovery);
        EditText mobile = forgot.findViewById(R.id.et_recovery_message);
        // Email recovery is shown first, and the mobile field stays hidden until the message
        // option is chosen.
        assertFalse(mobile.isShown());
        mail.setText("anita@school");
        click(forgot, R.id.btn_submit);
        assertEquals("Please enter valid mail!", mail.getError().toString());

        // A registered address gets a confirmation toast naming it, and an unknown one gets a
        // not-registered toast.
        mail.setText("anita@school.example");
        click(forgot, R.id.btn_submit);
        waitUntil(() -> "Your password reset link has been sent to anita@school.example.".equals(ShadowToast.getTextOfLatestToast()));
        mail.setText("nobody@school.example");
        click(forgot, R.id.btn_submit);
        waitUntil(() -> "No account is registered with this email.".equals(ShadowToast.getTextOfLatestToast()));

        click(forgot, R.id.radio_message);
        assertTrue(mobile.isShown());
        assertFalse(mail.isShown());
        // A five-digit number fails the mobile check before any request is sent.
        mobile.setText("98765");
        click(forgot, R.id.btn_submit);
        assertEquals("Please enter valid number!", mobile.getError().toString());

        mobile.setText("9876543201");
        click(forgot, R.id.btn_submit);
        waitUntil(() -> "Your password reset code has been sent to 9876543201.".equals(ShadowToast.getTextOfLatestToast()));
        mobile.setText("9000000000");
        click(forgot, R.id.btn_submit);
        waitUntil(() -> "No account is registered with this mobile number.".equals(ShadowToast.getTextOfLatestToast()));

        // Only the two requests that matched an account, one by email and one by mobile, are
        // stored as resets, and the second belongs to aarav.
        assertEquals(2, server.db().table("password_resets").size());
        assertEquals("aarav", server.db().table("password_resets").get(1).getAsJsonObject().get("user_name").getAsString());
    }
}
