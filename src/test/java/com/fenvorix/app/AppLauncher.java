package com.fenvorix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenvorix.app.Base.ReactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would: the activity the manifest names as launcher, then each
 * activity the app asks to start, printing every screen with the React component mounted there.
 * Its helpers do the device's part for the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        Activity screen = launch(null);
        while (screen != null) {
            System.out.println(describe(screen));
            screen = nextScreen(10);
        }
    }

    /** Builds the launcher activity, or with an intent, the activity it names. */
    public static Activity launch(Intent intent) {
        if (intent == null) {
            String name = RuntimeEnvironment.getApplication().getPackageName();
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets up to that many seconds pass until the app starts an activity, and builds it; else null. */
    public static Activity nextScreen(int seconds) {
        for (int i = 0; i <= seconds; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return launch(next);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return null;
    }

    /** The React component the screen mounts, or null. */
    public static ReactFragment mounted(Activity screen) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReactFragment) {
                return (ReactFragment) fragment;
            }
        }
        return null;
    }

    static String describe(Activity screen) {
        ReactFragment fragment = mounted(screen);
        String name = screen.getClass().getSimpleName();
        return fragment == null ? name : name + " \"" + fragment.mReactRootView.getJSModuleName() + "\"";
    }
}
