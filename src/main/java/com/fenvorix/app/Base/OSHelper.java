package com.fenvorix.app.Base;

import android.text.TextUtils;

public class OSHelper {
    /**
     * True on MIUI, which sets the system property ro.miui.ui.version.name. The property is read
     * through the hidden android.os.SystemProperties; any failure reads as not MIUI.
     */
    public static boolean isMIUI() {
        try {
            Object name = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return !TextUtils.isEmpty((String) name);
        } catch (Exception e) {
            return false;
        }
    }
}
