package com.talrera.app.service.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The app's dialogs.
 */
public class DialogBox {

    public interface DialogCallBackAlert {
        void dialogCallBackPositive(DialogInterface dialog);

        void dialogCallBackNegative(DialogInterface dialog);
    }

    public interface DateCallBack {
        void callBack(String date);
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

    /** Picks a date, starting at today, and writes it into the text view as "dd-MM-yyyy". */
    public static void showDatePickerDialog(Activity activity, final TextView textView) {
        showDatePicker(activity, "dd-MM-yyyy", new DateCallBack() {
            @Override
            public void callBack(String date) {
                textView.setText(date);
            }
        });
    }

    /** Picks a date, starting at today, and gives it to the callback as "dd-MMM-yyyy". */
    public static void showDatePickerDialogCallBack(Activity activity, DateCallBack callBack) {
        showDatePicker(activity, "dd-MMM-yyyy", callBack);
    }

    private static void showDatePicker(Activity activity, final String pattern, final DateCallBack callBack) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                callBack.callBack(new SimpleDateFormat(pattern).format(picked.getTime()));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
