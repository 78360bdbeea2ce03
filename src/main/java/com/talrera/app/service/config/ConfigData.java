package com.talrera.app.service.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Device and app facts sent to the web service, and the image loads of the screens.
 */
public class ConfigData {

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getAppVersionName(Context context) {
        try {
            return packageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAppVersion(Context context) {
        try {
            return packageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public void setImageUsingGlide(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** A round picture, with the default picture while loading and when it fails. */
    public void setRoundedImageWithDefault(Context context, ImageView imageView, String url, int defaultImage) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultImage).error(defaultImage))
                .into(imageView);
    }

    /** A rectangular picture, with the default picture while loading and when it fails. */
    public void setLoadImageRect(Context context, ImageView imageView, String url, int defaultImage) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultImage).error(defaultImage))
                .into(imageView);
    }
}
