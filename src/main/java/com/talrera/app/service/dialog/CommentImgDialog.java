/*
 * The caller first hands over an activity, title, local image path and a SubmitCallback through
 * setParameter, and only then shows the dialog. onCreateView reads those fields to load the image
 * through ConfigData and to set the title. Each button reports back through the callback with the
 * image path, the comment text and a status of "send" or "cancel". The dialog never dismisses
 * itself, so whoever owns the callback must close it.
 */
package com.talrera.app.service.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;

/**
 * Shows a picked image with a title and lets the user add a comment
 * before sending it or cancelling.
 */

public class CommentImgDialog extends DialogFragment {

    @BindView(R.id.dialogTitle)
    TextView dialogTitle;
    @BindView(R.id.dialogImg)
    ImageView dialogImg;
    @BindView(R.id.edt_send_chat)
    EditText edt_send_chat;

    private SubmitCallback mSubmitCallback;
    private Activity mActivity;
    private String mTitle, mImage;

    private Unbinder unbinder;
    private ConfigData configData;

    /**
     * Must be called before show(): onCreateView reads mActivity, mImage and mTitle, and the click
     * handler calls mSubmitCallback, so a skipped call leaves those fields null.
     */
    public void setParameter(Activity mActivity, String title, String image_path, SubmitCallback callback) {
        this.mActivity = mActivity;
        this.mTitle = title;
        this.mImage = image_path;
        this.mSubmitCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        View view = inflater.inflate(R.layout.dialog_comment_img, container, false);

        // Binding must come before the lines below, which use dialogImg and dialogTitle. The
        // returned Unbinder is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        configData = new ConfigData();
        configData.setLoadImageRect(mActivity, dialogImg, "file://" + mImage, R.drawable.rect_blue_border);
        dialogTitle.setText(mTitle);
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {//with out builder use this functions
        // setStyle only takes effect if it is applied before the dialog is created. Overriding
        // show applies it for every caller.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog);
        super.show(manager, tag);
    }

    @OnClick({R.id.submit_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // A cancel always carries an empty message, so the receiver can tell the outcome
                // from the status alone.
                mSubmitCallback.callBack(mImage, "", "cancel");
                break;

            case R.id.submit_btn:
                // The typed comment is trimmed and may be an empty string, because the send button
                // does not check for text.
                mSubmitCallback.callBack(mImage, edt_send_chat.getText().toString().trim(), "send");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view is gone. This relies on the bind call in
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * status is the literal "send" or "cancel", and image is the same path that was passed to
     * setParameter.
     */
    public interface SubmitCallback {
        void callBack(String image, String message, String status);
    }
}
