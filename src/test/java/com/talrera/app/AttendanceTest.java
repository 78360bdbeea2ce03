/*
 * Checks the attendance screens against the server's own tables: each test signs in, opens a
 * screen with a "Title" extra, drives it by clicks and compares what it shows with rows read from
 * server.db(). Expected counts, colours and times are computed from the stored rows at run time,
 * so only names, titles and toast texts are literal. Lists are forced through measure and layout
 * before their rows are read, because a RecyclerView makes no child views until it is laid out.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrera.app.views.activity.AttendanceCalendarActivity;
import com.talrera.app.views.activity.NoticeBoardListActivity;
import com.talrera.app.views.activity.TakeAttendanceActivity;
import com.talrera.app.views.adapter.AttendanceCalendarAdapter;
import com.talrera.app.views.student.ClassSectionsActivity;
import com.talrera.app.views.student.ClassesActivity;
import com.talrera.app.views.student.StudentListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Attendance: the monthly calendar, the staff roll call, and classes, sections and students. */
public class AttendanceTest extends AppTest {

    /**
     * Puts the resource's text under "Title"; the roll-call test checks that this text becomes the
     * action bar title.
     */
    private static Intent tile(Class<?> screen, int title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Title", RuntimeEnvironment.getApplication().getString(title));
    }

    /**
     * An exact 1080 by 1920 measure and layout, since the test window is never drawn on its own.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** "N Days" for each of present, absent and leave among the stored records of the month. */
    private String[] counts(String studentId, String month) {
        // Index 0 counts present, 1 absent and 2 leave, in the order of the returned strings.
        int[] n = new int[3];
        for (JsonObject row : server.db().where("daily_attendance", "student_id", studentId)) {
            // "pal".indexOf maps "p" to 0, "a" to 1 and "l" to 2; a stored status outside these
            // lower-case letters gives -1 and the increment throws ArrayIndexOutOfBoundsException.
            // Example: records p, p and a in the month give "2 Days", "1 Days", "0 Days".
            if (row.get("cdate").getAsString().startsWith(month)) n["pal".indexOf(row.get("pa_status").getAsString())]++;
        }
        return new String[]{n[0] + " Days", n[1] + " Days", n[2] + " Days"};
    }

    private static void waitForCounts(View screen, String[] expected) {
        // All three labels must match in the same poll; txt_late holds the third, leave, count.
        waitUntil(() -> text(screen, R.id.txt_present).equals(expected[0])
                && text(screen, R.id.txt_absent).equals(expected[1]) && text(screen, R.id.txt_late).equals(expected[2]));
    }

    private static int cellColor(GridView grid, String date) {
        // day_string is the adapter's static list of cell dates; the date must be among them, or
        // the position is -1.
        int position = AttendanceCalendarAdapter.day_string.indexOf(date);
        // A new cell is built with no view to reuse, so its background reflects the adapter's
        // current data without laying out the grid.
        View cell = grid.getAdapter().getView(position, null, grid);
        // A cell whose background is not a plain colour, or has none, gives 0.
        return cell.getBackground() instanceof ColorDrawable ? ((ColorDrawable) cell.getBackground()).getColor() : 0;
    }

    @Test
    public void studentSeesMonthCountsColouredDaysAndTimes() {
        signIn("aarav", "pass1");
        AttendanceCalendarActivity calendar = start(AttendanceCalendarActivity.class, tile(AttendanceCalendarActivity.class, R.string.str_attendance));
        View screen = calendar.getWindow().getDecorView();
        // The expected counts are read only once the server's attendance_generated table has rows.
        waitUntil(() -> server.db().table("attendance_generated").size() > 0);
        // substring(0, 7) cuts "yyyy-MM-dd" down to "yyyy-MM", the month prefix counts matches on.
        waitForCounts(screen, counts("1", LocalDate.now().toString().substring(0, 7)));

        LocalDate previous = LocalDate.now().minusMonths(1);
        // One tap moves back one month; the label must then read that month as "MMMM yyyy" with US
        // month names.
        calendar.findViewById(R.id.left_arrow).performClick();
        waitForCounts(screen, counts("1", previous.toString().substring(0, 7)));
        assertEquals(previous.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)), text(screen, R.id.tv_month));

        GridView grid = calendar.findViewById(R.id.gv_calendar);
        JsonObject present = null;
        for (JsonObject row : server.db().where("daily_attendance", "student_id", "1")) {
            String date = row.get("cdate").getAsString();
            // substring(8) of "yyyy-MM-dd" is the day part, so "07" gives 7.
            int day = Integer.parseInt(date.substring(8));
            // Only days 10 to 20 are checked; the previous month must hold a present day in that
            // range, or present stays null and the lookup below throws NullPointerException.
            if (date.startsWith(previous.toString().substring(0, 7)) && day >= 10 && day <= 20) {
                // "p" maps to the present colour, "a" to absent, and any other status to leave.
                int expected = calendar.getResources().getColor(row.get("pa_status").getAsString().equals("p") ? R.color.attendance_present
                        : row.get("pa_status").getAsString().equals("a") ? R.color.attendance_absent : R.color.attendance_leave);
                assertEquals(expected, cellColor(grid, date));
                if (present == null && row.get("pa_status").getAsString().equals("p")) present = row;
            }
        }
        String date = present.get("cdate").getAsString();
        int position = AttendanceCalendarAdapter.day_string.indexOf(date);
        // Taps the cell through the grid's item click, with no view, so the detail labels are
        // filled for that date.
        grid.performItemClick(null, position, position);
        JsonObject punch = null;
        // The student's punches are kept under code STU001; if several share the date, the last in
        // table order is used.
        for (JsonObject p : server.db().where("punches", "emp_code", "STU001")) if (p.get("date").getAsString().equals(date)) punch = p;
        DateTimeFormatter stored = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // 12-hour clock with US AM/PM: a stored time of 14:05:00 shows as "02:05 PM".
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
        assertEquals(LocalDateTime.parse(punch.get("intime").getAsString(), stored).format(shown), text(screen, R.id.txt_time_in));
        assertEquals(LocalDateTime.parse(punch.get("outtime").getAsString(), stored).format(shown), text(screen, R.id.txt_time_out));
        assertEquals(LocalDate.parse(date).format(DateTimeFormatter.ofPattern("EEEE MMMM dd, yyyy", Locale.US)), text(screen, R.id.txt_date));

        // A month the service refuses shows no counts of the month before.
        server.db().first("users", "emp_code", "STU001").addProperty("fk_student_id", "0");
        calendar.findViewById(R.id.left_arrow).performClick();
        waitUntil(() -> text(screen, R.id.txt_present).isEmpty());
        assertEquals("", text(screen, R.id.txt_absent) + text(screen, R.id.txt_late));

        // Staff see their own punches on the same screen ("My Attendance").
        signIn("anita", "staff123");
        AttendanceCalendarActivity mine = start(AttendanceCalendarActivity.class, tile(AttendanceCalendarActivity.class, R.string.str_my_attendance));
        // For staff each punch in the current month counts as one present day, so the expected
        // label is the number of EMP001 punches dated this month.
        long punches = server.db().where("punches", "emp_code", "EMP001").stream()
                .filter(p -> p.get("date").getAsString().startsWith(LocalDate.now().toString().substring(0, 7))).count();
        waitUntil(() -> text(mine.getWindow().getDecorView(), R.id.txt_present).equals(punches + " Days"));
    }

    /** The roll's row of the only student in the selected section, laid out. */
    private static View firstRow(TakeAttendanceActivity roll) {
        RecyclerView list = roll.findViewById(R.id.recycler_view);
        // Laid out on every poll because rows only become child views after layout; exactly one
        // child is expected since the section has one student.
        waitUntil(() -> {
            layout(list);
            return list.getChildCount() == 1;
        });
        return list.getChildAt(0);
    }

    @Test
    public void staffTakeTodaysAttendanceOnly() {
        signIn("anita", "staff123");
        TakeAttendanceActivity roll = start(TakeAttendanceActivity.class, tile(TakeAttendanceActivity.class, R.string.str_take_attendance));
        assertEquals("Take Attendance", roll.getSupportActionBar().getTitle());
        View row = firstRow(roll);
        assertEquals("Aarav Patel", text(row, R.id.nameTV));
        // Before anything is stored for today, every student starts as absent.
        assertTrue(((RadioButton) row.findViewById(R.id.radioBtnAbsent)).isChecked());
        String today = LocalDate.now().toString();

        row.findViewById(R.id.radioBtnPresent).performClick();
        roll.findViewById(R.id.submitBtn).performClick();
        // Waiting for the success toast makes sure the save was answered before the stored row is
        // read.
        waitUntil(() -> "Attendance saved successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("p", stored("1", today).get("pa_status").getAsString());

        // A second screen loads today's roll from the server, so its marks show what was saved.
        TakeAttendanceActivity again = start(TakeAttendanceActivity.class, tile(TakeAttendanceActivity.class, R.string.str_take_attendance));
        View reloaded = firstRow(again);
        waitUntil(() -> ((RadioButton) reloaded.findViewById(R.id.radioBtnPresent)).isChecked());
        assertEquals("Present: 1", text(again.getWindow().getDecorView(), R.id.presentTV));
        reloaded.findViewById(R.id.radioBtnAbsent).performClick();
        again.findViewById(R.id.submitBtn).performClick();
        // Idles once so the click's work runs; the wait then ends when the server's row turns to
        // "a".
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> "a".equals(stored("1", today).get("pa_status").getAsString()));
        assertEquals("Absent: 1", text(again.getWindow().getDecorView(), R.id.absentTV));

        // Another day is refused and nothing is stored for it.
        String yesterday = LocalDate.now().minusDays(1).toString();
        // Snapshot as JSON text, or null when no row exists, so both a new row and a changed row
        // fail the comparison below.
        JsonObject before = stored("1", yesterday);
        // This String named stored does not hide the method stored(...), which Java looks up
        // separately, so the later call still works.
        String stored = before == null ? null : before.toString();
        // Moves the roll back one day; the idle and settle let that day's roll load before
        // submitting.
        again.findViewById(R.id.arrowLeftBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        again.findViewById(R.id.submitBtn).performClick();
        // Checked right after the click with no waiting, so the refusal is shown without any
        // server answer.
        assertEquals("Attendance can take only current date.", ShadowToast.getTextOfLatestToast());
        // Gives any request the click may have sent time to reach the server before the row is
        // compared.
        settle();
        JsonObject after = stored("1", yesterday);
        assertEquals(stored, after == null ? null : after.toString());
    }

    /** The stored daily record of a student on a date. */
    private JsonObject stored(String studentId, String date) {
        // Returns the first record of the student on that date, or null when there is none.
        for (JsonObject row : server.db().where("daily_attendance", "student_id", studentId)) {
            if (row.get("cdate").getAsString().equals(date)) return row;
        }
        return null;
    }

    /**
     * Polls until a row's view with that id shows exactly the text; if several match, the last one
     * wins.
     */
    private static View row(RecyclerView list, int id, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), id).equals(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void staffOpenClassThenSectionThenStudents() {
        signIn("anita", "staff123");
        // The Notice Board's class and section picks (Class 1 / A) leave the Classes screens as they were.
        RecyclerView board = start(NoticeBoardListActivity.class, tile(NoticeBoardListActivity.class, R.string.str_notice_board)
                .putExtra("Type", "notice")).findViewById(R.id.notificationList);
        // Waits until the notice board has loaded, so its class and section picks are made before
        // the Classes screens open.
        waitUntil(() -> board.getAdapter().getItemCount() > 0);
        ClassesActivity classes = start(ClassesActivity.class, tile(ClassesActivity.class, R.string.str_classes));
        // Waiting for the second class first shows that the list holds more than the class picked
        // on the notice board.
        row(classes.findViewById(R.id.recycler_view), R.id.txt_teacher_name, "Class 2");
        row(classes.findViewById(R.id.recycler_view), R.id.txt_teacher_name, "Class 1").performClick();

        // The tap on a class queues the intent that opens its sections.
        ClassSectionsActivity sections = start(ClassSectionsActivity.class, nextStarted(classes));
        RecyclerView sectionList = sections.findViewById(R.id.recycler_view);
        row(sectionList, R.id.txt_teacher_name, "Class 1 - A");
        row(sectionList, R.id.txt_teacher_name, "Class 1 - B").performClick();
        // Only the two sections of the chosen class are listed.
        assertEquals(2, sectionList.getAdapter().getItemCount());

        StudentListActivity students = start(StudentListActivity.class, nextStarted(sections));
        // The header joins class and section as "Class - Section".
        assertEquals("Class 1 - B", text(students.getWindow().getDecorView(), R.id.txt_class_sectionTV));
        RecyclerView list = students.findViewById(R.id.recycler_view);
        row(list, R.id.txt_student_name, "Kabir Singh");
        // The chosen section has exactly one student.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
