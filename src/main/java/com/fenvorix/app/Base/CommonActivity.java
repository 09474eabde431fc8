/*
 * Hosts one React Native screen per activity, opened from a Bundle stored under the intent extra
 * "bundle". Its "to" entry picks the component and drives the status bar colour, back handling and
 * exit animation, while "title" and "hideNavi" set up the native navigation bar. onCreate must run
 * first because it sets moduleName and fragment, which setNavi, setmBundle, backAction and finish
 * all read. Back presses, from the hardware key or the bar's button, send a "backAction" event to
 * JavaScript through the context RNRouterManager keeps statically, then call ActivityManager to
 * finish screens, except on Login.
 */
package com.fenvorix.app.Base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.fenvorix.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class CommonActivity extends BaseActivity {
    /**
     * Last bundle passed to setmBundle, kept alongside its delivery to the React view.
     */
    public Bundle mBundle = null;
    /**
     * Created in onCreate; setmBundle reaches its root view, so it must exist before any pop hands
     * results back.
     */
    public CommonFragment fragment = null;
    /**
     * Empty until onCreate copies "to"; every name comparison below reads it.
     */
    private String moduleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // The intent must carry a Bundle under "bundle", as RNRouterManager.push builds it; the
        // same object becomes the fragment's arguments, so its "to" names the React component.
        Bundle bundle = getIntent().getExtras().getBundle("bundle");
        moduleName = bundle.getString("to");
        fragment = new CommonFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, fragment).commit();
        LinearLayout mNavi = findViewById(R.id.navigationBar);
        TextView textView = findViewById(R.id.title);
        LinearLayout backBtn = findViewById(R.id.backBtn);
        textView.setText(bundle.getString("title"));
        // Runs after moduleName is set, since the status bar colour depends on it.
        setNavi();
        // Only "true" hides the bar: push stores every param as a string, so false arrives as
        // "false".
        if ("true".equals(bundle.getString("hideNavi"))) {
            mNavi.setVisibility(View.GONE);
        }
        //登录页面隐藏返回按钮
        if (moduleName.equals("Login")) {
            backBtn.setVisibility(View.INVISIBLE);
        }
        // Registered with ActivityManager, whose finish and currentActivity calls the router and
        // backAction use.
        ActivityManager.addActivity(this);
    }

    private void setNavi() {
        // Example: "Login" gives #ffffff, "MemberInfo" #108ee9, any other name the default
        // #fcfcfc.
        List<String> fullScreenList = Arrays.asList("Login", "Captcha");
        String colorStr = "#fcfcfc";
        if (fullScreenList.contains(moduleName)) {
            colorStr = "#ffffff";
        }
        if (moduleName.equals("MemberInfo")) {
            colorStr = "#108ee9";
        }
        StatusBarUtils.setColor(CommonActivity.this, Color.parseColor(colorStr));
        // On MIUI the dark status-bar flag is looked up and set by reflection, with any exception
        // caught and ignored; elsewhere the standard light-status-bar flag gives dark icons.
        if (OSHelper.isMIUI()) {
            Window window = getWindow();
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } catch (Exception e) {

            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Called by RNRouterManager.pop and popTo on the activity left on top; the props are applied
     * on the UI thread as the root view's app properties, which re-renders the React screen with
     * them.
     */
    @Override
    public void setmBundle(final Bundle bundle) {
        mBundle = bundle;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.mReactRootView.setAppProperties(bundle);
            }
        });
    }

    public void backAction(View view) {
        backAction();
    }

    @Override
    public void onBackPressed() {
        backAction();
        System.out.println("按下了back键   onBackPressed()");
    }

    /**
     * The event fires before the Login check, so JavaScript hears every back press even when Login
     * stays open; Pay closes all tracked activities, other screens only this one.
     */
    public void backAction() {
        RNRouterManager.context
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("backAction", "back button clicked");
        if (moduleName.equals("Login")) {
            return;
        }
        if (moduleName.equals("Pay")) {
            ActivityManager.finishAllActivity();
        } else {
            ActivityManager.finishCurrentActivity();
        }
    }

    /**
     * Only PostEnquiry swaps in the bottom_silent/bottom_out exit animation, which has to follow
     * super.finish() to apply.
     */
    @Override
    public void finish() {
        super.finish();
        if (!moduleName.equals("PostEnquiry")) {
            return;
        }

        overridePendingTransition(R.anim.bottom_silent,
                R.anim.bottom_out);
    }


}
