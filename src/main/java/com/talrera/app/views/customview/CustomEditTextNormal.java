/*
 * An edit text that swaps in the regular font from the app's assets when it is built from a
 * layout.
 */
package com.talrera.app.views.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.talrera.app.service.config.WebUrls;

/**
 * An edit text in the app's normal font (assets/ + WebUrls.FONT_TYPE_REGULAR).
 */
public class CustomEditTextNormal extends AppCompatEditText {

    public CustomEditTextNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview skips the asset load. Outside it, each instance creates its
        // own Typeface.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), WebUrls.FONT_TYPE_REGULAR));
        }
    }
}
