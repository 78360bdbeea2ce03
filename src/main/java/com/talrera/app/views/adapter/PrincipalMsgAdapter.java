/*
 * Shows announcements in a RecyclerView, one row per AnnuncementModel, and passes taps on each
 * row's two buttons to the ItemBtnCallBack given at construction. setList replaces the whole list
 * and redraws every row, while removeItem and restoreItem change one index with item animations.
 * onBindViewHolder fills the row's text from the model and reads the user type from SharedStorage
 * to choose the button backgrounds. Taps on the row itself reach a listener that does nothing.
 */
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

public class PrincipalMsgAdapter extends RecyclerView.Adapter<PrincipalMsgAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before the first setList; setList then keeps the
     * caller's list itself, so adapter and caller share one list.
     */
    private ArrayList<AnnuncementModel> mList = new ArrayList<>();
    private ItemBtnCallBack mCallBack;
    private SharedStorage mSharedStorage;

    public PrincipalMsgAdapter(Context context,ItemBtnCallBack itemBtnCallBack){
        mContext = context;
        mCallBack = itemBtnCallBack;
        mSharedStorage = SharedStorage.getInstance(mContext);
    }

    public void setList(ArrayList<AnnuncementModel> arrayList){
        mList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.principalmsg_list_item, parent, false);
        return new ViewHolder(view, new ViewHolder.ItemClickListener() {
            @Override
            public void onItemListener(View view, int pos) {
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AnnuncementModel mModel = mList.get(position);
        holder.postedByTV.setText("Posted By " + mModel.getVposted_by());
        holder.titleTV.setText(mModel.getVtitle());
        holder.descriptionTV.setText(mModel.getVmessage());
        holder.dateTV.setText(DateUtility.convertDateFormatFromTo(mModel.getDcreated_date(),"dd-MMM-yyyy","yyyy-MM-dd hh:mm:ss"));

        // Only an exact, case-sensitive "staff" changes the backgrounds, and getUserType must not
        // return null or equals throws.
        if (mSharedStorage.getUserType().equals("staff")) {
            holder.documentTV.setBackgroundResource(R.drawable.rect_brown_btn);
            holder.docDownloadTV.setBackgroundResource(R.drawable.rect_brown_btn);
        }

        holder.documentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Implementers tell the two buttons apart by "doc" and "download", so renaming
                // either string means changing every ItemBtnCallBack.
                // The row's current position, which removeItem and restoreItem may have moved.
                mCallBack.itemClickListener(mList.get(holder.getAdapterPosition()),"doc");
            }
        });

        holder.docDownloadTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.itemClickListener(mList.get(holder.getAdapterPosition()),"download");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Removes from mList before notifying so the count RecyclerView reads already matches;
     * position must be 0..size-1. With three items, removeItem(1) moves the old item 2 to index 1.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Position may equal the size to append; removeItem(1) followed by restoreItem(saved, 1) gives
     * back the earlier order.
     */
    public void restoreItem(AnnuncementModel item, int position) {
        mList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Receives the tapped row's model plus "doc" or "download", naming which button was pressed.
     */
    public interface ItemBtnCallBack{
        void itemClickListener(AnnuncementModel model,String type);
    }

    /**
     * Holds one row's views and sends taps on the whole row to its ItemClickListener with the
     * row's current adapter position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        ViewHolder(View itemView, ViewHolder.ItemClickListener clickListener) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder_ViewBinding, so they are
            // set before onBindViewHolder first uses them.
            ButterKnife.bind(this, itemView);
            mListener = clickListener;
            itemView.setOnClickListener(this);
        }

        ViewHolder.ItemClickListener mListener;

        interface ItemClickListener {
            void onItemListener(View view, int position);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row no longer in the
            // adapter.
            mListener.onItemListener(view, getAdapterPosition());
        }
    }
}
