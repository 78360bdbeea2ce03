/*
 * Drives the exam screens as a student and as staff, opening each from its home dashboard tile so
 * the screen gets the extras a real tap gives. Every screen loads two sessions into a spinner, and
 * the tests pick the second one, which holds the seeded exams. List rows are then found by the
 * name they show. Student tests check totals and percentages worked out from the seeded marks.
 * Staff tests enter marks or grades, submit them, read the stored row back from the server's
 * database, and reopen the screen to see the saved value.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrera.app.views.activity.ExamMarksActivity;
import com.talrera.app.views.activity.ExamMarksStudentActivity;
import com.talrera.app.views.activity.ExamResultStudentActivity;
import com.talrera.app.views.activity.GradeStudentsActivity;
import com.talrera.app.views.activity.HomeActivity;
import com.talrera.app.views.activity.StudentMarksActivity;
import com.talrera.app.views.activity.WeeklyExamMarksActivity;
import com.talrera.app.views.activity.WeeklyExamMarksStudentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

/** Exams: student marks and class tests, staff marks entry, results, class-test marks, grades. */
public class ExamsTest extends AppTest {

    /**
     * Set by signInHome; open reads its dashboard, so signInHome must run before open.
     */
    private HomeActivity home;

    /** Opens the screen from its dashboard tile, with the tile's extras. */
    private <T extends Activity> T open(Class<T> screen, int title) {
        // Finds the tile by its shown title and checks the launched intent targets the expected
        // class before starting it.
        StartAndSignInTest.tile(home.findViewById(R.id.recyclerView), home.getString(title)).performClick();
        Intent intent = nextStarted(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    private void signInHome(String user, String password) {
        home = start(HomeActivity.class, signIn(user, password));
    }

    private static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void select(Spinner spinner, int position) {
        // Idling the main looper runs the work queued by the selection change, such as the
        // selection callback that starts a load.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the two sessions, then picks 2026-2027, the session with the exams. */
    private static void pickSession(Activity activity) {
        Spinner sessions = activity.findViewById(R.id.sessionSP);
        // Waits for exactly two sessions. settle then lets work started by the default selection
        // finish before switching to index 1.
        waitUntil(() -> sessions.getAdapter() != null && sessions.getAdapter().getCount() == 2);
        settle();
        select(sessions, 1);
    }

    /** Waits for the list row showing that student's or subject's name and returns it. */
    private static View row(Activity activity, String name) {
        // The list is measured and laid out again on every poll, because rows appear only after
        // layout and the data may arrive later. Student rows show nameTV and subject rows show
        // subjectTV. The one-element array lets the lambda hand back the match, and the last
        // matching row wins.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View[] found = new View[1];
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                int nameId = child.findViewById(R.id.nameTV) != null ? R.id.nameTV : R.id.subjectTV;
                if (text(child, nameId).equals(name)) found[0] = child;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Taps submit, waits for the named toast, then idles so the work that follows the toast runs.
     */
    private static void submit(Activity activity, String toast) {
        activity.findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void studentSeesExamAndClassTestMarksWithTotals() {
        signInHome("aarav", "pass1");
        ExamMarksActivity exam = open(ExamMarksActivity.class, R.string.scr_exam);
        assertEquals("Aarav Patel", shown(exam, R.id.txt_student_name));
        assertEquals("Class 1", shown(exam, R.id.txt_student_class));
        pickSession(exam);
        // The total reads as full marks, then obtained marks: 172.5 of 200 is 86.25%.
        waitUntil(() -> shown(exam, R.id.txt_total_marks).equals("200 / 172.5"));
        assertEquals("86.25%", shown(exam, R.id.txt_present));
        assertEquals("80", text(row(exam, "Mathematics"), R.id.marksTV));
        assertEquals("33", text(row(exam, "English"), R.id.passMarksTV));
        assertEquals(2, ((RecyclerView) exam.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The annual exam has no marks yet.
        select(exam.findViewById(R.id.spinner_last_donate), 1);
        waitUntil(() -> exam.findViewById(R.id.txt_error_message).getVisibility() == View.VISIBLE);
        assertEquals("0 / 0.0", shown(exam, R.id.txt_total_marks));
        assertEquals("0%", shown(exam, R.id.txt_present));

        WeeklyExamMarksActivity tests = open(WeeklyExamMarksActivity.class, R.string.scr_weekly_exam);
        pickSession(tests);
        // Class tests work the same way: 18.5 of 25 is 74%.
        waitUntil(() -> shown(tests, R.id.txt_total_marks).equals("25 / 18.5"));
        assertEquals("74%", shown(tests, R.id.txt_present));
        assertEquals("2026-07-10", text(row(tests, "Mathematics"), R.id.dateTV));
        select(tests.findViewById(R.id.spinner_last_donate), 1);
        waitUntil(() -> tests.findViewById(R.id.txt_error_message).getVisibility() == View.VISIBLE);
        assertEquals("0 / 0.0", shown(tests, R.id.txt_total_marks));
        // The other session has no class tests: nothing of this session's stays shown.
        select(tests.findViewById(R.id.spinner_last_donate), 0);
        waitUntil(() -> shown(tests, R.id.txt_total_marks).equals("25 / 18.5"));
        select(tests.findViewById(R.id.sessionSP), 0);
        waitUntil(() -> shown(tests, R.id.txt_total_marks).equals("0 / 0.0"));
        assertEquals(0, ((RecyclerView) tests.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void absenceCodesAreListedButNotCounted() {
        // English's exam mark and the Mathematics class test mark are set to the absence code
        // "AB".
        server.db().first("exam_marks", "iexammarksid", "2").addProperty("marks", "AB");
        server.db().first("class_test_marks", "id", "1").addProperty("vtest_mark", "AB");
        signInHome("aarav", "pass1");
        ExamMarksActivity exam = open(ExamMarksActivity.class, R.string.scr_exam);
        pickSession(exam);
        // The absent subject keeps its full marks in the total but adds nothing obtained: 80 of
        // 200 gives "200 / 80.0" and 40%, and the row still shows "AB".
        waitUntil(() -> shown(exam, R.id.txt_total_marks).equals("200 / 80.0"));
        assertEquals("40%", shown(exam, R.id.txt_present));
        assertEquals("AB", text(row(exam, "English"), R.id.marksTV));

        WeeklyExamMarksActivity tests = open(WeeklyExamMarksActivity.class, R.string.scr_weekly_exam);
        pickSession(tests);
        waitUntil(() -> shown(tests, R.id.txt_total_marks).equals("25 / 0.0"));
        assertEquals("AB", text(row(tests, "Mathematics"), R.id.marksTV));

        // Staff opening the same student's results see the same absence-adjusted total.
        signInHome("anita", "staff123");
        ExamResultStudentActivity results = open(ExamResultStudentActivity.class, R.string.str_results);
        pickSession(results);
        row(results, "Aarav Patel").performClick();
        StudentMarksActivity marks = start(StudentMarksActivity.class, nextStarted(results));
        pickSession(marks);
        waitUntil(() -> shown(marks, R.id.txt_total_marks).equals("200 / 80.0"));
    }

    @Test
    public void staffEnterSubjectMarksAndSubmitOnlyValidChanges() throws Exception {
        signInHome("anita", "staff123");
        ExamMarksStudentActivity entry = open(ExamMarksStudentActivity.class, R.string.str_marks_entry);
        pickSession(entry);
        EditText mark = row(entry, "Aarav Patel").findViewById(R.id.marksET);
        // The exam's full mark is shown above the list, and the field starts with the stored 80.
        assertEquals("Marks: 100", shown(entry, R.id.examMarkTV));
        assertEquals("80", mark.getText().toString());
        // Submitting without a change is refused; 120 is refused for exceeding the full mark of
        // 100; 95 is saved.
        submit(entry, "Please enter/change subject marks then after submit.");
        mark.setText("120");
        submit(entry, "Can not insert greater than exam marks: 100");
        mark.setText("95");
        submit(entry, "Marks saved successfully.");
        JsonObject stored = null;
        // Picks the student's stored mark for subject 1 from the rows returned for that student.
        for (JsonObject m : server.db().where("exam_marks", "istudentid", "1")) {
            if (m.get("isubject_id").getAsString().equals("1")) stored = m;
        }
        assertEquals("95", stored.get("marks").getAsString());
        assertEquals("21", stored.get("staff_id").getAsString());
        // Stamped in 24-hour time: the stored time is now, also in the afternoon.
        long saved = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stored.get("cdate_time").getAsString()).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - saved) < 120000);

        // Reopening shows the saved 95, and submitting it again unchanged is refused.
        ExamMarksStudentActivity again = open(ExamMarksStudentActivity.class, R.string.str_marks_entry);
        pickSession(again);
        View reloaded = row(again, "Aarav Patel");
        waitUntil(() -> text(reloaded, R.id.marksET).equals("95"));
        submit(again, "Please enter/change subject marks then after submit.");

        // The annual exam's subjects have no full mark yet: no students load, also on another day.
        select(again.findViewById(R.id.examTypesSP), 1);
        waitUntil(() -> "This exam is not declared.".equals(ShadowToast.getTextOfLatestToast()));
        again.findViewById(R.id.arrowLeftBtn).performClick();
        settle();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void staffOpenSectionResultsAndOneStudentsMarks() {
        signInHome("anita", "staff123");
        ExamResultStudentActivity results = open(ExamResultStudentActivity.class, R.string.str_results);
        assertEquals("Results", results.getSupportActionBar().getTitle());
        pickSession(results);
        View aarav = row(results, "Aarav Patel");
        // Each row shows the student's scholar number, and a tap passes the student's id as the
        // "StudentId" extra.
        assertEquals("REG-001", text(aarav, R.id.scholarNoTV));
        aarav.performClick();
        Intent intent = nextStarted(results);
        assertEquals("1", intent.getStringExtra("StudentId"));

        StudentMarksActivity marks = start(StudentMarksActivity.class, intent);
        assertEquals("Aarav Patel", marks.getSupportActionBar().getTitle());
        // The staff view names the section in brackets after the class and shows the same totals
        // the student sees.
        assertEquals("Class 1 (A)", shown(marks, R.id.txt_student_class));
        pickSession(marks);
        waitUntil(() -> shown(marks, R.id.txt_total_marks).equals("200 / 172.5"));
        assertEquals("86.25%", shown(marks, R.id.txt_present));
        assertEquals("92.5", text(row(marks, "English"), R.id.marksTV));
    }

    @Test
    public void staffEnterClassTestMarks() {
        signInHome("anita", "staff123");
        WeeklyExamMarksStudentActivity entry = open(WeeklyExamMarksStudentActivity.class, R.string.str_class_test_marks);
        pickSession(entry);
        // The first test subject opens with the stored 18.5 out of 25. The second subject has a
        // full mark of 20 and no mark yet, so its field is empty.
        waitUntil(() -> text(row(entry, "Aarav Patel"), R.id.marksET).equals("18.5"));
        assertEquals("Marks: 25", shown(entry, R.id.examMarkTV));
        select(entry.findViewById(R.id.classSubjectSP), 1);
        waitUntil(() -> shown(entry, R.id.examMarkTV).equals("Marks: 20")
                && text(row(entry, "Aarav Patel"), R.id.marksET).isEmpty());
        ((EditText) row(entry, "Aarav Patel").findViewById(R.id.marksET)).setText("17");
        submit(entry, "Marks saved successfully.");
        // The entered 17 is stored under that test's id, 2, and reopening the screen shows it.
        assertEquals("17", server.db().first("class_test_marks", "itest_id", "2").get("vtest_mark").getAsString());

        WeeklyExamMarksStudentActivity again = open(WeeklyExamMarksStudentActivity.class, R.string.str_class_test_marks);
        pickSession(again);
        row(again, "Aarav Patel");
        select(again.findViewById(R.id.classSubjectSP), 1);
        waitUntil(() -> text(row(again, "Aarav Patel"), R.id.marksET).equals("17"));
    }

    @Test
    public void staffAssignActivityGrades() {
        signInHome("anita", "staff123");
        GradeStudentsActivity grades = open(GradeStudentsActivity.class, R.string.str_grades);
        pickSession(grades);
        Spinner grade = row(grades, "Aarav Patel").findViewById(R.id.gradeSP);
        // Shows the number of students listed. The spinner starts on the "Grade" placeholder, so
        // submitting without a pick is refused.
        assertEquals("Total STU: 1", shown(grades, R.id.examMarkTV));
        assertEquals("Grade", grade.getSelectedItem());
        submit(grades, "Please select/change student grade then after submit.");
        // Position 1 is grade A, which is stored for activity 1 and shown again when the screen is
        // reopened.
        select(grade, 1);
        submit(grades, "Grades saved successfully.");
        JsonObject stored = server.db().first("student_grades", "iactivityid", "1");
        assertEquals("A", stored.get("grade").getAsString());

        GradeStudentsActivity again = open(GradeStudentsActivity.class, R.string.str_grades);
        pickSession(again);
        waitUntil(() -> "A".equals(((Spinner) row(again, "Aarav Patel").findViewById(R.id.gradeSP)).getSelectedItem()));
    }
}
