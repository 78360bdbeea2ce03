/*
 * Shows a list of HolidayModel in a RecyclerView, one row per holiday with its title, date range,
 * number of days and details. setArrayList swaps the list reference and redraws. The holder looks
 * up its four views once, so each bind only sets text.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.HolidayModel;

import java.util.ArrayList;

/**
 * The school's holidays: title, dates, number of days and details.
 */
public class HolidaysAdapter extends RecyclerView.Adapter<HolidaysAdapter.HolidayHolder> {

    private final Context mContext;
    private ArrayList<HolidayModel> mList = new ArrayList<>();

    public HolidaysAdapter(Context context) {
        this.mContext = context;
    }

    public void setArrayList(ArrayList<HolidayModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public HolidayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolidayHolder(LayoutInflater.from(mContext).inflate(R.layout.holiday_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HolidayHolder holder, int position) {
        HolidayModel holiday = mList.get(position);
        holder.titleTV.setText(holiday.getVtitle());
        // Both ends of the range go through DateUtility.convertDateFormatFromTo with the same two
        // patterns and are then joined by " - ".
        holder.dateTV.setText(DateUtility.convertDateFormatFromTo(holiday.getDfrom_date(), "dd MMM yyyy", "yyyy-MM-dd")
                + " - " + DateUtility.convertDateFormatFromTo(holiday.getDto_date(), "dd MMM yyyy", "yyyy-MM-dd"));
        // The day count both picks the plural form and fills in the number. For example, "1" uses
        // the singular form and "3" the plural form. The count is parsed with Integer.parseInt, so
        // a missing or non-numeric value throws NumberFormatException.
        holder.daysTV.setText(mContext.getResources().getQuantityString(R.plurals.holiday_days,
                Integer.parseInt(holiday.getItotal_days()), holiday.getItotal_days()));
        holder.detailsTV.setText(holiday.getV_details());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class HolidayHolder extends RecyclerView.ViewHolder {
        final TextView titleTV;
        final TextView dateTV;
        final TextView daysTV;
        final TextView detailsTV;

        HolidayHolder(View view) {
            super(view);
            titleTV = view.findViewById(R.id.txt_holiday_title);
            dateTV = view.findViewById(R.id.txt_holiday_date);
            daysTV = view.findViewById(R.id.txt_holiday_days);
            detailsTV = view.findViewById(R.id.txt_holiday_details);
        }
    }
}
