/*
 * Shows gallery images as a RecyclerView grid. Each holder inflates grid_item and binds menuIV.
 * onBindViewHolder builds the image address from the gallery folder and the model's image name,
 * then has ConfigData load it into menuIV through Glide. A tap on the item view or on the image
 * itself passes only the row index to the AdapterCallBack, so the receiver must map that index
 * into mList itself.
 */
package com.talrera.app.views.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;
import com.talrera.app.viewsmodel.GalleryModels;

import java.util.ArrayList;

/**
 * This class is used as adapter class of gallery module
 */

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.FarmerViewHolder> {
    public ArrayList<GalleryModels> mList;
    private Activity mActivity;
    private AdapterCallBack mCallBack;
    /**
     * One ConfigData is created per adapter and reused for every image load.
     */
    private ConfigData configData;

    /**
     * <h>GalleryAdapter</h>
     * <p>
     * Constructor parameter
     * </p>
     *
     * @param activity : to instantiate activity to this class
     * @param mArray     : to instantiate arraylist to this class
     */
    public GalleryAdapter(Activity activity, ArrayList<GalleryModels> mArray, AdapterCallBack callBack) {
        this.mActivity = activity;
        this.mCallBack = callBack;
        this.mList = mArray;
        configData = new ConfigData();
    }

    /**
     * <h2>setList</h2>
     * <P>
     * <p>
     * Update the gallery list
     * </p>
     *
     * @param mArray : to set list
     */
    public void setList(ArrayList mArray) {
        // The raw ArrayList is assigned unchecked, so it must hold GalleryModels, or binding fails
        // with ClassCastException at mList.get.
        mList = mArray;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FarmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item, parent, false);
        // Taps on the item view arrive here with the holder's current adapter position.
        return new FarmerViewHolder(view, new FarmerViewHolder.RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                mCallBack.itemClickListener(position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull FarmerViewHolder holder, final int position) {
        GalleryModels mModel = mList.get(position);
        String imageUrl = "http://203.0.113.10/school_portal/SSPDrive/gallery_image/" + mModel.getGalleryImageName();
        configData.setImageUsingGlide(mActivity, holder.menuIV, imageUrl);
        // Taps on the image itself use the position captured at bind time instead. The listener is
        // replaced on each bind, so a recycled holder reports its new row.
        holder.menuIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.itemClickListener(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // mList must not be null, since size is called on it directly.
        return mList.size();
    }

    public static class FarmerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RecyclerViewClickListener mListener;
        @BindView(R.id.menuIV)
        ImageView menuIV;

        FarmerViewHolder(View itemView, RecyclerViewClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // RecyclerView.NO_POSITION (-1) is passed on if the item is no longer in the adapter.
            mListener.onClick(v, getAdapterPosition());
        }

        public interface RecyclerViewClickListener {
            void onClick(View view, int position);
        }
    }

    public interface AdapterCallBack {

        void itemClickListener(int position);
    }


}
