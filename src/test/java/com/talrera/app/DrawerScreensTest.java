/*
 * Drives the screens reached from the home drawer under Robolectric against the test server's
 * seeded data. Each test signs in with a seeded account, starts a screen and polls with waitUntil,
 * because screens fill their views after their requests return. Tapping a view records the next
 * activity, which the test then starts itself with the captured intent. Some tests sign in as a
 * second account partway through to show the same screen rendering differently for a student and
 * for staff.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.talrera.app.views.activity.AboutUsActivity;
import com.talrera.app.views.activity.ActivitiesActivity;
import com.talrera.app.views.activity.CalendarActivity;
import com.talrera.app.views.activity.ChangePasswordActivity;
import com.talrera.app.views.activity.ChatUsersActivity;
import com.talrera.app.views.activity.GalleryActivity;
import com.talrera.app.views.activity.HomeActivity;
import com.talrera.app.views.activity.LoginActivity;
import com.talrera.app.views.activity.NotificationActivity;
import com.talrera.app.views.activity.SettingsActivity;
import com.talrera.app.views.adapter.CalendarAdapter;
import com.talrera.app.views.adapter.GalleryAdapter;
import com.talrera.app.views.student.StudentProfileActivity;
import com.talrera.app.viewsmodel.ChatUserModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The home drawer's screens: gallery, calendar, notifications, profile, password, contact page. */
public class DrawerScreensTest extends AppTest {

    /**
     * Forces an exact 1080 by 1920 measure and layout; without it, adapter views under Robolectric
     * have no size and create no child rows for getChildAt to read.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void galleryShowsPicturesAndFullView() {
        signIn("aarav", "pass1");
        GalleryActivity gallery = start(GalleryActivity.class);
        RecyclerView grid = gallery.findViewById(R.id.recyclerView_list);
        // The adapter fills from a request, so this polls until all three seeded pictures have
        // arrived.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        GalleryAdapter adapter = (GalleryAdapter) grid.getAdapter();
        assertEquals("gallery_2.png", adapter.mList.get(1).getGalleryImageName());
        // Layout must run before counting children, since rows exist only after layout.
        layout(grid);
        assertEquals(3, grid.getChildCount());

        // Tapping the second row opens the full view as a DialogFragment tagged "Full_Views";
        // settle lets the fragment transaction commit before the lookup by tag.
        grid.getChildAt(1).performClick();
        settle();
        DialogFragment full = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("Full_Views");
        assertTrue(full.getDialog().isShowing());
        ImageView picture = full.getDialog().findViewById(R.id.fullImg);
        // The picture loads after the dialog shows, so this waits for a drawable before checking
        // it is visible with a nonzero size.
        waitUntil(() -> picture.getDrawable() != null);
        assertTrue(picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
    }

    /** Taps the day of the shown month until its activity title shows (the month loads first). */
    private static void tapDay(CalendarActivity calendar, LocalDate day, String title) {
        // The click is repeated on every poll because a tap made before the month's activities
        // arrive does not show the title. The cell index is where the day's yyyy-MM-dd text from
        // LocalDate.toString sits in the adapter's static day_string list.
        GridView grid = calendar.findViewById(R.id.gv_calendar);
        waitUntil(() -> {
            int position = CalendarAdapter.day_string.indexOf(day.toString());
            grid.performItemClick(null, position, position);
            return text(calendar.getWindow().getDecorView(), R.id.txt_act_title).equals(title);
        });
    }

    @Test
    public void calendarShowsMonthsAndActivities() {
        signIn("aarav", "pass1");
        // The month under test is the first of the current month, so the expected labels follow
        // the clock; Locale.US with "MMMM yyyy" matches the header's format.
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        DateTimeFormatter label = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US);
        CalendarActivity calendar = start(CalendarActivity.class);
        View root = calendar.getWindow().getDecorView();
        assertEquals(month.format(label), text(root, R.id.tv_month));
        tapDay(calendar, month.withDayOfMonth(10), "Science Fair");
        assertEquals("Projects by classes 1 to 5 in the main hall.", text(root, R.id.txt_act_desc));
        GridView grid = calendar.findViewById(R.id.gv_calendar);
        layout(grid);
        // A day with an activity gets a ColorDrawable background in act_color_1; its cell is found
        // through day_string, the same way tapDay finds it.
        View marked = grid.getChildAt(CalendarAdapter.day_string.indexOf(month.withDayOfMonth(10).toString()));
        assertEquals(calendar.getColor(R.color.act_color_1), ((ColorDrawable) marked.getBackground()).getColor());

        // The right arrow moves the header forward one month and the left arrow back, each checked
        // by the label; settle after each tapDay lets pending work finish before the next arrow
        // tap.
        calendar.findViewById(R.id.right_arrow).performClick();
        assertEquals(month.plusMonths(1).format(label), text(root, R.id.tv_month));
        tapDay(calendar, month.plusMonths(1).withDayOfMonth(5), "Annual Day");
        settle();
        calendar.findViewById(R.id.left_arrow).performClick();
        assertEquals(month.format(label), text(root, R.id.tv_month));
        tapDay(calendar, month.withDayOfMonth(22), "Sports Day");
        settle();

        // The activities link opens ActivitiesActivity, which lists activities grouped by month.
        calendar.findViewById(R.id.txt_activities).performClick();
        Intent next = nextStarted(calendar);
        assertEquals(ActivitiesActivity.class.getName(), next.getComponent().getClassName());
        ActivitiesActivity activities = start(ActivitiesActivity.class, next);
        ExpandableListView list = activities.findViewById(R.id.expandable_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // There are two groups, this month with two activities and next month with Annual Day;
        // getGroupView and getChildView with a null convertView inflate fresh rows that can be
        // read directly.
        waitUntil(() -> adapter.getGroupCount() == 2);
        assertEquals(month.format(label), text(adapter.getGroupView(0, true, null, list), R.id.txt_month));
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(month.plusMonths(1).format(label), text(adapter.getGroupView(1, true, null, list), R.id.txt_month));
        View child = adapter.getChildView(1, 0, true, null, list);
        assertEquals("Annual Day", text(child, R.id.txt_act_name));
        assertEquals("Cultural programme for parents.", text(child, R.id.txt_act_desc));
    }

    @Test
    public void notificationsListAndOpenChat() {
        signIn("aarav", "pass1");
        // The stored unread count is set to 4 so the test can show that opening the screen resets
        // it to 0.
        storage().setNotificationCount("all_not", 4);
        NotificationActivity screen = start(NotificationActivity.class);
        assertEquals(0, storage().getNotificationCount("all_not"));
        RecyclerView list = screen.findViewById(R.id.recyViewNotification);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("Anita Sharma", text(row, R.id.nameTV));
        assertEquals("Please bring your notebook tomorrow.", text(row, R.id.messageTV));
        assertEquals("Type: Chat", text(row, R.id.msgTypeTV));
        // The row's time is shown as day-month-year with a 12-hour clock and AM/PM.
        assertEquals("10-12-2026 12:30 PM", text(row, R.id.timeTV));
        assertEquals("Type: News", text(list.getChildAt(1), R.id.msgTypeTV));

        // Tapping a chat notification opens ChatUsersActivity and passes the sender as a
        // parcelable ChatUserModel.
        row.performClick();
        Intent chat = nextStarted(screen);
        assertEquals(ChatUsersActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Anita Sharma", ((ChatUserModel) chat.getParcelableExtra("ChatUserModel")).getFull_Name());

        // Staff see two rows, and each sender's name carries the class and section in brackets.
        signIn("anita", "staff123");
        NotificationActivity staff = start(NotificationActivity.class);
        RecyclerView staffList = staff.findViewById(R.id.recyViewNotification);
        waitUntil(() -> staffList.getAdapter().getItemCount() == 2);
        layout(staffList);
        assertEquals("Kabir Singh (Class: Class 1 - B)", text(staffList.getChildAt(0), R.id.nameTV));
    }

    @Test
    public void profileShowsStoredAccount() {
        signIn("aarav", "pass1");
        SettingsActivity settings = start(SettingsActivity.class);
        // The profile entry in settings launches StudentProfileActivity, which is started with the
        // captured intent.
        settings.findViewById(R.id.profileTV).performClick();
        View student = start(StudentProfileActivity.class, nextStarted(settings)).getWindow().getDecorView();
        assertEquals("Aarav Patel", text(student, R.id.txt_name));
        assertEquals("Class 1", text(student, R.id.txt_class));
        assertEquals("aarav@school.example", text(student, R.id.txt_email));
        assertEquals("Mother of Aarav Patel", text(student, R.id.txt_mother_name));
        assertEquals(View.VISIBLE, student.findViewById(R.id.layoutClass).getVisibility());

        signIn("kabir", "pass3");
        StudentProfileActivity kabir = start(StudentProfileActivity.class);
        assertEquals("B", text(kabir.getWindow().getDecorView(), R.id.txt_section));
        // His seeded picture loads (the profile has no default picture).
        waitUntil(() -> ((ImageView) kabir.findViewById(R.id.profileImg)).getDrawable() != null);

        // For staff the same screen shows the registration number and hides the class and mother's
        // name rows.
        signIn("anita", "staff123");
        View staff = start(StudentProfileActivity.class).getWindow().getDecorView();
        assertEquals("Anita Sharma", text(staff, R.id.txt_name));
        assertEquals("anita@school.example", text(staff, R.id.txt_email));
        assertEquals("ST-1", text(staff, R.id.txt_Regno));
        assertEquals(View.GONE, staff.findViewById(R.id.layoutClass).getVisibility());
        assertEquals(View.GONE, staff.findViewById(R.id.layoutMotherName).getVisibility());
    }

    /**
     * Fills all three password fields, taps submit, and settles so local validation or the request
     * that follows has run before the caller asserts.
     */
    private static void fill(ChangePasswordActivity screen, String current, String next, String confirm) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(current);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(next);
        ((EditText) screen.findViewById(R.id.et_confirm_password)).setText(confirm);
        screen.findViewById(R.id.btn_submit).performClick();
        settle();
    }

    /**
     * Returns the field's error text, or null when the field shows no error.
     */
    private static String error(ChangePasswordActivity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void changePassword() {
        signIn("aarav", "pass1");
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.changePasswordTV).performClick();
        ChangePasswordActivity screen = start(ChangePasswordActivity.class, nextStarted(settings));

        // Checks run in order: an empty current password is flagged on its own field, and then a
        // new and confirm mismatch is flagged on the confirm field.
        fill(screen, "", "new1", "new1");
        assertEquals(screen.getString(R.string.str_enter_current_password), error(screen, R.id.et_old_password));
        fill(screen, "pass1", "new1", "new2");
        assertEquals(screen.getString(R.string.str_password_mismatch), error(screen, R.id.et_confirm_password));
        // A wrong current password passes local checks and is refused by the server, which leaves
        // the stored password unchanged.
        fill(screen, "wrong", "new1", "new1");
        waitUntil(() -> "Current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pass1", server.db().first("users", "user_name", "aarav").get("password").getAsString());

        // On success the screen finishes and the server row holds the new password.
        fill(screen, "pass1", "new1", "new1");
        waitUntil(() -> "Password changed successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertEquals("new1", server.db().first("users", "user_name", "aarav").get("password").getAsString());

        // A fresh login with the old password is refused with a snackbar. The snackbar's text view
        // only exists once it shows, so the poll waits on its presence.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("aarav");
        ((EditText) login.findViewById(R.id.et_password)).setText("pass1");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Invalid user name or password.", text(login.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        // The new password signs in and leads to HomeActivity.
        assertEquals(HomeActivity.class.getName(), signIn("aarav", "new1").getComponent().getClassName());
    }

    @Test
    public void contactPageLoadsItsLink() {
        // The page takes its action bar title from the "Title" extra and its address from "Link".
        // The WebView shadow records the last loaded URL without a network fetch.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class);
        intent.putExtra("Title", "Contact us");
        intent.putExtra("Link", "http://school.example/contact-us/");
        AboutUsActivity page = start(AboutUsActivity.class, intent);
        assertEquals("Contact us", page.getSupportActionBar().getTitle().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://school.example/contact-us/", shadowOf(web).getLastLoadedUrl());
    }
}
