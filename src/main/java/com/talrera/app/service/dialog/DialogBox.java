package com.talrera.app.service.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's dialogs.
 */
public class DialogBox {

    public interface DialogCallBackAlert {
        void dialogCallBackPositive(DialogInterface dialog);

        void dialogCallBackNegative(DialogInterface dialog);
    }

    public static void showAlertDialog(Activity activity, String title, String message, boolean cancelable,
                                       String positive, String negative, final DialogCallBackAlert callBack) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.dialogCallBackPositive(dialog);
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.dialogCallBackNegative(dialog);
                    }
                })
                .show();
    }

    /** Opens the app's store page, where the newer version is. */
    public static void callBrowser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
