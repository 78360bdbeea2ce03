/*
 * Reuses CalendarAdapter's month grid and changes only how a day's background colour is chosen:
 * from attendance records instead of activities. setAttendanceArray swaps in the records and
 * redraws the grid.
 */
package com.talrera.app.views.adapter;

import android.content.Context;

import com.talrera.app.R;
import com.talrera.app.viewsmodel.AttendanceModel;

import java.util.ArrayList;
import java.util.GregorianCalendar;

/**
 * Month grid of the attendance calendar, the same grid as CalendarAdapter's (its day_string).
 * Days with a record take the colour of their status: present, absent or leave.
 */
public class AttendanceCalendarAdapter extends CalendarAdapter {

    private ArrayList<AttendanceModel> mAttendance = new ArrayList<>();

    public AttendanceCalendarAdapter(Context context, GregorianCalendar monthCalendar) {
        super(context, monthCalendar);
    }

    public void setAttendanceArray(ArrayList<AttendanceModel> list) {
        mAttendance = list;
        notifyDataSetChanged();
    }

    @Override
    protected int dayColor(String date) {
        // The first record whose date equals the cell's "yyyy-MM-dd" string decides. Status is
        // matched in either case, and a status other than P, A or L gives 0, no colour, without
        // looking at later records for that day. The list must not be null, because every cell
        // walks it.
        for (AttendanceModel model : mAttendance) {
            if (date.equals(model.getDate())) {
                if ("P".equalsIgnoreCase(model.getStatus())) {
                    return R.color.attendance_present;
                } else if ("A".equalsIgnoreCase(model.getStatus())) {
                    return R.color.attendance_absent;
                } else if ("L".equalsIgnoreCase(model.getStatus())) {
                    return R.color.attendance_leave;
                }
                return 0;
            }
        }
        return 0;
    }
}
