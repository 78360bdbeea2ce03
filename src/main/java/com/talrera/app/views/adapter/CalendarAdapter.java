/*
 * Lays out one month as whole weeks of day cells and colours the days that have a matching record.
 * refreshDays writes the cell dates into the static day_string list, and getCount, getItem and
 * getView read that list. Every instance therefore shares one list, and the last one to refresh
 * decides what all of them show. getView draws the day number, greys days outside the month and
 * asks dayColor, which subclasses override, for a background colour resource.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrera.app.R;
import com.talrera.app.viewsmodel.ActivityModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid of the activity calendar: whole weeks from the Sunday before the 1st, one
 * "yyyy-MM-dd" string per cell in day_string. Days with an activity take the activity's colour.
 */
public class CalendarAdapter extends BaseAdapter {

    public static List<String> day_string = new ArrayList<>();

    private static final int[] ACT_COLORS = {R.color.act_color_1, R.color.act_color_2,
            R.color.act_color_3, R.color.act_color_4, R.color.act_color_5, R.color.act_color_6};

    private Context mContext;
    private GregorianCalendar month;
    private ArrayList<ActivityModel> mActivities = new ArrayList<>();
    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public CalendarAdapter(Context context, GregorianCalendar monthCalendar) {
        this.mContext = context;
        this.month = monthCalendar;
        refreshDays();
    }

    public void setActivities(ArrayList<ActivityModel> list) {
        mActivities = list;
        notifyDataSetChanged();
    }

    /** Rebuilds day_string for the month the calendar now shows. */
    public void refreshDays() {
        // Does not call notifyDataSetChanged itself, so a caller that moves the month and
        // refreshes must also notify.
        day_string.clear();
        // Works on a clone so that the caller's calendar, which month still points to, is not
        // moved.
        GregorianCalendar day = (GregorianCalendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // lead counts the days of the previous month that fill the first week, starting from the
        // calendar's first day of week. For example, a 1st on a Wednesday (4) with weeks starting
        // on Sunday (1) gives (4 - 1 + 7) % 7 = 3. cells then rounds lead plus the month length up
        // to whole weeks: (3 + 31 + 6) / 7 * 7 = 35.
        int lead = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        int cells = (lead + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < cells; i++) {
            day_string.add(df.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public int getCount() {
        return day_string.size();
    }

    @Override
    public Object getItem(int position) {
        return day_string.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.calendar_day_item, parent, false);
        }
        TextView dayView = view.findViewById(R.id.date);
        String date = day_string.get(position);
        // Shows the third dash-separated field as a number, so "05" becomes "5".
        dayView.setText(String.valueOf(Integer.parseInt(date.split("-")[2])));
        // Days of the previous and next month are greyed.
        boolean inMonth = date.startsWith(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()));
        dayView.setTextColor(inMonth ? Color.BLACK : Color.LTGRAY);
        int color = dayColor(date);
        // 0 means no mark. Setting the background to transparent also clears any colour a recycled
        // cell still had.
        if (color == 0) {
            view.setBackgroundColor(Color.TRANSPARENT);
        } else {
            view.setBackgroundResource(color);
        }
        return view;
    }

    /** The colour resource of the day's mark, 0 for none: here the colour of the day's activity. */
    protected int dayColor(String date) {
        for (ActivityModel model : mActivities) {
            // The first matching activity wins. A colour number outside 1 to 6 is passed over and
            // the search goes on. For example, colour 2 returns ACT_COLORS[1], act_color_2.
            if (date.equals(model.getAct_date()) && model.getAct_color() >= 1 && model.getAct_color() <= 6) {
                return ACT_COLORS[model.getAct_color() - 1];
            }
        }
        return 0;
    }
}
