/*
 * Checks startup. The launcher activity is the splash screen, which opens MainActivity on its own.
 * MainActivity mounts the "Home" component and registers itself as the static main activity. Also
 * checks that delivering an activity result leaves that registration unchanged.
 */
package com.fenvorix.app;

import android.app.Activity;
import android.content.Intent;

import com.fenvorix.app.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherCountsDownToHome() {
        Activity splash = AppLauncher.launch(null);
        assertTrue(splash instanceof SplashActivity);

        // Allows up to 5 simulated seconds, which covers the splash countdown.
        Activity home = AppLauncher.nextScreen(5);

        assertTrue(home instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertEquals("Home", AppLauncher.mounted(home).mReactRootView.getJSModuleName());
        // getMainActivity returns the MainActivity instance that was just built.
        assertEquals(home, MainActivity.getMainActivity());
    }

    @Test
    public void homeTakesAnActivityResult() {
        Activity home = AppLauncher.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Intent request = new Intent(Intent.ACTION_PICK);
        // The request code 1 and the pick intent only serve to have a result to deliver.
        home.startActivityForResult(request, 1);

        // The test requires that handling the result keeps home as the registered main activity.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent());

        assertEquals(home, MainActivity.getMainActivity());
    }
}
