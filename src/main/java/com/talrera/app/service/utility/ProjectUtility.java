package com.talrera.app.service.utility;

import android.content.Context;
import android.util.TypedValue;

/**
 * Small helpers shared by the screens.
 */
public class ProjectUtility {

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
