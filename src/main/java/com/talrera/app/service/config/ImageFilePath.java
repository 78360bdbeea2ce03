package com.talrera.app.service.config;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The picture picked through the chooser: its Uri, a local file path for it, and a copy scaled to
 * fit a given size.
 */
public class ImageFilePath {

    private final Context mContext;

    public ImageFilePath(Context context) {
        this.mContext = context;
    }

    /** The picked picture's Uri, or null when the result carries none. */
    public Uri getPickImageResultUri(Intent data) {
        return data == null ? null : data.getData();
    }

    /**
     * A file path for the Uri: the path itself for a file Uri; for a content Uri, a copy of its
     * content in the app's cache. Null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
            File copy = new File(context.getCacheDir(), "picked_" + name);
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(copy);
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                out.write(chunk, 0, n);
            }
            in.close();
            out.close();
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the picture at path scaled down to fit width x height into a new file in the temporary
     * folder, named after the Uri, and returns its path; the original path when it cannot be
     * decoded.
     */
    public static String decodeFileUri(Uri uri, String path, int width, int height) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / (options.inSampleSize * 2) >= width
                    && bounds.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return path;
            }
            float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            String name = new File(uri.getPath() == null ? path : uri.getPath()).getName();
            boolean png = name.toLowerCase().endsWith(".png");
            File scaled = new File(System.getProperty("java.io.tmpdir"), "scaled_" + System.currentTimeMillis() + "_" + name);
            OutputStream out = new FileOutputStream(scaled);
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return scaled.getPath();
        } catch (Exception e) {
            return path;
        }
    }

    /** decodeFileUri for a picture known only by its path. */
    public static String decodeFile(String path, int width, int height) {
        return decodeFileUri(Uri.fromFile(new File(path)), path, width, height);
    }
}
