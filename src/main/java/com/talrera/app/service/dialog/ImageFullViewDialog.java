package com.talrera.app.service.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;

/**
 * Shows one picture, loaded from its URL, at full size.
 */
public class ImageFullViewDialog extends DialogFragment {

    private Activity mActivity;
    private String mImageUrl;

    public void setParameter(Activity activity, String imageUrl) {
        this.mActivity = activity;
        this.mImageUrl = imageUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_image_full_view, container, false);
        ImageView fullImg = view.findViewById(R.id.fullImg);
        new ConfigData().setImageUsingGlide(mActivity, fullImg, mImageUrl);
        return view;
    }

    /** The picture fills the screen, so it has a size to load into before it shows. */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
