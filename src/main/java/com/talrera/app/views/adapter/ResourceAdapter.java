/*
 * Lists ResourceModel items in a RecyclerView, one row each with title, converted creation date
 * and content, and reports a tap on a row to the AdapterCallBack as a position only. The list
 * comes from the constructor and can be swapped by setList, which redraws every row. Since only an
 * index is passed, the receiver reads the item from its own reference to the same list.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.ResourceModel;

import java.util.ArrayList;
import java.util.List;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.MyHolder> {
    private Context mContext;
    private List<ResourceModel> mList = new ArrayList<>();
    private AdapterCallBack mAdapterCallBack;

    public ResourceAdapter(Context context, List<ResourceModel> list, AdapterCallBack adCallBack){
        mContext = context;
        // Replaces the empty list made at the field, keeping the caller's list by reference.
        mList = list;
        mAdapterCallBack = adCallBack;
    }

    public void setList(ArrayList<ResourceModel> arrayList){
        mList = arrayList;
        notifyDataSetChanged();
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resource_adpater_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ResourceModel model = mList.get(position);

        holder.titleTV.setText(model.getTitle());
        holder.dateTV.setText(DateUtility.convertDateTwoFormat(model.getCreated_date(),"yyyy-MM-dd hh:mm:ss","dd MMM, yyyy"));
        holder.descriptionTV.setText(model.getContent());

        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Within this class the list changes only through setList, which rebinds every
                // row, so the index captured at bind time matches the list being shown.
                mAdapterCallBack.itemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Gets the tapped row's index, counted from 0 in the adapter's list.
     */
    public interface AdapterCallBack{
         void itemClickListener(int pos);
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to its adapter; its
     * fields are set by ButterKnife.bind in the constructor.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTV)
        TextView titleTV;
        @BindView(R.id.dateTV)
        TextView dateTV;
        @BindView(R.id.descriptionTV)
        TextView descriptionTV;
        @BindView(R.id.layout_main)
        LinearLayout layoutMain;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
