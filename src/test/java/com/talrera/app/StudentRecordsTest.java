/*
 * Opens each student-record screen the way a user does, by signing in and tapping its home-screen
 * tile, then checks the rows and figures it shows from the test server's data. Shared helpers
 * cover reaching a screen from its tile, reading one timetable period as four strings, and waiting
 * for a list to reach a given row count before laying it out. Some tests edit the server's tables
 * before the screen loads in order to reach edge cases: shorter days, a single break, and a bus
 * position with no coordinates. Bus tracking also drives a location service by hand and reads the
 * markers back from the map.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.talrera.app.service.config.GetLocationService;
import com.talrera.app.views.activity.BusTrackingActivity;
import com.talrera.app.views.activity.FeeStatusActivity;
import com.talrera.app.views.activity.HomeActivity;
import com.talrera.app.views.activity.LibraryActivity;
import com.talrera.app.views.student.GrievanceActivity;
import com.talrera.app.views.student.HolidaysListActivity;
import com.talrera.app.views.student.TimeTableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Timetable, holidays, grievances, fee statement, library and bus tracking, opened from their tiles. */
public class StudentRecordsTest extends AppTest {

    /** Signs in, taps the dashboard tile with that title and starts the screen it opens. */
    private static <T extends Activity> T fromTile(String user, String password, int title, Class<T> screen) {
        // The signed-in intent is passed to the home screen, so the grid shows the tiles for that
        // user's role.
        HomeActivity home = start(HomeActivity.class, signIn(user, password));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        StartAndSignInTest.layout(grid);
        int tile = 0;
        while (!home.getString(title).equals(text(grid.getChildAt(tile), R.id.menuTV))) tile++;
        grid.getChildAt(tile).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is started with the intent the tile produced, so any extras set by the home
        // screen reach it.
        return start(screen, intent);
    }

    private static String[] period(Activity screen, int row) {
        View lecture = screen.findViewById(row);
        // The order is subject, teacher, start, end; an empty period joins to three bars.
        return new String[]{text(lecture, R.id.txt_subject), text(lecture, R.id.txt_teacher_name),
                text(lecture, R.id.txt_start_time), text(lecture, R.id.txt_end_time)};
    }

    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter fills asynchronously; waiting for an exact count also fails if extra rows
        // arrive.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        StartAndSignInTest.layout(list);
        return list;
    }

    @Test
    public void timetableShowsMondayThenTheChosenDay() {
        TimeTableActivity table = fromTile("aarav", "pass1", R.string.scr_time_table, TimeTableActivity.class);
        // The timetable opens on Monday, and its first period loading is the signal that the
        // server answer has been bound.
        waitUntil(() -> period(table, R.id.lecture_layout_one)[0].equals("English"));
        assertEquals("English|Anita Sharma|08:00|08:45", String.join("|", period(table, R.id.lecture_layout_one)));
        assertEquals("Physical Education|Rahul Verma|12:30|13:15", String.join("|", period(table, R.id.lecture_layout_six)));
        assertEquals("09:30-09:45", text(table.getWindow().getDecorView(), R.id.short_break_one));
        assertEquals("11:15-11:45", text(table.getWindow().getDecorView(), R.id.short_break_two));

        // Switching days rebinds the same six period rows, and rows without a lecture that day are
        // cleared to empty text.
        table.findViewById(R.id.wednesday_container).performClick();
        assertEquals("Science|Anita Sharma|08:00|08:45", String.join("|", period(table, R.id.lecture_layout_one)));
        assertEquals("Computer|Rahul Verma|10:30|11:15", String.join("|", period(table, R.id.lecture_layout_four)));
        assertEquals("|||", String.join("|", period(table, R.id.lecture_layout_five)));
        assertEquals("|||", String.join("|", period(table, R.id.lecture_layout_six)));

        signIn("meera", "pass4");
        // This student has no timetable, so the error text shows and the grid of periods is
        // hidden.
        TimeTableActivity none = start(TimeTableActivity.class);
        waitUntil(() -> none.findViewById(R.id.txt_error_time_table).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.time_table_container).getVisibility());
    }

    @Test
    public void timetableDaysKeepTheirOwnTimesAndOneBreak() {
        // Monday ends after five periods while Tuesday has six; the school has one break.
        server.db().table("timetable").remove(5);
        // With only one break row left, the second break view should not show a stale time.
        server.db().table("timetable_breaks").remove(1);
        // After remove(5) the later rows shift down, so get(5) is the row that used to sit at
        // index 6; the Tuesday check expects it to be Tuesday's first period with the new start
        // time.
        server.db().table("timetable").get(5).getAsJsonObject().addProperty("start_time", "08:05:00");
        TimeTableActivity table = fromTile("aarav", "pass1", R.string.scr_time_table, TimeTableActivity.class);
        waitUntil(() -> period(table, R.id.lecture_layout_one)[0].equals("English"));
        assertEquals("09:30-09:45", text(table.getWindow().getDecorView(), R.id.short_break_one));
        // Monday's sixth row is empty once its sixth period is removed.
        assertEquals("|||", String.join("|", period(table, R.id.lecture_layout_six)));

        table.findViewById(R.id.tuesday_container).performClick();
        assertEquals("Mathematics|Rahul Verma|08:05|08:45", String.join("|", period(table, R.id.lecture_layout_one)));
        // Tuesday keeps its own sixth-period times, which shows days do not share period times.
        assertEquals("Mathematics|Rahul Verma|12:30|13:15", String.join("|", period(table, R.id.lecture_layout_six)));
    }

    @Test
    public void holidaysAndGrievancesLists() {
        // A staff sign-in is used here, and the holidays tile is in its grid too.
        HolidaysListActivity holidays = fromTile("anita", "staff123", R.string.str_holidays, HolidaysListActivity.class);
        assertEquals("Holidays", holidays.getSupportActionBar().getTitle().toString());
        RecyclerView list = rows(holidays, 3);
        assertEquals("Independence Day", text(list.getChildAt(0), R.id.txt_holiday_title));
        assertEquals("02 Oct 2026 - 02 Oct 2026", text(list.getChildAt(1), R.id.txt_holiday_date));
        assertEquals("Diwali Break", text(list.getChildAt(2), R.id.txt_holiday_title));
        // The day count is shown as a phrase, with its unit included.
        assertEquals("5 days", text(list.getChildAt(2), R.id.txt_holiday_days));

        GrievanceActivity grievances = fromTile("aarav", "pass1", R.string.scr_grievance, GrievanceActivity.class);
        RecyclerView rows = rows(grievances, 3);
        // The first row is the newest grievance, so the list is ordered newest first.
        View newest = rows.getChildAt(0);
        assertEquals("Uniform", text(newest, R.id.grievance_title));
        assertEquals("Anita Sharma", text(newest, R.id.txt_posted_by));
        assertEquals("25-Nov-2026", text(newest, R.id.grievance_date));
        assertEquals("Several students came without the school tie this week.", text(newest, R.id.grievance_details));
        assertEquals("Homework", text(rows.getChildAt(1), R.id.grievance_title));

        signIn("meera", "pass4");
        // A student with no grievances gets the shared error layout and its message instead of an
        // empty list.
        GrievanceActivity none = start(GrievanceActivity.class);
        waitUntil(() -> none.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("No data found.", text(none.getWindow().getDecorView(), R.id.txt_error_message));
    }

    @Test
    public void feeStatementFromServerWithTotal() {
        FeeStatusActivity fees = fromTile("aarav", "pass1", R.string.scr_fee_status, FeeStatusActivity.class);
        // Five rows come back for this student; each row fills either the demand or the receipt
        // column and leaves the other blank.
        RecyclerView list = rows(fees, 5);
        View receipt = list.getChildAt(1);
        assertEquals("15-04-2026|Receipt No. RC12001||15000", String.join("|", text(receipt, R.id.fee_date),
                text(receipt, R.id.fee_narration), text(receipt, R.id.fee_demand), text(receipt, R.id.fee_receipt)));
        assertEquals("25000", text(list.getChildAt(3), R.id.fee_demand));
        // The total is shown apart from the rows, in the window's own view.
        assertEquals("37500", text(fees.getWindow().getDecorView(), R.id.txt_total_amount));

        signIn("diya", "pass2");
        FeeStatusActivity none = start(FeeStatusActivity.class);
        waitUntil(() -> none.findViewById(R.id.txt_error_message).getVisibility() == View.VISIBLE);
        // With no statement the total still shows, reading 0 instead of being hidden.
        assertEquals("0", text(none.getWindow().getDecorView(), R.id.txt_total_amount));
    }

    @Test
    public void libraryListsTheSignedInStudentsBooks() {
        LibraryActivity library = fromTile("aarav", "pass1", R.string.scr_library, LibraryActivity.class);
        assertEquals("Aarav Patel", text(library.getWindow().getDecorView(), R.id.txt_student_name));
        RecyclerView list = rows(library, 2);
        View book = list.getChildAt(0);
        assertEquals("The Jungle Book|Returned|02-11-2026|16-11-2026", String.join("|", text(book, R.id.txt_book_name),
                text(book, R.id.txt_book_status), text(book, R.id.txt_issue_date), text(book, R.id.txt_expire_date)));
        assertEquals("Malgudi Days", text(list.getChildAt(1), R.id.txt_book_name));

        signIn("kabir", "pass3");
        // Starting the library screen again after a new sign-in shows only the new student's
        // books.
        RecyclerView other = rows(start(LibraryActivity.class), 1);
        assertEquals("Panchatantra Tales", text(other.getChildAt(0), R.id.txt_book_name));
    }

    @Test
    public void busTrackingShowsUserAndBusWithSpeed() {
        // Permissions are granted and GPS is enabled before the screen starts, so it goes ahead
        // and starts its location service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BusTrackingActivity bus = fromTile("aarav", "pass1", R.string.str_bus_tracking, BusTrackingActivity.class);
        assertEquals("Bus Tracking", bus.getSupportActionBar().getTitle().toString());
        Intent service = shadowOf(bus).getNextStartedService();
        assertEquals(GetLocationService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the service is created by hand from the
        // recorded intent.
        Robolectric.buildService(GetLocationService.class, service).create();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.0700);
        fix.setLongitude(72.8700);
        fix.setTime(System.currentTimeMillis());
        // Both the wall-clock and elapsed times are set to now so the fix is treated as current.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        // The speed label is polled because it updates after a server round trip.
        waitUntil(() -> "32 Km./Ph".equals(text(bus.getWindow().getDecorView(), R.id.price_text)));

        // A one-element array lets the lambda hand the map back, since a lambda cannot assign a
        // local variable.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) bus.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        settle();
        // Marker 0 is the user at the simulated fix and marker 1 is the bus; the camera follows
        // the bus.
        assertEquals(2, map[0].getMarkers().size());
        Marker user = map[0].getMarkers().get(0);
        Marker busMarker = map[0].getMarkers().get(1);
        assertEquals(19.0700, user.getPosition().latitude, 1e-9);
        assertEquals(72.8700, user.getPosition().longitude, 1e-9);
        assertEquals(19.0760, busMarker.getPosition().latitude, 1e-9);
        assertEquals(72.8777, busMarker.getPosition().longitude, 1e-9);
        assertTrue(busMarker.isVisible());
        assertEquals(19.0760, map[0].getCameraPosition().target.latitude, 1e-9);

        // The bus icon turns towards the user: the compass bearing from bus to user, less the icon's 90 degrees.
        double lat1 = Math.toRadians(19.0760), lat2 = Math.toRadians(19.0700), dLon = Math.toRadians(72.8700 - 72.8777);
        // For these points dLon and the latitude difference are both negative, so atan2 gives
        // about -129.5 degrees.
        double bearing = Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        // Adding 720 before the modulo keeps the angle in 0 to 360: (-129.5 - 90 + 720) % 360 is
        // about 140.5.
        assertEquals((bearing - 90 + 720) % 360, busMarker.getRotation(), 0.01);

        // The driver's phone has no position yet: the speed shows and the bus stays where it was last seen.
        JsonObject noFix = new JsonObject();
        // Blank coordinates with a loc_time later than any real timestamp; the speed check below
        // shows this is the row the screen picks up.
        for (String[] field : new String[][]{{"bus_id", "B1"}, {"latitude", ""}, {"longitude", ""}, {"loc_time", "9999-12-31 00:00:00"}, {"driver_speed", "0"}}) {
            noFix.addProperty(field[0], field[1]);
        }
        server.db().table("bus_locations").add(noFix);
        // The looper is moved on a minute so the screen's delayed work runs before the next fix
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The fix is stamped again after the clock moved, so it does not count as old.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        waitUntil(() -> "0 Km./Ph".equals(text(bus.getWindow().getDecorView(), R.id.price_text)));
        settle();
        // The bus marker keeps its last latitude because the new row gives no coordinates to move
        // it to.
        assertEquals(19.0760, map[0].getMarkers().get(1).getPosition().latitude, 1e-9);
    }
}
