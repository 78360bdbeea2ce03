package com.talrera.app.service.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talrera.app.service.config.LogConfig;
import com.talrera.app.service.config.WebUrls;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a JSON body to the web service off the main thread and hands the response body to the
 * callback on the main thread.
 */
public class NetworkApi {

    /** One request at a time, in the order they are made, as AsyncTask's default executor runs them. */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final JSONObject mJsonObject;
    private final ServiceResponse mServiceResponse;
    private ProgressDialog mProgressDialog;

    public NetworkApi(Context context, JSONObject jsonObject, ServiceResponse serviceResponse) {
        this.mContext = context;
        this.mJsonObject = jsonObject;
        this.mServiceResponse = serviceResponse;
    }

    /** Posts with a progress dialog shown until the answer arrives. */
    public void callPost() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        callPostWithoutProgress();
    }

    public void callPostWithoutProgress() {
        final Handler handler = new Handler(Looper.getMainLooper());
        final String body = mJsonObject.toString();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    result = post(body);
                } catch (Exception e) {
                    LogConfig.getInstance().printP("NetworkApi", "request failed: " + e);
                }
                final String response = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        if (response != null) {
                            mServiceResponse.requestResponse(response);
                        }
                    }
                });
            }
        });
    }

    private static String post(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(WebUrls.BASE_URL).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    /** The whole stream as UTF-8 text; the stream is closed. */
    public static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
