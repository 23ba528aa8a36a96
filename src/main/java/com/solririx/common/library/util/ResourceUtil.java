/*
 * Turns resource ids for the normal, pressed and disabled looks into a StateListDrawable or a
 * ColorStateList for a view. Both methods resolve each id through the context's resources. They
 * then attach each result to a state set in a fixed order, because Android uses the first state
 * set that matches the view's current state.
 */
package com.solririx.common.library.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds state lists from resource ids; -1 means no resource for that state.
 */
public class ResourceUtil {

    public static StateListDrawable createDrawable(Context context, int normal, int pressed, int disable) {
        Drawable dnormal = null;
        Drawable dpressed = null;
        Drawable ddisable = null;
        // An id of -1 leaves that drawable null, and the null is still added for its state below.
        if (normal != -1) {
            dnormal = context.getResources().getDrawable(normal);
        }
        if (pressed != -1) {
            dpressed = context.getResources().getDrawable(pressed);
        }
        if (disable != -1) {
            ddisable = context.getResources().getDrawable(disable);
        }
        StateListDrawable drawable = new StateListDrawable();
        // Disabled comes first, so a disabled view shows ddisable even while pressed; the empty
        // set, added last, matches every remaining state.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, ddisable);
        drawable.addState(new int[]{android.R.attr.state_pressed}, dpressed);
        drawable.addState(new int[]{android.R.attr.state_enabled}, dnormal);
        drawable.addState(new int[]{}, dnormal);
        return drawable;
    }

    public static ColorStateList createColor(Context context, int normal, int pressed, int disable) {
        int[][] states = new int[3][];
        // Unlike createDrawable, pressed is checked before disabled, so a view that is both
        // pressed and disabled takes the pressed color.
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{-android.R.attr.state_enabled};
        states[2] = new int[]{android.R.attr.state_enabled};
        // Skipped colors stay 0, which as ARGB is fully transparent.
        int ppressed = 0;
        int pdisable = 0;
        int pnormal = 0;
        if (pressed != -1) {
            ppressed = context.getResources().getColor(pressed);
        }
        if (disable != -1) {
            pdisable = context.getResources().getColor(disable);
        }
        if (normal != -1) {
            pnormal = context.getResources().getColor(normal);
        }
        int[] colors = {ppressed, pdisable, pnormal};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }
}
