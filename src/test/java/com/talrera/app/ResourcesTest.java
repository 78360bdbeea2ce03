/*
 * Exercises the resource screens. The category screen opens typed lists grouped by day; other
 * steps cover a resource's details, adding a resource with a picture, the notice board filtered by
 * a class-section spinner, and study material reached from subject to topic to details. The static
 * layout and row helpers force a fixed-size layout so RecyclerView binds its children, and
 * SchoolNewsTest uses them too. Expected day labels are computed from LocalDate.now so they match
 * seeded rows placed relative to today.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrera.app.views.activity.AddResourceActivity;
import com.talrera.app.views.activity.HomeActivity;
import com.talrera.app.views.activity.NoticeBoardListActivity;
import com.talrera.app.views.activity.ResourceDetailsActivity;
import com.talrera.app.views.activity.ResourcesActivity;
import com.talrera.app.views.activity.ResourcesListActivity;
import com.talrera.app.views.student.StudyMaterialActivity;
import com.talrera.app.views.student.SubjectTopicActivity;
import com.talrera.app.views.student.SubjectTopicDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import javax.imageio.ImageIO;

/** Resources by kind and day, their details, adding one, the notice board and study material. */
public class ResourcesTest extends AppTest {

    /**
     * No real layout pass runs here, so the view and everything inside it, nested lists included,
     * are measured and laid out at a fixed 1080x1920.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row of the list at position, once laid out. */
    static View row(RecyclerView list, int position) {
        // Waits only until the adapter has more than position items, then lays the list out; the
        // child index equals the adapter position only while the list starts at its first row and
        // every row up to position fits in 1920 pixels.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        layout(list);
        return list.getChildAt(position);
    }

    /** The title of the first resource of the day group at position. */
    private static String firstTitle(RecyclerView days, int position) {
        // Each day row holds its own nested list of resources, which the outer layout has already
        // laid out.
        RecyclerView items = row(days, position).findViewById(R.id.item_recycler_view);
        return text(items.getChildAt(0), R.id.titleTV);
    }

    /** Opens the category of the Resources screen and returns the intent it starts. */
    private static Intent category(int id) {
        // Returns the launched intent without starting it, so callers can check its extras first.
        ResourcesActivity resources = start(ResourcesActivity.class);
        resources.findViewById(id).performClick();
        return nextStarted(resources);
    }

    private static String day(int daysAgo, String pattern) {
        // For example, day(2, "dd MMMM yyyy") gives the date two days before today with the full
        // English month name.
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    @Test
    public void studentSeesHomeworkByDayAndItsDetails() {
        signIn("aarav", "pass1");
        Intent next = category(R.id.activity_homeworksTV);
        assertEquals("homework", next.getStringExtra("Type"));
        ResourcesListActivity list = start(ResourcesListActivity.class, next);
        assertEquals("Activities and Homework", list.getSupportActionBar().getTitle());
        RecyclerView days = list.findViewById(R.id.notificationList);
        // Waiting for row 1 means both day groups are bound, so children 0 and 1 can be read
        // directly.
        row(days, 1);
        View today = days.getChildAt(0);
        assertEquals(2, days.getAdapter().getItemCount());
        // The newest group is labelled "Today"; older groups show the full date.
        assertEquals("Today", text(today, R.id.section_label));
        RecyclerView items = today.findViewById(R.id.item_recycler_view);
        assertEquals(2, items.getChildCount());
        assertEquals("Tables", text(items.getChildAt(1), R.id.titleTV));
        assertEquals(day(2, "dd MMMM yyyy"), text(days.getChildAt(1), R.id.section_label));
        assertEquals("Reading", firstTitle(days, 1));

        // Clicking an item starts the details screen; the component is checked before that
        // activity is built from the intent.
        items.getChildAt(0).performClick();
        Intent details = nextStarted(list);
        assertEquals(ResourceDetailsActivity.class.getName(), details.getComponent().getClassName());
        View screen = start(ResourceDetailsActivity.class, details).getWindow().getDecorView();
        assertEquals("Teacher: Anita Sharma", text(screen, R.id.nameTV));
        // The details screen uses its own date pattern, "dd MMM, yyyy".
        assertEquals("Date: " + day(0, "dd MMM, yyyy"), text(screen, R.id.dateTV));
        assertEquals("Title: Maths worksheet", text(screen, R.id.titleTV));
        assertEquals("Details: Solve the fractions worksheet, page 12.", text(screen, R.id.descriptionTV));
    }

    @Test
    public void staffChooseClassAndSectionForSchedule() {
        signIn("rahul", "staff123");
        ResourcesListActivity list = start(ResourcesListActivity.class, category(R.id.exam_schedulesTV));
        // The add button is hidden for staff on the exam schedule list.
        assertEquals(View.GONE, list.findViewById(R.id.addResourceIV).getVisibility());
        RecyclerView days = list.findViewById(R.id.notificationList);
        assertEquals("Half-yearly exams", firstTitle(days, 0));

        Spinner classes = list.findViewById(R.id.classSP);
        assertEquals(2, classes.getAdapter().getCount());
        // Choosing the second class reloads the list; that class has no schedules, so a toast
        // appears and the list empties.
        classes.setSelection(1);
        waitUntil(() -> "No record found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, days.getAdapter().getItemCount());
    }

    @Test
    public void studentAddsResourceWithPicture() throws Exception {
        signIn("aarav", "pass1");
        // The intent is built directly with the Type extra, skipping the category screen.
        Intent homework = new Intent(RuntimeEnvironment.getApplication(), ResourcesListActivity.class)
                .putExtra("Title", "Activities and Homework").putExtra("Type", "homework");
        ResourcesListActivity list = start(ResourcesListActivity.class, homework);
        list.findViewById(R.id.addResourceIV).performClick();
        Intent next = nextStarted(list);
        assertEquals("homework", next.getStringExtra("Type"));
        AddResourceActivity add = start(AddResourceActivity.class, next);
        Spinner sections = add.findViewById(R.id.classSectionSP);
        // The single class-section entry is loaded asynchronously; settle then lets the selection
        // callbacks run before the form is used.
        waitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 1);
        settle();

        add.findViewById(R.id.layout_resource_btn).performClick();
        // Title is checked before description, and the idle between the two clicks keeps the
        // second click from being dropped.
        assertEquals("Enter title", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.titleEV)).setText("Science project");
        add.findViewById(R.id.layout_resource_btn).performClick();
        assertEquals("Enter description", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        add.findViewById(R.id.resourceIV).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        File png = File.createTempFile("project", ".png");
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Picking the image starts an upload dialog, and the test waits until it closes so the
        // upload is done before the form is submitted.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !uploading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) add.findViewById(R.id.descriptionEV)).setText("Build a model of the solar system.");
        add.findViewById(R.id.layout_resource_btn).performClick();
        waitUntil(() -> "Resource added successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        JsonObject stored = server.db().first("resources", "title", "Science project");
        assertEquals("1", stored.get("sect_id").getAsString());
        assertEquals("homework", stored.get("type_of").getAsString());
        assertTrue(server.db().hasStoredFile(stored.get("image").getAsString()));
        // The 1200x900 picture is stored 500 pixels wide, so it was scaled down before upload.
        assertEquals(500, ImageIO.read(new ByteArrayInputStream(server.db().file(stored.get("image").getAsString()))).getWidth());

        // Listed among today's resources (seeded ones of today may carry a later time).
        ResourcesListActivity again = start(ResourcesListActivity.class, homework);
        RecyclerView today = row(again.findViewById(R.id.notificationList), 0).findViewById(R.id.item_recycler_view);
        layout(today);
        boolean listed = false;
        // Every child of today's list is checked because the new resource's position among today's
        // items is not fixed.
        for (int i = 0; i < today.getChildCount(); i++) listed |= "Science project".equals(text(today.getChildAt(i), R.id.titleTV));
        assertTrue(listed);
    }

    @Test
    public void staffOpenNoticeBoardForClassAndSection() {
        // The intent returned by signIn is used to start the home screen.
        HomeActivity home = start(HomeActivity.class, signIn("anita", "staff123"));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        layout(grid);
        View tile = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The menu grid is laid out first, then the tile is found by its label text.
            if (text(grid.getChildAt(i), R.id.menuTV).equals("Notice Board")) tile = grid.getChildAt(i);
        }
        tile.performClick();
        Intent next = nextStarted(home);
        assertEquals("notice", next.getStringExtra("Type"));
        NoticeBoardListActivity board = start(NoticeBoardListActivity.class, next);
        assertEquals("Notice Board", board.getSupportActionBar().getTitle());
        RecyclerView days = board.findViewById(R.id.notificationList);
        assertEquals("Parent-teacher meeting", firstTitle(days, 0));

        ((Spinner) board.findViewById(R.id.classSectionSP)).setSelection(1);
        // Choosing the second class-section replaces the list content, so each poll lays the list
        // out again before reading the first title.
        waitUntil(() -> {
            layout(days);
            RecyclerView items = days.getChildAt(0).findViewById(R.id.item_recycler_view);
            return text(items.getChildAt(0), R.id.titleTV).equals("Sports practice");
        });
        assertEquals("Today", text(days.getChildAt(0), R.id.section_label));
    }

    @Test
    public void studyMaterialBySubjectAndTopicWithPictureAndVideo() {
        signIn("aarav", "pass1");
        // The study portion category opens the subject list.
        StudyMaterialActivity subjects = start(StudyMaterialActivity.class, category(R.id.study_portionTV));
        RecyclerView subjectList = subjects.findViewById(R.id.recycler_view);
        assertEquals("Science", text(row(subjectList, 1), R.id.txt_teacher_name));
        row(subjectList, 0).performClick();
        SubjectTopicActivity topics = start(SubjectTopicActivity.class, nextStarted(subjects));
        RecyclerView topicList = topics.findViewById(R.id.recycler_view);
        assertEquals("Geometry", text(row(topicList, 1), R.id.txt_teacher_name));
        row(topicList, 0).performClick();

        SubjectTopicDetailsActivity details = start(SubjectTopicDetailsActivity.class, nextStarted(topics));
        View material = row(details.findViewById(R.id.recycler_view), 0);
        assertEquals("Fractions", text(material, R.id.event_title));
        assertEquals("Teacher: Rahul Verma", text(material, R.id.event_venue));
        assertEquals("01 Dec, 2026", text(material, R.id.event_date));
        assertEquals("Halves and quarters with pictures and a short video.", text(material, R.id.event_description));

        // The material row has two pager pages: an image page that opens a popup window and a
        // video page that starts an ACTION_VIEW intent of type video/mp4.
        ViewGroup pager = material.findViewById(R.id.viewPager);
        assertEquals(2, pager.getChildCount());
        pager.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        pager.getChildAt(1).findViewById(R.id.imageView).performClick();
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/mp4", video.getType());
        assertEquals("http://203.0.113.10/campus/fractions_lesson.mp4", video.getDataString());
    }
}
