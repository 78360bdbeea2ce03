/*
 * Shows a list of ResourceModel days; each row is a date heading above a nested list of that day's
 * ResourceSubModel records. onBindViewHolder builds a fresh ItemRecyclerViewAdapter for each row
 * and forwards its item taps to this adapter's AdapterBtnCallBack, so one callback handles taps
 * from every nested list. setList swaps the whole list and redraws every row.
 */
package com.talrera.app.views.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.ResourceModel;
import com.talrera.app.viewsmodel.ResourceSubModel;

import java.util.List;

public class SectionRecyclerViewAdapter extends RecyclerView.Adapter<SectionRecyclerViewAdapter.SectionViewHolder> {

    private Context context;
    private List<ResourceModel> sectionModelArrayList = null;

    private AdapterBtnCallBack mCallBack;

    public SectionRecyclerViewAdapter(Context context, List<ResourceModel> sectionModelArrayList, AdapterBtnCallBack callBack) {
        this.context = context;
        this.sectionModelArrayList = sectionModelArrayList;
        this.mCallBack = callBack;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, since no per-item changes are
     * worked out.
     */
    public void setList(List<ResourceModel> sectionModelArrayList) {
        this.sectionModelArrayList = sectionModelArrayList;
        SectionRecyclerViewAdapter.this.notifyDataSetChanged();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_section, viewGroup, false);
        return new SectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SectionViewHolder viewHolder, int position) {
        ResourceModel section = sectionModelArrayList.get(position);
        // created_date is compared as text with today's date in the same yyyy-MM-dd pattern, so
        // "Today" appears only when the stored string has exactly that form. Any other day is
        // reformatted to day, full month name and year.
        if (section.getCreated_date().equals(DateUtility.getCurrentDate("yyyy-MM-dd"))) {
            viewHolder.sectionLabel.setText("Today");
        } else {
            viewHolder.sectionLabel.setText(DateUtility.convertDateTwoFormat(section.getCreated_date(), "yyyy-MM-dd", "dd MMMM yyyy"));
        }

        viewHolder.itemRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        viewHolder.itemRecyclerView.setNestedScrollingEnabled(false);

        // A new layout manager is set on every bind, so a recycled row never keeps the one from
        // its previous position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        viewHolder.itemRecyclerView.setLayoutManager(linearLayoutManager);
        // The inner adapter is attached only when the section has at least one record; otherwise
        // it is removed, so a recycled row does not keep another day's records.
        if (section.getRecords() != null && section.getRecords().length > 0) {
            ItemRecyclerViewAdapter itemRecyclerViewAdapter = new ItemRecyclerViewAdapter(context, section.getRecords(), new ItemRecyclerViewAdapter.AdapterBtnCallBack() {
                @Override
                public void itemClickListener(ResourceSubModel item) {
                    // Passes the inner adapter's tapped record on unchanged to the outer callback.
                    mCallBack.itemClickListener(item);
                }
            });
            viewHolder.itemRecyclerView.setAdapter(itemRecyclerViewAdapter);
        } else {
            viewHolder.itemRecyclerView.setAdapter(null);
        }
    }

    public interface AdapterBtnCallBack {
        void itemClickListener(ResourceSubModel item);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list must not be null when the
        // RecyclerView asks for it.
        return sectionModelArrayList.size();
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.section_label)
        TextView sectionLabel;
        @BindView(R.id.item_recycler_view)
        RecyclerView itemRecyclerView;

        public SectionViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
