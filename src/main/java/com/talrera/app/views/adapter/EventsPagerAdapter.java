/*
 * Supplies the pages of an event's media ViewPager, one page per EventsModel.File. Each page shows
 * previous and next arrows according to its position. Images are loaded through the EventActivity
 * passed as context, and any other type shows a play icon on a black background. Taps on a page's
 * image view go to onItemClick with the page index, which subclasses must implement. No pager
 * state is saved or restored.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.talrera.app.R;
import com.talrera.app.views.activity.EventActivity;
import com.talrera.app.viewsmodel.EventsModel;

import java.util.ArrayList;
import java.util.List;

public abstract class EventsPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Replaced by the constructor argument. It must be non-null, because getCount calls size() on
     * it.
     */
    private List<EventsModel.File> eventMediaList = new ArrayList<>();
    private LayoutInflater inflater;
    private ArrayList<Integer> IMAGES;

    public EventsPagerAdapter(Context context, List<EventsModel.File> eventMediaList) {
        this.context = context;
        this.eventMediaList = eventMediaList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the page view that instantiateItem added to this container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return eventMediaList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        // Inflated against the pager for layout params, then added to it explicitly below.
        View imageLayout = inflater.inflate(R.layout.event_pager_view, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);
        final ImageView playImage = (ImageView) imageLayout.findViewById(R.id.ic_video_play);
        final ImageView nextButton = (ImageView) imageLayout.findViewById(R.id.next_button);
        final ImageView previousButton = (ImageView) imageLayout.findViewById(R.id.previous_button);
        ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.progressBar);
        RelativeLayout mRelativeLayout = (RelativeLayout) imageLayout.findViewById(R.id.main_layout);
        // The returned view itself serves as the page key that isViewFromObject compares against.
        EventsModel.File mediaFile = eventMediaList.get(position);


        // A null file or null type leaves the page with the layout's default visibility and no tap
        // listener.
        if (mediaFile != null && mediaFile.getType() != null) {
            // The previous arrow is hidden on the first page, and the next arrow is hidden on the
            // last. With three files, page 0 shows only next, page 1 shows both, and page 2 shows
            // only previous.
            if (position != 0) {
                previousButton.setVisibility(View.VISIBLE);
            } else {
                previousButton.setVisibility(View.GONE);
            }
            // With a single file, both arrows are hidden.
            if (eventMediaList.size() == 1) {
                previousButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            }

            if (eventMediaList.size() - 1 == position) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }

            // The type is compared without regard to case, so "IMAGE" also counts as an image.
            if (mediaFile.getType().equalsIgnoreCase("image")) {
                playImage.setVisibility(View.GONE);
                mRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
                String imageUrl = "http://203.0.113.10/campus/uploads/" + mediaFile.getFile();
                ((EventActivity) context).setImageWIthProgressBar(context, imageView, imageUrl, progressBar);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(position);
                    }
                });
            } else {
                // Non-image media is not loaded here. The progress bar is hidden and only the play
                // icon shows, leaving playback to onItemClick.
                progressBar.setVisibility(View.GONE);
                playImage.setVisibility(View.VISIBLE);
                mRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.black_color));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(position);
                    }
                });
            }
        }
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by equality because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }

    /**
     * Nothing is restored, and saveState returns null, so the pager keeps no adapter state across
     * recreation.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Called with the page index when a page's image view is tapped, for images and other media
     * alike.
     */
    public abstract void onItemClick(int position);
}
