package com.fenvorix.app;

import android.app.Activity;

import com.fenvorix.app.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherCountsDownToHome() {
        Activity splash = AppLauncher.launch(null);
        assertTrue(splash instanceof SplashActivity);

        Activity home = AppLauncher.nextScreen(5);

        assertTrue(home instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertEquals("Home", AppLauncher.mounted(home).mReactRootView.getJSModuleName());
        assertEquals(home, MainActivity.getMainActivity());
    }
}
