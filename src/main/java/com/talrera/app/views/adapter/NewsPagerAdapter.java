/*
 * Pages through the media files of one news item, one inflated page per file name, and each page
 * loads its image from the news media folder with a progress bar. Subclasses supply onItemClick,
 * which the page's image calls with its page index. Previous and next arrows appear only where a
 * page exists in that direction. The context must be a NewsActivity because image loading is
 * delegated to it.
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
import com.talrera.app.views.activity.NewsActivity;

import java.util.ArrayList;

public abstract class NewsPagerAdapter extends PagerAdapter {
    private ArrayList<String> newsMediaList;
    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    public NewsPagerAdapter(Context context, ArrayList<String> newsMediaList) {
        this.context = context;
        this.newsMediaList = newsMediaList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Counterpart of addView in instantiateItem; the page object being removed is that view
        // itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return newsMediaList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.event_pager_view, view, false);

        ImageView imageView = (ImageView)imageLayout.findViewById(R.id.imageView);
        ImageView playImage = (ImageView)imageLayout.findViewById(R.id.ic_video_play );
        ImageView nextButton = (ImageView)imageLayout.findViewById(R.id.next_button );
        ImageView previousButton = (ImageView)imageLayout.findViewById(R.id.previous_button );
        ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);
        RelativeLayout mRelativeLayout = imageLayout.findViewById(R.id.main_layout);

        String fileName = newsMediaList.get(position);

        if (fileName != null){


            // Arrow visibility by index: with three files, page 0 shows only next, page 1 shows
            // both and page 2 shows only previous. With a single file both arrows are hidden.
            if (position != 0){
                previousButton.setVisibility(View.VISIBLE);
            }else
                previousButton.setVisibility(View.GONE);

            if (newsMediaList.size() == 1){
                previousButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            }

            if(newsMediaList.size()-1 == position){
                nextButton.setVisibility(View.GONE);

            }else{
                nextButton.setVisibility(View.VISIBLE);

            }

            // Each page clears its background and hides the video play icon regardless of the
            // file's type.
            mRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
            playImage.setVisibility(View.GONE);

            String imageUrl = "http://203.0.113.10/app/media/news/" + fileName;

            ((NewsActivity)context).setImageWIthProgressBar(context, imageView,imageUrl, progressBar);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   onItemClick(position);

                }
            });





        }
        // The page is added even when its file name is null; it then keeps its default layout
        // state and has no click handler.
        view.addView(imageLayout);
        return imageLayout;
    }

    public  abstract void onItemClick(int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    @Override
    public Parcelable saveState() {
        return null;
    }
}
