/*
 * Tab-hosting home activity: it colours the status bar, hides the native navigation bar, adds a
 * HomeFragment to the main container and publishes itself and its JPTabBar through static fields.
 * RNRouterManager reads those fields to switch tabs, set badges and exit, so they are null until
 * onCreate has run. isActivityCreated is true between onCreate and onDestroy.
 */
package com.fenvorix.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jpeng.jptabbar.JPTabBar;
import com.fenvorix.app.Base.BaseActivity;
import com.fenvorix.app.Base.OSHelper;
import com.fenvorix.app.Base.ReactFragment;
import com.fenvorix.app.Base.StatusBarUtils;
import com.fenvorix.app.Main.HomeFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private TextView mTitleTextView; //标题
    private View mNavi;

    private List<ReactFragment> list = new ArrayList<>();

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before the views are looked up; the status bar gets #108ee9 whatever position is
        // passed.
        setNavi(0);
        mTitleTextView = findViewById(R.id.naviTitle);
        mTitleTextView.setText("首页");
        mNavi = findViewById(R.id.navigationBar);
        mNavi.setVisibility(View.GONE);
        HomeFragment fragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, fragment).show(fragment).commit();

        // Overwritten by each new instance, so the static fields always name the most recently
        // created one.
        mainActivity = this;
        tabbar = findViewById(R.id.tabbar);

        isActivityCreated = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the flag is reset; mainActivity and tabbar still point at this instance.
        isActivityCreated = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // A result that reaches another instance goes on to the published one, never back here.
        if (mainActivity != this)
            mainActivity.onActivityResult(requestCode,resultCode,data);
    }

    private void setNavi(int position) {
        StatusBarUtils.setColor(MainActivity.this, Color.parseColor("#108ee9"));
        // Same MIUI reflection path as CommonActivity: the dark-mode extra flag is set when the
        // class and field exist, exceptions are ignored, and other systems get the
        // light-status-bar flag.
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
     * Static handles shared with RNRouterManager, which runs outside any activity.
     */
    private static MainActivity mainActivity = null;
    private static JPTabBar tabbar = null;

    public static MainActivity getMainActivity() {
        return mainActivity;
    }
    public static JPTabBar getTabbar() {
        return tabbar;
    }

    /**
     * Public and mutable; set in onCreate, cleared in onDestroy.
     */
    public static boolean isActivityCreated = false;
}
