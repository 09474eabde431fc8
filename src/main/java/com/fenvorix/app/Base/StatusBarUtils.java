package com.fenvorix.app.Base;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtils {
    /**
     * Draws the status bar's background in the given colour.
     */
    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
