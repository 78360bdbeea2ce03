/*
 * Builds the dashboard grid from a fixed list of Tile records chosen once, in the constructor, by
 * the user type stored in SharedStorage. There are 19 tiles for "staff" and 19 for any other
 * value. Each tile holds its title and icon resources, the badge key its unread count is stored
 * under, the activity it opens and an optional "Type" extra. Counts arrive through
 * setNotificationCount into the counts map, which onBindViewHolder reads to show or hide each
 * badge. A tap opens the tile's screen with its title as the "Title" extra; the chat tile first
 * clears the stored chat count and broadcasts that.
 */
package com.talrera.app.views.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.app.R;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.views.activity.AchievementListActivity;
import com.talrera.app.views.activity.AnnouncementActivity;
import com.talrera.app.views.activity.AttendanceCalendarActivity;
import com.talrera.app.views.activity.BusTrackingActivity;
import com.talrera.app.views.activity.ChatUsersActivity;
import com.talrera.app.views.activity.EventActivity;
import com.talrera.app.views.activity.ExamMarksActivity;
import com.talrera.app.views.activity.ExamMarksStudentActivity;
import com.talrera.app.views.activity.ExamResultStudentActivity;
import com.talrera.app.views.activity.FeeStatusActivity;
import com.talrera.app.views.activity.ForumActivity;
import com.talrera.app.views.activity.GalleryActivity;
import com.talrera.app.views.activity.GradeStudentsActivity;
import com.talrera.app.views.activity.LibraryActivity;
import com.talrera.app.views.activity.NewsActivity;
import com.talrera.app.views.activity.NoticeBoardListActivity;
import com.talrera.app.views.activity.PrincipalMessageActivity;
import com.talrera.app.views.activity.ResourcesActivity;
import com.talrera.app.views.activity.TakeAttendanceActivity;
import com.talrera.app.views.activity.WeeklyExamMarksActivity;
import com.talrera.app.views.activity.WeeklyExamMarksStudentActivity;
import com.talrera.app.views.student.ClassesActivity;
import com.talrera.app.views.student.GrievanceActivity;
import com.talrera.app.views.student.HolidaysListActivity;
import com.talrera.app.views.student.StaffRequestLeaveActivity;
import com.talrera.app.views.student.StudentLeavesActivity;
import com.talrera.app.views.student.TimeTableActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dashboard's tiles for the stored user type, each with its unread badge, each opening its
 * screen with the extras that screen reads.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.TileHolder> {

    private final Activity mActivity;
    /**
     * Tiles in grid order: a tile's index here is its adapter position, which setNotificationCount
     * relies on. The list is never changed after the constructor.
     */
    private final List<Tile> tiles = new ArrayList<>();
    /**
     * Unread counts by badge key. A key missing from the map shows no badge, the same as a count
     * of 0.
     */
    private final Map<String, Integer> counts = new HashMap<>();

    public HomeAdapter(Activity activity) {
        this.mActivity = activity;
        // Only the exact string "staff" selects the staff tiles; any other user type gets the
        // student tiles. The stored type must not be null, because equals is called on it.
        if (SharedStorage.getInstance(activity).getUserType().equals("staff")) {
            // The arguments are title, icon, badge key, screen and "Type" extra. An empty badge
            // key means the tile has no count of its own. All such tiles share the empty key, so a
            // count stored under "" would show on each of them.
            tiles.add(new Tile(R.string.str_take_attendance, R.drawable.ic_tile_take_attendance, "", TakeAttendanceActivity.class, null));
            tiles.add(new Tile(R.string.str_my_attendance, R.drawable.ic_tile_my_attendance, "", AttendanceCalendarActivity.class, null));
            tiles.add(new Tile(R.string.str_marks_entry, R.drawable.ic_tile_marks_entry, "", ExamMarksStudentActivity.class, null));
            tiles.add(new Tile(R.string.str_class_test_marks, R.drawable.ic_tile_class_test_marks, "", WeeklyExamMarksStudentActivity.class, null));
            tiles.add(new Tile(R.string.str_grades, R.drawable.ic_tile_grades, "", GradeStudentsActivity.class, null));
            tiles.add(new Tile(R.string.str_results, R.drawable.ic_tile_results, "", ExamResultStudentActivity.class, null));
            tiles.add(new Tile(R.string.str_student_leaves, R.drawable.ic_tile_student_leaves, "staff_rq_leave", StaffRequestLeaveActivity.class, null));
            tiles.add(new Tile(R.string.str_classes, R.drawable.ic_tile_classes, "", ClassesActivity.class, null));
            // The only tile with a "Type" extra: the notice board screen receives "notice".
            tiles.add(new Tile(R.string.str_notice_board, R.drawable.ic_tile_notice_board, "", NoticeBoardListActivity.class, "notice"));
            tiles.add(new Tile(R.string.str_resources, R.drawable.ic_tile_resources, "", ResourcesActivity.class, null));
            tiles.add(new Tile(R.string.str_announcement, R.drawable.ic_tile_announcement, "announcement", AnnouncementActivity.class, null));
            tiles.add(new Tile(R.string.str_principal_message, R.drawable.ic_tile_principal_message, "principal_message", PrincipalMessageActivity.class, null));
            tiles.add(new Tile(R.string.scr_news, R.drawable.ic_tile_news, "news", NewsActivity.class, null));
            tiles.add(new Tile(R.string.scr_events, R.drawable.ic_tile_events, "", EventActivity.class, null));
            tiles.add(new Tile(R.string.str_gallery, R.drawable.ic_tile_gallery, "gallery", GalleryActivity.class, null));
            tiles.add(new Tile(R.string.str_achievements, R.drawable.ic_tile_achievements, "achievement", AchievementListActivity.class, null));
            tiles.add(new Tile(R.string.str_holidays, R.drawable.ic_tile_holidays, "", HolidaysListActivity.class, null));
            tiles.add(new Tile(R.string.str_forum, R.drawable.ic_tile_forum, "", ForumActivity.class, null));
            tiles.add(new Tile(R.string.str_chat, R.drawable.ic_tile_chat, "chat", ChatUsersActivity.class, null));
        } else {
            tiles.add(new Tile(R.string.str_attendance, R.drawable.ic_tile_attendance, "", AttendanceCalendarActivity.class, null));
            tiles.add(new Tile(R.string.scr_time_table, R.drawable.ic_tile_time_table, "", TimeTableActivity.class, null));
            tiles.add(new Tile(R.string.scr_exam, R.drawable.ic_tile_exam_marks, "", ExamMarksActivity.class, null));
            tiles.add(new Tile(R.string.scr_weekly_exam, R.drawable.ic_tile_class_tests, "", WeeklyExamMarksActivity.class, null));
            tiles.add(new Tile(R.string.scr_fee_status, R.drawable.ic_tile_fee_status, "", FeeStatusActivity.class, null));
            tiles.add(new Tile(R.string.scr_library, R.drawable.ic_tile_library, "library", LibraryActivity.class, null));
            tiles.add(new Tile(R.string.str_bus_tracking, R.drawable.ic_tile_bus_tracking, "", BusTrackingActivity.class, null));
            tiles.add(new Tile(R.string.str_leaves, R.drawable.ic_tile_leaves, "", StudentLeavesActivity.class, null));
            tiles.add(new Tile(R.string.str_resources, R.drawable.ic_tile_resources, "", ResourcesActivity.class, null));
            tiles.add(new Tile(R.string.str_announcement, R.drawable.ic_tile_announcement, "announcement", AnnouncementActivity.class, null));
            tiles.add(new Tile(R.string.str_principal_message, R.drawable.ic_tile_principal_message, "principal_message", PrincipalMessageActivity.class, null));
            tiles.add(new Tile(R.string.scr_news, R.drawable.ic_tile_news, "news", NewsActivity.class, null));
            tiles.add(new Tile(R.string.scr_events, R.drawable.ic_tile_events, "", EventActivity.class, null));
            tiles.add(new Tile(R.string.str_gallery, R.drawable.ic_tile_gallery, "gallery", GalleryActivity.class, null));
            tiles.add(new Tile(R.string.str_achievements, R.drawable.ic_tile_achievements, "achievement", AchievementListActivity.class, null));
            tiles.add(new Tile(R.string.str_holidays, R.drawable.ic_tile_holidays, "", HolidaysListActivity.class, null));
            tiles.add(new Tile(R.string.str_forum, R.drawable.ic_tile_forum, "", ForumActivity.class, null));
            tiles.add(new Tile(R.string.scr_grievance, R.drawable.ic_tile_grievance, "", GrievanceActivity.class, null));
            tiles.add(new Tile(R.string.str_chat, R.drawable.ic_tile_chat, "chat", ChatUsersActivity.class, null));
        }
    }

    /** Shows the count on the tile with that badge key; 0 hides the badge. */
    public void setNotificationCount(String type, int count) {
        // The count is stored first, so it shows on the next bind even if the tile is not on
        // screen yet. A key that no tile uses is kept but never shown.
        counts.put(type, count);
        // Refreshes every tile with the key, not just the first, although each key appears once in
        // either list.
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).badgeKey.equals(type)) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        // Every bind resets the icon, title, badge and click listener, so nothing from a recycled
        // tile carries over.
        final Tile tile = tiles.get(position);
        holder.menuIV.setImageResource(tile.icon);
        holder.menuTV.setText(tile.title);
        Integer count = counts.get(tile.badgeKey);
        // Hides the badge when there is no entry or the count is 0. Any other value, negative
        // included, is shown as text.
        if (count == null || count == 0) {
            holder.countTV.setVisibility(View.GONE);
        } else {
            holder.countTV.setVisibility(View.VISIBLE);
            holder.countTV.setText(String.valueOf(count));
        }
        // The listener captures this bind's tile, so a recycled holder always opens the screen it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tile.badgeKey.equals("chat")) {
                    // As the drawer's Messages item: the chat count is zeroed and the dashboard
                    // told, so the badge clears.
                    SharedStorage.getInstance(mActivity).setChatNotificationCount(0);
                    // The counts map is not changed here, so the chat badge stays until
                    // setNotificationCount is called with 0.
                    Intent inAction = new Intent("com.rexocampus.ACTION_CHAT");
                    inAction.putExtra("type", "chat");
                    mActivity.sendBroadcast(inAction);
                }
                // The title is sent as the resolved string, not the resource id. "Type" is added
                // only for tiles that have one, and other screens get no such extra.
                Intent intent = new Intent(mActivity, tile.screen);
                intent.putExtra("Title", mActivity.getString(tile.title));
                if (tile.type != null) {
                    intent.putExtra("Type", tile.type);
                }
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    /**
     * Immutable description of one tile. title and icon are resource ids, and type may be null.
     * badgeKey is never null in the lists built here, so equals can be called on it.
     */
    static class Tile {
        final int title;
        final int icon;
        final String badgeKey;
        final Class<? extends Activity> screen;
        final String type;

        Tile(int title, int icon, String badgeKey, Class<? extends Activity> screen, String type) {
            this.title = title;
            this.icon = icon;
            this.badgeKey = badgeKey;
            this.screen = screen;
            this.type = type;
        }
    }

    /**
     * Looks up the three views once per inflated row, so each bind only sets content.
     */
    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView menuIV;
        final TextView menuTV;
        final TextView countTV;

        TileHolder(View view) {
            super(view);
            menuIV = view.findViewById(R.id.menuIV);
            menuTV = view.findViewById(R.id.menuTV);
            countTV = view.findViewById(R.id.countTV);
        }
    }
}
