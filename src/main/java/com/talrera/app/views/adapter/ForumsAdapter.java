/*
 * Lists forum posts in a RecyclerView. For each row, onBindViewHolder paints the icon with a
 * drawable built from a random number and fills in the title, description, formatted creation
 * date, poster name and comment count. It also asks the hosting ForumActivity to load the poster's
 * rounded image. Taps on the comment count or comment icon hand that row's ForumModel to the
 * AdapterBtnCallBack given at construction. The context must be a ForumActivity and the list must
 * be non-null, because binding casts the one and getItemCount sizes the other.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.Application;
import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.service.utility.ProjectUtility;
import com.talrera.app.views.activity.ForumActivity;
import com.talrera.app.viewsmodel.ForumModel;

import java.util.List;

/**
 * This class is used as adapter class of forums module
 */

public class ForumsAdapter extends RecyclerView.Adapter<ForumsAdapter.MyHolder> {

    private List<ForumModel> forumList;
    private Context mContext;
    private AdapterBtnCallBack mCallBack;

    public ForumsAdapter(Context mContext, List<ForumModel> list, AdapterBtnCallBack callBack) {
        this.mContext = mContext;
        this.mCallBack = callBack;
        this.forumList = list;
    }

    /**
     * <h2>setList</h2>
     * <P>
     * <p>
     * Update the forum list
     * </p>
     *
     * @param mArray : to set list
     */
    public void setList(List<ForumModel> mArray) {
        // The given list replaces the old one as is, and every row is rebound.
        forumList = mArray;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.forums_adpater_list_view,
                parent, false);
        return new MyHolder(itemView, new MyHolder.RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {

        final ForumModel mForum = forumList.get(position);
        // The number is drawn again on every bind and not stored, so a row that is rebound may
        // show a different icon drawable than before.
        int randomColor = ProjectUtility.getRandomNumber(4, 1);
        Drawable mBackgroundDrawable = ProjectUtility.createCustomDrawable(Application.getAppContext(), randomColor);
        holder.mForumDetailsIcon.setBackground(mBackgroundDrawable);

        String date = mForum.getCreated_date();
        // The date is parsed with the first pattern and formatted with the second, so the row
        // shows the day, the short month name and the year.
        String formatDate = DateUtility.convertDateTwoFormat(date, "yyyy-MM-dd hh:mm:ss", "dd MMM, yyyy");
        holder.mForumTitle.setText("Title: " + mForum.getTitle());
        holder.mForumDetails.setText(mForum.getDescription());
        holder.mForumDate.setText(formatDate);
        holder.mPostedBy.setText("Posted By " + mForum.getFull_Name());

        // The null check comes first so that equals and length are never called on null. Null, an
        // empty string and "0" all blank the view, which also clears text left over from a
        // recycled row.
        if (mForum.getComment_count() != null && !mForum.getComment_count().equals("0")
                && mForum.getComment_count().length() > 0) {
            holder.txtComment.setText(mForum.getComment_count());
        } else {
            holder.txtComment.setText("");
        }

        String profileImgURL = "http://203.0.113.10/school_portal/uploads/" + mForum.getPostby_img();
        ((ForumActivity) mContext).setRoundedImage(mContext, holder.mForumImage, profileImgURL);

        // Listeners are set again on each bind so that a recycled holder reports its current row.
        // Both comment views send the same ForumModel.
        holder.txtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.itemClickListener(forumList.get(position));
            }
        });
        holder.imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.itemClickListener(forumList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return forumList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.details_icon)
        RelativeLayout mForumDetailsIcon;
        @BindView(R.id.forum_title)
        TextView mForumTitle;
        @BindView(R.id.forum_details)
        TextView mForumDetails;
        @BindView(R.id.forum_date)
        TextView mForumDate;
        @BindView(R.id.userIV)
        ImageView mForumImage;
        @BindView(R.id.txt_posted_by)
        TextView mPostedBy;
        @BindView(R.id.txtComment)
        TextView txtComment;
        @BindView(R.id.imgComment)
        ImageView imgComment;


        RecyclerViewClickListener mListener;


        public interface RecyclerViewClickListener {
            void onClick(View v, int position);
        }

        public MyHolder(View view, RecyclerViewClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder's item is no
            // longer in the adapter, and that value is passed on as is.
            mListener.onClick(v, getAdapterPosition());
        }
    }

    public interface AdapterBtnCallBack {
        void itemClickListener(ForumModel event);
    }


}
