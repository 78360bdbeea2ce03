/*
 * Shows a list of fee records as rows in a RecyclerView. onCreateViewHolder inflates one row
 * layout per holder, and the holder's constructor binds the five row views. onBindViewHolder then
 * copies the date, narration, demand and receipt values of the FeeModel at that position into
 * those views and shades the card by row parity. setList swaps in a new list and redraws every
 * row.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.Application;
import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewNormal;
import com.talrera.app.viewsmodel.FeeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used as adapter class of fees status module
 */
public class FeeStatusAdapter extends RecyclerView.Adapter<FeeStatusAdapter.MyHolder> {

    private Context mContext;
    private List<FeeModel> feesList = new ArrayList<>();

    public FeeStatusAdapter(Context mContext, List<FeeModel> feesList) {
        this.mContext = mContext;
        // The given list itself is kept, not a copy. It may be null, in which case no rows are
        // shown.
        this.feesList = feesList;
    }

    public void setList(List<FeeModel> newList) {
        // notifyDataSetChanged rebinds every visible row against the new list.
        feesList = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fee_status_adpater_list_view,
                parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        FeeModel fees = feesList.get(position);
        String strNetAmount = "" + fees.getBalance_amt();
        if (!TextUtils.isEmpty(strNetAmount) && strNetAmount.length() > 0) {
            try {
                Integer.parseInt(strNetAmount);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        holder.mFeeDate.setText(fees.getPdate());
        holder.mFeeNarration.setText(fees.getNarration());
        holder.mFeeDemand.setText(fees.getPayment_amount());
        holder.mFeeReceipt.setText(fees.getBalance_amt());

        // Even positions get the gray background and odd ones white, so rows 0, 1 and 2 are gray,
        // white and gray. Both branches set a color because a recycled view would otherwise keep
        // the previous row's shade.
        if (position % 2 == 0) {
            holder.mMainLayout.setBackgroundColor(Application.getAppContext().getResources().getColor(R.color.gray_bg_color));
        } else {
            holder.mMainLayout.setBackgroundColor(Application.getAppContext().getResources().getColor(R.color.white_color));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than a NullPointerException.
        if (feesList != null) {

            return feesList.size();
        } else {

            return 0;
        }
    }

    /**
     * Its annotated fields are filled by the generated binding class when ButterKnife.bind runs in
     * the constructor.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fee_date)
        CustomTextViewNormal mFeeDate;
        @BindView(R.id.fee_narration)
        CustomTextViewNormal mFeeNarration;
        @BindView(R.id.fee_demand)
        CustomTextViewNormal mFeeDemand;
        @BindView(R.id.fee_receipt)
        CustomTextViewNormal mFeeReceipt;
        @BindView(R.id.main_layout)
        CardView mMainLayout;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
