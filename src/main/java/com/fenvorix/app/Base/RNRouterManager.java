/*
 * Native module registered as "RNRouterManager" that lets JavaScript drive navigation and store
 * user data. push opens a new CommonActivity carrying the target name and each param as a string;
 * pop, popTo and popToRoot close screens through ActivityManager and may hand string params back
 * to the screen left on top via setmBundle. switchTab and setTabBadge reach the tab bar through
 * MainActivity's static getter on the UI thread, so MainActivity must have been created first. The
 * constructor publishes the React context statically, which CommonActivity uses to emit events.
 */
package com.fenvorix.app.Base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.orhanobut.hawk.Hawk;
import com.fenvorix.app.MainActivity;

import java.util.HashMap;

public class RNRouterManager extends ReactContextBaseJavaModule {

    private ReactApplicationContext mContext;
    /**
     * Set by the last constructed instance; static so activities can emit JS events without a
     * module reference.
     */
    public static ReactApplicationContext context;


    public RNRouterManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        context = reactContext;
    }

    @Override
    public String getName() {
        return "RNRouterManager";
    }

    @ReactMethod
    public void login(ReadableMap map) {
        // Stores the whole map under "youzan" with Hawk, replacing any earlier value.
        Hawk.put("youzan", map.toHashMap());
    }

    @ReactMethod
    public void logout() {
    }

    @ReactMethod
    public void refreshUserInfo(ReadableMap map) {
        // A null map leaves the stored "userInfo" untouched.
        if (map == null) {
            return;
        }
        Hawk.put("userInfo", map.toHashMap());
    }


    @ReactMethod
    public void switchTab(final String to) {
        mContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // to is a tab index as text, e.g. "2" becomes index 2; non-numeric text makes
                // parseInt throw on the UI thread.
                Integer index = Integer.parseInt(to);
                MainActivity.getTabbar().setSelectTab(index);
            }
        });

    }

    @ReactMethod
    public void setTabBadge(final String index, final String value) {
        // Returns quietly when the context or a foreground activity is missing.
        if (mContext == null) return;
        if (mContext.getCurrentActivity() == null) return;
        mContext.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // showBadge always runs first; a value of "0" then hides it again, so "0" clears
                // the badge rather than showing zero.
                Integer num = Integer.parseInt(index);
                MainActivity.getTabbar().showBadge(num, value, false);
                if (value.equals("0")) {
                    MainActivity.getTabbar().hideBadge(num);
                }
            }
        });
    }


    @ReactMethod
    public void push(final String to, final ReadableMap map) {
        Log.i("RNRouterManager", String.valueOf(map));
        Bundle bundle = new Bundle();
        bundle.putString("to", to);
        if (map != null) {
            HashMap<String, Object> paramsMap = map.toHashMap();
            // The "img" entry is dropped; every other value becomes its string form, e.g. true
            // becomes "true", null "null", and a JS number 1 arrives as "1.0", so receivers
            // compare strings.
            paramsMap.remove("img");
            for (String key : paramsMap.keySet()) {
                bundle.putString(key, "" + paramsMap.get(key));
            }
        }
        Intent intent = new Intent(mContext, CommonActivity.class);
        intent.putExtra("bundle", bundle);
        // NEW_TASK is needed because mContext is the application-level React context, not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @ReactMethod
    public void pop(final ReadableMap map) {
        // The current screen is asked to finish first, so currentActivity is expected to return
        // the one beneath; the cast requires a BaseActivity, and MainActivity keeps the no-op
        // setmBundle.
        ActivityManager.finishCurrentActivity();
        if (map != null) {
            HashMap<String, Object> paramsMap = map.toHashMap();
            Bundle bundle = new Bundle();
            paramsMap.remove("img");
            for (String key : paramsMap.keySet()) {
                bundle.putString(key, "" + paramsMap.get(key));
            }
            BaseActivity m = (BaseActivity) ActivityManager.currentActivity();
            m.setmBundle(bundle);
        }
    }

    @ReactMethod
    public void popTo(final String to, final ReadableMap map) {
        // Same hand-back as pop, after ActivityManager.finishActivity is given the target name.
        ActivityManager.finishActivity(to);
        if (map != null) {
            HashMap<String, Object> paramsMap = map.toHashMap();
            Bundle bundle = new Bundle();
            paramsMap.remove("img");
            for (String key : paramsMap.keySet()) {
                bundle.putString(key, "" + paramsMap.get(key));
            }
            BaseActivity m = (BaseActivity) ActivityManager.currentActivity();
            m.setmBundle(bundle);
        }

    }

    @ReactMethod
    public void popToRoot() {
        ActivityManager.finishAllActivity();
    }

    @ReactMethod
    public void dismiss() {
        ActivityManager.finishCurrentActivity();
    }

    @ReactMethod
    public void exitApp() {
        ActivityManager.finishCurrentActivity();
        // Besides the current screen, the tab host is finished through its static reference.
        MainActivity.getMainActivity().finish();
    }

    /**
     * Below Android M, or with a null context or list, reports true without checking; otherwise
     * every permission must be granted, and an empty list also passes.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || context == null
                || permissions == null)
            return true;
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
}
