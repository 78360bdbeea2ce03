/*
 * Drives the chat screens against the server's chat_messages and chat_friends tables: tests sign
 * in, open the partner list, tap a partner to get the conversation's intent and start it, then
 * send text or a photo and check both the rows the conversation shows and the stored rows.
 * Conversation rows come from asking the adapter for each position's view, so the ListView need
 * not be laid out, while partner rows in the RecyclerView need a measure and layout first. The
 * signed-in user's own messages use the "two" views and the partner's the "one" views.
 */
package com.talrera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrera.app.service.config.WebUrls;
import com.talrera.app.views.activity.ChatHistoryActivity;
import com.talrera.app.views.activity.ChatUsersActivity;
import com.talrera.app.viewsmodel.SectionModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;

/** Chat: the partner lists, a conversation, text and photo messages. */
public class ChatTest extends AppTest {

    /** Waits for the list row showing name and returns it. */
    private static View row(RecyclerView list, String name) {
        // A one-element holder so the lambda can hand the found view back.
        View[] found = new View[1];
        waitUntil(() -> {
            // Measured and laid out on each poll, because rows only become child views after
            // layout and the list fills later.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                // The whole name text must match; if several rows match, the last one wins.
                if (text(list.getChildAt(i), R.id.nameTV).equals(name)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The conversation's row at position, oldest first. */
    private static View message(ListView list, int position) {
        // Builds a fresh row with no view to reuse, so it shows the adapter's data at that
        // position without any layout.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the seeded two-message chat of the user with the partner. */
    private ChatHistoryActivity openChat(String user, String password, String partner) {
        // The seeded conversation of the user with the partner must hold exactly two messages, or
        // the wait below times out after 15 seconds.
        signIn(user, password);
        ChatUsersActivity users = start(ChatUsersActivity.class);
        row(users.findViewById(R.id.recycler_view), partner).performClick();
        // The partner tap queued this intent; starting it opens the conversation with that
        // partner.
        ChatHistoryActivity chat = start(ChatHistoryActivity.class, nextStarted(users));
        ListView messages = chat.findViewById(R.id.listview_chat);
        waitUntil(() -> messages.getAdapter().getCount() == 2);
        return chat;
    }

    private static void send(ChatHistoryActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edt_send_chat)).setText(text);
        // Sends whatever is in the box; other tests check that the box is then emptied and that
        // blank text sends nothing.
        chat.findViewById(R.id.sendMessageIV).performClick();
    }

    @Test
    public void studentChatsWithClassTeacher() throws Exception {
        signIn("aarav", "pass1");
        ChatUsersActivity users = start(ChatUsersActivity.class);
        RecyclerView list = users.findViewById(R.id.recycler_view);
        // A student sees two partners, both teachers, and the screen is titled "Teachers".
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Teachers", users.getSupportActionBar().getTitle());
        row(list, "Anita Sharma");
        row(list, "Rahul Verma").performClick();

        ChatHistoryActivity chat = start(ChatHistoryActivity.class, nextStarted(users));
        assertEquals("Rahul Verma", chat.getSupportActionBar().getTitle());
        // This conversation starts empty, so the sent message becomes its only row.
        send(chat, "Hello");
        ListView messages = chat.findViewById(R.id.listview_chat);
        waitUntil(() -> messages.getAdapter().getCount() == 1);
        assertEquals("Hello", text(message(messages, 0), R.id.txt_person_two_message));
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.edt_send_chat));
        JsonObject stored = server.db().first("chat_messages", "message", "Hello");
        // 22 is the account of the teacher tapped above.
        assertEquals("22", stored.get("to_user_id").getAsString());
        // Sent in 24-hour time: the stored time is now, also in the afternoon.
        long sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stored.get("created_date").getAsString()).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - sent) < 120000);

        ChatUsersActivity again = start(ChatUsersActivity.class);
        View rahul = row(again.findViewById(R.id.recycler_view), "Rahul Verma");
        // The partner row previews the last message sent.
        waitUntil(() -> text(rahul, R.id.messageTV).equals("Hello"));
        rahul.performClick();
        // Takes the queued intent without waiting, so it relies on the tap having queued it by the
        // time performClick returns.
        ChatHistoryActivity reopened = start(ChatHistoryActivity.class, shadowOf(again).getNextStartedActivity());
        ListView history = reopened.findViewById(R.id.listview_chat);
        waitUntil(() -> history.getAdapter().getCount() == 1);
        assertEquals("Hello", text(message(history, 0), R.id.txt_person_two_message));

        // With his class teacher Anita (staff 21; he is student 1): his message on his side, hers on hers.
        row(again.findViewById(R.id.recycler_view), "Anita Sharma").performClick();
        // The conversation is started and the message sent in one step; the wait below ends once
        // the server has stored it.
        send(start(ChatHistoryActivity.class, nextStarted(again)), "Good morning");
        waitUntil(() -> server.db().first("chat_messages", "message", "Good morning") != null);
        signIn("anita", "staff123");
        ChatUsersActivity staff = start(ChatUsersActivity.class);
        // Staff see each student as the full name followed by the user name in parentheses.
        row(staff.findViewById(R.id.recycler_view), "Aarav Patel (aarav)").performClick();
        send(start(ChatHistoryActivity.class, nextStarted(staff)), "Morning, Aarav");
        waitUntil(() -> server.db().first("chat_messages", "message", "Morning, Aarav") != null);
        // Reopened as the student, oldest first: his own message on the "two" side, the teacher's
        // reply on the "one" side.
        ListView both = openChat("aarav", "pass1", "Anita Sharma").findViewById(R.id.listview_chat);
        assertEquals("Good morning", text(message(both, 0), R.id.txt_person_two_message));
        assertEquals("Morning, Aarav", text(message(both, 1), R.id.txt_person_one_message));
    }

    @Test
    public void staffPicksSectionStudentAndStaffTab() {
        signIn("rahul", "staff123");
        ChatUsersActivity users = start(ChatUsersActivity.class);
        Spinner classes = users.findViewById(R.id.classSP);
        Spinner sections = users.findViewById(R.id.classSectionSP);
        RecyclerView list = users.findViewById(R.id.recycler_view);
        row(list, "Aarav Patel (aarav)");
        // This staff account has two classes to pick from.
        assertEquals(2, classes.getAdapter().getCount());

        classes.setSelection(1);
        // Picking the second class reloads the sections; the wait ends when the first section
        // offered belongs to class "2".
        waitUntil(() -> ((SectionModel) sections.getAdapter().getItem(0)).getClass_id().equals("2"));
        sections.setSelection(1);
        // The student is found only after the second section is picked.
        row(list, "Meera Iyer (meera)").performClick();
        Intent next = nextStarted(users);
        assertEquals(ChatHistoryActivity.class.getName(), next.getComponent().getClassName());
        ChatHistoryActivity chat = start(ChatHistoryActivity.class, next);
        assertEquals("Meera Iyer (meera)", chat.getSupportActionBar().getTitle());
        // Opening a chat with a student records the pair: staff account 22 as user one and the
        // student as user two of type "student".
        JsonObject friends = server.db().first("chat_friends", "user_ID_two", "4");
        assertEquals("22", friends.get("user_ID_one").getAsString());
        assertEquals("student", friends.get("type_two").getAsString());

        // The staff tab replaces the list with staff, here one, and retitles the screen "Staff".
        users.findViewById(R.id.teacherChatTV).performClick();
        row(list, "Anita Sharma");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Staff", users.getSupportActionBar().getTitle());
    }

    @Test
    public void chatPushesReloadTheOpenConversationOnce() {
        ChatHistoryActivity chat = openChat("kabir", "pass3", "Anita Sharma");
        ListView messages = chat.findViewById(R.id.listview_chat);
        // The Chat tile's broadcast carries no message, so the open conversation reads its history again.
        chat.sendBroadcast(new Intent(WebUrls.ACTION_CHAT).putExtra("type", "chat"));
        // settle rather than waitUntil, since the check is that nothing grew: still two rows means
        // the history was read again, not appended.
        settle();
        assertEquals(2, messages.getAdapter().getCount());

        // A chat screen opened without a partner has no conversation to add a pushed message to.
        ChatHistoryActivity none = start(ChatHistoryActivity.class);
        // A broadcast reaches every registered receiver, so the first conversation, still open,
        // gets this message too.
        none.sendBroadcast(new Intent(WebUrls.ACTION_CHAT).putExtra("type", "chat").putExtra("chat_data",
                "{\"fr_id\":\"1\",\"from_user_id\":\"21\",\"to_user_id\":\"3\",\"message\":\"Hi\",\"created_date\":\"2026-05-04 12:40:00\"}"));
        settle();
        // The first conversation shows the pushed message as a third row, and the partnerless
        // screen gets through it without failing.
        assertEquals(3, messages.getAdapter().getCount());
    }

    @Test
    public void noonTimesShowAsPm() {
        signIn("kabir", "pass3");
        ChatUsersActivity users = start(ChatUsersActivity.class);
        View anita = row(users.findViewById(R.id.recycler_view), "Anita Sharma");
        // The partner row shows a time in the noon hour as 12:30 PM, not AM and not 00:30.
        assertEquals("04-05-2026 12:30 PM", text(anita, R.id.timeTV));
        anita.performClick();
        ListView messages = start(ChatHistoryActivity.class, nextStarted(users)).findViewById(R.id.listview_chat);
        waitUntil(() -> messages.getAdapter().getCount() == 2);
        // Both seeded messages fall in the noon hour and must read PM.
        assertEquals("12:10 PM", text(message(messages, 0), R.id.msgTime));
        assertEquals("12:30 PM", text(message(messages, 1), R.id.msgTimeTwo));
    }

    @Test
    public void photoWithCaptionIsSentAndOpensFullView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same grants as the base setup, so the camera tap goes to the chooser without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ChatHistoryActivity chat = openChat("kabir", "pass3", "Anita Sharma");
        ListView messages = chat.findViewById(R.id.listview_chat);

        chat.findViewById(R.id.cameraIV).performClick();
        // The camera icon opens a chooser for a result rather than the camera itself.
        ShadowActivity.IntentForResult chooser = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // A 1200 by 900 all-black PNG in a temporary file, handed back below as the picked photo.
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", png);
        // Answers the chooser with the file's Uri as if the user had picked it.
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
        // The caption dialog is found by its fragment tag "Comment".
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("Comment");
        assertEquals("Upload Photo", text(dialog.getView(), R.id.dialogTitle));
        ((EditText) dialog.getView().findViewById(R.id.edt_send_chat)).setText("Our project");
        dialog.getView().findViewById(R.id.submit_btn).performClick();

        // Two seeded rows plus the new photo message.
        waitUntil(() -> messages.getAdapter().getCount() == 3);
        View sent = message(messages, 2);
        assertEquals("Our project", text(sent, R.id.txt_person_two_message));
        // The photo view on the user's own side is shown for a message with an image.
        assertEquals(View.VISIBLE, sent.findViewById(R.id.uploadImgTwo).getVisibility());
        String stored = server.db().first("chat_messages", "message", "Our project").get("comm_img").getAsString();
        // comm_img holds the name under which the server stored the uploaded file.
        assertTrue(server.db().hasStoredFile(stored));
        // The upload is scaled: a photo picked 1200 pixels wide arrives 700 pixels wide.
        assertEquals(700, ImageIO.read(new ByteArrayInputStream(server.db().file(stored))).getWidth());

        // Tapping the photo opens the full view dialog tagged "Full_Views".
        sent.findViewById(R.id.uploadImgTwo).performClick();
        settle();
        DialogFragment full = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("Full_Views");
        assertTrue(full.getDialog().isShowing());
    }

    @Test
    public void emptyMessageSendsNothing() {
        ChatHistoryActivity chat = openChat("kabir", "pass3", "Anita Sharma");
        // Only spaces, which count as an empty message.
        send(chat, "   ");
        settle();
        // Neither a new row on screen nor a new stored message: the table still holds just the two
        // seeded ones.
        assertEquals(2, ((ListView) chat.findViewById(R.id.listview_chat)).getAdapter().getCount());
        assertEquals(2, server.db().table("chat_messages").size());
    }
}
