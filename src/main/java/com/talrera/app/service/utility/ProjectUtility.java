/*
 * Static helpers for pixel sizes, random numbers and circular coloured markers.
 */
package com.talrera.app.service.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import java.util.Random;

/**
 * Small helpers shared by the screens.
 */
public class ProjectUtility {

    /** The row colours that getRandomNumber(4, 1) picks from, by number 1 to 4. */
    private static final String[] ROW_COLORS = {"#1E88E5", "#43A047", "#FB8C00", "#8E24AA"};

    private static final Random RANDOM = new Random();

    public static int dpToPx(int dp, Context context) {
        // Scales by the display density and rounds to the nearest pixel: 8 dp at density 2.0 gives
        // 16, and at 1.5 gives 12.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** A random whole number from min to max, both included. */
    public static int getRandomNumber(int max, int min) {
        // nextInt(max - min + 1) gives 0 to max - min, so (4, 1) yields 1 to 4; max below min
        // makes the bound zero or negative, and nextInt throws.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** The row colour of number 1 to 4. */
    public static int generateRandomColor(Context context, int number) {
        // Number 5 wraps round to the first colour, but 0 or less gives a negative index and
        // throws.
        return Color.parseColor(ROW_COLORS[(number - 1) % ROW_COLORS.length]);
    }

    /** An oval in the row colour of number 1 to 4. */
    public static Drawable createCustomDrawable(Context context, int number) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(generateRandomColor(context, number));
        return drawable;
    }
}
