/*
 * Displays news items in a RecyclerView with title, description and formatted date, plus a
 * horizontal ViewPager of the item's files when it has media. Each bind builds a fresh
 * NewsPagerAdapter subclass, and its onItemClick decides what a tap does. Video files open in an
 * external player through an intent, and other files open in a full-screen image dialog via
 * onShowPopup. The FragmentActivity given to the constructor is the pager's context, launches the
 * intent, and supplies the fragment manager for the dialog.
 */
package com.talrera.app.views.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.LogConfig;
import com.talrera.app.service.dialog.ImageFullViewDialog;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.NewModel;

import java.util.ArrayList;

public class NewsAdapter  extends RecyclerView.Adapter<NewsAdapter.MyHolder> {
    private ArrayList<NewModel> newsList = new ArrayList<>();
    /**
     * Must also be a NewsActivity, because NewsPagerAdapter casts its context to that class to
     * load images.
     */
    private FragmentActivity mActivity;

    public NewsAdapter(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setListArray(ArrayList<NewModel> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adpater_list_view, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final NewModel news = newsList.get(position);
        holder.newsTitle.setText(news.getVtitle());
        holder.newsDescription.setText(news.getVnews_message());

        String formatDate = DateUtility.convertDateFormatFromTo(news.getDcreated_date(), "dd-MMM-yyyy hh:mm a", "yyyy-MM-dd HH:mm:ss");
        holder.newsDate.setText(formatDate);

        // Rows are recycled, so the pager is hidden explicitly when an item has no image.
        // Otherwise a reused row would keep showing the previous item's media.
        if (news.getNewsImage() !=null && news.getNewsImage().length() != 0){
            holder.viewPager.setVisibility(View.VISIBLE);
            NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(mActivity, newsList.get(position).getArrFile()) {
                @Override
                public void onItemClick(int pos) {
                    // position is the bind-time row index captured by this anonymous class, and
                    // pos is the page index inside the pager; together they select the tapped file
                    // name.
                    String fileName = newsList.get(position).getArrFile().get(pos);
                    // Any name containing .mp4 is treated as a video and sent out as an
                    // ACTION_VIEW intent typed video/mp4; every other name is shown as an image.
                    if (fileName.contains(".mp4")){
                        Uri uri = Uri.parse("http://203.0.113.10/app/media/news/" + fileName);
                        Intent playVideo = new Intent(Intent.ACTION_VIEW);
                        playVideo.setDataAndType(uri, "video/mp4");
                        // With no installed app for video/mp4, the user is told so.
                        try {
                            mActivity.startActivity(playVideo);
                        } catch (ActivityNotFoundException e) {
                            LogConfig.getInstance().printToast(mActivity, mActivity.getString(R.string.str_no_app_to_open));
                        }

                    }else {
                        String imageUrl = "http://203.0.113.10/app/media/news/" + fileName;

                        LogConfig.getInstance().printP("NewsPagerAdapter ", "imageUrl: " + imageUrl);
                        onShowPopup(imageUrl);
                    }
                }
            };
            holder.viewPager.setAdapter(newsPagerAdapter);
        }else {
            holder.viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() { return newsList.size(); }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_category)
        TextView newsCategory;
        @BindView(R.id.news_date)
        TextView newsDate;
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_description)
        TextView newsDescription;
        @BindView(R.id.viewPager)
        ViewPager viewPager;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Shows the image at the given URL in an ImageFullViewDialog, attached to the activity's
     * support fragment manager under the tag full_view.
     */
    private void onShowPopup(String imageUrl) {
        ImageFullViewDialog dialog = new ImageFullViewDialog();
        dialog.setParameter(mActivity, imageUrl);
        dialog.show(mActivity.getSupportFragmentManager(), "full_view");
    }
}
