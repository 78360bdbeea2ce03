/*
 * Drives the leave screens end to end against the test server. A student lists leaves, applies
 * with an attachment, and checks approver status and documents; a class teacher opens requests,
 * narrows the approval dates, approves, cancels and comments. Each test signs in, starts an
 * activity from an Intent with a "Title" extra, then moves on by starting whatever activity the
 * current screen launched. The shared helpers click, pick dates, wait for toasts and find list
 * rows by their text, idling the main looper so posted work runs before the assertions. Stored
 * results are checked as server.db() rows, and list screens are started again to show fresh data.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrera.app.views.activity.ReqSTLeaveDetailsActivity;
import com.talrera.app.views.student.StaffRequestLeaveActivity;
import com.talrera.app.views.student.StudentApplyLeaveActivity;
import com.talrera.app.views.student.StudentLeavesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import javax.imageio.ImageIO;

/** Leaves: a student's leaves and applications, the class teacher's approval and comments. */
public class LeavesTest extends AppTest {

    /**
     * Pattern the list rows use, day first with an abbreviated month name; Locale.US fixes the
     * month abbreviations so the expected strings don't change with the JVM's default locale.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US);

    /**
     * Builds the Intent a menu tile sends: the screens take their action-bar title from the
     * "Title" extra, so the string resource is resolved to its text first.
     */
    private static Intent tile(Class<?> screen, int title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Title", RuntimeEnvironment.getApplication().getString(title));
    }

    /** Clicks a view and lets the click settle (ButterKnife drops a second click until then). */
    private static void click(View view) {
        view.performClick();
        // Idling runs the tasks the click posted on the main looper, so the next click is not
        // dropped and any toast or dialog it causes already exists when the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) {
        // Polls instead of reading once because the toast may follow a background response; equals
        // is called on the expected text, so a null latest toast just means keep waiting.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the date in the date picker the view opens. */
    private static void pick(View view, LocalDate date) {
        click(view);
        // The date picker is taken to be the latest dialog, so the click must have opened one; the
        // cast fails if some other dialog was shown last.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based while LocalDate months run from 1 to 12, so
        // December (12) is passed as 11.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button hands the date to the screen's listener, which may reject it with a
        // toast, and the idle that follows lets that toast appear.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list row whose view id shows the text and returns it. */
    private static View row(RecyclerView list, int id, String text) {
        // A one-element array lets the lambda hand back the row, since locals captured by a lambda
        // must be effectively final.
        View[] found = new View[1];
        waitUntil(() -> {
            // RecyclerView creates child views only during layout, and no real window pass runs
            // here, so each poll measures and lays the list out at a fixed 1080x1920 to bind rows
            // that have arrived since the last poll.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Only children that are currently laid out are searched, so a row below the
            // 1920-pixel height is never found; if several rows match, the last one wins.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), id).equals(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static StudentLeavesActivity studentLeaves() {
        // Starts a new leave list on each call, so it loads again after an application or a status
        // change.
        return start(StudentLeavesActivity.class, tile(StudentLeavesActivity.class, R.string.str_leaves));
    }

    @Test
    public void studentAppliesWithAttachmentAndSeesItPending() throws Exception {
        signIn("aarav", "pass1");
        StudentLeavesActivity leaves = studentLeaves();
        // Waiting for a seeded row shows the list has loaded before the add button is pressed.
        row(leaves.findViewById(R.id.recycler_view), R.id.reason_tv, "Reason: Fever");
        click(leaves.findViewById(R.id.fab));
        StudentApplyLeaveActivity apply = start(StudentApplyLeaveActivity.class, nextStarted(leaves));
        assertEquals("Apply Leave", apply.getSupportActionBar().getTitle());
        Spinner sessions = apply.findViewById(R.id.sessionSP);
        // The session list arrives asynchronously, so the test waits for both entries before
        // selecting index 1, the second one.
        waitUntil(() -> sessions.getAdapter() != null && sessions.getAdapter().getCount() == 2);
        sessions.setSelection(1);

        View submit = apply.findViewById(R.id.btn_login);
        // Submit checks the fields in a fixed order (from-date, to-date, reason) and reports the
        // first missing one with a toast, so the fields are filled in that order to reach each
        // message in turn.
        click(submit);
        toast("Please select leave from-date.");
        LocalDate from = LocalDate.now().plusDays(10);
        pick(apply.findViewById(R.id.tv_from_date), from);
        // The form shows the chosen date as numeric dd-MM-yyyy, unlike the SHOWN pattern used in
        // the list.
        assertEquals(from.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(apply.getWindow().getDecorView(), R.id.tv_from_date));
        click(submit);
        toast("Please select leave to-date.");
        // The to-date is two days after the from-date, so the leave covers three days.
        pick(apply.findViewById(R.id.tv_to_date), from.plusDays(2));
        click(submit);
        toast("Please enter leave reason.");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("Sports meet");
        ((EditText) apply.findViewById(R.id.et_reason_details)).setText("District athletics at the stadium.");

        click(apply.findViewById(R.id.tv_attached_file));
        // The attach view starts a chooser for a result, and the reply is a file URI to a real PNG
        // so the screen can read actual bytes.
        ShadowActivity.IntentForResult chooser = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File png = File.createTempFile("note", ".png");
        // An 8x8 RGB image is written so the temp file holds valid PNG data rather than being
        // empty.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(apply).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        toast("Successfully attached file.");

        click(submit);
        toast("Leave applied successfully.");
        assertTrue(apply.isFinishing());
        JsonObject stored = server.db().first("student_leaves", "vreason", "Sports meet");
        // The from-date is stored at midnight: LocalDate.toString gives yyyy-MM-dd, followed by "
        // 00:00:00".
        assertEquals(from + " 00:00:00", stored.get("dfrom_date").getAsString());
        assertEquals("2026-2027", stored.get("year_id").getAsString());
        assertTrue(server.db().hasStoredFile(stored.get("vleave_file").getAsString()));
        // The approval row linked by the leave's transaction code names the employee code of the
        // approver the leave was routed to.
        assertEquals("EMP001", server.db().first("leave_approvals", "vtransaction_code",
                stored.get("vtransaction_code").getAsString()).get("vemp_code").getAsString());

        View mine = row(studentLeaves().findViewById(R.id.recycler_view), R.id.reason_tv, "Reason: Sports meet");
        assertEquals("Pending", text(mine, R.id.status_tv));
        // The requested range shows two spaces on each side of "to", both ends in SHOWN format.
        assertEquals("Leave From: " + from.format(SHOWN) + "  to  " + from.plusDays(2).format(SHOWN), text(mine, R.id.from_to_date_tv));
    }

    @Test
    public void studentOpensApproverStatusAndAttachment() throws Exception {
        signIn("aarav", "pass1");
        StudentLeavesActivity leaves = studentLeaves();
        RecyclerView list = leaves.findViewById(R.id.recycler_view);
        View fever = row(list, R.id.reason_tv, "Reason: Fever");
        assertEquals("Approved", text(fever, R.id.status_tv));
        // The approved range uses single spaces around "to", unlike the requested range.
        assertEquals("Approved From: 10-Nov-2026 to 11-Nov-2026", text(fever, R.id.app_from_to_date_tv));

        // performClick is used directly, and settle gives the dialog fragment time to be committed
        // before it is looked up by the "Leave" tag.
        fever.findViewById(R.id.status_tv).performClick();
        settle();
        DialogFragment status = (DialogFragment) leaves.getSupportFragmentManager().findFragmentByTag("Leave");
        RecyclerView approvers = status.getView().findViewById(R.id.recycler_view_leave);
        View approver = row(approvers, R.id.approver_name_tv, "Anita Sharma");
        assertEquals("Approved", text(approver, R.id.approver_status_tv));
        assertEquals("09-Nov-2026", text(approver, R.id.approver_date_tv));
        click(status.getView().findViewById(R.id.submit_btn));

        fever.findViewById(R.id.leave_doc_tv).performClick();
        // The document link starts an ACTION_VIEW intent, and its data URL is opened here so the
        // test can check that the first four bytes are the PDF signature.
        Intent open = shadowOf(leaves).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("leave_letter_1.pdf", open.getData().getLastPathSegment());
        try (InputStream in = new URL(open.getDataString()).openStream()) {
            assertEquals("%PDF", new String(in.readAllBytes(), 0, 4, "US-ASCII"));
        }
        fever.findViewById(R.id.leave_download_tv).performClick();
        DownloadManager downloads = (DownloadManager) leaves.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download link gives the DownloadManager exactly one request.
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // A leave with no document toasts instead of starting an activity; the value is read at
        // once because performClick shows the toast synchronously here.
        row(list, R.id.reason_tv, "Reason: Dentist appointment").findViewById(R.id.leave_doc_tv).performClick();
        assertEquals("File does not exist.", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the details of the anita's request whose leave dates row shows the text. */
    private ReqSTLeaveDetailsActivity openRequest(String dates) {
        // Starts a new staff request list, clicks the row whose date text matches, and builds the
        // details activity from the intent that click launched.
        StaffRequestLeaveActivity requests = start(StaffRequestLeaveActivity.class, tile(StaffRequestLeaveActivity.class, R.string.str_student_leaves));
        row(requests.findViewById(R.id.recycler_view), R.id.from_to_date_tv, dates).performClick();
        return start(ReqSTLeaveDetailsActivity.class, nextStarted(requests));
    }

    @Test
    public void classTeacherApprovesWithinDatesAndCancelsAnother() {
        signIn("anita", "staff123");
        StaffRequestLeaveActivity requests = start(StaffRequestLeaveActivity.class, tile(StaffRequestLeaveActivity.class, R.string.str_student_leaves));
        RecyclerView list = requests.findViewById(R.id.recycler_view);
        View family = row(list, R.id.from_to_date_tv, "Leave From: 28-Dec-2026  to  31-Dec-2026");
        assertEquals("Student: Aarav Patel", text(family, R.id.reason_tv));
        assertEquals("Pending", text(family, R.id.status_tv));
        // The staff list holds three requests in all, not only the pending one checked above.
        assertEquals(3, list.getAdapter().getItemCount());

        ReqSTLeaveDetailsActivity details = openRequest("Leave From: 28-Dec-2026  to  31-Dec-2026");
        assertEquals("Leave Details", details.getSupportActionBar().getTitle());
        assertEquals("Reason: Family function", text(details.getWindow().getDecorView(), R.id.reasonTV));
        // The approved range must lie inside the requested one: a from-date one day before the
        // start is rejected, one day after is accepted, a to-date one day past the end is rejected
        // and one day before it is accepted, so the approved range is the inner two days.
        pick(details.findViewById(R.id.tv_from_date), LocalDate.of(2026, 12, 27));
        toast("Approval from date can not less then from date.");
        pick(details.findViewById(R.id.tv_from_date), LocalDate.of(2026, 12, 29));
        pick(details.findViewById(R.id.tv_to_date), LocalDate.of(2027, 1, 1));
        toast("Approval to date can not greater then to date.");
        pick(details.findViewById(R.id.tv_to_date), LocalDate.of(2026, 12, 30));
        assertEquals("30-Dec-2026", text(details.getWindow().getDecorView(), R.id.tv_to_date));
        click(details.findViewById(R.id.approveTV));
        toast("Leave approved successfully.");
        assertTrue(details.isFinishing());
        JsonObject approved = server.db().first("student_leaves", "vtransaction_code", "LV-2");
        // "A" in final_status marks the approved leave, and dapprove_from_date keeps the narrowed
        // start, not the requested one.
        assertEquals("A", approved.get("final_status").getAsString());
        assertEquals("2026-12-29 00:00:00", approved.get("dapprove_from_date").getAsString());

        ReqSTLeaveDetailsActivity dentist = openRequest("Leave From: 05-Jan-2027  to  05-Jan-2027");
        click(dentist.findViewById(R.id.cancelTV));
        toast("Leave canceled successfully.");

        // Signing in as the student again shows the teacher's decisions from the student's side:
        // the narrowed approval range and a "Canceled" status.
        signIn("aarav", "pass1");
        RecyclerView mine = studentLeaves().findViewById(R.id.recycler_view);
        View family2 = row(mine, R.id.reason_tv, "Reason: Family function");
        assertEquals("Approved", text(family2, R.id.status_tv));
        assertEquals("Approved From: 29-Dec-2026 to 30-Dec-2026", text(family2, R.id.app_from_to_date_tv));
        assertEquals("Canceled", text(row(mine, R.id.reason_tv, "Reason: Dentist appointment"), R.id.status_tv));
    }

    @Test
    public void staffCommentOnRequest() {
        signIn("anita", "staff123");
        ReqSTLeaveDetailsActivity details = openRequest("Leave From: 10-Nov-2026  to  12-Nov-2026");
        RecyclerView comments = details.findViewById(R.id.recycler_viewComment);
        // A seeded comment must already be listed before the new one is sent.
        row(comments, R.id.comment_tv, "Get well soon.");

        View send = details.findViewById(R.id.sendBtn);
        click(send);
        // An empty comment is refused with a toast and is not sent.
        assertEquals("Please enter comment.", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.sendCommentEV)).setText("Please share the certificate.");
        click(send);
        // The new comment is listed under the staff member's name with today's date in SHOWN
        // format, the input is cleared, and the stored row records the staff employee code.
        View mine = row(comments, R.id.comment_tv, "Please share the certificate.");
        assertEquals("Anita Sharma", text(mine, R.id.student_tv));
        assertEquals(LocalDate.now().format(SHOWN), text(mine, R.id.comment_date_tv));
        assertEquals("", text(details.getWindow().getDecorView(), R.id.sendCommentEV));
        assertEquals("EMP001", server.db().first("leave_comments", "vcomment", "Please share the certificate.").get("vemp_code").getAsString());

        StaffRequestLeaveActivity requests = start(StaffRequestLeaveActivity.class, tile(StaffRequestLeaveActivity.class, R.string.str_student_leaves));
        View fever = row(requests.findViewById(R.id.recycler_view), R.id.from_to_date_tv, "Leave From: 10-Nov-2026  to  12-Nov-2026");
        // The request list, started again, counts both the seeded comment and the new one; the
        // check polls until that text appears.
        waitUntil(() -> text(fever, R.id.comment_count_tv).equals("Comment(2)"));
    }
}
