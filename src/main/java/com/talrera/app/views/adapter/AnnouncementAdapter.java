package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.AnnuncementModel;

import java.util.ArrayList;

/**
 * Shows announcement rows in the same row as PrincipalMsgAdapter. The document and download
 * buttons report to ItemBtnCallBack with the row's model and "doc" or "download".
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<AnnuncementModel> mList = new ArrayList<>();
    private ItemBtnCallBack mCallBack;
    private SharedStorage mSharedStorage;

    public AnnouncementAdapter(Context context, ItemBtnCallBack itemBtnCallBack) {
        mContext = context;
        mCallBack = itemBtnCallBack;
        mSharedStorage = SharedStorage.getInstance(mContext);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setList(ArrayList<AnnuncementModel> arrayList) {
        mList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.principalmsg_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AnnuncementModel mModel = mList.get(position);
        holder.postedByTV.setText("Posted By " + mModel.getVposted_by());
        holder.titleTV.setText(mModel.getVtitle());
        holder.descriptionTV.setText(mModel.getVmessage());
        holder.dateTV.setText(DateUtility.convertDateFormatFromTo(mModel.getDcreated_date(), "dd-MMM-yyyy", "yyyy-MM-dd hh:mm:ss"));

        if (mSharedStorage.getUserType().equals("staff")) {
            holder.documentTV.setBackgroundResource(R.drawable.rect_brown_btn);
            holder.docDownloadTV.setBackgroundResource(R.drawable.rect_brown_btn);
        }

        holder.documentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.itemClickListener(mModel, "doc");
            }
        });

        holder.docDownloadTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.itemClickListener(mModel, "download");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface ItemBtnCallBack {
        void itemClickListener(AnnuncementModel model, String type);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.postedByTV)
        TextView postedByTV;
        @BindView(R.id.titleTV)
        TextView titleTV;
        @BindView(R.id.descriptionTV)
        TextView descriptionTV;
        @BindView(R.id.dateTV)
        TextView dateTV;
        @BindView(R.id.documentTV)
        TextView documentTV;
        @BindView(R.id.docDownloadTV)
        TextView docDownloadTV;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
