/*
 * Covers the school news screens and posting to the forum and achievements: announcements and
 * principal messages with open and download links, news and event cards with picture and video
 * pages, forum comments, and achievements filtered by section. It reuses the layout and row
 * helpers from ResourcesTest, titled adds a literal "Title" extra, and downloaded reads back what
 * the DownloadManager shadow received. Some steps change server data or sign in as another user
 * partway through, then start the screen again to see the result.
 */
package com.talrera.app;

import static com.talrera.app.ResourcesTest.layout;
import static com.talrera.app.ResourcesTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.talrera.app.views.activity.AchievementListActivity;
import com.talrera.app.views.activity.AddResourceActivity;
import com.talrera.app.views.activity.AnnouncementActivity;
import com.talrera.app.views.activity.EventActivity;
import com.talrera.app.views.activity.ForumActivity;
import com.talrera.app.views.activity.ForumCommentActivity;
import com.talrera.app.views.activity.NewsActivity;
import com.talrera.app.views.activity.PrincipalMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Announcements, principal's messages, news, events, the forum and achievements. */
public class SchoolNewsTest extends AppTest {

    /**
     * Puts literal title text in the "Title" extra, where LeavesTest resolves a string resource.
     */
    private static Intent titled(Class<?> screen, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Title", title);
    }

    /** The URL of the latest download the download manager was given. */
    private static String downloaded() {
        // The download service of the application context is the same manager the screens enqueue
        // on.
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        DownloadManager.Request request = null;
        // Scans every id from 0 through the request count and keeps the last non-null request, so
        // it returns the most recent download whether ids start at 0 or at 1.
        for (long id = 0; id <= shadow.getRequestCount(); id++) {
            if (shadow.getRequest(id) != null) request = shadow.getRequest(id);
        }
        return shadowOf(request).getUri().toString();
    }

    @Test
    public void announcementsAndPrincipalMessagesWithAttachments() {
        signIn("aarav", "pass1");
        AnnouncementActivity announcements = start(AnnouncementActivity.class, titled(AnnouncementActivity.class, "Announcements"));
        RecyclerView list = announcements.findViewById(R.id.recyViewNotification);
        // Waiting for row 1 ensures both announcements are bound before children 0 and 1 are read.
        row(list, 1);
        View first = list.getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Posted By School Office", text(first, R.id.postedByTV));
        assertEquals("Winter break", text(first, R.id.titleTV));
        assertEquals("School stays closed from 24 December to 2 January.", text(first, R.id.descriptionTV));
        assertEquals("10-Dec-2026", text(first, R.id.dateTV));
        // The document link opens an intent to the file's URL, and the download link enqueues that
        // same URL.
        first.findViewById(R.id.documentTV).performClick();
        assertEquals("http://203.0.113.10/erp_portal/SSPDrive/announcement_image/holiday_list.pdf", nextStarted(announcements).getDataString());
        first.findViewById(R.id.docDownloadTV).performClick();
        assertEquals("http://203.0.113.10/erp_portal/SSPDrive/announcement_image/holiday_list.pdf", downloaded());
        assertEquals("Uniform day", text(list.getChildAt(1), R.id.titleTV));
        list.getChildAt(1).findViewById(R.id.documentTV).performClick();
        // An announcement with no file toasts instead of opening anything.
        assertEquals("File does not exist.", ShadowToast.getTextOfLatestToast());

        // Principal messages use the same list id as announcements; the second message has no
        // document, so its download link toasts.
        PrincipalMessageActivity messages = start(PrincipalMessageActivity.class, titled(PrincipalMessageActivity.class, "Principal Message"));
        assertEquals("Principal Message", messages.getSupportActionBar().getTitle());
        View message = row(messages.findViewById(R.id.recyViewNotification), 0);
        assertEquals("Posted By Dr. Meena Rao", text(message, R.id.postedByTV));
        assertEquals("Welcome back", text(message, R.id.titleTV));
        assertEquals("05-Dec-2026", text(message, R.id.dateTV));
        message.findViewById(R.id.docDownloadTV).performClick();
        assertEquals("http://203.0.113.10/app/drive/principal_msg_image/principal_letter.pdf", downloaded());
        row(messages.findViewById(R.id.recyViewNotification), 1).findViewById(R.id.docDownloadTV).performClick();
        assertEquals("File does not exist.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsWithPictureFullViewAndVideo() {
        signIn("aarav", "pass1");
        NewsActivity news = start(NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recycler_view);
        View library = row(list, 0);
        assertEquals("New library opens", text(library, R.id.news_title));
        assertEquals("The new library has two thousand books.", text(library, R.id.news_description));
        assertEquals("09-Dec-2026 08:00 AM", text(library, R.id.news_date));
        // The third news item has no pictures, so its pager is hidden; news dates carry a 12-hour
        // time with AM/PM.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.viewPager).getVisibility());
        assertEquals("03-Dec-2026 12:00 PM", text(row(list, 2), R.id.news_date));

        ((ViewGroup) library.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.imageView).performClick();
        // Idling lets the fragment transaction commit so the full-view dialog can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment full = (DialogFragment) news.getSupportFragmentManager().findFragmentByTag("full_view");
        assertTrue(full.getDialog().isShowing());

        ((ViewGroup) list.getChildAt(1).findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent video = shadowOf(news).getNextStartedActivity();
        assertEquals("video/mp4", video.getType());
        assertEquals("http://203.0.113.10/app/media/news/annual_day.mp4", video.getDataString());

        // With no video player on the device the user is told so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((ViewGroup) list.getChildAt(1).findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.imageView).performClick();
        assertEquals("No app on this device can open this file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventCardsWithTheirPictures() {
        signIn("anita", "staff123");
        EventActivity events = start(EventActivity.class);
        RecyclerView list = events.findViewById(R.id.recycler_view);
        // Waiting for row 1 ensures both event cards are bound.
        row(list, 1);
        View fair = list.getChildAt(0);
        assertEquals("Science Fair", text(fair, R.id.event_title));
        assertEquals("Main hall", text(fair, R.id.event_venue));
        assertEquals("18-Dec-2026", text(fair, R.id.event_date));
        assertEquals("Projects by classes 1 to 5.", text(fair, R.id.event_description));
        assertEquals("Sports Day", text(list.getChildAt(1), R.id.event_title));

        ViewGroup pager = fair.findViewById(R.id.viewPager);
        assertEquals(2, pager.getChildCount());
        pager.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        pager.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertEquals("http://203.0.113.10/campus/uploads/science_fair.mp4", shadowOf(events).getNextStartedActivity().getDataString());

        // Setting cstatus to "0" on every events row means the screen, when started again, lists
        // no event and shows its error layout.
        for (JsonElement event : server.db().table("events")) event.getAsJsonObject().addProperty("cstatus", "0");
        EventActivity empty = start(EventActivity.class);
        waitUntil(() -> empty.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals("No data found.", text(empty.getWindow().getDecorView(), R.id.txt_error_message));
    }

    @Test
    public void forumPostsCommentsAndAddingOne() {
        signIn("aarav", "pass1");
        ForumActivity forum = start(ForumActivity.class);
        assertEquals("Forum", forum.getSupportActionBar().getTitle());
        RecyclerView posts = forum.findViewById(R.id.recycler_view);
        assertEquals("Title: Science club", text(row(posts, 0), R.id.forum_title));
        View library = row(posts, 1);
        assertEquals("Posted By Anita Sharma", text(library, R.id.txt_posted_by));
        assertEquals("2", text(library, R.id.txtComment));
        library.findViewById(R.id.imgComment).performClick();

        ForumCommentActivity comments = start(ForumCommentActivity.class, nextStarted(forum));
        assertEquals("Forum: Library hours", text(comments.getWindow().getDecorView(), R.id.forum_title));
        RecyclerView list = comments.findViewById(R.id.commentList);
        row(list, 1);
        assertEquals("Kabir Singh", text(list.getChildAt(0), R.id.personName));
        assertEquals("Rahul Verma", text(list.getChildAt(1), R.id.personName));
        assertEquals("I can help on Saturdays.", text(list.getChildAt(1), R.id.personComment));

        EditText box = comments.findViewById(R.id.edt_send_comment);
        // A comment of only spaces is not sent, so the table still holds its three seeded
        // comments.
        box.setText("   ");
        comments.findViewById(R.id.commentSendBtn).performClick();
        settle();
        assertEquals(3, server.db().table("forum_comments").size());
        box.setText("Count me in.");
        comments.findViewById(R.id.commentSendBtn).performClick();
        // The new comment becomes the third row under the student's name, the input box is
        // cleared, and the stored row records user id 1.
        View added = row(list, 2);
        assertEquals("Aarav Patel", text(added, R.id.personName));
        assertEquals("Count me in.", text(added, R.id.personComment));
        assertEquals("", box.getText().toString());
        assertEquals("1", server.db().first("forum_comments", "comment", "Count me in.").get("user_id").getAsString());
    }

    @Test
    public void achievementsOfOwnSectionOrChosenOne() {
        signIn("aarav", "pass1");
        AchievementListActivity mine = start(AchievementListActivity.class, titled(AchievementListActivity.class, "Achievements"));
        RecyclerView list = mine.findViewById(R.id.notificationList);
        row(list, 1);
        View chess = list.getChildAt(0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Chess champion", text(chess, R.id.titleTV));
        assertEquals("First place in the district chess meet.", text(chess, R.id.descriptionTV));
        assertEquals("04 Dec, 2026", text(chess, R.id.dateTV));
        assertEquals("Art prize", text(list.getChildAt(1), R.id.titleTV));

        // The student's add button opens the shared add form with the "achievement" type.
        mine.findViewById(R.id.addResourceIV).performClick();
        Intent add = nextStarted(mine);
        assertEquals("achievement", add.getStringExtra("Type"));
        AddResourceActivity form = start(AddResourceActivity.class, add);
        Spinner sections = form.findViewById(R.id.classSectionSP);
        waitUntil(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 1);
        settle();
        ((EditText) form.findViewById(R.id.titleEV)).setText("Quiz winner");
        ((EditText) form.findViewById(R.id.descriptionEV)).setText("Won the school quiz.");
        form.findViewById(R.id.layout_resource_btn).performClick();
        waitUntil(() -> "Achievement added successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The stored achievement records student id 1, and it is listed first when the list is
        // started again.
        assertEquals("1", server.db().first("achievements", "vtitle", "Quiz winner").get("istudent_id").getAsString());
        AchievementListActivity again = start(AchievementListActivity.class, titled(AchievementListActivity.class, "Achievements"));
        assertEquals("Quiz winner", text(row(again.findViewById(R.id.notificationList), 0), R.id.titleTV));

        // Signing in as staff hides the add button; the default section lists the new achievement,
        // and choosing the second section shows its single entry.
        signIn("anita", "staff123");
        AchievementListActivity staff = start(AchievementListActivity.class, titled(AchievementListActivity.class, "Achievements"));
        assertEquals(View.GONE, staff.findViewById(R.id.addResourceIV).getVisibility());
        RecyclerView staffList = staff.findViewById(R.id.notificationList);
        assertEquals("Quiz winner", text(row(staffList, 0), R.id.titleTV));
        ((Spinner) staff.findViewById(R.id.classSectionSP)).setSelection(1);
        waitUntil(() -> staffList.getAdapter().getItemCount() == 1);
        assertEquals("Spelling bee", text(row(staffList, 0), R.id.titleTV));
    }
}
