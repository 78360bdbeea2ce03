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
import com.talrera.app.views.activity.AttendanceCalendarActivity;
import com.talrera.app.views.activity.GalleryActivity;
import com.talrera.app.views.activity.TakeAttendanceActivity;
import com.talrera.app.views.student.ClassesActivity;
import com.talrera.app.views.student.StaffRequestLeaveActivity;
import com.talrera.app.views.student.StudentLeavesActivity;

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
    private final List<Tile> tiles = new ArrayList<>();
    private final Map<String, Integer> counts = new HashMap<>();

    public HomeAdapter(Activity activity) {
        this.mActivity = activity;
        if (SharedStorage.getInstance(activity).getUserType().equals("staff")) {
            tiles.add(new Tile(R.string.str_take_attendance, R.drawable.ic_tile_take_attendance, "", TakeAttendanceActivity.class, null));
            tiles.add(new Tile(R.string.str_my_attendance, R.drawable.ic_tile_my_attendance, "", AttendanceCalendarActivity.class, null));
            tiles.add(new Tile(R.string.str_student_leaves, R.drawable.ic_tile_student_leaves, "staff_rq_leave", StaffRequestLeaveActivity.class, null));
            tiles.add(new Tile(R.string.str_classes, R.drawable.ic_tile_classes, "", ClassesActivity.class, null));
            tiles.add(new Tile(R.string.str_gallery, R.drawable.ic_tile_gallery, "gallery", GalleryActivity.class, null));
        } else {
            tiles.add(new Tile(R.string.str_attendance, R.drawable.ic_tile_attendance, "", AttendanceCalendarActivity.class, null));
            tiles.add(new Tile(R.string.str_leaves, R.drawable.ic_tile_leaves, "", StudentLeavesActivity.class, null));
            tiles.add(new Tile(R.string.str_gallery, R.drawable.ic_tile_gallery, "gallery", GalleryActivity.class, null));
        }
    }

    /** Shows the count on the tile with that badge key; 0 hides the badge. */
    public void setNotificationCount(String type, int count) {
        counts.put(type, count);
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
        final Tile tile = tiles.get(position);
        holder.menuIV.setImageResource(tile.icon);
        holder.menuTV.setText(tile.title);
        Integer count = counts.get(tile.badgeKey);
        if (count == null || count == 0) {
            holder.countTV.setVisibility(View.GONE);
        } else {
            holder.countTV.setVisibility(View.VISIBLE);
            holder.countTV.setText(String.valueOf(count));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
