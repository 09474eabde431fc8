/*
 * Drives the router module against the home screen's tab bar and checks how user data is saved
 * through Hawk. Tab tests must open MainActivity first, since the tab bar is read from
 * MainActivity's static getter. Storage tests read the raw JSON that Hawk writes to its
 * SharedPreferences file.
 */
package com.fenvorix.app.Base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvorix.app.AppLauncher;
import com.fenvorix.app.MainActivity;
import com.jpeng.jptabbar.JPTabBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenvorix.app.Base.NavigationTest.map;
import static com.fenvorix.app.Base.NavigationTest.router;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeAndUserDataTest {

    private static JPTabBar openHome() {
        // Launching has to come first, or getTabbar has no home screen to return a bar from.
        AppLauncher.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return MainActivity.getTabbar();
    }

    private static TextView badge(JPTabBar tabbar, int index) {
        // In each tab's view group, the badge TextView is child 1.
        return (TextView) ((ViewGroup) tabbar.getChildAt(index)).getChildAt(1);
    }

    private static JSONObject stored(String key) throws Exception {
        SharedPreferences hawk = RuntimeEnvironment.getApplication().getSharedPreferences("Hawk", Context.MODE_PRIVATE);
        // A missing key gives "{}", an empty object, so a later getString on it throws
        // JSONException and fails the test.
        return new JSONObject(hawk.getString(key, "{}"));
    }

    @Test
    public void switchTabSelectsThatTabOnly() {
        JPTabBar tabbar = openHome();
        // Tab indexes are passed as strings, so "1" selects the second tab.
        router().switchTab("1");
        assertTrue(tabbar.getChildAt(1).isSelected());
        assertFalse(tabbar.getChildAt(0).isSelected());
    }

    @Test
    public void setTabBadgeShowsValueAndHidesZero() {
        JPTabBar tabbar = openHome();
        router().setTabBadge("0", "5");
        assertEquals(View.VISIBLE, badge(tabbar, 0).getVisibility());
        assertEquals("5", badge(tabbar, 0).getText().toString());

        // A "0" count hides the badge instead of showing a zero.
        router().setTabBadge("0", "0");
        assertEquals(View.GONE, badge(tabbar, 0).getVisibility());
    }

    @Test
    public void loginStoresTheMapUnderYouzan() throws Exception {
        // The map's fields are stored under the key "youzan".
        router().login(map("uid", "7"));
        assertEquals("7", stored("youzan").getString("uid"));
    }

    @Test
    public void refreshUserInfoStoresAndNullKeepsIt() throws Exception {
        router().refreshUserInfo(map("name", "li"));
        // The null call must not overwrite the earlier save, so "li" survives.
        router().refreshUserInfo(null);
        assertEquals("li", stored("userInfo").getString("name"));
    }
}
