/*
 * Shows an array of ResourceSubModel records as rows and hands a tapped record to an
 * AdapterBtnCallBack. onCreateViewHolder inflates a row, and ItemViewHolder binds its views.
 * onBindViewHolder then fills those views from arrayList and installs the click listener. The
 * array and callback given to the constructor are read again on every bind and every click.
 */
package com.talrera.app.views.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.customview.CustomTextViewMedium;
import com.talrera.app.views.customview.CustomTextViewNormal;
import com.talrera.app.viewsmodel.ResourceSubModel;

public class ItemRecyclerViewAdapter extends RecyclerView.Adapter<ItemRecyclerViewAdapter.ItemViewHolder> {

    private Context context;
    private ResourceSubModel[] arrayList = null;
    private AdapterBtnCallBack mCallBack;

    public ItemRecyclerViewAdapter(Context context, ResourceSubModel[] arrayList, AdapterBtnCallBack callBack) {
        this.context = context;
        this.arrayList = arrayList;
        this.mCallBack = callBack;
    }

    @Override
    public int getItemCount() {
        // A null arrayList makes the length access throw; the exception is caught, so the list
        // shows zero rows instead of failing.
        try {
            return arrayList.length;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.resource_adpater_list_item, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, final int position) {
        ResourceSubModel item = arrayList[position];
        viewHolder.titleTV.setText(item.getTitle());
        // Parses the creation date with a 12-hour pattern and rewrites it as day, short month name
        // and year, so the time part is dropped from the shown text.
        viewHolder.dateTV.setText(DateUtility.convertDateTwoFormat(item.getCreated_date(), "yyyy-MM-dd hh:mm:ss", "dd MMM, yyyy"));
        viewHolder.descriptionTV.setText(item.getContent());

        // The listener is replaced on each bind, so a recycled row reports the record for the
        // position it was last bound to.
        viewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.itemClickListener(arrayList[position]);
            }
        });
    }

    /**
     * Receives the record behind a tapped row.
     */
    public interface AdapterBtnCallBack {
        void itemClickListener(ResourceSubModel item);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTV)
        CustomTextViewMedium titleTV;
        @BindView(R.id.dateTV)
        CustomTextViewNormal dateTV;
        @BindView(R.id.descriptionTV)
        CustomTextViewNormal descriptionTV;

        @BindView(R.id.layout_main)
        LinearLayout layoutMain;

        public ItemViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from the inflated row; onBindViewHolder relies on them
            // being set.
            ButterKnife.bind(this, v);
        }
    }
}
