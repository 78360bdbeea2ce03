/*
 * Supplies ViewPager pages for a list of study-material files, one inflated page per file. Image
 * files are loaded into the page, and other types are shown as a play icon on black. Page taps go
 * to the abstract onItemClick with the page position and "image" or "video", so each user supplies
 * an anonymous subclass to act on them. Pages are added to the container in instantiateItem and
 * removed in destroyItem, and no pager state is saved or restored.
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
import com.talrera.app.views.student.SubjectTopicDetailsActivity;
import com.talrera.app.viewsmodel.StudyMaterialModel;

import java.util.ArrayList;
import java.util.List;

public abstract class StudyPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Integer> IMAGES;
    private List<StudyMaterialModel.File> materialMediaList = new ArrayList<>();

    /**
     * Called when a page's image view is tapped. The position is the index into the list given to
     * the constructor.
     */
    public abstract void onItemClick(int position, String type);

    public StudyPagerAdapter(Context context, List<StudyMaterialModel.File> materialMediaList) {
        this.context = context;
        // Kept by reference and must be non-null, because getCount reads its size.
        this.materialMediaList = materialMediaList;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return materialMediaList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.event_pager_view, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageView);
        ImageView playImage = (ImageView) imageLayout.findViewById(R.id.ic_video_play);
        ImageView nextButton = (ImageView) imageLayout.findViewById(R.id.next_button);
        ImageView previousButton = (ImageView) imageLayout.findViewById(R.id.previous_button);
        ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);
        RelativeLayout mRelativeLayout = (RelativeLayout) imageLayout.findViewById(R.id.main_layout);

        final StudyMaterialModel.File mediaFile = materialMediaList.get(position);
        // A null file or a null type leaves the page as inflated, with no click handling, but the
        // page is still added to the pager.
        if (mediaFile != null && mediaFile.getType() != null) {
            // Arrow visibility follows the position. With three files, page 0 shows only next,
            // page 1 shows both and page 2 shows only previous; with one file, both arrows are
            // hidden.
            if (position != 0) {
                previousButton.setVisibility(View.VISIBLE);
            } else {
                previousButton.setVisibility(View.GONE);
            }
            if (materialMediaList.size() == 1) {
                previousButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            }
            if (materialMediaList.size() - 1 == position) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }
            // The type check ignores case, so "Image" and "IMAGE" load as pictures; every other
            // type takes the video branch.
            if (mediaFile.getType().equalsIgnoreCase("image")) {
                mRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
                playImage.setVisibility(View.GONE);
                final String imageUrl = "http://203.0.113.10/campus/" + mediaFile.getFile();
                ((SubjectTopicDetailsActivity) context).setImageWIthProgressBar(context, imageView, imageUrl, progressBar);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(position, "image");
                    }
                });
            } else {
                mRelativeLayout.setBackgroundColor(context.getResources().getColor(R.color.black_color));
                // Non-image pages hide the progress bar because nothing is loaded into their image
                // view.
                progressBar.setVisibility(View.GONE);
                playImage.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(position, "video");
                    }
                });
            }
        }
        view.addView(imageLayout);
        // The returned key is the page view itself, which isViewFromObject and destroyItem both
        // rely on.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
