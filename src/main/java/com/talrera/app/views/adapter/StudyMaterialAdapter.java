/*
 * Shows study-material topics in a RecyclerView; each row gives the topic, teacher, date and
 * description, plus a swipeable pager of attached files. For each bound row that has files, it
 * builds a StudyPagerAdapter whose click handler opens images in a full-screen popup and hands
 * other files to an external viewer. The context passed in must be a SubjectTopicDetailsActivity,
 * because the popup code casts it to that type to load images and to find the window to show on.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.LogConfig;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.customview.CustomTextViewNormal;
import com.talrera.app.views.student.SubjectTopicDetailsActivity;
import com.talrera.app.viewsmodel.StudyMaterialModel;

import java.util.ArrayList;
import java.util.List;

public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.MyHolder> {

    private Context mContext;
    private ArrayList<StudyMaterialModel> studyMaterialList = new ArrayList<>();
    /**
     * Holds the most recently opened popup so the back button can dismiss it; each call to
     * onShowPopup replaces it.
     */
    private PopupWindow popWindow;

    public StudyMaterialAdapter(Context mContext, ArrayList<StudyMaterialModel> studyMaterials) {
        this.mContext = mContext;
        // The list is stored as given and must be non-null, because getItemCount reads its size.
        this.studyMaterialList = studyMaterials;
    }

    public void setList(ArrayList<StudyMaterialModel> list) {
        this.studyMaterialList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.events_adpater_list_view, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final StudyMaterialModel studyMaterialModel = studyMaterialList.get(position);
        holder.mTopicName.setText(studyMaterialModel.getTopic());
        holder.mTeacherName.setText("Teacher: " + studyMaterialModel.getTeacherName());
        holder.topicDescription.setText(studyMaterialModel.getDescription());
        // The created date is shown after conversion through DateUtility with the patterns dd MMM,
        // yyyy and yyyy-MM-dd hh:mm:ss.
        String formatDate = DateUtility.convertDateFormatFromTo(studyMaterialModel.getCreatedDate(), "dd MMM, yyyy", "yyyy-MM-dd hh:mm:ss");
        holder.topicDate.setText(formatDate);
        final List<StudyMaterialModel.File> materialMediaList = studyMaterialModel.getFiles();
        // A null or empty file list hides the pager. Both branches set visibility because a
        // recycled row may still carry the previous row's state.
        if (materialMediaList == null || (materialMediaList != null && materialMediaList.size() == 0)) {
            holder.viewPager.setVisibility(View.GONE);
        } else {
            holder.viewPager.setVisibility(View.VISIBLE);

            // A new pager adapter is built on every bind and replaces whatever the reused holder's
            // pager showed before.
            StudyPagerAdapter mStudyPagerAdapter = new StudyPagerAdapter(mContext, materialMediaList) {
                @Override
                public void onItemClick(int position, String type) {
                    // The pager's position indexes the same materialMediaList it was built from,
                    // so it maps straight to the tapped file. The type argument from the pager is
                    // not used here; the file's own type decides.
                    StudyMaterialModel.File mediaFile = materialMediaList.get(position);
                    // Only the type "image", in any case, opens the popup. Every other type is
                    // sent to ACTION_VIEW as "video/mp4"; when no installed app handles that
                    // intent, the user is told so.
                    if (mediaFile.getType().equalsIgnoreCase("image")) {
                        // The file path is appended to a fixed server base to form the full
                        // address.
                        String imageUrl = "http://203.0.113.10/campus/" + mediaFile.getFile();
                        onShowPopup(imageUrl);
                    } else {
                        String imageUrl = "http://203.0.113.10/campus/" + mediaFile.getFile();
                        Uri uri = Uri.parse(imageUrl);
                        Intent playVideo = new Intent(Intent.ACTION_VIEW);
                        playVideo.setDataAndType(uri, "video/mp4");
                        try {
                            mContext.startActivity(playVideo);
                        } catch (ActivityNotFoundException e) {
                            LogConfig.getInstance().printToast(mContext, mContext.getString(R.string.str_no_app_to_open));
                        }
                    }
                }
            };
            holder.viewPager.setAdapter(mStudyPagerAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return studyMaterialList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_title)
        CustomTextViewNormal mTopicName;
        @BindView(R.id.event_venue)
        CustomTextViewNormal mTeacherName;
        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.event_date)
        CustomTextViewNormal topicDate;
        @BindView(R.id.event_description)
        CustomTextViewNormal topicDescription;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void onShowPopup(String imageUrl) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent because the PopupWindow supplies its own window.
        View inflatedView = inflater.inflate(R.layout.image_pop_up_layout, null, false);
        ImageView selectedImage = (ImageView) inflatedView.findViewById(R.id.imageView);
        ProgressBar progressBar = inflatedView.findViewById(R.id.progressBar);
        ImageView backButton = (ImageView) inflatedView.findViewById(R.id.back_button);
        ((SubjectTopicDetailsActivity) mContext).setImageWIthProgressBar(mContext, selectedImage, imageUrl, progressBar);
        // The popup fills the screen and is focusable, so it takes key and touch input until it is
        // dismissed.
        popWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses whichever popup the field holds at the moment of the tap.
                if (popWindow != null)
                    popWindow.dismiss();
            }
        });
        popWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.edit_text_bg));
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setAnimationStyle(R.style.PopupSlideDown);
        // Anchored on the screen's own window; the popup's view has none until it is shown.
        popWindow.showAtLocation(((SubjectTopicDetailsActivity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
