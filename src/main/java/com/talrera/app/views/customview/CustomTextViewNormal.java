/*
 * A text view that swaps in the regular font from the app's assets when it is built from a layout.
 */
package com.talrera.app.views.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talrera.app.service.config.WebUrls;

/**
 * A text view in the app's normal font (assets/ + WebUrls.FONT_TYPE_REGULAR).
 */
public class CustomTextViewNormal extends AppCompatTextView {

    public CustomTextViewNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is left alone in the layout editor preview. In the app, each instance reads a
        // fresh Typeface from assets.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), WebUrls.FONT_TYPE_REGULAR));
        }
    }
}
