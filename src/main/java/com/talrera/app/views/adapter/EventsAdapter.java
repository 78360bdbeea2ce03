/*
 * Lists events in a RecyclerView. Each row shows an event's name, venue, start date and
 * description, plus a ViewPager of its media files when it has any. Each bind creates a new
 * EventsPagerAdapter whose onItemClick opens a tapped image full screen in a PopupWindow and hands
 * any other media to an external app through an ACTION_VIEW intent typed video/mp4. The context
 * must be an EventActivity, because image loading and the popup's anchor window are taken from it
 * by cast. setArrayList swaps in the event list and redraws.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.LogConfig;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.activity.EventActivity;
import com.talrera.app.views.customview.CustomTextViewNormal;
import com.talrera.app.viewsmodel.EventsModel;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.MyHolder> {

    /**
     * Used both as a plain Context and, by cast, as the EventActivity that loads images and
     * anchors the popup.
     */
    private Context mContext;
    private List<EventsModel.EventsModelData> eventList = new ArrayList<>();
    /**
     * Holds the most recent popup so the back button can dismiss it. Each call to onShowPopup
     * replaces it.
     */
    private PopupWindow popWindow;

    public EventsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given reference without copying it. It must not be null, because getItemCount
     * calls size() on it.
     */
    public void setArrayList(List<EventsModel.EventsModelData> eventList) {
        this.eventList = eventList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_adpater_list_view, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final EventsModel.EventsModelData event = eventList.get(position);

        holder.eventTitle.setText(event.getEventName());
        holder.eventVenue.setText(event.getVenue());
        holder.eventDescription.setText(event.getDescription());
        // The start date arrives as "dd-MMM-yyyy" and is shown month first as "MM-dd-yyyy".
        String formatDate = DateUtility.convertDateFormatFromTo(event.getStartDate(), "dd-MMM-yyyy", "MM-dd-yyyy");
        holder.eventDate.setText(formatDate);

        final List<EventsModel.File> eventMediaList = event.getFiles();
        // A null or empty file list hides the pager. Because rows are recycled, this branch keeps
        // a previous event's pager from staying visible.
        if (eventMediaList != null && eventMediaList.size() != 0) {
            holder.viewPager.setVisibility(View.VISIBLE);
            // The anonymous subclass supplies the abstract onItemClick that EventsPagerAdapter
            // calls when a page is tapped. Here position is the page index, which shadows the row
            // position.
            EventsPagerAdapter eventsPagerAdapter = new EventsPagerAdapter(mContext, eventMediaList) {
                @Override
                public void onItemClick(int position) {
                    EventsModel.File mediaFile = eventMediaList.get(position);
                    // A type of "image", in any letter case, opens the popup, and every other type
                    // is treated as video. EventsPagerAdapter attaches the tap listener only when
                    // getType is non-null.
                    if (mediaFile.getType().equalsIgnoreCase("image")) {
                        String imageUrl = "http://203.0.113.10/campus/uploads/" + mediaFile.getFile();
                        onShowPopup(imageUrl);
                    } else {
                        Uri uri = Uri.parse("http://203.0.113.10/campus/uploads/" + mediaFile.getFile());
                        Intent playVideo = new Intent(Intent.ACTION_VIEW);
                        playVideo.setDataAndType(uri, "video/mp4");
                        // If no installed app handles the intent, the user is told so.
                        try {
                            mContext.startActivity(playVideo);
                        } catch (ActivityNotFoundException e) {
                            LogConfig.getInstance().printToast(mContext, mContext.getString(R.string.str_no_app_to_open));
                        }
                    }
                }
            };
            holder.viewPager.setAdapter(eventsPagerAdapter);
        } else {
            holder.viewPager.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_title)
        CustomTextViewNormal eventTitle;
        @BindView(R.id.event_venue)
        CustomTextViewNormal eventVenue;
        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.event_date)
        CustomTextViewNormal eventDate;
        @BindView(R.id.event_description)
        CustomTextViewNormal eventDescription;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a full-screen, focusable popup that shows the image at imageUrl, with a progress bar
     * while it loads and a back button that dismisses it. Loading is done by
     * EventActivity.setImageWIthProgressBar, so mContext must be that activity.
     */
    public void onShowPopup(String imageUrl) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.image_pop_up_layout, null, false);

        ImageView selectedImage = (ImageView) customView.findViewById(R.id.imageView);
        ImageView backButton = (ImageView) customView.findViewById(R.id.back_button);
        ProgressBar progressBar = (ProgressBar) customView.findViewById(R.id.progressBar);
        ((EventActivity) mContext).setImageWIthProgressBar(mContext, selectedImage, imageUrl, progressBar);

        // Initialize a new instance of popup window
        popWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT, // Width of popup window
                ViewGroup.LayoutParams.MATCH_PARENT, // Window height
                true
        );
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked because the listener reads the field, which a later popup may have
                // replaced.
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });

        popWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.edit_text_bg));

        // Finally, show the popup window on app
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setAnimationStyle(R.style.PopupSlideDown);
        // Anchored on the screen's own window; the popup's view has none until it is shown.
        popWindow.showAtLocation(((EventActivity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
